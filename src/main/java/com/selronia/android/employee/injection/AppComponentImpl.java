package com.selronia.android.employee.injection;

import android.app.Application;
import android.content.Context;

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
import com.selronia.android.employee.injection2.ApiClientFactory;
import com.selronia.android.employee.injection2.AppDatabaseFactory;
import com.selronia.android.employee.injection2.ContextFactory;
import com.selronia.android.employee.injection2.CoroutineScopeFactory;
import com.selronia.android.employee.injection2.DatabaseModule;
import com.selronia.android.employee.injection2.EntityDaoFactory;
import com.selronia.android.employee.injection2.GsonFactory;
import com.selronia.android.employee.injection2.ItemDaoFactory;
import com.selronia.android.employee.injection2.LocationUpdateServiceSubcomponent;
import com.selronia.android.employee.injection2.MediaCacheFactory;
import com.selronia.android.employee.injection2.NavigatorFactory;
import com.selronia.android.employee.injection2.RetrofitFactory;
import com.selronia.android.employee.injection2.SettingsFactory;
import com.selronia.android.employee.injection2.SosActivitySubcomponent;
import com.selronia.android.employee.injection2.SplashActivitySubcomponent;
import com.selronia.android.employee.injection2.StartUpBootReceiverInjector;
import com.selronia.android.employee.injection2.StringFactory;
import com.selronia.android.employee.injection2.UploadQueueForegroundServiceInjector;
import com.selronia.android.employee.injection2.UploadingActionBroadcastReceiverInjector;
import com.selronia.android.employee.injection2.modules.AppModule;
import com.selronia.android.employee.injection2.modules.NavigationModule;
import com.selronia.android.employee.ui.sos.SosActivity;
import com.selronia.android.employee.ui.sos.SosIntentFactory;
import com.selronia.android.employee.ui.splash.SplashActivity;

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
import zuper.libraries.core.util.WorkerProvider;
import zuper.libraries.data.remote.Downloader;
import zuper.libraries.uploadqueue.ReceiverInjector;
import zuper.libraries.uploadqueue.ServiceInjector;
import zuper.libraries.uploadqueue.UploadQueueForegroundService;
import zuper.libraries.uploadqueue.UploadingActionBroadcastReceiver;
import zuper.libraries.data.backgroundjobs.Pinger;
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
import zuper.libraries.data.repository.misc.MiscRepositoryFactory;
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
    this.mapOfClassOfAndProviderOfIntentResolverOfProvider = MapProviderFactory.<Class<? extends NavigationKey>, IntentResolver<?>>builder(1)
        // app
        .put(NavigationKey.ShareKey.class, (Provider) sosIntentFactoryProvider)
        .build();
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(navigationModule, provideContextProvider, mapOfClassOfAndProviderOfIntentResolverOfProvider));

    // ---- app: the upload queue. Each part puts its upload tasks here, keyed by task name. ----
    this.mapTaskCreatorProvider = DoubleCheck.provider(new Provider<MapTaskCreator>() {
      @Override
      public MapTaskCreator get() {
        return new MapTaskCreator(MapBuilder.<String, Provider<UploadQueueProcessor>>newMapBuilder(0)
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

  }

  /** Every activity, service and receiver that is injected, with its injector's factory. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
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
        .build();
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
}
