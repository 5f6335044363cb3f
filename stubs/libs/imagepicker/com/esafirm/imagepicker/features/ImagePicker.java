// A stand-in for esafirm android-image-picker (ImagePicker), written from the app's calls.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the picker's settings and starts {@link ImagePickerActivity}; the chosen images come back
 * for request code 553 and are read with getImages / getFirstImageOrNull.
 */
public class ImagePicker {
    static final int RC_IMAGE_PICKER = 553;
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;
    private final Fragment fragment;
    private boolean single;
    private boolean includeVideo;
    private boolean onlyVideo;
    private ArrayList<Image> origin = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    /**
     * Ignored, like the toolbar, return-mode, camera, log and theme settings below, all of which
     * change the real picker's screen or flow.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public ImagePicker onlyVideo(boolean onlyVideo) {
        this.onlyVideo = onlyVideo;
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker multi() {
        single = false;
        return this;
    }

    /** Images already chosen; they come back first in the result, as the picker keeps them selected. */
    public ImagePicker origin(ArrayList<Image> images) {
        origin = images;
        return this;
    }

    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker enableLog(boolean enableLog) {
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    /**
     * Does not open the library's own gallery grid; ImagePickerActivity here hands off to the
     * system's content chooser with the type, multi-select flag, limit and preselected images.
     */
    public void start() {
        Context context = activity != null ? activity : fragment.requireContext();
        String type = onlyVideo ? "video/*" : includeVideo ? "*/*" : "image/*";
        Intent intent = new Intent(context, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TYPE, type)
                .putExtra(ImagePickerActivity.EXTRA_MULTIPLE, !single)
                .putExtra(ImagePickerActivity.EXTRA_LIMIT, limit)
                .putParcelableArrayListExtra(ImagePickerActivity.EXTRA_ORIGIN, origin);
        if (activity != null) {
            activity.startActivityForResult(intent, RC_IMAGE_PICKER);
        } else {
            fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
        }
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        if (data == null) return null;
        return data.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
