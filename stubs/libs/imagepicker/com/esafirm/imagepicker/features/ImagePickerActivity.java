// A stand-in for esafirm android-image-picker (its picking screen), written from the app's calls.
package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.model.Image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the system's chooser for images (or videos), copies each chosen one into the cache folder
 * and returns them as Images under selectedImages.
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_TYPE = "com.esafirm.imagepicker.TYPE";
    static final String EXTRA_MULTIPLE = "com.esafirm.imagepicker.MULTIPLE";
    static final String EXTRA_LIMIT = "com.esafirm.imagepicker.LIMIT";
    static final String EXTRA_ORIGIN = "com.esafirm.imagepicker.ORIGIN";
    private static final int RC_CHOOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        // Hands off to the system chooser with ACTION_GET_CONTENT, where the library shows its own
        // grid of the device's media.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(getIntent().getStringExtra(EXTRA_TYPE))
                .putExtra(Intent.EXTRA_MIME_TYPES, "*/*".equals(getIntent().getStringExtra(EXTRA_TYPE))
                        ? new String[]{"image/*", "video/*"} : null)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        startActivityForResult(intent, RC_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addCopy(data.getClipData().getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                addCopy(data.getData(), paths);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Image> images = new ArrayList<>();
            ArrayList<Image> origin = getIntent().getParcelableArrayListExtra(EXTRA_ORIGIN);
            if (origin != null) images.addAll(origin);
            int limit = getIntent().getIntExtra(EXTRA_LIMIT, Integer.MAX_VALUE);
            // The limit cuts the list only after picking and counts the preselected images too;
            // ids are the pick order, not media-store ids.
            for (int i = 0; i < paths.size() && images.size() < limit; i++) {
                images.add(new Image(i, new File(paths.get(i)).getName(), paths.get(i)));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images));
        }
        finish();
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        String name = "image";
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) name = cursor.getString(index);
            }
        }
        // Content URIs are copied into the cache, so returned paths name copies, not the original
        // files.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            paths.add(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
        }
    }
}
