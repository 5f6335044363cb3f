/*
 * Holds one method per background job type, each returning a newly constructed job typed only as
 * the base Job. Most of the methods pass their parameters, in the same order, straight to the
 * matching job constructor. The methods keep no state of their own and are package-private, so the
 * job factories in this package call them on a stored module instance, and a change to a parameter
 * list here must be matched in the factory that calls it.
 */
package com.selronia.android.employee.injection2;

import android.content.Context;

import zuper.features.home.backgroundjobs.AutoPunchOutJob;
import zuper.features.home.backgroundjobs.HomeSyncJob;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.backgroundjob.DownloaderJob;
import zuper.libraries.core.backgroundjob.FileUploadJob;
import zuper.libraries.core.backgroundjob.NoteUploadJob;
import zuper.libraries.core.backgroundjob.locationtracker.LocationSyncJob;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.backgroundjobs.CompanyConfigSyncJob;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.remote.Downloader;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.data_room.db.AppDatabase;
import app.location.LocationSyncUseCase;
import com.selronia.android.employee.backgroundjob.WorkHoursUpdateJob;
import com.selronia.android.employee.backgroundjob.sos.SosAlertJob;
import com.evernote.android.job.Job;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineScope;

// Creates the app's background jobs from their dependencies.
public class JobsModule {
    /**
     * Builds an AutoPunchOutJob from eight collaborators, including the caller's Context and
     * CoroutineScope, passed in the same order the constructor takes them.
     */
    Job createAutoPunchOutJob(Context context, WorkHourNotificationHelper notificationHelper,
                 TimesheetApi timesheetApi, ConfigManager configManager,
                 AppPreferences preferences, EventBus eventBus, AnalyticsService analyticsService, CoroutineScope coroutineScope) {
        return new AutoPunchOutJob(context, notificationHelper, timesheetApi, configManager, preferences, eventBus, analyticsService, coroutineScope);
    }

    /**
     * Used by DataSyncJobFactory; the parameter order preferences, repository, Gson is the order
     * that factory must supply.
     */
    Job createCompanyConfigSyncJob(AppPreferences preferences,
                 CompanyRepository companyRepository, Gson gson) {
        return new CompanyConfigSyncJob(preferences, companyRepository, gson);
    }

    /**
     * Used by CoreBackgroundJobFactory, whose provideCoreBackgroundJob passes the helper,
     * downloader and scope in this order.
     */
    Job createDownloaderJob(WorkHourNotificationHelper notificationHelper, Downloader downloader,
                 CoroutineScope coroutineScope) {
        return new DownloaderJob(notificationHelper, downloader, coroutineScope);
    }

    /**
     * Used by CoreSyncJobFactory; reordering these four parameters would require the same change
     * in provideCoreSyncJob.
     */
    Job createFileUploadJob(WorkHourNotificationHelper notificationHelper,
                 UserRepository userRepository,
                 MiscRepository miscRepository,
                 AppPreferences preferences) {
        return new FileUploadJob(notificationHelper, userRepository, miscRepository, preferences);
    }

    /**
     * Builds a LocationSyncJob from preferences, analytics and the location sync use case, passed
     * in that order.
     */
    Job createLocationSyncJob(AppPreferences preferences,
                 AnalyticsService analyticsService,
                 LocationSyncUseCase locationSyncUseCase) {
        return new LocationSyncJob(preferences, analyticsService, locationSyncUseCase);
    }

    /**
     * Used by HomeSyncJobFactory.provideJob; the HomeSyncJob returned here is constructed from the
     * preferences argument.
     */
    Job createHomeSyncJob(AppPreferences preferences,
                 Gson gson,
                 ConfigManager configManager) {
        return new HomeSyncJob(preferences);
    }

    /**
     * Builds an SosAlertJob from the notification helper and the misc repository.
     */
    Job createSosAlertJob(WorkHourNotificationHelper notificationHelper, MiscRepository miscRepository) {
        return new SosAlertJob(notificationHelper, miscRepository);
    }

    /**
     * Builds a WorkHoursUpdateJob, giving it the Room AppDatabase together with the user
     * repository and config manager.
     */
    Job createWorkHoursUpdateJob(WorkHourNotificationHelper notificationHelper,
                 AppDatabase database,
                 UserRepository userRepository,
                 ConfigManager configManager) {
        return new WorkHoursUpdateJob(notificationHelper, database, userRepository, configManager);
    }

    /**
     * Builds a NoteUploadJob from the helper, job repository, customer data source and misc
     * repository, in that order.
     */
    Job createNoteUploadJob(WorkHourNotificationHelper notificationHelper,
                 JobRepository jobRepository,
                 CustomerDataSource customerDataSource,
                 MiscRepository miscRepository) {
        return new NoteUploadJob(notificationHelper, jobRepository, customerDataSource, miscRepository);
    }
}
