/*
 * Builds the S99161 mimicker configuration by filling each inherited data field from its own JSON
 * resource, read through the matching factory's getDefaultDataFromJsonFile with this class and the
 * resource name. Most list and map results are wrapped in Collections synchronized views, so each
 * collection serializes access through its own lock, while a few collections start out empty. The
 * storage array is loaded first because the file service features are derived from it later in the
 * same constructor. Once every field is set, the sim domain factory is made the default and
 * ConfigUtil.fixBatteries works on the finished object.
 */
package com.hp.tpd.mimicker.data.s99161;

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
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
import com.hp.tpd.mimicker.data.MimickerLdapFactory;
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
import com.hp.tpd.mimicker.data.MimickerSpareChunkletFactory;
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
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Defaults for S99161
 */
public class ConfigurationS99161 extends Configuration {
    private static final long serialVersionUID = 763455685519549482L;

    /**
     * Delegates to the Properties constructor with null, so both constructors load the same S99161
     * defaults.
     */
    public ConfigurationS99161() throws Exception {
        this(null);
    }

    /**
     * The superclass constructor runs first with the given properties, then every data field below
     * is assigned again with S99161 values. Any exception thrown while a resource is loaded or
     * cast propagates out of the constructor, and no configuration is returned.
     */
    public ConfigurationS99161(Properties properties) throws Exception {
        super(properties);
        // Must stay ahead of createFileServiceFeatures below, which takes this array as its input.
        // Loading it later would hand that call whatever the field held before this constructor
        // assigned it. A resource that deserializes to something other than TPDStorageArray fails
        // here with ClassCastException.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS99161.class, "MimickerStorageArrayFactoryS99161.json");
        // Cast to the nested DataTrackerInfo type, so a mismatched resource fails immediately with
        // ClassCastException rather than on first use.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationS99161.class, "MimickerDataTrackerFactoryS99161.json");
        // The raw List cast is unchecked, so elements of the wrong type are not caught here but
        // only when an element is later read as its expected type. Collections.synchronizedList
        // throws NullPointerException when the factory returns null, which aborts construction;
        // the same holds for every wrapped list and map below.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationS99161.class, "MimickerArrayUserFactoryS99161.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS99161.class, "MimickerUserConnectionFactoryS99161.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationS99161.class, "MimickerVolumeFactoryS99161.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS99161.class, "MimickerCpgFactoryS99161.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationS99161.class, "MimickerArrayTaskFactoryS99161.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                ConfigurationS99161.class, "MimickerScheduledTaskFactoryS99161.json"));
        // Single objects such as this one are stored as the factory returns them, with no
        // synchronized wrapper, because only collections get one.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS99161.class, "MimickerRemoteCopyFactoryS99161.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS99161.class, "MimickerEventFactoryS99161.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS99161.class, "MimickerAlertFactoryS99161.json"));
        // Each remaining list follows the same pattern: factory class, this class and a resource
        // name ending in S99161.json, with the result wrapped in its own synchronized view.
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationS99161.class, "MimickerFileStoragePoolFactoryS99161.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99161.class, "MimickerAdaptiveOptimizationConfigsFactoryS99161.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                ConfigurationS99161.class, "MimickerIscsiSessionStatsFactoryS99161.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99161.class, "MimickerObjSetsFactoryS99161.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99161.class, "MimickerHostFactoryS99161.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,ConfigurationS99161.class, "MimickerHostPathFactoryS99161.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,ConfigurationS99161.class, "MimickerHostAgentFactoryS99161.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99161.class, "MimickerTemplateFactoryS99161.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99161.class, "MimickerVolumeStatsFactoryS99161.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99161.class, "MimickerNetPortFactoryS99161.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99161.class, "MimickerVlunsFactoryS99161.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                ConfigurationS99161.class, "MimickerSpareChunkletFactoryS99161.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                ConfigurationS99161.class, "MimickerLdChunkletFactoryS99161.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                ConfigurationS99161.class, "MimickerCapacityFactoryS99161.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationS99161.class, "MimickerScheduleCommandsFactoryS99161.json"));
        // The logical disk list comes from JSON here, and the single settings and file services
        // objects that follow are cast and stored unwrapped.
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99161.class, "MimickerLdFactoryS99161.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99161.class, "MimickerLdSettingsFactoryS99161.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,ConfigurationS99161.class, "MimickerFileServiceFactoryS99161.json");
        // Not read from JSON: computed from the array loaded at the top of this constructor, so it
        // depends on array already being assigned.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,ConfigurationS99161.class, "MimickerVirtualFileServerFactoryS99161.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,ConfigurationS99161.class, "MimickerFileStoreFactoryS99161.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,ConfigurationS99161.class, "MimickerFsGroupFactoryS99161.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,ConfigurationS99161.class, "MimickerFsUserFactoryS99161.json"));
        // Snapshot map, snapshot clean list and quota list have no default resource and start
        // empty, each a synchronized view over a fresh HashMap or ArrayList.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,ConfigurationS99161.class, "MimickerNfsShareFactoryS99161.json"));
        // Object shares and SMB shares also start empty in synchronized ArrayList views, while NFS
        // shares just above come from their resource.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,ConfigurationS99161.class, "MimickerLdapFactoryS99161.json");
        // Unlike the lists around it, this list is assigned as the factory returned it, without a
        // synchronized wrapper, so callers reach the factory's list directly.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,ConfigurationS99161.class, "MimickerNodeCpuStatsFactoryS99161.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,ConfigurationS99161.class, "MimickerNodesCpuMemoryFactoryS99161.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,ConfigurationS99161.class, "MimickerNodesCmpStatsFactoryS99161.json"));
        // Maps use Collections.synchronizedMap in the same way; the raw Map cast leaves key and
        // value types unchecked until entries are read.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,ConfigurationS99161.class, "MimickerRemotePortWWNFactoryS99161.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,ConfigurationS99161.class, "MimickerQoSFactoryS99161.json"));
        authParams =  Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,ConfigurationS99161.class, "MimickerAuthParamFactoryS99161.json"));
        // Called only after every data field above has been assigned, and before the battery step.
        setSimDomainFactoryAsDefault();
        // Runs last, so it sees the fully populated configuration with this class's values instead
        // of those left by the superclass constructor.
        try {
            ConfigUtil.fixBatteries(this);
        } catch (TPDException e) {
            // Converts the checked TPDException into an InstantiationException, which the
            // constructor's throws Exception clause permits. Only the message is carried over, and
            // the TPDException is not attached as the cause.
            throw new InstantiationException(e.getMessage());
        }
    }
}
