/*
 * Shows one asset's details as a vertical list and handles taps coming back from its rows.
 * onCreate sets up the toolbar and list, starts observing the view model's detail resource, then
 * asks the view model to load the asset whose id came in the launching intent. Each successful
 * result clears the list and rebuilds it from scratch. The rows report taps through the
 * FileActionListener and CustomFieldCallback methods below. These open linked records through the
 * navigator, a web link or an image viewer, or open a downloaded file and otherwise schedule its
 * download as a background job.
 */
package zuper.features.asset.assetdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evernote.android.job.JobManager
import com.google.android.material.imageview.ShapeableImageView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.io.File
import javax.inject.Inject
import zuper.features.asset.R
import zuper.features.asset.assetdetail.adapter.AssetHeaderItem
import zuper.features.asset.assetdetail.adapter.AttachmentItem
import zuper.features.asset.assetdetail.adapter.LineItemRow
import zuper.features.asset.binding.AssetDetailBinding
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
import zuper.libraries.data.asset.AssetDetail
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.NumberFormats
import zuper.libraries.utils.StorageUtils

/**
 * The activity is its own file, custom-field and avatar-image callback, so every row built here
 * gets this activity as its listener.
 */
class AssetDetailActivity :
    BaseActivity(R.layout.activity_asset_detail),
    FileActionListener, CustomFieldCallback, CreatedByView.ImageLoader {

    /**
     * The binding's model variable receives every resource the view model emits, whatever its
     * status.
     */
    private val binding: AssetDetailBinding by viewBinding(AssetDetailBinding::bind)

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first access through the injected factory, so it must not be read before
     * appViewModelFactory has been injected.
     */
    private val viewModel: AssetDetailViewModel by viewModels<AssetDetailViewModel> { appViewModelFactory }

    // Declare an adapter variable
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Kept nullable so onFileChosen can tell whether setupViews has assigned it yet.
     */
    private var jobManager: JobManager? = null

    override fun getScreenName(): String {
        return "ASSET_DETAIL"
    }
    override fun isAuthRequired(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the observer are in place before the load starts, so a result delivered at
        // once already finds the adapter attached to the list.
        setupViews()
        observeAssetDetail()

        // A missing extra fails fast here; createIntent is the way to supply it.
        val assetId = intent.getStringExtra(ASSET_ID)
            ?: throw IllegalArgumentException("Asset UID can't be null")

        viewModel.getAssetDetail(assetId)
    }

    private fun setupViews() {
        jobManager = JobManager.create(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = this@AssetDetailActivity.adapter
        }
    }

    private fun observeAssetDetail() {
        viewModel.getDetail().observe(this) { resource ->
            binding.model = resource
            // Only SUCCESS touches the list; every other status updates the binding and leaves the
            // rows as they were.
            when (resource.status) {
                // On success, data is asserted non-null, so a success carrying null data throws
                // here.
                Status2.SUCCESS -> buildDetailItems(
                    resource.data!!.assetDetail,
                    resource.data!!.groupedCustomFields
                )
                else -> {
                }
            }
        }
    }

    /**
     * Rebuilds the list in a fixed order: header, a details section of only the fields that are
     * set, then location, parts, attachments and grouped custom fields. Each section and its title
     * are skipped when its source is null or empty.
     */
    private fun buildDetailItems(
        assetDetail: AssetDetail,
        groupedCustomFields: Map<String, List<FieldOption>>?
    ) {
        // Clearing first keeps repeated successful results from stacking duplicate sections.
        adapter.clear()

        // Toolbar title
        supportActionBar?.apply {
            title = getString(R.string.asset_detail_title, assetDetail.assetCategory?.categoryName)
        }

        adapter.add(AssetHeaderItem(assetDetail,this))

        // fields collects the label-value pairs; items then holds the section title plus the rows
        // built from them, added to the adapter in one batch.
        val items = mutableListOf<com.xwray.groupie.Group>()
        val fields = mutableListOf<FieldOption>()

        if (!assetDetail.assetCategory?.categoryName.isNullOrEmpty()) {
            fields.add(FieldOption(getString(R.string.asset_category), assetDetail.assetCategory?.categoryName))
        }

        if (!assetDetail.purchaseDate.isNullOrEmpty()){
            fields.add(
                FieldOption(
                    getString(R.string.asset_purchase_date),
                    DateUtils2.toDisplayDate(assetDetail.purchaseDate.toString())
                )
            )
        }

        // Only null is skipped, so a purchase price of zero is still shown, formatted with the
        // user's currency symbol.
        assetDetail.purchasePrice?.let {
            fields.add(
                FieldOption(
                    getString(R.string.asset_purchase_price),
                    getString(
                        R.string.currency_amount,
                        preferencesHelper.getCurrencySymbol(), NumberFormats.twoDecimalFormat.format(it)
                    )
                )
            )
        }

        if (!assetDetail.placedInService.isNullOrEmpty()){
           try {
               fields.add(
                   FieldOption(
                       getString(R.string.asset_placed_in_service),
                       DateUtils2.toDisplayDate(assetDetail.placedInService)
                   )
               )
           }catch (ex:Exception) {

           }
        }

        if (!assetDetail.warrantyExpiryDate.isNullOrEmpty()){
            try {
                fields.add(
                    FieldOption(
                        getString(R.string.asset_warranty_expiry_date),
                        DateUtils2.toDisplayDate(assetDetail.warrantyExpiryDate)
                    )
                )
            }catch (ex:Exception) {

            }
        }

        assetDetail.residualPrice?.let {
            fields.add(
                FieldOption(
                    getString(R.string.asset_residual_price),
                    getString(
                        R.string.currency_amount,
                        preferencesHelper.getCurrencySymbol(), NumberFormats.twoDecimalFormat.format(it)
                    )
                )
            )
        }

        // Shown only when both the useful life and its type are set. Value and type are joined by
        // a space, so a value of 5 with type YEARS reads "5 YEARS".
        assetDetail.usefulLife?.let {lifetime ->
            lifetime.type?.let {_ ->
                fields.add(
                    FieldOption(
                        getString(R.string.asset_useful_life),
                        "${lifetime.value} ${lifetime.type}"
                    )
                )
            }
        }

        // With no fields collected, the whole details section, title included, is left out.
        if (fields.isNotEmpty()) {
            // Section header
            items.add(TitleItem(getString(R.string.asset_details)))
            // Add the custom field items (e.g., label-value pairs)
            items.addAll(
                CustomFieldHelper.createFieldItems(
                    this,
                    fields,
                    this
                )
            )

            adapter.addAll(items)
        }

        // The location section appears only when a full address string is present.
        assetDetail.assetLocation?.fullAddress?.let {
            adapter.add(TitleItem(getString(R.string.asset_location)))
            adapter.add(TextItem(it))
        }

        // Each part becomes one row, priced with the user's currency symbol.
        if (!assetDetail.assetParts.isNullOrEmpty()) {
            adapter.add(TitleItem(getString(R.string.asset_parts)))
            assetDetail.assetParts?.forEach { assetPart ->
                adapter.add(
                    LineItemRow(
                        assetPart,
                        preferencesHelper.getCurrencySymbol()
                    )
                )
            }
        }

        // Attachment rows share this activity's Glide request manager and receive this activity
        // twice as their callback.
        assetDetail.assetAttachments?.takeIf { it.size > 0 }?.let {attachments ->
            adapter.add(TitleItem(getString(R.string.attachments)))
            attachments.forEach {attachment ->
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

        // createGroupedItems can return nothing even for a non-null map. Only a non-empty result
        // is added, after every other section.
        groupedCustomFields?.let { groupedFields ->
            val groupedItems = CustomFieldHelper.createGroupedItems(this, groupedFields, this)
            if (groupedItems.isNotEmpty()) {
                adapter.addAll(groupedItems)
            }
        }
    }

    /**
     * The link opens only when some installed app can handle the intent; otherwise the tap does
     * nothing.
     */
    override fun onValueClick(url: String) {
        val intent = AppUtils.createWebIntent(url)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onFileCaptured(filePath: String) {
        super<FileActionListener>.onFileCaptured(filePath)
        onFileChosen(filePath)
    }

    override fun onInvoiceFieldClick(invoiceUid: String) {
        startActivity(navigator.createIntent(NavigationKey.InvoiceKey(invoiceUid, true)))
    }

    /**
     * Treats filePath as a remote location whose last segment after the final slash names the
     * local copy inside the app's documents folder. For example, a path ending in /docs/report.pdf
     * maps to that folder plus /report.pdf. An existing copy is opened. A missing one is
     * downloaded unless a pending DOWNLOAD_FILE job already carries the same name in its TAG
     * extra.
     */
    override fun onFileChosen(filePath: String) {
        super<FileActionListener>.onFileChosen(filePath)
        val pathSegments = filePath.split("/")
        val fileNameFromUrl = pathSegments[pathSegments.size - 1]
        val file = StorageUtils.getDir(
            this,
            "/Example App/Media/Example App Documents"
        )
        val fileSavePath = file.absolutePath + "/" + fileNameFromUrl
        val fileToOpen = File(fileSavePath)
        if (fileToOpen.exists()) {
            if (AppUtils.getFileExtension(fileNameFromUrl) != null) {
                launchFileIntent(fileToOpen, fileNameFromUrl)
                return
            }
        } else {
            // check if file already in downloading
            var isAlreadyDownloading = false
            if (jobManager != null) {
                // Matching is by file name alone, so two different remote paths that end in the
                // same name count as the same download.
                for (downloaderRequest in jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")) {
                    if (!TextUtils.isEmpty(downloaderRequest.extras.getString("TAG", null))
                        && downloaderRequest.extras.getString(
                            "TAG",
                            null
                        ) == fileNameFromUrl
                    ) {
                        isAlreadyDownloading = true
                        break
                    }
                }
                if (!isAlreadyDownloading) {
                    DownloaderJob.buildRequest(filePath, fileSavePath, fileNameFromUrl).schedule()
                    MessageDisplayer.showSuccessMessage(
                        this,
                        resources.getString(R.string.file_download_started),
                        0
                    )
                } else {
                    MessageDisplayer.showSuccessMessage(
                        this,
                        resources.getString(R.string.file_already_downloading),
                        0
                    )
                }
            } else {
                // job manager not initialized yet
                jobManager = JobManager.create(this)
            }
        }
    }

    /**
     * Falls back to an info message when no installed app accepts the file.
     */
    private fun launchFileIntent(file: File, fileName: String) {
        val intent = AppUtils.createFileOpenIntent(this, file, fileName)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            MessageDisplayer.showInfoMessage(
                this,
                getString(R.string.no_app_to_open_file), 0
            )
        }
    }

    /**
     * Loads the creator image at url into the given view with Glide, tied to this activity.
     */
    override fun load(
        view: ShapeableImageView,
        url: String?
    ) {
        Glide
            .with(this)
            .load(url)
            .into(view)
    }

    override fun onFileRecorded(filePath: String) {
        super<FileActionListener>.onFileRecorded(filePath)
        startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
    }

    override fun onJobFieldClick(jobUid: String) {
        startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid, null, null)))
    }

    override fun onCustomerFieldClick(customerUid: String) {
        startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerUid)))
    }

    override fun onFileDeleted(filePath: String) {
        super<FileActionListener>.onFileDeleted(filePath)
        startActivity(
            ImageViewerActivity.createIntent(
                this,
                filePath
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like Back; the superclass result is still returned for every item.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFileShared(filePath: String) {
        super<FileActionListener>.onFileShared(filePath)
        startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
    }

    override fun onEstimateFieldClick(estimateUid: String) {
        startActivity(navigator.createIntent(NavigationKey.EstimateKey(estimateUid)))
    }

    override fun onImageClick(url: String) {
        startActivity(
            ImageViewerActivity.createIntent(
                this,
                url
            )
        )
    }

    companion object {
        const val ASSET_ID = "ASSET_ID"

        /**
         * Builds a launch intent carrying the ASSET_ID extra that onCreate requires.
         */
        fun createIntent(context: Context, assetId: String): Intent {
            val intent = Intent(context, AssetDetailActivity::class.java)
            intent.putExtra(ASSET_ID, assetId)
            return intent
        }
    }
}
