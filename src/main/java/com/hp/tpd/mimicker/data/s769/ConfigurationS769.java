/*
 * Builds a complete configuration for the S769 data set by filling the fields inherited from
 * Configuration with default records loaded from bundled JSON resources, one resource per data
 * category. The constructor runs these loads one after another, wraps most list and map results in
 * synchronized views so they can be shared between threads, and starts a few categories as empty
 * collections. After everything is loaded, it adjusts battery data through ConfigUtil and adds a
 * browse user keyed by the array's UID, so the array record must already be set by then. The
 * data-tracker load goes through a protected hook that a subclass can replace.
 */
package com.hp.tpd.mimicker.data.s769;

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
import com.hp.tpd.mimicker.data.MimickerFederationFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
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
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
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
 * Adds no fields of its own; all state lives in the Configuration superclass, and this subclass
 * only decides which S769 resource files supply that state.
 */
public class ConfigurationS769 extends Configuration
{
   /**
    * Pins the serialization identity, so changing this value stops previously serialized instances
    * from deserializing into this class.
    */
   private static final long serialVersionUID = 8549833493334323453L;
   
   /**
    * Delegates with no properties; what a null Properties means is decided by the superclass
    * constructor.
    */
   public ConfigurationS769() throws Exception
   {
      this(null);
   }

   public ConfigurationS769(Properties props) throws Exception
   {
      // Runs first, so the superclass is set up before any field below is overwritten with S769
      // data.
      super(props);
      
      // Loaded before anything else because the file-service features and the browse user created
      // at the end both read from this array record. ConfigurationS769.class is passed along with
      // each file name, presumably as the class that anchors the resource lookup.
      array=MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS769.class, "MimickerStorageArrayFactoryS769.json");
      // Goes through the overridable hook rather than loading directly. Java runs an override
      // during this constructor, before any field initializers of a subclass, so an override must
      // not depend on its own fields.
      dataTrackerInfo = initDataTrackerInfo();
      
