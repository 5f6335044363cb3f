/*
 * Sets the UploadQueue field of an UploadingActionBroadcastReceiver by direct assignment. This
 * only works because that field is reachable from this package.
 */
package zuper.libraries.uploadqueue;

public final class ReceiverInjector {

    public static void injectActionHandler(
            UploadingActionBroadcastReceiver instance,
            UploadQueue uploadQueue) {
        instance.uploadQueue = uploadQueue;
    }

}
