/*
 * Builds a simulated storage-array configuration by filling the fields inherited from
 * Configuration with data read from JSON resources that sit beside this class. Each field is
 * loaded through its factory's getDefaultDataFromJsonFile, with this class as the lookup anchor
 * and a file name that ends in LincolnFsReady. The constructor runs the base constructor first,
 * then loads the storage array and overwrites its version, and only then loads everything else,
 * because later steps read the array. Most lists and maps are wrapped in synchronized views. A few
 * collections start empty, and file-service features are derived from the array rather than read
 * from a file.
 */
package com.hp.tpd.mimicker.data.lincolnfsready;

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
import com.hp.tpd.mimicker.data.MimickerObjectShareFactory;
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerSmbShareFactory;
import com.hp.tpd.mimicker.data.MimickerSpareChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDVersion;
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
 * The {@code ConfigurationLincolnFsReady} extends off of {@link Configuration}
 * and loads its data from the LincolnFsReady JSON resources.
 * 
 */
public class ConfigurationLincolnFsReady extends Configuration {


	/**
	 * Fixed serialization identifier for this subclass; changing it makes previously serialized
	 * instances of this class unreadable, since Java compares this value on deserialization.
	 */
	private static final long serialVersionUID = -271439734878968567L;

	/**
	 * Creates a new {@code ConfigurationLincolnFsReady} with sane defaults
	 * 
	 * @throws Exception
	 */
	public ConfigurationLincolnFsReady() throws Exception {

		// Passing null leaves only the base class defaults in the properties.
		this(null);
	}

