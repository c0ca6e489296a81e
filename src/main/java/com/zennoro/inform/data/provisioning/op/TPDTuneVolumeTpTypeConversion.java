/*
 * Two boolean switches, fat2Thin and thin2Tdvv, choose the conversion. Both start false and are
 * read through getters.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Converts a volume between fully provisioned, thin and deduplicated.
 */
public class TPDTuneVolumeTpTypeConversion extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean fat2Thin;
    private boolean thin2Tdvv;

    public boolean isFat2Thin()
    {
        return fat2Thin;
    }

    public boolean isThin2Tdvv()
    {
        return thin2Tdvv;
    }
}
