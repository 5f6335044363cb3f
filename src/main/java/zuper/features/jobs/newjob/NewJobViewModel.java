/*
 * Collects the fields of a new job and its customer, loads the lists the job form needs, and
 * submits the job. The setters write into the shared job and customerSummary objects, so they must
 * all run before loadJobSummary sends job. selectCategoryAndLoad stores a customer uid in
 * categoryLiveData, which updateJobDetails, loadJobDetail and loadJobsByKeyword all read. Each
 * network call runs on the io scheduler, delivers on the main thread, and posts a loading state
 * and then a success, empty, offline or error Resource to its own LiveData. Customer search uses
 * jobFilter for two paths: a debounced keyword stream, and explicit paging through loadJobs.
 */
package zuper.features.jobs.newjob;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import androidx.core.util.Pair;
import io.reactivex.SingleObserver;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data.customer.CustomerFilter;
import zuper.libraries.data.customfield.FormField;
import zuper.libraries.data.customfield.UploadProgress;
import zuper.libraries.data.activity.WorkOrderFilter;
import zuper.libraries.data.model.request.Request;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.customfield.AddressRequest;
import zuper.libraries.data.remote.job.CustomerSummary;
import zuper.libraries.data.remote.job.Job;
import zuper.libraries.data.remote.job.JobReference;
import zuper.libraries.data.remote.job.UserTeam;
import zuper.libraries.data.remote.model.customer.PhoneNumbers;
import zuper.libraries.data.remote.timeoff.TimeoffFilter;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.data.resource2.Resource;

/**
 * Holds the draft job (job) and its customer (customerSummary), built up by the setters below and sent
 * by loadJobSummary. Every list result is published to its own observable, and network failures
 * are split into an offline state and a generic error.
 */
public class NewJobViewModel extends BaseViewModel {

    /**
     * Page count from the most recent successful customer search or page load; both search paths
     * overwrite it.
     */
    public int totalPages = 0;
    /**
     * Kept only in this class and read back through getFlagged.
     */
    private Boolean flagged = false;
    /**
     * One filter object shared by the debounced search and loadJobs, so both paths query with the
     * same keyword and criteria.
     */
    private CustomerFilter jobFilter;
    private MutableLiveData<Resource<List<Customer2>>> jobsLiveData;

    /**
     * Holds the uid of the selected customer; updateJobDetails, loadJobsByKeyword and
     * loadJobDetail all read it, and it stays null until selectCategoryAndLoad runs.
     */
    private MutableLiveData<String> categoryLiveData;
    private MutableLiveData<Resource<Customer>> detailLiveData;

    private MutableLiveData<Resource<List<zuper.libraries.data.activity.Job>>> jobsByKeywordLiveData;
    private Job job;
    private MiscRepository miscRepo;

    private CustomerSummary customerSummary;
    private CustomerDataSource jobRepository;
    private JobRepository repository;
    private MutableLiveData<Resource<JobReference>> jobSummaryLiveData;
    private TeamRepository teamRepository;
    private AppPreferences appPreferences;
    private MutableLiveData<Boolean> savedLiveData;

    /**
     * Carries keywords from applyFilter into the debounce chain built in the constructor.
     */
    private PublishSubject<String> searchSubject;
    private MutableLiveData<Resource<List<Request>>> jobTypesLiveData;
    private TimesheetApi timesheetApi;
    private MutableLiveData<Job> jobDetailsLiveData;
    private MutableLiveData<Resource<JobDataWrapper>> jobSetupLiveData;
    private MutableLiveData<Resource<List<Pair<Integer, String>>>> jobTypeLiveData;
    /**
     * Custom form fields, refilled by each successful loadJobSetup and returned live by
     * getSelectedJobs.
     */
    private ArrayList<FormField> jobs = new ArrayList<>();

