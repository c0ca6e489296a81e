/*
 * Gives one process-wide set of managers that read storage arrays and create objects on them, each
 * handed out by a getter. Every call first turns the array into its UID, the array UID or else the
 * object UID. That UID finds either the live connector in TPDConnectorFactory or the objects
 * TPDDataStore holds under it. Connector reads adapt the connector's list or return its single
 * value. Store reads return what has been stored. Calls that must reach the array go through
 * required, which throws when there is no connector, whereas plain reads answer null instead.
 * Listing arrays also schedules a background initial load per array, with the shared loading set
 * stopping a second one while the first runs. Federation clusters live in TPDFederationManagerUtil
 * rather than with any connector.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.api.internal.poll.TPDPollExecutor;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDUuidTracker;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDMultipleException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.op.TPDCreateFederationCluster;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyCluster;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.util.TPDJobScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The array API. Its managers answer from the arrays' connectors (TPDConnectorFactory) and from
 * the data store that the polls fill. An array first seen by getAllArrays gets its initial global
 * load, a full poll in the background.
 */
public final class TPDApi
{
    /**
     * Built during class initialization; every caller of getInstance gets this one object, and
     * with it the shared loading set and managers.
     */
    private static final TPDApi INSTANCE = new TPDApi();

    /**
     * UIDs of arrays whose initial load is scheduled and not yet finished. It is a concurrent set
     * because getAllArrays may run on several threads while scheduled jobs remove entries. An add
     * returning false is what stops a second job for the same array.
     */
    private final Set<String> loading = ConcurrentHashMap.newKeySet();
    /**
     * All manager fields, including the anonymous ones declared further down, are instance
     * initializers. They run in textual order while the private constructor runs, so each getter
     * returns a built manager once INSTANCE exists.
     */
    private final TPDOiuManagerIfc oiuManager = new TPDOiuManager();

    private TPDApi()
    {
    }

    public static TPDApi getInstance()
    {
        return INSTANCE;
    }

    /**
     * The array with the UID: the one in the data store, else the one its connector reports; null
     * when neither knows it.
     */
    public static TPDStorageArray getStorageArrayByUID(String arrayUID)
    {
        // A null UID answers null without touching the store or the factory.
        if (arrayUID == null)
        {
            return null;
        }
        TPDBaseObject stored = TPDDataStore.getInstance().get(arrayUID);
        // Only a stored array is returned here; any other kind of object stored under the same UID
        // falls through to the connector lookup.
        if (stored instanceof TPDStorageArray)
        {
            return (TPDStorageArray) stored;
        }
        TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
        // With no connector the answer is null; otherwise arrayOf asks the connector, and an
        // unsupported getArray also gives null.
        return connector == null ? null : arrayOf(connector);
    }

    /**
     * Connectors that cannot report an array throw UnsupportedOperationException, which both
     * getAllArrays and getStorageArrayByUID treat as having no array.
     */
    private static TPDStorageArray arrayOf(TPDConnector connector)
    {
        try
        {
            return connector.getArray();
        }
        catch (UnsupportedOperationException e)
        {
            return null;
        }
    }

    public boolean isInitialGlobalLoadComplete(TPDStorageArray array)
    {
        // Asks the poll executor by uidOf, the same key startInitialLoad checks. The array must
        // not be null, since uidOf dereferences it.
        return TPDPollExecutor.getInstance().isInitialLoadComplete(uidOf(array));
    }

    /**
     * Ends the temporary connections of the user to the arrays (see TPDConnectorFactory).
     */
    public void removeTempConnectors(String userName, Set<String> arrayUIDs)
    {
        TPDConnectorFactory.getInstance().removeTempConnectors(userName, arrayUIDs);
    }

    private static String uidOf(TPDStorageArray array)
    {
        // Prefers the array UID and falls back to the object UID when that is null; every
        // connector and store lookup in this class uses this key. For example, an array with a
        // null array UID and UID "A" is looked up as "A".
        return array.getArrayUID() != null ? array.getArrayUID() : array.getUID();
    }

    private static TPDConnector connectorOf(TPDStorageArray array)
    {
        return TPDConnectorFactory.getInstance().getConnector(uidOf(array));
    }

