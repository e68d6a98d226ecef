package com.telnero.madaniinamat.Utilities;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives contexts whose resources are in a chosen language ("en", "ur", "hi"...). The language
 * itself is kept by the callers in the "Language" preference of "My Pref".
 */
public class LocaleHelper {

    /**
     * The stored "Language" (or defaultLanguage when none is stored) applied to context; used by
     * the application when it attaches its base context.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE).getString("Language", defaultLanguage);
        return setLocale(context, language);
    }

    /**
     * A copy of context whose configuration has the locale and layout direction of language;
     * context itself is not changed.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
