/*
 * Collects the service and billing addresses for a new job, shows the loaded customer's contact
 * details, and passes the entered values to the activity-scoped NewJobViewModel before moving the
 * activity to the UPDATE_JOB_DETAIL step. Four sources write into the same form: parent-job
 * addresses passed as arguments, the customer's default addresses from a load, a picker dialog
 * over the customer's address list, and a map picker activity. The fields serviceAddress,
 * billingAddress, latitude and longitude hold the current choice. The activeSwitch decides whether
 * billing mirrors service, and its listener is detached whenever the code sets it without wanting
 * the side effects. Setup order in onStubInflated matters: arguments are read before parent
 * addresses are applied, and the text watchers are attached only after that.
 */
package zuper.features.jobs.newjob.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuper.features.jobs.JobViewIds;
import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.JobsMenus;
import zuper.features.jobs.binding.JobFormBinding;
import zuper.features.jobs.newjob.NewJobActivity;
import zuper.features.jobs.newjob.NewJobStep;
import zuper.features.jobs.newjob.NewJobViewModel;
import zuper.features.jobsUiShared.addressSelection.AddressSelectionFragment;
import zuper.features.shared.locationpicker.MapLocationPickerActivity;
import zuper.libraries.core.base.BaseLazyFragment;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.customer.ContactNumbers;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.utils.MessageDisplayer;

public class NewJobCustomerFragment extends BaseLazyFragment<JobFormBinding> implements View.OnClickListener, AddressSelectionFragment.OnAddressSelectedListener {

    public static String TAG = "NewJobCustomerDetailFragment";
    /**
     * Kept as a string made with String.valueOf and passed unchanged to applyFullFilter; latitude
     * follows the same rules.
     */
    private String longitude;
    /**
     * Tells onAddressSelected which side a picker result applies to: true for service (set by
     * useCustomerServiceAddress), false for billing.
     */
    private Boolean selectingServiceAddress = false;
    /**
     * Gate for showAddressPicker. Only updateBillingAddressState sets it, once a service address
     * with a non-empty full address is known; until then the picker does not open.
     */
    private Boolean serviceAddressSet = false;
    
    LocationManager locationManager;

    ViewModelProvider.Factory viewModelFactory;

    Navigator navigator;

    private PopupMenu popupMenu;
    private NewJobViewModel viewModel;
    private JobFormBinding binding;
    private Customer customer;
    /**
     * Rebuilt on each customer emission from getAllAddresses. An index returned by the picker
     * refers to this list, so it must not change between showing the picker and handling its
     * result.
     */
    private List<Address2> customerAddresses = new ArrayList<Address2>();
    private Address2 serviceAddress;
    private Address2 billingAddress;
    /**
     * Read from the arguments. While parentServiceAddress is non-null, customer loads leave
     * serviceAddress and billingAddress untouched.
     */
    private Address2 parentBillingAddress;
    private Address2 parentServiceAddress;
    private String latitude;
    /**
     * Set at inflation and refreshed on every checkGpsEnabled call.
     */
    Boolean gpsEnabled = false;

    public NewJobCustomerFragment() {
    }

    public static NewJobCustomerFragment newInstance() {
        return new NewJobCustomerFragment();
    }

    /**
     * Either address may be null; readParentAddresses reads both back under the same two keys.
     */
    public static NewJobCustomerFragment newInstanceWithAddresses(Address2 mParentJobServiceAddress, Address2 parentJobBillingAddress) {
        NewJobCustomerFragment fragment = new NewJobCustomerFragment();
        final Bundle args = new Bundle();
        args.putParcelable("PARENT_JOB_SERVICE_ADDRESS", mParentJobServiceAddress);
        args.putParcelable("PARENT_JOB_BILLING_ADDRESS", parentJobBillingAddress);
        fragment.setArguments(args);
        return fragment;
    }

    private void clearServiceAddressFields() {
        binding.addressInput.setText("");
        binding.cityInput.setText("");
        binding.stateInput.setText("");
        binding.zipInput.setText("");
        binding.notesInput.setText("");
    }

