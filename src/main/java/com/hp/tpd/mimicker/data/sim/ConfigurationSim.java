/*
 * Builds a simulated storage-array configuration by filling the data sets held by the inherited
 * Configuration with default records read from JSON resources packaged beside this class. The
 * constructor loads the array description first, then users, volumes, CPGs, hosts, file-service
 * objects, statistics and other lists. Most collections are wrapped in synchronized views, and a
 * few file-service collections are left empty. Once all data is in place, it runs ConfigUtil
 * fix-up passes over the whole configuration, adds two users tied to the array's UID and sets SSD
 * life, turning any TPDException from those final steps into an InstantiationException. The
 * data-tracker info comes from an overridable hook that is called during construction.
 */
package com.hp.tpd.mimicker.data.sim;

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
import com.hp.tpd.mimicker.data.MimickerDomainFactory;
import com.hp.tpd.mimicker.data.MimickerEventFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusQuarantineFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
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
import com.hp.tpd.mimicker.data.MimickerThresholdAlertFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Simulator variant of Configuration. It declares no fields besides the serial version, so every
 * collection and object the constructor assigns is inherited from the superclass.
 */
@SuppressWarnings("javadoc")
public class ConfigurationSim extends Configuration {

  /**
   * Pins the serialization identity instead of letting the runtime compute one from the class
   * shape, so adding a method here does not by itself change it.
   */
  private static final long serialVersionUID = 7846083348778746150L;

  /**
   * Delegates with null properties, so whatever the superclass constructor does when no properties
   * are given applies here as well.
   */
  public ConfigurationSim() throws Exception, InstantiationException {
    this(null);
  }

