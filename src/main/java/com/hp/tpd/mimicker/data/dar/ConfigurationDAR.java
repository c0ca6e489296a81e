/*
 * Builds a preset mimicked storage-array configuration by filling the state inherited from
 * Configuration with data loaded from JSON resources named "…DAR.json", then adjusting that data.
 * The constructor loads the storage array first and then every other collection. It wraps most
 * lists and maps in synchronized views, points the first host path at iSCSI port 0:1:1 and sets
 * the array version. It then runs the ConfigUtil host and battery fixes and exportVolumeOnDAR,
 * which creates a CPG, a volume and two VLUN exports through the Configuration's own create
 * methods. Exceptions from those last three steps reach the caller as an InstantiationException
 * that carries only the message text.
 */
package com.hp.tpd.mimicker.data.dar;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerCageFactory;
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
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ConfigurationDAR extends Configuration
{
    private static final long serialVersionUID = 4397642045848556473L;

    /**
     * Byte multipliers. Both products fit in int arithmetic (GiB is 2^30 = 1,073,741,824) before
     * being widened to long. Any multiple of GiB is then computed in long, so 2*GiB does not wrap.
     */
    private static final long MiB = 1024*1024;
    private static final long GiB = 1024*1024*1024;

    /**
     * Delegates with null properties, so whatever the superclass does for a null Properties
     * applies here as well.
     */
    public ConfigurationDAR() throws Exception
    {
        this(null);
    }

    /**
     * Callers must handle two kinds of failure. A failure while loading or casting data propagates
     * as thrown. A failure in the fix-up and export stage is rethrown as InstantiationException.
     */
    public ConfigurationDAR( final Properties properties ) throws Exception, InstantiationException
    {
        // The superclass constructor runs before any field below is assigned, so values it sets
        // for these fields are replaced by the JSON data loaded here.
        super( properties );
    	// this one needs to be loaded first
    	array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile( MimickerStorageArrayFactory.class, ConfigurationDAR.class, "MimickerStorageArrayFactoryDAR.json" );
    	
        // Each loader call takes the factory class, ConfigurationDAR.class as the class the
        // resource is resolved against, and the resource name. It returns an Object that is cast
        // to the field's type. The (List) and (Map) casts are raw, so element types are not
        // checked here. A wrong element type only fails later, with a ClassCastException where an
        // element is used.
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile( MimickerDataTrackerFactory.class, ConfigurationDAR.class,
                "MimickerDataTrackerFactoryDAR.json" );
        // Collections.synchronizedList makes each single call on the list atomic. Iterating over
        // it still requires the caller to synchronize on the list itself.
        users = Collections.synchronizedList( (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile( MimickerArrayUserFactory.class,
                ConfigurationDAR.class, "MimickerArrayUserFactoryDAR.json" ) );
        userConnections = Collections.synchronizedList( (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile( MimickerUserConnectionFactory.class,
                ConfigurationDAR.class, "MimickerUserConnectionFactoryDAR.json" ) );
        volumes = Collections.synchronizedList( (List) MimickerVolumeFactory.getDefaultDataFromJsonFile( MimickerVolumeFactory.class, ConfigurationDAR.class,
                "MimickerVolumeFactoryDAR.json" ) );
        cpgs = Collections.synchronizedList( (List) MimickerCpgFactory.getDefaultDataFromJsonFile( MimickerCpgFactory.class, ConfigurationDAR.class,
                "MimickerCpgFactoryDAR.json" ) );
        tasks = Collections.synchronizedList( (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile( MimickerArrayTaskFactory.class, ConfigurationDAR.class,
                "MimickerArrayTaskFactoryDAR.json" ) );
        scheduleTasks = Collections.synchronizedList( (List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile( MimickerScheduledTaskFactory.class,
                ConfigurationDAR.class, "MimickerScheduledTaskFactoryDAR.json" ) );
        // The remote-copy, LD-settings and file-services data are single objects rather than
        // lists, so they are cast directly and not wrapped.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile( MimickerRemoteCopyFactory.class, ConfigurationDAR.class,
                "MimickerRemoteCopyFactoryDAR.json" );
        events = Collections.synchronizedList( (List) MimickerEventFactory.getDefaultDataFromJsonFile( MimickerEventFactory.class, ConfigurationDAR.class,
                "MimickerEventFactoryDAR.json" ) );
        alerts = Collections.synchronizedList( (List) MimickerAlertFactory.getDefaultDataFromJsonFile( MimickerAlertFactory.class, ConfigurationDAR.class,
                "MimickerAlertFactoryDAR.json" ) );
        fileStoragePools = Collections.synchronizedList( (List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile( MimickerFileStoragePoolFactory.class,
                ConfigurationDAR.class, "MimickerFileStoragePoolFactoryDAR.json" ) );
        adaptiveOptimizationConfigs = Collections.synchronizedList( (List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile( MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationDAR.class, "MimickerAdaptiveOptimizationConfigsFactoryDAR.json" ) );
        iscsiSessionStats = Collections.synchronizedList( (List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile( MimickerIscsiSessionStatsFactory.class,
                ConfigurationDAR.class, "MimickerIscsiSessionStatsFactoryDAR.json" ) );
        objSets =  Collections.synchronizedList( (List) MimickerObjSetsFactory.getDefaultDataFromJsonFile( MimickerObjSetsFactory.class,
                ConfigurationDAR.class, "MimickerObjSetsFactoryDAR.json" ) );
        hosts = Collections.synchronizedList( (List) MimickerHostFactory.getDefaultDataFromJsonFile( MimickerHostFactory.class, ConfigurationDAR.class,
                "MimickerHostFactoryDAR.json" ) );
        hostPath = Collections.synchronizedList( (List) MimickerHostPathFactory.getDefaultDataFromJsonFile( MimickerHostPathFactory.class, ConfigurationDAR.class,
                "MimickerHostPathFactoryDAR.json" ) );
        hostAgent = Collections.synchronizedList( (List) MimickerHostAgentFactory.getDefaultDataFromJsonFile( MimickerHostAgentFactory.class, ConfigurationDAR.class,
                "MimickerHostAgentFactoryDAR.json" ) );
        templates = Collections.synchronizedList( (List) MimickerTemplateFactory.getDefaultDataFromJsonFile( MimickerTemplateFactory.class, ConfigurationDAR.class,
                "MimickerTemplateFactoryDAR.json" ) );
        volStats = Collections.synchronizedList( (List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile( MimickerVolumeStatsFactory.class, ConfigurationDAR.class,
                "MimickerVolumeStatsFactoryDAR.json" ) );
        netPorts = Collections.synchronizedList( (List) MimickerNetPortFactory.getDefaultDataFromJsonFile( MimickerNetPortFactory.class, ConfigurationDAR.class,
                "MimickerNetPortFactoryDAR.json" ) );
        vluns = Collections.synchronizedList( (List) MimickerVlunsFactory.getDefaultDataFromJsonFile( MimickerVlunsFactory.class, ConfigurationDAR.class, 
                "MimickerVlunsFactoryDAR.json" ) );
        spareChunklets = Collections.synchronizedList( (List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile( MimickerSpareChunkletFactory.class, 
                ConfigurationDAR.class, "MimickerSpareChunkletFactoryDAR.json" ) );
        ldChunklets = Collections.synchronizedList( (List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile( MimickerLdChunkletFactory.class, ConfigurationDAR.class, 
                "MimickerLdChunkletFactoryDAR.json" ) );
        capacity = Collections.synchronizedList( (List) MimickerCapacityFactory.getDefaultDataFromJsonFile( MimickerCapacityFactory.class, 
                ConfigurationDAR.class, "MimickerCapacityFactoryDAR.json" ) );
        scheduleCommands = Collections.synchronizedList( (List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile( MimickerScheduleCommandsFactory.class, 
                ConfigurationDAR.class, "MimickerScheduleCommandsFactoryDAR.json" ) ); 
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationDAR.class,
                "MimickerLdFactoryDAR.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationDAR.class,
                "MimickerLdSettingsFactoryDAR.json" );
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationDAR.class,
                "MimickerFileServiceFactoryDAR.json" );
        // File-service features are derived from the array loaded at the start of the constructor
        // rather than read from a resource. This is one reason the array must be assigned before
        // this line.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);        
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class, ConfigurationDAR.class, "MimickerVirtualFileServerFactoryDAR.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationDAR.class,
                "MimickerFileStoreFactoryDAR.json" ) );
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationDAR.class,
                "MimickerFsGroupFactoryDAR.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationDAR.class,
                "MimickerFsUserFactoryDAR.json"));
        // The snapshot map, snapshot-clean list, quota list and object/SMB share lists have no
        // resource file. They start empty and are filled only at run time.
        fsSnapMap = Collections.synchronizedMap( new HashMap<>() );
        fsSnapCleans = new ArrayList<>();
        fsQuotas = Collections.synchronizedList( new ArrayList<>() );
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationDAR.class, 
                "MimickerNfsShareFactoryDAR.json" ));
        objectShares = Collections.synchronizedList(new ArrayList<>() );
        smbShares = Collections.synchronizedList(new ArrayList<>() );
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile( MimickerNodeCpuStatsFactory.class, ConfigurationDAR.class,
                "MimickerNodeCpuStatsFactoryDAR.json" );
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile( MimickerNodeCpuStatsFactory.class, ConfigurationDAR.class,
                "MimickerNodeCpuStatsFactoryDAR.json" );
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile( MimickerDomainFactory.class, ConfigurationDAR.class,
                "MimickerDomainFactoryDAR.json" );
        nodesCpuMemoryStats = Collections.synchronizedList( (List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile( MimickerNodesCpuMemoryFactory.class, ConfigurationDAR.class,
                "MimickerNodesCpuMemoryFactoryDAR.json" ) );
        nodesCmpStats = Collections.synchronizedList( (List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile( MimickerNodesCmpStatsFactory.class, ConfigurationDAR.class,
                "MimickerNodesCmpStatsFactoryDAR.json" ) );
        // The remote-port WWN and auth-parameter data load as maps rather than lists and are
        // wrapped with Collections.synchronizedMap. Single operations lock, but iteration over
        // keys or entries needs manual synchronization on the map.
        remotePortWWNs = Collections.synchronizedMap( (Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile( MimickerRemotePortWWNFactory.class, ConfigurationDAR.class,
                "MimickerRemotePortWWNFactoryDAR.json" ) );
        qosList = Collections.synchronizedList( (List) MimickerQoSFactory.getDefaultDataFromJsonFile( MimickerQoSFactory.class, ConfigurationDAR.class,
                "MimickerQoSFactoryDAR.json" ) );
        authParams = Collections.synchronizedMap( (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile( MimickerAuthParamFactory.class, ConfigurationDAR.class,
                "MimickerAuthParamFactoryDAR.json" ) );
        cages = Collections.synchronizedList( (List) MimickerCageFactory.getDefaultDataFromJsonFile( MimickerCageFactory.class, ConfigurationDAR.class,
                "MimickerCageFactoryDAR.json" ) );

        // Scans the array's iSCSI ports, casting each to TPDPort. The first host path is
        // re-pointed to the port whose lpid renders as "0:1:1". If several ports match, the last
        // one wins. If none match, the host path keeps the port from its JSON. The loop needs
        // hostPath to be non-empty and its first element to be a TPDISCSIHostPath. Otherwise the
        // constructor throws directly, outside the InstantiationException wrapping below.
        for ( final TPDBaseObject obj : array.getISCSIPorts() ) {
            final TPDPort port = (TPDPort) obj;
            if ( port.getLpid().toString().equals( "0:1:1" ) ) {
                ( (TPDISCSIHostPath) hostPath.get( 0 ) ).setPort( port.getLpid() );
            }
        }  
        // This version call sits outside the try block, so any exception it raises reaches the
        // caller unwrapped.
        ConfigUtil.setVersion( array, "5.0.0" );
        // The fix-ups run before the export because exportVolumeOnDAR looks up the object set
        // "swset" and the host "hoth" in this configuration's loaded lists.
        try
        {
            ConfigUtil.fixHosts( this );
            ConfigUtil.fixBatteries( this );
            exportVolumeOnDAR(this);
        }
        catch ( final Exception e )
        {
            // Only the message is kept. The original exception is not attached as the cause, so
            // its type and stack trace are lost. If getMessage() returns null, the new exception
            // has a null message as well.
            throw new InstantiationException( e.getMessage() );
        }
    }
    
    /**
     * Adds a fixed set of demo objects to any Configuration in four dependent steps. It creates
     * CPG "demo.cpg.0", then a 2 GiB volume "demo.vol.0" drawn from that CPG, then exports the
     * volume as LUN 1 to the object set "swset" and again to the host "hoth". Each step depends on
     * the one before it, so the order cannot change. Exceptions from the create calls propagate
     * unchanged.
     */
    public static void exportVolumeOnDAR(Configuration config) throws Exception, TPDException {
        TPDCreateCpg createCpg = new TPDCreateCpg();
        createCpg.setName("demo.cpg.0");
        // Each setting starts from TPDSettingValue.makeUnknownDefault() and then has a single
        // value filled in. The RAID setting gets 6, and the set size gets an actual value of 6.
        TPDSettingValue raid = TPDSettingValue.makeUnknownDefault();
        raid.setRaid(6);
        createCpg.setRaid(raid);
        TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
        setSize.setActual(6);
        createCpg.setSetSize(setSize);
        config.createCpg(createCpg);

        TPDCreateVolumeFP vol = new TPDCreateVolumeFP();
        // 2*GiB = 2 × 1,073,741,824 = 2,147,483,648 bytes. This is computed in long because GiB is
        // long, and it exceeds Integer.MAX_VALUE.
        vol.setSize(2*GiB);
        vol.setName("demo.vol.0");
        // The user space names the CPG created above. The string must stay equal to the name set
        // on createCpg, or the volume refers to a CPG that this method did not create.
        vol.setUserSpace(new TPDVolumeSpaceSet("demo.cpg.0", -1L, -1L));
        config.createVolumeFP(vol);

        // If getTPDBaseObjectByName returns null for a missing name, hostSet.getName() on the next
        // line throws a NullPointerException, which the constructor turns into an
        // InstantiationException.
        TPDObjectSet hostSet = ConfigUtil.getTPDBaseObjectByName("swset", config.getObjSets());
        // The target string is "set:" followed by the object set's name. The second export below
        // passes a plain host name instead.
        TPDCreateVlun createVlun = new TPDCreateVlun("demo.vol.0",1,"124560",null,"set:"+hostSet.getName(), false, true);
        config.createVlun(createVlun);
        
        // A second export of the same volume at LUN 1, this time to the single host "hoth" and
        // with "125000" instead of "124560" as the third argument. The variable createVlun is
        // reused for it.
        TPDHost host = ConfigUtil.getTPDBaseObjectByName("hoth", config.getHosts());
        createVlun = new TPDCreateVlun("demo.vol.0",1,"125000",null,host.getName(), false, true);
        config.createVlun(createVlun);
        
    }

}
