/*
 * Holds one list of TPDRemoteCopyGroupCombo objects, which is stored and returned as the same
 * reference. The class has no other state of its own.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

public class TPDRemoteCopyCluster extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDRemoteCopyGroupCombo> groupCombo;

    public TPDRemoteCopyCluster()
    {
    }

    public List<TPDRemoteCopyGroupCombo> getGroupCombo()
    {
        return groupCombo;
    }

    public void setGroupCombo(List<TPDRemoteCopyGroupCombo> groupCombo)
    {
        this.groupCombo = groupCombo;
    }
}
