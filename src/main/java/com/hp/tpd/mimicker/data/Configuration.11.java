package com.hp.tpd.mimicker.data;

import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.genperf.MimickerGrowSRResult;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSysEncryptionStatus;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.data.file.op.TPDModifySmbGlobals;
import com.zennoro.inform.data.file.op.TPDSetFsAuditPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuditSmb;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.op.TPDTuneSystem;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.service.op.TPDSetCimConfig;
import com.zennoro.inform.data.service.op.TPDSetWsapiConfig;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import com.zennoro.inform.data.snmp.TPDSNMPMgr;
import com.zennoro.inform.data.sysreporter.TPDSRGrowCapacity;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.util.TPDCalculateUtil;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import com.zennoro.inform.data.vvol.op.TPDSCModifyFlag;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import org.json.JSONObject;

public abstract class Configuration implements Serializable
{
    /**
     * Static, so one components object is shared by every Configuration in the JVM.
     */
    protected static JSONObject components = null;

    protected TPDStorageArray array;
    protected List<TPDArrayTask> tasks;
    protected List<TPDObjectSet> objSets;

    protected TPDFileServices fileServices;

    protected TPDFsUsermapGlobals fsUsermapGlobals = new TPDFsUsermapGlobals();

    protected DataTrackerInfo dataTrackerInfo;
    protected List<TPDDomain> domains;

    private List<TPDFsAuditPolicy> fsAuditPolicies = new ArrayList<>();

    private List<TPDFsAuditSmb> fsSmbAudit = new ArrayList<>();

    // Track the user Name for data trackers
    protected String userName = "3paradm";

    protected TPDFederation federation;

    protected List<TPDVvolDetail> vvolDetails = new ArrayList<>();
    protected List<TPDStorageContainer> vvolSCs = new ArrayList<>();
    protected List<TPDVirtualMachine> vvolVMs = new ArrayList<>();
    protected List<TPDVlun> vvolLuns = new ArrayList<>();

    private Map<String, List<DelegateProxy>> preCallbacksMap = new HashMap<>();
    private Map<String, List<DelegateProxy>> postCallbacksMap = new HashMap<>();
    private boolean isCallbacksEnabled = false;


    private boolean forceNullEncryption = false;
    private boolean isSalesDemo = false;

    private TPDSysEncryptionStatus encryptionStatus;

    /**
     * federation is replaced before the key/value pair is stored. When that store fails it is
     * reset to null, so a failed join leaves no federation, and the error surfaces as
     * TPDOperationException.
     */
    public void joinFederation(TPDBaseFederationOp joinFed) throws TPDOperationException {
        federation = MimickerFederationFactory.joinFederation(array, joinFed);
        // Without a fed system no key/value pair is recorded, but the new federation stays
        // assigned.
        if (joinFed.getFedSystem() == null)
            return;

        try {
            addKeyValuePair(joinFed.getKey(), "fed", "0", 0, joinFed.getKey(), joinFed.getValue());
        } catch (TPDException e) {
            federation = null;
            throw new TPDOperationException(e.getMessage());
        }
    }

    /**
     * Throws when no targets are configured. Returns null when no target has remoteArrayUid, and
     * the last match wins when UIDs repeat.
     */
    private static Configuration getTargetConfiguration(String remoteArrayUid, List<Configuration> targetConfigs) throws TPDOperationException {
        if (targetConfigs == null || targetConfigs.size() == 0)
            throw new TPDOperationException("Remote copy is not configured");

        Configuration remoteConfig = null;
        for (Configuration targetConfig : targetConfigs) {
            if (targetConfig.getArray().getArrayUID().equals(remoteArrayUid))
                remoteConfig = targetConfig;
        }
        return remoteConfig;
    }

    public void addDeleteFsPort(TPDAddDeleteFsPort port) throws TPDOperationException {
        MimickerPortFactory.addDeleteFsPort(port, array);
    }

    public long tuneSystem(TPDTuneSystem tuneSystem) throws TPDException {
        return MimickerStorageArrayFactory.tuneSystem(tuneSystem, array,
            tasks, dataTrackerInfo, userName);
    }

