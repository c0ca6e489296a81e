/*
 * Extends the volume template options with the same six TPDTemplateValueSetting LD settings and
 * disk pattern that TPDLdSettingsTemplateOp holds. The modify flag comes from TPDVolumeTemplateOp
 * instead of being declared here.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.provisioning.TPDTemplateValueSetting;

/**
 * Volume options and LD settings of a template request.
 */
public class TPDVolumeLdSettingsTemplateOp extends TPDVolumeTemplateOp
{
    private static final long serialVersionUID = 1L;

    private TPDTemplateValueSetting raid;
    private TPDTemplateValueSetting setSize;
    private TPDTemplateValueSetting stepSize;
    private TPDTemplateValueSetting rowSize;
    private TPDTemplateValueSetting avail;
    private TPDTemplateValueSetting prefCh;
    private String diskPattern;

    public TPDTemplateValueSetting getRaid()
    {
        return raid;
    }

    public TPDTemplateValueSetting getSetSize()
    {
        return setSize;
    }

    public TPDTemplateValueSetting getStepSize()
    {
        return stepSize;
    }

    public TPDTemplateValueSetting getRowSize()
    {
        return rowSize;
    }

    public TPDTemplateValueSetting getAvail()
    {
        return avail;
    }

    public TPDTemplateValueSetting getPrefCh()
    {
        return prefCh;
    }

    public String getDiskPattern()
    {
        return diskPattern;
    }
}
