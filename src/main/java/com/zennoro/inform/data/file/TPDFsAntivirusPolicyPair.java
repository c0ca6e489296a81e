/*
 * Pairs one antivirus setting value with an optional override flag. convertValue turns a requested
 * setting into the form in which it is stored.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One setting of an antivirus policy: its value, and whether it overrides the inherited one.
 */
public class TPDFsAntivirusPolicyPair extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String value;
    /**
     * Boxed, so the one-argument constructor leaves it null, which stays distinct from an explicit
     * false.
     */
    private Boolean override;

    /** For the JSON reader of the recorded data. */
    private TPDFsAntivirusPolicyPair()
    {
    }

    public TPDFsAntivirusPolicyPair(String value)
    {
        this.value = value;
    }

    /**
     * The boolean argument is boxed on assignment, so this constructor always sets override to
     * TRUE or FALSE, never null.
     */
    public TPDFsAntivirusPolicyPair(String value, boolean override)
    {
        this.value = value;
        this.override = override;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * The stored form of a requested setting: "enable" and "disable" become "ON" and "OFF", any other value is kept
     * in upper case ("open" becomes "OPEN"); null stays null.
     */
    public static String convertValue(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Matching ignores case, so "ENABLE" and "Enable" both give "ON".
        if (value.equalsIgnoreCase("enable"))
        {
            return "ON";
        }
        if (value.equalsIgnoreCase("disable"))
        {
            return "OFF";
        }
        // Uses toUpperCase() with no locale argument, so the result follows the case rules of the
        // default locale.
        return value.toUpperCase();
    }
}
