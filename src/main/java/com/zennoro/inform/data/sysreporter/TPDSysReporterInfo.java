/*
 * Holds the reporter's own status as strings plus a list of per file type entries, each set and
 * read back unchanged; sizes and the percentage stay text, so any arithmetic needs the caller to
 * parse them.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * What System Reporter says about itself: the node it runs on, the size, use and percentage used of its
 * database, and a line per file type.
 */
public class TPDSysReporterInfo extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    private String node;
    /**
     * Not compared with used or pctUsed; the three strings are set independently.
     */
    private String total;
    private String used;
    private String pctUsed;
    /**
     * Held by reference, not copied; null until set.
     */
    private List<TPDSysReporterFileTypeInfo> fileTypeInfo;

    public TPDSysReporterInfo()
    {
    }

    public String getNode()
    {
        return node;
    }

    public void setNode(String node)
    {
        this.node = node;
    }

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public String getUsed()
    {
        return used;
    }

    public void setUsed(String used)
    {
        this.used = used;
    }

    public String getPctUsed()
    {
        return pctUsed;
    }

    public void setPctUsed(String pctUsed)
    {
        this.pctUsed = pctUsed;
    }

    public List<TPDSysReporterFileTypeInfo> getFileTypeInfo()
    {
        return fileTypeInfo;
    }

    public void setFileTypeInfo(List<TPDSysReporterFileTypeInfo> fileTypeInfo)
    {
        this.fileTypeInfo = fileTypeInfo;
    }
}
