package com.zennoro.inform.data.service.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetCimConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String slpState;
    private String httpState;
    private String httpsState;
    private String policy;

    public String getSlpState()
    {
        return slpState;
    }

    public String getHttpState()
    {
        return httpState;
    }

    public String getHttpsState()
    {
        return httpsState;
    }

    public String getPolicy()
    {
        return policy;
    }
}
