package zuper.features.todo.newtodo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.miririo.util.view.ChipDateTimePicker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import zuper.features.todo.Ids
import zuper.features.todo.Layouts
import zuper.features.todo.Strings
import zuper.features.todo.TodoLayoutIds
import zuper.features.todo.j.TodoFormBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.resetErrorIfNotEmpty
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.model.todo.TaggedTo
import zuper.libraries.data.remote.todo.TodoRequest
import zuper.libraries.data.remote.todo.TodoRequestWrapper
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data.util.TimestampFormatter
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey.ItemKey
import zuper.libraries.navigation.NavigationKey.CustomerPickerKey
import zuper.libraries.utils.MessageDisplayer

/**
 * Implements View.OnClickListener so the job picker, the customer picker and submit share one
 * onClick dispatch by view id.
 */
class AddTodoActivity  : BaseActivity(Layouts.newTodo), View.OnClickListener {

    // Parcelable Extra name Constants
    private val JOB_OBJ = "JOB_OBJ"
    /**
     * Request codes 911 and 912 let onActivityResult tell the job picker result from the customer
     * picker result.
     */
    private val JOB_PICKER_REQUEST_CODE = 911

    private val CUSTOMER_PICKER_REQUEST_CODE = 912
    /**
     * Extra key for the Customer2 parcelable returned by the customer picker.
     */
    private val CUSTOMER_ITEM = "CUSTOMER_ITEM"

    private lateinit var viewModel: AddTodoViewModel

    /**
     * Both must be assigned before they are read: viewModelFactory in onCreate, navigator when a
     * picker is clicked. Nothing in this class assigns them.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigator: Navigator
    private val binding by viewBinding(TodoFormBinding::bind)

    private val calendar = Calendar.getInstance()

    /**
     * Raw strings from the chip picker: dueDate in DateUtils2.datePattern, dueTime in the format
     * of AppDateTimeUtils.createTimeFormatter. Both must be non-blank before updateDueMillis
     * computes anything.
     */
    private var dueDate: String? = null
    private var dueTime: String? = null
    /**
     * category is null when no tag is chosen, otherwise one of the first three tags entries.
     * priority is the priorities entry at the chosen dropdown position.
     */
    private var category: String? = null
    private var priority: String? = null

