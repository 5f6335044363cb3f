/*
 * Shows a bottom sheet where the user picks one of three nearby search modes (customers, jobs or
 * location types) and sets that mode's filters. The dropdown listeners write each choice straight
 * into request objects held by NearbyPlacesViewModel. Applying then adds the radius, and for jobs
 * the date range, and passes the request to NearbySearchViewModel. It also saves a NearByViewState
 * so that the next sheet can restore the same selections. Both view models are scoped to the
 * activity, so requests and saved state outlive each sheet. onViewCreated must fill the lists and
 * adapters before the observers and restore methods index into them.
 */
package zuper.features.nearby

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import timber.log.Timber
import dagger.android.support.AndroidSupportInjection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import zuper.features.nearby.binding.NearbyFilterBinding
import zuper.features.nearby.viewmodel.NearbyPlacesViewModel
import zuper.features.nearby.viewmodel.NearbySearchViewModel
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.activity.JobCategory
import zuper.libraries.data.activity.JobStatus
import zuper.libraries.data.customer.Category
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.MessageDisplayer

class NearbyFilterFragment : BaseBottomSheetDialog() {

    /**
     * Built in setupCustomerCountDropdown over customerCountOptions; its positions are the indexes
     * customerCountPosition and the count listener use.
     */
    private var customerJobCountAdapter: ArrayAdapter<String>? = null
    /**
     * Filled by AndroidSupportInjection.inject in prepareDialog; onViewCreated reads it, so that
     * injection has to have run before the view is created.
     */
    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    private lateinit var nearByViewModel : NearbySearchViewModel
    private lateinit var filterViewModel : NearbyPlacesViewModel
    private lateinit var binding : NearbyFilterBinding

    private var customerCategoryAdapter: ArrayAdapter<String>? = null
    private var jobCategoryAdapter: ArrayAdapter<String>? = null
    private var jobStatusAdapter: ArrayAdapter<String>? = null
    /**
     * Positions are indexes into the matching string lists. Job category, status and priority use
     * 0 for the leading "all"/"none" entry.
     */
    private var selectedJobCategoryPosition = 0
    private var locationPosition = 0
    private var selectedStatusPosition = 0
    private var priorityPosition = 0
    /**
     * -1 means no count option chosen yet; restoreCustomerState only restores the count text when
     * the saved position is 0 or more.
     */
    private var customerCountPosition = -1
    private var selectedCustomerCategoryPosition = -1
    /**
     * Index into dayFilterOptions: 1 uses today for both ends, 2 the current week, 3 the current
     * month, 4 a custom range from the two date buttons; any other value clears the dates.
     */
    private var dateRangeType = 0
    /**
     * Display names for location types; nearbyCategories holds the request values at the same
     * indexes, so one locationPosition serves both lists.
     */
    private var filterTypes = arrayListOf<String>()
    private var jobCategories = arrayListOf<String>()
    private var jobStatuses = arrayListOf<String>()
    private var dayFilterOptions = arrayListOf<String>()
    /**
     * Maps a lower-cased display name to its uid. Names that differ only in case share one key,
     * and the last one loaded wins.
     */
    private val jobCategoryUids =  HashMap<String, String>()
    private val jobStatusUids =  HashMap<String, String>()
    /**
     * Offset by one from priorityNames: name index 0 means no priority and name index i maps to
     * constant i - 1.
     */
    private var priorityConstants = arrayListOf<String>()
    private var priorityNames = arrayListOf<String>()
    private var customerCountOptions = arrayListOf<String>()
    private var customerCategories = arrayListOf<String>()
    private val customerCategoryUids =  HashMap<String, String>()
    private var nearbyCategories = arrayListOf<String>()

