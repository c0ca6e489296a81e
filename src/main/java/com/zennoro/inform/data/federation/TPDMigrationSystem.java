/*
 * Records one migration source together with the UIDs of the arrays it may migrate to.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A migration source of a federation cluster and the UIDs of the arrays it migrates to.
 */
public class TPDMigrationSystem extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until setDestinationSystems is called; the setter keeps the caller's list itself, so
     * later changes to that list show here.
     */
    private List<String> destinationSystems;

    public TPDMigrationSystem()
    {
    }

    public List<String> getDestinationSystems()
    {
        return destinationSystems;
    }

    public void setDestinationSystems(List<String> destinationSystems)
    {
        this.destinationSystems = destinationSystems;
    }
}
