/*
 * Builds the simulated array configuration for the S036 data set by loading each default
 * collection or object from a JSON resource, resolved against this class and named after its
 * factory with an S036 suffix. Most of the loaded lists and maps are wrapped in synchronized views
 * before being stored in the fields inherited from Configuration. After loading, disk speeds are
 * reconciled per device type, and that per-type speed fills any CPG LD settings whose speed is
 * unset. Last, the finished object is handed to ConfigUtil.fixBatteries. The order matters: the
 * array is read before file service features and the disk pass, and cpgs must exist before the
 * speed fill.
 */
package com.hp.tpd.mimicker.data.s036;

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
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds no state of its own; every field it assigns comes from Configuration, and all work happens
 * in the constructor.
 */
public class ConfigurationS036 extends Configuration
{

	/**
	 * Java serialization version id; changing it stops streams written with the old value from
	 * deserializing into this class.
	 */
	private static final long serialVersionUID = 32539495319535055L;

	/**
	 * Delegates with null properties, so Configuration decides what an absent property set means.
	 */
	public ConfigurationS036() throws Exception {
		this(null);
	}
	
	/**
	 * Declared to throw Exception because any JSON load below can fail, and a battery failure is
	 * rethrown as InstantiationException.
	 */
	public ConfigurationS036(Properties props) throws Exception {
		super(props);
		array = (TPDStorageArray)MimickerStorageArrayFactory
				.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,ConfigurationS036.class, "MimickerStorageArrayFactoryS036.json");
		dataTrackerInfo=(DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,ConfigurationS036.class, "MimickerDataTrackerFactoryS036.json");
		// The factory result comes back untyped and is cast to a raw List; the synchronized
		// wrapper guards single calls, but anyone iterating the list must synchronize on it by
		// hand.
		users=Collections.synchronizedList((List) MimickerArrayUserFactory
				.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,ConfigurationS036.class, "MimickerArrayUserFactoryS036.json"));
		userConnections=Collections.synchronizedList((List) MimickerUserConnectionFactory
				.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,ConfigurationS036.class, "MimickerUserConnectionFactoryS036.json"));
		volumes=Collections.synchronizedList((List) MimickerVolumeFactory
				.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,ConfigurationS036.class, "MimickerVolumeFactoryS036.json"));
		cpgs=Collections.synchronizedList((List) MimickerCpgFactory
				.getDefaultDataFromJsonFile(MimickerCpgFactory.class,ConfigurationS036.class, "MimickerCpgFactoryS036.json"));
		tasks=Collections.synchronizedList((List) MimickerArrayTaskFactory
				.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,ConfigurationS036.class, "MimickerArrayTaskFactoryS036.json"));
		scheduleTasks=Collections.synchronizedList((List) MimickerScheduledTaskFactory
				.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,ConfigurationS036.class, "MimickerScheduledTaskFactoryS036.json"));
		// Remote copy is a single object rather than a list, so it is stored without a
		// synchronized wrapper.
		remoteCopy = (TPDRemoteCopy)MimickerRemoteCopyFactory
				.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,ConfigurationS036.class, "MimickerRemoteCopyFactoryS036.json");
		events=Collections.synchronizedList((List)MimickerEventFactory
				.getDefaultDataFromJsonFile(MimickerEventFactory.class,ConfigurationS036.class, "MimickerEventFactoryS036.json"));
		alerts=Collections.synchronizedList((List)MimickerAlertFactory
				.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS036.class, "MimickerAlertFactoryS036.json"));
		fileStoragePools=Collections.synchronizedList((List)MimickerFileStoragePoolFactory
				.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,ConfigurationS036.class, "MimickerFileStoragePoolFactoryS036.json"));
		adaptiveOptimizationConfigs=Collections.synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory
				.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,ConfigurationS036.class,"MimickerAdaptiveOptimizationConfigsFactoryS036.json"));
		iscsiSessionStats=Collections.synchronizedList((List)MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
				MimickerIscsiSessionStatsFactory.class,ConfigurationS036.class, "MimickerIscsiSessionStatsFactoryS036.json"));
		objSets=Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,ConfigurationS036.class, "MimickerObjSetsFactoryS036.json"));
		hosts=Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,ConfigurationS036.class, "MimickerHostFactoryS036.json"));
		hostPath=Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,ConfigurationS036.class, "MimickerHostPathFactoryS036.json"));
		hostAgent=Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,ConfigurationS036.class, "MimickerHostAgentFactoryS036.json"));
		templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,ConfigurationS036.class, "MimickerTemplateFactoryS036.json"));
		volStats=Collections.synchronizedList((List)MimickerVolumeStatsFactory
				.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,ConfigurationS036.class, "MimickerVolumeStatsFactoryS036.json"));
		netPorts=Collections.synchronizedList((List)MimickerNetPortFactory
				.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,ConfigurationS036.class, "MimickerNetPortFactoryS036.json"));
		vluns =Collections.synchronizedList((List)MimickerVlunsFactory
				.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,ConfigurationS036.class, "MimickerVlunsFactoryS036.json"));
		spareChunklets=Collections.synchronizedList((List)MimickerSpareChunkletFactory
				.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,ConfigurationS036.class, "MimickerSpareChunkletFactoryS036.json"));
		ldChunklets=Collections.synchronizedList((List)MimickerLdChunkletFactory
				.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,ConfigurationS036.class, "MimickerLdChunkletFactoryS036.json"));
		capacity =Collections.synchronizedList((List)MimickerCapacityFactory
				.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,ConfigurationS036.class, "MimickerCapacityFactoryS036.json"));
		scheduleCommands=Collections.synchronizedList((List)MimickerScheduleCommandsFactory
				.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,ConfigurationS036.class, "MimickerScheduleCommandsFactoryS036.json"));
		lds=Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,ConfigurationS036.class, "MimickerLdFactoryS036.json"));
		// LD settings are one shared object for the whole array, stored as loaded.
		ldSettings=(TPDLdSettings)MimickerLdSettingsFactory
				.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,ConfigurationS036.class, "MimickerLdSettingsFactoryS036.json");
		fileServices=(TPDFileServices) MimickerFileServiceFactory
				.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,ConfigurationS036.class, "MimickerFileServiceFactoryS036.json");
		// Built from the already loaded array instead of a JSON file, which is why the array must
		// be assigned before this line.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
		virtualFileServers=Collections.synchronizedList((List) MimickerVirtualFileServerFactory
				.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,ConfigurationS036.class, "MimickerVirtualFileServerFactoryS036.json"));
		fileStores=Collections.synchronizedList((List) MimickerFileStoreFactory
				.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS036.class, "MimickerFileStoreFactoryS036.json"));
		fsGroups=Collections.synchronizedList((List) MimickerFsGroupFactory
				.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS036.class, "MimickerFsGroupFactoryS036.json"));
		fsUsers=Collections.synchronizedList((List) MimickerFsUserFactory
				.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS036.class, "MimickerFsUserFactoryS036.json"));
		// These snapshot, cleanup and quota collections have no JSON default and start empty, to
		// be filled at run time.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		fsSnapCleans = new ArrayList<>();
		fsQuotas = Collections.synchronizedList(new ArrayList<>());
		nfsShares=Collections.synchronizedList((List) MimickerNfsShareFactory
				.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS036.class, "MimickerNfsShareFactoryS036.json"));
		// Object and SMB shares also start empty, unlike NFS shares, which get defaults from JSON
		// above.
		objectShares=Collections.synchronizedList(new ArrayList<>());
		smbShares=Collections.synchronizedList(new ArrayList<>());
		nodeCpuStats=(List)MimickerNodeCpuStatsFactory
				.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,ConfigurationS036.class, "MimickerNodeCpuStatsFactoryS036.json");
		nodeCpuStats=(List)MimickerNodeCpuStatsFactory
				.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,ConfigurationS036.class, "MimickerNodeCpuStatsFactoryS036.json");
		domains=(List)MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS036.class,"MimickerDomainFactoryS036.json");		
		nodesCpuMemoryStats=Collections.synchronizedList(
				(List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,ConfigurationS036.class,"MimickerNodesCpuMemoryFactoryS036.json")
		);
		nodesCmpStats=Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS036.class,"MimickerNodesCmpStatsFactoryS036.json"));
		
		// Remote port WWNs are loaded as a map and wrapped so single get and put calls are
		// synchronized.
		remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS036.class, "MimickerRemotePortWWNFactoryS036.json"));
		qosList = Collections.synchronizedList((List)MimickerQoSFactory
				.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS036.class, "MimickerQoSFactoryS036.json"));
		// Auth parameters are a map too, wrapped the same way as the WWN map.
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory
				.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS036.class, "MimickerAuthParamFactoryS036.json"));
		
		//find the default speed for each device type from the array's disks
		//and give every disk of that type the same speed
		Map<TPDDevType, TPDDevSpeed> defaultDevSpeed = new HashMap<TPDDevType, TPDDevSpeed>();
		List<TPDSystemDisk> disks = array.getDisks();
		// Elements are read as TPDBaseObject and cast back to TPDSystemDisk, since the loop only
		// needs the concrete disk type.
		for (TPDBaseObject base : disks) {
			TPDSystemDisk disk = (TPDSystemDisk)base;
			TPDDevType devType = disk.getDevType();
			TPDDevSpeed devSpeed = disk.getSpeed();
			// A speed of -1 means unset; such disks never seed the map and are never changed.
			// Example: FC disks at 10, 15 and -1 give FC→10, the second disk is set to 10, and the
			// third stays -1.
			if (devSpeed.getSpeed() != -1) {
				// The first disk with a set speed fixes the default for its device type; later
				// disks are compared against it.
				if (!defaultDevSpeed.containsKey(devType)) {
					defaultDevSpeed.put(devType, devSpeed);
				}
				else {
					// Only disks whose speed value differs from the stored one are rewritten;
					// equal ones keep their own speed object.
					TPDDevSpeed curSpeed = defaultDevSpeed.get(devType);
					if (curSpeed.getSpeed() != devSpeed.getSpeed()) {
						// The disk now shares the stored speed object with the first disk of its
						// type.
						disk.setSpeed(curSpeed);
					}
				}
			}
		}
		// Writes the reconciled list back so the array holds the corrected speeds.
		array.setDisks(disks);
		//fill in the default speed for CPG LD settings that have no speed set
		for (TPDBaseObject base : (List<TPDBaseObject>) (List) cpgs) {
			// The cast goes through Object because the compiler sees TPDBaseObject and TPDCpg as
			// unrelated for a direct cast.
			TPDCpg cpg = (TPDCpg)(Object)base;
			// SA LD settings with speed -1 take the default speed of their own device type, found
			// from the disks above.
			if (cpg.getSALdSettings().getSpeed().getSpeed() == -1) {
				// The settings are copied into a builder, only the speed is replaced, and the
				// rebuilt value is set back on the CPG; the other fields are kept as copied.
				cpg.setSALdSettings(TPDLdData.newBuilder(cpg.getSALdSettings()).setSpeed(defaultDevSpeed.get(cpg.getSALdSettings().getDevType())).build());
			}
			// SD LD settings get the same fill, checked on their own, so a CPG may have one, both
			// or neither of its settings changed.
			if (cpg.getSDLdSettings().getSpeed().getSpeed() == -1) {
				cpg.setSDLdSettings(TPDLdData.newBuilder(cpg.getSDLdSettings()).setSpeed(defaultDevSpeed.get(cpg.getSDLdSettings().getDevType())).build());
			}
		}

		try {
			// Runs last, so it sees the fully loaded configuration with reconciled disk and CPG
			// speeds.
			ConfigUtil.fixBatteries(this);
		} catch (TPDException e) {
			// Only the message is carried into the InstantiationException; the TPDException is not
			// attached as the cause, so its stack trace is lost.
			throw new InstantiationException(e.getMessage());
		}

	}
}
