/*
 * The states a TPDAlert can be in: NEW, ACKED or FIXED.
 */
package com.zennoro.inform.data.event;

public enum TPDAlertState
{
    NEW, ACKED, FIXED
}
