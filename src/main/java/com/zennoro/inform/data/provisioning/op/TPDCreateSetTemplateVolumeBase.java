/*
 * Adds two optional copy sizes to the volume LD-settings template, one absolute and one as a
 * percentage; each is null when not given.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates or changes a template of base volumes.
 */
public class TPDCreateSetTemplateVolumeBase extends TPDVolumeLdSettingsTemplateOp
{
    private static final long serialVersionUID = 1L;

    private Long copySize;
    private Long copySizePct;

    public Long getCopySize()
    {
        return copySize;
    }

    public Long getCopySizePct()
    {
        return copySizePct;
    }
}
