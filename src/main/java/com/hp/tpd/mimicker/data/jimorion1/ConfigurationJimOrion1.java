/*
 * Builds a storage-array configuration whose data is read from JSON resources carrying the
 * JimOrion1 suffix, one resource per field, through each factory's static
 * getDefaultDataFromJsonFile. Each call passes the factory class, this class and a file name, and
 * stores the result in a field inherited from Configuration. Most collections are wrapped in
 * synchronized views; a few start empty instead of being loaded. The order matters in two places:
 * array must be loaded before fileServiceFeatures is derived from it, and
 * ConfigUtil.fixSalesDemoArray runs only after every field is set.
 */
package com.hp.tpd.mimicker.data.jimorion1;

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
 * Declares no fields of its own; every name assigned in the constructor belongs to the
 * Configuration superclass, so the set of data a configuration carries is defined there.
 */
public class ConfigurationJimOrion1 extends Configuration {

    public ConfigurationJimOrion1() throws Exception {
        // Passes a null Properties to the full constructor, so both constructors run the same
        // loading sequence.
        this(null);
    }

    /**
     * Any exception thrown while reading or parsing a resource propagates out, so a configuration
     * either loads all of its data or is not created at all.
     */
    public ConfigurationJimOrion1(Properties conf) throws Exception {
        // The superclass constructor runs first with conf; each assignment below then replaces
        // whatever value it may have left in the same field.
        super(conf);
        // The factory call returns a general type, so the result is cast; if the resource yields a
        // different type, construction fails with a ClassCastException here. Array is loaded first
        // because later steps read it.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
            ConfigurationJimOrion1.class, "MimickerStorageArrayFactoryJimOrion1.json");
        // The data-tracker info is a type nested in Configuration, and it is loaded as a single
        // object rather than a list.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
            ConfigurationJimOrion1.class, "MimickerDataTrackerFactoryJimOrion1.json");
        // The raw List cast drops element typing, and the synchronized wrapper locks each single
        // call. Iterating over the list still needs an explicit synchronized block on the wrapper,
        // as the same rule holds for every wrapped list below.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
            ConfigurationJimOrion1.class, "MimickerArrayUserFactoryJimOrion1.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
            ConfigurationJimOrion1.class, "MimickerUserConnectionFactoryJimOrion1.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
            ConfigurationJimOrion1.class, "MimickerVolumeFactoryJimOrion1.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
            ConfigurationJimOrion1.class, "MimickerCpgFactoryJimOrion1.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
            ConfigurationJimOrion1.class, "MimickerArrayTaskFactoryJimOrion1.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
            ConfigurationJimOrion1.class, "MimickerScheduledTaskFactoryJimOrion1.json"));
        // Remote copy is held as one TPDRemoteCopy object, not as a list, so its resource must
        // describe a single object.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
            ConfigurationJimOrion1.class, "MimickerRemoteCopyFactoryJimOrion1.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
            ConfigurationJimOrion1.class, "MimickerEventFactoryJimOrion1.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
            ConfigurationJimOrion1.class, "MimickerAlertFactoryJimOrion1.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
            ConfigurationJimOrion1.class, "MimickerFileStoragePoolFactoryJimOrion1.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
            ConfigurationJimOrion1.class, "MimickerAdaptiveOptimizationConfigsFactoryJimOrion1.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
            ConfigurationJimOrion1.class, "MimickerIscsiSessionStatsFactoryJimOrion1.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
            ConfigurationJimOrion1.class, "MimickerObjSetsFactoryJimOrion1.json"));
        // Hosts, host paths and host agents are loaded from three separate resources. Their
        // contents are not cross-checked here, so references between them hold only if the JSON
        // files agree.
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
            ConfigurationJimOrion1.class, "MimickerHostFactoryJimOrion1.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
            ConfigurationJimOrion1.class, "MimickerHostPathFactoryJimOrion1.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
            ConfigurationJimOrion1.class, "MimickerHostAgentFactoryJimOrion1.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
            ConfigurationJimOrion1.class, "MimickerTemplateFactoryJimOrion1.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
            ConfigurationJimOrion1.class, "MimickerVolumeStatsFactoryJimOrion1.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
            ConfigurationJimOrion1.class, "MimickerNetPortFactoryJimOrion1.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
            ConfigurationJimOrion1.class, "MimickerVlunsFactoryJimOrion1.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
            ConfigurationJimOrion1.class, "MimickerSpareChunkletFactoryJimOrion1.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
            ConfigurationJimOrion1.class, "MimickerLdChunkletFactoryJimOrion1.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
            ConfigurationJimOrion1.class, "MimickerCapacityFactoryJimOrion1.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
            ConfigurationJimOrion1.class, "MimickerScheduleCommandsFactoryJimOrion1.json"));
        // Logical disks come as a list, while the LD settings loaded next come as a single
        // TPDLdSettings object.
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
            ConfigurationJimOrion1.class, "MimickerLdFactoryJimOrion1.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
            ConfigurationJimOrion1.class, "MimickerLdSettingsFactoryJimOrion1.json");
        // File services are one TPDFileServices object; the file-service lists that follow are
        // loaded separately.
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
            ConfigurationJimOrion1.class, "MimickerFileServiceFactoryJimOrion1.json");
        // Is the only value derived rather than read from JSON: it is computed from the array
        // loaded at the top. Moving it above that assignment would hand the factory the superclass
        // value of array instead.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
            ConfigurationJimOrion1.class, "MimickerVirtualFileServerFactoryJimOrion1.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
            ConfigurationJimOrion1.class, "MimickerFileStoreFactoryJimOrion1.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
            ConfigurationJimOrion1.class, "MimickerFsGroupFactoryJimOrion1.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
            ConfigurationJimOrion1.class, "MimickerFsUserFactoryJimOrion1.json"));
        // Snapshot map starts empty in a synchronized HashMap, so entries are only added at run
        // time.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // Starts as an empty plain ArrayList with no synchronized wrapper, unlike the lists around
        // it.
        fsSnapCleans = new ArrayList<>();
        // Quotas have no resource and start as an empty synchronized list.
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
            ConfigurationJimOrion1.class, "MimickerNfsShareFactoryJimOrion1.json"));
        // Object shares and SMB shares also start empty, while NFS shares just above are loaded
        // from JSON.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
            ConfigurationJimOrion1.class, "MimickerNodeCpuStatsFactoryJimOrion1.json");
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
            ConfigurationJimOrion1.class, "MimickerNodeCpuStatsFactoryJimOrion1.json");
        // Domains are assigned as the factory returns them, without a synchronized wrapper.
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
            ConfigurationJimOrion1.class, "MimickerDomainFactoryJimOrion1.json");
        // CPU/memory and CMP node statistics come from two separate resources and are each wrapped
        // in a synchronized list.
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
            ConfigurationJimOrion1.class, "MimickerNodesCpuMemoryFactoryJimOrion1.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
            ConfigurationJimOrion1.class, "MimickerNodesCmpStatsFactoryJimOrion1.json"));
        // Remote port WWNs are loaded as a map, so the resource must deserialize to a Map. The raw
        // cast drops key and value typing, and the synchronized wrapper locks each single call.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
            ConfigurationJimOrion1.class, "MimickerRemotePortWWNFactoryJimOrion1.json"));
        // The QoS list is wrapped like the other loaded lists.
        qosList= Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
            ConfigurationJimOrion1.class, "MimickerQoSFactoryJimOrion1.json"));
        // Auth parameters are a map rather than a list, held in a synchronized map view.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
			ConfigurationJimOrion1.class, "MimickerAuthParamFactoryJimOrion1.json"));
        // Cages are the last resource read before the array is adjusted.
        cages = Collections.synchronizedList((List) MimickerCageFactory.getDefaultDataFromJsonFile(MimickerCageFactory.class,
				ConfigurationJimOrion1.class, "MimickerCageFactoryJimOrion1.json"));
        // Runs after all loading, so any change it makes to array is not overwritten by a later
        // assignment in this constructor. It receives only array, not the whole configuration.
        ConfigUtil.fixSalesDemoArray(array);
    }
}
