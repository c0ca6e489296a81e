/*
 * Gives the remote copy state of one array, and the remote copy clusters, which unlike the array
 * read take no array argument.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyCluster;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Remote copy of the arrays.
 */
public interface TPDRemoteCopyManagerIfc
{
    TPDRemoteCopy getRemoteCopy(TPDStorageArray array);

    IList<TPDRemoteCopyCluster> getClusters();
}
