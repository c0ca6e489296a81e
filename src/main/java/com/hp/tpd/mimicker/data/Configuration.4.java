package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDModifyAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDInstallFileService;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDRemoveFileService;
import com.zennoro.inform.data.file.op.TPDSetFsAd;
import com.zennoro.inform.data.file.op.TPDSetFsAuth;
import com.zennoro.inform.data.file.op.TPDSetFsBondMode;
import com.zennoro.inform.data.file.op.TPDSetFsDns;
import com.zennoro.inform.data.file.op.TPDSetFsGateway;
import com.zennoro.inform.data.file.op.TPDSetFsLdap;
import com.zennoro.inform.data.file.op.TPDSetFsMtu;
import com.zennoro.inform.data.file.op.TPDSetFsNfsv4Domain;
import com.zennoro.inform.data.file.op.TPDSetFsNodeIp;
import com.zennoro.inform.data.file.op.TPDSetFsNtp;
import com.zennoro.inform.data.file.op.TPDSetFsRfc2307;
import com.zennoro.inform.data.file.op.TPDSetObjectProfile;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.task.TPDAllTaskDetails;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the mimicked array's state as lists and settings. Operations hand the relevant lists to
 * the Mimicker factories, which read and change them in place. Subclasses can add custom logic
 * through the protected hooks.
 */
public abstract class Configuration implements Serializable {
    protected TPDStorageArray array;
    protected List<TPDVolume> volumes;
    protected List<TPDCpg> cpgs;

    protected List<TPDArrayTask> tasks;
    protected List<TPDEvent> events;
    protected List<TPDAlert> alerts;
    protected List<TPDFileStoragePool> fileStoragePools;
    protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;

    protected List<TPDIscsiSessionStatsRecord> iscsiSessionStats;
    protected List<TPDObjectSet> objSets;

    protected List<TPDHost> hosts;
    protected List<TPDHostPath> hostPath;
    protected List<TPDHostAgent> hostAgent;
    protected List<TPDTemplate> templates;
    protected List<TPDVolumeStatsRecord> volStats;
    protected List<TPDNetPort> netPorts;
    protected List<TPDVlun> vluns;
    protected List<TPDChunklet> spareChunklets;
    protected List<TPDLdChunklet> ldChunklets;
    @Deprecated
    protected List<String> scheduleCommands;

    protected List<TPDLd> lds;
    protected TPDLdSettings ldSettings;

    protected TPDFileServices fileServices;
    protected TPDFileServiceFeatures fileServiceFeatures;
    protected List<TPDVirtualFileServer> virtualFileServers;
    protected List<TPDFileStore> fileStores;
    protected List<TPDFsGroup> fsGroups;
    protected List<TPDFsUser> fsUsers;
    protected List<TPDNfsShare> nfsShares;
    protected List<TPDObjectShare> objectShares;
    protected List<TPDSmbShare> smbShares;
    protected DataTrackerInfo dataTrackerInfo;
    protected List<TPDDomain> domains;
    protected List<TPDFsAntivirusPolicy> fsAntivirusPolicies;
    /**
     * Created eagerly so modifyFileStoragePool always has a container for deactivated pool
     * content.
     */
    protected DeactivatedFpgContent deactivatedFpgContent = new DeactivatedFpgContent();

    // user passed along with the operations issued to the array
    protected String userName = "3paradm";

    /**
     * Transient, so it is not written out, and Java deserialization does not rerun this
     * initializer. A deserialized instance therefore holds null here until the field is assigned
     * again. The capacity and file storage pool calls below pass this map along as it stands.
     */
    protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

    /**
     * Static and public, so one list is shared by every Configuration and is not serialized with
     * any of them. Both file storage pool creation and removal receive it.
     */
    public static ArrayList<TPDFileStoragePool> unmountFpgList = new ArrayList<TPDFileStoragePool>();

    /**
     * Creates the new list by copying the existing list and the objects to be added.
     *
     * @param list list of objects
     * @param objs objects to be added
     *
     * @return new list
     */
    public static <T extends TPDBaseObject> List<T> createList(List<T> list, T... objs) {
        // Copying holds the source list's monitor. Lists returned by this method are synchronized
        // wrappers that lock on themselves, so mutators of such a list cannot interleave with the
        // copy. A null list fails here with NullPointerException. The source list is never
        // modified.
        synchronized(list) {
            List<T> result = new ArrayList<T>(list);

            // A null varargs array or an empty one yields a plain copy of the list.
            if (objs != null && objs.length > 0) {
                Collections.addAll(result, objs);
            }

            // The result is wrapped so that a later createList call on it locks the same monitor
            // its own methods use. For example, a list of 2 plus one object gives a new
            // synchronized list of 3.
            return Collections.synchronizedList(result);
        }
    }

