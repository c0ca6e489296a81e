package com.zennoro.inform.data.array.op;

public enum TPDControlEncryptionMode
{
    PLACEHOLDER_
}
