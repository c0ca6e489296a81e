package com.zennoro.inform.data.task;

public enum TPDTaskState
{
    PLACEHOLDER_
}
