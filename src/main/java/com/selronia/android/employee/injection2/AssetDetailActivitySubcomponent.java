/*
 * Declares how AssetDetailActivity is injected; the nested Builder serves as the
 * AndroidInjector.Factory creating its injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.asset.assetdetail.AssetDetailActivity;

public interface AssetDetailActivitySubcomponent extends AndroidInjector<AssetDetailActivity> {

    interface Builder extends AndroidInjector.Factory<AssetDetailActivity> {
    }
}
