/*
 * Describes one file type with six strings, the numeric values and the dates included, all held as
 * text. The class is Serializable with serialVersionUID 1, and every field stays null until set.
 */
package com.zennoro.inform.data.sysreporter;

import java.io.Serializable;

/**
 * One file type of the System Reporter database: its size, file count, percentage used, earliest sample
 * and the estimated end of its history.
 */
public class TPDSysReporterFileTypeInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String fileType;
    /**
     * Size, count and percentage are kept as text, so a caller needing a number must parse it. For
     * example, Long.parseLong("42") gives 42. A null value or one with units makes that call throw
     * at the caller, not here.
     */
    private String fileTypeSize;
    private String fileTypeCount;
    private String fileTypePctUsed;
    /**
     * These two dates are also plain strings. The class neither parses nor compares them, so
     * whether the earliest date comes before the end estimate is not checked.
     */
    private String fileTypeEarliest;
    private String fileTypeEndEstimate;

    public TPDSysReporterFileTypeInfo()
    {
    }

    public String getFileType()
    {
        return fileType;
    }

    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }

    public String getFileTypeSize()
    {
        return fileTypeSize;
    }

    public void setFileTypeSize(String fileTypeSize)
    {
        this.fileTypeSize = fileTypeSize;
    }

    public String getFileTypeCount()
    {
        return fileTypeCount;
    }

    public void setFileTypeCount(String fileTypeCount)
    {
        this.fileTypeCount = fileTypeCount;
    }

    public String getFileTypePctUsed()
    {
        return fileTypePctUsed;
    }

    public void setFileTypePctUsed(String fileTypePctUsed)
    {
        this.fileTypePctUsed = fileTypePctUsed;
    }

    public String getFileTypeEarliest()
    {
        return fileTypeEarliest;
    }

    public void setFileTypeEarliest(String fileTypeEarliest)
    {
        this.fileTypeEarliest = fileTypeEarliest;
    }

    public String getFileTypeEndEstimate()
    {
        return fileTypeEndEstimate;
    }

    public void setFileTypeEndEstimate(String fileTypeEndEstimate)
    {
        this.fileTypeEndEstimate = fileTypeEndEstimate;
    }
}
