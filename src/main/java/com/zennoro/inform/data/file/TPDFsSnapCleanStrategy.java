/*
 * The two values TPDFsSnapClean.setStrategy accepts, besides null.
 */
package com.zennoro.inform.data.file;

/**
 * What a snapshot reclamation favours: speed or the space it recovers.
 */
public enum TPDFsSnapCleanStrategy
{
    MAXSPEED,
    MAXSPACE;
}
