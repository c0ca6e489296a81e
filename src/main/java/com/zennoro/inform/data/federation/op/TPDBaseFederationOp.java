/*
 * Carries the arguments of a federation operation: a name, a federation UUID, comments and one
 * member system. getKey and getValue read the recorded pair from that member on every call, so
 * they follow any later changes to the TPDFedSystem and need no setters of their own.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.federation.TPDFedSystem;

/**
 * Creates or joins a federation. The member it names is recorded on the array as a key/value pair: its array
 * UID is the key and its type the value.
 */
public class TPDBaseFederationOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Not set by the constructor, and separate from the member's own array UID, which is what
     * getKey returns.
     */
    private String arrayUID;
    private String fedUUID;
    private String comments;
    /**
     * Has no setter, so the member is fixed at construction; it may be null, and getKey and
     * getValue then return null.
     */
    private TPDFedSystem fedSystem;

    public TPDBaseFederationOp(String name, String fedUUID, String comments, TPDFedSystem fedSystem)
    {
        setName(name);
        this.fedUUID = fedUUID;
        this.comments = comments;
        this.fedSystem = fedSystem;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getFedUUID()
    {
        return fedUUID;
    }

    public void setFedUUID(String fedUUID)
    {
        this.fedUUID = fedUUID;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public TPDFedSystem getFedSystem()
    {
        return fedSystem;
    }

    /** The key under which the member is recorded: its array UID, or null without a member. */
    public String getKey()
    {
        return fedSystem == null ? null : fedSystem.getArrayUID();
    }

    /** The value recorded for the member: its type, or null without a member. */
    public String getValue()
    {
        return fedSystem == null ? null : fedSystem.getType();
    }
}
