package com.selronia.android.employee.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.evernote.android.job.Job;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;
import com.selronia.android.employee.SelroNiaApp;
import com.selronia.android.employee.SelroNiaAppInjector;
import com.selronia.android.employee.backgroundjob.MapJobCreator;
import com.selronia.android.employee.backgroundjob.ProviderWorkerFactory;
import com.selronia.android.employee.backgroundjob.WorkerMapFactory;
import com.selronia.android.employee.backgroundjob.services.StartUpBootReceiver;
import com.selronia.android.employee.injection2.AddTodoActivitySubcomponent;
import com.selronia.android.employee.injection2.ApiClientFactory;
import com.selronia.android.employee.injection2.AppDatabaseFactory;
import com.selronia.android.employee.injection2.ChangePasswordActivitySubcomponent;
import com.selronia.android.employee.injection2.CompletedTodoActivitySubcomponent;
import com.selronia.android.employee.injection2.ConfigurationSyncActivitySubcomponent;
import com.selronia.android.employee.injection2.ContextFactory;
import com.selronia.android.employee.injection2.CoroutineScopeFactory;
import com.selronia.android.employee.injection2.CustomerSignatureActivityInjector;
import com.selronia.android.employee.injection2.DatabaseModule;
import com.selronia.android.employee.injection2.EntityDaoFactory;
import com.selronia.android.employee.injection2.FacialAuthenticationActivityInjector;
import com.selronia.android.employee.injection2.ForgotPasswordActivitySubcomponent;
import com.selronia.android.employee.injection2.GsonFactory;
import com.selronia.android.employee.injection2.ItemDaoFactory;
import com.selronia.android.employee.injection2.LocationUpdateServiceSubcomponent;
import com.selronia.android.employee.injection2.LoginActivitySubcomponent;
import com.selronia.android.employee.injection2.MediaCacheFactory;
import com.selronia.android.employee.injection2.NavigatorFactory;
import com.selronia.android.employee.injection2.NotificationActivityInjector;
import com.selronia.android.employee.injection2.OnboardingActivityInjector;
import com.selronia.android.employee.injection2.RetrofitFactory;
import com.selronia.android.employee.injection2.SettingsFactory;
import com.selronia.android.employee.injection2.SosActivitySubcomponent;
import com.selronia.android.employee.injection2.SplashActivitySubcomponent;
import com.selronia.android.employee.injection2.StartUpBootReceiverInjector;
import com.selronia.android.employee.injection2.StringFactory;
import com.selronia.android.employee.injection2.TodoListingActivitySubcomponent;
import com.selronia.android.employee.injection2.UploadQueueForegroundServiceInjector;
import com.selronia.android.employee.injection2.UploadingActionBroadcastReceiverInjector;
import com.selronia.android.employee.injection2.modules.AppModule;
import com.selronia.android.employee.injection2.modules.NavigationModule;
import com.selronia.android.employee.ui.sos.SosActivity;
import com.selronia.android.employee.ui.sos.SosIntentFactory;
import com.selronia.android.employee.ui.splash.SplashActivity;
import com.selronia.android.employee.viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import zuper.features.auth.changepassword.ChangePasswordActivity;
import zuper.features.auth.changepassword.ChangePasswordActivityMembers;
import zuper.features.auth.changepassword.ChangePasswordViewModel;
import zuper.features.auth.changepassword.ChangePasswordViewModelFactory;
import zuper.features.auth.configurationsync.ConfigurationSyncActivity;
import zuper.features.auth.configurationsync.ConfigurationSyncActivityMembers;
import zuper.features.auth.configurationsync.ConfigurationSyncViewModel;
import zuper.features.auth.configurationsync.ConfigurationSyncViewModelFactory;
import zuper.features.auth.customersignature.CustomerSignatureActivity;
import zuper.features.auth.customersignature.CustomerSignatureActivityMembers;
import zuper.features.auth.customersignature.CustomerSignatureViewModel;
import zuper.features.auth.customersignature.CustomerSignatureViewModelFactory;
import zuper.features.auth.di.LoginFragmentComponentFactory;
import zuper.features.auth.di.LoginFragmentFactory;
import zuper.features.auth.di.LoginFragmentSubcomponent;
import zuper.features.auth.di.LoginProviders;
import zuper.features.auth.faceauth.FacialAuthActivityInjector;
import zuper.features.auth.faceauth.FacialAuthenticationActivity;
import zuper.features.auth.faceauth.factory.FaceAuthViewModel;
import zuper.features.auth.faceauth.factory.FacePresenterFactory;
import zuper.features.auth.forgotpassword.ForgotPasswordActivity;
import zuper.features.auth.forgotpassword.ForgotPasswordActivityInjector;
import zuper.features.auth.forgotpassword.ForgotPasswordPresenterFactory;
import zuper.features.auth.forgotpassword.ForgotPasswordViewModel;
import zuper.features.auth.login.LoginActivity;
import zuper.features.auth.login.LoginActivityInjector;
import zuper.features.auth.login.fragment.CompanyAuthFragment;
import zuper.features.auth.login.fragment.NavigationInjector;
import zuper.features.auth.login.fragment.UserAuthFragment;
import zuper.features.auth.login.fragment.ViewModelInjector;
import zuper.features.auth.login.presentation.LoginViewModel;
import zuper.features.auth.login.presentation.LoginViewModelFactory;
import zuper.features.auth.navigation.CacheProvider;
import zuper.features.auth.navigation.ChangePasswordIntentFactory;
import zuper.features.auth.navigation.ConfigProvider;
import zuper.features.auth.navigation.ConfigurationSyncIntentFactory;
import zuper.features.auth.navigation.CustomerSignatureIntentFactory;
import zuper.features.auth.navigation.FacialAuthIntentFactory;
import zuper.features.auth.navigation.ForgotPasswordIntentFactory;
import zuper.features.auth.navigation.LoginIntentFactory;
import zuper.features.auth.navigation.OnboardingIntentFactory;
import zuper.features.auth.navigation.ProfileProvider;
import zuper.features.auth.navigation.SessionProvider;
import zuper.features.auth.navigation.SettingsProvider;
import zuper.features.auth.navigation.TokenProvider;
import zuper.features.auth.navigation.UserProvider;
import zuper.features.auth.onboarding.OnboardingActivity;
import zuper.features.home.notification.NotificationActivity;
import zuper.features.home.notification.viewmodel.NotificationViewModel;
import zuper.features.home.notification.viewmodel.NotificationViewModelFactory;
import zuper.features.profiledetails.factory.ProfileDetailsViewModel;
import zuper.features.profiledetails.factory.ProfileDetailsViewModelFactory;
import zuper.features.todo.TodoFragmentSubcomponent;
import zuper.features.todo.completedtodo.CompletedTodoActivity;
import zuper.features.todo.completedtodo.CompletedTodoActivityInjector;
import zuper.features.todo.completedtodo.CompletedTodoFactory;
import zuper.features.todo.completedtodo.CompletedTodoViewModel;
import zuper.features.todo.detail.ActivityFieldInjector;
import zuper.features.todo.detail.TodoDetailFragment;
import zuper.features.todo.di.TodoListingPresenterProvider;
import zuper.features.todo.di.TodoViewModelProvider;
import zuper.features.todo.newtodo.AddTodoActivity;
import zuper.features.todo.newtodo.AddTodoFactory;
import zuper.features.todo.newtodo.AddTodoInjector;
import zuper.features.todo.newtodo.AddTodoViewModel;
import zuper.features.todo.todolisting.TodoListingActivity;
import zuper.features.todo.todolisting.TodoListingFactory;
import zuper.features.todo.todolisting.TodoListingInjector;
import zuper.features.todo.todolisting.TodoListingViewModel;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.analytics.AnalyticsTracker;
import zuper.libraries.core.analytics.ContextDataFactory;
import zuper.libraries.core.analytics.SetContextFactory;
import zuper.libraries.core.backgroundjob.ClearLocalStorageWorker;
import zuper.libraries.core.backgroundjob.ClearLocalStorageWorkerFactory;
import zuper.libraries.core.backgroundjob.SosHeadService;
import zuper.libraries.core.backgroundjob.locationtracker.LocationTrackerHealthCheckUpWorker;
import zuper.libraries.core.backgroundjob.locationtracker.LocationTrackerHealthCheckUpWorkerFactory;
import zuper.libraries.core.backgroundjob.locationtracker.LocationUpdateService;
import zuper.libraries.core.backgroundjob.locationtracker.LocationUpdateServiceMembersInjector;
import zuper.libraries.core.backgroundjob.services.WorkHourReminder;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.base.AnalyticsInjector;
import zuper.libraries.core.base.BaseFragment2;
import zuper.libraries.core.base.DependencyInjector;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.notifications.WorkHourNotificationHelperFactory;
import zuper.libraries.core.providers.BackgroundJobFactory;
import zuper.libraries.core.providers.DataContextFactory;
import zuper.libraries.core.providers.SessionInvalidator;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.AppUtilsFactory;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.core.util.WorkerProvider;
import zuper.libraries.data.remote.Downloader;
import zuper.libraries.uploadqueue.ReceiverInjector;
import zuper.libraries.uploadqueue.ServiceInjector;
import zuper.libraries.uploadqueue.UploadQueueForegroundService;
import zuper.libraries.uploadqueue.UploadingActionBroadcastReceiver;
import zuper.libraries.data.auth.FileService;
import zuper.libraries.data.auth.FileServiceFactory;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.backgroundjobs.PingerFactory;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.prefs.AppPreferencesFactory;
import zuper.libraries.data.remote.HostSelectionInterceptor;
import zuper.libraries.data.remote.auth.AuthInterceptor;
import zuper.libraries.data.remote.auth.ClientFactory;
import zuper.libraries.data.repository.company.CompanyRepositoryFactory;
import zuper.libraries.data.repository.misc.MiscRepositoryFactory;
import zuper.libraries.data.repository.todo.SearchService;
import zuper.libraries.data.repository.todo.SearchServiceFactory;
import zuper.libraries.data.repository.user.FormServiceFactory;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.navigation.IntentResolver;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.MapTaskCreator;
import zuper.libraries.uploadqueue.UploadQueue;
import zuper.libraries.uploadqueue.UploadQueueProcessor;
// notes
import com.selronia.android.employee.injection2.VideoPlayerActivitySubcomponent;
import com.selronia.android.employee.injection2.NewNoteActivityInjector;
import zuper.features.notes.newnote.NewNoteActivity;
import zuper.features.notes.newnote.NewNoteInjector;
import zuper.features.notes.intents.CategoryProvider;
import zuper.features.notes.intents.ItemProvider;
import zuper.features.notes.NewCustomerNoteUploadTask;
import zuper.features.notes.NewJobNoteUploadTask;
import zuper.features.notes.intents.EntryProvider;
import zuper.features.notes.newnote.NewNoteViewModel;
import zuper.features.notes.newnote.NewNoteViewModelProvider;
import zuper.features.notes.videoplayer.CacheDataSourceFactory_Factory;
import zuper.features.notes.videoplayer.VideoPlayerActivity;
import zuper.features.notes.videoplayer.VideoPlayerInjector;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.repository.customers.CustomerDataSourceFactory;
import zuper.libraries.data.repository.job.JobRepositoryFactory;

