/*
 * Record with no fields of its own beyond those from TPDBaseObject.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Statistics of an iSCSI session.
 */
public class TPDIscsiSessionStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDIscsiSessionStatsRecord()
    {
    }
}
