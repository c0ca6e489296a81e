/*
 * Defines the blocking connection to one array. Getters return the array's objects as lists, keyed
 * maps or single objects, and each operation method takes a prepared op object and reports failure
 * as TPDException. The file-service getters are default methods that read this array's objects
 * from the process-wide TPDDataStore, keyed by getArrayUID, so they work for any implementation
 * whose UID matches the store's key. A connector made by TPDConnectorFactory for a CLI session is
 * a dynamic proxy, and a proxy routes default methods to its handler too. On such a connector
 * every call except the few CLI-level ones throws UnsupportedOperationException, the defaults
 * included.
 */
package com.zennoro.inform.comm;

import com.google.common.collect.ImmutableList;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * A connection to one array: the array's objects as lists, and the operations that change them.
 */
public interface TPDConnector
{
    /**
     * Returns a Guava ImmutableList, which throws on any change, so callers must copy it before
     * editing.
     */
    ImmutableList<TPDXlatType> getAvailableXlatValues(String xlatMapName);
    /**
     * The actual value is a BigInteger, so values wider than a signed long still fit.
     */
    TPDOpXlatType getOpXlatValue(String xlatMapName, BigInteger actual);
    TPDStorageArray getArray();
    List<TPDDriveCage> getCages();
    List<TPDControllerNode> getNodes();
    /**
     * The result is keyed by TPDPortType even though one type is passed in, so read the entry for
     * the type you need rather than assuming a single key.
     */
    Map<TPDPortType, List<TPDPort>> getPorts(TPDPortType type);
    List<TPDSwitch> getSwitches();
    /**
     * WWNs are 64-bit unsigned values, which overflow a long, hence BigInteger; the result is
     * keyed per lpid from the list passed in.
     */
    Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(List<TPDLpid> portLpidList);
    List<TPDSystemDisk> getDisks();
    List<TPDNetPort> getNetPorts();
    List<TPDCapacity> getCapacity();
    List<TPDHost> getHosts();
    /**
     * Declared as TPDBaseObject rather than TPDHost, so callers must check the type before
     * casting.
     */
    TPDBaseObject getHost(String hostName);
    List<TPDHostPath> getHostPaths();
    List<TPDHostAgent> getHostAgents();
    List<TPDVlun> getVluns(boolean active);
    List<TPDCpg> getCpgs();
    List<TPDVolume> getVolumes();
    TPDVolume getVolume(String volumeName);
    List<TPDLd> getLds();
    TPDLdSettings getLdSettings();
    List<TPDChunklet> getSpareChunklets();
    List<TPDLdChunklet> getLdChunklets(String ldName);
    List<TPDTemplate> getTemplates();
    List<TPDDomain> getDomains();
    List<TPDArrayUser> getUsers();
    List<TPDUserConnection> getUserConnectionsDirectFromArray();
    List<TPDAlert> getAlerts();
    List<TPDEvent> getLastEvents(int seconds);
    List<TPDVolumeStatsRecord> getVolumesStats();
    List<TPDNodeCmpStatsRecord> getNodesCmpStats();
    List<TPDNodeCpuStatsRecord> getNodesCpuStats();
    List<TPDNodeCpuMemStatsRecord> getNodesCpuMemoryStats();
    List<TPDArrayTask> getTasks();
    List<TPDScheduleTask> getScheduleTasks();
    List<String> getScheduleCommands();
    TPDRemoteCopy getRemoteCopy();
    List<TPDIscsiSessionStatsRecord> getIscsiSessionStats();
    List<TPDObjectSet> getObjSets();
    List<TPDAOConfiguration> getAdaptiveOptimizationConfigs();
    /**
     * Each operation takes a prepared op object describing the change and signals refusal or
     * failure by throwing TPDException, never by a return value.
     */
    void setSystem(TPDSetSys setsys) throws TPDException;
    Map<String, List<String>> getAuthParams() throws TPDException;
    TPDLdapConfig getLdapConfig() throws TPDException;
    void createHost(TPDCreateHost createhost) throws TPDException;
    void modifyHost(TPDSetHost sethost) throws TPDException;
    void deleteHost(TPDBaseOp removehost) throws TPDException;
    void createUser(TPDCreateUser createUser) throws TPDException;
    void removeUser(TPDBaseOp removeUser) throws TPDException;
    /**
     * Java picks an overload by the argument's static type at compile time. A subtype of
     * TPDCreateVolumeBase held in a base-typed variable reaches this overload, not the specific
     * one below; the modifyVolume overloads follow the same rule.
     */
    void createVolume(TPDCreateVolumeBase createVolume) throws TPDException;
    void createVolume(TPDCreateVolumeCPVV createVolume) throws TPDException;
    void createVolume(TPDCreateVolumeFP createVolume) throws TPDException;
    void createVolume(TPDCreateVolumeTPVV createVolume) throws TPDException;
    void modifyVolume(TPDSetVolumeBase setVolume) throws TPDException;
    void modifyVolume(TPDSetVolumeCPVV setVolume) throws TPDException;
    void modifyVolume(TPDSetVolumeFP setVolume) throws TPDException;
    void modifyVolume(TPDSetVolumeTPVV setVolume) throws TPDException;
    void removeVolume(TPDBaseOp removeVol) throws TPDException;
    /**
     * The result has two levels of maps; neither level is described here, so read the
     * implementation before relying on what the keys mean.
     */
    Map<String, Map<String, String>> getAllKeyValuePairs(String keyRoot, String objType, long objId) throws TPDException;
    void createVLUN(TPDCreateVlun createVlun) throws TPDException;
    void removeVLUN(TPDRemoveVlun removeVlun) throws TPDException;
    void removeObjectSet(TPDObjectSetOp remObjSet) throws TPDException;
    void modifyObjectSet(TPDSetObjectSet setObjSet) throws TPDException;
    List<TPDQos> getQos();
    List<TPDFileStoragePool> getFileStoragePools();
    List<TPDVirtualFileServer> getVirtualFileServers();
    /**
     * On a CLI connector from TPDConnectorFactory, this closes the session but leaves the
     * connector in the factory's map. It stays there until the factory's own disconnect or
     * stopConnection removes it, and until then it wraps a closed session.
     */
    void disconnect();
    /**
     * The factory and the default file-service getters find this connector's data by this UID. If
     * it changed over the connector's life, lookups under the old UID would miss.
     */
    String getArrayUID();
    TPDVersion getVersion();
    /**
     * The connection IP in this info is the key under which TPDConnectorFactory.addMimicker
     * registers a connector.
     */
    TPDCommInfo getCommInfo();
    List<TPDThresholdAlert> getThresholdAlerts() throws TPDException;
    TPDFlashCacheState getFlashCacheState() throws TPDException;
    TPDFederation getFederation();
    List<TPDPeer> getPeers();
    List<TPDStorageContainer> getStorageContainers();
    List<TPDVirtualMachine> getVirtualMachines();
    List<TPDVvolDetail> getVvolDetails();
    List<TPDVlun> getVvolVluns(boolean active);
    /**
     * On the factory's CLI connector a TPDOperationException becomes a null reply, so callers must
     * handle null.
     */
    TPDCliResponse sendCommandQuiet(TclServerCommand command);

