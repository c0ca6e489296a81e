/*
 * Builds the S953_4 variant of the Mimicker model's default configuration by filling each
 * inherited data field from a JSON file bundled for one factory. The constructor first lets the
 * Configuration superclass handle the optional Properties. It then calls each factory's static
 * getDefaultDataFromJsonFile in turn and casts the result to the field's type; lists and maps are
 * also wrapped in a Collections synchronized view, so later single calls on them are synchronized.
 * A few collections start empty, one value is computed from the already loaded array, and a final
 * inherited call runs once every field is set. Any load or cast failure escapes as the declared
 * Exception, so no partly built instance reaches the caller.
 */
package com.hp.tpd.mimicker.data.s953_4;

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
 * Class to contain the details of the default configuration for the Mimicker model. With the
 * Factory classes.
 */
public class ConfigurationS953_4 extends Configuration {

  /**
   * Fixes the serialization version of this class, so streams written with this value stay
   * readable while it is unchanged; without it Java would compute a value from the class shape.
   */
  private static final long serialVersionUID = -7634749823722301020L;

  /**
   * Passes null Properties to the full constructor, so every component comes from the bundled
   * S953_4 files; how a null argument is treated is left to the superclass constructor.
   */
  public ConfigurationS953_4() throws Exception {
    this(null);
  }

  /**
   * Loads every component in the order written. Each call names the factory class, this class, and
   * a file whose name is the factory's simple name plus S953_4.json; for example,
   * MimickerCpgFactory reads MimickerCpgFactoryS953_4.json. If a result has the wrong runtime
   * type, the cast throws ClassCastException, which leaves the constructor like any other failure.
   */
  public ConfigurationS953_4(Properties props) throws Exception {
    // Java requires this as the first statement, so it runs before any assignment below, and those
    // assignments replace any value the superclass constructor gave the same fields.
    super(props);

    // and now create the components

    // Array information
    array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS953_4.class, "MimickerStorageArrayFactoryS953_4.json");

