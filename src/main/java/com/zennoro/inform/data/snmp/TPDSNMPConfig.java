/*
 * Holds the SNMP managers of an object as a list reference that is neither copied nor checked.
 */
package com.zennoro.inform.data.snmp;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDSNMPConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDSNMPMgr> managers;

    public TPDSNMPConfig()
    {
    }

    /**
     * Sets the identity fields inherited from TPDBaseObject. The manager list stays null until
     * setManagers is called.
     */
    public TPDSNMPConfig(String uid, String parentUID)
    {
        setUID(uid);
        setParentUID(parentUID);
    }

    public List<TPDSNMPMgr> getManagers()
    {
        return managers;
    }

    public void setManagers(List<TPDSNMPMgr> managers)
    {
        this.managers = managers;
    }
}
