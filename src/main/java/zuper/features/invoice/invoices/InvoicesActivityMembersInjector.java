/*
 * Static helpers that fill an InvoicesActivity's fields: appViewModelFactory, and through
 * injectSessionStore its configManager. Each is a plain assignment with no checks.
 */
package zuper.features.invoice.invoices;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

public final class InvoicesActivityMembersInjector {
    public static void injectViewModelFactory(InvoicesActivity invoicesActivity, ViewModelProvider.Factory factory) {
        invoicesActivity.appViewModelFactory = factory;
    }

    public static void injectSessionStore(InvoicesActivity invoicesActivity, ConfigManager manager) {
        invoicesActivity.configManager = manager;
    }
}
