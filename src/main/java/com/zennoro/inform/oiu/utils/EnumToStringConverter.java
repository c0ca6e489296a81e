/*
 * Both methods return the constant's name() unchanged, so SourceArrayTypeEnum.XP becomes XP. A
 * null argument gives null instead of an exception.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The names under which source array types and plugin types are known (the inverse of
 * TextToEnumConverter).
 */
public final class EnumToStringConverter
{
    private EnumToStringConverter()
    {
    }

    public static String getSourceArrayTypeString(SourceArrayTypeEnum type)
    {
        return type == null ? null : type.name();
    }

    public static String getPluginServiceType(PluginTypeEnum type)
    {
        return type == null ? null : type.name();
    }
}
