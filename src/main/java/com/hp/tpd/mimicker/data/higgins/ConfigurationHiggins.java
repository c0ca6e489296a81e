/*
 * Builds a simulated storage-array configuration by loading each kind of object from a JSON
 * resource next to this class, then adjusting a few objects in code. The constructor fills the
 * inherited fields in a fixed order. The array comes first, because the file service features and
 * the iSCSI port wiring read it. After loading, it attaches iSCSI sessions and host paths to
 * chosen ports, creates a test host, stamps a version, and runs shared fix-ups plus
 * exportVolumeOnHiggins, which adds a CPG, a volume and two VLUN exports through the same
 * Configuration methods.
 */
package com.hp.tpd.mimicker.data.higgins;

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
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDISCSISession;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Backing configuration for the Higgins JSON files and array
 */

public class ConfigurationHiggins extends Configuration {

    /**
     * Holds 1,048,576 bytes as a long, so products such as MiB * 1024 * 2 are computed in long
     * arithmetic and give 2,147,483,648, a value that would not fit in an int.
     */
    private static final long MiB = 1024 * 1024;
    /**
     * The product is computed in int before it is widened to long; 1024 * 1024 * 1024 =
     * 1,073,741,824 stays under Integer.MAX_VALUE (2,147,483,647), so the value is exact.
     */
    private static final long GiB = 1024 * 1024 * 1024;
    private static final long serialVersionUID = -3522950634349314080L;

    /**
     * Delegates with a null Properties; the cast selects the Properties overload rather than any
     * other single-argument constructor.
     */
    public ConfigurationHiggins() throws Exception, InstantiationException {
        this((Properties) null);
    }

