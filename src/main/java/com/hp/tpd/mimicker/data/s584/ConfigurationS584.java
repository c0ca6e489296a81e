/*
 * Builds the in-memory state of a simulated storage array by loading default data from JSON
 * resources whose names end in S584, each located relative to this class, into fields inherited
 * from Configuration. Most list and map data is wrapped in synchronized collections, a few
 * collections start empty, and some values are single objects rather than lists. The array record
 * is loaded first because later steps read it, and once all data is in place one user is created
 * on that array. Any failure in that step surfaces as an InstantiationException.
 */
package com.hp.tpd.mimicker.data.s584;

import com.hp.tpd.mimicker.data.Configuration;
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
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
import com.hp.tpd.mimicker.data.MimickerNetPortFactory;
import com.hp.tpd.mimicker.data.MimickerNfsShareFactory;
import com.hp.tpd.mimicker.data.MimickerNodeCpuStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCmpStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCpuMemoryFactory;
import com.hp.tpd.mimicker.data.MimickerObjSetsFactory;
import com.hp.tpd.mimicker.data.MimickerPeerSystemsFactory;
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
import com.hp.tpd.test.helpers.FederationTestHelper;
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
 * Adds no fields or operations of its own beyond the constructors and the data tracker hook; its
 * state lives in fields declared by Configuration.
 */
public class ConfigurationS584 extends Configuration {

    /**
     * A fixed serialization id keeps the serialized form of this class stable across recompiles,
     * as long as its fields stay compatible.
     */
    private static final long serialVersionUID = 7375437263759414254L;

    /**
     * Create a new mimicker configuration
     */
    public ConfigurationS584() throws Exception
    {
        // Delegates with null, so no property overrides reach the superclass constructor; how null
        // is handled is decided there.
        this( null );    
    }
    
    /**
     * Create a new mimicker configuration from some properties
     * @param props properties override
     * @throws Exception failure occurred during initialisation 
     */
    public ConfigurationS584( Properties props ) throws Exception 
    {
        // Java requires the superclass constructor to run first, so every assignment below
        // replaces whatever value the superclass left in the same field.
        super( props );

        // system
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS584.class, "MimickerStorageArrayFactoryS584.json");

        // data tracker testing support    
        dataTrackerInfo = initDataTrackerInfo();

