/*
 * A request operation naming a storage container, with the kind of change, a comment and an
 * optional new name.
 */
package com.zennoro.inform.data.vvol.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Creates, changes or removes a storage container.
 */
public class TPDSetStorageContainer extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDSCModifyFlag modifyFlag;
    private String newName;
    private String comment;

    public TPDSetStorageContainer()
    {
    }

    public TPDSetStorageContainer(String name, TPDSCModifyFlag modifyFlag, String comment)
    {
        // Leaves newName null, for requests that keep the name.
        this(name, modifyFlag, comment, null);
    }

    public TPDSetStorageContainer(String name, TPDSCModifyFlag modifyFlag, String comment, String newName)
    {
        setName(name);
        // All values are fixed here; with no setters, the no-argument constructor leaves these
        // three null.
        this.modifyFlag = modifyFlag;
        this.comment = comment;
        this.newName = newName;
    }

    public TPDSCModifyFlag getModifyFlag()
    {
        return modifyFlag;
    }

    public String getNewName()
    {
        return newName;
    }

    public String getComment()
    {
        return comment;
    }
}
