package com.zennoro.inform.data.service.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetWsapiConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String httpState;
    private String httpsState;
    private Integer sessionTimeout;

    public String getHttpState()
    {
        return httpState;
    }

    public String getHttpsState()
    {
        return httpsState;
    }

    public Integer getSessionTimeout()
    {
        return sessionTimeout;
    }
}
