package com.zennoro.inform.data.cage;

public enum TPDCageType
{
    PLACEHOLDER_
}
