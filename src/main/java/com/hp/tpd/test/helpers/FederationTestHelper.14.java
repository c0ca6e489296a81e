package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.multiarray.MAConfigurationGenerator;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDRCFCData;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

public abstract class FederationTestHelper {

    public static void updateConfiguration(final TestSystemDescription sysDesc) throws Exception {
        // The generator wraps the same configuration that the version is written into.
        final MAConfigurationGenerator resetConfig = MAConfigurationGenerator.newInstance(sysDesc.configuration);
        ConfigUtil.setVersion(sysDesc.configuration.getArray(), sysDesc.getVersion());
        resetConfig.setModel(sysDesc.getModel());
    }

    public static void addRemoveLicensesInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        // Only systems with a non-empty featuresToBeRemoved are touched, and those features are
        // removed.
        dCenter.getFederationsMap().entrySet().stream()
                .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                .filter(e -> e.featuresToBeRemoved != null && e.featuresToBeRemoved.length > 0).forEach(e -> {
            try {
                FederationTestUtil.removeFeatures(e);
            } catch (final Exception ex) {
                // Lambdas inside forEach cannot throw checked exceptions, so they are wrapped
                // unchecked.
                throw new RuntimeException(ex);
            }
        });
    }

    public static void addSmartSANStateInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
                .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                .filter(d -> d.smartSANPortMap != null && !d.smartSANPortMap.isEmpty())
                .flatMap(d -> d.smartSANPortMap.entrySet().stream().map(x -> new Tuple3<>(d, x.getValue(), x.getKey())))
                .forEach(t3 -> {
            // A port without a smartSAN entry defaults to "Enabled". Unknown values throw with the
            // port in the message.
            final SmartSANType type = Optional.of(t3.y.getOrDefault("smartSAN", "Enabled"))
                    .map(s -> FederationTestHelper.<SmartSANType>checkIfEnumValueElseThrow(s,
                    "smart SAN type is incorrect for port " + (String)t3.z, SmartSANType.values())).get();
            boolean createZone = false;
            try {
                // The map key is the port string, parsed to an lpid to find an FC or RCFC port.
                configureSmartSAN(t3.x.configuration, getFcOrRcFcPort(t3.x.configuration, toTPDLpid((String)t3.z)), type);
            } catch (final Exception e) {
                // Only the cause's message is kept in the rethrown exception.
                throw new RuntimeException("Smart SAN config failed for port " + (String)t3.z + ". " + e.getMessage());
            }
        });
    }

    public static void addTPDRemotecopysInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        try {
            final List<TPDRemoteCopyTarget> existingTargets = new ArrayList<>();
            final List<TPDRemoteCopyTarget> remoteTargets = new ArrayList<>();
            dCenter.getFederationsMap().entrySet().stream()
                    .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                    .filter(d -> d.rcTargetMap != null && !d.rcTargetMap.isEmpty()).flatMap(
                    d -> d.rcTargetMap.entrySet().stream().map(x -> new Tuple3<TestSystemDescription, TestRCTargetDescription, String>(d, x.getValue(), x.getKey())))
                    .forEach(t3 -> {
                try {
                    final String targetName = t3.z;
                    final TestSystemDescription localSysDesc = t3.x;
                    final Configuration config = t3.x.configuration;
                    final TestRCTargetDescription targetDescription = t3.y;
                    final List<TPDFCPort> remFcPorts = new ArrayList<>();
                    final String remoteSystem = Optional
                            .ofNullable(targetDescription.properties.getOrDefault("remoteSystem", null))
                            .orElseThrow(() -> new RuntimeException("remoteSystem must be specified for rcTarget " + targetName));
                    // The remote system is matched against description keys in all federations,
                    // and the first match is used.
                    final TestSystemDescription remSysDescp = dCenter.getFederationsMap().entrySet().stream()
                            .flatMap(e -> e.getValue().getSystemDscriptionMap().entrySet().stream())
                            .filter(sysdescEntry -> sysdescEntry.getKey().equals(remoteSystem)).map(sde -> sde.getValue())
                            .findFirst()
                            .orElseThrow(() -> new RuntimeException("remoteSystem " + remoteSystem + " is not defined. rcTarget " + targetName));
                    final TPDRemoteCopyTarget localRcTgt = addTPDRemoteCopyTargetAndLinksInConfig(dCenter, targetName, localSysDesc,
                            remSysDescp, targetDescription);
                    // Builds the remote side's view of this target. Its remoteSystem is this
                    // array's name and remoteTargetName is the local target name, so the two
                    // descriptions point at each other.
                    final TestRCTargetDescription targetDescriptionR = new TestRCTargetDescription();
                    targetDescriptionR.rcLinkMap = new HashMap<>();
                    targetDescriptionR.properties = new HashMap<>();
                    targetDescriptionR.properties.put("remoteSystem", config.getArray().getName());
                    targetDescriptionR.properties.put("remoteTargetName", targetName);
                    // Defaults: type FC and state READY when the local description does not give
                    // them.
                    targetDescriptionR.properties.put("rcTargetType", targetDescription.properties.getOrDefault("rcTargetType", "FC"));
                    targetDescriptionR.properties.put("state", targetDescription.properties.getOrDefault("state", "READY"));
                    // Links are re-keyed by the remote port, and each one's remotePort becomes the
                    // local port. Absent values default to RCFC, UP and NORMAL.
                    targetDescription.rcLinkMap.entrySet().forEach(e -> {
                        targetDescriptionR.rcLinkMap.put(e.getValue().get("remotePort"), new HashMap<>());
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("rcPortType", e.getValue().getOrDefault("rcPortType", "RCFC"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("state", e.getValue().getOrDefault("state", "UP"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("overallState", e.getValue().getOrDefault("overallState", "NORMAL"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("remotePort", e.getKey());
                    });
                    // The mirror target is created on the remote system under the name the local
                    // target records as its remote name, with the reversed description. Both
                    // targets must exist before their IDs can be cross-linked below.
                    final TPDRemoteCopyTarget remRcTgt = addTPDRemoteCopyTargetAndLinksInConfig(dCenter, localRcTgt.getRemoteName(),
                            remSysDescp, localSysDesc, targetDescriptionR);
                    // Each side stores the other's ID, so the pair only points at each other after
                    // both assignments.
                    localRcTgt.setRemoteID(remRcTgt.getID());
                    remRcTgt.setRemoteID(localRcTgt.getID());
                } catch (final Exception e) {
                    // Wrapped unchecked because the lambda cannot throw checked exceptions. This
                    // stops the stream at the first failing target.
                    throw new RuntimeException(e);
                }
            });

            existingTargets.forEach(e -> {
                final TPDRemoteCopyTarget tgtLocal = e;
                final TPDRemoteCopyTarget tgtRemote = existingTargets.stream()
                        .filter(r -> r.getName().equals(tgtLocal.getRemoteName()) && r.getRemoteName().equals(tgtLocal.getName()))
                        .findFirst()
                        .orElseThrow(() -> new RuntimeException(
                        "Colud not find a matching remoteTarget for RcTarget " + tgtLocal.getName()
                        + "in system " + tgtLocal.getArrayName()));
                i("Validated RC Target %s in %s", tgtLocal.getName(), tgtLocal.getArrayName());
                tgtLocal.setRemoteID(tgtRemote.getID());
            });
            dCenter.getFederationsMap().entrySet().stream()
                    .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                    .filter(d -> d.rcGroupMap != null && !d.rcGroupMap.isEmpty()).flatMap(
                    d -> d.rcGroupMap.entrySet().stream().map(x -> new Tuple3<TestSystemDescription, TestRCGroupDescription, String>(d, x.getValue(), x.getKey())))
                    .forEach(t3 -> {
                try {
                    final TestRCGroupDescription groupDesc = t3.y;
                    final TestSystemDescription sysDesc = t3.x;
                    final String groupName = t3.z;
                    final Configuration config = sysDesc.getConfiguration();
                    // Groups are processed after all targets, so remote copy must already exist
                    // from a target on this system.
                    final TPDRemoteCopy rc = Optional.ofNullable(config.getRemoteCopy())
                            .orElseThrow(() -> new RuntimeException(
                            "Cannot add RcGroup " + groupName + ". Remotecopy is not initialized"));
                    Preconditions.checkArgument(groupDesc.groupTargetMap != null && !groupDesc.groupTargetMap.isEmpty(),
                            "groupTargets must be specified for rcGroup " + groupName);
                    // currentRole and naturalRole default to PRIMARY when absent. Any other value
                    // is rejected by the check below.
                    final boolean rolePrimary = FederationTestHelper.<TPDRCopyGroupRole>parseEnumValueOrElseThrow(groupDesc.properties,
                            "currentRole", TPDRCopyGroupRole.PRIMARY,
                            "rcGroup " + groupName + " in config " + config.getArray().getName()) == TPDRCopyGroupRole.PRIMARY;
                    final boolean naturalPrimary = FederationTestHelper.<TPDRCopyGroupRole>parseEnumValueOrElseThrow(groupDesc.properties,
                            "naturalRole", TPDRCopyGroupRole.PRIMARY,
                            "rcGroup " + groupName + " in config " + config.getArray().getName()) == TPDRCopyGroupRole.PRIMARY;
                    Preconditions.checkArgument(rolePrimary && naturalPrimary,
                            "currentRole and naturalRole must be PRIMARY for rcGroup " + groupName);
                    final List<String> tgtNmaes = groupDesc.groupTargetMap.keySet().stream()
                            .collect(Collectors.toList());
                    // Only this system's targets whose names appear in groupTargetMap are
                    // included. Target names are unique per system (see checkForNameConflict), so
                    // toMap sees no duplicate keys.
                    final Map<String, TestSystemDescription> remTargetSysDescMap = config.getRemoteCopy().getTargets()
                            .stream().filter(t -> tgtNmaes.contains(t.getName())).map(t -> {
                        try {
                            // The owning system is found by key across every federation, and the
                            // first match wins.
                            final TestSystemDescription desc = dCenter.getFederationsMap().entrySet().stream()
                                    .flatMap(fe -> fe.getValue().getSystemDscriptionMap().entrySet().stream())
                                    .filter(sd -> sd.getKey().equals(t.getSystemName())).map(sd -> sd.getValue())
                                    .findFirst().orElseThrow(() -> new RuntimeException(
                                    "System " + t.getSystemName() + " is not defined"));
                            return new Tuple<>(t.getName(), desc);
                        } catch (final Exception e1) {
                            throw new RuntimeException(e1);
                        }
                    }).collect(Collectors.<Tuple<String, TestSystemDescription>, String, TestSystemDescription>toMap(tup -> tup.x,
                    tup -> tup.y));
                    addTPDRemoteCopyGroupInConfig(config, sysDesc.getNextId(SystemObjects.rcGroup), groupName, sysDesc, groupDesc,
                            remTargetSysDescMap);
                } catch (final Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (final Exception e4) {
            // Every failure from both passes leaves this method wrapped once more.
            throw new FE(e4);
        }
    }

    private static TPDRemoteCopyTarget addTPDRemoteCopyTargetAndLinksInConfig(final FederationTestDatacenter dCenter, final String targetName,
            final TestSystemDescription localSysDesc, final TestSystemDescription remSysDescp, final TestRCTargetDescription targetDescription)
            throws Exception {
        final List<TPDFCPort> remFcPorts = new ArrayList<>();
        final Configuration config = localSysDesc.configuration;
        // Remote copy is created lazily when the first target is added to a system. It is built
        // with mode code 3 "Started", state code 0 "Normal", and empty target, link and group
        // lists.
        final TPDRemoteCopy rc = Optional.ofNullable(config.getRemoteCopy()).orElseGet(() -> {
            final TPDRemoteCopy _rc = new TPDRemoteCopy();
            final TPDXlatType modeType = TPDXlatType.build(new BigInteger("3"), "Started", "Started");
            final TPDXlatType stateType = TPDXlatType.build(new BigInteger("0"), "Normal", "Normal");
            _rc.setBadConfig(false);
            _rc.setAsyncEnabled(true);
            _rc.setMode(modeType);
            _rc.setState(stateType);
            _rc.setTargets(new ArrayList<>());
            _rc.setLinks(new ArrayList<>());
            _rc.setArrayUID(config.getArray().getArrayUID());
            _rc.setName(config.getArray().getName());
            _rc.setID(config.getArray().getID());
            _rc.setArrayUID(config.getArray().getArrayUID());
            _rc.setSystemVersion(config.getArray().getVersion());
            _rc.setGroups(new ArrayList<>());
            _rc.setOverallState(TPDOverallState.NORMAL);
            _rc.setAsyncEnabled(true);
            TPDUidUtil.setUID(_rc.getArrayUID(), _rc);
            config.setRemoteCopy(_rc);
            return config.getRemoteCopy();
        });
        // Runs after remote copy is guaranteed, so getTargets() is non-null here.
        checkForNameConflict(targetName, config, c -> c.getRemoteCopy().getTargets());
        final Configuration remConfig = remSysDescp.configuration;
        // This writes into the caller's properties map, so the description is changed as a side
        // effect.
        targetDescription.properties.put("remoteSystemId", remConfig.getArray().getID() + "");
        Preconditions.checkArgument(
                targetDescription.properties.getOrDefault("remoteTargetName", null) != null,
                "remoteTargetName is not defined for rctarget" + targetName);
        Preconditions.checkArgument(targetDescription.rcLinkMap != null && !targetDescription.rcLinkMap.isEmpty(),
                "RCLinks must be specified for rcTarget " + targetName);
        // Exactly two links are required. The node WWN comparison below reads elements 0 and 1 and
        // needs both.
        Preconditions.checkArgument(targetDescription.rcLinkMap.size() == 2,
                "Illegal number of rcLInks specified for rcTarget " + targetName);
        targetDescription.rcLinkMap.entrySet().forEach(rcl -> {
            try {
                remFcPorts.add(addTPDRemoteCopyLinksInTestSystem(targetName, localSysDesc, remSysDescp,
                        rcl.getKey(), rcl.getValue()));
            } catch (final Exception e2) {
                throw new RuntimeException(e2);
            }
        });
        // Both remote ports must share one node WWN, meaning both links end on the same remote
        // array.
        Preconditions.checkArgument(remFcPorts.get(0).getNodeWWN().equals(remFcPorts.get(1).getNodeWWN()),
                "rcLinks are not from the same array for RcTarget " + targetName);
        // Stored as uppercase hex, for example a BigInteger of 255 becomes "FF".
        targetDescription.properties.put("remoteNodeWWN", remFcPorts.get(0).getNodeWWN().toString(16).toUpperCase());
        return addTPDRemoteCopyTargetInConfig(config, localSysDesc.getNextId(SystemObjects.rcTarget), targetName, targetDescription.properties);
    }

    private static TPDFCPort addTPDRemoteCopyLinksInTestSystem(final String targetName, final TestSystemDescription localSysDesc,
            final TestSystemDescription remSysDesc, String localPortStr, final Map<String, String> properties)
            throws Exception {
        // msg is set before each step, so the rethrown exception names the step that failed.
        String msg = "";
        try {
            final Configuration config = localSysDesc.getConfiguration();
            final Configuration remConfig = remSysDesc.getConfiguration();
            msg = "Invalid NSP value " + localPortStr;
            final TPDLpid lpid = toTPDLpid(localPortStr);
            msg = "FcPort " + localPortStr + " is not found in config " + config.getArray().getName();
            final TPDFCPort tpdfcPort = getFcOrRcFcPort(config, lpid);
            final String remPortStr = Optional
                    .ofNullable(properties.getOrDefault("remotePort", null)).orElseThrow(
                            () -> new RuntimeException("remotePort is not specified for rcTarget/rcLink " + targetName + "/" + localPortStr));
            msg = "Invalid NSP value " + remPortStr;
            final TPDLpid remLpid = toTPDLpid(remPortStr);
            msg = "FcPort " + remPortStr + " is not found in config " + remConfig.getArray().getName();
            final TPDFCPort remTpdfcPort = getFcOrRcFcPort(remConfig, remLpid);
            msg = "could not configure " + localPortStr + " to RCFC";
            // The port is added to the configured list before it is converted to RCFC.
            AddToConfiguredPortList(config, lpid);
            configFcPortToRCFC(tpdfcPort, config);
            msg = "adding connectedTo in  " + localPortStr + " :" + remTpdfcPort.getPortWWN().toString(16);
            // connectedTo holds a single entry at position 0: the remote port's WWN.
            final TPDDevicePos devicePos = TPDDevicePos.newBuilder().setPosition((int) 0)
                    .setDevice(remTpdfcPort.getPortWWN()).build();
            tpdfcPort.setConnectedTo(Collections.singletonList(devicePos));
            final TPDXlatType readyState = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
            msg = "adding TPDRCFCData in  " + localPortStr + " " + remTpdfcPort.getNodeWWN().toString(16).toUpperCase()
                    + " " + remTpdfcPort.getPortWWN().toString(16).toUpperCase();
            final TPDRCFCData rcfcData = TPDRCFCData.newBuilder().setLpid(tpdfcPort.getLpid())
                    .setRemoteNodeWWN(remTpdfcPort.getNodeWWN()).setRemotePortWWN(remTpdfcPort.getPortWWN())
                    .setState(readyState).setArrayUID(config.getArray().getArrayUID()).build();
            // The RCFC data UID is derived from the port's UID.
            TPDUidUtil.setUID(tpdfcPort.getUID(), rcfcData);
            tpdfcPort.setRCFC(rcfcData);
            Long id = localSysDesc.getNextId(SystemObjects.rcLink);
            // Send link name: colons in the port become underscores, so target "t1" and port
            // "0:2:1" give "t1_0_2_1".
            properties.put("linkName", targetName + "_" + localPortStr.replace(':', '_'));
            properties.put("targetName", targetName);
            properties.put("address", remTpdfcPort.getPortWWN().toString(16).toUpperCase());
            // The ID is zero-padded to three digits, so 7 gives "RCs007". IDs above 999 keep all
            // their digits.
            properties.put("ipcName", String.format("%s%03d", "RCs", id));
            addTPDRemoteCopyLinkInConfig(config, id, localPortStr, properties);
            // Every port also gets a receive link with its own ID. "0:2:1" gives "rcv_fc_021".
            id = localSysDesc.getNextId(SystemObjects.rcLink);
            // The same properties map is reused, and the four link keys are overwritten for the
            // receive link.
            properties.put("linkName", "rcv_fc_" + localPortStr.replace(":", ""));
            properties.put("targetName", "receive");
            properties.put("address", remTpdfcPort.getPortWWN().toString(16).toUpperCase());
            properties.put("ipcName", String.format("%s%03d", "RCr", id));
            addTPDRemoteCopyLinkInConfig(config, id, localPortStr, properties);
            // The remote port is returned so the caller can compare node WWNs across links.
            return remTpdfcPort;
        } catch (final Exception e) {
            throw new FE(e, msg);
        }
    }

    public static <T extends TPDBaseObject> void checkForNameConflict(final String name, final Configuration config, final Function<Configuration, List<T>> listFunc) {
        // Throws on the first object whose name equals the given one. The list must be non-null.
        listFunc.apply(config).stream().filter(o -> o.getName().equals(name)).findFirst().ifPresent(o -> {
            throw new RuntimeException("An object of type " + o.getClass().getName() + " named " + name
                    + " already exisis in config " + config.getArray().getName());
        });
    }
}
