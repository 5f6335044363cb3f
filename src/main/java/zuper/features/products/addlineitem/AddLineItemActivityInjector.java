package zuper.features.products.addlineitem;

import androidx.lifecycle.l0;

public final class AddLineItemActivityInjector {
/**
 * Writes the field directly; a null instance throws NullPointerException.
 */
public static void setFactory(final AddLineItemActivity instance, final l0.b factory) {
instance.factory = factory;
}
}
