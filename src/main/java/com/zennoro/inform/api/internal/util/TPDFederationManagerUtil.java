/*
 * Singleton that passes federation create and join requests to an array's TPDConnector, keeps a
 * map of federation clusters in memory, and answers host path questions from TPDDataStore. Host
 * paths are compared by initiator: an FC path by its host WWN and an iSCSI path by its iSCSI name.
 * Each is turned into a prefixed string so both kinds can share one set. Migrations are flattened
 * into string pairs kept in a fixed key order.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Federation work on the arrays: creating and joining federations, keeping the federation
 * clusters, matching host paths between arrays and writing migrations as key/value pairs.
 */
public final class TPDFederationManagerUtil
{
    private static final TPDFederationManagerUtil INSTANCE = new TPDFederationManagerUtil();

    /**
     * Clusters are keyed by UID, or by federation UUID when the UID is null; the concurrent map
     * lets updates and reads run on different threads without a lock.
     */
    private final Map<String, TPDFederationCluster> clusters = new ConcurrentHashMap<>();

    private TPDFederationManagerUtil()
    {
    }

    public static TPDFederationManagerUtil getInstance()
    {
        return INSTANCE;
    }

    public void createFed(TPDConnector connector, TPDBaseFederationOp createFedOp) throws TPDException
    {
        connector.createFederation(createFedOp);
    }

    public void joinFed(TPDConnector connector, TPDBaseFederationOp joinFedOp) throws TPDException
    {
        connector.joinFederation(joinFedOp);
    }

    /**
     * Stores the cluster in place of the one with its UID.
     */
    public void updateFederationCluster(TPDFederationCluster cluster)
    {
        // An update under a different key adds a second entry instead of replacing the first; when
        // both the UID and the federation UUID are null, the map throws NullPointerException.
        clusters.put(cluster.getUID() != null ? cluster.getUID() : cluster.getFedUUID(), cluster);
    }

    public void removeFederationCluster(TPDFederationCluster cluster)
    {
        // Removes a cluster by identity or by an equal non-null UID, so one stored under its
        // federation UUID without a UID is removed only when that same object is passed.
        clusters.values().removeIf(c -> c == cluster || (c.getUID() != null && c.getUID().equals(cluster.getUID())));
    }

    public Collection<TPDFederationCluster> getFederationClusters()
    {
        // Returns a read-only copy taken at the time of the call, so later updates do not show in
        // it.
        return Collections.unmodifiableCollection(new ArrayList<>(clusters.values()));
    }

    /**
     * The cluster with the federation UUID, or null.
     */
    public TPDFederationCluster getFederationClusterByUUID(String fedUUID)
    {
        // A linear scan over all clusters; a null fedUUID never matches, so the result is null.
        for (TPDFederationCluster cluster : clusters.values())
        {
            if (fedUUID != null && fedUUID.equals(cluster.getFedUUID()))
            {
                return cluster;
            }
        }
        return null;
    }

    /**
     * The remote virtual port WWNs seen on the ports of the array, by port.
     */
    public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(String arrayUID, List<TPDLpid> lpids)
    {
        TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
        // Null when the array has no connector, so callers must check before using the map.
        return connector == null ? null : connector.getRemoteVPortWWNs(lpids);
    }

    /**
     * The paths of the host with the name on the array, from the data store.
     */
    public IList<TPDHostPath> getHostPathsByHostName(String hostName, String arrayUID)
    {
        // A null hostName matches no path and gives an empty list rather than an error.
        return IList.adapt(TPDDataStore.getInstance().get(TPDHostPath.class, arrayUID).stream()
                .filter(p -> hostName != null && hostName.equals(p.getHostName())).collect(Collectors.toList()));
    }

    /**
     * The paths on the target array that lead to the same initiators (FC WWN or iSCSI name) as
     * the paths given.
     */
    public List<TPDHostPath> getHostPathsByPaths(IList<TPDHostPath> paths, String targetArrayUID)
    {
        // A target path matches when its initiator string is in the set built from the given
        // paths; a path with neither an FC WWN nor an iSCSI name gives null, which is never in the
        // set.
        Set<String> initiators = initiators(paths.cloneList());
        return TPDDataStore.getInstance().get(TPDHostPath.class, targetArrayUID).stream()
                .filter(p -> initiators.contains(initiator(p))).collect(Collectors.toList());
    }

    /**
     * Whether both lists lead to the same initiators.
     */
    public boolean isHostPathIdentical(IList<TPDHostPath> paths, List<TPDHostPath> otherPaths)
    {
        // The comparison is between sets, so order and repeats do not count: two FC paths with the
        // same WWN equal one such path, and two lists with no usable initiators compare as
        // identical.
        return initiators(paths.cloneList()).equals(initiators(otherPaths));
    }

    private static Set<String> initiators(List<TPDHostPath> paths)
    {
        Set<String> set = new HashSet<>();
        for (TPDHostPath p : paths)
        {
            String initiator = initiator(p);
            if (initiator != null)
            {
                set.add(initiator);
            }
        }
        return set;
    }

    private static String initiator(TPDHostPath path)
    {
        if (path instanceof TPDFCHostPath && ((TPDFCHostPath) path).getHostWWN() != null)
        {
            // The WWN is written as lowercase hex without leading zeros, so a BigInteger of 255
            // gives fc:ff; the prefix keeps an FC WWN from matching an iSCSI name with the same
            // text.
            return "fc:" + ((TPDFCHostPath) path).getHostWWN().toString(16);
        }
        if (path instanceof TPDISCSIHostPath && ((TPDISCSIHostPath) path).getISCSIName() != null)
        {
            return "iscsi:" + ((TPDISCSIHostPath) path).getISCSIName();
        }
        return null;
    }

    /**
     * The migration as key/value pairs (keys: uid, name, state, pausePeerMotion, ownerUID,
     * ownerName, createdTime in ms); values that are not set are left out.
     */
    public Map<String, String> serializeMigrationToKVPairs(TPDMigration migration)
    {
        Map<String, String> kv = new LinkedHashMap<>();
        put(kv, "uid", migration.getUID());
        put(kv, "name", migration.getName());
        put(kv, "state", migration.getState());
        // Always written, as true or false, unlike the keys that go through the helper that skips
        // nulls.
        kv.put("pausePeerMotion", Boolean.toString(migration.isPausePeerMotion()));
        put(kv, "ownerUID", migration.getOwnerUID());
        put(kv, "ownerName", migration.getOwnerName());
        // The creation time becomes its count of milliseconds as decimal text, or is left out when
        // null.
        put(kv, "createdTime", migration.getCreatedTime() == null ? null : migration.getCreatedTime().getTimeInMillis());
        return kv;
    }

    private static void put(Map<String, String> kv, String key, Object value)
    {
        // A null value leaves the key out instead of storing the text null.
        if (value != null)
        {
            kv.put(key, value.toString());
        }
    }
}
