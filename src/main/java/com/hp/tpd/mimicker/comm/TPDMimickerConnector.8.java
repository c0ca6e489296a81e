package com.hp.tpd.mimicker.comm;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.hp.tpd.mimicker.api.internal.util.operation.TPDMimickerOperationValidation;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.util.IpDigitStringToTextString;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.api.internal.util.TPDValidationUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.event.polljobs.AfcStateChangesJob;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDConnectionException;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.op.TPDModifySmbGlobals;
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
import com.zennoro.inform.data.pm.TPDPMTarget;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDSetPortStateFS;
import com.zennoro.inform.data.provisioning.op.TPDCheckVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.op.TPDAddRCopyVolume;
import com.zennoro.inform.data.sysreporter.TPDSysReporterInfo;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.zennoro.inform.data.task.op.TPDScheduleOp;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.util.TPDLdSettingsUtil;
import com.zennoro.inform.util.TPDJobScheduler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

/**
 * Connector that serves array state from the Configuration object: reads come from config, writes
 * change config and then trigger an immediate event poll so listeners see the new state.
 */
public class TPDMimickerConnector implements TPDConnector {

    protected final TPDCommInfo commInfo;
    protected final Configuration config;
    protected TPDArrayIdentifiersImpl arrayIdentifiers;
    /**
     * Null until createUser finds a matching user; isOperationAllowed passes this field as it
     * stands.
     */
    protected TPDArrayUser user = null;
    private final TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade;

    /**
     * The user must already exist in config. If it does not, TPDConnectionException is thrown and
     * the user field keeps its previous value.
     */
    private void createUser(String username, String password, TPDAuthenticationMethod authMethod) throws TPDException {

        TPDArrayUser tmpUser = config.getUserByName(username);
        if (tmpUser != null) {
            user = tmpUser;
        } else {
            throw new TPDConnectionException(getCommInfo().getConnectionIP(), "Mimicker connect user "
                                             + username + " not found.");
        }
        // Runs only after user is assigned, so validation registers the user that was found in
        // config.
        TPDMimickerOperationValidation.addMimickerUser(getArrayUID(), user);
        config.setUserName(user.getName());
    }

    @Override
    public void disconnect() {
    }

    public boolean pingSysmgrProcess() {
        return true;
    }

    @Override
    public String getArrayUID() {
        return commInfo.getArrayUID();
    }

    public long getArrayID() {
        return getArrayIdentifiers().getId();
    }

    public TPDArrayUser getUser() {
        return user;
    }

    @Override
    public TPDVersion getVersion() {
        return config.getArray().getVersion();
    }

    public TimeZone getTimeZone() {
        return null;
    }

    /**
     * Every role in userRoleOpPermMap writes to the same userName, so the role iterated last
     * decides the final map. A role whose entry is null falls back to the default
     * operationPermMap. If there are no roles, nothing is set.
     */
    public void setUserOperationPermMap(String userName) throws TPDConnectionException {
        Map<String, TPDTclAuthDataTracker.OperationPermission> operationPermMap = null;
        for (final String rbcRole : config.getDataTrackerInfo().userRoleOpPermMap.keySet()) {
            if (config.getDataTrackerInfo().userRoleOpPermMap != null) {
                operationPermMap = config.getDataTrackerInfo().userRoleOpPermMap.get(rbcRole);
            }
            if (operationPermMap != null) {
                mimickerDataTranslatorFacade.getUserSessionDataTracker().setUserOperationPermMap(userName, operationPermMap);
            } else {
                mimickerDataTranslatorFacade.getUserSessionDataTracker()
                                            .setUserOperationPermMap(userName, config.getDataTrackerInfo().operationPermMap);
            }
        }
    }

    public boolean isOperationAllowed(long domainID, String opName) {
        return TPDValidationUtil.isOperationAllowed(getArrayUID(), domainID, opName, user);
    }

    public boolean isAllowed(String opName, String subCmd1, String subCmd2, String paramName) {
        return mimickerDataTranslatorFacade.isAllowed(opName, subCmd1, subCmd2, paramName);
    }

    public Object getParameterValue(String opName, String subCmd1, String subCmd2, String paramName) {
        return mimickerDataTranslatorFacade.getParameterValue(opName, subCmd1, subCmd2, paramName);
    }

    /**
     * Always reports true and ignores the argument.
     */
    public boolean treatLossSyncAsNormal(boolean treatAsNormal) {
        return true;
    }

