/*
 * Turns text back into a SourceArrayTypeEnum by comparing the trimmed text, case-blind, with each
 * constant's name. For example, " xp " gives XP. Unmatched text returns null, where Enum.valueOf
 * would throw IllegalArgumentException.
 */
package com.zennoro.inform.oiu.utils;

/**
 * Reads the names that EnumToStringConverter writes, ignoring case and surrounding blanks.
 */
public final class TextToEnumConverter
{
    private TextToEnumConverter()
    {
    }

    /**
     * The source array type of the name, or null for null or an unknown name.
     */
    public static SourceArrayTypeEnum getSourceArrayTypeEnum(String text)
    {
        if (text == null)
        {
            return null;
        }
        for (SourceArrayTypeEnum type : SourceArrayTypeEnum.values())
        {
            if (type.name().equalsIgnoreCase(text.trim()))
            {
                return type;
            }
        }
        return null;
    }
}
