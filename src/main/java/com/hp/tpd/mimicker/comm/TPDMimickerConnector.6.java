package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDModifyAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDStartAOConfiguration;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBooleanParamOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.op.TPDCreatePMSched;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDControlPortISCSI;
import com.zennoro.inform.data.port.op.TPDControlPortRCIP;
import com.zennoro.inform.data.port.op.TPDPingPortISCSI;
import com.zennoro.inform.data.port.op.TPDPingPortRCFC;
import com.zennoro.inform.data.port.op.TPDPingPortRCIP;
import com.zennoro.inform.data.port.op.TPDResetPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateRCIP;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDDisasterRecoveryOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFailover;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupRestore;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupReverse;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDStartRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDStopRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.op.TPDSCModifyFlag;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Connector that works on an in-memory Configuration instead of a real array. Most calls first
 * check errorInjected and throw TPDOperationException("comm error") before touching config, so an
 * injected failure leaves the state unchanged. Calls that change state then run executePollNow for
 * the affected component types.
 */
public class TPDMimickerConnector implements TPDConnector {

    protected final Configuration config;

    /**
     * Collects the distinct system names of the group's remote copy targets. A null remote copy or
     * null target list gives an empty set. Each target must be a TPDRemoteCopyTarget or the cast
     * throws.
     */
    private Set<String> getRCTargetSystemNames(TPDRemoteCopy remoteCopy) {

        Set<String> targetSystemNames = new HashSet<String>();
        if (remoteCopy != null && remoteCopy.getTargets() != null) {
            for (TPDBaseObject bo : remoteCopy.getTargets()) {
                TPDRemoteCopyTarget target = (TPDRemoteCopyTarget) bo;
                targetSystemNames.add(target.getSystemName());
            }
        }
        return targetSystemNames;
    }

