/*
 * A mutable numeric option: a value, a read-only flag and an unspecified flag.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A numeric template option.
 */
public class TPDTemplateValueNumber extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long value;
    private boolean readOnly;
    /**
     * When this flag is set the value carries no meaning. TPDTemplateVolume.setSetSizeProp leaves
     * value at 0 in that case.
     */
    private boolean unspecified;

    public void setValue(long value)
    {
        this.value = value;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setUnspecified(boolean unspecified)
    {
        this.unspecified = unspecified;
    }
}
