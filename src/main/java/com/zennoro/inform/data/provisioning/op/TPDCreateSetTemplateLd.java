/*
 * Adds nothing to TPDLdSettingsTemplateOp; the type alone names the LD template.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates or changes an LD template.
 */
public class TPDCreateSetTemplateLd extends TPDLdSettingsTemplateOp
{
    private static final long serialVersionUID = 1L;
}
