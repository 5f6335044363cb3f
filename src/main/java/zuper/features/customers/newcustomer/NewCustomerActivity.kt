/*
 * Lets the user create a new customer or edit an existing one, and submits the result through
 * NewCustomerViewModel; the launching intent's action picks the mode. onCreate wires the toolbar,
 * SLA switch, listeners and LiveData observers. It then either loads the stored customer or the
 * initial data, and fills the form from a shared vCard if one was sent. Form state is split
 * between the views and activity fields: customerRequest (tags, category, account manager), the
 * address list with its service and billing picks, the description HTML and the custom-field
 * checklist adapter. Address editing, the HTML editor, the scanner and the lookup pickers are
 * started for a result and routed back by request code in onActivityResult, with the pending
 * indices remembering which checklist row asked. On submit validateAndBuildRequest copies the view
 * values into customerRequest before the view model saves or updates.
 */
package zuper.features.customers.newcustomer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import javax.inject.Inject
import kotlin.math.abs
import zuper.features.customers.R
import zuper.features.customers.address.AddressListDialog
import zuper.features.customers.databinding.ActivityNewCustomerBinding
import zuper.features.customers.newaddress.NewAddressActivity
import zuper.features.shared.common.ImagePopup
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCustomFieldRequests
import zuper.features.shared.htmleditor.HtmlEditorActivity
import zuper.features.shared.htmleditor.RecipientType
import zuper.features.shared.formitem.textanswer.AnswerItem as CustomerLookupItem
import zuper.features.shared.formitem.textanswer.AnswerListener as CustomerLookupListener
import zuper.features.shared.formitem.numberanswer.AnswerItem as EstimateLookupItem
import zuper.features.shared.formitem.numberanswer.AnswerListener as EstimateLookupListener
import zuper.features.shared.formitem.dateanswer.AnswerItem as InvoiceLookupItem
import zuper.features.shared.formitem.dateanswer.AnswerListener as InvoiceLookupListener
import zuper.features.shared.form.text.TextAnswerItem as JobLookupItem
import zuper.features.shared.form.text.FormItemClickListener as JobLookupListener
import zuper.features.shared.scanner.CodeScannerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.action
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customer.Category
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.activity.Job
import zuper.libraries.data.remote.model.customer.PhoneNumbers as ContactNumberRequest
import zuper.libraries.data.remote.customer.CustomerData
import zuper.libraries.data.remote.customer.CustomerRequest
import zuper.libraries.data.remote.customer.SlaDuration
import zuper.libraries.data.remote.customfield.AddressRequest
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.customfield.toCustomFieldRequest
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import timber.log.Timber
import zuper.libraries.utils.showInfoMessage
import zuper.libraries.utils.showWarningMessage
import com.google.android.material.R as MaterialR
import zuper.libraries.core.R as CoreR

/**
 * Implements the four lookup listener interfaces for rows of the custom-field checklist, and
 * AddressActionListener so that AddressListDialog can report edits, deletions, picks and
 * cancellation back to this screen.
 */
