/*
 * A class with no body, built from a job repository and a config manager.
 */
package app.route

import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.job.JobRepository

class JobConfigUseCase(
    jobRepository: JobRepository,
    configManager: ConfigManager
)
