/*
 * Builds the mimicked data set for one array model by loading each kind of object from its own
 * JSON resource, named Mimicker<Factory>S020_3.json. Each factory's getDefaultDataFromJsonFile
 * resolves that resource relative to this class. The kinds of object include the storage array,
 * volumes, CPGs, hosts, tasks, remote copy, file services and statistics. The loaded values go
 * into fields inherited from Configuration and replace whatever the parent constructor put there.
 * Most lists and maps are wrapped with Collections.synchronizedList or synchronizedMap, and a few
 * file-service collections start empty. The array is loaded before the file-service features are
 * derived from it, and setSimDomainFactoryAsDefault runs only after every field is set.
 */
package com.hp.tpd.mimicker.data.s020_3;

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
 * Adds no behaviour beyond its constructors; every other method is inherited from Configuration.
 */
public class ConfigurationS020_3 extends Configuration {

    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so the parent's handling of a missing property set applies,
     * and the same JSON data is then loaded.
     */
    public ConfigurationS020_3() throws Exception {
        this(null);
    }
    
    public ConfigurationS020_3(Properties properties) throws Exception {
        // super runs first, so the parent's initialisation is complete before the assignments
        // below overwrite the inherited fields.
        super(properties);

        // Loaded first because fileServiceFeatures, further down, is computed from this array.
        // Each call passes the factory class, this class as the anchor for finding the resource,
        // and the file name. The result is cast to the field's type.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS020_3.class, "MimickerStorageArrayFactoryS020_3.json");

        // Single objects such as this one are stored as they are loaded; only collections get
        // synchronized wrappers.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS020_3.class, "MimickerDataTrackerFactoryS020_3.json");
        // The raw List cast skips generic type checks, so the element types are whatever the
        // factory built from the JSON. synchronizedList makes each single call lock the list.
        // Iterating still needs a synchronized block on the list, as the Collections API requires.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS020_3.class, "MimickerArrayUserFactoryS020_3.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS020_3.class, "MimickerUserConnectionFactoryS020_3.json"));

        // Each data set comes from its own file, so changing this model's volumes or CPGs means
        // editing only the matching S020_3 resource.
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS020_3.class, "MimickerVolumeFactoryS020_3.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS020_3.class, "MimickerCpgFactoryS020_3.json"));

        // Tasks and scheduled tasks are read from separate files and kept as separate lists.
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS020_3.class, "MimickerArrayTaskFactoryS020_3.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS020_3.class, "MimickerScheduledTaskFactoryS020_3.json"));

        // Remote copy is one object rather than a list, so it is cast directly and left unwrapped.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS020_3.class, "MimickerRemoteCopyFactoryS020_3.json");

        // Events and alerts follow the list pattern: a raw cast, then a synchronized wrapper.
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS020_3.class, "MimickerEventFactoryS020_3.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS020_3.class, "MimickerAlertFactoryS020_3.json"));

        // File storage pools and adaptive optimization configs are loaded the same way, each from
        // its own resource.
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS020_3.class, "MimickerFileStoragePoolFactoryS020_3.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS020_3.class, "MimickerAdaptiveOptimizationConfigsFactoryS020_3.json"));

        // The session statistics, object sets and host data below all start from fixed JSON
        // content. Every new instance of this class therefore begins with the same contents.
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS020_3.class, "MimickerIscsiSessionStatsFactoryS020_3.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS020_3.class, "MimickerObjSetsFactoryS020_3.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS020_3.class, "MimickerHostFactoryS020_3.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS020_3.class, "MimickerHostPathFactoryS020_3.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS020_3.class, "MimickerHostAgentFactoryS020_3.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS020_3.class, "MimickerTemplateFactoryS020_3.json"));
        // Volume statistics, network ports, VLUNs, chunklets and capacity are each a separately
        // wrapped list. Locking one of them does not block calls on the others.
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS020_3.class, "MimickerVolumeStatsFactoryS020_3.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS020_3.class, "MimickerNetPortFactoryS020_3.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS020_3.class, "MimickerVlunsFactoryS020_3.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS020_3.class, "MimickerSpareChunkletFactoryS020_3.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS020_3.class, "MimickerLdChunkletFactoryS020_3.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS020_3.class, "MimickerCapacityFactoryS020_3.json"));

        // Schedule commands and logical disks are lists, while the logical-disk settings on the
        // following line are a single object cast directly.
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS020_3.class, "MimickerScheduleCommandsFactoryS020_3.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS020_3.class, "MimickerLdFactoryS020_3.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS020_3.class, "MimickerLdSettingsFactoryS020_3.json");
        
        // The file-service object is read from JSON; the features object on the next line is
        // computed instead.
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS020_3.class, "MimickerFileServiceFactoryS020_3.json");
        // Not read from a file. This must stay below the array assignment; moved above it, it
        // would use the array field as it stood before loading.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS020_3.class, "MimickerVirtualFileServerFactoryS020_3.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS020_3.class, "MimickerFileStoreFactoryS020_3.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS020_3.class, "MimickerFsGroupFactoryS020_3.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS020_3.class, "MimickerFsUserFactoryS020_3.json"));
        // The snapshot map, snapshot cleanups and quotas start empty rather than from a file, each
        // still behind a synchronized wrapper.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // NFS shares come from a file, while object and SMB shares, just below, start as empty
        // synchronized lists.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS020_3.class, "MimickerNfsShareFactoryS020_3.json"));
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // LDAP configuration is a single object, cast directly and not wrapped.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS020_3.class, "MimickerLdapFactoryS020_3.json");

        // Unlike the neighbouring collections, nodeCpuStats is stored without a synchronized
        // wrapper, so calls on it take no lock.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS020_3.class, "MimickerNodeCpuStatsFactoryS020_3.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS020_3.class, "MimickerNodesCpuMemoryFactoryS020_3.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS020_3.class, "MimickerNodesCmpStatsFactoryS020_3.json"));
        // Remote port WWNs and, below, auth params are maps cast from a raw Map and wrapped with
        // synchronizedMap, so each get or put locks that map.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS020_3.class, "MimickerRemotePortWWNFactoryS020_3.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS020_3.class, "MimickerQoSFactoryS020_3.json"));
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS020_3.class, "MimickerAuthParamFactoryS020_3.json"));

        // Called last, after every field above has been assigned.
        setSimDomainFactoryAsDefault();

    }

}
