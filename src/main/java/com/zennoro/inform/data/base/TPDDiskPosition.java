/*
 * Mutable three-part disk address; the fields default to 0, so an unset position prints "0:0:0".
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * Where a disk sits: cage, magazine and disk slot ("cage:magazine:disk").
 */
public class TPDDiskPosition implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long cage;
    private long magazine;
    private long disk;

    public TPDDiskPosition()
    {
    }

    public long getCage()
    {
        return cage;
    }

    public void setCage(long cage)
    {
        this.cage = cage;
    }

    public long getMagazine()
    {
        return magazine;
    }

    public void setMagazine(long magazine)
    {
        this.magazine = magazine;
    }

    public long getDisk()
    {
        return disk;
    }

    public void setDisk(long disk)
    {
        this.disk = disk;
    }

    @Override
    public String toString()
    {
        // Cage 1, magazine 3, disk 0 prints "1:3:0". There is no parser for this form here, and
        // there is no equals or hashCode, so two positions are equal only when they are the same
        // object.
        return cage + ":" + magazine + ":" + disk;
    }
}
