package com.zennoro.inform.data.ldap.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDUpdateLdapConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
