/*
 * Application component contract: its Builder takes the Application before build(), and inject
 * fills a SelroNiaApp instance.
 */
package com.selronia.android.employee.injection;

import android.app.Application;

import com.selronia.android.employee.SelroNiaApp;

public interface AppComponent {
    void inject(SelroNiaApp instance);


    interface Builder {
        Builder application(Application app);

        AppComponent build();
    }

}