    /**
     * Resolves the connector by uidOf and applies read only when one exists; with no connector,
     * read is never called and IList.adapt receives null. Exceptions thrown by read pass straight
     * through, and getDomainCapacity relies on that.
     */
    private static <T> IList<T> fromConnector(TPDStorageArray array, Function<TPDConnector, List<T>> read)
    {
        TPDConnector connector = connectorOf(array);
        List<T> list = connector == null ? null : read.apply(connector);
        return IList.adapt(list);
    }

    /**
     * The single-value form of fromConnector: null when the array has no connector, otherwise
     * whatever read returns.
     */
    private static <T> T oneFromConnector(TPDStorageArray array, Function<TPDConnector, T> read)
    {
        TPDConnector connector = connectorOf(array);
        return connector == null ? null : read.apply(connector);
    }

    /**
     * Reads from the data store under the array's UID, so the result reflects what has been stored
     * there, not a live answer from the connector.
     */
    private static <T extends TPDBaseObject> IList<T> stored(Class<T> cls, TPDStorageArray array)
    {
        return TPDDataStore.getInstance().get(cls, uidOf(array));
    }

    private static <T extends TPDBaseObject> T firstStored(Class<T> cls, TPDStorageArray array)
    {
        IList<T> found = stored(cls, array);
        // An empty result gives null; when several objects are stored, the first one is taken.
        return found.isEmpty() ? null : found.getFirst();
    }

    private void startInitialLoad(TPDConnector connector)
    {
        String arrayUID = connector.getArrayUID();
        // The method skips in three cases: the connector has no array UID, its initial load has
        // already completed, or a load is already in flight because add returned false. The add is
        // tested last, so a UID is only marked when a job will actually be scheduled.
        if (arrayUID == null || TPDPollExecutor.getInstance().isInitialLoadComplete(arrayUID) || !loading.add(arrayUID))
        {
            return;
        }
        // The comm info is read now, on the caller's thread, so the job that runs later needs only
        // this value and not the connector.
        TPDCommInfo commInfo = connector.getCommInfo();
        TPDJobScheduler.getInstance().scheduleNow(() -> {
            try
            {
                // Runs the poll executor on the captured comm info with its flag set to true; any
                // exception leaves through the job.
                TPDPollExecutor.getInstance().execute(commInfo, true);
            }
            finally
            {
                // The UID is released even when the poll throws, so a later getAllArrays call can
                // schedule a new attempt while the load is still incomplete.
                loading.remove(arrayUID);
            }
        });
    }

    public TPDArrayManagerIfc getArrayManager()
    {
        return arrayManager;
    }

    public TPDProvisioningManagerIfc getProvisioningManager()
    {
        return provisioningManager;
    }

    public TPDFileManagerIfc getFileManager()
    {
        return fileManager;
    }

    public TPDHostManagerIfc getHostManager()
    {
        return hostManager;
    }

    public TPDUserManagerIfc getUserManager()
    {
        return userManager;
    }

    public TPDTaskManagerIfc getTaskManager()
    {
        return taskManager;
    }

    public TPDStatsManagerIfc getStatsManager()
    {
        return statsManager;
    }

    public TPDRemoteCopyManagerIfc getRemoteCopyManager()
    {
        return remoteCopyManager;
    }

    public TPDFederationManagerIfc getFederationManager()
    {
        return federationManager;
    }

    public TPDEventManagerIfc getEventManager()
    {
        return eventManager;
    }

    public TPDThresholdAlertManagerIfc getThresholdAlertManager()
    {
        return thresholdAlertManager;
    }

    public TPDObjectSetManagerIfc getObjectSetManager()
    {
        return objectSetManager;
    }

    public TPDOiuManagerIfc getOiuManager()
    {
        return oiuManager;
    }

