/*
 * TPDFileServices keeps an ordered list of these values as its authentication providers.
 */
package com.zennoro.inform.data.file;

/**
 * A source of user authentication for the file services, in the order the array consults them.
 */
public enum TPDAuthProvider
{
    LOCAL,
    AD;
}
