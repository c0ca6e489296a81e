/*
 * A Serializable holder of TPDOpXlatType values; the getter returns the same list reference the
 * constructor received, with no copy or null check.
 */
package com.zennoro.inform.data.opdef;

import com.zennoro.inform.data.base.op.TPDOpXlatType;
import java.io.Serializable;
import java.util.List;

/**
 * The values a parameter of an operation may take, as translated types.
 */
public class TPDParamXlatList implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<TPDOpXlatType> values;

    public TPDParamXlatList(List<TPDOpXlatType> values)
    {
        this.values = values;
    }

    public List<TPDOpXlatType> getValues()
    {
        return values;
    }
}
