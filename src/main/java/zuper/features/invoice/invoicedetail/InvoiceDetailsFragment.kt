/*
 * Shows one invoice as a scrolling list and drives its status changes and attachment handling. In
 * onViewCreated the fragment gets a view model scoped to the activity, wires the list and refresh
 * gesture, attaches observers, then requests the detail. Each successful detail result rebuilds
 * the whole list through bindInvoice and stores the invoice in currentInvoice, which later actions
 * read. A requested status arrives through documentName, is confirmed in a dialog by
 * StatusObserver, and then goes either to loadLineItems (for PAID) or to updateStatus. The results
 * of those two calls come back through the lineItemsResult and statusResult observers, which show
 * progress, messages and follow-up screens.
 */
package zuper.features.invoice.invoicedetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.evernote.android.job.JobManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder as ViewHolder
import java.io.File
import javax.inject.Inject
import zuper.features.estimate_invoice_common.ui.EstimateActionCallback
import zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity
import zuper.features.estimate_invoice_common.items.AttachmentItem
import zuper.features.estimate_invoice_common.items.CustomerItem
import zuper.features.estimate_invoice_common.items.JobItem
import zuper.features.estimate_invoice_common.items.LineItemRow
import zuper.features.estimate_invoice_common.items.TagsItem
import zuper.features.estimate_invoice_common.items.TitleAddItem
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.features.invoice.R
import zuper.features.invoice.binding.InvoiceRefreshBinding
import zuper.features.invoice.invoicedetail.callback.InvoiceDetailCallback
import zuper.features.invoice.invoicedetail.items.EstimateItem
import zuper.features.invoice.invoicedetail.items.InvoiceDetailHeaderItem
import zuper.features.invoice.invoicedetail.items.InvoiceTotalsItem
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoiceStatus
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * Implements the item callbacks so that rows built in bindInvoice can send taps back here; most
 * callbacks only start a navigator or activity intent for the tapped record.
 */
