package com.hp.tpd.mimicker.data;
import com.hp.tpd.mimicker.data.genperf.MimickerFsPortPerfRealTimeResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortPerfRealTimeResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRcipPortPerfRealTimeResult;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDSetAuthMapParam;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.op.TPDRemoveAlert;
import com.zennoro.inform.data.event.op.TPDSetAlert;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFsRoute;
import com.zennoro.inform.data.file.op.TPDModifyFsRoute;
import com.zennoro.inform.data.file.op.TPDRemoveFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDResumeFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusQuarantine;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusVSE;
import com.zennoro.inform.data.file.op.TPDSetFsArchivePolicy;
import com.zennoro.inform.data.file.op.TPDStartFsAntivirusScan;
import com.zennoro.inform.data.file.op.TPDStartFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDStopFsArchiveScan;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.host.op.TPDSetHostChapClear;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDObjectsChangeDomain;
import com.zennoro.inform.data.user.op.TPDMoveToDomain;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract, serializable holder for the state of one storage array: volumes, CPGs, hosts, tasks,
 * file services objects and statistics. Each operation passes the relevant lists and the array to
 * a static Mimicker*Factory method. List fields without an initializer stay null until a subclass
 * or setter fills them.
 */
public abstract class Configuration implements Serializable {

    protected TPDStorageArray array;

    protected List<TPDVolume> volumes;

    protected List<TPDCpg> cpgs;

    protected List<TPDArrayTask> tasks;

    protected List<TPDScheduleTask> scheduleTasks;

    protected List<TPDAlert> alerts;

    protected List<TPDFileStoragePool> fileStoragePools;

    protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;

    protected List<TPDObjectSet> objSets;

    protected List<TPDHost> hosts;

    protected List<TPDHostPath> hostPath;

    protected List<TPDVlun> vluns;

    protected List<TPDLd> lds;

    protected List<TPDVirtualFileServer> virtualFileServers;

    protected List<TPDFileStore> fileStores;

    // file user mapping
    protected TPDFsUsermapGlobals fsUsermapGlobals = new TPDFsUsermapGlobals();

    protected DataTrackerInfo dataTrackerInfo;

    protected List<TPDDomain> domains;

    // performance data
    protected List<TPDNodeCpuMemStatsRecord> nodesCpuMemoryStats;


    /**
     * Returns null when the array has no port with this lpid. Otherwise it builds the stats from a
     * one-port list.
     */
    public TPDPortStatsRecord getPortStats(TPDLpid lpid) {
        TPDPort port = getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        if (port != null) {
            MimickerPortPerfRealTimeResult resultSet = new MimickerPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
            // Only the first default record is returned. With a single port in the list, that is
            // the record for the requested port.
            return resultSet.getDefault().get(0);
        }
        return null;
    }

    public List<TPDRcipStatsRecord> getRcipPortStats() {
        List<TPDRCIPPort> ports = getArray().getRCIPPorts();
        String arrayUID = getArray().getArrayUID();
        MimickerRcipPortPerfRealTimeResult resultSet = new MimickerRcipPortPerfRealTimeResult(ports, arrayUID);
        return resultSet.getDefault();

    }


    public List<TPDRcipStatsRecord> getFsPortStats() {
        List<TPDFSPort> ports = getArray().getFSPorts();
        String arrayUID = getArray().getArrayUID();
        MimickerFsPortPerfRealTimeResult resultSet = new MimickerFsPortPerfRealTimeResult(ports, arrayUID);
        return resultSet.getDefault();

    }


    public TPDRcipStatsRecord getRcipPortStats(TPDLpid lpid) {
        // The cast requires the lpid to name an RCIP port. A port of another type throws
        // ClassCastException.
        TPDRCIPPort port = (TPDRCIPPort) getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        MimickerRcipPortPerfRealTimeResult resultSet = new MimickerRcipPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
        return resultSet.getDefault().get(0);

    }

    public TPDRcipStatsRecord getFsPortStats(TPDLpid lpid) {
        // The cast requires the lpid to name a file services port. A port of another type throws
        // ClassCastException.
        TPDFSPort port = (TPDFSPort) getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        MimickerFsPortPerfRealTimeResult resultSet = new MimickerFsPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
        return resultSet.getDefault().get(0);

    }


    protected List<TPDNodeCmpStatsRecord> nodesCmpStats;

