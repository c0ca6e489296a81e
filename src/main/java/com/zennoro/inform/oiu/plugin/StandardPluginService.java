/*
 * Process-wide registry of source array plugins, held in one eagerly created instance. Plugins are
 * stored under a class name string. Lookup ignores those keys and scans the stored plugins for one
 * whose getName equals the type's name. The ConcurrentHashMap lets installs and lookups run on
 * different threads without extra locking.
 */
package com.zennoro.inform.oiu.plugin;

import com.zennoro.inform.oiu.utils.EnumToStringConverter;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the source array plugins by the name of the plugin class they serve as. A mimicker plugin
 * installed under a plugin's class name takes that plugin's place.
 */
public final class StandardPluginService
{
    private static final StandardPluginService INSTANCE = new StandardPluginService();

    private final Map<String, ISourceArray> plugins = new ConcurrentHashMap<>();

    private StandardPluginService()
    {
    }

    public static StandardPluginService getInstance()
    {
        return INSTANCE;
    }

    public void installMimickerPlugin(String pluginClassName, ISourceArray plugin)
    {
        plugins.put(pluginClassName, plugin);
    }

    /**
     * The plugin for the kind of source array (the one whose name is the kind's name), or null.
     */
    public ISourceArray getSourceArrayPlugin(SourceArrayTypeEnum type)
    {
        String name = EnumToStringConverter.getSourceArrayTypeString(type);
        // If several plugins report the same name, which one is returned depends on
        // ConcurrentHashMap's iteration order, which is not fixed.
        for (ISourceArray plugin : plugins.values())
        {
            // A null type gives a null name, so nothing matches and the method returns null.
            if (name != null && name.equals(plugin.getName()))
            {
                return plugin;
            }
        }
        return null;
    }
}
