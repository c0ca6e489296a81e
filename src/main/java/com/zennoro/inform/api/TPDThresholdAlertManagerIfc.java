/*
 * Lists the threshold alerts of one array; the read may fail with TPDException, which the caller
 * must handle.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * The threshold alerts of an array.
 */
public interface TPDThresholdAlertManagerIfc
{
    IList<TPDThresholdAlert> getThresholdAlerts(TPDStorageArray array) throws TPDException;
}