class InvoiceDetailsFragment : BaseFragment2(R.layout.fragment_invoice_detail), FileActionListener,
    EstimateActionCallback, InvoiceDetailCallback, TitleAddItem.AddClickListener,
    CustomFieldCallback {

  override fun isTrackingEnabled(): Boolean = false

  override val screenName: String
    get() = "INVOICE_DETAIL"

  @Inject
  lateinit var appViewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var preferencesHelper: AppPreferences

  @Inject
  lateinit var navigator: Navigator

  /**
   * Created in onViewCreated and stays null if there was no context then; in that case
   * onFileChosen creates it instead of downloading.
   */
  private var jobManager: JobManager? = null

  /**
   * Obtained with the activity as owner, so the same instance and its LiveData values outlive this
   * fragment's view; it must not be touched before onViewCreated assigns it.
   */
  private lateinit var viewModel: InvoiceDetailViewModel

  private val adapter = GroupAdapter<ViewHolder>()
  /**
   * Replaced on every successful bind. onAddClicked and the AWAIT_PAYMENT share step read it, so
   * both need a completed bind first.
   */
  private var currentInvoice: InvoiceDetail? = null

  /**
   * Shown while a status update runs; lazy because activity!! requires the fragment to be attached
   * when the dialog is first used.
   */
  private val primaryLoadingDialog by lazy {
    LoadingDialog.Builder(activity!!)
        .setTitleRes(R.string.loading_title)
        .setContentRes(R.string.loading_message)
        .setIndeterminate(true, 0)
        .build()
  }

  /**
   * Shown while line items load before an invoice is marked paid.
   */
  private val secondaryLoadingDialog by lazy {
    LoadingDialog.Builder(activity!!)
        .setTitleRes(R.string.loading_title)
        .setContentRes(R.string.progress_message)
        .setIndeterminate(true, 0)
        .build()
  }

  private val binding: InvoiceRefreshBinding by viewBinding(InvoiceRefreshBinding::bind)

  private fun setupRecycler() {
    binding.list.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = this@InvoiceDetailsFragment.adapter
    }
  }

  /**
   * When no installed app resolves the open intent, a short info toast is shown and no activity is
   * started.
   */
  private fun openFile(file: File, fileName: String) {
    context?.apply {
      val intent = AppUtils.createFileOpenIntent(this, file, fileName)
      if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
      } else {
        MessageDisplayer.showInfoMessage(
            this@apply, getString(R.string.no_app_to_open_file),
            Toast.LENGTH_SHORT
        )
      }
    }
  }

  // Long snackbar on the given view; error type gets the error colours, text shows up to 5 lines
  private fun showSnackbar(view: View, messageRes: Int, type: StatusType) {
    val message = view.resources.getString(messageRes)
    val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    if (type == StatusType.ERROR) {
      snack.setBackgroundTint(view.resources.getColor(CoreR.color.snackbar_error_background))
      snack.setActionTextColor(view.resources.getColor(CoreR.color.snackbar_error_text))
    }
    // as? gives null if the view is missing or is not a TextView, and then the line limit is
    // simply left unchanged.
    val textView =
      snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
    textView?.maxLines = 5
    snack.show()
  }

  /**
   * Clears the adapter first so that a refresh does not add duplicate rows. The header, totals and
   * the attachments title with its add button are always added. The customer, job, estimate, line
   * item and tag sections, each with its title, appear only when their data is present.
   */
  private fun bindInvoice(data: InvoiceData) {
    val invoice = data.invoiceDetail
    currentInvoice = invoice

    adapter.clear()
    adapter.add(InvoiceDetailHeaderItem(invoice))

    invoice.customer?.let {
      adapter.add(TitleItem(getString(R.string.customer_details)))
      adapter.add(CustomerItem(it, invoice.customerBillingAddress, this))
    }

    invoice.job?.let {
      adapter.add(TitleItem(getString(R.string.job_details)))
      adapter.add(JobItem(it, this))
    }

    invoice.estimate?.let {
      adapter.add(TitleItem(getString(R.string.estimate_details)))
      adapter.add(EstimateItem(it, preferencesHelper.companyCurrency, this))
    }

    if (!invoice.lineItems.isNullOrEmpty()) {
      adapter.add(TitleItem(getString(R.string.estimate_detail_line_items)))
      invoice.lineItems.forEach {
        adapter.add(LineItemRow(it, preferencesHelper.companyCurrency))
      }
    }

    adapter.add(InvoiceTotalsItem(invoice, preferencesHelper.companyCurrency))

    adapter.add(TitleAddItem(getString(R.string.attachments), this))
    invoice.attachments?.apply {
      forEach {
        adapter.add(AttachmentItem(Glide.with(this@InvoiceDetailsFragment), it, this@InvoiceDetailsFragment))
      }
    }

    if (invoice.tags.isNotEmpty()) {
      adapter.add(TitleItem(getString(R.string.tags)))
      adapter.add(TagsItem(invoice.tags))
    }

    // Invoice fields and the ungrouped custom fields are listed under Other Details,
    // the grouped custom fields follow under their own titles

    val items = mutableListOf<com.xwray.groupie.Group>()
    // The due date is added unconditionally, so this list always has at least one entry and the
    // Other Details section is always shown.
    val additionalFields = mutableListOf<FieldOption>()

    if (!invoice.referenceNo.isNullOrEmpty()) {
      additionalFields.add(FieldOption(getString(R.string.remarks), invoice.referenceNo))
    }

    additionalFields.add(
        FieldOption(
            getString(R.string.due_date),
            DateUtils2.toDisplayDate(invoice.dueDate)
        )
    )

    invoice.paymentTerm?.apply {
      additionalFields.add(
          FieldOption(
              getString(R.string.payment_term),
              this.paymentTermName
          )
      )
    }

    if (!invoice.remarks.isNullOrEmpty()) {
      additionalFields.add(FieldOption(getString(R.string.notes), invoice.remarks))
    }
    invoice.template?.apply {
      additionalFields.add(
          FieldOption(
              getString(R.string.template),
              this.templateName
          )
      )
    }
    data.groups[""]?.apply {
      if (this.isNotEmpty()) {
        additionalFields.addAll(this)
      }
    }

    if (additionalFields.size > 0) {
      items.add(TitleItem(getString(R.string.other_details)))
      items.addAll(CustomFieldHelper.createFieldItems(requireContext(), additionalFields, this))
    }

    // The non-empty-key groups follow in the map's iteration order, and a group whose list is
    // empty gets no title.
    data.groups.filterKeys { it != "" }
        .forEach {
          if (it.value.isNotEmpty()) {
            items.add(TitleItem(it.key))
            items.addAll(CustomFieldHelper.createFieldItems(requireContext(), it.value, this))
          }
        }

    // The field items are collected separately and added in one call after the fixed sections, so
    // they always come last in the list.
    adapter.addAll(items)
  }

  private fun bindClicks() {
    binding.stateLayout.primaryButton.setOnClickListener(clickListener)
    binding.stateLayout.secondaryButton.setOnClickListener(clickListener)

    // Only starts the reload; the spinner is stopped in the invoiceDetailResult observer when a
    // result of any status arrives.
    binding.refreshLayout.setOnRefreshListener {
      viewModel.loadInvoiceDetail()
    }
  }

  /**
   * Every observer is tied to viewLifecycleOwner, so each one stops when the view is destroyed and
   * is attached again on the next onViewCreated.
   */
  private fun observeViewModel() {
    viewModel.invoiceDetailResult.observe(
        viewLifecycleOwner,
        Observer {
          // Every emission is handed to the binding, including loading and errors, so the layout
          // can show state. Only SUCCESS rebuilds the list, and that branch requires data to be
          // non-null.
          binding.setInvoice(it)

          if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(false)
          }

          when (it.status) {
            Status.SUCCESS -> {
              bindInvoice(it.data!!)
            }
            else -> {
            }
          }
        }
    )

    // documentName carries status strings. Because the view model lives in the activity, its last
    // value would be redelivered when observation resumes; onStop sets it to null so that
    // StatusObserver ignores it.
    viewModel.documentName.observe(viewLifecycleOwner, StatusObserver())

    viewModel.statusResult.observe(
        viewLifecycleOwner,
        Observer {
          when (it.status) {
            Status.LOADING -> {
              primaryLoadingDialog.show()
            }
            // A successful update logs an event, shows a snackbar and reloads the detail.
            Status.SUCCESS -> {
              analyticsService.logEvent("invoice_update_status")
              primaryLoadingDialog.dismiss()
              showSnackbar(
                  binding.root,
                  R.string.status_updated,
                  StatusType.DEFAULT
              )
              viewModel.loadInvoiceDetail()

              // The status that came back is compared with AWAIT_PAYMENT; the share screen then
              // uses the invoice stored by the last bind for its uid, work order number, customer
              // email and number.
              if (it.data == InvoiceStatus.AWAIT_PAYMENT.value && currentInvoice != null) {
                val context = context!!
                val invoice = currentInvoice!!
                val workOrderId = invoice.job?.workOrderNumber
                val customerEmailtemp = invoice.customer?.customerEmail
                startActivity(
                    ShareEstimateInvoiceActivity.createInvoiceIntent(
                        context,
                        invoice.invoiceUid,
                        workOrderId,
                        customerEmailtemp, invoice.invoiceNo
                    )
                )
              }
            }
            Status.ERROR -> {
              primaryLoadingDialog.dismiss()
              showSnackbar(
                  binding.root,
                  R.string.error_updating_status,
                  StatusType.ERROR
              )
            }
            Status.OFFLINE_ERROR -> {
              primaryLoadingDialog.dismiss()
              showSnackbar(
                  binding.root,
                  R.string.error_generic,
                  StatusType.ERROR
              )
            }
            else -> {
            }
          }
        }
    )

    // Reached only after PAID is confirmed. With data, the payment dialog opens. With null data or
    // an EMPTY status, the invoice is marked paid directly through updateStatus, whose outcome
    // then flows through statusResult.
    viewModel.lineItemsResult.observe(
        viewLifecycleOwner,
        Observer {
          when (it.status) {
            Status.LOADING -> {
              secondaryLoadingDialog.show()
            }
            Status.SUCCESS -> {
              secondaryLoadingDialog.dismiss()
              if (it.data != null) {
                val newFragment = RecordPaymentDialog()
                val ft = fragmentManager!!
                newFragment.show(ft, "INVOICE_PAYMENT_FRAGMENT")
              } else {
                viewModel.updateStatus(InvoiceStatus.PAID.value)
              }
            }
            Status.EMPTY -> {
              secondaryLoadingDialog.dismiss()
              viewModel.updateStatus(InvoiceStatus.PAID.value)
            }
            Status.OFFLINE_ERROR -> {
              secondaryLoadingDialog.dismiss()
              MessageDisplayer.showInfoMessage(
                  context!!, getString(R.string.error_generic),
                  Toast.LENGTH_LONG
              )
            }
            Status.ERROR -> {
              secondaryLoadingDialog.dismiss()
              MessageDisplayer.showInfoMessage(
                  context!!, getString(R.string.error_updating_status),
                  Toast.LENGTH_LONG
              )
            }
            else -> {
            }
          }
        }
    )
  }

  /**
   * A URL that no installed app can handle is ignored without any message.
   */
  override fun onValueClick(url: String) {
    val intent = AppUtils.createWebIntent(url)
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      startActivity(intent)
    }
  }

  /**
   * Runs the base handling first, then reloads the detail.
   */
  override fun onClicked() {
    super.onClicked()
    viewModel.loadInvoiceDetail()
  }

  /**
   * Request code 911 pairs with onActivityResult, which reloads the invoice after a successful
   * attachment upload. currentInvoice must already be set by a bind when the add row is tapped.
   */
  override fun onAddClicked() {
    startActivityForResult(
        EstimateInvoiceNewAttachmentActivity.createInvoiceIntent(
            context!!,
            currentInvoice!!.invoiceUid
        ), 911
    )
  }

  override fun onInvoiceFieldClick(invoiceUid: String) {
    startActivity(navigator.createIntent(NavigationKey.InvoiceKey(invoiceUid, true)))
  }

  override fun onFileChosen(filePath: String) {
    super.onFileChosen(filePath)
    // Uses the last path segment as the local file name under the app documents directory; for
    // example "x/y/report.pdf" becomes "report.pdf".
    val filesplit = filePath.split("/")
    val fileName = filesplit[filesplit.size - 1]
    val fileFullPath =
      StorageUtils.getDir(context, "/Sample App/Media/Sample App Documents").absolutePath + "/" + fileName
    val file = File(fileFullPath)

    // An existing local copy is opened only when getFileExtension returns an extension; otherwise
    // nothing happens.
    if (file.exists()) {
      val ext = AppUtils.getFileExtension(fileName)
      if (ext != null) {
        openFile(file, fileName)
      }
    } else if (null != jobManager) {
      var jobScheduled = false
      // Looks through pending DOWNLOAD_FILE requests for one whose TAG extra equals this file
      // name. If one is found, no second job is scheduled and the user is told the download is in
      // progress.
      for (job in jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")) {
        if (!TextUtils.isEmpty(job.extras.getString("TAG", null)) && job.extras.getString(
                "TAG",
                null
            )
                .equals(fileName)
        ) {
          jobScheduled = true
          break
        }
      }
      if (!jobScheduled) {
        DownloaderJob.buildRequest(filePath, fileFullPath, fileName).schedule()
        MessageDisplayer.showSuccessMessage(
            context!!,
            resources.getString(R.string.download_started),
            Toast.LENGTH_SHORT
        )
      } else {
        MessageDisplayer.showSuccessMessage(
            context!!,
            resources.getString(R.string.download_in_progress),
            Toast.LENGTH_SHORT
        )
      }
    } else {
      // When jobManager is missing, this call only creates it, so the user has to choose the file
      // again to start a download.
      context?.apply {
        jobManager = JobManager.create(this)
      }
    }
  }

  override fun onFileCaptured(filePath: String) {
    super.onFileCaptured(filePath)

    // A captured file takes the same open-or-download path as a chosen one.
    onFileChosen(filePath)
  }

  override fun onFileRecorded(filePath: String) {
    super.onFileRecorded(filePath)
    // Recorded and shared files are both opened through a URL navigation key built from their
    // path.
    context?.apply {
      startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
    }
  }

  override fun onFileShared(filePath: String) {
    super.onFileShared(filePath)
    context?.apply {
      startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
    }
  }

  /**
   * Opens the job screen with its work order number and label, while onJobFieldClick opens the
   * same screen with only the uid.
   */
  override fun onEstimateUpdated(jobUid: String, workOrderNumber: String, label: String?) {
    startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid, workOrderNumber, label)))
  }

  override fun onJobFieldClick(jobUid: String) {
    startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid, null, null)))
  }

  /**
   * The action value plays no part; this callback and onEstimateFieldClick both lead to the
   * estimate screen.
   */
  override fun onDetailAction(estimateId: String, action: Int) {
    startActivity(navigator.createIntent(NavigationKey.EstimateKey(estimateId)))
  }

  override fun onEstimateFieldClick(estimateUid: String) {
    startActivity(navigator.createIntent(NavigationKey.EstimateKey(estimateUid)))
  }

  override fun onImageClick(url: String) {
    startActivity(ImageViewerActivity.createIntent(context!!, url))
  }

  override fun onFileDeleted(filePath: String) {
    super.onFileDeleted(filePath)
    context?.apply {
      val intent = ImageViewerActivity.createIntent(this, filePath)
      startActivity(intent)
    }
  }

  /**
   * Both customer callbacks lead to the same customer screen.
   */
  override fun onEstimateAction(customerUid: String) {
    startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerUid)))
  }

  override fun onCustomerFieldClick(customerUid: String) {
    startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerUid)))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Other request codes and non-OK results only reach the base class.
    if (requestCode == 911 && resultCode == Activity.RESULT_OK) {
      viewModel.loadInvoiceDetail()
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onStop() {
    super.onStop()
    // Clearing the value here drops any pending status prompt when the screen leaves the
    // foreground.
    viewModel.documentName.value = null
  }

  /**
   * Holds no state, so this single object serves as the cancel handler for every status dialog.
   */
  object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
      di.dismiss()
    }
  }

  /**
   * The order matters: the view model must exist before bindClicks and observeViewModel use it,
   * and the observers are attached before the first loadInvoiceDetail.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel = ViewModelProvider(activity!!, appViewModelFactory)
        .get(InvoiceDetailViewModel::class.java)

    context?.apply {
      jobManager = JobManager.create(this)
    }

    setupRecycler()
    bindClicks()
    observeViewModel()
    viewModel.loadInvoiceDetail()
  }

  /**
   * Turns a requested status into a title and message pair and asks for confirmation. Null values
   * and statuses other than the five listed return without showing anything.
   */
  inner class StatusObserver : Observer<String> {
    override fun onChanged(value: String?) {
      if (value == null) return

      val message = when {
        value == InvoiceStatus.AWAIT_PAYMENT.value -> {
          Pair(getString(R.string.await_payment_title), getString(R.string.await_payment_message))
        }
        value == InvoiceStatus.PAID.value -> {
          Pair(getString(R.string.paid_title), getString(R.string.paid_message))
        }
        value == InvoiceStatus.BAD_DEBT.value -> {
          Pair(getString(R.string.bad_debt_title), getString(R.string.bad_debt_message))
        }
        value == InvoiceStatus.ARCHIVED.value -> {
          Pair(getString(R.string.archived_title), getString(R.string.archived_message))
        }
        value == InvoiceStatus.CANCELED.value -> {
          Pair(getString(R.string.canceled_title), getString(R.string.canceled_message))
        }
        else -> return
      }

      // Only the CANCELED confirmation uses R.style.DialogTheme; the other statuses use the
      // default dialog theme.
      val alertBuilder =
        if (value == InvoiceStatus.CANCELED.value)
          MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
        else
          MaterialAlertDialogBuilder(requireContext())

      alertBuilder.setTitle(message.first)
          .setMessage(message.second)
          .setPositiveButton(
              R.string.ok,
              ConfirmStatusClickListener(value)
          )
          .setNegativeButton(
              R.string.cancel,
              DismissClickListener
          )
          .show()
    }

    /**
     * On OK, PAID first loads line items so that a payment can be recorded, and any other status
     * is sent straight to updateStatus, handled by the statusResult observer.
     */
    inner class ConfirmStatusClickListener(val status: String) : DialogInterface.OnClickListener {
      override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        if (status == InvoiceStatus.PAID.value) {
          viewModel.loadLineItems()
        } else {
          viewModel.updateStatus(status)
        }
      }
    }
  }
}
