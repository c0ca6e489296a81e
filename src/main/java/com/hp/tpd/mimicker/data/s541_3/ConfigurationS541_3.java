/*
 * Builds a simulator configuration whose state comes from JSON resources named with an S541_3
 * suffix, replacing most values the superclass constructor sets. Each field is filled by a static
 * loader on its factory class, which is given the factory class, this class and a file name, and
 * whose untyped result is cast to the field's type. Most lists and maps are then wrapped in
 * synchronized views, while the file-snapshot map, snapshot-clean list, quota list, object shares
 * and SMB shares start empty. One field is computed rather than loaded, from the array loaded
 * first, so the order of assignments matters, and the constructor ends by calling
 * setSimDomainFactoryAsDefault once all fields are set.
 */
package com.hp.tpd.mimicker.data.s541_3;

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
 * Create configuration for simulator from file.
 */
@SuppressWarnings("unchecked")
public class ConfigurationS541_3 extends Configuration {
	/**
	 * Java serialization compares this value with the one in a serialized stream, so changing it
	 * makes instances written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -7634749823722301020L;

	/**
	 * Builds the S541_3 configuration without caller-supplied properties; every field below is
	 * still loaded from the same JSON resources.
	 */
	public ConfigurationS541_3() throws Exception {
		// Delegates with null properties, so the superclass decides what a missing property set
		// means before the JSON loads below run.
		this((Properties) null);
	}

	/**
	 * Any failure to read, parse or cast a resource propagates out as the declared Exception,
	 * leaving no partially built instance for the caller.
	 */
	public ConfigurationS541_3(Properties props) throws Exception {
		// The superclass constructor runs first, so every field assigned below overwrites what it
		// set, while fields not reassigned here keep the superclass values.
		super(props);

		// Array from json file (ignore default data)
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS541_3.class,
				"MimickerStorageArrayFactoryS541_3.json");

