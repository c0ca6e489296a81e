/*
 * Builds a simulated storage-array configuration by filling each inherited data field from a JSON
 * resource named after its factory and the S541_4 suffix. Every load goes through the same static
 * getDefaultDataFromJsonFile call, which takes the factory class, this class and a file name, and
 * returns an Object that is cast to the field's type. Most collections are then wrapped in
 * synchronized views, so one instance can be shared across threads with per-call locking. A few
 * file-service collections start empty instead of loading. The only field derived from another is
 * the file-service features, which need the array loaded first, and setSimDomainFactoryAsDefault
 * runs only after every field is filled.
 */
package com.hp.tpd.mimicker.data.s541_4;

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
 * The raw List and Map casts on the factory results are unchecked conversions; this annotation
 * silences those warnings for the whole class rather than at each assignment.
 */
@SuppressWarnings("unchecked")
public class ConfigurationS541_4 extends Configuration {

    /**
     * A fixed serial id keeps the serialized form of this configuration from being rejected merely
     * because the class was recompiled.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so the base Configuration constructor decides how an absent
     * property set is handled; every data field is still loaded from JSON below.
     */
    public ConfigurationS541_4() throws Exception {
        this(null);
    }

    /**
     * Any factory load, cast or wrapping failure escapes as an Exception from here, so a caller
     * never receives a half-populated configuration.
     */
    public ConfigurationS541_4(Properties properties) throws Exception {
        // The base constructor must run first, and every assignment below replaces whatever value
        // it may have left in the inherited fields.
        super(properties);

        // The array is loaded before anything else because the file-service features further down
        // are computed from it, not read from JSON.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS541_4.class,
                "MimickerStorageArrayFactoryS541_4.json");
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS541_4.class,
                "MimickerDataTrackerFactoryS541_4.json");
        // Collections.synchronizedList locks on the wrapper for each single call, but iterating
        // still requires synchronizing on the list by hand; a null factory result makes
        // synchronizedList throw NullPointerException and aborts construction.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS541_4.class,
                "MimickerArrayUserFactoryS541_4.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS541_4.class, "MimickerUserConnectionFactoryS541_4.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS541_4.class,
                "MimickerVolumeFactoryS541_4.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS541_4.class,
                "MimickerCpgFactoryS541_4.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS541_4.class,
                "MimickerArrayTaskFactoryS541_4.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS541_4.class,
                "MimickerScheduledTaskFactoryS541_4.json"));
        // Remote copy is one object rather than a collection, so it is cast directly and left
        // unwrapped; a JSON payload of another type fails here with ClassCastException.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS541_4.class,
                "MimickerRemoteCopyFactoryS541_4.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS541_4.class,
                "MimickerEventFactoryS541_4.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS541_4.class,
                "MimickerAlertFactoryS541_4.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                ConfigurationS541_4.class, "MimickerFileStoragePoolFactoryS541_4.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationS541_4.class, "MimickerAdaptiveOptimizationConfigsFactoryS541_4.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                ConfigurationS541_4.class, "MimickerIscsiSessionStatsFactoryS541_4.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS541_4.class,
                "MimickerObjSetsFactoryS541_4.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS541_4.class,
                "MimickerHostFactoryS541_4.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS541_4.class,
                "MimickerHostPathFactoryS541_4.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS541_4.class,
                "MimickerHostAgentFactoryS541_4.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS541_4.class,
                "MimickerTemplateFactoryS541_4.json"));
        // Volume statistics come from a fixed JSON snapshot, so their values stay as stored until
        // other code replaces or edits entries in this list.
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS541_4.class,
                "MimickerVolumeStatsFactoryS541_4.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS541_4.class,
                "MimickerNetPortFactoryS541_4.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS541_4.class,
                "MimickerVlunsFactoryS541_4.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                ConfigurationS541_4.class, "MimickerSpareChunkletFactoryS541_4.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS541_4.class,
                "MimickerLdChunkletFactoryS541_4.json"));
        // Capacity is held as a list like the other data sets, wrapped the same way, even though
        // it comes from a single resource.
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS541_4.class,
                "MimickerCapacityFactoryS541_4.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationS541_4.class, "MimickerScheduleCommandsFactoryS541_4.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS541_4.class,
                "MimickerLdFactoryS541_4.json"));
        // LD settings are a single object, cast and stored without a synchronized wrapper, like
        // the array and remote copy fields.
        ldSettings = ((TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS541_4.class,
                "MimickerLdSettingsFactoryS541_4.json"));

        // File services are loaded before the virtual file servers, file stores, groups and users
        // that follow, keeping the file-related fields together in one block.
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                ConfigurationS541_4.class, "MimickerFileServiceFactoryS541_4.json");
        // This is the only field built from already-loaded data instead of a resource; moving it
        // above the array assignment would pass it whatever array value the base constructor left.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                ConfigurationS541_4.class, "MimickerVirtualFileServerFactoryS541_4.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS541_4.class, "MimickerFileStoreFactoryS541_4.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS541_4.class, "MimickerFsGroupFactoryS541_4.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationS541_4.class, "MimickerFsUserFactoryS541_4.json"));
        // Snapshot map, snapshot cleanups and quotas have no JSON resource and start empty, each
        // in a synchronized wrapper so later additions go through the same locking as the loaded
        // lists.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        // NFS shares are seeded from JSON, while the object and SMB share lists below start empty.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS541_4.class, "MimickerNfsShareFactoryS541_4.json"));

        // Empty synchronized lists, so code that adds object or SMB shares later does not need a
        // null check.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // LDAP configuration is a single object cast from its resource and stored unwrapped.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS541_4.class,
                "MimickerLdapFactoryS541_4.json");
        // Stored exactly as returned, with no synchronized wrapper; unlike the wrapped fields, a
        // null result is kept as null instead of raising NullPointerException during construction.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS541_4.class,
                "MimickerNodeCpuStatsFactoryS541_4.json");

        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                ConfigurationS541_4.class, "MimickerNodesCpuMemoryFactoryS541_4.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationS541_4.class, "MimickerNodesCmpStatsFactoryS541_4.json"));
        // Remote port WWNs load as a raw Map and are wrapped with synchronizedMap, so single get
        // or put calls lock while iteration over its views must synchronize on the map manually.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                ConfigurationS541_4.class, "MimickerRemotePortWWNFactoryS541_4.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS541_4.class,
                "MimickerQoSFactoryS541_4.json"));
        // Authentication parameters follow the same raw-Map-then-synchronized pattern; a null
        // result here also stops construction with NullPointerException.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                ConfigurationS541_4.class, "MimickerAuthParamFactoryS541_4.json"));

        // Called last so that it runs with every data field above already assigned; moving it
        // earlier would let it see fields still holding base-constructor values.
        setSimDomainFactoryAsDefault();
    }
}
