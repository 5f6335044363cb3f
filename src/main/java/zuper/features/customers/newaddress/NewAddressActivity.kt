/*
 * Lets the user pick a point on a map and fill in an address form, then returns the address to the
 * caller as an Address2 with RESULT_OK. The intent sets one of two modes: geolocation starts from
 * a device fix after permission and location-settings checks, while address edit pre-fills the
 * form from the passed Address2 and centres the map on its stored coordinates. The camera target
 * is the chosen point: when the camera settles, onCameraIdle stores it in currentLatLng, and
 * moveToLatLng reverse-geocodes it off the main thread to fill street, city, state and zipcode. A
 * bottom sheet holds the confirm and edit panels, and its state callback resizes the map padding
 * and the pin area. Submitting builds or updates the Address2 from the form text, the chip label
 * and the coordinates.
 */
package zuper.features.customers.newaddress

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale
import zuper.features.customers.R
import zuper.features.customers.binding.CustomerFormBinding
import zuper.libraries.core.backgroundjob.locationtracker.LocationTracker
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener
import zuper.libraries.core.base.ScreenActionListener
import zuper.libraries.core.ui.common.resetErrorIfNotEmpty
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.customer.Address2
import timber.log.Timber

class NewAddressActivity : AppCompatActivity(), OnMapReadyCallback, OnLocationListener {

    companion object {
        /**
         * Request code for the Places autocomplete screen; onActivityResult tells its result apart
         * from the location-settings code 2344.
         */
        private var AUTOCOMPLETE_REQUEST_CODE = 3

        // New address picked from the current location
        private const val REQUEST_CODE_FOR_GEOLOCATION = 1344

        // Existing address being edited
        private const val REQUEST_CODE_FOR_ADDRESS = 1345

        /**
         * Used when asking for fine location and matched again in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_FOR_PERMISSION = 978

        /**
         * Opens the screen in edit mode; the address is required, because onMapReady reads it back
         * with !! and fills the form from it.
         */
        fun createAddressIntent(
            context: Context,
            address: Address2,
            markerInfoText: String
        ): Intent {
            val intent = Intent(context, NewAddressActivity::class.java)
            intent.putExtra("ADDRESS_DATA", address)
            intent.putExtra("MARKER_INFO_TEXT", markerInfoText)
            // The extra keys here must match the ones readIntentExtras reads.
            intent.putExtra("REQUEST_CODE", REQUEST_CODE_FOR_ADDRESS)
            return intent
        }

        /**
         * Opens the screen for a new address from the device location; with enforceGeolocation
         * false the user may skip the fix and type the address by hand.
         */
        fun createGeolocationIntent(
            context: Context,
            enforceGeolocation: Boolean,
            markerInfoText: String
        ): Intent {
            val intent = Intent(context, NewAddressActivity::class.java)
            intent.putExtra("ENFORCE_GEOLOCATION", enforceGeolocation)
            intent.putExtra("MARKER_INFO_TEXT", markerInfoText)
            intent.putExtra("REQUEST_CODE", REQUEST_CODE_FOR_GEOLOCATION)
            return intent
        }
    }

    private lateinit var binding: CustomerFormBinding
    /**
     * Assigned only in setupBottomSheet, which the first onMapReady runs; later onMapReady calls
     * check isInitialized so it is set up once.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var locationTracker: LocationTracker
    private var map: GoogleMap? = null
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Point under the map pin. Null means no point is chosen (Skip clears it), and the saved
     * geoCordinates list is then empty.
     */
    var currentLatLng: LatLng? = null
    /**
     * Camera target from before the last idle; onCameraIdle compares it with the new target to
     * decide whether to geocode.
     */
    private var previousLatLng: LatLng? = null
    private var addressData: Address2? = null
    private var enforceGeolocation = false
    /**
     * Set true when a camera move is started by the app's own animation, so the next idle skips
     * geocoding; cleared again at each idle.
     */
    private var isCameraMoving = false
    private var zoomChanged = false
    /**
     * While true, any drag of the bottom sheet snaps it back to expanded.
     */
    private var shouldRestoreSheet = false
    /**
     * True while the Other chip is checked; submit then takes the label from the free-text tag
     * field.
     */
    private var isCustomTag = false
    /**
     * Set by onSlide and cleared on every sheet state change; onCameraIdle skips restoring the pin
     * and geocoding while it is true.
     */
    var isSheetDragging = false

