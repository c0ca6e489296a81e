package com.hp.tpd.mimicker.comm;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.provisioning.op.TPDCreateGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreatePCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopyGroup;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDPromoteCopy;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDResyncGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncPCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRCopyLinkOp;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDStopRCopy;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.task.op.TPDModifySchedule;
import com.zennoro.inform.data.task.op.TPDRemoveTasks;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zennoro.inform.data.event.internal.TPDEventComponentType.*;

/**
 * Stands in for a storage array connector by applying each operation to an in-memory
 * Configuration. Most mutating calls first check for an injected error by name, then change the
 * configuration, then poll the affected component types so listeners see the new state.
 */
public class TPDMimickerConnector implements TPDConnector {
    protected final Configuration config;

    public void scheduleCopy(TPDCreateVirtualCopy createVCopy, TPDCreateSchedule createSchedule)
            throws TPDException {
        // The injection check runs before any change, so an injected failure leaves the
        // configuration untouched and no poll is made.
        if (errorInjected("scheduleVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCopy(createVCopy, createSchedule);
        // Scheduling also touches tasks and the scheduler, so TASK and SCHEDULER are polled along
        // with the volume and capacity types.
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, SCHEDULER, CAPACITY);
    }

    public void createCopy(TPDCreateVirtualCopyGroup createVCopyGroup) throws TPDException {
        if (errorInjected("createGroupVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createVCopyGroup);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public void scheduleCopy(TPDCreateVirtualCopyGroup createVCopyGroup, TPDCreateSchedule createSchedule)
            throws TPDException {
        if (errorInjected("scheduleGroupVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCopy(createVCopyGroup, createSchedule);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, SCHEDULER, CAPACITY);
    }

    /**
     * Synchronized on this connector, so two physical copies created through it never interleave
     * their configuration change and poll.
     */
    public synchronized void createCopy(TPDCreatePCopy createPCopy) throws TPDException {
        if (errorInjected("createPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, CAPACITY);
    }

    public void createCopy(TPDCreateGroupPCopy createGroupPCopy) throws TPDException {
        if (errorInjected("createGroupPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createGroupPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void resyncCopy(TPDResyncPCopy resyncPCopy) throws TPDException {
        if (errorInjected("resyncPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.resyncCopy(resyncPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void resyncCopy(TPDResyncGroupPCopy resyncGroupPCopy) throws TPDException {
        if (errorInjected("resyncGroupPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.resyncCopy(resyncGroupPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void promoteCopy(TPDPromoteCopy promote) throws TPDException {
        if (errorInjected("promoteCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.promoteCopy(promote);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void stopCopy(TPDBaseOp stopCopy) throws TPDException {
        if (errorInjected("stopCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.stopCopy(stopCopy);
        executePollNow(VOLUME);
    }

    @Override
    public void removeVolume(TPDBaseOp removeVol) throws TPDException {
        // Takes its injection key from MimickerProps rather than a literal, so it matches the
        // property name used to configure the mimicker.
        if (errorInjected(MimickerProps.REMOVE_VOLUME.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }
        config.removeVolume(removeVol);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public void removeVolumes(TPDBaseListOp removeVols) throws TPDException {
        if (errorInjected("removeVolumes")) {
            throw new TPDOperationException("comm error");
        }
        config.removeVolumes(removeVols);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public List<TPDSystemDisk> getAdmittedVolHiddenPD(BigInteger wwn) throws TPDException {
        // These operations are not mimicked; callers get an unchecked
        // UnsupportedOperationException, not a TPDException.
        throw new UnsupportedOperationException();
    }

    public Set<String> getAdmittedVolHiddenLDNames(long pdID) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void removeHiddenLD(String ldName) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void removeHiddenPD(long pdID) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void clearReservations(TPDBaseOp clearRsrv) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void addKeyValuePair(String keyRoot, String objName, long objId, String key,
            String value) throws TPDException {
        if (errorInjected("addKeyValuePair")) {
            throw new TPDOperationException("comm error");
        }
        config.addKeyValuePair(keyRoot, objName, objId, key, value);
    }

    public void setKeyValuePairs(String keyRoot, String objName, long objId,
            Map<String, String> kvps) throws TPDException {
        if (errorInjected("setKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Set means replace: existing pairs for the object are removed first. This call makes its
        // own check for the removeKeyValuePairs injection key, so that error also fails a set. An
        // empty map leaves the object with no pairs.
        removeKeyValuePairs(keyRoot, objName, objId);
        config.setKeyValuePairs(keyRoot, kvps, objName);
    }

    public void removeKeyValuePairs(String keyRoot, String objName, long objId) throws TPDException {
        if (errorInjected("removeKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        config.removeKeyValuePairs(keyRoot, objName, objId);
    }

    public Map<String, String> getKeyValuePairs(String keyRoot, long objId) throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }

        return config.getKeyValuePairs(keyRoot, objId);
    }

    /**
     * No error injection here, and a TPDException from the configuration comes back as null
     * instead of being thrown.
     */
    public Map<String, String> getCachedKeyValuePairs(String keyRoot, long objId) {
        try {
            return config.getKeyValuePairs(keyRoot, objId);
        } catch (TPDException e) {
            return null;
        }
    }

    public Map<String, String> getInservKeyValuePairs(String keyRoot, long objId)
            throws TPDException {

        // Shares the getKeyValuePairs injection key, so one injected error fails this call and
        // both getKeyValuePairs variants alike.
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }

        return config.getKeyValuePairs(keyRoot, objId);
    }

    public void addKeyValuePair(String keyRoot, String objType, String objName, long objId,
            String key, String value) throws TPDException {
        if (errorInjected("addKeyValuePair")) {
            throw new TPDOperationException("comm error");
        }
        config.addKeyValuePair(keyRoot, objType, objName, objId, key, value);
    }

    public void setKeyValuePairs(String keyRoot, String objType, String objName, long objId,
            Map<String, String> kvps) throws TPDException {
        if (errorInjected("setKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        removeKeyValuePairs(keyRoot, objType, objName, objId);
        config.setKeyValuePairs(keyRoot, kvps, objType, objName);
    }

    public void removeKeyValuePairs(String keyRoot, String objType, String objName, long objId)
            throws TPDException {
        if (errorInjected("removeKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        config.removeKeyValuePairs(keyRoot, objType, objName, objId);
    }

    public void clearKeyValuePairs(String objType, String objName) throws TPDException {
        if (errorInjected("clearKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        config.clearKeyValuePairs(objType, objName);
    }

    public Map<String, String> getKeyValuePairs(String keyRoot, String objType, long objId)
            throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        return config.getKeyValuePairs(keyRoot, objType, objId);
    }

    @Override
    public Map<String, Map<String, String>> getAllKeyValuePairs(String keyRoot,
            String objType,
            long objId) throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        return config.getAllKeyValuePairs(keyRoot, objType, objId);
    }

    @Override
    public void createVLUN(TPDCreateVlun createVlun) throws TPDException {
        if (errorInjected(MimickerProps.CREATE_VLUN.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }
        config.createVlun(createVlun);
        executePollNow(VLUN);
    }

    @Override
    public void removeVLUN(TPDRemoveVlun removeVlun) throws TPDException {
        if (errorInjected(MimickerProps.REMOVE_VLUN.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }

        config.removeVlun(removeVlun);
        executePollNow(VLUN);
    }

    public void removeTask(TPDBaseOp removeTask) throws TPDException {
        if (errorInjected("removeTask")) {
            throw new TPDOperationException("comm error");
        }

        config.removeTask(removeTask);
        executePollNow(TASK);
    }

    public void removeTasks(TPDRemoveTasks removeTasks) throws TPDException {
        // Uses the same removeTask injection key as the single-task removal.
        if (errorInjected("removeTask")) {
            throw new TPDOperationException("comm error");
        }

        config.removeTasks(removeTasks);
        executePollNow(TASK);
    }

    public void cancelTask(TPDBaseOp cancelTask) throws TPDException {
        if (errorInjected("cancelTask")) {
            throw new TPDOperationException("comm error");
        }

        config.cancelTask(cancelTask);
        executePollNow(TASK);
    }

    public void setTask(TPDBaseXlatOpID setTask) throws TPDException {
        if (errorInjected("setTask")) {
            throw new TPDOperationException("comm error");
        }

        config.setTask(setTask);
        executePollNow(TASK);
    }

    public void modifySchedule(TPDModifySchedule modifySched) throws TPDException {
        if (errorInjected("modifySchedule")) {
            throw new TPDOperationException("comm error");
        }

        config.modifySchedule(modifySched);
        executePollNow(SCHEDULER);
    }

    public void pauseSchedules() throws TPDException {
        if (errorInjected("pauseSchedules")) {
            throw new TPDOperationException("comm error");
        }

        config.pauseSchedules();
        executePollNow(SCHEDULER);
    }

    public void resumeSchedules() throws TPDException {
        if (errorInjected("resumeSchedules")) {
            throw new TPDOperationException("comm error");
        }

        config.resumeSchedules();
        executePollNow(SCHEDULER);
    }

    public void pauseSchedule(TPDBaseOp pauseSched) throws TPDException {
        if (errorInjected("pauseSchedule")) {
            throw new TPDOperationException("comm error");
        }

        config.pauseSchedule(pauseSched);
        executePollNow(SCHEDULER);
    }

    public void resumeSchedule(TPDBaseOp resumeSched) throws TPDException {
        if (errorInjected("resumeSchedule")) {
            throw new TPDOperationException("comm error");
        }

        config.resumeSchedule(resumeSched);
        executePollNow(SCHEDULER);
    }

    public void removeSchedule(TPDBaseOp removeSched) throws TPDException {
        if (errorInjected("removeSchedule")) {
            throw new TPDOperationException("comm error");
        }
        config.removeSchedule(removeSched);
        executePollNow(SCHEDULER);
    }

    public void setRemoteCopy(TPDRemoteCopy remoteCopy) throws TPDException {
        if (errorInjected("setRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.setRemoteCopy(remoteCopy);
        executePollNow(REMOTE_COPY);
    }

    public void startRemoteCopy() throws TPDException {
        if (errorInjected("startRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }

        config.startRemoteCopy();
        executePollNow(REMOTE_COPY);
    }

    /**
     * Stop remote copy
     */
    public void stopRemoteCopy(TPDStopRCopy stop) throws TPDException {
        if (errorInjected("stopRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }

        // The target remote copies and configurations are gathered before the change. The target
        // arrays polled afterwards are therefore those linked at the start.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.stopRemoteCopy(stop, rcCopiesObjs, remoteConfigs);

        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    /**
     * Makes no error-injection check, unlike the other remote copy operations.
     */
    public void createRemoteCopyTarget(TPDCreateRCopyTarget createTarget) throws TPDException {
        List<Configuration> remoteConfigs = null;

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        if (createTarget.getLinks() != null) {
            for (TPDRCopyLinkOp linkOp : createTarget.getLinks()) {
                // Each link replaces remoteConfigs, so only configurations matching the last
                // link's remote array UID are passed on. With no links, or a null link list, the
                // argument is null.
                String arrayUid = linkOp.getRemotePort().getArrayUID();
                remoteConfigs = new ArrayList<Configuration>(getTargetConfig(arrayUid));
            }
        }

        config.createRemoteCopyTarget(createTarget, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    /**
     * Scans every registered mimicker and returns the configurations of those whose array UID
     * equals arrayUid. The set drops duplicates of the same configuration. Every registered
     * connector must be a TPDMimickerConnector, or the cast throws ClassCastException.
     */
    private Set<Configuration> getTargetConfig(String arrayUid) {
        Set<Configuration> targetConfigList = new HashSet<>();

        for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
            TPDMimickerConnector mimickerConnector = (TPDMimickerConnector) connector;
            if (mimickerConnector.getArray().getArrayUID().equals(arrayUid)) {
                targetConfigList.add(mimickerConnector.getConfig());
            }
        }

        return targetConfigList;
    }

    public void modifyRemoteCopyTarget(TPDModifyRCopyTarget modifyTarget) throws TPDException {
        if (errorInjected("modifyRemoteCopyTarget")) {
            throw new TPDOperationException("comm error");
        }

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.modifyRemoteCopyTarget(modifyTarget, remoteConfigs);

        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    public void removeRemoteCopyTarget(TPDRemoveRCopyTarget removeTarget) throws TPDException {
        // Shares the modifyRemoteCopyTarget injection key, so injecting that error also fails
        // target removal.
        if (errorInjected("modifyRemoteCopyTarget")) {
            throw new TPDOperationException("comm error");
        }

        // Collected before removal, so the target being removed is still among the arrays polled
        // afterwards.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyTarget(removeTarget, rcCopiesObjs, remoteConfigs);

        // No targets left: drop the remote copy setup
        if (remoteCopy.getTargets() == null || remoteCopy.getTargets().size() == 0) {
            config.setRemoteCopy(null);
        }
        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    public void createRemoteCopyGroup(TPDCreateRCopyGroup createGroup, boolean wait)
            throws TPDException {
        if (errorInjected("createRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        // The polls sit in finally, so source and targets are polled even when group creation
        // throws. Any partial change becomes visible, and the exception still propagates.
        try {
            config.createRemoteCopyGroup(createGroup, remoteConfigs);
        } finally {
            // Poll on the source
            executePollNow(REMOTE_COPY, VOLUME, OBJECT_SET);

            // Poll on the target arrays
            executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY, VOLUME, OBJECT_SET);
        }
    }

    /**
     * Returns the remote copy objects of every mimicker named as a target of this array's remote
     * copy.
     */
    private List<TPDRemoteCopy> getRemoteCopies() {
        List<TPDRemoteCopy> rcCopiesObjs;

        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        rcCopiesObjs = getTargetRemoteCopies(targetSystemNames);
        return rcCopiesObjs;
    }

    /**
     * Matches target system names against each mimicker's remote copy name, skipping mimickers
     * without one. The list is ordered by target name, then by mimicker iteration order. Two
     * mimickers whose remote copies share a name are both included. An empty name set gives an
     * empty list.
     */
    public List<Configuration> getTargetConfigurations(Set<String> targetSystemNames) {
        List<Configuration> remoteConfigs = new ArrayList<Configuration>();

        for (String targetSystmeName : targetSystemNames) {
            for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
                TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
                TPDRemoteCopy destRemoteCopy = mimcikerConnector.getConfig().getRemoteCopy();
                if (destRemoteCopy != null && destRemoteCopy.getName().equals(targetSystmeName)) {
                    remoteConfigs.add(mimcikerConnector.getConfig());
                }
            }
        }
        return remoteConfigs;
    }

    /**
     * Get the remote copies of the given target systems
     */
    public List<TPDRemoteCopy> getTargetRemoteCopies(Set<String> targetSystemNames) {
        List<TPDRemoteCopy> destRemoteCopies = new ArrayList<TPDRemoteCopy>();

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        for (Configuration remoteConfig : remoteConfigs) {
            destRemoteCopies.add(remoteConfig.getRemoteCopy());
        }
        return destRemoteCopies;
    }
}
