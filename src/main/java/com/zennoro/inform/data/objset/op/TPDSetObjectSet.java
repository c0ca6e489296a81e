/*
 * Describes a change to an existing set: it reuses the create request but passes a null domain,
 * and adds a replacement name and the names of members to remove.
 */
package com.zennoro.inform.data.objset.op;

import com.zennoro.inform.data.base.op.TPDOpXlatType;

public class TPDSetObjectSet extends TPDCreateObjectSet
{
    private static final long serialVersionUID = 1L;

    private String newName;
    private String[] objectsRemove;

    public TPDSetObjectSet()
    {
    }

    public TPDSetObjectSet(String name, TPDOpXlatType type, String comment, String newName, String[] objectsAdd,
            String[] objectsRemove)
    {
        // The domain is null here, so getDomainName returns null unless setDomainName is called
        // later.
        super(name, null, type, comment, objectsAdd);
        this.newName = newName;
        this.objectsRemove = objectsRemove;
    }

    public String getNewName()
    {
        return newName;
    }

    public String[] getObjectsRemove()
    {
        return objectsRemove;
    }
}
