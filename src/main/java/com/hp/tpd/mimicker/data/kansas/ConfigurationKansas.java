/*
 * Builds one complete simulated storage-array data set by loading each piece of state from its own
 * JSON file whose name ends in "Kansas", then stores the results in the fields inherited from
 * Configuration. Each load goes through a factory's getDefaultDataFromJsonFile, which is given the
 * factory class, ConfigurationKansas.class and a file name, and returns an untyped object that is
 * cast to the field's type. Most lists and maps are wrapped in synchronized views, while a few
 * stay plain or start empty. The array object is loaded first because later steps read it, and
 * ConfigUtil.fixSalesDemoArray runs last, on the finished array.
 */
package com.hp.tpd.mimicker.data.kansas;

import com.hp.tpd.mimicker.data.ConfigUtil;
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
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds no state of its own; all data lives in Configuration fields that the constructor fills, so
 * callers use it only as a pre-populated Configuration.
 */
public class ConfigurationKansas extends Configuration {

    /**
     * Delegates with a null Properties, so the base constructor receives no array settings; the
     * JSON loads below run the same as with a supplied Properties.
     */
    public ConfigurationKansas() throws Exception {
        this(null);
    }

    /**
     * super runs before any load here, so any value the base constructor puts in these fields is
     * replaced by the JSON-based data. Any exception from a factory or cast escapes, and no
     * instance is produced, because nothing in the constructor catches it.
     */
    public ConfigurationKansas(Properties arrayConfig) throws Exception {
        super(arrayConfig);
        // Loaded first because the file-service features below and the final fixSalesDemoArray
        // call both take array and expect it to be set already.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                ConfigurationKansas.class, "MimickerStorageArrayFactoryKansas.json");
        // The returned object is cast to the nested Configuration.DataTrackerInfo type, so a file
        // that yields a different type fails here with a ClassCastException.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationKansas.class, "MimickerDataTrackerFactoryKansas.json");
        // The raw List cast is unchecked, so element types are not verified at this point.
        // Collections.synchronizedList makes each single call on the list synchronized, but
        // iterating over it still needs the caller to synchronize on the list.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationKansas.class, "MimickerArrayUserFactoryKansas.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                MimickerUserConnectionFactory.class, ConfigurationKansas.class, "MimickerUserConnectionFactoryKansas.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationKansas.class, "MimickerVolumeFactoryKansas.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationKansas.class, "MimickerCpgFactoryKansas.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationKansas.class, "MimickerArrayTaskFactoryKansas.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                MimickerScheduledTaskFactory.class, ConfigurationKansas.class, "MimickerScheduledTaskFactoryKansas.json"));
        // remoteCopy is one object rather than a collection, so it is cast directly and has no
        // synchronized wrapper.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationKansas.class, "MimickerRemoteCopyFactoryKansas.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                ConfigurationKansas.class, "MimickerEventFactoryKansas.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                ConfigurationKansas.class, "MimickerAlertFactoryKansas.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationKansas.class, "MimickerFileStoragePoolFactoryKansas.json"));
        // Follows the same pattern as the other lists: the loaded list is cast raw and then
        // wrapped, so later access goes through the synchronized view.
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationKansas.class, "MimickerAdaptiveOptimizationConfigsFactoryKansas.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                MimickerIscsiSessionStatsFactory.class, ConfigurationKansas.class, "MimickerIscsiSessionStatsFactoryKansas.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                ConfigurationKansas.class, "MimickerObjSetsFactoryKansas.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationKansas.class, "MimickerHostFactoryKansas.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                ConfigurationKansas.class, "MimickerHostPathFactoryKansas.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationKansas.class, "MimickerHostAgentFactoryKansas.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                ConfigurationKansas.class, "MimickerTemplateFactoryKansas.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                ConfigurationKansas.class, "MimickerVolumeStatsFactoryKansas.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                ConfigurationKansas.class, "MimickerNetPortFactoryKansas.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationKansas.class, "MimickerVlunsFactoryKansas.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                MimickerSpareChunkletFactory.class, ConfigurationKansas.class, "MimickerSpareChunkletFactoryKansas.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                MimickerLdChunkletFactory.class, ConfigurationKansas.class, "MimickerLdChunkletFactoryKansas.json"));
        // capacity is kept as a list like the other data sets, wrapped so that single calls are
        // synchronized.
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                MimickerCapacityFactory.class, ConfigurationKansas.class, "MimickerCapacityFactoryKansas.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                MimickerScheduleCommandsFactory.class, ConfigurationKansas.class, "MimickerScheduleCommandsFactoryKansas.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationKansas.class, "MimickerLdFactoryKansas.json"));
        // ldSettings, like remoteCopy and fileServices, is a single object and is assigned after a
        // direct cast with no wrapper.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationKansas.class,
                "MimickerLdSettingsFactoryKansas.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationKansas.class,
                "MimickerFileServiceFactoryKansas.json");
        // Unlike its neighbours, the features are built from the already loaded array rather than
        // read from a file, so this line must stay after the array load.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class, ConfigurationKansas.class, "MimickerVirtualFileServerFactoryKansas.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationKansas.class, "MimickerFileStoreFactoryKansas.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationKansas.class, "MimickerFsGroupFactoryKansas.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationKansas.class, "MimickerFsUserFactoryKansas.json"));
        // Starts empty with no JSON source; the HashMap is wrapped so that single put and get
        // calls are synchronized.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // fsSnapCleans is a plain ArrayList with no synchronized wrapper, so code that reaches it
        // from more than one thread must arrange its own locking.
        fsSnapCleans = new ArrayList<>();
        // fsQuotas, objectShares and smbShares start as empty synchronized lists and only gain
        // entries when other code adds them.
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationKansas.class, "MimickerNfsShareFactoryKansas.json"));
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // nodeCpuStats keeps the list exactly as the factory returns it, without a synchronized
        // wrapper.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationKansas.class, "MimickerNodeCpuStatsFactoryKansas.json");
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationKansas.class, "MimickerNodeCpuStatsFactoryKansas.json");
        // domains is also assigned the raw list directly, so its thread behaviour is whatever the
        // returned list provides.
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationKansas.class,
                "MimickerDomainFactoryKansas.json");
        // The per-node memory and comparison statistics are wrapped in synchronized views, as most
        // of the other loaded lists are.
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationKansas.class, "MimickerNodesCpuMemoryFactoryKansas.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationKansas.class, "MimickerNodesCmpStatsFactoryKansas.json"));
        // The loaded object is cast to a raw Map and wrapped with Collections.synchronizedMap, so
        // single map operations are synchronized while iterating over its views still needs a lock
        // on the map.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationKansas.class, "MimickerRemotePortWWNFactoryKansas.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationKansas.class, "MimickerQoSFactoryKansas.json"));
        // authParams is loaded as a map in the same way as remotePortWWNs, through an unchecked
        // raw cast followed by a synchronized wrapper.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationKansas.class, "MimickerAuthParamFactoryKansas.json"));
        // cages is the last JSON-backed data set loaded before the array fix-up.
        cages = Collections.synchronizedList((List) MimickerCageFactory.getDefaultDataFromJsonFile(MimickerCageFactory.class,
                ConfigurationKansas.class, "MimickerCageFactoryKansas.json"));

        // Runs after every field is populated, so whatever it changes on the array is not
        // overwritten by the loads above; moving it earlier would let later assignments ignore its
        // effect on data derived from array.
        ConfigUtil.fixSalesDemoArray(array);
    }
}
