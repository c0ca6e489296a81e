/*
 * Builds one simulated storage-array configuration from JSON data files. The constructor first
 * passes the optional overrides to Configuration, then fills each inherited field by calling a
 * Mimicker factory's getDefaultDataFromJsonFile with that factory's class,
 * ConfigurationS99115.class and a file name ending in S99115.json, and casts the result to the
 * field's type. Most list and map results are wrapped in synchronized views, and a few collections
 * start empty. File service features are computed from the array loaded at the start. Once every
 * field is set, the simulated domain factory becomes the default and ConfigUtil.fixBatteries
 * adjusts the finished object.
 */
package com.hp.tpd.mimicker.data.s99115;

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
import com.zennoro.inform.data.exception.TPDException;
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
 * Declares only a serialization id and two constructors, so every unqualified name assigned in the
 * constructor is a field inherited from Configuration, and this class decides what those fields
 * start with.
 */
public class ConfigurationS99115 extends Configuration {

	/**
	 * Fixed stream identifier that Java serialization compares when reading an instance back; a
	 * changed value makes objects serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 943256786830322738L;

	/**
	 * Delegates with a null overrides object; the Configuration constructor decides how null is
	 * handled.
	 */
	public ConfigurationS99115() throws Exception {
		this(null);
	}
	
	/**
	 * @param overrides a property object with overriding values for the simulation
	 */
	public ConfigurationS99115(Properties overrides) throws Exception {
		// Java runs the superclass constructor before any statement below. Any of these fields
		// that Configuration sets while it applies the overrides is then overwritten by the
		// JSON-loaded value assigned here.
		super(overrides);
		
		// The array is loaded first because the file service features built later read it. Every
		// load here names the factory class, ConfigurationS99115.class and a file name. The cast
		// throws ClassCastException if the factory returns another type, which aborts
		// construction.
		array = (TPDStorageArray)MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                ConfigurationS99115.class,"MimickerStorageArrayFactoryS99115.json");
		
