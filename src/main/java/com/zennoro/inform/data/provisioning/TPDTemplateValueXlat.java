/*
 * The translated-value counterpart of TPDTemplateValueNumber. It has the same read-only and
 * unspecified flags, with a TPDXlatType in place of the number, and setters only with no checks.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * A template option with a translated value.
 */
public class TPDTemplateValueXlat extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType value;
    private boolean readOnly;
    private boolean unspecified;

    public void setValue(TPDXlatType value)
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
