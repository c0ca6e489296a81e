/*
 * Builds one fixed data set for a mimicker by loading each part from a JSON resource named with
 * the s99274_2 suffix, through the matching Mimicker factory's getDefaultDataFromJsonFile. Each
 * call gets the factory class, this class and a file name, and its untyped result is cast to the
 * field's type. Most collections are wrapped in synchronized lists or maps. A few start empty, and
 * the file service features are derived from the loaded storage array rather than read from a
 * file, so the array has to be loaded first. The constructor ends by choosing the sim domain
 * factory as the default.
 */
package com.hp.tpd.mimicker.data.s99274_2;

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
 * Set your defaults within the class body<br>
 * This creates a default configuration for a Mimicker when no configuration is set.<br>
 * The default configuration should represent the most common set up you will need for testing.
 * <p>
 * The database of information for the mimicker. Includes Storage array, data tracker, users,
 * volumes, volume sets, tasks, ports, hosts and other items, loaded from the bundled JSON files.
 *
 * @see Configuration
 */

public class ConfigurationS99274_2 extends Configuration
{

    /**
     * A fixed value keeps Java serialization's version check from depending on a computed class
     * hash; changing it makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 7531082991060136140L;

    /**
     * Gives the same data set as the one-argument constructor with no parameters; it throws
     * whatever that constructor throws.
     */
    public ConfigurationS99274_2() throws Exception
    {
        // How a null parameter set is treated is decided entirely by the Configuration
        // constructor.
        this( null );
    }

