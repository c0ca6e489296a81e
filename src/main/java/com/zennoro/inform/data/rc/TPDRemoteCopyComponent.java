/*
 * Gives every remote copy object one shared field, a TPDXlatType state that stays null until
 * setState is called. The class is abstract, so only subclasses such as TPDRemoteCopy and
 * TPDRemoteCopyGroup are created.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * Base of the remote copy objects (configuration, targets, links, groups and their volumes).
 */
public abstract class TPDRemoteCopyComponent extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType state;

    public TPDRemoteCopyComponent()
    {
    }

    public TPDXlatType getState()
    {
        return state;
    }

    public void setState(TPDXlatType state)
    {
        this.state = state;
    }
}