/**
 * The root component, written as Dagger generates one from the app's modules and the factories
 * and injectors the project holds. Singletons are built once (DoubleCheck); everything else is
 * built on each request through its factory. The graph grows one block per part: data, core,
 * shared, the app itself, then each feature part as it comes in (its providers, its entries in
 * the navigator's resolver map, the job and worker maps and the android injector map, and its
 * subcomponents at the bottom).
 */
public final class AppComponentImpl implements AppComponent {
  private final AppModule appModule;

  private final NavigationModule navigationModule;

  private final DatabaseModule databaseModule;

  // ---- app: the modules' bindings ----
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<EventBus> provideSettingsProvider;

  private Provider<CoroutineScope> provideCoroutineScopeProvider;

  private Provider<SimpleCache> provideMediaCacheProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<NotificationDao> provideItemDaoProvider;

  private Provider<ChecklistDraftDao> provideEntityDaoProvider;

  private Provider<String> provideStringProvider;

  private Provider<OkHttpClient> provideApiClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>>> mapOfClassOfAndProviderOfIntentResolverOfProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<MapTaskCreator> mapTaskCreatorProvider;

  private Provider<UploadQueue> provideUploadQueueProvider;

  private Provider<MapJobCreator> mapJobCreatorProvider;

  private Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerProvider>>> mapOfClassOfAndProviderOfWorkerProviderProvider;

  private Provider<ProviderWorkerFactory> providerWorkerFactoryProvider;

  private Provider<SosIntentFactory> sosIntentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentFactoryProvider;

  private Provider<SosActivitySubcomponent.Builder> sosActivitySubcomponentFactoryProvider;

  private Provider<StartUpBootReceiverInjector.Factory> startUpBootReceiverInjectorFactoryProvider;

  // ---- data ----
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private Provider<LocationCache> locationCacheProvider;

  private Provider<FormService> formServiceProvider;

  private Provider<MiscRepository> miscRepositoryProvider;

  private Provider<Pinger> pingerProvider;

  private Provider<Downloader> downloaderProvider;

  // ---- core ----
  private Provider<SessionStore> sessionStoreProvider;

  private Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<AppUtils> appUtilsProvider;

  private Provider<WorkHourNotificationHelper> workHourNotificationHelperProvider;

  private Provider<SessionInvalidator> sessionInvalidatorProvider;