    /**
     * Array-level reads; note that getAllArrays also starts initial loads, so listing arrays has a
     * side effect.
     */
    private final TPDArrayManagerIfc arrayManager = new TPDArrayManagerIfc()
    {
        /**
         * The arrays of all connectors that report one (a CLI session does not).
         */
        @Override
        public IList<TPDStorageArray> getAllArrays()
        {
            List<TPDStorageArray> arrays = new ArrayList<>();
            for (TPDConnector connector : TPDConnectorFactory.getInstance().getConnectors())
            {
                // A connector that reports no array is skipped entirely, so no initial load starts
                // for it either.
                TPDStorageArray array = arrayOf(connector);
                if (array != null)
                {
                    arrays.add(array);
                    // Called for each reported array on every listing; startInitialLoad itself
                    // decides whether a new job is needed.
                    startInitialLoad(connector);
                }
            }
            return IList.adapt(arrays);
        }

        @Override
        public TPDStorageArray getArray(String arrayUID)
        {
            return getStorageArrayByUID(arrayUID);
        }

        @Override
        public IList<TPDSwitch> getSwitches(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getSwitches);
        }

        @Override
        public IList<TPDBaseObject> getDomainCapacity(TPDStorageArray array)
        {
            try
            {
                // The fallback below runs only when the connector's getDomainCapacity throws
                // UnsupportedOperationException. With no connector, fromConnector never calls that
                // method, so the fallback is not used.
                return fromConnector(array, TPDConnector::getDomainCapacity);
            }
            catch (UnsupportedOperationException e)
            {
                // A connector that keeps no domain capacity list of its own: the domain capacities the store holds.
                return IList.adapt(stored(TPDCapacity.class, array).stream()
                        .filter(capacity -> capacity.getDomain() != null)
                        .collect(Collectors.<TPDBaseObject>toList()));
            }
        }

