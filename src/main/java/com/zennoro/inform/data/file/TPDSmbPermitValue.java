/*
 * Four access levels, including UNKNOWN; TPDSmbPermit holds one of them.
 */
package com.zennoro.inform.data.file;

/**
 * The access an SMB share permission gives a user.
 */
public enum TPDSmbPermitValue
{
    CHANGE,
    READ,
    UNKNOWN,
    FULLCONTROL;
}
