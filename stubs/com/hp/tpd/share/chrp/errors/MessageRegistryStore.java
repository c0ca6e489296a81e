// Stand-in for the management console's message registry (the console is not in this repository).
package com.hp.tpd.share.chrp.errors;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import com.hp.tpd.share.logic.module.ApiVersion;

/**
 * The console's messages by id. This stand-in holds no messages of its own: it reads them from the resource bundle
 * "MessageRegistry" on the class path (MessageRegistry.properties, MessageRegistry_en_US.properties, ...), whose
 * values are MessageFormat patterns ({0}, {1}, ...).
 */
public enum MessageRegistryStore {
    INSTANCE;

    static final String BUNDLE = "MessageRegistry";

    /**
     * The message id in the language of the locale tag (such as "en-US"), with args put in its placeholders.
     *
     * @throws java.util.MissingResourceException when the bundle or the id is not there
     */
    public String getLocalizedMessage(ApiVersion version, String locale, String id, List<Object> args) {
        Locale loc = Locale.forLanguageTag(locale);
        String pattern = ResourceBundle.getBundle(BUNDLE, loc).getString(id);
        MessageFormat format = new MessageFormat(pattern, loc);
        return format.format(args == null ? new Object[0] : args.toArray());
    }
}