    public NewJobViewModel(CustomerDataSource jobRepo,
                           JobRepository repository,
                           TeamRepository teamRepository,
                           TimesheetApi timesheetApi,
                           MiscRepository miscRepo,
                           AppPreferences appPreferences,
                           ConfigManager configManager) {
        this.jobRepository = jobRepo;
        this.repository = repository;
        this.teamRepository = teamRepository;
        this.timesheetApi = timesheetApi;
        this.appPreferences = appPreferences;
        this.miscRepo = miscRepo;
        // job gets the configured prefix only here; setJobDetails later swaps in another Job that
        // does not receive it.
        job = new Job();
        customerSummary = new CustomerSummary();
        jobFilter = new CustomerFilter();
        jobsLiveData = new MutableLiveData<>();
        detailLiveData = new MutableLiveData<>();
        categoryLiveData = new MutableLiveData<>();
        jobsByKeywordLiveData = new MutableLiveData<>();
        jobSummaryLiveData = new MutableLiveData<>();
        savedLiveData = new MutableLiveData<>();
        searchSubject = PublishSubject.create();
        jobTypesLiveData = new MutableLiveData<>();
        jobDetailsLiveData = new MutableLiveData<>();
        jobSetupLiveData = new MutableLiveData<>();
        jobTypeLiveData = new MutableLiveData<>();
        job.setPrefix(configManager.loadSavedConfig().getJobs().getPrefix());
        setupSearchDebounce();

    }