    /**
     * Builds the identifiers first if needed, then copies the current array name from config so a
     * rename shows without a full rebuild.
     */
    public void updateArrayName() {
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            arrayIdentifiers.setName(config.getArray().getName());
        }
    }

    public void updateMaxDataSockets(int maxDataSockets) {
        throw new UnsupportedOperationException();
    }

    public TPDDevType getDefaultDevType() {
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            return arrayIdentifiers.getDefaultDevType();
        }
        // Fallback when identifiers could not be built.
        return TPDDevType.UNKNOWN;
    }

    public TPDDevSpeed getDefaultDevSpeed(TPDDevType devType) {
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            return arrayIdentifiers.getDefaultDevSpeed(devType);
        }
        return null;
    }

    @Override
    public TPDCommInfo getCommInfo() {
        return commInfo;
    }

    /**
     * Built lazily on first use. Later calls return the same object until setArrayIdentifiersQuiet
     * is called again.
     */
    public TPDArrayIdentifiersImpl getArrayIdentifiers() {
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        return arrayIdentifiers;
    }

    /**
     * Rebuilds the identifiers from config.getArray() and replaces the field each time it runs.
     * The serial number is used for both the serial and the service ID.
     */
    public void setArrayIdentifiersQuiet() {
        final TPDStorageArray array = config.getArray();
        final TPDArrayIdentifiersImpl.Builder identifiers = TPDArrayIdentifiersImpl.newBuilder();
        identifiers.setUID(array.getWWN().toString());
        identifiers.setSerial(array.getSerialNumber());
        identifiers.setServiceID(array.getSerialNumber());
        identifiers.setVersion(array.getVersion());
        identifiers.setName(array.getName());
        identifiers.setId(array.getID());
        identifiers.setQuadPort(array.isQuadPort());
        identifiers.setModel(array.getModel());
        identifiers.setTimeZone(TimeZone.getTimeZone(array.getTimeZone()));
        identifiers.setSystemParamsDefault(false);

        final List<TPDDevType> devTypes = array.getAvailableDevTypes();
        // An empty device type list leaves the default device type unset.
        if (devTypes.size() != 0) {
            identifiers.setDefaultDevType(devTypes.get(0));
        }
       identifiers.setAvailDevTypes(ImmutableList.copyOf(devTypes));

       final Map<TPDDevType,TPDDevSpeed> defaultDevSpeed = new HashMap<TPDDevType,TPDDevSpeed>();
       final Map<Long,List<TPDDevType>> cageDevTypes = new HashMap<Long,List<TPDDevType>>();
       // Reduces each device type's speeds to one default. A speed of -1 is skipped. The first
       // other speed becomes the default, and any later different speed replaces it with -2, which
       // then sticks. Example: speeds 10, -1, 10 give 10; speeds 10, 15, 10 give -2.
       for (final TPDDevType devType : devTypes) {
           final List<TPDDevSpeed> devSpeeds = array.getAvailableDevSpeeds(devType);
           for (final TPDDevSpeed devSpeed : devSpeeds) {
               if (devSpeed.getSpeed() == -1) {
                   //Assume it isn't available
                   continue;
               }
               if (!defaultDevSpeed.containsKey(devType)) {
                   defaultDevSpeed.put(devType, new TPDDevSpeed(devSpeed.getSpeed()));
               } else {
                  // A speed of -2 marks a device type with differing speeds
                  final TPDDevSpeed curSpeed = defaultDevSpeed.get(devType);
                  if (curSpeed.getSpeed() != -2
                      && curSpeed.getSpeed() != devSpeed.getSpeed()) {
                      defaultDevSpeed.put(devType, TPDDevSpeed.newBuilder(curSpeed).setSpeed(-2).build());
                  }
               }
           }
           // Every cage is given every available device type, so all cages end up with the same
           // list.
           for (final TPDBaseObject cage : array.getCages()) {
              final long id = cage.getID();
              if (!cageDevTypes.containsKey(id)) {
                 cageDevTypes.put(id, new ArrayList<TPDDevType>());
              }
              TPDLdSettingsUtil.addDeviceType(cageDevTypes.get(id), devType);
           }
       }
       // Each list is copied to an ImmutableList so the built identifiers share no mutable list
       // with this method.
       final Map<Long,ImmutableList<TPDDevType>> immutableCageDevTypes = new HashMap<Long,ImmutableList<TPDDevType>>();
       for (final Map.Entry<Long,List<TPDDevType>> entry : cageDevTypes.entrySet()) {
           immutableCageDevTypes.put(entry.getKey(), ImmutableList.copyOf(entry.getValue()));
       }
       identifiers.setDefaultDevSpeed(ImmutableMap.copyOf(defaultDevSpeed));
       identifiers.setCageAvailDevTypes(ImmutableMap.copyOf(immutableCageDevTypes));
       TPDUidUtil.setUID(array.getWWN().toString(), identifiers);

       arrayIdentifiers = identifiers.build();
    }

    /**
     * Always false.
     */
    private boolean isFsServiceStateOK() {
        return false;
    }

    public void setFsRfc2307(TPDSetFsRfc2307 setRfc2307) throws TPDException {

        if (errorInjected("setFsRfc2307")) {
            throw new TPDOperationException("comm error");
        }
        // The injected error is checked before authorization. A configured fault therefore
        // surfaces even for a user without FILE_SERVICES_EDIT, and config is left unchanged
        // whenever either check throws.
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsRfc2307(setRfc2307);
        config.setFsRfc2307(setRfc2307);
        // Polls after the config change so the emitted FS_FSVC event reflects the new state.
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNfsV4Domain(TPDSetFsNfsv4Domain setNfsV4Domain) throws TPDException {

        if (errorInjected("setFsNfsV4Domain")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNfsV4Domain(setNfsV4Domain);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void removeFsNfsV4Domain() throws TPDException {

        if (errorInjected("removeFsNfsV4Domain")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.removeFsNfsV4Domain();
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNodeIp(TPDSetFsNodeIp setNodeIp) throws TPDException {

        if (errorInjected("setFsNodeIp")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNodeIp(setNodeIp);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsGateway(TPDSetFsGateway setGateway) throws TPDException {

        if (errorInjected("setFsGateway")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsGateway(setGateway);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsMtu(TPDSetFsMtu setMtu) throws TPDException {

        if (errorInjected("setFsMtu")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsMtu(setMtu);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsBondMode(TPDSetFsBondMode setBondMode) throws TPDException {

        if (errorInjected("setFsBondMode")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsBondMode(setBondMode);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNtpServers(TPDSetFsNtp setFsNtpServers) throws TPDException {

        if (errorInjected("setFsNtpServers")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNtpServers(setFsNtpServers);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsDns(TPDSetFsDns setDns) throws TPDException {

        if (errorInjected("setFsDns")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsDns(setDns);
        executePollNow(TPDEventComponentType.FS_FSVC);

    }

    /**
     * The result comes only from IpDigitStringToTextString; no name lookup is made.
     */
    public String resolveToFQDN(String ipAddress) throws TPDException {
        final String fqdn = IpDigitStringToTextString.convertIP(ipAddress);
        return fqdn;
    }

    public void setFsAd(TPDSetFsAd setAd) throws TPDException {

        if (errorInjected("setFsAd")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsAd(setAd);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setObjectProfile(TPDSetObjectProfile setObjProf) throws TPDException {

        if (errorInjected("setObjectProfile")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setObjectProfile(setObjProf);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsLdap(TPDSetFsLdap setLdap) throws TPDException {

        if (errorInjected("setFsLdap")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsLdap(setLdap);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsAuth(TPDSetFsAuth setAuth) throws TPDException {

        if (errorInjected("setFsAuth")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsAuth(setAuth);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setPortState(TPDSetPortStateFS setPortStateFSIP) throws TPDException {

        // The injection key is "setPortStateFSIP", not the method name. Faults are matched by
        // exact string.
        if (errorInjected("setPortStateFSIP")) {
            throw new TPDOperationException("comm error");
        }

        config.setPortState(setPortStateFSIP);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void addDeleteFsPort(TPDAddDeleteFsPort port) throws TPDException {

        if (errorInjected("addDeleteFsPort")) {
            throw new TPDOperationException("comm error");
        }

        config.addDeleteFsPort(port);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setSmbGlobals(TPDModifySmbGlobals modifySmbGlobals) throws TPDException {
        // The injection key follows the config method name rather than this method's name.
        if (errorInjected("setFsSmbGlobalParams")) {
            throw new TPDOperationException("comm error");
        }
       config.setFsSmbGlobalParams(modifySmbGlobals);
       executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public Map<String, Map<String, Integer>> getTclMaps() {
        throw new UnsupportedOperationException();
    }

    /**
     * Always one default TPDSystemDisk, whatever the wwn.
     */
    public List<TPDSystemDisk> getAdmittedVolHiddenPD(String wwn) throws TPDException {
        return Collections.singletonList(new TPDSystemDisk());
    }

    public void configureVirtPort(TPDControlPortFC controlPort) throws TPDException {

        if (errorInjected("configureVirtPort")) {
            throw new TPDOperationException("comm error");
        }

        config.configureFCPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void configurePeerVirtPort(TPDControlPortFC controlPort) throws TPDException {
        configurePort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void restoreALUA(TPDBaseOp restoreALUA) throws TPDException {
        throw new UnsupportedOperationException();
    }

    /**
     * The fixed minimum is 6. The injection key must be "cgetMinPasswordLe" exactly as written.
     */
    public long getMinPasswordLen() throws TPDException {
        if (errorInjected("cgetMinPasswordLe")) {
            throw new TPDOperationException("comm error");
        }
        return 6;
    }

    public long importVolumeSet(TPDPMOperation operation) throws TPDException {

        if (errorInjected("importVolume")) {
            throw new TPDOperationException("comm error");
        }


        // The value from config is returned only after the poll has run.
        final long rv = config.importVolume(operation);
        // Tasks, object sets and volumes are all polled after the import.
        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.OBJECT_SET, TPDEventComponentType.VOLUME);
        return rv;
    }

    /**
     * No-op; never throws.
     */
    public void checkDedupEstimateVolume(TPDCheckVolume checkVolume) throws TPDException {
    }

    public void checkCompressionEstimateVolume(TPDCheckVolume checkVolume) throws TPDException {
    }

    public List<TPDPMTarget> getPMTarget() throws TPDException {
        if (errorInjected("getPMTarget")) {
            throw new TPDOperationException("comm error");
        }
        return config.getPmTargets();
    }

    public TPDSysReporterInfo getSystemReporterInfo() throws TPDException {
        if (errorInjected("getSystemReporterInfo")) {
            throw new TPDOperationException("comm error");
        }
        return config.getShowSRStats();
    }

    /**
     * Returns null, not an empty list, so callers must handle null.
     */
    public List<TPDPMTarget> getRemotePortWWNsFromNS(TPDLpid lpid) {
        return null;
    }

    public void addRemoteCopyVolume(TPDAddRCopyVolume addVolume) throws TPDException {

        if (errorInjected("addRemoteCopyVolume")) {
            throw new TPDOperationException("comm error");
        }

        // Get all remote copy groups on this array before the operation.
        final List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        final TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        final Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        // Target arrays are resolved by system name from this array's remote copy definition, so
        // the volume is added on both sides.
        final List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        config.addRemoteCopyVolume(addVolume, remoteConfigs);
        // The local array is polled first, then the connectors of all arrays found in the earlier
        // snapshot for both remote copy and volume events.
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME);
    }

    @Override
    public List<TPDThresholdAlert> getThresholdAlerts() throws TPDException {
        // Returns the result of safeDeepCopy rather than config's own list.
        return ConfigUtil.safeDeepCopy(config.getThresholdAlerts());
    }

    public void createThresholdAlert(TPDThresholdAlertOp createThresholdAlert) throws TPDException {
        config.createThresholdAlert(createThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void modifyThresholdAlertState(TPDModifyThresholdAlertStateOp modifyThresholdAlertState) throws TPDException {
        config.modifyThresholdAlertState(modifyThresholdAlertState);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void editThresholdAlert(TPDThresholdAlertOp editThresholdAlert) throws TPDException {
        config.editThresholdAlert(editThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void removeThresholdAlert(TPDBaseOp removeThresholdAlert) throws TPDException {
        config.removeThresholdAlert(removeThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void removeThresholdAlerts(TPDBaseListOp removeThresholdAlerts) throws TPDException {
        config.removeThresholdAlerts(removeThresholdAlerts);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    /**
     * No-op; accepts any schedule.
     */
    public void checkScheduleBurstiness(TPDScheduleOp schedule) throws TPDException {
    }

    public void createFlashCache(TPDFlashCacheCreateOp op) throws TPDException {
        // Unlike removeFlashCache, this triggers no state change job or poll.
        config.createFlashCache(op);
    }

    public void removeFlashCache() throws TPDException {
        // Config changes before the job runs. If the job fails, the cache stays removed and only
        // the exception reports the failure.
        config.removeFlashCache();
        try {
            // Blocks until the AfcStateChangesJob completes so callers see the new flash cache
            // state on return. ExecutionException and InterruptedException are both wrapped in
            // TPDException.
            TPDJobScheduler.getInstance().scheduleNow(new AfcStateChangesJob(getArrayUID())).get();
        } catch (final ExecutionException | InterruptedException ex) {
            throw new TPDException(ex);
        }
    }

    @Override
    public TPDFlashCacheState getFlashCacheState() throws TPDException {
       return config.getFlashCacheState();
    }
}
