/*
 * Defines the navigator's destinations as a closed set of final subclasses, each carrying the
 * arguments its screen needs. Navigator finds an IntentResolver by a key's runtime class, and that
 * resolver reads these fields to build the Intent. Keys are plain classes with no equals override,
 * so two keys holding the same values stay distinct objects; SyncKey.Result is the only data class
 * here.
 */
package zuper.libraries.navigation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.invoice.InvoiceFilter

sealed class NavigationKey {
    /**
     * Keys without arguments are classes rather than objects, so callers must create an instance;
     * each call yields a new, separate object.
     */
    class HomeKey : NavigationKey()
    class SettingsKey : NavigationKey()
    class LoginKey : NavigationKey()
    class SyncKey : NavigationKey() {
        @Parcelize
        data class Result(
            val isProfileUpdated: Boolean = false,
            val isSyncPerformed: Boolean = false,
            val isDatePatternUpdated: Boolean = false
        ) : Parcelable
    }

    class CompanyKey(val companyName: String) : NavigationKey()
    class NoteKey : NavigationKey()
    class EmptyKey : NavigationKey()
    /**
     * Passing no argument leaves name null, so this key can be built with or without a name.
     */
    class OptionalNameKey(val name: String? = null) : NavigationKey()
    class ReportKey : NavigationKey()
    class JobKey @JvmOverloads constructor(val jobUid: String, val jobTitle: String? = null, val jobNote: String? = null) : NavigationKey()
    class JobAssigneesKey(val assignees: ArrayList<CustomField>?, val jobUid: String, val jobStatusUid: String) : NavigationKey()

    class ItemListKey(val items: ArrayList<SelectedProduct>?) : NavigationKey()
    class AssetKey(val assetId: String) : NavigationKey()
    class ShareKey : NavigationKey()
    class TutorialKey : NavigationKey()
    class LogoutKey : NavigationKey()
    class JobActionKey(val jobUid: String, val action: JobAction, ) : NavigationKey() {
        enum class JobAction {
            REDIRECT_TO_CHAT,
            REDIRECT_TO_NOTE
        }
    }
    class TimeOffKey(val timeOffUid: String) : NavigationKey()
    class BroadcastKey(val broadcastUid: String) : NavigationKey()
    class ContractKey(val contractId: String) : NavigationKey()
    /**
     * billingAddress may be null, while serviceAddress and both ids are required.
     */
    class JobAddressKey(
        val jobUid: String, val serviceAddress: Address2,
        val billingAddress: Address2?,
        val customerUid: String
    ) : NavigationKey()
    class ReceiptKey : NavigationKey()
    class JobCustomFieldsKey(
        val jobUid: String,
        val jobCategoryUid: String,
        val customFields: List<FieldOption>
    ) : NavigationKey()
    class ScanKey : NavigationKey()
    class FilterKey(val filter: WorkOrderFilter) : NavigationKey()
    class TodoKey(val todoUid: String) : NavigationKey()
    class ActivityKey @JvmOverloads constructor(
        val code: Int,
        val title: String? = null,
        val subtitle: String? = null,
        val enabled: Boolean = false
    ) : NavigationKey()

    class PaymentKey : NavigationKey()
    class UrlKey(val url: String) : NavigationKey()

    /**
     * The no-argument form leaves item null; DeviceKey and DocumentKey below follow the same
     * pattern for their filters.
     */
    class ItemKey(val item: WorkOrderFilter? = null) : NavigationKey()

    class DeviceKey(val device: EstimateFilter? = null) : NavigationKey()

    class DocumentKey(val document: InvoiceFilter? = null) : NavigationKey()
    /**
     * linkedUid may be null, but customerUid is always required.
     */
    class CustomerLinkKey(val customerUid: String, val linkedUid: String?) :
        NavigationKey()

    class ReportActionKey(val action: ReportAction) : NavigationKey() {
        enum class ReportAction {
            REDIRECT_TO_FILES
        }
    }

    class NameKey(val name: String,val enabled:Boolean) : NavigationKey()
    class HistoryKey : NavigationKey()
    class MapKey : NavigationKey()
    class ChatKey : NavigationKey()
    class ReviewKey : NavigationKey()
    class LogbookKey : NavigationKey()
    class HelpKey : NavigationKey()
    class SplashKey : NavigationKey()
    class EstimateIdKey(val estimateId: String) : NavigationKey()
    class CustomerIdKey(val customerId: String) : NavigationKey()

    class CustomerActionKey(val customerId: String, val action: CustomerAction) : NavigationKey() {
        enum class CustomerAction {
            REDIRECT_TO_NOTE
        }
    }

    class CustomerDetailKey(val customerDetail: Customer) : NavigationKey()
    class JobDetailKey(val jobDetail: Job) : NavigationKey()
    class EstimateKey(
        val estimateId: String,
        val showTotal: Boolean = true,
        val showItems: Boolean = true
    ) :
        NavigationKey()

    class CustomerListKey : NavigationKey()
    class CustomerPickerKey : NavigationKey()
    class NewCustomerKey : NavigationKey()
    /**
     * Only secondaryAddress is nullable; every other field, including serviceAddress, must be
     * supplied.
     */
    class ParentJobKey(
        val customerId: String,
        val parentJobUid: String,
        val parentJobTitle: String,
        val parentJobCategoryId: String,
        val parentJobPriority: String,
        val serviceAddress: Address2,
        val secondaryAddress: Address2?,
    ) : NavigationKey()

    class CustomerSummaryKey(val customerDetails: Customer) : NavigationKey()
    class CustomerContactKey(val customerDetail: Customer) : NavigationKey()
    class JobSummaryKey(val jobDetail: Job) : NavigationKey()
    class JobNoteKey(val jobDetail: Job) : NavigationKey()

    class CustomerUidKey(val customerUid: String) : NavigationKey()
    class ContactKey : NavigationKey()
    class InvoiceKey(val invoiceId: String, val sendReceipt: Boolean) : NavigationKey()

    class JobIndexKey(val jobUid: String, val position: Int) : NavigationKey()
}