    // Debounces keywords and reloads the first page of customers for each non-empty, distinct one.
    private void setupSearchDebounce() {
        // Debounce runs before filter, so only the last keyword of a typing burst is checked; for
        // example "ab" then "abc" within 500 ms yields one search for "abc". Because of switchMap,
        // a new keyword drops the response of any search still running.
        searchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(s -> !TextUtils.isEmpty(s))
                .distinctUntilChanged()
                .switchMap(s -> {
                    return searchJobs(s);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<Customer2>>>() {
                    @Override
                    public void onError(Throwable e) {
                        postSearchError(e);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registers the stream with the view model's disposables so it is cleared
                        // along with them.
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<Customer2>> listApiResponse) {
                        if (listApiResponse.isSuccess() && listApiResponse.getData() != null) {
                            // Code 1 marks these results as page one, so observers can tell them
                            // apart from loadJobs results for later pages.
                            jobsLiveData.postValue(Resource.successWithCode(listApiResponse.getData(), 1));
                            totalPages = listApiResponse.getTotalPages();

                        } else {
                            jobsLiveData.postValue(Resource.errorWithCode(null, null, 1));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<ApiResponse<List<Customer2>>> searchJobs(String s) throws Exception {
        // Posts loading with code 1 as soon as a search starts, before any response arrives.
        jobsLiveData.postValue(Resource.loadingWithCode(null, 1));
        // The query reads jobFilter, not s; the keyword s only decides whether and when a search
        // fires.
        return jobRepository.searchCustomers(1, 10, jobFilter)
                .doOnError(this::postSearchError)
                .onErrorResumeNext(Observable.empty());
    }

    private void postSearchError(Throwable e) {
        // An InterruptedIOException posts nothing, so the list keeps its previous state.
        if (!(e instanceof InterruptedIOException)) {
            if (e instanceof NoConnectivityException) {
                jobsLiveData.postValue(Resource.offlineErrorWithCode(1));
            } else {
                timber.log.Timber.e(e);
                jobsLiveData.postValue(Resource.errorWithCode(e.getMessage(), null, 1));
            }
        }
    }

    private ObservableSource<UploadProgress> loadCategoryName(Pair<Integer, String> entry) throws Exception {
        // Uploads the file at the entry's path under the "OTHERS" type; the entry's key is not
        // sent.
        return miscRepo.uploadFileFromUriPath(entry.second, "OTHERS").toObservable();
    }

    public LiveData<Resource<List<Request>>> getJobTypes() {
        return jobTypesLiveData;
    }

    public void fetchJobTypes(String fromDate, String toDate) {
        // The filter covers the given date range and only the current user's id.
        TimeoffFilter filter = new TimeoffFilter(fromDate, toDate, appPreferences.getUserId(), null);
        timesheetApi.fetchTimeoffRequests(filter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Request>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoConnectivityException) {
                            jobTypesLiveData.postValue(Resource.offlineError());
                        } else {
                            jobTypesLiveData.postValue(Resource.error(null, null));
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        // Loading is posted on subscribe, so observers see it before any response.
                        jobTypesLiveData.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Request>> resourceApiResponse) {
                        // A non-empty list posts success; an empty list posts empty with no data.
                        if (resourceApiResponse.getData().size() > 0) {
                            jobTypesLiveData.postValue(Resource.success(resourceApiResponse.getData()));
                        } else {
                            jobTypesLiveData.postValue(Resource.empty(null));
                        }

                    }
                });
    }

    public Boolean getFlagged() {
        return flagged;
    }

    public void applyFilter() {
        // Only queues the keyword; the search fires 500 ms after the last call and only if the
        // keyword is non-empty and differs from the previous one.
        searchSubject.onNext(jobFilter.getKeyword());
    }

    public void applyFilterParams(String street, String city, String state, String landmark, String country) {
        // If every part is empty, the billing address is cleared to null rather than sent empty.
        if (TextUtils.isEmpty(street) && TextUtils.isEmpty(city) && TextUtils.isEmpty(state) && TextUtils.isEmpty(landmark) && TextUtils.isEmpty(country)) {
            customerSummary.setCustomerBillingAddress(null);
        } else {
            AddressRequest addressRequest = new AddressRequest();
            addressRequest.setStreet(street);
            addressRequest.setCity(city);
            addressRequest.setLandmark(landmark);
            addressRequest.setZipCode(country);
            addressRequest.setState(state);
            customerSummary.setCustomerBillingAddress(addressRequest);
        }

    }

    public void updateJobDetails(String name, String email, String phone1, String phone2, String phone3) {
        // The selected customer uid from categoryLiveData; it is null if selectCategoryAndLoad was
        // never called.
        job.setCustomerUid(categoryLiveData.getValue());
        customerSummary.setCustomerFirstName(name);
        customerSummary.setCustomerUid(categoryLiveData.getValue());
        customerSummary.setCustomerEmail(email);
        // Only three nulls clear the contact numbers; empty strings still create a PhoneNumbers
        // object.
        if (phone1 == null && phone2 == null && phone3 == null) {
            customerSummary.setCustomerContactNo(null);
        } else {
            customerSummary.setCustomerContactNo(new PhoneNumbers(phone1, phone2, phone3));
        }
        // customerSummary is the same object across calls, so addresses set earlier by
        // applyFilterParams or applyFullFilter go in with it.
        job.setCustomer(customerSummary);
    }

    public void setFlagged(boolean isFlagged) {
        this.flagged = isFlagged;
    }

    public void setAddress(String address, String note) {
        job.setAddress(address);
        job.setNote(note);
    }

    public void setPriority(String priority) {
        // Matching ignores case, and any unmatched value falls to LOW; for example "High" gives
        // HIGH and "none" gives LOW. priority must not be null.
        switch (priority.toLowerCase()) {
            case "urgent":
                job.setJobPriority("URGENT");
                break;
            case "high":
                job.setJobPriority("HIGH");
                break;
            case "medium":
                job.setJobPriority("MEDIUM");
                break;
            default:
                job.setJobPriority("LOW");
        }
    }

    public void setDescription(String description) {
        job.setJobDescription(description);
    }

    public void selectParentJob(int position) {
        // Needs a loaded keyword-search result; position indexes that list and stores the chosen
        // job's uid as parent.
        job.setParentJob(jobsByKeywordLiveData.getValue().data.get(position).getJobUid());
    }

    public void setJobId(String id) {
        // Writes the same parent field as selectParentJob, so whichever runs last wins.
        job.setParentJob(id);
    }

    public void selectCategoryAndLoad(String category) {
        // The category is stored first because loadJobDetail reads it; setValue requires the main
        // thread.
        categoryLiveData.setValue(category);
        // Clears the previous customer's job list, so selectParentJob cannot pick from it.
        jobsByKeywordLiveData.setValue(null);
        loadJobDetail();

    }

    public void applyFullFilter(String street, String city, String state, String landmark, String country, String latitude, String longitude) {
        if (TextUtils.isEmpty(street) && TextUtils.isEmpty(city) && TextUtils.isEmpty(state) && TextUtils.isEmpty(landmark) && TextUtils.isEmpty(country) && TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            // Unlike the billing address, an all-empty site address is set to an empty
            // AddressRequest, not null.
            customerSummary.setCustomerAddress(new AddressRequest());
        } else {
            AddressRequest addressRequest = new AddressRequest();
            addressRequest.setStreet(street);
            addressRequest.setCity(city);
            addressRequest.setLandmark(landmark);
            addressRequest.setZipCode(country);
            addressRequest.setState(state);
            // Coordinates are attached only when both are given; latitude "12.9" with an empty
            // longitude stores none.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
                addressRequest.setGeoCordinates(Arrays.asList(latitude, longitude));
            customerSummary.setCustomerAddress(addressRequest);
        }
    }

    public void setUserNote(String userNode) {
        List<UserTeam> userTeams = new ArrayList<>();
        // A null note leaves the list empty, which still replaces any earlier assignment on job.
        if (userNode != null)
            userTeams.add(new UserTeam(appPreferences.getUserId(), userNode));
        job.setAssignedTo(userTeams);
    }

    public void notifyJobSaved() {
        // setValue, so this must be called on the main thread.
        savedLiveData.setValue(true);
    }

    public void setJobDetails(Job data) {
        jobDetailsLiveData.setValue(data);
        // From here on every setter edits the supplied Job, because it replaces the one built in
        // the constructor.
        this.job = data;
    }

    // Uploads the entries in order; each result is paired with the key of the entry at the same position.
    public void loadJobTypeNames(List<Pair<Integer, String>> pairs) {
        // Filled on the main thread and posted only when every upload has completed.
        List<Pair<Integer, String>> typeResult = new ArrayList<>();
        Observable.fromIterable(pairs)
                .concatMap(integerStringPair -> loadCategoryName(integerStringPair))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadProgress>() {
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof NoConnectivityException) {
                            jobTypeLiveData.postValue(Resource.offlineError());
                        } else {
                            jobTypeLiveData.postValue(Resource.error(null, null));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        jobTypeLiveData.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onNext(UploadProgress uploadProgress) {
                        if (uploadProgress.getAttachment() != null) {
                            // The next unused key is found by how many paths are stored so far, so
                            // only emissions that carry an attachment advance it. For example,
                            // with entries (3,a) and (7,b), the first attachment is stored under 3
                            // and the second under 7.
                            typeResult.add(new Pair<Integer, String>(pairs.get(typeResult.size()).first, uploadProgress.getAttachment().getPath()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        timber.log.Timber.d("On complete: ");
                        // An error from any upload ends the chain in onError, and the paths
                        // already collected are never posted.
                        jobTypeLiveData.postValue(Resource.success(typeResult));
                    }
                });
    }

    public void loadJobSummary() {
        // Submits job as it stands, so all setters must have run before this is called.
        repository.submitJobRequest(job)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<JobReference>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoConnectivityException) {
                            jobSummaryLiveData.postValue(Resource.offlineError());
                        } else {
                            jobSummaryLiveData.postValue(Resource.error(null, null));
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        jobSummaryLiveData.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(JobReference jobReference) {
                        // A response whose isSuccess is false is posted as a generic error, like a
                        // failed call.
                        if (jobReference.isSuccess()) {
                            jobSummaryLiveData.postValue(Resource.success(jobReference));
                        } else {
                            jobSummaryLiveData.postValue(Resource.error(null, null));
                        }
                    }
                });

    }

    public MutableLiveData<Boolean> getSavedLiveData() {
        return savedLiveData;
    }

    public ArrayList<FormField> getSelectedJobs() {
        return jobs;
    }

    public LiveData<Resource<List<Customer2>>> getJobsLiveData() {
        return jobsLiveData;
    }

    public void loadJobs(int pageNo) {
        // singleOrError turns the search stream into a Single, which fails unless exactly one
        // response is emitted.
        jobRepository.searchCustomers(pageNo, 10, jobFilter).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Customer2>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoConnectivityException) {
                            jobsLiveData.postValue(Resource.offlineErrorWithCode(pageNo));
                        } else {
                            jobsLiveData.postValue(Resource.errorWithCode(e.getMessage(), null, pageNo));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        jobsLiveData.postValue(Resource.loadingWithCode(null, pageNo));
                    }


                    @Override
                    public void onSuccess(ApiResponse<List<Customer2>> listApiResponse) {
                        if (listApiResponse.isSuccess() && listApiResponse.getData() != null) {
                            // totalPages is updated before posting, so observers reacting to this
                            // page see the new count.
                            totalPages = listApiResponse.getTotalPages();
                            // The page number travels as the code, so observers can tell which
                            // page each success or empty state belongs to.
                            if (listApiResponse.getData().size() > 0)
                                jobsLiveData.postValue(Resource.successWithCode(listApiResponse.getData(), pageNo));
                            else jobsLiveData.postValue(Resource.emptyWithCode(listApiResponse.getData(), pageNo));

                        } else {
                            jobsLiveData.postValue(Resource.errorWithCode(null, null, pageNo));
                        }
                    }
                });
    }

    public MutableLiveData<Resource<List<Pair<Integer, String>>>> getJobTypeLiveData() {
        return jobTypeLiveData;
    }

    public MutableLiveData<Resource<JobReference>> getJobSummaryLiveData() {
        return jobSummaryLiveData;
    }

    public void loadJobSetup() {
        // zip waits for all three requests and emits one wrapper; if any of them fails, onError
        // runs and nothing partial is posted.
        Observable.zip(repository.getJobCategories().toObservable(),
                repository.getJobCustomFields().toObservable(),
                teamRepository.fetchTeams().toObservable(),
                (jobStatuses, jobs, data) -> {
                    return new JobDataWrapper(jobStatuses.getData(), jobs.getData(), data.getData());
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<JobDataWrapper>() {
            @Override
            public void onError(Throwable t) {
                if (t instanceof NoConnectivityException) {
                    jobSetupLiveData.postValue(Resource.offlineError());
                } else {
                    jobSetupLiveData.postValue(Resource.error(null, null));
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                getDisposables().add(d);
                jobSetupLiveData.postValue(Resource.loading(null));
            }

            @Override
            public void onNext(JobDataWrapper jobDataWrapper) {
                // Clears the old fields before adding, so repeated loads replace the fields rather
                // than duplicate them.
                jobs.clear();
                if (jobDataWrapper.getCustomFields() != null) {
                    jobs.addAll(jobDataWrapper.getCustomFields());
                }
                jobSetupLiveData.postValue(Resource.success(jobDataWrapper));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public Job getJobDetails() {
        return job;
    }

    public LiveData<Job> getJobDetailsLiveData() {
        return jobDetailsLiveData;
    }

    public LiveData<Resource<JobDataWrapper>> getJobSetupLiveData() {
        return jobSetupLiveData;
    }

    public void loadJobsByKeyword(String keyword) {
        WorkOrderFilter filter = new WorkOrderFilter();
        // An explicit keyword wins; otherwise the selected customer uid is used as the keyword.
        if (!TextUtils.isEmpty(keyword)) {
            timber.log.Timber.d("Getting jobs by func param");
            filter.setSearchKeyword(keyword);
        } else if (!TextUtils.isEmpty(categoryLiveData.getValue())) {
            timber.log.Timber.d("Getting jobs by livedata value");
            filter.setSearchKeyword(categoryLiveData.getValue());
        } else {
            // With neither a keyword nor a customer, nothing is requested and no state is posted.
            return;
        }
        // Only the first page of up to 100 jobs is fetched.
        jobRepository.searchCustomerJobs(1, 100, filter).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<zuper.libraries.data.activity.Job>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoConnectivityException) {
                            jobsByKeywordLiveData.postValue(Resource.offlineError());
                        } else {
                            jobsByKeywordLiveData.postValue(Resource.error(null, null));
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        jobsByKeywordLiveData.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<zuper.libraries.data.activity.Job>> listApiResponse) {
                        if (listApiResponse.getData().size() > 0) {
                            jobsByKeywordLiveData.postValue(Resource.success(listApiResponse.getData()));
                        } else {
                            jobsByKeywordLiveData.postValue(Resource.empty(null));
                        }
                    }
                });
    }

    public LiveData<Resource<List<zuper.libraries.data.activity.Job>>> getJobsByKeywordLiveData() {
        return jobsByKeywordLiveData;
    }

    public CustomerFilter getJobFilter() {
        return jobFilter;
    }

    public LiveData<Resource<Customer>> getDetailLiveData() {
        return detailLiveData;
    }

    public void loadJobDetail() {
        // With no selected customer, the call is skipped and detailLiveData keeps its previous
        // state.
        if (TextUtils.isEmpty(categoryLiveData.getValue())) return;
        jobRepository.getCustomer(categoryLiveData.getValue()).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Customer>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoConnectivityException) {
                            detailLiveData.postValue(Resource.offlineError());
                        } else {
                            detailLiveData.postValue(Resource.error(null, null));
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        detailLiveData.postValue(Resource.loading(null));
                    }


                    @Override
                    public void onSuccess(ApiResponse<Customer> jobModelApiResponse) {
                        // The response data is posted as it came, without checking the response's
                        // success flag.
                        detailLiveData.postValue(Resource.success(jobModelApiResponse.getData()));
                    }
                });
    }

    public LiveData<String> getCategoryLiveData() {
        return categoryLiveData;
    }
}
