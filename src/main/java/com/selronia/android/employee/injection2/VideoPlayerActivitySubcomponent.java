/*
 * Declares the injector for VideoPlayerActivity, created through the nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.notes.videoplayer.VideoPlayerActivity;

public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

    interface Builder extends AndroidInjector.Factory<VideoPlayerActivity> {
    }
}
