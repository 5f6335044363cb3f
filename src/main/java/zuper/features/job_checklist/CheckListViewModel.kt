/*
 * Backs a job checklist screen by storing answer drafts through a Room DAO and uploading checklist
 * photos through the misc repository, with results exposed as LiveData. Draft reads and writes run
 * in viewModelScope coroutines on the IO dispatcher and report back by posting to _draftAnswers or
 * _saveStatus. Photo uploads run as an RxJava chain whose subscription is added to the base class
 * disposables, and its loading, error and success states go to checklistData.
 */
package zuper.features.job_checklist

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.remote.assignment.ChecklistItem
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusEntity
import zuper.libraries.data_room.db.checklist.ChecklistDraftValuesEntity
import zuper.libraries.data_room.db.dao.ChecklistDraftDao

class CheckListViewModel
    (
    private val miscRepository: MiscRepository,
    private val commonUtils: AppUtils,
    private val checklistDraftDao: ChecklistDraftDao
) : BaseViewModel() {
    // Holds upload results as pairs of a caller-supplied integer key and the uploaded attachment
    // path; clearChecklist resets it to an empty resource.
    private val checklistData = MutableLiveData<Resource<List<Pair<Int, String>>>>()
    private val _draftAnswers = MutableLiveData<java.util.HashMap<String, String>>()
    private val _saveStatus = MutableLiveData<Boolean>()
    
    fun getChecklist(): LiveData<Resource<List<Pair<Int, String>>>> {
        return checklistData
    }
    
    fun getDraftAnswers(): LiveData<java.util.HashMap<String, String>> {
        return _draftAnswers
    }
    
    fun getSaveStatus(): LiveData<Boolean> {
        return _saveStatus
    }
    
    fun getChecklistDraft(jobUid: String, jobStatusUid: String) {
        viewModelScope.launch {
            try {
                val draftStatus = withContext(Dispatchers.IO) {
                    checklistDraftDao.findDraft(jobUid, jobStatusUid)
                }
                // Insertion order follows the DAO's value order; a repeated field name keeps its
                // last value, and a null value becomes an empty string.
                val answersMap = LinkedHashMap<String, String>()
                // A null draft makes the !! throw, and the catch then posts an empty map, so a
                // missing draft and a failed read look the same to observers.
                draftStatus!!.values.forEach { value ->
                    answersMap[value.fieldName] = value.fieldValue ?: ""
                }
                _draftAnswers.postValue(answersMap)
            } catch (e: Exception) {
                _draftAnswers.postValue(java.util.HashMap<String, String>())
            }
        }
    }
    
    fun clearChecklist(){
        checklistData.value = Resource.empty(null)
    }
    
    fun saveDraft(jobUid: String, jobStatusUid: String, checklist: List<ChecklistItem>) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Deleting first leaves at most one saved draft per job and status pair from
                    // this method before the new rows are written.
                    checklistDraftDao.deleteDraft(jobUid, jobStatusUid)
                    val status = ChecklistDraftStatusEntity(
                        jobUid = jobUid,
                        jobStatusUid = jobStatusUid
                    )
                    // The returned row id links each value row to this status and is narrowed to
                    // Int for the value entity.
                    val draftId = checklistDraftDao.insertStatus(status)
                    val values = checklist.map { item ->
                        ChecklistDraftValuesEntity(
                            fieldName = item.question,
                            fieldValue = item.answer,
                            draftId = draftId.toInt()
                        )
                    }
                    checklistDraftDao.insertValues(values)
                }
                // Posted only after every DAO call has returned; an exception from any of them
                // posts false instead.
                _saveStatus.postValue(true)
            } catch (e: Exception) {
                _saveStatus.postValue(false)
            }
        }
    }
    
    
    fun uploadChecklistPhotos(uploadData: List<Pair<Int, String>>) {
        val uploadedData: MutableList<Pair<Int, String>> = ArrayList()
        // concatMap runs the uploads one at a time in input order, which the index lookup in
        // onNext depends on; a null path fails the chain through onError.
        Observable.fromIterable(uploadData)
            .concatMap { pair ->
                miscRepository.uploadFileFromUriPath(pair.second!!, "OTHERS")
                    .toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadProgress> {
                // An error ends the chain, so paths uploaded before it are never posted.
                override fun onError(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        checklistData.postValue(Resource.offlineError())
                    } else {
                        checklistData.postValue(Resource.error(null,null))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    checklistData.postValue(Resource.loading(null))
                }

                // Emissions without an attachment are skipped. For inputs keyed 5 and 9, the first
                // attachment is read at index 0 and paired with key 5, and the second is read at
                // index 1 and paired with key 9.
                override fun onNext(uploadProgressResponse: UploadProgress) {
                    if (uploadProgressResponse.attachment != null) {
                        // Pairs the uploaded path with the key of the next input item
                        uploadedData.add(Pair(uploadData[uploadedData.size].first, uploadProgressResponse.attachment!!.path))
                    }
                }

                override fun onComplete() {
                    checklistData.postValue(Resource.success(uploadedData))
                }
            })
    }

}
