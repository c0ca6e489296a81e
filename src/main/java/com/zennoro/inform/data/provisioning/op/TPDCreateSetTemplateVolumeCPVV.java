/*
 * Adds nothing to TPDVolumeLdSettingsTemplateOp; the type alone selects this volume template.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates or changes a template of volumes with snapshot space in a copy CPG.
 */
public class TPDCreateSetTemplateVolumeCPVV extends TPDVolumeLdSettingsTemplateOp
{
    private static final long serialVersionUID = 1L;
}
