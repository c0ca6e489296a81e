/*
 * Four provisioning types; TPDVolume.getTpType picks one of them for each volume.
 */
package com.zennoro.inform.data.provisioning;

/**
 * Provisioning type of a volume.
 */
public enum TPDTpType
{
    BASE,
    TPVV,
    CPVV,
    FP
}