  /**
   * Each resource is looked up relative to ConfigurationSim.class, so every named JSON file must
   * be packaged in this class's package. Loading failures propagate unchanged as Exception,
   * because only the steps at the end sit inside the try block.
   */
  public ConfigurationSim(Properties props) throws Exception, InstantiationException {
    super(props);

    // The array must be assigned first, because later steps read it: the file-service features,
    // the version fix-up and both user creations take the array or its UID.
    array =
        (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
            ConfigurationSim.class, "MimickerStorageArrayFactorySim.json");

    // This goes through a protected hook so a subclass can supply its own tracker data. The hook
    // runs inside this constructor, before a subclass's field initializers, so an override must
    // not depend on its own instance fields.
    dataTrackerInfo = initDataTrackerInfo();

    // The synchronized wrappers make each single call on these lists thread-safe, but code that
    // iterates one of them must still hold that list's lock for the whole loop.
    users =
        Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
            ConfigurationSim.class, "MimickerArrayUserFactorySim.json"));

    userConnections =
        Collections.synchronizedList(MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
            ConfigurationSim.class, "MimickerUserConnectionFactorySim.json"));

    volumes =
        Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
            ConfigurationSim.class, "MimickerVolumeFactorySim.json"));

    cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
        ConfigurationSim.class, "MimickerCpgFactorySim.json"));

    tasks =
        Collections.synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
            ConfigurationSim.class, "MimickerArrayTaskFactorySim.json"));

    scheduleTasks =
        Collections.synchronizedList(MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
            MimickerScheduledTaskFactory.class, ConfigurationSim.class,
            "MimickerScheduledTaskFactorySim.json"));

    // Like the array, remoteCopy is a single object rather than a list, so the factory result is
    // cast to its type and stored without a synchronized wrapper.
    remoteCopy =
        (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
            ConfigurationSim.class, "MimickerRemoteCopyFactorySim.json");

    events =
        Collections.synchronizedList(MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
            ConfigurationSim.class, "MimickerEventFactorySim.json"));


    alerts =
        Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
            ConfigurationSim.class, "MimickerAlertFactorySim.json"));

    thresholdAlerts =
        Collections.synchronizedList(MimickerThresholdAlertFactory.getDefaultDataFromJsonFile(
            MimickerThresholdAlertFactory.class, ConfigurationSim.class,
            "MimickerThresholdAlertFactorySim.json"));

    fileStoragePools =
        Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
            MimickerFileStoragePoolFactory.class, ConfigurationSim.class,
            "MimickerFileStoragePoolFactorySim.json"));



    adaptiveOptimizationConfigs =
        Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
            MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationSim.class,
            "MimickerAdaptiveOptimizationConfigsFactorySim.json"));

    iscsiSessionStats =
        Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
            MimickerIscsiSessionStatsFactory.class, ConfigurationSim.class,
            "MimickerIscsiSessionStatsFactorySim.json"));

    objSets =
        Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
            ConfigurationSim.class, "MimickerObjSetsFactorySim.json"));

    hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
        ConfigurationSim.class, "MimickerHostFactorySim.json"));

    hostPath =
        Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
            ConfigurationSim.class, "MimickerHostPathFactorySim.json"));

    hostAgent =
        Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
            ConfigurationSim.class, "MimickerHostAgentFactorySim.json"));

    templates =
        Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
            ConfigurationSim.class, "MimickerTemplateFactorySim.json"));

    volStats =
        Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
            ConfigurationSim.class, "MimickerVolumeStatsFactorySim.json"));

    netPorts =
        Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
            ConfigurationSim.class, "MimickerNetPortFactorySim.json"));

    vluns =
        Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
            ConfigurationSim.class, "MimickerVlunsFactorySim.json"));

    spareChunklets =
        Collections.synchronizedList(MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
            ConfigurationSim.class, "MimickerSpareChunkletFactorySim.json"));

    ldChunklets =
        Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
            ConfigurationSim.class, "MimickerLdChunkletFactorySim.json"));

    capacity =
        Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
            ConfigurationSim.class, "MimickerCapacityFactorySim.json"));

    scheduleCommands =
        Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
            MimickerScheduleCommandsFactory.class, ConfigurationSim.class,
            "MimickerScheduleCommandsFactorySim.json"));

    lds = Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
        ConfigurationSim.class, "MimickerLdFactorySim.json"));

    // The LD settings are a single object, cast from the factory result and stored without a
    // wrapper.
    ldSettings =
        (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
            ConfigurationSim.class, "MimickerLdSettingsFactorySim.json");

    // The file services are one object, not a list, and are cast and stored directly.
    fileServices =
        (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
            ConfigurationSim.class, "MimickerFileServiceFactorySim.json");

    // This is derived from the loaded array rather than read from JSON, so it depends on the array
    // assignment at the top of the constructor having already happened.
    fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

    virtualFileServers =
        Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
            ConfigurationSim.class, "MimickerVirtualFileServerFactorySim.json"));

    fileStores =
        Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
            ConfigurationSim.class, "MimickerFileStoreFactorySim.json"));

    fsGroups =
        Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
            ConfigurationSim.class, "MimickerFsGroupFactorySim.json"));

    fsUsers =
        Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
            ConfigurationSim.class, "MimickerFsUserFactorySim.json"));

    // Snapshots, snapshot cleanups and quotas have no default resource here and begin with no
    // entries, though they get the same synchronized wrappers as the loaded collections.
    fsSnapMap = Collections.synchronizedMap(new HashMap<>());
    fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
    fsQuotas = Collections.synchronizedList(new ArrayList<>());


    nfsShares =
        Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
            ConfigurationSim.class, "MimickerNfsShareFactorySim.json"));

    // SMB and object shares also begin empty, unlike the NFS shares just above, which are loaded
    // from JSON.
    smbShares = Collections.synchronizedList(new ArrayList<>());
    objectShares = Collections.synchronizedList(new ArrayList<>());

    // The LDAP configuration is a single cast object, like the array and the file services.
    ldapConfig =
        (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
            ConfigurationSim.class, "MimickerLdapFactorySim.json");

    // nodeCpuStats and domains are stored exactly as the factory returns them, with no
    // synchronized wrapper, unlike the neighbouring statistics lists.
    nodeCpuStats =
        MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationSim.class,
            "MimickerNodeCpuStatsFactorySim.json");

    domains =
        MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationSim.class,
            "MimickerDomainFactorySim.json");

    nodesCpuMemoryStats =
        Collections.synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
            MimickerNodesCpuMemoryFactory.class, ConfigurationSim.class,
            "MimickerNodesCpuMemoryFactorySim.json"));

    nodesCmpStats =
        Collections
            .synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationSim.class, "MimickerNodesCmpStatsFactorySim.json"));

    fsAntivirusGlobals =
        Collections.synchronizedList(MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(
            MimickerFsAntivirusGlobalFactory.class, ConfigurationSim.class,
            "MimickerFsAntivirusGlobalFactorySim.json"));

    fsAntivirusPolicies =
        Collections.synchronizedList(MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(
            MimickerFsAntivirusPolicyFactory.class, ConfigurationSim.class,
            "MimickerFsAntivirusPolicyFactorySim.json"));

    fsAntivirusScans =
        Collections.synchronizedList(MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(
            MimickerFsAntivirusScanFactory.class, ConfigurationSim.class,
            "MimickerFsAntivirusScanFactorySim.json"));

    fsAntivirusQuarantines =
        Collections.synchronizedList(MimickerFsAntivirusQuarantineFactory.getDefaultDataFromJsonFile(
            MimickerFsAntivirusQuarantineFactory.class, ConfigurationSim.class,
            "MimickerFsAntivirusQuarantineFactorySim.json"));

    // Auth parameters and remote port WWNs are maps, so they use synchronizedMap; the same rule
    // about locking during iteration applies to their views.
    authParams =
        Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(
            MimickerAuthParamFactory.class, ConfigurationSim.class,
            "MimickerAuthParamFactorySim.json"));

    remotePortWWNs =
        Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
            MimickerRemotePortWWNFactory.class, ConfigurationSim.class,
            "MimickerRemotePortWWNFactorySim.json"));


    // The QoS list is the last data set loaded before the fix-ups, and it must stay above them so
    // the fix-ups see it assigned.
    qosList =
        Collections.synchronizedList(MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
            ConfigurationSim.class, "MimickerQoSFactorySim.json"));

    // The fix-ups come after every assignment above, because each one receives the whole
    // configuration and may read any of its collections. Moving one of them earlier could expose
    // it to unassigned data.
    try {
      // This sets the array's version to this fixed string, whatever version the JSON held.
      ConfigUtil.setVersion(array, "3.1.3");
      // The remaining fix-ups run in this order on the fully loaded configuration. Reordering them
      // changes which adjusted data each later pass sees.
      ConfigUtil.fixupVolumes(this);
      ConfigUtil.fixHosts(this);
      ConfigUtil.fixBatteries(this);
      ConfigUtil.exportVolume(this);

      // Two accounts are added through the inherited createUser, each bound to the loaded array's
      // UID. A TPDException thrown here ends construction through the catch below.
      createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse", false),
          array.getArrayUID());
      createUser(new TPDCreateUser("new3paradm", "browse", "all", "browse", false),
          array.getArrayUID());

      // Solid state disks start out with full remaining life
      for (TPDSystemDisk disk : this.array.getDisks()) {
        // Only SSDs are changed; disks of any other device type keep whatever life value the JSON
        // supplied.
        if (disk.getDevType() == TPDDevType.SSD) {
          disk.setLifeLeftPercent(100);
        }
      }

    } catch (TPDException e) {
      // This rewraps the exception so callers see it as InstantiationException, which the
      // constructor declares. Only the message text is passed into the new exception.
      throw new InstantiationException(e.getMessage());
    }
  }

  /**
   * The hook is protected so subclasses can supply tracker data from elsewhere. The base version
   * reads the Sim JSON resource through the same factory call as the other data sets.
   */
  @SuppressWarnings("unchecked")
  protected DataTrackerInfo initDataTrackerInfo() throws Exception {
    return MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationSim.class,
        "MimickerDataTrackerFactorySim.json");
  }
}
