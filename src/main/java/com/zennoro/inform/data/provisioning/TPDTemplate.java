/*
 * A mutable template whose LD options each come as a TPDTemplateValueNumber or a
 * TPDTemplateValueXlat. Every option therefore carries its value together with a read-only flag
 * and an unspecified flag. The CPG, LD and volume subclasses add their own options on top. The
 * setters store what they are given with no checks.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A template of LD, CPG or volume options, with the LD settings it gives.
 */
public class TPDTemplate extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDTemplateType type;
    /**
     * Applies to the template as a whole, beside the read-only flag each option carries.
     */
    private boolean sysOptionsReadOnly;
    private TPDTemplateValueNumber raidProp;
    private TPDTemplateValueNumber setSizeProp;
    private TPDTemplateValueNumber rowSizeProp;
    private TPDTemplateValueNumber stepSizeProp;
    private TPDTemplateValueXlat availabilityProp;
    private TPDTemplateValueXlat prefChunkletsProp;
    /**
     * The only LD option held as a bare String, with no read-only or unspecified flag.
     */
    private String diskPatternProp;

    public void setType(TPDTemplateType type)
    {
        this.type = type;
    }

    public void setSysOptionsReadOnly(boolean sysOptionsReadOnly)
    {
        this.sysOptionsReadOnly = sysOptionsReadOnly;
    }

    public void setRaidProp(TPDTemplateValueNumber raidProp)
    {
        this.raidProp = raidProp;
    }

    public void setSetSizeProp(TPDTemplateValueNumber setSizeProp)
    {
        this.setSizeProp = setSizeProp;
    }

    public void setRowSizeProp(TPDTemplateValueNumber rowSizeProp)
    {
        this.rowSizeProp = rowSizeProp;
    }

    public void setStepSizeProp(TPDTemplateValueNumber stepSizeProp)
    {
        this.stepSizeProp = stepSizeProp;
    }

    public void setAvailabilityProp(TPDTemplateValueXlat availabilityProp)
    {
        this.availabilityProp = availabilityProp;
    }

    public void setPrefChunkletsProp(TPDTemplateValueXlat prefChunkletsProp)
    {
        this.prefChunkletsProp = prefChunkletsProp;
    }

    public void setDiskPatternProp(String diskPatternProp)
    {
        this.diskPatternProp = diskPatternProp;
    }
}
