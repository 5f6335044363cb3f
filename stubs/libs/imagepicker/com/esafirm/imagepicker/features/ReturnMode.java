// A stand-in for esafirm android-image-picker (ReturnMode), written from the app's calls.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
