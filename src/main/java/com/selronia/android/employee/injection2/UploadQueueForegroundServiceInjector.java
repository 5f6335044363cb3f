/*
 * Declares the dagger.android injector for UploadQueueForegroundService, with a nested Factory
 * that creates one for a given service instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.libraries.uploadqueue.UploadQueueForegroundService;

public interface UploadQueueForegroundServiceInjector extends AndroidInjector<UploadQueueForegroundService> {
    interface Factory extends AndroidInjector.Factory<UploadQueueForegroundService> {
    }
}
