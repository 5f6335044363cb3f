/*
 * Dagger-Android injector for SerialNumberFragment members; the nested Builder is the factory that
 * produces the injector.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.SerialNumberFragment;

public interface ProductPickerSubcomponent extends AndroidInjector<SerialNumberFragment> {

    interface Builder extends AndroidInjector.Factory<SerialNumberFragment> {

    }

}
