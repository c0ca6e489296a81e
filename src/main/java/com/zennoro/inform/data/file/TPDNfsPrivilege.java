/*
 * The three values TPDNfsOptions takes for privilege, besides null.
 */
package com.zennoro.inform.data.file;

/**
 * How an NFS share maps the root and other users.
 */
public enum TPDNfsPrivilege
{
    NO_ROOT_SQUASH,
    ROOT_SQUASH,
    ALL_SQUASH;
}
