/*
 * Lets the user edit a job's service address and optional billing address and send both to the
 * view model. onCreate reads the job uid, both addresses and the customer uid that newIntent
 * packed, and prefills two groups of five text fields. It also asks the view model for the
 * customer's saved addresses; once they arrive, either group can be filled by picking one through
 * AddressSelectionFragment. The service address can also come from a map picker after a GPS check,
 * and its coordinates are drawn on an embedded map once both the map and a location exist.
 * saveAddress validates the fields and sends one JobDetails request, and the update status
 * observer closes the screen, with RESULT_OK only on success.
 */
package zuper.features.job_edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import co.miririo.dialogs.LoadingDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuper.features.jobsUiShared.addressSelection.AddressSelectionFragment;
import zuper.features.job_edit.binding.JobEditAddressBinding;
import zuper.features.shared.locationpicker.MapLocationPickerActivity;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.ui.common.ViewUtilsKt;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.remote.assignment.JobDetails;
import zuper.libraries.data.remote.customfield.AddressRequest;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.utils.MessageDisplayer;

public class JobEditAddressActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback, AddressSelectionFragment.OnAddressSelectedListener {

    /**
     * Request codes that tell onActivityResult whether the user is returning from the location
     * settings screen or from the map picker.
     */
    private static final int REQUEST_CODE_GPS_CHECK = 2344;
    private static final int REQUEST_CODE_ADD_ADDRESS = 209;

    /**
     * Must be assigned before onCreate reaches the ViewModelProvider call, which uses it to build
     * JobEditViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;

    private JobEditAddressBinding binding;
    private JobEditViewModel viewModel;
    private LoadingDialog loadingDialog;
    private String jobUid;
    /**
     * Address the service fields were last filled from; it is replaced when a saved address is
     * picked and set to null when it has no full address.
     */
    private Address2 serviceAddress;
    /**
     * Can point at the same object as serviceAddress, while the same-address switch is on or when
     * a saved address is mirrored into billing.
     */
    private Address2 billingAddress;
    String customerUid;
    /**
     * These request objects last for the whole screen and are rewritten on each save. Geo
     * coordinates on serviceAddressRequest are set only by the fill, select and map-picker paths,
     * never by saveAddress.
     */
    private AddressRequest serviceAddressRequest = new AddressRequest();
    private AddressRequest billingAddressRequest = new AddressRequest();
    private JobDetails jobAddressRequest = new JobDetails();
    /**
     * The customer's saved addresses, appended to on each successful search; positions reported by
     * the picker index into this list.
     */
    private List<Address2> addresses = new ArrayList<>();
    private PopupMenu popupMenu;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Point shown on the map; null hides the map container.
     */
    private LatLng location;
    /**
     * Tells showSuggestions and onAddressSelected which group a picked address fills: true for
     * service, false for billing.
     */
    private Boolean isServiceAddress = false;
    /**
     * Cleared briefly in onAddressSelected, so that unchecking the switch there does not open a
     * second picker.
     */
    private Boolean canShowPicker = true;

