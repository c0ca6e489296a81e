/*
 * Builds the simulated storage-array state for the s99281 profile by reading each category of data
 * from a JSON resource through its factory and assigning it to fields inherited from
 * Configuration. Each load calls getDefaultDataFromJsonFile with the factory class, this class and
 * a resource name. The result is cast to the field's type, and most lists and maps are wrapped in
 * synchronized views. One step depends on order: file service features are computed from the
 * array, so the array must be loaded first. Some collections start empty with no resource, and the
 * domain factory is made default only after every field is set.
 */
package com.hp.tpd.mimicker.data.s99281;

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
 * A subclass whose only behaviour is its constructor. Every field it fills is declared in
 * Configuration, so adding a data category means a field there plus a load here.
 */
public class ConfigurationS99281 extends Configuration
{

    /**
     * Fixed serialization id. Changing it makes instances of this class serialized under the old
     * id fail to deserialize.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so both constructors load exactly the same resources. How a
     * null Properties is treated is decided by the Configuration constructor, not here.
     */
    public ConfigurationS99281() throws Exception
    {
        this( null );
    }

    /**
     * Java runs super(props) before any line below, so each assignment here replaces whatever the
     * base constructor left in that field. An exception from any factory call propagates out, and
     * no partly loaded instance is returned.
     */
    public ConfigurationS99281( Properties props ) throws Exception
    {
        super( props );
        // The array is loaded first because the file service features further down are derived
        // from it. Moving this below that call would hand the features factory the field's prior
        // value. Resource names follow one pattern, the factory's simple name plus "s99281.json":
        // for example, MimickerCpgFactory reads "MimickerCpgFactorys99281.json".
        array =
            (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile( MimickerStorageArrayFactory.class,
                ConfigurationS99281.class, "MimickerStorageArrayFactorys99281.json" );

        // The result is cast to the nested Configuration.DataTrackerInfo type. If the resource
        // produces another type, the cast throws ClassCastException and construction fails.
        dataTrackerInfo =
            (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile( MimickerDataTrackerFactory.class,
                ConfigurationS99281.class, "MimickerDataTrackerFactorys99281.json" );

        // The raw List cast is unchecked, so element types are not verified here. A wrongly typed
        // element only fails where it is later read. Collections.synchronizedList rejects null, so
        // a null result from the factory makes this line throw NullPointerException.
        users = Collections.synchronizedList( (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile( MimickerArrayUserFactory.class,
            ConfigurationS99281.class, "MimickerArrayUserFactorys99281.json" ) );

        userConnections =
            Collections.synchronizedList( (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile( MimickerUserConnectionFactory.class,
                ConfigurationS99281.class, "MimickerUserConnectionFactorys99281.json" ) );

        // Like every synchronizedList wrapper in this constructor, this one locks single calls
        // only. Code iterating over the list must hold the list's own monitor, or it can see
        // concurrent modification.
        volumes =
            Collections.synchronizedList( (List) MimickerVolumeFactory.getDefaultDataFromJsonFile( MimickerVolumeFactory.class,
                ConfigurationS99281.class, "MimickerVolumeFactorys99281.json" ) );

        cpgs =
            Collections.synchronizedList( (List) MimickerCpgFactory.getDefaultDataFromJsonFile( MimickerCpgFactory.class,
                ConfigurationS99281.class, "MimickerCpgFactorys99281.json" ) );

        tasks =
            Collections.synchronizedList( (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile( MimickerArrayTaskFactory.class,
                ConfigurationS99281.class, "MimickerArrayTaskFactorys99281.json" ) );

        scheduleTasks =
            Collections.synchronizedList( (List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile( MimickerScheduledTaskFactory.class,
                ConfigurationS99281.class, "MimickerScheduledTaskFactorys99281.json" ) );

        // Remote copy data is one object rather than a collection, so it is cast directly and
        // stored without a synchronized wrapper.
        remoteCopy =
            (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile( MimickerRemoteCopyFactory.class,
                ConfigurationS99281.class, "MimickerRemoteCopyFactorys99281.json" );

        events =
            Collections.synchronizedList( (List) MimickerEventFactory.getDefaultDataFromJsonFile( MimickerEventFactory.class,
                ConfigurationS99281.class, "MimickerEventFactorys99281.json" ) );

        alerts =
            Collections.synchronizedList( (List) MimickerAlertFactory.getDefaultDataFromJsonFile( MimickerAlertFactory.class,
                ConfigurationS99281.class, "MimickerAlertFactorys99281.json" ) );

        fileStoragePools =
            Collections.synchronizedList( (List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile( MimickerFileStoragePoolFactory.class,
                ConfigurationS99281.class, "MimickerFileStoragePoolFactorys99281.json" ) );

        // The same load-and-wrap step as the lists above. Only the factory class and the resource
        // name change, and both must name the same factory for the pattern to hold.
        adaptiveOptimizationConfigs =
            Collections.synchronizedList( (List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile( MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationS99281.class, "MimickerAdaptiveOptimizationConfigsFactorys99281.json" ) );

        iscsiSessionStats =
            Collections.synchronizedList( (List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile( MimickerIscsiSessionStatsFactory.class,
                ConfigurationS99281.class, "MimickerIscsiSessionStatsFactorys99281.json" ) );

        objSets =
            Collections.synchronizedList( (List) MimickerObjSetsFactory.getDefaultDataFromJsonFile( MimickerObjSetsFactory.class,
                ConfigurationS99281.class, "MimickerObjSetsFactorys99281.json" ) );

        hosts =
            Collections.synchronizedList( (List) MimickerHostFactory.getDefaultDataFromJsonFile( MimickerHostFactory.class,
                ConfigurationS99281.class, "MimickerHostFactorys99281.json" ) );

        hostPath =
            Collections.synchronizedList( (List) MimickerHostPathFactory.getDefaultDataFromJsonFile( MimickerHostPathFactory.class,
                ConfigurationS99281.class, "MimickerHostPathFactorys99281.json" ) );

        hostAgent =
            Collections.synchronizedList( (List) MimickerHostAgentFactory.getDefaultDataFromJsonFile( MimickerHostAgentFactory.class,
                ConfigurationS99281.class, "MimickerHostAgentFactorys99281.json" ) );

        templates =
            Collections.synchronizedList( (List) MimickerTemplateFactory.getDefaultDataFromJsonFile( MimickerTemplateFactory.class,
                ConfigurationS99281.class, "MimickerTemplateFactorys99281.json" ) );

        // Volume statistics are read once here as fixed data, like every other resource in this
        // constructor; nothing in this class reloads or recomputes them.
        volStats =
            Collections.synchronizedList( (List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile( MimickerVolumeStatsFactory.class,
                ConfigurationS99281.class, "MimickerVolumeStatsFactorys99281.json" ) );

        netPorts =
            Collections.synchronizedList( (List) MimickerNetPortFactory.getDefaultDataFromJsonFile( MimickerNetPortFactory.class,
                ConfigurationS99281.class, "MimickerNetPortFactorys99281.json" ) );

        vluns =
            Collections.synchronizedList( (List) MimickerVlunsFactory.getDefaultDataFromJsonFile( MimickerVlunsFactory.class,
                ConfigurationS99281.class, "MimickerVlunsFactorys99281.json" ) );

        spareChunklets =
            Collections.synchronizedList( (List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile( MimickerSpareChunkletFactory.class,
                ConfigurationS99281.class, "MimickerSpareChunkletFactorys99281.json" ) );

        ldChunklets =
            Collections.synchronizedList( (List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile( MimickerLdChunkletFactory.class,
                ConfigurationS99281.class, "MimickerLdChunkletFactorys99281.json" ) );

        // Capacity is held as a list like the others, so callers get whatever entries the resource
        // yields, possibly none.
        capacity =
            Collections.synchronizedList( (List) MimickerCapacityFactory.getDefaultDataFromJsonFile( MimickerCapacityFactory.class,
                ConfigurationS99281.class, "MimickerCapacityFactorys99281.json" ) );

        scheduleCommands =
            Collections.synchronizedList( (List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile( MimickerScheduleCommandsFactory.class,
                ConfigurationS99281.class, "MimickerScheduleCommandsFactorys99281.json" ) );

        lds =
            Collections.synchronizedList( (List) MimickerLdFactory.getDefaultDataFromJsonFile( MimickerLdFactory.class,
                ConfigurationS99281.class, "MimickerLdFactorys99281.json" ) );

        // Logical disk settings are one object and are stored as cast, without a wrapper.
        ldSettings =
            (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile( MimickerLdSettingsFactory.class,
                ConfigurationS99281.class, "MimickerLdSettingsFactorys99281.json" );

        // File services is another single object, read from JSON; this differs from the features
        // computed from the array just after it.
        fileServices =
            (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile( MimickerFileServiceFactory.class,
                ConfigurationS99281.class, "MimickerFileServiceFactorys99281.json" );

        // File service features are derived from the loaded array rather than read from JSON
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures( array );

        // These file service loads come after the features are computed, but none of them reads
        // the features field, so their relative order is free.
        virtualFileServers =
            Collections.synchronizedList( (List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile( MimickerVirtualFileServerFactory.class,
                ConfigurationS99281.class, "MimickerVirtualFileServerFactorys99281.json" ) );

        fileStores =
            Collections.synchronizedList( (List) MimickerFileStoreFactory.getDefaultDataFromJsonFile( MimickerFileStoreFactory.class,
                ConfigurationS99281.class, "MimickerFileStoreFactorys99281.json" ) );

        fsGroups =
            Collections.synchronizedList( (List) MimickerFsGroupFactory.getDefaultDataFromJsonFile( MimickerFsGroupFactory.class,
                ConfigurationS99281.class, "MimickerFsGroupFactorys99281.json" ) );

        fsUsers =
            Collections.synchronizedList( (List) MimickerFsUserFactory.getDefaultDataFromJsonFile( MimickerFsUserFactory.class,
                ConfigurationS99281.class, "MimickerFsUserFactorys99281.json" ) );

        // The snapshot map, snapshot clean list and quota list start empty, and no resource is
        // read for them. Each is a fresh synchronized HashMap or ArrayList, so it is non-null and
        // already wrapped.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        nfsShares =
            Collections.synchronizedList( (List) MimickerNfsShareFactory.getDefaultDataFromJsonFile( MimickerNfsShareFactory.class,
                ConfigurationS99281.class, "MimickerNfsShareFactorys99281.json" ) );

        // Object and SMB shares also start as empty synchronized lists; only NFS shares are loaded
        // from a resource for this profile.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // The LDAP configuration is a single object, cast and stored directly without a wrapper.
        ldapConfig =
            (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile( MimickerLdapFactory.class, ConfigurationS99281.class,
                "MimickerLdapFactorys99281.json" );

        // The factory's list is stored as returned, without a synchronized wrapper. A null result
        // is therefore kept rather than rejected, and reads and writes go straight to that list.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile( MimickerNodeCpuStatsFactory.class,
            ConfigurationS99281.class, "MimickerNodeCpuStatsFactorys99281.json" );

        // Node CPU-and-memory and node CMP statistics are wrapped as usual, so a null from either
        // factory throws here.
        nodesCpuMemoryStats =
            Collections.synchronizedList( (List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile( MimickerNodesCpuMemoryFactory.class,
                ConfigurationS99281.class, "MimickerNodesCpuMemoryFactorys99281.json" ) );

        nodesCmpStats =
            Collections.synchronizedList( (List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile( MimickerNodesCmpStatsFactory.class,
                ConfigurationS99281.class, "MimickerNodesCmpStatsFactorys99281.json" ) );

        // Remote port WWNs come back as a raw Map, not a List, and are wrapped with
        // synchronizedMap. That wrapper also rejects null, and iterating its key or entry views
        // must hold the map's monitor.
        remotePortWWNs =
            Collections.synchronizedMap( (Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile( MimickerRemotePortWWNFactory.class,
                ConfigurationS99281.class, "MimickerRemotePortWWNFactorys99281.json" ) );

        // QoS entries follow the standard list pattern; an empty resource yields an empty list,
        // not null, only if the factory returns one.
        qosList =
            Collections.synchronizedList( (List) MimickerQoSFactory.getDefaultDataFromJsonFile( MimickerQoSFactory.class,
                ConfigurationS99281.class, "MimickerQoSFactorys99281.json" ) );

        // Authentication parameters are a raw map, wrapped like the WWN map. Key and value types
        // are not checked at this cast.
        authParams =
            Collections.synchronizedMap( (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationS99281.class, "MimickerAuthParamFactorys99281.json" ) );

        // Runs last, after every field above has been assigned, so whatever the base method does
        // sees the fully loaded configuration rather than a partial one.
        setSimDomainFactoryAsDefault();
    }

}
