/*
 * Declares the dagger.android injector for UploadingActionBroadcastReceiver, with a nested Factory
 * that creates one for a given receiver instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.libraries.uploadqueue.UploadingActionBroadcastReceiver;

public interface UploadingActionBroadcastReceiverInjector extends AndroidInjector<UploadingActionBroadcastReceiver> {
    interface Factory extends AndroidInjector.Factory<UploadingActionBroadcastReceiver> {
    }
}
