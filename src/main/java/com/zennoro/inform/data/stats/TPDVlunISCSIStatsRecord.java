/*
 * Adds to TPDVlunStatsRecord a single ISCSIName string, which starts null. The setter stores it
 * exactly as it is given.
 */
package com.zennoro.inform.data.stats;

/**
 * Statistics of an iSCSI VLUN, with the host's iSCSI name.
 */
public class TPDVlunISCSIStatsRecord extends TPDVlunStatsRecord
{
    private static final long serialVersionUID = 1L;

    private String ISCSIName;

    public TPDVlunISCSIStatsRecord()
    {
    }

    public String getISCSIName()
    {
        return ISCSIName;
    }

    public void setISCSIName(String ISCSIName)
    {
        this.ISCSIName = ISCSIName;
    }
}
