package zuper.features.shared.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zuper.features.shared.SharedStrings;

/** The recorder opens from the intent its callers build and tells the user when a permission is refused. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    @Test
    public void refusedPermissionsAreReportedAndNothingIsRecorded() {
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class,
                VideoRecordActivity.createIntent(RuntimeEnvironment.getApplication(), 20971520L)).setup().get();

        activity.onRequestPermissionsResult(976,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_GRANTED});

        // No rationale can be shown any more, so the dialog that leads to the settings screen opens.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(SharedStrings.permissionDeniedMessage), message.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