    /**
     * No error injection is checked here. The target configurations are handed to config so the
     * change also reaches the peer arrays.
     */
    public void modifyRemoteCopyGroup(TPDModifyRCopyGroup modifyGroup, boolean onlineAddRmVVFlag)
            throws TPDException {
        // Read before config is changed, so the peers polled at the end are found from the links
        // as they were when the call began.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.modifyRemoteCopyGroup(modifyGroup, remoteConfigs);
        // The local array is polled first, then each peer array once.
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME,
                TPDEventComponentType.OBJECT_SET);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME, TPDEventComponentType.OBJECT_SET);
    }

    public void startRemoteCopyGroup(TPDStartRCopyGroup startGroup) throws TPDException {

        // Checked before any state is read or changed, so an injected failure has no side effects.
        if (errorInjected("startRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.startRemoteCopyGroup(startGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void stopRemoteCopyGroup(TPDStopRCopyGroup stopGroup) throws TPDOperationException {
        if (errorInjected("stopRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.stopRemoteCopyGroup(stopGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void syncRemoteCopyGroup(TPDSyncRCopyGroup syncGroup) throws TPDException {
        if (errorInjected("syncRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.syncRemoteCopyGroup(syncGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME);
    }

    public void removeRemoteCopyGroup(TPDBaseOp removeGroup) throws TPDException {
        if (errorInjected("removeRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyGroup(removeGroup, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME,
                TPDEventComponentType.OBJECT_SET);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME, TPDEventComponentType.OBJECT_SET);
    }

    // Polls the given component types on each of the given connectors
    private void executePollNow(List<TPDMimickerConnector> mimickerConnectors,
                                 TPDEventComponentType... compTypes) {
        for (TPDMimickerConnector connector : mimickerConnectors) {
            connector.executePollNow(compTypes);
        }
    }

    /**
     * Maps objects to the mimicker connectors of their arrays. Arrays with no registered mimicker
     * are skipped silently. Several objects on the same array yield that connector once, so each
     * peer is polled a single time.
     */
    private <T extends TPDBaseObject> List<TPDMimickerConnector> getConnectors(List<T> targetObjects) {
        List<TPDMimickerConnector> mimickerConnectors = new ArrayList<TPDMimickerConnector>();
        for (TPDBaseObject targetObject : targetObjects) {
            TPDMimickerConnector conector = getTPDMimickerConnector(targetObject.getArrayUID());
            if (conector != null && !mimickerConnectors.contains(conector)) {
                mimickerConnectors.add(conector);
            }
        }
        return mimickerConnectors;
    }

    /**
     * Linear scan over every registered mimicker; the first one whose array UID matches wins, and
     * null is returned when none does. A null arrayID throws NullPointerException. Every
     * registered connector must be a TPDMimickerConnector or the cast throws.
     */
    private TPDMimickerConnector getTPDMimickerConnector(String arrayID) {
        for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
            TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
            if (arrayID.equals(mimcikerConnector.getArrayUID())) {
                return mimcikerConnector;
            }
        }
        return null;
    }

    /**
     * No error injection is checked here. The op gets both the remote copies and the target
     * configurations.
     */
    public void removeRemoteCopyVolume(TPDRemoveRCopyVolume removeVolume) throws TPDException {
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyVolume(removeVolume, rcCopiesObjs, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void failoverRemoteCopyGroup(TPDRCopyGroupFailover failoverGroup) throws TPDException {
        if (errorInjected("failoverRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // No poll follows, so the change shows up only on the next regular poll.
        config.failoverRemoteCopyGroup(failoverGroup);
    }

    /**
     * No error injection is checked here. Task state is polled too, on this array and on every
     * peer.
     */
    public void switchoverRemoteCopyGroup(TPDRCopyGroupFailover switchoverGroup)
            throws TPDException {
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.switchoverRemoteCopyGroup(switchoverGroup, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void recoverRemoteCopyGroup(TPDDisasterRecoveryOp recoverGroup) throws TPDException {
        if (errorInjected("recoverRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.recoverRemoteCopyGroup(recoverGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void restoreRemoteCopyGroup(TPDRCopyGroupRestore restoreGroup) throws TPDException {
        if (errorInjected("restoreRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.restoreRemoteCopyGroup(restoreGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void reverseRemoteCopyGroup(TPDRCopyGroupReverse reverseGroup) throws TPDException {
        if (errorInjected("reverseRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.reverseRemoteCopyGroup(reverseGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void resetPort(TPDResetPort resetPort) throws TPDException {
        if (errorInjected("resetPort")) {
            throw new TPDOperationException("comm error");
        }
        config.resetPort(resetPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setPortOffline(TPDBaseOp setOffline) throws TPDException {
        // The injection key is "setOffline", not the method name; a test must inject under that
        // string.
        if (errorInjected("setOffline")) {
            throw new TPDOperationException("comm error");
        }
        config.setPortOffline(setOffline);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void labelPort(TPDSingleParamOp labelPort) throws TPDException {
        if (errorInjected("labelPort")) {
            throw new TPDOperationException("comm error");
        }
        // A null label changes nothing and triggers no poll.
        if (labelPort.getParam() != null) {
            config.labelPort(labelPort);
            executePollNow(TPDEventComponentType.PORT);
        }
    }

    public void configurePort(TPDControlPortFC controlPort) throws TPDException {
        // The three configurePort overloads use distinct keys: "configurePortFC",
        // "configurePortRCIP" and "configurePortISCSI".
        if (errorInjected("configurePortFC")) {
            throw new TPDOperationException("comm error");
        }
        config.configureFCPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void nameServerSync(TPDBaseOp nssync) throws TPDException {
        // Injection key is "NSSyncFC". No poll follows the sync.
        if (errorInjected("NSSyncFC")) {
            throw new TPDOperationException("comm error");
        }
        config.nameServerSync(nssync);
    }

    public void loopInitPrimitive(TPDSingleParamOp lip) throws TPDException {
        // Injection key is "LIP". No poll follows.
        if (errorInjected("LIP")) {
            throw new TPDOperationException("comm error");
        }
        config.loopInitPrimitive(lip);
    }

    public void configurePort(TPDControlPortRCIP controlPort) throws TPDException {
        if (errorInjected("configurePortRCIP")) {
            throw new TPDOperationException("comm error");
        }
        config.configureRCIPPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setPortState(TPDSetPortStateRCIP setPortState) throws TPDException {
        if (errorInjected("setPortStateRCIP")) {
            throw new TPDOperationException("comm error");
        }
        config.setPortState(setPortState);
        executePollNow(TPDEventComponentType.PORT);
    }

    public String pingPort(TPDPingPortRCIP pingPort) throws TPDException {
        // Shares the "pingPort" key with the iSCSI ping, so one injected key fails both.
        if (errorInjected("pingPort")) {
            throw new TPDOperationException(" comm error");
        }
        return config.pingPort(pingPort);
    }

    public void initializeRcfcPort(TPDBaseOp initPort) throws TPDException {
        if (errorInjected("initializeRcfcPort")) {
            throw new TPDOperationException("comm error");
        }
        config.initializeRcfcPort(initPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void clearRcfcPort(TPDBaseOp clearPort) throws TPDException {
        if (errorInjected("clearRcfcPort")) {
            throw new TPDOperationException("comm error");
        }
        config.clearRcfcPort(clearPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    /**
     * Always throws UnsupportedOperationException, even when no error is injected.
     */
    public String pingPort(TPDPingPortRCFC pingPort) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void configurePort(TPDControlPortISCSI controlPort) throws TPDException {
        if (errorInjected("configurePortISCSI")) {
            throw new TPDOperationException("comm error");
        }
        config.configureISCSIPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void clearIscsiPort(TPDSingleParamOp clearPort) throws TPDException {
        if (errorInjected("clearIscsiPort")) {
            throw new TPDOperationException("comm error");
        }
        config.clearIscsiPort(clearPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void pingPort(TPDPingPortISCSI pingPort) throws TPDException {
        // The ping result is not returned by this overload.
        if (errorInjected("pingPort")) {
            throw new TPDOperationException("comm error");
        }
        config.pingPort(pingPort);
    }

    public void configureCNA(TPDLpid lpid, boolean iscsi) throws TPDException {
        if (errorInjected("configureCNA")) {
            throw new TPDOperationException("comm error");
        }
        // The port id travels as its string form together with the iSCSI flag. A null lpid throws
        // NullPointerException.
        config.configureCNA(new TPDBooleanParamOp(lpid.toString(), iscsi));
        executePollNow(TPDEventComponentType.PORT);
    }

    public void createObjectSet(TPDCreateObjectSet createObjSet) throws TPDException {
        if (errorInjected("createObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        config.createObjectSet(createObjSet);
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    @Override
    public void removeObjectSet(TPDObjectSetOp remObjSet) throws TPDException {
        if (errorInjected("removeObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        config.removeObjSet(remObjSet);
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    @Override
    public void modifyObjectSet(TPDSetObjectSet setObjSet) throws TPDException {
        // The injection key is "updateObjectSet", not the method name.
        if (errorInjected("updateObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        config.modifyObjSet(setObjSet);

        // Keep a storage container of the same name in step with the object set
        TPDStorageContainer storageContainer = config.getStorageContainer(setObjSet.getName());
        // The container is looked up by the name in the op, which is the name before any rename.
        // Passing getNewName makes a renamed set rename its container as well.
        if (storageContainer != null) {
            TPDSetStorageContainer setStorageContainer = new TPDSetStorageContainer(
                    setObjSet.getName(), TPDSCModifyFlag.CHANGE, setObjSet.getComment(),
                    setObjSet.getNewName());
            config.modifyStorageContainer(setStorageContainer);
        }
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    /**
     * Nothing to rescan; returns at once with no error injection and no poll.
     */
    public void rescanForPM() throws TPDException {
    }

    public void getVVByWWN(TPDPMOperation operation) throws TPDException {
        if (errorInjected("getVVByWWN")) {
            throw new TPDOperationException("comm error");
        }
        config.getVVByWWN(operation);
    }

    public void admitVolume(TPDPMOperation operation) throws TPDException {
        if (errorInjected("admitVolume")) {
            throw new TPDOperationException("comm error");
        }
        // The source array comes from getSrcArray when set, otherwise from the OIU storage array
        // UID.
        String sourceArrayUID = operation.getSrcArray() == null ? operation.getOIUStorageArrayUID()
                : operation.getSrcArray().getArrayUID();
        // With neither source available, admission fails before any state changes.
        if (sourceArrayUID == null) {
            throw new TPDException("Source array is not avaliable");
        }
        // The source must be a registered mimicker, since its volumes are what config admits from.
        TPDConnector sourceConnector = getTPDMimickerConnector(sourceArrayUID);
        if (sourceConnector == null)
            throw new TPDException("Source array is not connectted");

        // Admission reads the volumes of the source mimicker, not of this array.
        config.admitVolume(operation, sourceConnector.getVolumes());
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
    }

    public long importVolume(TPDPMOperation operation) throws TPDException {
        if (errorInjected("importVolume")) {
            throw new TPDOperationException("comm error");
        }
        // The value from config is kept and returned only after the poll runs.
        long rv = config.importVolume(operation);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
        return rv;
    }

    public void scheduleImportVolume(TPDPMOperation operation, TPDCreatePMSched scOp)
            throws TPDException {
        if (errorInjected("scheduleImportVolume")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleImportVolume(operation, scOp);
        // Scheduling also changes scheduler state, so SCHEDULER is polled with volumes and tasks.
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK,
                TPDEventComponentType.SCHEDULER);
    }

    public TPDSNMPConfig getSNMPConfig() {
        // An injected error here returns null instead of throwing; callers must handle a null
        // config.
        if (errorInjected("getSNMPConfig")) {
            return null;
        }
        return config.getSnmpConfig();
    }

    public void setSNMPConfig(TPDSNMPConfig config) throws TPDException {
        if (errorInjected("getSNMPConfig")) {
            throw new TPDOperationException("comm error");
        }
        // Without an injected error this always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public void createAdaptiveOptimizationConfig(TPDCreateAOConfiguration createAOconfig)
            throws TPDException {
        if (errorInjected("createAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.createAdaptiveOptimizationConfig(createAOconfig);
        // Both adaptive optimization and CPG state are refreshed after the change.
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public void modifyAdaptiveOptimizationConfig(TPDModifyAOConfiguration modifyAOconfig)
            throws TPDException {
        if (errorInjected("modifyAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.modifyAdaptiveOptimizationConfig(modifyAOconfig);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public void removeAdaptiveOptimizationConfig(TPDBaseOp removeAO) throws TPDException {
        if (errorInjected("removeAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.removeAdaptiveOptimizationConfig(removeAO);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public long startAdaptiveOptimizationConfig(TPDStartAOConfiguration startAOconfig)
            throws TPDException {
        if (errorInjected("startAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        // As with importVolume, the value is returned after the poll.
        long rv = config.startAdaptiveOptimizationConfig(startAOconfig);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.TASK);
        return rv;
    }

    public void scheduleStartAdaptiveOptimizationConfig(TPDStartAOConfiguration startAOconfig,
            TPDCreateSchedule createSchedule) throws TPDException {
        if (errorInjected("scheduleStartAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleStartAdaptiveOptimizationConfig(startAOconfig, createSchedule);
        // Only scheduler and task state are polled; the AO configuration itself is not.
        executePollNow(TPDEventComponentType.SCHEDULER, TPDEventComponentType.TASK);
    }

    public void scheduleCommand(String command, TPDCreateSchedule createSchedule)
            throws TPDException {
        if (errorInjected("scheduleCommand")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCommand(command, createSchedule);
        executePollNow(TPDEventComponentType.SCHEDULER, TPDEventComponentType.TASK);
    }

}
