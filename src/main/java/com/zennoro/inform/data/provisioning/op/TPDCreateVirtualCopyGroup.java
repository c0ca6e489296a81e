/*
 * Request for snapshots of several volumes at once. It pairs copyNames with copyToParent by index,
 * with an optional map of IDs.
 */
package com.zennoro.inform.data.provisioning.op;

import java.util.List;
import java.util.Map;

/**
 * Makes snapshots of several volumes at once: copyNames[i] of copyToParent[i], with the IDs of copyToId when
 * given.
 */
public class TPDCreateVirtualCopyGroup extends TPDVirtualCopyOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Read by position against copyToParent, e.g. entry 0 "s1" snapshots entry 0 "v1". The lengths
     * of the two lists are not compared here.
     */
    private List<String> copyNames;
    private List<String> copyToParent;
    /**
     * May be null or lack a name; for a name it holds, the mapped Long is the ID that snapshot
     * should get.
     */
    private Map<String,Long> copyToId;

    public List<String> getCopyNames()
    {
        return copyNames;
    }

    public List<String> getCopyToParent()
    {
        return copyToParent;
    }

    public Map<String,Long> getCopyToId()
    {
        return copyToId;
    }
}
