/*
 * The three remote copy modes, matching by name the boolean flags of TPDRCopyGroupMode.
 */
package com.zennoro.inform.data.rc.op;

public enum TPDRemoteCopyMode
{
    SYNC,
    PERIODIC,
    ASYNC
}