        // users and sessions
        users = Collections.synchronizedList ((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS584.class, "MimickerArrayUserFactoryS584.json"));
        // The raw List casts are unchecked, so element types are not verified when the data is
        // loaded. The synchronized wrapper locks each single call, but iterating over the list
        // still needs a manual synchronized block on the list.
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS584.class, "MimickerUserConnectionFactoryS584.json"));

        // storage related
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS584.class, "MimickerVolumeFactoryS584.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS584.class, "MimickerCpgFactoryS584.json"));
        // Ordinary tasks and scheduled tasks come from separate resource files and are kept in
        // separate lists.
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS584.class, "MimickerArrayTaskFactoryS584.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS584.class, "MimickerScheduledTaskFactoryS584.json"));

        // remote copy related
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS584.class, "MimickerRemoteCopyFactoryS584.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS584.class, "MimickerEventFactoryS584.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS584.class, "MimickerAlertFactoryS584.json"));
        
        // other
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS584.class, "MimickerFileStoragePoolFactoryS584.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS584.class, "MimickerObjSetsFactoryS584.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS584.class, "MimickerHostFactoryS584.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS584.class, "MimickerHostPathFactoryS584.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS584.class, "MimickerHostAgentFactoryS584.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS584.class, "MimickerTemplateFactoryS584.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS584.class, "MimickerVolumeStatsFactoryS584.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS584.class, "MimickerNetPortFactoryS584.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS584.class, "MimickerVlunsFactoryS584.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS584.class, "MimickerSpareChunkletFactoryS584.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS584.class, "MimickerLdChunkletFactoryS584.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS584.class, "MimickerCapacityFactoryS584.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS584.class, "MimickerScheduleCommandsFactoryS584.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS584.class, "MimickerLdFactoryS584.json"));
        // Logical disk settings and file services are single objects, loaded and cast like the
        // array.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS584.class, "MimickerLdSettingsFactoryS584.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS584.class, "MimickerFileServiceFactoryS584.json");
        // File service features are the one value here built from the already loaded array instead
        // of a JSON file. Moving this line above the array load would hand the factory an unset
        // array.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS584.class, "MimickerVirtualFileServerFactoryS584.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS584.class, "MimickerFileStoreFactoryS584.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS584.class, "MimickerFsGroupFactoryS584.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS584.class, "MimickerFsUserFactoryS584.json"));
        // The snapshot map and the next two lists have no seed file, so they start empty and are
        // filled only at run time.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS584.class, "MimickerNfsShareFactoryS584.json"));
        // SMB and object shares also start empty, unlike NFS shares, which are seeded from JSON.
        smbShares = Collections.synchronizedList(new ArrayList<>());
        objectShares = Collections.synchronizedList(new ArrayList<>());
        // Node CPU stats and domains are stored exactly as loaded, without a synchronized wrapper.
        // Concurrent changes to these two lists are therefore not locked by this class.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS584.class, "MimickerNodeCpuStatsFactoryS584.json");
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS584.class, "MimickerDomainFactoryS584.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS584.class, "MimickerNodesCpuMemoryFactoryS584.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS584.class, "MimickerNodesCmpStatsFactoryS584.json"));
        fsAntivirusGlobals = Collections.synchronizedList( (List) MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationS584.class, "MimickerFsAntivirusGlobalFactoryS584.json"));
        fsAntivirusPolicies = Collections.synchronizedList( (List) MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationS584.class, "MimickerFsAntivirusPolicyFactoryS584.json"));
        fsAntivirusScans = Collections.synchronizedList( (List) MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationS584.class, "MimickerFsAntivirusScanFactoryS584.json"));
        
        // Authentication parameters and remote port WWNs are maps, so they are cast to Map and
        // wrapped with synchronizedMap.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS584.class, "MimickerAuthParamFactoryS584.json"));
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS584.class, "MimickerRemotePortWWNFactoryS584.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS584.class, "MimickerQoSFactoryS584.json"));
        // Federation data is a single object, while its peer systems are a list.
        federation = (TPDFederation) MimickerFederationFactory.getDefaultDataFromJsonFile(MimickerFederationFactory.class, ConfigurationS584.class, "MimickerFederationFactoryS584.json");
        peers = Collections.synchronizedList((List) MimickerPeerSystemsFactory.getDefaultDataFromJsonFile(MimickerPeerSystemsFactory.class, ConfigurationS584.class, "MimickerPeerSystemsFactoryS584.json"));

        try
        {
            // Runs last so that the user and array data it may touch are already loaded. It
            // creates one user from fixed arguments, scoped to the array identified by the loaded
            // array's UID.
            createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse", false), array.getArrayUID());
        }
        catch(TPDException tpdError)
        {
            // An array-level error is converted to InstantiationException carrying only its
            // message, so the original stack trace is not kept.
            throw new InstantiationException(tpdError.getMessage());
        }
        catch(Exception ignore)
        {
            // Any other exception is converted with its full stack trace as the message text. The
            // TPDException clause has to stay above this one, or this broader clause would catch
            // those errors first.
            String msg = FederationTestHelper.getStackTrace(ignore);
            throw new InstantiationException(msg);
        }
        
    }
        
    /**
     * Clients can override this method if they're providing their own DataTracker mimicker.
     * @return the DataTrackerInfo for this configuration
     * @throws Exception on error
     */
    protected DataTrackerInfo initDataTrackerInfo() throws Exception {
    	// The default implementation loads tracker data from the S584 resource file, using the
    	// same loading path as the constructor. A subclass that returns its own value replaces
    	// this load entirely, and its result is what the constructor stores in dataTrackerInfo.
    	return (DataTrackerInfo)
    	    MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
    	            MimickerDataTrackerFactory.class, ConfigurationS584.class, "MimickerDataTrackerFactoryS584.json");
    }
    
}
