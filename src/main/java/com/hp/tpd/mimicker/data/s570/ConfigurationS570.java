/*
 * Builds a fully populated configuration by loading each part of the array's state from JSON
 * resources that sit beside this class, and wraps most of the lists and maps for synchronized
 * access. The storage array is loaded first because later steps read it: the file service features
 * are derived from it, and the final setup step uses its UID and cages. After every field is
 * assigned, a fixed post-load sequence adds a user, creates virtual remote port WWNs through a
 * helper and adjusts cage state. Any failure in that sequence becomes an InstantiationException. A
 * flag lets callers turn volume admission into a no-op.
 */
package com.hp.tpd.mimicker.data.s570;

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
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ConfigurationS570 extends Configuration {

    /**
     * Fixed so that serialized instances stay readable; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5561248452330454329L;

    /**
     * When true, admitVolume returns without doing anything. It defaults to false, so the
     * inherited admission behaviour applies until a caller sets the flag.
     */
    private boolean overridePeerMotionCommand = false;

    public boolean getOverridePeerMotionCommand() {
        return overridePeerMotionCommand;
    }

    /**
     * Takes effect on the next admitVolume call. Calls that are already past the flag check are
     * not affected.
     */
    public void setOverridePeerMotionCommand(boolean override) {
        overridePeerMotionCommand = override;
    }

    /**
     * Uses null properties, which are passed unchanged to the Configuration constructor.
     */
    public ConfigurationS570() throws Exception {
        this(null);
    }

    /**
     * Each resource is looked up with ConfigurationS570.class as the anchor and a file name formed
     * from the factory name plus the S570 suffix, so the JSON files must ship alongside this
     * class. A failure while loading any resource propagates directly as the declared Exception;
     * only the steps in the final try block are converted to InstantiationException.
     */
    public ConfigurationS570(Properties props) throws Exception {
        super(props);
        // Must come before the fileServiceFeatures step and the try block at the end, because both
        // read this array object.
        array = (TPDStorageArray) MimickerStorageArrayFactory
                .getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                        ConfigurationS570.class,
                        "MimickerStorageArrayFactoryS570.json");
        // Goes through a protected method rather than a direct factory call, so a subclass can
        // supply different tracker data by overriding it. Note that the override runs while this
        // constructor is still executing.
        dataTrackerInfo = initDataTrackerInfo();

        // The cast to a raw List checks only that the factory returned a List. If the JSON holds
        // elements of the wrong type, the mismatch surfaces later as a ClassCastException where an
        // element is read, not here.
        users = Collections
                .synchronizedList((List) MimickerArrayUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayUserFactory.class,
                                ConfigurationS570.class,
                                "MimickerArrayUserFactoryS570.json"));
        userConnections = Collections
                .synchronizedList((List) MimickerUserConnectionFactory
                        .getDefaultDataFromJsonFile(
                                MimickerUserConnectionFactory.class,
                                ConfigurationS570.class,
                                "MimickerUserConnectionFactoryS570.json"));
        // The synchronized wrapper makes single calls such as add or get atomic, but code that
        // iterates over this list must still synchronize on the list itself, as with the other
        // wrapped collections here.
        volumes = Collections.synchronizedList(
                (List<TPDVolume>) MimickerVolumeFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeFactory.class,
                                ConfigurationS570.class,
                                "MimickerVolumeFactoryS570.json"));
        cpgs = Collections
                .synchronizedList((List) MimickerCpgFactory
                        .getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                                ConfigurationS570.class,
                                "MimickerCpgFactoryS570.json"));
        tasks = Collections
                .synchronizedList((List) MimickerArrayTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayTaskFactory.class,
                                ConfigurationS570.class,
                                "MimickerArrayTaskFactoryS570.json"));
        scheduleTasks = Collections
                .synchronizedList((List) MimickerScheduledTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduledTaskFactory.class,
                                ConfigurationS570.class,
                                "MimickerScheduledTaskFactoryS570.json"));
        // Unlike most fields, remote copy is a single object cast directly to TPDRemoteCopy. A
        // resource of a different shape fails with a ClassCastException at this point.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory
                .getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                        ConfigurationS570.class,
                        "MimickerRemoteCopyFactoryS570.json");
        events = Collections
                .synchronizedList((List) MimickerEventFactory
                        .getDefaultDataFromJsonFile(MimickerEventFactory.class,
                                ConfigurationS570.class,
                                "MimickerEventFactoryS570.json"));
        alerts = Collections
                .synchronizedList((List) MimickerAlertFactory
                        .getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                                ConfigurationS570.class,
                                "MimickerAlertFactoryS570.json"));
        fileStoragePools = Collections
                .synchronizedList((List) MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoragePoolFactory.class,
                                ConfigurationS570.class,
                                "MimickerFileStoragePoolFactoryS570.json"));
        adaptiveOptimizationConfigs = Collections
                .synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAdaptiveOptimizationConfigsFactory.class,
                                ConfigurationS570.class,
                                "MimickerAdaptiveOptimizationConfigsFactoryS570.json"));

        objSets = Collections
                .synchronizedList((List) MimickerObjSetsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerObjSetsFactory.class,
                                ConfigurationS570.class,
                                "MimickerObjSetsFactoryS570.json"));
        hosts = Collections
                .synchronizedList((List) MimickerHostFactory
                        .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                                ConfigurationS570.class,
                                "MimickerHostFactoryS570.json"));
        hostPath = Collections
                .synchronizedList((List) MimickerHostPathFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostPathFactory.class,
                                ConfigurationS570.class,
                                "MimickerHostPathFactoryS570.json"));
        hostAgent = Collections
                .synchronizedList((List) MimickerHostAgentFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostAgentFactory.class,
                                ConfigurationS570.class,
                                "MimickerHostAgentFactoryS570.json"));

        templates = Collections
                .synchronizedList((List) MimickerTemplateFactory
                        .getDefaultDataFromJsonFile(
                                MimickerTemplateFactory.class,
                                ConfigurationS570.class,
                                "MimickerTemplateFactoryS570.json"));
        volStats = Collections
                .synchronizedList((List) MimickerVolumeStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeStatsFactory.class,
                                ConfigurationS570.class,
                                "MimickerVolumeStatsFactoryS570.json"));
        netPorts = Collections
                .synchronizedList((List) MimickerNetPortFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNetPortFactory.class,
                                ConfigurationS570.class,
                                "MimickerNetPortFactoryS570.json"));
        vluns = Collections
                .synchronizedList((List) MimickerVlunsFactory
                        .getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                                ConfigurationS570.class,
                                "MimickerVlunsFactoryS570.json"));
        spareChunklets = Collections
                .synchronizedList((List) MimickerSpareChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerSpareChunkletFactory.class,
                                ConfigurationS570.class,
                                "MimickerSpareChunkletFactoryS570.json"));
        ldChunklets = Collections
                .synchronizedList((List) MimickerLdChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerLdChunkletFactory.class,
                                ConfigurationS570.class,
                                "MimickerLdChunkletFactoryS570.json"));
        capacity = Collections
                .synchronizedList((List) MimickerCapacityFactory
                        .getDefaultDataFromJsonFile(
                                MimickerCapacityFactory.class,
                                ConfigurationS570.class,
                                "MimickerCapacityFactoryS570.json"));
        scheduleCommands = Collections
                .synchronizedList((List) MimickerScheduleCommandsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduleCommandsFactory.class,
                                ConfigurationS570.class,
                                "MimickerScheduleCommandsFactoryS570.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory
                .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                        ConfigurationS570.class, "MimickerLdFactoryS570.json"));
        // Holds one settings object rather than a list, so it gets no synchronized wrapper.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory
                .getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                        ConfigurationS570.class,
                        "MimickerLdSettingsFactoryS570.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        ConfigurationS570.class,
                        "MimickerFileServiceFactoryS570.json");
        // Built from the array loaded above instead of from a JSON file, so its contents follow
        // whatever that array resource describes.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory
                .createFileServiceFeatures(array);
        virtualFileServers = Collections
                .synchronizedList((List) MimickerVirtualFileServerFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVirtualFileServerFactory.class,
                                ConfigurationS570.class,
                                "MimickerVirtualFileServerFactoryS570.json"));
        fileStores = Collections
                .synchronizedList((List) MimickerFileStoreFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoreFactory.class,
                                ConfigurationS570.class,
                                "MimickerFileStoreFactoryS570.json"));
        fsGroups = Collections
                .synchronizedList((List) MimickerFsGroupFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsGroupFactory.class,
                                ConfigurationS570.class,
                                "MimickerFsGroupFactoryS570.json"));
        fsUsers = Collections
                .synchronizedList((List) MimickerFsUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsUserFactory.class,
                                ConfigurationS570.class,
                                "MimickerFsUserFactoryS570.json"));
        // The snapshot map and the snapshot-clean and quota lists have no resource file; they
        // start empty and are wrapped so that later additions go through synchronized calls.
        fsSnapMap = Collections
                .synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections
                .synchronizedList(new ArrayList<>());
        fsQuotas = Collections
                .synchronizedList(new ArrayList<>());
        nfsShares = Collections
                .synchronizedList((List) MimickerNfsShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNfsShareFactory.class,
                                ConfigurationS570.class,
                                "MimickerNfsShareFactoryS570.json"));
        // The SMB and object share lists also start empty, whereas NFS shares just above are
        // preloaded from JSON.
        smbShares = Collections
                .synchronizedList(new ArrayList<>());
        objectShares = Collections
                .synchronizedList(new ArrayList<>());
        // Held exactly as the factory returns it, without a synchronized wrapper, so concurrent
        // access depends on the list type the factory produces.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory
                .getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                        ConfigurationS570.class,
                        "MimickerNodeCpuStatsFactoryS570.json");
        // Like the node CPU stats, domains are stored as returned, with no synchronized wrapper.
        domains = (List) MimickerDomainFactory
                .getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                        ConfigurationS570.class,
                        "MimickerDomainFactoryS570.json");
        nodesCpuMemoryStats = Collections
                .synchronizedList((List) MimickerNodesCpuMemoryFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCpuMemoryFactory.class,
                                ConfigurationS570.class,
                                "MimickerNodesCpuMemoryFactoryS570.json"));
        nodesCmpStats = Collections
                .synchronizedList((List) MimickerNodesCmpStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCmpStatsFactory.class,
                                ConfigurationS570.class,
                                "MimickerNodesCmpStatsFactoryS570.json"));
        fsAntivirusGlobals = Collections
                .synchronizedList((List) MimickerFsAntivirusGlobalFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusGlobalFactory.class,
                                ConfigurationS570.class,
                                "MimickerFsAntivirusGlobalFactoryS570.json"));
        fsAntivirusPolicies = Collections
                .synchronizedList((List) MimickerFsAntivirusPolicyFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusPolicyFactory.class,
                                ConfigurationS570.class,
                                "MimickerFsAntivirusPolicyFactoryS570.json"));
        fsAntivirusScans = Collections
                .synchronizedList((List) MimickerFsAntivirusScanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusScanFactory.class,
                                ConfigurationS570.class,
                                "MimickerFsAntivirusScanFactoryS570.json"));
        // Cast to a raw Map and then wrapped, so single map operations are synchronized. Iterating
        // over its key or entry views still requires holding the map's lock.
        authParams = Collections
                .synchronizedMap((Map) MimickerAuthParamFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAuthParamFactory.class,
                                ConfigurationS570.class,
                                "MimickerAuthParamFactoryS570.json"));
        remotePortWWNs = Collections
                .synchronizedMap((Map) MimickerRemotePortWWNFactory
                        .getDefaultDataFromJsonFile(
                                MimickerRemotePortWWNFactory.class,
                                ConfigurationS570.class,
                                "MimickerRemotePortWWNFactoryS570.json"));
        qosList = Collections
                .synchronizedList((List) MimickerQoSFactory
                        .getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                                ConfigurationS570.class,
                                "MimickerQoSFactoryS570.json"));
        // A single federation object, not a collection. The remote port WWN map loaded above and
        // this object are both in place before the helper call in the try block below.
        federation = (TPDFederation) MimickerFederationFactory
                .getDefaultDataFromJsonFile(MimickerFederationFactory.class,
                        ConfigurationS570.class,
                        "MimickerFederationFactoryS570.json");
        peers = Collections
                .synchronizedList((List) MimickerPeerSystemsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerPeerSystemsFactory.class,
                                ConfigurationS570.class,
                                "MimickerPeerSystemsFactoryS570.json"));

        // Runs only after every field above is assigned, so any field these calls read is already
        // loaded rather than null.
        try {
            // Adds one extra user through the inherited createUser, tied to the UID of the array
            // loaded at the start of the constructor.
            createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse",
                    false), array.getArrayUID());
            // Receives this partly built configuration, so it sees the WWN map and federation
            // loaded above.
            FederationTestHelper.createVirtualRemotePortWWNForDefaultMimicker(this);
            // Operates on the cages of the loaded array.
            ConfigUtil.fixCageState(array.getCages());
        } catch (TPDException e) {
            // The more specific TPDException is caught first and keeps only its message. A
            // subclass catch placed after the general Exception catch would not compile.
            throw new InstantiationException(e.getMessage());
        } catch (Exception e) {
            // InstantiationException is built from a String here, with no cause attached, so the
            // full stack trace text is packed into the message to keep the origin of the failure
            // visible.
            final String msg = FederationTestHelper.getStackTrace(e);
            throw new InstantiationException(msg);
        }
    }

    /**
     * Casts the factory result to DataTrackerInfo; a resource of another shape fails here with a
     * ClassCastException. It is called from the constructor, so an override must not depend on
     * subclass fields that are not yet initialized.
     */
    protected DataTrackerInfo initDataTrackerInfo() throws Exception {
        return (DataTrackerInfo) MimickerDataTrackerFactory
                .getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                        ConfigurationS570.class,
                        "MimickerDataTrackerFactoryS570.json");

    }

    /**
     * When the override flag is set, no volumes are admitted and no exception is raised, so the
     * call looks successful to the caller. Otherwise the call delegates unchanged to
     * Configuration.
     */
    @Override
    public void admitVolume(TPDPMOperation pmOperation,
            List<TPDVolume> vvs) throws TPDOperationException {
        // For example, after setOverridePeerMotionCommand(true), a call with any operation and
        // volume list returns immediately, and the volumes in the list are left as they were.
        if (!getOverridePeerMotionCommand()) {
            super.admitVolume(pmOperation, vvs);
        }
    }
}
