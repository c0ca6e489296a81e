/*
 * Holds global SMB flags as primitive booleans that cannot be changed once built. The JSON reader
 * fills them through the private constructor; otherwise they come from a positional list of
 * integers, which isOn turns into flags one index at a time.
 */
package com.zennoro.inform.data.file;

import java.io.Serializable;
import java.util.List;

/**
 * The SMB settings that apply to every SMB share of an array.
 */
public class TPDSmbGlobals implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * No setters exist, so these values are fixed when the object is built.
     */
    private boolean enableOpLocks;
    private boolean signingEnabled;
    private boolean signingRequired;
    private boolean ignoreWriteThroughRequests;
    private boolean supportPersistentHandles;
    private boolean smb3DialectEnable;
    private boolean enableSmb2Ad;
    private boolean enableSmbLeases;
    private boolean enableDirLeases;
    private boolean enableSmb2;

    /** For the JSON reader of the recorded data. */
    private TPDSmbGlobals()
    {
    }

    public boolean getEnableOpLocks()
    {
        return enableOpLocks;
    }

    public boolean getSigningEnabled()
    {
        return signingEnabled;
    }

    public boolean getSigningRequired()
    {
        return signingRequired;
    }

    public boolean getIgnoreWriteThroughRequests()
    {
        return ignoreWriteThroughRequests;
    }

    public boolean getSupportPersistentHandles()
    {
        return supportPersistentHandles;
    }

    public boolean getSmb3DialectEnable()
    {
        return smb3DialectEnable;
    }

    public boolean getEnableSmb2Ad()
    {
        return enableSmb2Ad;
    }

    public boolean getEnableSmbLeases()
    {
        return enableSmbLeases;
    }

    public boolean getEnableDirLeases()
    {
        return enableDirLeases;
    }

    public boolean getEnableSmb2()
    {
        return enableSmb2;
    }

    /**
     * Reads the settings from their positional form: index 0 is unused, 1 to 9 hold enableOpLocks, signingEnabled,
     * signingRequired, ignoreWriteThroughRequests, supportPersistentHandles, smb3DialectEnable, enableSmb2Ad,
     * enableSmbLeases and enableDirLeases, 10 is unused and 11 holds enableSmb2. A flag is on when its value is 1;
     * a missing or null value leaves it off.
     */
    public TPDSmbGlobals(List<Integer> values)
    {
        this.enableOpLocks = isOn(values, 1);
        this.signingEnabled = isOn(values, 2);
        this.signingRequired = isOn(values, 3);
        this.ignoreWriteThroughRequests = isOn(values, 4);
        this.supportPersistentHandles = isOn(values, 5);
        this.smb3DialectEnable = isOn(values, 6);
        this.enableSmb2Ad = isOn(values, 7);
        this.enableSmbLeases = isOn(values, 8);
        this.enableDirLeases = isOn(values, 9);
        // Index 10 is skipped, so a list of length 11 still leaves enableSmb2 false.
        this.enableSmb2 = isOn(values, 11);
    }

    private static boolean isOn(List<Integer> values, int index)
    {
        // The size check comes before get, so a short list reads as off instead of throwing.
        // Comparing through Integer.valueOf(1).equals avoids unboxing a null element. For values
        // [0, 1, 0], index 1 gives true, index 2 gives false, and index 3 is past the end, so it
        // gives false.
        return values != null && index < values.size() && Integer.valueOf(1).equals(values.get(index));
    }
}
