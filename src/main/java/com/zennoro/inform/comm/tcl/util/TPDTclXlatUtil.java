/*
 * Has no members and cannot be created, because its only constructor is private.
 */
package com.zennoro.inform.comm.tcl.util;

/**
 * Translation help used while an array is upgraded. A connector without upgrade support has none
 * (TPDMimickerConnector.getXlatUtilForUpgrades gives null).
 */
public final class TPDTclXlatUtil
{
    private TPDTclXlatUtil()
    {
    }
}
