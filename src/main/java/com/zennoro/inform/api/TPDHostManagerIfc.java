/*
 * Declares three per-array lookups: the hosts of a storage array, their host paths and their host
 * agents, each returned as an IList.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * The hosts of an array, their paths and agents.
 */
public interface TPDHostManagerIfc
{
    IList<TPDHost> getHosts(TPDStorageArray array);

    IList<TPDHostPath> getHostPaths(TPDStorageArray array);

    IList<TPDHostAgent> getHostAgents(TPDStorageArray array);
}
