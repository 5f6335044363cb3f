/*
 * Wires the upload queue. Three providers each build an UploadQueueProcessor for one kind of
 * upload: employee files, customer notes and job notes. provideUploadQueue creates the queue from
 * the application, the Room database, a MapTaskCreator and Retrofit. The processors all share
 * Context, Navigator, WorkHourNotificationHelper and AnalyticsService, and each writes through its
 * own data source.
 */
package com.selronia.android.employee.injection2.modules

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import zuper.features.newemployeefile.EmployeeFileUploadTask
import zuper.features.notes.NewCustomerNoteUploadTask
import zuper.features.notes.NewJobNoteUploadTask
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.navigation.Navigator
import zuper.libraries.uploadqueue.MapTaskCreator
import zuper.libraries.uploadqueue.UploadQueue
import zuper.libraries.uploadqueue.UploadQueueProcessor

@Module
class UploadQueueModule {

    /**
     * The employee file task is the only processor here that also takes UserRepository and
     * AppPreferences.
     */
    @Provides
    fun provideNewEmployeeFileUploader(context: Context, navigator: Navigator, userRepository: UserRepository, notificationHelper: WorkHourNotificationHelper, preferencesHelper: AppPreferences, analyticsService: AnalyticsService): UploadQueueProcessor {
        return EmployeeFileUploadTask(context, navigator, userRepository, notificationHelper, preferencesHelper, analyticsService)
    }

    @Provides
    fun provideNotesUploader(context: Context, navigator: Navigator, customerRepository: CustomerDataSource, notificationHelper: WorkHourNotificationHelper, analyticsService: AnalyticsService): UploadQueueProcessor {
        return NewCustomerNoteUploadTask(context, navigator, customerRepository, notificationHelper, analyticsService)
    }

    @Provides
    fun provideJobNotesUploader(context: Context, navigator: Navigator, jobRepository: JobRepository, notificationHelper: WorkHourNotificationHelper, analyticsService: AnalyticsService): UploadQueueProcessor {
        return NewJobNoteUploadTask(context, navigator, jobRepository, notificationHelper, analyticsService)
    }

    /**
     * UploadQueue.create takes the task creator before Retrofit, the reverse of this method's
     * parameter order. The Retrofit it gets is the one from AppModule, so uploads pass through the
     * host-selection and auth interceptors.
     */
    @Provides
    fun provideUploadQueue(application: Application, appDatabase: AppDatabase, retrofit: Retrofit, taskCreator: MapTaskCreator): UploadQueue {
        return UploadQueue.create(application, appDatabase, taskCreator, retrofit)
    }
}
