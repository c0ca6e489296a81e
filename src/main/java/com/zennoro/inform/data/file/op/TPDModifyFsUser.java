/*
 * Request data for a local user: an enabled flag, a default group and a list of other groups, all
 * read through getters.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Changes a local user of the file services.
 */
public class TPDModifyFsUser extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean enabled;
    private String defaultGroup;
    /**
     * Kept as its own field apart from defaultGroup.
     */
    private List<String> otherGroups;

    public TPDModifyFsUser()
    {
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public String getDefaultGroup()
    {
        return defaultGroup;
    }

    public List<String> getOtherGroups()
    {
        return otherGroups;
    }
}
