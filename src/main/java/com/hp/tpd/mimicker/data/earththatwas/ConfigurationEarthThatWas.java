/*
 * Builds a mimicked storage-array configuration whose state is filled almost entirely from
 * per-kind JSON data files, each read through its matching factory's getDefaultDataFromJsonFile
 * with this class and a file name. The constructor loads the array object first, then the lists
 * and maps held in inherited fields, most of them wrapped in synchronized collections, while a few
 * file-service collections start empty. After loading, it repoints the first host path at iSCSI
 * port 0:1:1, stamps the array version, runs ConfigUtil.fixHosts and then
 * exportVolumeOnEarthThatWas, which creates a CPG, a volume and two VLUNs through the
 * Configuration API. Errors thrown while loading propagate unchanged; only failures in the last
 * two steps are rethrown as InstantiationException.
 */
package com.hp.tpd.mimicker.data.earththatwas;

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

/**
 * Mimicked array configuration loaded from the EarthThatWas JSON data files.
 */
public class ConfigurationEarthThatWas extends Configuration
{

    /**
     * Identifies the serialized form of this class for Java serialization; changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 4397642045848556473L;

    //large numbers for ConfigurationEarthThatWas Volumes and CPGs
    private final static long MiB = 1024 * 1024;
    /**
     * Evaluated in int arithmetic before widening to long: 1024 * 1024 * 1024 = 1,073,741,824,
     * which stays below Integer.MAX_VALUE (2,147,483,647). Another int factor here would overflow
     * before the widening, so larger constants need a long operand first.
     */
    private final static long GiB = 1024 * 1024 * 1024;

    /**
     * Set up the mimicked array
     *
     * @throws Exception
     */
    public ConfigurationEarthThatWas()
        throws Exception, InstantiationException
    {
        // Delegates with null properties, so every value still comes from the same JSON files; how
        // null is treated is decided by the Configuration constructor.
        this(null);
    }

