/*
 * Carries a new password, readable through getPassword; it is null unless filled elsewhere.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetPassword extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String password;

    public String getPassword()
    {
        return password;
    }
}
