/*
 * Builds the complete mock data set for an S950 storage array by loading one bundled JSON resource
 * per data area into the fields inherited from Configuration. Each load calls a factory's static
 * getDefaultDataFromJsonFile with the factory class, this class and a file name. Single objects
 * are cast to their model type, while collections are wrapped in synchronized List or Map views.
 * Areas with no JSON file start as empty synchronized collections. The storage array is loaded
 * first because the file service features and the final license step both read it.
 */
package com.hp.tpd.mimicker.data.s950;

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
 * Initializes the entire data set for an S950 storage array from the bundled JSON files.
 */
public class ConfigurationS950 extends Configuration {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this
	 * configuration fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 289452729763021795L;

	/**
	 * Builds the configuration with no simulator properties by passing null to the main
	 * constructor, so the data comes from the S950 JSON resources alone.
	 */
	public ConfigurationS950() throws Exception, InstantiationException {
		this(null);
	}

	/**
	 * Loads every data area in sequence. Any failure reading or casting a resource propagates out,
	 * so the caller never gets a partly filled instance.
	 */
	public ConfigurationS950(Properties simulator3parSystemProperties) throws Exception, InstantiationException {
		// Must stay the first statement, as Java requires; the loads below then assign the
		// inherited fields after the superclass has been set up with the given properties.
		super(simulator3parSystemProperties);

		// Loaded first because fileServiceFeatures and the license check at the end both read this
		// object; moving it later would leave them working on an unset array.
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS950.class, "MimickerStorageArrayFactoryS950.json");

		// Each factory result is cast to the field type here, so a resource that yields a
		// different type fails with ClassCastException during construction.
		dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS950.class, "MimickerDataTrackerFactoryS950.json");

		// The (List) cast is raw and unchecked, so elements of the wrong type are not caught here
		// and only fail where a caller reads them as the expected type. The synchronizedList
		// wrapper makes single calls thread-safe, but code that iterates must hold the list's own
		// lock for the whole loop.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS950.class, "MimickerArrayUserFactoryS950.json"));

		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS950.class, "MimickerUserConnectionFactoryS950.json"));

		// These loads pass only class references and file names and read no other field, so their
		// order among themselves does not matter; only the array-dependent steps further down are
		// order-sensitive.
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS950.class, "MimickerVolumeFactoryS950.json"));

		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS950.class, "MimickerCpgFactoryS950.json"));

		// Domains start empty rather than from a resource. The synchronized empty list still lets
		// other code add domains without a null check.
		domains = Collections.synchronizedList(new ArrayList<>());

		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS950.class, "MimickerArrayTaskFactoryS950.json"));

		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS950.class, "MimickerScheduledTaskFactoryS950.json"));

		// Remote copy is a single object rather than a collection, so it is stored directly
		// without a synchronized wrapper.
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS950.class, "MimickerRemoteCopyFactoryS950.json");

		events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS950.class, "MimickerEventFactoryS950.json"));

        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
            ConfigurationS950.class, "MimickerAlertFactoryS950.json"));

        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS950.class, "MimickerFileStoragePoolFactoryS950.json"));

		adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS950.class, "MimickerAdaptiveOptimizationConfigsFactoryS950.json"));

		iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS950.class, "MimickerIscsiSessionStatsFactoryS950.json"));

		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS950.class, "MimickerObjSetsFactoryS950.json"));

		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS950.class, "MimickerHostFactoryS950.json"));

		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS950.class, "MimickerHostPathFactoryS950.json"));

		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS950.class, "MimickerHostAgentFactoryS950.json"));

		templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS950.class, "MimickerTemplateFactoryS950.json"));

		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS950.class, "MimickerVolumeStatsFactoryS950.json"));

		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS950.class, "MimickerNetPortFactoryS950.json"));

		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS950.class, "MimickerVlunsFactoryS950.json"));

		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS950.class, "MimickerSpareChunkletFactoryS950.json"));

		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS950.class, "MimickerLdChunkletFactoryS950.json"));

		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS950.class, "MimickerCapacityFactoryS950.json"));

		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS950.class, "MimickerScheduleCommandsFactoryS950.json"));

		lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS950.class, "MimickerLdFactoryS950.json"));

		// Like remote copy, the LD settings are one object cast straight to its model type.
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS950.class, "MimickerLdSettingsFactoryS950.json");

		fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS950.class, "MimickerFileServiceFactoryS950.json");

		// Derived from the already loaded array instead of read from JSON, which is why this step
		// must come after the array load.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

		virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS950.class, "MimickerVirtualFileServerFactoryS950.json"));

		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS950.class, "MimickerFileStoreFactoryS950.json"));

		fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS950.class, "MimickerFsGroupFactoryS950.json"));

		fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS950.class, "MimickerFsUserFactoryS950.json"));

		// The map starts empty. As with the wrapped lists, compound steps such as check-then-put
		// need a lock on the map itself to stay atomic.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());

		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

		fsQuotas = Collections.synchronizedList(new ArrayList<>());

		nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS950.class, "MimickerNfsShareFactoryS950.json"));

		// These file share and antivirus areas have no bundled resource and start as empty
		// synchronized lists, so they report no entries until something adds to them.
		objectShares = Collections.synchronizedList(new ArrayList<>());

		smbShares = Collections.synchronizedList(new ArrayList<>());

		fsAntivirusGlobals = Collections.synchronizedList(new ArrayList<>());

		fsAntivirusPolicies = Collections.synchronizedList(new ArrayList<>());

		fsAntivirusQuarantines = Collections.synchronizedList(new ArrayList<>());

		fsAntivirusScans = Collections.synchronizedList(new ArrayList<>());

		ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS950.class, "MimickerLdapFactoryS950.json");

		// Remote port WWNs are keyed data, so the raw (Map) result is wrapped in synchronizedMap;
		// key and value types are not checked at this point.
		remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS950.class, "MimickerRemotePortWWNFactoryS950.json"));
        
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
			ConfigurationS950.class, "MimickerQoSFactoryS950.json"));

		// Authentication parameters are also a map and get the same raw cast and synchronized
		// wrapping.
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS950.class, "MimickerAuthParamFactoryS950.json"));

		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS950.class, "MimickerNodesCpuMemoryFactoryS950.json"));

		nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS950.class, "MimickerNodeCpuStatsFactoryS950.json");

		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS950.class, "MimickerNodesCmpStatsFactoryS950.json"));

		// Runs last, after all data is loaded. The equals comparison is exact and case-sensitive,
		// so only raw license text identical to this literal unlocks all features; any other
		// license is left as loaded.
		if (array.getLicense().getRaw().equals("Golden License.")) {
			// Receives the array's own license object, so whatever this call changes is what later
			// reads through array see.
			ConfigUtil.enableAllLicenseFeatures(array.getLicense());
		}
	}

}