    public TPDAllTaskDetails getDedupEstDetails(long aId) {
        // An unknown ID gives a null task, which is passed to the factory as is.
        final TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(aId, tasks);
        return MimickerArrayTaskFactory.getDedupEstDetails(task, this);
    }


    public String getTaskDetails(long aId) {
        final TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(aId, tasks);
        // An unknown ID returns null without calling the factory.
        return task == null ? null : MimickerArrayTaskFactory.getArrayTaskDetail(task, this);
    }

    public TPDArrayTask getTask(long aId) {
        return ConfigUtil.getTPDBaseObjectById(aId, tasks);
    }

    public List<TPDArrayTask> getTasks(long aHisHours) {
        return MimickerArrayTaskFactory.getTasks(tasks, aHisHours);
    }

    public List<TPDEvent> getEvents() {
        return events;
    }
    public void setEvents(List<TPDEvent> aEvents) {
        this.events = aEvents;
    }
    public List<TPDEvent> getLastEvents(int aSeconds) {
        return MimickerEventFactory.getEvents(events, aSeconds, -1);
    }

    public List<TPDEvent> getEvents(final Calendar nFrom, final Calendar nTo, final int nLimit) {
        // The start time is set through a static factory call before the query, so it must come
        // first. The setting belongs to the factory class, not to this configuration. The seconds
        // window is 0 here, while getLastEvents passes -1 as the limit.
        MimickerEventFactory.setStartTime(nFrom);
        return MimickerEventFactory.getEvents(events, 0, nLimit);
    }

    public List<TPDAlert> getAlerts() {
        return alerts;
    }
    public void setAlerts(List<TPDAlert> aAlerts) {
        this.alerts = aAlerts;
    }

    public List<TPDFileStoragePool> getFileStoragePools() {
        return fileStoragePools;
    }
    public void setFileStoragePools(List<TPDFileStoragePool> aFileStoragePools) {
        this.fileStoragePools = aFileStoragePools;
    }

    public List<TPDAOConfiguration> getAdaptiveOptimizationConfigs() {
        return adaptiveOptimizationConfigs;
    }
    public void setAdaptiveOptimizationConfigs(List<TPDAOConfiguration> aAdaptiveOptimizationConfigs) {
        this.adaptiveOptimizationConfigs = aAdaptiveOptimizationConfigs;
    }
    public void createAdaptiveOptimizationConfig(TPDCreateAOConfiguration aCreateConfig) throws TPDException {
          MimickerAdaptiveOptimizationConfigsFactory.createAdaptiveOptimizationConfig(aCreateConfig, adaptiveOptimizationConfigs, cpgs, array);
    }

    public void modifyAdaptiveOptimizationConfig(TPDModifyAOConfiguration aModifyConfig) throws TPDException {
          MimickerAdaptiveOptimizationConfigsFactory.modifyAdaptiveOptimizationConfig(aModifyConfig, adaptiveOptimizationConfigs, cpgs);
    }

    public void removeAdaptiveOptimizationConfig(TPDBaseOp aRemoveConfig) throws TPDException {
          MimickerAdaptiveOptimizationConfigsFactory.removeAdaptiveOptimizationConfig(aRemoveConfig, adaptiveOptimizationConfigs, cpgs);
    }

    public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats() {
        return iscsiSessionStats;
    }
    public void setIscsiSessionStats(List<TPDIscsiSessionStatsRecord> aIscsiSessionStats) {
       this.iscsiSessionStats=aIscsiSessionStats;
    }

    public List<TPDObjectSet> getObjSets() {
        return objSets;
    }
    public void setObjSets(List<TPDObjectSet> aObjSets) {
       this.objSets=aObjSets;
    }

    public List<TPDHost> getHosts() {
        return hosts;
    }
    public void setHosts(List<TPDHost> aHosts) {
       this.hosts=aHosts;
    }

    /**
     * Create a new host to the host list
     */
    public void createHost(TPDCreateHost aHost) throws TPDException {
        // The pre-command callback runs before the default array UID is filled in, so it sees the
        // operation exactly as the caller built it. The post-command callback runs only if the
        // factory call returns without throwing. The same bracketing and naming pattern is used by
        // deleteHost, addPath and removePath.
        runPreCommandCallback("createHost", aHost);
        if (aHost.getArrayUID() == null)
        {
           // Assign default arrayUID if it is null
           aHost.setArrayUID(getArray().getUID());
        }
        MimickerHostFactory.createHost(aHost, hosts, hostPath, getPorts(), domains, objSets, dataTrackerInfo);
        runPostCommandCallback("createHost", aHost);
    }

