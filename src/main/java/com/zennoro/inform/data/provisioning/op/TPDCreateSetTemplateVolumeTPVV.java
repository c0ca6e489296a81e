/*
 * Adds nothing to TPDVolumeTemplateOp; the type alone selects the thin-volume template.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates or changes a template of thinly provisioned volumes.
 */
public class TPDCreateSetTemplateVolumeTPVV extends TPDVolumeTemplateOp
{
    private static final long serialVersionUID = 1L;
}
