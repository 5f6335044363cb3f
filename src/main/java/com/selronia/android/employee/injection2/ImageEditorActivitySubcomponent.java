/*
 * Declares the injector that fills an ImageEditorActivity, plus a nested factory type that builds
 * that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.shared.imageeditor.ImageEditorActivity;

public interface ImageEditorActivitySubcomponent extends AndroidInjector<ImageEditorActivity>
{
    interface Builder extends AndroidInjector.Factory<ImageEditorActivity>
    {

    }
}