    /**
     * return the CMP statistics for all nodes
     *
     * @return
     */
    public List<TPDNodeCmpStatsRecord> getNodesCmpStats() {
        return nodesCmpStats;
    }

    /**
     * return node statistics for all nodes in the array
     *
     * @return
     */
    public List<TPDNodeCpuMemStatsRecord> getNodesCpuMemoryStats() {
        return nodesCpuMemoryStats;
    }

    public void domainMove(TPDMoveToDomain domainMove) throws TPDOperationException {
        // Passes the domain list together with every object list a domain move covers, host paths
        // included.
        MimickerDomainFactory.domainMove(domainMove, domains, volumes, cpgs, lds,
                adaptiveOptimizationConfigs, objSets, hosts, hostPath, vluns);
    }

    public TPDObjectsChangeDomain checkDomainMove(TPDMoveToDomain checkDomainMove) throws TPDOperationException {
        // Only reports what a move would change. The argument list differs from domainMove, which
        // also passes host paths.
        return MimickerDomainFactory.checkDomainMove(checkDomainMove, domains, volumes, cpgs, lds,
                adaptiveOptimizationConfigs, objSets, hosts, vluns);
    }

    /* file antivirus global */
    protected List<TPDFsAntivirusGlobal> fsAntivirusGlobals;