  private Provider<ClearLocalStorageWorker.Factory> clearLocalStorageWorkerFactoryProvider;

  private Provider<LocationTrackerHealthCheckUpWorker.Factory> locationTrackerHealthCheckUpWorkerFactoryProvider;

  private Provider<LocationUpdateServiceSubcomponent.Builder> locationUpdateServiceSubcomponentFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory> sosHeadServiceInjectorFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory> workHourReminderInjectorFactoryProvider;

  private Provider<UploadQueueForegroundServiceInjector.Factory> uploadQueueForegroundServiceInjectorFactoryProvider;

  private Provider<UploadingActionBroadcastReceiverInjector.Factory> uploadingActionBroadcastReceiverInjectorFactoryProvider;

  // ---- auth-settings ----
  private Provider<FileService> fileServiceProvider;

  private Provider<CompanyRepository> companyRepositoryProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private Provider<ForgotPasswordIntentFactory> forgotPasswordIntentFactoryProvider;

  private Provider<ChangePasswordIntentFactory> changePasswordIntentFactoryProvider;

  private Provider<ConfigurationSyncIntentFactory> configurationSyncIntentFactoryProvider;

  private Provider<FacialAuthIntentFactory> facialAuthIntentFactoryProvider;

  private Provider<CustomerSignatureIntentFactory> customerSignatureIntentFactoryProvider;

  private Provider<OnboardingIntentFactory> onboardingIntentFactoryProvider;

  private Provider<LoginViewModel> loginViewModelFactoryProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordPresenterFactoryProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelFactoryProvider;

  private Provider<ConfigurationSyncViewModel> configurationSyncViewModelFactoryProvider;

  private Provider<CustomerSignatureViewModel> customerSignatureViewModelFactoryProvider;

  private Provider<FaceAuthViewModel> facePresenterFactoryProvider;

  private Provider<ProfileDetailsViewModel> profileDetailsViewModelFactoryProvider;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentFactoryProvider;

  private Provider<zuper.features.auth.di.LoginActivitySubcomponent.Builder> companyAuthFragmentSubcomponentFactoryProvider;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentFactoryProvider;

  private Provider<OnboardingActivityInjector.Factory> onboardingActivityInjectorFactoryProvider;

  private Provider<ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<ConfigurationSyncActivitySubcomponent.Builder> configurationSyncActivitySubcomponentFactoryProvider;

  private Provider<FacialAuthenticationActivityInjector.Factory> facialAuthenticationActivityInjectorFactoryProvider;

  private Provider<CustomerSignatureActivityInjector.Factory> customerSignatureActivityInjectorFactoryProvider;

  // ---- todo ----
  private Provider<SearchService> searchServiceProvider;

  private Provider<AddTodoViewModel> addTodoFactoryProvider;

  private Provider<TodoListingViewModel> todoListingFactoryProvider;

  private Provider<CompletedTodoViewModel> completedTodoFactoryProvider;

  private Provider<NotificationViewModel> notificationViewModelFactoryProvider;

  private Provider<AddTodoActivitySubcomponent.Builder> addTodoActivitySubcomponentFactoryProvider;

  private Provider<TodoListingActivitySubcomponent.Builder> todoListingActivitySubcomponentFactoryProvider;

  private Provider<TodoFragmentSubcomponent.Builder> todoFragmentSubcomponentFactoryProvider;

  private Provider<CompletedTodoActivitySubcomponent.Builder> completedTodoActivitySubcomponentFactoryProvider;

  private Provider<NotificationActivityInjector.Factory> notificationActivityInjectorFactoryProvider;

  // ---- notes ----
  private Provider<JobRepository> jobRepositoryProvider;

  private Provider<CustomerDataSource> customerDataSourceProvider;

  private Provider<NewNoteViewModel> newNoteViewModelProvider;

  private Provider<VideoPlayerActivitySubcomponent.Builder> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<NewNoteActivityInjector.Factory> newNoteActivityInjectorFactoryProvider;




