/*
 * Builds the in-memory data set for the S950_2 mimicked array by loading default records from JSON
 * resource files and storing them in the fields inherited from Configuration. The no-argument
 * constructor delegates to the Properties constructor. That constructor lets the superclass handle
 * the overwrite properties first, then fills each field through a factory call, or with an empty
 * collection where there is no file. Most collections are wrapped in synchronized wrappers so
 * concurrent readers and writers share one lock per collection. The array record is loaded first
 * because two later steps read it: the file service features and the final license check, which
 * turns on all license features for one exact license text.
 */
package com.hp.tpd.mimicker.data.s950_2;

import com.hp.tpd.mimicker.data.ConfigUtil;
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
 * <p>
 * Configurations class for storing reference to Mimic data elements.
 * </p>
 */
public class ConfigurationS950_2 extends Configuration {

  /**
   * Serialization
   */
  private static final long                              serialVersionUID = 5569787894550852705L;

  /**
   * Initializes the S950_2 configuration without overwrite properties.
   * 
   * @throws Exception
   *           if the configuration cannot be initialized.
   */
  public ConfigurationS950_2() throws Exception {
    // The cast on null makes the call resolve to the Properties constructor, so this path runs the
    // same loading with no overwrite properties handed to the superclass.
    this((Properties) null);
  }

