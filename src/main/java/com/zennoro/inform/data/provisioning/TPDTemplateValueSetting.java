/*
 * A read-only view of an option: a TPDSettingValue plus read-only and unspecified flags. Only
 * getters are declared here, no setters.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A template option given to a request.
 */
public class TPDTemplateValueSetting extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDSettingValue value;
    private boolean readOnly;
    private boolean unspecified;

    public TPDSettingValue getValue()
    {
        return value;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public boolean isUnspecified()
    {
        return unspecified;
    }
}
