/*
 * Backs the settings screen. loadSettings fetches the user and three company responses
 * concurrently on the io scheduler. persistSettings then writes each successful response into
 * preferences, the Room work-hour table or the ConfigManager. The outcome reaches observers
 * through resultLiveData as a loading, success or error Resource. isEnabled and setEnabled read
 * and write a single flag on the same AppPreferences, independent of loading.
 */
package zuper.features.settings.ui;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.companypolicy.CompanyPolicy;
import zuper.libraries.data.user.Shift;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.employee.UserResponse;
import zuper.libraries.data.remote.module.CompanyModulesResponse;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.schedule.WorkHourEntity;

public class SettingsViewModel extends BaseViewModel {

  /**
   * Holds the latest outcome of loadSettings. It is created once in the constructor and never
   * replaced, so observers can attach before or after a load starts.
   */
  private MutableLiveData<Resource<Boolean>> resultLiveData;
  private AppDatabase database;
  private AppPreferences session;
  private UserRepository accountRepository;
  private CompanyRepository dataRepository;

  private Gson gson;

  private ConfigManager configManager;


  public SettingsViewModel(
      AppDatabase database,
      AppPreferences session,
      UserRepository accountRepository,
      CompanyRepository dataRepository,
      Gson gson,
      ConfigManager configManager) {
    this.database = database;
    this.session = session;
    this.accountRepository = accountRepository;
    this.dataRepository = dataRepository;
    this.gson = gson;
    this.configManager = configManager;
    this.resultLiveData = new MutableLiveData<>();
  }

  public AppPreferences getSession() {
    return session;
  }

  public MutableLiveData<Resource<Boolean>> getResultLiveData() {
    return resultLiveData;
  }

  /**
   * Reads the same AppPreferences flag that setEnabled writes; loadSettings never touches it.
   */
  public boolean isEnabled() {
    return session.isSosHeadEnabled();
  }

  // Fetches user, company configuration, modules and policy together and stores the results
  public void loadSettings() {

    // zip waits for an item from every source and passes them to the combiner in source order:
    // getUser, fetchCompany, fetchCompanySettings, fetchCompanyFeatures. persistSettings receives
    // these as userResponse, companyConfigResponse, moduleResponse and companyPolicyResponse. The
    // fourth source has no subscribeOn of its own, so it is subscribed on the thread zip
    // subscribes from, which is the io thread chosen by the outer subscribeOn. An error from any
    // source, or an exception thrown by persistSettings, ends the stream in onError instead.
    Observable.zip(
        accountRepository
            .getUser()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toObservable(),
        dataRepository
            .fetchCompany()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toObservable(),
        dataRepository
            .fetchCompanySettings()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toObservable(),
        dataRepository
            .fetchCompanyFeatures()
            .toObservable(),
        (userResponse, companyConfigResponse, moduleResponse, companyPolicyResponse) -> persistSettings(userResponse,companyConfigResponse,moduleResponse,companyPolicyResponse)
    )
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          // Logs the failure and publishes an error Resource with no data and no message. Any
          // writes persistSettings finished before it threw stay in place.
          @Override
          public void onError(Throwable e) {
            timber.log.Timber.e(e);
            resultLiveData.postValue(Resource.error(null, null));
          }
          // Runs before any source is fetched: the Disposable is kept in getDisposables(), then
          // the loading state is posted.
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            getDisposables().add(disposable);
            resultLiveData.postValue(Resource.loading(null));
          }
          @Override
          public void onNext(Object value) {
            // The combiner's Object is ignored; its arrival only signals that persistSettings
            // finished. postValue hands values to the main thread, and if loading and success are
            // both posted before it runs, observers see only success.
            resultLiveData.postValue(Resource.success(null));
          }
          // Completion after onNext brings no further state change, so nothing is posted.
          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Runs on the io thread of whichever source emits last, so the database and preference writes
   * stay off the main thread. Each of the four responses is checked on its own, and a failed one
   * is skipped without affecting the others.
   */
  private Object persistSettings(
      UserResponse userResponse,
      ApiResponse companyConfigResponse,
      ApiResponse moduleResponse,
      ApiResponse companyPolicyResponse
  ) throws Exception {

    // Profile fields and work hours change only when the user call succeeded with data; otherwise
    // the stored values are left as they were.
    if (userResponse.isSuccess() && userResponse.getData() != null) {
      session.setLoggedInUserEmail(userResponse.getData().getEmail());
      // Builds the display name: first "Ann" and last "Lee" give "Ann Lee", and first "Ann" with
      // an empty last name gives "Ann".
      String loggedInUserName = "";
      if (!TextUtils.isEmpty(userResponse.getData().getFirstName())) {
        loggedInUserName = loggedInUserName.concat( userResponse.getData().getFirstName());
      }
      if (!TextUtils.isEmpty(userResponse.getData().getLastName())) {

        loggedInUserName = loggedInUserName.concat(" ").concat( userResponse.getData().getLastName());

      }
      session.setLoggedInUserName(loggedInUserName);
      session.setUserFirstName(userResponse.getData().getFirstName());
      session.setUserLastName(userResponse.getData().getLastName());
      session.setUserContactWorkNumber(userResponse.getData().getWorkPhoneNumber());
      session.setUserContactHomeNumber(userResponse.getData().getHomePhoneNumber());
      session.setLoggedInUserPic(userResponse.getData().getProfilePicture());

      // insert work hours
      List<Shift> shifts = userResponse.getWorkHours();
      // Both branches clear the work-hour table first, so afterwards it holds exactly the shifts
      // in this response, or nothing when the list is null or empty.
      if (shifts != null && shifts.size() != 0) {
        database.getWorkHourDao().deleteAll();
        ArrayList<WorkHourEntity> workHourEntities = new ArrayList<>();
        for (Shift shift : shifts) {
          // The day is lowercased, so "Monday" is stored as "monday"; the other shift values are
          // passed through unchanged.
          WorkHourEntity entity =
              new WorkHourEntity(
                  0,
                  shift.getDay().toLowerCase(),
                  shift.getStartTime(),
                  shift.getEndTime(),
                  shift.isEnabled(),
                  shift.isTrackLocation(),
                  shift.getWorkMins());
          workHourEntities.add(entity);
        }
        database.getWorkHourDao().insertAll(workHourEntities);
      } else {
        database.getWorkHourDao().deleteAll();
      }
    }
    // The configuration data is stored as its Gson JSON text. The earlier string is replaced only
    // when this call succeeded with data.
    if (companyConfigResponse.isSuccess() && companyConfigResponse.getData() != null) {
      String configString = gson.toJson(companyConfigResponse.getData());
      session.setCompanyConfiguration(configString);
    }

    // Only isSuccess is tested here. The payload is cast to CompanyModulesResponse, and its user
    // and company module lists go to ConfigManager.
    if (moduleResponse.isSuccess()) {
      configManager.updateEnabledModules(
          ((CompanyModulesResponse) moduleResponse.getData()).getUserModules(),
          ((CompanyModulesResponse) moduleResponse.getData()).getCompanyModules());
    }

    if (companyPolicyResponse.isSuccess()) {
      configManager.saveCompanyPolicy((CompanyPolicy) companyPolicyResponse.getData());
    }

    // RxJava rejects a null from the zip combiner, so a fresh Object is returned only to trigger
    // onNext.
    return new Object();
  }

  public void setEnabled(boolean isEnabled) {
    session.setSosHeadEnabled(isEnabled);
  }
}