  private AppComponentImpl(AppModule appModule, NavigationModule navigationModule,
      DatabaseModule databaseModule, Application application) {
    this.appModule = appModule;
    this.navigationModule = navigationModule;
    this.databaseModule = databaseModule;
    initialize(application);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Application application) {
    // ---- app: context, storage and the network stack ----
    this.applicationProvider = InstanceFactory.create(application);
    this.provideContextProvider = ContextFactory.create(appModule, applicationProvider);
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
    this.provideSettingsProvider = DoubleCheck.provider(SettingsFactory.create(appModule));
    this.provideCoroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(appModule));
    this.provideMediaCacheProvider = DoubleCheck.provider(MediaCacheFactory.create(appModule, provideContextProvider));
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, provideContextProvider));
    this.provideItemDaoProvider = ItemDaoFactory.create(databaseModule, provideAppDatabaseProvider);
    this.provideEntityDaoProvider = EntityDaoFactory.create(databaseModule, provideAppDatabaseProvider);

    // ---- data ----
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(provideContextProvider));
    this.configManagerProvider = DoubleCheck.provider(new Provider<ConfigManager>() {
      @Override
      public ConfigManager get() {
        return new ConfigManager(appPreferencesProvider.get(), provideGsonProvider.get(), provideAppDatabaseProvider.get());
      }
    });
    this.locationCacheProvider = DoubleCheck.provider(new Provider<LocationCache>() {
      @Override
      public LocationCache get() {
        return new LocationCache(appPreferencesProvider.get(), provideCoroutineScopeProvider.get());
      }
    });

    // ---- core: the session store the network stack reads its host from ----
    this.sessionStoreProvider = DoubleCheck.provider((Provider) DataContextFactory.create(appPreferencesProvider, provideContextProvider));

    // ---- app and data: the network stack ----
    this.provideStringProvider = StringFactory.create(appModule, sessionStoreProvider);
    this.authInterceptorProvider = DoubleCheck.provider(ClientFactory.create(provideContextProvider, appPreferencesProvider, provideSettingsProvider));
    this.hostSelectionInterceptorProvider = DoubleCheck.provider(new Provider<HostSelectionInterceptor>() {
      @Override
      public HostSelectionInterceptor get() {
        return new HostSelectionInterceptor(configManagerProvider.get(), sessionStoreProvider.get(), provideStringProvider.get());
      }
    });
    this.provideApiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, authInterceptorProvider, hostSelectionInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModule, provideApiClientProvider, provideStringProvider));
    this.formServiceProvider = DoubleCheck.provider(FormServiceFactory.create(provideRetrofitProvider));
    this.miscRepositoryProvider = DoubleCheck.provider(MiscRepositoryFactory.create(provideRetrofitProvider, provideContextProvider));
    this.pingerProvider = DoubleCheck.provider(new Provider<Pinger>() {
      @Override
      public Pinger get() {
        return new Pinger(provideContextProvider.get(), sessionStoreProvider.get(), configManagerProvider.get(), appPreferencesProvider.get(), miscRepositoryProvider.get());
      }
    });

    this.downloaderProvider = DoubleCheck.provider(new Provider<Downloader>() {
      @Override
      public Downloader get() {
        return new Downloader();
      }
    });

    // ---- core ----
    this.setOfAnalyticsTrackerProvider = SetFactory.<AnalyticsTracker>builder(2, 0)
        .addProvider((Provider) zuper.libraries.core.analytics.ContextFactory.create(provideContextProvider))
        .addProvider((Provider) ContextDataFactory.create(provideContextProvider, configManagerProvider))
        .build();
    this.analyticsServiceProvider = DoubleCheck.provider(SetContextFactory.create(provideContextProvider, setOfAnalyticsTrackerProvider));
    this.appUtilsProvider = DoubleCheck.provider(AppUtilsFactory.create(provideContextProvider, appPreferencesProvider, provideGsonProvider, configManagerProvider));
    this.workHourNotificationHelperProvider = DoubleCheck.provider(WorkHourNotificationHelperFactory.create(provideContextProvider, provideAppDatabaseProvider, appUtilsProvider));
    this.clearLocalStorageWorkerFactoryProvider = ClearLocalStorageWorkerFactory.create(analyticsServiceProvider);
    this.locationTrackerHealthCheckUpWorkerFactoryProvider = LocationTrackerHealthCheckUpWorkerFactory.create(configManagerProvider, sessionStoreProvider, provideAppDatabaseProvider, analyticsServiceProvider);

    // ---- app: navigation. Each part puts its IntentResolvers here, keyed by NavigationKey. ----
    this.sosIntentFactoryProvider = DoubleCheck.provider(new Provider<SosIntentFactory>() {
      @Override
      public SosIntentFactory get() {
        return new SosIntentFactory();
      }
    });
    // auth-settings
    this.loginIntentFactoryProvider = DoubleCheck.provider(CacheProvider.getInstance());
    this.forgotPasswordIntentFactoryProvider = DoubleCheck.provider(SettingsProvider.getInstance());
    this.changePasswordIntentFactoryProvider = DoubleCheck.provider(SessionProvider.getInstance());
    this.configurationSyncIntentFactoryProvider = DoubleCheck.provider(UserProvider.getInstance());
    this.facialAuthIntentFactoryProvider = DoubleCheck.provider(ProfileProvider.getInstance());
    this.customerSignatureIntentFactoryProvider = DoubleCheck.provider(TokenProvider.getInstance());
    this.onboardingIntentFactoryProvider = DoubleCheck.provider(ConfigProvider.getInstance());
    this.mapOfClassOfAndProviderOfIntentResolverOfProvider = MapProviderFactory.<Class<? extends NavigationKey>, IntentResolver<?>>builder(10)
        // app
        .put(NavigationKey.ShareKey.class, (Provider) sosIntentFactoryProvider)
        // auth-settings
        .put(NavigationKey.LoginKey.class, (Provider) loginIntentFactoryProvider)
        .put(NavigationKey.CompanyKey.class, (Provider) forgotPasswordIntentFactoryProvider)
        .put(NavigationKey.EmptyKey.class, (Provider) changePasswordIntentFactoryProvider)
        .put(NavigationKey.LogoutKey.class, (Provider) configurationSyncIntentFactoryProvider)
        .put(NavigationKey.ReportKey.class, (Provider) facialAuthIntentFactoryProvider)
        .put(NavigationKey.NameKey.class, (Provider) customerSignatureIntentFactoryProvider)
        .put(NavigationKey.SettingsKey.class, (Provider) onboardingIntentFactoryProvider)
        // todo
        .put(NavigationKey.TodoKey.class, (Provider) TodoListingPresenterProvider.getInstance())
        .put(NavigationKey.ScanKey.class, (Provider) TodoViewModelProvider.getInstance())
        // notes
        .put(NavigationKey.UrlKey.class, (Provider) EntryProvider.getInstance())
        .put(NavigationKey.JobIndexKey.class, (Provider) CategoryProvider.getInstance())
        .put(NavigationKey.CustomerLinkKey.class, (Provider) ItemProvider.getInstance())
        .build();
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(navigationModule, provideContextProvider, mapOfClassOfAndProviderOfIntentResolverOfProvider));

    // ---- app: the upload queue. Each part puts its upload tasks here, keyed by task name. ----
    this.mapTaskCreatorProvider = DoubleCheck.provider(new Provider<MapTaskCreator>() {
      @Override
      public MapTaskCreator get() {
        return new MapTaskCreator(MapBuilder.<String, Provider<UploadQueueProcessor>>newMapBuilder(2)
            // notes: UploadQueueModule's provideJobNotesUploader and provideNotesUploader, keyed by
            // the task name their upload requests carry
            .put("NEW_JOB_NOTE_UPLOAD_TASK", new Provider<UploadQueueProcessor>() {
              @Override
              public UploadQueueProcessor get() {
                return new NewJobNoteUploadTask(provideContextProvider.get(), provideNavigatorProvider.get(), jobRepositoryProvider.get(), workHourNotificationHelperProvider.get(), analyticsServiceProvider.get());
              }
            })
            .put("NEW_CUSTOMER_NOTE_UPLOAD_TASK", new Provider<UploadQueueProcessor>() {
              @Override
              public UploadQueueProcessor get() {
                return new NewCustomerNoteUploadTask(provideContextProvider.get(), provideNavigatorProvider.get(), customerDataSourceProvider.get(), workHourNotificationHelperProvider.get(), analyticsServiceProvider.get());
              }
            })
            .build());
      }
    });
    // UploadQueueModule.provideUploadQueue, reached through UploadRepositoryFactory once the
    // module's feature parts (newemployeefile, notes) are in; the same call until then.
    this.provideUploadQueueProvider = DoubleCheck.provider(new Provider<UploadQueue>() {
      @Override
      public UploadQueue get() {
        return Preconditions.checkNotNull(UploadQueue.Companion.create(applicationProvider.get(), provideAppDatabaseProvider.get(), mapTaskCreatorProvider.get(), provideRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
    });

    // ---- core: what needs the upload queue ----
    this.sessionInvalidatorProvider = DoubleCheck.provider(BackgroundJobFactory.create(appPreferencesProvider, formServiceProvider, provideContextProvider, provideAppDatabaseProvider, provideUploadQueueProvider, workHourNotificationHelperProvider, analyticsServiceProvider, pingerProvider));

    // ---- app: background work. Each part puts its jobs (by tag) and workers (by class) here. ----
    this.mapJobCreatorProvider = DoubleCheck.provider(new Provider<MapJobCreator>() {
      @Override
      public MapJobCreator get() {
        return new MapJobCreator(MapBuilder.<String, Provider<Job>>newMapBuilder(0)
            .build());
      }
    });
    this.mapOfClassOfAndProviderOfWorkerProviderProvider = MapProviderFactory.<Class<? extends ListenableWorker>, WorkerProvider>builder(2)
        // core
        .put(ClearLocalStorageWorker.class, (Provider) clearLocalStorageWorkerFactoryProvider)
        .put(LocationTrackerHealthCheckUpWorker.class, (Provider) locationTrackerHealthCheckUpWorkerFactoryProvider)
        .build();
    this.providerWorkerFactoryProvider = DoubleCheck.provider(WorkerMapFactory.create(mapOfClassOfAndProviderOfWorkerProviderProvider));

    // ---- app: the android injectors ----
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.sosActivitySubcomponentFactoryProvider = new Provider<SosActivitySubcomponent.Builder>() {
      @Override
      public SosActivitySubcomponent.Builder get() {
        return new SosActivitySubcomponentFactory();
      }
    };
    this.startUpBootReceiverInjectorFactoryProvider = new Provider<StartUpBootReceiverInjector.Factory>() {
      @Override
      public StartUpBootReceiverInjector.Factory get() {
        return new StartUpBootReceiverInjectorFactory();
      }
    };

    // ---- core: the android injectors ----
    this.locationUpdateServiceSubcomponentFactoryProvider = new Provider<LocationUpdateServiceSubcomponent.Builder>() {
      @Override
      public LocationUpdateServiceSubcomponent.Builder get() {
        return new LocationUpdateServiceSubcomponentFactory();
      }
    };
    this.sosHeadServiceInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory get() {
        return new SosHeadServiceInjectorFactory();
      }
    };
    this.workHourReminderInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory get() {
        return new WorkHourReminderInjectorFactory();
      }
    };
    this.uploadQueueForegroundServiceInjectorFactoryProvider = new Provider<UploadQueueForegroundServiceInjector.Factory>() {
      @Override
      public UploadQueueForegroundServiceInjector.Factory get() {
        return new UploadQueueForegroundServiceInjectorFactory();
      }
    };
    this.uploadingActionBroadcastReceiverInjectorFactoryProvider = new Provider<UploadingActionBroadcastReceiverInjector.Factory>() {
      @Override
      public UploadingActionBroadcastReceiverInjector.Factory get() {
        return new UploadingActionBroadcastReceiverInjectorFactory();
      }
    };

    // ---- auth-settings: repositories, view models and android injectors ----
    this.fileServiceProvider = DoubleCheck.provider(FileServiceFactory.create(provideRetrofitProvider));
    this.companyRepositoryProvider = DoubleCheck.provider(CompanyRepositoryFactory.create(provideRetrofitProvider, provideAppDatabaseProvider, configManagerProvider));
    this.resourceProvider = new Provider<ResourceProvider>() {
      @Override
      public ResourceProvider get() {
        return new ResourceProvider(provideContextProvider.get());
      }
    };
    this.loginViewModelFactoryProvider = LoginViewModelFactory.create(fileServiceProvider, companyRepositoryProvider, sessionStoreProvider, appPreferencesProvider, appUtilsProvider, provideGsonProvider, analyticsServiceProvider, resourceProvider);
    this.forgotPasswordPresenterFactoryProvider = ForgotPasswordPresenterFactory.create(fileServiceProvider, appUtilsProvider, provideGsonProvider);
    this.changePasswordViewModelFactoryProvider = ChangePasswordViewModelFactory.create(fileServiceProvider);
    this.configurationSyncViewModelFactoryProvider = ConfigurationSyncViewModelFactory.create(provideAppDatabaseProvider, companyRepositoryProvider, formServiceProvider, appPreferencesProvider, provideGsonProvider, configManagerProvider, analyticsServiceProvider);
    this.customerSignatureViewModelFactoryProvider = CustomerSignatureViewModelFactory.create(miscRepositoryProvider, appUtilsProvider);
    this.facePresenterFactoryProvider = FacePresenterFactory.create(fileServiceProvider, appUtilsProvider);
    this.profileDetailsViewModelFactoryProvider = ProfileDetailsViewModelFactory.create(formServiceProvider, miscRepositoryProvider, appPreferencesProvider);
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.companyAuthFragmentSubcomponentFactoryProvider = new Provider<zuper.features.auth.di.LoginActivitySubcomponent.Builder>() {
      @Override
      public zuper.features.auth.di.LoginActivitySubcomponent.Builder get() {
        return new CompanyAuthFragmentSubcomponentFactory();
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentFactory();
      }
    };
    this.onboardingActivityInjectorFactoryProvider = new Provider<OnboardingActivityInjector.Factory>() {
      @Override
      public OnboardingActivityInjector.Factory get() {
        return new OnboardingActivityInjectorFactory();
      }
    };
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ForgotPasswordActivitySubcomponent.Builder>() {
      @Override
      public ForgotPasswordActivitySubcomponent.Builder get() {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ChangePasswordActivitySubcomponent.Builder>() {
      @Override
      public ChangePasswordActivitySubcomponent.Builder get() {
        return new ChangePasswordActivitySubcomponentFactory();
      }
    };
    this.configurationSyncActivitySubcomponentFactoryProvider = new Provider<ConfigurationSyncActivitySubcomponent.Builder>() {
      @Override
      public ConfigurationSyncActivitySubcomponent.Builder get() {
        return new ConfigurationSyncActivitySubcomponentFactory();
      }
    };
    this.facialAuthenticationActivityInjectorFactoryProvider = new Provider<FacialAuthenticationActivityInjector.Factory>() {
      @Override
      public FacialAuthenticationActivityInjector.Factory get() {
        return new FacialAuthenticationActivityInjectorFactory();
      }
    };
    this.customerSignatureActivityInjectorFactoryProvider = new Provider<CustomerSignatureActivityInjector.Factory>() {
      @Override
      public CustomerSignatureActivityInjector.Factory get() {
        return new CustomerSignatureActivityInjectorFactory();
      }
    };

    // ---- todo: repositories, view models and android injectors ----
    this.searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(provideRetrofitProvider));
    this.addTodoFactoryProvider = AddTodoFactory.create(searchServiceProvider);
    this.todoListingFactoryProvider = TodoListingFactory.create(searchServiceProvider, appPreferencesProvider);
    this.completedTodoFactoryProvider = CompletedTodoFactory.create(searchServiceProvider);
    this.notificationViewModelFactoryProvider = NotificationViewModelFactory.create(provideItemDaoProvider);
    this.addTodoActivitySubcomponentFactoryProvider = new Provider<AddTodoActivitySubcomponent.Builder>() {
      @Override
      public AddTodoActivitySubcomponent.Builder get() {
        return new AddTodoActivitySubcomponentFactory();
      }
    };
    this.todoListingActivitySubcomponentFactoryProvider = new Provider<TodoListingActivitySubcomponent.Builder>() {
      @Override
      public TodoListingActivitySubcomponent.Builder get() {
        return new TodoListingActivitySubcomponentFactory();
      }
    };
    this.todoFragmentSubcomponentFactoryProvider = new Provider<TodoFragmentSubcomponent.Builder>() {
      @Override
      public TodoFragmentSubcomponent.Builder get() {
        return new TodoFragmentSubcomponentFactory();
      }
    };
    this.completedTodoActivitySubcomponentFactoryProvider = new Provider<CompletedTodoActivitySubcomponent.Builder>() {
      @Override
      public CompletedTodoActivitySubcomponent.Builder get() {
        return new CompletedTodoActivitySubcomponentFactory();
      }
    };
    this.notificationActivityInjectorFactoryProvider = new Provider<NotificationActivityInjector.Factory>() {
      @Override
      public NotificationActivityInjector.Factory get() {
        return new NotificationActivityInjectorFactory();
      }
    };

    // ---- notes: repositories, view models and android injectors ----
    this.jobRepositoryProvider = DoubleCheck.provider(JobRepositoryFactory.create(provideRetrofitProvider));
    this.customerDataSourceProvider = DoubleCheck.provider(CustomerDataSourceFactory.create(provideRetrofitProvider));
    this.newNoteViewModelProvider = NewNoteViewModelProvider.create(provideContextProvider, jobRepositoryProvider, miscRepositoryProvider, customerDataSourceProvider, provideUploadQueueProvider, analyticsServiceProvider, resourceProvider);
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<VideoPlayerActivitySubcomponent.Builder>() {
      @Override
      public VideoPlayerActivitySubcomponent.Builder get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.newNoteActivityInjectorFactoryProvider = new Provider<NewNoteActivityInjector.Factory>() {
      @Override
      public NewNoteActivityInjector.Factory get() {
        return new NewNoteActivityInjectorFactory();
      }
    };
  }

  /** Every activity, service and receiver that is injected, with its injector's factory. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
        // core
        .put(LocationUpdateService.class, (Provider) locationUpdateServiceSubcomponentFactoryProvider)
        .put(SosHeadService.class, (Provider) sosHeadServiceInjectorFactoryProvider)
        .put(WorkHourReminder.class, (Provider) workHourReminderInjectorFactoryProvider)
        .put(UploadQueueForegroundService.class, (Provider) uploadQueueForegroundServiceInjectorFactoryProvider)
        .put(UploadingActionBroadcastReceiver.class, (Provider) uploadingActionBroadcastReceiverInjectorFactoryProvider)
        // app
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(SosActivity.class, (Provider) sosActivitySubcomponentFactoryProvider)
        .put(StartUpBootReceiver.class, (Provider) startUpBootReceiverInjectorFactoryProvider)
        // auth-settings
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(CompanyAuthFragment.class, (Provider) companyAuthFragmentSubcomponentFactoryProvider)
        .put(UserAuthFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivityInjectorFactoryProvider)
        .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
        .put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider)
        .put(ConfigurationSyncActivity.class, (Provider) configurationSyncActivitySubcomponentFactoryProvider)
        .put(FacialAuthenticationActivity.class, (Provider) facialAuthenticationActivityInjectorFactoryProvider)
        .put(CustomerSignatureActivity.class, (Provider) customerSignatureActivityInjectorFactoryProvider)
        // todo
        .put(AddTodoActivity.class, (Provider) addTodoActivitySubcomponentFactoryProvider)
        .put(TodoListingActivity.class, (Provider) todoListingActivitySubcomponentFactoryProvider)
        .put(TodoDetailFragment.class, (Provider) todoFragmentSubcomponentFactoryProvider)
        .put(CompletedTodoActivity.class, (Provider) completedTodoActivitySubcomponentFactoryProvider)
        .put(NotificationActivity.class, (Provider) notificationActivityInjectorFactoryProvider)
        // notes
        .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
        .put(NewNoteActivity.class, (Provider) newNoteActivityInjectorFactoryProvider)
        .build();
  }

  /** Every view model the screens ask the ViewModelFactory for, with its provider. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
        // auth-settings
        .put(LoginViewModel.class, (Provider) loginViewModelFactoryProvider)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordPresenterFactoryProvider)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelFactoryProvider)
        .put(ConfigurationSyncViewModel.class, (Provider) configurationSyncViewModelFactoryProvider)
        .put(CustomerSignatureViewModel.class, (Provider) customerSignatureViewModelFactoryProvider)
        .put(FaceAuthViewModel.class, (Provider) facePresenterFactoryProvider)
        .put(ProfileDetailsViewModel.class, (Provider) profileDetailsViewModelFactoryProvider)
        // todo
        .put(AddTodoViewModel.class, (Provider) addTodoFactoryProvider)
        .put(TodoListingViewModel.class, (Provider) todoListingFactoryProvider)
        .put(CompletedTodoViewModel.class, (Provider) completedTodoFactoryProvider)
        .put(NotificationViewModel.class, (Provider) notificationViewModelFactoryProvider)
        // notes
        .put(NewNoteViewModel.class, (Provider) newNoteViewModelProvider)
        .build();
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(SelroNiaApp instance) {
    injectSelroNiaApp(instance);
  }

  private SelroNiaApp injectSelroNiaApp(SelroNiaApp instance) {
    SelroNiaAppInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    SelroNiaAppInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
    SelroNiaAppInjector.injectDataSource(instance, sessionStoreProvider.get());
    SelroNiaAppInjector.injectBackgroundJobFactory(instance, mapJobCreatorProvider.get());
    SelroNiaAppInjector.injectSettingsStore(instance, configManagerProvider.get());
    SelroNiaAppInjector.injectPinger(instance, pingerProvider.get());
    SelroNiaAppInjector.injectSyncRepository(instance, appPreferencesProvider.get());
    SelroNiaAppInjector.injectUploadQueue(instance, provideUploadQueueProvider.get());
    SelroNiaAppInjector.injectBackgroundJobScheduler(instance, providerWorkerFactoryProvider.get());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new NavigationModule(), new DatabaseModule(), application);
    }
  }

  // ---- app: subcomponents and injectors ----

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl();
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity instance) {
      instance.preferencesHelper = appPreferencesProvider.get();
      instance.navigator = provideNavigatorProvider.get();
      instance.uploadQueue = provideUploadQueueProvider.get();
    }
  }

  private final class SosActivitySubcomponentFactory implements SosActivitySubcomponent.Builder {
    @Override
    public SosActivitySubcomponent create(SosActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SosActivitySubcomponentImpl();
    }
  }

  private final class SosActivitySubcomponentImpl implements SosActivitySubcomponent {
    @Override
    public void inject(SosActivity instance) {
      instance.locationCache = locationCacheProvider.get();
    }
  }

  private final class StartUpBootReceiverInjectorFactory implements StartUpBootReceiverInjector.Factory {
    @Override
    public StartUpBootReceiverInjector create(StartUpBootReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartUpBootReceiverInjectorImpl();
    }
  }

  private final class StartUpBootReceiverInjectorImpl implements StartUpBootReceiverInjector {
    @Override
    public void inject(StartUpBootReceiver instance) {
      com.selronia.android.employee.backgroundjob.services.StartUpBootReceiverInjector.setPreferences(instance, workHourNotificationHelperProvider.get());
      com.selronia.android.employee.backgroundjob.services.StartUpBootReceiverInjector.setAppDatabase(instance, provideAppDatabaseProvider.get());
    }
  }

  // ---- core: subcomponents and injectors ----

  /** The members every BaseActivity has injected. */
  private void injectBaseActivity(BaseActivity instance) {
    DependencyInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    DependencyInjector.injectRepository(instance, configManagerProvider.get());
    DependencyInjector.injectSessionManager(instance, provideSettingsProvider.get());
    DependencyInjector.injectNavigator(instance, provideNavigatorProvider.get());
    DependencyInjector.injectTracker(instance, sessionInvalidatorProvider.get());
    DependencyInjector.injectLocalDataSource(instance, appPreferencesProvider.get());
    DependencyInjector.injectAppCore(instance, analyticsServiceProvider.get());
    DependencyInjector.injectPreferences(instance, workHourNotificationHelperProvider.get());
  }

  /** The members every BaseFragment2 has injected. */
  private void injectBaseFragment2(BaseFragment2 instance) {
    AnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
  }

  private final class LocationUpdateServiceSubcomponentFactory implements LocationUpdateServiceSubcomponent.Builder {
    @Override
    public LocationUpdateServiceSubcomponent create(LocationUpdateService arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationUpdateServiceSubcomponentImpl();
    }
  }

  private final class LocationUpdateServiceSubcomponentImpl implements LocationUpdateServiceSubcomponent {
    @Override
    public void inject(LocationUpdateService instance) {
      LocationUpdateServiceMembersInjector.injectPreferences(instance, analyticsServiceProvider.get());
      LocationUpdateServiceMembersInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
      LocationUpdateServiceMembersInjector.injectLocalStore(instance, sessionStoreProvider.get());
      LocationUpdateServiceMembersInjector.injectRemoteStore(instance, configManagerProvider.get());
      LocationUpdateServiceMembersInjector.injectSyncStore(instance, provideSettingsProvider.get());
      LocationUpdateServiceMembersInjector.injectLocationSink(instance, locationCacheProvider.get());
      LocationUpdateServiceMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      LocationUpdateServiceMembersInjector.injectNotifier(instance, workHourNotificationHelperProvider.get());
      LocationUpdateServiceMembersInjector.injectAnalytics(instance, appPreferencesProvider.get());
    }
  }

  private final class SosHeadServiceInjectorFactory implements com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.SosHeadServiceInjector create(SosHeadService arg0) {
      Preconditions.checkNotNull(arg0);
      return new SosHeadServiceInjectorImpl();
    }
  }

  private final class SosHeadServiceInjectorImpl implements com.selronia.android.employee.injection2.SosHeadServiceInjector {
    @Override
    public void inject(SosHeadService instance) {
      zuper.libraries.core.backgroundjob.SosHeadServiceInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class WorkHourReminderInjectorFactory implements com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.WorkHourReminderInjector create(WorkHourReminder arg0) {
      Preconditions.checkNotNull(arg0);
      return new WorkHourReminderInjectorImpl();
    }
  }

  private final class WorkHourReminderInjectorImpl implements com.selronia.android.employee.injection2.WorkHourReminderInjector {
    @Override
    public void inject(WorkHourReminder instance) {
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectHelper(instance, appUtilsProvider.get());
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectStore(instance, configManagerProvider.get());
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectNotifier(instance, workHourNotificationHelperProvider.get());
      zuper.libraries.core.backgroundjob.services.WorkHourReminderInjector.injectSession(instance, appPreferencesProvider.get());
    }
  }

  private final class UploadQueueForegroundServiceInjectorFactory implements UploadQueueForegroundServiceInjector.Factory {
    @Override
    public UploadQueueForegroundServiceInjector create(UploadQueueForegroundService arg0) {
      Preconditions.checkNotNull(arg0);
      return new UploadQueueForegroundServiceInjectorImpl();
    }
  }

  private final class UploadQueueForegroundServiceInjectorImpl implements UploadQueueForegroundServiceInjector {
    @Override
    public void inject(UploadQueueForegroundService instance) {
      ServiceInjector.injectNavigationHandler(instance, provideNavigatorProvider.get());
    }
  }

  private final class UploadingActionBroadcastReceiverInjectorFactory implements UploadingActionBroadcastReceiverInjector.Factory {
    @Override
    public UploadingActionBroadcastReceiverInjector create(UploadingActionBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new UploadingActionBroadcastReceiverInjectorImpl();
    }
  }

  private final class UploadingActionBroadcastReceiverInjectorImpl implements UploadingActionBroadcastReceiverInjector {
    @Override
    public void inject(UploadingActionBroadcastReceiver instance) {
      ReceiverInjector.injectActionHandler(instance, provideUploadQueueProvider.get());
    }
  }

  // ---- auth-settings: subcomponents and injectors ----

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(new LoginProviders(), arg0);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final LoginProviders loginProviders;

    private final LoginActivity arg0;

    private LoginActivitySubcomponentImpl(LoginProviders loginProviders, LoginActivity arg0) {
      this.loginProviders = loginProviders;
      this.arg0 = arg0;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectBaseActivity(instance);
      LoginActivityInjector.injectStateHolder(instance, LoginFragmentComponentFactory.provideFragmentComponent(loginProviders, LoginFragmentFactory.provideLoginFragment(loginProviders, arg0)));
      LoginActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      LoginActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      LoginActivityInjector.injectDataSource(instance, configManagerProvider.get());
    }
  }

  private final class CompanyAuthFragmentSubcomponentFactory implements zuper.features.auth.di.LoginActivitySubcomponent.Builder {
    @Override
    public zuper.features.auth.di.LoginActivitySubcomponent create(CompanyAuthFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompanyAuthFragmentSubcomponentImpl();
    }
  }

  private final class CompanyAuthFragmentSubcomponentImpl implements zuper.features.auth.di.LoginActivitySubcomponent {
    @Override
    public void inject(CompanyAuthFragment instance) {
      injectBaseFragment2(instance);
      ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Builder {
    @Override
    public LoginFragmentSubcomponent create(UserAuthFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl();
    }
  }

  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    @Override
    public void inject(UserAuthFragment instance) {
      injectBaseFragment2(instance);
      NavigationInjector.injectNavigator(instance, provideNavigatorProvider.get());
      NavigationInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class OnboardingActivityInjectorFactory implements OnboardingActivityInjector.Factory {
    @Override
    public OnboardingActivityInjector create(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingActivityInjectorImpl();
    }
  }

  private final class OnboardingActivityInjectorImpl implements OnboardingActivityInjector {
    @Override
    public void inject(OnboardingActivity instance) {
      injectBaseActivity(instance);
      zuper.features.auth.onboarding.OnboardingActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class ForgotPasswordActivitySubcomponentFactory implements ForgotPasswordActivitySubcomponent.Builder {
    @Override
    public ForgotPasswordActivitySubcomponent create(ForgotPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordActivitySubcomponentImpl();
    }
  }

  private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    @Override
    public void inject(ForgotPasswordActivity instance) {
      injectBaseActivity(instance);
      ForgotPasswordActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      ForgotPasswordActivityInjector.injectUtils(instance, appUtilsProvider.get());
    }
  }

  private final class ChangePasswordActivitySubcomponentFactory implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordActivitySubcomponentImpl();
    }
  }

  private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    @Override
    public void inject(ChangePasswordActivity instance) {
      injectBaseActivity(instance);
      ChangePasswordActivityMembers.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class ConfigurationSyncActivitySubcomponentFactory implements ConfigurationSyncActivitySubcomponent.Builder {
    @Override
    public ConfigurationSyncActivitySubcomponent create(ConfigurationSyncActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfigurationSyncActivitySubcomponentImpl();
    }
  }

  private final class ConfigurationSyncActivitySubcomponentImpl implements ConfigurationSyncActivitySubcomponent {
    @Override
    public void inject(ConfigurationSyncActivity instance) {
      injectBaseActivity(instance);
      ConfigurationSyncActivityMembers.injectNavigator(instance, provideNavigatorProvider.get());
      ConfigurationSyncActivityMembers.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class FacialAuthenticationActivityInjectorFactory implements FacialAuthenticationActivityInjector.Factory {
    @Override
    public FacialAuthenticationActivityInjector create(FacialAuthenticationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FacialAuthenticationActivityInjectorImpl();
    }
  }

  private final class FacialAuthenticationActivityInjectorImpl implements FacialAuthenticationActivityInjector {
    @Override
    public void inject(FacialAuthenticationActivity instance) {
      injectBaseActivity(instance);
      FacialAuthActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerSignatureActivityInjectorFactory implements CustomerSignatureActivityInjector.Factory {
    @Override
    public CustomerSignatureActivityInjector create(CustomerSignatureActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomerSignatureActivityInjectorImpl();
    }
  }

  private final class CustomerSignatureActivityInjectorImpl implements CustomerSignatureActivityInjector {
    @Override
    public void inject(CustomerSignatureActivity instance) {
      injectBaseActivity(instance);
      CustomerSignatureActivityMembers.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- todo: subcomponents and injectors ----

  private final class AddTodoActivitySubcomponentFactory implements AddTodoActivitySubcomponent.Builder {
    @Override
    public AddTodoActivitySubcomponent create(AddTodoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddTodoActivitySubcomponentImpl();
    }
  }

  private final class AddTodoActivitySubcomponentImpl implements AddTodoActivitySubcomponent {
    @Override
    public void inject(AddTodoActivity instance) {
      injectBaseActivity(instance);
      AddTodoInjector.setNavigator(instance, provideNavigatorProvider.get());
      AddTodoInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class TodoListingActivitySubcomponentFactory implements TodoListingActivitySubcomponent.Builder {
    @Override
    public TodoListingActivitySubcomponent create(TodoListingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TodoListingActivitySubcomponentImpl();
    }
  }

  private final class TodoListingActivitySubcomponentImpl implements TodoListingActivitySubcomponent {
    @Override
    public void inject(TodoListingActivity instance) {
      injectBaseActivity(instance);
      TodoListingInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class TodoFragmentSubcomponentFactory implements TodoFragmentSubcomponent.Builder {
    @Override
    public TodoFragmentSubcomponent create(TodoDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TodoFragmentSubcomponentImpl();
    }
  }

  private final class TodoFragmentSubcomponentImpl implements TodoFragmentSubcomponent {
    @Override
    public void inject(TodoDetailFragment instance) {
      ActivityFieldInjector.setRepository(instance, appPreferencesProvider.get());
      ActivityFieldInjector.setNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class CompletedTodoActivitySubcomponentFactory implements CompletedTodoActivitySubcomponent.Builder {
    @Override
    public CompletedTodoActivitySubcomponent create(CompletedTodoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompletedTodoActivitySubcomponentImpl();
    }
  }

  private final class CompletedTodoActivitySubcomponentImpl implements CompletedTodoActivitySubcomponent {
    @Override
    public void inject(CompletedTodoActivity instance) {
      injectBaseActivity(instance);
      CompletedTodoActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class NotificationActivityInjectorFactory implements NotificationActivityInjector.Factory {
    @Override
    public NotificationActivityInjector create(NotificationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationActivityInjectorImpl();
    }
  }

  private final class NotificationActivityInjectorImpl implements NotificationActivityInjector {
    @Override
    public void inject(NotificationActivity instance) {
      injectBaseActivity(instance);
      zuper.features.home.notification.NotificationActivityInjector.setViewModelFactory(instance, viewModelFactory());
      zuper.features.home.notification.NotificationActivityInjector.setAppSession(instance, appUtilsProvider.get());
      zuper.features.home.notification.NotificationActivityInjector.setNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // ---- notes: subcomponents and injectors ----

  private final class VideoPlayerActivitySubcomponentFactory implements VideoPlayerActivitySubcomponent.Builder {
    @Override
    public VideoPlayerActivitySubcomponent create(VideoPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoPlayerActivitySubcomponentImpl();
    }
  }

  private final class VideoPlayerActivitySubcomponentImpl implements VideoPlayerActivitySubcomponent {
    @Override
    public void inject(VideoPlayerActivity instance) {
      injectBaseActivity(instance);
      VideoPlayerInjector.injectCacheFactory(instance, CacheDataSourceFactory_Factory.newInstance(provideContextProvider.get(), provideMediaCacheProvider.get()));
    }
  }

  private final class NewNoteActivityInjectorFactory implements NewNoteActivityInjector.Factory {
    @Override
    public NewNoteActivityInjector create(NewNoteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewNoteActivityInjectorImpl();
    }
  }

  private final class NewNoteActivityInjectorImpl implements NewNoteActivityInjector {
    @Override
    public void inject(NewNoteActivity instance) {
      injectBaseActivity(instance);
      NewNoteInjector.injectNoteRepository(instance, configManagerProvider.get());
      NewNoteInjector.injectSettings(instance, locationCacheProvider.get());
      NewNoteInjector.injectNavigator(instance, provideNavigatorProvider.get());
      NewNoteInjector.injectMediaStore(instance, appPreferencesProvider.get());
      NewNoteInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }
}
