/*
 * Three static setters give a JobRescheduleDialog its AnalyticsService, config manager and
 * view-model factory by writing each one straight into the matching field. They are independent
 * plain assignments, so any order works and passing null leaves the field null.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.config.ConfigManager;

public final class JobRescheduleDialogInjector {

    public static void setAnalyticsService(
            JobRescheduleDialog dialog,
            AnalyticsService analyticsService
    ) {

        dialog.analyticsService = analyticsService;
    }

    public static void setConfigManager(
            JobRescheduleDialog dialog,
            ConfigManager configManager
    ) {

        dialog.configManager = configManager;
    }

    public static void setViewModelFactory(
            JobRescheduleDialog dialog,
            ViewModelProvider.Factory factory
    ) {

        dialog.viewModelFactory = factory;
    }
}