    /**
     * Set up the mimicked array and pass in properties
     *
     * @throws Exception
     */
    public ConfigurationEarthThatWas(Properties properties)
        throws Exception, InstantiationException
    {
        // Java requires the superclass constructor first; every field assigned below is inherited
        // from Configuration, and the order of the loads matters because later steps read earlier
        // results.
        super(properties);
        // The array must be loaded before fileServiceFeatures, the iSCSI port loop and the version
        // stamp, since all three read it. A file whose content is not a TPDStorageArray fails here
        // with a ClassCastException, which is thrown as is rather than wrapped.
        array = (TPDStorageArray)MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
            MimickerStorageArrayFactory.class,
            ConfigurationEarthThatWas.class, "MimickerStorageArrayFactoryEarthThatWas.json");
        dataTrackerInfo =
            (DataTrackerInfo)MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                MimickerDataTrackerFactory.class,
                ConfigurationEarthThatWas.class,
                "MimickerDataTrackerFactoryEarthThatWas.json");
        // The raw List cast is unchecked, so element types are not verified at this point.
        // synchronizedList makes single calls atomic, but callers iterating over the list must
        // lock on it themselves.
        users =
            Collections.synchronizedList(
                (List)MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                    MimickerArrayUserFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerArrayUserFactoryEarthThatWas.json"));
        userConnections =
            Collections.synchronizedList(
                (List)MimickerUserConnectionFactory
                    .getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerUserConnectionFactoryEarthThatWas.json"));
        volumes =
            Collections.synchronizedList((List)MimickerVolumeFactory
                .getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerVolumeFactoryEarthThatWas.json"));

        cpgs =
            Collections.synchronizedList((List)MimickerCpgFactory
                .getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerCpgFactoryEarthThatWas.json"));

        tasks =
            Collections.synchronizedList((List)MimickerArrayTaskFactory
                .getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerArrayTaskFactoryEarthThatWas.json"));

        scheduleTasks =
            Collections.synchronizedList((List)MimickerScheduledTaskFactory
                .getDefaultDataFromJsonFile(
                    MimickerScheduledTaskFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerScheduledTaskFactoryEarthThatWas.json"));

        // Remote copy is loaded as one TPDRemoteCopy object rather than a list, so it is left
        // unwrapped.
        remoteCopy =
            (TPDRemoteCopy)MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class,
                ConfigurationEarthThatWas.class,
                "MimickerRemoteCopyFactoryEarthThatWas.json");

        events =
            Collections.synchronizedList((List)MimickerEventFactory
                .getDefaultDataFromJsonFile(MimickerEventFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerEventFactoryEarthThatWas.json"));

        alerts =
            Collections.synchronizedList((List)MimickerAlertFactory
                .getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerAlertFactoryEarthThatWas.json"));

        fileStoragePools =
                Collections.synchronizedList((List)MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerFileStoragePoolFactoryEarthThatWas.json"));

        adaptiveOptimizationConfigs =
            Collections
                .synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory
                    .getDefaultDataFromJsonFile(
                        MimickerAdaptiveOptimizationConfigsFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerAdaptiveOptimizationConfigsFactoryEarthThatWas.json"));

        iscsiSessionStats =
            Collections
                .synchronizedList((List)MimickerIscsiSessionStatsFactory
                    .getDefaultDataFromJsonFile(
                        MimickerIscsiSessionStatsFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerIscsiSessionStatsFactoryEarthThatWas.json"));

        // exportVolumeOnEarthThatWas looks up the object set named "swset" in this list, so the
        // object-set file must contain it.
        objSets =
            Collections.synchronizedList((List)MimickerObjSetsFactory
                .getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerObjSetsFactoryEarthThatWas.json"));

        // exportVolumeOnEarthThatWas looks up a host named "hoth" here, after ConfigUtil.fixHosts
        // has run, so the host file must provide that name.
        hosts =
            Collections.synchronizedList((List)MimickerHostFactory
                .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerHostFactoryEarthThatWas.json"));
        // The order of entries in this file matters: later the constructor rewrites the port of
        // entry 0 only.
        hostPath =
            Collections.synchronizedList((List)MimickerHostPathFactory
                .getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerHostPathFactoryEarthThatWas.json"));

        hostAgent =
            Collections
                .synchronizedList((List)MimickerHostAgentFactory
                    .getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerHostAgentFactoryEarthThatWas.json"));

        templates =
            Collections.synchronizedList((List)MimickerTemplateFactory
                .getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerTemplateFactoryEarthThatWas.json"));
        
        volStats =
            Collections.synchronizedList((List) MimickerVolumeStatsFactory
                .getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                   ConfigurationEarthThatWas.class,
                   "MimickerVolumeStatsFactoryEarthThatWas.json"));

        netPorts =
            Collections.synchronizedList((List)MimickerNetPortFactory
                .getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerNetPortFactoryEarthThatWas.json"));

        vluns =
            Collections.synchronizedList((List)MimickerVlunsFactory
                .getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerVlunsFactoryEarthThatWas.json"));

        spareChunklets =
            Collections
                .synchronizedList((List)MimickerSpareChunkletFactory
                    .getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerSpareChunkletFactoryEarthThatWas.json"));

        ldChunklets =
            Collections
                .synchronizedList((List)MimickerLdChunkletFactory
                    .getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerLdChunkletFactoryEarthThatWas.json"));

        capacity =
            Collections.synchronizedList((List)MimickerCapacityFactory
                .getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerCapacityFactoryEarthThatWas.json"));

        scheduleCommands =
            Collections
                .synchronizedList((List)MimickerScheduleCommandsFactory
                    .getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerScheduleCommandsFactoryEarthThatWas.json"));

        lds =
            Collections.synchronizedList((List)MimickerLdFactory
                .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerLdFactoryEarthThatWas.json"));
        // LD settings and, on the next load, file services are single objects cast to their
        // concrete types, so a mismatched file fails with ClassCastException during construction.
        ldSettings =
            (TPDLdSettings)MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
                MimickerLdSettingsFactory.class,
                ConfigurationEarthThatWas.class,
                "MimickerLdSettingsFactoryEarthThatWas.json");
        fileServices =
            (TPDFileServices)MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                    ConfigurationEarthThatWas.class,
                    "MimickerFileServiceFactoryEarthThatWas.json");
        // File-service features are derived from the already loaded array rather than from a JSON
        // file, which is why this line must stay after the array load.
        fileServiceFeatures =
                MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers =
                Collections
                        .synchronizedList((List)MimickerVirtualFileServerFactory
                                .getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                                        ConfigurationEarthThatWas.class,
                                        "MimickerVirtualFileServerFactoryEarthThatWas.json"));
        fileStores =
                Collections.synchronizedList((List)MimickerFileStoreFactory
                        .getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerFileStoreFactoryEarthThatWas.json"));

        //add some fs groups
        fsGroups =
                Collections.synchronizedList((List)MimickerFsGroupFactory
                        .getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerFsGroupFactoryEarthThatWas.json"));

        fsUsers =
                Collections.synchronizedList((List)MimickerFsUserFactory
                        .getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerFsUserFactoryEarthThatWas.json"));
        // Snapshot map, snapshot-clean list and quota list start empty rather than being read from
        // files. fsSnapCleans is a plain ArrayList without a synchronized wrapper, so any
        // concurrent use of it has to supply its own locking.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = new ArrayList<>();
        fsQuotas = Collections.synchronizedList(new ArrayList<>());

        nfsShares =
                Collections.synchronizedList((List)MimickerNfsShareFactory
                        .getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerNfsShareFactoryEarthThatWas.json"));

        // Object shares and SMB shares also begin as empty synchronized lists; only NFS shares are
        // seeded from a file.
        objectShares = Collections.synchronizedList(
                new ArrayList<>());

        smbShares = Collections.synchronizedList(new ArrayList<>());

        nodeCpuStats =
                (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                        MimickerNodeCpuStatsFactory.class,
                        ConfigurationEarthThatWas.class,
                        "MimickerNodeCpuStatsFactoryEarthThatWas.json");

        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodeCpuStatsFactory.class,
                ConfigurationEarthThatWas.class,
                "MimickerNodeCpuStatsFactoryEarthThatWas.json");

        domains =
                (List) MimickerDomainFactory.
                        getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerDomainFactoryEarthThatWas.json");

        nodesCpuMemoryStats =
                Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.
                        getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerNodesCpuMemoryFactoryEarthThatWas.json"));

        nodesCmpStats =
                Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.
                        getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerNodesCmpStatsFactoryEarthThatWas.json"));

        // Remote port WWNs and, further down, auth params are loaded as maps, cast raw and wrapped
        // with synchronizedMap; like the lists, iteration over them needs the caller to lock on
        // the map.
        remotePortWWNs =
                Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.
                        getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerRemotePortWWNFactoryEarthThatWas.json"));

        //add some QoS
        qosList =
                Collections.synchronizedList((List)MimickerQoSFactory
                        .getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerQoSFactoryEarthThatWas.json"));

        authParams =
                Collections.synchronizedMap((Map)MimickerAuthParamFactory
                        .getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerAuthParamFactoryEarthThatWas.json"));


        cages =
                Collections.synchronizedList((List)MimickerCageFactory
                        .getDefaultDataFromJsonFile(MimickerCageFactory.class,
                                ConfigurationEarthThatWas.class,
                                "MimickerCageFactoryEarthThatWas.json"));
        // Point the first host path at iSCSI port 0:1:1.
        for (TPDBaseObject obj : array.getISCSIPorts())
        {
            // Each entry from getISCSIPorts is cast to TPDPort, so a non-port object in that
            // collection would end construction with a ClassCastException.
            TPDPort port = (TPDPort)obj;
            // The match is on the string form of the port's lpid; when no port equals "0:1:1",
            // hostPath entry 0 keeps whatever port its file gave it.
            if(port.getLpid().toString().equals("0:1:1"))
            {
                // Reached only on a match, and then requires hostPath to have at least one entry,
                // otherwise get(0) throws IndexOutOfBoundsException. The loop does not break, so
                // every matching port writes the same lpid again.
                hostPath.get(0).setPort(port.getLpid());
            }
        }
        // Sets the version to "5.0.0" on the array after all data is loaded, so it applies
        // whatever version the JSON file held.
        ConfigUtil.setVersion(array, "5.0.0");    
        // Only fixHosts and the export are guarded; the InstantiationException keeps just the
        // message text, with no cause attached, so the original stack trace does not reach the
        // caller.
        try
        {
            // Runs before the export, so exportVolumeOnEarthThatWas sees the hosts in the state
            // fixHosts leaves them.
            ConfigUtil.fixHosts(this);
            exportVolumeOnEarthThatWas(this);

        }
        catch (Exception ex)
        {
            // simply wrap this and throw
            throw new InstantiationException(ex.getMessage());
        }

    }

    /**
     * Works on any Configuration passed in, not only this one. The steps must run in this order:
     * the CPG has to exist before the volume names it as user space, and the volume before either
     * VLUN refers to it. It assumes the object set "swset" and the host "hoth" are present,
     * because both lookup results are dereferenced without a check.
     */
    public static void exportVolumeOnEarthThatWas(Configuration config) throws Exception, TPDException {
        // Creates CPG "cern.cpg.0" with RAID 6 and a set size of 6, built from setting values that
        // start as unknown defaults.
        TPDCreateCpg createCpg = new TPDCreateCpg();
        createCpg.setName("cern.cpg.0");

        // makeUnknownDefault gives a fresh setting value, and only the RAID level is set on it,
        // here 6.
        TPDSettingValue raid = TPDSettingValue.makeUnknownDefault();
        raid.setRaid(6);

        createCpg.setRaid(raid);

        // The set size uses a separate setting value with its actual value set to 6, so RAID and
        // set size do not share one object.
        TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
        setSize.setActual(6);
        createCpg.setSetSize(setSize);

        config.createCpg(createCpg);

        // create a volume
        TPDCreateVolumeFP vol = new TPDCreateVolumeFP();
        // GiB is a long, so 2 * GiB = 2,147,483,648 is computed in long; that is one more than
        // Integer.MAX_VALUE and would overflow if done in int.
        vol.setSize(2 * GiB);
        vol.setName("cern.vol.0");

        // The volume's user space draws from the CPG created above, so the name must match the one
        // given to createCpg exactly.
        vol.setUserSpace(new TPDVolumeSpaceSet("cern.cpg.0", -1L, -1L));
        config.createVolumeFP(vol);




        // vv : vlun : host set 'swset'
        TPDObjectSet hostSet = ConfigUtil.getTPDBaseObjectByName("swset", config.getObjSets() );
        // The "set:" prefix plus the set's name targets the whole host set "swset" rather than a
        // single host; this VLUN and the next both export "cern.vol.0" at LUN 1.
        TPDCreateVlun createVlun = new TPDCreateVlun("cern.vol.0", 1, "124560", null, "set:" + hostSet.getName(), false, true);
        config.createVlun(createVlun);

        // vv : vlun : actual host, by name
        TPDHost host = ConfigUtil.getTPDBaseObjectByName("hoth", config.getHosts());
        // Reuses the createVlun variable for a second export of the same volume at LUN 1, this
        // time to host "hoth" by its looked-up name.
        createVlun = new TPDCreateVlun("cern.vol.0", 1, "125000", null, host.getName(), false, true);
        config.createVlun(createVlun);

    }


}
