/*
 * Looks up a message pattern by bundle name and key and fills in the arguments. It falls back to
 * the bare key, so callers always get some text.
 */
package com.zennoro.inform.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized messages of the array API, read from resource bundles.
 */
public final class TPDI18N
{
    private TPDI18N()
    {
    }

    /**
     * The message with this key in the named bundle, with the arguments put in ({0}, {1}, ... as MessageFormat
     * does). When the bundle or the key is missing, the key itself.
     */
    public static String formatWithBundle(String bundleName, String key, Object... args)
    {
        String pattern;
        try
        {
            // getBundle uses the default locale. A missing bundle and a missing key both surface
            // as MissingResourceException, which the catch turns into the key.
            pattern = ResourceBundle.getBundle(bundleName).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
        // MessageFormat runs only when arguments are given, so apostrophes and braces in a pattern
        // act as quoting and placeholders only then; with no arguments the pattern comes back
        // verbatim.
        return args == null || args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }
}
