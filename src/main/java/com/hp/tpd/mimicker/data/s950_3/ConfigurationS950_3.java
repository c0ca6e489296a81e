/*
 * Builds the simulated storage-array state for the S950_3 variant by loading each data set from a
 * bundled JSON resource, which every factory call looks up relative to this class under its own
 * factory name with an S950_3 suffix. The superclass constructor runs first with the caller's
 * properties, and the fields are assigned after it. Most collections are wrapped in synchronized
 * views so that request handlers can share them. The order matters in one place: file-service
 * features are computed from the already-loaded array rather than read from a file. A few
 * collections start empty, and construction ends by switching to the sim domain factory.
 */
package com.hp.tpd.mimicker.data.s950_3;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;

/**
 * Holds no state of its own; every field it assigns belongs to Configuration, and the S950_3
 * variant differs only in which JSON resources seed those fields.
 */
public class ConfigurationS950_3 extends Configuration {
    /**
     * Fixed serialization id, so that serialized instances stay readable after recompiling as long
     * as the class shape stays compatible.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Passes a null Properties to the main constructor, so the superclass receives null. Every
     * data set still comes from the same bundled JSON resources.
     */
    public ConfigurationS950_3() throws Exception {
        this(null);
    }

    /**
     * No step catches exceptions. A missing or unparsable resource, or a failure in any factory
     * call, propagates as Exception and aborts construction, leaving no partially built instance
     * for the caller.
     */
    public ConfigurationS950_3(final Properties properties) throws Exception {
        super(properties);
        array =  MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS950_3.class, "MimickerStorageArrayFactoryS950_3.json");
        dataTrackerInfo = MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS950_3.class, "MimickerDataTrackerFactoryS950_3.json");
        // Collections.synchronizedList makes single calls thread-safe, but any code that iterates
        // these lists must still synchronize on the list itself, or it risks
        // ConcurrentModificationException under concurrent updates.
        users = Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS950_3.class, "MimickerArrayUserFactoryS950_3.json"));
        userConnections =  Collections.synchronizedList(MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS950_3.class, "MimickerUserConnectionFactoryS950_3.json"));
        volumes = Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS950_3.class, "MimickerVolumeFactoryS950_3.json"));
        cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS950_3.class, "MimickerCpgFactoryS950_3.json"));
        tasks = Collections.synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS950_3.class, "MimickerArrayTaskFactoryS950_3.json"));
        scheduleTasks = Collections.synchronizedList(MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS950_3.class, "MimickerScheduledTaskFactoryS950_3.json"));
        // Stored exactly as the factory returns it, with no synchronized wrapper, unlike the list
        // fields around it.
        remoteCopy = MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS950_3.class, "MimickerRemoteCopyFactoryS950_3.json");
        events = Collections.synchronizedList( MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS950_3.class, "MimickerEventFactoryS950_3.json"));
        alerts = Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS950_3.class, "MimickerAlertFactoryS950_3.json"));
        fileStoragePools = Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS950_3.class, "MimickerFileStoragePoolFactoryS950_3.json"));
        // Each factory call names its own class as the first argument and ConfigurationS950_3 as
        // the second. The resource is therefore resolved against this class's location, not the
        // factory's.
        adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS950_3.class, "MimickerAdaptiveOptimizationConfigsFactoryS950_3.json"));
        iscsiSessionStats = Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS950_3.class, "MimickerIscsiSessionStatsFactoryS950_3.json"));
        objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS950_3.class, "MimickerObjSetsFactoryS950_3.json"));
        hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS950_3.class, "MimickerHostFactoryS950_3.json"));
        hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS950_3.class, "MimickerHostPathFactoryS950_3.json"));
        hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS950_3.class, "MimickerHostAgentFactoryS950_3.json"));
        templates = Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS950_3.class, "MimickerTemplateFactoryS950_3.json"));
        volStats = Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS950_3.class, "MimickerVolumeStatsFactoryS950_3.json"));
        // Same load-then-wrap pattern as the other list fields. A different model variant would
        // only change the resource names it loads.
        netPorts= Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS950_3.class, "MimickerNetPortFactoryS950_3.json"));
        vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS950_3.class, "MimickerVlunsFactoryS950_3.json"));
        spareChunklets = Collections.synchronizedList(MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS950_3.class, "MimickerSpareChunkletFactoryS950_3.json"));
        ldChunklets= Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS950_3.class, "MimickerLdChunkletFactoryS950_3.json"));
        capacity = Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS950_3.class, "MimickerCapacityFactoryS950_3.json"));
        scheduleCommands = Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS950_3.class, "MimickerScheduleCommandsFactoryS950_3.json"));
        // The logical-disk list is wrapped in a synchronized view, while the settings on the next
        // line are stored as returned.
        lds = Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS950_3.class, "MimickerLdFactoryS950_3.json"));
        // ldSettings and fileServices are assigned without a synchronized wrapper. Callers that
        // share them across threads get no locking from this constructor.
        ldSettings = MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS950_3.class, "MimickerLdSettingsFactoryS950_3.json");
        fileServices = MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS950_3.class, "MimickerFileServiceFactoryS950_3.json");
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS950_3.class, "MimickerVirtualFileServerFactoryS950_3.json"));
        fileStores = Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS950_3.class, "MimickerFileStoreFactoryS950_3.json"));
        fsGroups = Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS950_3.class, "MimickerFsGroupFactoryS950_3.json"));
        fsUsers = Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS950_3.class, "MimickerFsUserFactoryS950_3.json"));
        // These three containers get no seed data. The snapshot map and the clean and quota lists
        // start empty, and each is wrapped so that later additions are synchronized.
        fsSnapMap =  Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans =  Collections.synchronizedList(new ArrayList<>());
        fsQuotas =  Collections.synchronizedList(new ArrayList<>());
        // NFS shares are seeded from JSON, while the object and SMB share lists that follow start
        // empty.
        nfsShares =  Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS950_3.class, "MimickerNfsShareFactoryS950_3.json"));
        // Both share lists start empty and are wrapped in synchronized views like the other empty
        // containers above.
        objectShares =  Collections.synchronizedList(new ArrayList());
        smbShares =  Collections.synchronizedList(new ArrayList());
        // The LDAP configuration and node CPU stats are single loaded values, stored without a
        // synchronized wrapper.
        ldapConfig = MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS950_3.class, "MimickerLdapFactoryS950_3.json");
        nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS950_3.class, "MimickerNodeCpuStatsFactoryS950_3.json");
        // Per-node CPU/memory and CMP stats are lists, so they get synchronized views like the
        // other list data.
        nodesCpuMemoryStats =  Collections.synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS950_3.class, "MimickerNodesCpuMemoryFactoryS950_3.json"));
        nodesCmpStats =  Collections.synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS950_3.class, "MimickerNodesCmpStatsFactoryS950_3.json"));
        // Collections.synchronizedMap gives the same per-call locking as the list wrappers.
        // Iterating over its key, value or entry views still requires holding the map's lock.
        remotePortWWNs = Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS950_3.class, "MimickerRemotePortWWNFactoryS950_3.json"));
        qosList =  Collections.synchronizedList(MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS950_3.class, "MimickerQoSFactoryS950_3.json"));
        // Authentication parameters are also kept in a synchronized map view built around the map
        // the factory loads.
        authParams = Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS950_3.class, "MimickerAuthParamFactoryS950_3.json"));
        // Runs last, after every field above has been assigned, so anything it touches sees the
        // fully loaded S950_3 data.
        setSimDomainFactoryAsDefault();
    }
}
