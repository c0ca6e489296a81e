/*
 * Groups the region IO density records gathered between beginTime and endTime into one object; the
 * no-argument constructor leaves every field null.
 */
package com.zennoro.inform.data.ao;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Region IO density of CPGs over a time span (seconds).
 */
public class TPDRegionIODensityInfo extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private Long beginTime;
    private Long endTime;
    /**
     * Typed as base objects, so records of any kind fit; the list is stored as passed, not copied.
     */
    private List<TPDBaseObject> records;

    public TPDRegionIODensityInfo()
    {
    }

    public TPDRegionIODensityInfo(Long beginTime, Long endTime, List<TPDBaseObject> records)
    {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.records = records;
    }
}
