/*
 * Three choices for how an AO run compacts its CPGs: automatic, trim only, or none.
 */
package com.zennoro.inform.data.ao.op;

/**
 * How an adaptive-optimization run compacts its CPGs.
 */
public enum TPDCompactCpgMode
{
    AUTO,
    TRIM_ONLY,
    NO
}
