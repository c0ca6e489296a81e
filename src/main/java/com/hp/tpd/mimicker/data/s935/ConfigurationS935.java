/*
 * Builds a simulated configuration for the S935 model by filling the fields inherited from
 * Configuration. Some fields get seed records read from S935-suffixed JSON files through the
 * Mimicker factories, and the rest get empty containers or default-constructed objects. Both
 * constructors end in the Properties constructor, which runs the base constructor first and then
 * overwrites the fields in a fixed order. The array record is loaded first because the
 * file-service features are derived from it further down. Most list fields are wrapped with
 * Collections.synchronizedList, so single calls from concurrent threads are serialized.
 */
package com.hp.tpd.mimicker.data.s935;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerCapacityFactory;
import com.hp.tpd.mimicker.data.MimickerCpgFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerDomainFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerHostAgentFactory;
import com.hp.tpd.mimicker.data.MimickerHostFactory;
import com.hp.tpd.mimicker.data.MimickerHostPathFactory;
import com.hp.tpd.mimicker.data.MimickerObjSetsFactory;
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerStorageContainerFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualMachineFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVvolFactory;
import com.hp.tpd.mimicker.data.MimickerVvolVlunFactory;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;

public class ConfigurationS935 extends Configuration {

  /**
   * Identifies the serialized form's version; changing it makes streams written with the current
   * value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 8347370818926130256L;

  /**
   * Passes null, so the base constructor receives no properties; the seed loading that follows
   * never reads the properties argument, so it runs identically either way.
   */
  public ConfigurationS935() throws Exception, InstantiationException {
    this(null);
  }

  /**
   * Any exception from the base constructor or from a factory read propagates out, so an
   * unreadable JSON resource aborts construction and no half-filled instance is returned.
   */
  public ConfigurationS935(Properties props) throws Exception, InstantiationException {
    super(props);

    // Must stay before the fileServiceFeatures line, which is built from this.array; moving it
    // later would hand that factory whatever value the base constructor left in the field.
    this.array = MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
        ConfigurationS935.class,
        "MimickerStorageArrayFactoryS935.json");