    /**
     * Each getDefaultDataFromJsonFile call receives the factory class, this class as the resource
     * anchor and a file name, and its result is cast to the field's type. A file whose root shape
     * does not match (list, single object or map) fails with ClassCastException. Loading errors
     * outside the final try block propagate straight out of the constructor.
     */
    public ConfigurationHiggins(Properties properties) throws Exception, InstantiationException {

        // Java requires the superclass constructor to run first; every field assigned below
        // overwrites whatever value it held after that call.
        super(properties);
        // create new TPDArray using information in the JSON file
        array =
                (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                        ConfigurationHiggins.class, "MimickerStorageArrayFactoryHiggins.json");

        // create new TPDDataTrackerInfo using information from the JSON file
        dataTrackerInfo =
                (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                        ConfigurationHiggins.class, "MimickerDataTrackerFactoryHiggins.json");

        // create new list of TPDUser using information from the JSON file
        users =
                Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                        MimickerArrayUserFactory.class, ConfigurationHiggins.class, "MimickerArrayUserFactoryHiggins.json"));

        // Like most lists here, this is wrapped with Collections.synchronizedList, so single calls
        // lock on the wrapper, but iterating over it still needs an explicit synchronized block on
        // the list.
        userConnections =
                Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                        MimickerUserConnectionFactory.class, ConfigurationHiggins.class, "MimickerUserConnectionFactoryHiggins.json"));

        // create new list of TPDVolumes using information from the JSON file
        volumes =
                Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                        ConfigurationHiggins.class, "MimickerVolumeFactoryHiggins.json"));
        // List of cpgs, specify as many as you want.
        cpgs =
                Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                        ConfigurationHiggins.class, "MimickerCpgFactoryHiggins.json"));
        // create new list of ArrayTasks using information from the JSON file
        tasks =
                Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                        ConfigurationHiggins.class, "MimickerArrayTaskFactoryHiggins.json"));
        // create new list of ScheduledTasks using information from the JSON file

        scheduleTasks =
                Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                        MimickerScheduledTaskFactory.class, ConfigurationHiggins.class, "MimickerScheduledTaskFactoryHiggins.json"));
        // create new TPDRemoteCopy using information from the JSON file
        remoteCopy =
                (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                        ConfigurationHiggins.class, "MimickerRemoteCopyFactoryHiggins.json");

        // create new list of TPDEvent using information from the JSON file
        events =
                Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                        ConfigurationHiggins.class, "MimickerEventFactoryHiggins.json"));

        // create new list of alerts using information from the JSON file
        alerts =
                Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                        ConfigurationHiggins.class, "MimickerAlertFactoryHiggins.json"));

        // File storage pools load as a list, like the volumes and CPGs above.
        fileStoragePools =
                Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                        MimickerFileStoragePoolFactory.class, ConfigurationHiggins.class, "MimickerFileStoragePoolFactoryHiggins.json"));

        // create new list of AdaptiveOptcfgs using information from the JSON file

        adaptiveOptimizationConfigs =
                Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                        MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationHiggins.class,
                        "MimickerAdaptiveOptimizationConfigsFactoryHiggins.json"));

        // create new list of TPDIscsiSessionStats using information from the JSON file
        iscsiSessionStats =
                Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                        MimickerIscsiSessionStatsFactory.class, ConfigurationHiggins.class, "MimickerIscsiSessionStatsFactoryHiggins.json"));

        // create new list of TPDObjectSets using information from the JSON file

        objSets =
                Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                        ConfigurationHiggins.class, "MimickerObjSetsFactoryHiggins.json"));

        // create new list of TPDHosts using information from the JSON file
        hosts =
                Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                        ConfigurationHiggins.class, "MimickerHostFactoryHiggins.json"));

        // create new list of TPDHostPath using information from the JSON file
        hostPath =
                Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                        ConfigurationHiggins.class, "MimickerHostPathFactoryHiggins.json"));

        // create new list of TPDHostAgent using information from the JSON file
        hostAgent =
                Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                        ConfigurationHiggins.class, "MimickerHostAgentFactoryHiggins.json"));

        // create new list of TPDTemplates using information from the JSON file
        templates =
                Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                        ConfigurationHiggins.class, "MimickerTemplateFactoryHiggins.json"));

        // create new list of TPDStats using information from the JSON file
        volStats =
                Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
                        MimickerVolumeStatsFactory.class, ConfigurationHiggins.class, "MimickerVolumeStatsFactoryHiggins.json"));

        // create new list of TPDNetPort using information from the JSON file
        netPorts =
                Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                        ConfigurationHiggins.class, "MimickerNetPortFactoryHiggins.json"));

        // create new list of TPDVlun using information from the JSON file
        vluns =
                Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                        ConfigurationHiggins.class, "MimickerVlunsFactoryHiggins.json"));

        // create new list of TPDChunklet using information from the JSON file
        spareChunklets =
                Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                        MimickerSpareChunkletFactory.class, ConfigurationHiggins.class, "MimickerSpareChunkletFactoryHiggins.json"));

        // create new list of TPDLdChunklet using information from the JSON file
        ldChunklets =
                Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                        ConfigurationHiggins.class, "MimickerLdChunkletFactoryHiggins.json"));

        // create new list of ArrayCapabilities using information from the JSON file
        capacity =
                Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                        ConfigurationHiggins.class, "MimickerCapacityFactoryHiggins.json"));

        // create new list of ScheduleCommands using information from the JSON file
        scheduleCommands =
                Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                        MimickerScheduleCommandsFactory.class, ConfigurationHiggins.class, "MimickerScheduleCommandsFactoryHiggins.json"));

        // Logical disks load as a list, while the LD settings that follow load as one object cast
        // to TPDLdSettings.
        lds =
                Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                        ConfigurationHiggins.class, "MimickerLdFactoryHiggins.json"));

        ldSettings =
                (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                        ConfigurationHiggins.class, "MimickerLdSettingsFactoryHiggins.json");

        // File services is a single object, so it is cast directly rather than wrapped.
        fileServices =
                (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        ConfigurationHiggins.class, "MimickerFileServiceFactoryHiggins.json");

        // Unlike its neighbours, this is built in code from the already loaded array and not read
        // from JSON, so it must stay after the array assignment.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers =
                Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                        MimickerVirtualFileServerFactory.class, ConfigurationHiggins.class, "MimickerVirtualFileServerFactoryHiggins.json"));

        fileStores =
                Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                        ConfigurationHiggins.class, "MimickerFileStoreFactoryHiggins.json"));

        fsGroups =
                Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                        ConfigurationHiggins.class, "MimickerFsGroupFactoryHiggins.json"));

        fsUsers =
                Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                        ConfigurationHiggins.class, "MimickerFsUserFactoryHiggins.json"));

        // The snapshot map and the two lists after it start empty with no JSON source;
        // fsSnapCleans is a plain ArrayList without the synchronized wrapper.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = new ArrayList<>();
        fsQuotas = Collections.synchronizedList(new ArrayList<>()); // TODO: no File Quota file yet

        nfsShares =
                Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                        ConfigurationHiggins.class, "MimickerNfsShareFactoryHiggins.json"));

        // Object and SMB shares also start empty and are filled only by later operations.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());

        // Node CPU stats and domains keep the list exactly as the loader returns it, with no
        // synchronized wrapper.
        nodeCpuStats =
                (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                        ConfigurationHiggins.class, "MimickerNodeCpuStatsFactoryHiggins.json");
        nodeCpuStats =
                (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                        ConfigurationHiggins.class, "MimickerNodeCpuStatsFactoryHiggins.json");

        domains =
                (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                        ConfigurationHiggins.class, "MimickerDomainFactoryHiggins.json");

        nodesCpuMemoryStats =
                Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCpuMemoryFactory.class, ConfigurationHiggins.class, "MimickerNodesCpuMemoryFactoryHiggins.json"));

        nodesCmpStats =
                Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCmpStatsFactory.class, ConfigurationHiggins.class, "MimickerNodesCmpStatsFactoryHiggins.json"));

        // Remote port WWNs and auth params load as maps and are wrapped with
        // Collections.synchronizedMap instead of synchronizedList.
        remotePortWWNs =
                Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                        MimickerRemotePortWWNFactory.class, ConfigurationHiggins.class, "MimickerRemotePortWWNFactoryHiggins.json"));
        qosList =
                Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                        ConfigurationHiggins.class, "MimickerQoSFactoryHiggins.json"));
        authParams =
                Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                        ConfigurationHiggins.class, "MimickerAuthParamFactoryHiggins.json"));
        cages =
                Collections.synchronizedList((List) MimickerCageFactory.getDefaultDataFromJsonFile(MimickerCageFactory.class,
                        ConfigurationHiggins.class, "MimickerCageFactoryHiggins.json"));
        // First pass over the array's iSCSI ports: the port whose lpid prints as "0:1:1" becomes
        // the port of the first host path loaded from JSON. If no port matches, the host paths are
        // left unchanged. If one does match and the loaded list is empty, get(0) throws
        // IndexOutOfBoundsException out of the constructor.
        for (TPDBaseObject obj : array.getISCSIPorts()) {
            TPDPort port = (TPDPort) obj;

            // Compares the lpid's string form, so the match depends on its toString giving the
            // colon-separated form.
            if (port.getLpid().toString().equals("0:1:1")) {
                this.hostPath.get(0).setPort(port.getLpid());

            }
        }
        // Second pass casts each entry to TPDISCSIPort, because sessions and connection mode are
        // set on that type. For the port "1:3:2" it adds two sessions, two matching host paths and
        // a test host.
        for (TPDBaseObject obj : array.getISCSIPorts()) {
            TPDISCSIPort port = (TPDISCSIPort) obj;
            if (port.getLpid().toString().equals("1:3:2")) {
                // Both sessions share the port's lpid, tpgt 181, tsih 15 and one connection each;
                // only this first one carries a VLAN id.
                TPDISCSISession iscsiSession1 = ((TPDISCSISession.Builder) TPDISCSISession.newBuilder().setLpid(port.getLpid()).setTpgt(181).setIpAddress("10.250.102.231")
                        .setTsih(15).setConnections(1).setIscsiName("iqn.1990-07.com.emulex:b8-b5-2f-58-86-e9").setVLANId(55)
                        .setStartTime(new GregorianCalendar(2014, 9, 26, 9, 2)).setArrayUID(array.getArrayUID())).build();
                // Session UIDs are set from the port's UID, while the host paths built below take
                // theirs from the array UID.
                TPDUidUtil.setUID(port.getUID(), iscsiSession1);
                TPDISCSISession iscsiSession2 = ((TPDISCSISession.Builder) TPDISCSISession.newBuilder().setLpid(port.getLpid()).setTpgt(181).setIpAddress("10.250.101.191")
                        .setTsih(15).setConnections(1).setIscsiName("iqn.1990-07.com.emulex:b8-b5-2f-58-a5-41")
                        .setStartTime(new GregorianCalendar(2014, 9, 26, 9, 2)).setArrayUID(array.getArrayUID())).build();
                TPDUidUtil.setUID(port.getUID(), iscsiSession2);
                // The two-element list is handed to setSessions as the port's session list.
                ArrayList<TPDISCSISession> sessions = new ArrayList<TPDISCSISession>();
                sessions.add(iscsiSession1);
                sessions.add(iscsiSession2);
                port.setSessions(sessions);
                port.setOffline(false);
                port.setConnectionModeEditable(false);
                // Together with the two setters above, this leaves the port online with a NORMAL
                // overall state and a non-editable connection mode.
                TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("3"), "Ready", "ready"),
                        TPDOverallState.NORMAL);
                port.setState(compState);
                // Each host path mirrors one session, with the same iSCSI name and IP address,
                // type ISCSI and the same port lpid.
                TPDISCSIHostPath iscsiHostPath1 = new TPDISCSIHostPath();
                iscsiHostPath1.setISCSIName("iqn.1990-07.com.emulex:b8-b5-2f-58-86-e9");
                iscsiHostPath1.setArrayUID(array.getArrayUID());
                iscsiHostPath1.setType(TPDPortType.ISCSI);
                iscsiHostPath1.setPort(port.getLpid());
                iscsiHostPath1.setIPAddress("10.250.102.231");
                TPDUidUtil.setUID(array.getArrayUID(), iscsiHostPath1);

                TPDISCSIHostPath iscsiHostPath2 = new TPDISCSIHostPath();
                iscsiHostPath2.setISCSIName("iqn.1990-07.com.emulex:b8-b5-2f-58-a5-41");
                iscsiHostPath2.setArrayUID(array.getArrayUID());
                iscsiHostPath2.setType(TPDPortType.ISCSI);
                iscsiHostPath2.setPort(port.getLpid());
                iscsiHostPath2.setIPAddress("10.250.101.191");
                TPDUidUtil.setUID(array.getArrayUID(), iscsiHostPath2);
                // Appended after the JSON-loaded paths, including the one that may have been
                // re-pointed in the first pass.
                getHostPath().add(iscsiHostPath1);
                getHostPath().add(iscsiHostPath2);
                // Only the second session's iSCSI name is given to the new host, so the host is
                // created with a single path.
                String iscsiName[] = {"iqn.1990-07.com.emulex:b8-b5-2f-58-a5-41"};

                // The host name appears twice, once for the host and once in the add-path
                // operation; the remaining optional arguments are null.
                TPDCreateHost createHost =
                        new TPDCreateHost("Test_Host_H", null, null, null, null, new TPDAddPath("Test_Host_H", iscsiName, true, true), null,
                                null);
                // The operation is tagged with the array UID read through getArray().
                createHost.setArrayUID(getArray().getArrayUID());
                // After createHost succeeds, the host is looked up by name in hosts and given the
                // fixed ID 303, which replaces the ID it was created with. A TPDException is only
                // printed, so construction then continues without the host or without that ID.
                try {
                    createHost(createHost);
                    TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName("Test_Host_H", hosts);
                    host.setID(303L);
                } catch (TPDException tpde) {
                    tpde.printStackTrace();
                }
            }
        }
        // Stamps the array's version only after all objects are loaded and the test host is
        // created.
        ConfigUtil.setVersion(array, "5.0.0");

        // The fix-ups run last because they take the whole configuration, and
        // exportVolumeOnHiggins needs the CPGs, volumes, object sets and hosts already in place.
        // Any Exception is rethrown as InstantiationException carrying only the message, so the
        // original cause and stack trace are lost.
        try {
            ConfigUtil.fixHosts(this);
            ConfigUtil.fixFans(this);
            // A static method called through this, with this passed in as the configuration to
            // change.
            this.exportVolumeOnHiggins(this);
        } catch (Exception e) {

            throw new InstantiationException(e.getMessage());
        }
    }

    /**
     * Works only through the Configuration API of config, so the steps must stay in order: the CPG
     * must exist before the volume draws user space from it, and the volume must exist before the
     * VLUNs export it. It relies on config holding an object set named "swset" and a host named
     * "hoth". An exception at any step propagates, and steps already done are not undone.
     */
    public static void exportVolumeOnHiggins(Configuration config) throws Exception, TPDException {
        TPDCreateCpg createCpg = new TPDCreateCpg();
        createCpg.setName("cern.cpg.0");

        // Starts from an unknown default setting value and sets only its RAID level to 6.
        TPDSettingValue raid = TPDSettingValue.makeUnknownDefault();
        raid.setRaid(6);
        createCpg.setRaid(raid);

        // Set size also starts from an unknown default, with its actual value set to 6.
        TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
        setSize.setActual(6);
        createCpg.setSetSize(setSize);

        config.createCpg(createCpg);

        TPDCreateVolumeFP vol = new TPDCreateVolumeFP();
        // 2 * 1024 * 1,048,576 = 2,147,483,648 bytes, which is exact only because MiB is a long.
        vol.setSize(MiB * 1024 * 2); // 2 GiB
        vol.setName("cern.vol.0");
        // User space comes from the CPG created above by its name, "cern.cpg.0", so the two names
        // must match.
        vol.setUserSpace(new TPDVolumeSpaceSet("cern.cpg.0", -1L, -1L));

        config.createVolumeFP(vol);
        // Looks up the object set "swset" among the loaded object sets; its name is used to build
        // the set-qualified export target.
        TPDObjectSet hostSet = ConfigUtil.getTPDBaseObjectByName("swset", config.getObjSets());

        // The "set:" prefix directs the export to the host set rather than a single host, using
        // LUN 1.
        TPDCreateVlun createVlun = new TPDCreateVlun("cern.vol.0", 1, "124560", null, "set:" + hostSet.getName(), false, true);
        config.createVlun(createVlun);

        // A second export of the same volume, again with LUN 1, goes directly to host "hoth", so
        // the volume ends up with two VLUNs.
        TPDHost host = ConfigUtil.getTPDBaseObjectByName("hoth", config.getHosts());
        createVlun = new TPDCreateVlun("cern.vol.0", 1, "125000", null, host.getName(), false, true);
        config.createVlun(createVlun);
    }
}
