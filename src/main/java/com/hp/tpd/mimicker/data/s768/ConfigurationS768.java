/*
 * Builds a simulated storage-array configuration by filling each inherited Configuration field
 * from an S768-specific JSON file, through the matching Mimicker factory's
 * getDefaultDataFromJsonFile. Most collections are wrapped with Collections.synchronizedList or
 * synchronizedMap so that single calls on them are locked. A few collections start empty, and a
 * few are stored exactly as returned. Order matters in places: array is loaded first because
 * fileServiceFeatures and the closing createUser call read it, and ConfigUtil.fixBatteries runs
 * only after every field is set. The data-tracker info comes from an overridable method, so
 * subclasses can supply their own.
 */
package com.hp.tpd.mimicker.data.s768;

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
 * Both constructors declare throws Exception, so a failure while reading any JSON file aborts
 * construction and no partly loaded instance is returned.
 */
public class ConfigurationS768 extends Configuration
{
    /**
     * Pins the serialization stream id instead of letting Java compute one from the class
     * structure, so adding members does not by itself change the id.
     */
    private static final long serialVersionUID = 8336034688662184674L;

    /**
     * Delegates with null Properties, so both constructors share the one loading path below and
     * the base constructor receives null.
     */
    public ConfigurationS768()
        throws Exception
    {
        this(null);
    }

    /**
     * Suppresses the unchecked warnings from casting each factory result to a raw List or Map.
     * Those casts check only the outer type, so a JSON file holding the wrong element type is not
     * caught here; the error appears later, where an element is read as its expected type.
     */
    @SuppressWarnings("unchecked")
    public ConfigurationS768(Properties props)
        throws Exception
    {
        // The base constructor runs first, so anything it stored in the fields assigned below is
        // replaced by the S768 data.
        super(props);

        // Must stay ahead of the fileServiceFeatures assignment and the closing createUser call,
        // because both read array; moving it later would hand them whatever array held before.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
            MimickerStorageArrayFactory.class, ConfigurationS768.class, "MimickerStorageArrayFactoryS768.json");

        // Goes through the protected hook rather than a direct load, so a subclass can substitute
        // its own tracker data. Because this call happens inside the constructor, an override
        // executes before the subclass's own field initializers have run.
        dataTrackerInfo = initDataTrackerInfo();

