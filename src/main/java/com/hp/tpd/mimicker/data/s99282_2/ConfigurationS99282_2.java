/*
 * Builds a Configuration whose state is the default data set for array variant s99282_2, loaded
 * when the object is constructed. The no-argument constructor delegates to the Properties
 * constructor, which calls the superclass and then fills each inherited field in turn from a
 * factory's getDefaultDataFromJsonFile, using a file named after that factory plus the s99282_2
 * suffix. Most list and map results are wrapped in synchronized views, and five file-services
 * collections start empty. The array is loaded first because the file service features are derived
 * from it, and setSimDomainFactoryAsDefault runs only after every field is assigned.
 */
package com.hp.tpd.mimicker.data.s99282_2;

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
 * Adds no fields of its own; all state lives in fields inherited from Configuration, and this
 * class only decides which resource files supply them.
 */
public class ConfigurationS99282_2 extends Configuration {
	/**
	 * Fixed serial version so that serialized instances stay readable as long as the class shape
	 * is compatible.
	 */
	private static final long serialVersionUID = -7634749823722301020L;

	/**
	 * Delegates with null properties, so whatever Configuration does with a missing Properties
	 * object applies here as well.
	 */
	public ConfigurationS99282_2() throws Exception, Exception {
		this(null);
	}

	/** Loads the default mimicker data for this array from the bundled JSON resources. */
	public ConfigurationS99282_2(Properties properties) throws Exception, Exception {
		// Java requires the superclass constructor to run first; every assignment below then
		// replaces whatever reference that field holds when super returns.
		super(properties);

		// Each load passes the factory class, this class and a file name built as the factory name
		// plus the s99282_2 suffix and .json, and gets back an Object. The cast to the field's
		// type is unchecked against the file's content, so a file that yields a different type
		// fails here with a ClassCastException and aborts construction.
		array = (TPDStorageArray) MimickerStorageArrayFactory
				.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS99282_2.class, "MimickerStorageArrayFactorys99282_2.json");
		// Single object rather than a list, so it is assigned as returned without a synchronized
		// wrapper.
		dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory
				.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS99282_2.class, "MimickerDataTrackerFactorys99282_2.json");
		// Collections.synchronizedList returns a view whose individual calls lock on the wrapper,
		// but iterating it still needs an explicit synchronized block on the list. It throws
		// NullPointerException for a null argument, so a factory returning null for any wrapped
		// list stops the constructor. The raw List cast carries no element type check, so wrong
		// element types surface only when elements are read.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory
				.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS99282_2.class, "MimickerArrayUserFactorys99282_2.json"));
		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory
				.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS99282_2.class, "MimickerUserConnectionFactorys99282_2.json"));
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory
				.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS99282_2.class, "MimickerVolumeFactorys99282_2.json"));
		cpgs = Collections.synchronizedList((List) MimickerCpgFactory
				.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS99282_2.class, "MimickerCpgFactorys99282_2.json"));
		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory
				.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS99282_2.class, "MimickerArrayTaskFactorys99282_2.json"));
		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory
				.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS99282_2.class, "MimickerScheduledTaskFactorys99282_2.json"));
		// Remote copy settings are one object, so, like the array, the result is cast directly and
		// left unwrapped.
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory
				.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS99282_2.class, "MimickerRemoteCopyFactorys99282_2.json");
		events = Collections
				.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS99282_2.class, "MimickerEventFactorys99282_2.json"));
		alerts = Collections
				.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS99282_2.class, "MimickerAlertFactorys99282_2.json"));
		fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory
				.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS99282_2.class, "MimickerFileStoragePoolFactorys99282_2.json"));
		adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
				.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99282_2.class, "MimickerAdaptiveOptimizationConfigsFactorys99282_2.json"));
		iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory
				.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS99282_2.class, "MimickerIscsiSessionStatsFactorys99282_2.json"));
		objSets = Collections
				.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99282_2.class, "MimickerObjSetsFactorys99282_2.json"));
		hosts = Collections.synchronizedList((List) MimickerHostFactory
				.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99282_2.class, "MimickerHostFactorys99282_2.json"));
		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory
				.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS99282_2.class, "MimickerHostPathFactorys99282_2.json"));
		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory
				.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS99282_2.class, "MimickerHostAgentFactorys99282_2.json"));
		templates = Collections.synchronizedList((List) MimickerTemplateFactory
				.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99282_2.class, "MimickerTemplateFactorys99282_2.json"));
		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory
				.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99282_2.class, "MimickerVolumeStatsFactorys99282_2.json"));
		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory
				.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99282_2.class, "MimickerNetPortFactorys99282_2.json"));
		vluns = Collections.synchronizedList((List) MimickerVlunsFactory
				.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99282_2.class, "MimickerVlunsFactorys99282_2.json"));
		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory
				.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS99282_2.class, "MimickerSpareChunkletFactorys99282_2.json"));
		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory
				.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS99282_2.class, "MimickerLdChunkletFactorys99282_2.json"));
		capacity = Collections
				.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS99282_2.class, "MimickerCapacityFactorys99282_2.json"));
		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory
				.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS99282_2.class, "MimickerScheduleCommandsFactorys99282_2.json"));
		lds = Collections.synchronizedList((List) MimickerLdFactory
				.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99282_2.class, "MimickerLdFactorys99282_2.json"));
		// LD settings are a single object and are stored without a synchronized wrapper.
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99282_2.class, "MimickerLdSettingsFactorys99282_2.json");
		fileServices = (TPDFileServices) MimickerFileServiceFactory
				.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS99282_2.class, "MimickerFileServiceFactorys99282_2.json");
		// Derived from the already loaded array instead of a JSON file. It depends on the
		// assignment of array earlier in this constructor, and moving this line above that load
		// would build the features from the array reference left by the superclass instead.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
		// Virtual file servers, file stores and the file-service users and groups below load their
		// own JSON files. They are independent of fileServiceFeatures, so their order relative to
		// it does not matter.
		virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory
				.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS99282_2.class, "MimickerVirtualFileServerFactorys99282_2.json"));
		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory
				.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS99282_2.class, "MimickerFileStoreFactorys99282_2.json"));
		fsGroups = Collections
				.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS99282_2.class, "MimickerFsGroupFactorys99282_2.json"));
		fsUsers = Collections
				.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS99282_2.class, "MimickerFsUserFactorys99282_2.json"));
		// The snapshot map, snapshot clean list and quota list get no default data; they start as
		// empty synchronized collections, so a fresh configuration reports none until entries are
		// added.
		fsSnapMap = Collections
				.synchronizedMap(new HashMap<>());
		fsSnapCleans = Collections
				.synchronizedList(new ArrayList<>());
		fsQuotas = Collections.synchronizedList(new ArrayList<>());
		// NFS shares are the only share type given default data; the object and SMB share lists
		// that follow start empty.
		nfsShares = Collections
				.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS99282_2.class, "MimickerNfsShareFactorys99282_2.json"));
		objectShares = Collections
				.synchronizedList(new ArrayList<>());
		smbShares = Collections
				.synchronizedList(new ArrayList<>());
		// LDAP configuration is a single object and is cast directly, like the other
		// non-collection fields.
		ldapConfig = (TPDLdapConfig) MimickerLdapFactory
				.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS99282_2.class, "MimickerLdapFactorys99282_2.json");
		// Node CPU stats are stored exactly as the factory returns them, not passed through
		// Collections.synchronizedList like the neighbouring lists, so any locking for this field
		// depends on the list the factory creates.
		nodeCpuStats = (List) MimickerNodeCpuStatsFactory
				.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99282_2.class, "MimickerNodeCpuStatsFactorys99282_2.json");
		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory
				.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS99282_2.class, "MimickerNodesCpuMemoryFactorys99282_2.json"));
		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory
				.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS99282_2.class, "MimickerNodesCmpStatsFactorys99282_2.json"));
		// The remote port WWN data is read as a map rather than a list, and
		// Collections.synchronizedMap likewise throws NullPointerException if the factory returns
		// null. Iterating its key, value or entry views needs a synchronized block on the map.
		remotePortWWNs = Collections.synchronizedMap(
			(Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS99282_2.class, "MimickerRemotePortWWNFactorys99282_2.json"));
		qosList = Collections.synchronizedList((List) MimickerQoSFactory
				.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS99282_2.class, "MimickerQoSFactorys99282_2.json"));
		// Authentication parameters are also loaded as a map and wrapped the same way as the
		// remote port WWNs, with the same null and iteration rules.
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory
				.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS99282_2.class, "MimickerAuthParamFactorys99282_2.json"));
		// Called last so that it runs only after every field above has been assigned; anything it
		// reads from this configuration sees the s99282_2 data, not superclass defaults.
		setSimDomainFactoryAsDefault();
	}
}
