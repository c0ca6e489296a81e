package com.zennoro.inform.data.provisioning;

public enum TPDRCopyVolumeAccess
{
    NOT_APPLICABLE
}