    /**
     * Modify the specified host
     */
    public void modifyHost(TPDSetHost aHost) throws TPDException {
        // Unlike creation and deletion, modifying a host runs no pre- or post-command callbacks.
        // The host is checked against the vluns and the array as well.
        MimickerHostFactory.modifyHost(aHost, hosts, hostPath, objSets, vluns, array);
    }

    /**
     * Delete the specified host from the host list along with its paths
     */
    public void deleteHost(TPDBaseOp aHost) throws TPDException {
        // Only the host and path lists are handed over, so vluns and object sets are not touched
        // by this call.
        runPreCommandCallback("deleteHost", aHost);
        MimickerHostFactory.deleteHost(aHost, hosts, hostPath);
        runPostCommandCallback("deleteHost", aHost);
    }

    // hook for custom logic in sub-classes
    protected void deleteHostPrivate(TPDBaseOp aHost) {

    }

    public void createAlert(String aMessage, TPDEventSeverity aSeverity, TPDSystemDisk aFailedItem,
        TPDEventComponentType aComponentType) throws TPDException {

        // The alert is recorded against both the events and alerts lists. Its category strings are
        // fixed. The failed disk and the component type each fill two parameter slots.
        MimickerAlertFactory.createAlert(aMessage, aSeverity, dataTrackerInfo, "Physical Disk", "Disk",
            aFailedItem, aFailedItem, aComponentType, aComponentType, events, alerts);

    }

    /**
     * Add new paths to the specified host
     */
    public void addPath(TPDAddPath aPath) throws TPDException {

        runPreCommandCallback("addPath", aPath);
        MimickerHostPathFactory.addPath(hosts, aPath, hostPath, getPorts());
        runPostCommandCallback("addPath", aPath);

    }

    /**
     * Add new FC Paths to the specified host
     */
    public void createFCPath(TPDAddPath aPath) throws TPDException {
       // No callbacks run here. The paths are tagged with the current array's UID.
       MimickerHostPathFactory.createFCPath(getArray().getUID(), aPath, hostPath);
    }

    /**
     * Delete the specified paths
     */
    public void removePath(TPDRemovePath aPath) throws TPDException
    {
    	runPreCommandCallback("removePath", aPath);
        MimickerHostPathFactory.removePath(aPath, hostPath);
        runPostCommandCallback("removePath", aPath);
    }

    /**
     * Getting the Host paths
     */
    public List<TPDHostPath> getHostPath() {
        return hostPath;
    }

    /**
     * Creates the active FC paths for the given ports
     */
    public void createActiveFCPaths(Map<TPDPortType, List<TPDPort>> aHostPort, List<TPDHostPath> aHostPath) {
       // Works on the caller's path list, which is this configuration's hostPath only if the
       // caller passes it.
       MimickerHostPathFactory.createActiveFCPaths(aHostPort, aHostPath) ;
    }

    public void setHostPath(List<TPDHostPath> aHostPath) {
       this.hostPath=aHostPath;
    }

    public List<TPDHostAgent> getHostAgent() {
        return hostAgent;
    }
    public void setHostAgent(List<TPDHostAgent> aHostAgent) {
       this.hostAgent=aHostAgent;
    }

    public List<TPDTemplate> getTemplates() {
        return templates;
    }
    public void setTemplates(List<TPDTemplate> aTemplates) {
       this.templates=aTemplates;
    }

    public List<TPDVolumeStatsRecord> getVolStats() {
        return volStats;
    }
    public void setVolStats(List<TPDVolumeStatsRecord> aVolStats) {
       this.volStats=aVolStats;
    }
    public TPDVolumeStatsRecord getVolStatsByName(String aName) {
        return MimickerVolumeStatsFactory.getByName(volStats, aName);
    }
    public List<TPDNetPort> getNetPorts() {
        return netPorts;
    }
    public void setNetPorts(List<TPDNetPort> aNetPorts) {
       this.netPorts=aNetPorts;
    }
    public List<TPDVlun> getVluns() {
        return vluns;
    }
    public void setVluns(List<TPDVlun> aVluns) {
       // Only the vlun list is wrapped on assignment. getVluns returns the wrapped list, not the
       // one handed in here.
       this.vluns=TPDCollectionUtil.synchronizedList(aVluns);
    }

