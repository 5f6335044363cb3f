/*
 * Builds and owns the app's object graph. AppComponent.Builder supplies the Application, the
 * constructor stores three modules, and initialize assigns every provider field so that each
 * factory receives only fields that are already set. The single public entry, inject(SelroNiaApp),
 * hands the app a dispatching Android injector and several graph singletons. Android classes then
 * reach their own injectors through that dispatcher's class-keyed map. Each injector is an inner
 * class that writes members straight from the outer component's providers. Navigation, uploads,
 * jobs, workers and view models are each routed through a map.
 */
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
import com.selronia.android.employee.injection2.BroadcastDetailActivitySubcomponent;
import com.selronia.android.employee.injection2.BroadcastHistoryActivitySubcomponent;
import com.selronia.android.employee.injection2.BroadcastsActivitySubcomponent;
import com.selronia.android.employee.injection2.CoreBackgroundJobFactory;
import com.selronia.android.employee.injection2.CoreSyncJobFactory;
import com.selronia.android.employee.injection2.DashboardActivityInjector;
import com.selronia.android.employee.injection2.DataSyncJobFactory;
import com.selronia.android.employee.injection2.DatabaseJobFactory;
import com.selronia.android.employee.injection2.HomeSyncJobFactory;
import com.selronia.android.employee.injection2.AutoPunchOutJobFactory;
import com.selronia.android.employee.injection2.JobsModule;
import com.selronia.android.employee.injection2.SosAlertJobFactory;
import com.selronia.android.employee.injection2.SyncJobFactory;
import com.selronia.android.employee.injection2.UploadJobFactory;
import com.selronia.android.employee.injection2.AssetDetailActivitySubcomponent;
import com.selronia.android.employee.injection2.ContractDetailActivitySubcomponent;
import com.selronia.android.employee.injection2.ApiClientFactory;
import com.selronia.android.employee.injection2.AppDatabaseFactory;
import com.selronia.android.employee.injection2.ChangePasswordActivitySubcomponent;
import com.selronia.android.employee.injection2.CompletedTodoActivitySubcomponent;
import com.selronia.android.employee.injection2.ConfigurationSyncActivitySubcomponent;
import com.selronia.android.employee.injection2.ContextFactory;
import com.selronia.android.employee.injection2.CoroutineScopeFactory;
import com.selronia.android.employee.injection2.CustomerPickerActivityInjector;
import com.selronia.android.employee.injection2.CustomerSignatureActivityInjector;
import com.selronia.android.employee.injection2.DatabaseModule;
import com.selronia.android.employee.injection2.EntityDaoFactory;
import com.selronia.android.employee.injection2.FacialAuthenticationActivityInjector;
import com.selronia.android.employee.injection2.ForgotPasswordActivitySubcomponent;
import com.selronia.android.employee.injection2.GsonFactory;
import com.selronia.android.employee.injection2.ItemDaoFactory;
import com.selronia.android.employee.injection2.JobEditAddressActivitySubcomponent;
import com.selronia.android.employee.injection2.JobPickerActivitySubcomponent;
import com.selronia.android.employee.injection2.JobListingActivitySubcomponent;
import com.selronia.android.employee.injection2.JobCardActivitySubcomponent;
import com.selronia.android.employee.injection2.LocationUpdateServiceSubcomponent;
import com.selronia.android.employee.injection2.LoginActivitySubcomponent;
import com.selronia.android.employee.injection2.MediaCacheFactory;
import com.selronia.android.employee.injection2.NavigatorFactory;
import com.selronia.android.employee.injection2.NearByActivitySubcomponent;
import app.route.ModelFactory;
import com.selronia.android.employee.injection2.NotificationActivityInjector;
import com.selronia.android.employee.injection2.OnboardingActivityInjector;
import com.selronia.android.employee.injection2.RetrofitFactory;
import com.selronia.android.employee.injection2.EventBusFactory;
import com.selronia.android.employee.injection2.SosActivitySubcomponent;
import com.selronia.android.employee.injection2.SplashActivitySubcomponent;
import com.selronia.android.employee.injection2.StartUpBootReceiverInjector;
import com.selronia.android.employee.injection2.StringFactory;
import com.selronia.android.employee.injection2.TodoListingActivitySubcomponent;
import com.selronia.android.employee.injection2.UploadQueueForegroundServiceInjector;
import com.selronia.android.employee.injection2.UploadingActionBroadcastReceiverInjector;
import com.selronia.android.employee.injection2.MapLocationPickerActivitySubcomponent;
import com.selronia.android.employee.injection2.SharedImageViewerActivitySubcomponent;
import com.selronia.android.employee.injection2.ImageEditorActivitySubcomponent;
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
import app.location.LocationSyncUseCase;
import app.location.RepositoryFactory;
import app.route.UseCaseFactory;
import zuper.features.home.adapter.BroadcastFragment;
import zuper.features.home.adapter.HomeViewModelInjector;
import zuper.features.home.broadcast.BroadcastsActivity;
import zuper.features.home.broadcast.BroadcastsActivityInjector;
import zuper.features.home.broadcast.BroadcastsViewModel;
import zuper.features.home.broadcast.BroadcastsViewModelProvider;
import zuper.features.home.broadcastdetail.BroadcastDetailActivity;
import zuper.features.home.broadcastdetail.BroadcastDetailActivityInjector;
import zuper.features.home.broadcastdetail.BroadcastDetailFactory;
import zuper.features.home.broadcastdetail.BroadcastDetailViewModel;
import zuper.features.home.broadcasthistory.BroadcastHistoryActivity;
import zuper.features.home.broadcasthistory.BroadcastHistoryActivityInjector;
import zuper.features.home.broadcasthistory.BroadcastHistoryFactory;
import zuper.features.home.broadcasthistory.BroadcastHistoryViewModel;
import zuper.features.home.dashboard.DashboardActivity;
import zuper.features.home.dashboard.viewmodel.DashboardViewModel;
import zuper.features.home.dashboard.viewmodel.DashboardViewModelFactory;
import zuper.features.home.di.NotificationActivitySubcomponent;
import zuper.features.home.navigation.HomeDataFactory;
import zuper.features.home.navigation.HomeHelperFactory;
import zuper.features.customers.customerdetail.factory.ChildPresenterFactory;
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel;
import zuper.features.customers.customerdetail.factory.CustomerJobsViewModel;
import zuper.features.customers.customerdetail.factory.SummaryPresenterFactory;
import zuper.features.customers.customerlisting.viewmodel.CustomerListViewModel;
import zuper.features.customers.customerlisting.viewmodel.CustomerListViewModelFactory;
import zuper.features.customers.customerlisting.viewmodel.CustomerSearchViewModel;
import zuper.features.customers.customerlisting.viewmodel.CustomerSearchViewModelFactory;
import zuper.features.customers.customerpicker.CustomerPickerActivity;
import zuper.features.customers.customerpicker.CustomerPickerInjector;
import zuper.features.customers.customerpicker.CustomerPickerViewModel;
import zuper.features.customers.customerpicker.CustomerPickerViewModelFactory;
import zuper.features.customers.newcustomer.NewCustomerPresenterProvider;
import zuper.features.customers.newcustomer.NewCustomerViewModel;
import zuper.features.customers.provider.CustomerPickerIntentFactory;
import zuper.features.asset.assetdetail.AssetDetailActivity;
import zuper.features.asset.assetdetail.AssetDetailInjector;
import zuper.features.asset.assetdetail.AssetDetailViewModel;
import zuper.features.asset.assetdetail.AssetDetailViewModelFactory;
import zuper.features.asset.factory.AssetFactory;
import zuper.features.contracts.contractdetail.ContractDetailActivity;
import zuper.features.contracts.contractdetail.ContractDetailFactory;
import zuper.features.contracts.contractdetail.ContractDetailInjector;
import zuper.features.contracts.contractdetail.ContractDetailViewModel;
import zuper.features.contracts.contractdetail.factory.ContractDetailProvider;
import zuper.features.home.notification.NotificationActivity;
import zuper.features.job_checklist.CheckListViewModel;
import zuper.features.job_checklist.CheckListViewModelFactory;
import zuper.libraries.data.employee.AssetRepository;
import zuper.libraries.data.jobs.ContractDataSource;
import zuper.libraries.data.repository.jobs.ContractDataSourceFactory;
import zuper.features.job_detail.jobcard.JobCardActivity;
import zuper.features.job_detail.jobcard.JobCardInjector;
import zuper.features.job_detail.jobcard.JobCardPresenterFactory;
import zuper.features.job_detail.jobcard.JobCardViewModel;
import zuper.features.job_detail.jobdetail.JobDetailContactsSubcomponent;
import zuper.features.job_detail.jobdetail.JobDetailFragmentSubcomponent;
import zuper.features.job_detail.jobdetail.JobDetailDocumentsSubcomponent;
import zuper.features.job_detail.jobdetail.JobDetailInfoSubcomponent;
import zuper.features.job_detail.jobdetail.acceptance.ProductEditDialogInjector;
import zuper.features.job_detail.jobdetail.acceptance.ProductEditDialog;
import zuper.features.job_detail.jobdetail.JobDetailLaborSubcomponent;
import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragmentInjector;
import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragment;
import zuper.features.job_detail.jobdetail.JobDetailNotesSubcomponent;
import zuper.features.job_detail.jobdetail.acceptance.ContractFragment;
import zuper.features.job_detail.jobdetail.acceptance.EditJobDialog;
import zuper.features.job_detail.jobdetail.acceptance.JobAcceptDialog;
import zuper.features.job_detail.jobdetail.acceptance.JobAssetFragment;
import zuper.features.job_detail.jobdetail.acceptance.ContractFragmentInjector;
import zuper.features.job_detail.jobdetail.acceptance.JobAssetFragmentInjector;
import zuper.features.job_detail.jobdetail.acceptance.JobAcceptDialogInjector;
import zuper.features.job_detail.jobdetail.viewmodel.JobProductsViewModelFactory;
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailServiceFactory;
import zuper.features.job_detail.jobdetail.viewmodel.JobStatusViewModelFactory;
import zuper.features.job_detail.jobdetail.viewmodel.TimesheetViewModelFactory;
import zuper.features.job_detail.jobdetail.viewmodel.JobNotesViewModelFactory;
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel;
import zuper.features.job_detail.jobdetail.viewmodel.JobNotesViewModel;
import zuper.features.job_detail.jobdetail.viewmodel.JobProductsViewModel;
import zuper.features.job_detail.jobdetail.viewmodel.JobStatusViewModel;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.repository.job.JobRepositoryFactory;
import zuper.features.home.notification.viewmodel.NotificationViewModel;
import zuper.features.home.notification.viewmodel.NotificationViewModelFactory;
import zuper.features.job_edit.JobEditAddressActivity;
import zuper.features.job_edit.JobEditAddressActivityMembersInjector;
import zuper.features.job_edit.JobEditViewModel;
import zuper.features.job_edit.JobEditViewModel_Factory;
import zuper.features.job_edit.factory.JobEditProvider;
import zuper.features.jobs.joblisting.JobListingDialogSubcomponent;
import zuper.features.jobs.joblisting.JobListingFragmentSubcomponent;
import zuper.features.jobs.joblisting.JobListingPageSubcomponent;
import zuper.features.jobs.joblisting.filter.FilterDialogFragment;
import zuper.features.jobs.joblisting.filter.FilterDialogInjector;
import zuper.features.jobs.joblisting.fragment.JobListingFragmentInjector;
import zuper.features.jobs.joblisting.fragment.JobRoutesFragment;
import zuper.features.jobs.joblisting.JobListingActivity;
import zuper.features.jobs.joblisting.JobListingActivityInjector;
import zuper.features.jobs.joblisting.fragment.JobListingFragment;
import zuper.features.jobs.joblisting.fragment.JobListingViewModelInjector;
import zuper.features.jobs.navigation.JobListingNavigatorFactory;
import zuper.features.jobs.navigation.JobListingFolderNavigatorFactory;
import zuper.features.jobs.joblisting.map.JobRouteMapFragment;
import zuper.features.jobs.joblisting.routes.JobListingViewModel;
import zuper.features.jobs.joblisting.routes.JobListingViewModelFactory;
import zuper.features.jobs.joblisting.routes.JobResultsViewModel;
import zuper.features.jobs.joblisting.routes.JobResultsViewModelFactory;
import zuper.features.jobs.joblisting.routes.JobRoutesViewModel;
import zuper.features.jobs.joblisting.routes.JobSearchViewModelFactory;
import zuper.features.jobs.jobpicker.JobPickerActivity;
import zuper.features.jobs.jobpicker.JobPickerViewModel;
import zuper.features.jobs.jobpicker.JobPickerViewModelProviderFactory;
import zuper.features.jobs.jobpicker.ViewModelFactoryInjector;
import zuper.features.jobs.navigation.JobPickerNavigatorFactory;
import zuper.features.nearby.CustomerFragmentInjector;
import zuper.features.nearby.FilterSheetFragmentInjector;
import zuper.features.nearby.FilterSheetInjector;
import zuper.features.nearby.JobFragmentInjector;
import zuper.features.nearby.NearByActivity;
import zuper.features.nearby.NearByActivityInjector;
import zuper.features.nearby.NearbyFilterFragment;
import zuper.features.nearby.detail.NearByJobFragment;
import zuper.features.nearby.detail.NearbyCustomerFragment;
import zuper.features.nearby.detail.NearbyListFragmentInjector;
import zuper.features.nearby.detail.NearbyMapFragmentInjector;
import zuper.features.nearby.navigation.NearbyModelFactory;
import zuper.features.nearby.viewmodel.NearbyPlacesViewModel;
import zuper.features.nearby.viewmodel.NearbyPlacesViewModelFactory;
import zuper.features.nearby.viewmodel.NearbySearchViewModel;
import zuper.features.nearby.viewmodel.NearbySearchViewModelFactory;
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
import zuper.features.shared.imageviewer.ImageViewerFragmentInjector;
import zuper.features.shared.imageeditor.ImageEditorActivity;
import zuper.features.shared.imageviewer.SharedImageViewerActivity;
import zuper.features.shared.imageviewer.SharedImageViewerActivityInjector;
import zuper.features.shared.imageviewer.SharedImageViewerFragment;
import zuper.features.shared.locationpicker.MapLocationPickerActivity;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.repository.customers.CustomerDataSourceFactory;
import zuper.libraries.data.repository.employee.AssetRepositoryFactory;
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
import zuper.libraries.core.attendance.TimesheetManager;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.base.FragmentAnalyticsInjector;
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
import zuper.libraries.data.analytics.AnalyticsStatsRepository;
import zuper.libraries.data.repository.analytics.AnalyticsStatsRepositoryFactory;
import zuper.libraries.data.repository.timesheet.TimesheetApiFactory;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.uploadqueue.ReceiverInjector;
import zuper.libraries.uploadqueue.ServiceInjector;
import zuper.libraries.uploadqueue.UploadQueueForegroundService;
import zuper.libraries.uploadqueue.UploadingActionBroadcastReceiver;
import zuper.libraries.data.auth.AuthRepository;
import zuper.libraries.data.auth.AuthRepositoryFactory;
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
import zuper.libraries.data.repository.todo.TodoRepository;
import zuper.libraries.data.repository.todo.TodoRepositoryFactory;
import zuper.libraries.data.repository.user.UserRepositoryFactory;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.navigation.IntentResolver;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.MapTaskCreator;
import zuper.libraries.uploadqueue.UploadQueue;
// auth-settings: settings, profile and employee files
import com.selronia.android.employee.injection2.EmployeeFileUploadActivityInjector;
import com.selronia.android.employee.injection2.ProfileDetailActivitySubcomponent;
import com.selronia.android.employee.injection2.SettingsActivitySubcomponent;
import zuper.features.newemployeefile.EmployeeFileUploadActivity;
import zuper.features.newemployeefile.EmployeeFileUploadSetters;
import zuper.features.newemployeefile.EmployeeFileUploadViewModel;
import zuper.features.newemployeefile.EmployeeFileViewModelFactory;
import zuper.features.profiledetails.ProfileDetailActivity;
import zuper.features.profiledetails.ProfileDetailsActivitySubcomponent;
import zuper.features.profiledetails.ProfileDetailsFragmentSubcomponent;
import zuper.features.profiledetails.ProfileEditSubcomponent;
import zuper.features.profiledetails.injection.ProfileDetailFragment;
import zuper.features.profiledetails.injection.ProfileDetailsActivityInjector;
import zuper.features.profiledetails.injection.ProfileEditActivityInjector;
import zuper.features.profiledetails.injection.ProfileEditFragmentInjector;
import zuper.features.profiledetails.injection.ProfileFilesFragment;
import zuper.features.profiledetails.injection.WorkHoursFragment;
import zuper.features.settings.inject.SettingsHelperProvider;
import zuper.features.settings.inject.SettingsServiceProvider;
import zuper.features.settings.ui.SettingsActivity;
import zuper.features.settings.ui.SettingsActivityMembersInjector;
import zuper.features.settings.ui.SettingsViewModel;
import zuper.features.settings.ui.SettingsViewModelFactory;
import zuper.libraries.uploadqueue.UploadQueueProcessor;
import com.selronia.android.employee.injection2.AddLineItemActivitySubcomponent;
import com.selronia.android.employee.injection2.ProductPickerActivityInjector;
import zuper.features.products.addlineitem.AddLineItemActivity;
import zuper.features.products.addlineitem.AddLineItemActivityInjector;
import zuper.features.products.addlineitem.AddLineItemViewModel;
import zuper.features.products.addlineitem.AddLineItemViewModelFactory;
import zuper.features.products.addlineitem.fragments.AddLineItemFragment;
import zuper.features.products.addlineitem.fragments.AddLineItemViewModelInjector;
import zuper.features.products.addlineitem.fragments.AddedProductsFragment;
import zuper.features.products.addlineitem.fragments.CategorySelectionFragment;
import zuper.features.products.addlineitem.fragments.EditLineItemFragment;
import zuper.features.products.addlineitem.fragments.FactoryOnlyInjector;
import zuper.features.products.addlineitem.fragments.FormViewModelInjector;
import zuper.features.products.addlineitem.fragments.LineItemFormInjector;
import zuper.features.products.addlineitem.fragments.ListViewModelInjector;
import zuper.features.products.addlineitem.fragments.ProductDetailFragment;
import zuper.features.products.addlineitem.fragments.ProductSelectionFragment;
import zuper.features.products.factory.ProductPickerPresenterFactory;
import zuper.features.products.factory.ProductPresenterFactory;
import zuper.features.products.injection.AddLineItemFragmentSubcomponent;
import zuper.features.products.injection.ProductDetailSubcomponent;
import zuper.features.products.injection.ProductFilterSubcomponent;
import zuper.features.products.injection.ProductSearchSubcomponent;
import zuper.features.products.productpicker.ProductPickerActivity;
import zuper.features.products.productpicker.ProductPickerViewModel;
import zuper.features.products.productpicker.ProductPickerViewModelFactory;
// estinv2
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity;
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivityInjector;
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceViewModel;
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceViewModelFactory;
import zuper.features.estimate_invoice_common.navigation.EstimateProvider;
import zuper.features.estimate_invoice_common.navigation.EstimateSingletonProvider;
import zuper.features.estimate_invoice_common.share.ShareEstimateInjector;
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity;
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceViewModel;
import zuper.features.estimate_invoice_common.share.ShareEstimateViewModelProvider;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;
import zuper.libraries.data.repository.estimates.EstimateInvoiceDataSourceFactory;
import com.selronia.android.employee.injection2.EstimateInvoiceActivitySubcomponent;
import com.selronia.android.employee.injection2.ShareEstimateInvoiceActivitySubcomponent;
import com.selronia.android.employee.injection2.EstimatePickerActivityInjector;
import zuper.features.estimate.estimatepicker.EstimatePickerActivity;
import zuper.features.estimate.estimatepicker.EstimatePickerFactory;
import zuper.features.estimate.estimatepicker.EstimatePickerViewModel;
import zuper.features.estimate.navigation.EstimatePickerRouterFactory;
import com.selronia.android.employee.injection2.InvoicePickerActivitySubcomponent;
import zuper.features.invoice.invoicepicker.InvoicePickerActivity;
import zuper.features.invoice.invoicepicker.InvoicePickerMembersInjector;
import zuper.features.invoice.invoicepicker.InvoicePickerViewModel;
import zuper.features.invoice.invoicepicker.InvoicePickerViewModelFactoryProvider;
import zuper.features.invoice.navigation.InvoiceTotalProvider;
import zuper.libraries.data.inventory.InventoryDataSource;
import zuper.libraries.data.repository.inventory.InventoryDataSourceFactory;
// timesheet
import com.selronia.android.employee.injection2.AddTimeOffActivitySubcomponent;
import com.selronia.android.employee.injection2.ShiftsActivitySubcomponent;
import com.selronia.android.employee.injection2.TimeoffActivitySubcomponent;
import com.selronia.android.employee.injection2.TimesheetActivitySubcomponent;
import zuper.features.timesheet.factories.PrimaryEntryFactory;
import zuper.features.timesheet.factories.SecondaryEntryFactory;
import zuper.features.timesheet.factories.TimeoffIntentFactory;
import zuper.features.timesheet.factories.TimesheetIntentFactory;
import zuper.features.timesheet.newshift.EditShiftInjector;
import zuper.features.timesheet.newshift.EditShiftSubcomponent;
import zuper.features.timesheet.newshift.GenerateShiftViewModel;
import zuper.features.timesheet.newshift.NewShiftActivity;
import zuper.features.timesheet.newshift.NewShiftFragmentInjector;
import zuper.features.timesheet.newshift.NewShiftSubcomponent;
import zuper.features.timesheet.newshift.ShiftDetailFragment;
import zuper.features.timesheet.newshift.ShiftPreviewFragment;
import zuper.features.timesheet.newshift.ShiftSubcomponent;
import zuper.features.timesheet.newshift.ShiftTimeDialogFragment;
import zuper.features.timesheet.newshift.ShiftViewModelFactoryProvider;
import zuper.features.timesheet.newshift.ShiftViewModelInjector;
import zuper.features.timesheet.shift.ShiftSubcomponentFactory;
import zuper.features.timesheet.shift.ShiftViewModel;
import zuper.features.timesheet.shift.ShiftsActivity;
import zuper.features.timesheet.shift.ShiftsActivityInjector;
import zuper.features.timesheet.timeoff.AddTimeOffActivity;
import zuper.features.timesheet.timeoff.AddTimeOffActivityInjector;
import zuper.features.timesheet.timeoff.PendingTimeoffActivity;
import zuper.features.timesheet.timeoff.TimeOffDetailFragment;
import zuper.features.timesheet.timeoff.TimeOffDetailFragmentInjector;
import zuper.features.timesheet.timeoff.TimeOffDetailSubcomponent;
import zuper.features.timesheet.timeoff.TimeoffActivity;
import zuper.features.timesheet.timeoff.TimeoffActivityInjector;
import zuper.features.timesheet.timeoff.factories.PendingTimeOffViewModel;
import zuper.features.timesheet.timeoff.factories.TimeOffDataFactory;
import zuper.features.timesheet.timeoff.factories.TimeOffDetailFactory;
import zuper.features.timesheet.timeoff.factories.TimeOffListViewModel;
import zuper.features.timesheet.timeoff.factories.TimeOffRequestViewModel;
import zuper.features.timesheet.timeoff.factories.TimeOffSummaryFactory;
import zuper.features.timesheet.timesheet.TimesheetActivity;
import zuper.features.timesheet.timesheet.TimesheetActivityInjector;
import zuper.features.timesheet.timesheet.TimesheetDetailFactory;
import zuper.features.timesheet.timesheet.TimesheetViewModel;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.repository.team.TeamRepositoryFactory;
// notes
import com.selronia.android.employee.injection2.VideoPlayerActivitySubcomponent;
import com.selronia.android.employee.injection2.NewNoteActivityInjector;
import com.selronia.android.employee.injection2.CheckListActivitySubcomponent;
import zuper.features.notes.newnote.NewNoteActivity;
import zuper.features.notes.newnote.NewNoteInjector;
import zuper.features.notes.intents.ItemProvider;
import zuper.features.notes.intents.CategoryProvider;
import zuper.features.job_checklist.CheckListActivity;
import zuper.features.job_checklist.CheckListActivityInjector;
import zuper.features.job_checklist.inject.ChecklistProvider;
import com.selronia.android.employee.injection2.AttachmentUploadQueueFactory;
import com.selronia.android.employee.injection2.ItemUploadQueueFactory;
import com.selronia.android.employee.injection2.UploadQueueFactory;
import com.selronia.android.employee.injection2.UploadRepositoryFactory;
import com.selronia.android.employee.injection2.modules.UploadQueueModule;
import zuper.features.notes.intents.EntryProvider;
import zuper.features.notes.newnote.NewNoteViewModel;
import zuper.features.notes.newnote.NewNoteViewModelProvider;
import zuper.features.notes.videoplayer.CacheDataSourceFactory_Factory;
import zuper.features.notes.videoplayer.VideoPlayerActivity;
import zuper.features.notes.videoplayer.VideoPlayerInjector;