      // Each synchronized wrapper guards single calls such as add or get. A caller that iterates
      // one of these lists still has to synchronize on the list itself, as the
      // java.util.Collections contract requires.
      users = Collections.synchronizedList( MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS769.class, "MimickerArrayUserFactoryS769.json") );
      userConnections = Collections.synchronizedList( MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS769.class, "MimickerUserConnectionFactoryS769.json") );
      volumes = Collections.synchronizedList( MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS769.class, "MimickerVolumeFactoryS769.json") );
      cpgs = Collections.synchronizedList( MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS769.class, "MimickerCpgFactoryS769.json") );
      tasks = Collections.synchronizedList( MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS769.class, "MimickerArrayTaskFactoryS769.json") );
      scheduleTasks = Collections.synchronizedList( MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS769.class, "MimickerScheduledTaskFactoryS769.json") );
      // Assigned directly without a wrapper, so unlike the lists around it this object gets no
      // added synchronization. The same holds for ldSettings, fileServices, nodeCpuStats, domains
      // and federation.
      remoteCopy=MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS769.class, "MimickerRemoteCopyFactoryS769.json");
      events = Collections.synchronizedList( MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS769.class, "MimickerEventFactoryS769.json") );
      alerts = Collections.synchronizedList( MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS769.class, "MimickerAlertFactoryS769.json") );
      // Any failure to read or parse a resource leaves this constructor as an exception, so the
      // instance is never created with some categories loaded and others missing.
      fileStoragePools=Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS769.class, "MimickerFileStoragePoolFactoryS769.json"));

      adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS769.class, "MimickerAdaptiveOptimizationConfigsFactoryS769.json"));
      iscsiSessionStats = Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS769.class, "MimickerIscsiSessionStatsFactoryS769.json"));
      objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS769.class, "MimickerObjSetsFactoryS769.json"));
      hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS769.class, "MimickerHostFactoryS769.json"));
      hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS769.class, "MimickerHostPathFactoryS769.json"));
      hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS769.class, "MimickerHostAgentFactoryS769.json"));
      templates = Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS769.class, "MimickerTemplateFactoryS769.json"));
      
      volStats = Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS769.class, "MimickerVolumeStatsFactoryS769.json"));
      netPorts = Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS769.class, "MimickerNetPortFactoryS769.json"));
      vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS769.class, "MimickerVlunsFactoryS769.json"));
      spareChunklets = Collections.synchronizedList(MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS769.class, "MimickerSpareChunkletFactoryS769.json"));
      ldChunklets=Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS769.class, "MimickerLdChunkletFactoryS769.json"));
      capacity=Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS769.class, "MimickerCapacityFactoryS769.json"));
      scheduleCommands = Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS769.class, "MimickerScheduleCommandsFactoryS769.json"));
      lds = Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS769.class, "MimickerLdFactoryS769.json"));
      // Settings come as a single object rather than a list, so no synchronized wrapper is
      // applied.
      ldSettings = MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS769.class, "MimickerLdSettingsFactoryS769.json");
      
      fileServices=MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS769.class, "MimickerFileServiceFactoryS769.json");
      // Built from the array loaded above instead of from a JSON file. Moving this line above the
      // array assignment would hand the factory an unset array.
      fileServiceFeatures=MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
      virtualFileServers=Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS769.class, "MimickerVirtualFileServerFactoryS769.json"));
      fileStores=Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS769.class, "MimickerFileStoreFactoryS769.json"));
      fsGroups=Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS769.class, "MimickerFsGroupFactoryS769.json"));
      fsUsers=Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS769.class, "MimickerFsUserFactoryS769.json"));
      // Snapshot map, snapshot-clean list, quotas, SMB shares and object shares have no S769
      // resource; they start as empty synchronized collections that other code can fill at run
      // time.
      fsSnapMap=Collections.synchronizedMap(new HashMap<>());
      fsSnapCleans=Collections.synchronizedList(new ArrayList<>());
      fsQuotas=Collections.synchronizedList(new ArrayList<>());
      nfsShares=Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS769.class, "MimickerNfsShareFactoryS769.json"));
      smbShares=Collections.synchronizedList(new ArrayList<>());
      objectShares=Collections.synchronizedList(new ArrayList<>());
      
      // Node CPU stats and domains are stored exactly as their factories return them, with no
      // synchronized view, unlike the node memory and CMP stats lists loaded just after.
      nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS769.class, "MimickerNodeCpuStatsFactoryS769.json");
      domains = MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS769.class, "MimickerDomainFactoryS769.json");
      nodesCpuMemoryStats = Collections.synchronizedList( MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS769.class, "MimickerNodesCpuMemoryFactoryS769.json") );
      nodesCmpStats = Collections.synchronizedList( MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS769.class, "MimickerNodesCmpStatsFactoryS769.json") );
      fsAntivirusGlobals=Collections.synchronizedList( MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationS769.class, "MimickerFsAntivirusGlobalFactoryS769.json") );
      fsAntivirusPolicies=Collections.synchronizedList( MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationS769.class, "MimickerFsAntivirusPolicyFactoryS769.json") );
      fsAntivirusScans=Collections.synchronizedList( MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationS769.class, "MimickerFsAntivirusScanFactoryS769.json") );

      // Both maps are wrapped the same way as the lists, so single get or put calls are
      // synchronized, but iterating over them needs a lock on the map.
      authParams=Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS769.class, "MimickerAuthParamFactoryS769.json"));
      remotePortWWNs=Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS769.class, "MimickerRemotePortWWNFactoryS769.json"));
      qosList=Collections.synchronizedList( MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS769.class, "MimickerQoSFactoryS769.json") );
      // Federation is the last resource loaded. Everything after this point works on data that is
      // already fully in place.
      federation=MimickerFederationFactory.getDefaultDataFromJsonFile(MimickerFederationFactory.class, ConfigurationS769.class, "MimickerFederationFactoryS769.json");
      
      // Fix battery data and add the default browse user
      try
      {
         // Runs only after every field has been loaded, because it receives the whole
         // configuration and may read or change any part of it.
         ConfigUtil.fixBatteries(this);
         // Uses this instance's own createUser, so the user passes through the same path as one
         // created at run time, tagged with the UID of the array loaded at the start.
         createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse", false),array.getArrayUID());
      }
      catch(TPDException e)
      {
         // Turns the checked TPDException into InstantiationException so the constructor can keep
         // its throws Exception signature. Only the message is copied; the original exception is
         // not attached as the cause.
         throw new InstantiationException(e.getMessage());
      }
   }
   
   /**
    * Protected hook for the data-tracker info. The constructor calls it once, before the user
    * lists and other categories are loaded, so an override cannot rely on those fields being set.
    */
   protected DataTrackerInfo initDataTrackerInfo() throws Exception 
   {
      // Loaded in the same way as the categories in the constructor: factory class, anchoring
      // class, and the S769 JSON file name.
      return MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS769.class, "MimickerDataTrackerFactoryS769.json");
   }
}
