/*
 * Request for a snapshot whose source is held as a generic TPDBaseObject, and the runtime type of
 * that object decides which case applies. isSet and isRemoteCopy test that type, and getSetMembers
 * reads the member list only when the parent is a set. getParentName works for any parent. The
 * retention, expiration, zero-detect and read-only options go to the TPDVirtualCopyOp superclass.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;

import java.util.List;

/**
 * Makes a snapshot of a volume, of each volume of a set, or of the volumes of a remote-copy group. The ID is
 * -1 when the array picks it.
 */
public class TPDCreateVirtualCopy extends TPDVirtualCopyOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts at -1; the full constructor overwrites it with whatever value it is passed.
     */
    private long id = -1;
    private String comment;
    /**
     * May be a TPDObjectSet, a TPDRemoteCopyGroup or a single object. With null, both isSet and
     * isRemoteCopy return false and getParentName returns null.
     */
    private TPDBaseObject parentObject;
    private String namePattern;

    public TPDCreateVirtualCopy()
    {
    }

    /**
     * The superclass constructor runs first with the shared snapshot options; the remaining
     * arguments are stored as passed.
     */
    public TPDCreateVirtualCopy(String name, long id, long retentionInterval, long expirationInterval, String comment,
            boolean zeroDetect, TPDBaseObject parentObject, boolean readOnly)
    {
        super(retentionInterval, expirationInterval, zeroDetect, readOnly);
        setName(name);
        this.id = id;
        this.comment = comment;
        this.parentObject = parentObject;
    }

    public String getParentName()
    {
        // The null check lets callers ask for the name before any parent is set.
        return parentObject == null ? null : parentObject.getName();
    }

    /** Whether the parent is a volume set: each member gets a snapshot. */
    public boolean isSet()
    {
        return parentObject instanceof TPDObjectSet;
    }

    /** The members of the parent set, or null when the parent is no set. */
    public List<String> getSetMembers()
    {
        // The cast is guarded by isSet, so a parent that is null or not a set yields null rather
        // than a ClassCastException.
        return isSet() ? ((TPDObjectSet) parentObject).getMembers() : null;
    }

    /** Whether the parent is a remote-copy group: its volumes get snapshots on each side. */
    public boolean isRemoteCopy()
    {
        return parentObject instanceof TPDRemoteCopyGroup;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public TPDBaseObject getParentObject()
    {
        return parentObject;
    }

    public void setParentObject(TPDBaseObject parentObject)
    {
        this.parentObject = parentObject;
    }

    public String getNamePattern()
    {
        return namePattern;
    }
}