/**
 * The root component, written as Dagger generates one from the app's modules and the factories
 * and injectors the project holds. Singletons are built once (DoubleCheck); everything else is
 * built on each request through its factory. The graph is laid out in one block per area: data,
 * core, shared, the app itself, then each feature (its providers, its entries in the navigator's
 * resolver map, the job and worker maps and the android injector map, and its subcomponents at
 * the bottom).
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Created by Builder.build and held for the component's life. The context, Gson, event bus,
   * coroutine scope, media cache, base URL, API client and Retrofit factories all receive this
   * same instance.
   */
  private final AppModule appModule;

  /**
   * Read once, when initialize builds the navigator provider from it, the context and the routing
   * map.
   */
  private final NavigationModule navigationModule;

  /**
   * Given to the database factory and to both DAO factories. The database is cached but the DAO
   * providers are not, so each DAO request goes back through its factory to the one cached
   * AppDatabase.
   */
  private final DatabaseModule databaseModule;

  // ---- app: the modules' bindings ----
  private Provider<Application> applicationProvider;

  /**
   * Not cached: each get() derives the Context from the Application through ContextFactory. It is
   * assigned right after the application provider because almost every later factory in initialize
   * is handed it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One Gson for the component. The config manager, app utils, login and several other view
   * models, the company-sync job, the new-customer screen and the push service all share it.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * One event bus per component. BaseActivity, the auth interceptor, dashboard, job detail, job
   * listing, customer jobs, schedule, location service and push service are all handed this same
   * object.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * One coroutine scope held for the component's life. The location cache, the auto-punch-out job
   * and the download job receive it, not a scope tied to a screen.
   */
  private Provider<CoroutineScope> provideCoroutineScopeProvider;

  /**
   * Made once from the context. Only the video player's injector reads it, and it pairs it with
   * the context in a new data-source factory on every injection.
   */
  private Provider<SimpleCache> provideMediaCacheProvider;

  /**
   * The single AppDatabase. Many factories and injectors read it directly, and it is the source of
   * both DAO providers below.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Unscoped. The notification view model, the dashboard view model and the push service's
   * injector receive it.
   */
  private Provider<NotificationDao> provideNotificationDaoProvider;

  /**
   * Unscoped. The checklist view model and the job status view model read it.
   */
  private Provider<ChecklistDraftDao> provideChecklistDraftDaoProvider;

  /**
   * Not cached: StringFactory reads the session store on every get(). Retrofit and
   * HostSelectionInterceptor are each cached, so each keeps the value current when it is first
   * built.
   */
  private Provider<String> provideBaseUrlProvider;

  /**
   * One OkHttp client, built from the auth interceptor and the host-selection interceptor.
   * Retrofit is its only reader here.
   */
  private Provider<OkHttpClient> provideApiClientProvider;

  /**
   * One Retrofit for the component. Every remote repository and data source in initialize is
   * created from it, so they all share one client and one base URL.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Navigation routing table from each NavigationKey subclass to a provider of its IntentResolver.
   * initialize builds it once, and NavigatorFactory is its only reader, so a key left out of the
   * builder is absent from the navigator's map.
   */
  private Provider<Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>>> mapOfClassOfAndProviderOfIntentResolverOfProvider;

  /**
   * One navigator for the component, built from the context and the routing map. Most injectors,
   * the upload processors, the timesheet manager and several services read it.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Holds the upload processors by task name. The upload queue's factory receives this provider.
   */
  private Provider<MapTaskCreator> mapTaskCreatorProvider;

  /**
   * The single upload queue. The app, splash screen, dashboard, note screens, upload receiver,
   * session invalidator and several view models share it.
   */
  private Provider<UploadQueue> provideUploadQueueProvider;

  /**
   * Job creator keyed by background-job tag strings. The app receives it through
   * injectBackgroundJobFactory, and nothing else here reads it.
   */
  private Provider<MapJobCreator> mapJobCreatorProvider;

  /**
   * Maps a ListenableWorker subclass to the provider of its WorkerProvider. It is not cached
   * itself; it feeds the cached worker factory below, which is the app's only route to these
   * workers.
   */
  private Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerProvider>>> mapOfClassOfAndProviderOfWorkerProviderProvider;

  /**
   * Built once from the worker map and handed to the app through injectWorkerFactory.
   */
  private Provider<ProviderWorkerFactory> providerWorkerFactoryProvider;

  /**
   * Resolver for NavigationKey.ShareKey. It is kept in a field because the routing map, built
   * later in initialize, refers to it.
   */
  private Provider<SosIntentFactory> sosIntentFactoryProvider;

  /**
   * Android injector factory providers are not cached: each get() returns a new factory object.
   * The factories hold no state, so a new one per injection costs only the allocation.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentFactoryProvider;

  private Provider<SosActivitySubcomponent.Builder> sosActivitySubcomponentFactoryProvider;

  /**
   * Put into the injector map under StartUpBootReceiver, so a broadcast receiver is injected
   * through the same dispatcher as the activities.
   */
  private Provider<StartUpBootReceiverInjector.Factory> startUpBootReceiverInjectorFactoryProvider;

  // ---- data ----
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * One ConfigManager, built by hand from preferences, Gson and the database. It is the most often
   * injected object here, frequently through setters named repository, session or data source.
   */
  private Provider<ConfigManager> configManagerProvider;

  /**
   * One auth interceptor, built from context, preferences and event bus. Only the OkHttp client
   * factory receives it.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * One interceptor, built from the config manager, session store and base URL when first
   * requested. The client factory receives it next to the auth interceptor.
   */
  private Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  /**
   * One location cache, built from preferences and the shared coroutine scope. The SOS screen,
   * location service, new-note screen, job routes fragment, job status tab and timesheet manager
   * read it.
   */
  private Provider<LocationCache> locationCacheProvider;

  /**
   * One user repository built from Retrofit. It feeds login, settings, profile, configuration
   * sync, the dashboard, the session invalidator, the work-hours job and the employee-file upload
   * processor.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * One misc repository from Retrofit and the context. It is shared by the pinger, the SOS job,
   * the location sync use case and many view models.
   */
  private Provider<MiscRepository> miscRepositoryProvider;

  /**
   * One Pinger, built by hand from context, session store, config manager, preferences and the
   * misc repository. The app, the dashboard and the session invalidator's factory receive it.
   */
  private Provider<Pinger> pingerProvider;

  /**
   * One Downloader with no dependencies, shared by the image viewer screen, its fragment and the
   * download job.
   */
  private Provider<Downloader> downloaderProvider;

  // ---- core ----
  private Provider<SessionStore> sessionStoreProvider;

  /**
   * The analytics trackers as a set. Not cached: each get() builds a new set from its two element
   * providers.
   */
  private Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerProvider;

  /**
   * One analytics service, built from the context and the tracker set. Base fragments, several
   * dialogs, both workers, the upload processors and many view models receive it.
   */
  private Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * One app-utils object from context, preferences, Gson and the config manager. It is a
   * dependency of the work-hour helper, so it is assigned first.
   */
  private Provider<AppUtils> appUtilsProvider;

  /**
   * One work-hour notification helper from context, database and app utils. The upload processors,
   * most jobs, the boot receiver and every BaseActivity receive it.
   */
  private Provider<WorkHourNotificationHelper> workHourNotificationHelperProvider;

  /**
   * One session invalidator. It is built after the upload queue because it needs it, and every
   * BaseActivity and the dashboard are handed it.
   */
  private Provider<SessionInvalidator> sessionInvalidatorProvider;

  /**
   * Unscoped worker factories. They sit in fields because the worker map is built from them
   * further down.
   */
  private Provider<ClearLocalStorageWorker.Factory> clearLocalStorageWorkerFactoryProvider;

  private Provider<LocationTrackerHealthCheckUpWorker.Factory> locationTrackerHealthCheckUpWorkerFactoryProvider;

  /**
   * Service and receiver injector factory providers. Like the activity ones, they are unscoped and
   * reached through the injector map by the service's or receiver's class.
   */
  private Provider<LocationUpdateServiceSubcomponent.Builder> locationUpdateServiceSubcomponentFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory> sosHeadServiceInjectorFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory> workHourReminderInjectorFactoryProvider;

  private Provider<UploadQueueForegroundServiceInjector.Factory> uploadQueueForegroundServiceInjectorFactoryProvider;

  private Provider<UploadingActionBroadcastReceiverInjector.Factory> uploadingActionBroadcastReceiverInjectorFactoryProvider;

  // ---- shared ----
  private Provider<SharedImageViewerActivitySubcomponent.Builder> sharedImageViewerActivitySubcomponentFactoryProvider;
  /**
   * Shared-screen injector providers for the image editor, image viewer, map location picker and
   * image viewer fragment, each looked up by that class in the injector map.
   */
  private Provider<ImageEditorActivitySubcomponent.Builder> imageEditorActivitySubcomponentFactoryProvider;

  private Provider<MapLocationPickerActivitySubcomponent.Builder> mapLocationPickerActivitySubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<SharedImageViewerFragment>> sharedImageViewerFragmentInjectorFactoryProvider;

  // ---- auth-settings ----
  private Provider<SettingsViewModel> settingsViewModelFactoryProvider;

  private Provider<EmployeeFileUploadViewModel> employeeFileViewModelFactoryProvider;

  /**
   * Cached repository for auth calls, built from Retrofit. The login, forgot-password,
   * change-password and face-auth view models share it.
   */
  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Cached company repository from Retrofit, database and config manager. The login,
   * configuration-sync, settings and dashboard view models and the company-sync job use it.
   */
  private Provider<CompanyRepository> companyRepositoryProvider;

  /**
   * Not cached: each get() wraps the current context in a new ResourceProvider.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Resolvers for the auth screens' NavigationKeys. Each comes from a getInstance() factory
   * wrapped in DoubleCheck, so every navigation to that key reuses one resolver.
   */
  private Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private Provider<ForgotPasswordIntentFactory> forgotPasswordIntentFactoryProvider;

  private Provider<ChangePasswordIntentFactory> changePasswordIntentFactoryProvider;

  private Provider<ConfigurationSyncIntentFactory> configurationSyncIntentFactoryProvider;

  private Provider<FacialAuthIntentFactory> facialAuthIntentFactoryProvider;

  private Provider<CustomerSignatureIntentFactory> customerSignatureIntentFactoryProvider;

  private Provider<OnboardingIntentFactory> onboardingIntentFactoryProvider;

  /**
   * Unscoped auth view-model providers, keyed by view-model class in the view-model map.
   */
  private Provider<LoginViewModel> loginViewModelFactoryProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordPresenterFactoryProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelFactoryProvider;

  private Provider<ConfigurationSyncViewModel> configurationSyncViewModelFactoryProvider;

  private Provider<CustomerSignatureViewModel> customerSignatureViewModelFactoryProvider;

  private Provider<FaceAuthViewModel> facePresenterFactoryProvider;

  private Provider<ProfileDetailsViewModel> profileDetailsViewModelFactoryProvider;

  /**
   * Providers of the auth screens' injector factories, put into the injector map under each
   * screen's class.
   */
  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentFactoryProvider;

  /**
   * Its type is the auth module's LoginActivitySubcomponent builder, but the injector map files it
   * under CompanyAuthFragment, and its factory injects that fragment.
   */
  private Provider<zuper.features.auth.di.LoginActivitySubcomponent.Builder> companyAuthFragmentSubcomponentFactoryProvider;

  /**
   * Filed in the injector map under UserAuthFragment.
   */
  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentFactoryProvider;

  private Provider<OnboardingActivityInjector.Factory> onboardingActivityInjectorFactoryProvider;

  private Provider<ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<ConfigurationSyncActivitySubcomponent.Builder> configurationSyncActivitySubcomponentFactoryProvider;

  private Provider<FacialAuthenticationActivityInjector.Factory> facialAuthenticationActivityInjectorFactoryProvider;

  private Provider<CustomerSignatureActivityInjector.Factory> customerSignatureActivityInjectorFactoryProvider;

  // ---- todo ----
  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<AddTodoViewModel> addTodoFactoryProvider;

  private Provider<TodoListingViewModel> todoListingFactoryProvider;

  private Provider<CompletedTodoViewModel> completedTodoFactoryProvider;

  private Provider<NotificationViewModel> notificationViewModelFactoryProvider;

  private Provider<AddTodoActivitySubcomponent.Builder> addTodoActivitySubcomponentFactoryProvider;

  private Provider<TodoListingActivitySubcomponent.Builder> todoListingActivitySubcomponentFactoryProvider;

  private Provider<TodoFragmentSubcomponent.Builder> todoFragmentSubcomponentFactoryProvider;

  private Provider<CompletedTodoActivitySubcomponent.Builder> completedTodoActivitySubcomponentFactoryProvider;

  private Provider<NotificationActivityInjector.Factory> notificationActivityInjectorFactoryProvider;

  // ---- home ----
  private final JobsModule jobsModule = new JobsModule();

  /**
   * Created inline rather than by the Builder, like jobsModule above. Each upload processor
   * factory in the task map receives it, and the upload queue's factory does too.
   */
  private final UploadQueueModule uploadQueueModule = new UploadQueueModule();
  // ---- timesheet ----
  private Provider<TimesheetApi> timesheetApiProvider;
  // ---- jobs ----
  private Provider<JobRepository> jobRepositoryProvider;
  // ---- notes ----
  // ---- jobdetail ----

  private Provider<JobCardViewModel> jobCardPresenterFactoryProvider;

  /**
   * Injector factory provider for JobCardActivity. Its view model comes from the unscoped provider
   * above, built from context and the job repository.
   */
  private Provider<JobCardActivitySubcomponent.Builder> jobCardActivitySubcomponentFactoryProvider;

  /**
   * One asset repository, built by hand from Retrofit. The asset-detail view model uses it; the
   * customer-detail view model is given its own unscoped asset provider instead.
   */
  private Provider<AssetRepository> assetRepositoryProvider;

  /**
   * One contract data source from Retrofit. The contract-detail view model uses it, while the
   * customer-detail view model gets a separate unscoped one.
   */
  private Provider<ContractDataSource> contractDataSourceProvider;

  /**
   * Unscoped detail and checklist view-model providers. The checklist one also gets the
   * checklist-draft DAO.
   */
  private Provider<AssetDetailViewModel> assetDetailViewModelFactoryProvider;

  private Provider<ContractDetailViewModel> contractDetailFactoryProvider;

  private Provider<CheckListViewModel> checkListViewModelFactoryProvider;

  private Provider<AssetDetailActivitySubcomponent.Builder> assetDetailActivitySubcomponentFactoryProvider;

  private Provider<ContractDetailActivitySubcomponent.Builder> contractDetailActivitySubcomponentFactoryProvider;



  /**
   * One customer data source. It is assigned in the home block of initialize but read by
   * customers, jobs, notes, the new-job view model and the customer-note upload processor.
   */
  private Provider<CustomerDataSource> customerDataSourceProvider;

  /**
   * Unscoped. Besides the repositories, it receives the upload queue, the analytics service and a
   * resource provider.
   */
  private Provider<NewNoteViewModel> newNoteViewModelProvider;

  private Provider<VideoPlayerActivitySubcomponent.Builder> videoPlayerActivitySubcomponentFactoryProvider;
  /**
   * Injector factory providers for the new-note, video player and checklist screens, filed under
   * those activities in the injector map.
   */
  private Provider<NewNoteActivityInjector.Factory> newNoteActivityInjectorFactoryProvider;
  private Provider<CheckListActivitySubcomponent.Builder> checkListActivitySubcomponentFactoryProvider;




  /**
   * Unscoped view-model providers for the job picker, job address edit, nearby places and search,
   * and the job listing screens.
   */
  private Provider<JobPickerViewModel> jobPickerViewModelProvider;

  private Provider<JobEditViewModel> jobEditViewModelProvider;

  private Provider<NearbyPlacesViewModel> nearbyPlacesViewModelProvider;

  private Provider<NearbySearchViewModel> nearbySearchViewModelProvider;

  private Provider<JobResultsViewModel> jobResultsViewModelProvider;

  private Provider<JobListingViewModel> jobListingViewModelProvider;

  /**
   * Built with an inline ModelFactory over the job repository, so that use case is unscoped and
   * belongs only to this provider.
   */
  private Provider<JobRoutesViewModel> jobRoutesViewModelProvider;


  /**
   * One team repository. It is assigned in the timesheet block but also read by the new-job view
   * model near the end of initialize.
   */
  private Provider<TeamRepository> teamRepositoryProvider;


  /**
   * Cached resolvers, filed in the routing map under NavigationKey.TimeOffKey and ReceiptKey
   * respectively.
   */
  private Provider<TimeoffIntentFactory> timeoffIntentFactoryProvider;

  private Provider<TimesheetIntentFactory> timesheetIntentFactoryProvider;

  /**
   * Unscoped timesheet, shift and time-off view-model providers, reached through the view-model
   * map.
   */
  private Provider<TimesheetViewModel> timesheetViewModelFactoryProvider;

  private Provider<ShiftViewModel> shiftViewModelFactoryProvider;

  private Provider<GenerateShiftViewModel> generateShiftViewModelFactoryProvider;

  private Provider<TimeOffRequestViewModel> timeOffRequestViewModelFactoryProvider;

  private Provider<PendingTimeOffViewModel> pendingTimeOffViewModelFactoryProvider;

  private Provider<TimeOffListViewModel> timeOffListViewModelFactoryProvider;

  /**
   * Injector factory providers for the timesheet, shift and time-off screens and their fragments.
   */
  private Provider<TimesheetActivitySubcomponent.Builder> timesheetActivitySubcomponentFactoryProvider;

  private Provider<ShiftsActivitySubcomponent.Builder> shiftsActivitySubcomponentFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.NewShiftActivityInjector.Factory> newShiftActivityInjectorFactoryProvider;

  /**
   * Filed in the injector map under ShiftDetailFragment. The next two are filed under
   * ShiftPreviewFragment and ShiftTimeDialogFragment.
   */
  private Provider<NewShiftSubcomponent.NewShiftSubcomponentBuilder> shiftDetailFragmentSubcomponentFactoryProvider;

  private Provider<EditShiftSubcomponent.EditShiftSubcomponentBuilder> shiftPreviewFragmentSubcomponentFactoryProvider;

  private Provider<ShiftSubcomponent.ShiftSubcomponentBuilder> shiftTimeDialogFragmentSubcomponentFactoryProvider;

  private Provider<TimeoffActivitySubcomponent.Builder> timeoffActivitySubcomponentFactoryProvider;

  private Provider<AddTimeOffActivitySubcomponent.Builder> addTimeOffActivitySubcomponentFactoryProvider;

  private Provider<com.selronia.android.employee.injection2.PendingTimeoffActivityInjector.Factory> pendingTimeoffActivityInjectorFactoryProvider;

  /**
   * Filed under TimeOffDetailFragment. Its injector does not call injectBaseFragment2.
   */
  private Provider<TimeOffDetailSubcomponent.TimeOffDetailSubcomponentBuilder> timeOffDetailFragmentSubcomponentFactoryProvider;


  /**
   * One analytics stats repository from Retrofit. Only the dashboard view model reads it.
   */
  private Provider<AnalyticsStatsRepository> analyticsStatsRepositoryProvider;



  /**
   * One location sync use case from the misc repository, database and preferences. The
   * location-sync job and the timesheet manager use it.
   */
  private Provider<LocationSyncUseCase> locationSyncUseCaseProvider;

  /**
   * Built anew on each get(), so the dashboard and the job detail screen each receive their own
   * manager.
   */
  private Provider<TimesheetManager> timesheetManagerProvider;

  /**
   * Unscoped dashboard and broadcast view-model providers. The three broadcast ones each depend
   * only on the misc repository.
   */
  private Provider<DashboardViewModel> dashboardViewModelFactoryProvider;

  private Provider<BroadcastsViewModel> broadcastsViewModelProvider;

  private Provider<BroadcastDetailViewModel> broadcastDetailFactoryProvider;

  private Provider<BroadcastHistoryViewModel> broadcastHistoryFactoryProvider;

  private Provider<DashboardActivityInjector.Factory> dashboardActivityInjectorFactoryProvider;

  private Provider<BroadcastsActivitySubcomponent.Builder> broadcastsActivitySubcomponentFactoryProvider;

  private Provider<BroadcastDetailActivitySubcomponent.Builder> broadcastDetailActivitySubcomponentFactoryProvider;

  private Provider<BroadcastHistoryActivitySubcomponent.Builder> broadcastHistoryActivitySubcomponentFactoryProvider;

  /**
   * Typed as the home module's notification subcomponent builder, but filed under
   * BroadcastFragment in the injector map.
   */
  private Provider<NotificationActivitySubcomponent.Builder> broadcastFragmentSubcomponentFactoryProvider;




  // ---- jobdetail: the job detail's view models ----

  private Provider<JobDetailViewModel> jobDetailViewModelProvider;

  /**
   * Job detail tab view-model providers. All are unscoped and reached through the view-model map.
   */
  private Provider<JobNotesViewModel> jobNotesViewModelProvider;

  private Provider<JobStatusViewModel> jobStatusViewModelProvider;

  private Provider<JobProductsViewModel> jobProductsViewModelProvider;

  /**
   * Fully qualified because the timesheet feature's TimesheetViewModel is imported under the same
   * simple name.
   */
  private Provider<zuper.features.job_detail.jobdetail.viewmodel.TimesheetViewModel> jobTimesheetViewModelProvider;

  // ---- estimate-invoice ----
  private Provider<InventoryDataSource> inventoryDataSourceProvider;

  /**
   * Unscoped line-item and product-picker view-model providers, both built on the inventory data
   * source.
   */
  private Provider<AddLineItemViewModel> addLineItemViewModelFactoryProvider;

  private Provider<ProductPickerViewModel> productPickerViewModelFactoryProvider;

  /**
   * Typed Provider<AndroidInjector.Factory<?>>, so each get() returns a new factory of its
   * concrete class without naming the subcomponent's builder type.
   */
  private Provider<AndroidInjector.Factory<?>> addLineItemActivitySubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> productPickerActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> addLineItemFragmentInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> addedProductsFragmentInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> productDetailFragmentInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> productSelectionFragmentInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> categorySelectionFragmentInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> editLineItemFragmentInjectorFactoryProvider;

  // ---- estimate-invoice: the shared estimate/invoice screens ----
  private Provider<EstimateInvoiceDataSource> estimateInvoiceDataSourceProvider;

  /**
   * Unscoped estimate/invoice view-model providers, all built from the one cached estimate/invoice
   * data source.
   */
  private Provider<EstimateInvoiceViewModel> estimateInvoiceViewModelProvider;

  private Provider<ShareEstimateInvoiceViewModel> shareEstimateInvoiceViewModelProvider;

  private Provider<EstimatePickerViewModel> estimatePickerViewModelProvider;

  private Provider<InvoicePickerViewModel> invoicePickerViewModelProvider;

  // ---- estimate ----
  private Provider<zuper.features.estimate.estimates.EstimateViewModel> estimateViewModelProvider;

  /**
   * Unscoped estimate view-model providers. The detail one also uses context and preferences, and
   * the new-estimate one uses the config manager.
   */
  private Provider<zuper.features.estimate.estimatedetail.EstimateDetailViewModel> estimateDetailViewModelProvider;

  private Provider<zuper.features.estimate.newestimate.NewEstimateViewModel> newEstimateViewModelProvider;


  /**
   * Private: only Builder.build creates a component. The modules are stored before initialize runs
   * because initialize passes them to factories. The Application is held only inside
   * applicationProvider.
   */
  private AppComponentImpl(AppModule appModule, NavigationModule navigationModule,
      DatabaseModule databaseModule, Application application) {
    this.appModule = appModule;
    this.navigationModule = navigationModule;
    this.databaseModule = databaseModule;
    // Until this returns every provider field is null, so no injector or map method may run before
    // it.
    initialize(application);
  }

  // ---- customers ----

  private Provider<CustomerPickerIntentFactory> customerPickerIntentFactoryProvider;

  /**
   * Unscoped customer view-model providers. The detail and jobs ones use a separate unscoped job
   * repository provider made in initialize, not jobRepositoryProvider.
   */
  private Provider<CustomerPickerViewModel> customerPickerViewModelFactoryProvider;

  private Provider<CustomerSearchViewModel> customerSearchViewModelFactoryProvider;

  private Provider<CustomerListViewModel> customerListViewModelFactoryProvider;

  private Provider<CustomerDetailViewModel> customerDetailViewModelFactoryProvider;

  private Provider<CustomerJobsViewModel> customerJobsViewModelFactoryProvider;

  private Provider<NewCustomerViewModel> newCustomerViewModelFactoryProvider;

  /**
   * Filed under CustomerPickerActivity in the injector map. The picker's resolver is the cached
   * customerPickerIntentFactoryProvider.
   */
  private Provider<CustomerPickerActivityInjector.Factory> customerPickerActivityInjectorFactoryProvider;

  // ---- newjob ----
  private Provider<zuper.features.jobs.newjob.NewJobViewModel> newJobViewModelProvider;

  /**
   * Unscoped new-job and custom-fields view-model providers, assigned near the end of initialize.
   */
  private Provider<zuper.features.job_edit.JobCustomFieldsViewModel> jobCustomFieldsViewModelProvider;

  // ---- schedule ----
  private Provider<zuper.features.jobs.schedule.ScheduleViewModel> scheduleViewModelProvider;

  /**
   * Returns a new Builder on each call, and each component built from one has its own set of
   * singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field. Where a factory's create receives a field, it receives that
   * field's current value, so the field must be assigned earlier. Anonymous providers instead read
   * fields when get() runs, which is why the task and job maps below can name repositories
   * assigned further down. Raw (Provider) casts let providers whose generics differ fit the field
   * and map types.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Application application) {
    // ---- app: context, storage and the network stack ----
    this.applicationProvider = InstanceFactory.create(application);
    // Not cached, but cheap. It is assigned second because the media cache, database, preferences
    // and most later factories are handed it.
    this.provideContextProvider = ContextFactory.create(appModule, applicationProvider);
    // DoubleCheck creates each of these on the first get() and returns that instance afterwards;
    // nothing is built here yet.
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
    this.provideEventBusProvider = DoubleCheck.provider(EventBusFactory.create(appModule));
    this.provideCoroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(appModule));
    // Built from the context once it is first requested, which in this graph happens only in the
    // video player's injector.
    this.provideMediaCacheProvider = DoubleCheck.provider(MediaCacheFactory.create(appModule, provideContextProvider));
    // The database factory takes the context and database module; every DAO and many factories
    // build on this one cached database.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, provideContextProvider));
    // ItemDaoFactory supplies the notification DAO and EntityDaoFactory the checklist-draft DAO.
    // Both are unscoped on top of the cached database.
    this.provideNotificationDaoProvider = ItemDaoFactory.create(databaseModule, provideAppDatabaseProvider);
    // The checklist view model and the job status view model are its only readers.
    this.provideChecklistDraftDaoProvider = EntityDaoFactory.create(databaseModule, provideAppDatabaseProvider);

    // ---- data ----
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(provideContextProvider));
    // Built by hand, not through a factory. The three get() calls run only at the first request,
    // pulling in preferences, Gson and the database in that order.
    this.configManagerProvider = DoubleCheck.provider(new Provider<ConfigManager>() {
      @Override
      public ConfigManager get() {
        return new ConfigManager(appPreferencesProvider.get(), provideGsonProvider.get(), provideAppDatabaseProvider.get());
      }
    });
    // Also built by hand; its first get() creates preferences if needed and reuses the shared
    // coroutine scope.
    this.locationCacheProvider = DoubleCheck.provider(new Provider<LocationCache>() {
      @Override
      public LocationCache get() {
        return new LocationCache(appPreferencesProvider.get(), provideCoroutineScopeProvider.get());
      }
    });

    // ---- core: the session store the network stack reads its host from ----
    this.sessionStoreProvider = DoubleCheck.provider((Provider) DataContextFactory.create(appPreferencesProvider, provideContextProvider));

    // ---- app and data: the network stack ----
    this.provideBaseUrlProvider = StringFactory.create(appModule, sessionStoreProvider);
    // Independent of the session store. It needs context, preferences and the event bus, all
    // assigned above.
    this.authInterceptorProvider = DoubleCheck.provider(ClientFactory.create(provideContextProvider, appPreferencesProvider, provideEventBusProvider));
    // This anonymous provider reads the config manager, session store and base URL only on its
    // first get(), so their order here does not matter.
    this.hostSelectionInterceptorProvider = DoubleCheck.provider(new Provider<HostSelectionInterceptor>() {
      @Override
      public HostSelectionInterceptor get() {
        return new HostSelectionInterceptor(configManagerProvider.get(), sessionStoreProvider.get(), provideBaseUrlProvider.get());
      }
    });
    // The client factory receives both interceptor providers, which is why both are assigned
    // first.
    this.provideApiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, authInterceptorProvider, hostSelectionInterceptorProvider));
    // Retrofit needs the client and the base URL. Every repository assigned from here on in
    // initialize comes after it for that reason.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModule, provideApiClientProvider, provideBaseUrlProvider));
    // The user and misc repositories need only Retrofit (misc also the context), and the Pinger
    // below needs the misc repository.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(provideRetrofitProvider));
    this.miscRepositoryProvider = DoubleCheck.provider(MiscRepositoryFactory.create(provideRetrofitProvider, provideContextProvider));
    // Hand-built. Its five dependencies are read on its first get(), so they may be assigned in
    // any order before then.
    this.pingerProvider = DoubleCheck.provider(new Provider<Pinger>() {
      @Override
      public Pinger get() {
        return new Pinger(provideContextProvider.get(), sessionStoreProvider.get(), configManagerProvider.get(), appPreferencesProvider.get(), miscRepositoryProvider.get());
      }
    });

    // No dependencies; DoubleCheck only makes it a single shared instance.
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
    // Comes after the tracker set it is built from. The worker factories, work-hour helper and
    // many view models depend on it.
    this.analyticsServiceProvider = DoubleCheck.provider(SetContextFactory.create(provideContextProvider, setOfAnalyticsTrackerProvider));
    // Needs the config manager, so it follows it. The work-hour helper below needs app utils in
    // turn.
    this.appUtilsProvider = DoubleCheck.provider(AppUtilsFactory.create(provideContextProvider, appPreferencesProvider, provideGsonProvider, configManagerProvider));
    // The helper's factory receives app utils, hence this order.
    this.workHourNotificationHelperProvider = DoubleCheck.provider(WorkHourNotificationHelperFactory.create(provideContextProvider, provideAppDatabaseProvider, appUtilsProvider));
    // Unscoped: each get() returns a new ClearLocalStorageWorker factory built around the
    // analytics service.
    this.clearLocalStorageWorkerFactoryProvider = ClearLocalStorageWorkerFactory.create(analyticsServiceProvider);
    // The health-check worker factory needs the config manager, session store, database and
    // analytics service, all assigned above.
    this.locationTrackerHealthCheckUpWorkerFactoryProvider = LocationTrackerHealthCheckUpWorkerFactory.create(configManagerProvider, sessionStoreProvider, provideAppDatabaseProvider, analyticsServiceProvider);

    // ---- app: navigation. Each area puts its IntentResolvers here, keyed by NavigationKey. ----
    this.sosIntentFactoryProvider = DoubleCheck.provider(new Provider<SosIntentFactory>() {
      // Anonymous provider with no dependencies; DoubleCheck makes one resolver for ShareKey.
      @Override
      public SosIntentFactory get() {
        return new SosIntentFactory();
      }
    });
    // auth-settings
    this.loginIntentFactoryProvider = DoubleCheck.provider(CacheProvider.getInstance());
    // Each auth resolver comes from a getInstance() provider and is wrapped in DoubleCheck, so
    // repeated navigations reuse one resolver object.
    this.forgotPasswordIntentFactoryProvider = DoubleCheck.provider(SettingsProvider.getInstance());
    this.changePasswordIntentFactoryProvider = DoubleCheck.provider(SessionProvider.getInstance());
    this.configurationSyncIntentFactoryProvider = DoubleCheck.provider(UserProvider.getInstance());
    this.facialAuthIntentFactoryProvider = DoubleCheck.provider(ProfileProvider.getInstance());
    this.customerSignatureIntentFactoryProvider = DoubleCheck.provider(TokenProvider.getInstance());
    this.onboardingIntentFactoryProvider = DoubleCheck.provider(ConfigProvider.getInstance());
    // timesheet
    this.timeoffIntentFactoryProvider = DoubleCheck.provider(PrimaryEntryFactory.instance());
    // Both timesheet resolvers are cached the same way; the routing map refers to these fields.
    this.timesheetIntentFactoryProvider = DoubleCheck.provider(SecondaryEntryFactory.instance());
    // customers
    this.customerPickerIntentFactoryProvider = DoubleCheck.provider(new Provider<CustomerPickerIntentFactory>() {
      // Built by hand and cached by DoubleCheck; the routing map files it under CustomerPickerKey.
      @Override
      public CustomerPickerIntentFactory get() {
        return new CustomerPickerIntentFactory();
      }
    });
    // builder(10) is only a starting size; the map grows as far more keys are put. Field-held
    // resolvers are cached, while inline getInstance() or create() ones give whatever their
    // factory returns on each get(). Each key appears once here; since entries go into a map,
    // putting a key twice would leave only its last resolver.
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
        .put(NavigationKey.SyncKey.class, (Provider) DoubleCheck.provider(SettingsServiceProvider.getInstance()))
        .put(NavigationKey.ReportActionKey.class, (Provider) DoubleCheck.provider(SettingsHelperProvider.getInstance()))
        // todo
        .put(NavigationKey.TodoKey.class, (Provider) TodoListingPresenterProvider.getInstance())
        .put(NavigationKey.ScanKey.class, (Provider) TodoViewModelProvider.getInstance())
        // home
        .put(NavigationKey.OptionalNameKey.class, (Provider) HomeHelperFactory.create())
        .put(NavigationKey.BroadcastKey.class, (Provider) HomeDataFactory.create())
        // estimate-invoice
        .put(NavigationKey.ItemListKey.class, (Provider) ProductPickerPresenterFactory.getInstance())
        .put(NavigationKey.LogbookKey.class, (Provider) ProductPresenterFactory.getInstance())
        // estinv2
        .put(NavigationKey.CustomerContactKey.class, (Provider) EstimateSingletonProvider.instance())
        .put(NavigationKey.JobNoteKey.class, (Provider) EstimateProvider.instance())
        .put(NavigationKey.DeviceKey.class, (Provider) EstimatePickerRouterFactory.getInstance())
        .put(NavigationKey.DocumentKey.class, (Provider) InvoiceTotalProvider.getInstance())
        // estimate
        .put(NavigationKey.TutorialKey.class, (Provider) zuper.features.estimate.navigation.EstimatesRouterFactory.getInstance())
        .put(NavigationKey.EstimateKey.class, (Provider) zuper.features.estimate.navigation.EstimateDetailRouterFactory.getInstance())
        .put(NavigationKey.MapKey.class, (Provider) zuper.features.estimate.navigation.NewEstimateBlankRouterFactory.getInstance())
        .put(NavigationKey.JobDetailKey.class, (Provider) zuper.features.estimate.navigation.NewEstimateJobRouterFactory.getInstance())
        .put(NavigationKey.CustomerDetailKey.class, (Provider) zuper.features.estimate.navigation.NewEstimateTemplateRouterFactory.getInstance())
        // invoice
        .put(NavigationKey.HelpKey.class, (Provider) zuper.features.invoice.navigation.InvoiceSummaryProvider.getInstance())
        .put(NavigationKey.InvoiceKey.class, (Provider) zuper.features.invoice.navigation.InvoiceDetailProvider.getInstance())
        .put(NavigationKey.PaymentKey.class, (Provider) zuper.features.invoice.navigation.InvoiceNoteProvider.getInstance())
        .put(NavigationKey.JobSummaryKey.class, (Provider) zuper.features.invoice.navigation.InvoiceDiscountProvider.getInstance())
        .put(NavigationKey.CustomerSummaryKey.class, (Provider) zuper.features.invoice.navigation.InvoiceTaxProvider.getInstance())
        .put(NavigationKey.EstimateIdKey.class, (Provider) zuper.features.invoice.navigation.InvoiceItemProvider.getInstance())
        // timesheet
        .put(NavigationKey.TimeOffKey.class, (Provider) timeoffIntentFactoryProvider)
        .put(NavigationKey.ReceiptKey.class, (Provider) timesheetIntentFactoryProvider)
        // customers
        .put(NavigationKey.CustomerPickerKey.class, (Provider) customerPickerIntentFactoryProvider)
        // customers3
        .put(NavigationKey.NewCustomerKey.class, (Provider) zuper.features.customers.provider.CustomerPaymentProvider.getInstance())
        .put(NavigationKey.CustomerListKey.class, (Provider) zuper.features.customers.provider.CustomerAddressProvider.getInstance())
        .put(NavigationKey.CustomerIdKey.class, (Provider) zuper.features.customers.provider.CustomerProvider.getInstance())
        .put(NavigationKey.CustomerActionKey.class, (Provider) zuper.features.customers.provider.CustomerEntityProvider.getInstance())
        // jobs
        .put(NavigationKey.ItemKey.class, (Provider) JobPickerNavigatorFactory.getInstance())
        .put(NavigationKey.JobAddressKey.class, (Provider) JobEditProvider.getInstance())
        .put(NavigationKey.HistoryKey.class, (Provider) NearbyModelFactory.getInstance())
        // shjobs
        .put(NavigationKey.FilterKey.class, (Provider) JobListingNavigatorFactory.getInstance())
        .put(NavigationKey.ActivityKey.class, (Provider) JobListingFolderNavigatorFactory.getInstance())
        // notes
        .put(NavigationKey.UrlKey.class, (Provider) EntryProvider.getInstance())
        .put(NavigationKey.CustomerLinkKey.class, (Provider) ItemProvider.getInstance())
        .put(NavigationKey.JobIndexKey.class, (Provider) CategoryProvider.getInstance())
        // jobdetail
        .put(NavigationKey.AssetKey.class, (Provider) AssetFactory.getInstance())
        .put(NavigationKey.ContractKey.class, (Provider) ContractDetailProvider.getInstance())
        .put(NavigationKey.JobAssigneesKey.class, (Provider) ChecklistProvider.getInstance())
        // jdscreen
        .put(NavigationKey.JobKey.class, (Provider) zuper.features.job_detail.di.JobDetailIntentFactoryProvider.getInstance())
        .put(NavigationKey.JobActionKey.class, (Provider) zuper.features.job_detail.di.JobDetailByUidIntentFactoryProvider.getInstance())
        // newjob
        .put(NavigationKey.CustomerUidKey.class, (Provider) zuper.features.jobs.navigation.CreateJobNavigatorFactory.getInstance())
        .put(NavigationKey.ParentJobKey.class, (Provider) zuper.features.jobs.navigation.NewJobNavigatorFactory.getInstance())
        .put(NavigationKey.ContactKey.class, (Provider) zuper.features.jobs.navigation.NewJobDefaultNavigatorFactory.getInstance())
        .put(NavigationKey.JobCustomFieldsKey.class, (Provider) zuper.features.job_edit.factory.JobEditRowProvider.getInstance())
        // schedule
        .put(NavigationKey.NoteKey.class, (Provider) zuper.features.jobs.navigation.ScheduleNavigatorFactory.getInstance())
        .build();
    // Assigned after the routing map because the factory receives the map provider. Once built,
    // the navigator is shared by every reader.
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(navigationModule, provideContextProvider, mapOfClassOfAndProviderOfIntentResolverOfProvider));

    // ---- app: the upload queue. Each area puts its upload tasks here, keyed by task name. ----
    this.mapTaskCreatorProvider = DoubleCheck.provider(new Provider<MapTaskCreator>() {
      // The MapTaskCreator is made at the first get(), when the upload queue is first built.
      @Override
      public MapTaskCreator get() {
        // The task map is built inside get(), so jobRepositoryProvider and
        // customerDataSourceProvider, which are assigned later in the home block, are already set
        // when read. Moving these create calls up into initialize would hand those factories null.
        // Each of the three keys is the task name an upload request carries, and each maps to a
        // processor factory.
        return new MapTaskCreator(MapBuilder.<String, Provider<UploadQueueProcessor>>newMapBuilder(3)
            // UploadQueueModule's uploaders, keyed by the task name their upload requests carry
            .put("NEW_JOB_NOTE_UPLOAD_TASK", AttachmentUploadQueueFactory.create(uploadQueueModule, provideContextProvider, provideNavigatorProvider, jobRepositoryProvider, workHourNotificationHelperProvider, analyticsServiceProvider))
            .put("NEW_CUSTOMER_NOTE_UPLOAD_TASK", ItemUploadQueueFactory.create(uploadQueueModule, provideContextProvider, provideNavigatorProvider, customerDataSourceProvider, workHourNotificationHelperProvider, analyticsServiceProvider))
            .put("EMPLOYEE_FILE_UPLOAD_TASK", UploadQueueFactory.create(uploadQueueModule, provideContextProvider, provideNavigatorProvider, userRepositoryProvider, workHourNotificationHelperProvider, appPreferencesProvider, analyticsServiceProvider))
            .build());
      }
    });
    // Comes after the task creator and Retrofit, both of which its factory receives together with
    // the application and database.
    this.provideUploadQueueProvider = DoubleCheck.provider(UploadRepositoryFactory.create(uploadQueueModule, applicationProvider, provideAppDatabaseProvider, provideRetrofitProvider, mapTaskCreatorProvider));

    // ---- core: what needs the upload queue ----
    this.sessionInvalidatorProvider = DoubleCheck.provider(BackgroundJobFactory.create(appPreferencesProvider, userRepositoryProvider, provideContextProvider, provideAppDatabaseProvider, provideUploadQueueProvider, workHourNotificationHelperProvider, analyticsServiceProvider, pingerProvider));

    // ---- app: background work. Each area puts its jobs (by tag) and workers (by class) here. ----
    this.mapJobCreatorProvider = DoubleCheck.provider(new Provider<MapJobCreator>() {
      // As with the task creator, the job map is built at the first get(). By then
      // timesheetApiProvider, companyRepositoryProvider and locationSyncUseCaseProvider, assigned
      // further down, are set. Each of the six tags maps to a job factory provider, not to a
      // cached job.
      @Override
      public MapJobCreator get() {
        // home: JobsModule's jobs, by the tags their requests are built with
        return new MapJobCreator(MapBuilder.<String, Provider<Job>>newMapBuilder(6)
            .put("AUTO_PUNCH_OUT_JOB", AutoPunchOutJobFactory.create(jobsModule, provideContextProvider, workHourNotificationHelperProvider, timesheetApiProvider, configManagerProvider, appPreferencesProvider, provideEventBusProvider, analyticsServiceProvider, provideCoroutineScopeProvider))
            .put("COMPANY_CONFIGURATION_SYNC", DataSyncJobFactory.create(jobsModule, appPreferencesProvider, companyRepositoryProvider, provideGsonProvider))
            .put("DOWNLOAD_FILE", CoreBackgroundJobFactory.create(jobsModule, workHourNotificationHelperProvider, downloaderProvider, provideCoroutineScopeProvider))
            .put("LOCATION_SYNC", SyncJobFactory.create(jobsModule, appPreferencesProvider, analyticsServiceProvider, locationSyncUseCaseProvider))
            .put("SOS_ALERT_JOB", SosAlertJobFactory.create(jobsModule, workHourNotificationHelperProvider, miscRepositoryProvider))
            .put("WORK_HOURS_UPDATE", DatabaseJobFactory.create(jobsModule, workHourNotificationHelperProvider, provideAppDatabaseProvider, userRepositoryProvider, configManagerProvider))
            .build());
      }
    });
    // Worker class to worker-factory provider. It uses the two unscoped worker factories assigned
    // in the core block.
    this.mapOfClassOfAndProviderOfWorkerProviderProvider = MapProviderFactory.<Class<? extends ListenableWorker>, WorkerProvider>builder(2)
        // core
        .put(ClearLocalStorageWorker.class, (Provider) clearLocalStorageWorkerFactoryProvider)
        .put(LocationTrackerHealthCheckUpWorker.class, (Provider) locationTrackerHealthCheckUpWorkerFactoryProvider)
        .build();
    // The single worker factory, built from the worker map and handed to the app.
    this.providerWorkerFactoryProvider = DoubleCheck.provider(WorkerMapFactory.create(mapOfClassOfAndProviderOfWorkerProviderProvider));

    // ---- app: the android injectors ----
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      // Each get() returns a new, stateless SplashActivitySubcomponentFactory; the dispatcher
      // calls get() when it needs one.
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Same pattern for SosActivity; the factory it returns keeps nothing from the activity.
    this.sosActivitySubcomponentFactoryProvider = new Provider<SosActivitySubcomponent.Builder>() {
      @Override
      public SosActivitySubcomponent.Builder get() {
        return new SosActivitySubcomponentFactory();
      }
    };
    // Gives a new boot receiver injector factory on each get(); the receiver is looked up in the
    // injector map by its class.
    this.startUpBootReceiverInjectorFactoryProvider = new Provider<StartUpBootReceiverInjector.Factory>() {
      @Override
      public StartUpBootReceiverInjector.Factory get() {
        return new StartUpBootReceiverInjectorFactory();
      }
    };

    // ---- core: the android injectors ----
    this.locationUpdateServiceSubcomponentFactoryProvider = new Provider<LocationUpdateServiceSubcomponent.Builder>() {
      // The location service's injector factory. Its injector sets nine members on the service.
      @Override
      public LocationUpdateServiceSubcomponent.Builder get() {
        return new LocationUpdateServiceSubcomponentFactory();
      }
    };
    // Fully qualified because zuper.libraries.core.backgroundjob also has a
    // SosHeadServiceInjector, used inside the injector for the actual member setting.
    this.sosHeadServiceInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory get() {
        return new SosHeadServiceInjectorFactory();
      }
    };
    // Also fully qualified to keep it apart from the core library's WorkHourReminderInjector,
    // which does the member setting.
    this.workHourReminderInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory get() {
        return new WorkHourReminderInjectorFactory();
      }
    };
    // The upload service's injector only sets the navigator.
    this.uploadQueueForegroundServiceInjectorFactoryProvider = new Provider<UploadQueueForegroundServiceInjector.Factory>() {
      @Override
      public UploadQueueForegroundServiceInjector.Factory get() {
        return new UploadQueueForegroundServiceInjectorFactory();
      }
    };
    // The upload receiver's injector only sets the upload queue.
    this.uploadingActionBroadcastReceiverInjectorFactoryProvider = new Provider<UploadingActionBroadcastReceiverInjector.Factory>() {
      @Override
      public UploadingActionBroadcastReceiverInjector.Factory get() {
        return new UploadingActionBroadcastReceiverInjectorFactory();
      }
    };

    // ---- shared: the android injectors ----
    this.imageEditorActivitySubcomponentFactoryProvider = new Provider<ImageEditorActivitySubcomponent.Builder>() {
      // The image editor and map location picker injectors only run injectBaseActivity.
      @Override
      public ImageEditorActivitySubcomponent.Builder get() {
        return new ImageEditorActivitySubcomponentFactory();
      }
    };
    this.sharedImageViewerActivitySubcomponentFactoryProvider = new Provider<SharedImageViewerActivitySubcomponent.Builder>() {
      @Override
      public SharedImageViewerActivitySubcomponent.Builder get() {
        return new SharedImageViewerActivitySubcomponentFactory();
      }
    };
    this.mapLocationPickerActivitySubcomponentFactoryProvider = new Provider<MapLocationPickerActivitySubcomponent.Builder>() {
      @Override
      public MapLocationPickerActivitySubcomponent.Builder get() {
        return new MapLocationPickerActivitySubcomponentFactory();
      }
    };
    // Typed as a plain AndroidInjector.Factory because this fragment has no subcomponent interface
    // of its own.
    this.sharedImageViewerFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<SharedImageViewerFragment>>() {
      @Override
      public AndroidInjector.Factory<SharedImageViewerFragment> get() {
        return new SharedImageViewerFragmentInjectorFactory();
      }
    };

    // ---- auth-settings: repositories, view models and android injectors ----
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(provideRetrofitProvider));
    // The company repository needs the database and config manager as well as Retrofit, so it
    // comes after the data block.
    this.companyRepositoryProvider = DoubleCheck.provider(CompanyRepositoryFactory.create(provideRetrofitProvider, provideAppDatabaseProvider, configManagerProvider));
    // Not cached: each get() wraps the context in a new ResourceProvider.
    this.resourceProvider = new Provider<ResourceProvider>() {
      @Override
      public ResourceProvider get() {
        return new ResourceProvider(provideContextProvider.get());
      }
    };
    // Unscoped: a new LoginViewModel per get(). Its eight dependencies are all assigned above, the
    // last being resourceProvider just before it.
    this.loginViewModelFactoryProvider = LoginViewModelFactory.create(authRepositoryProvider, companyRepositoryProvider, sessionStoreProvider, appPreferencesProvider, appUtilsProvider, provideGsonProvider, analyticsServiceProvider, resourceProvider);
    // The forgot-password, change-password and face-auth view models are built on the auth
    // repository, assigned just above.
    this.forgotPasswordPresenterFactoryProvider = ForgotPasswordPresenterFactory.create(authRepositoryProvider, appUtilsProvider, provideGsonProvider);
    this.changePasswordViewModelFactoryProvider = ChangePasswordViewModelFactory.create(authRepositoryProvider);
    // Needs the database, company and user repositories, preferences, Gson, config manager and
    // analytics service, all assigned above.
    this.configurationSyncViewModelFactoryProvider = ConfigurationSyncViewModelFactory.create(provideAppDatabaseProvider, companyRepositoryProvider, userRepositoryProvider, appPreferencesProvider, provideGsonProvider, configManagerProvider, analyticsServiceProvider);
    this.customerSignatureViewModelFactoryProvider = CustomerSignatureViewModelFactory.create(miscRepositoryProvider, appUtilsProvider);
    this.facePresenterFactoryProvider = FacePresenterFactory.create(authRepositoryProvider, appUtilsProvider);
    this.profileDetailsViewModelFactoryProvider = ProfileDetailsViewModelFactory.create(userRepositoryProvider, miscRepositoryProvider, appPreferencesProvider);
    // Obtained through newInstance rather than create, but it is still a provider, filed in the
    // view-model map under SettingsViewModel.
    this.settingsViewModelFactoryProvider = SettingsViewModelFactory.newInstance(provideAppDatabaseProvider, appPreferencesProvider, userRepositoryProvider, companyRepositoryProvider, provideGsonProvider, configManagerProvider);
    // Receives the upload queue, so it has to follow the upload queue's assignment.
    this.employeeFileViewModelFactoryProvider = EmployeeFileViewModelFactory.create(provideContextProvider, userRepositoryProvider, miscRepositoryProvider, appPreferencesProvider, provideUploadQueueProvider, analyticsServiceProvider);
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        // Each get() returns a new LoginActivitySubcomponentFactory. The state lives in the
        // subcomponent it creates, not in this factory.
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.companyAuthFragmentSubcomponentFactoryProvider = new Provider<zuper.features.auth.di.LoginActivitySubcomponent.Builder>() {
      @Override
      public zuper.features.auth.di.LoginActivitySubcomponent.Builder get() {
        // Returns a CompanyAuthFragment injector factory typed as the auth module's
        // LoginActivitySubcomponent builder.
        return new CompanyAuthFragmentSubcomponentFactory();
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        // Returns the UserAuthFragment injector factory.
        return new LoginFragmentSubcomponentFactory();
      }
    };
    this.onboardingActivityInjectorFactoryProvider = new Provider<OnboardingActivityInjector.Factory>() {
      @Override
      public OnboardingActivityInjector.Factory get() {
        // The onboarding, forgot-password, change-password, configuration-sync, face-auth and
        // signature injector providers follow the same unscoped pattern.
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
    this.todoRepositoryProvider = DoubleCheck.provider(TodoRepositoryFactory.create(provideRetrofitProvider));
    this.addTodoFactoryProvider = AddTodoFactory.create(todoRepositoryProvider);
    this.todoListingFactoryProvider = TodoListingFactory.create(todoRepositoryProvider, appPreferencesProvider);
    this.completedTodoFactoryProvider = CompletedTodoFactory.create(todoRepositoryProvider);
    // Built on the unscoped notification DAO provider, so each view model gets the DAO through its
    // factory.
    this.notificationViewModelFactoryProvider = NotificationViewModelFactory.create(provideNotificationDaoProvider);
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
        // The notification screen's injector factory; its injector also hands over app utils and
        // the navigator.
        return new NotificationActivityInjectorFactory();
      }
    };

    // ---- home: repositories, view models and android injectors ----
    this.timesheetApiProvider = DoubleCheck.provider(TimesheetApiFactory.create(provideRetrofitProvider));
    // One stats repository from Retrofit, read only by the dashboard view model.
    this.analyticsStatsRepositoryProvider = DoubleCheck.provider(AnalyticsStatsRepositoryFactory.create(provideRetrofitProvider));
    // Assigned here, after the task map that names it, which works because that map reads it only
    // at its first get().
    this.jobRepositoryProvider = DoubleCheck.provider(JobRepositoryFactory.create(provideRetrofitProvider));
    // Like the job repository, it is read by the task map's customer-note processor at first
    // get(), after this assignment.
    this.customerDataSourceProvider = DoubleCheck.provider(CustomerDataSourceFactory.create(provideRetrofitProvider));
    // Needs the misc repository, database and preferences, and is needed by the location-sync job
    // and the timesheet manager.
    this.locationSyncUseCaseProvider = DoubleCheck.provider(RepositoryFactory.create(miscRepositoryProvider, provideAppDatabaseProvider, appPreferencesProvider));
    // One per screen: the manager holds the activity it is attached to.
    this.timesheetManagerProvider = new Provider<TimesheetManager>() {
      // Each get() reads eight providers, including the navigator, timesheet API, location cache
      // and location sync use case.
      @Override
      public TimesheetManager get() {
        return new TimesheetManager(provideContextProvider.get(), configManagerProvider.get(), appPreferencesProvider.get(), provideNavigatorProvider.get(), analyticsServiceProvider.get(), timesheetApiProvider.get(), locationCacheProvider.get(), locationSyncUseCaseProvider.get());
      }
    };
    // Sixteen providers. UseCaseFactory.create builds an unscoped use-case provider inline over
    // the job repository and config manager, used only by this view model.
    this.dashboardViewModelFactoryProvider = DashboardViewModelFactory.create(userRepositoryProvider, miscRepositoryProvider, analyticsStatsRepositoryProvider, timesheetApiProvider, appPreferencesProvider, jobRepositoryProvider, UseCaseFactory.create(jobRepositoryProvider, configManagerProvider), provideNotificationDaoProvider, appUtilsProvider, provideGsonProvider, workHourNotificationHelperProvider, configManagerProvider, companyRepositoryProvider, provideAppDatabaseProvider, analyticsServiceProvider, provideEventBusProvider);
    // The three broadcast view models each depend only on the misc repository.
    this.broadcastsViewModelProvider = BroadcastsViewModelProvider.create(miscRepositoryProvider);
    this.broadcastDetailFactoryProvider = BroadcastDetailFactory.create(miscRepositoryProvider);
    this.broadcastHistoryFactoryProvider = BroadcastHistoryFactory.create(miscRepositoryProvider);
    this.dashboardActivityInjectorFactoryProvider = new Provider<DashboardActivityInjector.Factory>() {
      @Override
      public DashboardActivityInjector.Factory get() {
        // Returns a new Dashboard injector factory; its injector sets thirteen members, among them
        // the timesheet manager and the upload queue.
        return new DashboardActivityInjectorFactory();
      }
    };
    this.broadcastsActivitySubcomponentFactoryProvider = new Provider<BroadcastsActivitySubcomponent.Builder>() {
      @Override
      public BroadcastsActivitySubcomponent.Builder get() {
        // The broadcasts, broadcast detail and broadcast history screens each get their own
        // injector factory.
        return new BroadcastsActivitySubcomponentFactory();
      }
    };
    this.broadcastDetailActivitySubcomponentFactoryProvider = new Provider<BroadcastDetailActivitySubcomponent.Builder>() {
      @Override
      public BroadcastDetailActivitySubcomponent.Builder get() {
        return new BroadcastDetailActivitySubcomponentFactory();
      }
    };
    this.broadcastHistoryActivitySubcomponentFactoryProvider = new Provider<BroadcastHistoryActivitySubcomponent.Builder>() {
      @Override
      public BroadcastHistoryActivitySubcomponent.Builder get() {
        return new BroadcastHistoryActivitySubcomponentFactory();
      }
    };
    this.broadcastFragmentSubcomponentFactoryProvider = new Provider<NotificationActivitySubcomponent.Builder>() {
      @Override
      public NotificationActivitySubcomponent.Builder get() {
        // Returns the BroadcastFragment injector factory, typed as the home notification
        // subcomponent builder.
        return new BroadcastFragmentSubcomponentFactory();
      }
    };

    // ---- estimate-invoice: repositories, view models and android injectors ----
    this.inventoryDataSourceProvider = DoubleCheck.provider(InventoryDataSourceFactory.create(provideRetrofitProvider));
    // Needs the inventory data source assigned just above, plus app utils and resourceProvider.
    this.addLineItemViewModelFactoryProvider = AddLineItemViewModelFactory.create(appUtilsProvider, inventoryDataSourceProvider, resourceProvider);
    this.productPickerViewModelFactoryProvider = ProductPickerViewModelFactory.create(appUtilsProvider, inventoryDataSourceProvider);
    // The estimate-invoice injector providers all return new factory objects typed only as
    // AndroidInjector.Factory<?>.
    this.addLineItemActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new AddLineItemActivitySubcomponentFactory();
      }
    };
    this.productPickerActivityInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new ProductPickerActivityInjectorFactory();
      }
    };
    this.addLineItemFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        // Returns the AddLineItemFragment injector factory, which implements the products module's
        // AddLineItemActivitySubcomponent builder.
        return new AddLineItemFragmentSubcomponentFactory();
      }
    };
    this.addedProductsFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new AddedProductsFragmentSubcomponentFactory();
      }
    };
    this.productDetailFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new ProductDetailFragmentSubcomponentFactory();
      }
    };
    this.productSelectionFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new ProductSelectionFragmentSubcomponentFactory();
      }
    };
    this.categorySelectionFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new CategorySelectionFragmentSubcomponentFactory();
      }
    };
    this.editLineItemFragmentInjectorFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        // The EditLineItemFragment factory has no subcomponent interface; its injector sets public
        // fields directly.
        return new EditLineItemFragmentInjectorFactory();
      }
    };

    // ---- estimate-invoice: the estimate/invoice data source, view models ----
    this.estimateInvoiceDataSourceProvider = DoubleCheck.provider(EstimateInvoiceDataSourceFactory.create(provideRetrofitProvider));
    // All four estimate/invoice view models are built on the one cached data source, assigned just
    // above.
    this.estimateInvoiceViewModelProvider = EstimateInvoiceViewModelFactory.create(estimateInvoiceDataSourceProvider);
    this.shareEstimateInvoiceViewModelProvider = ShareEstimateViewModelProvider.create(estimateInvoiceDataSourceProvider);
    this.estimatePickerViewModelProvider = EstimatePickerFactory.create(estimateInvoiceDataSourceProvider);
    this.invoicePickerViewModelProvider = InvoicePickerViewModelFactoryProvider.create(estimateInvoiceDataSourceProvider);

    // ---- estimate: the estimate list, detail and new-estimate view models ----
    this.estimateViewModelProvider = zuper.features.estimate.estimates.EstimatesFactory.create(estimateInvoiceDataSourceProvider);
    // The detail view model also gets the context and preferences, unlike the list and
    // new-estimate ones.
    this.estimateDetailViewModelProvider = zuper.features.estimate.estimatedetail.EstimateDetailPresenterFactory.create(provideContextProvider, estimateInvoiceDataSourceProvider, appPreferencesProvider);
    this.newEstimateViewModelProvider = zuper.features.estimate.newestimate.NewEstimateViewModelFactory.create(estimateInvoiceDataSourceProvider, configManagerProvider);

    // ---- timesheet: repositories, view models and android injectors ----
    this.teamRepositoryProvider = DoubleCheck.provider(TeamRepositoryFactory.create(provideRetrofitProvider));
    // The timesheet view model is built from the timesheet API, preferences and resourceProvider.
    this.timesheetViewModelFactoryProvider = TimesheetDetailFactory.create(timesheetApiProvider, appPreferencesProvider, resourceProvider);
    // The shift list view model is built from the timesheet API alone.
    this.shiftViewModelFactoryProvider = ShiftSubcomponentFactory.create(timesheetApiProvider);
    // Needs teamRepositoryProvider, assigned just above in the same block, besides the timesheet
    // API, Gson, preferences, resources and config.
    this.generateShiftViewModelFactoryProvider = ShiftViewModelFactoryProvider.create(appPreferencesProvider, teamRepositoryProvider, timesheetApiProvider, provideGsonProvider, resourceProvider, configManagerProvider);
    this.timeOffRequestViewModelFactoryProvider = TimeOffDataFactory.create(timesheetApiProvider, teamRepositoryProvider, resourceProvider);
    // Both pending and listed time-off view models read the job repository as well as the
    // timesheet API and preferences.
    this.pendingTimeOffViewModelFactoryProvider = TimeOffDetailFactory.create(timesheetApiProvider, jobRepositoryProvider, appPreferencesProvider);
    this.timeOffListViewModelFactoryProvider = TimeOffSummaryFactory.create(timesheetApiProvider, jobRepositoryProvider, appPreferencesProvider);
    this.timesheetActivitySubcomponentFactoryProvider = new Provider<TimesheetActivitySubcomponent.Builder>() {
      @Override
      public TimesheetActivitySubcomponent.Builder get() {
        // Returns a new timesheet screen injector factory; the shift and time-off providers below
        // follow the same pattern.
        return new TimesheetActivitySubcomponentFactory();
      }
    };
    this.shiftsActivitySubcomponentFactoryProvider = new Provider<ShiftsActivitySubcomponent.Builder>() {
      @Override
      public ShiftsActivitySubcomponent.Builder get() {
        return new ShiftsActivitySubcomponentFactory();
      }
    };
    this.newShiftActivityInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.NewShiftActivityInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.NewShiftActivityInjector.Factory get() {
        return new NewShiftActivityInjectorFactory();
      }
    };
    this.shiftDetailFragmentSubcomponentFactoryProvider = new Provider<NewShiftSubcomponent.NewShiftSubcomponentBuilder>() {
      @Override
      public NewShiftSubcomponent.NewShiftSubcomponentBuilder get() {
        // Injects ShiftDetailFragment, although its builder type is NewShiftSubcomponent's.
        return new ShiftDetailFragmentSubcomponentFactory();
      }
    };
    this.shiftPreviewFragmentSubcomponentFactoryProvider = new Provider<EditShiftSubcomponent.EditShiftSubcomponentBuilder>() {
      @Override
      public EditShiftSubcomponent.EditShiftSubcomponentBuilder get() {
        // Injects ShiftPreviewFragment through the EditShiftSubcomponent builder type.
        return new ShiftPreviewFragmentSubcomponentFactory();
      }
    };
    this.shiftTimeDialogFragmentSubcomponentFactoryProvider = new Provider<ShiftSubcomponent.ShiftSubcomponentBuilder>() {
      @Override
      public ShiftSubcomponent.ShiftSubcomponentBuilder get() {
        // Injects ShiftTimeDialogFragment; its injector sets analytics through
        // FragmentAnalyticsInjector rather than injectBaseFragment2.
        return new ShiftTimeDialogFragmentSubcomponentFactory();
      }
    };
    this.timeoffActivitySubcomponentFactoryProvider = new Provider<TimeoffActivitySubcomponent.Builder>() {
      @Override
      public TimeoffActivitySubcomponent.Builder get() {
        return new TimeoffActivitySubcomponentFactory();
      }
    };
    this.addTimeOffActivitySubcomponentFactoryProvider = new Provider<AddTimeOffActivitySubcomponent.Builder>() {
      @Override
      public AddTimeOffActivitySubcomponent.Builder get() {
        return new AddTimeOffActivitySubcomponentFactory();
      }
    };
    this.pendingTimeoffActivityInjectorFactoryProvider = new Provider<com.selronia.android.employee.injection2.PendingTimeoffActivityInjector.Factory>() {
      @Override
      public com.selronia.android.employee.injection2.PendingTimeoffActivityInjector.Factory get() {
        return new PendingTimeoffActivityInjectorFactory();
      }
    };
    this.timeOffDetailFragmentSubcomponentFactoryProvider = new Provider<TimeOffDetailSubcomponent.TimeOffDetailSubcomponentBuilder>() {
      @Override
      public TimeOffDetailSubcomponent.TimeOffDetailSubcomponentBuilder get() {
        // Returns the time-off detail fragment's injector factory, which sets view-model factory
        // and navigator only.
        return new TimeOffDetailFragmentSubcomponentFactory();
      }
    };
    // ---- customers: repository, view models and android injectors ----
    this.customerPickerViewModelFactoryProvider = CustomerPickerViewModelFactory.create(customerDataSourceProvider);
    // The search view model also gets the misc repository, and the list view model gets app utils.
    this.customerSearchViewModelFactoryProvider = CustomerSearchViewModelFactory.create(customerDataSourceProvider, miscRepositoryProvider);
    this.customerListViewModelFactoryProvider = CustomerListViewModelFactory.create(customerDataSourceProvider, appUtilsProvider);
    // A local, unscoped job repository provider from Retrofit, separate from the cached
    // jobRepositoryProvider. The customer detail and customer jobs view models share this
    // provider, and each get() goes back to the factory.
    Provider<JobRepository> jobRepository = JobRepositoryFactory.create(provideRetrofitProvider);
    // The contract and asset providers passed here are also unscoped and separate from
    // contractDataSourceProvider and assetRepositoryProvider, which are assigned later in the
    // jobdetail block.
    this.customerDetailViewModelFactoryProvider = SummaryPresenterFactory.create(customerDataSourceProvider,
        ContractDataSourceFactory.create(provideRetrofitProvider), AssetRepositoryFactory.create(provideRetrofitProvider),
        jobRepository, miscRepositoryProvider, appUtilsProvider);
    this.customerJobsViewModelFactoryProvider = ChildPresenterFactory.create(customerDataSourceProvider, jobRepository);
    // The new-customer view model needs only the customer data source.
    this.newCustomerViewModelFactoryProvider = NewCustomerPresenterProvider.create(customerDataSourceProvider);
    this.customerPickerActivityInjectorFactoryProvider = new Provider<CustomerPickerActivityInjector.Factory>() {
      @Override
      public CustomerPickerActivityInjector.Factory get() {
        // Returns the customer picker's injector factory; its injector sets base-activity members
        // and the view-model factory.
        return new CustomerPickerActivityInjectorFactory();
      }
    };
    // ---- jobs: repositories and view models ----
    this.jobPickerViewModelProvider = JobPickerViewModelProviderFactory.create(jobRepositoryProvider);
    // The job edit and nearby places view models combine the cached job repository with the cached
    // customer data source.
    this.jobEditViewModelProvider = JobEditViewModel_Factory.create(jobRepositoryProvider, customerDataSourceProvider);
    this.nearbyPlacesViewModelProvider = NearbyPlacesViewModelFactory.create(jobRepositoryProvider, customerDataSourceProvider);
    // The nearby search view model does not use the job repository: it uses the misc repository
    // and app utils.
    this.nearbySearchViewModelProvider = NearbySearchViewModelFactory.create(miscRepositoryProvider, appUtilsProvider);
    this.jobResultsViewModelProvider = JobResultsViewModelFactory.create(jobRepositoryProvider, miscRepositoryProvider, appUtilsProvider);
    this.jobListingViewModelProvider = JobListingViewModelFactory.create(jobRepositoryProvider, appUtilsProvider);
    // ModelFactory.create builds an unscoped use case over the job repository, and that use case
    // is passed in together with the repository itself.
    this.jobRoutesViewModelProvider = JobSearchViewModelFactory.create(ModelFactory.create(jobRepositoryProvider), jobRepositoryProvider, appUtilsProvider);
    // ---- notes: repositories, view models and android injectors ----
    this.newNoteViewModelProvider = NewNoteViewModelProvider.create(provideContextProvider, jobRepositoryProvider, miscRepositoryProvider, customerDataSourceProvider, provideUploadQueueProvider, analyticsServiceProvider, resourceProvider);
    // Returns a new note-screen injector factory; its injector is an anonymous class created per
    // create() call.
    this.newNoteActivityInjectorFactoryProvider = new Provider<NewNoteActivityInjector.Factory>() {
      @Override
      public NewNoteActivityInjector.Factory get() {
        return new NewNoteActivityInjectorFactory();
      }
    };
    // Returns the video player's injector factory; the player gets a new cache data-source factory
    // at each injection.
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<VideoPlayerActivitySubcomponent.Builder>() {
      @Override
      public VideoPlayerActivitySubcomponent.Builder get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    // ---- jobdetail: repositories, view models and android injectors ----
    this.jobCardPresenterFactoryProvider = JobCardPresenterFactory.create(provideContextProvider, jobRepositoryProvider);
    // Returns the job card's injector factory. Its view model's provider, assigned just above, is
    // built from context and the job repository.
    this.jobCardActivitySubcomponentFactoryProvider = new Provider<JobCardActivitySubcomponent.Builder>() {
      @Override
      public JobCardActivitySubcomponent.Builder get() {
        return new JobCardActivitySubcomponentFactory();
      }
    };
    // Hand-built and cached. The asset-detail view model uses it; the customer-detail view model
    // does not.
    this.assetRepositoryProvider = DoubleCheck.provider(new Provider<AssetRepository>() {
      @Override
      public AssetRepository get() {
        return new AssetRepository(provideRetrofitProvider.get());
      }
    });
    // Cached contract data source; the contract-detail view model just below uses it.
    this.contractDataSourceProvider = DoubleCheck.provider(ContractDataSourceFactory.create(provideRetrofitProvider));
    this.assetDetailViewModelFactoryProvider = AssetDetailViewModelFactory.create(appUtilsProvider, assetRepositoryProvider);
    this.contractDetailFactoryProvider = ContractDetailFactory.create(appUtilsProvider, contractDataSourceProvider);
    // The checklist view model receives the checklist-draft DAO along with the misc repository and
    // app utils.
    this.checkListViewModelFactoryProvider = CheckListViewModelFactory.create(miscRepositoryProvider, appUtilsProvider, provideChecklistDraftDaoProvider);
    // The asset detail, checklist and contract detail screens' injector providers follow the usual
    // unscoped pattern.
    this.assetDetailActivitySubcomponentFactoryProvider = new Provider<AssetDetailActivitySubcomponent.Builder>() {
      @Override
      public AssetDetailActivitySubcomponent.Builder get() {
        return new AssetDetailActivitySubcomponentFactory();
      }
    };
    this.checkListActivitySubcomponentFactoryProvider = new Provider<CheckListActivitySubcomponent.Builder>() {
      @Override
      public CheckListActivitySubcomponent.Builder get() {
        return new CheckListActivitySubcomponentFactory();
      }
    };
    this.contractDetailActivitySubcomponentFactoryProvider = new Provider<ContractDetailActivitySubcomponent.Builder>() {
      @Override
      public ContractDetailActivitySubcomponent.Builder get() {
        return new ContractDetailActivitySubcomponentFactory();
      }
    };
    // ---- jobdetail: the job detail's view models ----
    this.jobDetailViewModelProvider = JobDetailServiceFactory.create(jobRepositoryProvider, appUtilsProvider, miscRepositoryProvider, configManagerProvider, provideContextProvider);
    // The job notes view model is the one tab view model that receives the upload queue.
    this.jobNotesViewModelProvider = JobNotesViewModelFactory.create(jobRepositoryProvider, appPreferencesProvider, appUtilsProvider, miscRepositoryProvider, provideUploadQueueProvider);
    // Receives the checklist-draft DAO, Gson and resourceProvider besides the job and misc
    // repositories.
    this.jobStatusViewModelProvider = JobStatusViewModelFactory.create(jobRepositoryProvider, miscRepositoryProvider, appUtilsProvider, provideGsonProvider, resourceProvider, provideChecklistDraftDaoProvider);
    this.jobProductsViewModelProvider = JobProductsViewModelFactory.create(jobRepositoryProvider, appUtilsProvider);
    // The job detail's timesheet tab view model, built from the timesheet API, preferences and app
    // utils.
    this.jobTimesheetViewModelProvider = TimesheetViewModelFactory.create(timesheetApiProvider, appPreferencesProvider, appUtilsProvider);
    // ---- newjob: the new job's view model ----
    this.newJobViewModelProvider = zuper.features.jobs.newjob.NewJobViewModel_Factory.create(customerDataSourceProvider, jobRepositoryProvider, teamRepositoryProvider, timesheetApiProvider, miscRepositoryProvider, appPreferencesProvider, configManagerProvider);
    // Built on the job repository alone.
    this.jobCustomFieldsViewModelProvider = zuper.features.job_edit.CustomFieldsViewModel_Factory.create(jobRepositoryProvider);
    // ---- schedule: the schedule's view model ----
    this.scheduleViewModelProvider = zuper.features.jobs.schedule.ScheduleFactory.create(jobRepositoryProvider, configManagerProvider);
  }

  /** Every activity, service and receiver that is injected, with its injector's factory. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Also covers fragments, dialogs and the push service. It is rebuilt on every call, and 32 is
    // only a starting size. Entries either reuse a provider field from initialize or make one
    // inline from a constructor reference (SomeFactory::new), which works because the factories
    // are stateless. The dispatcher looks up an object by its exact runtime class, so a subclass
    // needs its own entry.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        // core
        .put(LocationUpdateService.class, (Provider) locationUpdateServiceSubcomponentFactoryProvider)
        .put(SosHeadService.class, (Provider) sosHeadServiceInjectorFactoryProvider)
        .put(WorkHourReminder.class, (Provider) workHourReminderInjectorFactoryProvider)
        .put(UploadQueueForegroundService.class, (Provider) uploadQueueForegroundServiceInjectorFactoryProvider)
        .put(UploadingActionBroadcastReceiver.class, (Provider) uploadingActionBroadcastReceiverInjectorFactoryProvider)
        // shared
        .put(SharedImageViewerActivity.class, (Provider) sharedImageViewerActivitySubcomponentFactoryProvider)
        .put(ImageEditorActivity.class, (Provider) imageEditorActivitySubcomponentFactoryProvider)
        .put(MapLocationPickerActivity.class, (Provider) mapLocationPickerActivitySubcomponentFactoryProvider)
        .put(SharedImageViewerFragment.class, (Provider) sharedImageViewerFragmentInjectorFactoryProvider)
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
        .put(SettingsActivity.class, (Provider) (Provider<SettingsActivitySubcomponent.Builder>) SettingsActivitySubcomponentFactory::new)
        .put(ProfileDetailActivity.class, (Provider) (Provider<ProfileDetailActivitySubcomponent.Builder>) ProfileDetailActivitySubcomponentFactory::new)
        .put(ProfileDetailFragment.class, (Provider) (Provider<ProfileDetailsFragmentSubcomponent.Builder>) ProfileDetailFragmentInjectorFactory::new)
        .put(ProfileFilesFragment.class, (Provider) (Provider<ProfileDetailsActivitySubcomponent.Builder>) ProfileFilesFragmentInjectorFactory::new)
        .put(WorkHoursFragment.class, (Provider) (Provider<ProfileEditSubcomponent.Builder>) WorkHoursFragmentInjectorFactory::new)
        .put(EmployeeFileUploadActivity.class, (Provider) (Provider<EmployeeFileUploadActivityInjector.Factory>) EmployeeFileUploadActivityInjectorFactory::new)
        // todo
        .put(AddTodoActivity.class, (Provider) addTodoActivitySubcomponentFactoryProvider)
        .put(TodoListingActivity.class, (Provider) todoListingActivitySubcomponentFactoryProvider)
        .put(TodoDetailFragment.class, (Provider) todoFragmentSubcomponentFactoryProvider)
        .put(CompletedTodoActivity.class, (Provider) completedTodoActivitySubcomponentFactoryProvider)
        .put(NotificationActivity.class, (Provider) notificationActivityInjectorFactoryProvider)
        // home
        .put(DashboardActivity.class, (Provider) dashboardActivityInjectorFactoryProvider)
        .put(BroadcastsActivity.class, (Provider) broadcastsActivitySubcomponentFactoryProvider)
        .put(BroadcastDetailActivity.class, (Provider) broadcastDetailActivitySubcomponentFactoryProvider)
        .put(BroadcastHistoryActivity.class, (Provider) broadcastHistoryActivitySubcomponentFactoryProvider)
        .put(BroadcastFragment.class, (Provider) broadcastFragmentSubcomponentFactoryProvider)
        // estimate-invoice
        .put(AddLineItemActivity.class, (Provider) addLineItemActivitySubcomponentFactoryProvider)
        .put(ProductPickerActivity.class, (Provider) productPickerActivityInjectorFactoryProvider)
        .put(AddLineItemFragment.class, (Provider) addLineItemFragmentInjectorFactoryProvider)
        .put(EditLineItemFragment.class, (Provider) editLineItemFragmentInjectorFactoryProvider)
        .put(AddedProductsFragment.class, (Provider) addedProductsFragmentInjectorFactoryProvider)
        .put(ProductDetailFragment.class, (Provider) productDetailFragmentInjectorFactoryProvider)
        .put(ProductSelectionFragment.class, (Provider) productSelectionFragmentInjectorFactoryProvider)
        .put(CategorySelectionFragment.class, (Provider) categorySelectionFragmentInjectorFactoryProvider)
        // estinv2
        .put(EstimateInvoiceActivity.class, (Provider) (Provider<EstimateInvoiceActivitySubcomponent.Builder>) EstimateInvoiceActivitySubcomponentFactory::new)
        .put(ShareEstimateInvoiceActivity.class, (Provider) (Provider<ShareEstimateInvoiceActivitySubcomponent.Builder>) ShareEstimateInvoiceActivitySubcomponentFactory::new)
        .put(EstimatePickerActivity.class, (Provider) (Provider<EstimatePickerActivityInjector.Factory>) EstimatePickerActivityInjectorFactory::new)
        .put(InvoicePickerActivity.class, (Provider) (Provider<InvoicePickerActivitySubcomponent.Builder>) InvoicePickerActivitySubcomponentFactory::new)
        // invoice
        .put(zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.AddEstimateItemActivitySubcomponent.Builder>) AddEstimateItemActivitySubcomponentFactory::new)
        .put(zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.EstimateInvoiceNewAttachmentActivityInjector.Factory>) EstimateInvoiceNewAttachmentActivityInjectorFactory::new)
        // estimate
        .put(zuper.features.estimate.estimates.EstimatesActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.EstimatesActivityInjector.Factory>) EstimatesActivityInjectorFactory::new)
        .put(zuper.features.estimate.estimatedetail.EstimateDetailActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.EstimateDetailActivityInjector.Factory>) EstimateDetailActivityInjectorFactory::new)
        .put(zuper.features.estimate.newestimate.NewEstimateActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.NewEstimateActivityInjector.Factory>) NewEstimateActivityInjectorFactory::new)
        .put(zuper.features.estimate.estimates.EstimateFilterDialog.class, (Provider) (Provider<zuper.features.estimate.estimates.EstimatesActivitySubcomponent.Builder>) EstimateFilterDialogInjectorFactory::new)
        .put(zuper.features.estimate.estimates.EstimateSortDialogFragment.class, (Provider) (Provider<zuper.features.estimate.estimates.EstimatesSubcomponent.Builder>) EstimateSortDialogFragmentInjectorFactory::new)
        .put(zuper.features.estimate.estimatedetail.EstimateDetailFragment.class, (Provider) (Provider<zuper.features.estimate.estimatedetail.EstimateDetailActivitySubcomponent.Builder>) EstimateDetailFragmentInjectorFactory::new)
        .put(zuper.features.estimate.estimatedetail.EstimateDetailsFragment.class, (Provider) (Provider<zuper.features.estimate.estimatedetail.EstimateDetailFragmentSubcomponent.Builder>) EstimateDetailsFragmentInjectorFactory::new)
        .put(zuper.features.estimate.estimatedetail.EstimateNotesFragment.class, (Provider) (Provider<zuper.features.estimate.estimatedetail.EstimateDetailDialogSubcomponent.Builder>) EstimateNotesFragmentInjectorFactory::new)
        .put(zuper.features.estimate.estimatedetail.EstimateDetailDialog.class, (Provider) (Provider<zuper.features.estimate.estimatedetail.EstimateDetailSheetSubcomponent.Builder>) EstimateDetailDialogInjectorFactory::new)
        .put(zuper.features.estimate_invoice_common.notes.NoteDialogFragment.class, (Provider) (Provider<zuper.features.estimate.estimatedetail.EstimateInvoiceCommonSubcomponent.Builder>) NoteDialogFragmentInjectorFactory::new)
        .put(zuper.features.invoice.invoices.InvoicesActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.InvoicesActivitySubcomponent.Builder>) InvoicesActivitySubcomponentFactory::new)
        .put(zuper.features.invoice.invoices.InvoiceFilterDialog.class, (Provider) (Provider<zuper.features.invoice.invoices.InvoicesFragmentSubcomponent.InvoicesFragmentSubcomponentBuilder>) InvoiceFilterDialogInjectorFactory::new)
        .put(zuper.features.invoice.invoices.InvoiceSortDialog.class, (Provider) (Provider<zuper.features.invoice.invoices.InvoicesScreenSubcomponent.InvoicesScreenSubcomponentBuilder>) InvoiceSortDialogInjectorFactory::new)
        .put(zuper.features.invoice.invoicedetail.InvoiceDetailActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.InvoiceDetailActivitySubcomponent.Builder>) InvoiceDetailActivitySubcomponentFactory::new)
        .put(zuper.features.invoice.invoicedetail.InvoiceDetailsFragment.class, (Provider) (Provider<zuper.features.invoice.invoicedetail.InvoiceDetailPanelSubcomponent.InvoiceDetailPanelSubcomponentBuilder>) InvoiceDetailsFragmentInjectorFactory::new)
        .put(zuper.features.invoice.invoicedetail.InvoiceNotesFragment.class, (Provider) (Provider<zuper.features.invoice.invoicedetail.InvoiceDetailEditorSubcomponent.InvoiceDetailEditorSubcomponentBuilder>) InvoiceNotesFragmentInjectorFactory::new)
        .put(zuper.features.invoice.invoicedetail.InvoiceDetailFragment.class, (Provider) (Provider<zuper.features.invoice.invoicedetail.InvoiceDetailFragmentSubcomponent.InvoiceDetailFragmentSubcomponentBuilder>) InvoiceDetailFragmentInjectorFactory::new)
        .put(zuper.features.invoice.invoicedetail.RecordPaymentDialog.class, (Provider) (Provider<zuper.features.invoice.invoicedetail.InvoiceDetailSheetSubcomponent.InvoiceDetailSheetSubcomponentBuilder>) RecordPaymentDialogInjectorFactory::new)
        .put(zuper.features.invoice.invoicedetail.InvoiceDetailDialog.class, (Provider) (Provider<zuper.features.invoice.invoicedetail.InvoiceDetailDialogSubcomponent.InvoiceDetailDialogSubcomponentBuilder>) InvoiceDetailDialogInjectorFactory::new)
        .put(zuper.features.invoice.newinvoice.NewInvoiceActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.NewInvoiceActivityInjector.Factory>) NewInvoiceActivityInjectorFactory::new)
        // timesheet
        .put(TimesheetActivity.class, (Provider) timesheetActivitySubcomponentFactoryProvider)
        .put(ShiftsActivity.class, (Provider) shiftsActivitySubcomponentFactoryProvider)
        .put(NewShiftActivity.class, (Provider) newShiftActivityInjectorFactoryProvider)
        .put(ShiftDetailFragment.class, (Provider) shiftDetailFragmentSubcomponentFactoryProvider)
        .put(ShiftPreviewFragment.class, (Provider) shiftPreviewFragmentSubcomponentFactoryProvider)
        .put(ShiftTimeDialogFragment.class, (Provider) shiftTimeDialogFragmentSubcomponentFactoryProvider)
        .put(TimeoffActivity.class, (Provider) timeoffActivitySubcomponentFactoryProvider)
        .put(AddTimeOffActivity.class, (Provider) addTimeOffActivitySubcomponentFactoryProvider)
        .put(PendingTimeoffActivity.class, (Provider) pendingTimeoffActivityInjectorFactoryProvider)
        .put(TimeOffDetailFragment.class, (Provider) timeOffDetailFragmentSubcomponentFactoryProvider)
        // customers
        .put(CustomerPickerActivity.class, (Provider) customerPickerActivityInjectorFactoryProvider)
        // customers3 (and shared's HTML editor, which the new-customer screen opens)
        .put(zuper.features.shared.htmleditor.HtmlEditorActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.HtmlEditorActivitySubcomponent.Builder>) HtmlEditorActivitySubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.CustomerDetailActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.CustomerDetailActivityInjector.Factory>) CustomerDetailActivityInjectorFactory::new)
        .put(zuper.features.customers.customerdetail.injection.CustomerDetailFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailSheetSubcomponent.Builder>) CustomerDetailFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.injection.AssetsFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailSubcomponent.Builder>) AssetsFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.injection.ContractsFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailChildSubcomponent.Builder>) ContractsFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.injection.CustomerJobsSectionFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailPanelSubcomponent.Builder>) CustomerJobsSectionFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.injection.CustomerJobsFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailDialogSubcomponent.Builder>) CustomerJobsFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerdetail.injection.CustomerNotesFragment.class, (Provider) (Provider<zuper.features.customers.customerdetail.CustomerDetailScreenSubcomponent.Builder>) CustomerNotesFragmentSubcomponentFactory::new)
        .put(zuper.features.customers.customerlisting.CustomerListingActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.CustomerListingActivityInjector.Factory>) CustomerListingActivityInjectorFactory::new)
        .put(zuper.features.customers.customerlisting.dialog.FilterDialogFragment.class, (Provider) (Provider<zuper.features.customers.customerlisting.CustomerListingComponent.Builder>) CustomerFilterDialogInjectorFactory::new)
        .put(zuper.features.customers.newcustomer.NewCustomerActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.NewCustomerActivitySubcomponent.Builder>) NewCustomerActivitySubcomponentFactory::new)
        // jobs
        .put(JobPickerActivity.class, (Provider) (Provider<JobPickerActivitySubcomponent.Builder>) JobPickerActivitySubcomponentFactory::new)
        .put(JobEditAddressActivity.class, (Provider) (Provider<JobEditAddressActivitySubcomponent.Builder>) JobEditAddressActivitySubcomponentFactory::new)
        .put(NearByActivity.class, (Provider) (Provider<NearByActivitySubcomponent.Builder>) NearByActivitySubcomponentFactory::new)
        .put(NearbyFilterFragment.class, (Provider) (Provider<FilterSheetFragmentInjector.FilterSheetBuilder>) NearbyFilterFragmentInjectorFactory::new)
        .put(NearbyCustomerFragment.class, (Provider) (Provider<CustomerFragmentInjector.CustomerFragmentBuilder>) NearbyCustomerFragmentInjectorFactory::new)
        .put(NearByJobFragment.class, (Provider) (Provider<JobFragmentInjector.JobFragmentBuilder>) NearByJobFragmentInjectorFactory::new)
        .put(JobRoutesFragment.class, (Provider) (Provider<JobListingDialogSubcomponent.Builder>) JobRoutesFragmentInjectorFactory::new)
        .put(JobRouteMapFragment.class, (Provider) (Provider<JobListingPageSubcomponent.Builder>) JobRouteMapFragmentInjectorFactory::new)
        .put(FilterDialogFragment.class, (Provider) (Provider<JobListingFragmentSubcomponent.Builder>) FilterDialogFragmentInjectorFactory::new)
        // shjobs
        .put(JobListingActivity.class, (Provider) (Provider<JobListingActivitySubcomponent.Builder>) JobListingActivitySubcomponentFactory::new)
        .put(JobListingFragment.class, (Provider) (Provider<zuper.features.jobs.joblisting.JobListingActivitySubcomponent.Builder>) JobListingFragmentInjectorFactory::new)
        // notes
        .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
        .put(NewNoteActivity.class, (Provider) newNoteActivityInjectorFactoryProvider)
        // jobdetail
        .put(JobCardActivity.class, (Provider) jobCardActivitySubcomponentFactoryProvider)
        .put(AssetDetailActivity.class, (Provider) assetDetailActivitySubcomponentFactoryProvider)
        .put(ContractDetailActivity.class, (Provider) contractDetailActivitySubcomponentFactoryProvider)
        .put(CheckListActivity.class, (Provider) checkListActivitySubcomponentFactoryProvider)
        // jobdetail2
        .put(JobAssetFragment.class, (Provider) (Provider<JobDetailFragmentSubcomponent.Builder>) JobAssetFragmentInjectorFactory::new)
        .put(ContractFragment.class, (Provider) (Provider<JobDetailNotesSubcomponent.Builder>) ContractFragmentInjectorFactory::new)
        .put(JobAcceptDialog.class, (Provider) (Provider<JobDetailInfoSubcomponent.Builder>) JobAcceptDialogInjectorFactory::new)
        .put(EditJobDialog.class, (Provider) (Provider<JobDetailContactsSubcomponent.Builder>) EditJobDialogInjectorFactory::new)
        .put(JobDetailFragment.class, (Provider) (Provider<JobDetailLaborSubcomponent.Builder>) JobDetailFragmentInjectorFactory::new)
        .put(ProductEditDialog.class, (Provider) (Provider<JobDetailDocumentsSubcomponent.Builder>) ProductEditDialogInjectorFactory::new)
        // jdscreen
        .put(zuper.features.job_detail.jobdetail.JobDetailActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.JobDetailActivitySubcomponent.Builder>) JobDetailActivitySubcomponentFactory::new)
        .put(com.selronia.android.employee.notification.firebase.FcmService.class, (Provider) (Provider<com.selronia.android.employee.injection2.FcmServiceSubcomponent.Builder>) FcmServiceSubcomponentFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailTasksSubcomponent.Builder>) JobStatusFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailSignatureSubcomponent.Builder>) JobNotesFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialog.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailHistorySubcomponent.Builder>) JobRescheduleDialogInjectorFactory::new)
        // newjob
        .put(zuper.features.jobs.newjob.NewJobActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.NewJobActivityInjector.Factory>) NewJobActivityInjectorFactory::new)
        .put(zuper.features.jobs.newjob.adapter.CustomerSearchFragment.class, (Provider) (Provider<zuper.features.jobs.newjob.CustomerStepSubcomponent.Builder>) CustomerStepSubcomponentFactory::new)
        .put(zuper.features.jobs.newjob.adapter.NewJobCustomerFragment.class, (Provider) (Provider<zuper.features.jobs.newjob.AddressStepSubcomponent.Builder>) AddressStepSubcomponentFactory::new)
        .put(zuper.features.jobs.newjob.adapter.NewJobFragment.class, (Provider) (Provider<zuper.features.jobs.newjob.JobDetailsStepSubcomponent.Builder>) JobDetailsStepSubcomponentFactory::new)
        .put(zuper.features.jobs.newjob.adapter.JobPreviewFragment.class, (Provider) (Provider<zuper.features.jobs.newjob.PreviewStepSubcomponent.Builder>) PreviewStepSubcomponentFactory::new)
        .put(zuper.features.job_edit.UpdateJobCustomFieldsActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.UpdateJobCustomFieldsActivitySubcomponent.Builder>) UpdateJobCustomFieldsActivitySubcomponentFactory::new)
        // jdtabs
        .put(zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailExpensesSubcomponent.Builder>) JobProductsFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobChatFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailSummarySubcomponent.Builder>) JobChatFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailPhotosSubcomponent.Builder>) JobDetailActivitiesFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobDetailCheckListFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailPartsSubcomponent.Builder>) JobDetailCheckListFragmentInjectorFactory::new)
        .put(zuper.features.job_detail.jobdetail.acceptance.JobDetailItemsFragment.class, (Provider) (Provider<zuper.features.job_detail.jobdetail.JobDetailRelatedSubcomponent.Builder>) JobDetailItemsFragmentInjectorFactory::new)
        // schedule
        .put(zuper.features.jobs.schedule.ScheduleActivity.class, (Provider) (Provider<com.selronia.android.employee.injection2.ScheduleActivitySubcomponent.Builder>) ScheduleActivitySubcomponentFactory::new)
        .build();
  }

  /** Every view model the screens ask the ViewModelFactory for, with its provider. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // Rebuilt on every call; 17 is only a starting size. A few entries (line item, attachment,
    // invoices, invoice detail, new invoice, customer notes, job chats) create their provider
    // inline, so a new provider object is made each time this map is built.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(17)
        // auth-settings
        .put(LoginViewModel.class, (Provider) loginViewModelFactoryProvider)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordPresenterFactoryProvider)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelFactoryProvider)
        .put(ConfigurationSyncViewModel.class, (Provider) configurationSyncViewModelFactoryProvider)
        .put(CustomerSignatureViewModel.class, (Provider) customerSignatureViewModelFactoryProvider)
        .put(FaceAuthViewModel.class, (Provider) facePresenterFactoryProvider)
        .put(ProfileDetailsViewModel.class, (Provider) profileDetailsViewModelFactoryProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelFactoryProvider)
        .put(EmployeeFileUploadViewModel.class, (Provider) employeeFileViewModelFactoryProvider)
        // todo
        .put(AddTodoViewModel.class, (Provider) addTodoFactoryProvider)
        .put(TodoListingViewModel.class, (Provider) todoListingFactoryProvider)
        .put(CompletedTodoViewModel.class, (Provider) completedTodoFactoryProvider)
        .put(NotificationViewModel.class, (Provider) notificationViewModelFactoryProvider)
        // home
        .put(DashboardViewModel.class, (Provider) dashboardViewModelFactoryProvider)
        .put(BroadcastsViewModel.class, (Provider) broadcastsViewModelProvider)
        .put(BroadcastDetailViewModel.class, (Provider) broadcastDetailFactoryProvider)
        .put(BroadcastHistoryViewModel.class, (Provider) broadcastHistoryFactoryProvider)
        // estimate-invoice
        .put(AddLineItemViewModel.class, (Provider) addLineItemViewModelFactoryProvider)
        .put(ProductPickerViewModel.class, (Provider) productPickerViewModelFactoryProvider)
        // estinv2
        .put(EstimateInvoiceViewModel.class, (Provider) estimateInvoiceViewModelProvider)
        .put(ShareEstimateInvoiceViewModel.class, (Provider) shareEstimateInvoiceViewModelProvider)
        .put(EstimatePickerViewModel.class, (Provider) estimatePickerViewModelProvider)
        .put(InvoicePickerViewModel.class, (Provider) invoicePickerViewModelProvider)
        // invoice
        .put(zuper.features.estimate_invoice_common.lineitem.LineItemViewModel.class, (Provider) zuper.features.estimate_invoice_common.lineitem.AddEstimateItemViewModelProvider.create(inventoryDataSourceProvider))
        .put(zuper.features.estimate_invoice_common.estimateinvoiceattachment.AttachmentUploadViewModel.class, (Provider) zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceAttachmentFactory.create(estimateInvoiceDataSourceProvider, miscRepositoryProvider))
        // estimate
        .put(zuper.features.estimate.estimates.EstimateViewModel.class, (Provider) estimateViewModelProvider)
        .put(zuper.features.estimate.estimatedetail.EstimateDetailViewModel.class, (Provider) estimateDetailViewModelProvider)
        .put(zuper.features.estimate.newestimate.NewEstimateViewModel.class, (Provider) newEstimateViewModelProvider)
        .put(zuper.features.invoice.invoices.InvoicesViewModel.class, (Provider) zuper.features.invoice.invoices.InvoicesRepositoryFactory.create(estimateInvoiceDataSourceProvider))
        .put(zuper.features.invoice.invoicedetail.InvoiceDetailViewModel.class, (Provider) zuper.features.invoice.invoicedetail.InvoiceDetailDataSourceFactory.create(provideContextProvider, estimateInvoiceDataSourceProvider))
        .put(zuper.features.invoice.newinvoice.NewInvoiceViewModel.class, (Provider) zuper.features.invoice.newinvoice.NewInvoiceModelProvider.create(estimateInvoiceDataSourceProvider, configManagerProvider))
        // timesheet
        .put(TimesheetViewModel.class, (Provider) timesheetViewModelFactoryProvider)
        .put(ShiftViewModel.class, (Provider) shiftViewModelFactoryProvider)
        .put(GenerateShiftViewModel.class, (Provider) generateShiftViewModelFactoryProvider)
        .put(TimeOffRequestViewModel.class, (Provider) timeOffRequestViewModelFactoryProvider)
        .put(PendingTimeOffViewModel.class, (Provider) pendingTimeOffViewModelFactoryProvider)
        .put(TimeOffListViewModel.class, (Provider) timeOffListViewModelFactoryProvider)
        // customers
        .put(CustomerPickerViewModel.class, (Provider) customerPickerViewModelFactoryProvider)
        .put(CustomerSearchViewModel.class, (Provider) customerSearchViewModelFactoryProvider)
        .put(CustomerListViewModel.class, (Provider) customerListViewModelFactoryProvider)
        .put(CustomerDetailViewModel.class, (Provider) customerDetailViewModelFactoryProvider)
        .put(CustomerJobsViewModel.class, (Provider) customerJobsViewModelFactoryProvider)
        // jobs
        .put(JobPickerViewModel.class, (Provider) jobPickerViewModelProvider)
        .put(JobEditViewModel.class, (Provider) jobEditViewModelProvider)
        .put(NearbyPlacesViewModel.class, (Provider) nearbyPlacesViewModelProvider)
        .put(NearbySearchViewModel.class, (Provider) nearbySearchViewModelProvider)
        .put(JobResultsViewModel.class, (Provider) jobResultsViewModelProvider)
        .put(JobListingViewModel.class, (Provider) jobListingViewModelProvider)
        .put(JobRoutesViewModel.class, (Provider) jobRoutesViewModelProvider)
        // notes
        .put(NewNoteViewModel.class, (Provider) newNoteViewModelProvider)
        .put(NewCustomerViewModel.class, (Provider) newCustomerViewModelFactoryProvider)
        // customers3
        .put(zuper.features.customers.customerdetail.factory.CustomerNotesViewModel.class, (Provider) zuper.features.customers.customerdetail.factory.EditPresenterFactory.create(
            customerDataSourceProvider, appPreferencesProvider, appUtilsProvider, miscRepositoryProvider, provideUploadQueueProvider))
        // jobdetail
        .put(JobCardViewModel.class, (Provider) jobCardPresenterFactoryProvider)
        .put(AssetDetailViewModel.class, (Provider) assetDetailViewModelFactoryProvider)
        .put(ContractDetailViewModel.class, (Provider) contractDetailFactoryProvider)
        .put(CheckListViewModel.class, (Provider) checkListViewModelFactoryProvider)
        // jobdetail2
        .put(JobDetailViewModel.class, (Provider) jobDetailViewModelProvider)
        .put(JobNotesViewModel.class, (Provider) jobNotesViewModelProvider)
        .put(JobStatusViewModel.class, (Provider) jobStatusViewModelProvider)
        .put(JobProductsViewModel.class, (Provider) jobProductsViewModelProvider)
        .put(zuper.features.job_detail.jobdetail.viewmodel.TimesheetViewModel.class, (Provider) jobTimesheetViewModelProvider)
        // newjob
        .put(zuper.features.jobs.newjob.NewJobViewModel.class, (Provider) newJobViewModelProvider)
        .put(zuper.features.job_edit.JobCustomFieldsViewModel.class, (Provider) jobCustomFieldsViewModelProvider)
        // jdtabs
        .put(zuper.features.job_detail.jobdetail.viewmodel.JobChatsViewModel.class, (Provider) zuper.features.job_detail.jobdetail.viewmodel.JobChatsViewModelFactory.create(jobRepositoryProvider, miscRepositoryProvider, appUtilsProvider))
        // schedule
        .put(zuper.features.jobs.schedule.ScheduleViewModel.class, (Provider) scheduleViewModelProvider)
        .build();
  }

  /**
   * Returns a new ViewModelFactory with a freshly built map on each call. Every injector below
   * calls it once per injection, so no two screens share a factory instance.
   */
  private ViewModelFactory viewModelFactory() {
    // The factory receives providers, not view models; a view model is built only when its
    // provider's get() runs.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Returns a new dispatcher on each call, built from the class-keyed injector map. The
   * string-keyed map is empty, so every lookup goes through the class keys.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(SelroNiaApp instance) {
    // Delegates to the private helper, whose return value is not used here.
    injectSelroNiaApp(instance);
  }

  /**
   * The get() calls build these singletons on the spot if they do not exist yet. Injecting the app
   * therefore creates the database, session store, job creator, config manager, pinger,
   * preferences, upload queue and worker factory, along with everything they depend on.
   */
  private SelroNiaApp injectSelroNiaApp(SelroNiaApp instance) {
    // The dispatcher goes in first. Building it only reads provider fields and calls no get(), so
    // it creates none of the singletons.
    SelroNiaAppInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    SelroNiaAppInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
    SelroNiaAppInjector.injectAuthenticationManager(instance, sessionStoreProvider.get());
    // The app's background-job factory is the MapJobCreator. Its first get() here is what builds
    // the six-tag job map.
    SelroNiaAppInjector.injectBackgroundJobFactory(instance, mapJobCreatorProvider.get());
    SelroNiaAppInjector.injectSettingsStore(instance, configManagerProvider.get());
    SelroNiaAppInjector.injectPinger(instance, pingerProvider.get());
    SelroNiaAppInjector.injectPreferencesHelper(instance, appPreferencesProvider.get());
    // This get() builds the upload queue, which pulls in the database, Retrofit and the task
    // creator.
    SelroNiaAppInjector.injectUploadQueue(instance, provideUploadQueueProvider.get());
    // The worker factory is built here from the worker map of two worker classes.
    SelroNiaAppInjector.injectWorkerFactory(instance, providerWorkerFactoryProvider.get());
    return instance;
  }

  /**
   * Holds only the Application. The three modules are created new in build, so each build() yields
   * a separate graph.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application app) {
      // checkNotNull throws at once on a null Application, before build is reached.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called, so a component is never
      // built without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The three modules are new instances for every component built.
      return new AppComponentImpl(new AppModule(), new NavigationModule(), new DatabaseModule(), application);
    }
  }

  // ---- app: subcomponents and injectors ----

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      // checkNotNull rejects a null activity. The activity is not kept, since the subcomponent
      // needs nothing from it.
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl();
    }
  }

  /**
   * Sets three public fields directly and does not run injectBaseActivity. SplashActivity gets
   * only preferences, navigator and upload queue.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity instance) {
      // Every value comes from a cached provider, so each splash screen gets the same preferences,
      // navigator and upload queue.
      instance.preferencesHelper = appPreferencesProvider.get();
      instance.navigator = provideNavigatorProvider.get();
      instance.uploadQueue = provideUploadQueueProvider.get();
    }
  }

  private final class SosActivitySubcomponentFactory implements SosActivitySubcomponent.Builder {
    @Override
    public SosActivitySubcomponent create(SosActivity arg0) {
      // Same check as the other factories; the SOS subcomponent is stateless.
      Preconditions.checkNotNull(arg0);
      return new SosActivitySubcomponentImpl();
    }
  }

  /**
   * SosActivity receives only the location cache, set directly on its field.
   */
  private final class SosActivitySubcomponentImpl implements SosActivitySubcomponent {
    @Override
    public void inject(SosActivity instance) {
      instance.locationCache = locationCacheProvider.get();
    }
  }

  private final class StartUpBootReceiverInjectorFactory implements StartUpBootReceiverInjector.Factory {
    @Override
    public StartUpBootReceiverInjector create(StartUpBootReceiver arg0) {
      // Returns a new stateless boot-receiver injector for each receiver instance.
      Preconditions.checkNotNull(arg0);
      return new StartUpBootReceiverInjectorImpl();
    }
  }

  /**
   * The static setters come from the backgroundjob.services StartUpBootReceiverInjector, named in
   * full to keep them apart from the injection2 interface of the same simple name.
   */
  private final class StartUpBootReceiverInjectorImpl implements StartUpBootReceiverInjector {
    @Override
    public void inject(StartUpBootReceiver instance) {
      // The boot receiver is handed the work-hour helper and the database, both cached.
      com.selronia.android.employee.backgroundjob.services.StartUpBootReceiverInjector.setNotificationHelper(instance, workHourNotificationHelperProvider.get());
      com.selronia.android.employee.backgroundjob.services.StartUpBootReceiverInjector.setAppDatabase(instance, provideAppDatabaseProvider.get());
    }
  }

  // ---- core: subcomponents and injectors ----

  /** The members every BaseActivity has injected. */
  private void injectBaseActivity(BaseActivity instance) {
    // Each activity gets its own dispatcher, built from the same class-keyed map, which it can use
    // to inject its fragments.
    DependencyInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // Each setter takes the value passed here. To know which object a base activity holds in a
    // member, go by the argument, not by the setter's name.
    DependencyInjector.injectRepository(instance, configManagerProvider.get());
    DependencyInjector.injectSessionManager(instance, provideEventBusProvider.get());
    DependencyInjector.injectNavigator(instance, provideNavigatorProvider.get());
    DependencyInjector.injectTracker(instance, sessionInvalidatorProvider.get());
    DependencyInjector.injectLocalDataSource(instance, appPreferencesProvider.get());
    DependencyInjector.injectAppCore(instance, analyticsServiceProvider.get());
    // The last setter hands over the work-hour notification helper. Every activity whose injector
    // calls this method gets all eight members.
    DependencyInjector.injectPreferences(instance, workHourNotificationHelperProvider.get());
  }

  /** The members every BaseFragment2 has injected. */
  private void injectBaseFragment2(BaseFragment2 instance) {
    // Base fragments get only the analytics service. Fragment injectors add their own members
    // after this call.
    AnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
  }

  private final class LocationUpdateServiceSubcomponentFactory implements LocationUpdateServiceSubcomponent.Builder {
    @Override
    public LocationUpdateServiceSubcomponent create(LocationUpdateService arg0) {
      // Rejects a null service and returns a new stateless injector.
      Preconditions.checkNotNull(arg0);
      return new LocationUpdateServiceSubcomponentImpl();
    }
  }

  /**
   * Sets nine members on the location service, from the cached analytics, database, session store,
   * config, event bus, location cache, navigator, helper and preferences.
   */
  private final class LocationUpdateServiceSubcomponentImpl implements LocationUpdateServiceSubcomponent {
    @Override
    public void inject(LocationUpdateService instance) {
      // As in injectBaseActivity, the setter names do not decide what is passed: injectPreferences
      // gets the analytics service and injectAnalytics gets the preferences.
      LocationUpdateServiceMembersInjector.injectPreferences(instance, analyticsServiceProvider.get());
      LocationUpdateServiceMembersInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
      LocationUpdateServiceMembersInjector.injectLocalStore(instance, sessionStoreProvider.get());
      LocationUpdateServiceMembersInjector.injectRemoteStore(instance, configManagerProvider.get());
      LocationUpdateServiceMembersInjector.injectSyncStore(instance, provideEventBusProvider.get());
      LocationUpdateServiceMembersInjector.injectLocationSink(instance, locationCacheProvider.get());
      LocationUpdateServiceMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      LocationUpdateServiceMembersInjector.injectNotifier(instance, workHourNotificationHelperProvider.get());
      LocationUpdateServiceMembersInjector.injectAnalytics(instance, appPreferencesProvider.get());
    }
  }

  private final class SosHeadServiceInjectorFactory implements com.selronia.android.employee.injection2.SosHeadServiceInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.SosHeadServiceInjector create(SosHeadService arg0) {
      // Returns the SOS head service injector.
      Preconditions.checkNotNull(arg0);
      return new SosHeadServiceInjectorImpl();
    }
  }

  /**
   * The SOS head service gets only the navigator, set through the core library's
   * SosHeadServiceInjector.
   */
  private final class SosHeadServiceInjectorImpl implements com.selronia.android.employee.injection2.SosHeadServiceInjector {
    @Override
    public void inject(SosHeadService instance) {
      zuper.libraries.core.backgroundjob.SosHeadServiceInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class WorkHourReminderInjectorFactory implements com.selronia.android.employee.injection2.WorkHourReminderInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.WorkHourReminderInjector create(WorkHourReminder arg0) {
      // Returns the reminder injector.
      Preconditions.checkNotNull(arg0);
      return new WorkHourReminderInjectorImpl();
    }
  }

  /**
   * The reminder gets app utils, config, database, navigator, work-hour helper and preferences,
   * all cached.
   */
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
      // Returns the upload service injector.
      Preconditions.checkNotNull(arg0);
      return new UploadQueueForegroundServiceInjectorImpl();
    }
  }

  /**
   * The upload foreground service receives only the navigator.
   */
  private final class UploadQueueForegroundServiceInjectorImpl implements UploadQueueForegroundServiceInjector {
    @Override
    public void inject(UploadQueueForegroundService instance) {
      ServiceInjector.injectNavigationHandler(instance, provideNavigatorProvider.get());
    }
  }

  private final class UploadingActionBroadcastReceiverInjectorFactory implements UploadingActionBroadcastReceiverInjector.Factory {
    @Override
    public UploadingActionBroadcastReceiverInjector create(UploadingActionBroadcastReceiver arg0) {
      // Returns the upload receiver injector.
      Preconditions.checkNotNull(arg0);
      return new UploadingActionBroadcastReceiverInjectorImpl();
    }
  }

  /**
   * The receiver's action handler is the upload queue itself.
   */
  private final class UploadingActionBroadcastReceiverInjectorImpl implements UploadingActionBroadcastReceiverInjector {
    @Override
    public void inject(UploadingActionBroadcastReceiver instance) {
      ReceiverInjector.injectActionHandler(instance, provideUploadQueueProvider.get());
    }
  }

  // ---- shared: subcomponents and injectors ----

  private final class ImageEditorActivitySubcomponentFactory implements ImageEditorActivitySubcomponent.Builder {
    @Override
    public ImageEditorActivitySubcomponent create(ImageEditorActivity arg0) {
      // Returns the image editor injector.
      Preconditions.checkNotNull(arg0);
      return new ImageEditorActivitySubcomponentImpl();
    }
  }

  /**
   * The image editor gets only the base-activity members.
   */
  private final class ImageEditorActivitySubcomponentImpl implements ImageEditorActivitySubcomponent {
    @Override
    public void inject(ImageEditorActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class SharedImageViewerActivitySubcomponentFactory implements SharedImageViewerActivitySubcomponent.Builder {
    @Override
    public SharedImageViewerActivitySubcomponent create(SharedImageViewerActivity arg0) {
      // Returns the image viewer injector.
      Preconditions.checkNotNull(arg0);
      return new SharedImageViewerActivitySubcomponentImpl();
    }
  }

  /**
   * The image viewer activity does not run injectBaseActivity; it receives only the downloader.
   */
  private final class SharedImageViewerActivitySubcomponentImpl implements SharedImageViewerActivitySubcomponent {
    @Override
    public void inject(SharedImageViewerActivity instance) {
      SharedImageViewerActivityInjector.injectRemoteData(instance, downloaderProvider.get());
    }
  }

  private final class MapLocationPickerActivitySubcomponentFactory implements MapLocationPickerActivitySubcomponent.Builder {
    @Override
    public MapLocationPickerActivitySubcomponent create(MapLocationPickerActivity arg0) {
      // Returns the map location picker injector.
      Preconditions.checkNotNull(arg0);
      return new MapLocationPickerActivitySubcomponentImpl();
    }
  }

  /**
   * Only the base-activity members; the picker gets nothing of its own.
   */
  private final class MapLocationPickerActivitySubcomponentImpl implements MapLocationPickerActivitySubcomponent {
    @Override
    public void inject(MapLocationPickerActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class SharedImageViewerFragmentInjectorFactory implements AndroidInjector.Factory<SharedImageViewerFragment> {
    @Override
    public AndroidInjector<SharedImageViewerFragment> create(SharedImageViewerFragment arg0) {
      // Returns an anonymous injector, since this fragment has no subcomponent type.
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<SharedImageViewerFragment>() {
        @Override
        public void inject(SharedImageViewerFragment instance) {
          // Base-fragment analytics first, then the shared downloader.
          injectBaseFragment2(instance);
          ImageViewerFragmentInjector.injectRemoteData(instance, downloaderProvider.get());
        }
      };
    }
  }

  // ---- auth-settings: subcomponents and injectors ----

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The only factory that hands state on: a new LoginProviders and the activity passed in go
      // into the subcomponent, which needs both to build the login fragment.
      return new LoginActivitySubcomponentImpl(new LoginProviders(), arg0);
    }
  }

  /**
   * Holds the providers module and the activity for the life of one injection.
   */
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
      // The state holder is built from a login fragment that comes from this subcomponent's
      // LoginProviders and the activity given to create, not from the instance passed to inject.
      LoginActivityInjector.injectStateHolder(instance, LoginFragmentComponentFactory.provideFragmentComponent(loginProviders, LoginFragmentFactory.provideLoginFragment(loginProviders, arg0)));
      LoginActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      // A new ViewModelFactory, so the login screen's view models come from a map built for this
      // injection.
      LoginActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      LoginActivityInjector.injectDataSource(instance, configManagerProvider.get());
    }
  }

  private final class CompanyAuthFragmentSubcomponentFactory implements zuper.features.auth.di.LoginActivitySubcomponent.Builder {
    @Override
    public zuper.features.auth.di.LoginActivitySubcomponent create(CompanyAuthFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the company-auth fragment injector.
      return new CompanyAuthFragmentSubcomponentImpl();
    }
  }

  /**
   * The company-auth fragment gets base-fragment analytics and a view-model factory.
   */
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
      // Returns the user-auth fragment injector.
      return new LoginFragmentSubcomponentImpl();
    }
  }

  /**
   * Gets base-fragment analytics, then the navigator and a view-model factory.
   */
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
      // Returns the onboarding injector.
      return new OnboardingActivityInjectorImpl();
    }
  }

  /**
   * Besides the base-activity members, onboarding's own injector sets the navigator again on its
   * own member.
   */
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
      // Returns the forgot-password injector.
      return new ForgotPasswordActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and app utils to the base-activity members.
   */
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
      // Returns the change-password injector.
      return new ChangePasswordActivitySubcomponentImpl();
    }
  }

  /**
   * Adds only a view-model factory to the base members.
   */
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
      // Returns the configuration-sync injector.
      return new ConfigurationSyncActivitySubcomponentImpl();
    }
  }

  /**
   * Adds the navigator and a view-model factory.
   */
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
      // Returns the face-auth injector.
      return new FacialAuthenticationActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory; the face-auth view model is built from the auth repository and app
   * utils.
   */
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
      // Returns the customer-signature injector.
      return new CustomerSignatureActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory; the signature view model uses the misc repository and app utils.
   */
  private final class CustomerSignatureActivityInjectorImpl implements CustomerSignatureActivityInjector {
    @Override
    public void inject(CustomerSignatureActivity instance) {
      injectBaseActivity(instance);
      CustomerSignatureActivityMembers.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Builder {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The subcomponent interface has one method, so a lambda replaces an Impl class. arg0 is
      // checked and then unused, and the lambda injects whatever instance inject receives.
      return instance -> {
        injectBaseActivity(instance);
        SettingsActivityMembersInjector.setViewModelFactory(instance, viewModelFactory());
        SettingsActivityMembersInjector.setNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class ProfileDetailActivitySubcomponentFactory implements ProfileDetailActivitySubcomponent.Builder {
    @Override
    public ProfileDetailActivitySubcomponent create(ProfileDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Profile detail gets only the base-activity members.
      return instance -> injectBaseActivity(instance);
    }
  }

  private final class ProfileDetailFragmentInjectorFactory implements ProfileDetailsFragmentSubcomponent.Builder {
    @Override
    public ProfileDetailsFragmentSubcomponent create(ProfileDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The profile detail fragment gets a view-model factory and preferences after the
      // base-fragment analytics.
      return instance -> {
        injectBaseFragment2(instance);
        ProfileEditActivityInjector.setViewModelFactory(instance, viewModelFactory());
        ProfileEditActivityInjector.setRepository(instance, appPreferencesProvider.get());
      };
    }
  }

  private final class ProfileFilesFragmentInjectorFactory implements ProfileDetailsActivitySubcomponent.Builder {
    @Override
    public ProfileDetailsActivitySubcomponent create(ProfileFilesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The profile files fragment gets a view-model factory, the navigator and the config
      // manager.
      return instance -> {
        injectBaseFragment2(instance);
        ProfileDetailsActivityInjector.setViewModelFactory(instance, viewModelFactory());
        ProfileDetailsActivityInjector.setNavigator(instance, provideNavigatorProvider.get());
        ProfileDetailsActivityInjector.setPreferences(instance, configManagerProvider.get());
      };
    }
  }

  private final class WorkHoursFragmentInjectorFactory implements ProfileEditSubcomponent.Builder {
    @Override
    public ProfileEditSubcomponent create(WorkHoursFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The work-hours fragment gets only base analytics and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        ProfileEditFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class EmployeeFileUploadActivityInjectorFactory implements EmployeeFileUploadActivityInjector.Factory {
    @Override
    public EmployeeFileUploadActivityInjector create(EmployeeFileUploadActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The employee-file screen gets a view-model factory, navigator and config manager. Its view
      // model also holds the upload queue.
      return instance -> {
        injectBaseActivity(instance);
        EmployeeFileUploadSetters.setViewModelFactory(instance, viewModelFactory());
        EmployeeFileUploadSetters.setNavigator(instance, provideNavigatorProvider.get());
        EmployeeFileUploadSetters.setDataSource(instance, configManagerProvider.get());
      };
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

  /**
   * Adds the navigator and a view-model factory.
   */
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

  /**
   * Adds only a view-model factory.
   */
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

  /**
   * Does not run injectBaseFragment2; the fragment gets preferences and navigator only.
   */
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

  /**
   * Adds only a view-model factory.
   */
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
      // Returns the notification screen injector.
      return new NotificationActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory, app utils and the navigator.
   */
  private final class NotificationActivityInjectorImpl implements NotificationActivityInjector {
    @Override
    public void inject(NotificationActivity instance) {
      injectBaseActivity(instance);
      zuper.features.home.notification.NotificationActivityInjector.setViewModelFactory(instance, viewModelFactory());
      zuper.features.home.notification.NotificationActivityInjector.setAppSession(instance, appUtilsProvider.get());
      zuper.features.home.notification.NotificationActivityInjector.setNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // ---- home: subcomponents and injectors ----

  private final class DashboardActivityInjectorFactory implements DashboardActivityInjector.Factory {
    @Override
    public DashboardActivityInjector create(DashboardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the dashboard injector.
      return new DashboardActivityInjectorImpl();
    }
  }

  /**
   * The most heavily injected screen. After the base-activity members it sets twelve more,
   * including the pinger, session invalidator, upload queue and a new TimesheetManager.
   */
  private final class DashboardActivityInjectorImpl implements DashboardActivityInjector {
    @Override
    public void inject(DashboardActivity instance) {
      injectBaseActivity(instance);
      zuper.features.home.dashboard.DashboardActivityInjector.injectSession(instance, configManagerProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectPinger(instance, pingerProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectStatusProvider(instance, appUtilsProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectLogoutUseCase(instance, sessionInvalidatorProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectRepository(instance, provideEventBusProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectUploadQueue(instance, provideUploadQueueProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectConnectivityMonitor(instance, workHourNotificationHelperProvider.get());
      // timesheetManagerProvider is unscoped, so this is a new manager for this dashboard.
      zuper.features.home.dashboard.DashboardActivityInjector.injectAppState(instance, timesheetManagerProvider.get());
      zuper.features.home.dashboard.DashboardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.home.dashboard.DashboardActivityInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
    }
  }

  private final class BroadcastsActivitySubcomponentFactory implements BroadcastsActivitySubcomponent.Builder {
    @Override
    public BroadcastsActivitySubcomponent create(BroadcastsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the broadcasts injector.
      return new BroadcastsActivitySubcomponentImpl();
    }
  }

  /**
   * Adds the navigator and a view-model factory.
   */
  private final class BroadcastsActivitySubcomponentImpl implements BroadcastsActivitySubcomponent {
    @Override
    public void inject(BroadcastsActivity instance) {
      injectBaseActivity(instance);
      BroadcastsActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      BroadcastsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class BroadcastDetailActivitySubcomponentFactory implements BroadcastDetailActivitySubcomponent.Builder {
    @Override
    public BroadcastDetailActivitySubcomponent create(BroadcastDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the broadcast detail injector.
      return new BroadcastDetailActivitySubcomponentImpl();
    }
  }

  /**
   * Same two extra members as the broadcasts screen, set in the other order.
   */
  private final class BroadcastDetailActivitySubcomponentImpl implements BroadcastDetailActivitySubcomponent {
    @Override
    public void inject(BroadcastDetailActivity instance) {
      injectBaseActivity(instance);
      BroadcastDetailActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      BroadcastDetailActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class BroadcastHistoryActivitySubcomponentFactory implements BroadcastHistoryActivitySubcomponent.Builder {
    @Override
    public BroadcastHistoryActivitySubcomponent create(BroadcastHistoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the broadcast history injector.
      return new BroadcastHistoryActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and the navigator.
   */
  private final class BroadcastHistoryActivitySubcomponentImpl implements BroadcastHistoryActivitySubcomponent {
    @Override
    public void inject(BroadcastHistoryActivity instance) {
      injectBaseActivity(instance);
      BroadcastHistoryActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      BroadcastHistoryActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class BroadcastFragmentSubcomponentFactory implements NotificationActivitySubcomponent.Builder {
    @Override
    public NotificationActivitySubcomponent create(BroadcastFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the broadcast fragment injector.
      return new BroadcastFragmentSubcomponentImpl();
    }
  }

  /**
   * Sets analytics through FragmentAnalyticsInjector rather than injectBaseFragment2, then
   * preferences, navigator and a view-model factory.
   */
  private final class BroadcastFragmentSubcomponentImpl implements NotificationActivitySubcomponent {
    @Override
    public void inject(BroadcastFragment instance) {
      FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
      HomeViewModelInjector.setRepository(instance, appPreferencesProvider.get());
      HomeViewModelInjector.setNavigation(instance, provideNavigatorProvider.get());
      HomeViewModelInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- estimate-invoice: subcomponents and injectors ----

  private final class AddLineItemActivitySubcomponentFactory implements AddLineItemActivitySubcomponent.Builder {
    @Override
    public AddLineItemActivitySubcomponent create(AddLineItemActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the add-line-item screen injector.
      return new AddLineItemActivitySubcomponentImpl();
    }
  }

  /**
   * Adds only a view-model factory, through setFactory.
   */
  private final class AddLineItemActivitySubcomponentImpl implements AddLineItemActivitySubcomponent {
    @Override
    public void inject(AddLineItemActivity instance) {
      injectBaseActivity(instance);
      AddLineItemActivityInjector.setFactory(instance, viewModelFactory());
    }
  }

  private final class ProductPickerActivityInjectorFactory implements ProductPickerActivityInjector.Factory {
    @Override
    public ProductPickerActivityInjector create(ProductPickerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the product picker injector.
      return new ProductPickerActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory through the product picker feature's own injector.
   */
  private final class ProductPickerActivityInjectorImpl implements ProductPickerActivityInjector {
    @Override
    public void inject(ProductPickerActivity instance) {
      injectBaseActivity(instance);
      zuper.features.products.productpicker.ProductPickerActivityInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class AddLineItemFragmentSubcomponentFactory implements zuper.features.products.injection.AddLineItemActivitySubcomponent.Builder {
    @Override
    public zuper.features.products.injection.AddLineItemActivitySubcomponent create(AddLineItemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the add-line-item fragment injector.
      return new AddLineItemFragmentSubcomponentImpl();
    }
  }

  /**
   * Analytics through FragmentAnalyticsInjector, then preferences and a view-model factory.
   */
  private final class AddLineItemFragmentSubcomponentImpl implements zuper.features.products.injection.AddLineItemActivitySubcomponent {
    @Override
    public void inject(AddLineItemFragment instance) {
      FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
      AddLineItemViewModelInjector.setRepository(instance, appPreferencesProvider.get());
      AddLineItemViewModelInjector.setFactory(instance, viewModelFactory());
    }
  }

  private final class AddedProductsFragmentSubcomponentFactory implements AddLineItemFragmentSubcomponent.Builder {
    @Override
    public AddLineItemFragmentSubcomponent create(AddedProductsFragment arg0) {
      // Returns the added-products fragment injector.
      Preconditions.checkNotNull(arg0);
      return new AddedProductsFragmentSubcomponentImpl();
    }
  }

  /**
   * No analytics; only preferences and a view-model factory.
   */
  private final class AddedProductsFragmentSubcomponentImpl implements AddLineItemFragmentSubcomponent {
    @Override
    public void inject(AddedProductsFragment instance) {
      LineItemFormInjector.setRepository(instance, appPreferencesProvider.get());
      LineItemFormInjector.setFactory(instance, viewModelFactory());
    }
  }

  private final class ProductDetailFragmentSubcomponentFactory implements ProductDetailSubcomponent.Builder {
    @Override
    public ProductDetailSubcomponent create(ProductDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the product detail fragment injector.
      return new ProductDetailFragmentSubcomponentImpl();
    }
  }

  /**
   * Preferences and a view-model factory only.
   */
  private final class ProductDetailFragmentSubcomponentImpl implements ProductDetailSubcomponent {
    @Override
    public void inject(ProductDetailFragment instance) {
      FormViewModelInjector.setRepository(instance, appPreferencesProvider.get());
      FormViewModelInjector.setFactory(instance, viewModelFactory());
    }
  }

  private final class ProductSelectionFragmentSubcomponentFactory implements ProductFilterSubcomponent.Builder {
    @Override
    public ProductFilterSubcomponent create(ProductSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the product selection fragment injector.
      return new ProductSelectionFragmentSubcomponentImpl();
    }
  }

  /**
   * Base-fragment analytics, then preferences and a view-model factory.
   */
  private final class ProductSelectionFragmentSubcomponentImpl implements ProductFilterSubcomponent {
    @Override
    public void inject(ProductSelectionFragment instance) {
      injectBaseFragment2(instance);
      ListViewModelInjector.setRepository(instance, appPreferencesProvider.get());
      ListViewModelInjector.setFactory(instance, viewModelFactory());
    }
  }

  private final class CategorySelectionFragmentSubcomponentFactory implements ProductSearchSubcomponent.Builder {
    @Override
    public ProductSearchSubcomponent create(CategorySelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the category selection fragment injector.
      return new CategorySelectionFragmentSubcomponentImpl();
    }
  }

  /**
   * Base-fragment analytics and a view-model factory only.
   */
  private final class CategorySelectionFragmentSubcomponentImpl implements ProductSearchSubcomponent {
    @Override
    public void inject(CategorySelectionFragment instance) {
      injectBaseFragment2(instance);
      FactoryOnlyInjector.setFactory(instance, viewModelFactory());
    }
  }

  /** The line-item editor has no injector of its own in the project; its fields are set here. */
  private final class EditLineItemFragmentInjectorFactory implements AndroidInjector.Factory<EditLineItemFragment> {
    @Override
    public AndroidInjector<EditLineItemFragment> create(EditLineItemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new anonymous injector per create call.
      return new AndroidInjector<EditLineItemFragment>() {
        @Override
        public void inject(EditLineItemFragment instance) {
          FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
          // Fields are assigned directly, so they must stay reachable from this package for this
          // to compile.
          instance.preferencesHelper = appPreferencesProvider.get();
          instance.viewModelFactory = viewModelFactory();
        }
      };
    }
  }
  // ---- jobs: subcomponents and injectors ----

  private final class JobPickerActivitySubcomponentFactory implements JobPickerActivitySubcomponent.Builder {
    @Override
    public JobPickerActivitySubcomponent create(JobPickerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Job picker: base-activity members plus a view-model factory through bindViewModelFactory.
      return instance -> {
        injectBaseActivity(instance);
        ViewModelFactoryInjector.bindViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  // ---- estimate-invoice: the shared estimate/invoice screens' subcomponents and injectors ----

  private final class EstimateInvoiceActivitySubcomponentFactory implements EstimateInvoiceActivitySubcomponent.Builder {
    @Override
    public EstimateInvoiceActivitySubcomponent create(EstimateInvoiceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate/invoice screen injector.
      return new EstimateInvoiceActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory, the config manager and the navigator.
   */
  private final class EstimateInvoiceActivitySubcomponentImpl implements EstimateInvoiceActivitySubcomponent {
    @Override
    public void inject(EstimateInvoiceActivity instance) {
      injectBaseActivity(instance);
      EstimateInvoiceActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      EstimateInvoiceActivityInjector.injectRepository(instance, configManagerProvider.get());
      EstimateInvoiceActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class ShareEstimateInvoiceActivitySubcomponentFactory implements ShareEstimateInvoiceActivitySubcomponent.Builder {
    @Override
    public ShareEstimateInvoiceActivitySubcomponent create(ShareEstimateInvoiceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the share screen injector.
      return new ShareEstimateInvoiceActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and app utils as the share helper.
   */
  private final class ShareEstimateInvoiceActivitySubcomponentImpl implements ShareEstimateInvoiceActivitySubcomponent {
    @Override
    public void inject(ShareEstimateInvoiceActivity instance) {
      injectBaseActivity(instance);
      ShareEstimateInjector.injectViewModelFactory(instance, viewModelFactory());
      ShareEstimateInjector.injectShareHelper(instance, appUtilsProvider.get());
    }
  }

  private final class EstimatePickerActivityInjectorFactory implements EstimatePickerActivityInjector.Factory {
    @Override
    public EstimatePickerActivityInjector create(EstimatePickerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate picker injector.
      return new EstimatePickerActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory through the estimate picker feature's own injector.
   */
  private final class EstimatePickerActivityInjectorImpl implements EstimatePickerActivityInjector {
    @Override
    public void inject(EstimatePickerActivity instance) {
      injectBaseActivity(instance);
      zuper.features.estimate.estimatepicker.EstimatePickerActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class InvoicePickerActivitySubcomponentFactory implements InvoicePickerActivitySubcomponent.Builder {
    @Override
    public InvoicePickerActivitySubcomponent create(InvoicePickerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the invoice picker injector.
      return new InvoicePickerActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory; the picker view model reads the estimate/invoice data source.
   */
  private final class InvoicePickerActivitySubcomponentImpl implements InvoicePickerActivitySubcomponent {
    @Override
    public void inject(InvoicePickerActivity instance) {
      injectBaseActivity(instance);
      InvoicePickerMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- invoice: subcomponents and injectors ----

  private final class AddEstimateItemActivitySubcomponentFactory implements com.selronia.android.employee.injection2.AddEstimateItemActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.AddEstimateItemActivitySubcomponent create(zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Add-estimate-item screen: base members, a view-model factory and the navigator.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.estimate_invoice_common.lineitem.AddEstimateItemInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.estimate_invoice_common.lineitem.AddEstimateItemInjector.injectNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class EstimateInvoiceNewAttachmentActivityInjectorFactory implements com.selronia.android.employee.injection2.EstimateInvoiceNewAttachmentActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.EstimateInvoiceNewAttachmentActivityInjector create(zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Attachment screen: base members, a view-model factory and the config manager.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivityInjector.injectRepository(instance, configManagerProvider.get());
      };
    }
  }

  private final class InvoicesActivitySubcomponentFactory implements com.selronia.android.employee.injection2.InvoicesActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.InvoicesActivitySubcomponent create(zuper.features.invoice.invoices.InvoicesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice list: base members, a view-model factory and the config manager as its session
      // store.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.invoice.invoices.InvoicesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.invoice.invoices.InvoicesActivityMembersInjector.injectSessionStore(instance, configManagerProvider.get());
      };
    }
  }

  private final class InvoiceDetailActivitySubcomponentFactory implements com.selronia.android.employee.injection2.InvoiceDetailActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.InvoiceDetailActivitySubcomponent create(zuper.features.invoice.invoicedetail.InvoiceDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice detail screen: base members and a view-model factory only.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.invoice.invoicedetail.InvoiceDetailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class NewInvoiceActivityInjectorFactory implements com.selronia.android.employee.injection2.NewInvoiceActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.NewInvoiceActivityInjector create(zuper.features.invoice.newinvoice.NewInvoiceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // New invoice: base members, a view-model factory, the config manager and the navigator.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.invoice.newinvoice.NewInvoiceActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.invoice.newinvoice.NewInvoiceActivityInjector.injectDataSource(instance, configManagerProvider.get());
        zuper.features.invoice.newinvoice.NewInvoiceActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class InvoiceFilterDialogInjectorFactory implements zuper.features.invoice.invoices.InvoicesFragmentSubcomponent.InvoicesFragmentSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoices.InvoicesFragmentSubcomponent create(zuper.features.invoice.invoices.InvoiceFilterDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The invoice filter dialog gets no analytics, only the navigator and a view-model factory.
      return instance -> {
        zuper.features.invoice.invoices.InvoicesFragmentMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        zuper.features.invoice.invoices.InvoicesFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class InvoiceSortDialogInjectorFactory implements zuper.features.invoice.invoices.InvoicesScreenSubcomponent.InvoicesScreenSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoices.InvoicesScreenSubcomponent create(zuper.features.invoice.invoices.InvoiceSortDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The invoice sort dialog gets the same two members as the filter dialog.
      return instance -> {
        zuper.features.invoice.invoices.InvoicesScreenMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        zuper.features.invoice.invoices.InvoicesScreenMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class InvoiceDetailsFragmentInjectorFactory implements zuper.features.invoice.invoicedetail.InvoiceDetailPanelSubcomponent.InvoiceDetailPanelSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoicedetail.InvoiceDetailPanelSubcomponent create(zuper.features.invoice.invoicedetail.InvoiceDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice details tab: base-fragment analytics, a view-model factory, the navigator and
      // preferences.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.invoice.invoicedetail.InvoiceDetailPanelMembersInjector.injectAppViewModelFactory(instance, viewModelFactory());
        zuper.features.invoice.invoicedetail.InvoiceDetailPanelMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        zuper.features.invoice.invoicedetail.InvoiceDetailPanelMembersInjector.injectRepository(instance, appPreferencesProvider.get());
      };
    }
  }

  private final class InvoiceNotesFragmentInjectorFactory implements zuper.features.invoice.invoicedetail.InvoiceDetailEditorSubcomponent.InvoiceDetailEditorSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoicedetail.InvoiceDetailEditorSubcomponent create(zuper.features.invoice.invoicedetail.InvoiceNotesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice notes tab: base-fragment analytics and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.invoice.invoicedetail.InvoiceDetailEditorMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class InvoiceDetailFragmentInjectorFactory implements zuper.features.invoice.invoicedetail.InvoiceDetailFragmentSubcomponent.InvoiceDetailFragmentSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoicedetail.InvoiceDetailFragmentSubcomponent create(zuper.features.invoice.invoicedetail.InvoiceDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice detail fragment: base-fragment analytics and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.invoice.invoicedetail.InvoiceDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class RecordPaymentDialogInjectorFactory implements zuper.features.invoice.invoicedetail.InvoiceDetailSheetSubcomponent.InvoiceDetailSheetSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoicedetail.InvoiceDetailSheetSubcomponent create(zuper.features.invoice.invoicedetail.RecordPaymentDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // Record-payment dialog: analytics through FragmentAnalyticsInjector and a view-model
      // factory.
      return instance -> {
        FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
        zuper.features.invoice.invoicedetail.InvoiceDetailSheetMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class InvoiceDetailDialogInjectorFactory implements zuper.features.invoice.invoicedetail.InvoiceDetailDialogSubcomponent.InvoiceDetailDialogSubcomponentBuilder {
    @Override
    public zuper.features.invoice.invoicedetail.InvoiceDetailDialogSubcomponent create(zuper.features.invoice.invoicedetail.InvoiceDetailDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // Invoice detail dialog: the config manager and a view-model factory, with no analytics.
      return instance -> {
        zuper.features.invoice.invoicedetail.InvoiceDetailDialogMembersInjector.injectRepository(instance, configManagerProvider.get());
        zuper.features.invoice.invoicedetail.InvoiceDetailDialogMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  // ---- estimate: subcomponents and injectors (list, detail with its tabs and sheets, new estimate) ----

  private final class EstimatesActivityInjectorFactory implements com.selronia.android.employee.injection2.EstimatesActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.EstimatesActivityInjector create(zuper.features.estimate.estimates.EstimatesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate list injector.
      return new EstimatesActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory and the config manager.
   */
  private final class EstimatesActivityInjectorImpl implements com.selronia.android.employee.injection2.EstimatesActivityInjector {
    @Override
    public void inject(zuper.features.estimate.estimates.EstimatesActivity instance) {
      injectBaseActivity(instance);
      zuper.features.estimate.estimates.EstimatesActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.estimate.estimates.EstimatesActivityInjector.injectConfigManager(instance, configManagerProvider.get());
    }
  }

  private final class EstimateDetailActivityInjectorFactory implements com.selronia.android.employee.injection2.EstimateDetailActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.EstimateDetailActivityInjector create(zuper.features.estimate.estimatedetail.EstimateDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate detail screen injector.
      return new EstimateDetailActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory and the navigator.
   */
  private final class EstimateDetailActivityInjectorImpl implements com.selronia.android.employee.injection2.EstimateDetailActivityInjector {
    @Override
    public void inject(zuper.features.estimate.estimatedetail.EstimateDetailActivity instance) {
      injectBaseActivity(instance);
      zuper.features.estimate.estimatedetail.EstimateDetailActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.estimate.estimatedetail.EstimateDetailActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class NewEstimateActivityInjectorFactory implements com.selronia.android.employee.injection2.NewEstimateActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.NewEstimateActivityInjector create(zuper.features.estimate.newestimate.NewEstimateActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the new-estimate injector.
      return new NewEstimateActivityInjectorImpl();
    }
  }

  /**
   * Adds the config manager, the navigator and a view-model factory.
   */
  private final class NewEstimateActivityInjectorImpl implements com.selronia.android.employee.injection2.NewEstimateActivityInjector {
    @Override
    public void inject(zuper.features.estimate.newestimate.NewEstimateActivity instance) {
      injectBaseActivity(instance);
      zuper.features.estimate.newestimate.NewEstimateActivityInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.estimate.newestimate.NewEstimateActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.estimate.newestimate.NewEstimateActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class EstimateFilterDialogInjectorFactory implements zuper.features.estimate.estimates.EstimatesActivitySubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimates.EstimatesActivitySubcomponent create(zuper.features.estimate.estimates.EstimateFilterDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate filter dialog injector.
      return new EstimateFilterDialogInjectorImpl();
    }
  }

  /**
   * No analytics; only the navigator and a view-model factory.
   */
  private final class EstimateFilterDialogInjectorImpl implements zuper.features.estimate.estimates.EstimatesActivitySubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimates.EstimateFilterDialog instance) {
      zuper.features.estimate.estimates.EstimatesFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.estimate.estimates.EstimatesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class EstimateSortDialogFragmentInjectorFactory implements zuper.features.estimate.estimates.EstimatesSubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimates.EstimatesSubcomponent create(zuper.features.estimate.estimates.EstimateSortDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate sort dialog injector.
      return new EstimateSortDialogFragmentInjectorImpl();
    }
  }

  /**
   * Same two members as the filter dialog.
   */
  private final class EstimateSortDialogFragmentInjectorImpl implements zuper.features.estimate.estimates.EstimatesSubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimates.EstimateSortDialogFragment instance) {
      zuper.features.estimate.estimates.EstimatesSheetInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.estimate.estimates.EstimatesSheetInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class EstimateDetailFragmentInjectorFactory implements zuper.features.estimate.estimatedetail.EstimateDetailActivitySubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimatedetail.EstimateDetailActivitySubcomponent create(zuper.features.estimate.estimatedetail.EstimateDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate detail fragment injector.
      return new EstimateDetailFragmentInjectorImpl();
    }
  }

  /**
   * Base-fragment analytics and a view-model factory.
   */
  private final class EstimateDetailFragmentInjectorImpl implements zuper.features.estimate.estimatedetail.EstimateDetailActivitySubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimatedetail.EstimateDetailFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.estimate.estimatedetail.EstimateDetailScreenInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class EstimateDetailsFragmentInjectorFactory implements zuper.features.estimate.estimatedetail.EstimateDetailFragmentSubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimatedetail.EstimateDetailFragmentSubcomponent create(zuper.features.estimate.estimatedetail.EstimateDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate details tab injector.
      return new EstimateDetailsFragmentInjectorImpl();
    }
  }

  /**
   * The richest estimate tab: base analytics, view-model factory, config manager, navigator, and
   * preferences through injectTracker.
   */
  private final class EstimateDetailsFragmentInjectorImpl implements zuper.features.estimate.estimatedetail.EstimateDetailFragmentSubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimatedetail.EstimateDetailsFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.estimate.estimatedetail.EstimateDetailFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.estimate.estimatedetail.EstimateDetailFragmentInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.estimate.estimatedetail.EstimateDetailFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.estimate.estimatedetail.EstimateDetailFragmentInjector.injectTracker(instance, appPreferencesProvider.get());
    }
  }

  private final class EstimateNotesFragmentInjectorFactory implements zuper.features.estimate.estimatedetail.EstimateDetailDialogSubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimatedetail.EstimateDetailDialogSubcomponent create(zuper.features.estimate.estimatedetail.EstimateNotesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate notes tab injector.
      return new EstimateNotesFragmentInjectorImpl();
    }
  }

  /**
   * Base-fragment analytics and a view-model factory.
   */
  private final class EstimateNotesFragmentInjectorImpl implements zuper.features.estimate.estimatedetail.EstimateDetailDialogSubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimatedetail.EstimateNotesFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.estimate.estimatedetail.EstimateDetailDialogInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class EstimateDetailDialogInjectorFactory implements zuper.features.estimate.estimatedetail.EstimateDetailSheetSubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimatedetail.EstimateDetailSheetSubcomponent create(zuper.features.estimate.estimatedetail.EstimateDetailDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the estimate detail dialog injector.
      return new EstimateDetailDialogInjectorImpl();
    }
  }

  /**
   * The config manager and a view-model factory, with no analytics.
   */
  private final class EstimateDetailDialogInjectorImpl implements zuper.features.estimate.estimatedetail.EstimateDetailSheetSubcomponent {
    @Override
    public void inject(zuper.features.estimate.estimatedetail.EstimateDetailDialog instance) {
      zuper.features.estimate.estimatedetail.EstimateDetailSheetInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.estimate.estimatedetail.EstimateDetailSheetInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class NoteDialogFragmentInjectorFactory implements zuper.features.estimate.estimatedetail.EstimateInvoiceCommonSubcomponent.Builder {
    @Override
    public zuper.features.estimate.estimatedetail.EstimateInvoiceCommonSubcomponent create(zuper.features.estimate_invoice_common.notes.NoteDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the shared note dialog injector.
      return new NoteDialogFragmentInjectorImpl();
    }
  }

  /**
   * The note dialog receives only the analytics service.
   */
  private final class NoteDialogFragmentInjectorImpl implements zuper.features.estimate.estimatedetail.EstimateInvoiceCommonSubcomponent {
    @Override
    public void inject(zuper.features.estimate_invoice_common.notes.NoteDialogFragment instance) {
      FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
    }
  }

  // ---- timesheet: subcomponents and injectors ----

  private final class TimesheetActivitySubcomponentFactory implements TimesheetActivitySubcomponent.Builder {
    @Override
    public TimesheetActivitySubcomponent create(TimesheetActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the timesheet screen injector.
      return new TimesheetActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and the config manager.
   */
  private final class TimesheetActivitySubcomponentImpl implements TimesheetActivitySubcomponent {
    @Override
    public void inject(TimesheetActivity instance) {
      injectBaseActivity(instance);
      TimesheetActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      TimesheetActivityInjector.injectRepository(instance, configManagerProvider.get());
    }
  }

  private final class ShiftsActivitySubcomponentFactory implements ShiftsActivitySubcomponent.Builder {
    @Override
    public ShiftsActivitySubcomponent create(ShiftsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the shifts screen injector.
      return new ShiftsActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory, app utils and the config manager.
   */
  private final class ShiftsActivitySubcomponentImpl implements ShiftsActivitySubcomponent {
    @Override
    public void inject(ShiftsActivity instance) {
      injectBaseActivity(instance);
      ShiftsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      ShiftsActivityInjector.injectAppUtil(instance, appUtilsProvider.get());
      ShiftsActivityInjector.injectRepository(instance, configManagerProvider.get());
    }
  }

  private final class NewShiftActivityInjectorFactory implements com.selronia.android.employee.injection2.NewShiftActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.NewShiftActivityInjector create(NewShiftActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the new-shift screen injector.
      return new NewShiftActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory and the config manager through the feature's own
   * NewShiftActivityInjector.
   */
  private final class NewShiftActivityInjectorImpl implements com.selronia.android.employee.injection2.NewShiftActivityInjector {
    @Override
    public void inject(NewShiftActivity instance) {
      injectBaseActivity(instance);
      zuper.features.timesheet.newshift.NewShiftActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.timesheet.newshift.NewShiftActivityInjector.injectRepository(instance, configManagerProvider.get());
    }
  }

  private final class ShiftDetailFragmentSubcomponentFactory implements NewShiftSubcomponent.NewShiftSubcomponentBuilder {
    @Override
    public NewShiftSubcomponent create(ShiftDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the shift detail fragment injector.
      return new ShiftDetailFragmentSubcomponentImpl();
    }
  }

  /**
   * Base-fragment analytics, then a view-model factory and the config manager through
   * EditShiftInjector.
   */
  private final class ShiftDetailFragmentSubcomponentImpl implements NewShiftSubcomponent {
    @Override
    public void inject(ShiftDetailFragment instance) {
      injectBaseFragment2(instance);
      EditShiftInjector.injectViewModelFactory(instance, viewModelFactory());
      EditShiftInjector.injectRepository(instance, configManagerProvider.get());
    }
  }

  private final class ShiftPreviewFragmentSubcomponentFactory implements EditShiftSubcomponent.EditShiftSubcomponentBuilder {
    @Override
    public EditShiftSubcomponent create(ShiftPreviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the shift preview fragment injector.
      return new ShiftPreviewFragmentSubcomponentImpl();
    }
  }

  /**
   * Base-fragment analytics, view-model factory, config manager and preferences.
   */
  private final class ShiftPreviewFragmentSubcomponentImpl implements EditShiftSubcomponent {
    @Override
    public void inject(ShiftPreviewFragment instance) {
      injectBaseFragment2(instance);
      NewShiftFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      NewShiftFragmentInjector.injectRepository(instance, configManagerProvider.get());
      NewShiftFragmentInjector.injectLocalSource(instance, appPreferencesProvider.get());
    }
  }

  private final class ShiftTimeDialogFragmentSubcomponentFactory implements ShiftSubcomponent.ShiftSubcomponentBuilder {
    @Override
    public ShiftSubcomponent create(ShiftTimeDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the shift time dialog injector.
      return new ShiftTimeDialogFragmentSubcomponentImpl();
    }
  }

  /**
   * Analytics through FragmentAnalyticsInjector and a view-model factory.
   */
  private final class ShiftTimeDialogFragmentSubcomponentImpl implements ShiftSubcomponent {
    @Override
    public void inject(ShiftTimeDialogFragment instance) {
      FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
      ShiftViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class TimeoffActivitySubcomponentFactory implements TimeoffActivitySubcomponent.Builder {
    @Override
    public TimeoffActivitySubcomponent create(TimeoffActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the time-off screen injector.
      return new TimeoffActivitySubcomponentImpl();
    }
  }

  /**
   * Adds only a view-model factory.
   */
  private final class TimeoffActivitySubcomponentImpl implements TimeoffActivitySubcomponent {
    @Override
    public void inject(TimeoffActivity instance) {
      injectBaseActivity(instance);
      TimeoffActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class AddTimeOffActivitySubcomponentFactory implements AddTimeOffActivitySubcomponent.Builder {
    @Override
    public AddTimeOffActivitySubcomponent create(AddTimeOffActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the add-time-off injector.
      return new AddTimeOffActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and the config manager.
   */
  private final class AddTimeOffActivitySubcomponentImpl implements AddTimeOffActivitySubcomponent {
    @Override
    public void inject(AddTimeOffActivity instance) {
      injectBaseActivity(instance);
      AddTimeOffActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      AddTimeOffActivityInjector.injectRepository(instance, configManagerProvider.get());
    }
  }

  private final class PendingTimeoffActivityInjectorFactory implements com.selronia.android.employee.injection2.PendingTimeoffActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.PendingTimeoffActivityInjector create(PendingTimeoffActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the pending time-off injector.
      return new PendingTimeoffActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory only.
   */
  private final class PendingTimeoffActivityInjectorImpl implements com.selronia.android.employee.injection2.PendingTimeoffActivityInjector {
    @Override
    public void inject(PendingTimeoffActivity instance) {
      injectBaseActivity(instance);
      zuper.features.timesheet.timeoff.PendingTimeoffActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class TimeOffDetailFragmentSubcomponentFactory implements TimeOffDetailSubcomponent.TimeOffDetailSubcomponentBuilder {
    @Override
    public TimeOffDetailSubcomponent create(TimeOffDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the time-off detail fragment injector.
      return new TimeOffDetailFragmentSubcomponentImpl();
    }
  }

  /**
   * Only a view-model factory and the navigator.
   */
  private final class TimeOffDetailFragmentSubcomponentImpl implements TimeOffDetailSubcomponent {
    @Override
    public void inject(TimeOffDetailFragment instance) {
      TimeOffDetailFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      TimeOffDetailFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }
  // ---- customers: subcomponents and injectors ----

  private final class CustomerPickerActivityInjectorFactory implements CustomerPickerActivityInjector.Factory {
    @Override
    public CustomerPickerActivityInjector create(CustomerPickerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer picker injector.
      return new CustomerPickerActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory; the picker view model reads the customer data source.
   */
  private final class CustomerPickerActivityInjectorImpl implements CustomerPickerActivityInjector {
    @Override
    public void inject(CustomerPickerActivity instance) {
      injectBaseActivity(instance);
      CustomerPickerInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- customers: the customer screens' subcomponents and injectors ----

  private final class HtmlEditorActivitySubcomponentFactory implements com.selronia.android.employee.injection2.HtmlEditorActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.HtmlEditorActivitySubcomponent create(zuper.features.shared.htmleditor.HtmlEditorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the HTML editor injector.
      return new HtmlEditorActivitySubcomponentImpl();
    }
  }

  /**
   * The HTML editor gets only the base-activity members.
   */
  private final class HtmlEditorActivitySubcomponentImpl implements com.selronia.android.employee.injection2.HtmlEditorActivitySubcomponent {
    @Override
    public void inject(zuper.features.shared.htmleditor.HtmlEditorActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class CustomerListingActivityInjectorFactory implements com.selronia.android.employee.injection2.CustomerListingActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.CustomerListingActivityInjector create(zuper.features.customers.customerlisting.CustomerListingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer listing injector.
      return new CustomerListingActivityInjectorImpl();
    }
  }

  /**
   * Adds a view-model factory, app utils and the config manager.
   */
  private final class CustomerListingActivityInjectorImpl implements com.selronia.android.employee.injection2.CustomerListingActivityInjector {
    @Override
    public void inject(zuper.features.customers.customerlisting.CustomerListingActivity instance) {
      injectBaseActivity(instance);
      zuper.features.customers.customerlisting.CustomerListingInjector.injectViewModelFactory(instance, viewModelFactory());
      zuper.features.customers.customerlisting.CustomerListingInjector.injectCoreUtil(instance, appUtilsProvider.get());
      zuper.features.customers.customerlisting.CustomerListingInjector.injectDataRepository(instance, configManagerProvider.get());
    }
  }

  private final class CustomerFilterDialogInjectorFactory implements zuper.features.customers.customerlisting.CustomerListingComponent.Builder {
    @Override
    public zuper.features.customers.customerlisting.CustomerListingComponent create(zuper.features.customers.customerlisting.dialog.FilterDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer filter dialog injector.
      return new CustomerFilterDialogInjectorImpl();
    }
  }

  /**
   * The filter dialog gets only a view-model factory.
   */
  private final class CustomerFilterDialogInjectorImpl implements zuper.features.customers.customerlisting.CustomerListingComponent {
    @Override
    public void inject(zuper.features.customers.customerlisting.dialog.FilterDialogFragment instance) {
      zuper.features.customers.customerlisting.dialog.FilterDialogInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerDetailActivityInjectorFactory implements com.selronia.android.employee.injection2.CustomerDetailActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.CustomerDetailActivityInjector create(zuper.features.customers.customerdetail.CustomerDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer detail screen injector.
      return new CustomerDetailActivityInjectorImpl();
    }
  }

  /**
   * Adds the config manager, navigator and a view-model factory.
   */
  private final class CustomerDetailActivityInjectorImpl implements com.selronia.android.employee.injection2.CustomerDetailActivityInjector {
    @Override
    public void inject(zuper.features.customers.customerdetail.CustomerDetailActivity instance) {
      injectBaseActivity(instance);
      zuper.features.customers.customerdetail.CustomerDetailActivityMembersInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.customers.customerdetail.CustomerDetailActivityMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.customers.customerdetail.CustomerDetailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerDetailFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailSheetSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailSheetSubcomponent create(zuper.features.customers.customerdetail.injection.CustomerDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer detail fragment injector.
      return new CustomerDetailFragmentSubcomponentImpl();
    }
  }

  /**
   * Base-fragment analytics, config manager, navigator and a view-model factory.
   */
  private final class CustomerDetailFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailSheetSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.CustomerDetailFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.customers.customerdetail.injection.EditViewModelMembersInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.customers.customerdetail.injection.EditViewModelMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.customers.customerdetail.injection.EditViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class AssetsFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailSubcomponent create(zuper.features.customers.customerdetail.injection.AssetsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the assets fragment injector.
      return new AssetsFragmentSubcomponentImpl();
    }
  }

  /**
   * Only a view-model factory, with no analytics.
   */
  private final class AssetsFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.AssetsFragment instance) {
      zuper.features.customers.customerdetail.injection.SummaryViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class ContractsFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailChildSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailChildSubcomponent create(zuper.features.customers.customerdetail.injection.ContractsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the contracts fragment injector.
      return new ContractsFragmentSubcomponentImpl();
    }
  }

  /**
   * Only a view-model factory.
   */
  private final class ContractsFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailChildSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.ContractsFragment instance) {
      zuper.features.customers.customerdetail.injection.DetailViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerJobsSectionFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailPanelSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailPanelSubcomponent create(zuper.features.customers.customerdetail.injection.CustomerJobsSectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer jobs section injector.
      return new CustomerJobsSectionFragmentSubcomponentImpl();
    }
  }

  /**
   * Only a view-model factory.
   */
  private final class CustomerJobsSectionFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailPanelSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.CustomerJobsSectionFragment instance) {
      zuper.features.customers.customerdetail.injection.PhotoViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerJobsFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailDialogSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailDialogSubcomponent create(zuper.features.customers.customerdetail.injection.CustomerJobsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer jobs fragment injector.
      return new CustomerJobsFragmentSubcomponentImpl();
    }
  }

  /**
   * Base analytics, then app utils, config manager, event bus, navigator and a view-model factory.
   */
  private final class CustomerJobsFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailDialogSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.CustomerJobsFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.customers.customerdetail.injection.ListViewModelMembersInjector.injectAppUtils(instance, appUtilsProvider.get());
      zuper.features.customers.customerdetail.injection.ListViewModelMembersInjector.injectRepository(instance, configManagerProvider.get());
      zuper.features.customers.customerdetail.injection.ListViewModelMembersInjector.injectSyncManager(instance, provideEventBusProvider.get());
      zuper.features.customers.customerdetail.injection.ListViewModelMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.customers.customerdetail.injection.ListViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class CustomerNotesFragmentSubcomponentFactory implements zuper.features.customers.customerdetail.CustomerDetailScreenSubcomponent.Builder {
    @Override
    public zuper.features.customers.customerdetail.CustomerDetailScreenSubcomponent create(zuper.features.customers.customerdetail.injection.CustomerNotesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the customer notes fragment injector.
      return new CustomerNotesFragmentSubcomponentImpl();
    }
  }

  /**
   * Base analytics, navigator, preferences, the upload queue and a view-model factory.
   */
  private final class CustomerNotesFragmentSubcomponentImpl implements zuper.features.customers.customerdetail.CustomerDetailScreenSubcomponent {
    @Override
    public void inject(zuper.features.customers.customerdetail.injection.CustomerNotesFragment instance) {
      injectBaseFragment2(instance);
      zuper.features.customers.customerdetail.injection.UploadViewModelMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      zuper.features.customers.customerdetail.injection.UploadViewModelMembersInjector.injectLocalStore(instance, appPreferencesProvider.get());
      zuper.features.customers.customerdetail.injection.UploadViewModelMembersInjector.injectUploadQueue(instance, provideUploadQueueProvider.get());
      zuper.features.customers.customerdetail.injection.UploadViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class NewCustomerActivitySubcomponentFactory implements com.selronia.android.employee.injection2.NewCustomerActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.NewCustomerActivitySubcomponent create(zuper.features.customers.newcustomer.NewCustomerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the new-customer injector.
      return new NewCustomerActivitySubcomponentImpl();
    }
  }

  /**
   * Adds the config manager, Gson, the navigator and a view-model factory.
   */
  private final class NewCustomerActivitySubcomponentImpl implements com.selronia.android.employee.injection2.NewCustomerActivitySubcomponent {
    @Override
    public void inject(zuper.features.customers.newcustomer.NewCustomerActivity instance) {
      injectBaseActivity(instance);
      zuper.features.customers.newcustomer.NewCustomerActivityInjector.setRepository(instance, configManagerProvider.get());
      zuper.features.customers.newcustomer.NewCustomerActivityInjector.setGson(instance, provideGsonProvider.get());
      zuper.features.customers.newcustomer.NewCustomerActivityInjector.setNavigator(instance, provideNavigatorProvider.get());
      zuper.features.customers.newcustomer.NewCustomerActivityInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- jobs: subcomponents and injectors ----

  private final class JobEditAddressActivitySubcomponentFactory implements JobEditAddressActivitySubcomponent.Builder {
    @Override
    public JobEditAddressActivitySubcomponent create(JobEditAddressActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Job address edit: base members and a view-model factory.
      return instance -> {
        injectBaseActivity(instance);
        JobEditAddressActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class NearByActivitySubcomponentFactory implements NearByActivitySubcomponent.Builder {
    @Override
    public NearByActivitySubcomponent create(NearByActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Nearby screen: base members and a view-model factory.
      return instance -> {
        injectBaseActivity(instance);
        NearByActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class NearbyFilterFragmentInjectorFactory implements FilterSheetFragmentInjector.FilterSheetBuilder {
    @Override
    public FilterSheetFragmentInjector create(NearbyFilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The nearby filter sheet gets only a view-model factory, with no analytics.
      return instance -> FilterSheetInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class NearbyCustomerFragmentInjectorFactory implements CustomerFragmentInjector.CustomerFragmentBuilder {
    @Override
    public CustomerFragmentInjector create(NearbyCustomerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Nearby customer list: base analytics and the navigator.
      return instance -> {
        injectBaseFragment2(instance);
        NearbyListFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class NearByJobFragmentInjectorFactory implements JobFragmentInjector.JobFragmentBuilder {
    @Override
    public JobFragmentInjector create(NearByJobFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Nearby jobs: base analytics and the navigator.
      return instance -> {
        injectBaseFragment2(instance);
        NearbyMapFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class JobRoutesFragmentInjectorFactory implements JobListingDialogSubcomponent.Builder {
    @Override
    public JobListingDialogSubcomponent create(JobRoutesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job routes fragment: base analytics, then app utils, config manager, location cache,
      // navigator and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        JobListingFragmentInjector.injectUtils(instance, appUtilsProvider.get());
        JobListingFragmentInjector.injectRepository(instance, configManagerProvider.get());
        JobListingFragmentInjector.injectDataSource(instance, locationCacheProvider.get());
        JobListingFragmentInjector.injectNavigator(instance, provideNavigatorProvider.get());
        JobListingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobRouteMapFragmentInjectorFactory implements JobListingPageSubcomponent.Builder {
    @Override
    public JobListingPageSubcomponent create(JobRouteMapFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Route map: base analytics and the navigator, set through the map package's
      // NavigationInjector.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.jobs.joblisting.map.NavigationInjector.bindJob(instance, provideNavigatorProvider.get());
      };
    }
  }

  private final class FilterDialogFragmentInjectorFactory implements JobListingFragmentSubcomponent.Builder {
    @Override
    public JobListingFragmentSubcomponent create(FilterDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The job filter dialog gets only a view-model factory.
      return instance -> FilterDialogInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  // ---- notes: subcomponents and injectors ----

  private final class VideoPlayerActivitySubcomponentFactory implements VideoPlayerActivitySubcomponent.Builder {
    @Override
    public VideoPlayerActivitySubcomponent create(VideoPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the video player injector.
      return new VideoPlayerActivitySubcomponentImpl();
    }
  }

  private final class VideoPlayerActivitySubcomponentImpl implements VideoPlayerActivitySubcomponent {
    @Override
    public void inject(VideoPlayerActivity instance) {
      injectBaseActivity(instance);
      // CacheDataSourceFactory_Factory.newInstance makes a new data-source factory from the
      // context and the cached media cache at each injection.
      VideoPlayerInjector.injectCacheFactory(instance, CacheDataSourceFactory_Factory.newInstance(provideContextProvider.get(), provideMediaCacheProvider.get()));
    }
  }

  private final class NewNoteActivityInjectorFactory implements NewNoteActivityInjector.Factory {
    @Override
    public NewNoteActivityInjector create(NewNoteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A new anonymous injector for each create call.
      return new NewNoteActivityInjector() {
        @Override
        public void inject(NewNoteActivity instance) {
          // Base members, then config manager, location cache, navigator, preferences and a
          // view-model factory.
          injectBaseActivity(instance);
          NewNoteInjector.injectNoteRepository(instance, configManagerProvider.get());
          NewNoteInjector.injectSettings(instance, locationCacheProvider.get());
          NewNoteInjector.injectNavigator(instance, provideNavigatorProvider.get());
          NewNoteInjector.injectMediaStore(instance, appPreferencesProvider.get());
          NewNoteInjector.injectViewModelFactory(instance, viewModelFactory());
        }
      };
    }
  }
  // ---- jobdetail: subcomponents and injectors ----

  private final class CheckListActivitySubcomponentFactory implements CheckListActivitySubcomponent.Builder {
    @Override
    public CheckListActivitySubcomponent create(CheckListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the checklist screen injector.
      return new CheckListActivitySubcomponentImpl();
    }
  }

  /**
   * Adds only a view-model factory.
   */
  private final class CheckListActivitySubcomponentImpl implements CheckListActivitySubcomponent {
    @Override
    public void inject(CheckListActivity instance) {
      injectBaseActivity(instance);
      CheckListActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class JobCardActivitySubcomponentFactory implements JobCardActivitySubcomponent.Builder {
    @Override
    public JobCardActivitySubcomponent create(JobCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the job card injector.
      return new JobCardActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and app utils.
   */
  private final class JobCardActivitySubcomponentImpl implements JobCardActivitySubcomponent {
    @Override
    public void inject(JobCardActivity instance) {
      injectBaseActivity(instance);
      JobCardInjector.injectViewModelFactory(instance, viewModelFactory());
      JobCardInjector.injectUtil(instance, appUtilsProvider.get());
    }
  }

  private final class AssetDetailActivitySubcomponentFactory implements AssetDetailActivitySubcomponent.Builder {
    @Override
    public AssetDetailActivitySubcomponent create(AssetDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the asset detail injector.
      return new AssetDetailActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and the navigator.
   */
  private final class AssetDetailActivitySubcomponentImpl implements AssetDetailActivitySubcomponent {
    @Override
    public void inject(AssetDetailActivity instance) {
      injectBaseActivity(instance);
      AssetDetailInjector.injectViewModelFactory(instance, viewModelFactory());
      AssetDetailInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class ContractDetailActivitySubcomponentFactory implements ContractDetailActivitySubcomponent.Builder {
    @Override
    public ContractDetailActivitySubcomponent create(ContractDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the contract detail injector.
      return new ContractDetailActivitySubcomponentImpl();
    }
  }

  /**
   * Adds a view-model factory and the navigator.
   */
  private final class ContractDetailActivitySubcomponentImpl implements ContractDetailActivitySubcomponent {
    @Override
    public void inject(ContractDetailActivity instance) {
      injectBaseActivity(instance);
      ContractDetailInjector.injectViewModelFactory(instance, viewModelFactory());
      ContractDetailInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // ---- jobdetail: the job detail's sheets and dialogs ----

  private final class JobAssetFragmentInjectorFactory implements JobDetailFragmentSubcomponent.Builder {
    @Override
    public AndroidInjector<JobAssetFragment> create(JobAssetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The job asset fragment gets only the navigator.
      return instance -> JobAssetFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class ContractFragmentInjectorFactory implements JobDetailNotesSubcomponent.Builder {
    @Override
    public AndroidInjector<ContractFragment> create(ContractFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The contract fragment gets only the navigator.
      return instance -> ContractFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
    }
  }

  private final class JobAcceptDialogInjectorFactory implements JobDetailInfoSubcomponent.Builder {
    @Override
    public AndroidInjector<JobAcceptDialog> create(JobAcceptDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The accept dialog gets a view-model factory, the config manager and the navigator, with no
      // analytics.
      return instance -> {
        JobAcceptDialogInjector.setViewModelFactory(instance, viewModelFactory());
        JobAcceptDialogInjector.setConfigManager(instance, configManagerProvider.get());
        JobAcceptDialogInjector.setNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  // ---- jobdetail: the job detail screen, its reschedule dialog and the push service ----

  private final class JobDetailActivitySubcomponentFactory implements com.selronia.android.employee.injection2.JobDetailActivitySubcomponent.Builder {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public com.selronia.android.employee.injection2.JobDetailActivitySubcomponent create(zuper.features.job_detail.jobdetail.JobDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One JobDetailModule per create call, captured by the lambda, so the pager adapter is built
      // from the module made for this activity.
      zuper.features.job_detail.jobdetail.JobDetailModule module = new zuper.features.job_detail.jobdetail.JobDetailModule();
      return instance -> {
        injectBaseActivity(instance);
        // A second dispatcher for the screen's fragments, cast to the raw type to fit the setter.
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectFragmentInjector(instance, (DispatchingAndroidInjector) dispatchingAndroidInjectorOfObject());
        // The pager adapter is built from a fragment manager taken from the instance being
        // injected, so it must be the live activity.
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectPagerAdapter(instance, zuper.features.job_detail.jobdetail.JobDetailPagerAdapterFactory.providePagerAdapter(module,
            zuper.features.job_detail.jobdetail.JobDetailFragmentManagerFactory.provideFragmentManager(module, instance)));
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectConfigManager(instance, configManagerProvider.get());
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectEventBus(instance, provideEventBusProvider.get());
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectNavigator(instance, provideNavigatorProvider.get());
        // A new TimesheetManager, separate from the dashboard's.
        zuper.features.job_detail.jobdetail.JobDetailInjector.injectTimesheetManager(instance, timesheetManagerProvider.get());
      };
    }
  }

  private final class JobStatusFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailTasksSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job status tab: base analytics, config manager, location cache, navigator and a view-model
      // factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.job_detail.jobdetail.acceptance.JobStatusFragmentInjector.setConfigManager(instance, configManagerProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobStatusFragmentInjector.setLocationCache(instance, locationCacheProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobStatusFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobStatusFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobNotesFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailSignatureSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job notes tab: base analytics, preferences, the upload queue, navigator and a view-model
      // factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.job_detail.jobdetail.acceptance.JobNotesFragmentInjector.setPreferencesHelper(instance, appPreferencesProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobNotesFragmentInjector.setUploadQueue(instance, provideUploadQueueProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobNotesFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobNotesFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class FcmServiceSubcomponentFactory implements com.selronia.android.employee.injection2.FcmServiceSubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.FcmServiceSubcomponent create(com.selronia.android.employee.notification.firebase.FcmService arg0) {
      Preconditions.checkNotNull(arg0);
      // The push service gets the event bus, Gson, navigator, notification DAO, work-hour helper
      // and preferences, with no analytics.
      return instance -> {
        com.selronia.android.employee.notification.firebase.FcmInjector.injectEventPublisher(instance, provideEventBusProvider.get());
        com.selronia.android.employee.notification.firebase.FcmInjector.injectGson(instance, provideGsonProvider.get());
        com.selronia.android.employee.notification.firebase.FcmInjector.injectNavigator(instance, provideNavigatorProvider.get());
        com.selronia.android.employee.notification.firebase.FcmInjector.injectNotificationRepository(instance, provideNotificationDaoProvider.get());
        com.selronia.android.employee.notification.firebase.FcmInjector.injectNotificationHelper(instance, workHourNotificationHelperProvider.get());
        com.selronia.android.employee.notification.firebase.FcmInjector.injectUserPrefs(instance, appPreferencesProvider.get());
      };
    }
  }

  private final class JobRescheduleDialogInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailHistorySubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialog> create(zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The reschedule dialog gets the analytics service, config manager and a view-model factory.
      return instance -> {
        zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialogInjector.setAnalyticsService(instance, analyticsServiceProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialogInjector.setConfigManager(instance, configManagerProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialogInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  // ---- newjob: subcomponents and injectors ----

  private final class NewJobActivityInjectorFactory implements com.selronia.android.employee.injection2.NewJobActivityInjector.Factory {
    @Override
    public com.selronia.android.employee.injection2.NewJobActivityInjector create(zuper.features.jobs.newjob.NewJobActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // New-job screen: base members, the navigator and a view-model factory.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.jobs.newjob.NewJobActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.newjob.NewJobActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class EditJobDialogInjectorFactory implements JobDetailContactsSubcomponent.Builder {
    @Override
    public AndroidInjector<EditJobDialog> create(EditJobDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The edit-job dialog gets only a view-model factory.
      return instance -> zuper.features.job_detail.jobdetail.acceptance.EditJobDialogInjector.setViewModelFactory(instance, viewModelFactory());
    }
  }

  private final class JobDetailFragmentInjectorFactory implements JobDetailLaborSubcomponent.Builder {
    @Override
    public AndroidInjector<JobDetailFragment> create(JobDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job detail fragment: base analytics, app utils, config manager, navigator and a view-model
      // factory.
      return instance -> {
        injectBaseFragment2(instance);
        JobDetailFragmentInjector.setCommonUtils(instance, appUtilsProvider.get());
        JobDetailFragmentInjector.setConfigManager(instance, configManagerProvider.get());
        JobDetailFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        JobDetailFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class ProductEditDialogInjectorFactory implements JobDetailDocumentsSubcomponent.Builder {
    @Override
    public AndroidInjector<ProductEditDialog> create(ProductEditDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // The product edit dialog gets only preferences.
      return instance -> ProductEditDialogInjector.setPreferencesHelper(instance, appPreferencesProvider.get());
    }
  }
  private final class CustomerStepSubcomponentFactory implements zuper.features.jobs.newjob.CustomerStepSubcomponent.Builder {
    @Override
    public zuper.features.jobs.newjob.CustomerStepSubcomponent create(zuper.features.jobs.newjob.adapter.CustomerSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Customer step of the new job: config manager, navigator and a view-model factory, with no
      // analytics.
      return instance -> {
        zuper.features.jobs.newjob.adapter.CustomerSearchFragmentInjector.setSession(instance, configManagerProvider.get());
        zuper.features.jobs.newjob.adapter.CustomerSearchFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.newjob.adapter.CustomerSearchFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class AddressStepSubcomponentFactory implements zuper.features.jobs.newjob.AddressStepSubcomponent.Builder {
    @Override
    public zuper.features.jobs.newjob.AddressStepSubcomponent create(zuper.features.jobs.newjob.adapter.NewJobCustomerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Address step: the navigator and a view-model factory only.
      return instance -> {
        zuper.features.jobs.newjob.adapter.NewJobCustomerFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobCustomerFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobDetailsStepSubcomponentFactory implements zuper.features.jobs.newjob.JobDetailsStepSubcomponent.Builder {
    @Override
    public zuper.features.jobs.newjob.JobDetailsStepSubcomponent create(zuper.features.jobs.newjob.adapter.NewJobFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job details step: analytics, config manager, navigator, preferences and a view-model
      // factory.
      return instance -> {
        zuper.features.jobs.newjob.adapter.NewJobFragmentInjector.setCoreState(instance, analyticsServiceProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobFragmentInjector.setSessionData(instance, configManagerProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobFragmentInjector.setRepository(instance, appPreferencesProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class PreviewStepSubcomponentFactory implements zuper.features.jobs.newjob.PreviewStepSubcomponent.Builder {
    @Override
    public zuper.features.jobs.newjob.PreviewStepSubcomponent create(zuper.features.jobs.newjob.adapter.JobPreviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Preview step: the same five members as the details step, set through the adapter package's
      // NewJobActivityInjector.
      return instance -> {
        zuper.features.jobs.newjob.adapter.NewJobActivityInjector.setCoreState(instance, analyticsServiceProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobActivityInjector.setSessionData(instance, configManagerProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobActivityInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobActivityInjector.setRepository(instance, appPreferencesProvider.get());
        zuper.features.jobs.newjob.adapter.NewJobActivityInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }
  // ---- jobs: the job listing and custom-field screens' subcomponents and injectors ----

  private final class JobListingActivitySubcomponentFactory implements JobListingActivitySubcomponent.Builder {
    @Override
    public JobListingActivitySubcomponent create(JobListingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Job listing screen: base members, app utils, the config manager and a view-model factory.
      return instance -> {
        injectBaseActivity(instance);
        JobListingActivityInjector.injectSharedHelper(instance, appUtilsProvider.get());
        JobListingActivityInjector.injectDataRepository(instance, configManagerProvider.get());
        JobListingActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobListingFragmentInjectorFactory implements zuper.features.jobs.joblisting.JobListingActivitySubcomponent.Builder {
    @Override
    public zuper.features.jobs.joblisting.JobListingActivitySubcomponent create(JobListingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Job listing fragment: base analytics, app utils, config manager, the event bus, navigator
      // and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        JobListingViewModelInjector.injectUtils(instance, appUtilsProvider.get());
        JobListingViewModelInjector.injectRepository(instance, configManagerProvider.get());
        JobListingViewModelInjector.injectDataSource(instance, provideEventBusProvider.get());
        JobListingViewModelInjector.injectNavigator(instance, provideNavigatorProvider.get());
        JobListingViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class UpdateJobCustomFieldsActivitySubcomponentFactory implements com.selronia.android.employee.injection2.UpdateJobCustomFieldsActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.UpdateJobCustomFieldsActivitySubcomponent create(zuper.features.job_edit.UpdateJobCustomFieldsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Custom fields screen: base members, a view-model factory and the navigator.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.job_edit.UpdateJobCustomFieldsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.job_edit.UpdateJobCustomFieldsActivityMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      };
    }
  }

  // ---- jobdetail: the job detail's tabs ----

  private final class JobProductsFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailExpensesSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Products tab: base analytics, preferences, navigator and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.job_detail.jobdetail.acceptance.JobProductsFragmentInjector.setPreferencesHelper(instance, appPreferencesProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobProductsFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobProductsFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobChatFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailSummarySubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobChatFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobChatFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Chat tab: base analytics, session store, config manager, navigator, preferences and a
      // view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.job_detail.jobdetail.acceptance.JobChatFragmentInjector.setSessionStore(instance, sessionStoreProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobChatFragmentInjector.setConfigManager(instance, configManagerProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobChatFragmentInjector.setNavigator(instance, provideNavigatorProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobChatFragmentInjector.setPreferencesHelper(instance, appPreferencesProvider.get());
        zuper.features.job_detail.jobdetail.acceptance.JobChatFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobDetailActivitiesFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailPhotosSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Activities tab: base analytics and a view-model factory.
      return instance -> {
        injectBaseFragment2(instance);
        zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragmentInjector.setViewModelFactory(instance, viewModelFactory());
      };
    }
  }

  private final class JobDetailCheckListFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailPartsSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobDetailCheckListFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobDetailCheckListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The checklist tab gets only the analytics service.
      return instance -> FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
    }
  }

  private final class JobDetailItemsFragmentInjectorFactory implements zuper.features.job_detail.jobdetail.JobDetailRelatedSubcomponent.Builder {
    @Override
    public AndroidInjector<zuper.features.job_detail.jobdetail.acceptance.JobDetailItemsFragment> create(zuper.features.job_detail.jobdetail.acceptance.JobDetailItemsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The items tab gets only the analytics service.
      return instance -> FragmentAnalyticsInjector.injectAnalytics(instance, analyticsServiceProvider.get());
    }
  }
  // ---- schedule: subcomponents and injectors ----

  private final class ScheduleActivitySubcomponentFactory implements com.selronia.android.employee.injection2.ScheduleActivitySubcomponent.Builder {
    @Override
    public com.selronia.android.employee.injection2.ScheduleActivitySubcomponent create(zuper.features.jobs.schedule.ScheduleActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Schedule screen: base members, a view-model factory, app utils, the navigator, the config
      // manager and the event bus.
      return instance -> {
        injectBaseActivity(instance);
        zuper.features.jobs.schedule.ScheduleActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        zuper.features.jobs.schedule.ScheduleActivityInjector.injectCoreUtil(instance, appUtilsProvider.get());
        zuper.features.jobs.schedule.ScheduleActivityInjector.injectNavigator(instance, provideNavigatorProvider.get());
        zuper.features.jobs.schedule.ScheduleActivityInjector.injectDataRepository(instance, configManagerProvider.get());
        zuper.features.jobs.schedule.ScheduleActivityInjector.injectDataStore(instance, provideEventBusProvider.get());
      };
    }
  }
}