        // The pattern for the lists below casts the factory result to a raw List and wraps it with
        // Collections.synchronizedList. That wrapper locks each single call but not iteration, so
        // code walking these lists must hold the list's own lock while it iterates.
        users =
            Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                MimickerArrayUserFactory.class, ConfigurationS768.class, "MimickerArrayUserFactoryS768.json"));

        userConnections =
            Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                MimickerUserConnectionFactory.class, ConfigurationS768.class, "MimickerUserConnectionFactoryS768.json"));

        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
            MimickerVolumeFactory.class, ConfigurationS768.class, "MimickerVolumeFactoryS768.json"));

        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(
            MimickerCpgFactory.class, ConfigurationS768.class, "MimickerCpgFactoryS768.json"));

        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
            MimickerArrayTaskFactory.class, ConfigurationS768.class, "MimickerArrayTaskFactoryS768.json"));

        scheduleTasks =
            Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                MimickerScheduledTaskFactory.class, ConfigurationS768.class, "MimickerScheduledTaskFactoryS768.json"));

        // Single objects such as remoteCopy are cast straight to their type, so a file whose
        // result has another class throws ClassCastException here and aborts construction.
        remoteCopy =
            (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class, ConfigurationS768.class, "MimickerRemoteCopyFactoryS768.json");

        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
            MimickerEventFactory.class, ConfigurationS768.class, "MimickerEventFactoryS768.json"));

        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
            MimickerAlertFactory.class, ConfigurationS768.class, "MimickerAlertFactoryS768.json"));

        fileStoragePools =
            Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationS768.class, "MimickerFileStoragePoolFactoryS768.json"));

        adaptiveOptimizationConfigs =
            Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS768.class,
                "MimickerAdaptiveOptimizationConfigsFactoryS768.json"));

        iscsiSessionStats =
            Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                MimickerIscsiSessionStatsFactory.class, ConfigurationS768.class,
                "MimickerIscsiSessionStatsFactoryS768.json"));

        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
            MimickerObjSetsFactory.class, ConfigurationS768.class, "MimickerObjSetsFactoryS768.json"));

        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(
            MimickerHostFactory.class, ConfigurationS768.class, "MimickerHostFactoryS768.json"));

        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
            MimickerHostPathFactory.class, ConfigurationS768.class, "MimickerHostPathFactoryS768.json"));

        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
            MimickerHostAgentFactory.class, ConfigurationS768.class, "MimickerHostAgentFactoryS768.json"));

        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
            MimickerTemplateFactory.class, ConfigurationS768.class, "MimickerTemplateFactoryS768.json"));

        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
            MimickerVolumeStatsFactory.class, ConfigurationS768.class, "MimickerVolumeStatsFactoryS768.json"));

        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
            MimickerNetPortFactory.class, ConfigurationS768.class, "MimickerNetPortFactoryS768.json"));

        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
            MimickerVlunsFactory.class, ConfigurationS768.class, "MimickerVlunsFactoryS768.json"));

        spareChunklets =
            Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                MimickerSpareChunkletFactory.class, ConfigurationS768.class, "MimickerSpareChunkletFactoryS768.json"));

        ldChunklets =
            Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                MimickerLdChunkletFactory.class, ConfigurationS768.class, "MimickerLdChunkletFactoryS768.json"));

        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
            MimickerCapacityFactory.class, ConfigurationS768.class, "MimickerCapacityFactoryS768.json"));

        scheduleCommands =
            Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                MimickerScheduleCommandsFactory.class, ConfigurationS768.class, "MimickerScheduleCommandsFactoryS768.json"));

        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(
                MimickerLdFactory.class, ConfigurationS768.class, "MimickerLdFactoryS768.json"));

        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
                MimickerLdSettingsFactory.class, ConfigurationS768.class, "MimickerLdSettingsFactoryS768.json");

        fileServices =
            (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
                MimickerFileServiceFactory.class, ConfigurationS768.class, "MimickerFileServiceFactoryS768.json");

        // Derived from the already loaded array rather than read from JSON, which is why array has
        // to be assigned before this statement.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers =
            Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class, ConfigurationS768.class, "MimickerVirtualFileServerFactoryS768.json"));

        fileStores =
            Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
                MimickerFileStoreFactory.class, ConfigurationS768.class, "MimickerFileStoreFactoryS768.json"));

        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
            MimickerFsGroupFactory.class, ConfigurationS768.class, "MimickerFsGroupFactoryS768.json"));

        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
            MimickerFsUserFactory.class, ConfigurationS768.class, "MimickerFsUserFactoryS768.json"));

        // These start out empty rather than loaded from JSON
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());

        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        // NFS shares are the only share kind seeded from JSON; the SMB and object share lists that
        // follow start empty.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
            MimickerNfsShareFactory.class, ConfigurationS768.class, "MimickerNfsShareFactoryS768.json"));

        smbShares = Collections.synchronizedList(new ArrayList<>());

        objectShares = Collections.synchronizedList(new ArrayList<>());

        // Stored exactly as the factory returns it, without the synchronizedList wrapper used by
        // the neighbouring lists; domains below is handled the same way.
        nodeCpuStats =
            (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodeCpuStatsFactory.class, ConfigurationS768.class, "MimickerNodeCpuStatsFactoryS768.json");

        domains =
            (List) MimickerDomainFactory.getDefaultDataFromJsonFile(
                MimickerDomainFactory.class, ConfigurationS768.class, "MimickerDomainFactoryS768.json");

        nodesCpuMemoryStats =
            Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationS768.class, "MimickerNodesCpuMemoryFactoryS768.json"));

        nodesCmpStats =
            Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationS768.class, "MimickerNodesCmpStatsFactoryS768.json"));

        fsAntivirusGlobals =
            Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(
                MimickerFsAntivirusGlobalFactory.class, ConfigurationS768.class, "MimickerFsAntivirusGlobalFactoryS768.json"));

        fsAntivirusPolicies =
            Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(
                MimickerFsAntivirusPolicyFactory.class, ConfigurationS768.class, "MimickerFsAntivirusPolicyFactoryS768.json"));
        
        fsAntivirusScans =
            Collections.synchronizedList((List) MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(
                MimickerFsAntivirusScanFactory.class, ConfigurationS768.class, "MimickerFsAntivirusScanFactoryS768.json"));

        // Maps get the same treatment through Collections.synchronizedMap. As with the lists,
        // iterating the key, value or entry views requires holding the map's own lock.
        authParams =
            Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationS768.class, "MimickerAuthParamFactoryS768.json"));

        remotePortWWNs =
            Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationS768.class, "MimickerRemotePortWWNFactoryS768.json"));

        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
            MimickerQoSFactory.class, ConfigurationS768.class, "MimickerQoSFactoryS768.json"));

        federation =
            (TPDFederation) MimickerFederationFactory.getDefaultDataFromJsonFile(
                MimickerFederationFactory.class, ConfigurationS768.class, "MimickerFederationFactoryS768.json");

        // Runs only after every field above is assigned, since fixBatteries receives the whole
        // configuration and createUser needs the loaded array's UID.
        try
        {
            ConfigUtil.fixBatteries(this);
            // Adds one user built from fixed constructor arguments, passing the array's UID
            // alongside it.
            createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse", false), array.getArrayUID());
        }
        catch (TPDException e)
        {
            // Only TPDException is translated here: it becomes an InstantiationException carrying
            // just the message, so the original exception and its stack trace are dropped. Any
            // other exception from these calls passes up unchanged through the throws Exception
            // clause.
            throw new InstantiationException(e.getMessage());
        }
    }

    /**
     * Protected and overridable, and the constructor calls it during loading. It reads the tracker
     * info from its own JSON file and casts the result, so a file that yields another type fails
     * with ClassCastException.
     */
    protected DataTrackerInfo initDataTrackerInfo()
        throws Exception
    {
        return (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
            MimickerDataTrackerFactory.class, ConfigurationS768.class, "MimickerDataTrackerFactoryS768.json");
    }
}
