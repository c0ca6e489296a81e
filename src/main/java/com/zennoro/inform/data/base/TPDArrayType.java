/*
 * Sorts arrays into model families by finding a four-digit model number in free text.
 */
package com.zennoro.inform.data.base;

import java.util.regex.Pattern;

/**
 * Array model families. A family named like INSERV_A_8xxx covers the four-digit model numbers that start with 8.
 */
public enum TPDArrayType
{
    INSERV_A_7xxx("7"),
    INSERV_A_8xxx("8");

    private final Pattern model;

    TPDArrayType(String firstDigit)
    {
        // The lookarounds require exactly four digits, so "Storage 8200" matches INSERV_A_8xxx,
        // while "18200" and "820" match neither family.
        this.model = Pattern.compile("(?<!\\d)" + firstDigit + "\\d{3}(?!\\d)");
    }

    /** Whether the system type description (e.g. "Storage 8200") names a model of this family. */
    public boolean containsArrayType(String description)
    {
        // A null description gives false; find() accepts a match anywhere in the text, not only
        // across the whole string.
        return description != null && model.matcher(description).find();
    }
}
