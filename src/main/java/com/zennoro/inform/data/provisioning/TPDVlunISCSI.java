/*
 * Extends TPDVlun with the host's iSCSI name, kept as the given String without parsing.
 */
package com.zennoro.inform.data.provisioning;

/**
 * An export through an iSCSI port; the iSCSI name is the host's.
 */
public class TPDVlunISCSI extends TPDVlun
{
    private static final long serialVersionUID = 1L;

    private String ISCSIName;

    public String getISCSIName()
    {
        return ISCSIName;
    }

    public void setISCSIName(String ISCSIName)
    {
        this.ISCSIName = ISCSIName;
    }
}