    this.dataTrackerInfo =
        MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS935.class,
            "MimickerDataTrackerFactoryS935.json");


    // Each factory call pairs the factory class with ConfigurationS935.class and an S935-suffixed
    // file name to pick this model's seed records. The wrapper locks each single add, get or
    // remove, but iterating still needs a synchronized block on the list.
    this.users = Collections.synchronizedList(
        MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS935.class,
            "MimickerArrayUserFactoryS935.json"));

    // User connections have no seed file and start empty, unlike users above.
    this.userConnections = Collections.synchronizedList(new ArrayList<>());

    this.volumes = Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(
        MimickerVolumeFactory.class, ConfigurationS935.class, "MimickerVolumeFactoryS935.json"));

    this.cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
        ConfigurationS935.class, "MimickerCpgFactoryS935.json"));

    this.tasks = Collections.synchronizedList(new ArrayList<>());

    this.scheduleTasks = Collections.synchronizedList(new ArrayList<>());

    // Kept exactly as the factory returns it, with no synchronized wrapper, as are array,
    // dataTrackerInfo and domains.
    this.remoteCopy = MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
        ConfigurationS935.class, "MimickerRemoteCopyFactoryS935.json");

    this.events = Collections.synchronizedList(new ArrayList<>());

    this.alerts = Collections.synchronizedList(new ArrayList<>());

    this.fileStoragePools = Collections.synchronizedList(new ArrayList<>());

    this.adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory
        .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS935.class,
            "MimickerAdaptiveOptimizationConfigsFactoryS935.json"));

    this.objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(
        MimickerObjSetsFactory.class, ConfigurationS935.class, "MimickerObjSetsFactoryS935.json"));

    this.hosts = Collections.synchronizedList(
        MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS935.class,
            "MimickerHostFactoryS935.json"));

    this.hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(
        MimickerHostPathFactory.class, ConfigurationS935.class, "MimickerHostPathFactoryS935.json"));

    this.hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(
        MimickerHostAgentFactory.class, ConfigurationS935.class, "MimickerHostAgentFactoryS935.json"));

    this.templates = Collections.synchronizedList(new ArrayList<>());

    this.volStats = Collections.synchronizedList(new ArrayList<>());

    this.netPorts = Collections.synchronizedList(new ArrayList<>());

    this.vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(
        MimickerVlunsFactory.class, ConfigurationS935.class,"MimickerVlunsFactoryS935.json"));

    this.spareChunklets = Collections.synchronizedList(new ArrayList<>());

    this.ldChunklets = Collections.synchronizedList(new ArrayList<>());

    this.capacity = Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(
        MimickerCapacityFactory.class, ConfigurationS935.class, "MimickerCapacityFactoryS935.json"));

    this.scheduleCommands = Collections.synchronizedList(new ArrayList<>());

    this.lds = Collections.synchronizedList(new ArrayList<>());

    // LD settings, file services and the LDAP config are default-constructed objects rather than
    // JSON-loaded records.
    this.ldSettings = new TPDLdSettings();

    this.fileServices = new TPDFileServices();

    // Depends on the array assignment at the top of the constructor having already succeeded.
    this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);

    this.virtualFileServers = Collections.synchronizedList(new ArrayList<>());

    this.fileStores = Collections.synchronizedList(new ArrayList<>());

    this.fsGroups = Collections.synchronizedList(new ArrayList<>());

    this.fsUsers = Collections.synchronizedList(new ArrayList<>());

    // Collections.synchronizedMap locks each single map call, while iterating its key, value or
    // entry views still needs synchronization on the map itself.
    this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());

    this.fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

    this.fsQuotas = Collections.synchronizedList(new ArrayList<>());

    this.nfsShares = Collections.synchronizedList(new ArrayList<>());

    this.smbShares = Collections.synchronizedList(new ArrayList<>());

    this.objectShares = Collections.synchronizedList(new ArrayList<>());

    this.ldapConfig = new TPDLdapConfig();

    this.nodeCpuStats = Collections.synchronizedList(new ArrayList<>());

    this.domains = MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
        ConfigurationS935.class, "MimickerDomainFactoryS935.json");

    this.nodesCpuMemoryStats =  Collections.synchronizedList(new ArrayList<>());

    this.nodesCmpStats = Collections.synchronizedList(new ArrayList<>());

    this.fsAntivirusGlobals = Collections.synchronizedList(new ArrayList<>());

    this.fsAntivirusPolicies = Collections.synchronizedList(new ArrayList<>());

    this.fsAntivirusScans = Collections.synchronizedList(new ArrayList<>());

    // authParams and remotePortWWNs start as empty, plain HashMap instances.
    this.authParams = new HashMap<>();

    this.remotePortWWNs = new HashMap<>();

    // QoS rules are seeded and wrapped in the same way as volumes and CPGs.
    this.qosList = Collections.synchronizedList(
        MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS935.class,
            "MimickerQoSFactoryS935.json"));

    this.federation = new TPDFederation();

    this.peers = Collections.synchronizedList(new ArrayList<>());

		// The four vVol collections each load their own S935 JSON file and get the same
		// synchronized-list wrapping as the storage objects above.
		this.vvolDetails = Collections.synchronizedList(MimickerVvolFactory.getDefaultDataFromJsonFile(
				MimickerVvolFactory.class, ConfigurationS935.class, "MimickerVvolFactoryS935.json"));
		this.vvolVMs = Collections.synchronizedList(
				MimickerVirtualMachineFactory.getDefaultDataFromJsonFile(MimickerVirtualMachineFactory.class,
						ConfigurationS935.class, "MimickerVirtualMachineFactoryS935.json"));
		this.vvolSCs = Collections.synchronizedList(
				MimickerStorageContainerFactory.getDefaultDataFromJsonFile(MimickerStorageContainerFactory.class,
						ConfigurationS935.class, "MimickerStorageContainerFactoryS935.json"));
		this.vvolLuns = Collections.synchronizedList(MimickerVvolVlunFactory.getDefaultDataFromJsonFile(MimickerVvolVlunFactory.class,
            ConfigurationS935.class, "MimickerVvolVlunFactoryS935.json"));
  }

}
