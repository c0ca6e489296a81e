/*
 * Declares no fields; the request relies on the inherited base settings.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRemoveUserConn extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
