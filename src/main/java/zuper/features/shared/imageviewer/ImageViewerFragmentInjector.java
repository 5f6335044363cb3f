/*
 * Assigns the given Downloader to the fragment's downloader field, with no other effect.
 */
package zuper.features.shared.imageviewer;

import zuper.libraries.data.remote.Downloader;

public final class ImageViewerFragmentInjector {


  public static void injectRemoteData(SharedImageViewerFragment instance, Downloader remoteData) {
    instance.downloader = remoteData;
  }
}
