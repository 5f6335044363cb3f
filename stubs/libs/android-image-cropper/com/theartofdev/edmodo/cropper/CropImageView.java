// A stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), written from the app's calls: only the guideline modes the app names.
package com.theartofdev.edmodo.cropper;

/** Holds the crop guideline modes that CropImage.ActivityBuilder takes. */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
