package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Static helpers that populate a mimicker Configuration with remote-copy targets, groups and
 * volumes.
 */
public abstract class FederationTestHelper {

  public static TPDRemoteCopyTarget addTPDRemoteCopyTargetInConfig(Configuration config, long id, String name,
      Map<String, String> properties) {

    // Checked before any parsing, so a duplicate name fails without touching the config.
    checkForNameConflict(name, config, c -> c.getRemoteCopy().getTargets());

    // A missing state defaults to "ready" and a missing type to "FC". The checks below reject
    // anything else, so the builders are only ever filled for READY and FC.
    RcTargetState state = Optional.of(properties.getOrDefault("state", "ready"))
        .map(s -> checkIfEnumValueElseThrow(s, "state is incorrect" + "for RcTarget " + name, RcTargetState.values()))
        .get();

    RcTargetType rcTgtTYpe = Optional.of(properties.getOrDefault("rcTargetType", "FC"))
        .map(s -> checkIfEnumValueElseThrow(s, "rcTargetType is incorrect for RcTarget " + name, RcTargetType.values())).get();

    // remoteSystem, remoteTargetName, remoteSystemId and remoteNodeWWN have no defaults. A missing
    // key throws, naming the target.
    String remoteSystem = Optional.ofNullable(properties.getOrDefault(
        "remoteSystem", null)).orElseThrow(() -> new RuntimeException("remoteSystem is is not specified" + " for RcTarget " + name));

    String remotTargetName = Optional.ofNullable(properties.getOrDefault(
        "remoteTargetName", null)).orElseThrow(() -> new RuntimeException("remoteTargetName is is not specified" + " for RcTarget " + name));

    // A non-numeric value throws NumberFormatException.
    Long remoteSystemId = Optional.ofNullable(properties.getOrDefault(
        "remoteSystemId", null)).map((s) -> Long.valueOf(s)).orElseThrow(() -> new RuntimeException("remoteSystemId is is not specified" + " for RcTarget " + name));

    // The WWN is parsed as hexadecimal, e.g. "ff" gives 255.
    BigInteger remoteNodeWWN = Optional.ofNullable(properties.getOrDefault(
        "remoteNodeWWN", null)).map((s) -> new BigInteger(s, 16)).orElseThrow(() -> new RuntimeException("remoteNodeWWN is is not specified" + " for RcTarget " + name));

    Preconditions.checkArgument(state == RcTargetState.READY, "UNsupported State for RcTarget " + name);
    Preconditions.checkArgument(rcTgtTYpe == RcTargetType.FC, "UNsupported rcTgtTYpe for rcTargetType " + name);

    TPDXlatType.Builder TYPE = TPDXlatType.newBuilder();
    if (rcTgtTYpe == RcTargetType.FC) {
      TYPE.setDescription("FC");
      TYPE.setId(new BigInteger("131072"));
      TYPE.setShortDescription("FC");
    }

    TPDXlatType.Builder STATE = TPDXlatType.newBuilder();
    if (state == RcTargetState.READY) {
      STATE.setDescription("Ready");
      STATE.setId(new BigInteger("1"));
      STATE.setShortDescription("ready");
    }
    TPDRemoteCopyTarget tpdRemoteCopyTarget = new TPDRemoteCopyTarget();
    tpdRemoteCopyTarget.setName(name);
    tpdRemoteCopyTarget.setID(id);
    tpdRemoteCopyTarget.setOverallState(com.zennoro.inform.data.base.TPDOverallState.NORMAL);
    tpdRemoteCopyTarget.setNodeWWN(remoteNodeWWN);
    tpdRemoteCopyTarget.setPolMirrorConfig(true);
    tpdRemoteCopyTarget.setVersion(0x19);
    tpdRemoteCopyTarget.setSockets(0x19);
    tpdRemoteCopyTarget.setBufferSize(0x200000);

    tpdRemoteCopyTarget.setSystemName(remoteSystem);
    tpdRemoteCopyTarget.setSystemID(remoteSystemId);
    tpdRemoteCopyTarget.setRemoteName(remotTargetName);
    tpdRemoteCopyTarget.setRemoteID(-1L);
    tpdRemoteCopyTarget.setQuorumUpdateInterval(-1);
    tpdRemoteCopyTarget.setQaNum(-1);

    tpdRemoteCopyTarget.setType(TYPE.build());
    tpdRemoteCopyTarget.setState(STATE.build());

    tpdRemoteCopyTarget.setArrayUID(config.getArray().getArrayUID());
    tpdRemoteCopyTarget.setArrayName(config.getArray().getName());

    tpdRemoteCopyTarget.setThroughput(0L);
    tpdRemoteCopyTarget.setThroughput(0L);

    // The UID is derived from the remote-copy container's UID.
    TPDUidUtil.setUID(config.getRemoteCopy().getUID(), tpdRemoteCopyTarget);

    // The target list may be null. It is then created and stored back, so the add below lands in
    // the config.
    List<TPDRemoteCopyTarget> targets = Optional.ofNullable(config.getRemoteCopy().getTargets())
        .orElseGet(() -> {
          config.getRemoteCopy().setTargets(new ArrayList<>());
          return config.getRemoteCopy().getTargets();
        });

    targets.add(tpdRemoteCopyTarget);

    return tpdRemoteCopyTarget;
  }

