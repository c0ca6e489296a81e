/*
 * Adds to the inherited trusted credentials what an online import keeps for a source array: a
 * flag, the array's kind, its ID and port, a save flag, and created and modified times. Callers
 * build it with the no-argument constructor and fill it through setters. makeCopy builds a
 * duplicate whose dates can be changed without touching the original's.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.data.comm.TPDTrustedCredentials;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;

import java.util.Calendar;

/**
 * Credentials of a source array for online import: the trusted credentials plus the kind of
 * source array, its ID and port there, whether they are saved, and when they were made and
 * changed.
 */
public class OIUTrustedCredentials extends TPDTrustedCredentials
{
    /**
     * Changing this value makes serialized forms written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private boolean oiu;
    private SourceArrayTypeEnum oiuArrayType;
    private String oiuArrayId;
    /**
     * A primitive int, so it reads 0 until set, and nothing here checks its range.
     */
    private int oiuPort;
    private boolean save;
    private Calendar atlasCreated;
    private Calendar atlasModified;

    public OIUTrustedCredentials()
    {
    }

    public boolean isOIU()
    {
        return oiu;
    }

    public void setOIU(boolean oiu)
    {
        this.oiu = oiu;
    }

    public SourceArrayTypeEnum getOiuArrayType()
    {
        return oiuArrayType;
    }

    public void setOiuArrayType(SourceArrayTypeEnum oiuArrayType)
    {
        this.oiuArrayType = oiuArrayType;
    }

    public String getOiuArrayId()
    {
        return oiuArrayId;
    }

    public void setOiuArrayId(String oiuArrayId)
    {
        this.oiuArrayId = oiuArrayId;
    }

    public int getOiuPort()
    {
        return oiuPort;
    }

    public void setOiuPort(int oiuPort)
    {
        this.oiuPort = oiuPort;
    }

    public boolean isSave()
    {
        return save;
    }

    public void setSave(boolean save)
    {
        this.save = save;
    }

    public Calendar getAtlasCreated()
    {
        return atlasCreated;
    }

    public void setAtlasCreated(Calendar atlasCreated)
    {
        this.atlasCreated = atlasCreated;
    }

    public Calendar getAtlasModified()
    {
        return atlasModified;
    }

    public void setAtlasModified(Calendar atlasModified)
    {
        this.atlasModified = atlasModified;
    }

    /**
     * A copy holding the same values (the calendars copied too).
     */
    public OIUTrustedCredentials makeCopy()
    {
        // Only the values set below reach the copy, so a field added to this class, or readable
        // from the superclass, must also be copied here or the copy keeps its default.
        OIUTrustedCredentials copy = new OIUTrustedCredentials();
        copy.setUID(getUID());
        copy.setParentUID(getParentUID());
        copy.setArrayUID(getArrayUID());
        copy.setName(getName());
        copy.setID(getID());
        copy.setSystemAddress(getSystemAddress());
        copy.setUserName(getUserName());
        copy.setPassword(getPassword());
        copy.setSecure(isSecure());
        copy.setConnect(isConnect());
        copy.setConnectionState(getConnectionState());
        copy.setConnectionDetailState(getConnectionDetailState());
        // Own fields are assigned directly. The strings and enum are immutable, so sharing them
        // lets neither object change the other's value.
        copy.oiu = oiu;
        copy.oiuArrayType = oiuArrayType;
        copy.oiuArrayId = oiuArrayId;
        copy.oiuPort = oiuPort;
        copy.save = save;
        // Calendar is mutable, so each one is cloned. A null stays null instead of failing on
        // clone.
        copy.atlasCreated = atlasCreated == null ? null : (Calendar) atlasCreated.clone();
        copy.atlasModified = atlasModified == null ? null : (Calendar) atlasModified.clone();
        return copy;
    }
}
