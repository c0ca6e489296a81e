/*
 * Holds the attributes of a storage container of virtual volumes; its name lives in TPDBaseObject.
 */
package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Calendar;
import java.util.List;

/**
 * A storage container of virtual volumes (on a volume set).
 */
public class TPDStorageContainer extends TPDBaseObject
{
    /**
     * Fixed so serialized containers stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String UUID;
    private String arrayName;
    private String domain;
    private String comment;
    private Calendar creationTime;
    private List<String> vmMembers;

    public TPDStorageContainer()
    {
    }

    /**
     * Sets only the name; the other fields stay null until their setters run.
     */
    public TPDStorageContainer(String name)
    {
        setName(name);
    }

    public void setUUID(String UUID)
    {
        this.UUID = UUID;
    }

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setCreationTime(Calendar creationTime)
    {
        this.creationTime = creationTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it show in this container.
     */
    public List<String> getVmMembers()
    {
        return vmMembers;
    }
}
