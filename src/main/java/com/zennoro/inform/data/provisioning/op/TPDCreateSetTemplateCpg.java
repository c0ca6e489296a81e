/*
 * Adds three optional CPG growth values to the LD-settings template request. Each is a boxed Long,
 * so null stands for not given.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates or changes a CPG template.
 */
public class TPDCreateSetTemplateCpg extends TPDLdSettingsTemplateOp
{
    private static final long serialVersionUID = 1L;

    private Long growthIncrement;
    private Long growthLimit;
    private Long growthWarn;

    public Long getGrowthIncrement()
    {
        return growthIncrement;
    }

    public Long getGrowthLimit()
    {
        return growthLimit;
    }

    public Long getGrowthWarn()
    {
        return growthWarn;
    }
}
