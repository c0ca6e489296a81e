/*
 * The enum has one constant, ENGLISH, so that is the only locale this type can express.
 */
package com.zennoro.inform.data.base;

/**
 * Locale of the translated strings (xlat catalogs) an array serves.
 */
public enum ArrayLocale
{
    ENGLISH;
}