    private void clearBillingFields() {
        binding.firstNameInput.setText("");
        binding.lastNameInput.setText("");
        binding.emailInput.setText("");
        binding.phoneInput.setText("");
        binding.companyInput.setText("");
    }

    /**
     * Writes street, city, landmark, state and zip into addressInput, cityInput, stateInput,
     * zipInput and notesInput, in that order. fillBillingFields uses the same order for the
     * billing inputs, which is why the text watchers can mirror field by field. Coordinates are
     * taken only from a list of at least two entries, index 0 as latitude and 1 as longitude;
     * otherwise the previous values stay.
     */
    private void fillServiceAddressFields(Address2 address) {
        binding.addressInput.setText(address.getStreet());
        binding.cityInput.setText(address.getCity());
        binding.stateInput.setText(address.getLandmark());
        binding.zipInput.setText(address.getState());
        binding.notesInput.setText(address.getZipCode());

        if (address.getGeoCordinates() != null && address.getGeoCordinates().size() > 1) {
            latitude = String.valueOf(address.getGeoCordinates().get(0));
            this.longitude = String.valueOf(address.getGeoCordinates().get(1));
        }
    }

    /**
     * Same getter order as fillServiceAddressFields, so an address filled on both sides shows the
     * same values position by position.
     */
    private void fillBillingFields(Address2 address) {
        binding.firstNameInput.setText(address.getStreet());
        binding.lastNameInput.setText(address.getCity());
        binding.emailInput.setText(address.getLandmark());
        binding.phoneInput.setText(address.getState());
        binding.companyInput.setText(address.getZipCode());
    }

    @Override
    protected int getStubLayoutId() {
        return JobsLayouts.k;
    }

    @Override
    public void onContentClick() {
        super.onContentClick();
        // Relies on viewModel, which is assigned only in onStubInflated.
        viewModel.loadJobDetail();
    }

    @Override
    protected void onStubInflated(JobFormBinding binding, Bundle savedInstanceState) {
        this.binding = binding;
        // Scoped to the activity, so other fragments of the same activity that ask for
        // NewJobViewModel share this instance. viewModelFactory must already be set, for example
        // through NewJobCustomerFragmentInjector.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(NewJobViewModel.class);
        locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Must run before setupPopupMenu, which both applies the parent addresses and hides the
        // parent-address menu item when none was passed.
        readParentAddresses();
        setupPopupMenu();
        // Attached after the parent addresses are applied, so the text watchers do not mirror that
        // first fill.
        setupListeners();
        // Subscribed last, so a customer emission always finds the parent addresses already read
        // and the listeners in place.
        observeCustomer();
    }

    private void readParentAddresses() {
        if (getArguments() != null) {
            parentServiceAddress = getArguments().getParcelable("PARENT_JOB_SERVICE_ADDRESS");
            parentBillingAddress = getArguments().getParcelable("PARENT_JOB_BILLING_ADDRESS");
        }
    }

