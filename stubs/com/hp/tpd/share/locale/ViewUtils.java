// Stand-in for the management console's message localisation helper (the console is not in this repository).
package com.hp.tpd.share.locale;

import java.text.MessageFormat;

/**
 * Localised message text by key. This stand-in holds no translations, so the text is the default text that the
 * caller gives, with args put in its {0}, {1}, ... placeholders.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static String localizedString(String key, String defaultText) {
        return defaultText;
    }

    public static String localizedString(String key, String defaultText, String... args) {
        if (args == null || args.length == 0) {
            return defaultText;
        }
        return MessageFormat.format(defaultText, (Object[]) args);
    }
}
