/*
 * Shows one contract's details, which are read from a contract ID passed in the launch intent.
 * onCreate sets up the toolbar and list, subscribes to the view model's result and only then asks
 * it to load. Each successful result makes renderContract clear and rebuild the one Groupie
 * adapter in a fixed order: header, HTML description, detail fields, service address, line items,
 * attachments and grouped custom fields. Taps on custom fields and attachments come back through
 * the callback interfaces. They become navigator intents, the image viewer or the file handler,
 * which opens a local copy or queues a background download.
 */
package zuper.features.contracts.contractdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evernote.android.job.JobManager
import com.google.android.material.imageview.ShapeableImageView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.io.File
import javax.inject.Inject
import zuper.features.contracts.R
import zuper.features.contracts.contractdetail.adapters.AttachmentItem
import zuper.features.contracts.contractdetail.adapters.ContractDetailItem
import zuper.features.contracts.contractdetail.adapters.DescriptionItem
import zuper.features.contracts.contractdetail.adapters.ProductLineItem
import zuper.features.contracts.databinding.ContractDetailBinding
import zuper.features.shared.common.CreatedByView
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.ui.common.TextItem
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.contract.ContractDetail
import zuper.libraries.data.contract.ContractLineItem
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

class ContractDetailActivity : BaseActivity(R.layout.activity_contract_detail), CustomFieldCallback, CreatedByView.ImageLoader,
    FileActionListener{
    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator
    private val binding by viewBinding(ContractDetailBinding::bind)
    /**
     * One adapter serves the activity for its whole life; renderContract empties and refills it
     * rather than replacing it.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Created in initViews; onFileChosen recreates it if it is ever null.
     */
    private var jobManager: JobManager? = null

    /**
     * Resolved lazily, so the injected factory must be set before observeViewModel first reads
     * this.
     */
    private val viewModel: ContractDetailViewModel by viewModels { appViewModelFactory }

    override fun isAuthRequired(): Boolean = true

    override fun getScreenName(): String = "CONTRACT_DETAIL"

    companion object {
        /**
         * Intent extra key; createIntent is the only place in this code that writes it, and
         * onCreate throws without it.
         */
        private const val CONTRACT_ID = "CONTRACT_ID"

        fun createIntent(context: Context, contractId: String): Intent {
            val intent = Intent(context, ContractDetailActivity::class.java)
            intent.putExtra(CONTRACT_ID, contractId)
            return intent
        }
    }

    private fun initViews() {
        jobManager = JobManager.create(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ContractDetailActivity.adapter
        }
    }

    private fun observeViewModel() {
        // Every resource state is bound to the layout, loading and error included, but only
        // SUCCESS rebuilds the list; the view model posts SUCCESS only with a non-null model,
        // which the non-null assertions rely on.
        viewModel.result.observe(this, Observer { resource ->
            binding.contract = resource
            when (resource.status) {
                Status2.SUCCESS -> renderContract(resource.data!!.contractDetail, resource.data!!.groupedCustomFields)
                else -> {
                }
            }
        })
    }

    private fun renderContract(contractDetail: ContractDetail, groupedCustomFields: Map<String, List<FieldOption>>?) {
        // Clearing first keeps a repeated SUCCESS delivery from appending a second copy of every
        // row.
        adapter.clear()
        supportActionBar?.setTitle(getString(R.string.contract_detail_title, contractDetail.contractNumber))

        adapter.add(ContractDetailItem(contractDetail, this))

        val jobDescription = contractDetail.description

        // The description is HTML, so it is rendered by a WebView created on each render and
        // wrapped in a list item.
        if (!jobDescription.isNullOrEmpty()) {
            val title = getString(R.string.contract_description)
            adapter.add(TitleItem(title))
            val webView = WebView(this)
            webView.isVerticalScrollBarEnabled = false
            webView.loadDataWithBaseURL(null, contractDetail.description, "text/html", "UTF-8", "")
            adapter.add(DescriptionItem(webView))
        }

        val list = ArrayList<com.xwray.groupie.Group>()
        val customFieldInfoItems: MutableList<FieldOption> = ArrayList()

        list += TitleItem(getString(R.string.contract_details))
        customFieldInfoItems.add(FieldOption(getString(R.string.contract_number), contractDetail.contractNumber.toString()))
        // The reference number row is added only when it has non-blank text; the contract number
        // row is always added.
        if (!contractDetail.referenceNumber.isNullOrBlank()) {
            customFieldInfoItems.add(FieldOption(getString(R.string.reference_number), contractDetail.referenceNumber))
        }

        // The field items are collected after their title in a local list so the section is added
        // to the adapter in one call.
        list.addAll(CustomFieldHelper.createFieldItems (this, customFieldInfoItems, this))
        adapter.addAll(list)
        if (contractDetail.customerAddress != null) {
            adapter.add(TitleItem(getString(R.string.service_address)))
            adapter.add(TextItem(contractDetail.customerAddress!!.fullAddress))
        }
        if (!contractDetail.lineItems.isNullOrEmpty()) {
            adapter.add(TitleItem(getString(R.string.contract_line_items)))
            // Each line item becomes one row, given the currency from preferencesHelper.
            contractDetail.lineItems?.forEach { lineItem: ContractLineItem ->
                adapter.add(ProductLineItem(lineItem, preferencesHelper.currency))
            }
        }

        if (!contractDetail.attachments.isNullOrEmpty()) {
            adapter.add(TitleItem(getString(R.string.attachments)))
            // One row per attachment; this activity is passed both as the image loader and as the
            // file action listener.
            contractDetail.attachments?.forEach { attachment ->
                adapter.add(
                    AttachmentItem(
                        Glide.with(this),
                        attachment,
                        this,
                        this
                    )
                )
            }
        }
        // Null when the contract has no custom fields, in which case the grouped sections are
        // skipped.
        if (groupedCustomFields != null) {
            val groupedItems = CustomFieldHelper.createGroupedItems(this, groupedCustomFields, this)
            if (groupedItems.isNotEmpty()) {
                adapter.addAll(groupedItems)
            }
        }
    }

    /**
     * The link opens only if some installed app can handle the intent; otherwise the tap does
     * nothing.
     */
    override fun onValueClick(url: String) {
        val intent = AppUtils.createWebIntent(url)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onInvoiceFieldClick(invoiceUid: String) {
        val intent = navigator.createIntent(NavigationKey.InvoiceKey(invoiceUid, true))
        startActivity(intent)
    }

    override fun onJobFieldClick(jobUid: String) {
        val intent = navigator.createIntent(NavigationKey.JobKey(jobUid, null, null))
        startActivity(intent)
    }

    override fun onCustomerFieldClick(customerUid: String) {
        val intent = navigator.createIntent(NavigationKey.CustomerIdKey(customerUid))
        startActivity(intent)
    }

    override fun onEstimateFieldClick(estimateUid: String) {
        val intent = navigator.createIntent(NavigationKey.EstimateKey(estimateUid))
        startActivity(intent)
    }


    /**
     * Unlike onValueClick, a file with no app to open it shows a message instead of failing
     * silently.
     */
    private fun openFile(file: File, fileName: String) {
        val intent = AppUtils.createFileOpenIntent(this, file, fileName)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            MessageDisplayer.showInfoMessage(this, getString(R.string.no_app_found), 0)
        }
    }

    override fun onFileChosen(filePath: String) {
        super<FileActionListener>.onFileChosen(filePath)
        val split = filePath.split("/")
        val fileName = split[split.size - 1]
        val path = StorageUtils.getDir(this, "/Acme Field/Media/Acme Field Documents").absolutePath
        val filePathForCacheFile = "$path/$fileName"
        val cacheFile = File(filePathForCacheFile)
        // An existing local file whose name yields no extension is left unopened, and no message
        // is shown.
        if (cacheFile.exists()) {
            val ext = AppUtils.getFileExtension(fileName)
            if (ext != null) {
                openFile(cacheFile, fileName)
            }
        } else {
            // When the job manager is null it is only created here, so this tap schedules nothing
            // and a later tap does the download check.
            if (jobManager != null) {
                val jobRequests = jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")
                // isAdded stays true unless a download job for this file is already queued
                var isAdded = true
                jobRequests.forEach { jobRequest ->
                    if ((!TextUtils.isEmpty(jobRequest.extras.getString("TAG", null)))
                        && (jobRequest.extras.getString("TAG", null) == fileName)
                    ) isAdded = false
                }
                if (isAdded) {
                    // The download target is the same local path checked above, so once the job
                    // completes the next tap opens the file directly.
                    DownloaderJob.buildRequest(filePath, filePathForCacheFile, fileName).schedule()
                    MessageDisplayer.showSuccessMessage(this, resources.getString(R.string.download_started), 0)
                } else MessageDisplayer.showSuccessMessage(this, resources.getString(R.string.already_downloading), 0)
            } else jobManager = JobManager.create(this)
        }
    }

    override fun onFileShared(filePath: String) {
        super<FileActionListener>.onFileShared(filePath)
        val intent = navigator.createIntent(NavigationKey.UrlKey(filePath))
        startActivity(intent)
    }

    override fun onFileRecorded(filePath: String) {
        super<FileActionListener>.onFileRecorded(filePath)
        val intent = ImageViewerActivity.createIntent(context = this, url = filePath)
        startActivity(intent)
    }

    override fun onFileCaptured(filePath: String) {
        super<FileActionListener>.onFileCaptured(filePath)
        // Captured files go through the same open-or-download path as chosen ones.
        onFileChosen(filePath)
    }

    override fun onFileDeleted(filePath: String) {
        super<FileActionListener>.onFileDeleted(filePath)
        val intent = navigator.createIntent(NavigationKey.UrlKey(filePath))
        startActivity(intent)
    }

    override fun load(view: ShapeableImageView, url: String?) {
        // The URL is nullable and is passed to Glide unchanged.
        Glide.with(this).load(url).into(view)
    }


    override fun onImageClick(url: String) {
        val intent = ImageViewerActivity.createIntent(context = this, url = url)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observeViewModel()
        // Thrown when the activity is started without the extra that createIntent sets.
        val contractUid = intent.getStringExtra(CONTRACT_ID) ?: throw IllegalArgumentException("Contract UID can't be null")
        viewModel.loadContract(contractUid)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation behaves like back, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
