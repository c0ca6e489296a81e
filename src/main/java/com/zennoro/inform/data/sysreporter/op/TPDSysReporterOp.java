/*
 * Holds the settings shared by every report query: an optional time window, a sample resolution,
 * two report-shape flags and three option lists. The subclasses here add only their type or, for
 * histograms, column windows. Setters store their argument as is, so a list set here is the
 * caller's own list and later edits to it show through.
 */
package com.zennoro.inform.data.sysreporter.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Base of the System Reporter queries. Without begin and end times (seconds since the epoch) a report
 * covers the default span of its resolution, HIRES unless set. An at-time report gives one record per
 * object group; a compare-by report keeps as many groups as its second compare-by parameter says. Summary
 * data gives "min", "max" and "avg" records as the perf data type options ask ("detail" adds the samples).
 */
public class TPDSysReporterOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that null means no bound, which is distinct from 0, the epoch itself.
     */
    private Long beginTimeSeconds;
    private Long endTimeSeconds;
    /**
     * Starts at HIRES, so a query that never calls setResolution asks for high-resolution samples;
     * setResolution(null) stores null.
     */
    private TPDSysReporterResolution resolution = TPDSysReporterResolution.HIRES;
    /**
     * Both flags start false, so an unset query asks for neither an at-time report nor summary
     * data.
     */
    private boolean atTimeReport;
    private boolean summaryData;
    private List<String> perfDataTypeOptions;
    /**
     * Order matters: the second entry gives how many groups a compare-by report keeps, e.g. a
     * second entry of "10" keeps ten.
     */
    private List<String> compareByParams;
    private List<TPDSysReporterGroupbyColumn> groupbyColumns;

    public TPDSysReporterOp()
    {
    }

    public Long getBeginTimeSeconds()
    {
        return beginTimeSeconds;
    }

    public void setBeginTimeSeconds(Long beginTimeSeconds)
    {
        this.beginTimeSeconds = beginTimeSeconds;
    }

    public Long getEndTimeSeconds()
    {
        return endTimeSeconds;
    }

    public void setEndTimeSeconds(Long endTimeSeconds)
    {
        this.endTimeSeconds = endTimeSeconds;
    }

    public TPDSysReporterResolution getResolution()
    {
        return resolution;
    }

    public void setResolution(TPDSysReporterResolution resolution)
    {
        this.resolution = resolution;
    }

    public boolean isAtTimeReport()
    {
        return atTimeReport;
    }

    public void setAtTimeReport(boolean atTimeReport)
    {
        this.atTimeReport = atTimeReport;
    }

    public boolean isSummaryData()
    {
        return summaryData;
    }

    public void setSummaryData(boolean summaryData)
    {
        this.summaryData = summaryData;
    }

    public List<String> getPerfDataTypeOptions()
    {
        return perfDataTypeOptions;
    }

    public void setPerfDataTypeOptions(List<String> perfDataTypeOptions)
    {
        this.perfDataTypeOptions = perfDataTypeOptions;
    }

    public List<String> getCompareByParams()
    {
        return compareByParams;
    }

    public void setCompareByParams(List<String> compareByParams)
    {
        this.compareByParams = compareByParams;
    }

    public List<TPDSysReporterGroupbyColumn> getGroupbyColumns()
    {
        return groupbyColumns;
    }

    public void setGroupbyColumns(List<TPDSysReporterGroupbyColumn> groupbyColumns)
    {
        this.groupbyColumns = groupbyColumns;
    }
}
