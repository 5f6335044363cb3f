/*
 * Abstract base for page bindings that keeps the included footer binding in a public final field
 * for subclasses; the constructor passes localFieldCount on to ViewDataBinding.
 */
package com.miririo.util.multipageformadapter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miririo.util.view.ChipDateTimePicker;

public abstract class PageFormBaseBinding extends ViewDataBinding {

    public final ItemFooterBinding footer;

    protected PageFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ChipDateTimePicker dateTimePicker, ItemFooterBinding footer, TextView secondaryText, TextView primaryText, View extraView) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
    }
}
