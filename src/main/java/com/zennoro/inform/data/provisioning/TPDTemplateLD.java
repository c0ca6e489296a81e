/*
 * Adds nothing to TPDTemplate; the type alone marks an LD template.
 */
package com.zennoro.inform.data.provisioning;

/**
 * A template of LD options.
 */
public class TPDTemplateLD extends TPDTemplate
{
    private static final long serialVersionUID = 1L;
}
