/*
 * Static setters that inject a NewCustomerActivity's dependencies by writing straight into its
 * fields, so those fields cannot be private. Each call replaces the value the field held.
 */
package zuper.features.customers.newcustomer;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class NewCustomerActivityInjector {


    /**
     * Stores the ConfigManager in the activity's configManager field; no repository object is
     * involved.
     */
    public static void setRepository(NewCustomerActivity instance, ConfigManager configManager) { instance.configManager = configManager; }



    public static void setGson(NewCustomerActivity instance, Gson gson) { instance.gson = gson; }



    public static void setNavigator(NewCustomerActivity instance, Navigator navigator) { instance.navigator = navigator; }



    public static void setViewModelFactory(NewCustomerActivity instance, ViewModelProvider.Factory viewModelFactory) { instance.viewModelFactory = viewModelFactory; }
}
