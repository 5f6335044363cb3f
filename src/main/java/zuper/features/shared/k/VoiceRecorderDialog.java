/*
 * A dialog that records microphone audio to a new file and hands the file path to the hosting
 * activity. The record button toggles between starting and stopping. The time label acts as send:
 * it stops any recording in progress and, if a take finished cleanly, passes the path to the
 * activity and closes. While recording, a runnable posted on a handler samples the recorder's peak
 * level into the visualizer. The recording flag gates both the poller and the stop path, and
 * destroying the view stops recording first.
 */
package zuper.features.shared.k;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import timber.log.Timber;

import zuper.features.shared.LayoutIds;
import zuper.features.shared.SharedDrawableIds;
import zuper.features.shared.SharedStrings;
import zuper.features.shared.databinding.RecorderBinding;
import zuper.libraries.core.util.RecordingHost;
import zuper.libraries.utils.FileUtils;

public class VoiceRecorderDialog extends DialogFragment {

    private RecorderBinding binding;
    private MediaRecorder recorder;
    private RecordingHost host;
    private String outputPath;
    /**
     * recording means the recorder is running. hasRecording means the last stop left a usable file
     * at outputPath.
     */
    private Boolean recording = false;
    private Handler handler = new Handler();

    private Boolean hasRecording = false;

    private void onRecordClicked(View view) {
        if (!recording) {
            // The visualizer is cleared first so bars from a previous take do not linger.
            binding.visualizer.clear();
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void onSendClicked(View view) {
        if (recording) {
            stopRecording();
        }
        if (hasRecording) {
            host.onAudioRecorded(outputPath);
            dismiss();
        } else {
            Toast.makeText(getActivity(), getResources().getString(SharedStrings.noRecording), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindListeners() {

        binding.recordButton.setOnClickListener(view -> onRecordClicked(view));
        binding.timeLabel.setOnClickListener(view -> onSendClicked(view));

    }

    private void startRecording() {
        binding.recordButton.setImageResource(SharedDrawableIds.recordStop);

        // Each new take replaces the previous file, which is deleted before a fresh path is made.
        if (hasRecording) {
            try {
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }
        }

        outputPath = FileUtils.createAudioFilePath(getContext(), "/Sample App/Media/Sample App Audio/.sent");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // Try the high-quality settings first; fall back to format and encoder only

        try {
            // If any of these setters throws, the fallback still sets the output format and then
            // the encoder, and both must be set before prepare.
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(48000);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(128000);
        } catch (Exception e) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setOutputFile(outputPath);


        try {
            recorder.prepare();
            recorder.start();
            binding.chronometer.setBase(SystemClock.elapsedRealtime());
            binding.chronometer.start();
            recording = true;
            handler.post(amplitudePoller);
        } catch (Exception e) {
            // On failure the recorder is released and cleared, so stopRecording later finds
            // nothing to stop.
            Timber.e(e);
            recording = false;
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        if (recorder != null) {

            try {
                // stop throws when no valid audio was captured, for example right after starting,
                // and that take then counts as no recording.
                recorder.stop();
                hasRecording = true;
            } catch (RuntimeException e) {
                Timber.e(e);
                hasRecording = false;
            }
            recorder.release();
            binding.chronometer.stop();
            recorder = null;
        }

        recording = false;
        // Removing the callback ends polling even if a run is already queued.
        handler.removeCallbacks(amplitudePoller);
        binding.recordButton.setImageResource(SharedDrawableIds.recordStart);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.recorderDialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must implement RecordingHost, or this cast throws.
        host = (RecordingHost) getActivity();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        // Stopping here releases the recorder and ends polling before the binding's views go away.
        if (recording) {
            stopRecording();
        }
        super.onDestroyView();
    }

    Runnable amplitudePoller = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                int amplitude = recorder.getMaxAmplitude();
                binding.visualizer.addAmplitude(amplitude);
                binding.visualizer.invalidate();
                // Reposts itself every 40 ms, about 25 samples a second, until recording turns
                // false.
                handler.postDelayed(this, 40);
            }

        }
    };
}
