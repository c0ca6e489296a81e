/*
 * Builds a complete simulated storage-array configuration for the S99274 data set by filling every
 * inherited data field from a JSON file packaged with this class. Both constructors end in the
 * same one, which calls the superclass constructor with the given properties. It then loads each
 * field through a Mimicker factory's getDefaultDataFromJsonFile, passing the factory class, this
 * class and a file name of the form <FactoryName>S99274.json. Most collections are wrapped in
 * synchronized views so later code can share them across threads. The file-service features are
 * computed from the freshly loaded array instead of read from JSON, and the domain factory is
 * switched to the default only after every field is set.
 */
package com.hp.tpd.mimicker.data.s99274;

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
 * The factory calls return untyped results that are cast to raw List or Map and assigned to typed
 * fields, which would otherwise raise unchecked warnings at each assignment.
 */
@SuppressWarnings("unchecked")
public class ConfigurationS99274 extends Configuration
{
    /**
     * A fixed serial version keeps serialized configurations readable by this class as long as its
     * serialized form stays compatible.
     */
    private static final long serialVersionUID = 7531082991060136140L;

    /**
     * Delegates with null properties, so the default data set is built without any caller-supplied
     * settings; what null means there is decided by the superclass constructor.
     */
    public ConfigurationS99274() throws Exception {
        this(null);
    }

    /**
     * Any failure while reading or converting a JSON resource propagates as the declared
     * Exception, and the object is not constructed.
     */
    public ConfigurationS99274(Properties properties) throws Exception {
        super(properties);
        // The array is loaded first because the file-service features further down are derived
        // from it. A JSON result of a different type fails here with a ClassCastException.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                MimickerStorageArrayFactory.class, ConfigurationS99274.class, "MimickerStorageArrayFactoryS99274.json");
        // Single-object fields like this one are cast straight to their type and stored without a
        // synchronized wrapper.
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                MimickerDataTrackerFactory.class, ConfigurationS99274.class, "MimickerDataTrackerFactoryS99274.json");

        // Collections.synchronizedList rejects null with a NullPointerException, so each list
        // resource must produce a list, even an empty one. Iterating the wrapped list still
        // requires holding its lock manually, as the wrapper documents.
        users =  Collections.synchronizedList(
                (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                        MimickerArrayUserFactory.class, ConfigurationS99274.class, "MimickerArrayUserFactoryS99274.json"));

        userConnections =  Collections.synchronizedList(
                (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                        MimickerUserConnectionFactory.class, ConfigurationS99274.class, "MimickerUserConnectionFactoryS99274.json"));

        // The same load, cast and wrap pattern repeats for each list field. Only the factory class
        // and the matching S99274 file name change, so a new list field follows this shape.
        volumes = Collections.synchronizedList(
                (List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
                        MimickerVolumeFactory.class, ConfigurationS99274.class, "MimickerVolumeFactoryS99274.json"));

        cpgs = Collections.synchronizedList(
                (List) MimickerCpgFactory.getDefaultDataFromJsonFile(
                        MimickerCpgFactory.class, ConfigurationS99274.class, "MimickerCpgFactoryS99274.json"));

        tasks = Collections.synchronizedList(
                (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                        MimickerArrayTaskFactory.class, ConfigurationS99274.class, "MimickerArrayTaskFactoryS99274.json"));

        scheduleTasks = Collections.synchronizedList(
                (List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                        MimickerScheduledTaskFactory.class, ConfigurationS99274.class, "MimickerScheduledTaskFactoryS99274.json"));

        // Remote-copy data is a single object rather than a list, so it is cast and stored
        // unwrapped.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class, ConfigurationS99274.class, "MimickerRemoteCopyFactoryS99274.json");

        events = Collections.synchronizedList(
                (List) MimickerEventFactory.getDefaultDataFromJsonFile(
                        MimickerEventFactory.class, ConfigurationS99274.class, "MimickerEventFactoryS99274.json"));

        alerts = Collections.synchronizedList(
                (List) MimickerAlertFactory.getDefaultDataFromJsonFile(
                        MimickerAlertFactory.class, ConfigurationS99274.class, "MimickerAlertFactoryS99274.json"));

        fileStoragePools = Collections.synchronizedList(
                (List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                        MimickerFileStoragePoolFactory.class, ConfigurationS99274.class, "MimickerFileStoragePoolFactoryS99274.json"));

        adaptiveOptimizationConfigs = Collections.synchronizedList(
                (List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                        MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99274.class, "MimickerAdaptiveOptimizationConfigsFactoryS99274.json"));

        iscsiSessionStats = Collections.synchronizedList(
                (List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                        MimickerIscsiSessionStatsFactory.class, ConfigurationS99274.class, "MimickerIscsiSessionStatsFactoryS99274.json"));

        objSets = Collections.synchronizedList(
                (List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
                        MimickerObjSetsFactory.class, ConfigurationS99274.class, "MimickerObjSetsFactoryS99274.json"));

        hosts = Collections.synchronizedList(
                (List) MimickerHostFactory.getDefaultDataFromJsonFile(
                        MimickerHostFactory.class, ConfigurationS99274.class, "MimickerHostFactoryS99274.json"));

