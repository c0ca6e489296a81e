/*
 * Declares one lookup: the alerts of a given storage array.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Events and alerts of an array.
 */
public interface TPDEventManagerIfc
{
    IList<TPDAlert> getAlerts(TPDStorageArray array);
}
