/*
 * Common base for set requests: the name is stored through the inherited setName and the type
 * here; the no-argument constructor leaves both null.
 */
package com.zennoro.inform.data.objset.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;

public class TPDObjectSetOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDOpXlatType type;

    public TPDObjectSetOp()
    {
    }

    public TPDObjectSetOp(String name, TPDOpXlatType type)
    {
        setName(name);
        this.type = type;
    }

    public TPDOpXlatType getType()
    {
        return type;
    }
}
