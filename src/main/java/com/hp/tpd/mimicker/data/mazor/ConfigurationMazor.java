/*
 * Builds the Mazor storage array model by filling the inherited Configuration fields from
 * Mazor-specific JSON files. Each file is read through the matching Mimicker factory's
 * getDefaultDataFromJsonFile, given ConfigurationMazor.class and a file name ending in Mazor.json.
 * Most collections are wrapped as synchronized lists or maps, and a few start empty. File service
 * features are computed from the array already loaded rather than read from a file. Once every
 * field is set, ConfigUtil adjusts batteries and then fans on the finished object, so all loading
 * steps must stay ahead of those calls.
 */
package com.hp.tpd.mimicker.data.mazor;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerCapacityFactory;
import com.hp.tpd.mimicker.data.MimickerCpgFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerDomainFactory;
import com.hp.tpd.mimicker.data.MimickerEventFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerHostAgentFactory;
import com.hp.tpd.mimicker.data.MimickerHostFactory;
import com.hp.tpd.mimicker.data.MimickerHostPathFactory;
import com.hp.tpd.mimicker.data.MimickerIscsiSessionStatsFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
import com.hp.tpd.mimicker.data.MimickerNetPortFactory;
import com.hp.tpd.mimicker.data.MimickerNfsShareFactory;
import com.hp.tpd.mimicker.data.MimickerNodeCpuStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCmpStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCpuMemoryFactory;
import com.hp.tpd.mimicker.data.MimickerObjSetsFactory;
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * The configuration of Mazor
 *
 */
public class ConfigurationMazor extends Configuration {

    /**
     * Fixes the version of the serialized form; changing it makes earlier serialized Mazor
     * configurations fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -4096182816324970452L;

    /**
     * Passes null to the Properties constructor, so the no-argument form runs exactly the same
     * loading steps.
     */
    public ConfigurationMazor() throws Exception {
        this(null);
    }