    public List<TPDVlun> getVluns(boolean aActive) {
        return MimickerVlunsFactory.getVluns(aActive, vluns);
    }

    public List<TPDChunklet> getSpareChunklets() {
        return spareChunklets;
    }
    public void setSpareChunklets(List<TPDChunklet> aSpareChunklets) {
       this.spareChunklets=aSpareChunklets;
    }
    public List<TPDLdChunklet> getLdChunklets() {
        return ldChunklets;
    }
    public void setLdChunklets(List<TPDLdChunklet> aLdChunklets) {
       this.ldChunklets=aLdChunklets;
    }
    public List<TPDLdChunklet> getLdChunklets(String aLdName) {
        return MimickerLdChunkletFactory.getLdChunklets(aLdName, ldChunklets, lds);
    }

    public List<TPDCapacity> getCapacity() {
        // A TPDOperationException from the capacity calculation becomes a null return, so callers
        // must handle null. Any other exception still propagates.
        try {
            return MimickerCapacityFactory.getCapacity(array, domains, volumes, fileStoragePools, lds, vvLdMap);
        } catch (TPDOperationException e) {
            return null;
        }
    }

    /** Get hosts batched data **/
    public Map<Class, List> getBatchedHostData() {
        // The values are the live lists held by this configuration, not copies. A list that was
        // never set is stored as a null value.
        Map<Class, List> batchedHostdata = new HashMap<Class, List>();
        batchedHostdata.put(TPDHost.class, hosts);
        batchedHostdata.put(TPDHostAgent.class, hostAgent);
        batchedHostdata.put(TPDHostPath.class, hostPath);
        return batchedHostdata;
    }

    @Deprecated
    public List<String> getScheduleCommands() {
        return scheduleCommands;
    }

    @Deprecated
    public void setScheduleCommands(List<String> aScheduleCommands) {
        this.scheduleCommands = aScheduleCommands;
    }


    public TPDFileServices getFileServices() {
        return fileServices;
    }

    public TPDFileServiceFeatures getFileServiceFeatures() {
        return fileServiceFeatures;
    }

    public void setFileServices(TPDFileServices aFileServices) {
        this.fileServices = aFileServices;
    }

    public void setFileServiceFeatures(TPDFileServiceFeatures aFileServiceFeatures) {
        this.fileServiceFeatures = aFileServiceFeatures;
    }

    public long installFileServices(TPDInstallFileService aFileServices) throws TPDException {
        // This empty task acts as an out-parameter. The ID returned at the end is whatever the
        // file service factory leaves in it.
        TPDArrayTask taskId = new TPDArrayTask();
        TPDFileServices fs = MimickerFileServiceFactory.installFileServices(aFileServices, array, tasks, dataTrackerInfo, fileServices, taskId
                , userName);
        // The first install adopts the returned services object. After that, an existing
        // fileServices is kept and the returned one is ignored.
        if (fileServices == null && fs != null) {
            setFileServices(fs);
        }
        // Groups are created before users because user creation is given the group list. Both
        // steps run on every install call, not only the first one.
        MimickerFsGroupFactory.createDefaultFsGroup(array, fsGroups);
        MimickerFsUserFactory.createDefaultFsUsers(array, fsUsers, fsGroups);

        return taskId.getID();
    }

