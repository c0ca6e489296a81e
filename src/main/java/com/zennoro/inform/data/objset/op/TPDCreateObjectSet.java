/*
 * Carries a request to create a set: the name and type go to TPDObjectSetOp, while the domain, the
 * comment and the names of members to add are kept here. The objectsAdd array is held as the
 * reference passed in, not copied.
 */
package com.zennoro.inform.data.objset.op;

import com.zennoro.inform.data.base.op.TPDOpXlatType;

public class TPDCreateObjectSet extends TPDObjectSetOp
{
    private static final long serialVersionUID = 1L;

    private String domainName;
    private String comment;
    private String[] objectsAdd;
    private String arrayUID;

    public TPDCreateObjectSet()
    {
    }

    public TPDCreateObjectSet(String name, String domainName, TPDOpXlatType type, String comment, String[] objectsAdd)
    {
        super(name, type);
        // The domain is the only field here with a setter, so it is the only one that can change
        // after construction.
        this.domainName = domainName;
        this.comment = comment;
        this.objectsAdd = objectsAdd;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public String getComment()
    {
        return comment;
    }

    public String[] getObjectsAdd()
    {
        return objectsAdd;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }
}
