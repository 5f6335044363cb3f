/*
 * Declares the injector that fills an HtmlEditorActivity, plus a nested factory type that builds
 * that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.shared.htmleditor.HtmlEditorActivity;

public interface HtmlEditorActivitySubcomponent extends AndroidInjector<HtmlEditorActivity>
{
    interface Builder extends AndroidInjector.Factory<HtmlEditorActivity>
    {

    }
}