    /**
     * Screen mode taken from the launching intent; it falls back to geolocation when the extra is
     * missing.
     */
    private var requestCode = REQUEST_CODE_FOR_GEOLOCATION

    /**
     * Refreshed from the camera at each idle and reused by later camera animations, so the user's
     * zoom carries over.
     */
    var currentZoom = 16f
    private var defaultZoom = 16f

    private var markerInfoText: String? = null
    /**
     * Label saved with the address. It stays "Home" until a chip check replaces it with a string
     * resource.
     */
    private var addressType = "Home"

    /**
     * While true, each geocode result resizes the sheet's peek height to fit the confirm panel; it
     * is cleared once the user moves on to the edit form.
     */
    private var isAutoUpdatingAddress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places is initialised once per process. The application object must implement
        // ScreenActionListener (its getScreenName gives the maps key), or the cast throws.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                (applicationContext as ScreenActionListener).getScreenName()
            )
        }
        // Extras are read first because setupViews and setupMapFragment branch on requestCode and
        // enforceGeolocation.
        readIntentExtras()
        // Inflates the binding, which every later step uses, so it must run before setupListeners
        // and setupMapFragment.
        setupViews()
        setupListeners()
        setupMapFragment()
    }

    private fun readIntentExtras() {
        addressData = intent.getParcelableExtra<Address2>("ADDRESS_DATA")
        enforceGeolocation = intent.getBooleanExtra("ENFORCE_GEOLOCATION", false)
        markerInfoText = intent.getStringExtra("MARKER_INFO_TEXT")
        requestCode = intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_FOR_GEOLOCATION)
    }

    private fun setupMapFragment() {
        mapFragment = SupportMapFragment.newInstance()
        // onMapReady runs later, once the map is ready; the fragment is placed into frameMap just
        // below.
        mapFragment.getMapAsync(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameMap, mapFragment).commit()

        // Only the geolocation mode asks for a device fix; the edit mode starts from the stored
        // coordinates.
        if (requestCode == REQUEST_CODE_FOR_GEOLOCATION) {
            if (PermissionUtils.hasPermissions(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // With location off, a dialog is shown, the pin and label are shown at full size
                // and confirm stays disabled until onLocation re-enables it.
                if (checkLocationEnabled())
                    startLocationTracking()
                else {
                    binding.icon.animate().scaleX(1f).scaleY(1f).start()
                    binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                    binding.buttonConfirmLocation.isEnabled = false
                }
            } else {
                PermissionUtils.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_CODE_FOR_PERMISSION
                )
            }
        }
    }

    private fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address)
        locationTracker = LocationTracker(applicationContext)
        // The CHANGING transition animates the pin area when the sheet callback changes its
        // height.
        binding.layoutMapPin.layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setInterpolator(LayoutTransition.CHANGING, androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        }
        if (requestCode == REQUEST_CODE_FOR_GEOLOCATION) {
            binding.buttonAddEditLocation.text = getString(R.string.new_address_add)
            // Without enforcement the Skip link is shown and the sheet is held expanded.
            if (!enforceGeolocation) {
                binding.textSkip.visibility = View.VISIBLE
                shouldRestoreSheet = true
            }
        } else {
            binding.buttonAddEditLocation.text = getString(R.string.new_address_update)
            // An edited address with no stored coordinates offers the pick-location option and
            // holds the sheet expanded until that option is tapped.
            if (addressData?.geoCordinates.isNullOrEmpty()) {
                binding.layoutPickLocation.visibility = View.VISIBLE
                shouldRestoreSheet = true
            }
        }
        binding.textAddressType.text = markerInfoText
    }


    /**
     * Returns true at once when location is on. Otherwise it shows a dialog that cannot be
     * cancelled and returns false. The settings button opens the system location settings under
     * request code 2344, and onActivityResult runs this check again on return.
     */
    private fun checkLocationEnabled(): Boolean {
        return if (!AppUtils.isLocationEnabled2(applicationContext))
            MaterialAlertDialogBuilder(this).setCancelable(false)
                .setTitle(R.string.enable_location_message)
                .setMessage(R.string.location_disabled)
                .setPositiveButton(R.string.settings,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            startActivityForResult(
                                Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                ), 2344
                            )
                        }
                    }).setNegativeButton(
                    R.string.no,
                    NoOpClickListener
                ).show()
                .let { false }
        else true

    }

    @SuppressLint("SetTextI18n")
    private fun fillAddressFields(address: Address) {
        if (address.thoroughfare.isNullOrEmpty())
            binding.editStreet.setText(address.featureName)
        else
            binding.editStreet.setText(address.featureName + ", " + address.thoroughfare)
        binding.editCity.setText(address.locality)
        binding.editState.setText(address.adminArea)
        binding.editZipcode.setText(address.postalCode)
        // The first address line becomes the one-line summary above the form.
        binding.textAddress.text = address.getAddressLine(0)
        binding.textAddress.visibility = View.VISIBLE
        // After 200 ms on the main thread, and only while auto-updating, the peek height is set,
        // with animation, to the confirm panel height plus the progress bar height.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (isAutoUpdatingAddress) {
                    sheetBehavior.setPeekHeight(
                        binding.layoutConfirmLocation.height + binding.progressBar.height,
                        true
                    )
                }
            }
        }, 200)
    }

    @SuppressLint("SetTextI18n")
    private fun fillFormFromAddress(it: Address2) {
        binding.editStreet.setText(it.street)
        binding.editCity.setText(it.city)
        binding.editLandmark.setText(it.landmark)
        binding.editState.setText(it.state)
        binding.editZipcode.setText(it.zipCode)
        it.isPrimary?.let {
            binding.checkboxPrimaryAddress.isChecked = it
        }
        if (!it.label.isNullOrEmpty()) {
            // Labels are matched case-insensitively: "home" and "work" select those chips, and any
            // other non-empty label selects Other and copies the text into the tag field. Checking
            // a chip fires the tagGroup listener, which sets addressType and isCustomTag. An empty
            // label checks no chip, so addressType stays "Home".
            when (it.label!!.toLowerCase()) {
                "home" -> {
                    binding.tagGroup.check(R.id.chipHome)
                }
                "work" -> {
                    binding.tagGroup.check(R.id.chipWork)
                }
                else -> {
                    binding.tagGroup.check(R.id.chipOther)
                    binding.editTag.setText(it.label)
                }
            }
        }
    }

    private fun setupListeners() {
        // The avatar acts as a back button.
        binding.avatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        // Skip drops the chosen point, so the address is saved without coordinates, and opens the
        // expanded edit form.
        binding.textSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentLatLng = null
                isAutoUpdatingAddress = false
                binding.layoutConfirmLocation.visibility = View.GONE
                binding.layoutEditLocation.visibility = View.VISIBLE
                binding.imageSearch.visibility = View.VISIBLE
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                if (!enforceGeolocation)
                    binding.layoutPickLocation.visibility = View.VISIBLE
            }

        })
        // Confirm keeps the current point and opens the edit form. Only in the non-enforced mode
        // does it also release the held sheet.
        binding.buttonConfirmLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!enforceGeolocation)
                    shouldRestoreSheet = false
                isAutoUpdatingAddress = false
                binding.layoutConfirmLocation.visibility = View.GONE
                binding.layoutEditLocation.visibility = View.VISIBLE
                binding.imageSearch.visibility = View.VISIBLE
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        })
        // Home and Work set the label directly. Other only shows the tag field, and its text is
        // read at submit time.
        binding.tagGroup.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.chipHome -> {
                        isCustomTag = false
                        binding.inputTag.visibility = View.GONE
                        addressType = getString(R.string.new_address_type_home)
                    }
                    R.id.chipWork -> {
                        isCustomTag = false
                        binding.inputTag.visibility = View.GONE
                        addressType = getString(R.string.new_address_type_work)
                    }
                    R.id.chipOther -> {
                        isCustomTag = true
                        binding.inputTag.visibility = View.VISIBLE
                        binding.editTag.requestFocus()
                    }
                }
            }

        })
        binding.imageSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                launchAutocomplete()
            }
        })
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                launchAutocomplete()
            }
        })

        // Collapses the sheet so the map can be panned to choose a point; in edit mode the pin and
        // label are brought back to full size.
        binding.layoutPickLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shouldRestoreSheet = false
                binding.layoutPickLocation.visibility = View.GONE
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                if (requestCode == REQUEST_CODE_FOR_ADDRESS) {
                    binding.icon.animate().scaleX(1f).scaleY(1f).start()
                    binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                }

            }
        })

        // Street is the only required field; the other inputs are saved trimmed, as typed.
        binding.buttonAddEditLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (binding.editStreet.text.toString().isEmpty()) {
                    binding.inputStreet.error = getString(R.string.new_address_street_required)
                    return
                }
                if (isCustomTag)
                    addressType = binding.editTag.text.toString()
                // Coordinates are stored as [latitude, longitude], e.g. [12.97, 77.59], or as an
                // empty list when no point is chosen; onMapReady reads them back by index 0 and 1.
                val location = ArrayList<Double>()
                currentLatLng?.let { location.add(it.latitude) }
                currentLatLng?.let { location.add(it.longitude) }
                // A new Address2 is built when none was passed. Otherwise the passed object is
                // changed in place and returned.
                if (addressData == null)
                    addressData = Address2(
                        binding.editCity.text.toString().trim(),
                        binding.editState.text.toString().trim(),
                        binding.editStreet.text.toString().trim(),
                        binding.editLandmark.text.toString().trim(),
                        binding.editZipcode.text.toString().trim(),
                        location,
                        addressType.trim(),
                        binding.checkboxPrimaryAddress.isChecked
                    )
                else {
                    addressData?.apply {
                        this.city = binding.editCity.text.toString().trim()
                        this.state = binding.editState.text.toString().trim()
                        this.street = binding.editStreet.text.toString().trim()
                        this.landmark = binding.editLandmark.text.toString().trim()
                        this.zipCode = binding.editZipcode.text.toString().trim()
                        this.label = addressType.trim()
                        this.isPrimary = binding.checkboxPrimaryAddress.isChecked
                        this.geoCordinates = location
                    }
                }
                val intent = Intent()
                intent.putExtra("ADDRESS_DATA", addressData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        // Each input clears its error state through resetErrorIfNotEmpty.
        binding.inputStreet.resetErrorIfNotEmpty()
        binding.inputLandmark.resetErrorIfNotEmpty()
        binding.inputCity.resetErrorIfNotEmpty()
        binding.inputState.resetErrorIfNotEmpty()
        binding.inputZipcode.resetErrorIfNotEmpty()
        binding.inputTag.resetErrorIfNotEmpty()
    }

    private fun setupBottomSheet() {
        // The sheet cannot be hidden. Its first peek height is the whole sheet height, so the
        // sheet starts fully shown while collapsed.
        sheetBehavior = BottomSheetBehavior.from<LinearLayout>(binding.bottomSheetLocation)
        sheetBehavior.setHideable(false)
        sheetBehavior.setPeekHeight(binding.bottomSheetLocation.height, true)

        // The pin area covers the root height minus the visible sheet, so the pin sits over the
        // uncovered part of the map.
        binding.layoutMapPin.layoutParams.height =
            binding.layoutRoot.height - sheetBehavior.peekHeight

        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                isSheetDragging = false
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Snaps a drag back to expanded while the sheet is held.
                        if (shouldRestoreSheet)
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Collapsed: the map bottom padding and the pin area follow the peek
                        // height. Expanded: they follow the full sheet height.
                        map?.setPadding(0, 0, 0, sheetBehavior.peekHeight)
                        binding.layoutMapPin.layoutParams.height =
                            binding.layoutRoot.height - sheetBehavior.peekHeight
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        map?.setPadding(0, 0, 0, bottomSheet.height)
                        binding.layoutMapPin.layoutParams.height =
                            binding.layoutRoot.height - bottomSheet.height

                    }
                }
                // With no point chosen the camera is left where it is.
                if (currentLatLng == null) return
                // When the camera target differs from currentLatLng, the camera animates back to
                // it at currentZoom. That move is app-started, so isCameraMoving is set and the
                // next idle does not geocode again.
                if (map?.cameraPosition?.target?.latitude != currentLatLng?.latitude || map?.cameraPosition?.target?.longitude !=
                    currentLatLng?.longitude
                ) {
                    map?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(currentLatLng)
                                .zoom(currentZoom)
                                .build()
                        )
                    )
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                isSheetDragging = true
            }
        })
    }

    /**
     * Centres the map on an autocomplete result and keeps the current zoom.
     */
    private fun animateToPlace(place: Place) {
        val update =
            CameraUpdateFactory.newLatLngZoom(place.latLng, currentZoom)
        map?.animateCamera(update)
        isCameraMoving = false
    }

    private fun launchAutocomplete() {
        // Only the address and LatLng fields are requested; animateToPlace uses the LatLng.
        val fields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)

        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(this)
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked place moves the camera, an error status is logged, and a cancelled search does
        // nothing.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)
                animateToPlace(place)
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
                val status = Autocomplete.getStatusFromIntent(data)
                Timber.d(status.statusMessage)
            }
            return
        } else if (requestCode == 2344) {
            if (checkLocationEnabled())
                startLocationTracking()
            else {
                binding.icon.animate().scaleX(1f).scaleY(1f).start()
                binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                binding.buttonConfirmLocation.isEnabled = false
            }

        }

    }

    /**
     * Runs when the map is ready and again from onLocation after each fix, so the listeners are
     * redone each time; the bottom sheet is set up only once.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.map = googleMap
        // Rotation gestures are off, and the later animation also pins the bearing to 0.
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        if (!::sheetBehavior.isInitialized) setupBottomSheet()
        // Edit mode opens straight on the expanded edit form and takes its point from the stored
        // coordinates, e.g. [12.97, 77.59] gives LatLng(12.97, 77.59).
        if (requestCode == REQUEST_CODE_FOR_ADDRESS) {
            map?.setPadding(0, 0, 0, binding.layoutConfirmLocation.height)
            isAutoUpdatingAddress = false
            binding.layoutConfirmLocation.visibility = View.GONE
            binding.layoutEditLocation.visibility = View.VISIBLE
            binding.imageSearch.visibility = View.VISIBLE
            addressData?.geoCordinates?.let {
                if (it.isNotEmpty()) {
                    previousLatLng = LatLng(it[0], it[1])
                    currentLatLng = LatLng(it[0], it[1])
                }
            }
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            fillFormFromAddress(addressData!!)


        } else map?.setPadding(0, 0, 0, binding.bottomSheetLocation.height)

        // Jumps to the point at zoom 14 without animation, then reads back the camera target as
        // the current point.
        currentLatLng?.let {
            map?.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(it)
                        .zoom(14F)
                        .build()
                )
            )
            currentLatLng = map?.cameraPosition?.target
        }

        // Fades in the container.
        binding.container.animate().alpha(1f).setDuration(400).start()
        // A user gesture collapses the sheet and shows the pin, while an app-started animation
        // only sets isCameraMoving.
        map?.setOnCameraMoveStartedListener {
            zoomChanged = defaultZoom != map?.cameraPosition?.zoom
            when (it) {
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                    isCameraMoving = true
                }
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    isCameraMoving = false
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.icon.animate().scaleX(1f).scaleY(1f).start()
                    binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                }


            }
        }

        // After 200 ms the camera animates to the point at currentZoom (16 at first, so zoom 14
        // eases to 16). The idle listener is installed only after that.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (currentLatLng != null) {
                    map?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .bearing(0f).target(currentLatLng).bearing(0f)
                                .zoom(currentZoom)
                                .build()
                        )
                    )
                }
                map?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                    override fun onCameraIdle() {
                        previousLatLng = currentLatLng
                        currentLatLng = map?.cameraPosition?.target
                        map?.cameraPosition?.let { currentZoom = it.zoom }
                        if (!isSheetDragging) {
                            binding.icon.animate().scaleX(1f).scaleY(1f).start()
                            binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                            // Geocodes only after a move the app did not start, and only when both
                            // latitude and longitude differ from the previous target.
                            if (!isCameraMoving && previousLatLng?.latitude != currentLatLng?.latitude && previousLatLng?.longitude != currentLatLng?.longitude) {
                                currentLatLng?.let { moveToLatLng(it) }
                            }
                        }
                        isCameraMoving = false
                    }
                })
                // In geolocation mode each fix is geocoded at once, since onLocation runs
                // onMapReady again.
                if (requestCode == REQUEST_CODE_FOR_GEOLOCATION) {
                    currentLatLng?.let { moveToLatLng(it) }
                }
            }

        }, 200)

    }


    /**
     * Reverse-geocodes one point, with both buttons disabled and the progress bar shown until the
     * lookup ends. The work runs in lifecycleScope, so it is cancelled with the activity.
     */
    private fun moveToLatLng(latLng: LatLng) {
        binding.progressBar.visibility = View.VISIBLE
        binding.buttonConfirmLocation.isEnabled = false
        binding.buttonAddEditLocation.isEnabled = false
        lifecycleScope.launch {
            val geocoder = Geocoder(this@NewAddressActivity, Locale.getDefault())
            var list: List<Address>? = null
            try {
                // The blocking lookup runs on the IO dispatcher and asks for at most one result.
                // The lines after withContext run on the main thread again.
                list = withContext(Dispatchers.IO) {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                }
                binding.progressBar.visibility = View.INVISIBLE
                binding.buttonConfirmLocation.isEnabled = true
                binding.buttonAddEditLocation.isEnabled = true

            } catch (ex: IOException) {
                Timber.e(ex)
                Timber.d("Network Weak, can't fetch address")
                binding.progressBar.visibility = View.INVISIBLE
                binding.buttonConfirmLocation.isEnabled = true
                binding.buttonAddEditLocation.isEnabled = true
            }
            // An empty or null result also leaves the form as it was.
            list?.firstOrNull()?.let {
                fillAddressFields(it)
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_FOR_PERMISSION) {
            // An empty results array, as after a cancelled request, counts as a denial. On a
            // denial the pin is shown and confirm stays disabled.
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (checkLocationEnabled())
                    startLocationTracking()
            } else {
                binding.icon.animate().scaleX(1f).scaleY(1f).start()
                binding.textAddressType.animate().scaleX(1f).scaleY(1f).start()
                binding.buttonConfirmLocation.isEnabled = false
            }
            return
        }

    }

    /**
     * Hides the pin and label while waiting for a fix and disables confirm and Skip; onLocation
     * turns them back on.
     */
    private fun startLocationTracking() {
        binding.icon.animate().scaleX(0f).scaleY(0f).start()
        binding.textAddressType.animate().scaleX(0f).scaleY(0f).start()
        binding.progressBar.visibility = View.VISIBLE
        binding.buttonConfirmLocation.isEnabled = false
        binding.textSkip.isEnabled = false
        // If the request throws, the progress bar is hidden, the controls are re-enabled and the
        // error is logged.
        try {
            locationTracker.requestLocation()
        } catch (ex: Exception) {
            binding.progressBar.visibility = View.INVISIBLE
            binding.buttonConfirmLocation.isEnabled = true
            binding.textSkip.isEnabled = true
            Timber.e(ex)
        }
    }

    override fun onStart() {
        super.onStart()
        // setListener here pairs with clearListener in onStop.
        locationTracker.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        locationTracker.clearListener()
    }

    /**
     * A null fix re-enables the controls but keeps the current point.
     */
    override fun onLocation(location: Location?) {
        binding.progressBar.visibility = View.INVISIBLE
        binding.buttonConfirmLocation.isEnabled = true
        binding.textSkip.isEnabled = true
        if (location != null) {
            currentLatLng = LatLng(location.latitude, location.longitude)
            // If the map is not ready yet, the first onMapReady picks up currentLatLng instead.
            if (map != null) onMapReady(map)
        }

    }

}
