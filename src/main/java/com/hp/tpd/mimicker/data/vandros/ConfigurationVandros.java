/*
 * Assembles the full data set for one array by loading each part from its own JSON file, named
 * after the loading factory with a Vandros suffix, rather than through the single
 * setDefaultDataFromJsonFile call the other configurations make. Each load goes through a
 * factory's static getDefaultDataFromJsonFile, given the factory class, this class and the file
 * name, and the untyped result is cast to the field's type. Most collections are wrapped in
 * synchronized views, a few start out empty, and once everything is in place the array object is
 * passed to ConfigUtil.fixSalesDemoArray.
 */
package com.hp.tpd.mimicker.data.vandros;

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
 * Data representing array named Vandros
 */

public class ConfigurationVandros extends Configuration {
  public ConfigurationVandros() throws Exception {
    // Settings are optional: this form hands null to the full constructor, so the base constructor
    // receives null settings.
    this(null);
  }

  public ConfigurationVandros(final Properties aSettings) throws Exception {
    // The base constructor runs first and handles the settings; every assignment below then
    // replaces whatever the base constructor left in these inherited fields.
    super(aSettings);

    // read from Json file:
    this.array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationVandros.class,
        "MimickerStorageArrayFactoryVandros.json");
    // The factory result is untyped, so the cast decides the type: a JSON file that yields another
    // kind of object fails here with ClassCastException, and because the constructor declares
    // throws Exception, that or any loader error aborts construction.
    this.dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
        ConfigurationVandros.class, "MimickerDataTrackerFactoryVandros.json");
    // The cast to raw List checks only that the result is a list, not its elements, so a
    // mismatched element shows up only when later code reads it as the expected type; the
    // synchronized wrapper locks single calls, but iterating still needs a synchronized block on
    // the list.
    this.users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
        ConfigurationVandros.class, "MimickerArrayUserFactoryVandros.json"));
    this.userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
        MimickerUserConnectionFactory.class, ConfigurationVandros.class, "MimickerUserConnectionFactoryVandros.json"));
    // Every load follows one pattern: the file name is the factory's simple class name plus
    // Vandros.json, so adding a data type means a new factory and a file named the same way.
    this.volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
        ConfigurationVandros.class, "MimickerVolumeFactoryVandros.json"));
    this.cpgs
        = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationVandros.class, "MimickerCpgFactoryVandros.json"));
    this.tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
        ConfigurationVandros.class, "MimickerArrayTaskFactoryVandros.json"));
    this.scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
        ConfigurationVandros.class, "MimickerScheduledTaskFactoryVandros.json"));
    // Remote copy is a single object rather than a list, so it is cast directly and not wrapped.
    this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
        ConfigurationVandros.class, "MimickerRemoteCopyFactoryVandros.json");
    this.events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
        ConfigurationVandros.class, "MimickerEventFactoryVandros.json"));
    this.alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
        ConfigurationVandros.class, "MimickerAlertFactoryVandros.json"));
    this.fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
        MimickerFileStoragePoolFactory.class, ConfigurationVandros.class, "MimickerFileStoragePoolFactoryVandros.json"));
    this.adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
        MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationVandros.class, "MimickerAdaptiveOptimizationConfigsFactoryVandros.json"));
    this.iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
        MimickerIscsiSessionStatsFactory.class, ConfigurationVandros.class, "MimickerIscsiSessionStatsFactoryVandros.json"));
    this.objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
        ConfigurationVandros.class, "MimickerObjSetsFactoryVandros.json"));
    this.hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
        ConfigurationVandros.class, "MimickerHostFactoryVandros.json"));
    this.hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
        ConfigurationVandros.class, "MimickerHostPathFactoryVandros.json"));
    this.hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
        ConfigurationVandros.class, "MimickerHostAgentFactoryVandros.json"));
    this.templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
        ConfigurationVandros.class, "MimickerTemplateFactoryVandros.json"));
    this.volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
        ConfigurationVandros.class, "MimickerVolumeStatsFactoryVandros.json"));
    this.netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
        ConfigurationVandros.class, "MimickerNetPortFactoryVandros.json"));
    this.vluns =
        Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationVandros.class, "MimickerVlunsFactoryVandros.json"));
    this.spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
        MimickerSpareChunkletFactory.class, ConfigurationVandros.class, "MimickerSpareChunkletFactoryVandros.json"));
    this.ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
        MimickerLdChunkletFactory.class, ConfigurationVandros.class, "MimickerLdChunkletFactoryVandros.json"));
    this.capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
        ConfigurationVandros.class, "MimickerCapacityFactoryVandros.json"));
    this.scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
        MimickerScheduleCommandsFactory.class, ConfigurationVandros.class, "MimickerScheduleCommandsFactoryVandros.json"));
    this.lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
        ConfigurationVandros.class, "MimickerLdFactoryVandros.json"));
    // Like remote copy, the logical disk settings are one object, cast directly with no wrapper.
    this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
        ConfigurationVandros.class, "MimickerLdSettingsFactoryVandros.json");
    // File services are loaded as one object as well.
    this.fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
        ConfigurationVandros.class, "MimickerFileServiceFactoryVandros.json");
    // Not read from JSON: derived from the array loaded at the top of the constructor, so this
    // line must stay after that assignment, or it would see whatever the base constructor left in
    // array.
    this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
    this.virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
        MimickerVirtualFileServerFactory.class, ConfigurationVandros.class, "MimickerVirtualFileServerFactoryVandros.json"));
    this.fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
        ConfigurationVandros.class, "MimickerFileStoreFactoryVandros.json"));
    this.fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
        ConfigurationVandros.class, "MimickerFsGroupFactoryVandros.json"));
    this.fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
        ConfigurationVandros.class, "MimickerFsUserFactoryVandros.json"));
    // The snapshot map starts empty instead of being loaded; the synchronized map view serializes
    // single calls on it.
    this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
    // A plain ArrayList with no synchronized wrapper, so concurrent use of this list is not
    // serialized by the list itself.
    this.fsSnapCleans = new ArrayList<>();
    // Quotas start as an empty synchronized list; nothing is loaded for them.
    this.fsQuotas = Collections.synchronizedList(new ArrayList<>());
    this.nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
        ConfigurationVandros.class, "MimickerNfsShareFactoryVandros.json"));
    // Object and SMB shares start empty, while NFS shares above come from their JSON file.
    this.objectShares = Collections.synchronizedList(new ArrayList<>());
    this.smbShares = Collections.synchronizedList(new ArrayList<>());
    this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
        ConfigurationVandros.class, "MimickerNodeCpuStatsFactoryVandros.json");
    this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
        ConfigurationVandros.class, "MimickerNodeCpuStatsFactoryVandros.json");
    // Domains are taken as the raw list the factory returns, with no synchronized wrapper around
    // it.
    this.domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationVandros.class,
        "MimickerDomainFactoryVandros.json");
    this.nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
        MimickerNodesCpuMemoryFactory.class, ConfigurationVandros.class, "MimickerNodesCpuMemoryFactoryVandros.json"));
    this.nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
        MimickerNodesCmpStatsFactory.class, ConfigurationVandros.class, "MimickerNodesCmpStatsFactoryVandros.json"));
    // The cast to raw Map means the JSON file must yield a map, or this line throws
    // ClassCastException; the result is then wrapped in a synchronized map view.
    this.remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
        ConfigurationVandros.class, "MimickerRemotePortWWNFactoryVandros.json"));
    this.qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
        ConfigurationVandros.class, "MimickerQoSFactoryVandros.json"));
    // Same map handling as the remote port WWNs: cast to raw Map, then wrapped for synchronized
    // single calls.
    this.authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
        ConfigurationVandros.class, "MimickerAuthParamFactoryVandros.json"));
    this.cages = Collections.synchronizedList((List) MimickerCageFactory.getDefaultDataFromJsonFile(MimickerCageFactory.class,
        ConfigurationVandros.class, "MimickerCageFactoryVandros.json"));
    // Runs last so it works on the fully loaded array; unlike the other configurations, it
    // receives only the array object rather than this whole configuration.
    ConfigUtil.fixSalesDemoArray(this.array);
  }

}
