/*
 * Adds one string parameter to the base request. The two-argument constructor sets the inherited
 * name through setName and stores the parameter as given.
 */
package com.zennoro.inform.data.base.op;

/**
 * A request on the named object that carries one string value (e.g. a new name or a WWN).
 */
public class TPDSingleParamOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until it is set.
     */
    private String param;

    public TPDSingleParamOp()
    {
    }

    public TPDSingleParamOp(String name, String param)
    {
        setName(name);
        this.param = param;
    }

    public String getParam()
    {
        return param;
    }

    public void setParam(String param)
    {
        this.param = param;
    }
}