    /**
     * Any failure in a factory call, such as an unreadable file or a failed cast, propagates out
     * as an exception and no instance is returned.
     */
    public ConfigurationS99274_2( Properties params ) throws Exception
    {
        // The superclass runs first, as Java requires; each assignment below then replaces
        // whatever that constructor left in the same field.
        super( params );

        // Loaded before everything else because createFileServiceFeatures further down reads this
        // field; the cast throws ClassCastException if the factory returns another type.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile( MimickerStorageArrayFactory.class, ConfigurationS99274_2.class,
                "MimickerStorageArrayFactorys99274_2.json" );
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile( MimickerDataTrackerFactory.class, ConfigurationS99274_2.class,
                "MimickerDataTrackerFactorys99274_2.json" );
        // The raw List cast is unchecked, so a wrong element type is not caught here but only
        // where an element is later used as its expected type. The synchronized wrapper locks
        // single calls only; iteration still needs a synchronized block on the list. If the
        // factory returned null, the wrapper would throw NullPointerException and the constructor
        // would fail.
        users = Collections.synchronizedList( (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile( MimickerArrayUserFactory.class,
                ConfigurationS99274_2.class, "MimickerArrayUserFactorys99274_2.json" ) );
        // Same pattern as the users list: the factory result is cast to a raw List and wrapped, so
        // every call through this field is serialized on the wrapper.
        userConnections = Collections.synchronizedList( (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile( MimickerUserConnectionFactory.class,
                ConfigurationS99274_2.class, "MimickerUserConnectionFactorys99274_2.json" ) );
        volumes = Collections.synchronizedList( (List) MimickerVolumeFactory.getDefaultDataFromJsonFile( MimickerVolumeFactory.class,
                ConfigurationS99274_2.class, "MimickerVolumeFactorys99274_2.json" ) );
        // Volumes and CPGs are loaded as independent lists. Nothing in this constructor checks
        // that the entries in one refer to entries in the other.
        cpgs = Collections.synchronizedList( (List)MimickerCpgFactory.getDefaultDataFromJsonFile( MimickerCpgFactory.class, ConfigurationS99274_2.class,
                "MimickerCpgFactorys99274_2.json" ) );
        tasks = Collections.synchronizedList( (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile( MimickerArrayTaskFactory.class,
                ConfigurationS99274_2.class, "MimickerArrayTaskFactorys99274_2.json" ) );
        scheduleTasks = Collections.synchronizedList( (List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile( MimickerScheduledTaskFactory.class,
                ConfigurationS99274_2.class, "MimickerScheduledTaskFactorys99274_2.json" ) );
        // A single object rather than a list, so it is cast directly and stored without a
        // synchronized wrapper.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile( MimickerRemoteCopyFactory.class, ConfigurationS99274_2.class,
                "MimickerRemoteCopyFactorys99274_2.json" );
        events = Collections.synchronizedList( (List) MimickerEventFactory.getDefaultDataFromJsonFile( MimickerEventFactory.class,
                ConfigurationS99274_2.class, "MimickerEventFactorys99274_2.json" ) );
        alerts = Collections.synchronizedList( (List) MimickerAlertFactory.getDefaultDataFromJsonFile( MimickerAlertFactory.class,
                ConfigurationS99274_2.class, "MimickerAlertFactorys99274_2.json" ) );
        // Each list from here on follows the same load, cast and wrap steps; only the factory
        // class and the file name change from call to call.
        fileStoragePools = Collections.synchronizedList( (List)MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile( MimickerFileStoragePoolFactory.class,
                ConfigurationS99274_2.class, "MimickerFileStoragePoolFactorys99274_2.json" ) );
        adaptiveOptimizationConfigs = Collections.synchronizedList( (List)MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile( MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99274_2.class,
                "MimickerAdaptiveOptimizationConfigsFactorys99274_2.json" ) );
        iscsiSessionStats = Collections.synchronizedList( (List)MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile( MimickerIscsiSessionStatsFactory.class, ConfigurationS99274_2.class,
                "MimickerIscsiSessionStatsFactorys99274_2.json" ) );
        objSets = Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99274_2.class,
                "MimickerObjSetsFactorys99274_2.json" ) );
        // Hosts, host paths and host agents come from three separate files and are kept as three
        // separate lists.
        hosts = Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99274_2.class,
                "MimickerHostFactorys99274_2.json"));
        hostPath = Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS99274_2.class,
                "MimickerHostPathFactorys99274_2.json"));
        hostAgent = Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS99274_2.class,
                "MimickerHostAgentFactorys99274_2.json"));
        templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99274_2.class,
                "MimickerTemplateFactorys99274_2.json"));
        // Statistics are read once from the file here, so every instance built by this constructor
        // starts from the same volume statistics.
        volStats = Collections.synchronizedList((List)MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99274_2.class,
                "MimickerVolumeStatsFactorys99274_2.json"));
        netPorts = Collections.synchronizedList((List)MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99274_2.class,
                "MimickerNetPortFactorys99274_2.json"));
        vluns = Collections.synchronizedList((List)MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99274_2.class,
                "MimickerVlunsFactorys99274_2.json"));
        ldChunklets = Collections.synchronizedList((List)MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS99274_2.class,
                "MimickerLdChunkletFactorys99274_2.json"));
        capacity = Collections.synchronizedList((List)MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS99274_2.class,
                "MimickerCapacityFactorys99274_2.json"));
        scheduleCommands = Collections.synchronizedList((List)MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS99274_2.class,
                "MimickerScheduleCommandsFactorys99274_2.json"));
        // The logical disk list and the logical disk settings on the next assignment come from two
        // different files; the settings are a single TPDLdSettings object and are not wrapped.
        lds = Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99274_2.class,
                "MimickerLdFactorys99274_2.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99274_2.class,
                "MimickerLdSettingsFactorys99274_2.json");

        // A single file services object, cast and stored without a wrapper.
        fileServices = (TPDFileServices)MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS99274_2.class,
                "MimickerFileServiceFactorys99274_2.json");
        // Derived from the array loaded at the start rather than read from a file. Moving this
        // line above the array assignment would pass in whatever value the superclass constructor
        // left in that field.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        // Virtual file servers, file stores, groups and users are each read from their own file
        // and wrapped the same way as the lists above.
        virtualFileServers = Collections.synchronizedList((List)MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS99274_2.class,
                "MimickerVirtualFileServerFactorys99274_2.json"));
        fileStores = Collections.synchronizedList((List)MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS99274_2.class,
                "MimickerFileStoreFactorys99274_2.json"));
        fsGroups = Collections.synchronizedList((List)MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS99274_2.class,
                "MimickerFsGroupFactorys99274_2.json"));
        fsUsers = Collections.synchronizedList((List)MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS99274_2.class,
                "MimickerFsUserFactorys99274_2.json"));
        // These are not loaded from JSON files and start out empty
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // The list is created right here, so no other reference to the backing ArrayList exists
        // and every access has to go through the synchronized wrapper.
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // Unlike its neighbours, this share list is loaded from a JSON file and does not start
        // empty.
        nfsShares = Collections.synchronizedList((List)MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS99274_2.class,
                "MimickerNfsShareFactorys99274_2.json"));
        // Object shares and SMB shares start as new empty synchronized lists, so the data set
        // begins with none of either.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // A single LDAP configuration object, cast directly without a wrapper.
        ldapConfig = (TPDLdapConfig)MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS99274_2.class,
                "MimickerLdapFactorys99274_2.json");
        // This list is stored exactly as the factory returned it, without a synchronized wrapper,
        // so concurrent access to it has only whatever guarantees that list itself gives.
        nodeCpuStats = (List)MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99274_2.class,
                "MimickerNodeCpuStatsFactorys99274_2.json");
        // Node CPU and memory statistics and the node statistics on the next assignment are
        // wrapped, unlike the list above.
        nodesCpuMemoryStats = Collections.synchronizedList((List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS99274_2.class,
                "MimickerNodesCpuMemoryFactorys99274_2.json"));
        nodesCmpStats = Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS99274_2.class,
                "MimickerNodesCmpStatsFactorys99274_2.json"));
        // Cast to a raw Map, so key and value types are not checked here. The synchronized wrapper
        // locks single calls, but iterating over its key, value or entry views still needs a
        // synchronized block on the map.
        remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS99274_2.class,
                "MimickerRemotePortWWNFactorys99274_2.json"));
        // The QoS entries are read as a list and wrapped the same way as the other loaded lists.
        qosList = Collections.synchronizedList((List)MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS99274_2.class,
                "MimickerQoSFactorys99274_2.json"));
        // Also cast to a raw Map and wrapped. It is the last file loaded before the sim domain
        // factory is chosen as the default.
        authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS99274_2.class,
                "MimickerAuthParamFactorys99274_2.json"));
        // Use the sim domain factory by default
        setSimDomainFactoryAsDefault();
    }
}