    /**
     * Any exception from the superclass, a JSON load or the hardware fixes leaves through the
     * throws Exception clause, so the caller never receives a partly built object.
     */
    public ConfigurationMazor(Properties properties) throws Exception {
        // Java requires the superclass constructor to run first; the assignments below then
        // replace anything it may have put into these inherited fields.
        super(properties);

        // The array is loaded first because fileServiceFeatures is computed from it further down;
        // moving this assignment after that call would hand the factory the earlier value of the
        // field instead.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                ConfigurationMazor.class, "MimickerStorageArrayFactoryMazor.json");
        // Single-object results like this one are cast to a concrete type, so a JSON file that
        // yields another type fails here at once with ClassCastException.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationMazor.class, "MimickerDataTrackerFactoryMazor.json");
        // The raw List cast is unchecked: element types are not verified now, so a mismatched
        // element fails only later, when code reads it as the expected type. The synchronized
        // wrapper makes each single call atomic, but iterating over the list still needs the
        // caller to hold the list's lock.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                MimickerArrayUserFactory.class, ConfigurationMazor.class, "MimickerArrayUserFactoryMazor.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                MimickerUserConnectionFactory.class, ConfigurationMazor.class, "MimickerUserConnectionFactoryMazor.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
                MimickerVolumeFactory.class, ConfigurationMazor.class, "MimickerVolumeFactoryMazor.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationMazor.class, "MimickerCpgFactoryMazor.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                MimickerArrayTaskFactory.class, ConfigurationMazor.class, "MimickerArrayTaskFactoryMazor.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                MimickerScheduledTaskFactory.class, ConfigurationMazor.class, "MimickerScheduledTaskFactoryMazor.json"));
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationMazor.class, "MimickerRemoteCopyFactoryMazor.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
                MimickerEventFactory.class, ConfigurationMazor.class, "MimickerEventFactoryMazor.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
                MimickerAlertFactory.class, ConfigurationMazor.class, "MimickerAlertFactoryMazor.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationMazor.class, "MimickerFileStoragePoolFactoryMazor.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
                .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationMazor.class,
                        "MimickerAdaptiveOptimizationConfigsFactoryMazor.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                MimickerIscsiSessionStatsFactory.class, ConfigurationMazor.class, "MimickerIscsiSessionStatsFactoryMazor.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
                MimickerObjSetsFactory.class, ConfigurationMazor.class, "MimickerObjSetsFactoryMazor.json"));
        // Hosts, host paths and vluns are loaded from separate files, and nothing here checks that
        // paths and vluns name hosts or volumes found in the other lists.
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationMazor.class, "MimickerHostFactoryMazor.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
                MimickerHostPathFactory.class, ConfigurationMazor.class, "MimickerHostPathFactoryMazor.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
                MimickerHostAgentFactory.class, ConfigurationMazor.class, "MimickerHostAgentFactoryMazor.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
                MimickerTemplateFactory.class, ConfigurationMazor.class, "MimickerTemplateFactoryMazor.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
                MimickerVolumeStatsFactory.class, ConfigurationMazor.class, "MimickerVolumeStatsFactoryMazor.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
                MimickerNetPortFactory.class, ConfigurationMazor.class, "MimickerNetPortFactoryMazor.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationMazor.class, "MimickerVlunsFactoryMazor.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                MimickerCapacityFactory.class, ConfigurationMazor.class, "MimickerCapacityFactoryMazor.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                MimickerScheduleCommandsFactory.class, ConfigurationMazor.class, "MimickerScheduleCommandsFactoryMazor.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationMazor.class, "MimickerLdFactoryMazor.json"));
        // Logical disk settings, like remote copy and file services, are a single object per
        // configuration rather than a list, so they get no synchronized wrapper.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationMazor.class, "MimickerLdSettingsFactoryMazor.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationMazor.class,
                "MimickerFileServiceFactoryMazor.json");
        // Unlike the fields around it, this value is computed rather than read from a file, and it
        // depends on the contents of the array loaded at the start.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class, ConfigurationMazor.class, "MimickerVirtualFileServerFactoryMazor.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
                MimickerFileStoreFactory.class, ConfigurationMazor.class, "MimickerFileStoreFactoryMazor.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
                MimickerFsGroupFactory.class, ConfigurationMazor.class, "MimickerFsGroupFactoryMazor.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
                MimickerFsUserFactory.class, ConfigurationMazor.class, "MimickerFsUserFactoryMazor.json"));
        // The file snapshot map, snapshot clean list, quotas, object shares and SMB shares start
        // empty instead of coming from JSON, so a new Mazor configuration holds none of them.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // This one is a plain ArrayList with no synchronized wrapper, so its methods take no lock.
        fsSnapCleans = new ArrayList<>();
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // NFS shares, unlike the object and SMB shares below, are loaded from a JSON file.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationMazor.class, "MimickerNfsShareFactoryMazor.json"));
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // Node CPU stats and domains keep the list exactly as the factory returns it, with no
        // synchronized wrapper, so their behaviour under threads is whatever that list provides.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationMazor.class, "MimickerNodeCpuStatsFactoryMazor.json");
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationMazor.class, "MimickerNodeCpuStatsFactoryMazor.json");
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationMazor.class,
                "MimickerDomainFactoryMazor.json");

        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationMazor.class, "MimickerNodesCpuMemoryFactoryMazor.json"));

        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationMazor.class, "MimickerNodesCmpStatsFactoryMazor.json"));

        // Map results are wrapped with Collections.synchronizedMap after a raw Map cast, so their
        // key and value types also stay unchecked until they are used.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationMazor.class, "MimickerRemotePortWWNFactoryMazor.json"));

        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationMazor.class, "MimickerQoSFactoryMazor.json"));

        // Authentication parameters are the last field loaded, so the fixes below receive a fully
        // populated configuration.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationMazor.class, "MimickerAuthParamFactoryMazor.json"));

        // Only TPDException is caught here; any other exception from the fix methods passes
        // straight out through the constructor's throws clause.
        try {
            // Batteries are adjusted before fans, and both calls receive this fully loaded
            // configuration.
            ConfigUtil.fixBatteries(this);
            ConfigUtil.fixFans(this);

        } catch (TPDException e) {
            // The TPDException is rethrown as a checked InstantiationException that carries only
            // its message, so the original exception and its stack trace are not attached as a
            // cause.
            throw new InstantiationException(e.getMessage());
        }
    }

}
