package com.zennoro.inform.data.opdef;

import com.zennoro.inform.data.base.op.TPDOpXlatType;
import java.io.Serializable;
import java.util.List;

public class TPDParamXlatList implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<TPDOpXlatType> values;

    public List<TPDOpXlatType> getValues()
    {
        return values;
    }
}
