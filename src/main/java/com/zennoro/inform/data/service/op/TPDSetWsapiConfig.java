/*
 * Holds requested WSAPI HTTP and HTTPS states and a session timeout as wrapper types. Each is null
 * until assigned, so unboxing it without a check throws NullPointerException.
 */
package com.zennoro.inform.data.service.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetWsapiConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean httpState;
    private Boolean httpsState;
    private Integer sessionTimeout;

    public Boolean getHttpState()
    {
        return httpState;
    }

    public Boolean getHttpsState()
    {
        return httpsState;
    }

    public Integer getSessionTimeout()
    {
        return sessionTimeout;
    }
}
