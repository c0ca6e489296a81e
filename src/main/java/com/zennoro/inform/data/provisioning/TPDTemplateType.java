/*
 * The three kinds of object a template can create.
 */
package com.zennoro.inform.data.provisioning;

/**
 * What a template creates.
 */
public enum TPDTemplateType
{
    CPG,
    LD,
    VV
}
