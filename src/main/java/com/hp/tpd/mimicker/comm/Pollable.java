/*
 * Supplies a polling period and the event component types to poll.
 */
package com.hp.tpd.mimicker.comm;

import com.zennoro.inform.data.event.internal.TPDEventComponentType;

import java.util.List;

public interface Pollable {
    int getPeriod();

    List<TPDEventComponentType> getPollEvents();

}
