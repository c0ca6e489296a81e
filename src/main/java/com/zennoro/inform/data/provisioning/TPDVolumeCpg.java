/*
 * Mutable pair of CPG space records for one volume, filled in through plain setters rather than a
 * builder: one holds the amounts before a change and the other holds them after.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * How much of a volume's space a CPG held before and after a change.
 */
public class TPDVolumeCpg extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDVolumeCpgSpace oldSpace;
    private TPDVolumeCpgSpace newSpace;

    public void setOldSpace(TPDVolumeCpgSpace oldSpace)
    {
        this.oldSpace = oldSpace;
    }

    public void setNewSpace(TPDVolumeCpgSpace newSpace)
    {
        this.newSpace = newSpace;
    }
}