    /**
     * One pattern both writes the picked dates onto the two buttons and parses them back in
     * applyJobFilter, so the two must stay the same.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    /**
     * Set by the date button clicks just before the shared dialog is shown, so onDateSet knows
     * which button to fill.
     */
    private var isStartDateSelection = false
    /**
     * Created lazily, only when the custom range (position 4) is picked or restored, at the same
     * moment chipContainer is made visible.
     */
    private var datePickerDialog: DatePickerDialog? = null


    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is passed and nothing is attached; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_nearby_filter,null,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment's references to the dialog and to the listener object that captures
        // this fragment.
        datePickerDialog = null
        dateSetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope means these are the same instances the activity's other users of these
        // view models see, which is how the saved searchParams and edited requests persist between
        // openings of the sheet.
        nearByViewModel = ViewModelProvider(activity!!, viewModelFactory).get(NearbySearchViewModel::class.java)
        filterViewModel = ViewModelProvider(activity!!, viewModelFactory).get(NearbyPlacesViewModel::class.java)

        // Order matters: setupFilterViews creates the adapters that the observers dereference with
        // !!, and the lists that the restore methods index by saved position.
        setupFilterViews()
        setupListeners()
        observeViewModels()

        // Loads again only when there is no result yet or the last one failed; a result with any
        // other status is reused as it stands.
        val categoryList = filterViewModel.nearbyList.value
        if(categoryList == null || categoryList.status == Status2.ERROR || categoryList.status == Status2.OFFLINE_ERROR){
            //load data
            filterViewModel.loadNearbyList()
        }
        val topCategories = filterViewModel.topPlaces.value
        if(topCategories == null || topCategories.status == Status2.ERROR || topCategories.status == Status2.OFFLINE_ERROR){
            //load data
            filterViewModel.loadTopPlaces()
        }