    private TPDSysEncryptionStatus initializeEncryptionStatus(TPDStorageArray array) throws TPDException {
        TPDSysEncryptionStatus status = null;
        TPDVersion version = array.getVersion();

        // Arrays older than 3.1.2 have no encryption status. Every call on them throws, because
        // nothing gets cached.
        if (version.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.2"))) {
            status = new TPDSysEncryptionStatus();
            TPDUidUtil.setUID(array.getUID(), status);
            status.setEncryptionEnabled(false);
            status.setBackupSaved(false);
            status.setDARState("normal");
            status.setDARLicensed(array.getLicense().isDAREncryptionEnabled());
        } else {
            throw new TPDException("unsupported command controlencryption");
        }

        return status;
    }

    /**
     * forceNullEncryption overrides any stored status. Otherwise the status is built lazily on
     * first use, so after decrypt() the next call builds a fresh default status with encryption
     * disabled.
     */
    public TPDSysEncryptionStatus getEncryptionStatus() throws TPDException {
        if (forceNullEncryption)
            return null;

        if (encryptionStatus == null)
            encryptionStatus = initializeEncryptionStatus(array);

        return encryptionStatus;
    }

    public void decrypt() {
        setEncryptionStatus(null);
    }

    public void setEncryptionStatus(TPDSysEncryptionStatus encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public long updateSnapSpace() throws TPDException {
        return MimickerCapacityFactory.updateSnapSpace(array, this, tasks, dataTrackerInfo, userName);
    }

    public static JSONObject getComponents() {
        return components;
    }

    /**
     * The vvol getters return the live lists, so callers' changes alter this configuration's
     * state.
     */
    public List<TPDVvolDetail> getVvolDetails() {
        return vvolDetails;
    }

    /**
     * Returns a new list holding only the VLUNs whose active flag equals the argument.
     */
    public List<TPDVlun> getVvolVluns(boolean active) {
        List<TPDVlun> luns = new ArrayList<>();

        for (TPDVlun vlun : vvolLuns) {
            if (vlun.isActive() == active)
                luns.add(vlun);
        }

        return luns;
    }

    public List<TPDStorageContainer> getStorageContainers() {
        return vvolSCs;
    }

    public TPDStorageContainer getStorageContainer(String scName) {
        return ConfigUtil.getTPDBaseObjectByName(scName, vvolSCs);
    }

    public List<TPDVirtualMachine> getVirtualMachines() {
        return vvolVMs;
    }

    /**
     * Returns an empty list when no container has scName. A VM is included when the container's
     * UID is among its storage container UIDs, so one VM can appear under several containers.
     */
    public List<TPDVirtualMachine> getVirtualMachines(String scName) {
        if (vvolVMs == null) {
            return Collections.emptyList();
        }

        TPDStorageContainer sc = ConfigUtil.getTPDBaseObjectByName(scName, vvolSCs);
        if (sc == null) {
            return Collections.emptyList();
        }

        List<TPDVirtualMachine> scVMs = new ArrayList<>();
        for (TPDVirtualMachine vm : vvolVMs) {
            if (vm.getStorageContainerUIDs().contains(sc.getUID())) {
                scVMs.add(vm);
            }
        }
        return scVMs;
    }

    public void modifyStorageContainer(TPDSetStorageContainer setSC) throws TPDException {
        TPDSCModifyFlag modifyFlag = setSC.getModifyFlag();

        // Any flag other than CREATE or REMOVE is handled as a modification of an existing
        // container.
        if (modifyFlag.equals(TPDSCModifyFlag.CREATE)) {
            MimickerStorageContainerFactory.createStorageContainer(setSC, array, objSets, vvolSCs);
        } else if (modifyFlag.equals(TPDSCModifyFlag.REMOVE)) {
            MimickerStorageContainerFactory.removeStorageContainer(setSC, vvolVMs, vvolSCs);
        } else {
            MimickerStorageContainerFactory.setStorageContainer(setSC, vvolSCs);
        }
    }

    /**
     * Each name is removed through its own operation. A failure partway leaves the earlier names
     * already removed.
     */
    public void removeVvols(TPDBaseListOp removeVvols) throws TPDException {
        List<String> removeVvolNames = removeVvols.getNames();
        for (String vvolName : removeVvolNames) {
            MimickerVvolFactory.removeVvol(new TPDBaseOp(vvolName), vvolDetails);
        }
    }

    public TPDWSAPIConfig getWsapiConfig() {
        return MimickerStorageArrayFactory.getWsapiConfig(array);
    }

    public void startWsapi() throws TPDException {
        MimickerStorageArrayFactory.startWsapi(array);
    }

    public void stopWsapi() throws TPDException {
        MimickerStorageArrayFactory.stopWsapi(array);
    }

    public void setWsapiConfig(TPDSetWsapiConfig wsapiConfig) throws TPDException {
        MimickerStorageArrayFactory.setWsapiConfig(array, wsapiConfig);
    }

    public TPDCIMConfig getCimConfig() {
        return MimickerStorageArrayFactory.getCimConfig(array);
    }

    public void startCim() throws TPDException {
        MimickerStorageArrayFactory.startCim(array);
    }

    public void stopCim() throws TPDException {
        MimickerStorageArrayFactory.stopCim(array);
    }

    public void setCimConfig(TPDSetCimConfig cimConfig) throws TPDException {
        MimickerStorageArrayFactory.setCimConfig(array, cimConfig);
    }

    public TPDVASAConfig getVasaConfig() {
        return MimickerStorageArrayFactory.getVasaConfig(array);
    }

    public void startVasa() throws TPDException {
        MimickerStorageArrayFactory.startVasa(array);
    }

    public void stopVasa() throws TPDException {
        MimickerStorageArrayFactory.stopVasa(array);
    }

    public TPDSNMPConfig getSnmpConfig() {
        return MimickerStorageArrayFactory.getSnmpConfig(array);
    }

    public void addSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.addSnmpMgr(array, mgr);
    }