    public long startFileServices(TPDStartStopFileService aStartFileServices) throws TPDException {
        return MimickerFileServiceFactory.startFileServices(aStartFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public long stopFileServices(TPDStartStopFileService aStopFileServices) throws TPDException {
        return MimickerFileServiceFactory.stopFileServices(aStopFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public long removeFileServices(TPDRemoveFileService aRemoveFileServices) throws TPDException {
        return MimickerFileServiceFactory.removeFileServices(aRemoveFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public void addFsPorts() throws TPDException {
        MimickerFileServiceFactory.addFsPorts(fileServices);
    }

    public void removeFsPorts() throws TPDException {
        MimickerFileServiceFactory.removeFsPorts(fileServices);
    }

    public void setFsBondMode(TPDSetFsBondMode aSetFsBondMode) throws TPDException {
        MimickerFileServiceFactory.setFsBondMode(aSetFsBondMode, fileServices);
    }

    public void setFsNtpServers(TPDSetFsNtp aSetFsNtp) throws TPDException{
        MimickerFileServiceFactory.setFsNtpServers(aSetFsNtp, fileServices);
    }

    public void setFsMtu(TPDSetFsMtu aSetFsMtu) throws TPDException{
        MimickerFileServiceFactory.setFsMtu(aSetFsMtu, fileServices);
    }

    public void setFsState() throws TPDException {
        MimickerFileServiceFactory.setFsState(fileServices);

    }

    public void setFsNodeIp(TPDSetFsNodeIp aSetFsNodeIp) throws TPDException {
        MimickerFileServiceFactory.setFsNodeIp(aSetFsNodeIp, fileServices );
    }

    public void setFsRfc2307(TPDSetFsRfc2307 aSetFsRfc2307) throws TPDException {
        MimickerFileServiceFactory.setFsRfc2307(aSetFsRfc2307, fileServices);
    }

    public void setFsNfsV4Domain(TPDSetFsNfsv4Domain aNfsV4Domain) throws TPDException {
        MimickerFileServiceFactory.setFsNfsV4Domain(aNfsV4Domain, fileServices);
    }

    public void setObjectProfile(TPDSetObjectProfile aObjProfile) throws TPDException {
        MimickerFileServiceFactory.setObjectProfile(aObjProfile, fileServices);
    }

    public void removeFsNfsV4Domain() throws TPDException {
        MimickerFileServiceFactory.removeFsNfsV4Domain(fileServices);
    }

    public void setFsGateway(TPDSetFsGateway aSetGateway) throws TPDException {
     MimickerFileServiceFactory.setFsGateway(aSetGateway, fileServices);
    }

    public void setFsDns(TPDSetFsDns aSetDns) throws TPDException {
        MimickerFileServiceFactory.setFsDns(aSetDns, fileServices);
    }

    public void setFsAd(TPDSetFsAd aSetAd) throws TPDException {
        MimickerFileServiceFactory.setFsAd(aSetAd, fileServices);
    }

    public void setFsLdap(TPDSetFsLdap aSetLdap) throws TPDException{
      MimickerFileServiceFactory.setFsLdap(aSetLdap, fileServices);
    }

    public void setFsAuth(TPDSetFsAuth aSetAuth) throws TPDException {
      MimickerFileServiceFactory.setFsAuth(aSetAuth, fileServices);
    }

    public long createFileStoragePool(TPDCreateFileStoragePool aFp) throws TPDOperationException {
        // Besides this configuration's lists, the shared static unmountFpgList is passed along.
        return MimickerFileStoragePoolFactory.createFileStoragePool(aFp, array, cpgs, fileStoragePools, ldSettings, lds, volumes, objSets, hosts,
                domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName, unmountFpgList);
    }

    public TPDFileStoragePool createTestFileStoragePool(String namePrefix) throws TPDException {
        return MimickerFileStoragePoolFactory.createTestFileStoragePool(namePrefix, array, cpgs, fileStoragePools, ldSettings, lds, volumes, objSets, hosts, domains,
                tasks, dataTrackerInfo, vvLdMap, fileServices, userName);
    }

    public long modifyFileStoragePool(TPDModifyFileStoragePool aModifyFileStoragePool) throws TPDOperationException {
        return MimickerFileStoragePoolFactory.modifyFileStoragePool(aModifyFileStoragePool, array, fileStoragePools, tasks, dataTrackerInfo, fileServices, deactivatedFpgContent, userName);
    }

    public long growFileStoragePool(TPDFileStoragePoolOp aFp) throws TPDOperationException {
        return MimickerFileStoragePoolFactory.growFileStoragePool(aFp, array,cpgs, fileStoragePools, virtualFileServers, fileStores, ldSettings, lds,
                volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName);
    }

    public long removeFileStoragePool(TPDBaseOp aFp) throws TPDOperationException {
        return MimickerFileStoragePoolFactory.removeFileStoragePool(aFp, array, fileStoragePools, virtualFileServers, fileStores, smbShares, nfsShares, objectShares, volumes, tasks,
                dataTrackerInfo, fsAntivirusPolicies, fileServices, userName, unmountFpgList);
    }

    /**
     * Removes all file storage pools
     *
     * @return list of task IDs which were submitted during removing file storage pools
     */
    public List<Long> removeAllFileStoragePools() throws TPDOperationException {
        final List<Long> taskIdList = new ArrayList<Long>();

        // Each pool is removed by name through removeFileStoragePool, so it gets the same handling
        // as a single removal. If one removal throws, pools already removed stay removed and the
        // IDs collected so far are not returned. No pools gives an empty list.
        for (String fspName : ConfigUtil.getFspNames(fileStoragePools)) {
            long taskId = removeFileStoragePool(new TPDBaseOp(fspName));
            taskIdList.add(taskId);
        }

        return taskIdList;
    }



}