    /**
     * Parent addresses take priority over the customer's own. Example: with a non-empty parent
     * service address and no parent billing address, the service fields are filled and billing is
     * left as it was. With neither address, both sides are cleared and set to null.
     */
    private void applyParentAddresses() {
        if (parentServiceAddress != null && !TextUtils.isEmpty(parentServiceAddress.getFullAddress())) {
            serviceAddress = parentServiceAddress;

            if (parentBillingAddress != null && !TextUtils.isEmpty(parentBillingAddress.getFullAddress())) {
                billingAddress = parentBillingAddress;
                // Turned off silently because the billing address differs from service; the switch
                // listener is not run.
                setSameAsServiceAddress(false, false);
                binding.rootLayout.setVisibility(View.VISIBLE);
            }

            fillServiceAddressFields(parentServiceAddress);

            if (parentServiceAddress != null && !TextUtils.isEmpty(parentServiceAddress.getFullAddress())) {
                if (parentServiceAddress.getGeoCordinates() != null && parentServiceAddress.getGeoCordinates().size() > 1) {
                    latitude = String.valueOf(parentServiceAddress.getGeoCordinates().get(0));
                    this.longitude = String.valueOf(parentServiceAddress.getGeoCordinates().get(1));
                }
            }

        } else {
            // Billing is kept when a parent billing address was passed, because the block below
            // applies it.
            serviceAddress = null;
            clearServiceAddressFields();
            if (parentBillingAddress == null) {
                billingAddress = null;
                clearBillingFields();
            }
        }

        // Runs on both branches above, so a non-empty parent billing address always ends with the
        // switch off, the billing fields filled and rootLayout shown.
        if (parentBillingAddress != null && !TextUtils.isEmpty(parentBillingAddress.getFullAddress())) {
            billingAddress = parentBillingAddress;
            setSameAsServiceAddress(false, false);
            fillBillingFields(billingAddress);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupPopupMenu() {
        // Applied here during inflation; the same method runs again when the parent-address menu
        // item is chosen.
        applyParentAddresses();
        popupMenu = new PopupMenu(getContext(), binding.dateLabel);
        popupMenu.getMenuInflater().inflate(JobsMenus.c, popupMenu.getMenu());

        // The "parent job address" option only makes sense when a parent address was passed in
        if (parentServiceAddress == null) {
            popupMenu.getMenu().findItem(JobViewIds.f).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(this::handleMenuItem);
    }

    /**
     * Returns true for each item it handles so the popup treats the click as consumed, and false
     * for any other id.
     */
    private boolean handleMenuItem(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == JobViewIds.f) {
            applyParentAddresses();
            return true;
        } else if (id == JobViewIds.e) {
            useCustomerServiceAddress();
            return true;
        } else if (id == JobViewIds.c) {
            if (checkGpsEnabled()) {
                // Starts the picker only when GPS is on. The result comes back to onActivityResult
                // under request code 209.
                startActivityForResult(MapLocationPickerActivity.createIntent(getContext()), 209);
            }
            return true;
        }
        return false;
    }
    
    /**
     * Returns true at once when the GPS provider is enabled. Otherwise it shows a dialog the user
     * must answer and returns false, so callers never wait for the dialog.
     */
    private Boolean checkGpsEnabled() {
        timber.log.Timber.d("test enableGpsDialog calling...");
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        String gps_enabled = "GPS not enabled";
        if (gpsEnabled) {
            return true;
        } else {
            new MaterialAlertDialogBuilder(getContext())
                    .setCancelable(false)
                    .setTitle(gps_enabled)
                    .setMessage("Open settings to enable gps?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // The result returns as 2344, and onActivityResult checks again; if
                            // GPS is still off, the same dialog is shown again. The map picker is
                            // not restarted from that path.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2344);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
            timber.log.Timber.d("REQUEST_CODE_GPS_CHECK $gps_enabled");
            return false;
        }
    }
    
    private void setupListeners() {
        binding.saveButton.setOnClickListener(this);
        binding.dateLabel.setOnClickListener(this);
        binding.stateLayout.secondaryButton.setOnClickListener(getDebouncer());
        binding.stateLayout.primaryButton.setOnClickListener(getDebouncer());
        binding.closeButton.setOnClickListener(this);

        // While the switch is on, every service address field is mirrored into the billing fields
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged also fires for setText calls made in code, so filling the
                // service fields while the switch is on also refills the matching billing field.
                if (binding.activeSwitch.isChecked()) {
                    binding.firstNameInput.setText(editable.toString());
                }
            }
        });

        binding.cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.activeSwitch.isChecked()) {
                    binding.lastNameInput.setText(editable.toString());
                }
            }
        });

        binding.stateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.activeSwitch.isChecked()) {
                    binding.emailInput.setText(editable.toString());
                }
            }
        });

        binding.zipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.activeSwitch.isChecked()) {
                    binding.phoneInput.setText(editable.toString());
                }
            }
        });

        binding.notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.activeSwitch.isChecked()) {
                    binding.companyInput.setText(editable.toString());
                }
            }
        });

        binding.dateValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address row under dateValue always picks for the billing side.
                selectingServiceAddress = false;
                showAddressPicker();
            }
        });

        bindSameAddressToggle();
    }

    private void bindSameAddressToggle() {
        // Also called from setSameAsServiceAddress to reattach the listener after a silent change.
        binding.activeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onUseServiceAddressChecked(buttonView, isChecked));
    }

    private void observeCustomer() {
        // The fragment is the lifecycle owner, so emissions stop when it is destroyed.
        viewModel.getDetailLiveData().observe(this, resource -> onCustomerLoaded(resource));
    }

    private void onCustomerLoaded(Resource<Customer> resource) {
        // Cleared on every emission, including loading and error, so the list is empty unless this
        // emission carries data and repeated loads add no duplicates.
        customerAddresses.clear();
        // The status binding gets every emission, not only successful ones.
        binding.setStatus(resource);

        if (resource != null && resource.status == Status2.SUCCESS && resource.data != null) {
            customer = resource.data;
            binding.setCustomer(customer);


            if (TextUtils.isEmpty(customer.getCustomerEmail())) {
                binding.emailLabel.setText("-");
            } else {
                binding.emailLabel.setText(customer.getCustomerEmail());
            }

            // With no contact numbers object, the whole details group is hidden instead of showing
            // dashes.
            if (customer.getCustomerContactNo() != null) {

                if (TextUtils.isEmpty(customer.getCustomerContactNo().getHome())) {
                    binding.titleLabel.setText("-");
                } else {
                    binding.titleLabel.setText(customer.getCustomerContactNo().getHome());
                }

                if (TextUtils.isEmpty(customer.getCustomerContactNo().getWork())) {
                    binding.footerLabel.setText("-");
                } else {
                    binding.footerLabel.setText(customer.getCustomerContactNo().getWork());
                }

                if (TextUtils.isEmpty(customer.getCustomerContactNo().getMobile())) {
                    binding.mobileLabel.setText("-");
                } else {
                    binding.mobileLabel.setText(customer.getCustomerContactNo().getMobile());
                }

            } else {
                binding.detailsGroup.setVisibility(View.GONE);
            }

            // The billing picker entry is shown only when the customer has at least one stored
            // address.
            if (customer.getAllAddresses() != null && customer.getAllAddresses().size() > 0) {
                binding.dateValue.setVisibility(View.VISIBLE);
                customerAddresses.addAll(customer.getAllAddresses());
            } else {
                binding.dateValue.setVisibility(View.GONE);
            }

            // Customer defaults are used only when no parent service address was passed in.
            if (parentServiceAddress == null) {
                serviceAddress = customer.getCustomerServiceAddress();
                billingAddress = customer.getCustomerBillingAddress();
                updateBillingAddressState();
            }
        }
    }

    private void showAddressPicker() {
        if (serviceAddressSet && customer != null) {
            // The cast holds because the field is created as an ArrayList and only cleared and
            // appended to afterwards.
            AddressSelectionFragment fragment = AddressSelectionFragment.Factory.newInstance(
                    (ArrayList<Address2>) customerAddresses,
                    selectingServiceAddress
            );
            fragment.setListener(this);
            fragment.show(getParentFragmentManager(), null);
        }
    }

    // When notify is false the toggle listener is detached so the change does not fire it
    private void setSameAsServiceAddress(boolean isChecked, boolean b) {
        // When b is false, the listener is removed before setChecked and reattached after, so
        // onUseServiceAddressChecked does not run. When b is true, the listener runs if the
        // checked state actually changes.
        if (!b) {
            binding.activeSwitch.setOnCheckedChangeListener(null);
            binding.activeSwitch.setChecked(isChecked);
            bindSameAddressToggle();
        } else {
            binding.activeSwitch.setChecked(isChecked);
        }
    }

    /**
     * Sets the switch, the billing panel and both field groups from serviceAddress and
     * billingAddress. Later blocks overwrite visibility set by earlier ones, so the final block
     * has the last word. Example: with a service and billing address for which isSameAddress is
     * true, the billing panel ends hidden, the switch on and the billing fields filled.
     */
    private void updateBillingAddressState() {
        if (serviceAddress != null && !TextUtils.isEmpty(serviceAddress.getFullAddress())) {
            // Calls into customer, so this method needs a loaded customer; onCustomerLoaded is its
            // only caller.
            if (billingAddress == null || TextUtils.isEmpty(billingAddress.getFullAddress()) || customer.isBillingAddressNullOrBlank()) {
                setSameAsServiceAddress(true, false);
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                if (binding.activeSwitch.isChecked()) {
                    setSameAsServiceAddress(false, false);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                }
            }

            // Only here does the address picker become usable.
            serviceAddressSet = true;
            clearServiceAddressFields();
            fillServiceAddressFields(serviceAddress);

        } else {
            clearServiceAddressFields();
            if (billingAddress == null) {
                clearBillingFields();
            }
        }
        // Billing fields are cleared on every path, including text just mirrored by the watchers;
        // they are refilled below only when billingAddress has content.
        clearBillingFields();

        if (billingAddress == null || TextUtils.isEmpty(billingAddress.getFullAddress()) || customer.isBillingAddressNullOrBlank()) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            if (serviceAddress != null && serviceAddress.isSameAddress(billingAddress)) {
                binding.rootLayout.setVisibility(View.GONE);
                setSameAsServiceAddress(true, false);
            } else {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
            fillBillingFields(billingAddress);
        }

        // With no address on either side, the switch is forced on silently and the billing panel
        // hidden.
        if (serviceAddress == null && billingAddress == null) {
            setSameAsServiceAddress(true, false);
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for user toggles or calls with notify true, because silent changes detach this
     * listener.
     */
    private void onUseServiceAddressChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The billing picker entry is hidden while billing follows service.
            binding.dateValue.setVisibility(View.GONE);
            if (serviceAddress != null && !TextUtils.isEmpty(serviceAddress.getFullAddress())) {
                billingAddress = serviceAddress;
                fillBillingFields(billingAddress);

                // Locked while mirroring, so billing can only change through the service fields.
                binding.firstNameInput.setEnabled(false);
                binding.lastNameInput.setEnabled(false);
                binding.emailInput.setEnabled(false);
                binding.phoneInput.setEnabled(false);
                binding.companyInput.setEnabled(false);
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                clearBillingFields();

                binding.firstNameInput.setEnabled(true);
                binding.lastNameInput.setEnabled(true);
                binding.emailInput.setEnabled(true);
                binding.phoneInput.setEnabled(true);
                binding.companyInput.setEnabled(true);
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The picker entry returns only when there are stored addresses to pick from.
            if (customer != null && customerAddresses != null && customerAddresses.size() > 0) {
                binding.dateValue.setVisibility(View.VISIBLE);
            }

            billingAddress = null;
            clearBillingFields();
            binding.firstNameInput.setEnabled(true);
            binding.lastNameInput.setEnabled(true);
            binding.emailInput.setEnabled(true);
            binding.phoneInput.setEnabled(true);
            binding.companyInput.setEnabled(true);
            binding.rootLayout.setVisibility(View.VISIBLE);
            // Turning the switch off opens the billing picker when stored addresses exist;
            // otherwise it falls back to the customer's default billing address.
            useCustomerBillingAddress();
            // Posted so the scroll runs after the billing panel becomes visible and is laid out,
            // letting fullScroll reach the new bottom.
            binding.scrollView.post(this::scrollToBottom);
        }
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Prefers the picker when stored addresses exist; the picker itself still needs
     * serviceAddressSet. Without stored addresses, it falls back to the customer's default service
     * address, or clears the service side.
     */
    private void useCustomerServiceAddress() {
        if (customer != null && customerAddresses != null && customerAddresses.size() > 0) {
            selectingServiceAddress = true;
            timber.log.Timber.d("test shown from userCustomerServiceAddress");
            showAddressPicker();
        } else {
            if (customer != null && customer.getCustomerServiceAddress() != null && !TextUtils.isEmpty(customer.getCustomerServiceAddress().getFullAddress())) {
                serviceAddress = customer.getCustomerServiceAddress();
                fillServiceAddressFields(serviceAddress);

                if (binding.activeSwitch.isChecked()) {
                    billingAddress = serviceAddress;
                    fillBillingFields(billingAddress);
                }
            } else {
                serviceAddress = null;
                clearServiceAddressFields();
                if (binding.activeSwitch.isChecked()) {
                    billingAddress = null;
                    clearBillingFields();
                }
            }
        }
    }

    /**
     * Billing counterpart of useCustomerServiceAddress. It clears the billing fields first, so the
     * billing side is empty until the picker returns a choice.
     */
    private void useCustomerBillingAddress() {
        clearBillingFields();
        if (customer != null && customerAddresses != null && customerAddresses.size() > 0) {
            selectingServiceAddress = false;
            timber.log.Timber.d("test shown from useCustomerBillingAddress");
            showAddressPicker();

        } else {
            // A default billing address turns the switch off silently and shows the billing panel,
            // since billing now differs from service.
            if (customer != null && customer.getCustomerBillingAddress() != null && !customer.isBillingAddressNullOrBlank()) {
                clearBillingFields();
                billingAddress = customer.getCustomerBillingAddress();
                setSameAsServiceAddress(false, false);
                fillBillingFields(billingAddress);
                binding.rootLayout.setVisibility(View.VISIBLE);

            } else {
                billingAddress = null;
                clearBillingFields();
            }
        }
    }

    /**
     * Only address and city are required; each failure marks the field, shows a message and stops
     * before anything is sent to the view model.
     */
    private void submitJobDetail() {
        // Set before validation, so the flag is raised even when validation stops the submit.
        viewModel.setFlagged(true);

        if (TextUtils.isEmpty(binding.addressInput.getText().toString())) {
            binding.addressInput.setError("Please provide address");
            MessageDisplayer.showInfoMessage(getContext(), "Please provide mandatory fields", 0);
            return;
        }
        if (TextUtils.isEmpty(binding.cityInput.getText().toString())) {
            binding.cityInput.setError("Please provide city");
            MessageDisplayer.showInfoMessage(getContext(), "Please provide mandatory fields", 0);
            return;
        }

        String customerEmail = null;
        // Expects customer to have been set by a successful load.
        customerEmail = customer.getCustomerEmail();
        ContactNumbers contactNumbers = customer.getCustomerContactNo();
        String workContactNo = null;
        String mobileContactNo = null;
        String homeContactNo = null;

        // An empty number becomes null, so the view model gets null rather than an empty string.
        if (contactNumbers != null) {
            if (!TextUtils.isEmpty(customer.getCustomerContactNo().getHome())) {
                homeContactNo = customer.getCustomerContactNo().getHome();
            } else {
                homeContactNo = null;
            }

            if (!TextUtils.isEmpty(customer.getCustomerContactNo().getMobile())) {
                mobileContactNo = customer.getCustomerContactNo().getMobile();
            } else {
                mobileContactNo = null;
            }

            if (!TextUtils.isEmpty(customer.getCustomerContactNo().getWork())) {
                workContactNo = customer.getCustomerContactNo().getWork();
            } else {
                workContactNo = null;
            }
        }

        viewModel.updateJobDetails(
                customer.getCustomerFirstName(),
                customerEmail,
                mobileContactNo,
                homeContactNo,
                workContactNo
        );

        // Service fields in the view model's order (street, city, state, landmark, zip) plus the
        // coordinates. Latitude and longitude may be null if
        // no source supplied them.
        viewModel.applyFullFilter(
                binding.addressInput.getText().toString().trim(),
                binding.cityInput.getText().toString().trim(),
                binding.zipInput.getText().toString().trim(),
                binding.stateInput.getText().toString().trim(),
                binding.notesInput.getText().toString().trim(),
                latitude,
                longitude);

        // Billing fields in the same order as the service fields.
        viewModel.applyFilterParams(
                binding.firstNameInput.getText().toString().trim(),
                binding.lastNameInput.getText().toString().trim(),
                binding.phoneInput.getText().toString().trim(),
                binding.emailInput.getText().toString().trim(),
                binding.companyInput.getText().toString().trim()
        );

        ((NewJobActivity) getActivity()).navigateToStep(NewJobStep.UPDATE_JOB_DETAIL);
    }

    // Request codes: 2344 location settings, 2345 customer screen, 209 map location picker
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are checked one by one; a code matching none of them is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2344) {
            // Re-checks after the settings screen closes, whatever its result code.
            checkGpsEnabled();
        }

        if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
            // Reloads with the current category value after the customer screen returns RESULT_OK.
            viewModel.selectCategoryAndLoad(viewModel.getCategoryLiveData().getValue());
        }

        if (requestCode == 209 && resultCode == Activity.RESULT_OK) {
            Address address = data.getParcelableExtra("ADDRESS");
            // Joins the non-empty parts with spaces. Example: feature "12", thoroughfare "Main
            // St", sublocality "Downtown" gives "12 Main St Downtown"; with no feature name, the
            // line begins with a space.
            StringBuilder addressLine = new StringBuilder("");
            if (address != null) {
                if (!TextUtils.isEmpty(address.getFeatureName())) {
                    addressLine.append(address.getFeatureName());
                }
                if (!TextUtils.isEmpty(address.getThoroughfare())) {
                    addressLine.append(" ").append(address.getThoroughfare());
                }
                if (!TextUtils.isEmpty(address.getSubLocality())) {
                    addressLine.append(" ").append(address.getSubLocality());
                }

                binding.addressInput.setText(addressLine.toString());

                if (!TextUtils.isEmpty(address.getLocality())) {
                    binding.cityInput.setText(address.getLocality());
                } else {
                    binding.cityInput.setText("");
                }

                if (!TextUtils.isEmpty(address.getAdminArea())) {
                    binding.zipInput.setText(address.getAdminArea());
                } else {
                    binding.zipInput.setText("");
                }

                // The map address fills no value for this field, so it is cleared.
                binding.stateInput.setText("");

                if (!TextUtils.isEmpty(address.getPostalCode())) {
                    binding.notesInput.setText(address.getPostalCode());
                } else {
                    binding.notesInput.setText("");
                }

                List<Double> coordinates = null;
                // Both coordinates are needed; if either is missing, both are reset to null and
                // the new address gets no coordinate list.
                if (address.hasLatitude() && address.hasLongitude()) {
                    latitude = String.valueOf(address.getLatitude());
                    this.longitude = String.valueOf(address.getLongitude());
                    coordinates = Arrays.asList(address.getLatitude(), address.getLongitude());
                } else {
                    latitude = null;
                    this.longitude = null;
                }
                // Built from the form text after the setText calls above, so it holds exactly what
                // is displayed.
                serviceAddress = new Address2(binding.cityInput.getText().toString(), binding.zipInput.getText().toString(),
                        binding.addressInput.getText().toString(), binding.stateInput.getText().toString(),
                        binding.notesInput.getText().toString(), coordinates, null, false);

                // Filled explicitly even though the watchers have mirrored the same text while the
                // switch is on.
                if (binding.activeSwitch.isChecked()) {
                    billingAddress = serviceAddress;
                    fillBillingFields(billingAddress);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Save submits, the address header opens the source menu, and the close button opens the
        // loaded customer's screen.
        int id = view.getId();
        if (id == JobViewIds.save_button) {
            submitJobDetail();
        } else if (id == JobViewIds.address_header) {
            popupMenu.show();
        } else if (id == JobViewIds.close_button) {
            if (customer != null) {
                // Does nothing before a customer is loaded. The result comes back as request code
                // 2345.
                startActivityForResult(navigator.createIntent(new NavigationKey.CustomerIdKey(customer.getCustomerUid())), 2345);
            }
        }
    }

    @Override
    public void onAddressSelected(int index) {
        if (selectingServiceAddress) {
            clearServiceAddressFields();
            // The index must be within customerAddresses, the same list given to the picker.
            serviceAddress = customerAddresses.get(index);
            fillServiceAddressFields(serviceAddress);

            // Coordinates are kept from the previous source when this address has fewer than two.
            if (serviceAddress.getGeoCordinates() != null && serviceAddress.getGeoCordinates().size() > 1) {
                latitude = String.valueOf(serviceAddress.getGeoCordinates().get(0));
                this.longitude = String.valueOf(serviceAddress.getGeoCordinates().get(1));
            }

            if (binding.activeSwitch.isChecked()) {
                billingAddress = serviceAddress;
                fillBillingFields(billingAddress);
            }
        } else {
            // The switch goes off silently before billing is replaced, so the listener does not
            // clear the chosen address.
            setSameAsServiceAddress(false, false);
            clearBillingFields();
            billingAddress = customerAddresses.get(index);
            fillBillingFields(billingAddress);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
