// A stand-in for esafirm android-image-picker (ImagePickerUtils), written from the app's calls.
package com.esafirm.imagepicker.helper;

import android.webkit.MimeTypeMap;

import com.esafirm.imagepicker.model.Image;

public final class ImagePickerUtils {
    private ImagePickerUtils() {
    }

    /** The part of the path after its last '/'. */
    public static String getNameFromFilePath(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** True when the image's file extension names a video type. */
    public static boolean isVideoFormat(Image image) {
        String path = image.getPath();
        String extension = path == null || path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null && type.startsWith("video");
    }
}
