/*
 * Reads the user's chosen language code from the employee preferences file and wraps a Context so
 * its resources resolve in that language. applySavedLocale is the entry point: it passes the saved
 * code into createLocalizedContext.
 */
package zuper.libraries.data.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleHelper {
    
    public static final Map<String, String> LANGUAGE_CODES = new HashMap<>();
    static {
        LANGUAGE_CODES.put("English", "en");
        LANGUAGE_CODES.put("Italian", "it");
        LANGUAGE_CODES.put("Spanish", "es");
        LANGUAGE_CODES.put("Swedish", "sv");
    }
    
    public static String getSavedLanguage(Context context) {
        // This is the same file, key and "en" fallback that AppPreferences.getSelectedLanguage
        // uses, so both always see one value.
        SharedPreferences prefs = context.getSharedPreferences("zuper_pro_employee_prefs", Context.MODE_PRIVATE);
        return prefs.getString("SELECTED_LANGUAGE", "en");
    }
    
    public static Context applySavedLocale(Context context) {
        String languageCode = getSavedLanguage(context);
        return createLocalizedContext(context, languageCode);
    }
    
    private static Context createLocalizedContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // This also changes the process-wide default Locale, so code that formats with
        // Locale.getDefault() follows the saved language, not only the returned Context.
        Locale.setDefault(locale);
        
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        
        return context.createConfigurationContext(config);
    }
}