		// Kept as a single object rather than a collection, so it gets no synchronized wrapper;
		// the same holds for the array, remote copy, LD settings, file services and LDAP config.
		dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, 
		        ConfigurationS99115.class, "MimickerDataTrackerFactoryS99115.json");

        /**
         * Users
         */
        users = Collections.synchronizedList((List)MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationS99115.class, "MimickerArrayUserFactoryS99115.json"));
        
        // The raw List cast skips generic checks, so a wrong element type only fails later when an
        // element is used. Collections.synchronizedList throws NullPointerException if the factory
        // returns null. The wrapper locks each single call, but code that iterates these lists
        // must hold the list's own lock to avoid ConcurrentModificationException.
        userConnections = Collections.synchronizedList((List)MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS99115.class,"MimickerUserConnectionFactoryS99115.json"));
        
        volumes = Collections.synchronizedList((List)MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationS99115.class, "MimickerVolumeFactoryS99115.json"));
                
        cpgs = Collections.synchronizedList((List)MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationS99115.class, "MimickerCpgFactoryS99115.json"));
        
        tasks = Collections.synchronizedList((List)MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationS99115.class, "MimickerArrayTaskFactoryS99115.json"));
        
        scheduleTasks = Collections.synchronizedList((List)MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                ConfigurationS99115.class, "MimickerScheduledTaskFactoryS99115.json"));
        
        // Remote copy settings are one object that is assigned directly, so concurrent access to
        // it gets none of the locking the wrapped lists have.
        remoteCopy = (TPDRemoteCopy)MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationS99115.class, "MimickerRemoteCopyFactoryS99115.json");
        
        events = Collections.synchronizedList((List)MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                ConfigurationS99115.class, "MimickerEventFactoryS99115.json"));
        
        alerts = Collections.synchronizedList((List)MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                ConfigurationS99115.class, "MimickerAlertFactoryS99115.json"));
        
        fileStoragePools = Collections.synchronizedList((List)MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                ConfigurationS99115.class, "MimickerFileStoragePoolFactoryS99115.json"));
        
        adaptiveOptimizationConfigs = Collections.synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationS99115.class, "MimickerAdaptiveOptimizationConfigsFactoryS99115.json"));
        
        iscsiSessionStats = Collections.synchronizedList((List)MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                ConfigurationS99115.class, "MimickerIscsiSessionStatsFactoryS99115.json"));
                
        objSets = Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                ConfigurationS99115.class, "MimickerObjSetsFactoryS99115.json"));
        
        hosts = Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationS99115.class, "MimickerHostFactoryS99115.json"));
        
        hostPath = Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                ConfigurationS99115.class, "MimickerHostPathFactoryS99115.json"));
                
        hostAgent = Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationS99115.class, "MimickerHostAgentFactoryS99115.json"));
        
        templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                ConfigurationS99115.class, "MimickerTemplateFactoryS99115.json"));
        
        volStats = Collections.synchronizedList((List)MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                ConfigurationS99115.class, "MimickerVolumeStatsFactoryS99115.json"));
        
        netPorts = Collections.synchronizedList((List)MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                ConfigurationS99115.class, "MimickerNetPortFactoryS99115.json"));
        
        vluns = Collections.synchronizedList((List)MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationS99115.class, "MimickerVlunsFactoryS99115.json"));
        
        spareChunklets = Collections.synchronizedList((List)MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                ConfigurationS99115.class, "MimickerSpareChunkletFactoryS99115.json"));
        
        ldChunklets = Collections.synchronizedList((List)MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                ConfigurationS99115.class, "MimickerLdChunkletFactoryS99115.json"));
        
        capacity = Collections.synchronizedList((List)MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                ConfigurationS99115.class, "MimickerCapacityFactoryS99115.json"));
        
        scheduleCommands = Collections.synchronizedList((List)MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationS99115.class, "MimickerScheduleCommandsFactoryS99115.json"));
        
        lds = Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationS99115.class, "MimickerLdFactoryS99115.json"));
        
        // LD settings are read as one TPDLdSettings object, in contrast to the LD list just above
        // it.
        ldSettings = (TPDLdSettings)MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationS99115.class, "MimickerLdSettingsFactoryS99115.json");
        
        fileServices = (TPDFileServices)MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                ConfigurationS99115.class, "MimickerFileServiceFactoryS99115.json");
        
        // This is the only field built from data already in this object rather than from a file.
        // It needs array to be assigned first; moved above the array load, it would receive
        // whatever array held after the superclass constructor ran.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        
        virtualFileServers = Collections.synchronizedList((List)MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                ConfigurationS99115.class, "MimickerVirtualFileServerFactoryS99115.json"));
        
        fileStores = Collections.synchronizedList((List)MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS99115.class, "MimickerFileStoreFactoryS99115.json"));
        
        fsGroups = Collections.synchronizedList((List)MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS99115.class, "MimickerFsGroupFactoryS99115.json"));
        
        fsUsers = Collections.synchronizedList((List)MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationS99115.class, "MimickerFsUserFactoryS99115.json"));
        
        // Snapshot map, snapshot cleans and quotas start empty, with no JSON file behind them. The
        // synchronized wrappers are created here so later additions lock in the same way as the
        // file-backed lists.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        
        nfsShares = Collections.synchronizedList((List)MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS99115.class, "MimickerNfsShareFactoryS99115.json"));
        
        // Object and SMB shares also start empty, while NFS shares just above come from a file.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        
        smbShares = Collections.synchronizedList(new ArrayList<>());
        
        ldapConfig = (TPDLdapConfig)MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
                ConfigurationS99115.class, "MimickerLdapFactoryS99115.json");
        
        // This factory list is assigned as returned, with no synchronized wrapper and no null
        // check, unlike the neighbouring lists.
        nodeCpuStats = (List)MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationS99115.class, "MimickerNodeCpuStatsFactoryS99115.json");
        
        nodesCpuMemoryStats = Collections.synchronizedList((List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                ConfigurationS99115.class, "MimickerNodesCpuMemoryFactoryS99115.json"));
        
        nodesCmpStats = Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationS99115.class, "MimickerNodesCmpStatsFactoryS99115.json"));
        
        // Remote port WWNs come back as a raw Map and go into a synchronized view. As with the
        // lists, iterating its key, value or entry views requires holding the map's lock.
        remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                ConfigurationS99115.class, "MimickerRemotePortWWNFactoryS99115.json"));
        
        qosList = Collections.synchronizedList((List)MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationS99115.class, "MimickerQoSFactoryS99115.json"));
                
        // Auth parameters are a map, not a list. A null result makes Collections.synchronizedMap
        // throw NullPointerException, which stops construction before the later steps run.
        authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                ConfigurationS99115.class, "MimickerAuthParamFactoryS99115.json"));

        // Runs only after every field above is loaded, so whatever it sets up sees a complete
        // configuration.
        setSimDomainFactoryAsDefault();
        
        // fixBatteries gets this object with all fields populated, so it must stay the last step;
        // called earlier, it would work on fields still holding superclass values.
        try{
        	 ConfigUtil.fixBatteries(this);
        }catch(TPDException e){
        	// Turns the checked TPDException into InstantiationException, which the constructor's
        	// throws Exception clause allows. Only the message is carried over, and the original
        	// exception is not attached as the cause.
        	throw new InstantiationException(e.getMessage());
        }
       
	}

}
