package com.miririo.util.multipageformadapter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Shared base of the form pages bound by FooterPageFormBinding: the answer field (absent on pages
 * without one), the included footer and the two texts.
 */
public abstract class PageFormBinding extends ViewDataBinding {

    public final TextInputEditText inputField;

    public final ItemFooterBinding footer;

    public final TextView secondaryText;

    public final TextView primaryText;

    protected PageFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText inputField, ItemFooterBinding footer, TextView secondaryText, TextView primaryText) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.footer = footer;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }
}
