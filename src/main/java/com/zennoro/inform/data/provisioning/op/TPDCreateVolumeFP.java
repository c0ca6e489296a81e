/*
 * Adds nothing to TPDCreateVolume; the type alone marks fully provisioned creation.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates fully provisioned volumes from a CPG.
 */
public class TPDCreateVolumeFP extends TPDCreateVolume
{
    private static final long serialVersionUID = 1L;
}