        // Host paths and host agents are loaded right after hosts but from separate files, so
        // nothing here links their entries together.
        hostPath = Collections.synchronizedList(
                (List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
                        MimickerHostPathFactory.class, ConfigurationS99274.class, "MimickerHostPathFactoryS99274.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationS99274.class, "MimickerHostAgentFactoryS99274.json"));

        templates = Collections.synchronizedList(
                (List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
                        MimickerTemplateFactory.class, ConfigurationS99274.class, "MimickerTemplateFactoryS99274.json"));

        volStats = Collections.synchronizedList(
                (List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
                        MimickerVolumeStatsFactory.class, ConfigurationS99274.class, "MimickerVolumeStatsFactoryS99274.json"));

        netPorts = Collections.synchronizedList(
                (List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
                        MimickerNetPortFactory.class, ConfigurationS99274.class, "MimickerNetPortFactoryS99274.json"));

        vluns = Collections.synchronizedList(
                (List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
                        MimickerVlunsFactory.class, ConfigurationS99274.class, "MimickerVlunsFactoryS99274.json"));

        ldChunklets = Collections.synchronizedList(
                (List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                        MimickerLdChunkletFactory.class, ConfigurationS99274.class, "MimickerLdChunkletFactoryS99274.json"));

        capacity = Collections.synchronizedList(
                (List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                        MimickerCapacityFactory.class, ConfigurationS99274.class, "MimickerCapacityFactoryS99274.json"));

        scheduleCommands = Collections.synchronizedList(
                (List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                        MimickerScheduleCommandsFactory.class, ConfigurationS99274.class, "MimickerScheduleCommandsFactoryS99274.json"));

        lds = Collections.synchronizedList(
                (List) MimickerLdFactory.getDefaultDataFromJsonFile(
                        MimickerLdFactory.class, ConfigurationS99274.class, "MimickerLdFactoryS99274.json"));

        // The logical-disk settings are a single object loaded on their own, separate from the
        // logical-disk list loaded just above.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
                MimickerLdSettingsFactory.class, ConfigurationS99274.class, "MimickerLdSettingsFactoryS99274.json");

        // The file-services object comes from JSON, while the feature set on the next step is
        // derived in code.
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
                MimickerFileServiceFactory.class, ConfigurationS99274.class, "MimickerFileServiceFactoryS99274.json");

        // This depends on array already being assigned above. Moving this line before the array
        // load would hand the factory an unset array.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        // Virtual file servers, file stores, file-system groups and users are all loaded from
        // JSON, unlike the snapshot and quota collections that follow.
        virtualFileServers = Collections.synchronizedList(
                (List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                        MimickerVirtualFileServerFactory.class, ConfigurationS99274.class, "MimickerVirtualFileServerFactoryS99274.json"));

        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS99274.class, "MimickerFileStoreFactoryS99274.json"));

        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS99274.class, "MimickerFsGroupFactoryS99274.json"));

        fsUsers =
                Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS99274.class, "MimickerFsUserFactoryS99274.json"));

        // The snapshot map and snapshot-clean list have no JSON source and start empty inside
        // synchronized wrappers, so later code fills them at run time.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

        // Quotas also start as an empty synchronized list rather than being loaded from a file.
        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        // NFS shares are the only share type seeded from JSON. Object and SMB shares below begin
        // empty.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS99274.class, "MimickerNfsShareFactoryS99274.json"));

        // These two share lists start empty but synchronized, like the snapshot and quota
        // collections above.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());

        // The LDAP configuration is a single object, cast and stored without a wrapper.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
                ConfigurationS99274.class, "MimickerLdapFactoryS99274.json");
        // This list is stored exactly as the factory returns it, with no synchronized wrapper,
        // unlike the node statistics lists that follow. Any locking for concurrent use must
        // therefore come from elsewhere.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationS99274.class, "MimickerNodeCpuStatsFactoryS99274.json");

        // Node CPU/memory and CMP statistics are wrapped like the other lists, so a null result
        // from either resource fails construction.
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationS99274.class, "MimickerNodesCpuMemoryFactoryS99274.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationS99274.class, "MimickerNodesCmpStatsFactoryS99274.json"));

        // The remote port WWN data is read as a raw Map and wrapped by
        // Collections.synchronizedMap, which also rejects null. Iterating its key or entry views
        // needs manual synchronization on the map.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                ConfigurationS99274.class, "MimickerRemotePortWWNFactoryS99274.json"));

        // The QoS list follows the same rule: the resource must yield a non-null list or the wrap
        // throws.
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationS99274.class, "MimickerQoSFactoryS99274.json"));

        // The authentication parameters are also loaded as a Map, wrapped synchronized the same
        // way as the WWN map.
        authParams = Collections.synchronizedMap(
                (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                ConfigurationS99274.class, "MimickerAuthParamFactoryS99274.json"));

        // Called last, after every data field has been assigned, so anything it reads from this
        // configuration is already populated.
        setSimDomainFactoryAsDefault();
    }

}