    LocationManager locationManager;
    Boolean gpsEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_edit_address);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(JobEditViewModel.class);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_address_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        locationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Initial provider state only; checkGpsEnabled reads it again before the map picker is
        // opened.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // readIntentExtras needs viewModel, because it starts the address search, and must run
        // before populateFields, which reads the addresses it loads from the intent.
        // setupMenuAndDialog must run before subscribeToEvents, because the observers show and
        // dismiss loadingDialog.
        readIntentExtras();
        populateFields();
        setupMenuAndDialog();
        setupListeners();
        subscribeToEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog still left showing by a pending search or update when the screen goes
        // away.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the save button reaches this handler, since setupListeners replaces the title's
        // click listener with the menu lambda.
        if (v.getId() == R.id.save_button) {
            saveAddress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item is passed on to the default handling.
        return true;
    }

    /**
     * The extra keys written here are the ones readIntentExtras reads back; both addresses go in
     * as parcelables and may be null.
     */
    public static Intent newIntent(Context context, String jobUid, Address2 serviceAddress, Address2 billingAddress, String customerUid) {

        Intent intent = new Intent(context, JobEditAddressActivity.class);

        intent.putExtra("JOB_UID", jobUid);
        intent.putExtra("SERVICE_ADDRESS", serviceAddress);
        intent.putExtra("BILLING_ADDRESS", billingAddress);
        intent.putExtra("CUSTOMER_UID", customerUid);

        return intent;
    }

    private void readIntentExtras() {
        jobUid = getIntent().getStringExtra("JOB_UID");
        serviceAddress = getIntent().getParcelableExtra("SERVICE_ADDRESS");
        billingAddress = getIntent().getParcelableExtra("BILLING_ADDRESS");
        customerUid = getIntent().getStringExtra("CUSTOMER_UID");

        // The result arrives through getAddresses(), which subscribeToEvents observes, and is
        // handled by handleBillingState.
        viewModel.searchAddresses(customerUid);
    }

    private void setupListeners() {
        binding.titleText.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        binding.primarySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSameAddressToggled(buttonView, isChecked));

        binding.subtitleText.setOnClickListener(v -> onSelectExistingClicked(v));

        // Set after the activity-level listener on the same view, so this one wins and a tap on
        // the title opens the popup menu.
        binding.titleText.setOnClickListener(v -> showAddressMenu(v));

        // Applied to exactly the two layouts whose errors saveAddress sets: suburbLayout for the
        // street and latitudeLayout for the city.
        ViewUtilsKt.resetErrorIfNotEmpty(binding.suburbLayout);

        ViewUtilsKt.resetErrorIfNotEmpty(binding.latitudeLayout);
    }

    private void subscribeToEvents() {
        // Saved-address results decide whether picking an existing address is offered; update
        // results close the screen.
        viewModel.getAddresses().observe(this, (Resource<List<Address2>> it) -> handleBillingState(it));

        viewModel.getUpdateStatus().observe(this, (Resource<String> it) -> handleUpdateState(it));
    }

    private void setupMenuAndDialog() {
        popupMenu = new PopupMenu(this, binding.titleText);
        popupMenu.getMenuInflater().inflate(R.menu.menu_address_options, popupMenu.getMenu());
        // The existing-address entry stays hidden; saved addresses are offered through the
        // subtitle link and the service-address item instead.
        popupMenu.getMenu().findItem(R.id.action_existing_address).setVisible(false);

        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(item));

        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setTitleRes(R.string.loading_title);
        builder.setContentRes(R.string.loading_content);
        builder.setIndeterminate(true, 0);
        loadingDialog = builder.build();
    }

    /**
     * The service-address item opens the picker in service mode when saved addresses exist, and
     * otherwise resets from the intent's address. The pick-on-map item starts the map picker only
     * when GPS is already on; otherwise checkGpsEnabled shows its dialog and nothing else happens.
     */
    private boolean handleMenuItem(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_service_address) {
            fillServiceFields();
            return true;
        } else if (id == R.id.action_pick_on_map) {
            if (checkGpsEnabled()) {
                Intent intent = MapLocationPickerActivity.createIntent(getApplicationContext());
                startActivityForResult(intent, REQUEST_CODE_ADD_ADDRESS);
            }
            return true;
        }

        // Unhandled ids return false, so the popup treats them as not consumed.
        return false;
    }

    private void addMapFragment() {
        // Adds the map only once; later location changes go through updateMap, and the first draw
        // waits for onMapReady.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(this);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }

    /**
     * Three cases: if saved addresses exist, the picker opens in service mode; if there is no
     * service address or its full address is blank, the fields are cleared; otherwise the fields
     * and coordinates are refilled from serviceAddress.
     */
    private void fillServiceFields() {
        if (addresses != null && addresses.size() > 0) {
            isServiceAddress = true;
            showSuggestions();
        } else if (serviceAddress == null ||TextUtils.isEmpty(serviceAddress.getFullAddress())) {
            serviceAddress = null;
            clearServiceFields();
        } else {
            // The service fields map as follows: suburbLayout street, latitudeLayout city,
            // longitudeLayout landmark, unitLayout state, notesLayout zip code. The billing group
            // uses postcodeLayout, streetLayout, cityLayout, stateLayout and countryLayout in the
            // same order.
            binding.suburbLayout.getEditText().setText(serviceAddress.getStreet());
            binding.latitudeLayout.getEditText().setText(serviceAddress.getCity());
            binding.longitudeLayout.getEditText().setText(serviceAddress.getLandmark());
            binding.unitLayout.getEditText().setText(serviceAddress.getState());
            binding.notesLayout.getEditText().setText(serviceAddress.getZipCode());

            // Old coordinates are cleared first, so an address without them hides the map instead
            // of keeping the previous marker.
            location = null;
            serviceAddressRequest.setGeoCordinates(null);

            // Coordinates are used only when there are at least two entries, latitude first, then
            // longitude. For example, [12.5, -3.25] becomes the strings "12.5" and "-3.25" for the
            // request and LatLng(12.5, -3.25) for the map.
            if (serviceAddress.getGeoCordinates()!= null && serviceAddress.getGeoCordinates().size() > 1) {
                List<String> list = new ArrayList<>();
                for (Double lat : serviceAddress.getGeoCordinates()) {
                    list.add(lat.toString());
                }

                serviceAddressRequest.setGeoCordinates(list);
                location = new LatLng(serviceAddress.getGeoCordinates().get(0), serviceAddress.getGeoCordinates().get(1));
            }

            updateMap();
        }
    }

    /**
     * Same three cases as fillServiceFields, for the billing group; here the address card is made
     * visible only in the fill branch.
     */
    private void fillBillingFields() {
        if (addresses != null && addresses.size() > 0) {
            isServiceAddress = false;
            showSuggestions();
        } else if (billingAddress == null ||TextUtils.isEmpty(billingAddress.getFullAddress())) {
            billingAddress = null;
            clearBillingFields();
        } else {
            binding.postcodeLayout.getEditText().setText(billingAddress.getStreet());
            binding.streetLayout.getEditText().setText(billingAddress.getCity());
            binding.cityLayout.getEditText().setText(billingAddress.getLandmark());
            binding.stateLayout.getEditText().setText(billingAddress.getState());
            binding.countryLayout.getEditText().setText(billingAddress.getZipCode());

            binding.addressCard.setVisibility(View.VISIBLE);
        }
    }

    private void clearServiceFields() {
        binding.suburbLayout.getEditText().setText("");
        binding.latitudeLayout.getEditText().setText("");
        binding.longitudeLayout.getEditText().setText("");
        binding.unitLayout.getEditText().setText("");
        binding.notesLayout.getEditText().setText("");
    }

    private void clearBillingFields() {
        binding.postcodeLayout.getEditText().setText("");
        binding.streetLayout.getEditText().setText("");
        binding.cityLayout.getEditText().setText("");
        binding.stateLayout.getEditText().setText("");
        binding.countryLayout.getEditText().setText("");
    }

    /**
     * The service street (suburbLayout) and city (latitudeLayout) are required: the first one
     * found blank gets an inline error and a message, and the method returns without sending
     * anything.
     */
    private void saveAddress() {
        jobAddressRequest.setJobUid(jobUid);

        // suburb carries the street, postcode the landmark, suburb2 the city, address the state
        // and street the zip code; the billing reads below keep these roles.
        String suburb = binding.suburbLayout.getEditText().getText().toString().trim();
        String postcode = binding.longitudeLayout.getEditText().getText().toString().trim();
        String suburb2 = binding.latitudeLayout.getEditText().getText().toString().trim();
        String address = binding.unitLayout.getEditText().getText().toString().trim();
        String street = binding.notesLayout.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(suburb)) {
            binding.suburbLayout.setError("Please provide address");
            MessageDisplayer.showInfoMessage(JobEditAddressActivity.this, "Please provide mandatory fields", 0);
            return;
        } else if (TextUtils.isEmpty(suburb2)) {
            binding.latitudeLayout.setError("Please provide city");
            MessageDisplayer.showInfoMessage(JobEditAddressActivity.this, "Please provide mandatory fields", 0);
            return;
        } else {
            // Blank optional parts are sent as null rather than as empty strings.
            if (!TextUtils.isEmpty(suburb))
                serviceAddressRequest.setStreet(suburb);
            else
                serviceAddressRequest.setStreet(null);

            if (!TextUtils.isEmpty(postcode))
                serviceAddressRequest.setLandmark(postcode);
            else
                serviceAddressRequest.setLandmark(null);

            if (!TextUtils.isEmpty(suburb2))
                serviceAddressRequest.setCity(suburb2);
            else
                serviceAddressRequest.setCity(null);

            if (!TextUtils.isEmpty(address))
                serviceAddressRequest.setState(address);
            else
                serviceAddressRequest.setState(null);

            if (!TextUtils.isEmpty(street))
                serviceAddressRequest.setZipCode(street);
            else
                serviceAddressRequest.setZipCode(null);

        }

        jobAddressRequest.setCustomerAddress(serviceAddressRequest);

        suburb = binding.postcodeLayout.getEditText().getText().toString().trim();
        postcode = binding.cityLayout.getEditText().getText().toString().trim();
        suburb2 = binding.streetLayout.getEditText().getText().toString().trim();
        address = binding.stateLayout.getEditText().getText().toString().trim();
        street = binding.countryLayout.getEditText().getText().toString().trim();


        // If all five billing inputs are blank, no billing address is sent at all; if any one is
        // filled, the whole billing request is sent, with blank parts as null.
        if (TextUtils.isEmpty(suburb)
                && TextUtils.isEmpty(postcode)
                && TextUtils.isEmpty(suburb2)
                && TextUtils.isEmpty(address)
                && TextUtils.isEmpty(street)){
            jobAddressRequest.setCustomerBillingAddress(null);
        } else {
            if (!TextUtils.isEmpty(suburb))
                billingAddressRequest.setStreet(suburb);
            else
                billingAddressRequest.setStreet(null);

            if (!TextUtils.isEmpty(postcode))
                billingAddressRequest.setLandmark(postcode);
            else
                billingAddressRequest.setLandmark(null);

            if (!TextUtils.isEmpty(suburb2))
                billingAddressRequest.setCity(suburb2);
            else
                billingAddressRequest.setCity(null);

            if (!TextUtils.isEmpty(address))
                billingAddressRequest.setState(address);
            else
                billingAddressRequest.setState(null);

            if (!TextUtils.isEmpty(street))
                billingAddressRequest.setZipCode(street);
            else
                billingAddressRequest.setZipCode(null);

            jobAddressRequest.setCustomerBillingAddress(billingAddressRequest);
        }

        // The outcome comes back through getUpdateStatus() to handleUpdateState.
        viewModel.updateAddress(jobAddressRequest);
    }

    /**
     * Handles the saved-address search: LOADING shows the dialog, SUCCESS reveals the
     * select-existing link only for a non-empty list, EMPTY just dismisses the dialog, and ERROR
     * or OFFLINE_ERROR close the screen.
     */
    private void handleBillingState(Resource<List<Address2>> it) {
        if (it == null)
            return;

        switch (it.status) {

            case LOADING: {
                loadingDialog.show();
                break;
            }

            case SUCCESS: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                if (it.data != null && it.data.size() > 0) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    // Appended rather than replaced, so each SUCCESS emission adds its entries to
                    // what the list already holds.
                    addresses.addAll(it.data);
                }
                else
                    binding.subtitleText.setVisibility(View.GONE);

                break;
            }

            case ERROR: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                finish();
                break;
            }

            case EMPTY: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                break;
            }

            case OFFLINE_ERROR: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                finish();

                break;
            }
        }
    }
    /**
     * Only SUCCESS sets RESULT_OK; ERROR and OFFLINE_ERROR finish without a result, so the caller
     * sees the default cancelled result. There is no EMPTY case, so an EMPTY status leaves the
     * dialog as it is.
     */
    private void handleUpdateState(Resource<String> it) {

        if (it == null)
            return;

        switch (it.status) {

            case LOADING: {
                loadingDialog.show();
                break;
            }

            case SUCCESS: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                MessageDisplayer.showWarningMessage(getApplicationContext(), getString(R.string.address_update_success), 0);
                setResult(RESULT_OK);
                finish();
                break;
            }

            case ERROR: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                MessageDisplayer.showInfoMessage(getApplicationContext(), getString(R.string.address_update_error), 0);
                finish();
                break;
            }

            case OFFLINE_ERROR: {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                MessageDisplayer.showInfoMessage(getApplicationContext(), getString(R.string.address_update_offline), 1);
                finish();

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from location settings: the provider is checked again and the dialog reappears if
        // GPS is still off; the map picker is not reopened automatically.
        if (requestCode == REQUEST_CODE_GPS_CHECK) {
            timber.log.Timber.d("REQUEST_CODE_GPS_CHECK test");
            checkGpsEnabled();
        }

        // Map-picker result: the selected android.location.Address fills the service fields and
        // coordinates.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == RESULT_OK) {
            Address address = data.getParcelableExtra("ADDRESS");

            // The street line joins feature name, thoroughfare and sub-locality with spaces,
            // skipping blank parts. For example, "12", "Main St" and "" give "12 Main St", while a
            // blank feature name leaves a leading space.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(address.getFeatureName())) {
                sb.append(address.getFeatureName());
            }

            if (!TextUtils.isEmpty(address.getThoroughfare())) {
                sb.append(" ");
                sb.append(address.getThoroughfare());
            }

            if (!TextUtils.isEmpty(address.getSubLocality())) {
                sb.append(" ");
                sb.append(address.getSubLocality());
            }

            binding.suburbLayout.getEditText().setText(sb);

            if (!TextUtils.isEmpty(address.getLocality())) {
                binding.latitudeLayout.getEditText().setText(address.getLocality());
            } else {
                binding.latitudeLayout.getEditText().setText("");
            }

            if (!TextUtils.isEmpty(address.getAdminArea())) {
                binding.unitLayout.getEditText().setText(address.getAdminArea());
            } else {
                binding.unitLayout.getEditText().setText("");
            }

            // The picker supplies no landmark, so any previous one is cleared.
            binding.longitudeLayout.getEditText().setText("");

            if (!TextUtils.isEmpty(address.getPostalCode())) {
                binding.notesLayout.getEditText().setText(address.getPostalCode());
            } else {
                binding.notesLayout.getEditText().setText("");
            }

            if (!TextUtils.isEmpty(address.getPostalCode())) {
                binding.notesLayout.getEditText().setText(address.getPostalCode());
            } else {
                binding.notesLayout.getEditText().setText("");
            }

            location = null;
            serviceAddressRequest.setGeoCordinates(null);

            // Coordinates west of Greenwich or south of the equator are negative, so only zero means unset
            if (address.getLatitude() != 0 && address.getLongitude() != 0 ) {

                serviceAddressRequest.setGeoCordinates(Arrays.asList(String.valueOf(address.getLatitude()), String.valueOf(address.getLongitude())));
                location = new LatLng(address.getLatitude(), address.getLongitude());
            }

            // The first location on this screen adds the map, whose onMapReady then draws it;
            // otherwise the existing map is redrawn.
            if (mapFragment == null) {
                addMapFragment();
            } else {
                updateMap();
            }
        }
    }

    /**
     * When checked, the billing fields get a one-time copy of the current service inputs and are
     * disabled, with the card and the select-existing link hidden; later edits to the service
     * fields are not copied again. When unchecked, the billing group is re-enabled and cleared.
     */
    private void onSameAddressToggled(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            clearBillingFields();

            billingAddress = serviceAddress;
            binding.addressCard.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.postcodeLayout.getEditText().setText(binding.suburbLayout.getEditText().getText().toString());
            binding.streetLayout.getEditText().setText(binding.latitudeLayout.getEditText().getText().toString());
            binding.cityLayout.getEditText().setText(binding.longitudeLayout.getEditText().getText().toString());
            binding.stateLayout.getEditText().setText(binding.unitLayout.getEditText().getText().toString());
            binding.countryLayout.getEditText().setText(binding.notesLayout.getEditText().getText().toString());

            binding.postcodeLayout.setEnabled(false);
            binding.streetLayout.getEditText().setEnabled(false);
            binding.cityLayout.getEditText().setEnabled(false);
            binding.stateLayout.getEditText().setEnabled(false);
            binding.countryLayout.getEditText().setEnabled(false);
        }

        else {
            if (addresses != null && addresses.size() > 0)
                binding.subtitleText.setVisibility(View.VISIBLE);

            binding.addressCard.setVisibility(View.VISIBLE);
            // Because billingAddress was just set to null, the fillBillingFields call below either
            // opens the picker in billing mode (saved addresses present and canShowPicker true) or
            // clears the fields again.
            billingAddress = null;
            clearBillingFields();

            binding.postcodeLayout.setEnabled(true);
            binding.streetLayout.getEditText().setEnabled(true);
            binding.cityLayout.getEditText().setEnabled(true);
            binding.stateLayout.getEditText().setEnabled(true);
            binding.countryLayout.getEditText().setEnabled(true);

            fillBillingFields();
        }
    }

    /**
     * Initial fill from the intent: each address group is filled only when its full address is
     * non-blank, and null parts leave their field untouched. The map is attached only for a usable
     * service address.
     */
    private void populateFields() {
        if (serviceAddress != null && !TextUtils.isEmpty(serviceAddress.getFullAddress())) {
            if (serviceAddress.getStreet() != null) {
                binding.suburbLayout.getEditText().setText(serviceAddress.getStreet());
            }
            if (serviceAddress.getLandmark() != null) {
                binding.longitudeLayout.getEditText().setText(serviceAddress.getLandmark());
            }
            if (serviceAddress.getCity() != null) {
                binding.latitudeLayout.getEditText().setText(serviceAddress.getCity());
            }
            if (serviceAddress.getState() != null) {
                binding.unitLayout.getEditText().setText(serviceAddress.getState());
            }
            if (serviceAddress.getZipCode() != null) {
                binding.notesLayout.getEditText().setText(serviceAddress.getZipCode());
            }

            location = null;
            serviceAddressRequest.setGeoCordinates(null);

            if (serviceAddress.getGeoCordinates()!= null && serviceAddress.getGeoCordinates().size() > 0) {
                List<String> list = new ArrayList<>();
                for (Double lat : serviceAddress.getGeoCordinates()) {
                    list.add(lat.toString());
                }

                serviceAddressRequest.setGeoCordinates(list);
                location = new LatLng(serviceAddress.getGeoCordinates().get(0), serviceAddress.getGeoCordinates().get(1));
            }

            if (mapFragment == null) {
                addMapFragment();
            } else {
                updateMap();
            }
        }

        if (billingAddress != null && !TextUtils.isEmpty(billingAddress.getFullAddress())) {
            if (billingAddress.getStreet() != null) {
                binding.postcodeLayout.getEditText().setText(billingAddress.getStreet());
            }
            if (billingAddress.getLandmark() != null) {
                binding.cityLayout.getEditText().setText(billingAddress.getLandmark());
            }
            if (billingAddress.getCity() != null) {
                binding.streetLayout.getEditText().setText(billingAddress.getCity());
            }
            if (billingAddress.getState() != null) {
                binding.stateLayout.getEditText().setText(billingAddress.getState());
            }
            if (billingAddress.getZipCode() != null) {
                binding.countryLayout.getEditText().setText(billingAddress.getZipCode());
            }
        }
    }

    /**
     * The subtitle link always picks for the billing group.
     */
    private void onSelectExistingClicked(View v) {
        isServiceAddress = false;
        showSuggestions();
    }

    private void showAddressMenu(View v) {
        popupMenu.show();
    }

    /**
     * addresses was created as an ArrayList, so the cast holds; the picker reports the chosen
     * position back through onAddressSelected.
     */
    private void showSuggestions() {
        if (canShowPicker) {
            AddressSelectionFragment picker = AddressSelectionFragment.Factory.newInstance((ArrayList) addresses, isServiceAddress);
            picker.setListener(this);
            picker.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Does nothing until onMapReady stores the map; since onMapReady also calls this, the marker
     * appears whichever of map readiness and location comes last.
     */
    private void updateMap() {

        timber.log.Timber.d("test setMapCoords googleMap "+ (map==null) );
        if (map != null) {
            timber.log.Timber.d("test setMapCoords "+ (location==null) );
            // Removes the previous marker before drawing the current location.
            map.clear();

            if (location == null) {
                binding.contentContainer.setVisibility(View.GONE);
            } else {
                binding.contentContainer.setVisibility(View.VISIBLE);
                LatLng latLng = new LatLng(location.latitude, location.longitude);

                map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(getResources().getString(R.string.current_location)));

                // Zoom level 16 centres on the single marker; scroll gestures are then turned off,
                // so the view stays on that point.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                map.getUiSettings().setScrollGesturesEnabled(false);
            }
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        updateMap();
    }

    /**
     * position indexes addresses, the list handed to the picker. In service mode the service
     * fields and coordinates are replaced, and if the same-address switch is on, the billing
     * fields get the same address too.
     */
    @Override
    public void onAddressSelected(int position) {
        if (isServiceAddress) {
            serviceAddress = addresses.get(position);

            binding.suburbLayout.getEditText().setText(serviceAddress.getStreet());
            binding.latitudeLayout.getEditText().setText(serviceAddress.getCity());
            binding.longitudeLayout.getEditText().setText(serviceAddress.getLandmark());
            binding.unitLayout.getEditText().setText(serviceAddress.getState());
            binding.notesLayout.getEditText().setText(serviceAddress.getZipCode());

            location = null;
            serviceAddressRequest.setGeoCordinates(null);

            if (serviceAddress.getGeoCordinates()!= null && serviceAddress.getGeoCordinates().size() > 1) {
                List<String> list = new ArrayList<>();
                for (Double lat : serviceAddress.getGeoCordinates()) {
                    list.add(lat.toString());
                }

                serviceAddressRequest.setGeoCordinates(list);
                location = new LatLng(serviceAddress.getGeoCordinates().get(0), serviceAddress.getGeoCordinates().get(1));
            }


            if (binding.primarySwitch.isChecked()) {
                billingAddress = addresses.get(position);
                binding.postcodeLayout.getEditText().setText(billingAddress.getStreet());
                binding.streetLayout.getEditText().setText(billingAddress.getCity());
                binding.cityLayout.getEditText().setText(billingAddress.getLandmark());
                binding.stateLayout.getEditText().setText(billingAddress.getState());
                binding.countryLayout.getEditText().setText(billingAddress.getZipCode());
            }

            updateMap();
        } else {
            // Billing mode: unchecking the switch runs onSameAddressToggled, which clears and
            // re-enables the billing fields and would call showSuggestions again. canShowPicker is
            // false during that call, so no second picker opens. If the switch was already off, no
            // listener runs.
            canShowPicker = false;
            binding.primarySwitch.setChecked(false);
            canShowPicker = true;

            // Filled after the toggle handler, so its clearing does not erase the chosen address.
            billingAddress = addresses.get(position);

            binding.postcodeLayout.getEditText().setText(billingAddress.getStreet());
            binding.streetLayout.getEditText().setText(billingAddress.getCity());
            binding.cityLayout.getEditText().setText(billingAddress.getLandmark());
            binding.stateLayout.getEditText().setText(billingAddress.getState());
            binding.countryLayout.getEditText().setText(billingAddress.getZipCode());
        }
    }

    private void openLocationSettings(DialogInterface dialog, int id) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_GPS_CHECK);
    }

    /**
     * Re-reads the GPS provider on each call. When GPS is off, a non-cancelable dialog offers the
     * location settings screen (which returns to onActivityResult), and false is returned so the
     * caller starts nothing.
     */
    private Boolean checkGpsEnabled(){
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if(!gpsEnabled){
            // notify user
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle("GPS not enabled")
                    .setMessage("Open settings to enable gps?")
                    .setPositiveButton("Yes", (dialog, id) -> openLocationSettings(dialog,id)
                    )
                    .setNegativeButton("No", (dialog, id) -> {

                    })
                    .show();
            timber.log.Timber.d("REQUEST_CODE_GPS_CHECK $gps_enabled");
            return false;
        }
        return true;
    }

    @Override
    public String getScreenName() {
        return "JOB_EDIT_ADDRESS";
    }

    @Override
    public void onClicked() {

    }

}