    /**
     * The entries are plain TPDBaseObject, so callers check each type before casting.
     */
    List<TPDBaseObject> getDomainCapacity();

    Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(List<TPDLpid> portLpidList);

    void createCpg(TPDCreateCpg createCpg) throws TPDException;

    void createFederation(TPDBaseFederationOp createfed) throws TPDException;

    void joinFederation(TPDBaseFederationOp joinfed) throws TPDException;

    /*
     * The file service objects below are answered from the data store: those of this
     * connector's array that the data store holds.
     */

    default List<TPDFileStore> getFileStores()
    {
        // Reads through the TPDDataStore singleton rather than the connection, so the result
        // reflects only what the store holds for this array at the moment of the call. The other
        // list getters below work the same way, each for its own class.
        return TPDDataStore.getInstance().get(TPDFileStore.class, getArrayUID()).cloneList();
    }

    default List<TPDFsAntivirusGlobal> getFsAntivirusGlobals()
    {
        return TPDDataStore.getInstance().get(TPDFsAntivirusGlobal.class, getArrayUID()).cloneList();
    }

    default List<TPDFsAntivirusPolicy> getFsAntivirusPolicies()
    {
        return TPDDataStore.getInstance().get(TPDFsAntivirusPolicy.class, getArrayUID()).cloneList();
    }

    default List<TPDFsAntivirusScan> getFsAntivirusScans()
    {
        return TPDDataStore.getInstance().get(TPDFsAntivirusScan.class, getArrayUID()).cloneList();
    }

    default List<TPDFsArchivePolicy> getFsArchivePolicies()
    {
        return TPDDataStore.getInstance().get(TPDFsArchivePolicy.class, getArrayUID()).cloneList();
    }

    default List<TPDFsGroup> getFsGroups()
    {
        return TPDDataStore.getInstance().get(TPDFsGroup.class, getArrayUID()).cloneList();
    }

    default List<TPDFsUser> getFsUsers()
    {
        return TPDDataStore.getInstance().get(TPDFsUser.class, getArrayUID()).cloneList();
    }

    default List<TPDFtpShare> getFtpShares()
    {
        return TPDDataStore.getInstance().get(TPDFtpShare.class, getArrayUID()).cloneList();
    }

    default List<TPDNfsShare> getNfsShares()
    {
        return TPDDataStore.getInstance().get(TPDNfsShare.class, getArrayUID()).cloneList();
    }

    default List<TPDObjectShare> getObjectShares()
    {
        return TPDDataStore.getInstance().get(TPDObjectShare.class, getArrayUID()).cloneList();
    }

    default List<TPDSmbShare> getSmbShares()
    {
        return TPDDataStore.getInstance().get(TPDSmbShare.class, getArrayUID()).cloneList();
    }

    default TPDFileServices getFileServices()
    {
        // Takes the first stored entry and ignores any others; an empty result gives null, so
        // callers must null-check.
        IList<TPDFileServices> found = TPDDataStore.getInstance().get(TPDFileServices.class, getArrayUID());
        return found.isEmpty() ? null : found.getFirst();
    }

    default TPDFsUsermapGlobals getFsUsermapGlobals()
    {
        // Follows the same first-or-null rule as getFileServices.
        IList<TPDFsUsermapGlobals> found = TPDDataStore.getInstance().get(TPDFsUsermapGlobals.class, getArrayUID());
        return found.isEmpty() ? null : found.getFirst();
    }

    /**
     * Whether the antivirus service of the array runs; null when the connector does not report it.
     */
    default Boolean getFsAntivirusServiceStatus()
    {
        // The return type is a boxed Boolean so that null can mean unknown. A caller that unboxes
        // it into a boolean throws NullPointerException on this default.
        return null;
    }
}
