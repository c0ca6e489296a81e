/*
 * Builds the canned data set for one simulated storage array variant, tagged S1449, by filling
 * fields inherited from Configuration in a single constructor pass. Each collection or object
 * comes from a factory's getDefaultDataFromJsonFile call, given the factory class, this class and
 * a JSON file name ending in S1449.json, and the result is stored on the inherited field. Most
 * loaded lists and maps are wrapped in Collections synchronized views, so threads that share the
 * configuration go through one lock per collection. A few file-service collections start empty,
 * and the file service features are computed from the already loaded array, so the array must be
 * assigned before them.
 */
package com.hp.tpd.mimicker.data.s1449;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerCageFactory;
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
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Declares no data fields of its own; every value it sets lives in Configuration, and this
 * subclass only chooses which S1449 JSON files fill those fields.
 */
public class ConfigurationS1449 extends Configuration {
    /**
     * Pinned so Java serialization does not derive a version from the class shape; keep it
     * unchanged only while serialized instances stay compatible with the field layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Delegates with null properties, so callers without Properties get exactly the same data
     * loading; what a null means is left to Configuration's constructor.
     */
    public ConfigurationS1449() throws Exception {
        this(null);
    }

    /**
     * The loading below never reads the properties argument, so two instances built with different
     * properties still hold data from the same S1449 files; only the superclass setup sees them.
     */
    public ConfigurationS1449(final Properties properties) throws Exception {
        // Runs first as Java requires, so any value Configuration put in these fields is replaced
        // by the assignments that follow.
        super(properties);

        // A single object rather than a list, cast at the call site; if the JSON yields another
        // type the cast throws ClassCastException and the constructor fails. It is loaded first
        // because the file service features further down are derived from it.
        array =
                (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                        MimickerStorageArrayFactory.class, ConfigurationS1449.class,
                        "MimickerStorageArrayFactoryS1449.json");

        // Same single-object pattern as the array: the factory result is cast to the field type
        // and stored unwrapped.
        dataTrackerInfo =
                (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                        MimickerDataTrackerFactory.class, ConfigurationS1449.class,
                        "MimickerDataTrackerFactoryS1449.json");

        // From here on, list results are wrapped by Collections.synchronizedList: single calls
        // such as add, remove or get take the list's lock, but iterating or doing a check-then-add
        // must be done inside a block synchronized on the list itself, or another thread can
        // change it midway.
        users =
                Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                        MimickerArrayUserFactory.class, ConfigurationS1449.class,
                        "MimickerArrayUserFactoryS1449.json"));

        userConnections =
                Collections.synchronizedList(MimickerUserConnectionFactory
                        .getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                                ConfigurationS1449.class, "MimickerUserConnectionFactoryS1449.json"));

        volumes =
                Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(
                        MimickerVolumeFactory.class, ConfigurationS1449.class,
                        "MimickerVolumeFactoryS1449.json"));

        cpgs =
                Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(
                        MimickerCpgFactory.class, ConfigurationS1449.class,
                        "MimickerCpgFactoryS1449.json"));

        tasks =
                Collections
                        .synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                                MimickerArrayTaskFactory.class, ConfigurationS1449.class,
                                "MimickerArrayTaskFactoryS1449.json"));

        // Scheduled tasks sit in a list separate from the array tasks above, each with its own
        // lock, so an update that touches both lists is not atomic across them.
        scheduleTasks =
                Collections.synchronizedList(MimickerScheduledTaskFactory
                        .getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, 
                        		ConfigurationS1449.class, "MimickerScheduledTaskFactoryS1449.json"));

        // Remote copy state is one cast object, not a list, so it gets no synchronized wrapper.
        remoteCopy =
                (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                        MimickerRemoteCopyFactory.class, ConfigurationS1449.class,
                        "MimickerRemoteCopyFactoryS1449.json");

        events =
                Collections.synchronizedList(MimickerEventFactory.getDefaultDataFromJsonFile(
                        MimickerEventFactory.class, ConfigurationS1449.class,
                        "MimickerEventFactoryS1449.json"));

        alerts =
                Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(
                        MimickerAlertFactory.class, ConfigurationS1449.class,
                        "MimickerAlertFactoryS1449.json"));

        fileStoragePools =
                Collections.synchronizedList(MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                                ConfigurationS1449.class, "MimickerFileStoragePoolFactoryS1449.json"));

        adaptiveOptimizationConfigs =
                Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                                ConfigurationS1449.class,
                                "MimickerAdaptiveOptimizationConfigsFactoryS1449.json"));

        iscsiSessionStats =
                                Collections.synchronizedList(MimickerIscsiSessionStatsFactory
                        .getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                                ConfigurationS1449.class, "MimickerIscsiSessionStatsFactoryS1449.json"));

        objSets =
                                Collections.synchronizedList(MimickerObjSetsFactory
                        .getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                                ConfigurationS1449.class, "MimickerObjSetsFactoryS1449.json"));

        hosts =
                                Collections.synchronizedList(MimickerHostFactory
                        .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                                ConfigurationS1449.class, "MimickerHostFactoryS1449.json"));

        hostPath =
                                Collections.synchronizedList(MimickerHostPathFactory
                        .getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                                ConfigurationS1449.class, "MimickerHostPathFactoryS1449.json"));

        hostAgent =
                                Collections.synchronizedList(MimickerHostAgentFactory
                        .getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                                ConfigurationS1449.class, "MimickerHostAgentFactoryS1449.json"));

        templates =
                                Collections.synchronizedList(MimickerTemplateFactory
                        .getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                                ConfigurationS1449.class, "MimickerTemplateFactoryS1449.json"));

        // Per-volume statistics are loaded as fixed snapshot data from JSON, not computed from the
        // volumes list above, so editing one list does not update the other.
        volStats =
                Collections.synchronizedList(MimickerVolumeStatsFactory
                        .getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                                ConfigurationS1449.class, "MimickerVolumeStatsFactoryS1449.json"));

        netPorts =
                Collections.synchronizedList(MimickerNetPortFactory
                        .getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                                ConfigurationS1449.class, "MimickerNetPortFactoryS1449.json"));
        
        vluns =
                Collections.synchronizedList(MimickerVlunsFactory
                        .getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                                ConfigurationS1449.class, "MimickerVlunsFactoryS1449.json"));

        spareChunklets =
                Collections.synchronizedList(MimickerSpareChunkletFactory
                        .getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                                ConfigurationS1449.class, "MimickerSpareChunkletFactoryS1449.json"));

        ldChunklets =
                                Collections.synchronizedList(MimickerLdChunkletFactory
                        .getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                                ConfigurationS1449.class, "MimickerLdChunkletFactoryS1449.json"));

        // Capacity is kept as a list like the others, even though it is loaded from a single file.
        capacity =
                Collections.synchronizedList(MimickerCapacityFactory
                        .getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                                ConfigurationS1449.class, "MimickerCapacityFactoryS1449.json"));
        
        scheduleCommands =
                Collections.synchronizedList(MimickerScheduleCommandsFactory
                        .getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                                ConfigurationS1449.class, "MimickerScheduleCommandsFactoryS1449.json"));    

        // Logical disks and their settings are loaded separately: the disks as a synchronized
        // list, the settings as one cast object below.
        lds =
                Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                        ConfigurationS1449.class, "MimickerLdFactoryS1449.json"));

        // Cast to TPDLdSettings; a type mismatch in the JSON surfaces here as ClassCastException.
        ldSettings =
                (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                        ConfigurationS1449.class, "MimickerLdSettingsFactoryS1449.json");

        // Filer
        fileServices =
                (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        ConfigurationS1449.class, "MimickerFileServiceFactoryS1449.json");

        // Not read from JSON but built from the array loaded at the top of this constructor;
        // moving this line above the array assignment would hand the factory whatever array value
        // the superclass left instead of the S1449 one.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        // The virtual file server, file store, group and user lists below each load from their own
        // file, so their contents are related only by what those files contain.
        virtualFileServers =
                Collections
                        .synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                                ConfigurationS1449.class, "MimickerVirtualFileServerFactoryS1449.json"));

        fileStores =
                Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                        ConfigurationS1449.class, "MimickerFileStoreFactoryS1449.json"));

        fsGroups =
                Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                        ConfigurationS1449.class, "MimickerFsGroupFactoryS1449.json"));

        fsUsers =
                Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                        ConfigurationS1449.class, "MimickerFsUserFactoryS1449.json"));

        // Starts empty, keyed by string with a list of snapshots per key; code that records the
        // first snapshot for a key must create that key's list, and those inner lists are not
        // covered by this map's lock.
        fsSnapMap =
                Collections.synchronizedMap(new HashMap<String, List<TPDFsSnap>>());
        
        fsSnapCleans = new ArrayList<TPDFsSnapClean>();

        // Quotas, object shares and SMB shares start as empty synchronized lists rather than
        // loaded data; among the share kinds only NFS shares are read from a JSON file.
        fsQuotas =
        		Collections.synchronizedList(new ArrayList<TPDFsQuota>());
        
        nfsShares =
                Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                        ConfigurationS1449.class, "MimickerNfsShareFactoryS1449.json"));

        objectShares = 
        		Collections.synchronizedList(new ArrayList<TPDObjectShare>());

        smbShares =
        		Collections.synchronizedList(new ArrayList<TPDSmbShare>());

        // Assigned straight from the factory with no synchronized wrapper, as are the domains
        // below, so their thread behaviour is whatever the factory's returned object provides.
        nodeCpuStats =
                MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                        ConfigurationS1449.class, "MimickerNodeCpuStatsFactoryS1449.json");

        domains =
                MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                        ConfigurationS1449.class, "MimickerDomainFactoryS1449.json");

        // Node CPU/memory and CMP statistics go back to the synchronized list pattern used by most
        // fields.
        nodesCpuMemoryStats =
                Collections.synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                        ConfigurationS1449.class, "MimickerNodesCpuMemoryFactoryS1449.json"));

        nodesCmpStats =
                Collections.synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                        ConfigurationS1449.class, "MimickerNodesCmpStatsFactoryS1449.json"));
        
        // Map results are wrapped with Collections.synchronizedMap; as with the lists, iterating
        // its keySet, values or entrySet must happen inside a block synchronized on the map.
        remotePortWWNs = Collections.synchronizedMap(MimickerRemotePortWWNFactory
                .getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                        ConfigurationS1449.class, "MimickerRemotePortWWNFactoryS1449.json"));
        
        // The QoS list follows the usual list pattern: factory load from its own file, then a
        // synchronized wrapper.
        qosList = Collections.synchronizedList(MimickerQoSFactory
        		.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                        ConfigurationS1449.class, "MimickerQoSFactoryS1449.json"));

        // Authentication parameters are a synchronized map, so a lookup followed by a put is two
        // separate locked calls unless the caller synchronizes on the map around both.
        authParams = Collections.synchronizedMap(MimickerAuthParamFactory
                .getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                        ConfigurationS1449.class, "MimickerAuthParamFactoryS1449.json"));  

        // Last load; among these assignments only the file service features read an earlier field,
        // so the rest can be reordered freely, but an exception from any one of them abandons the
        // whole object.
        cages = Collections.synchronizedList(MimickerCageFactory
                .getDefaultDataFromJsonFile(MimickerCageFactory.class,
                        ConfigurationS1449.class, "MimickerCageFactoryS1449.json"));          
    }
}
