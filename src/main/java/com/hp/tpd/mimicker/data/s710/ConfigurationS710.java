/*
 * Builds a simulated S710 array configuration by filling the fields inherited from Configuration
 * with default data. Most of that data comes from JSON resources whose names are the factory's
 * name plus an S710 suffix, each looked up relative to this class. Every load goes through the
 * same static getDefaultDataFromJsonFile call, which returns a plain Object that is then cast to
 * the field's type. Most list and map fields are wrapped in synchronized views. Some filesystem
 * collections start empty instead of being loaded, and the file service features are derived from
 * the already loaded array.
 */
package com.hp.tpd.mimicker.data.s710;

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

public class ConfigurationS710 extends Configuration{

   /**
    * Fixed serialization identifier, so serialized instances stay readable while the class stays
    * compatible; a generated default would change with small edits to the class.
    */
   private static final long serialVersionUID = -4980278025322155656L;

   /**
    * Constructor.
    * @throws Exception
    */
   public ConfigurationS710() throws Exception {
      // Passes null Properties so the no-argument and Properties constructors share one loading
      // path; what the base does with null is decided in Configuration.
      this(null);
   }

   /**
    * Constructor that loads the S710 default data, passing the given
    * Properties to the base configuration.
    */
   public ConfigurationS710(Properties props) throws Exception {
      // Java requires the base constructor to run first, so any value it gives these fields is
      // replaced by the assignments below. Any exception from a load escapes this constructor, and
      // no partly built instance is returned to the caller.
      super(props);
      // Each load passes three things: the factory class, this class as the anchor for finding the
      // resource, and the file name. The Object that comes back is cast here. A JSON file of the
      // wrong shape fails with a ClassCastException at this cast, not later.
      array = (TPDStorageArray)MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
              ConfigurationS710.class, "MimickerStorageArrayFactoryS710.json");
      // The tracker info is a type nested in Configuration, so its JSON must yield that type and
      // not a list.
      dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
              ConfigurationS710.class, "MimickerDataTrackerFactoryS710.json");
      // The raw List cast skips generic checks, so a wrong element type only shows up when an
      // element is read as the expected type. The synchronized view locks each single call, but
      // iterating the list still needs a synchronized block on the list itself.
      users = Collections.synchronizedList((List)MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
              ConfigurationS710.class, "MimickerArrayUserFactoryS710.json"));
      userConnections = Collections.synchronizedList((List)MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
              ConfigurationS710.class, "MimickerUserConnectionFactoryS710.json"));
      volumes = Collections.synchronizedList((List)MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
              ConfigurationS710.class, "MimickerVolumeFactoryS710.json"));
      cpgs = Collections.synchronizedList((List)MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
              ConfigurationS710.class, "MimickerCpgFactoryS710.json"));
      tasks = Collections.synchronizedList((List)MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
              ConfigurationS710.class, "MimickerArrayTaskFactoryS710.json"));
      scheduleTasks = Collections.synchronizedList((List)MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
              ConfigurationS710.class, "MimickerScheduledTaskFactoryS710.json"));
      // Remote copy is stored as one object, not a list, so its JSON holds a single record.
      remoteCopy = (TPDRemoteCopy)MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
              ConfigurationS710.class, "MimickerRemoteCopyFactoryS710.json");
      events = Collections.synchronizedList((List)MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
              ConfigurationS710.class, "MimickerEventFactoryS710.json"));
      alerts = Collections.synchronizedList((List)MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
              ConfigurationS710.class, "MimickerAlertFactoryS710.json"));
      fileStoragePools = Collections.synchronizedList((List)MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
              ConfigurationS710.class, "MimickerFileStoragePoolFactoryS710.json"));
      adaptiveOptimizationConfigs = Collections.synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
              ConfigurationS710.class, "MimickerAdaptiveOptimizationConfigsFactoryS710.json"));
      iscsiSessionStats = Collections.synchronizedList((List)MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
              ConfigurationS710.class, "MimickerIscsiSessionStatsFactoryS710.json"));
      objSets = Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
              ConfigurationS710.class, "MimickerObjSetsFactoryS710.json"));
      hosts = Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
              ConfigurationS710.class, "MimickerHostFactoryS710.json"));
      hostPath = Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
              ConfigurationS710.class, "MimickerHostPathFactoryS710.json"));
      hostAgent = Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
              ConfigurationS710.class, "MimickerHostAgentFactoryS710.json"));
      templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
              ConfigurationS710.class, "MimickerTemplateFactoryS710.json"));
      volStats = Collections.synchronizedList((List)MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
              ConfigurationS710.class, "MimickerVolumeStatsFactoryS710.json"));
      netPorts = Collections.synchronizedList((List)MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
              ConfigurationS710.class, "MimickerNetPortFactoryS710.json"));
      vluns = Collections.synchronizedList((List)MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
              ConfigurationS710.class, "MimickerVlunsFactoryS710.json"));
      // Spare and logical disk chunklets are separate lists from separate files; nothing here
      // checks that they agree with each other or with the logical disks loaded below.
      spareChunklets = Collections.synchronizedList((List)MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
              ConfigurationS710.class, "MimickerSpareChunkletFactoryS710.json"));
      ldChunklets = Collections.synchronizedList((List)MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
              ConfigurationS710.class, "MimickerLdChunkletFactoryS710.json"));
      capacity = Collections.synchronizedList((List)MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
              ConfigurationS710.class, "MimickerCapacityFactoryS710.json"));
      scheduleCommands = Collections.synchronizedList((List)MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
              ConfigurationS710.class, "MimickerScheduleCommandsFactoryS710.json"));
      lds = Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
              ConfigurationS710.class, "MimickerLdFactoryS710.json"));
      // Logical disk settings and file services are single objects, loaded and cast the same way
      // as the array.
      ldSettings = (TPDLdSettings)MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
              ConfigurationS710.class, "MimickerLdSettingsFactoryS710.json");
      fileServices = (TPDFileServices)MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
              ConfigurationS710.class, "MimickerFileServiceFactoryS710.json");
      // The only value here not read from JSON; it is computed from the array loaded first. It
      // must stay after the array assignment, because moved earlier it would receive whatever
      // array value existed before this constructor ran.
      fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
      virtualFileServers = Collections.synchronizedList((List)MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
              ConfigurationS710.class, "MimickerVirtualFileServerFactoryS710.json"));
      fileStores = Collections.synchronizedList((List)MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
              ConfigurationS710.class, "MimickerFileStoreFactoryS710.json"));
      fsGroups = Collections.synchronizedList((List)MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
              ConfigurationS710.class, "MimickerFsGroupFactoryS710.json"));
      fsUsers = Collections.synchronizedList((List)MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
              ConfigurationS710.class, "MimickerFsUserFactoryS710.json"));
      // Snapshot data has no default file and starts empty. It is wrapped in a synchronized view
      // so entries added at run time go through a lock.
      fsSnapMap = Collections.synchronizedMap(new HashMap<>());
      // A plain ArrayList with no synchronized wrapper, unlike the collections around it, so any
      // concurrent use must be coordinated by the caller.
      fsSnapCleans = new ArrayList<>();
      // Quotas, object shares and SMB shares also start empty, while NFS shares between them are
      // loaded from JSON.
      fsQuotas = Collections.synchronizedList(new ArrayList<>());
      nfsShares = Collections.synchronizedList((List)MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
              ConfigurationS710.class, "MimickerNfsShareFactoryS710.json"));
      objectShares = Collections.synchronizedList(new ArrayList<>());
      smbShares = Collections.synchronizedList(new ArrayList<>());
      // Node CPU statistics and domains keep the list objects the factory returns, with no
      // synchronized wrapper, so their thread behaviour is whatever those lists provide.
      nodeCpuStats = (List)MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
              ConfigurationS710.class, "MimickerNodeCpuStatsFactoryS710.json");
      nodeCpuStats = (List)MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
              ConfigurationS710.class, "MimickerNodeCpuStatsFactoryS710.json");
      domains = (List)MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
              ConfigurationS710.class, "MimickerDomainFactoryS710.json");
      // The per-node CPU memory and CMP statistics are wrapped in synchronized views, unlike the
      // node CPU statistics above.
      nodesCpuMemoryStats = Collections.synchronizedList((List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
              ConfigurationS710.class, "MimickerNodesCpuMemoryFactoryS710.json"));
      nodesCmpStats = Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
              ConfigurationS710.class, "MimickerNodesCmpStatsFactoryS710.json"));
      // The JSON here must yield a Map. The raw Map cast leaves key and value types unchecked
      // until they are read.
      remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
              ConfigurationS710.class, "MimickerRemotePortWWNFactoryS710.json"));
      // The QoS entries load into a synchronized list the same way as the other list-valued data.
      qosList = Collections.synchronizedList((List)MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
              ConfigurationS710.class, "MimickerQoSFactoryS710.json"));

      // Auth parameters are loaded last, as a synchronized map. No other load in this constructor
      // uses them, so their position in the order does not matter.
      authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
              ConfigurationS710.class, "MimickerAuthParamFactoryS710.json"));
   }

}
