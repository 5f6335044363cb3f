/*
 * Member injector contract for SharedImageViewerActivity; the nested Builder is the
 * AndroidInjector.Factory that creates this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.shared.imageviewer.SharedImageViewerActivity;

public interface SharedImageViewerActivitySubcomponent extends AndroidInjector<SharedImageViewerActivity> {

    interface Builder extends AndroidInjector.Factory<SharedImageViewerActivity> {
    }
}