class NewCustomerActivity : BaseActivity(R.layout.activity_new_customer),
    View.OnClickListener, JobLookupListener,
    CustomerLookupListener, EstimateLookupListener,
    InvoiceLookupListener, AddressListDialog.AddressActionListener {

    /**
     * Builds launch intents whose action string alone selects the mode; isEditMode and
     * handleIncomingIntent read that action later.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return createActionIntent(context, "ACTION_CREATE_CUSTOMER_WITHOUT_JOB")
        }

        fun createJobIntent(context: Context): Intent {
            return createActionIntent(context, "ACTION_CREATE_CUSTOMER_WITH_JOB")
        }

        /**
         * Among these factories only this one adds CUSTOMER_UUID, which getCustomerUuid requires
         * in edit mode.
         */
        fun createEditIntent(context: Context, customerUid: String): Intent {
            val intent = createActionIntent(context, "ACTION_EDIT_CUSTOMER")
            intent.putExtra("CUSTOMER_UUID", customerUid)
            return intent
        }

        private fun createActionIntent(context: Context, action: String): Intent {
            val intent = Intent(context, NewCustomerActivity::class.java)
            intent.action = action
            return intent
        }
    }

    private val binding: ActivityNewCustomerBinding by viewBinding(ActivityNewCustomerBinding::bind)
    private lateinit var viewModel: NewCustomerViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var gson: com.google.gson.Gson
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var navigator: Navigator
    /**
     * currentChip is the most recently inflated tag chip. nextChipId gives each chip a new view id
     * starting at 1. chipLayoutParams is created in setupToolbar and shared by every chip, so it
     * must exist before any chip is added.
     */
    private var currentChip: Chip? = null
    private var nextChipId = 1
    private var chipLayoutParams: LinearLayout.LayoutParams? = null
    private val categoryEntities = ArrayList<Category>()
    private val categoryNames = ArrayList<String>()
    /**
     * Collects the customer payload over the life of the screen. Tags, category and account
     * manager are written as the user acts, and the remaining fields are filled by
     * validateAndBuildRequest just before each submit. The same instance is reused for every
     * submit attempt, so values from a failed attempt stay until they are overwritten.
     */
    private val customerRequest = CustomerData()
    /**
     * Created on the first customFields3 emission and kept afterwards, so later emissions only
     * replace its items.
     */
    private var checklistAdapter: FormAdapter? = null
    internal var loadingDialog: LoadingDialog? = null
    /**
     * Set when the screen is opened by ACTION_SEND with a MIME type; finishWithResult then closes
     * without returning a result.
     */
    private var fromShare = false
    /**
     * Set only by handleIncomingIntent, for the create-with-job action.
     */
    internal var withJob = false
    /**
     * Checklist positions that started the scanner or a lookup screen; onActivityResult writes the
     * returned answer back to the same position. They start at -1 and are set just before the
     * matching request is started.
     */
    private var pendingTextIndex = -1
    private var pendingJobIndex = -1
    private var pendingCustomerIndex = -1
    private var pendingEstimateIndex = -1
    private var pendingInvoiceIndex = -1
    /**
     * Emptied and refilled on every validateAndBuildRequest call, so repeated submits don't pile
     * up duplicate entries.
     */
    private val customFieldRequests = arrayListOf<CustomFieldRequest>()
    /**
     * Position in addresses of the entry being edited through request 1345. A value of -1,
     * including the indexOf result when the service address isn't in the list, makes the edit
     * result replace only serviceAddress.
     */
    private var selectedAddressIndex = -1
    /**
     * Every address of the customer. serviceAddress and billingAddress usually refer to entries of
     * this list. When an entry becomes primary through onSetPrimaryAddress or the 1344 and 1345
     * results, the primary flag is cleared on all the others.
     */
    private var addresses = mutableListOf<Address2>()
    private var serviceAddress: Address2? = null
    private var billingAddress: Address2? = null
    /**
     * Sets the meaning of a pick in AddressListDialog. When true (opened from View all), the
     * picked address becomes primary and the service address. When false (opened by turning the
     * billing switch off), it becomes the billing address.
     */
    private var showAllAddresses = false
    /**
     * Raised while populateFields turns the billing switch off, so the switch listener doesn't
     * open the address picker for that programmatic change.
     */
    private var updatingBilling = false
    /**
     * Created once, when the description stub is first inflated, and reused for every later
     * description.
     */
    private var descriptionWebView: WebView? = null
    var inflated: View? = null
    /**
     * HTML description copied into the request. It is null until a description is shown, and an
     * empty string after one is removed or a blank one arrives.
     */
    var description: String? = null

    override fun getScreenName(): String = "NEW_CUSTOMER"

    fun setInflatedPlaceholder() {
    }

    /**
     * Handles the close icon of each tag chip, where every chip registers this listener, and the
     * add-description link. A chip click removes the tag with the chip's text from customerRequest
     * and then the chip view itself.
     */
    override fun onClick(view: View) {
        if (view is Chip) {
            val tag = view.text.toString()
            customerRequest.customerTags.remove(tag)
            binding.layoutTags.removeView(view)
        } else if (view.id == R.id.text_add_description) {
            // Passing null opens an empty editor rather than one seeded with the current text.
            openDescriptionEditor(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before setupListeners and observeViewModel run, because both
        // use it.
        viewModel = ViewModelProvider(this, viewModelFactory)[NewCustomerViewModel::class.java]
        setupToolbar()
        setupSlaToggle()
        setupListeners()
        // Observers are registered before loadCustomer or loadInitialData is called below.
        observeViewModel()
        // The create-permission check runs only when a company configuration exists. The screen is
        // closed after the message, and replaced by the OptionalNameKey destination only when it
        // is the task root.
        if (!isEditMode) {
            if (configManager.loadSavedConfig() != null &&
                !configManager.loadSavedConfig()!!.customers.isAllowFeCreate
            ) {
                showInfoMessage(
                    applicationContext,
                    "You don't have permission to create a customer",
                    1
                )
                finish()
                if (isTaskRoot) {
                    startActivity(navigator.createIntent(NavigationKey.OptionalNameKey()))
                }
            }
        }
        if (isEditMode) {
            // The loaded customer arrives through customerResult and fills the form in
            // populateFields.
            viewModel.loadCustomer(getCustomerUuid())
            analyticsService.logEvent("customer_details_edit")
        } else {
            // Progress of this call is shown through initData, whose error snack retries the same
            // call.
            viewModel.loadInitialData()
        }
        // Runs after the view setup, so a shared vCard can write straight into the form fields.
        handleIncomingIntent()
        setupScrollHandling()
    }

    /**
     * Only a vCard share is parsed. Any other shared type still sets fromShare, so the screen
     * closes without a result after saving.
     */
    private fun handleIncomingIntent() {
        intent?.let {
            val action = it.action
            val type = it.type
            when (action) {
                "ACTION_CREATE_CUSTOMER_WITH_JOB" -> withJob = true
                Intent.ACTION_SEND -> if (type != null) {
                    fromShare = true
                    if ("text/x-vcard" == type) {
                        importVCard(it)
                    }
                }
            }
        }
    }

    private fun getCustomerUuid(): String {
        // Only valid in edit mode; throws IllegalAccessException when the intent carries no
        // CUSTOMER_UUID extra.
        return intent.getStringExtra("CUSTOMER_UUID")
            ?: throw IllegalAccessException("Trying to access in New Customer. Check [isEditMode] before accessing!")
    }

    /**
     * Recomputed from the intent action on every read.
     */
    private val isEditMode: Boolean
        get() = intent.action == "ACTION_EDIT_CUSTOMER"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The import-contact menu is inflated only when creating; edit mode adds no items of its
        // own.
        if (!isEditMode) {
            menuInflater.inflate(R.menu.menu_new_customer, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always returns true, consuming every item. Import first checks READ_CONTACTS. If it is
     * missing, the permission is requested with code 217, and onRequestPermissionsResult opens the
     * picker once it is granted. The same 217 is the contact-picker request code in
     * onActivityResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.action_import_contact) {
            if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
                pickContact()
            } else {
                PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 217)
            }
        }
        return true
    }

    /**
     * Besides the title, it creates the shared chip layout params and the loading dialog. It must
     * run before anything shows loadingDialog or adds a chip, which is why onCreate calls it
     * first. In edit mode the submit button reads Save.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (!isEditMode) {
            supportActionBar!!.setTitle(R.string.title_new_customer)
        } else {
            supportActionBar!!.setTitle(R.string.title_edit_customer)
            binding.textCreateCustomer.text = getString(R.string.save)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // One params object reused by every tag chip added in setupListeners and populateFields.
        chipLayoutParams = LinearLayout.LayoutParams(-2, -2)
        loadingDialog = LoadingDialog.Builder(this).apply {
            setTitleRes(R.string.creating_customer)
            setContentRes(R.string.please_wait)
            setIndeterminate(true, 0)
        }.build()
        val updatingDialog = LoadingDialog.Builder(this).apply {
            setTitleRes(R.string.creating_customer)
            setContentRes(R.string.updating_customer)
            setIndeterminate(true, 0)
        }.build()
        // When an account manager is required, the creator is assigned and the checkbox is shown
        // but disabled so that it can't be unchecked. Without a saved configuration it is not required.
        if (configManager.loadSavedConfig()?.customers?.isRequireAccountManager == true && !isEditMode) {
            binding.checkboxAssignAsAccountManager.visibility = View.VISIBLE
            customerRequest.hasAccountManager = true
            customerRequest.accountManager = preferencesHelper.getUserUid()
            binding.checkboxAssignAsAccountManager.isEnabled = false
            attachAccountManager()
        }
    }

    /**
     * Tracks the scroll offset through the scroll listener and, in the touch listener, records the
     * offset and time at the first MOVE of each gesture. On UP, a short, long-enough scroll over a
     * checklist taller than the screen clears the checklist focus. Unless the answer field is
     * focused, it also hides the keyboard and moves focus to viewFocusHolder. Example: screen 2000
     * px, checklist 3000 px, gesture lifted 150 ms after its first move, starting at offset 400
     * inside the band and ending at 550 (moved 150, at least 100) triggers it; lifting 250 ms
     * after the first move doesn't.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollHandling() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Screen height in pixels; the checklist must be taller than this for the focus reset to
        // apply.
        val height = displayMetrics.heightPixels
        var startScrollY = 0
        var scrollY = 0
        var moveTime: Long = 0
        var upTime: Long = 0
        var firstMove = true
        // A quick tap over a tall checklist that follows a scroll clears the checklist focus
        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> if (firstMove) {
                    startScrollY = scrollY
                    moveTime = System.currentTimeMillis()
                    firstMove = false
                }
                MotionEvent.ACTION_UP -> {
                    firstMove = true
                    upTime = System.currentTimeMillis()
                    // The start offset must fall in a band from pivotY minus half the checklist
                    // height to pivotY plus half of it.
                    val min = binding.recyclerChecklist.pivotY - binding.recyclerChecklist.height / 2
                    val max = binding.recyclerChecklist.pivotY + binding.recyclerChecklist.height / 2
                    if (abs(upTime - moveTime) <= 200 && binding.recyclerChecklist.height > height) {
                        val start = startScrollY
                        if (start.toFloat() >= min && start.toFloat() <= max && abs(scrollY - start) >= 100) {
                            checklistAdapter?.clearFocus()
                            val focused = currentFocus
                            if (focused != null && focused.id != R.id.edit_text_answer) {
                                AppUtils.hideKeyboard(this)
                                binding.viewFocusHolder.requestFocus()
                            }
                        }
                    }
                }
            }
            // Returning false leaves the event to the scroll view, so scrolling itself is not
            // affected.
            false
        }
        // Keeps the latest vertical offset for the touch listener above.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
            scrollY = y
        })
    }

    /**
     * Returns true at once when location is on. Otherwise it shows a non-cancelable dialog and
     * returns false. The settings screen opens with request 2344, and onActivityResult calls this
     * method again on return whatever the result code, so the dialog comes back until location is
     * on or the user picks No.
     */
    private fun checkLocationEnabled(): Boolean {
        if (AppUtils.isLocationEnabled2(applicationContext)) {
            return true
        }
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.location_not_enabled)
            .setMessage(R.string.turn_on_location)
            .setPositiveButton(R.string.open_location_settings) { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    2344
                )
            }
            .setNegativeButton(R.string.no) { _, _ -> }
            .show()
        return false
    }

    /**
     * For shared content no result is returned: the screen closes, and when it is the task root it
     * is replaced. Otherwise RESULT_OK (-1) is returned with CUSTOMER_UUID, which may be null.
     */
    internal fun finishWithResult(customerUid: String?) {
        if (fromShare) {
            finish()
            if (isTaskRoot) {
                startActivity(navigator.createIntent(NavigationKey.OptionalNameKey()))
            }
        } else {
            val intent = Intent()
            intent.putExtra("CUSTOMER_UUID", customerUid)
            setResult(-1, intent)
            finish()
        }
    }

    /**
     * Clears the name, email and phone fields, then fills them from the picked contact's row and
     * from its phone, email and postal rows, each queried by the contact id. Any exception,
     * including a null URI or cursor hitting the !! calls, is logged and a message is shown.
     * Fields set before the failure keep their values.
     */
    private fun importContact(intent: Intent) {
        clearFormFields()
        val resolver = contentResolver
        try {
            val contactUri = intent.data!!
            val cursor = resolver.query(contactUri, null, null, null, null)!!
            cursor.moveToFirst()
            val id = cursor.getString(cursor.getColumnIndex("_id"))
            val name = cursor.getString(cursor.getColumnIndex("display_name"))
            // The name is split on single spaces: the first token goes to the first name, the
            // second to the last name, and further tokens are dropped. Example: "Ana Maria Lopez"
            // gives "Ana" and "Maria". dropLastWhile removes only trailing empty tokens, so "Ana
            // Lopez" with two spaces gives an empty last name.
            val nameParts = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (nameParts.isNotEmpty()) binding.etFirstName.setText(nameParts[0])
            if (nameParts.size > 1) binding.etLastName.setText(nameParts[1])
            val phoneCursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                "contact_id = ?", arrayOf(id), null
            )!!
            // Each phone row whose type code matches overwrites the field for that type, so the
            // last row of a type wins; rows of other types are ignored.
            while (phoneCursor.moveToNext()) {
                val type = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"))
                val number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"))
                if (type == 1) binding.etHomeNumber.setText(number)
                if (type == 2) binding.etMobileNumber.setText(number)
                if (type == 3) binding.etWorkNumber.setText(number)
            }
            phoneCursor.close()
            val emailCursor = resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                "contact_id = ?", arrayOf(id), null
            )!!
            // Every email row overwrites the field until a row of type 2 is met. That row is kept
            // and ends the loop; without one, the last row stays.
            while (emailCursor.moveToNext()) {
                val type2 = emailCursor.getInt(emailCursor.getColumnIndex("data2"))
                val email = emailCursor.getString(emailCursor.getColumnIndex("data1"))
                if (type2 == 2) {
                    binding.etEmail.setText(email)
                    break
                }
                binding.etEmail.setText(email)
            }
            emailCursor.close()
            val addrCursor = resolver.query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                "contact_id = ?", arrayOf(id), null
            )!!
            if (addrCursor.moveToFirst()) {
                val street = addrCursor.getString(addrCursor.getColumnIndex("data4"))
                val city = addrCursor.getString(addrCursor.getColumnIndex("data7"))
                val zip = addrCursor.getString(addrCursor.getColumnIndex("data10"))
                val country = addrCursor.getString(addrCursor.getColumnIndex("data9"))
            }
            addrCursor.close()
        } catch (e: Exception) {
            Timber.e(e)
            showInfoMessage(applicationContext, getString(R.string.storage_permission_required), 0)
        }
    }

    /**
     * Uses the same rules as importContact: the first two name tokens, and the last email unless
     * one whose first type is WORK ends the loop. An entry with no type is read as untyped.
     */
    private fun importVCard(intent: Intent) {
        clearFormFields()
        // EXTRA_STREAM carries the shared file's URI. A null URI fails at uri!! and is handled by
        // the catch.
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        try {
            // Only the first vCard in the stream is used. A stream with none makes first() throw,
            // which the catch handles.
            val vcard = ezvcard.Ezvcard.parse(applicationContext.contentResolver.openInputStream(uri!!)).first()
            val name = (vcard.formattedName.value as String).split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (name.isNotEmpty()) binding.etFirstName.setText(name[0])
            if (name.size > 1) binding.etLastName.setText(name[1])
            for (email in vcard.emails) {
                Timber.d("Email: " + (email.value as String))
                if (email.types.firstOrNull() == ezvcard.parameter.EmailType.WORK) {
                    binding.etEmail.setText(email.value)
                    break
                }
                binding.etEmail.setText(email.value)
            }
            // Numbers are matched by their first type only, and a later number of the same type
            // overwrites an earlier one.
            for (phone in vcard.telephoneNumbers) {
                if (phone.types.firstOrNull() == ezvcard.parameter.TelephoneType.CELL) binding.etMobileNumber.setText(phone.text)
                if (phone.types.firstOrNull() == ezvcard.parameter.TelephoneType.HOME) binding.etHomeNumber.setText(phone.text)
                if (phone.types.firstOrNull() == ezvcard.parameter.TelephoneType.WORK) binding.etWorkNumber.setText(phone.text)
            }
        } catch (e: Exception) {
            Timber.e(e)
            showInfoMessage(applicationContext, getString(R.string.storage_permission_required), 0)
        }
    }

    /**
     * The picked contact comes back with request 217 and is passed to importContact.
     */
    private fun pickContact() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
            217
        )
    }

    /**
     * null opens an empty editor, and any other value opens one seeded with that HTML. Both return
     * through request 225, whose result goes to showDescription.
     */
    private fun openDescriptionEditor(description: String?) {
        analyticsService.logEvent("new_customer_update_description")
        if (description == null) {
            startActivityForResult(
                HtmlEditorActivity.createNewIntent(this, RecipientType.CUSTOMER),
                225
            )
        } else {
            startActivityForResult(
                HtmlEditorActivity.createEditIntent(this, description, RecipientType.CUSTOMER),
                225
            )
        }
    }

    /**
     * Undoes attachAccountManager; called when the create-mode checkbox change doesn't attach.
     */
    private fun resetCustomerRequest() {
        customerRequest.hasAccountManager = false
        customerRequest.accountManager = null
    }

    private fun setupListeners() {
        binding.textCreateCustomer.setOnClickListener(clickListener)
        binding.textAddDescription.setOnClickListener(this)
        // When the user turns the switch off, the billing pick is cleared and the picker opens in
        // billing mode. onSetPrimaryAddress then sets billingAddress, or onCancelled turns the
        // switch back on if nothing was picked. Turning it on, or the programmatic change made
        // while updatingBilling is raised, only refreshes the cards. While the switch is on,
        // updateAddressCards copies serviceAddress into billingAddress.
        binding.switchSameAsServiceAddressNew.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !updatingBilling) {
                billingAddress = null
                showAllAddresses = false
                showAddressPicker()
                updateAddressCards()
            } else {
                updateServiceCardVisibility()
                updateAddressCards()
            }
        }
        binding.btnEditServiceAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // indexOf relies on Address2 equality. A result of -1 makes the 1345 result
                // replace only serviceAddress.
                val address = serviceAddress
                if (address != null) {
                    selectedAddressIndex = addresses.indexOf(address)
                    val intent = NewAddressActivity.createAddressIntent(
                        this@NewCustomerActivity,
                        address,
                        "Address"
                    )
                    startActivityForResult(intent, 1345)
                }
            }
        })
        binding.btnAddServiceAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Passes the company's allow-edit setting, or false without a saved configuration.
                // The new address returns as request 1344.
                startActivityForResult(
                    NewAddressActivity.createGeolocationIntent(
                        this@NewCustomerActivity,
                        configManager.loadSavedConfig()?.customers?.isAllowFeEdit ?: false,
                        "Service Address"
                    ),
                    1344
                )
            }
        })
        binding.btnViewAllAddresses.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the picker in primary-selection mode, so a pick changes the service
                // address.
                showAllAddresses = true
                showAddressPicker()
            }
        })
        // On Done, a non-blank entry becomes a closable chip and a tag in customerRequest. Spaces
        // and control characters are trimmed from both ends. Example: "  vip " becomes chip and
        // tag "vip". Nothing checks for duplicates, so the same text entered twice gives two
        // chips. Blank input is just cleared. Returning false lets the keyboard's own Done
        // handling go on.
        binding.editTags.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = binding.editTags.text?.toString()
                if (text != null && text.isNotBlank()) {
                    currentChip = layoutInflater.inflate(
                        R.layout.item_tag_chip,
                        null
                    ) as Chip
                    currentChip?.text = text.trim { it <= ' ' }
                    currentChip?.id = nextChipId
                    currentChip?.setOnCloseIconClickListener(this)
                    // Sets a 20 px right margin on the shared params before each add.
                    chipLayoutParams!!.setMargins(0, 0, 20, 0)
                    binding.layoutTags.addView(currentChip, chipLayoutParams)
                    customerRequest.customerTags.add(text.trim { it <= ' ' })
                    binding.editTags.setText("")
                    nextChipId++
                } else {
                    binding.editTags.setText("")
                }
            }
            false
        }
        // The listener exists only in create mode. Checking the box attaches the current user only
        // when the configuration requires an account manager; any other change clears the
        // account-manager fields.
        if (!isEditMode) {
            binding.checkboxAssignAsAccountManager.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && configManager.loadSavedConfig()!!.customers.isRequireAccountManager) {
                    attachAccountManager()
                } else {
                    resetCustomerRequest()
                }
            }
        }
    }

    /**
     * Uses the signed-in user's uid from preferencesHelper as the account manager.
     */
    private fun attachAccountManager() {
        customerRequest.hasAccountManager = true
        customerRequest.accountManager = preferencesHelper.getUserUid()
    }

    /**
     * Fills the form from a customer loaded in edit mode. Empty text values leave their field
     * untouched. A category with both name and object id is stored in customerRequest and shown,
     * and its categoryUid is passed to the view model as if the user had picked it. The
     * account-manager checkbox is hidden at the end, since it only applies when creating.
     */
    private fun populateFields(customer: Customer) {
        binding.inputFirstName.editText?.setText(customer.customerFirstName)
        if (!TextUtils.isEmpty(customer.customerLastName)) {
            binding.editLastname.editText?.setText(customer.customerLastName)
        }
        if (!TextUtils.isEmpty(customer.customerCompanyName)) {
            binding.editCompanyname.editText?.setText(customer.customerCompanyName)
        }
        if (!TextUtils.isEmpty(customer.customerEmail)) {
            binding.editEmail.editText?.setText(customer.customerEmail)
        }
        val contactNumbers = customer.customerContactNo
        if (contactNumbers != null) {
            if (!TextUtils.isEmpty(contactNumbers.mobile)) {
                binding.editMobilenumber.editText?.setText(contactNumbers.mobile)
            }
            if (!TextUtils.isEmpty(contactNumbers.home)) {
                binding.editHomenumber.editText?.setText(contactNumbers.home)
            }
            if (!TextUtils.isEmpty(contactNumbers.work)) {
                binding.editWorknumber.editText?.setText(contactNumbers.work)
            }
        }
        showDescription(customer.customerDescription)
        val category = customer.customerCategoryEntity
        if (category != null && !TextUtils.isEmpty(category.categoryName) && !TextUtils.isEmpty(category.objectId)) {
            customerRequest.category = category.objectId
            binding.autoCompleteCategory.setText(category.categoryName, false)
            viewModel.onCategorySelected(category.categoryUid)
        }
        // A null or false hasSla both leave the switch off. Days, hours and minutes are written
        // only when present, and the switch listener from setupSlaToggle shows the SLA fields.
        val hasSla = customer.hasSla
        if (hasSla != null) {
            if (hasSla) {
                binding.switchSla.isChecked = true
                val slaDuration = customer.slaDuration
                if (slaDuration != null) {
                    if (slaDuration.days != null) {
                        binding.editSlaNoOfDays.setText(slaDuration.days!!.toString())
                    }
                    if (slaDuration.hours != null) {
                        binding.editSlaHours.setText(slaDuration.hours!!.toString())
                    }
                    if (slaDuration.minutes != null) {
                        binding.editSlaMinutes.setText(slaDuration.minutes!!.toString())
                    }
                }
            } else {
                binding.switchSla.isChecked = false
            }
        } else {
            binding.switchSla.isChecked = false
        }
        // Three cases fill the address list. A service address with a non-blank customerAddress
        // and no list becomes the only entry and is made primary. The same with a list takes the
        // whole list and keeps the given service address. Without a usable service address, the
        // list is taken and the entry flagged primary, if any, becomes the service address.
        val customerServiceAddress = customer.customerServiceAddress
        if (customerServiceAddress != null && !customer.customerAddress.isNullOrBlank()) {
            if (customer.allAddresses.isNullOrEmpty()) {
                customerServiceAddress.isPrimary = true
                addresses.add(customerServiceAddress)
                serviceAddress = customerServiceAddress
                updateAddressCards()
            } else {
                addresses.addAll(customer.allAddresses)
                serviceAddress = customerServiceAddress
                updateAddressCards()
            }
        } else if (!customer.allAddresses.isNullOrEmpty()) {
            addresses.addAll(customer.allAddresses)
            val primaryAddress = addresses.firstOrNull { it.isPrimary == true }
            if (primaryAddress != null) {
                serviceAddress = primaryAddress
                updateAddressCards()
            }
        }
        updateAddressButton()
        updateServiceCardVisibility()
        val customerBillingAddress = customer.customerBillingAddress
        // A non-empty billing address turns the same-as-service switch off with updatingBilling
        // raised, so its listener doesn't open the picker. The flag is lowered again even when the
        // address is empty.
        if (customerBillingAddress != null) {
            if (customerBillingAddress.fullAddress.isNotEmpty()) {
                updatingBilling = true
                billingAddress = customerBillingAddress
                binding.switchSameAsServiceAddressNew.isChecked = false
                binding.cardBillingAddress.visibility = View.VISIBLE
                if (!billingAddress?.label.isNullOrBlank()) {
                    binding.textBillingAddressType.visibility = View.VISIBLE
                    binding.textBillingAddressType.text = billingAddress?.label
                } else {
                    binding.textBillingAddressType.visibility = View.GONE
                }
                binding.textFullBillingAddress.text = billingAddress?.fullAddress
            }
            updatingBilling = false
        }
        val tags = customer.customerTags
        // Rebuilds a chip and a request tag for each non-blank stored tag, the same way the tag
        // editor does, so removing a chip later also drops it from customerRequest.
        if (tags != null && tags.size > 0) {
            for (tag in tags) {
                if (!tag.isNullOrBlank()) {
                    val chip = layoutInflater.inflate(R.layout.item_tag_chip, null) as Chip
                    currentChip = chip
                    currentChip?.text = tag.trim { it <= ' ' }
                    currentChip?.id = nextChipId
                    currentChip?.setOnCloseIconClickListener(this)
                    chipLayoutParams?.setMargins(0, 0, 20, 0)
                    binding.layoutTags.addView(currentChip, chipLayoutParams)
                    customerRequest.customerTags.add(tag.trim { it <= ' ' })
                    binding.editTags.setText("")
                    nextChipId++
                }
            }
        }
        // The account-manager checkbox applies only when creating, so it is hidden for edits.
        binding.checkboxAssignAsAccountManager.visibility = View.GONE
    }

    /**
     * Does nothing when the same non-null description arrives again. A non-blank value hides the
     * plain input and shows the inflated stub with a WebView; inflating, wiring the buttons and
     * creating the WebView happen only once. A null or blank value stores an empty string and
     * brings the input back.
     */
    private fun showDescription(description: String?) {
        if (this.description != null && this.description == description) {
            return
        }
        if (description != null && description.trim().isNotBlank()) {
            this.description = description
            binding.inputDescription.visibility = View.GONE
            // isInflated stays true after the first inflate, so later descriptions reuse the same
            // stub views and WebView.
            if (!binding.stubDescription.isInflated) {
                inflated = binding.stubDescription.viewStub?.inflate()
                if (inflated != null) {
                    val removeDescription = inflated!!.findViewById<ImageView>(R.id.image_remove_description)
                    removeDescription?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The removed description becomes an empty string, which
                            // validateAndBuildRequest later copies into the request.
                            this@NewCustomerActivity.description = ""
                            binding.inputDescription.visibility = View.VISIBLE
                            inflated?.isVisible = false
                        }
                    })
                }
                if (inflated != null) {
                    val editDescription = inflated!!.findViewById<ImageView>(R.id.image_edit_description)
                    editDescription?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            openDescriptionEditor(this@NewCustomerActivity.description)
                        }
                    })
                }
                descriptionWebView = WebView(this)
                descriptionWebView!!.isVerticalScrollBarEnabled = false
                if (inflated != null) {
                    val descriptionLayout = inflated!!.findViewById<RelativeLayout>(R.id.layout_description_web_view)
                    descriptionLayout?.addView(descriptionWebView)
                }
            }
            // Loaded as UTF-8 HTML with no base URL.
            descriptionWebView?.loadDataWithBaseURL(null, this.description, "text/html", "UTF-8", "")
            inflated?.isVisible = true
        } else {
            this.description = ""
            binding.inputDescription.visibility = View.VISIBLE
            inflated?.isVisible = false
        }
    }

    /**
     * Each result LiveData shows loadingDialog while LOADING and dismisses it on any final state.
     */
    private fun observeViewModel() {
        viewModel.categories.observe(this, Observer { resource ->
            if (resource.status == Status2.SUCCESS) {
                // Successful results are appended to categoryEntities, and the dropdown is rebuilt
                // from the whole list.
                categoryEntities.addAll(resource.data!!)
                populateCategories()
            }
        })
        viewModel.saveResult.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> loadingDialog?.show()
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                    // The data of a save result is the new customer's uid, returned to the caller
                    // through finishWithResult.
                    finishWithResult(resource.data)
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, resources.getString(R.string.something_went_wrong), 0)
                }
                Status2.OFFLINE -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, getString(R.string.storage_permission_required), 0)
                }
                else -> {}
            }
        })
        viewModel.updateResult.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> loadingDialog?.show()
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                    // A successful update returns RESULT_OK (-1) without data and closes the
                    // screen.
                    setResult(-1)
                    finish()
                    showWarningMessage(applicationContext, getString(R.string.customer_update_success), 0)
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, resources.getString(R.string.something_went_wrong), 0)
                }
                Status2.OFFLINE -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, getString(R.string.storage_permission_required), 0)
                }
                else -> {}
            }
        })
        viewModel.customerResult.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> {
                    loadingDialog?.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                    // Fills the edit form once the stored customer arrives.
                    populateFields(resource.data!!)
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, resources.getString(R.string.something_went_wrong), 0)
                }
                Status2.OFFLINE -> {
                    loadingDialog?.dismiss()
                    showInfoMessage(applicationContext, getString(R.string.storage_permission_required), 0)
                }
                else -> {}
            }
        })
        viewModel.customFields3.observe(this, Observer<List<FormField>> { formFields ->
            updateChecklist(formFields)
        })
        viewModel.initData.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> loadingDialog?.show()
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    // Init errors show an indefinite snack whose Retry calls loadInitialData
                    // again.
                    showErrorSnack(R.string.something_went_wrong)
                }
                Status2.OFFLINE -> {
                    loadingDialog?.dismiss()
                    showErrorSnack(R.string.storage_permission_required)
                }
                else -> {}
            }
        })
    }

    /**
     * Attaches the snack to the binding root. Only the ERROR type gets the error colours; other
     * types keep the default style. The message may wrap to five lines.
     */
    private fun buildSnack(messageRes: Int, type: StatusType, length: Int): Snackbar {
        val root = binding.root
        val message = root.resources.getString(messageRes)
        val snackbar = Snackbar.make(root, message, length)
        if (type == StatusType.ERROR) {
            snackbar.setBackgroundTint(root.resources.getColor(CoreR.color.snackbar_error_background))
            snackbar.setTextColor(root.resources.getColor(CoreR.color.snackbar_error_text))
        }
        val textView = snackbar.view.findViewById<View>(MaterialR.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        return snackbar
    }

    private fun showErrorSnack(messageRes: Int) {
        val snackbar = buildSnack(messageRes, StatusType.ERROR, Snackbar.LENGTH_INDEFINITE)
        snackbar.action(R.string.retry) {
            viewModel.loadInitialData()
        }
        snackbar.show()
    }

    /**
     * categoryNames is built in the same order as categoryEntities, which the item click relies on
     * to map a position back to its entity. An empty list shows an indefinite snack, and
     * validateAndBuildRequest then reports that no category is available.
     */
    private fun populateCategories() {
        categoryNames.clear()
        for (category in categoryEntities) {
            categoryNames.add(category.categoryName)
        }
        val adapter = ArrayAdapter(this, R.layout.item_dropdown, categoryNames)
        binding.autoCompleteCategory.setAdapter(adapter)
        binding.autoCompleteCategory.setOnItemClickListener { _, _, position, _ ->
            binding.autoCompleteCategory.setText(categoryNames[position], false)
            customerRequest.category = categoryEntities[position].objectId
            viewModel.onCategorySelected(categoryEntities[position].categoryUid)
        }
        if (categoryNames.isEmpty()) {
            val snackbar = buildSnack(R.string.err_no_category_available, StatusType.ERROR, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.dismiss) { snackbar.dismiss() }
            snackbar.show()
        }
    }

    /**
     * Reuses the adapter once it exists, so entered answers live in that adapter rather than being
     * rebuilt; an empty field list clears all rows.
     */
    private fun updateChecklist(formFields: List<FormField>) {
        if (checklistAdapter == null) {
            createChecklist(formFields)
        } else {
            val formItems = arrayListOf<FormItem<*>>()
            if (formFields.isNotEmpty()) {
                formItems.addAll(CustomFieldHelper.buildFormItems(formFields))
            }
            checklistAdapter?.replaceItems(formItems)
        }
    }

    /**
     * Builds the adapter and its callbacks. Validation callbacks show messages naming the field's
     * question. A scan request remembers the position and opens the scanner with request 222. An
     * image click shows a popup. The page-related callbacks do nothing here.
     */
    private fun createChecklist(formFields: List<FormField>) {
        val formItems = arrayListOf<FormItem<*>>()
        if (formFields.isNotEmpty()) {
            formItems.addAll(CustomFieldHelper.buildFormItems(formFields))
        }
        checklistAdapter = FormAdapter(this, formItems, binding.recyclerChecklist, 2, false, object : FormListener {
            override fun onValidationFailed(position: Int, item: FormItem<*>) {
                showInfoMessage(this@NewCustomerActivity, "Validation failed", 0)
            }

            override fun onRequiredAnswerMissing(position: Int, item: FormItem<*>) {
                showInfoMessage(this@NewCustomerActivity, "Please provide a value for field: " + item.question, 1)
            }

            override fun onInvalidFormat(position: Int, item: FormItem<*>) {
                super.onInvalidFormat(position, item)
                val validationType = item.validationType
                if (validationType != null) {
                    when (validationType) {
                        FieldValidationType.EMAIl -> showInfoMessage(this@NewCustomerActivity, "Please provide a valid email for field: " + item.question, 1)
                        FieldValidationType.NUMBER -> showInfoMessage(this@NewCustomerActivity, "Please provide a valid number for field: " + item.question, 1)
                        FieldValidationType.URL -> showInfoMessage(this@NewCustomerActivity, "Please provide a valid url for field: " + item.question, 1)
                        else -> {}
                    }
                }
            }

            override fun onScanRequested(position: Int, item: FormItem<*>) {
                super.onScanRequested(position, item)
                pendingTextIndex = position
                startActivityForResult(CodeScannerActivity.createIntent(this@NewCustomerActivity), 222)
            }

            override fun onImageClicked(position: Int, item: FormItem<*>, filePath: String) {
                super.onImageClicked(position, item, filePath)
                ImagePopup(this@NewCustomerActivity, R.layout.layout_image_popup, binding.root, filePath, null)
            }

            override fun onNextPage(position: Int, title: String?) {
            }

            override fun onItemValidated(position: Int, title: String?, formItems: List<FormItem<*>>) {
            }

            override fun onPreviousPage(position: Int, title: String?) {
            }

            override fun onDependentItemsChanged(index: Int, formItem: FormItem<*>) {
            }
        })
        // Passes this activity four times, once for each lookup listener interface it implements.
        CustomFieldHelper.registerCallbacks(checklistAdapter!!, this, this, this, this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        binding.recyclerChecklist.isNestedScrollingEnabled = false
        binding.recyclerChecklist.layoutManager = linearLayoutManager
        binding.recyclerChecklist.adapter = checklistAdapter
    }

    private fun setupSlaToggle() {
        // Only shows or hides the SLA inputs; whether SLA is sent is read from the switch in
        // validateAndBuildRequest.
        binding.switchSla.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutSla.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog gets a copy of the list. With no addresses no dialog opens: the switch is turned
     * back on, which runs its listener's refresh branch, and a short snack asks for a billing
     * address when a service address exists, or reports that no service address exists.
     */
    private fun showAddressPicker() {
        if (addresses.size > 0) {
            val dialog = AddressListDialog.newInstance(ArrayList(addresses), showAllAddresses)
            dialog.listener = this
            dialog.show(supportFragmentManager, null)
        } else {
            binding.switchSameAsServiceAddressNew.isChecked = true
            if (serviceAddress != null) {
                buildSnack(R.string.select_billing_address, StatusType.DEFAULT, Snackbar.LENGTH_SHORT).show()
            } else {
                buildSnack(R.string.err_no_service_address, StatusType.DEFAULT, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateServiceCardVisibility() {
        binding.cardServiceAddress.visibility = if (serviceAddress != null) View.VISIBLE else View.GONE
    }

    private fun updateAddressButton() {
        // The View all button shows only when there are at least two addresses.
        binding.btnViewAllAddresses.visibility = if (addresses.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * The service text and the billing switch row appear only for a service address with non-empty
     * text. While the switch is on, billingAddress is set to the service address and the billing
     * card is hidden. With the switch off, a non-empty billing address is shown, with its label
     * when it has one. Callers run this after every change to serviceAddress, billingAddress or
     * the switch.
     */
    private fun updateAddressCards() {
        val service = serviceAddress
        if (service != null) {
            if (service.fullAddress.isNotEmpty()) {
                binding.textBillingAddressTitleNew.visibility = View.VISIBLE
                binding.switchSameAsServiceAddressNew.visibility = View.VISIBLE
                if (service.label.isNullOrBlank()) {
                    binding.textServiceAddressType.visibility = View.GONE
                } else {
                    binding.textServiceAddressType.visibility = View.VISIBLE
                    binding.textServiceAddressType.text = service.label
                }
                binding.textFullServiceAddress.text = service.fullAddress
                if (binding.switchSameAsServiceAddressNew.isChecked) {
                    binding.cardBillingAddress.visibility = View.GONE
                    billingAddress = service
                }
            } else {
                binding.textBillingAddressTitleNew.visibility = View.GONE
                binding.switchSameAsServiceAddressNew.visibility = View.GONE
            }
        } else {
            binding.textBillingAddressTitleNew.visibility = View.GONE
            binding.switchSameAsServiceAddressNew.visibility = View.GONE
        }
        val billing = billingAddress
        if (billing != null) {
            if (billing.fullAddress.isNotEmpty()) {
                binding.cardBillingAddress.visibility = View.VISIBLE
                if (!binding.switchSameAsServiceAddressNew.isChecked) {
                    binding.cardBillingAddress.visibility = View.VISIBLE
                    if (billing.label != null && billing.label!!.isNotBlank()) {
                        binding.textBillingAddressType.visibility = View.VISIBLE
                        binding.textBillingAddressType.text = billing.label
                    } else {
                        binding.textBillingAddressType.visibility = View.GONE
                    }
                    binding.textFullBillingAddress.text = billing.fullAddress
                } else {
                    binding.cardBillingAddress.visibility = View.GONE
                    binding.textBillingAddressType.visibility = View.GONE
                }
            } else {
                binding.cardBillingAddress.visibility = View.GONE
            }
        } else {
            binding.cardBillingAddress.visibility = View.GONE
        }
    }

    /**
     * Stops at the first failure, marks that field and scrolls to it. The checks run in order:
     * first name, category, then each SLA part, then the checklist. Values set before a failure
     * stay in customerRequest. Example: with SLA on, days "2" and hours empty, the hours error is
     * shown, false is returned and hasSla is already true. Returns true once every field and
     * custom field is copied into customerRequest.
     */
    private fun validateAndBuildRequest(): Boolean {
        customFieldRequests.clear()
        val contactNumberRequest = ContactNumberRequest()

        val firstName = binding.inputFirstName.editText?.text.toString().trim { it <= ' ' }
        val lastName = binding.editLastname.editText?.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(firstName)) {
            binding.inputFirstName.error = "Please provide first name"
            binding.scrollView.fullScroll(View.FOCUS_UP)
            return false
        }
        AppUtils.clearInputError(binding.inputFirstName)

        // The category is read from customerRequest, set by the dropdown click or populateFields,
        // not from the dropdown text.
        if (TextUtils.isEmpty(customerRequest.category)) {
            if (categoryNames.isEmpty()) {
                binding.inputCustomerCategory.error = getString(R.string.err_no_category_available)
                binding.scrollView.fullScroll(View.FOCUS_UP)
            } else {
                binding.inputCustomerCategory.error = getString(R.string.err_select_category)
                binding.scrollView.fullScroll(View.FOCUS_UP)
            }
            return false
        }
        AppUtils.clearInputError(binding.inputCustomerCategory)

        customerRequest.firstName = firstName
        customerRequest.lastName = lastName

        val companyName = binding.editCompanyname.editText?.text.toString().trim { it <= ' ' }
        // Blank optional text becomes null rather than an empty string; the same applies to email
        // and the phone numbers below.
        customerRequest.companyName = companyName.ifEmpty { null }

        customerRequest.description = description

        if (binding.switchSla.isChecked) {
            customerRequest.hasSla = true
            val sla = SlaDuration()
            // The SLA parts are passed as entered strings; each must be non-empty, and the checks
            // stop at the first empty one.
            if (TextUtils.isEmpty(binding.editSlaNoOfDays.text!!.toString())) {
                binding.inputSlaNoOfDays.error = getString(R.string.err_empty_major_days)
                binding.scrollView.requestChildFocus(binding.inputSlaNoOfDays, binding.inputSlaNoOfDays)
                return false
            }
            AppUtils.clearInputError(binding.inputSlaNoOfDays)
            if (TextUtils.isEmpty(binding.editSlaHours.text!!.toString())) {
                binding.inputSlaHours.error = getString(R.string.err_empty_hours)
                binding.scrollView.requestChildFocus(binding.inputSlaHours, binding.inputSlaHours)
                return false
            }
            AppUtils.clearInputError(binding.inputSlaHours)
            if (TextUtils.isEmpty(binding.editSlaMinutes.text!!.toString())) {
                binding.inputSlaMinutes.error = getString(R.string.err_empty_minutes)
                binding.scrollView.requestChildFocus(binding.inputSlaMinutes, binding.inputSlaMinutes)
                return false
            }
            AppUtils.clearInputError(binding.inputSlaMinutes)
            sla.setDays(binding.editSlaNoOfDays.text!!.toString())
            sla.setHours(binding.editSlaHours.text!!.toString())
            sla.setMinutes(binding.editSlaMinutes.text!!.toString())
            customerRequest.slaDuration = sla
        } else {
            customerRequest.hasSla = false
            customerRequest.slaDuration = null
        }

        val email = binding.editEmail.editText?.text.toString().trim { it <= ' ' }
        customerRequest.email = email.ifEmpty { null }

        val homeNumber = binding.editHomenumber.editText?.text.toString().trim { it <= ' ' }
        contactNumberRequest.home = homeNumber.ifEmpty { null }

        val mobileNumber = binding.editMobilenumber.editText?.text.toString().trim { it <= ' ' }
        contactNumberRequest.mobile = mobileNumber.ifEmpty { null }

        val workNumber = binding.editWorknumber.editText?.text.toString().trim { it <= ' ' }
        contactNumberRequest.work = workNumber.ifEmpty { null }

        customerRequest.contactNo = contactNumberRequest
        // A missing service or billing address is sent as an empty AddressRequest.
        customerRequest.address = serviceAddress?.toRemoteAddress() ?: AddressRequest()
        customerRequest.billingAddress = billingAddress?.toRemoteAddress() ?: AddressRequest()
        customerRequest.setCustomerAllAddresses(addresses)

        if (checklistAdapter != null) {
            // A checklist that fails its own validation blocks the submit, after all the earlier
            // fields have been written.
            if (!checklistAdapter!!.isFormValid()) {
                return false
            }
        }
        if (checklistAdapter != null) {
            // Unmatched view-model fields go to the adapter's request builder. Matched fields and
            // updated values are appended afterwards, so all three sources end up in one list.
            val requestList = checklistAdapter!!.getCustomFieldRequests(viewModel.unmatchedCustomFields.toList())
            if (requestList != null) {
                customFieldRequests.addAll(requestList)
            }
        }
        for (field in viewModel.matchedCustomFields) {
            customFieldRequests.add(field.toCustomFieldRequest())
        }
        for (option in viewModel.updatedFieldValues) {
            customFieldRequests.add(option.toCustomFieldRequest())
        }
        customerRequest.customFields = customFieldRequests
        return true
    }

    /**
     * When the billing picker is dismissed without a pick, the switch goes back on and billing
     * follows the service address again.
     */
    override fun onCancelled() {
        if (!binding.switchSameAsServiceAddressNew.isChecked && billingAddress == null) {
            binding.switchSameAsServiceAddressNew.isChecked = true
        }
    }

    /**
     * The picked invoice comes back as request 1237 and is written to this row.
     */
    override fun onInvoiceLookupClick(index: Int, item: FormItem<*>) {
        pendingInvoiceIndex = index
        startActivityForResult(navigator.createIntent(NavigationKey.DocumentKey()), 1237)
    }

    /**
     * Opens the job lookup; the pick returns as request 1234 for the remembered row.
     */
    override fun onItemClick(index: Int, item: FormItem<*>) {
        pendingJobIndex = index
        startActivityForResult(navigator.createIntent(NavigationKey.ItemKey()), 1234)
    }

    /**
     * The picked estimate comes back as request 1236.
     */
    override fun onEstimateLookupClick(index: Int, item: FormItem<*>) {
        pendingEstimateIndex = index
        startActivityForResult(navigator.createIntent(NavigationKey.DeviceKey()), 1236)
    }

    /**
     * The picked customer comes back as request 1235.
     */
    override fun onCustomerLookupClick(index: Int, item: FormItem<*>) {
        pendingCustomerIndex = index
        startActivityForResult(navigator.createIntent(NavigationKey.CustomerPickerKey()), 1235)
    }

    /**
     * The edited copy returns as request 1345 and replaces the entry at this index.
     */
    override fun onEditAddress(index: Int) {
        selectedAddressIndex = index
        startActivityForResult(
            NewAddressActivity.createAddressIntent(
                this,
                addresses[index],
                "Address"
            ), 1345
        )
    }

    /**
     * Clears serviceAddress or billingAddress when either matches the deleted entry by
     * isSameAddress. If addresses remain, the first entry fills each cleared role and is made
     * primary when it becomes the service address. Example: list [A (primary, service), B] with
     * billing B; deleting A makes B primary and the service address, and billing stays B.
     */
    override fun onDeleteAddress(index: Int) {
        val service = serviceAddress
        if (service != null && addresses[index].isSameAddress(service)) {
            serviceAddress = null
            Timber.d("test deleted service")
        }
        val billing = billingAddress
        if (billing != null && addresses[index].isSameAddress(billing)) {
            billingAddress = null
            Timber.d("test deleted billing")
        }
        addresses.removeAt(index)
        if (addresses.size > 0) {
            if (serviceAddress == null) {
                val firstAddress = addresses[0]
                firstAddress.isPrimary = true
                serviceAddress = firstAddress
            }
            if (billingAddress == null) {
                billingAddress = addresses[0]
            }
        }
        updateAddressCards()
        updateServiceCardVisibility()
        updateAddressButton()
    }

    /**
     * The mode set when the picker opened decides the meaning. In View all mode the pick becomes
     * the only primary entry and the service address; in billing mode it only becomes the billing
     * address.
     */
    override fun onSetPrimaryAddress(index: Int) {
        if (showAllAddresses) {
            for (i in addresses.indices) {
                addresses[i].isPrimary = i == index
            }
            serviceAddress = addresses[index]
            updateAddressCards()
            updateServiceCardVisibility()
            updateAddressButton()
        } else {
            billingAddress = addresses[index]
            updateAddressCards()
            updateServiceCardVisibility()
            updateAddressButton()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location check repeats whatever the result code; every other request is handled only
        // on RESULT_OK.
        if (requestCode == 2344) {
            Timber.d("REQUEST_CODE_GPS_CHECK test")
            checkLocationEnabled()
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                217 -> data?.let { importContact(it) }
                222 -> {
                    // An empty scan shows a message, and the pending row keeps its old answer.
                    val resultData = data?.getStringExtra("RESULT_CODE")
                    if (resultData == null || resultData.isBlank()) {
                        showInfoMessage(this, resources.getString(R.string.storage_permission_required), 0)
                    } else {
                        checklistAdapter?.updateAnswer(pendingTextIndex, resultData)
                    }
                }
                225 -> {
                    val description = data?.getStringExtra("DESCRIPTION")
                    showDescription(description)
                }
                1344 -> {
                    val address = data?.getParcelableExtra<Address2>("ADDRESS_DATA")
                    if (address != null) {
                        // The first address ever added becomes primary. A primary address clears
                        // the flag on all others and becomes the service address, while a
                        // non-primary one only joins the list.
                        if (serviceAddress == null && addresses.size == 0) {
                            address.isPrimary = true
                        }
                        if (address.isPrimary == true) {
                            for (item in addresses) item.isPrimary = false
                            serviceAddress = address
                        }
                        addresses.add(address)
                        updateAddressCards()
                    }
                    updateServiceCardVisibility()
                    updateAddressButton()
                }
                1345 -> {
                    val address = data?.getParcelableExtra<Address2>("ADDRESS_DATA")
                    if (selectedAddressIndex > -1) {
                        if (address != null) {
                            // With a single entry, the edited address stays primary, so it also
                            // becomes the service address.
                            if (addresses.size == 1) {
                                address.isPrimary = true
                            }
                            if (address.isPrimary == true) {
                                for (item in addresses) item.isPrimary = false
                                serviceAddress = address
                            }
                            // The edited copy replaces the list entry at the recorded index, and
                            // a billingAddress that pointed to the old object moves to it.
                            if (billingAddress === addresses[selectedAddressIndex]) billingAddress = address
                            addresses[selectedAddressIndex] = address
                            updateAddressCards()
                        }
                        updateServiceCardVisibility()
                    } else if (address != null) {
                        // An edit not tied to a list position, such as a service address missing
                        // from the list, replaces only serviceAddress.
                        serviceAddress = address
                        updateAddressCards()
                    }
                    updateServiceCardVisibility()
                    updateAddressButton()
                }
                1234 -> {
                    val job = data?.getParcelableExtra<Job>("JOB_OBJ")
                    val adapter = checklistAdapter
                    if (job != null && adapter != null) {
                        // The cast leaves rows of another type untouched. Otherwise the job uid is
                        // stored as the row's reference and "#" plus work order number and title
                        // is shown. Example: work order 42, title "Fix pump" gives "#42 Fix pump".
                        val item = adapter.visibleItems[pendingJobIndex] as? JobLookupItem
                        if (item != null) {
                            item.reference = job.jobUid
                            adapter.updateAnswer(pendingJobIndex, "#" + job.workOrderNumber + " " + job.title)
                        }
                    }
                }
                1235 -> {
                    val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
                    val adapter = checklistAdapter
                    if (customer != null && adapter != null) {
                        val item2 = adapter.visibleItems[pendingCustomerIndex] as? CustomerLookupItem
                        if (item2 != null) {
                            item2.reference = customer.uid
                            // Stores the picked customer's uid as the reference and shows the full
                            // name as the answer.
                            adapter.updateAnswer(pendingCustomerIndex, customer.fullName)
                        }
                    }
                }
                1236 -> {
                    val estimate = data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")
                    val adapter = checklistAdapter
                    if (estimate != null && adapter != null) {
                        val item3 = adapter.visibleItems[pendingEstimateIndex] as? EstimateLookupItem
                        if (item3 != null) {
                            item3.reference = estimate.estimateUid
                            // Stores the estimate uid and shows "#" followed by the estimate
                            // number.
                            adapter.updateAnswer(pendingEstimateIndex, "#" + estimate.estimateNo)
                        }
                    }
                }
                1237 -> {
                    val invoice = data?.getParcelableExtra<Invoice>("INVOICE_ITEM")
                    val adapter = checklistAdapter
                    if (invoice != null && adapter != null) {
                        val item4 = adapter.visibleItems[pendingInvoiceIndex] as? InvoiceLookupItem
                        if (item4 != null) {
                            item4.reference = invoice.invoiceUid
                            // Stores the invoice uid and shows "#" followed by the invoice number.
                            adapter.updateAnswer(pendingInvoiceIndex, "#" + invoice.invoiceNo)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the contact picker once the READ_CONTACTS request from the import menu is granted;
        // a denial does nothing.
        if (requestCode == 217 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact()
        }
    }

    /**
     * The submit button gets clickListener in setupListeners, and the click ends up here. The
     * built CustomerData is wrapped in a CustomerRequest, then saved or updated by mode; the
     * results come back through saveResult or updateResult.
     */
    override fun onDeBouncedClick(view: View) {
        super.onDeBouncedClick(view)
        if (view.id == R.id.text_create_customer && validateAndBuildRequest()) {
            val customerRequest = CustomerRequest()
            customerRequest.customer = this.customerRequest
            if (!isEditMode) {
                viewModel.saveCustomer(customerRequest)
            } else {
                viewModel.updateCustomer(getCustomerUuid(), customerRequest)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a loading dialog that is still showing, so its window doesn't outlive the
        // activity.
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    /**
     * Resets only the name, email and phone fields before an import; company, description, tags
     * and addresses keep their values.
     */
    private fun clearFormFields() {
        binding.inputFirstName.editText?.setText("")
        binding.editLastname.editText?.setText("")
        binding.etEmail.setText("")
        binding.etHomeNumber.setText("")
        binding.etWorkNumber.setText("")
        binding.etMobileNumber.setText("")
    }
}
