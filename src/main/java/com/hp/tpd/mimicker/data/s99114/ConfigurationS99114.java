/*
 * Builds the state of the mimicked s99114 storage system by filling each inherited data field of
 * Configuration in one constructor. Most fields come from a JSON resource, read through the
 * matching Mimicker factory's getDefaultDataFromJsonFile. Most lists and maps are wrapped in
 * Collections synchronized views, and a few file-service collections start empty. The order of
 * loading matters: the array record comes first because the file-service features are derived from
 * it, and ConfigUtil.fixBatteries runs last on the fully loaded object. ConfigurationS99114Centaur
 * calls this constructor first and then relabels fields of the loaded array.
 */
package com.hp.tpd.mimicker.data.s99114;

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
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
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
import com.zennoro.inform.data.exception.TPDException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Configuration class for mimic s99114
 * 
 * 
 */
public class ConfigurationS99114 extends Configuration {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3681824445611328179L;

    /**
     * Delegates with null properties, so whatever Configuration does with a null Properties
     * applies here, and every load below still runs.
     */
    public ConfigurationS99114() throws Exception {

        this(null);
    }

    /**
     * Declared to throw Exception because any factory load may fail; a failure aborts
     * construction, so the caller never receives a partly loaded instance.
     */
    public ConfigurationS99114(Properties p) throws Exception {

        // Runs before any field below is assigned, so any value the Configuration constructor
        // gives these fields is replaced by the loads that follow.
        super(p);

        // Each load passes the factory class, the literal ConfigurationS99114.class rather than
        // getClass(), and a file name ending in S99114.json, so subclasses read exactly the same
        // resources. The array must be loaded before fileServiceFeatures, which is computed from
        // it.
        array = MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS99114.class,
                "MimickerStorageArrayFactoryS99114.json");

        // Stored as the factory returns it, with no synchronized wrapper; array, remoteCopy,
        // ldSettings, fileServices, fileServiceFeatures, nodeCpuStats and domains are stored the
        // same way.
        dataTrackerInfo = MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS99114.class,
                "MimickerDataTrackerFactoryS99114.json");

        // Collections.synchronizedList makes each single call on the list atomic, but iterating it
        // still needs a synchronized block on the list itself; the same holds for every wrapped
        // list and map below.
        users = Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS99114.class,
                "MimickerArrayUserFactoryS99114.json"));

        userConnections = Collections.synchronizedList(MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS99114.class, "MimickerUserConnectionFactoryS99114.json"));

        volumes = Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS99114.class,
                "MimickerVolumeFactoryS99114.json"));

        cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS99114.class,
                "MimickerCpgFactoryS99114.json"));

        tasks = Collections.synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS99114.class,
                "MimickerArrayTaskFactoryS99114.json"));

        // Scheduled tasks are held apart from the plain task list above; each comes from its own
        // JSON resource.
        scheduleTasks = Collections.synchronizedList(MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                ConfigurationS99114.class, "MimickerScheduledTaskFactoryS99114.json"));

        remoteCopy = MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS99114.class,
                "MimickerRemoteCopyFactoryS99114.json");

        events = Collections.synchronizedList(MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS99114.class,
                "MimickerEventFactoryS99114.json"));

        alerts = Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS99114.class,
                "MimickerAlertFactoryS99114.json"));

        fileStoragePools = Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                ConfigurationS99114.class, "MimickerFileStoragePoolFactoryS99114.json"));

        adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99114.class, "MimickerAdaptiveOptimizationConfigsFactoryS99114.json"));

        iscsiSessionStats = Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                ConfigurationS99114.class, "MimickerIscsiSessionStatsFactoryS99114.json"));

        objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99114.class,
                "MimickerObjSetsFactoryS99114.json"));

        hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99114.class,
                "MimickerHostFactoryS99114.json"));

        hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS99114.class,
                "MimickerHostPathFactoryS99114.json"));

        hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS99114.class,
                "MimickerHostAgentFactoryS99114.json"));

        templates = Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99114.class,
                "MimickerTemplateFactoryS99114.json"));

        volStats = Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99114.class,
                "MimickerVolumeStatsFactoryS99114.json"));

        netPorts = Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99114.class,
                "MimickerNetPortFactoryS99114.json"));

        vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99114.class,
                "MimickerVlunsFactoryS99114.json"));

        ldChunklets = Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                ConfigurationS99114.class, "MimickerLdChunkletFactoryS99114.json"));

        capacity = Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS99114.class,
                "MimickerCapacityFactoryS99114.json"));

        scheduleCommands = Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationS99114.class, "MimickerScheduleCommandsFactoryS99114.json"));

        lds = Collections
                .synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99114.class, "MimickerLdFactoryS99114.json"));

        // ldSettings is a single loaded value rather than a list, so it is not wrapped.
        ldSettings = MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99114.class,
                "MimickerLdSettingsFactoryS99114.json");

        // NFS.
        fileServices = MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS99114.class,
                "MimickerFileServiceFactoryS99114.json");

        // Computed from the array loaded above rather than read from JSON; moving this line above
        // the array load would hand the factory whatever array held before loading.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers = Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                ConfigurationS99114.class, "MimickerVirtualFileServerFactoryS99114.json"));

        fileStores = Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS99114.class, "MimickerFileStoreFactoryS99114.json"));

        fsGroups = Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS99114.class, "MimickerFsGroupFactoryS99114.json"));

        fsUsers = Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationS99114.class, "MimickerFsUserFactoryS99114.json"));

        // Starts empty with no JSON source, as do fsSnapCleans, fsQuotas, objectShares and
        // smbShares.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());

        // Left as a plain ArrayList, so any concurrent access to it must be guarded by the caller.
        fsSnapCleans = new ArrayList<>();

        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        // Unlike objectShares and smbShares, which start empty, the NFS shares are seeded from
        // JSON.
        nfsShares = Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS99114.class, "MimickerNfsShareFactoryS99114.json"));

        objectShares = Collections.synchronizedList(new ArrayList<>());

        smbShares = Collections.synchronizedList(new ArrayList<>());

        nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99114.class,
                "MimickerNodeCpuStatsFactoryS99114.json");

        nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99114.class,
                "MimickerNodeCpuStatsFactoryS99114.json");

        domains = MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS99114.class, "MimickerDomainFactoryS99114.json");

        nodesCpuMemoryStats = Collections
                .synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS99114.class,
                        "MimickerNodesCpuMemoryFactoryS99114.json"));

        nodesCmpStats = Collections.synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationS99114.class, "MimickerNodesCmpStatsFactoryS99114.json"));

        // remotePortWWNs and authParams are maps, so they are wrapped with synchronizedMap instead
        // of synchronizedList.
        remotePortWWNs = Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                ConfigurationS99114.class, "MimickerRemotePortWWNFactoryS99114.json"));

        qosList = Collections.synchronizedList(MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS99114.class,
                "MimickerQoSFactoryS99114.json"));

        authParams = Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS99114.class,
                "MimickerAuthParamFactoryS99114.json"));

        // Adjust battery data of the loaded configuration.
        try {
            // Called only after every field is loaded because it receives this whole object; a
            // field assigned after this call would not be seen by it.
            ConfigUtil.fixBatteries(this);
        }
        catch (TPDException e) {
            // Rethrown as java.lang.InstantiationException carrying only the message text, without
            // the original TPDException attached as its cause.
            throw new InstantiationException(e.getMessage());
        }
    }

}