    // Data tracker information
    dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS953_4.class, "MimickerDataTrackerFactoryS953_4.json");

    // List of all users
    users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS953_4.class, "MimickerArrayUserFactoryS953_4.json"));

    // List of all connections
    userConnections =
        Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS953_4.class, "MimickerUserConnectionFactoryS953_4.json"));

    // List of all volumes
    volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS953_4.class, "MimickerVolumeFactoryS953_4.json"));

    // List of all cpgs
    cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS953_4.class, "MimickerCpgFactoryS953_4.json"));

    // List of all tasks
    tasks = Collections
        .synchronizedList(((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS953_4.class, "MimickerArrayTaskFactoryS953_4.json")));

    // List of all schedule tasks
    scheduleTasks = Collections.synchronizedList(((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,ConfigurationS953_4.class, "MimickerScheduledTaskFactoryS953_4.json")));

    // Remote copy information
    remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS953_4.class, "MimickerRemoteCopyFactoryS953_4.json");
    
    // event information
    events = Collections.synchronizedList(((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,ConfigurationS953_4.class, "MimickerEventFactoryS953_4.json")));
    
    // alerts information
    alerts = Collections.synchronizedList(((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,ConfigurationS953_4.class, "MimickerAlertFactoryS953_4.json")));

    // The lists from here on follow the same pattern as above. The raw List cast drops the element
    // type, so a wrong element type only shows up when an element is used. The synchronized
    // wrapper serializes single calls, but iterating any of these lists needs the caller to hold
    // the list's own lock.
    fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS953_4.class, "MimickerFileStoragePoolFactoryS953_4.json"));

    adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS953_4.class, "MimickerAdaptiveOptimizationConfigsFactoryS953_4.json"));

    iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS953_4.class, "MimickerIscsiSessionStatsFactoryS953_4.json"));

    objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS953_4.class, "MimickerObjSetsFactoryS953_4.json"));

    hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS953_4.class, "MimickerHostFactoryS953_4.json"));

    hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS953_4.class, "MimickerHostPathFactoryS953_4.json"));

    hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS953_4.class, "MimickerHostAgentFactoryS953_4.json"));

    templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS953_4.class, "MimickerTemplateFactoryS953_4.json"));

    volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS953_4.class, "MimickerVolumeStatsFactoryS953_4.json"));

    netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS953_4.class, "MimickerNetPortFactoryS953_4.json"));

    vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS953_4.class, "MimickerVlunsFactoryS953_4.json"));

    spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS953_4.class, "MimickerSpareChunkletFactoryS953_4.json"));

    ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS953_4.class, "MimickerLdChunkletFactoryS953_4.json"));

    capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS953_4.class, "MimickerCapacityFactoryS953_4.json"));

    scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS953_4.class, "MimickerScheduleCommandsFactoryS953_4.json"));

    lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS953_4.class, "MimickerLdFactoryS953_4.json"));

    // Single objects such as ldSettings and fileServices are stored as returned, cast to their TPD
    // type with no wrapper; only collections get synchronized views.
    ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS953_4.class, "MimickerLdSettingsFactoryS953_4.json");

    fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS953_4.class, "MimickerFileServiceFactoryS953_4.json");

    // Unlike its neighbours, this value is built from the array loaded at the top rather than read
    // from a file. The array assignment must therefore stay ahead of this line; moved below, this
    // call would receive whatever array held after the superclass constructor.
    fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

    virtualFileServers = Collections.synchronizedList(
        (List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS953_4.class, "MimickerVirtualFileServerFactoryS953_4.json"));

    fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS953_4.class, "MimickerFileStoreFactoryS953_4.json"));

    fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS953_4.class, "MimickerFsGroupFactoryS953_4.json"));

    fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS953_4.class, "MimickerFsUserFactoryS953_4.json"));

    // fsSnapMap, fsSnapCleans and fsQuotas have no JSON file and start empty. They are still
    // wrapped, so later additions go through synchronized calls like the loaded collections.
    fsSnapMap = Collections.synchronizedMap(new HashMap<>());
    fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
    fsQuotas = Collections.synchronizedList(new ArrayList<>());

    nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS953_4.class, "MimickerNfsShareFactoryS953_4.json"));

    // objectShares and smbShares likewise start as empty synchronized lists, while nfsShares above
    // is filled from its file.
    objectShares = Collections.synchronizedList(new ArrayList<>());

    smbShares = Collections.synchronizedList(new ArrayList<>());

  // Like the other single objects, the LDAP configuration is cast to TPDLdapConfig and kept
  // without a wrapper; a result of another type fails here with ClassCastException.
  ldapConfig = (TPDLdapConfig)MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS953_4.class, "MimickerLdapFactoryS953_4.json");

    // nodeCpuStats is assigned the list exactly as the factory returns it, with no synchronized
    // view, unlike nodesCpuMemoryStats and nodesCmpStats that follow.
    nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS953_4.class, "MimickerNodeCpuStatsFactoryS953_4.json");

    nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS953_4.class, "MimickerNodesCpuMemoryFactoryS953_4.json"));

    nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS953_4.class, "MimickerNodesCmpStatsFactoryS953_4.json"));

    // remotePortWWNs and authParams hold maps rather than lists, so their loaded data is cast to a
    // raw Map and given a synchronized map view; iterating their key, value or entry sets still
    // needs the map's own lock held.
    remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS953_4.class, "MimickerRemotePortWWNFactoryS953_4.json"));

    qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS953_4.class, "MimickerQoSFactoryS953_4.json"));

    authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS953_4.class, "MimickerAuthParamFactoryS953_4.json"));

    // Runs only after every field above has been assigned, so anything this inherited method reads
    // from the configuration already holds the S953_4 data. Its effect is defined in the
    // superclass.
    setSimDomainFactoryAsDefault();
  }



}
