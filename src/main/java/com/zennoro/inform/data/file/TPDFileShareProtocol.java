package com.zennoro.inform.data.file;

/**
 * The protocol a file share is served over.
 */
public enum TPDFileShareProtocol
{
    NFS,
    SMB,
    OBJECT,
    FTP;
}