  /**
   * Builds a local remote-copy group and its mirror group in the remote system's config, with
   * volume sets, group targets and paired volumes on both sides. Any failure is rethrown wrapped.
   */
  private static void addTPDRemoteCopyGroupInConfig(Configuration config, long id, String name, TestSystemDescription localSysDesc,
      TestRCGroupDescription groupDescription, Map<String, TestSystemDescription> remSysDescMap)
          throws Exception {
    try {
      checkForNameConflict(name, config, c -> c.getRemoteCopy().getGroups());
      Map<String, String> properties = groupDescription.properties;
      Map<String, Map<String, String>> groupTargetMap = groupDescription.groupTargetMap;

      String errorContext = "rcGroup " + name + " in " + config.getArray().getName() + ":";
      // Group names must be under 20 characters. The remote group's name is the local name plus
      // ".r" and the local array ID, e.g. "grp1" on array 7 gives "grp1.r7".
      Preconditions.checkArgument(name.length() < 20, errorContext + " name should be less than 20 char");
      String remGroupName = name + ".r" + config.getArray().getID();

      final com.zennoro.inform.data.base.TPDOverallState ovState = parseEnumValueOrElseThrow(properties, "overallState",
          com.zennoro.inform.data.base.TPDOverallState.NORMAL, errorContext);

      // currentRole and naturalRole default to PRIMARY when absent.
      final boolean rolePrimary = parseEnumValueOrElseThrow(properties, "currentRole", TPDRCopyGroupRole.PRIMARY,
          errorContext) == TPDRCopyGroupRole.PRIMARY;
      final boolean naturalPrimary = parseEnumValueOrElseThrow(properties, "naturalRole", TPDRCopyGroupRole.PRIMARY,
          errorContext) == TPDRCopyGroupRole.PRIMARY;
      String userCpg = getStringValueOrElseThrow(properties, "userCpg", errorContext);
      String snapCpg = getStringValueOrElseThrow(properties, "snapCpg", errorContext);

      String remoteUserCpg = getStringValueOrElseThrow(properties, "remoteUserCpg", errorContext);
      String remoteSnapCpg = getStringValueOrElseThrow(properties, "remoteSnapCpg", errorContext);

      // The CPGs must already exist in the local config by name, and the first match is used. The
      // remote CPG names are resolved later against the remote config.
      Long userCpgId = config.getCpgs().stream().filter(c -> c.getName().equals(userCpg)).map(c -> c.getID()).findFirst()
          .orElseThrow(() -> new RuntimeException(errorContext + "userCpg " + userCpg + " is not found"));

      Long snapCpgId = config.getCpgs().stream().filter(c -> c.getName().equals(snapCpg)).map(c -> c.getID()).findFirst()
          .orElseThrow(() -> new RuntimeException(errorContext + "snapCpg " + snapCpg + " is not found"));

      // Exactly one group target is allowed. Zero or several are rejected.
      Preconditions.checkArgument(groupTargetMap.size() == 1, errorContext + "No targets or more than 1 target specfied");

      TPDRemoteCopyGroup localGroup = new TPDRemoteCopyGroup();
      localGroup.setName(name);
      localGroup.setID(id);
      localGroup.setRolePrimary(rolePrimary);
      localGroup.setNaturalPrimary(naturalPrimary);
      localGroup.setUserCpgId(userCpgId);
      localGroup.setSnapCpgId(snapCpgId);
      localGroup.setRemoteUserCpgName(remoteUserCpg);
      localGroup.setRemoteSnapCpgName(remoteSnapCpg);
      localGroup.setRemoteName(remGroupName);
      localGroup.setArrayUID(config.getArray().getArrayUID());
      localGroup.setOverallState(ovState);
      localGroup.setTargets(new ArrayList<>());

      TPDUidUtil.setUID(config.getRemoteCopy().getUID(), localGroup);

      // The group is added with an empty target list. createRcGroupTargetInRcGroup fills it later.
      config.getRemoteCopy().getGroups().add(localGroup);

      String localVvSetName = "RCP_" + name;
      addVvSetInConfig(config, localSysDesc.getNextId(SystemObjects.vvset), localVvSetName, new HashMap<>());

      Map<String, TPDVolume> vvMap = new HashMap<>();
      // Every volume named in vVMap must already exist locally, or the call throws. Each one joins
      // the "RCP_" volume set.
      groupDescription.vVMap.entrySet().forEach(pv -> {
        TPDVolume vv = Optional.of(config.getVolumes().stream().filter(tv -> tv.getName().equals(pv.getKey())).findFirst()).get().orElseThrow(() -> new RuntimeException(errorContext + "vv " + pv.getKey()));

        vvMap.put(pv.getKey(), vv);
        addObjectToObjectSet(config, vv, TPDObjectSetType.VOLUME, localVvSetName);
      });

      // Because of the size check above, this runs exactly once.
      groupTargetMap.entrySet().forEach(gte -> {
        String msg = "";
        try {
          String targetName = gte.getKey();
          String errorContext2 = errorContext + " RcTarget " + targetName + ": ";
          Map<String, String> groupTargetProperties = gte.getValue();

          final com.zennoro.inform.data.base.TPDOverallState ovState2 = parseEnumValueOrElseThrow(groupTargetProperties, "overallState",
              com.zennoro.inform.data.base.TPDOverallState.NORMAL, errorContext2);
          String stateStr = parseEnumValueOrElseThrow(groupTargetProperties, "state", RcGroupTargetState.STARTED, errorContext2).toString();
          String modeStr = parseEnumValueOrElseThrow(groupTargetProperties, "mode", TPDRemoteCopyMode.SYNC, errorContext2).toString();

          // Only state "started" with mode "sync" or "periodic" is accepted. The enum text is
          // compared case-insensitively.
          Preconditions.checkArgument(stateStr.equalsIgnoreCase("started") && (modeStr.equalsIgnoreCase("sync") || modeStr.equalsIgnoreCase("periodic")), errorContext2 + " GroupTargetState.started, GroupTargetMode.sync or "
              + "GroupTargetMode.periodic are only supported");

          TPDRemoteCopyTarget targetDefinedInConfig = config.getRemoteCopy().getTargets().stream().filter(t -> t.getName().equals(targetName)).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + " RcTarget " + targetName + " is not found"));

          // Remote system descriptors are keyed by target name. A missing entry fails the whole
          // group.
          TestSystemDescription remSysDesc = Optional.ofNullable(remSysDescMap.getOrDefault(targetName, null)).orElseThrow(() -> new RuntimeException(errorContext2 + " Remote System Descriptor is not given for " + targetName));

          Configuration remConfig = remSysDesc.configuration;

          Long userCpgId_remGroup = remConfig.getCpgs().stream().filter(c -> c.getName().equals(remoteUserCpg)).map(c -> c.getID()).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + "remoteUserCpg " + remoteUserCpg + " is not found in"));

          Long snapCpgId_remGroup = remConfig.getCpgs().stream().filter(c -> c.getName().equals(remoteSnapCpg)).map(c -> c.getID()).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + "remoteSnapCpg " + remoteSnapCpg + " is not found"));

          TPDRemoteCopyGroup remoteGroup = new TPDRemoteCopyGroup();
          remoteGroup.setName(remGroupName);
          remoteGroup.setID(remSysDesc.getNextId(SystemObjects.rcGroup));
          // The remote group takes the opposite current and natural roles, so a local primary
          // pairs with a remote secondary.
          remoteGroup.setRolePrimary(!rolePrimary);
          remoteGroup.setNaturalPrimary(!naturalPrimary);
          remoteGroup.setUserCpgId(userCpgId_remGroup);
          remoteGroup.setSnapCpgId(snapCpgId_remGroup);
          // The CPG names are swapped: the remote group's remote CPGs are the local group's own
          // CPGs.
          remoteGroup.setRemoteUserCpgName(userCpg);
          remoteGroup.setRemoteSnapCpgName(snapCpg);
          remoteGroup.setRemoteName(name);
          remoteGroup.setArrayUID(remConfig.getArray().getArrayUID());
          remoteGroup.setOverallState(ovState2);
          remoteGroup.setTargets(new ArrayList<>());

          TPDUidUtil.setUID(remConfig.getRemoteCopy().getUID(), remoteGroup);

          TPDRemoteCopyGroupTarget localGroupTarget = createRcGroupTargetInRcGroup(config, localGroup, targetDefinedInConfig, modeStr, ovState2);

          // The remote system's target is looked up by the local target's remoteName, not by its
          // own name.
          TPDRemoteCopyTarget targetDefinedInRemConfig = remConfig.getRemoteCopy().getTargets().stream().filter(t -> t.getName().equals(targetDefinedInConfig.getRemoteName())).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + " RcTarget " + targetDefinedInConfig.getRemoteName() + " is not found in " + remConfig.getArray().getName()));

          TPDRemoteCopyGroupTarget remGroupTarget = createRcGroupTargetInRcGroup(remConfig, remoteGroup, targetDefinedInRemConfig, modeStr, ovState2);
          remConfig.getRemoteCopy().getGroups().add(remoteGroup);
          String remVvSetName = "RCP_" + remGroupName;
          addVvSetInConfig(remConfig, remSysDesc.getNextId(SystemObjects.vvset), remVvSetName, new HashMap<>());

          // Each local volume gets a mirror volume on the remote system, linked in both groups
          vvMap.entrySet().forEach(v -> {
            try {
              Map<String, String> pptys = new HashMap<>();
              pptys.put("userCpg", localGroup.getRemoteUserCpgName());
              pptys.put("copyCpg", localGroup.getRemoteSnapCpgName());

              // The mirror volume is named after the local one plus ".r", e.g. "vol1" becomes
              // "vol1.r". It is placed on the remote-side CPGs.
              TPDVolume remVv = addTPDVolumeInConfig(remConfig, remSysDesc.getNextId(SystemObjects.vv), v.getKey() + ".r", remSysDesc.getNextVvWWN(), pptys);

              addObjectToObjectSet(remConfig, remVv, TPDObjectSetType.VOLUME, remVvSetName);

              // Each pair is recorded twice, once in each group, with the local and remote volumes
              // swapped.
              createRcGroupVolumeInRcGroupTarget(config, localGroup, localGroupTarget, v.getValue(), remVv, ovState2);
              createRcGroupVolumeInRcGroupTarget(remConfig, remoteGroup, remGroupTarget, remVv, v.getValue(), ovState2);
            } catch (Exception ee) {
              // The lambda cannot throw checked exceptions, so failures are wrapped unchecked.
              throw new RuntimeException(ee);
            }
          });

        } catch (Exception ex) {
          throw new RuntimeException("Failed", ex);
        }
      });

    } catch (Exception e) {
      // Errors from the nested lambdas arrive here already wrapped and are wrapped once more.
      throw new FE(e);
    }
  }

  /**
   * Records a volume pair in the group target as Synced with zero offset and length. The result is
   * appended to the target's volume list.
   */
  private static TPDRemoteCopyGroupVolume createRcGroupVolumeInRcGroupTarget(Configuration config, TPDRemoteCopyGroup rcGrp, TPDRemoteCopyGroupTarget rcGrpTgt, TPDVolume vv, TPDVolume remVv,
      TPDOverallState ovState2) {
    TPDXlatType syncedState = TPDXlatType.build(new BigInteger("6"), "Synced", "Synced");

    TPDRemoteCopyGroupVolume groupVolume;
    groupVolume = new TPDRemoteCopyGroupVolume();
    groupVolume.setName(vv.getName());
    groupVolume.setID(vv.getID());
    groupVolume.setOverallState(ovState2);
    groupVolume.setSyncOffset(0L);
    groupVolume.setSyncLength(0L);
    // The long volume ID goes through its string form to an int. IDs outside int range, e.g.
    // 3000000000, throw NumberFormatException.
    groupVolume.setRemoteID(Integer.parseInt(remVv.getID() + ""));
    groupVolume.setRemoteName(remVv.getName());
    groupVolume.setSyncTime(null);
    groupVolume.setAsyncPendingSize(-1L);
    groupVolume.setState(syncedState);
    groupVolume.setArrayUID(config.getArray().getArrayUID());
    groupVolume.setDomain(vv.getDomain());
    groupVolume.setTargetName(rcGrpTgt.getName());
    groupVolume.setTargetSystemName(rcGrpTgt.getTargetSystemName());
    groupVolume.setPrimary(false);
    groupVolume.setGroupName(rcGrp.getName());
    groupVolume.setGroupRole(rcGrp.getRole());
    // The UID is derived from the group's UID, so the group must already have its UID.
    TPDUidUtil.setUID(rcGrp.getUID(), groupVolume);

    rcGrpTgt.getVolumes().add(groupVolume);
    return groupVolume;
  }

  /**
   * Creates a Started group target and appends it to the group. Mode "sync", in any case, gives
   * Sync and any other text gives Periodic. The group's target list must be non-null.
   */
  private static TPDRemoteCopyGroupTarget createRcGroupTargetInRcGroup(Configuration config, TPDRemoteCopyGroup rcGrp, TPDRemoteCopyTarget rcTgt, String modeStr, TPDOverallState ovState2) {
    TPDXlatType state = TPDXlatType.build(new BigInteger("2"), "Started", "Started");

    TPDXlatType.Builder mode = TPDXlatType.newBuilder();
    if (modeStr.equalsIgnoreCase("sync")) {
      mode.setDescription("Sync");
      mode.setId(new BigInteger("1"));
      mode.setShortDescription("Sync");
    } else {
      mode.setDescription("Periodic");
      mode.setId(new BigInteger("1"));
      mode.setShortDescription("Periodic");
    }
    TPDRemoteCopyGroupTarget grpTgt = new TPDRemoteCopyGroupTarget();
    grpTgt.setName(rcTgt.getName());
    grpTgt.setOverallState(ovState2);
    grpTgt.setState(state);
    grpTgt.setMode(mode.build());
    grpTgt.setPolAutoRecover(false);
    grpTgt.setPolFailWriteOnError(false);
    grpTgt.setPolOverPerAlert(false);
    grpTgt.setPolZeroDetect(false);
    grpTgt.setPolAutoFailover(false);
    grpTgt.setSyncInterval(-1L);
    grpTgt.setAsyncSnapFreq(0L);
    grpTgt.setAsyncRPO(-1L);
    grpTgt.setArrayUID(config.getArray().getArrayUID());
    grpTgt.setTargetID(rcTgt.getID());
    grpTgt.setGroupName(rcGrp.getName());
    grpTgt.setTargetSystemName(rcTgt.getSystemName());
    grpTgt.setTargetSystemID(rcTgt.getSystemID());
    grpTgt.setLocalSystemName(config.getArray().getName());
    grpTgt.setLocalSystemID(config.getArray().getID());

    grpTgt.setVolumes(new ArrayList<>());
    // This reads the group's UID, so TPDUidUtil.setUID must already have run on the group. Both
    // callers do that before creating the target.
    TPDUidUtil.setUID(rcGrp.getUID(), grpTgt);
    rcGrp.getTargets().add(grpTgt);
    return grpTgt;

  }

}
