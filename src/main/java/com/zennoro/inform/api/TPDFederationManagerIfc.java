/*
 * Declares access to array federations, either one per array UID or all of them, and to each
 * array's peers. It also covers federation clusters, which can be listed, found by federation
 * UUID, created from a create-operation object and deleted. getObject resolves any UID, federation
 * objects included.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDMultipleException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.op.TPDCreateFederationCluster;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Federations of arrays and the clusters they form.
 */
public interface TPDFederationManagerIfc
{
    TPDFederation getFederation(String arrayUID);

    IList<TPDFederation> getFederations();

    IList<TPDPeer> getPeers(String arrayUID);

    IList<TPDFederationCluster> getFederationClusters();

    TPDFederationCluster getFederationCluster(String fedUUID);

    /**
     * Creation is driven entirely by the operation object, and any failure surfaces as
     * TPDException.
     */
    void createFederationCluster(TPDCreateFederationCluster createCluster) throws TPDException;

    /**
     * Deletion declares TPDMultipleException as well as TPDException, so callers must be ready to
     * handle both.
     */
    void deleteFederationCluster(TPDFederationCluster cluster) throws TPDMultipleException, TPDException;

    /**
     * The object with the UID (federation objects included), or null.
     */
    TPDBaseObject getObject(String uid);
}
