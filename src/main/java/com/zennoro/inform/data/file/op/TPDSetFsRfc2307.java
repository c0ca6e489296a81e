/*
 * Holds one boxed flag for RFC 2307 attributes; the constructor assigns nothing, so
 * getRfc2307Enabled returns null until it is set.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Turns RFC 2307 attributes on or off.
 */
public class TPDSetFsRfc2307 extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean rfc2307Enabled;

    public TPDSetFsRfc2307()
    {
    }

    public Boolean getRfc2307Enabled()
    {
        return rfc2307Enabled;
    }
}
