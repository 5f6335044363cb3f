/*
 * Hosts a paged wizard for creating a job: a plain new job, a job for a known customer, or a
 * follow-up job. The static builders set a launch action and extras. init reads the action to
 * choose the pager's pages and seeds the view model with the parent job's addresses, and onCreate
 * then jumps to the address page when a customer id is present. navigateToStep, the back key and
 * Up move between pages by step tag and keep the toolbar subtitle in step. After the view model
 * reports a save, the job summary is requested, and a successful summary opens a dialog that
 * either opens the new job or leaves the screen.
 */
package zuper.features.jobs.newjob;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import zuper.features.jobs.JobStrings;
import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.binding.JobPagerBinding;
import zuper.features.jobs.newjob.adapter.CustomerSearchFragment;
import zuper.features.jobs.newjob.adapter.JobPreviewFragment;
import zuper.features.jobs.newjob.adapter.NewJobCustomerFragment;
import zuper.features.jobs.newjob.adapter.NewJobFragment;
import zuper.features.jobs.newjob.pager.JobPagerAdapter;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.remote.job.JobReference;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;

public class NewJobActivity extends BaseActivity
{
	/**
	 * Both fields are package-visible so that NewJobActivityInjector can assign them before
	 * onCreate uses them.
	 */
	Navigator navigator;
	ViewModelProvider.Factory viewModelFactory;

	private NewJobViewModel viewModel;
	private JobPagerBinding binding;
	private JobPagerAdapter pagerAdapter;

	/**
	 * The customer id goes in as a top-level extra and the parent-job fields go into a nested
	 * bundle under JOB_DETAILS. init takes the two addresses from that bundle and passes the whole
	 * bundle to the details page, and onCreate uses the customer id to open the address step.
	 */
	public static Intent newFollowUpJobIntent(Context context, String customerId, String parentJobUid, String parentJobTitle,
			String categoryUid, String jobPriority, Address2 parentServiceAddress, Address2 parentBillingAddress) {

		Intent intent = new Intent(context, NewJobActivity.class);
		intent.putExtra("CUSTOMER_ID", customerId);

		Bundle bundle = new Bundle();
		bundle.putString("PARENT_JOB_UID", parentJobUid);
		bundle.putString("PARENT_JOB_TITLE", parentJobTitle);
		bundle.putString("CATEGORY_UID", categoryUid);
		bundle.putString("JOB_PRIORITY", jobPriority);
		bundle.putParcelable("PARENT_JOB_SERVICE_ADDRESS", parentServiceAddress);
		bundle.putParcelable("PARENT_JOB_BILLING_ADDRESS", parentBillingAddress);

		intent.putExtra("JOB_DETAILS", bundle);
		intent.setAction("ACTION_CREATE_FOLLOW_UP_JOB");
		return intent;
	}

	/**
	 * Carries no customer id, and its action falls into init's last branch, so the customer search
	 * page is kept and the wizard starts at page 0.
	 */
	public static Intent newCreateJobIntent(Context context) {
		Intent intent = new Intent(context, NewJobActivity.class);
		intent.setAction("ACTION_CREATE_JOB");
		return intent;
	}

	/**
	 * This action leaves out the customer search page, so the address page is page 0, which
	 * onCreate then selects because the customer id is present.
	 */
	public static Intent newCreateJobForCustomerIntent(Context context, String customerId) {
		Intent intent = new Intent(context, NewJobActivity.class);
		intent.putExtra("CUSTOMER_ID", customerId);
		intent.setAction("ACTION_CREATE_JOB_FOR_CUSTOMER");
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, JobsLayouts.ACTIVITY_NEW_JOB);
		// viewModelFactory must already be set by NewJobActivityInjector when this line runs.
		viewModel = new ViewModelProvider(this, viewModelFactory).get(NewJobViewModel.class);

		// init must come before navigateToStep below, because navigateToStep reads pagerAdapter to
		// find the target page.
		init();
		observeCreateResult();

