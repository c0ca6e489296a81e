/*
 * Adds the growth options of CPG templates to the shared LD options.
 */
package com.zennoro.inform.data.provisioning;

/**
 * A template of CPG options; growth sizes in MiB.
 */
public class TPDTemplateCPG extends TPDTemplate
{
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Longs, so each growth option can be null, unlike the primitive value inside a
     * TPDTemplateValueNumber.
     */
    private Long growthIncrProp;
    private Long growthLimitProp;
    private Long growthWarnProp;

    public void setGrowthIncrProp(Long growthIncrProp)
    {
        this.growthIncrProp = growthIncrProp;
    }

    public void setGrowthLimitProp(Long growthLimitProp)
    {
        this.growthLimitProp = growthLimitProp;
    }

    public void setGrowthWarnProp(Long growthWarnProp)
    {
        this.growthWarnProp = growthWarnProp;
    }
}
