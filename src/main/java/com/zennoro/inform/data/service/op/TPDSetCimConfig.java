/*
 * Holds requested CIM settings: SLP, HTTP and HTTPS states and a policy. The Boolean wrappers are
 * null until assigned, so unboxing one without a null check throws NullPointerException.
 */
package com.zennoro.inform.data.service.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetCimConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean slpState;
    private Boolean httpState;
    private Boolean httpsState;
    private String policy;

    public Boolean getSlpState()
    {
        return slpState;
    }

    public Boolean getHttpState()
    {
        return httpState;
    }

    public Boolean getHttpsState()
    {
        return httpsState;
    }

    public String getPolicy()
    {
        return policy;
    }
}
