/*
 * Loads master custom field definitions, splits them against the values a job already holds, and
 * saves edited values back. Call setCustomFieldsInJob and setJobCategoryUid before
 * loadCustomFields, because both fill lateinit properties that are read whenever the master data
 * is non-empty. If they are unset, the access throws inside map and the load ends in
 * Resource.error. For fields of the job's category, a matching existing value is copied into
 * displayLabel and its refUid into helpText. Both operations report loading, success and error
 * through LiveData Resources.
 */
package zuper.features.job_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zuper.features.shared.customfield.CustomFieldMatcher
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource

internal class JobCustomFieldsViewModel(
  private val jobRepository: JobRepository,
) : BaseViewModel() {
  /**
   * Goes from loading to success with the unmatched list, to empty when that list has no items, or
   * to an offline or generic error.
   */
  private val customFieldsResultData = MutableLiveData<Resource<List<FormField>>>()
  private val updateResultData = MutableLiveData<Resource<Void>>()

  private val pendingCustomFieldsList = mutableListOf<FormField>()
  private val matchedCustomFieldsList = mutableListOf<FieldOption>()
  private val unmatchedCustomFieldsList = mutableListOf<FormField>()

  /**
   * Each of these getters returns the backing mutable list itself, so a holder sees its contents
   * change on the next load.
   */
  val unmatchedCustomFields: List<FormField>
    get() = unmatchedCustomFieldsList

  val customFieldsResult: LiveData<Resource<List<FormField>>>
    get() = customFieldsResultData

  val matchedCustomFields: List<FieldOption>
    get() = matchedCustomFieldsList

  val pendingCustomFields: List<FormField>
    get() = pendingCustomFieldsList

  val updateResult: LiveData<Resource<Void>>
    get() = updateResultData

  /**
   * Existing job values keyed by concatNullable(label, groupUid); master fields look them up by
   * concatNullable(name, group uid). With duplicate keys, associateBy keeps the last value.
   */
  private lateinit var existingCustomFieldsForCustomer: Map<String, FieldOption>
  private lateinit var customFieldsInJob: List<FieldOption>
  private lateinit var customFieldsFromMaster: List<FormField>
  private lateinit var jobCategoryUid: String

  fun loadCustomFields() {
    // The first observeOn runs map, which mutates the shared lists, on the main thread, while
    // subscribeOn moves the subscription to the io scheduler.
    jobRepository.getJobCustomFields()
      .observeOn(AndroidSchedulers.mainThread())
      .map { response ->
        val master = response.data
        // With null or empty master data, the three lists are cleared. The empty unmatched
        // list is emitted.
        if (master.isNullOrEmpty()) {
          customFieldsFromMaster = emptyList()
          unmatchedCustomFieldsList.clear()
          pendingCustomFieldsList.clear()
          matchedCustomFieldsList.clear()
        } else {
          master.also { customFieldsFromMaster = it }
          val mergedFields = master.toMutableList()
          customFieldsInJob.associateBy { CustomFieldMatcher.concatNullable(it.label, it.groupUid) }
            .also { existingCustomFieldsForCustomer = it }
          // Clear the old data to reset it.
          unmatchedCustomFieldsList.clear()
          pendingCustomFieldsList.clear()
          matchedCustomFieldsList.clear()

          val matchedVisibleFieldOptions = ArrayList<FieldOption>()

          // Hidden fields that belong to the job category; fields of other categories are left out
          // of every list.
          val masterHiddenFields = mergedFields
            .filter { field -> field.isHidden && CustomFieldMatcher.matchesCategory(field, jobCategoryUid) }
          // First look up the hidden custom fields of the job category among the job's
          // existing field options and copy over the values of those that match.
          masterHiddenFields.forEach { field ->
            val existingFieldOption =
              existingCustomFieldsForCustomer[CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)]
            if (existingFieldOption != null && CustomFieldMatcher.isVisibleFor(existingFieldOption, field)) {
              field.displayLabel = existingFieldOption.value
              field.helpText = existingFieldOption.refUid
              matchedVisibleFieldOptions += existingFieldOption
            }
          }
          // Every hidden category field goes to pending, whether or not an existing value was
          // found for it.
          pendingCustomFieldsList += masterHiddenFields

          // Then do the same for the remaining custom fields of the job category.
          val visibleFields = (mergedFields - masterHiddenFields)
            .filter { CustomFieldMatcher.matchesCategory(it, jobCategoryUid) }
          visibleFields
            .forEach { field ->
              existingCustomFieldsForCustomer[CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)]
                ?.takeIf { existing -> CustomFieldMatcher.isVisibleFor(existing, field) }
                ?.let {
                  field.displayLabel = it.value
                  field.helpText = it.refUid
                  matchedVisibleFieldOptions += it
                }
            }

          // Existing values that no category field used. If the job holds A, B and C and only A
          // and C match, this list becomes [B].
          matchedCustomFieldsList += (existingCustomFieldsForCustomer.values - matchedVisibleFieldOptions)
          // Holds every non-hidden category field, including those that just received an existing
          // value.
          unmatchedCustomFieldsList += visibleFields
        }
        // Returns the same list instance that unmatchedCustomFields exposes.
        unmatchedCustomFieldsList
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        disposables.add(it)
        customFieldsResultData.value = Resource.loading(null)
      }
      .doOnSuccess { customFields ->
        if (customFields.isNotEmpty()) {
          customFieldsResultData.value = Resource.success(customFields)
        } else {
          customFieldsResultData.value = Resource.empty(null)
        }
      }
      .doOnError { throwable ->
        if (throwable is NoConnectivityException) {
          customFieldsResultData.value = Resource.offlineError()
        } else {
          customFieldsResultData.value = Resource.error(null, null)
        }
      }
      .subscribe({ }, { })
  }

  fun setCustomFieldsInJob(customFields: List<FieldOption>) {
    this.customFieldsInJob = customFields
  }

  fun setJobCategoryUid(jobCategoryUid: String) {
    this.jobCategoryUid = jobCategoryUid
  }

  fun updateJobCustomFields(
    jobUid: String,
    customFieldRequests: List<CustomFieldRequest>,
  ) {
    // Saves edited values for a job. The response body is ignored, so any successful response
    // emits Resource.success(null).
    jobRepository.updateJobCustomFields(jobUid, customFieldRequests)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SingleObserver<ApiResponse<Void>> {
        override fun onSubscribe(d: Disposable) {
          disposables.add(d)
          updateResultData.value = Resource.loading(null)
        }

        override fun onSuccess(response: ApiResponse<Void>) {
          updateResultData.value = Resource.success(null)
        }

        // Every failure, including a connectivity one, becomes the same generic error.
        override fun onError(e: Throwable) {
          timber.log.Timber.d("errris $e")
          updateResultData.value = Resource.error(null, null)
        }
      })
  }
}