    /**
     * Starts at the current time and is only replaced once both date and time are picked.
     * submitTodo reads it only when both flags are true.
     */
    private var dueDateTime: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault())
    /**
     * Epoch milliseconds of dueDateTime in the system zone; stays 0 until both parts are picked.
     */
    private var dueMillis: Long = 0

    /**
     * Set once a date or a time is picked and never cleared here. submitTodo rejects the case
     * where exactly one is true.
     */
    private var hasDate: Boolean = false
    private var hasTime: Boolean = false

    /**
     * Value lists read by dropdown position. Priority position n reads priorities[n], while tag
     * positions 1 to 3 read tags[0] to tags[2], so these resources must keep the same order as the
     * displayed arrays.
     */
    private var priorities : ArrayList<String>? = null
    private var tags : ArrayList<String>? = null


    /**
     * Uids returned by the pickers; submitTodo requires the one that matches the chosen category.
     */
    private var customerId : String? = null
    private var jobId : String? = null

    /**
     * Created in init; subscribeToEvents and onStop dereference it with !!, so it must exist
     * before they run.
     */
    private var loadingDialog : LoadingDialog? = null


    /**
     * Reacts to the save result. LOADING shows the dialog. OFFLINE_ERROR and ERROR dismiss it and
     * show a long or a short info message. SUCCESS dismisses it, sets RESULT_OK and closes the
     * screen. Null results and other statuses are ignored.
     */
    private fun subscribeToEvents() {

        viewModel.resultLiveDataPublic.observe(this){

            it?.let {
                when(it.status){

                    Status2.LOADING -> {
                        loadingDialog!!.show()
                    }
                    Status2.OFFLINE_ERROR -> {
                        if (loadingDialog!!.isShowing())
                            loadingDialog!!.dismiss()
                        MessageDisplayer.showInfoMessage(
                            this.applicationContext,
                            this.getString(Strings.offlineErrorMessage),
                            Toast.LENGTH_LONG)
                    }
                    Status2.ERROR -> {
                        if (loadingDialog!!.isShowing())
                            loadingDialog!!.dismiss()
                        MessageDisplayer.showInfoMessage(
                            this@AddTodoActivity.applicationContext,
                            this@AddTodoActivity.getString(Strings.errorMessage),
                            Toast.LENGTH_SHORT)
                    }
                    Status2.SUCCESS -> {
                        if (loadingDialog!!.isShowing())
                            loadingDialog!!.dismiss()
                        this.setResult(Activity.RESULT_OK)
                        this.finish()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Checks the form in this order: title, date and time pairing, not in the past, category link,
     * content. It stops at the first failure with an inline error, a snackbar or a message, and
     * only calls viewModel.saveTodo when every check passes.
     */
    private fun submitTodo(){
        val todo= TodoRequest()
        val title= binding.titleInput.text.toString().trim()
        if (title.isEmpty()){
            binding.titleLayout.error= this.getString(Strings.titleRequired)
            // Scrolls to the top so the title error is visible.
            binding.scrollView.fullScroll(View.FOCUS_UP)
            return
        }
        todo.title=title

        // True when exactly one of date and time was picked; for example, a date with no time
        // shows the select-time snackbar and returns without saving. With neither picked, the
        // to-do is sent without a due date.
        if ((hasDate and !hasTime) or (!hasDate and hasTime)) {
            if (!hasDate) {
                val root = binding.root
                val message = this@AddTodoActivity.getString(Strings.selectDueDate)
                val type = StatusType.DEFAULT
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                if (type == StatusType.ERROR) {
                    snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                    snackbar.setTextColor(root.resources.getColor(ColorRes.errorForeground))
                }
                // Allows up to five lines of message text in the snackbar.
                val messageView = snackbar.view.findViewById<View>(R.id.snackbar_text) as? TextView
                messageView?.maxLines = 5
                snackbar.show()
            }

            if (!hasTime) {
                val root = binding.root
                val message = this@AddTodoActivity.getString(Strings.selectDueTime)
                val type = StatusType.DEFAULT
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                if (type == StatusType.ERROR) {
                    snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                    snackbar.setTextColor(root.resources.getColor(ColorRes.errorForeground))
                }
                val messageView = snackbar.view.findViewById<View>(R.id.snackbar_text) as? TextView
                messageView?.maxLines = 5
                snackbar.show()
            }
            return
        } else {

            if (hasDate) {
                try {
                    // A due moment that has already passed is rejected, e.g. a minute that was
                    // picked as future but has elapsed before submit.
                    if (Date().time > dueMillis) {
                        MessageDisplayer.showInfoMessage(this.applicationContext,
                            this.getString(Strings.pastDueError), Toast.LENGTH_SHORT)
                        return
                    }
                    // Sends the due moment after TimestampFormatter converts it to UTC.
                    todo.dueDate = TimestampFormatter.formatToUtc(dueDateTime)
                } catch (e: ParseException) {
                }
            }
        }

        // With no dropdown choice, falls back to the first priority value, which
        // setupPriorityDropdown also preselects.
        if(priority.isNullOrEmpty())
            todo.priority=priorities!![0]
        else
            todo.priority=priority

        // A null category (tag position 0) leaves taggedTo unset.
        if (!category.isNullOrEmpty()) {
            val tagged = TaggedTo()

            // The branches match literal strings, while the checks compare against tags entries.
            // Each branch therefore only demands its linked value when the tags resource holds
            // that string at the expected index. A category that matches no literal sends a
            // TaggedTo with nothing set here.
            when(category){
                "OTHERS" -> {
                    // Free-text link: the tagInput text becomes redirectUid, and an empty text
                    // puts an error on amountLayout.
                    if(category == tags!![0] && binding.tagInput.text.toString().isEmpty()){
                        binding.amountLayout.error= this.getString(Strings.linkRequired)
                        binding.amountLayout.isErrorEnabled=true
                        return
                    }
                    // Clears an error left from an earlier attempt before accepting the value.
                    AppUtils.clearInputError(binding.amountLayout)
                    tagged.module = tags!![0]
                    tagged.redirectUid = binding.tagInput.text.toString()
                }
                "JOB" -> {
                    // A job link requires a jobId from the job picker, with the error shown on
                    // notesLayout.
                    if (category == tags!![1] && jobId.isNullOrEmpty()){

                        binding.notesLayout.error= this.getString(Strings.jobRequired)
                        binding.notesLayout.isErrorEnabled=true
                        return
                    }
                    AppUtils.clearInputError(binding.notesLayout)
                    tagged.module = category
                    tagged.redirectUid = jobId
                }
                "CUSTOMER" -> {
                    // A customer link requires a customerId from the customer picker, with the
                    // error shown on dueDateLayout.
                    if (category == tags!![2] && customerId.isNullOrEmpty()){

                        binding.dueDateLayout.error= this.getString(Strings.customerRequired)
                        binding.dueDateLayout.isErrorEnabled=true
                        return
                    }
                    AppUtils.clearInputError(binding.dueDateLayout)
                    tagged.module = category
                    tagged.redirectUid = customerId
                }
            }
            todo.taggedTo =  tagged
        }

        // Content is checked last, so its error only appears once every earlier check passes.
        val content= binding.amountInput.text.toString().trim()
        if (content.isEmpty()){
            binding.dueTimeLayout.error= this.getString(Strings.contentRequired)
            return
        }
        todo.content =  content

        val request =  TodoRequestWrapper()
        request.todo=todo
        viewModel.saveTodo(request)
    }

    /**
     * Sets up the toolbar, the value lists, the dropdowns, the loading dialog and the date-time
     * picker. priorities and tags must be loaded before the dropdown setup, because applyPriority
     * and applyTag index into them.
     */
    private fun init(){


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(this.getString(Strings.screenTitle))

        calendar.apply {
            get(Calendar.YEAR)
            get(Calendar.MONTH)
            get(Calendar.DAY_OF_MONTH)
            get(Calendar.HOUR_OF_DAY)
            get(Calendar.MINUTE)
        }



        priorities= ArrayList(resources.getStringArray(TodoLayoutIds.todoPriorityConstants).toList())
        tags= ArrayList(resources.getStringArray(TodoLayoutIds.todoTagConstants).toList())


        setupPriorityDropdown()
        setupTagDropdown()


        loadingDialog = LoadingDialog.Builder(this).apply {
            setTitleRes(Strings.loadingTitle)
            setContentRes(Strings.loadingContent)
            setIndeterminate(true, 0)
        }.build()

        // Limits picking to future times. submitTodo still checks again, because time keeps
        // passing until submit.
        binding.picker.allowOnlyFutureTime = true

        // Uses the same date pattern that updateDueMillis parses with, so picked date strings
        // parse back.
        ChipDateTimePicker.Builder(binding.picker).apply {
            dateFormat(DateUtils2.datePattern)
            show()
        }

    }

    /**
     * Stores the picked customer's uid and shows its name in notesInput.
     */
    private fun setCustomer(name: String?,customerUid : String?){
        customerId =  customerUid
        binding.notesInput.setText(name)
    }

    /**
     * Stores the picked job's uid and shows its title in locationInput.
     */
    private fun setJob(name: String?,jobUId : String?){
        jobId =  jobUId
        binding.locationInput.setText(name)
    }

    /**
     * Stores the value at the same index of priorities. Passing false to setText keeps the
     * dropdown from filtering its list.
     */
    private fun applyPriority(position: Int,item : String){
        binding.dropdownOne.setText(item, false)
        priority = priorities!![position]
    }

    /**
     * Position 0 means no tag. Positions 1 to 3 pick tags[0] to tags[2] and show only the input
     * that tag needs: amountLayout for the free-text link, notesLayout for a job, dueDateLayout
     * for a customer. Any other position only changes the displayed text.
     */
    private fun applyTag(position: Int,item : String){
        binding.dropdownTwo.setText(item, false)
        when(position){
            0 -> {
                category = null
                binding.notesLayout.visibility = View.GONE
                binding.dueDateLayout.visibility = View.GONE
                binding.amountLayout.visibility = View.GONE
            }
            1 -> {
                category= tags!![0]
                binding.notesLayout.visibility = View.GONE
                binding.dueDateLayout.visibility = View.GONE
                binding.amountLayout.visibility = View.VISIBLE
            }
            2 -> {
                category=tags!![1]
                binding.notesLayout.visibility = View.VISIBLE
                binding.dueDateLayout.visibility = View.GONE
                binding.amountLayout.visibility = View.GONE
            }
            3 -> {
                category=tags!![2]
                binding.notesLayout.visibility = View.GONE
                binding.dueDateLayout.visibility = View.VISIBLE
                binding.amountLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Sends picker and submit clicks to onClick, clears title and content errors as text arrives,
     * and passes picker callbacks to updateDueMillis.
     */
    private fun setListeners() {

        //picker
        binding.locationInput.setOnClickListener(this)

        binding.notesInput.setOnClickListener(this)

        binding.button.setOnClickListener(this)

        binding.titleLayout.resetErrorIfNotEmpty()
        binding.dueTimeLayout.resetErrorIfNotEmpty()

        // Each callback records its half of the due moment and recomputes; nothing is computed
        // until the other half also exists.
        binding.picker.setDateSelectedListener(object :ChipDateTimePicker. DateSelectedListener{
            override fun onDateSelected(date: String) {
                hasDate = true
                dueDate = date
                updateDueMillis()
            }
        })

        binding.picker.setTimeSelectedListener(object :ChipDateTimePicker. TimeSelectedListener{
            override fun onTimeSelected(time: String) {
                hasTime = true
                dueTime = time
                updateDueMillis()
            }
        })

        binding.amountInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {

                // Runs in lifecycleScope, so the delayed scroll is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {

                    // scroll the create button into view after a short delay
                    delay(500)
                    binding.scrollView.smoothScrollTo(0, binding.button.bottom)
                }
            }
        }
    }

    /**
     * Shows the display strings while applyPriority stores the matching value. Preselecting index
     * 0 means priority is set from init onward.
     */
    private fun setupPriorityDropdown(){

        val language = resources.getStringArray(TodoLayoutIds.todoPriorities).toList()
        val adapter = ArrayAdapter(this,Layouts.dropdownItem, language)

        binding.dropdownOne.setAdapter(adapter)

        applyPriority(0,language[0])

        binding.dropdownOne.setOnItemClickListener { adapterView, _, position, _ ->

            applyPriority(position,language[position])
        }
    }
    /**
     * Preselects position 0, meaning no tag, which also hides all three link inputs.
     */
    private fun setupTagDropdown(){
        val language = ArrayList(resources.getStringArray(TodoLayoutIds.todoTags).toList())
        val adapter = ArrayAdapter(this, Layouts.dropdownItem, language)
        binding.dropdownTwo.setAdapter(adapter)
        applyTag(0,language[0])
        binding.dropdownTwo.setOnItemClickListener { adapterView, _, position, _ ->

            applyTag(position,language[position])
        }
    }

    /**
     * Builds dueDateTime by replacing fields of the current time and zeroing seconds; the current
     * nanoseconds remain. Setting the year and month first can clamp the day for a moment, e.g.
     * the 31st moved into a 30-day month, but withDayOfMonth then sets the picked day, which is
     * valid for that month. Picked 14:30 gives 14:30:00, and dueMillis is that moment in the
     * system zone.
     */
    private fun updateDueMillis() {

        if (!this.dueDate.isNullOrBlank() && !this.dueTime.isNullOrBlank()) {

            val formatter = DateTimeFormatter.ofPattern(DateUtils2.datePattern)
            val tempDate = LocalDate.parse(this.dueDate, formatter)

            val formatterTime = AppDateTimeUtils.createTimeFormatter()
            val tempTime = LocalTime.parse(this.dueTime, formatterTime)

            var tempDateTime = LocalDateTime.now()

            tempDateTime = tempDateTime.withYear(tempDate.year)
            tempDateTime = tempDateTime.withMonth(tempDate.monthValue)
            tempDateTime = tempDateTime.withDayOfMonth(tempDate.dayOfMonth)

            tempDateTime = tempDateTime.withHour(tempTime.hour)
            tempDateTime = tempDateTime.withMinute(tempTime.minute)
            tempDateTime = tempDateTime.withSecond(0)

            this.dueDateTime = tempDateTime
            this.dueMillis = this.dueDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

    }

    /**
     * Only results with RESULT_OK are handled; a cancelled picker or a missing extra keeps the
     * previous selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            JOB_PICKER_REQUEST_CODE -> {

                val job = data?.getParcelableExtra<Job>(JOB_OBJ)
                if (job != null) {
                    setJob(job.title,job.jobUid)
                }

            }
            CUSTOMER_PICKER_REQUEST_CODE ->{

                val customer = data?.getParcelableExtra<Customer2>(CUSTOMER_ITEM)
                if (customer != null) {
                    setCustomer(customer.fullName,customer.uid)
                }
            }
        }
    }

    /**
     * Dispatches by view id: each picker is launched for a result under its own request code, and
     * submit calls submitTodo.
     */
    override fun onClick(v: View) {
        when(v.id){


            Ids.jobPicker -> startActivityForResult(navigator.createIntent(ItemKey()),
                JOB_PICKER_REQUEST_CODE)

            Ids.customerPicker -> startActivityForResult(navigator.createIntent(CustomerPickerKey()),
                CUSTOMER_PICKER_REQUEST_CODE)
            Ids.submit -> submitTodo()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel =
            ViewModelProvider(this,  this.viewModelFactory)
                .get(AddTodoViewModel::class.java)

        init()
        setListeners()
        subscribeToEvents()
    }

    override fun onClicked() {
    }

    /**
     * Up navigation acts as back, and every item is reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
        }

        return true
    }



    /**
     * Dismisses the loading dialog when the screen stops so it is not left showing; a later
     * LOADING result shows it again.
     */
    override fun onStop() {
        super.onStop()

        if (loadingDialog!!.isShowing())
            loadingDialog!!.dismiss()
    }

    override fun getScreenName() = "NEW_TODO"
}
