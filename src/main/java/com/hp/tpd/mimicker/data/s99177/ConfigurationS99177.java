/*
 * Builds the in-memory state of one simulated storage array by filling the fields inherited from
 * Configuration with canned data read from JSON resources. Each field comes from a factory's
 * static getDefaultDataFromJsonFile, which receives the factory class, this class as the lookup
 * anchor and a resource name made of the factory's simple name plus the suffix S99177.json; for
 * example, the CPG data comes from MimickerCpgFactory plus S99177.json, giving
 * MimickerCpgFactoryS99177.json. Most loaded lists and maps are then swapped for synchronized
 * views, and a few collections start empty. The superclass constructor runs first, and the array
 * object must be loaded before the file service features are derived from it.
 */
package com.hp.tpd.mimicker.data.s99177;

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
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Warnings are suppressed because each factory result is cast to a raw List or Map and then
 * wrapped, which the compiler would otherwise flag as unchecked and raw-type use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ConfigurationS99177 extends Configuration {

    // Fixed serialization version id; it only matters if Configuration is Serializable, and
    // changing it would make instances written under the old id fail to deserialize.
    private static final long serialVersionUID = 1L;

    // Delegates to the Properties constructor with null data definitions, so whatever
    // Configuration does with a null argument applies here, and the same JSON loading sequence
    // runs.
    public ConfigurationS99177() throws Exception {
        this(null);
    }

    // Any failure while reading or casting a resource escapes as the declared Exception, so a
    // caller either gets a fully populated configuration or no instance at all. Each later load
    // overwrites the inherited field after super has run, so these values replace anything the
    // superclass may have set for the same fields.
    public ConfigurationS99177(Properties dataDefinitions) throws Exception {
        // basic settings
        super(dataDefinitions);

        // array info
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS99177.class, "MimickerStorageArrayFactoryS99177.json");
		// The casts here and below turn the factory's generic return value into the field's type;
		// if a JSON resource produces a different type, the cast throws ClassCastException and
		// construction stops.
		dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS99177.class, "MimickerDataTrackerFactoryS99177.json");


        // Create MimickerArrayUserFactory ...
        users = (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS99177.class, "MimickerArrayUserFactoryS99177.json");
        // Only the synchronized view is kept, so every later access goes through its lock; code
        // that iterates this list, or any other wrapped list here, must hold the list's own
        // monitor during the loop, because the view does not lock iteration by itself.
        users = Collections.synchronizedList(users);

        // User connections use the same load-then-wrap pattern as users, so their thread-safety
        // rules are the same.
        userConnections = (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS99177.class, "MimickerUserConnectionFactoryS99177.json");
        userConnections = Collections.synchronizedList(userConnections);

        // Volumes are loaded before CPGs, but each resource is read on its own, so this order does
        // not link the two lists in any way.
        volumes = (List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS99177.class, "MimickerVolumeFactoryS99177.json");
        volumes = Collections.synchronizedList(volumes);

        // Create MimickerCpgFactory ...
        cpgs = (List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS99177.class, "MimickerCpgFactoryS99177.json");
        cpgs = Collections.synchronizedList(cpgs);

        // Array tasks and scheduled tasks are separate lists from separate resources; a task added
        // to one does not appear in the other.
        tasks = (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS99177.class, "MimickerArrayTaskFactoryS99177.json");
        tasks = Collections.synchronizedList(tasks);


        scheduleTasks = (List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS99177.class, "MimickerScheduledTaskFactoryS99177.json");
        scheduleTasks = Collections.synchronizedList(scheduleTasks);
        // Remote copy data is a single TPDRemoteCopy object rather than a collection, so it is
        // stored as loaded, with no synchronized wrapper.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS99177.class, "MimickerRemoteCopyFactoryS99177.json");
        events = (List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS99177.class, "MimickerEventFactoryS99177.json");
        events = Collections.synchronizedList(events);

		// Alerts are kept apart from events and come from their own resource, so the two lists can
		// differ in length and content.
		alerts = (List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS99177.class, "MimickerAlertFactoryS99177.json");
		alerts = Collections.synchronizedList(alerts);

        fileStoragePools = (List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS99177.class, "MimickerFileStoragePoolFactoryS99177.json");
        fileStoragePools = Collections.synchronizedList(fileStoragePools);
        // Adaptive optimization configs follow the same pattern: the raw list from JSON is
        // replaced by its synchronized view right away.
        adaptiveOptimizationConfigs = (List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99177.class, "MimickerAdaptiveOptimizationConfigsFactoryS99177.json");
        adaptiveOptimizationConfigs = Collections.synchronizedList(adaptiveOptimizationConfigs);
        iscsiSessionStats = (List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS99177.class,
                "MimickerIscsiSessionStatsFactoryS99177.json");
        iscsiSessionStats = Collections.synchronizedList(iscsiSessionStats);
        objSets = (List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99177.class, "MimickerObjSetsFactoryS99177.json");
        objSets = Collections.synchronizedList(objSets);
        // Hosts, host paths and host agents are three independent lists, each with its own wrapper
        // and its own lock.
        hosts = (List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99177.class, "MimickerHostFactoryS99177.json");
        hosts = Collections.synchronizedList(hosts);
        hostPath = (List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS99177.class, "MimickerHostPathFactoryS99177.json");
        hostPath = Collections.synchronizedList(hostPath);
        hostAgent = (List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS99177.class, "MimickerHostAgentFactoryS99177.json");
        hostAgent = Collections.synchronizedList(hostAgent);
        templates = (List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99177.class, "MimickerTemplateFactoryS99177.json");
        templates = Collections.synchronizedList(templates);
        volStats = (List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99177.class, "MimickerVolumeStatsFactoryS99177.json");
        volStats = Collections.synchronizedList(volStats);
        netPorts = (List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99177.class, "MimickerNetPortFactoryS99177.json");
        netPorts = Collections.synchronizedList(netPorts);
        // VLUN data is loaded as a flat list, separate from the volumes and hosts lists, so
        // nothing here keeps the three lists consistent with one another.
        vluns = (List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99177.class, "MimickerVlunsFactoryS99177.json");
        vluns = Collections.synchronizedList(vluns);
        spareChunklets = (List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS99177.class, "MimickerSpareChunkletFactoryS99177.json");
        spareChunklets = Collections.synchronizedList(spareChunklets);
        ldChunklets = (List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS99177.class, "MimickerLdChunkletFactoryS99177.json");
        ldChunklets = Collections.synchronizedList(ldChunklets);
        capacity = (List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS99177.class, "MimickerCapacityFactoryS99177.json");
        capacity = Collections.synchronizedList(capacity);
        // The resource name is split across two lines only for length; it follows the same
        // factory-name-plus-suffix rule as every other load.
        scheduleCommands = (List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS99177.class,
                "MimickerScheduleCommandsFactoryS99177.json");
        scheduleCommands = Collections.synchronizedList(scheduleCommands);
        lds = (List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99177.class, "MimickerLdFactoryS99177.json");
        lds = Collections.synchronizedList(lds);
        // LD settings, like remote copy and file services below, are single objects and are not
        // wrapped.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99177.class, "MimickerLdSettingsFactoryS99177.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS99177.class, "MimickerFileServiceFactoryS99177.json");

        // The file service features are the one value built from earlier state instead of a JSON
        // resource. They are derived from the array loaded at the top of the constructor, so
        // moving the array load below this line would hand the factory an unset array.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        // Virtual file servers, file stores, file system groups and file system users each come
        // from their own resource and each get their own synchronized view.
        virtualFileServers = (List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS99177.class, "MimickerVirtualFileServerFactoryS99177.json");
        virtualFileServers = Collections.synchronizedList(virtualFileServers);
        fileStores = (List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS99177.class, "MimickerFileStoreFactoryS99177.json");
        fileStores = Collections.synchronizedList(fileStores);
        fsGroups = (List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS99177.class, "MimickerFsGroupFactoryS99177.json");
        fsGroups = Collections.synchronizedList(fsGroups);
        fsUsers = (List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS99177.class, "MimickerFsUserFactoryS99177.json");
        fsUsers = Collections.synchronizedList(fsUsers);

        // init the maps
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // The snapshot clean list starts empty, and nothing in this constructor wraps it in a
        // synchronized view.
        fsSnapCleans = new ArrayList<>();
        

        // Quotas start as an empty synchronized list; no JSON resource is read for them.
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        
        // NFS shares are the only share type loaded with data from JSON; object and SMB shares
        // below start empty.
        nfsShares = (List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS99177.class, "MimickerNfsShareFactoryS99177.json");
        nfsShares = Collections.synchronizedList(nfsShares);

        // Object shares start empty and synchronized, with no resource behind them.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        
        // SMB shares also start empty and synchronized.
        smbShares = Collections.synchronizedList(new ArrayList<>());
        
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99177.class, "MimickerNodeCpuStatsFactoryS99177.json");

        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99177.class, "MimickerNodeCpuStatsFactoryS99177.json");
        // Domains are loaded from their own resource and stored in the field as the factory
        // returned them.
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS99177.class, "MimickerDomainFactoryS99177.json");

        // Node CPU-memory stats and node CMP stats each get a synchronized view right after
        // loading.
        nodesCpuMemoryStats = (List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS99177.class,
                "MimickerNodesCpuMemoryFactoryS99177.json");
        nodesCpuMemoryStats = Collections.synchronizedList(nodesCpuMemoryStats);
        nodesCmpStats = (List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS99177.class, "MimickerNodesCmpStatsFactoryS99177.json");
        nodesCmpStats = Collections.synchronizedList(nodesCmpStats);
        // Remote port WWNs are loaded as a Map; iterating its keySet, values or entrySet requires
        // holding the map's own monitor once it is wrapped below.
        remotePortWWNs = (Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS99177.class, "MimickerRemotePortWWNFactoryS99177.json");
        remotePortWWNs = Collections.synchronizedMap(remotePortWWNs);

        // The QoS list is loaded and wrapped in the same way as the other lists.
        qosList = (List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS99177.class, "MimickerQoSFactoryS99177.json");
        qosList = Collections.synchronizedList(qosList);
        
        // Auth parameters are also a Map, wrapped in a synchronized view like the remote port
        // WWNs, and they are the last field this constructor sets.
        authParams = (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS99177.class, "MimickerAuthParamFactoryS99177.json");
        authParams = Collections.synchronizedMap(authParams);


    }

}
