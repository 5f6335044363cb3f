/*
 * Runs a one-shot background job that fetches the company configuration, turns the returned data
 * into JSON with Gson and stores that string in local preferences. buildRequest creates the
 * request under which the job is scheduled. onRunJob starts the fetch and then blocks on a
 * single-count latch. The latch is released by the observer's success or error callback, so the
 * job ends only after the response has been handled.
 */
package zuper.libraries.data.backgroundjobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.companyconfig.CompanyConfig;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.company.CompanyRepository;

public class CompanyConfigSyncJob extends Job {

    private AppPreferences localStore;
    private CompanyRepository remoteRepository;
    private Gson gson;
    /**
     * Has a count of one, and exactly one callback (onSuccess or onError) counts it down per
     * fetch. A latch cannot be reset, so once it reaches zero any later await on this instance
     * returns at once.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    public CompanyConfigSyncJob(
            AppPreferences sessionStore,
            CompanyRepository repository,
            Gson gson
    ) {
        this.localStore = sessionStore;
        this.remoteRepository = repository;
        this.gson = gson;
    }

    public static JobRequest buildRequest() {
        // The tag string identifies the request. With setUpdateCurrent(true), scheduling again
        // under the same tag updates the pending request instead of adding a second one, and
        // startNow makes it eligible to run immediately.
        JobRequest.Builder builder = new JobRequest.Builder("COMPANY_CONFIGURATION_SYNC");
        builder.startNow();
        builder.setUpdateCurrent(true);
        return builder.build();
    }

    private void syncConfiguration() {
        // The network call runs on the io scheduler and results are delivered on the Android main
        // thread, while onRunJob's own thread waits on the latch.
        remoteRepository.fetchCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<CompanyConfig>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is dropped, but the latch must still be released or onRunJob
                        // would wait forever.
                        latch.countDown();
                    }

                    @Override
                    public void onSuccess(ApiResponse<CompanyConfig> response) {
                        // Only a successful response overwrites the stored configuration; an
                        // unsuccessful one leaves the previous string in place.
                        if (response.isSuccess()) {
                            String config = gson.toJson(response.getData());
                            localStore.setCompanyConfiguration(config);
                        }
                        latch.countDown();
                    }
                });
    }


    @Override
    protected Result onRunJob(Params params) {
        syncConfiguration();

        // Block the job thread until the request has finished
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }

        // SUCCESS is returned whether the fetch succeeded, failed or the wait was interrupted.
        return Result.SUCCESS;
    }
}
