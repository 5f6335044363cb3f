package zuper.features.shared.camera;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

import zuper.features.shared.LayoutIds;
import zuper.features.shared.SharedDrawableIds;
import zuper.features.shared.SharedStrings;
import zuper.features.shared.SharedViewIds;
import zuper.features.shared.databinding.CameraBase;
import zuper.libraries.core.analytics.ScreenTrackable;
import zuper.libraries.core.util.PermissionUtils;
import zuper.libraries.data.util.ExceptionLogger;
import zuper.libraries.utils.FileUtils;
import zuper.libraries.utils.MessageDisplayer;

/**
 * Records one video and returns its path as the "FILE_PATH" extra with RESULT_OK. Launch it
 * through createIntent so "VIDEO_MAX_SIZE" is set.
 */
public class VideoRecordActivity extends AppCompatActivity implements View.OnClickListener, ScreenTrackable {
    private CameraBase binding;
    
    private String videoFilePath;
    
    /**
     * The dialog and option arguments are unused. They are present so the method fits the
     * negative-button click lambda.
     */
    private void showDeniedToast(String message, DialogInterface dialogInterface, int option) {
        MessageDisplayer.showInfoMessage(getApplicationContext(), message, Toast.LENGTH_LONG);
    }

    private void configureRecorder() {
        binding.captureButton.setOnClickListener(this);
        binding.camera.p(new CameraListener() {
            @Override
            public void onCameraError(CameraException e) {
                super.onCameraError(e);
                String reason = "VIDEO_RECORD_ACTIVITY, Reason - " + e.a();
                ExceptionLogger.logOtherException(e, reason);
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                binding.camera.I();
                binding.timer.stop();
                binding.captureButton.setImageDrawable(getResources().getDrawable(SharedDrawableIds.recordIcon));

                // The launching intent is reused as the result, so its extras, including
                // "VIDEO_MAX_SIZE", come back together with "FILE_PATH".
                Intent intent = getIntent();
                intent.putExtra("FILE_PATH", videoFilePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void showPermissionDeniedDialog(String message, final String deniedToastMessage) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("Permission denied!")
                .g(message)
                .setPositiveButton(SharedStrings.openSettings, (dialog, which) -> openAppSettings(dialog, which))
                .setNegativeButton(SharedStrings.cancel, (dialog, which) -> showDeniedToast(deniedToastMessage, dialog, which))
                .p();
    }

    /**
     * videoMaxSize is in bytes. onCreate lowers it by 100000 before handing it to the camera, for
     * example 20971520 becomes 20871520.
     */
    public static Intent createIntent(Context context, long videoMaxSize) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.putExtra("VIDEO_MAX_SIZE", videoMaxSize);
        return intent;
    }

    /**
     * The "package" URI opens this app's own details screen, where denied permissions can be
     * granted.
     */
    private void openAppSettings(DialogInterface dialog, int which){

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == SharedViewIds.viewIdLowerP) {
            // Does nothing unless B() returns true. C() then chooses between starting and
            // stopping.
            if (binding.camera.B()) {
                if (!binding.camera.C()) {
                    // A new path is built for every start. It is stored before K(file) so that
                    // onVideoTaken returns this recording's path.
                    videoFilePath = FileUtils.createVideoFilePath(getApplicationContext(), "/Zuper Pro/Media/Zuper Pro Video/.sent");
                    File file = new File(videoFilePath);
                    binding.camera.K(file);
                    binding.captureButton.setImageDrawable(getResources().getDrawable(SharedDrawableIds.stopIcon));
                    // Setting the base to now makes the timer count from zero for each recording.
                    binding.timer.setBase(SystemClock.elapsedRealtime());
                    binding.timer.start();
                } else {
                    binding.camera.I();
                    binding.timer.stop();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CameraBase) DataBindingUtil.setContentView(this, LayoutIds.cameraLayout);
        com.otaliastudios.cameraview.u.c heightConstraint = com.otaliastudios.cameraview.u.e_2.e(1080);
        com.otaliastudios.cameraview.u.c aspectConstraint = com.otaliastudios.cameraview.u.e_2.b(com.otaliastudios.cameraview.u.a.e(16, 9), 0f);
        binding.camera.setVideoSize(com.otaliastudios.cameraview.u.e_2.a(aspectConstraint, heightConstraint));

        long videoMaxSize = getIntent().getLongExtra("VIDEO_MAX_SIZE", 20971520L); //Sending default video max size. 20971520 bytes = 20 Mb
        // Worked example with the default value: 20971520 - 100000 = 20871520 bytes.
        binding.camera.setVideoMaxSize(videoMaxSize - 100000); //100Kb buffer added


        configureRecorder();
        // The order here (storage, camera, audio) and request code 976 must match the indices and
        // the code check in onRequestPermissionsResult.
        boolean hasPermissions = PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        if (!hasPermissions) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 976);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed here and reopened in onResume, and only destroyed in onDestroy.
        binding.camera.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 976) {
            if (grantResults.length > 0) {
                // Indices 0, 1 and 2 follow the order of the permission array requested in
                // onCreate.
                boolean writeStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudio = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission && writeStorage && recordAudio) {
                    if (!binding.camera.B()) {
                        binding.camera.setLifecycleOwner(this);
                        binding.camera.open();
                    }
                } else {

                    String writePermission = permissions[0];
                    String cameraPerm = permissions[1];
                    String recordPermission = permissions[2];

                    boolean isWritePermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            writePermission);

                    boolean isCameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            cameraPerm);

                    boolean isRecordPermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            recordPermission);

                    // If a rationale can be shown for all three, the user can still be asked
                    // again, so a toast is enough. Otherwise at least one permission may be denied
                    // for good, and the dialog offers the settings screen.
                    if (isCameraPermission && isWritePermission && isRecordPermission) {

                        MessageDisplayer.showInfoMessage(this.getApplicationContext(),
                                this.getResources().getString(SharedStrings.permissionDeniedToast),
                                Toast.LENGTH_LONG);

                    } else {
                        showPermissionDeniedDialog(this.getResources().getString(SharedStrings.permissionDeniedMessage),
                                this.getResources().getString(SharedStrings.permissionDeniedToast));
                    }

                }
            } else {
                // Empty result arrays occur when the permission request is cancelled before the
                // user answers.
                MessageDisplayer.showInfoMessage(this.getApplicationContext(),
                        this.getString(SharedStrings.permissionsRequired),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean hasPermissions = PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // This runs on every resume, including the return from the settings screen after
        // permissions are granted there.
        if (hasPermissions) {
            binding.camera.setLifecycleOwner(this);
            binding.camera.open();
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "RECORD_VIDEO";
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }
}
