/*
 * Robolectric tests that build each image viewer activity from the intent returned by its own
 * createIntent factory, then drive it through real view and menu clicks. The first test checks
 * that the image view is present. It then checks that the home (up) menu item leaves the activity
 * finishing once the main looper has run. The second test writes a small file into the cache
 * directory and opens the large viewer on that path. It then checks that the share button starts a
 * chooser wrapping an ACTION_SEND for that file.
 */
package zuper.features.shared.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

import zuper.features.shared.SharedViewIds;

/** The image viewers open from the intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewersTest {

    @Test
    public void imageViewerShowsThePhotoAndItsUpArrowCloses() {
        Activity activity = Robolectric.buildActivity(ImageViewerActivity.class,
                ImageViewerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "https://example.invalid/photo.jpg")).setup().get();

        assertNotNull(activity.findViewById(SharedViewIds.image));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Runs any work the menu click posted to the main looper before isFinishing is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void largeViewerSharesTheLocalPictureItShows() throws Exception {
        // The app starts the big-image loader in its Application (SelroNiaApp); here one that loads
        // nothing stands for it, the share path reads the file itself.
        BigImageViewer.initialize(new ImageLoader() {
            @Override public void loadImage(int requestId, Uri uri, ImageLoader.Callback callback) { }
            @Override public void prefetch(Uri uri) { }
            @Override public void cancel(int requestId) { }
            @Override public void cancelAll() { }
        });
        // The .jpg name matters: the assertions below expect the image/jpeg type and this exact
        // name as the last segment of the shared URI.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The content only has to exist; the test checks the shared intent's type and URI
            // name, not the bytes.
            out.write(new byte[] {1, 2, 3});
        }
        Activity activity = Robolectric.buildActivity(LargeImageViewerActivity.class,
                LargeImageViewerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        picture.getAbsolutePath())).setup().get();

        activity.findViewById(SharedViewIds.image_share).performClick();

        // getNextStartedActivity returns the oldest intent the activity started and not yet
        // consumed, here the chooser; its EXTRA_INTENT carries the send intent being checked.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("site.jpg", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