	/**
	 * Creates a new {@code ConfigurationLincolnFsReady} populated from the
	 * bundled JSON data files
	 * 
	 * @param properties passed to the base class
	 * @throws Exception
	 */
	public ConfigurationLincolnFsReady(final Properties properties) throws Exception {
		// Must be the first statement, as Java requires; the base constructor receives the
		// properties (null when the no-argument constructor is used), and every assignment below
		// overwrites whatever value the base constructor left in that inherited field.
		super(properties);
		// Loaded before every other field because the version patch and the file-service features
		// step both read it; a missing resource or a parse error in any factory call propagates as
		// the declared Exception, and no instance is created.
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerStorageArrayFactoryLincolnFsReady.json");
		// Override the version loaded from JSON with base 3.2.1, build 56
		final TPDVersion ver = array.getVersion().buildFrom().setBase("3.2.1").setBuild("56").build();
		// The builder starts from the version read from JSON and replaces only base and build, so
		// the other version parts keep their JSON values; this runs before the features step, so
		// the array passed there already carries the patched version.
		array.setVersion(ver);
		// Goes through the protected, overridable hook rather than loading directly, so a subclass
		// can supply different tracker data; because it is called from a constructor, an override
		// runs before the subclass's own field initializers have executed.
		dataTrackerInfo = initDataTrackerInfo();
		// Each factory returns an untyped result that is cast to a raw List, so a resource that
		// parses to something other than a list fails here with ClassCastException. The
		// synchronized view makes single calls atomic, but iterating it still needs a manual lock
		// on the list.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerArrayUserFactoryLincolnFsReady.json"));
		// User connections come from their own resource and are not derived from the users loaded
		// just above; consistency between the two depends only on the JSON contents.
		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerUserConnectionFactoryLincolnFsReady.json"));
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerVolumeFactoryLincolnFsReady.json"));
		// CPGs and volumes are loaded independently, so any volume-to-CPG links rely entirely on
		// matching names or ids already present in the two JSON files.
		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerCpgFactoryLincolnFsReady.json"));
		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerArrayTaskFactoryLincolnFsReady.json"));
		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerScheduledTaskFactoryLincolnFsReady.json"));
		// Remote copy is a single object rather than a list, so it is cast to TPDRemoteCopy and
		// stored without a synchronized wrapper.
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerRemoteCopyFactoryLincolnFsReady.json");
		events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerEventFactoryLincolnFsReady.json"));
		alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerAlertFactoryLincolnFsReady.json"));
		// File storage pools load here, well before the file-service objects further down; the
		// order among these independent loads does not matter, because none of them reads another
		// field.
		fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerFileStoragePoolFactoryLincolnFsReady.json"));
		adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerAdaptiveOptimizationConfigsFactoryLincolnFsReady.json"));
		iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerIscsiSessionStatsFactoryLincolnFsReady.json"));
		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerObjSetsFactoryLincolnFsReady.json"));
		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerHostFactoryLincolnFsReady.json"));
		// Host paths and host agents are separate lists from hosts; nothing here links entries
		// across the three beyond what the JSON data holds.
		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerHostPathFactoryLincolnFsReady.json"));
		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerHostAgentFactoryLincolnFsReady.json"));
		templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerTemplateFactoryLincolnFsReady.json"));
		// Volume statistics are fixed snapshots read once at construction; nothing in this class
		// refreshes them later.
		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerVolumeStatsFactoryLincolnFsReady.json"));
		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerNetPortFactoryLincolnFsReady.json"));
		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerVlunsFactoryLincolnFsReady.json"));
		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerSpareChunkletFactoryLincolnFsReady.json"));
		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerLdChunkletFactoryLincolnFsReady.json"));
		// Capacity is held as a list, unlike the single-object fields such as ldSettings and
		// remoteCopy, so its resource must parse to a list for the cast to succeed.
		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerCapacityFactoryLincolnFsReady.json"));
		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerScheduleCommandsFactoryLincolnFsReady.json"));
		lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerLdFactoryLincolnFsReady.json"));
		// Logical-disk settings are a single object cast to TPDLdSettings, while the logical disks
		// themselves, loaded just above, form a list.
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerLdSettingsFactoryLincolnFsReady.json");
		// File services are one object cast to TPDFileServices and left unwrapped; the per-object
		// file-service lists that follow come from their own resources.
		fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerFileServiceFactoryLincolnFsReady.json");
		// The only field computed from another field instead of a resource: the feature set is
		// derived from the array loaded and version-patched above, so moving this line before the
		// array load would pass a null or stale array.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
		virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerVirtualFileServerFactoryLincolnFsReady.json"));
		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerFileStoreFactoryLincolnFsReady.json"));
		fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerFsGroupFactoryLincolnFsReady.json"));
		fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerFsUserFactoryLincolnFsReady.json"));
		// Snapshot map, snapshot-clean list and quota list start empty instead of being read from
		// JSON; they are backed by mutable HashMap and ArrayList so entries can be added later
		// through the synchronized views.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
		fsQuotas = Collections.synchronizedList(new ArrayList<>());
		// NFS, SMB and object shares are three separate lists, each read from its own resource.
		nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerNfsShareFactoryLincolnFsReady.json"));
		smbShares = Collections.synchronizedList((List) MimickerSmbShareFactory.getDefaultDataFromJsonFile(MimickerSmbShareFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerSmbShareFactoryLincolnFsReady.json"));
		objectShares = Collections.synchronizedList((List) MimickerObjectShareFactory.getDefaultDataFromJsonFile(MimickerObjectShareFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerObjectShareFactoryLincolnFsReady.json"));
		// LDAP configuration is a single object cast to TPDLdapConfig and stored without a
		// synchronized wrapper.
		ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerLdapFactoryLincolnFsReady.json");
		// Node CPU statistics and domains are stored exactly as the factory returns them, without
		// a synchronized wrapper, unlike the surrounding lists.
		nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerNodeCpuStatsFactoryLincolnFsReady.json");
		domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerDomainFactoryLincolnFsReady.json");
		// Node CPU/memory and CMP statistics return to the synchronized-list pattern used by most
		// fields.
		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerNodesCpuMemoryFactoryLincolnFsReady.json"));
		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerNodesCmpStatsFactoryLincolnFsReady.json"));

		// The four antivirus collections (globals, policies, scans, quarantines) each load from
		// their own resource in the same cast-and-wrap form as the other lists.
		fsAntivirusGlobals =  Collections.synchronizedList((List)MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class,
                ConfigurationLincolnFsReady.class, "MimickerFsAntivirusGlobalFactoryLincolnFsReady.json"));
		
		fsAntivirusPolicies =  Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class,
                ConfigurationLincolnFsReady.class, "MimickerFsAntivirusPolicyFactoryLincolnFsReady.json"));
		
		fsAntivirusScans =  Collections.synchronizedList((List) MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class,
                ConfigurationLincolnFsReady.class, "MimickerFsAntivirusScanFactoryLincolnFsReady.json"));
		
		fsAntivirusQuarantines =  Collections.synchronizedList((List)  MimickerFsAntivirusQuarantineFactory.getDefaultDataFromJsonFile( MimickerFsAntivirusQuarantineFactory.class,
                ConfigurationLincolnFsReady.class, "MimickerFsAntivirusQuarantineFactoryLincolnFsReady.json"));
		
		// Authentication parameters parse to a map, so the result is cast to a raw Map and wrapped
		// with synchronizedMap; a resource that yields a list instead fails here with
		// ClassCastException.
		authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(
				MimickerAuthParamFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerAuthParamFactoryLincolnFsReady.json"));
		// Remote port WWNs are likewise held as a synchronized map rather than a list.
		remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationLincolnFsReady.class, "MimickerRemotePortWWNFactoryLincolnFsReady.json"));
		// QoS entries are the last field loaded; nothing later in the constructor depends on them.
		qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationLincolnFsReady.class, "MimickerQoSFactoryLincolnFsReady.json"));

	}

	/**
	 * Default tracker loader used by the constructor; it follows the same resource pattern as the
	 * fields, and the result is cast to DataTrackerInfo, so a resource of any other shape throws
	 * ClassCastException during construction.
	 */
	protected DataTrackerInfo initDataTrackerInfo() throws Exception {
		return (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
				ConfigurationLincolnFsReady.class, "MimickerDataTrackerFactoryLincolnFsReady.json");
	}

}