  /**
   * Initializes the S950_2 configuration with the provided overwrite
   * properties and loads its default data from the bundled JSON files.
   * 
   * @param overwrite
   *          properties.
   * @throws Exception
   *           if the configuration cannot be initialized.
   */
  public ConfigurationS950_2(final Properties overwrite) throws Exception {
    // Java requires the superclass constructor to run before any field here is touched, so every
    // assignment below runs after Configuration has applied the overwrite properties and replaces
    // whatever value that field held before.
    super(overwrite);
    // The array must be loaded before everything that reads it: fileServiceFeatures and the
    // license check at the end both dereference this.array, so moving either above this line would
    // read an unset field. Each factory call names the factory, the class used to locate the
    // resource, and the file name. Its result is cast to the expected type, so a file that yields
    // a different type fails here with a ClassCastException.
    this.array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
        MimickerStorageArrayFactory.class, ConfigurationS950_2.class, "MimickerStorageArrayFactoryS950_2.json");
    this.dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
        MimickerDataTrackerFactory.class, ConfigurationS950_2.class, "MimickerDataTrackerFactoryS950_2.json");
    // The raw List cast skips element type checks, so a file holding the wrong kind of record is
    // not caught here but only when an element is later read as a user.
    // Collections.synchronizedList rejects a null list with a NullPointerException, so a factory
    // returning null aborts construction. Iterating the wrapper still requires synchronizing on it
    // manually.
    this.users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
        MimickerArrayUserFactory.class, ConfigurationS950_2.class, "MimickerArrayUserFactoryS950_2.json"));
    // Loaded independently of users; nothing here checks that each connection refers to a user
    // present in the list above.
    this.userConnections = Collections
                                      .synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                                          MimickerUserConnectionFactory.class, ConfigurationS950_2.class, "MimickerUserConnectionFactoryS950_2.json"));
    // Volumes and CPGs are loaded as separate lists, so references between them come only from the
    // JSON content and are not linked or validated at this point.
    this.volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
        MimickerVolumeFactory.class, ConfigurationS950_2.class, "MimickerVolumeFactoryS950_2.json"));
    this.cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(
        MimickerCpgFactory.class, ConfigurationS950_2.class, "MimickerCpgFactoryS950_2.json"));
    // Domains have no default file for this model, so the list starts empty but is still
    // synchronized, letting later additions share the same locking as the loaded lists.
    this.domains = Collections.synchronizedList(new ArrayList<>());
    this.tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
        MimickerArrayTaskFactory.class, ConfigurationS950_2.class, "MimickerArrayTaskFactoryS950_2.json"));
    this.scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
        MimickerScheduledTaskFactory.class, ConfigurationS950_2.class, "MimickerScheduledTaskFactoryS950_2.json"));
    // Remote copy is a single object rather than a list, so it is stored unwrapped and any
    // concurrent access relies on the object itself.
    this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS950_2.class, "MimickerRemoteCopyFactoryS950_2.json");
    this.events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
        MimickerEventFactory.class, ConfigurationS950_2.class, "MimickerEventFactoryS950_2.json"));
    this.alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
        MimickerAlertFactory.class, ConfigurationS950_2.class, "MimickerAlertFactoryS950_2.json"));
    this.fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
        MimickerFileStoragePoolFactory.class, ConfigurationS950_2.class, "MimickerFileStoragePoolFactoryS950_2.json"));
    // Like every list here, the adaptive optimization configs hold exactly what the resource file
    // provides; an empty JSON array yields an empty but usable synchronized list.
    this.adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
        MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS950_2.class,"MimickerAdaptiveOptimizationConfigsFactoryS950_2.json"));
    this.iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
        MimickerIscsiSessionStatsFactory.class, ConfigurationS950_2.class, "MimickerIscsiSessionStatsFactoryS950_2.json"));
    this.objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
        MimickerObjSetsFactory.class, ConfigurationS950_2.class, "MimickerObjSetsFactoryS950_2.json"));
    this.hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(
        MimickerHostFactory.class, ConfigurationS950_2.class, "MimickerHostFactoryS950_2.json"));
    this.hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
        MimickerHostPathFactory.class, ConfigurationS950_2.class, "MimickerHostPathFactoryS950_2.json"));
    this.hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
        MimickerHostAgentFactory.class, ConfigurationS950_2.class, "MimickerHostAgentFactoryS950_2.json"));
    this.templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
        MimickerTemplateFactory.class, ConfigurationS950_2.class, "MimickerTemplateFactoryS950_2.json"));
    this.volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
        MimickerVolumeStatsFactory.class, ConfigurationS950_2.class, "MimickerVolumeStatsFactoryS950_2.json"));
    this.netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
        MimickerNetPortFactory.class, ConfigurationS950_2.class, "MimickerNetPortFactoryS950_2.json"));
    this.vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
        MimickerVlunsFactory.class, ConfigurationS950_2.class, "MimickerVlunsFactoryS950_2.json"));
    this.spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
        MimickerSpareChunkletFactory.class, ConfigurationS950_2.class, "MimickerSpareChunkletFactoryS950_2.json"));
    this.ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
        MimickerLdChunkletFactory.class, ConfigurationS950_2.class, "MimickerLdChunkletFactoryS950_2.json"));
    this.capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
        MimickerCapacityFactory.class, ConfigurationS950_2.class, "MimickerCapacityFactoryS950_2.json"));
    this.scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
        MimickerScheduleCommandsFactory.class, ConfigurationS950_2.class, "MimickerScheduleCommandsFactoryS950_2.json"));
    this.lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(
        MimickerLdFactory.class, ConfigurationS950_2.class, "MimickerLdFactoryS950_2.json"));
    // LD settings, file services and LDAP config are single objects like the array, so each is
    // cast to its concrete type and stored without a synchronized wrapper.
    this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
        MimickerLdSettingsFactory.class, ConfigurationS950_2.class, "MimickerLdSettingsFactoryS950_2.json");
    this.fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
        MimickerFileServiceFactory.class, ConfigurationS950_2.class, "MimickerFileServiceFactoryS950_2.json");
    // File service features come from the array record instead of a JSON file, which is why this
    // step depends on the array having been loaded at the top of the constructor.
    this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);
    this.virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
        MimickerVirtualFileServerFactory.class, ConfigurationS950_2.class, "MimickerVirtualFileServerFactoryS950_2.json"));
    this.fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
        MimickerFileStoreFactory.class, ConfigurationS950_2.class, "MimickerFileStoreFactoryS950_2.json"));
    this.fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
        MimickerFsGroupFactory.class, ConfigurationS950_2.class, "MimickerFsGroupFactoryS950_2.json"));
    this.fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
        MimickerFsUserFactory.class, ConfigurationS950_2.class, "MimickerFsUserFactoryS950_2.json"));
    // The snapshot map and the file-system lists that follow (snapshot cleans, quotas, and later
    // object shares, SMB shares and antivirus data) start empty for this model. Each gets its own
    // synchronized wrapper, so code that adds entries at run time sees the same locking as the
    // loaded collections.
    this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
    this.fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
    this.fsQuotas = Collections.synchronizedList(new ArrayList<>());
    this.nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
        MimickerNfsShareFactory.class, ConfigurationS950_2.class, "MimickerNfsShareFactoryS950_2.json"));
    // Only NFS shares get default records among the share types; object and SMB shares begin
    // empty.
    this.objectShares = Collections.synchronizedList(new ArrayList<>());
    this.smbShares = Collections.synchronizedList(new ArrayList<>());
    this.fsAntivirusGlobals = Collections.synchronizedList(new ArrayList<>());
    this.fsAntivirusPolicies = Collections.synchronizedList(new ArrayList<>());
    this.fsAntivirusQuarantines = Collections.synchronizedList(new ArrayList<>());
    this.fsAntivirusScans = Collections.synchronizedList(new ArrayList<>());
    this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(
        MimickerLdapFactory.class, ConfigurationS950_2.class, "MimickerLdapFactoryS950_2.json");
    // The raw Map cast leaves key and value types unchecked. The synchronized wrapper guards
    // individual get and put calls, but iterating over its keys or entries still needs an explicit
    // lock on the map.
    this.remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
        MimickerRemotePortWWNFactory.class, ConfigurationS950_2.class, "MimickerRemotePortWWNFactoryS950_2.json"));
    this.qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
        MimickerQoSFactory.class, ConfigurationS950_2.class, "MimickerQoSFactoryS950_2.json"));
    // Auth parameters are stored as a map like the remote port WWNs, so the same rules apply:
    // unchecked types, per-call locking, and a NullPointerException if the factory returns null.
    this.authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
        MimickerAuthParamFactory.class, ConfigurationS950_2.class, "MimickerAuthParamFactoryS950_2.json"));
    this.nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
        MimickerNodesCpuMemoryFactory.class, ConfigurationS950_2.class, "MimickerNodesCpuMemoryFactoryS950_2.json"));
    // Unlike the neighbouring lists, the node CPU stats are stored as the factory's own list with
    // no synchronized wrapper. A null result is therefore stored as null instead of failing
    // construction, and thread safety depends on the returned list.
    this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
        MimickerNodeCpuStatsFactory.class, ConfigurationS950_2.class, "MimickerNodeCpuStatsFactoryS950_2.json");
    this.nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
        MimickerNodesCmpStatsFactory.class, ConfigurationS950_2.class, "MimickerNodesCmpStatsFactoryS950_2.json"));

    // This runs last so it sees the fully loaded array. Only a raw license text equal to "Golden
    // License." (exact, case-sensitive) triggers enabling all features through ConfigUtil. Any
    // other text, including one differing only in the trailing period, leaves the license as read
    // from the JSON file.
    if (this.array.getLicense().getRaw().equals("Golden License.")) {
      ConfigUtil.enableAllLicenseFeatures(this.array.getLicense());
    }
  }

}
