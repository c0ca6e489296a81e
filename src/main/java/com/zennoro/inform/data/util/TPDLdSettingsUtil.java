/*
 * Adds device types to a list without repeating any.
 */
package com.zennoro.inform.data.util;

import com.zennoro.inform.data.base.TPDDevType;

import java.util.List;

/**
 * Helpers for logical disk settings.
 */
public final class TPDLdSettingsUtil
{
    private TPDLdSettingsUtil()
    {
    }

    /** Adds the device type to the list unless the list already holds it. */
    public static void addDeviceType(List<TPDDevType> devTypes, TPDDevType devType)
    {
        // Membership uses equals; the caller's list changes in place and keeps first-added order.
        if (!devTypes.contains(devType))
        {
            devTypes.add(devType);
        }
    }
}