    public List<TPDFsAntivirusGlobal> getFsAntivirusGlobals() {
        return fsAntivirusGlobals;
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void setFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        // Works on the list held in fsAntivirusGlobals. That list is null until a subclass fills
        // it.
        MimickerFsAntivirusGlobalFactory.setFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void addFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        MimickerFsAntivirusGlobalFactory.addFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void removeFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        MimickerFsAntivirusGlobalFactory.removeFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    // file user mapping
    public void setFsUsermapEnable(boolean fsUsermapEnable) throws TPDOperationException {
        MimickerUserMappingFactory.setFsUsermapEnable(fsUsermapEnable, array, fsUsermapGlobals);
    }

    /* Populate and return file store route details of array */
    protected List<TPDFsRoute> fsRoutes;


    /**
     * set file routes for array
     *
     * @param createRoute
     * @return
     * @throws TPDOperationException
     */
    public List<TPDFsRoute> createFsRoutes(TPDCreateFsRoute createRoute)
            throws TPDOperationException {
        // The list the factory returns becomes the field's value and is also returned to the
        // caller.
        fsRoutes = MimickerFsRouteFactory.createFsRoutes(createRoute, array, fsRoutes);
        setFsRoutes(fsRoutes);
        return fsRoutes;
    }

    /**
     * @param modifyFsRoute
     * @throws TPDOperationException
     */
    public void modifyFsRoutes(TPDModifyFsRoute modifyFsRoute) throws TPDOperationException {
        MimickerFsRouteFactory.modifyFsRoutes(modifyFsRoute, array, fsRoutes);
    }

    /**
     * remove the file routes from array
     *
     * @param setAvVse
     * @throws TPDOperationException
     */
    public void removeFsRoutes(TPDBaseOp setAvVse) throws TPDOperationException {
        MimickerFsRouteFactory.removeFsRoutes(setAvVse, array, fsRoutes);
    }

    public List<TPDFsRoute> getFsRoutes() {
        return fsRoutes;
    }

    public void setFsRoutes(List<TPDFsRoute> fsRoutes) {
        this.fsRoutes = fsRoutes;
    }

    /* Populate and return file archive Scan details of array */
    protected List<TPDFsArchiveScan> fsArchiveScans = new ArrayList<TPDFsArchiveScan>();

    /* Populate and return file archive policy details of array */
    protected List<TPDFsArchivePolicy> fsArchivePolicies = new ArrayList<TPDFsArchivePolicy>();

    /**
     * @param archiveScan
     * @throws TPDException
     */
    public long startFsArchiveScan(TPDStartFsArchiveScan archiveScan) throws TPDException {
        return MimickerFsArchiveScanFactory.startFsArchiveScan(array, archiveScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans,
            fsArchivePolicies);
    }

    /**
     * @param resumeScan
     * @throws TPDException
     */
    public void resumeFsArchiveScan(TPDResumeFsArchiveScan resumeScan) throws TPDException {
        MimickerFsArchiveScanFactory.resumeFsArchiveScan(array, resumeScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans);
    }

    /**
     * @param stopScan
     * @throws TPDException
     */
    public void stopFsArchiveScan(TPDStopFsArchiveScan stopScan) throws TPDException {
        MimickerFsArchiveScanFactory.stopFsArchiveScan(array, stopScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans);
    }

    /**
     * @param removeScan
     * @throws TPDException
     */
    public long removeFsArchiveScan(TPDRemoveFsArchiveScan removeScan) throws TPDException {
        // Removing a scan also takes the task list, data tracker and user name.
        return MimickerFsArchiveScanFactory.removeFsArchiveScan(array, removeScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans, tasks,
            dataTrackerInfo, userName);
    }

    /**
     * @param archivePolicy
     * @throws TPDException
     */
    public long setFsArchivePolicy(TPDSetFsArchivePolicy archivePolicy) throws TPDException {
        // Setting a policy also takes the task list, data tracker and user name.
        return MimickerFsArchivePolicyFactory.setFsArchivePolicy(array, archivePolicy, fileStoragePools, virtualFileServers, fileStores, fsArchivePolicies, tasks,
            dataTrackerInfo, userName);
    }

    public List<TPDFsArchiveScan> getFsArchiveScans() {
        return fsArchiveScans;
    }

    public List<TPDFsArchiveScan> getFsArchiveScans(String fspName, String vfsName, String fstoreName) {
        return MimickerFsArchiveScanFactory.getFsArchiveScan(fspName, vfsName, fstoreName, fsArchiveScans);
    }

    public List<TPDFsArchivePolicy> getFsArchivePolicies() {
        return fsArchivePolicies;
    }

    public TPDFsArchivePolicy getFsArchivePolicy(String fspName, String vfsName, String fstoreName) {
        return MimickerFsArchivePolicyFactory.getFsArchivePolicy(fspName, vfsName, fstoreName, fsArchivePolicies);
    }

    public TPDFsAntivirusPolicy getFsAntivirusPolicy(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicy(fspName, vfsName, fstoreName, fsAntivirusPolicies);
    }

    /* Populate and return file antivirus policy details of array */
    protected List<TPDFsAntivirusPolicy> fsAntivirusPolicies;

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies() {
        return fsAntivirusPolicies;
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String vfsName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(vfsName, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(vfsName, fstoreName, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(fspName, vfsName, fstoreName, fsAntivirusPolicies);
    }

    /**
     * @param fsAntivirusPolicies
     */
    public void setFsAntivirusPolicies(List<TPDFsAntivirusPolicy> fsAntivirusPolicies) {
        this.fsAntivirusPolicies = fsAntivirusPolicies;
    }

    /**
     * @param setFsAntivirusPolicy
     * @throws TPDException
     */
    public void setFsAntivirusPolicy(TPDSetFsAntivirusPolicy setFsAntivirusPolicy) throws TPDException {
        MimickerFsAntivirusPolicyFactory.setFsAntivirusPolicy(setFsAntivirusPolicy, array, fileStoragePools, virtualFileServers, fileStores, fsAntivirusPolicies);
    }

    /* Populate and return Antivirus scan details of array */
    protected List<TPDFsAntivirusScan> fsAntivirusScans;

    public List<TPDFsAntivirusScan> getFsAntivirusScans() {
        return fsAntivirusScans;
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(vfsName, fsAntivirusScans);
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName, String fstoreName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(vfsName, fstoreName, fsAntivirusScans);
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(fspName, vfsName, fstoreName, fsAntivirusScans);
    }

    /**
     * @param fsAntivirusScans
     */
    public void setFsAntivirusScans(List<TPDFsAntivirusScan> fsAntivirusScans) {
        this.fsAntivirusScans = fsAntivirusScans;
    }

    /**
     * start Antivirus Scan of File Store
     *
     * @return
     * @throws TPDOperationException
     */
    public String startFsAntivirusScan(String fspName, String vfsName, String fstoreName, String path, Boolean resume, String scanId) throws TPDOperationException {
        // The current service status is passed along with the scan list.
        return MimickerFsAntivirusScanFactory.startFsAntivirusScan(fspName, vfsName, fstoreName, path, resume, scanId, array, fileStoragePools, virtualFileServers, fileStores,
            fsAntivirusScans, fsAntivirusServiceStatus);
    }

    public void stopFsAntivirusScan(String fspName, String vfsName, String fstoreName, Boolean pause, String scanId) throws TPDOperationException {
        // The current service status is passed along with the scan list.
        MimickerFsAntivirusScanFactory.stopFsAntivirusScan(fspName, vfsName, fstoreName, pause, scanId, fsAntivirusScans, fsAntivirusServiceStatus);
    }

    /**
     * Antivirus Scan Tasks Schedule
     *
     * @param startScan
     * @param createSchedule
     * @return
     * @throws TPDException
     */
    public TPDScheduleTask scheduleStartFsAntivirusScan(TPDStartFsAntivirusScan startScan, TPDCreateSchedule createSchedule) throws TPDException {
        // The schedule is built from the scan operation and the schedule request, and is recorded
        // under userName against scheduleTasks.
        return MimickerFsAntivirusScanFactory.scheduleStartFsAntivirusScan(startScan, createSchedule, array, scheduleTasks, userName);
    }

    /* Populate and return file antivirus quarantine details of array */
    protected List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines;

    /**
     * @param setQuarantine
     * @throws TPDException
     */
    public void setFsAntivirusQuarantine(TPDSetFsAntivirusQuarantine setQuarantine) throws TPDException {
        // Quarantine settings are checked against the pools, servers, stores and antivirus globals
        // held here.
        MimickerFsAntivirusQuarantineFactory.setFsAntivirusQuarantine(array, setQuarantine, fileStoragePools, virtualFileServers, fileStores, fsAntivirusGlobals,
            fsAntivirusQuarantines);
    }

    /**
     * @param fpgName
     * @param vfsName
     * @return
     */
    public TPDFsAntivirusQuarantine getFsAntivirusQuarantine(String fpgName, String vfsName) {
        return MimickerFsAntivirusQuarantineFactory.getFsAntivirusQuarantine(fpgName, vfsName, fsAntivirusQuarantines);
    }

    /**
     * @param fgpName
     * @param vfsName
     * @throws TPDException
     */
    public void clearFsAntivirusQuarantineCount(String fgpName, String vfsName) throws TPDException {
        // Clearing the count also receives the service status and the antivirus policies, along
        // with the quarantine list.
        MimickerFsAntivirusQuarantineFactory.clearFsAntivirusQuarantineCount(fgpName, vfsName, fsAntivirusQuarantines, fsAntivirusServiceStatus, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusQuarantine> getFsAntivirusQuarantines() {
        return fsAntivirusQuarantines;
    }

    /**
     * @param fsAntivirusQuarantines
     */
    public void setFsAntivirusQuarantines(List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines) {
        this.fsAntivirusQuarantines = fsAntivirusQuarantines;
    }

    /**
     * Declared volatile so a status written by start or stop on one thread is visible to scan
     * calls on another. It starts as FALSE, meaning the service is stopped until
     * startFsAntivirusService runs.
     */
    protected volatile Boolean fsAntivirusServiceStatus = Boolean.FALSE;


    /**
     * Never returns null. A null field reads as FALSE.
     */
    public Boolean getFsAntivirusServiceStatus() {
        return fsAntivirusServiceStatus == null ? Boolean.FALSE : fsAntivirusServiceStatus;
    }

    public void startFsAntivirusService() throws TPDException {
        // The factory receives the current status and returns the new one. The result replaces the
        // field, so a throwing call leaves the status unchanged.
        fsAntivirusServiceStatus = MimickerFsAntivirusGlobalFactory.startFsAntivirusService(fsAntivirusServiceStatus);
    }

    public void stopFsAntivirusService() throws TPDException {
        // The status is replaced before the scans are stopped. If the factory throws here, no scan
        // is stopped.
        fsAntivirusServiceStatus = MimickerFsAntivirusGlobalFactory.stopFsAntivirusService(fsAntivirusServiceStatus);
        // Every scan in fsAntivirusScans is stopped once the service is stopped, not just the
        // scans of one file store.
        MimickerFsAntivirusScanFactory.stopAllFsAntivirusScans(fsAntivirusScans);
    }

    public void updateFsAntivirusDefinitions() throws TPDException {
        MimickerFsAntivirusGlobalFactory.updateFsAntivirusDefinitions(fsAntivirusServiceStatus);
    }



    /**
     * Keyed by String with a list of String values. It stays null until setAuthParams or a
     * subclass assigns it, and every auth operation passes this same map to
     * MimickerAuthParamFactory.
     */
    protected Map<String, List<String>> authParams;


    /**
     * sets an alert on the array.
     *
     * @param setAlert
     * @throws TPDOperationException
     */
    public void setAlerts(TPDSetAlert setAlert) throws TPDOperationException {
        MimickerAlertFactory.setAlert(setAlert, alerts);
    }

    /**
     * removes an alert from the system.
     *
     * @param remAlert
     * @throws TPDOperationException
     */
    public void removeAlerts(TPDRemoveAlert remAlert) throws TPDOperationException {
        MimickerAlertFactory.removeAlert(remAlert, alerts);
    }

    public Map<String, List<String>> getAuthParams() {
        return authParams;
    }

    public void setAuthParams(Map<String, List<String>> authParams) {
        this.authParams = authParams;
    }

    public void setAuthParam(TPDSingleParamOp value) throws TPDException {
        MimickerAuthParamFactory.setAuthParam(value, authParams);
    }

    public void setAuthParam(TPDSetAuthMapParam value) throws TPDException {
        MimickerAuthParamFactory.setAuthParam(value, authParams);
    }

    public void clearAuthParams(TPDBaseListOp names) throws TPDException {
        MimickerAuthParamFactory.clearAuthParams(names, authParams);
    }

    public void clearAuthParam(TPDBaseOp name) throws TPDException {
        MimickerAuthParamFactory.clearAuthParam(name, authParams);
    }

    public void clearAllAuthParams() throws TPDException {
        MimickerAuthParamFactory.clearAllAuthParams(authParams);
    }

    /**
     * get volume ids for cpg
     *
     * @param cpgName
     * @return
     * @throws TPDException
     */
    public List<Long> getCpgVvMap(String cpgName) throws TPDException {
        // Looks the CPG up by name and returns ids drawn from the volume list.
        return MimickerCpgFactory.getCpgVvMap(cpgName, volumes, cpgs);
    }

    /**
     * Default user name. It is passed to the factories that record archive tasks and antivirus
     * schedules.
     */
    protected String userName = "3paradm";

    /**
     * Cancel the Task.
     *
     * @param cancelTask operation whose name holds the task id
     * @throws TPDOperationException
     */
    public void cancelTask(TPDBaseOp cancelTask) throws TPDOperationException {
        // The operation's name must hold the task id as a decimal number. A non-numeric name
        // throws NumberFormatException rather than TPDOperationException.
        MimickerArrayTaskFactory.cancelTask(Long.parseLong(cancelTask.getName()), tasks);
    }

    // host
    public void setCHAP(TPDSetHostChap sethostchap) throws TPDException {
        MimickerHostFactory.setCHAP(sethostchap, hosts, array);
    }

    public void clearCHAP(TPDSetHostChapClear clearHostChap) throws TPDException {
        MimickerHostFactory.clearCHAP(clearHostChap, hosts);
    }

    /**
     * Groups objects by their domain name and keeps each group in input order. Objects with a null
     * domain share the key "DOMAIN_###_NONE". For example, inputs with domains A, null, A give
     * {"A": [first, third], "DOMAIN_###_NONE": [second]}. An empty list gives an empty map, and a
     * null list throws NullPointerException.
     */
    public <T extends TPDBaseObject> Map<String, List<T>> mapObjectsByDomain(List<T> objects) {
        Map<String, List<T>> map = new HashMap<String, List<T>>();
        for (T object : objects) {
            // The placeholder key keeps null-domain objects together in the map instead of using a
            // null key. A real domain with this same name would be merged into that group.
            String domainName = object.getDomain() == null ? "DOMAIN_###_NONE" : object.getDomain();
            List<T> list = map.get(domainName);
            if (list == null) {
                list = new ArrayList<T>();
            }
            list.add(object);
            map.put(domainName, list);
        }
        return map;
    }
    // License setting operation
    public void setLicense(TPDBaseOp license) throws TPDException {
        // array.getLicense() must be non-null here, or this throws NullPointerException. The
        // factory receives a new ArrayList copied from the license's feature list, so structural
        // changes to that copy do not alter the list held by the license.
        MimickerStorageArrayFactory.setLicense(license, array.getLicense(), array, new ArrayList<>(array.getLicense().getFeatures()));
    }
    public String getRawLicense() throws TPDException {
        TPDLicense license = array.getLicense();
        // Returns null when the array has no license.
        return license != null ? license.getRaw() : null;
    }
}