    public void removeSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.removeSnmpMgr(array, mgr);
    }

    public void setSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.setSnmpMgr(array, mgr);
    }

    public List<TPDSwitch> getSwitches() {
        return MimickerSwitchFactory.getSwitches(array);
    }

    public void setFsSmbGlobalParams(TPDModifySmbGlobals tpdModifySmbGlobals)
            throws TPDException {
        MimickerFileServiceFactory.setFsSmbGlobalParams(tpdModifySmbGlobals, fileServices);
    }

    public void growSRmodify(TPDSRGrowCapacity growSysVal) throws TPDException {
        MimickerGrowSRResult.growSRmodify(array, growSysVal);
    }

    public void addPreCommandCallback(String commandName, Object target, String callbackMethodName) throws Exception {
        addCallbackDelegate(commandName, target, callbackMethodName, preCallbacksMap);
    }

    public void addPostCommandCallback(String commandName, Object target, String callbackMethodName) throws Exception {
        addCallbackDelegate(commandName, target, callbackMethodName, postCallbacksMap);
    }

    /**
     * Registers target's callbackMethodName to run around the Configuration method named
     * commandName. commandName must name a public method of the runtime class, and the callback
     * must be public with a first parameter of exactly Configuration; otherwise checkArgument
     * throws IllegalArgumentException. target may be a Class object, in which case its methods are
     * searched and the Class itself is handed to DelegateProxy.
     */
    private void addCallbackDelegate(String commandName, Object target, String callbackMethodName, Map<String, List<DelegateProxy>> callbacksMap) throws Exception {
        boolean callbackAdded = false;
        List<Method> configurationMethods = Arrays.asList(
                this.getClass().getMethods()
        ).stream().filter(m -> m.getName().equals(commandName)).collect(Collectors.toList());
        Preconditions.checkArgument(! configurationMethods.isEmpty(),
                "Method doesnot exisit in Configuration: " + commandName);

        Class targetClass = (target instanceof Class)
                ? (Class) target
                : target.getClass();

        List<Method> targetMethods = Arrays.asList(
                targetClass.getMethods()
        ).stream().filter(m2 -> m2.getName().equals(callbackMethodName)
                && m2.getParameterCount() > 0
                && m2.getParameters()[0].getType() == Configuration.class
        ).collect(Collectors.toList());
        Preconditions.checkArgument(! targetMethods.isEmpty(),
                "Callback method doesnot exisit in class " + targetClass.getName()  + ": " + callbackMethodName);

        // A callback matches a command when its parameters after the leading Configuration equal the command's
        DelegateProxy proxy = targetMethods.stream()
                .flatMap(targetMethod ->
                        configurationMethods.stream().map(configurationMethod ->
                                new Object(){
                                    Method _configurationMethod = configurationMethod;
                                    Method _targetMethod = targetMethod;
                                    Parameter[] _configMethodParams = configurationMethod.getParameters();
                                    Parameter[] _targetMethodParams = targetMethod.getParameters();
                                }
                        )
                ).filter(o -> {
                    // The callback needs exactly one more parameter than the command, and the
                    // types after the first must be identical, not just assignable. For example,
                    // setCimConfig(TPDSetCimConfig) pairs with cb(Configuration, TPDSetCimConfig).
                    // With overloads on either side, the first pair in getMethods() order wins.
                    if(o._configMethodParams.length == o._targetMethodParams.length - 1){
                        for(int i = 0; i < o._configMethodParams.length; i++){
                            if(o._configMethodParams[i].getType() != o._targetMethodParams[i+1].getType())
                                return false;
                        }
                        return true;
                    }
                    return false;
                })
                .findFirst()
                .map(_o -> new DelegateProxy(target, _o._targetMethod))
                .orElseThrow(() -> new RuntimeException("Could not add callback. No matching method found."));

        ( Optional.ofNullable(callbacksMap.getOrDefault(commandName, null))
                .orElseGet(() -> {
                    callbacksMap.put(commandName, new ArrayList<>());
                    return callbacksMap.get(commandName);
                }) )
                .add(proxy);
    }


    private void runPreCommandCallback(String commandName, Object arg) {
        runCallbackMethod_(commandName, preCallbacksMap, new Object[]{ this, arg });
    }

    private void runPreCommandCallback(String commandName, Object arg1, Object arg2) {
        runCallbackMethod_(commandName, preCallbacksMap, new Object[]{ this, arg1, arg2 });
    }

    private void runPostCommandCallback(String commandName, Object arg) {
        runCallbackMethod_(commandName, postCallbacksMap, new Object[]{ this, arg });
    }

    /**
     * Does nothing when callbacks are disabled or nothing is registered for commandName. args
     * always starts with this, followed by the command's own arguments, matching the leading
     * Configuration parameter required at registration.
     */
    private void runCallbackMethod_(String commandName, Map<String, List<DelegateProxy>> callbacksMap, Object[] args) {
        if ( ! isCallbacksEnabled() || ! callbacksMap.containsKey(commandName))
            return;

        ( Optional.ofNullable(callbacksMap.getOrDefault(commandName, null)) )
                .ifPresent(delegates -> {
                    // The first callback that throws is rethrown wrapped in a RuntimeException,
                    // and the callbacks after it in the list do not run.
                    delegates.stream().forEach(callback -> {
                        try {
                            callback.invoke(args);
                        }
                        catch (Exception e) {
                            throw new RuntimeException(e.getMessage(), e);
                        }
                    });
                });
    }

    interface Delegate {
        Object invoke(Object[] args) throws Exception;
    }

    public static TPDLpid createLpid(String lpid) {
        TPDLpid tpdLpid = TPDLpid.buildFrom(lpid);
        return tpdLpid;
    }

    /**
     * Replaces domains with the list read from the sim JSON resource.
     */
    protected void setSimDomainFactoryAsDefault() throws Exception {
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationSim.class, "MimickerDomainFactorySim.json");
    }

    private long maxUserConnections = 96;

    public long getMaxUserConnections() {
        return maxUserConnections;
    }

    public void setMaxUserConnections(long maxUserConnections) {
        this.maxUserConnections = maxUserConnections;
    }

    public void setSalesDemo () {
        isSalesDemo = true;
    }

    public void resetSalesDemo () {
        isSalesDemo = false;
    }

    public boolean isSalesDemo () {
        return isSalesDemo;
    }

    public boolean rescanVVs (TPDBaseListOp vvNameList) {
        // Returns false only when a pre-command callback throws. With no callbacks registered, or
        // callbacks disabled, the rescan always reports success.
        boolean rescanResult = true;   // return success unless a callback fails
        try {
            runPreCommandCallback("rescanVVs", vvNameList);
        }
        catch (RuntimeException re) {
            rescanResult = false;
        }
        return rescanResult;
    }

    public String getFsUsermapFile() {
        String filename = "usermaptestfile.txt";
        File filenameObj = new File(filename);

        StringBuilder absPath = new StringBuilder();

        // Get the root path from jetty.base
        absPath.append(System.getProperty("jetty.base", "."));

        // Remove everything after "build"
        int indexOf = absPath.indexOf("build");
        String getRootPath = absPath.substring(0, indexOf);

        String localFilePath = getRootPath + "ServerTests\\data\\" + filename;
        return localFilePath;
    }

    /**
     * Every call resets the health to OK before returning the same shared instance, so any other
     * status set earlier is overwritten.
     */
    public TPDFsUsermapGlobals getFsUsermapGlobals() {
        // Just return system health for Usermap globals
        MimickerUserMappingFactory.setFsUsermapGlobal("OK", "Component is healthy.", fsUsermapGlobals);
        return fsUsermapGlobals;
    }

    public void setFsUsermapFile(String fileName) throws TPDException {
        MimickerUserMappingFactory.setFsUsermapFile(fileName);
    }

    /**
     * Returns -1 once the copy completes, and the FILE_ERROR_READING state when opening, reading
     * or writing fails.
     */
    public long xferFileFromArrayFs(String fromfile, String localpath) throws TPDException {
        TPDCliResponse response = null;
        String filename = fileNameFromUrl(fromfile);
        String filePath = filePathFromUrl(fromfile);
        File tempFile = null;
        // A null or empty localpath sends the copy to the directory part of fromfile.
        if (localpath != null && !localpath.equals("")) {
            tempFile = new File(localpath);
        } else {
            tempFile = new File(filePath);
        }

        try ( InputStream inputStream = new FileInputStream(fromfile);
              OutputStream outputStream = new FileOutputStream(tempFile);
              BufferedReader reader = new BufferedReader(new FileReader(fromfile))) {

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Only the bytes actually read
            // are written from the buffer.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException ie) {
            return TclResponseState.FILE_ERROR_READING.getiState();
        }

        return -1L;
    }

    /**
     * Backslashes count as separators only for finding the index. The one-for-one replacement
     * keeps indices aligned with the original string. For example, "C:\dir\a.txt" has its last
     * separator at 6, giving "a.txt".
     */
    public String fileNameFromUrl(String localFilePath) {
        int lastslash = localFilePath.replaceAll("\\\\", "/").lastIndexOf("/");
        String fileName = (lastslash >= 0) ? localFilePath.substring(lastslash + 1) : localFilePath;
        return fileName;
    }

    /**
     * For "C:\dir\a.txt" this gives "C:\dir". Input with no separator is returned whole, not as an
     * empty string.
     */
    public String filePathFromUrl(String localFilePath) {
        int lastslash = localFilePath.replaceAll("\\\\", "/").lastIndexOf("/");
        String filePath = (lastslash >= 0) ? localFilePath.substring(0, lastslash) : localFilePath;
        return filePath;
    }

    public long xferFileToArrayFs(String fromFile, String remotepath) throws TPDException {
        // The destination is always the usermap file path from getFsUsermapFile, whatever
        // remotepath is passed.
        remotepath = getFsUsermapFile();
        return MimickerUserMappingFactory.xferFileToArrayFs(fromFile, remotepath, array.getArrayUID());
    }

    public List<TPDFsAuditPolicy> getFsAuditPolicies() {
        return fsAuditPolicies;
    }

    /**
     * Stores the caller's list itself. The audit setters below then change that same list in
     * place.
     */
    public void setFsAuditPolicies(List<TPDFsAuditPolicy> fsAuditPolicies) {
        this.fsAuditPolicies = fsAuditPolicies;
    }

    public List<TPDFsAuditSmb> getFsSmbAuditEvents() {
        return fsSmbAudit;
    }

    public void setFsSmbAuditEvents(List<TPDFsAuditSmb> tpdFsSmbAudit) {
        this.fsSmbAudit = tpdFsSmbAudit;
    }

    public void setFsAuditPolicy(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditPolicy(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditReplica(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditReplica(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditClient(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditClient(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditUser(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditUser(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditSmb(TPDSetFsAuditSmb tpdSetFsAuditSmb) throws TPDException {
        MimickerFileAccessSmbAuditFactory.setFsAuditSmb(tpdSetFsAuditSmb, this.fsSmbAudit, this.array.getArrayUID());
    }
}
