/*
 * A mutable volume template: the inherited LD options plus volume options such as CPG names,
 * allocation warnings and limits, and disk geometry. Most options are boxed values or Strings, so
 * each can be null. setSetSizeProp(Long) is the one setter that converts its input.
 */
package com.zennoro.inform.data.provisioning;

/**
 * A template of volume options.
 */
public class TPDTemplateVolume extends TPDTemplate
{
    private static final long serialVersionUID = 1L;

    private String description;
    private String tpTypeProp;
    private Boolean polStaleSnapshotProp;
    private Boolean polOneHostProp;
    private Long sectorsPerTrackProp;
    private Long headsPerCylinderProp;
    private Long userSizeProp;
    private String userCpgProp;
    private Long userAllocWarnProp;
    private Long userAllocLimitProp;
    private String copyCpgProp;
    private Long copyAllocWarnProp;
    private Long copyAllocLimitProp;
    private Long copySizeProp;
    private Long copySizePctProp;

    /** A set size given as a number alone; null marks it unspecified. */
    public void setSetSizeProp(Long setSize)
    {
        // A fresh TPDTemplateValueNumber is made on each call, so a set-size object passed earlier
        // is replaced, not changed.
        TPDTemplateValueNumber value = new TPDTemplateValueNumber();
        // Null yields a value with unspecified true and value left at 0, so readers must check the
        // flag before using the number.
        if (setSize == null)
        {
            value.setUnspecified(true);
        }
        else
        {
            // Unboxes to long. For example, 8 gives value 8, with unspecified false and read-only
            // false.
            value.setValue(setSize);
        }
        // Calls the inherited setSetSizeProp(TPDTemplateValueNumber) overload. The parameter type
        // selects that overload, so this is not recursion.
        setSetSizeProp(value);
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setTpTypeProp(String tpTypeProp)
    {
        this.tpTypeProp = tpTypeProp;
    }

    public void setPolStaleSnapshotProp(Boolean polStaleSnapshotProp)
    {
        this.polStaleSnapshotProp = polStaleSnapshotProp;
    }

    public void setPolOneHostProp(Boolean polOneHostProp)
    {
        this.polOneHostProp = polOneHostProp;
    }

    public void setSectorsPerTrackProp(Long sectorsPerTrackProp)
    {
        this.sectorsPerTrackProp = sectorsPerTrackProp;
    }

    public void setHeadsPerCylinderProp(Long headsPerCylinderProp)
    {
        this.headsPerCylinderProp = headsPerCylinderProp;
    }

    public void setUserSizeProp(Long userSizeProp)
    {
        this.userSizeProp = userSizeProp;
    }

    public void setUserCpgProp(String userCpgProp)
    {
        this.userCpgProp = userCpgProp;
    }

    public void setUserAllocWarnProp(Long userAllocWarnProp)
    {
        this.userAllocWarnProp = userAllocWarnProp;
    }

    public void setUserAllocLimitProp(Long userAllocLimitProp)
    {
        this.userAllocLimitProp = userAllocLimitProp;
    }

    public void setCopyCpgProp(String copyCpgProp)
    {
        this.copyCpgProp = copyCpgProp;
    }

    public void setCopyAllocWarnProp(Long copyAllocWarnProp)
    {
        this.copyAllocWarnProp = copyAllocWarnProp;
    }

    public void setCopyAllocLimitProp(Long copyAllocLimitProp)
    {
        this.copyAllocLimitProp = copyAllocLimitProp;
    }

    public void setCopySizeProp(Long copySizeProp)
    {
        this.copySizeProp = copySizeProp;
    }

    public void setCopySizePctProp(Long copySizePctProp)
    {
        this.copySizePctProp = copySizePctProp;
    }
}
