package com.zennoro.inform.data.event;

public enum TPDAlertState
{
    PLACEHOLDER_
}
