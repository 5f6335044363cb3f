/*
 * Assigns the given Downloader to the activity's downloader field, with no other effect.
 */
package zuper.features.shared.imageviewer;

import zuper.libraries.data.remote.Downloader;

public final class SharedImageViewerActivityInjector {


  public static void injectRemoteData(SharedImageViewerActivity instance, Downloader remoteData) {
    instance.downloader = remoteData;
  }
}