        @Override
        public IList<TPDCapacity> getSystemCapacity(TPDStorageArray array)
        {
            // Reads the connector's getCapacity; unlike getDomainCapacity, this read has no store
            // fallback.
            return fromConnector(array, TPDConnector::getCapacity);
        }
    };

    /**
     * Provisioning reads go to the connector live; the two create methods need a connection and
     * throw when there is none.
     */
    private final TPDProvisioningManagerIfc provisioningManager = new TPDProvisioningManagerIfc()
    {
        @Override
        public IList<TPDVolume> getVolumes(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getVolumes);
        }

        @Override
        public TPDVolume getVolumeByName(TPDStorageArray array, String name)
        {
            // Looks up the volume by name on the connector; the answer is null when the array has
            // no connector.
            return oneFromConnector(array, c -> c.getVolume(name));
        }

        @Override
        public IList<TPDCpg> getCpgs(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getCpgs);
        }

        @Override
        public TPDCpg getCpgByName(TPDStorageArray array, String name)
        {
            // Scans the CPGs in order and returns the first whose name equals name; a null name
            // matches only a CPG whose name is null, and no match gives null.
            for (TPDCpg cpg : getCpgs(array))
            {
                if (Objects.equals(name, cpg.getName()))
                {
                    return cpg;
                }
            }
            return null;
        }

        @Override
        public TPDCpg getCpg(TPDVolume volume, boolean userSpace)
        {
            // The volume carries only its array UID, which is resolved like getArray: the stored
            // array first, then the connector.
            TPDStorageArray array = getStorageArrayByUID(volume.getArrayUID());
            if (array == null)
            {
                // An unknown array means there is nowhere to look up the CPG.
                return null;
            }
            // userSpace selects the user CPG name, otherwise the copy CPG name. For example,
            // userSpace false on a volume whose copy CPG name is "cpgB" returns the CPG named
            // "cpgB" on that array, or null if none has that name.
            return getCpgByName(array, userSpace ? volume.getUserCpgName() : volume.getCopyCpgName());
        }

        @Override
        public void createVolume(TPDStorageArray array, TPDCreateVolumeOp createVolume) throws TPDException
        {
            // The connection is resolved before the kind is checked, so a missing connection fails
            // with the no-connection error even for an unknown kind.
            TPDConnector connector = required(array);
            // Each branch casts, so the connector overload for that kind is chosen at compile
            // time.
            if (createVolume instanceof TPDCreateVolumeTPVV)
            {
                connector.createVolume((TPDCreateVolumeTPVV) createVolume);
            }
            else if (createVolume instanceof TPDCreateVolumeFP)
            {
                connector.createVolume((TPDCreateVolumeFP) createVolume);
            }
            else if (createVolume instanceof TPDCreateVolumeCPVV)
            {
                connector.createVolume((TPDCreateVolumeCPVV) createVolume);
            }
            else if (createVolume instanceof TPDCreateVolumeBase)
            {
                // TPDCreateVolumeBase is tested last, so an operation that is also one of the
                // three kinds above goes to that kind's overload instead.
                connector.createVolume((TPDCreateVolumeBase) createVolume);
            }
            else
            {
                // Any other kind is refused with its class name in the message, and nothing is
                // sent to the array.
                throw new TPDOperationException("Unknown kind of volume: " + createVolume.getClass().getName());
            }
        }

        @Override
        public void createCpg(TPDStorageArray array, TPDCreateCpg createCpg) throws TPDException
        {
            // Throws the no-connection error when the array has no connector; otherwise the
            // connector performs the create.
            required(array).createCpg(createCpg);
        }

        @Override
        public IList<TPDVlun> getVluns(TPDStorageArray array)
        {
            // Merges both VLUN lists of the connector into one, the list for true before the list
            // for false; what the flag selects is up to the connector.
            return fromConnector(array, c -> {
                List<TPDVlun> all = new ArrayList<>();
                // addAll skips a null list, so one missing list does not lose the other.
                addAll(all, c.getVluns(true));
                addAll(all, c.getVluns(false));
                return all;
            });
        }

        @Override
        public IList<TPDVirtualMachine> getVirtualMachines(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getVirtualMachines);
        }

        @Override
        public IList<TPDTemplate> getTemplates(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getTemplates);
        }

        @Override
        public IList<TPDStorageContainer> getStorageContainers(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getStorageContainers);
        }

        @Override
        public IList<TPDQos> getQos(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getQos);
        }

        @Override
        public TPDLdSettings getLdSettings(TPDStorageArray array)
        {
            // LD settings are a single object, and the answer is null when the array has no
            // connector.
            return oneFromConnector(array, TPDConnector::getLdSettings);
        }

        @Override
        public IList<TPDAOConfiguration> getAdaptiveOptimizationConfigs(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getAdaptiveOptimizationConfigs);
        }
    };

    /**
     * A null source adds nothing instead of throwing, which lets callers merge lists that may be
     * missing.
     */
    private static <T> void addAll(List<T> to, List<T> from)
    {
        if (from != null)
        {
            to.addAll(from);
        }
    }

    /**
     * Used by every call that must reach the array. Where reads answer null, this throws
     * TPDOperationException naming the array's UID.
     */
    private static TPDConnector required(TPDStorageArray array) throws TPDOperationException
    {
        TPDConnector connector = connectorOf(array);
        if (connector == null)
        {
            throw new TPDOperationException("No connection to array " + uidOf(array));
        }
        return connector;
    }

    /**
     * Pools and virtual file servers are read from the connector; every other file object comes
     * from the data store, under the array's UID.
     */
    private final TPDFileManagerIfc fileManager = new TPDFileManagerIfc()
    {
        @Override
        public IList<TPDFileStoragePool> getFileStoragePools(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getFileStoragePools);
        }

        @Override
        public IList<TPDVirtualFileServer> getVirtualFileServers(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getVirtualFileServers);
        }

        @Override
        public IList<TPDVirtualFileServer> getVirtualFileServers(String arrayUID)
        {
            // Takes the UID as given rather than an array object, so uidOf's fallback does not
            // apply.
            TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
            return IList.adapt(connector == null ? null : connector.getVirtualFileServers());
        }

        @Override
        public IList<TPDFileStore> getFileStores(TPDStorageArray array)
        {
            return stored(TPDFileStore.class, array);
        }

        @Override
        public List<TPDFileStore> getFileStores(TPDStorageArray array, String fspName, String vfsName)
        {
            // Both names must match, and Objects.equals lets a null argument match only stores
            // with a null name. For example, fspName "fp1" with a null vfsName returns the stores
            // of fp1 that have no VFS name.
            return stored(TPDFileStore.class, array).stream()
                    .filter(s -> Objects.equals(fspName, s.getFspName()) && Objects.equals(vfsName, s.getVfsName()))
                    .collect(Collectors.toList());
        }

        @Override
        public List<TPDFsArchiveScan> getFsArchiveScans(TPDStorageArray array, String fspName, String vfsName,
                String fstoreName)
        {
            // The same filter with the store name added; here the pool name is compared against
            // the scan's getFpgName.
            return stored(TPDFsArchiveScan.class, array).stream()
                    .filter(s -> Objects.equals(fspName, s.getFpgName()) && Objects.equals(vfsName, s.getVfsName())
                            && Objects.equals(fstoreName, s.getFstoreName()))
                    .collect(Collectors.toList());
        }

        @Override
        public TPDFsAntivirusQuarantine getFsAntivirusQuarantine(TPDStorageArray array, String fspName, String vfsName)
        {
            // Returns the first quarantine for the pool and VFS in store order, or null when none
            // matches.
            return stored(TPDFsAntivirusQuarantine.class, array).stream()
                    .filter(q -> Objects.equals(fspName, q.getFpgName()) && Objects.equals(vfsName, q.getVfsName()))
                    .findFirst().orElse(null);
        }

        @Override
        public TPDFileServices getFileServices(TPDStorageArray array)
        {
            // Answers null when the store holds none for the array; if several are stored, the
            // first one is returned.
            return firstStored(TPDFileServices.class, array);
        }

        @Override
        public TPDFileServiceFeatures getFileServiceFeatures(TPDStorageArray array)
        {
            return firstStored(TPDFileServiceFeatures.class, array);
        }

        @Override
        public IList<TPDFsRoute> getFsRoutes(TPDStorageArray array)
        {
            // This and the lists below come straight from the store, with no filtering.
            return stored(TPDFsRoute.class, array);
        }

        @Override
        public IList<TPDFsUser> getFsUsers(TPDStorageArray array)
        {
            return stored(TPDFsUser.class, array);
        }

        @Override
        public IList<TPDFsGroup> getFsGroups(TPDStorageArray array)
        {
            return stored(TPDFsGroup.class, array);
        }

        @Override
        public IList<TPDFsSnap> getFsSnaps(TPDStorageArray array)
        {
            return stored(TPDFsSnap.class, array);
        }

        @Override
        public IList<TPDFsQuota> getFsQuotas(TPDStorageArray array)
        {
            return stored(TPDFsQuota.class, array);
        }

        @Override
        public IList<TPDObjectShare> getObjectShares(TPDStorageArray array)
        {
            return stored(TPDObjectShare.class, array);
        }

        @Override
        public IList<TPDNfsShare> getNfsShares(TPDStorageArray array)
        {
            return stored(TPDNfsShare.class, array);
        }

        @Override
        public IList<TPDSmbShare> getSmbShares(TPDStorageArray array)
        {
            return stored(TPDSmbShare.class, array);
        }

        @Override
        public IList<TPDFtpShare> getFtpShares(TPDStorageArray array)
        {
            return stored(TPDFtpShare.class, array);
        }

        @Override
        public IList<TPDFsAuditPolicy> getFsAuditPolicies(TPDStorageArray array)
        {
            return stored(TPDFsAuditPolicy.class, array);
        }

        @Override
        public IList<TPDFsAuditSmb> getFsAuditSmbList(TPDStorageArray array)
        {
            return stored(TPDFsAuditSmb.class, array);
        }

        @Override
        public IList<TPDFsArchivePolicy> getFsArchivePolicies(TPDStorageArray array)
        {
            return stored(TPDFsArchivePolicy.class, array);
        }

        @Override
        public IList<TPDFsAntivirusGlobal> getFsAntivirusGlobals(TPDStorageArray array)
        {
            return stored(TPDFsAntivirusGlobal.class, array);
        }
    };

    private final TPDHostManagerIfc hostManager = new TPDHostManagerIfc()
    {
        @Override
        public IList<TPDHost> getHosts(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getHosts);
        }

        @Override
        public IList<TPDHostPath> getHostPaths(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getHostPaths);
        }

        @Override
        public IList<TPDHostAgent> getHostAgents(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getHostAgents);
        }
    };

    private final TPDUserManagerIfc userManager = new TPDUserManagerIfc()
    {
        @Override
        public IList<TPDArrayUser> getArrayUsers(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getUsers);
        }

        @Override
        public List<TPDUserConnection> getUserConnectionsDirectFromArray(TPDStorageArray array)
        {
            // Returns the connector's own list without adapting it, and null rather than an empty
            // list when there is no connector.
            TPDConnector connector = connectorOf(array);
            return connector == null ? null : connector.getUserConnectionsDirectFromArray();
        }

        @Override
        public IList<TPDDomain> getDomains(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getDomains);
        }

        @Override
        public TPDLdapConfig getLdapConfig(TPDStorageArray array) throws TPDException
        {
            // Needs a live connection and throws when the array has no connector; getAuthParams
            // below behaves the same way.
            return required(array).getLdapConfig();
        }

        @Override
        public Map<String, List<String>> getAuthParams(TPDStorageArray array) throws TPDException
        {
            return required(array).getAuthParams();
        }
    };

    private final TPDTaskManagerIfc taskManager = new TPDTaskManagerIfc()
    {
        @Override
        public TPDBaseObject getObject(String uid)
        {
            // Looks up any stored object by UID; a null UID answers null without asking the store.
            return uid == null ? null : TPDDataStore.getInstance().get(uid);
        }

        @Override
        public IList<TPDArrayTask> getArrayTasks(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getTasks);
        }

        @Override
        public IList<TPDScheduleTask> getScheduleTasks(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getScheduleTasks);
        }
    };

    private final TPDStatsManagerIfc statsManager = new TPDStatsManagerIfc()
    {
        @Override
        public IList<TPDVolumeStatsRecord> getVolumesStats(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getVolumesStats);
        }

        @Override
        public IList<TPDIscsiSessionStatsRecord> getIscsiSessionStats(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getIscsiSessionStats);
        }
    };

    private final TPDRemoteCopyManagerIfc remoteCopyManager = new TPDRemoteCopyManagerIfc()
    {
        @Override
        public TPDRemoteCopy getRemoteCopy(TPDStorageArray array)
        {
            // The array's remote copy object, or null when the array has no connector.
            return oneFromConnector(array, TPDConnector::getRemoteCopy);
        }

        @Override
        public IList<TPDRemoteCopyCluster> getClusters()
        {
            // Clusters come from the data store across all arrays, not from any one connector.
            return TPDDataStore.getInstance().get(TPDRemoteCopyCluster.class);
        }
    };

    private final TPDFederationManagerIfc federationManager = new TPDFederationManagerIfc()
    {
        @Override
        public TPDFederation getFederation(String arrayUID)
        {
            // Looks up the connector by the UID as given; the answer is null when no connector is
            // registered for it.
            TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
            return connector == null ? null : connector.getFederation();
        }

        /**
         * The federations the arrays of all connectors belong to, one per federation UUID.
         */
        @Override
        public IList<TPDFederation> getFederations()
        {
            // The map keeps insertion order, so the result follows connector order, and it is
            // keyed by federation UUID, so the arrays of one federation give a single entry.
            Map<String, TPDFederation> byUUID = new java.util.LinkedHashMap<>();
            for (TPDConnector connector : TPDConnectorFactory.getInstance().getConnectors())
            {
                TPDFederation federation;
                try
                {
                    federation = connector.getFederation();
                }
                catch (UnsupportedOperationException e)
                {
                    // A connector that cannot report a federation is skipped rather than treated
                    // as an error.
                    continue;
                }
                if (federation != null)
                {
                    // putIfAbsent keeps the first federation seen for each UUID; for example, two
                    // connectors both reporting UUID F yield only the first connector's object.
                    // Federations with a null UUID all share the map's null key, so only the first
                    // of them is kept.
                    byUUID.putIfAbsent(federation.getFedUUID(), federation);
                }
            }
            return IList.adapt(new ArrayList<>(byUUID.values()));
        }

        @Override
        public IList<TPDPeer> getPeers(String arrayUID)
        {
            TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
            return IList.adapt(connector == null ? null : connector.getPeers());
        }

        @Override
        public IList<TPDFederationCluster> getFederationClusters()
        {
            // The clusters are copied into a new list before adapting, so the result is
            // independent of the util's own collection.
            return IList.adapt(new ArrayList<>(TPDFederationManagerUtil.getInstance().getFederationClusters()));
        }

        @Override
        public TPDFederationCluster getFederationCluster(String fedUUID)
        {
            // Looks the cluster up by federation UUID; a null answer means no cluster with that
            // UUID is known.
            return TPDFederationManagerUtil.getInstance().getFederationClusterByUUID(fedUUID);
        }

        /**
         * Stores a new cluster with the name; without a federation UUID it gets the one its name
         * has. A cluster of that name must not exist yet.
         */
        @Override
        public void createFederationCluster(TPDCreateFederationCluster createCluster) throws TPDException
        {
            String name = createCluster.getName();
            // The name check scans every cluster before anything is built, so a duplicate name
            // throws and nothing is stored.
            for (TPDFederationCluster cluster : TPDFederationManagerUtil.getInstance().getFederationClusters())
            {
                if (Objects.equals(name, cluster.getName()))
                {
                    throw new TPDOperationException("Federation cluster " + name + " exists already");
                }
            }
            String fedUUID = createCluster.getFedUUID();
            // When the request has no UUID, the tracker supplies one, keyed on the cluster class
            // and the name.
            if (fedUUID == null || fedUUID.isEmpty())
            {
                fedUUID = TPDUuidTracker.getInstance().getUUID(TPDFederationCluster.class, "", name);
            }
            TPDFederationCluster.Builder builder = TPDFederationCluster.newBuilder().init(name, fedUUID);
            // The UID is set to the federation UUID, which is what getObject matches clusters by.
            // For example, name "c1" with no UUID gets tracker UUID u, and getObject(u) then finds
            // the cluster.
            builder.setUID(fedUUID);
            // The cluster is saved through the util, the same holder that getFederationClusters
            // reads.
            TPDFederationManagerUtil.getInstance().updateFederationCluster(builder.build());
        }

        @Override
        public void deleteFederationCluster(TPDFederationCluster cluster) throws TPDMultipleException, TPDException
        {
            // Existence is checked by federation UUID, not by name or UID; an unknown UUID throws
            // before anything is removed.
            if (TPDFederationManagerUtil.getInstance().getFederationClusterByUUID(cluster.getFedUUID()) == null)
            {
                throw new TPDOperationException("No federation cluster " + cluster.getName());
            }
            // The object given by the caller is passed on to the util for removal.
            TPDFederationManagerUtil.getInstance().removeFederationCluster(cluster);
        }

        @Override
        public TPDBaseObject getObject(String uid)
        {
            if (uid == null)
            {
                return null;
            }
            // The data store wins when it holds the UID; clusters are searched only otherwise.
            TPDBaseObject stored = TPDDataStore.getInstance().get(uid);
            if (stored != null)
            {
                return stored;
            }
            // Clusters are matched by UID, which createFederationCluster set to the federation
            // UUID.
            for (TPDFederationCluster cluster : TPDFederationManagerUtil.getInstance().getFederationClusters())
            {
                if (uid.equals(cluster.getUID()))
                {
                    return cluster;
                }
            }
            return null;
        }
    };

    private final TPDEventManagerIfc eventManager = new TPDEventManagerIfc()
    {
        @Override
        public IList<TPDAlert> getAlerts(TPDStorageArray array)
        {
            return fromConnector(array, TPDConnector::getAlerts);
        }
    };

    private final TPDThresholdAlertManagerIfc thresholdAlertManager = new TPDThresholdAlertManagerIfc()
    {
        @Override
        public IList<TPDThresholdAlert> getThresholdAlerts(TPDStorageArray array) throws TPDException
        {
            // Unlike the other reads, this one needs a live connection; it adapts whatever list
            // the connector returns.
            return IList.adapt(required(array).getThresholdAlerts());
        }
    };

    private final TPDObjectSetManagerIfc objectSetManager = new TPDObjectSetManagerIfc()
    {
        @Override
        public TPDObjectSet getObjectSet(TPDStorageArray array, String name, TPDObjectSetType type)
        {
            // Lists all object sets of the array from the connector and returns the first with the
            // same name and type, or null when none matches.
            for (TPDObjectSet set : fromConnector(array, TPDConnector::getObjSets))
            {
                // The type is compared with ==, so it must be the very same type value, not merely
                // an equal one.
                if (Objects.equals(name, set.getName()) && set.getType() == type)
                {
                    return set;
                }
            }
            return null;
        }
    };
}
