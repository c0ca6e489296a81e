/*
 * Builds the full simulated state of one array model by filling each field inherited from
 * Configuration through a factory's getDefaultDataFromJsonFile call. Each call is given the
 * factory class, this class and a model-specific JSON file name. The constructor runs the
 * superclass setup first, then loads the array description, users, volumes, CPGs, hosts, file
 * services, statistics and similar sets one after another, and derives the file service features
 * from the array loaded before them. Most collections are wrapped in synchronized views so the
 * shared state can be read and changed from several threads, while a few file-related collections
 * start empty. The domain factory default is set last, once every field is filled.
 */
package com.hp.tpd.mimicker.data.s953_2;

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
 * Declares no fields or methods of its own; everything it configures lives in the inherited state,
 * so adding a data set for this model means adding one more assignment in the constructor.
 */
public class ConfigurationS953_2 extends Configuration {

    /**
     * Fixed identifier for Java serialization; keeping it unchanged lets instances written earlier
     * still deserialize after recompiling, while changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so it builds exactly what the one-argument form builds when
     * given no properties; whatever Configuration does with a null argument applies here.
     */
    public ConfigurationS953_2() throws Exception {
        this(null);
    }

    /**
     * Any exception from the superclass or from one of the loads propagates unchanged and aborts
     * construction, so no half-filled instance is returned. Because the superclass constructor
     * runs first, every assignment below replaces whatever value it may have left in the same
     * field.
     */
    public ConfigurationS953_2(Properties props) throws Exception {
        super(props);

        // Loaded first because the file service features further down are computed from this
        // object; the cast to TPDStorageArray is checked at run time and throws ClassCastException
        // if the loaded data is of another type.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS953_2.class,
                "MimickerStorageArrayFactoryS953_2.json");

        // DataTrackerInfo is a nested type of Configuration, so the loaded value has to be an
        // instance of that nested class for the cast to pass.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationS953_2.class, "MimickerDataTrackerFactoryS953_2.json");

        // The raw List cast only checks that the result is a list; element types are not verified
        // here, so a wrongly shaped file shows up later as ClassCastException where elements are
        // read. Collections.synchronizedList makes each single call on the list atomic, but code
        // iterating it still has to hold the list's own lock for the whole loop.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationS953_2.class, "MimickerArrayUserFactoryS953_2.json"));

        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                MimickerUserConnectionFactory.class, ConfigurationS953_2.class, "MimickerUserConnectionFactoryS953_2.json"));

        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationS953_2.class, "MimickerVolumeFactoryS953_2.json"));

        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationS953_2.class, "MimickerCpgFactoryS953_2.json"));

        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationS953_2.class, "MimickerArrayTaskFactoryS953_2.json"));

        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                MimickerScheduledTaskFactory.class, ConfigurationS953_2.class, "MimickerScheduledTaskFactoryS953_2.json"));

        // Remote copy state is one object rather than a list, so it is stored without a
        // synchronized wrapper; the same holds for the LD settings, file services and LDAP
        // configuration below.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationS953_2.class, "MimickerRemoteCopyFactoryS953_2.json");

        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                ConfigurationS953_2.class, "MimickerEventFactoryS953_2.json"));

        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                ConfigurationS953_2.class, "MimickerAlertFactoryS953_2.json"));

        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationS953_2.class, "MimickerFileStoragePoolFactoryS953_2.json"));

        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
                .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS953_2.class,
                        "MimickerAdaptiveOptimizationConfigsFactoryS953_2.json"));

        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                MimickerIscsiSessionStatsFactory.class, ConfigurationS953_2.class, "MimickerIscsiSessionStatsFactoryS953_2.json"));

        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                ConfigurationS953_2.class, "MimickerObjSetsFactoryS953_2.json"));

        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationS953_2.class, "MimickerHostFactoryS953_2.json"));

        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                ConfigurationS953_2.class, "MimickerHostPathFactoryS953_2.json"));

        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationS953_2.class, "MimickerHostAgentFactoryS953_2.json"));

        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                ConfigurationS953_2.class, "MimickerTemplateFactoryS953_2.json"));

        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                ConfigurationS953_2.class, "MimickerVolumeStatsFactoryS953_2.json"));

        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                ConfigurationS953_2.class, "MimickerNetPortFactoryS953_2.json"));

        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationS953_2.class, "MimickerVlunsFactoryS953_2.json"));

        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                MimickerSpareChunkletFactory.class, ConfigurationS953_2.class, "MimickerSpareChunkletFactoryS953_2.json"));

        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                MimickerLdChunkletFactory.class, ConfigurationS953_2.class, "MimickerLdChunkletFactoryS953_2.json"));

        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                ConfigurationS953_2.class, "MimickerCapacityFactoryS953_2.json"));

        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                MimickerScheduleCommandsFactory.class, ConfigurationS953_2.class, "MimickerScheduleCommandsFactoryS953_2.json"));

        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationS953_2.class, "MimickerLdFactoryS953_2.json"));

        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationS953_2.class, "MimickerLdSettingsFactoryS953_2.json");

        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                ConfigurationS953_2.class, "MimickerFileServiceFactoryS953_2.json");

        // Computed rather than loaded, and it sees the loaded array only because array was
        // assigned above; moving this line before that assignment would pass whatever array held
        // at that point, possibly null.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class, ConfigurationS953_2.class, "MimickerVirtualFileServerFactoryS953_2.json"));

        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS953_2.class, "MimickerFileStoreFactoryS953_2.json"));

        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS953_2.class, "MimickerFsGroupFactoryS953_2.json"));

        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationS953_2.class, "MimickerFsUserFactoryS953_2.json"));

        // These file-system collections have no JSON source and start empty each time an instance
        // is built; they are still synchronized so later additions follow the same threading rules
        // as the loaded collections.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());

        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS953_2.class, "MimickerNfsShareFactoryS953_2.json"));

        // Object and SMB shares likewise start empty, unlike the NFS shares just above, which are
        // loaded.
        objectShares = Collections.synchronizedList(new ArrayList<>());

        smbShares = Collections.synchronizedList(new ArrayList<>());

        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS953_2.class,
                "MimickerLdapFactoryS953_2.json");

        // Unlike the neighbouring statistics, this list is stored exactly as the factory returned
        // it, without a synchronized view, so its behaviour under concurrent access is whatever
        // that returned list provides.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationS953_2.class, "MimickerNodeCpuStatsFactoryS953_2.json");

        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationS953_2.class, "MimickerNodesCpuMemoryFactoryS953_2.json"));

        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationS953_2.class, "MimickerNodesCmpStatsFactoryS953_2.json"));

        // The raw Map cast checks only that a map came back; key and value types are left to the
        // data and to the code that reads them. As with the lists, single calls are atomic, but
        // iterating keySet, values or entrySet requires holding the map's lock.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationS953_2.class, "MimickerRemotePortWWNFactoryS953_2.json"));

        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationS953_2.class, "MimickerQoSFactoryS953_2.json"));

        // Follows the same raw-cast and synchronized-map rules as the remote port map above.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationS953_2.class, "MimickerAuthParamFactoryS953_2.json"));

        // Called only after every field above is assigned, so anything it consults in this
        // configuration already holds the loaded data.
        setSimDomainFactoryAsDefault();
    }

}