		// DataTracker Info
		dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS541_3.class,
				"MimickerDataTrackerFactoryS541_3.json");

		// Users from json files (ignore default data)
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
				ConfigurationS541_3.class, "MimickerArrayUserFactoryS541_3.json"));

		// User connections from json file (ignore default data)
		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
				MimickerUserConnectionFactory.class, ConfigurationS541_3.class, "MimickerUserConnectionFactoryS541_3.json"));

		// Volumes from json file (ignore default data)
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
				ConfigurationS541_3.class, "MimickerVolumeFactoryS541_3.json"));

		// CPGs from json file (ignore default data)
		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
				ConfigurationS541_3.class, "MimickerCpgFactoryS541_3.json"));

		// Tasks from json file (ignore default data)
		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
				ConfigurationS541_3.class, "MimickerArrayTaskFactoryS541_3.json"));

		// Scheduled tasks come from their own file, separate from the task list above, and follow
		// the same pattern as every list field here. The loader's result is cast to a raw List, so
		// a resource that yields another type throws ClassCastException.
		// Collections.synchronizedList rejects null with a NullPointerException, so a loader
		// returning null aborts construction. Single calls on the wrapper lock on it, but code
		// that iterates one of these lists must hold synchronized on the list itself for the whole
		// loop.
		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
				MimickerScheduledTaskFactory.class, ConfigurationS541_3.class, "MimickerScheduledTaskFactoryS541_3.json"));

		// Remote Copy information
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS541_3.class,
				"MimickerRemoteCopyFactoryS541_3.json");

		// events
		events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
				ConfigurationS541_3.class, "MimickerEventFactoryS541_3.json"));

		// alerts
		alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
				ConfigurationS541_3.class, "MimickerAlertFactoryS541_3.json"));

		// fileStoragePools
		fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
				MimickerFileStoragePoolFactory.class, ConfigurationS541_3.class, "MimickerFileStoragePoolFactoryS541_3.json"));

		// adaptiveOptimizationConfigs
		adaptiveOptimizationConfigs = Collections.synchronizedList(
				(List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
						MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS541_3.class,
						"MimickerAdaptiveOptimizationConfigsFactoryS541_3.json"));

		// iscsiSessionStats
		iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
				MimickerIscsiSessionStatsFactory.class, ConfigurationS541_3.class, "MimickerIscsiSessionStatsFactoryS541_3.json"));

		// objSets
		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
				ConfigurationS541_3.class, "MimickerObjSetsFactoryS541_3.json"));

		// hosts
		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS541_3.class,
				"MimickerHostFactoryS541_3.json"));

		// hostPaths
		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
				ConfigurationS541_3.class, "MimickerHostPathFactoryS541_3.json"));

		// hostAgents
		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
				ConfigurationS541_3.class, "MimickerHostAgentFactoryS541_3.json"));

		// templates
		templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
				ConfigurationS541_3.class, "MimickerTemplateFactoryS541_3.json"));

		// volume Stats
		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
				ConfigurationS541_3.class, "MimickerVolumeStatsFactoryS541_3.json"));

		// net Ports
		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
				ConfigurationS541_3.class, "MimickerNetPortFactoryS541_3.json"));

		// vluns
		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
				ConfigurationS541_3.class, "MimickerVlunsFactoryS541_3.json"));

		// spare chunklets
		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
				MimickerSpareChunkletFactory.class, ConfigurationS541_3.class, "MimickerSpareChunkletFactoryS541_3.json"));

		// ld chunklets
		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
				ConfigurationS541_3.class, "MimickerLdChunkletFactoryS541_3.json"));

		// capacity
		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
				ConfigurationS541_3.class, "MimickerCapacityFactoryS541_3.json"));

		// scheduled commands
		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
				MimickerScheduleCommandsFactory.class, ConfigurationS541_3.class, "MimickerScheduleCommandsFactoryS541_3.json"));

		// logical disks
		lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS541_3.class,
				"MimickerLdFactoryS541_3.json"));

		// LD settings
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS541_3.class,
				"MimickerLdSettingsFactoryS541_3.json");

		// File Services
		fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS541_3.class,
				"MimickerFileServiceFactoryS541_3.json");
		// Unlike its neighbours, this value is derived from the array field rather than read from
		// a file. It must stay after the array is loaded at the top of the constructor, or it
		// would be built from whatever array the superclass left.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

		// Virtual File Servers
		virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
				MimickerVirtualFileServerFactory.class, ConfigurationS541_3.class, "MimickerVirtualFileServerFactoryS541_3.json"));

		// File Stores
		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
				ConfigurationS541_3.class, "MimickerFileStoreFactoryS541_3.json"));

		// File Groups
		fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
				ConfigurationS541_3.class, "MimickerFsGroupFactoryS541_3.json"));

		// File users
		fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
				ConfigurationS541_3.class, "MimickerFsUserFactoryS541_3.json"));

		// File Snapshot maps, clean tasks and quotas
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		// No resource is read for snapshot cleans or quotas; each starts as a new empty ArrayList,
		// wrapped like the loaded lists so later additions from several threads go through one
		// lock.
		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
		// A separate list from the clean list above, so quotas and clean tasks never share
		// storage.
		fsQuotas = Collections.synchronizedList(new ArrayList<>());

		// nfs shares
		nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
				ConfigurationS541_3.class, "MimickerNfsShareFactoryS541_3.json"));

		// Object Shares
		objectShares = Collections.synchronizedList(new ArrayList<>());

		// SMB Shares
		smbShares = Collections.synchronizedList(new ArrayList<>());

		// ldap Config
		ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS541_3.class,
				"MimickerLdapFactoryS541_3.json");

		// node Cpu Mem And Cmp statistics
		nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS541_3.class,
				"MimickerNodeCpuStatsFactoryS541_3.json");

		// nodeCpuStats just above is assigned the loaded list as returned, with no synchronized
		// wrapper, whereas the memory and CMP statistics lists are wrapped. Code that changes one
		// of these lists should check which kind it holds before relying on locking.
		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
				MimickerNodesCpuMemoryFactory.class, ConfigurationS541_3.class, "MimickerNodesCpuMemoryFactoryS541_3.json"));

		// Same pattern as the memory statistics: the loaded result is cast to a raw List and
		// wrapped, with a null result failing in synchronizedList.
		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
				MimickerNodesCmpStatsFactory.class, ConfigurationS541_3.class, "MimickerNodesCmpStatsFactoryS541_3.json"));

		// The loader result is cast to a raw Map here instead of a List, so the remote port
		// resource must yield a map. Collections.synchronizedMap makes single get and put calls
		// atomic, but iterating its keySet, values or entrySet still requires synchronized on the
		// map itself.
		remotePortWWNs = Collections.synchronizedMap(
				(Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
						ConfigurationS541_3.class, "MimickerRemotePortWWNFactoryS541_3.json"));

		// qos values
		qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
				ConfigurationS541_3.class, "MimickerQoSFactoryS541_3.json"));

		// authparams
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
				ConfigurationS541_3.class, "MimickerAuthParamFactoryS541_3.json"));

		// Runs after every field above is assigned, so anything it reads from this configuration
		// sees the S541_3 data rather than the superclass values; moving it earlier would change
		// that.
		setSimDomainFactoryAsDefault();

	}

}
