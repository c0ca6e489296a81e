/*
 * Carries the list of string values for an auth map parameter change.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;

public class TPDSetAuthMapParam extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The getter returns this list itself rather than a copy.
     */
    private List<String> values;

    public List<String> getValues()
    {
        return values;
    }
}
