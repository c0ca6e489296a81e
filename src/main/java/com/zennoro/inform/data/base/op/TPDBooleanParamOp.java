/*
 * Adds one boolean to the base request. The two-argument constructor sets the inherited name
 * through setName.
 */
package com.zennoro.inform.data.base.op;

/**
 * A request on the named object that carries one yes/no value.
 */
public class TPDBooleanParamOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * False until it is set.
     */
    private boolean param;

    public TPDBooleanParamOp()
    {
    }

    public TPDBooleanParamOp(String name, boolean param)
    {
        setName(name);
        this.param = param;
    }

    public boolean isParam()
    {
        return param;
    }

    public void setParam(boolean param)
    {
        this.param = param;
    }
}
