/*
 * Through EnumToStringConverter, the single constant SOURCE becomes the text SOURCE.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The kinds of plugin the plugin service holds.
 */
public enum PluginTypeEnum
{
    SOURCE
}