		// A customer id skips the customer search: the customer's address page comes first.
		String customerId = getIntent().getStringExtra("CUSTOMER_ID");
		if (customerId != null) {
			viewModel.selectCategoryAndLoad(customerId);
			navigateToStep(NewJobStep.UPDATE_CUSTOMER_DETAIL);
		}
	}

	private void init() {
		setSupportActionBar(binding.toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(JobStrings.NEW_JOB));

		pagerAdapter = new JobPagerAdapter(getSupportFragmentManager());
		String action = getIntent().getAction();

		// A missing action builds the same four pages as an unrecognised one, with the customer
		// search first; only the off-screen limit differs, 3 here and 4 in the last branch.
		if (action == null) {
			// New job
			binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_CHOOSE_CUSTOMER));
			pagerAdapter.addFragment(CustomerSearchFragment.newInstance(), "", CustomerSearchFragment.TAG);
			pagerAdapter.addFragment(NewJobCustomerFragment.newInstance(), "", NewJobCustomerFragment.TAG);
			pagerAdapter.addFragment(NewJobFragment.Companion.newInstance(), "", "NewJobDetailsFragment");
			pagerAdapter.addFragment(JobPreviewFragment.Companion.newInstance(), "", "NewJobPreviewFragmentNew");
			// The limit counts pages kept alive on each side of the current one, so with at most
			// four pages none is destroyed while paging.
			binding.viewPager.setOffscreenPageLimit(3);
		}
		else if (action.equals("ACTION_CREATE_JOB_FOR_CUSTOMER")) {
			binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_UPDATE_JOB));
			pagerAdapter.addFragment(NewJobCustomerFragment.newInstance(), "", NewJobCustomerFragment.TAG);
			pagerAdapter.addFragment(NewJobFragment.Companion.newInstance(), "", "NewJobDetailsFragment");
			pagerAdapter.addFragment(JobPreviewFragment.Companion.newInstance(), "", "NewJobPreviewFragmentNew");

			binding.viewPager.setOffscreenPageLimit(3);
		}
		else if (action.equals("ACTION_CREATE_FOLLOW_UP_JOB")) {
			binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_UPDATE_JOB));
			Bundle detailsBundle = getIntent().getBundleExtra("JOB_DETAILS");

			// Both addresses stay null when the intent has no JOB_DETAILS bundle, and the address
			// page is then built with nulls.
			Address2 serviceAddress = null, billingAddress = null;
			if (detailsBundle != null) {
				serviceAddress = detailsBundle.getParcelable("PARENT_JOB_SERVICE_ADDRESS");
				billingAddress = detailsBundle.getParcelable("PARENT_JOB_BILLING_ADDRESS");

				if (serviceAddress != null) {
					String lat = null;
					String lon = null;

					// Coordinates are used only when the list has at least two entries, index 0 as
					// latitude and index 1 as longitude; otherwise lat and lon go through as null.
					// For example, a list of 12.9 and 77.5 yields "12.9" and "77.5".
					if (serviceAddress.getGeoCordinates() != null && serviceAddress.getGeoCordinates().size() > 1) {
						lat = serviceAddress.getGeoCordinates().get(0).toString();
						lon = serviceAddress.getGeoCordinates().get(1).toString();
					}
					viewModel.applyFullFilter(serviceAddress.getStreet(), serviceAddress.getCity(),
							serviceAddress.getState(), serviceAddress.getLandmark(), serviceAddress.getZipCode(), lat, lon);
				}

				// Unlike the service address, the billing address goes to applyFilterParams
				// without coordinates.
				if (billingAddress != null) {
					viewModel.applyFilterParams(billingAddress.getStreet(), billingAddress.getCity(),
							billingAddress.getState(), billingAddress.getLandmark(), billingAddress.getZipCode());
				}
			}

			pagerAdapter.addFragment(
					NewJobCustomerFragment.newInstanceWithAddresses(serviceAddress, billingAddress), "",
					NewJobCustomerFragment.TAG);
			// The details page gets the whole JOB_DETAILS bundle, which is null if the intent
			// lacks it.
			pagerAdapter.addFragment(NewJobFragment.Companion.newFollowUpInstance(getIntent().getBundleExtra("JOB_DETAILS")), "",
					"NewJobDetailsFragment");
			pagerAdapter.addFragment(JobPreviewFragment.Companion.newInstance(), "", "NewJobPreviewFragmentNew");
			binding.viewPager.setOffscreenPageLimit(3);
		}
		else {
			// New job
			binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_CHOOSE_CUSTOMER));
			pagerAdapter.addFragment(CustomerSearchFragment.newInstance(), "", CustomerSearchFragment.TAG);
			pagerAdapter.addFragment(NewJobCustomerFragment.newInstance(), "", NewJobCustomerFragment.TAG);
			pagerAdapter.addFragment(NewJobFragment.Companion.newInstance(), "", "NewJobDetailsFragment");
			pagerAdapter.addFragment(JobPreviewFragment.Companion.newInstance(), "", "NewJobPreviewFragmentNew");
			binding.viewPager.setOffscreenPageLimit(4);
		}
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// When the preview page is selected, the view model's current job details are
				// passed back through setJobDetails, so whatever setJobDetails does runs again
				// with the latest values.
				if (pagerAdapter.getPageTypeAt(position) == NewJobStep.JOB_PREVIEW) {
					viewModel.setJobDetails(viewModel.getJobDetails());
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void observeCreateResult() {
		// The two observers form a chain: each saved event calls loadJobSummary, and the summary
		// resource, not the save itself, decides whether the dialog appears.
		viewModel.getJobSummaryLiveData().observe(this, resource -> showJobCreatedDialog(resource));
		viewModel.getSavedLiveData().observe(this, saved -> viewModel.loadJobSummary());
	}

	private void showJobCreatedDialog(Resource resource) {
		// Loading results, errors and results with no data show nothing. The dialog cannot be
		// cancelled, so the user has to pick one of the two buttons.
		if (resource != null && resource.data != null && resource.status == Status2.SUCCESS) {
			new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("New Job Created")
					.setMessage("New job has been created successfully. Do you want to view the job details?")
					.setCancelable(false)
					.setPositiveButton(JobStrings.VIEW_JOB_DETAILS, (dialog, which) -> onViewJobDetailsClicked(resource, dialog, which))
					.setNegativeButton(JobStrings.STAY_HERE, (dialog, which) -> onStayHereClicked(dialog, which)).show();
		}
	}

	/**
	 * The new job's uid comes from casting resource.data to JobReference, and the job screen is
	 * launched with request code 200. RESULT_OK is set before finish so the caller learns that a
	 * job was created.
	 */
	private void onViewJobDetailsClicked(Resource resource, DialogInterface dialog, int which) {
		setResult(Activity.RESULT_OK);
		finish();

		startActivityForResult(navigator.createIntent(new NavigationKey.JobKey(((JobReference) resource.data).getJobUid(), null, null)), 200);
	}

	private void onStayHereClicked(DialogInterface dialog, int which) {
		// When this activity is the task root, finishing it would leave the task empty, so the
		// screen for OptionalNameKey is started in its place; otherwise the caller receives
		// RESULT_OK.
		if (isTaskRoot()) {
			finish();
			startActivity(navigator.createIntent(new NavigationKey.OptionalNameKey()));
		}
		else {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * Sets the subtitle for the step first, then selects the page whose tag matches the step's
	 * fragment tag. A step with no page in this pager, such as CUSTOMER_LISTING for a follow-up
	 * job, changes only the subtitle.
	 */
	public void navigateToStep(NewJobStep nextStep) {
		switch (nextStep) {
			case CUSTOMER_LISTING: {
				binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_CHOOSE_CUSTOMER));
				break;
			}
			case UPDATE_CUSTOMER_DETAIL: {
				binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_UPDATE_CUSTOMER_DETAILS));
				break;
			}
			case UPDATE_JOB_DETAIL: {
				binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_UPDATE_JOB));
				break;
			}
			case JOB_PREVIEW: {
				binding.toolbar.setSubtitle(getString(JobStrings.NEW_JOB_STEP_PREVIEW));
				break;
			}
		}

		// -2 means no page carries this tag
		int i = pagerAdapter.indexOfTag(nextStep.getFragmentTag());
		if (i != -2) {
			binding.viewPager.setCurrentItem(i);
		}
	}

	@Override
	public void onBackPressed() {
		// Back moves one page left by looking up the previous page's step and going through
		// navigateToStep, so the subtitle follows; on page 0 the default back behaviour runs
		// instead. For example, on the preview page (index 3 of four), back selects the details
		// page at index 2.
		if (binding.viewPager.getCurrentItem() > 0) {
			NewJobStep nextStep = pagerAdapter.getPageTypeAt(binding.viewPager.getCurrentItem() - 1);
			navigateToStep(nextStep);
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Up goes back one step just like the back key, and the event is still passed on to super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClicked() {

	}

	@Override
	public String getScreenName() {
		return "NEW_JOB";
	}
}
