/*
 * Builds the mimicker's preset data for the S1974 profile by assigning the inherited fields of
 * Configuration in one constructor. Fields with seeded defaults are read from JSON files named
 * after their factory plus the S1974 suffix, each through that factory's static
 * getDefaultDataFromJsonFile. The remaining fields start as empty collections or new objects. Most
 * lists are wrapped with Collections.synchronizedList so that single calls from several threads
 * are serialized. Order matters in one place: fileServiceFeatures is built from array, so array
 * must be loaded first, and any exception while reading a file propagates out of the constructor.
 */
package com.hp.tpd.mimicker.data.s1974;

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
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * contains all of the mimicker data
 */
public class ConfigurationS1974 extends Configuration {
	private static final long serialVersionUID = 8347370818926130256L;

	/**
	 * Delegates with null properties, so any handling of missing properties is left to the parent
	 * constructor's null case.
	 */
	public ConfigurationS1974() throws Exception {
		this(null);
	}

	/**
	 * The raw List casts on the factory results are unchecked conversions, and the annotation
	 * silences those warnings, so element types are not verified here and a file holding the wrong
	 * element type would only surface where elements are used.
	 */
	@SuppressWarnings("unchecked")
	public ConfigurationS1974(Properties defaultProperties) throws Exception {
		// The parent constructor runs first, and every assignment below then replaces whatever it
		// may have set for these fields.
		super(defaultProperties);

		// Each load passes the factory class, this class and a file name, and the result is cast
		// to the field's type, so a file yielding another type fails here with ClassCastException.
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
				ConfigurationS1974.class, "MimickerStorageArrayFactoryS1974.json");
		dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
				ConfigurationS1974.class, "MimickerDataTrackerFactoryS1974.json");
		// synchronizedList wraps the loaded list and is backed by it; each single call locks on
		// the wrapper, but iterating still requires synchronizing on the list by hand.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
				ConfigurationS1974.class, "MimickerArrayUserFactoryS1974.json"));
		// Runtime-only collections such as user connections, events and alerts have no JSON seed
		// and start empty.
		userConnections = Collections.synchronizedList(new ArrayList<>());
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
				ConfigurationS1974.class, "MimickerVolumeFactoryS1974.json"));
		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
				ConfigurationS1974.class, "MimickerCpgFactoryS1974.json"));
		// Task and schedule lists are empty at start; nothing here seeds them, so any entries come
		// from later use of the configuration.
		tasks = Collections.synchronizedList(new ArrayList<>());
		scheduleTasks = Collections.synchronizedList(new ArrayList<>());
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
				ConfigurationS1974.class, "MimickerRemoteCopyFactoryS1974.json");
		events = Collections.synchronizedList(new ArrayList<>());
		alerts = Collections.synchronizedList(new ArrayList<>());
		fileStoragePools = Collections.synchronizedList(new ArrayList<>());
		adaptiveOptimizationConfigs = Collections
				.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
						MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS1974.class,
						"MimickerAdaptiveOptimizationConfigsFactoryS1974.json"));
		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
				ConfigurationS1974.class, "MimickerObjSetsFactoryS1974.json"));
		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
				ConfigurationS1974.class, "MimickerHostFactoryS1974.json"));
		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
				ConfigurationS1974.class, "MimickerHostPathFactoryS1974.json"));
		hostAgent = Collections
				.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
						ConfigurationS1974.class, "MimickerHostAgentFactoryS1974.json"));
		templates = Collections.synchronizedList(new ArrayList<>());
		volStats = Collections.synchronizedList(new ArrayList<>());
		netPorts = Collections.synchronizedList(new ArrayList<>());
		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
				ConfigurationS1974.class, "MimickerVlunsFactoryS1974.json"));
		spareChunklets = Collections.synchronizedList(new ArrayList<>());
		ldChunklets = Collections.synchronizedList(new ArrayList<>());
		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
				ConfigurationS1974.class, "MimickerCapacityFactoryS1974.json"));
		scheduleCommands = Collections.synchronizedList(new ArrayList<>());
		lds = Collections.synchronizedList(new ArrayList<>());
		// Settings objects with no seed file are plain new instances in their default state.
		ldSettings = new TPDLdSettings();

		fileServices = new TPDFileServices();
		// Must stay after the array assignment, because the file service features are derived from
		// this.array, which would otherwise not yet hold the S1974 array.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);
		virtualFileServers = Collections.synchronizedList(new ArrayList<>());
		fileStores = Collections.synchronizedList(new ArrayList<>());
		fsGroups = Collections.synchronizedList(new ArrayList<>());
		fsUsers = Collections.synchronizedList(new ArrayList<>());
		// Snapshot data is held in a synchronized map rather than a list; as with the lists,
		// compound check-then-put steps still need external locking.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
		fsQuotas = Collections.synchronizedList(new ArrayList<>());
		nfsShares = Collections.synchronizedList(new ArrayList<>());
		smbShares = Collections.synchronizedList(new ArrayList<>());
		objectShares = Collections.synchronizedList(new ArrayList<>());
		ldapConfig = new TPDLdapConfig();
		nodeCpuStats = Collections.synchronizedList(new ArrayList<>());
		domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS1974.class,
				"MimickerDomainFactoryS1974.json");
		nodesCpuMemoryStats = Collections.synchronizedList(new ArrayList<>());
		nodesCmpStats = Collections.synchronizedList(new ArrayList<>());
		fsAntivirusGlobals = Collections.synchronizedList(new ArrayList<>());
		fsAntivirusPolicies = Collections.synchronizedList(new ArrayList<>());
		fsAntivirusScans = Collections.synchronizedList(new ArrayList<>());
		authParams = new HashMap<>();
		remotePortWWNs = new HashMap<>();
		qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
				ConfigurationS1974.class, "MimickerQoSFactoryS1974.json"));
		federation = new TPDFederation();
		peers = Collections.synchronizedList(new ArrayList<>());
		// The vvol details, virtual machines, storage containers and vvol LUNs are each read from
		// their own S1974 file, in this order, after the host, volume and QoS data.
		vvolDetails = Collections.synchronizedList((List) MimickerVvolFactory.getDefaultDataFromJsonFile(
				MimickerVvolFactory.class, ConfigurationS1974.class, "MimickerVvolFactoryS1974.json"));
		vvolVMs = Collections.synchronizedList((List) MimickerVirtualMachineFactory.getDefaultDataFromJsonFile(
				MimickerVirtualMachineFactory.class, ConfigurationS1974.class, "MimickerVirtualMachineFactoryS1974.json"));
		vvolSCs = Collections.synchronizedList((List) MimickerStorageContainerFactory.getDefaultDataFromJsonFile(
				MimickerStorageContainerFactory.class, ConfigurationS1974.class, "MimickerStorageContainerFactoryS1974.json"));
		vvolLuns = Collections.synchronizedList((List) MimickerVvolVlunFactory.getDefaultDataFromJsonFile(MimickerVvolVlunFactory.class,
				ConfigurationS1974.class, "MimickerVvolVlunFactoryS1974.json"));
	}

}