        // A null type means no filter has been applied yet, so nothing is restored and the first
        // location type set up earlier stays shown.
        when(filterViewModel.searchParams.type){
            NearbyMode.CUSTOMERS -> {
                restoreCustomerState()
            }
            NearbyMode.JOBS -> {
                restoreJobState()
            }
            NearbyMode.LOCATION -> {
                restoreLocationState()
            }
            null -> {}
        }
    }

    private fun restoreCustomerState() {

        val state = filterViewModel.searchParams
        // Checking the button fires the toggle listener from setupListeners, which shows the
        // matching section; that is why the listeners are added before restoring.
        binding.toggleGroup.check(NearbyViewIds.button_all)
        binding.radiusBar.progress = state.radiusProgress
        selectedCustomerCategoryPosition = state.customerCategoryPosition
        customerCountPosition = state.customerJobCountPosition
        // The text comes back from the saved string rather than the position, so it shows even
        // while the category list still holds only "All". The false argument keeps the dropdown
        // from filtering on this text.
        binding.cityInput.setText(state.customerCategory,false)
        if(state.customerJobCountPosition>=0){
            binding.stateInput.setText(customerCountOptions[state.customerJobCountPosition],false)
            // Position 4 is the custom count range, the only case with typed min and max values to
            // put back.
            if(state.customerJobCountPosition == 4){
                //custom fields set

                setCountInputsVisibility(View.VISIBLE)
                binding.minPriceInput.setText(state.fromNoOfJobs)
                binding.maxPriceInput.setText(state.toNoOfJobs)
            }
        }
    }
    private fun restoreJobState() {
        val state = filterViewModel.searchParams
        binding.toggleGroup.check(NearbyViewIds.button_pending)
        binding.radiusBar.progress = state.radiusProgress
        binding.typeInput.setText(state.jobCategory,false)
        selectedJobCategoryPosition = state.jobCategoryPosition
        selectedStatusPosition = state.jobStatusPosition
        binding.sortInput.setText(state.jobStatus,false)
        // categoryLayout is the part the category listener shows when it loads statuses; it is
        // shown again only for a specific category (position above 0).
        if(selectedJobCategoryPosition>0){
            binding.categoryLayout.visibility = View.VISIBLE
        }
        //setup priority
        binding.radiusInput.setText(priorityNames[state.jobPriorityPosition],false)
        priorityPosition = state.jobPriorityPosition
        //setup date range
        binding.categoryInput.setText(dayFilterOptions[state.jobDatesPosition],false)
        dateRangeType = state.jobDatesPosition

        // A new fragment starts with no dialog, so it is rebuilt here. The saved dd-MM-yyyy texts
        // go back on the buttons so that applyJobFilter can parse them again.
        if(dateRangeType == 4){
            //custom date range
            if (datePickerDialog == null) {
                val calendar = Calendar.getInstance()
                datePickerDialog = DatePickerDialog(
                    context!!,
                    dateSetListener,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            }
            binding.chipContainer.visibility = View.VISIBLE
            binding.buttonOpen.setText(state.jobStartDate)
            binding.buttonDone.setText(state.jobEndDate)
        }
    }
    private fun restoreLocationState() {
        val state = filterViewModel.searchParams
        locationPosition = state.locationPosition
        binding.toggleGroup.check(NearbyViewIds.button_active)
        binding.radiusBar.progress = state.radiusProgress
        // The saved position indexes filterTypes, which lines up with nearbyCategories used when
        // applying.
        selectLocation(filterTypes[state.locationPosition],state.locationPosition)
    }

    private fun selectLocation(type: String, position: Int) {
        locationPosition = position
        binding.statusInput.setText(type,false)
    }

    /**
     * Preset count ranges were already written into nearbyRequest by the count listener. Only the
     * custom range (position 4) is read here, and a missing min or max shows an error and returns
     * without applying or dismissing.
     */
    private fun applyCustomerFilter() {

        var toCount: String? = null
        var fromCount: String? = null

        if(customerCountPosition == 4){
            if (TextUtils.isEmpty(binding.minPriceInput.text!!.toString())) {
                binding.priceLayout.isErrorEnabled = true
                binding.priceLayout.error = "Provide min no of jobs"
                return
            }
            if (TextUtils.isEmpty(binding.maxPriceInput.text!!.toString())) {
                binding.cityLayout.isErrorEnabled = true
                binding.cityLayout.error = "Provide max no of jobs"
                return
            }
            // The typed texts go into the request as they are, and the same strings are kept in
            // the saved state for restoring.
            setCountRange(binding.minPriceInput.text!!.toString(),binding.maxPriceInput.text!!.toString())
            fromCount = binding.minPriceInput.text.toString()
            toCount = binding.maxPriceInput.text.toString()
        }

        // Progress maps to metres as (progress + 1) * 1000: progress 0 gives 1000 and progress 4
        // gives 5000, the same number the radius label shows in thousands.
        filterViewModel.nearbyRequest.radius = (binding.radiusBar.progress+1)*1000
        // The request object is the one the dropdown listeners have been editing in place, so only
        // the radius and any custom counts are set here.
        nearByViewModel.setNearbyData(filterViewModel.nearbyRequest)
        // Keeps positions and display texts that restoreCustomerState reads back the next time the
        // sheet opens.
        val state = NearByViewState(
            type = NearbyMode.CUSTOMERS,
            radiusProgress = binding.radiusBar.progress,
            customerCategoryPosition = selectedCustomerCategoryPosition,
            customerCategory = binding.cityInput.text.toString(),
            customerJobCountPosition = customerCountPosition,
            fromNoOfJobs = fromCount,
            toNoOfJobs = toCount
        )
        filterViewModel.searchParams = state
        dismiss()
    }

    /**
     * Category, status and priority were already written into placeRequest by their listeners;
     * here the date range, radius and saved state are added.
     */
    private fun applyJobFilter() {
        // These stay null except for the custom range, so the saved state carries dates only when
        // position 4 was chosen.
        var dateFrom: String? = null
        var dateTo: String? = null

        when(dateRangeType){
            1 -> {
                val calendar = Calendar.getInstance()
                // Both ends come from the same moment, so from and to are today, with the current
                // time of day kept.
                filterViewModel.placeRequest.fromDate = DateUtils2.formatIsoDate(calendar.time)
                filterViewModel.placeRequest.toDate = DateUtils2.formatIsoDate(calendar.time)
            }
            2 -> {
                val calendarFrom = Calendar.getInstance()
                // Calendar day 1 is Sunday and day 7 is Saturday. Setting them moves to those days
                // within the current week, taken as running from Sunday to Saturday, while keeping
                // today's time of day.
                calendarFrom.firstDayOfWeek = Calendar.SUNDAY
                calendarFrom.set(Calendar.DAY_OF_WEEK, 1)
                val calendarTo = Calendar.getInstance()
                calendarTo.firstDayOfWeek = Calendar.SUNDAY
                calendarTo.set(Calendar.DAY_OF_WEEK, 7)
                filterViewModel.placeRequest.fromDate = DateUtils2.formatIsoDate(calendarFrom.time)
                filterViewModel.placeRequest.toDate = DateUtils2.formatIsoDate(calendarTo.time)
            }
            3 -> {
                val calendarFrom = Calendar.getInstance()
                // The first and last days of the current month come from the actual minimum and
                // maximum, e.g. day 1 to day 30 in a 30-day month, still at the current time of
                // day.
                calendarFrom.set(Calendar.DAY_OF_MONTH, calendarFrom.getActualMinimum(Calendar.DAY_OF_MONTH));
                val calendarTo = Calendar.getInstance()
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                filterViewModel.placeRequest.fromDate = DateUtils2.formatIsoDate(calendarFrom.time)
                filterViewModel.placeRequest.toDate = DateUtils2.formatIsoDate(calendarTo.time)
            }
            4 -> {
                //calendar to - from
                val calendarFrom = Calendar.getInstance()
                val calendarTo = Calendar.getInstance()
                try {
                    // The request gets ISO strings through DateUtils2, while the saved state below
                    // keeps the button text in dd-MM-yyyy so restoreJobState can show it again.
                    val dateStart: Date = dateFormat.parse(binding.buttonOpen.text.toString())
                    calendarFrom.time = dateStart
                    val dateEnd: Date = dateFormat.parse(binding.buttonDone.text.toString())
                    calendarTo.time = dateEnd
                    dateFrom = DateUtils2.formatIsoDate(calendarFrom.time)
                    dateTo = DateUtils2.formatIsoDate(calendarTo.time)
                    filterViewModel.placeRequest.fromDate = dateFrom
                    filterViewModel.placeRequest.toDate = dateTo
                    dateFrom = binding.buttonOpen.text.toString()
                    dateTo = binding.buttonDone.text.toString()
                } catch (e: ParseException) {
                    // A date not picked yet: as for the customer counts, this says so and returns
                    // before the request or saved state changes.
                    MessageDisplayer.showInfoMessage(context!!.applicationContext,resources.getString(R.string.date_range_field_required),Toast.LENGTH_SHORT)
                    return
                }

            }
            else -> {

                // Position 0 and any position outside 1 to 4 clear both dates from the request.
                filterViewModel.placeRequest.fromDate = null
                filterViewModel.placeRequest.toDate = null
            }
        }


        // Same radius rule as for customers: progress p gives (p + 1) * 1000 metres.
        filterViewModel.placeRequest.radius = (binding.radiusBar.progress+1)*1000
        nearByViewModel.setPlaceData(filterViewModel.placeRequest)

        val state = NearByViewState(
            type = NearbyMode.JOBS,
            radiusProgress = binding.radiusBar.progress,
            jobCategoryPosition = selectedJobCategoryPosition,
            jobCategory = binding.typeInput.text.toString(),
            jobStatusPosition = selectedStatusPosition,
            jobStatus = binding.sortInput.text.toString(),
            jobPriorityPosition = priorityPosition,
            jobDatesPosition = dateRangeType,
            jobStartDate = dateFrom,
            jobEndDate = dateTo
        )
        filterViewModel.searchParams = state
        dismiss()


    }

    /**
     * Unlike the other modes, the request values (radius and type) are set only here, from
     * locationPosition, which the location dropdown keeps.
     */
    private fun applyLocationFilter() {

        val state = NearByViewState(
            type = NearbyMode.LOCATION,
            radiusProgress = binding.radiusBar.progress,
            locationPosition = locationPosition,
            locationType = nearbyCategories[locationPosition]
        )
        filterViewModel.photoRequest.radius = (binding.radiusBar.progress+1)*1000
        // The request type is the nearbyCategories value at the index of the picked display name,
        // not the display text.
        filterViewModel.photoRequest.type = nearbyCategories[locationPosition]
        nearByViewModel.setPhotoData(filterViewModel.photoRequest)
        filterViewModel.searchParams = state
        dismiss()
    }

    /**
     * Writes into the shared request at once, so a preset count range picked in the dropdown is in
     * nearbyRequest even before the filter is applied.
     */
    private fun setCountRange(from:String?,to:String?){
        filterViewModel.nearbyRequest.fromNoOfJobs = from
        filterViewModel.nearbyRequest.toNoOfJobs = to
    }

    private fun setupFilterViews() {
        // The first label uses quantity 4 for both the plural form and the number shown.
        binding.radiusValue.text = context!!.resources.getQuantityString(R.plurals.places_within,4,4)
        filterTypes = ArrayList(listOf(*resources.getStringArray(R.array.categories_display_names)))
        nearbyCategories = ArrayList(listOf(*resources.getStringArray(R.array.nearby_categories)))
        //adapters
        val typeAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, filterTypes)
        binding.statusInput.setAdapter(typeAdapter)
        // The click position indexes filterTypes, the same index nearbyCategories uses when
        // applying.
        binding.statusInput.setOnItemClickListener { _, _, position, _ ->
            selectLocation(filterTypes[position],position)
        }
        // Starts on the first location type so the text and locationPosition agree even when
        // nothing is restored.
        selectLocation(filterTypes[0],0)


        setupJobCategoryDropdown()
        setupJobStatusDropdown()
        setupPriorityDropdown()
        setupDayFilterDropdown()

        setupCustomerCategoryDropdown()
        setupCustomerCountDropdown()
    }


    /**
     * Starts with only "All"; the nearbyList observer refills it through loadJobCategories once
     * categories arrive.
     */
    private fun setupJobCategoryDropdown() {
        jobCategories = arrayListOf<String>(getString(R.string.all))
        jobCategoryAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, jobCategories)
        binding.typeInput.setAdapter(jobCategoryAdapter)
        // Statuses belong to a category, so any new category resets the status to position 0 and
        // the status list to "none" until the statuses for that category load. "All" (position 0)
        // also hides the status part and clears category and status from the request.
        binding.typeInput.setOnItemClickListener { _, _, position, _ ->
            selectedJobCategoryPosition = position
            selectedStatusPosition = 0
            if(position == 0){
                jobStatuses = arrayListOf<String>(resources.getString(R.string.none))
                jobStatusAdapter!!.clear()
                jobStatusAdapter!!.addAll(jobStatuses)
                binding.categoryLayout.visibility = View.GONE
                filterViewModel.placeRequest.category = null
                filterViewModel.placeRequest.status = null
            } else {
                jobStatuses = arrayListOf<String>(resources.getString(R.string.none))
                jobStatusAdapter!!.clear()
                jobStatusAdapter!!.addAll(jobStatuses)
                // The uid is looked up by the lower-cased display name. The loaded statuses reach
                // the dropdown through the placeDetails observer.
                filterViewModel.loadPlaceDetails(jobCategoryUids[jobCategories[position].lowercase(Locale.getDefault())])
                binding.categoryLayout.visibility = View.VISIBLE
                // Shows "none", since the status position was reset to 0 above.
                binding.sortInput.setText(jobStatuses[selectedStatusPosition],false)
                filterViewModel.placeRequest.category = jobCategoryUids[jobCategories[selectedJobCategoryPosition].lowercase(Locale.getDefault())]
            }
            binding.typeInput.setText(jobCategories[selectedJobCategoryPosition],false)
        }
    }

    /**
     * Starts with only "none"; loadJobStatuses adds statuses after a category is picked and its
     * statuses load.
     */
    private fun setupJobStatusDropdown() {
        jobStatuses = arrayListOf<String>(getString(R.string.none))
        jobStatusAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, jobStatuses)
        binding.sortInput.setAdapter(jobStatusAdapter)
        // Position 0 ("none") clears the status; any other position looks up its uid by the
        // lower-cased name.
        binding.sortInput.setOnItemClickListener { _, _, position, _ ->
            selectedStatusPosition = position
            binding.sortInput.setText(jobStatuses[selectedStatusPosition],false)
            if(position == 0){
                filterViewModel.placeRequest.status = null
            } else {
                filterViewModel.placeRequest.status = jobStatusUids[jobStatuses[selectedStatusPosition].lowercase(Locale.getDefault())]
            }
        }
    }

    /**
     * Adds the mode toggle, radius label, date button and apply listeners; these read positions
     * and lists set up in setupFilterViews.
     */
    private fun setupListeners() {
        binding.toggleGroup.addOnButtonCheckedListener(object: MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup,
                checkedId: Int,
                isChecked: Boolean
            ) {
                if(isChecked) showFilterLayouts(checkedId)
                else if (!binding.buttonAll.isChecked && !binding.buttonPending.isChecked && ! binding.buttonActive.isChecked) {
                    binding.sectionB.visibility = View.GONE
                    binding.sectionC.visibility = View.GONE
                    binding.sectionA.visibility = View.GONE
                }
            }
        })
        binding.radiusBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label number is progress + 1, matching the radius in thousands of metres
                // used when applying, e.g. progress 2 shows 3 and sends 3000.
                binding.radiusValue.text =  context!!.resources.getQuantityString(R.plurals.places_within,progress+1,progress+1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        // One dialog serves both ends; the flag set first decides which button onDateSet writes
        // to.
        binding.buttonOpen.setOnClickListener {
            isStartDateSelection = true
            datePickerDialog!!.show()
        }
        binding.buttonDone.setOnClickListener {
            isStartDateSelection = false
            datePickerDialog!!.show()
        }

        // The filter for whichever mode is checked is applied to the shared view models, and the
        // sheet closes once it is. With no mode checked, nothing is applied.
        binding.buttonClosed.setOnClickListener {
             when(binding.toggleGroup.checkedButtonId){
                NearbyViewIds.button_all -> {
                    applyCustomerFilter()
                }
                NearbyViewIds.button_pending -> {
                    applyJobFilter()
                }
                NearbyViewIds.button_active -> {
                    applyLocationFilter()
                }
                else -> dismiss()
            }
        }
    }

    /**
     * Shared by every date dialog this fragment creates; it formats the picked day with dateFormat
     * onto one of the two buttons.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePicker, year: Int, month: Int,
            dayOfMonth: Int
        ) {
            val calendar = Calendar.getInstance()
            // The month is zero-based, as the DatePicker passes it and Calendar expects. The year,
            // month and day are replaced while the current time of day is kept.
            calendar.set(year, month, dayOfMonth)
            if(isStartDateSelection){
                binding.buttonOpen.text = dateFormat.format(calendar.time)
            } else {
                binding.buttonDone.text = dateFormat.format(calendar.time)
            }
        }
    }

    /**
     * The option positions double as dateRangeType, so their order must match the cases in
     * applyJobFilter (1 today, 2 week, 3 month, 4 custom).
     */
    private fun setupDayFilterDropdown() {
        dayFilterOptions =
            ArrayList(listOf(*resources.getStringArray(R.array.job_filter_days)))
        val dateRangeAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, dayFilterOptions)
        binding.categoryInput.setAdapter(dateRangeAdapter)
        binding.categoryInput.setOnItemClickListener { _, _, position, _ ->
            dateRangeType = position
            // The dialog is created once and reused for later custom picks, opening on today's
            // date. Other positions only hide the date buttons; any dates left on them are read
            // only when position 4 is applied.
            if(position == 4){
                if (datePickerDialog == null) {
                    val calendar = Calendar.getInstance()
                    datePickerDialog = DatePickerDialog(
                        context!!,
                        dateSetListener,
                        // set DatePickerDialog to point to today's date when it loads up
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                }
                binding.chipContainer.visibility = View.VISIBLE
            } else {
                binding.chipContainer.visibility = View.GONE
            }
            binding.categoryInput.setText(dayFilterOptions[dateRangeType],false)
        }
    }

    /**
     * Names and constants come from two resource arrays that must stay aligned, with the names
     * carrying one extra leading entry.
     */
    private fun setupPriorityDropdown() {
        priorityNames =
            ArrayList(listOf(*resources.getStringArray(R.array.job_filter_priorities)))

        priorityConstants =
            ArrayList(listOf(*resources.getStringArray(R.array.job_priority_constants)))

        val priorityAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, priorityNames)
        binding.radiusInput.setAdapter(priorityAdapter)
        // Position 0 clears the priority; position 2, for example, sends priorityConstants[1].
        binding.radiusInput.setOnItemClickListener { _, _, position, _ ->
            priorityPosition = position
            binding.radiusInput.setText(priorityNames[priorityPosition],false)
            if(priorityPosition > 0)
            filterViewModel.placeRequest.priority = priorityConstants[priorityPosition-1]
            else
                filterViewModel.placeRequest.priority = null
        }
    }

    /**
     * Positions 0 to 3 write a preset range into nearbyRequest at once. Position 4 only shows the
     * min and max inputs and leaves the range to applyCustomerFilter, and positions above 4 leave
     * the request's range unchanged.
     */
    private fun setupCustomerCountDropdown() {
        customerCountOptions =
            ArrayList(listOf(*resources.getStringArray(R.array.customer_no_of_jobs)))

        customerJobCountAdapter =
            ArrayAdapter(context!!,R.layout.dropdown_item, customerCountOptions)
        binding.stateInput.setAdapter(customerJobCountAdapter)
        binding.stateInput.setOnItemClickListener { _, _, position, _ ->
            customerCountPosition = position
            if(position == 4){
                //custom range
                setCountInputsVisibility(View.VISIBLE)
            } else {
                setCountInputsVisibility(View.GONE)
            }
            when(customerCountPosition){
                0 -> {
                    // Position 0 clears both bounds from the request.
                    setCountRange(null,null)
                }
                1 -> {
                    //no job count = 0
                    setCountRange("0","0")
                }
                2 -> {
                    //1-10
                    setCountRange("1","10")
                }
                3 -> {
                    //10-25
                    setCountRange("10","25")
                }
            }
        }
    }

    private fun setupCustomerCategoryDropdown() {
        customerCategories = arrayListOf<String>(getString(R.string.all))
        customerCategoryAdapter =
            ArrayAdapter(context!!, R.layout.dropdown_item, customerCategories)
        binding.cityInput.setAdapter(customerCategoryAdapter)
        // The category uid is found by the lower-cased display name. The leading "All" has no
        // entry unless a loaded category shares that lower-cased name, so it normally sets the
        // category to null.
        binding.cityInput.setOnItemClickListener { _, _, position, _ ->
            selectedCustomerCategoryPosition = position
            filterViewModel.nearbyRequest.category = customerCategoryUids[customerCategories[selectedCustomerCategoryPosition].lowercase(Locale.getDefault())]
            binding.cityInput.setText(customerCategories[selectedCustomerCategoryPosition],false)
        }
    }


    /**
     * Refills the three dropdown lists when their loads finish. The observers use the fragment as
     * lifecycle owner.
     */
    private fun observeViewModels() {
        //observe job categories, job statuses and customer categories
        filterViewModel.nearbyList.observe(this,
                                           { listResource: Resource<List<JobCategory>> -> listResource.data?.let { loadJobCategories(it) } })
        filterViewModel.placeDetails.observe(this
        ) { jobStatuses: Resource<List<JobStatus>>? ->
            if (jobStatuses!= null && jobStatuses.status == Status2.SUCCESS) {
                loadJobStatuses()
            } else if (jobStatuses!= null && jobStatuses.status == Status2.EMPTY) {
                this.jobStatuses= arrayListOf<String>(resources.getString(R.string.none))
                jobStatusAdapter!!.clear()
                jobStatusAdapter!!.addAll(this.jobStatuses)
            } else {
                this.jobStatuses = arrayListOf<String>(resources.getString(R.string.none))
                //show error
                jobStatusAdapter!!.clear()
                jobStatusAdapter!!.addAll(this.jobStatuses)
                Toast.makeText(
                    context,
                    resources.getString(R.string.status_load_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // SUCCESS uses the loaded categories. EMPTY and any other status fall back to the
        // all_categories resource list, and only the latter shows an error message. Fallback names
        // get no uid entries here.
        filterViewModel.topPlaces.observe(this, object : Observer<Resource<List<Category>>> {
            override fun onChanged(categoriesResource: Resource<List<Category>>?) {
                if (categoriesResource!= null && categoriesResource.status == Status2.SUCCESS) {
                    loadCustomerCategories(categoriesResource.data!!)
                } else if (categoriesResource!= null && categoriesResource.status == Status2.EMPTY) {
                    customerCategories = ArrayList(listOf(*resources.getStringArray(R.array.all_categories)))
                    customerCategoryAdapter!!.clear()
                    customerCategoryAdapter!!.addAll(customerCategories)
                    customerCategoryAdapter!!.notifyDataSetChanged()
                } else {
                    customerCategories = ArrayList(listOf(*resources.getStringArray(R.array.all_categories)))
                    customerCategoryAdapter!!.clear()
                    customerCategoryAdapter!!.addAll(customerCategories)
                    customerCategoryAdapter!!.notifyDataSetChanged()
                    //show error
                    MessageDisplayer.showInfoMessage(context!!.applicationContext,resources.getString(R.string.categories_load_error),Toast.LENGTH_SHORT)
                }
            }
        })
    }

    /**
     * Each mode shows exactly one section, A for customers, B for jobs and C for location,
     * matching the apply branches; any other id changes nothing.
     */
    private fun showFilterLayouts(checkedId: Int) {
        Timber.d(checkedId.toString())
        when(checkedId){
            NearbyViewIds.button_all -> {
                binding.sectionB.visibility = View.GONE
                binding.sectionC.visibility = View.GONE
                binding.sectionA.visibility = View.VISIBLE
            }
            NearbyViewIds.button_pending -> {
                binding.sectionC.visibility = View.GONE
                binding.sectionA.visibility = View.GONE
                binding.sectionB.visibility = View.VISIBLE
            }
            NearbyViewIds.button_active -> {
                binding.sectionA.visibility = View.GONE
                binding.sectionB.visibility = View.GONE
                binding.sectionC.visibility = View.VISIBLE
            }
        }
    }
    private fun setCountInputsVisibility(visibility: Int) {
        // These two layouts hold the min and max job count inputs, and also carry their validation
        // errors.
        binding.priceLayout.visibility = visibility
        binding.cityLayout.visibility = visibility
    }

    /**
     * The list is rebuilt with "All" first, so adapter positions equal list indexes. The uid map
     * is added to, never cleared, so names from earlier loads keep their entries.
     */
    private fun loadCustomerCategories(categories: List<Category>) {
        customerCategories = arrayListOf<String>(getString(R.string.all))
        categories.forEach { category ->
            customerCategories.add(category.categoryName)
            customerCategoryUids[category.categoryName.lowercase(Locale.getDefault())] = category.categoryUid
        }
        // A fresh list is built before clear(), because an ArrayAdapter built from a list keeps
        // that list and clear() empties it; clearing first would also empty the list about to be
        // copied.
        customerCategoryAdapter!!.clear()
        customerCategoryAdapter!!.addAll(customerCategories)
    }

    /**
     * Same rebuild as for customer categories: "All" stays at position 0 and each name's uid is
     * stored under its lower-cased name.
     */
    private fun loadJobCategories(categories: List<JobCategory>) {
        jobCategories = arrayListOf<String>(getString(R.string.all))
        categories.forEach { category ->
            jobCategories.add(category.name)
            jobCategoryUids[category.name.lowercase(Locale.getDefault())] = category.uid
        }
        jobCategoryAdapter!!.clear()
        jobCategoryAdapter!!.addAll(jobCategories)
    }

    /**
     * Only statuses enabled for field executives are listed and mapped. It is called only after
     * the observer has seen SUCCESS, so it reads that value back from placeDetails.
     */
    private fun loadJobStatuses() {
       jobStatuses = arrayListOf<String>(resources.getString(R.string.none))
        val statusList = filterViewModel.placeDetails.value
        statusList!!.data!!.forEach { status ->
            Timber.d(status.statusName)
            if(status.enabledForFieldExecutive){
                jobStatuses.add(status.statusName)
                jobStatusUids[status.statusName.lowercase(Locale.getDefault())] = status.statusUid
            }
        }
        jobStatusAdapter!!.clear()
        jobStatusAdapter!!.addAll(jobStatuses)
        binding.sortInput.setSelection(0)
    }

    companion object {
        /**
         * Takes no arguments; everything the sheet shows comes from the activity-scoped view
         * models.
         */
        fun create() : NearbyFilterFragment {
            return NearbyFilterFragment();
        }
    }
}
