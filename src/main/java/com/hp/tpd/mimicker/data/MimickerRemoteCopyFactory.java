/*
 * Simulates remote copy administration on in-memory configuration objects. It covers groups, their
 * targets and volumes, targets, links, group state changes and quorum witness settings, and it can
 * emit a Java source file that rebuilds a recorded configuration. Most operations change a local
 * TPDRemoteCopy and the matching Configuration of each partner system, found by comparing a
 * target's system name with the partner remote copy's name. Groups are paired across systems by
 * name: a group "db" on system 5 has a partner group "db.r5" on the other side. Volumes are
 * immutable, so changes go through TPDVolume builders and ConfigUtil.replaceImmutableObject into
 * the caller's shared lists. Completed operations are logged as array tasks through rcTask.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyComponent;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDAddRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDCreateGroupTarget;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDDisasterRecoveryOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupCpg;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFailover;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFreq;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupMode;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupPeriod;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupPolicy;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupRestore;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupReverse;
import com.zennoro.inform.data.rc.op.TPDRCopyLinkOp;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDStartRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDStopRCopy;
import com.zennoro.inform.data.rc.op.TPDStopRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDVolumePair;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.TPDDataStore;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class contains methods to create and configure various remote copy
 * entities
 *
 */
public class MimickerRemoteCopyFactory extends MimickerAbstractFactory {
	/** TypeReference to control the deserialization of JSon to object types. */
	private final static TypeReference TYPE_REFERENCE = new TypeReference<TPDRemoteCopy>() {
	};

	/**
	 * Hands Jackson a token that keeps the generic type, so JSON is read as a TPDRemoteCopy and
	 * not as a plain map.
	 */
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	/**
	 * Gets the object the recorder captures by asking the inherited api's remote copy manager for
	 * the given array's remote copy.
	 */
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		return api.getRemoteCopyManager().getRemoteCopy(array);
	}

	/**
	 * Import line written into every generated source file, so the generated class can use the
	 * remote copy types without full names.
	 */
	private static String PACKAGES = "import com.zennoro.inform.data.rc.*;\n";
	/**
	 * Separator that joins a group name to a system ID in partner group names. For example, "db"
	 * and ID 12 give "db.r12". fixupTPDRemoteCopyGroups uses this constant; other methods here use
	 * the literal ".r".
	 */
	private static final String GRP_SUFFIX = ".r";

	/**
	 * Writes a Java class that extends this factory and has a static getDefault method returning
	 * the recorded remote copy. The method bodies come from Recorder.printMethods. The stream is
	 * opened, filled and closed in this one call.
	 */
	public static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException {
		// The output path is dest plus the class name. With dest "out" and name "A1" the file is
		// "out/MimickerRemoteCopyFactoryA1.java". The PrintStream constructor throws
		// FileNotFoundException when the file cannot be created.
		PrintStream out = new PrintStream(dest
				+ "/MimickerRemoteCopyFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerRemoteCopyFactory" + name
				+ " extends MimickerRemoteCopyFactory");
		out.println("{");
		out.println("public static TPDRemoteCopy getDefault() {");
		// Points Recorder's static output stream at the generated file before the remote copy is
		// fetched and its methods are printed.
		Recorder.out = out;
		TPDRemoteCopy remoteCopy = connector.getRemoteCopy();
		// When the connector returns no remote copy, getDefault is emitted as "return null" so the
		// generated class still compiles. The return expression and its semicolon are printed on
		// separate lines.
		if (remoteCopy != null)
			out.println("return getTPDRemoteCopy_1()");
		else
			out.println("return null");
		out.println(";");
		out.println("}");

		// Called even when remoteCopy is null. The methods it prints must include the
		// getTPDRemoteCopy_1 named in getDefault.
		Recorder.printMethods(out, remoteCopy);

		// Closes the generated class body. Then flush and close release the file.
		out.println("}");
		out.flush();
		out.close();
	}

	/**
	 * Fills in the partner group name for groups loaded without one, using the GRP_SUFFIX naming
	 * rule. Groups that already have a remote name, and a null configuration or group list, are
	 * left alone.
	 */
	protected static void fixupTPDRemoteCopyGroups(TPDRemoteCopy defaultConfig) {
        if (defaultConfig != null && defaultConfig.getGroups() != null) {
            for (TPDRemoteCopyGroup group : defaultConfig.getGroups()) {
                if (group.getRemoteName() == null || group.getRemoteName().isEmpty()) {
                    String groupName = group.getName();
                    // Looks for the first ".r" in the name. "db.r12" has index 2, so its partner
                    // is "db". "db" has none, so a name is built from the local system ID.
                    int index = groupName.indexOf(GRP_SUFFIX);
                    if (index == -1) {
                        List<TPDRemoteCopyGroupTarget> groupTargets = group.getTargets();
                        // Without group targets there is no local system ID to append, so the
                        // remote name stays empty.
                        if( groupTargets != null && !groupTargets.isEmpty()) {
                            long localSystemId =  groupTargets.get(0).getLocalSystemID();
                            // Example: group "db" whose first target has local system ID 12 gets
                            // remote name "db.r12".
                            group.setRemoteName(String.format("%s" + GRP_SUFFIX + "%d", groupName, localSystemId));
                        }
                        
                    } else {
                        group.setRemoteName(groupName.substring(0, index));
                    }
                }
            }
        }

    }

	/**
	 * Creates a group and everything that mirrors it. The steps are: validate the request, resolve
	 * the CPGs, check every volume pair, then create the primary group on the source. For each
	 * target it then creates a backup group on that target's system, group targets on both sides,
	 * the remote volumes (created or looked up) and the group volume entries, and finally the VV
	 * sets. After that the group can be started on its targets.
	 */
	protected static void createRemoteCopyGroup(
			TPDCreateRCopyGroup createGroup, TPDRemoteCopy srcRemoteCopy,
			List<Configuration> targetconfigs, List<TPDCpg> cpgs,
			List<TPDVolume> volumes, TPDStorageArray array,
			List<TPDObjectSet> objSets) throws TPDException {

		System.out.println("=== Creating RCG: " + createGroup.getName());

		// newRC is true, so this fails when the name is already used or when no targets or partner
		// configurations exist.
		validateRCG(srcRemoteCopy, targetconfigs, createGroup.getName(), true);
		TPDRCopyGroupCpg copyGroupCpg = null;
		TPDCpg localSnapCpg = null;
		TPDCpg localUserCpg = null;
		TPDCpg targetSnapCpg = null;
		TPDCpg targetUserCpg = null;
		TPDCpg target2SnapCpg = null;
		TPDCpg target2UserCpg = null;
		String localUserCpgName = "";
		String localSnapCpgName = "";
		String targetUserCpgName = "";
		String targetSnapCpgName = "";
		String target2UserCpgName = "";
		String target2SnapCpgName = "";
		Configuration remoteConfig = null;
		Configuration remoteConfig2 = null;
		String domain = createGroup.getDomainName();
		// Partner name used for every backup group and the remote VV set. Example: "db" on a
		// source with ID 5 becomes "db.r5".
		String groupName = getDestinationGroupName(createGroup.getName(),srcRemoteCopy.getID());
		if ((copyGroupCpg = createGroup.getRcCpg()) != null) {
			 localUserCpgName = copyGroupCpg.getSourceUserCpg();
			 localSnapCpgName = copyGroupCpg.getSourceSnapCpg();
			 targetUserCpgName = copyGroupCpg.getTargetOneUserCpg();
			 targetSnapCpgName = copyGroupCpg.getTargetOneSnapCpg();
			 // The four CPG names must be all empty or all set. Giving only the source user CPG,
			 // for example, makes the first half true and the second half true, so it throws.
			 if (!(StringUtils.isEmpty(localUserCpgName) && StringUtils
						.isEmpty(localSnapCpgName) && StringUtils.isEmpty(targetUserCpgName) && StringUtils
						.isEmpty(targetSnapCpgName) )
						&& (StringUtils.isEmpty(localUserCpgName)
								|| StringUtils.isEmpty(localSnapCpgName) || StringUtils.isEmpty(targetUserCpgName) || StringUtils
									.isEmpty(targetSnapCpgName))) {
					throw new TPDOperationException("One of the specified CPG is NULL");
			 } else if(!StringUtils.isEmpty(localUserCpgName)){
			localUserCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
					localUserCpgName, cpgs);
			localSnapCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
					localSnapCpgName, cpgs);
			String targetName = copyGroupCpg.getTargetOneName();
			TPDRemoteCopyTarget targetObject = ConfigUtil
					.validateAndGetTPDBaseObjectByName(targetName,
							srcRemoteCopy.getTargets());
			// Finds the partner configuration whose remote copy name equals the target's system
			// name. If several match, the last one is kept.
			for (Configuration targetConfig : targetconfigs) {
				if (targetObject.getSystemName().equals(
						targetConfig.getRemoteCopy().getName())) {
					remoteConfig = targetConfig;
				}
			}

			// The target-one CPGs must exist in the partner system's CPG list, otherwise
			// validateAndGetTPDBaseObjectByName throws.
			targetSnapCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
					copyGroupCpg.getTargetOneSnapCpg(),
					remoteConfig.getCpgs());
			targetUserCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
					copyGroupCpg.getTargetOneUserCpg(),
					remoteConfig.getCpgs());
			// A second target name on the request also pulls in the target-two CPG names.
			// remoteConfig is moved to the second target's configuration for that lookup.
			if(createGroup.getTargetName2() != null){
				 target2UserCpgName = copyGroupCpg.getTargetTwoUserCpg();
				 target2SnapCpgName = copyGroupCpg.getTargetTwoSnapCpg();
				String target2Name = copyGroupCpg.getTargetTwoName();
				TPDRemoteCopyTarget target2Object = ConfigUtil
						.validateAndGetTPDBaseObjectByName(target2Name,
								srcRemoteCopy.getTargets());
				for (Configuration targetConfig : targetconfigs) {
					if (target2Object.getSystemName().equals(
							targetConfig.getRemoteCopy().getName())) {
						remoteConfig = targetConfig;

					}
				}
				target2SnapCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
						copyGroupCpg.getTargetTwoSnapCpg(),
						remoteConfig.getCpgs());
				target2UserCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(
						copyGroupCpg.getTargetTwoUserCpg(),
						remoteConfig.getCpgs());
			}
		}}

		//First checking for validation of target 
		for (TPDCreateGroupTarget grouptarget : createGroup.getTargets()) {
			// Every group target must be a known remote copy target of the source. Its system name
			// selects the configuration used to look up remote volumes.
			TPDRemoteCopyTarget targetObj = ConfigUtil
					.validateAndGetTPDBaseObjectByName(grouptarget.getName(),
							srcRemoteCopy.getTargets());
			remoteConfig = getConfiguration(
					targetObj.getSystemName(),
					targetconfigs);
			if (grouptarget.getVolumePairs() != null) {
				for (TPDVolumePair volumePair : grouptarget.getVolumePairs()) {
					// Auto-creating a remote volume needs a target user CPG name. Without a CPG
					// block this throws before any group is created.
					if (volumePair.isAutoCreate() && StringUtils.isEmpty(targetUserCpgName)) {
						throw new TPDOperationException("error: Backup does not have cpg.");
					}
					TPDVolume localVolume = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									volumePair.getLocalName(),
									volumes);
					// Fails if the local volume is already in a group or has no copy CPG.
					validateLocalVolume(localVolume);
					
					// An existing remote volume is checked only when it is not auto-created and a
					// name is given. It must be at least as large as the local volume and have
					// snapshot space.
					if (!volumePair.isAutoCreate() && !StringUtils.isEmpty(volumePair.getRemoteName())) {
						TPDVolume remoteVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(volumePair.getRemoteName(), remoteConfig.getVolumes());
						validateRemoteVolume(remoteVolume, localVolume);
					}
				}
			}
		}


		// Collects the remote copy of each target system, so the auto-start step can find the
		// partner groups. One target system may be added more than once.
		List<TPDRemoteCopy> destRemoteCopies = new ArrayList();

		// The primary group keeps the requested name, takes the primary role and records the
		// target-one CPG names as its remote CPGs. Its remote name is the partner name.
		TPDRemoteCopyGroup primaryRCGroup = _createRemoteCopyGroup(
				createGroup.getName(), srcRemoteCopy, true, localUserCpg,
				localSnapCpg, targetUserCpgName, targetSnapCpgName, domain,
				groupName);
		List<TPDCreateGroupTarget> targets = createGroup.getTargets();

		if (targets != null) {
			// The first two list entries act as target1 and target2. Each of them is paired with
			// the other one, and any further target is paired with target1.
			TPDCreateGroupTarget target1 = targets.get(0);
			TPDCreateGroupTarget target2 = null;

			if (targets.size() > 1) {
				target2 = targets.get(1);
			}

			for (TPDCreateGroupTarget target : targets) {

				TPDCreateGroupTarget otherTarget = null;

				// Matching is case-insensitive, so a later target whose name differs only in case
				// from target1 is treated as target1.
				if (target.getName().equalsIgnoreCase(target1.getName())) {
					otherTarget = target2;
				} else {
					otherTarget = target1;
				}

				// The explicit hasName check gives a clearer "not connected" message before the
				// lookup, which would throw anyway.
				if (!ConfigUtil.hasName(target.getName(), srcRemoteCopy.getTargets())) {
					throw new TPDOperationException("Target "
							+ target.getName() + " is not connected with the system");
				}

				TPDRemoteCopyTarget targetObject = ConfigUtil
						.validateAndGetTPDBaseObjectByName(target.getName(),
								srcRemoteCopy.getTargets());
				TPDRemoteCopyTarget otherTargetObject = null;

				if (otherTarget != null) {

					if (!ConfigUtil.hasName(otherTarget.getName(),
							srcRemoteCopy.getTargets())) {
						throw new TPDOperationException("Target "
								+ otherTarget.getName()
								+ " is not connected with the system");
					}

					otherTargetObject = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									otherTarget.getName(),
									srcRemoteCopy.getTargets());
				}
				TPDRemoteCopy destRemoteCopy = null;
				TPDRemoteCopy destRemoteCopy2 = null;
				// Selects this target's partner configuration and remote copy. remoteConfig now
				// points at this target's system for volume creation and the remote VV set.
				for (Configuration config : targetconfigs) {
					if (targetObject.getSystemName().equals(
							config.getRemoteCopy().getName())) {
						remoteConfig = config;
						destRemoteCopy = remoteConfig.getRemoteCopy();
						destRemoteCopies.add(destRemoteCopy);
					}
				}

				if (otherTarget != null) {
					for (Configuration config : targetconfigs) {
						if (otherTargetObject.getSystemName().equals(
								config.getRemoteCopy().getName())) {
							remoteConfig2 = config;
							destRemoteCopy2 = remoteConfig2
									.getRemoteCopy();
						}
					}
				}

				// The backup group on the partner system gets the partner name and the secondary
				// role. Its remote CPG names are the local CPG names, and its remote name points
				// back to the requested group name.
				TPDRemoteCopyGroup backUpRCGroup = _createRemoteCopyGroup(
						groupName, destRemoteCopy, false,
						targetUserCpg, targetSnapCpg,
						localUserCpgName, localSnapCpgName, domain,
						createGroup.getName());

				// Source-side group target. It is named after the local target and points at the
				// partner system's name and ID.
				TPDRemoteCopyGroupTarget sourceTarget = _createRemoteCopyGroupTarget(
						target.getName(), primaryRCGroup, target,
						srcRemoteCopy, destRemoteCopy.getName(),
						destRemoteCopy.getID());

				// Partner-side group target. It is named by the name the partner system uses for
				// this link and points back at the source system.
				TPDRemoteCopyGroupTarget destTarget = _createRemoteCopyGroupTarget(
						targetObject.getRemoteName(), backUpRCGroup, target,
						destRemoteCopy, srcRemoteCopy.getName(),
						srcRemoteCopy.getID());

				TPDRemoteCopyGroupTarget destTarget2 = null;
				// With a second target, the backup group also gets a periodic target toward the
				// other partner system. perTarget is the same object as target, so target's mode
				// is PERIODIC from here on; sourceTarget and destTarget were already built with
				// the requested mode.
				if (otherTarget != null) {
					TPDCreateGroupTarget perTarget = target;
					perTarget.setMode(TPDRemoteCopyMode.PERIODIC);
					destTarget2 = _createRemoteCopyGroupTarget(
							otherTarget.getName(), backUpRCGroup, perTarget,
							destRemoteCopy, destRemoteCopy2.getName(),
							destRemoteCopy2.getID());
				}

				List<TPDVolumePair> volumePairs = target.getVolumePairs();

				if (volumePairs != null) {
					ArrayList<String> sourceVolNames = new ArrayList();
					ArrayList<String> remoteVolNames = new ArrayList();
					for (TPDVolumePair volumePair : volumePairs) {
						String remoteVolumeName = volumePair.getRemoteName();
						TPDVolume remoteVolume = null;
						TPDVolume remoteVolume2 = null;
						long remoteVolumeID2 = -1;
						TPDVolume localVolume = ConfigUtil
								.getTPDBaseObjectByName(
										volumePair.getLocalName(),
										volumes);
						// Uses the target-one CPG names and the current target's configuration.
						// The auto-set WWN flag only matters when the volume is looked up instead
						// of created.
						remoteVolume = autoCreateRemoteVV(
								volumePair.isAutoCreate(), localVolume,
								remoteVolumeName, targetUserCpgName,
								targetSnapCpgName, remoteConfig, createGroup.isAutoSetRemoteVolumeWWN());
						long remoteVolumeID = remoteVolume.getID();

						if (otherTarget != null) {

							// Finds the other target's pair for the same local volume, compared
							// case-insensitively. Its remote volume is created or looked up on the
							// second system, with remoteVolume as the size and WWN source.
							for (TPDVolumePair otherTargetVolumePair : otherTarget
									.getVolumePairs()) {
								if (otherTargetVolumePair.getLocalName()
										.equalsIgnoreCase(localVolume.getName())) {

									remoteVolume2 = autoCreateRemoteVV(
											volumePair.isAutoCreate(),
											remoteVolume,
											otherTargetVolumePair
													.getRemoteName(),
											target2UserCpgName,
											target2SnapCpgName, remoteConfig2,createGroup.isAutoSetRemoteVolumeWWN());
									remoteVolumeID2 = remoteVolume2.getID();
								}
							}
						}

						// setVolumeInCreateRCG returns a new volume. Its name, not the list entry,
						// is what is collected for the VV set members.
						localVolume = setVolumeInCreateRCG(localVolume,
								primaryRCGroup.getName(), "primary", true);
						sourceVolNames.add(localVolume.getName());
						remoteVolume = setVolumeInCreateRCG(remoteVolume,
								backUpRCGroup.getName(), "secondary", false);
						remoteVolNames.add(remoteVolume.getName());
						// Both sides get an entry for the pair. The primary entry stores the
						// remote volume ID as its remote ID, and the backup entry stores it as its
						// own ID.
						_createRemoteCopyGroupVolume(volumePair,
								primaryRCGroup, sourceTarget,
								createGroup.getDomainName(), true,
								remoteVolumeID);
						_createRemoteCopyGroupVolume(volumePair,
								backUpRCGroup, destTarget,
								createGroup.getDomainName(), false,
								remoteVolumeID);
						if (destTarget2 != null) {
							// The new pair treats the second system's volume as local and the
							// first partner volume as remote. It is attached to the backup group
							// through destTarget2.
							TPDVolumePair volumePair2 = new TPDVolumePair(
									remoteVolume2, remoteVolume);
							_createRemoteCopyGroupVolume(volumePair2,
									backUpRCGroup, destTarget2,
									createGroup.getDomainName(), false,
									remoteVolumeID2);
							remoteVolume2 = setVolumeInCreateRCG(remoteVolume2,
									backUpRCGroup.getName(), "secondary", false);
						}
					}

					// The source VV set is named "RCP_" plus the group name. It is made only once,
					// even with two targets, and only when the target listed volumes.
					if (!ConfigUtil.hasName("RCP_" + createGroup.getName(), objSets)
							&& sourceVolNames.size() > 0) {
						createObjVvSet(createGroup.getName(), sourceVolNames,
								array, objSets, volumes, true); // create VV set
																// for source
																// Volumes
					}

					// The remote VV set is named "RCP_" plus the partner name, for example
					// "RCP_db.r5", and is created in the partner system's configuration.
					if (remoteVolNames.size() > 0) {
						createObjVvSet(groupName, remoteVolNames,
								remoteConfig.getArray(),
								remoteConfig.getObjSets(),
								remoteConfig.getVolumes(), false); // create VV
																	// set for
																	// target
																	// Volumes
					}
				}
			}

			// With two or more group targets, each named target is started on its own with its own
			// no-initial-sync flag. This path calls startRCGroupOnTarget directly, so the mode
			// checks in startRemoteCopyGroup are not applied.
			if (primaryRCGroup.getTargets().size() > 1) {
				TPDRemoteCopyGroupTarget srcTarget1 = null;
				TPDRemoteCopyGroupTarget srcTarget2 = null;

				for (TPDBaseObject bo : primaryRCGroup.getTargets()) {
					TPDRemoteCopyGroupTarget grTarget = (TPDRemoteCopyGroupTarget) bo;

					if (grTarget.getName().equalsIgnoreCase(
							createGroup.getTargetName1())) {
						srcTarget1 = grTarget;
					}
					if (grTarget.getName().equalsIgnoreCase(
							createGroup.getTargetName2())) {
						srcTarget2 = grTarget;
					}
				}
				if (createGroup.isAutoStart1()) {
					startRCGroupOnTarget(primaryRCGroup, srcRemoteCopy,
							destRemoteCopies, srcTarget1,
							createGroup.isNoInitialSync1(), volumes);
				}

				if (createGroup.isAutoStart2()) {
					startRCGroupOnTarget(primaryRCGroup, srcRemoteCopy,
							destRemoteCopies, srcTarget2,
							createGroup.isNoInitialSync2(), volumes);

				}
			} else {
				// A single-target group is started through startRemoteCopyGroup, which first
				// requires the local remote copy mode to be "Started".
				if (createGroup.isAutoStart1()) {
					TPDStartRCopyGroup startGroup = new TPDStartRCopyGroup(
							createGroup.getName(), true);

					startRemoteCopyGroup(startGroup, srcRemoteCopy,
							destRemoteCopies, volumes);
				}
			}
		}
	}

	/**
	 * Returns a rebuilt volume tagged with the group name. local selects the translated state code
	 * "1"/Primary or "2"/Secondary, and state becomes the text state.
	 */
	private static TPDVolume setVolumeInCreateRCG(TPDVolume vol,
			String groupName, String state, boolean local) {
		TPDVolume.Builder volBuilder = TPDVolume.newBuilder(vol);
		volBuilder.setRemoteCopyGroup(groupName);
		if(local){
		volBuilder.setRemoteCopyState(ConfigUtil.getTPDXlatTypeObject("1", "Primary", "primary"));
		}else{
			volBuilder.setRemoteCopyState(ConfigUtil.getTPDXlatTypeObject("2", "Secondary", "secondary"));	
		}
		volBuilder.setTextRCopyState(state);

		return volBuilder.build();
	}

	/**
	 * Shared precondition check for creating (newRC true) and modifying (false) groups. It needs a
	 * remote copy, at least one partner configuration, the expected name presence and at least one
	 * connected target.
	 */
	private static void validateRCG(TPDRemoteCopy srcRemoteCopy,
			List<Configuration> targetconfigs, String name, Boolean newRC)
			throws TPDOperationException {
		if (srcRemoteCopy == null || targetconfigs == null
				|| targetconfigs.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		boolean nameExist = ConfigUtil.hasName(name, srcRemoteCopy.getGroups());
		if (newRC && nameExist) {
			throw new TPDOperationException(
					"Remote copy group already exists");
		}

		if (!newRC && !nameExist) {
			throw new TPDOperationException(
					"Remote copy group does not exist");
		}

		if (srcRemoteCopy.getTargets() == null
				|| srcRemoteCopy.getTargets().size() == 0) {
			throw new TPDOperationException(
					"None of target is connect with this system");
		}

	}

	/**
	 * Applies the parts of a modify request in this fixed order: CPGs, added volumes, removed
	 * volumes, modes, frequencies, periods and policies. Every group-target change is made on the
	 * primary group target and again on its partner group target.
	 */
	protected static void modifyRemoteCopyGroup(
			TPDModifyRCopyGroup modifyGroup, TPDRemoteCopy srcRemoteCopy,
			List<Configuration> targetconfigs, List<TPDCpg> cpgs,
			List<TPDVolume> volumes, TPDStorageArray array,
			List<TPDObjectSet> objSets) throws TPDException {

		System.out.println("=== Modifying RCG: " + modifyGroup.getName());

		validateRCG(srcRemoteCopy, targetconfigs, modifyGroup.getName(), false);

		TPDRemoteCopyGroup primaryRCGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(modifyGroup.getName(),
						srcRemoteCopy.getGroups());

		// Partner name of the group, used to find the matching group on each target system.
		String destGroupName = getDestinationGroupName(primaryRCGroup.getName(),srcRemoteCopy.getID());

		if (modifyGroup.getCpg() != null) {
			TPDRCopyGroupCpg copyGroupCpg = modifyGroup.getCpg();
			// The same all-or-none rule as in creation, over the source and target-one names only.
			// The target-two names are not checked here.
			if (!(StringUtils.isEmpty(copyGroupCpg.getSourceUserCpg())
					&& StringUtils.isEmpty(copyGroupCpg.getSourceSnapCpg()) && StringUtils
						.isEmpty(copyGroupCpg.getTargetOneUserCpg())
					&& StringUtils.isEmpty(copyGroupCpg.getTargetOneSnapCpg()))
					&& (StringUtils.isEmpty(copyGroupCpg.getSourceUserCpg())
							|| StringUtils.isEmpty(copyGroupCpg
									.getSourceSnapCpg())
							|| StringUtils.isEmpty(copyGroupCpg
									.getTargetOneUserCpg()) || StringUtils
								.isEmpty(copyGroupCpg.getTargetOneSnapCpg()))) {
				throw new TPDOperationException("One of the specified CPG is NULL");
			}

			TPDCpg localUserCpg = null;
			TPDCpg localSnapCpg = null;

			// Local CPG IDs are set only for non-null names. The lookup here does not validate, so
			// an unknown name yields a null CPG.
			if (copyGroupCpg.getSourceUserCpg() != null) {
				localUserCpg = ConfigUtil.getTPDBaseObjectByName(
						copyGroupCpg.getSourceUserCpg(), cpgs);
				primaryRCGroup.setUserCpgId(localUserCpg.getID());
			}
			if (copyGroupCpg.getSourceSnapCpg() != null) {
				localSnapCpg = ConfigUtil.getTPDBaseObjectByName(
						copyGroupCpg.getSourceSnapCpg(), cpgs);
				primaryRCGroup.setSnapCpgId(localSnapCpg.getID());
			}

			// For target one, the primary group records the partner CPG names and the partner
			// group records their IDs. A null name clears them, using -1 for the ID.
			if (!StringUtils.isEmpty(copyGroupCpg.getTargetOneName())) {
				String targetName = copyGroupCpg.getTargetOneName();
				TPDRemoteCopyTarget targetObject = ConfigUtil
						.validateAndGetTPDBaseObjectByName(targetName,
								srcRemoteCopy.getTargets());
				Configuration remoteConfig = getConfiguration(
						targetObject.getSystemName(), targetconfigs);

				TPDRemoteCopyGroup destRCGroup = ConfigUtil
						.validateAndGetTPDBaseObjectByName(destGroupName,
								remoteConfig.getRemoteCopy().getGroups());

				if (copyGroupCpg.getTargetOneUserCpg() != null) {
					TPDCpg targetUserCpg = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									copyGroupCpg.getTargetOneUserCpg(),
									remoteConfig.getCpgs());
					primaryRCGroup.setRemoteUserCpgName(targetUserCpg.getName());
					destRCGroup.setUserCpgId(targetUserCpg.getID());
				} else {
					primaryRCGroup.setRemoteUserCpgName(null);
					destRCGroup.setUserCpgId(-1);
				}

				if (copyGroupCpg.getTargetOneSnapCpg() != null) {
					TPDCpg targetSnapCpg = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									copyGroupCpg.getTargetOneSnapCpg(),
									remoteConfig.getCpgs());
					primaryRCGroup
							.setRemoteSnapCpgName(targetSnapCpg.getName());
					destRCGroup.setSnapCpgId(targetSnapCpg.getID());

				} else {
					primaryRCGroup.setRemoteSnapCpgName(null);
					destRCGroup.setSnapCpgId(-1);
				}

				// The unset flags run after the set steps, so they override the primary IDs set
				// above and clear the partner's remote CPG names.
				if (copyGroupCpg.isUnsetUserCpg()) {
					primaryRCGroup.setUserCpgId(-1);
					destRCGroup.setRemoteUserCpgName(null);
				}
				if (copyGroupCpg.isUnsetSnapCpg()) {
					primaryRCGroup.setSnapCpgId(-1);
					destRCGroup.setRemoteSnapCpgName(null);
				}

				// Runs after the unset step. When a local CPG was given, the partner group's
				// remote name is set again even if an unset flag was also given.
				if (localUserCpg != null && localUserCpg.getName() != null) {
					destRCGroup.setRemoteUserCpgName(localUserCpg.getName());
				}
				if (localSnapCpg != null && localSnapCpg.getName() != null) {
					destRCGroup.setRemoteSnapCpgName(localSnapCpg.getName());
				}

			}

			// Target two repeats the target-one logic against its own partner group. The primary
			// group has one pair of remote CPG name fields, so target two's names replace target
			// one's.
			if (!StringUtils.isEmpty(copyGroupCpg.getTargetTwoName())) {
				String targetName = copyGroupCpg.getTargetTwoName();
				TPDRemoteCopyTarget targetObject = ConfigUtil
						.validateAndGetTPDBaseObjectByName(targetName,
								srcRemoteCopy.getTargets());
				Configuration remoteConfig = getConfiguration(
						targetObject.getSystemName(), targetconfigs);

				TPDRemoteCopyGroup destRCGroup = ConfigUtil
						.validateAndGetTPDBaseObjectByName(destGroupName,
								remoteConfig.getRemoteCopy().getGroups());

				if (copyGroupCpg.getTargetTwoUserCpg() != null) {
					TPDCpg targetUserCpg = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									copyGroupCpg.getTargetTwoUserCpg(),
									remoteConfig.getCpgs());
					primaryRCGroup.setRemoteUserCpgName(targetUserCpg.getName());
					destRCGroup.setUserCpgId(targetUserCpg.getID());

				} else {
					primaryRCGroup.setRemoteUserCpgName(null);
					destRCGroup.setUserCpgId(-1);
				}

				if (copyGroupCpg.getTargetTwoSnapCpg() != null) {
					TPDCpg targetSnapCpg = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									copyGroupCpg.getTargetTwoSnapCpg(),
									remoteConfig.getCpgs());
					primaryRCGroup
							.setRemoteSnapCpgName(targetSnapCpg.getName());
					destRCGroup.setSnapCpgId(targetSnapCpg.getID());
				} else {
					primaryRCGroup.setRemoteSnapCpgName(null);
					destRCGroup.setSnapCpgId(-1);
				}

				if (copyGroupCpg.isUnsetUserCpg()) {
					primaryRCGroup.setUserCpgId(-1);
					destRCGroup.setRemoteUserCpgName(null);
				}
				if (copyGroupCpg.isUnsetSnapCpg()) {
					primaryRCGroup.setSnapCpgId(-1);
					destRCGroup.setRemoteSnapCpgName(null);
				}
				if (localUserCpg != null && localUserCpg.getName() != null) {
					destRCGroup.setRemoteUserCpgName(localUserCpg.getName());
				}
				if (localSnapCpg != null && localSnapCpg.getName() != null) {
					destRCGroup.setRemoteSnapCpgName(localSnapCpg.getName());
				}
			}
		}

		if (modifyGroup.getAddVolumes() != null
				&& modifyGroup.getAddVolumes().size() > 0) {

			// Each added volume is bound to this group. With no remote volume names at all it is
			// switched to auto-create, then added once for each target it names.
			for (TPDAddRCopyVolume srcRCopyVolume : modifyGroup.getAddVolumes()) {
				srcRCopyVolume.setGroupName(modifyGroup.getName());
				if (srcRCopyVolume.getRemoteVolume1() == null && srcRCopyVolume.getRemoteVolume2() == null) {
					srcRCopyVolume.setAutoCreateVV(true);
				}

				if (srcRCopyVolume.getTarget1() != null) {
					addRemoteCopyGroupVolume(modifyGroup, srcRCopyVolume,
							srcRemoteCopy, volumes, targetconfigs,
							srcRCopyVolume.getTarget1(), srcRCopyVolume.getRemoteVolume1()); // First target
				}

				if (srcRCopyVolume.getTarget2() != null) {
					addRemoteCopyGroupVolume(modifyGroup, srcRCopyVolume,
							srcRemoteCopy, volumes, targetconfigs,
							srcRCopyVolume.getTarget2(), srcRCopyVolume.getRemoteVolume2()); // Second target
				}
			}
		}

		if (modifyGroup.getRemoveVolumes() != null
				&& modifyGroup.getRemoveVolumes().size() > 0) {

			// The list of partner remote copies is rebuilt for every volume from the
			// configurations that have a remote copy.
			for (TPDRemoveRCopyVolume srcRCopyVolume : modifyGroup.getRemoveVolumes()) {

				List<TPDRemoteCopy> targetRemoteCopies = new ArrayList();
				for (Configuration config : targetconfigs) {

					if (config.getRemoteCopy() != null) {
						targetRemoteCopies
								.add(config.getRemoteCopy());
					}
				}

				removeRemoteCopyVolume(srcRCopyVolume, srcRemoteCopy,
						targetRemoteCopies, volumes, targetconfigs);

			}
		}

		if (modifyGroup.getModes() != null && modifyGroup.getModes().size() > 0) {
			// The source and partner group targets for the named target get the same mode. Sync,
			// periodic and async are checked in that order, and a request with none of them
			// changes nothing.
			for (TPDRCopyGroupMode srcRCopyGroupMode : modifyGroup.getModes()) {
					TPDRemoteCopyGroupTarget srcGroupTarget = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									srcRCopyGroupMode.getTargetName(),
									primaryRCGroup.getTargets());
					TPDRemoteCopyGroupTarget destGroupTarget = getDestinationGroupTarget(
							srcGroupTarget, srcRemoteCopy, destGroupName,
							targetconfigs,srcRCopyGroupMode.getTargetName());
					if (srcRCopyGroupMode.isSync()) {
						setSyncModeInGroupTarget(srcGroupTarget);
						setSyncModeInGroupTarget(destGroupTarget);
					} else if (srcRCopyGroupMode.isPeriodic()) {
						srcGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("3",
								"Periodic", "Periodic"));
						destGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("3",
								"Periodic", "Periodic"));
					} else if (srcRCopyGroupMode.isAsync()) {
						srcGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("5",
								"Async", "Async"));
						destGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("5",
								"Async", "Async"));
					}
			}
		}
		if (modifyGroup.getFreqs() != null
				&& modifyGroup.getFreqs().size() > 0) {
			for (TPDRCopyGroupFreq srcRCopyGroupFreq : modifyGroup.getFreqs()) {
					TPDRemoteCopyGroupTarget srcGroupTarget = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									srcRCopyGroupFreq.getTargetName(),
									primaryRCGroup.getTargets());
					TPDRemoteCopyGroupTarget destGroupTarget = getDestinationGroupTarget(
							srcGroupTarget, srcRemoteCopy, destGroupName,
							targetconfigs,srcRCopyGroupFreq.getTargetName());
					// A frequency of -1 means no change. The value is written to syncInterval on
					// both sides, but only when the source target is asynchronous.
					if ((srcRCopyGroupFreq.getFreq() != -1)
							&& srcGroupTarget.isAsynchronous()) {
						srcGroupTarget.setSyncInterval(srcRCopyGroupFreq
								.getFreq());
						destGroupTarget.setSyncInterval(srcRCopyGroupFreq
								.getFreq());
					}
			}
		}
		if (modifyGroup.getPeriods() != null
				&& modifyGroup.getPeriods().size() > 0) {

			for (TPDRCopyGroupPeriod srcRCopyGroupPeriod : modifyGroup
					.getPeriods()) {
					TPDRemoteCopyGroupTarget srcGroupTarget = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									srcRCopyGroupPeriod.getTargetName(),
									primaryRCGroup.getTargets());
					TPDRemoteCopyGroupTarget destGroupTarget = getDestinationGroupTarget(
							srcGroupTarget, srcRemoteCopy, destGroupName,
							targetconfigs,srcRCopyGroupPeriod.getTargetName());
					// Same as the frequency step, but it applies only to periodic source targets.
					// A period of -1 is skipped.
					if ((srcRCopyGroupPeriod.getPeriod() != -1)
							&& srcGroupTarget.isPeriodic()) {
						srcGroupTarget.setSyncInterval(srcRCopyGroupPeriod
								.getPeriod());
						destGroupTarget.setSyncInterval(srcRCopyGroupPeriod
								.getPeriod());
					}
			}
		}
		if (modifyGroup.getPolicy() != null
				&& modifyGroup.getPolicy().size() > 0) {
			TPDRemoteCopyGroupTarget srcGroupTarget = null;
			TPDRemoteCopyGroupTarget destGroupTarget = null;
			for (TPDRCopyGroupPolicy srcRCopyGroupPolicy : modifyGroup
					.getPolicy()) {
				// A policy without a target name goes to every target of the primary group and to
				// each one's partner target.
				if (srcRCopyGroupPolicy.getTargetName() == null) {
					for (TPDRemoteCopyComponent bo : primaryRCGroup.getTargets()) {
						srcGroupTarget = (TPDRemoteCopyGroupTarget) bo;
						destGroupTarget = getDestinationGroupTarget(
								srcGroupTarget, srcRemoteCopy, destGroupName,
								targetconfigs,srcGroupTarget.getName());
						setPolicies(srcGroupTarget, srcRCopyGroupPolicy);
						setPolicies(destGroupTarget, srcRCopyGroupPolicy);
					}
				} else {

					srcGroupTarget = ConfigUtil
							.validateAndGetTPDBaseObjectByName(
									srcRCopyGroupPolicy.getTargetName(),
									primaryRCGroup.getTargets());
					destGroupTarget = getDestinationGroupTarget(srcGroupTarget,
							srcRemoteCopy, destGroupName, targetconfigs,srcRCopyGroupPolicy.getTargetName());
					setPolicies(srcGroupTarget, srcRCopyGroupPolicy);
					setPolicies(destGroupTarget, srcRCopyGroupPolicy);
				}
			}
		}
	}

	/**
	 * Resolves the partner group target in four steps: remote copy target by name, its system's
	 * configuration, the partner group by name in that configuration, then the group target named
	 * by the target's remote name. Any missing step throws from validateAndGetTPDBaseObjectByName.
	 */
	private static TPDRemoteCopyGroupTarget getDestinationGroupTarget(
			TPDRemoteCopyGroupTarget srcGroupTarget, TPDRemoteCopy srcRemoteCopy,
			String destGroupName, List<Configuration> targetconfigs, String targetName)
			throws TPDOperationException {
		TPDRemoteCopyTarget srcTarget = ConfigUtil
				.validateAndGetTPDBaseObjectByName(targetName,
						srcRemoteCopy.getTargets());
		Configuration remoteConfig = getConfiguration(
				srcTarget.getSystemName(), targetconfigs);

		TPDRemoteCopyGroup destRCGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(destGroupName, remoteConfig
						.getRemoteCopy().getGroups());

		return ConfigUtil
				.validateAndGetTPDBaseObjectByName(srcTarget.getRemoteName(),
						destRCGroup.getTargets());

	}

	/**
	 * Adds one local volume to one target of a group during a modify. It creates entries on both
	 * the primary and partner group targets, after resolving or creating the remote volume.
	 */
	private static void addRemoteCopyGroupVolume(
			TPDModifyRCopyGroup modifyGroup,
			TPDAddRCopyVolume srcRCopyVolume, TPDRemoteCopy srcRemoteCopy,
			List<TPDVolume> volumes,
			List<Configuration> targetconfigs, String targetName,
			String remoteVolumeName)
			throws TPDOperationException {
		TPDRemoteCopyGroup primaryRCGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(
						srcRCopyVolume.getGroupName(),
						srcRemoteCopy.getGroups());

		TPDVolume srcVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(
				srcRCopyVolume.getName(), volumes);

		validateLocalVolume(srcVolume);

		TPDRemoteCopyTarget srcTarget = ConfigUtil
				.validateAndGetTPDBaseObjectByName(targetName,
						srcRemoteCopy.getTargets());

		TPDRemoteCopyGroupTarget srcGroupTarget = ConfigUtil
				.validateAndGetTPDBaseObjectByName(srcTarget.getName(),
						primaryRCGroup.getTargets());

		// Duplicate check by local volume name inside this group target only. The exception
		// carries code 1.
		if (ConfigUtil.hasName(srcRCopyVolume.getName(), srcGroupTarget.getVolumes())) {
			throw new TPDOperationException(" "
					+ srcRCopyVolume.getName() + " already exists in Target.",
					1);
		}

		// The partner configuration is picked by the group target's target system name, not by the
		// remote copy target's system name.
		Configuration remoteConfig = getConfiguration(
				srcGroupTarget.getTargetSystemName(), targetconfigs);

		String destGroupName = getDestinationGroupName(
				primaryRCGroup.getName(),srcRemoteCopy.getID());

		TPDRemoteCopyGroup destRCGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(destGroupName, remoteConfig
						.getRemoteCopy().getGroups());

		TPDRemoteCopyGroupTarget destGroupTarget = ConfigUtil
				.validateAndGetTPDBaseObjectByName(srcTarget.getRemoteName(),
						destRCGroup.getTargets());

		TPDRCopyGroupCpg copyGroupCpg = modifyGroup.getCpg();
		String targetUserCpgName = "";
		String targetSnapCpgName = "";
		if (copyGroupCpg != null) {
			targetUserCpgName = copyGroupCpg.getTargetOneUserCpg();
			targetSnapCpgName = copyGroupCpg.getTargetOneSnapCpg();

			// The two target-one CPG names must be both empty or both set. One alone throws.
			if (!(StringUtils.isEmpty(targetUserCpgName) && StringUtils
					.isEmpty(targetSnapCpgName))
					&& (StringUtils.isEmpty(targetUserCpgName) || StringUtils
							.isEmpty(targetSnapCpgName))) {

				throw new TPDOperationException(
						"One of the specified CPG is NULL");
			}
		}

		// The two branches run the same steps. The flag passed to autoCreateRemoteVV decides
		// whether the remote volume is created or looked up.
		if (srcRCopyVolume.isAutoCreateVV() == false) {

			TPDVolume remoteVolume = autoCreateRemoteVV(
					srcRCopyVolume.isAutoCreateVV(), srcVolume,
					remoteVolumeName,
					targetUserCpgName, targetSnapCpgName,
					remoteConfig, modifyGroup.isAutoSetRemoteVolumeWWN());
			
			validateRemoteVolume(remoteVolume, srcVolume);

			 TPDVolumePair volumePair = new TPDVolumePair(srcVolume,
			 remoteVolume);

			 _createRemoteCopyGroupVolume(volumePair, primaryRCGroup,
					 srcGroupTarget, primaryRCGroup.getDomain(), true,remoteVolume.getID());
			 _createRemoteCopyGroupVolume(volumePair, destRCGroup,
					 destGroupTarget, destRCGroup.getDomain(), false,remoteVolume.getID());

		} else if (srcRCopyVolume.isAutoCreateVV() == true) {

			TPDVolume remoteVolume = autoCreateRemoteVV(
					srcRCopyVolume.isAutoCreateVV(), srcVolume,
					remoteVolumeName,
					targetUserCpgName, targetSnapCpgName,
					remoteConfig,modifyGroup.isAutoSetRemoteVolumeWWN());

			validateRemoteVolume(remoteVolume, srcVolume);

			TPDVolumePair volumePair = new TPDVolumePair(srcVolume,
					remoteVolume);

			_createRemoteCopyGroupVolume(volumePair, primaryRCGroup,
					srcGroupTarget, primaryRCGroup.getDomain(), true,remoteVolume.getID());
			_createRemoteCopyGroupVolume(volumePair, destRCGroup,
					destGroupTarget, destRCGroup.getDomain(), false,remoteVolume.getID());
		}
	}

	/**
	 * Returns the remote volume for a pair. If autoCreate is set, it creates one in the partner
	 * configuration with the same virtual size and thin or fully provisioned type as the local
	 * volume. Otherwise it looks one up by name and can copy the local WWN onto it.
	 */
	private static TPDVolume autoCreateRemoteVV(
			Boolean autoCreate, TPDVolume localVolume,
			String remoteVolumeName, String targetUserCpgName,
			String targetSnapCpgName, Configuration remoteConfig,boolean autoSetWWN)
			throws TPDOperationException {
		TPDVolume remoteVolume = null;

		if (autoCreate) {
			// A local volume with isBaseTP becomes a TPVV on the partner; any other becomes an FP
			// volume. Both are sized from the local virtual space total.
			if (localVolume.isBaseTP()) {
				remoteVolume = createRemoteVolumeTPVV(remoteVolumeName,
						targetUserCpgName, targetSnapCpgName,
						localVolume.getVirtualSpace()
								.getTotal(), remoteConfig);

			} else {
				remoteVolume = createRemoteVolumeFP(
						remoteVolumeName, targetUserCpgName,
						targetSnapCpgName,
						localVolume.getVirtualSpace().getTotal(),
						remoteConfig);
			}
		} else {
			remoteVolume = ConfigUtil.getTPDBaseObjectByName(remoteVolumeName,
					remoteConfig.getVolumes());
			// A WWN can only be copied onto a volume that is not exported; an exported one makes
			// this throw.
			if(autoSetWWN){
				// the WWN of an exported volume cannot be modified
				if(remoteVolume.isExported()){
					throw new TPDOperationException("Auto set WWN failed, WWN of exported volumes can't be modified");
				}
				TPDVolume.Builder remoteVolumeBuilder = TPDVolume.newBuilder(remoteVolume);
				// The WWN is written as lowercase hex. A WWN value of 255, for example, is stored
				// as "ff".
				remoteVolumeBuilder.setWWN(localVolume.getWWN().toString(16));
				ConfigUtil.replaceImmutableObject(remoteVolume, remoteVolumeBuilder.build(), remoteConfig.getVolumes());
			}
		}
		
		return remoteVolume;
	}

	/**
	 * A volume may belong to only one group and must have a copy CPG, because remote copy needs
	 * snapshot space.
	 */
	private static void validateLocalVolume(TPDVolume srcVolume)
			throws TPDOperationException {
		if (srcVolume.getRemoteCopyGroup() != null) {
			throw new TPDOperationException("Volume already in group "
					+ srcVolume.getRemoteCopyGroup());
		}
		if (StringUtils.isEmpty(srcVolume.getCopyCpgName())) {
			throw new TPDOperationException(
					": Remote copy volumes require snapshot space, however volume "
							+ srcVolume + " has no snapshot space");
		}
	}
	
	/**
	 * The remote volume may be larger than the source but not smaller. A remote of 1024 against a
	 * source of 2048 throws, and equal sizes pass. It also needs a copy CPG.
	 */
	private static void validateRemoteVolume(TPDVolume remoteVolume, TPDVolume srcVolume)
			throws TPDOperationException {
		if (remoteVolume.getVirtualSpace().getTotal() < srcVolume.getVirtualSpace().getTotal()) {
			throw new TPDOperationException(": Command failed on target system , returned error: Volume " + remoteVolume + " has wrong size.");
		}

		if(StringUtils.isEmpty(remoteVolume.getCopyCpgName())){
			throw new TPDOperationException("Remote copy volumes require snapshot space");
		}
	}

	/**
	 * Returns the first partner configuration whose remote copy name equals systemName, or null
	 * when none matches. Most callers use the result without a null check.
	 */
	private static Configuration getConfiguration(String systemName,
			List<Configuration> targetconfigs) {
		Configuration remoteConfig = null;
		for (Configuration targetConfig : targetconfigs) {
			if (systemName.equals(targetConfig.getRemoteCopy().getName())) {
				remoteConfig = targetConfig;
				return remoteConfig;
			}
		}
		return remoteConfig;
	}

	private static TPDVolume createRemoteVolumeFP(
			String remoteVolumeName, String targetUserCpgName,
			String targetSnapCpgName, long size, Configuration config) throws TPDOperationException {
		// Builds an FP create request whose user and copy space name the target CPGs. It runs it
		// against the partner configuration and then reads the stored volume back by name.
		TPDCreateVolumeFP fp = new TPDCreateVolumeFP();
		fp.setName(remoteVolumeName);
		fp.setSize(size);
		fp.setUserSpace(new TPDVolumeSpaceSet(targetUserCpgName, -1L, -1L));
		fp.setCopySpace(new TPDVolumeSpaceSet(targetSnapCpgName, -1L, -1L));
		config.createVolumeFP(fp);
		return ConfigUtil.getTPDBaseObjectByName(remoteVolumeName, config.getVolumes());
	}

	private static TPDVolume createRemoteVolumeTPVV(
			String remoteVolumeName, String targetUserCpgName,
			String targetSnapCpgName, long size, Configuration config) throws TPDOperationException {
		// The same as createRemoteVolumeFP, but it issues a TPVV create request.
		TPDCreateVolumeTPVV tpvv = new TPDCreateVolumeTPVV();
		tpvv.setName(remoteVolumeName);
		tpvv.setSize(size);
		tpvv.setUserSpace(new TPDVolumeSpaceSet(targetUserCpgName, -1L, -1L));
		tpvv.setCopySpace(new TPDVolumeSpaceSet(targetSnapCpgName, -1L, -1L));
		config.createVolumeTPVV(tpvv);
		return ConfigUtil.getTPDBaseObjectByName(remoteVolumeName, config.getVolumes());
	}

	/**
	 * Add a VolumeSet of with a given set of members
	 * 
	 * @param groupName
	 *            - name of the RCG
	 * @param members
	 *            -list of volumes in RCG
	 * @param array
	 *            - TPDStorageArray
	 * @param objSets
	 *            -list of objectsets
	 * @param volumes
	 *            -list of volumes
	 * @param isPrimary
	 *            - if the call is intiated for primary or secondary
	 * @throws TPDOperationException
	 */
	private static void createObjVvSet(String groupName,
			List<String> members, TPDStorageArray array,
			List<TPDObjectSet> objSets, List<TPDVolume> volumes,
			boolean isPrimary) throws TPDOperationException {
		// The member names are copied into an array because TPDCreateObjectSet takes them as
		// varargs or as an array.
		String[] names = members.toArray(new String[members.size()]);
		// The set is named "RCP_" plus groupName. For example, "db" gives "RCP_db" and "db.r5"
		// gives "RCP_db.r5". removeRemoteCopyGroup builds the same names when it removes the sets.
		TPDCreateObjectSet objSet = new TPDCreateObjectSet("RCP_" + groupName,
				null, TPDOpXlatType.build(new BigInteger("1"), null, null),
				"Create set of Volume", names);
		// Empty host and domain lists are passed because only volumes are members.
		List<TPDHost> hosts = new ArrayList();
		List<TPDDomain> domains = new ArrayList();

		MimickerObjSetsFactory.createObjSet(objSet, array, objSets,
				volumes, hosts, domains);
	}

	/**
	 * Builds a group, adds it to remoteCopy's group list (creating the list if needed) and returns
	 * it. The ID is the next free one among existing groups. The current and natural primary flags
	 * both follow primaryRole.
	 */
	private static TPDRemoteCopyGroup _createRemoteCopyGroup(String groupName,
			TPDRemoteCopy remoteCopy, boolean primaryRole, TPDCpg userCpg,
			TPDCpg snapCpg, String remoteUserCpg, String remoteSnapCpg,
			String domain, String remoteName) {
		TPDRemoteCopyGroup rcGroup = new TPDRemoteCopyGroup();

		rcGroup.setName(groupName);
		rcGroup.setID(ConfigUtil.getNextTPDBaseObjectId(remoteCopy.getGroups()));
		rcGroup.setArrayUID(remoteCopy.getArrayUID());
		rcGroup.setOverallState(TPDOverallState.NORMAL);
		rcGroup.setRolePrimary(primaryRole);
		rcGroup.setNaturalPrimary(primaryRole);

		// Both CPG IDs are set from objects only when both CPGs are present. Otherwise both get
		// the same fixed placeholder value.
		if (userCpg != null && snapCpg != null) {
			rcGroup.setUserCpgId(userCpg.getID());
			rcGroup.setSnapCpgId(snapCpg.getID());
		} else {
			rcGroup.setUserCpgId(4294967294l);
			rcGroup.setSnapCpgId(4294967294l);
		}

		rcGroup.setRemoteSnapCpgName(remoteSnapCpg);
		rcGroup.setRemoteUserCpgName(remoteUserCpg);
		rcGroup.setRemoteName(remoteName);

		// The UID is derived from the remote copy's UID before the data store lookup below, which
		// uses it.
		TPDUidUtil.setUID(remoteCopy.getUID(), rcGroup);

		if (remoteCopy.getGroups() == null) {
			remoteCopy.setGroups(new ArrayList<>());
		}
		remoteCopy.getGroups().add(rcGroup);
		rcGroup.setDomain(domain);
		// If the data store already holds an object with this UID that is marked as a shadow, the
		// mark is cleared.
		TPDBaseObject sObject = TPDDataStore.getInstance().get(rcGroup.getUID());
		if(sObject != null && sObject.isShadowObject()){
			sObject.setShadowObject(false);
		}
		return rcGroup;
	}

	/**
	 * Decodes a policy string of the form "0x<hex>" into five flags by subtracting fixed amounts
	 * step by step. Example: "0x2a5" is 677. That is not above 1024, so path management is true
	 * and 512 is taken off, leaving 165. 165 is above 128, so auto failover is false, leaving 37.
	 * 37 is above 32, so over-period alert is false, leaving 5. 5 is not above 8, so auto recover
	 * is true, leaving 1. 1 is odd, so fail-write-on-error is true.
	 */
	private static void setPolicies(TPDRemoteCopyGroupTarget rcGroupTarget,
			TPDRCopyGroupPolicy policy) {
		if (policy != null) {
			String str = policy.getPolicy();
			// A string without "0x" leaves one element after the split, and split[1] throws
			// ArrayIndexOutOfBoundsException.
			String[] split = str.split("0x");
			long dec = Long.parseLong(split[1], 16);

			if (dec > 1024) {
				rcGroupTarget.setPolPathManagement(false);
				dec = dec - 1024;
			} else {
				rcGroupTarget.setPolPathManagement(true);
				dec = dec - 512;
			}

			if (dec > 128) {
				rcGroupTarget.setPolAutoFailover(false);
				dec = dec - 128;
			} else {
				rcGroupTarget.setPolAutoFailover(true);
				dec = dec - 64;
			}

			if (dec > 32) {
				rcGroupTarget.setPolOverPerAlert(false);
				dec = dec - 32;
			} else {
				rcGroupTarget.setPolOverPerAlert(true);
				dec = dec - 16;
			}

			if (dec > 8) {
				rcGroupTarget.setPolAutoRecover(false);
				dec = dec - 8;

			} else {
				rcGroupTarget.setPolAutoRecover(true);
				dec = dec - 4;
			}

			if (dec % 2 != 0) {
				rcGroupTarget.setPolFailWriteOnError(true);
			} else {
				rcGroupTarget.setPolFailWriteOnError(false);
			}

		}
	}

	/**
	 * Creates one group volume entry and appends it to the group target's volume list, which is
	 * created if null. The entry starts in state "New" with zero sync offset and length and a
	 * current sync time. Its group role is copied from the group.
	 */
	private static TPDRemoteCopyGroupVolume _createRemoteCopyGroupVolume(
			TPDVolumePair volume, TPDRemoteCopyGroup rcGroup,
			TPDRemoteCopyGroupTarget rcGroupTarget, String domainName,
			boolean isPrimary, long remoteVolumeID) {
		TPDRemoteCopyGroupVolume rcVolume = new TPDRemoteCopyGroupVolume();

		rcVolume.setOverallState(TPDOverallState.NORMAL);
		rcVolume.setSyncTime(new GregorianCalendar());
		rcVolume.setAsyncPendingSize(-1);
		rcVolume.setState(ConfigUtil.getTPDXlatTypeObject("4", "New",
				"New"));
		rcVolume.setArrayUID(rcGroup.getArrayUID());
		rcVolume.setDomain(domainName);
		rcVolume.setTargetName(rcGroupTarget.getName());
		rcVolume.setTargetSystemName(rcGroupTarget.getTargetSystemName());
		rcVolume.setGroupName(rcGroup.getName());
		rcVolume.setSyncLength(0);
		rcVolume.setSyncOffset(0);

		// The primary side is named after the local volume and takes its ID. The secondary side
		// swaps names and uses remoteVolumeID as its own ID, with the local volume ID as its
		// remote ID.
		if (isPrimary) {
			rcVolume.setName(volume.getLocalName());
			rcVolume.setRemoteName(volume.getRemoteName());
			rcVolume.setID(volume.getLocal().getID());
			// The remote ID is cast to int, so IDs above Integer.MAX_VALUE would wrap.
			rcVolume.setRemoteID(((int) remoteVolumeID));
			rcVolume.setPrimary(true);
		} else {

			rcVolume.setName(volume.getRemoteName());
			rcVolume.setRemoteName(volume.getLocalName());
			rcVolume.setPrimary(false);
			rcVolume.setID(remoteVolumeID);
			rcVolume.setRemoteID((int) volume.getLocal().getID());
		}
		rcVolume.setGroupRole(rcGroup.getRole());

		TPDUidUtil.setUID(rcGroup.getUID(), rcVolume);

		if (rcGroupTarget.getVolumes() == null) {
			rcGroupTarget.setVolumes(new ArrayList<>());
		}
		

		rcGroupTarget.getVolumes().add(rcVolume);
		return rcVolume;
	}

	/**
	 * Deletes a primary group and its partner group on each target system. It also unbinds the
	 * local and remote volumes, drops their read-only child snapshots on the local side and
	 * removes both VV sets. The group must be primary with at least one target.
	 */
	protected static void removeRemoteCopyGroup(TPDBaseOp removeGroup,
			TPDRemoteCopy primaryRC, List<Configuration> targetconfigs,
			List<TPDVolume> volumes,List<TPDObjectSet> objSets) throws TPDOperationException {
		System.out.println("=== Removing RCG ===");
		if (removeGroup == null || targetconfigs == null
				|| targetconfigs.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		TPDRemoteCopyGroup primaryGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(removeGroup.getName(),
						primaryRC.getGroups());
		validateStartStopRCG(primaryGroup);

		List<TPDRemoteCopyGroupTarget> targets = primaryGroup.getTargets();
		for (TPDRemoteCopyGroupTarget target : targets) {

			// Any target whose state description is "Started" blocks the removal.
			if (target.getState().getDescription().equals("Started")) {
				throw new TPDOperationException("Error: Group is started");
			}
			Configuration remoteConfig = getConfiguration(
					target.getTargetSystemName(), targetconfigs);

			TPDRemoteCopy destRemoteCopy = remoteConfig.getRemoteCopy();

			String localGroupName = removeGroup.getName();
			String remoteGroupName = getDestinationGroupName(localGroupName,primaryRC.getID());
			String localVVSetName = "RCP_" + localGroupName;
			String remoteVVSetName = "RCP_" + remoteGroupName;

			TPDRemoteCopyGroup remoteGroup = (TPDRemoteCopyGroup) ConfigUtil
					.getTPDBaseObjectByName(remoteGroupName,
							destRemoteCopy.getGroups());

			// The partner group must not also be primary. If it is, nothing is removed for this
			// target and the shared "Both systems are in primary state" error is raised.
			if (!(remoteGroup.getRole() == TPDRCopyGroupRole.PRIMARY
					|| remoteGroup.getRole() == TPDRCopyGroupRole.PRIMARY_REV)) {

				ConfigUtil.removeTPDBaseObjectByName(remoteGroupName,
						destRemoteCopy.getGroups());
				// The local group is removed on the first target processed. Later targets still
				// run from the captured targets list.
				ConfigUtil.removeTPDBaseObjectByName(primaryGroup.getName(),
						primaryRC.getGroups());

				List<TPDRemoteCopyGroupVolume> srcVolumes = target.getVolumes();
				if (srcVolumes != null) {
					for (TPDRemoteCopyGroupVolume vol : srcVolumes) {

						TPDVolume localVolume = ConfigUtil
								.getTPDBaseObjectByName(vol.getName(), volumes);
						TPDVolume.Builder localVolumeBuilder = TPDVolume
								.newBuilder(localVolume);
						TPDVolume remoteVolume = ConfigUtil
								.getTPDBaseObjectByName(vol.getRemoteName(),
										remoteConfig.getVolumes());
						TPDVolume.Builder remoteVolumeBuilder = TPDVolume
								.newBuilder(remoteVolume);

						// removing roChildVolume if present
						if (localVolume.getRoChildID() != -1) {
							ConfigUtil.removeTPDBaseObjectById(
									localVolume.getRoChildID(), volumes);
							localVolumeBuilder.setRoChildID(-1);
						}

						localVolumeBuilder.setRemoteCopyGroup(null);
						localVolumeBuilder.setRemoteCopyState(null);
						localVolumeBuilder.setTextRCopyState(null);
						ConfigUtil.replaceImmutableObject(localVolume,
								localVolumeBuilder.build(), volumes);
                        // Checked per volume, but after the first removal the set no longer
                        // exists, so it is removed only once.
                        if (ConfigUtil.hasName("RCP_" + localGroupName, objSets)) {
                            removeObjSet(localVVSetName, objSets, volumes);

                        }

						remoteVolumeBuilder.setRemoteCopyGroup(null);
						remoteVolumeBuilder.setRemoteCopyState(null);
						remoteVolumeBuilder.setTextRCopyState(null);
						ConfigUtil.replaceImmutableObject(remoteVolume,
								remoteVolumeBuilder.build(),
								remoteConfig.getVolumes());

						// The remote VV set lives in the partner configuration and is removed the
						// same way as the local one.
						if (ConfigUtil.hasName(remoteVVSetName, remoteConfig.getObjSets())) {
							removeObjSet(remoteVVSetName,
									remoteConfig.getObjSets(), remoteConfig.getVolumes());

						}

					}
				}
			} else
				throw new TPDOperationException("Error: Command failed on "
						+ "target system .Returned error: " + "Both systems are in primary state");

		}

	}

	/**
	 * Remove a old VolumeSet
	 * 
	 * @param vvSetName
	 *            - name of the ObjectSet
	 * @param objSets
	 *            -list of objectsets
	 * @param volumes
	 *            -list of volumes
	 * @throws TPDOperationException
	 */
	private static void removeObjSet(String vvSetName,
			List<TPDObjectSet> objSets, List<TPDVolume> volumes)
			throws TPDOperationException {
		// Builds a remove request for the named set and passes empty host and domain lists, since
		// these sets only hold volumes.
		TPDObjectSetOp objToRemove = new TPDObjectSetOp(vvSetName,
				TPDOpXlatType.build(new BigInteger("1"), null, null));
		List<TPDHost> hosts = new ArrayList();
		List<TPDDomain> domains = new ArrayList();
		MimickerObjSetsFactory.removeObjSet(objToRemove,
				objSets, volumes, hosts, domains);
	}

	/**
	 * Takes one volume out of a primary group on every target that holds it. On each, the partner
	 * entry is removed first, found by the entry's remote name in the partner group target, and
	 * then the local entry. isAutoRemoveVV also deletes both underlying volumes.
	 */
	protected static void removeRemoteCopyVolume(
			TPDRemoveRCopyVolume removeVolume, TPDRemoteCopy primaryRC,
			List<TPDRemoteCopy> destRemoteCopies, List<TPDVolume> volumes,
			List<Configuration> targetconfigs) throws TPDOperationException {
		System.out.println("=== Removing RCV ====");
		if (removeVolume == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}

		TPDRemoteCopyGroup primaryGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(
						removeVolume.getGroupName(), primaryRC.getGroups());

		if (!(primaryGroup.isPrimaryRole())) {
			throw new TPDOperationException(
					"removeVolume should only be applied to primary volume groups");
		}

		if (primaryGroup.getTargets() == null
				|| primaryGroup.getTargets().size() == 0) {
			throw new TPDOperationException(
					"None of target is connect with this group");
		}
		TPDRemoteCopyGroupVolume sourceRCVolume = null;

		List<TPDRemoteCopyGroupTarget> targets = primaryGroup.getTargets();
		if (targets != null) {
			for (TPDRemoteCopyGroupTarget sourceGroupTarget : targets) {
				// sourceRCVolume is reassigned for each target, so after the loop it holds the
				// last target's lookup result, which the final check tests.
				sourceRCVolume = (TPDRemoteCopyGroupVolume) ConfigUtil.getTPDBaseObjectByName(
						removeVolume.getName(),
						sourceGroupTarget.getVolumes());

				if (sourceRCVolume != null) {
					String destGroupName = getDestinationGroupName(
							primaryGroup.getName(),primaryRC.getID());
					TPDRemoteCopyGroupTarget destGroupTarget = getDestinationGroupTarget(
							sourceGroupTarget, primaryRC, destGroupName,
							targetconfigs,sourceGroupTarget.getName());
					ConfigUtil.removeTPDBaseObjectByName(
							sourceRCVolume.getRemoteName(),
							destGroupTarget.getVolumes());
					ConfigUtil.removeTPDBaseObjectByName(
							removeVolume.getName(),
							sourceGroupTarget.getVolumes());

					if (removeVolume.isAutoRemoveVV()) {
						// The partner group target's local system name is the partner system, so
						// this finds the configuration that owns the remote volume.
						Configuration remoteConfig = getConfiguration(
								destGroupTarget.getLocalSystemName(),
								targetconfigs);
						ConfigUtil.removeTPDBaseObjectByName(
								sourceRCVolume.getRemoteName(),
								remoteConfig.getVolumes());
						ConfigUtil.removeTPDBaseObjectByName(
								removeVolume.getName(), volumes);
					}

				}
			}
		}

		if (sourceRCVolume == null) {
			throw new TPDOperationException("volume does not exist");
		}

	}

	/**
	 * Stops a primary group on one named target or, when no target name is given, on every target.
	 * Each target stop is also applied to the partner group target.
	 */
	protected static void stopRemoteCopyGroup(TPDStopRCopyGroup stopGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies)
			throws TPDOperationException {
		if (stopGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		TPDRemoteCopyGroup primaryGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(stopGroup.getName(),
						remoteCopy.getGroups());
		validateStartStopRCG(primaryGroup);

		List<TPDRemoteCopyGroupTarget> targets = primaryGroup.getTargets();
		TPDRemoteCopyGroupTarget target = null;
		if (targets != null) {
			if (stopGroup.getTargetName() != null) {
				target = ConfigUtil.validateAndGetTPDBaseObjectByName(
						stopGroup.getTargetName(), targets);

				stopRCGroupOnTarget(primaryGroup, remoteCopy,
						destRemoteCopies, target);

			} else {
				for (TPDRemoteCopyGroupTarget bo : targets) {
					target = bo;

					stopRCGroupOnTarget(primaryGroup, remoteCopy,
							destRemoteCopies, target);
				}
			}
		}
	}

	/**
	 * Translates the local target into the name the partner system uses for the link back.
	 * getRemoteTarget needs that name to find the partner group target.
	 */
	private static void stopRCGroupOnTarget(TPDRemoteCopyGroup primaryGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			TPDRemoteCopyGroupTarget target) throws TPDOperationException {

		TPDRemoteCopyTarget remoteTarget = ConfigUtil.getTPDBaseObjectByName(
				target.getName(), remoteCopy.getTargets());
		String remoteTargetName = remoteTarget.getRemoteName();

		changeRemoteCopytargetAndVolumeAtStop(target, primaryGroup, remoteCopy,
				destRemoteCopies, remoteTargetName);

	}

	/**
	 * The start, stop, sync and remove operations share this rule: the group must hold the primary
	 * role and have at least one target.
	 */
	private static void validateStartStopRCG(TPDRemoteCopyGroup primaryGroup)
			throws TPDOperationException {
		if (!primaryGroup.isPrimaryRole()) {
			throw new TPDOperationException(
					"It should only be applied to primary volume groups");
		}
		if (primaryGroup.getTargets() == null
				|| primaryGroup.getTargets().size() == 0) {
			throw new TPDOperationException(
					"None of target is connect with this group");
		}
	}

	/**
	 * Starts a primary group on one named target or on all targets. The local remote copy mode
	 * must be "Started". For a named target, the partner remote copy must also be "Started"; the
	 * all-targets path does not make that partner check.
	 */
	protected static void startRemoteCopyGroup(TPDStartRCopyGroup startGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			List<TPDVolume> volumes) throws TPDException {

		if (!remoteCopy.getMode().getShortDescription().equals("Started")){
			throw new TPDOperationException("Error: Remote copy is not started.");
		}
		
		if (startGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		TPDRemoteCopyGroup primaryGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(startGroup.getName(),
						remoteCopy.getGroups());
		validateStartStopRCG(primaryGroup);
		// The no-initial-sync flag is applied to every target started by this request.
		boolean isNoInitialSync = startGroup.isNoInitialSync();
		List<TPDRemoteCopyGroupTarget> targets = primaryGroup.getTargets();
		TPDRemoteCopyGroupTarget target = null;
		if (targets != null) {
			if (startGroup.getTargetName() != null) {
				target = ConfigUtil.validateAndGetTPDBaseObjectByName(
						startGroup.getTargetName(), targets);
				
				TPDRemoteCopy destRemoteCopy = ConfigUtil
						.validateAndGetTPDBaseObjectByName(
								target.getTargetSystemName(), destRemoteCopies);
				
				if (!destRemoteCopy.getMode().getShortDescription().equals("Started")){
					throw new TPDOperationException("Error: Target"+target.getName()+" is not ready.");
				}
			
				startRCGroupOnTarget(primaryGroup, remoteCopy, destRemoteCopies,
						target, isNoInitialSync, volumes);
			} else {
				for (TPDRemoteCopyGroupTarget bo : targets) {
					target = bo;

					startRCGroupOnTarget(primaryGroup, remoteCopy, destRemoteCopies,
							target, isNoInitialSync, volumes);
				}
			}
		}
	}

	private static void startRCGroupOnTarget(TPDRemoteCopyGroup primaryGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			TPDRemoteCopyGroupTarget target, boolean isNoInitialSync,
			List<TPDVolume> volumes) throws TPDException {

		TPDRemoteCopyTarget remoteTarget = ConfigUtil.getTPDBaseObjectByName(
				target.getName(), remoteCopy.getTargets());
		String remoteTargetName = remoteTarget.getRemoteName();

		changeRemoteCopytargetAndVolumeAtStart(target, primaryGroup,
				remoteCopy, volumes, destRemoteCopies, isNoInitialSync,
				remoteTargetName);
	}

	/**
	 * Starts one target. The partner target becomes "Started" with all its volumes "Synced". If
	 * the source target has volumes, it is started too and each volume is marked synced, gets a
	 * new iteration and gets a fresh rcpy snapshot.
	 */
	private static void changeRemoteCopytargetAndVolumeAtStart(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroup primaryGroup,
			TPDRemoteCopy remoteCopy, List<TPDVolume> volumes,
			List<TPDRemoteCopy> destRemoteCopies, boolean isNoInitialSync,
			String remoteTargetName) throws TPDException {

		List<TPDRemoteCopyGroupVolume> srcVolumes = target.getVolumes();

		String targetGroupName = null;
		// A primary group whose name contains ".r" finds its partner by calculatePrimaryName. Any
		// other name uses the ".r<id>" rule, for example "db" to "db.r5".
		if(primaryGroup.getName().contains(".r")){
			targetGroupName = primaryGroup.calculatePrimaryName();

		}else{
			targetGroupName = getDestinationGroupName(primaryGroup.getName(),remoteCopy.getID());
		}
		TPDRemoteCopyGroupTarget destTarget = getRemoteTarget(target,destRemoteCopies,targetGroupName, remoteTargetName,primaryGroup);

		setGroupTargetToStart(destTarget);
		List<TPDBaseObject> targetVols = destTarget.getVolumes();
		if (targetVols != null) {
			for (TPDBaseObject bo1 : targetVols) {
				TPDRemoteCopyGroupVolume destVol = (TPDRemoteCopyGroupVolume) bo1;
				setSyncedInVolume(destVol);
			}
		}
		if (srcVolumes != null) {
			setGroupTargetToStart(target);
			for (TPDRemoteCopyGroupVolume srcVol : srcVolumes) {

				setSyncedInVolume(srcVol);

				TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(
						srcVol.getName(), volumes);
				TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

				updateIterationCycleOfRemoteCopyVolume(srcVol, volume,
						isNoInitialSync);
				// creation of Snapshot
				String snapshotName = "rcpy." + primaryGroup.getID()
						+ "." + volume.getID() + "."
						+ ((TPDRemoteCopyTarget) ConfigUtil.getTPDBaseObjectByName(target.getName(),
								remoteCopy.getTargets())).getID();
				createSnapshot(snapshotName, target.getName(),
						primaryGroup.getName(), volumeBuilder, volumes);

				// Written back after createSnapshot so the stored volume carries the new read-only
				// child ID set on the builder.
				ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);

			}
		}
	}

	/**
	 * Finds the partner group target and refuses when both groups are primary or both are
	 * secondary. Any other role pair is allowed.
	 */
	private static TPDRemoteCopyGroupTarget getRemoteTarget(
			TPDRemoteCopyGroupTarget target, List<TPDRemoteCopy> destRemoteCopies,
			String groupName,
			String remoteCopyName, TPDRemoteCopyGroup primaryGroup) throws TPDOperationException {

		TPDRemoteCopy destRemoteCopy = ConfigUtil
				.validateAndGetTPDBaseObjectByName(
						target.getTargetSystemName(), destRemoteCopies);

		TPDRemoteCopyGroup targetRCGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(
						groupName, destRemoteCopy.getGroups());

		if ((primaryGroup.isPrimaryRole() && targetRCGroup.isPrimaryRole())) {
			throw new TPDOperationException("Error: Command failed on "
					+ "target system .Returned error: " + "Both systems are in primary state");
		}

		if ((primaryGroup.isSecondaryRole() && targetRCGroup.isSecondaryRole())) {
			throw new TPDOperationException("Error: Command failed on "
					+ "target system .Returned error: " + "Both systems are in Secondary state");
		}
		return ConfigUtil
				.validateAndGetTPDBaseObjectByName(remoteCopyName,
						targetRCGroup.getTargets());
	}

	/**
	 * Sync re-runs the start-time volume work (iteration count and snapshot) on a named target
	 * that must be started, or on all targets when the group is started on all of them.
	 */
	protected static void syncRemoteCopyGroup(TPDSyncRCopyGroup syncGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			List<TPDVolume> volumes) throws TPDException {
		prt("=== Sync RCG ");
		if (syncGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		TPDRemoteCopyGroup primaryGroup = ConfigUtil
				.validateAndGetTPDBaseObjectByName(syncGroup.getName(),
						remoteCopy.getGroups());
		validateStartStopRCG(primaryGroup);
		List<TPDRemoteCopyGroupTarget> targets = primaryGroup.getTargets();
		TPDRemoteCopyGroupTarget target = null;

		if (targets != null) {

			if (syncGroup.getTargetName() != null) {
				target = ConfigUtil.validateAndGetTPDBaseObjectByName(
						syncGroup.getTargetName(), targets);
				if (!target.isStarted()) {
					throw new TPDOperationException(
							"target isn't started");
				} else {
					updateVolumesOfTargetAtSync(target, primaryGroup,
							volumes, remoteCopy);
				}
			} else {
				if (!primaryGroup.isStartedOnAllTargets()) {
					throw new TPDOperationException(
							"Group isn't started");
				} else {
					for (TPDRemoteCopyGroupTarget bo : targets) {
						target = bo;
						updateVolumesOfTargetAtSync(target, primaryGroup,
								volumes, remoteCopy);
					}
				}
			}
		}
	}

	/**
	 * isNoInitialSync is passed as false, so each sync sets the offset and length to the volume
	 * size and moves the iteration counter forward. Periodic targets also record the sync time.
	 */
	private static void updateVolumesOfTargetAtSync(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroup primaryGroup,
			List<TPDVolume> volumes, TPDRemoteCopy remoteCopy) throws TPDException {
		List<TPDRemoteCopyGroupVolume> srcVolumes = target.getVolumes();

		for (TPDRemoteCopyGroupVolume srcVol : srcVolumes) {
			TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(
					srcVol.getName(), volumes);
			TPDVolume.Builder volumeBuilder = TPDVolume
					.newBuilder(volume);

			updateIterationCycleOfRemoteCopyVolume(srcVol, volume, false);

			String snapshotName = "rcpy." + primaryGroup.getID()
					+ "." + volume.getID() + "."
					+ ((TPDRemoteCopyTarget) ConfigUtil.getTPDBaseObjectByName(target.getName(),
							remoteCopy.getTargets())).getID();
			// creation of Snapshot
			createSnapshot(snapshotName, target.getName(),
					primaryGroup.getName(), volumeBuilder, volumes);
			ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(),volumes);
		}
		if (target.isPeriodic()) {
			Calendar syncTime = Calendar.getInstance();
			target.setSyncTime(syncTime);
		}
	}

	/**
	 * Promotes secondary groups on this system. Each group must be secondary and stopped or new.
	 * Its chosen target's volumes become primary with role PRIMARY_REV, the group takes the
	 * primary role while its natural role stays secondary, and a successful failover task is
	 * logged.
	 */
	protected static void failoverRemoteCopyGroup(
			TPDRCopyGroupFailover failoverGroup, TPDRemoteCopy remoteCopy,
			List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo,
			List<TPDVolume> volumes, String userName) throws TPDException {
		if (failoverGroup == null) {
			throw new TPDOperationException("failoverGroup is null");
		}
		for (String groupName : failoverGroup.getGroupNames()) {
			TPDArrayTask task = null;
			TPDRemoteCopyGroup rcGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(groupName,
							remoteCopy.getGroups());
			if (rcGroup.getRole() != TPDRCopyGroupRole.SECONDARY) {
				throw new TPDOperationException("Group "
						+ groupName + " is not in the correct "
						+ "mode for the failover command.");
			}
			if (!(rcGroup.isStopped() || rcGroup.isNew())) {
				throw new TPDOperationException("Group "
						+ groupName + " is not in the stopped state.");
			}

			TPDRemoteCopyGroupTarget target = null;

			// The target name from the request is used only when the group has more than one
			// target; otherwise the first target is taken.
			if (rcGroup.getTargets().size() > 1) {
				String targetName = failoverGroup.getTargetName();
				target = (TPDRemoteCopyGroupTarget) ConfigUtil
						.validateAndGetTPDBaseObjectByName(targetName,
								rcGroup.getTargets());
			} else {
				target = (TPDRemoteCopyGroupTarget) rcGroup.getTargets().get(0);
			}
			if (target != null && target.getVolumes() != null) {

				for (TPDBaseObject bo1 : target.getVolumes()) {
					TPDRemoteCopyGroupVolume rcGroupVolume = (TPDRemoteCopyGroupVolume) bo1;
					// A volume with no sync time has no sync point. Without noPromote this logs a
					// failed task and returns at once: later groups are skipped and earlier groups
					// keep their changes.
					if (rcGroupVolume.getSyncTime() == null) {
						if (!failoverGroup.isNoPromote()) {
							task = MimickerArrayTaskFactory.createTask(groupName,
									"remote_copy_failover", remoteCopy.getArrayUID(), tasks,
									dataTrackerInfo, userName);
							String msg = "Not all volumes of group "
									+ groupName + " "
									+ "are at the current sync point to target , however there are not resync snapshots "
									+ "to promote for all volumes.  Take appropriate manual "
									+ "action and use the -nopromote option to bypass this check";
							MimickerArrayTaskFactory.fireFailedTask(task.getID(), tasks, msg);
							return;
						}

						else {
							// With noPromote, an unsynced volume is still promoted, but it is
							// marked failed and "Not Synced".
							rcGroupVolume.setOverallState(TPDOverallState.FAILED);
							rcGroupVolume.setState(ConfigUtil
									.getTPDXlatTypeObject("3", "Not Synced",
											"NotSynced"));
							rcGroupVolume.setPrimary(true);
							rcGroupVolume.setGroupRole(TPDRCopyGroupRole.PRIMARY_REV);
						}
					} else {

						// Synced volumes get an rcpy snapshot recorded as their resync snapshot,
						// unless noSnapshot is set.
						if (!failoverGroup.isNoSnapshot()) {
							TPDVolume volume = ConfigUtil
									.getTPDBaseObjectByName(rcGroupVolume.getName(),
											volumes);
							TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

							// creation of Snapshot
							String snapshotName = "rcpy." + rcGroup.getID()
									+ "." + volume.getID() + "."
									+ ((TPDRemoteCopyTarget) ConfigUtil.getTPDBaseObjectByName(target.getName(),
											remoteCopy.getTargets())).getID();

							createSnapshot(snapshotName, target.getName(),
									rcGroup.getName(), volumeBuilder, volumes);
							ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
							rcGroupVolume.setResyncSnapshot(snapshotName);
						}

						rcGroupVolume.setGroupRole(TPDRCopyGroupRole.PRIMARY_REV);
						rcGroupVolume.setPrimary(true);
						// The promoted volume gets a non-null sync time, so a later failover sees
						// it as having a sync point.
						Calendar calendar = new GregorianCalendar();
						calendar.set(Calendar.YEAR, Calendar.MARCH, 5, 10, 12);
						rcGroupVolume.setSyncTime(calendar);
					}

				}

			}
			rcGroup.setRolePrimary(true);
			rcGroup.setNaturalPrimary(false);

			rcTask(groupName,"remote_copy_failover", remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);

        }

	}

	/**
	 * Reverses the direction of groups, stopping them first if the request asks and they are not
	 * stopped. The local group's natural role, current role or both are flipped. Unless the
	 * request is local, the same flip is made on each partner group. Every volume's role is then
	 * copied from its group.
	 */
	protected static void reverseRemoteCopyGroup(
			TPDRCopyGroupReverse reverseGroup, TPDRemoteCopy remoteCopy,
			List<TPDRemoteCopy> destRemoteCopies, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDOperationException {
		if (reverseGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		prt("=== Reverse RCGs... ");
		for (String groupName : reverseGroup.getGroupNames()) {

			TPDRemoteCopyGroup rcGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(groupName,
							remoteCopy.getGroups());
			if (rcGroup.getTargets() == null
					|| rcGroup.getTargets().size() == 0) {

				throw new TPDOperationException(
					"None of target is connect with this group");
			}
			if (reverseGroup.isStop() && !rcGroup.isStopped()) {

				String primaryRcGroupName = groupName;
				TPDStopRCopyGroup stopGroup = null;

				// A non-primary group is stopped from the partner's side: the stop is sent to the
				// primary partner group on the target's system, with this system as the only
				// destination.
				if (!rcGroup.isPrimaryRole()) {
					if(rcGroup.getName().contains(".r")){
						primaryRcGroupName = rcGroup.calculateOriginalPrimaryName();
					}else{
						primaryRcGroupName = getDestinationGroupName(rcGroup.getName(),remoteCopy.getID());
					}

					String targetName = ((TPDRemoteCopyComponent) rcGroup.getTargets().get(0)).getName();
					TPDRemoteCopyTarget tgt = ConfigUtil.getTPDBaseObjectByName(targetName, remoteCopy.getTargets());
					String remoteTargetName = tgt.getRemoteName();
					stopGroup = new TPDStopRCopyGroup(primaryRcGroupName,
							true, remoteTargetName);

					TPDRemoteCopy rc = null;
					for (TPDRemoteCopy destRemoteCopy : destRemoteCopies) {
						// The last remote copy whose name matches the first target's system is
						// used. If none matches, rc stays null.
						if (destRemoteCopy.getName().equals(((TPDRemoteCopyGroupTarget) rcGroup. getTargets().get(0)).getTargetSystemName())) {
							rc = destRemoteCopy;
						}
					}
					List<TPDRemoteCopy> destRCs = new ArrayList();
					destRCs.add(remoteCopy);
					stopRemoteCopyGroup(stopGroup, rc, destRCs);

				} else {
					stopGroup = new TPDStopRCopyGroup(primaryRcGroupName, true);

					stopRemoteCopyGroup(stopGroup, remoteCopy, destRemoteCopies);
				}

			} else if (!(rcGroup.isStopped() || rcGroup.isNew())) {

				throw new TPDOperationException("Error: Group "
						+ rcGroup.getName() + " is not in the stopped state.");
			}

			if (reverseGroup.isNatural()) {
				reverseNaturalDirection(rcGroup);
			}
			else if (reverseGroup.isCurrent()) {
				reversePrimaryDirection(rcGroup);
			}
			else {
				// A full reversal is refused while the group holds PRIMARY_REV or SECONDARY_REV,
				// the roles left by an unfinished failover.
				if (rcGroup.getRole() == TPDRCopyGroupRole.PRIMARY_REV
						|| rcGroup.getRole() == TPDRCopyGroupRole.SECONDARY_REV) {
					throw new TPDOperationException("Error: Group "
							+ rcGroup.getName() + " is involved in an ongoing "
							+ "failover.  Complete the operation before "
							+ "reversing.");				}
				else {
					reversePrimaryAndNaturalDirection(rcGroup);
				}

			}
			for (TPDRemoteCopyComponent target : rcGroup.getTargets()) {

				TPDRemoteCopy destRemoteCopy = ConfigUtil
						.validateAndGetTPDBaseObjectByName(
								((TPDRemoteCopyGroupTarget) target).getTargetSystemName(),
								destRemoteCopies);

				// reverse remote group
				String groupOnSecondArray = getGroupNameOnSecondArray(groupName,remoteCopy.getID());

				TPDRemoteCopyGroup targetRCGroup = ConfigUtil
						.validateAndGetTPDBaseObjectByName(groupOnSecondArray,
								destRemoteCopy.getGroups());

				String destTargetName = ConfigUtil.getTPDBaseObjectByName(target.getName(),remoteCopy.getTargets()).getRemoteName();

				TPDRemoteCopyGroupTarget destTarget = ConfigUtil
						.validateAndGetTPDBaseObjectByName(destTargetName, targetRCGroup.getTargets());

				// The partner group gets the same kind of reversal as the local group, unless the
				// request is local.
				if (reverseGroup.isNatural() && !reverseGroup.isLocal()) {
					reverseNaturalDirection(targetRCGroup);
				} else if (reverseGroup.isCurrent() && !reverseGroup.isLocal()) {
					reversePrimaryDirection(targetRCGroup);
				} else if (!reverseGroup.isLocal()) {
					reversePrimaryAndNaturalDirection(targetRCGroup);
				}

				setGroupRoleOfRemoteCopyVolumes((TPDRemoteCopyGroupTarget) target,rcGroup);

				if (!reverseGroup.isLocal()) {
					setGroupRoleOfRemoteCopyVolumes(destTarget,targetRCGroup);
				}

			}
			rcTask(groupName,"remote_copy_reverse",remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);		}

	}

	/**
	 * Hands the primary role back after a failover. The local group must be PRIMARY_REV, and the
	 * original primary group on the target system must not be PRIMARY. That group becomes primary
	 * with PRIMARY volumes, the local group becomes secondary with SECONDARY volumes, and all are
	 * marked synced.
	 */
	protected static void restoreRemoteCopyGroup(
			TPDRCopyGroupRestore restoreGroup, TPDRemoteCopy remoteCopy,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		if (restoreGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		for (String groupName : restoreGroup.getGroupNames()) {
			TPDRemoteCopyGroup rcGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(groupName,
							remoteCopy.getGroups());
			if (rcGroup.getRole() != TPDRCopyGroupRole.PRIMARY_REV) {
				throw new TPDOperationException("Group "
						+ groupName + " is not in the correct "
						+ "mode for the restore command.");
			}

			TPDRemoteCopyGroupTarget target = null;

			if (rcGroup.getTargets().size() > 1) {
				String targetName = restoreGroup.getTargetName();
				target = (TPDRemoteCopyGroupTarget) ConfigUtil
						.validateAndGetTPDBaseObjectByName(targetName,
								rcGroup.getTargets());
			} else {
				target = (TPDRemoteCopyGroupTarget) rcGroup.getTargets().get(0);
			}
			// The original primary group's name comes from the local group, and its system comes
			// from the chosen target.
			String nameOrigPrimaryRCG = rcGroup.calculateOriginalPrimaryName();
			String nameOrigPrimarySystem = target.getTargetSystemName();

			TPDRemoteCopy origPrimaryRC = ConfigUtil
					.validateAndGetTPDBaseObjectByName(nameOrigPrimarySystem,
							destRemoteCopies);
			TPDRemoteCopyGroup origPrimaryRCG = (TPDRemoteCopyGroup) ConfigUtil.getTPDBaseObjectByName(
					nameOrigPrimaryRCG, origPrimaryRC.getGroups());

			if (origPrimaryRCG.getRole() == TPDRCopyGroupRole.PRIMARY) {
				throw new TPDOperationException("Failed to start group "
						+ groupName + " on target " + target.getName()
						+ ", target returned: Attempt to "
						+ "start group  " + groupName
						+ " failed: Secondary group for group " + groupName
						+ " on target system " + target.getName()
						+ "  doesn't match primary group.");
			}

			origPrimaryRCG.setRolePrimary(true);

			String origPrimaryTargetName = ConfigUtil.getTPDBaseObjectByName(target
					.getName(), remoteCopy.getTargets()).getRemoteName();

			TPDRemoteCopyGroupTarget origPrimaryTarget = (TPDRemoteCopyGroupTarget) ConfigUtil.getTPDBaseObjectByName(
					origPrimaryTargetName, origPrimaryRCG.getTargets());

			for (TPDBaseObject srcVol : origPrimaryTarget.getVolumes()) {
				setVolumeDuringRCOperation(
						(TPDRemoteCopyGroupVolume) srcVol, true,TPDRCopyGroupRole.PRIMARY);
			}

			rcGroup.setRolePrimary(false);
			for (TPDBaseObject destVol : target.getVolumes()) {
				setVolumeDuringRCOperation((TPDRemoteCopyGroupVolume) destVol,false, TPDRCopyGroupRole.SECONDARY);
			}

			// Both targets are started only when the local group was not started on any target and
			// noStart is not set. The check runs after the role changes above.
			if (!(rcGroup.isStartedOnAnyTarget()) && !restoreGroup.isNoStart()) {
				setGroupTargetToStart(target);
				setGroupTargetToStart(origPrimaryTarget);
			}

		}

	}

	/**
	 * Brings a failed-over group back into sync while it keeps PRIMARY_REV. The original primary
	 * group on the target system is set non-primary. Unless noStart is set, both targets are
	 * started and the original side's volumes become secondary with SECONDARY_REV.
	 */
	protected static void recoverRemoteCopyGroup(
			TPDDisasterRecoveryOp recoverGroup, TPDRemoteCopy remoteCopy,
			List<TPDRemoteCopy> destRemoteCopies, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDOperationException {
		if (recoverGroup == null || destRemoteCopies == null
				|| destRemoteCopies.size() == 0) {
			throw new TPDOperationException("Remote copy is not configured");
		}
		for (String groupName : recoverGroup.getGroupNames()) {

			TPDRemoteCopyGroup rcGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(groupName,
							remoteCopy.getGroups());
			if (rcGroup.getRole() != TPDRCopyGroupRole.PRIMARY_REV) {
				throw new TPDOperationException("Group "
						+ groupName + " is not in the correct "
						+ "mode for the recover command.");
			}

			TPDRemoteCopyGroupTarget target = null;

			if (rcGroup.getTargets().size() > 1) {
				String targetName = recoverGroup.getTargetName();
				target = (TPDRemoteCopyGroupTarget) ConfigUtil
						.validateAndGetTPDBaseObjectByName(targetName,
								rcGroup.getTargets());
			} else {
				target = (TPDRemoteCopyGroupTarget) rcGroup.getTargets().get(0);
			}

			String nameOrigPrimaryRCG = rcGroup.calculateOriginalPrimaryName();
			String nameOrigPrimarySystem = target.getTargetSystemName();

			TPDRemoteCopy origPrimaryRC = ConfigUtil
					.validateAndGetTPDBaseObjectByName(nameOrigPrimarySystem,
							destRemoteCopies);
			TPDRemoteCopyGroup origPrimaryRCG = (TPDRemoteCopyGroup) ConfigUtil.getTPDBaseObjectByName(
					nameOrigPrimaryRCG, origPrimaryRC.getGroups());

			origPrimaryRCG.setRolePrimary(false);

			if (!recoverGroup.isNoStart()) {

				setGroupTargetToStart(target);
				// The local target's volumes are marked synced only on the start path. With
				// noStart only the original group's role changes.
				for (TPDBaseObject bo1 : target.getVolumes()) {
					TPDRemoteCopyGroupVolume destVol = (TPDRemoteCopyGroupVolume) bo1;
					setSyncedInVolume(destVol);
				}

				String origPrimaryTargetName = ConfigUtil.getTPDBaseObjectByName(
						target.getName(), remoteCopy.getTargets())
						.getRemoteName();

				TPDRemoteCopyGroupTarget origPrimaryTarget = (TPDRemoteCopyGroupTarget) ConfigUtil.getTPDBaseObjectByName(
						origPrimaryTargetName, origPrimaryRCG.getTargets());

				setGroupTargetToStart(origPrimaryTarget);

				for (TPDBaseObject srcVol : origPrimaryTarget.getVolumes()) {
					setVolumeDuringRCOperation(
							(TPDRemoteCopyGroupVolume) srcVol, false,
							TPDRCopyGroupRole.SECONDARY_REV);
				}

			}
			rcTask(groupName,"remote_copy_recover", remoteCopy.getArrayUID(),
					tasks, dataTrackerInfo, userName);
		}

	}

	/**
	 * Creates a remote copy target toward the system of targetRemoteCopy. The target is filled
	 * with fixed defaults, paired with the matching target on the other system through their
	 * links, given a send link and a receive link for each link request, added to the local list,
	 * and a system task is logged on both systems.
	 */
	protected static TPDRemoteCopyTarget createRemoteCopyTarget(
			TPDCreateRCopyTarget createTarget,
			TPDRemoteCopy remoteCopy,
			TPDRemoteCopy targetRemoteCopy,
			Map<TPDPortType, List<TPDPort>> ports,
			TPDStorageArray array, List<TPDArrayTask> tasks, String userName,
			Configuration.DataTrackerInfo dataTrackerInfo, Configuration.DataTrackerInfo targetDataTrackerInfo ,
			List<TPDArrayTask> targetTasks) throws TPDOperationException {

		List<TPDRemoteCopyTarget> rcTargetList = remoteCopy.getTargets();
		// The ID is computed over both systems' target lists before validation, so the new
		// target's ID is free on both sides.
		long targetId = ConfigUtil.getNextTPDBaseObjectId(remoteCopy.getTargets(),targetRemoteCopy.getTargets());
		
		checkValidityOfTarget(createTarget, remoteCopy, ports);
		
		TPDRemoteCopyTarget rcTarget = new TPDRemoteCopyTarget();

		rcTarget.setName(createTarget.getName());
		rcTarget.setID(targetId);
		rcTarget.setOverallState(TPDOverallState.NORMAL);

		if (createTarget.getRemoteSystemWWN() != null) {
			// The WWN is read as hex, so "ff" becomes 255. Without one the node WWN is -1.
			rcTarget.setNodeWWN(new BigInteger(createTarget.getRemoteSystemWWN(),16));
		} else {
			rcTarget.setNodeWWN(new BigInteger("-1"));
		}
		rcTarget.setPolMirrorConfig(true);
		rcTarget.setVersion(21);
		rcTarget.setSockets(25);
		rcTarget.setBufferSize(2097152);
		rcTarget.setSystemName(targetRemoteCopy.getName());
		rcTarget.setSystemID(targetRemoteCopy.getID());
		rcTarget.setQuorumUpdateInterval(-1);
		rcTarget.setQaNum(-1);
		if (createTarget.isFC()) {
			rcTarget.setType(ConfigUtil.getTPDXlatTypeObject("131072", "FC", "FC"));
		} else {
			rcTarget.setType(ConfigUtil.getTPDXlatTypeObject("65536", "IP", "IP"));
		}
		if (createTarget.isDisabled()) {
			rcTarget.setState(ConfigUtil.getTPDXlatTypeObject("153", "Disabled",
					"disabled"));
		} else {
			rcTarget.setState(ConfigUtil.getTPDXlatTypeObject("1", "Ready", "ready"));
		}

		rcTarget.setArrayUID(remoteCopy.getArrayUID());
		rcTarget.setThroughput(0);
		TPDUidUtil.setUID(remoteCopy.getUID(), rcTarget);

		// An empty link list is allowed: the target is then added without links and without a
		// remote name.
		int linkSize = createTarget.getLinks().size();
		List<TPDRemoteCopyLink> rcLinkList = remoteCopy.getLinks();

		if (linkSize > 0) {
			for (TPDRCopyLinkOp rCopyLink : createTarget.getLinks()) {
				String remoteAddress = null;
				TPDLpid remoteLpid = rCopyLink.getRemotePort().getLpid();

				TPDLpid localLpid = rCopyLink.getLocalPort().getLpid();

				TPDPortType portType;
				String linkType;

				if (rCopyLink.isFC()) {
					portType = TPDPortType.RCFC;
					linkType = "fc";
				} else {
					portType = TPDPortType.RCIP;
					linkType = "ip";
					remoteAddress = ((TPDRCIPPort) rCopyLink.getRemotePort())
							.getActiveIPAddress();
				}

				List<TPDRemoteCopyTarget> remoteRCTargets = targetRemoteCopy
						.getTargets();

				// The partner target is searched for only once, while the remote name is still
				// unset and the other system already has targets.
				if (remoteRCTargets.size() != 0 && rcTarget.getRemoteName() == null) {
					List<TPDRemoteCopyLink> remoteLinks = targetRemoteCopy.getLinks();

					for (TPDRemoteCopyLink targetLink : remoteLinks) {
						String remoteLinkName = null;
						String linkName = getLinkName(localLpid);
						// The match is a substring test. A local lpid named "1_2" matches a remote
						// link named "tgt_1_2_3" as well as "tgt_1_2".
						if (targetLink.getName().contains(linkName)) {
							remoteLinkName = targetLink.getTarget();
							TPDRemoteCopyTarget remoteTgt = ConfigUtil.getTPDBaseObjectByName(
									remoteLinkName, remoteRCTargets);
							
							// The pairing is written on both targets, so each records the other's
							// name and ID.
							rcTarget.setRemoteName(remoteTgt.getName());
							rcTarget.setRemoteID(remoteTgt.getID());
							remoteTgt.setRemoteName(rcTarget.getName());
							remoteTgt.setRemoteID(rcTarget.getID());
							break;
						}					
					}
				}
				// Each link request appends a send link to the target and a receive link. For IP
				// links the send link carries the remote port's active address.
				rcLinkList.addAll(createLink(remoteCopy, remoteLpid,
						remoteAddress, createTarget.getName(), linkType, portType));
			}
		}

		rcTargetList.add(rcTarget);
		
		
		// A system task is logged on each system, using each system's own task list and tracker.
		rcTask(remoteCopy.getName(), "system_task",  remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);

		
		rcTask(targetRemoteCopy.getName(), "system_task",  targetRemoteCopy.getArrayUID(), targetTasks, targetDataTrackerInfo, userName);

		return rcTarget;

	}

    /**
     * Builds an empty remote copy for an array, with mode "Started", state "Normal" and overall
     * state DEGRADED. It has empty target, link and group lists, and it takes its name, ID, array
     * UID and version from the array.
     */
    public static TPDRemoteCopy createEmptyRemoteCopyConfig(TPDStorageArray array) {
        TPDXlatType mode = TPDXlatType.build(new BigInteger("3"), "Started", "Started");
        TPDXlatType state = TPDXlatType.build(new BigInteger("0"), "Normal", "Normal");
        TPDRemoteCopy rmoteCopy = new TPDRemoteCopy();
        rmoteCopy.setBadConfig(false);
        rmoteCopy.setMode(mode);
        rmoteCopy.setState(state);
        rmoteCopy.setTargets(new ArrayList<TPDRemoteCopyTarget>());
        rmoteCopy.setLinks(new ArrayList<TPDRemoteCopyLink>());
        rmoteCopy.setArrayUID(array.getArrayUID());
        rmoteCopy.setName(array.getName());
        rmoteCopy.setID(array.getID());
        rmoteCopy.setSystemVersion(array.getVersion());
        rmoteCopy.setGroups(new ArrayList<TPDRemoteCopyGroup>());
        rmoteCopy.setOverallState(TPDOverallState.DEGRADED);
        TPDUidUtil.setUID(rmoteCopy.getArrayUID(), rmoteCopy);

        return rmoteCopy;
    }
    

    /**
     * Changes throughput, removes and adds links, and optionally renames a target. The rename
     * covers group targets, group volumes, links and the partner system's targets.
     */
    protected static void modifyRemoteCopyTarget(TPDModifyRCopyTarget modifyTarget, TPDRemoteCopy remoteCopy, List<Configuration> remoteConfigs) 
                      throws TPDOperationException {
       
      String newName = modifyTarget.getNewName();
      String origName = modifyTarget.getName();
      
      List<TPDRemoteCopyTarget> rcTargetList = remoteCopy.getTargets();
      TPDRemoteCopyTarget originalTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(origName, rcTargetList);  
      Configuration remoteConfig = getConfiguration(originalTarget.getSystemName(), remoteConfigs);      
      
      // -1 means no change. Otherwise the throughput is converted from KiB to CapacityUnit.iB
      // before it is stored.
      if(modifyTarget.getThroughput()!=-1){
        long throughput= CapacityUnit.longValueOf(modifyTarget.getThroughput(), CapacityUnit.KiB, CapacityUnit.iB);
        originalTarget.setThroughput(throughput);  
      }
      
      List<TPDRemoteCopyLink> rcLinkList = remoteCopy.getLinks();
      // The existing links are taken before any changes. Their first entry supplies the target
      // name for new links, so adding links to a target without links throws
      // IndexOutOfBoundsException.
      List<TPDRemoteCopyLink> origTargetLinks = remoteCopy.getLinks(originalTarget);  //existing links
      
      if(modifyTarget.isRemovingLinks()){   
        List<TPDRemoteCopyLink> linksToRemove = new ArrayList<TPDRemoteCopyLink>();
        String strLinks = modifyTarget.getRemoveLinksOperationString(); //links to remove

        // The operation string is split on single spaces into tokens. addOrRemoveLink reads them
        // in groups whose size depends on the link type.
        String[] linkProperty=strLinks.split(" ");
        linksToRemove.addAll(addOrRemoveLink(modifyTarget,remoteCopy,null, linkProperty, false));
        // removeAll drops each matched link. A null entry, which comes from an empty address,
        // matches nothing.
        rcLinkList.removeAll(linksToRemove);
      }
      
      if(modifyTarget.isAddingLinks()){

         List<TPDRemoteCopyLink> linksToAdd = new ArrayList<TPDRemoteCopyLink>();
         String strLinks = modifyTarget.getAddLinksOperationString();  //links to add

         String[] linkProperty=strLinks.split(" ");
         String target = origTargetLinks.get(0).getTarget();
         linksToAdd.addAll(addOrRemoveLink(modifyTarget, remoteCopy, target, linkProperty, true));
         // addOrRemoveLink has already taken its new links back out of the remote copy, so they
         // are added here exactly once.
         rcLinkList.addAll(linksToAdd);
      }     
                
      
      if(StringUtils.isNotEmpty(newName)){
            
        // The new name must be unused among the local targets. The exception carries code 1.
        if(ConfigUtil.getTPDBaseObjectByName(newName, rcTargetList)!=null)
            throw new TPDOperationException("TargetName " + newName + " already exists.", 1);  
            
           
         // updating group target, volume and remote copy target objects with the new name    
        for(TPDRemoteCopyGroup group: remoteCopy.getGroups()){
            
            // Looks up the group again by its own name in the same list, so rcGroup is the same
            // group object.
            TPDRemoteCopyGroup rcGroup = ConfigUtil.validateAndGetTPDBaseObjectByName(group.getName(), remoteCopy.getGroups()); 
            for(TPDRemoteCopyComponent target: rcGroup.getTargets()){
               if(!target.getName().equals(origName))
                   continue;
               
               TPDRemoteCopyGroupTarget rcGroupTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(target.getName(), rcGroup.getTargets());   
               rcGroupTarget.setName(newName);
                
               if(rcGroupTarget.getVolumes()!=null){
                   
                 for(TPDBaseObject bo: rcGroupTarget.getVolumes()){  
                   TPDRemoteCopyGroupVolume volume = (TPDRemoteCopyGroupVolume)bo;
                   volume.setTargetName(newName);
                 }
             }    
          }           
       }
       
       // getLinks(originalTarget) runs before the target is renamed, so it still finds the links
       // by the old name.
       for (TPDRemoteCopyLink link: remoteCopy.getLinks(originalTarget)){   
                  
           if(link.getTarget().equals(origName))  
                link.setTarget(newName);
       }
       
       List<TPDRemoteCopyTarget> remoteTargets =  remoteConfig.getRemoteCopy().getTargets();  
           
       for(TPDRemoteCopyTarget rcTarget: remoteTargets){
         // Partner targets whose system name equals the old target name are renamed too.
         if(rcTarget.getSystemName().equals(origName)){
           rcTarget.setSystemName(newName);
         }
       }
       // The target itself is renamed last, so every lookup above can still use the old name.
       originalTarget.setName(newName);
            
     }
  }
    
    //util function for removal and addition of ports from target by building Links object in required format
    private static List<TPDRemoteCopyLink> addOrRemoveLink(TPDModifyRCopyTarget modifyTarget, TPDRemoteCopy remoteCopy, String target,
        String[] linkProperty, Boolean add){
      
        // Returns the links to remove, or the newly built links when add is true.
        List<TPDRemoteCopyLink> links = new ArrayList<TPDRemoteCopyLink>();
        String node = null;
        String slot = null;
        String port = null;
        String remoteAddress = null;
      
       int index = 0;
       // Records the link count before adding, so the links appended by createLink can be cut back
       // out of the remote copy afterwards.
       int firstNewLink = remoteCopy.getLinks().size();
       if(modifyTarget.isFC()){
           // FC tokens come in fours: node, slot, port and remote address. "1 2 3 A" gives lpid
           // 1:2:3 and address "A". A token count that is not a multiple of four throws
           // ArrayIndexOutOfBoundsException.
           while(index < linkProperty.length){
               node = linkProperty[index];   
               slot = linkProperty[index + 1];
               port = linkProperty[index + 2];
               remoteAddress = linkProperty[index + 3];
               TPDLpid lpid = TPDLpid.build(Long.parseLong(node), Long.parseLong(slot), Long.parseLong(port));
               if(add){
                  remoteCopy.getLinks().addAll(createLink(remoteCopy, lpid, remoteAddress, target, "fc", TPDPortType.RCFC));
               }else{
                  // Removal finds the link by remote address alone.
                  TPDRemoteCopyLink rmvLink =  removeLink(remoteCopy,  remoteAddress);
                  links.add(rmvLink);
               }
               index += 4;         
           }
       }else{
          while(index< linkProperty.length){
             TPDLpid.Builder lpidBuilder = TPDLpid.newBuilder();
             // IP tokens use three layouts, told apart by the first token: "NODEIP n addr", "NSP n
             // s p addr", or plain "n addr". "NODEIP 0 X 1 Y" gives two links: node 0 at X and
             // node 1 at Y.
             if(linkProperty[index].startsWith("NODEIP")){     //format is "NODEIP <node> <address>"
               node = linkProperty[index+1];
               remoteAddress = linkProperty[index+2];
               lpidBuilder.setNode(Long.parseLong(node));
               if(add){
                  remoteCopy.getLinks().addAll(createLink(remoteCopy, lpidBuilder.build(), remoteAddress, target, "ip", TPDPortType.RCIP));
               }else{
                  links.add(removeLink(remoteCopy,remoteAddress));
               }
               index += 3;
             }else if(linkProperty[index].startsWith("NSP")){ //format is "NSP <node> <slot> <port> <address>"
                node = linkProperty[index + 1];
                slot = linkProperty[index + 2];
                port = linkProperty[index + 3];
                remoteAddress = linkProperty[index + 4]; 
                lpidBuilder.setNode(Long.parseLong(node));
                lpidBuilder.setSlot(Long.parseLong(slot));
                lpidBuilder.setPort(Long.parseLong(port));
                if(add){
                  remoteCopy.getLinks().addAll(createLink(remoteCopy, lpidBuilder.build(), remoteAddress, target, "ip", TPDPortType.RCIP));
                }else{
                  links.add(removeLink(remoteCopy,remoteAddress));
                }
                index += 5;
             }
              else{
                    //format is "<node> <address>"
                    node = linkProperty[index];         
                    remoteAddress= linkProperty[index + 1];
                    lpidBuilder.setNode(Long.parseLong(node));
                    if(add){
                      remoteCopy.getLinks().addAll(createLink(remoteCopy, lpidBuilder.build(), remoteAddress,target, "ip",TPDPortType.RCIP));
                    }else{
                      links.add(removeLink(remoteCopy, remoteAddress));
                    }
                index += 2;
               } 
          }
      }      
      // The sub-list is a view of the remote copy's list. addAll copies it into links and clear()
      // removes those entries from the remote copy. With 4 links before and one send plus one
      // receive link added, the copy takes entries 4 and 5 and the list drops back to 4.
      if(add){
        List<TPDRemoteCopyLink> newLinks = remoteCopy.getLinks().subList(firstNewLink, remoteCopy.getLinks().size());
        links.addAll(newLinks);
        newLinks.clear();
      }
      return links;  
    }
    
    //function to create "links" for target
    private static List<TPDRemoteCopyLink> createLink(TPDRemoteCopy remoteCopy, TPDLpid lpid, String remoteAddress, String target, String linkType, TPDPortType portType){

    	// Returns a send link and a receive link for one local port and leaves the remote copy's
    	// link list as it was.
    	List<TPDRemoteCopyLink> linksToAdd = new ArrayList<TPDRemoteCopyLink>();
    	TPDRemoteCopyLink rcLink = _createLink(remoteCopy, target, remoteAddress, lpid, portType, linkType, false);
    	// The send link is added for a moment so that the receive link's ID is computed from a
    	// list that already holds it.
    	remoteCopy.getLinks().add(rcLink);
    	TPDRemoteCopyLink rcRecieveLink = _createLink(remoteCopy, "receive", "receive", lpid, portType, linkType, true);
    	// Removes the send link again. The caller adds both links.
    	remoteCopy.getLinks().remove(remoteCopy.getLinks().size() - 1);

    	linksToAdd.add(rcLink);
    	linksToAdd.add(rcRecieveLink);

    	return linksToAdd;
    }
    
    /**
     * Fills one link from the given values. A receive link is named "rcv_<type>_<lpid>" with an
     * IPC name starting "RCr". A send link is named "<target>_<node_slot_port>" with an IPC name
     * starting "RCs" and gets the port type. For node 1 and ID 7 the send IPC name is "RCs17".
     */
    private static TPDRemoteCopyLink _createLink(TPDRemoteCopy remoteCopy, String target, String remoteAddress , TPDLpid lpid, TPDPortType portType, String linkType, Boolean pingLink){

    	TPDRemoteCopyLink rcLink = new TPDRemoteCopyLink();
    	// The next free ID is taken from the current link list; the same list is passed twice.
    	rcLink.setID(ConfigUtil.getNextTPDBaseObjectId(remoteCopy.getLinks(),remoteCopy.getLinks()));
    	rcLink.setOverallState(TPDOverallState.NORMAL);
    	rcLink.setTarget(target);
    	if(pingLink){
    		rcLink.setName("rcv" + "_" + linkType + "_" + lpid.toString());
    		rcLink.setIpcName("RCr" + lpid.getNode() + rcLink.getID());
    	}else{
    		rcLink.setName(rcLink.getTarget() + "_" + getLinkName(lpid));
    		rcLink.setIpcName("RCs" + lpid.getNode() + rcLink.getID());
    		rcLink.setPortType(portType);
    	}

    	rcLink.setNode(lpid);
    	rcLink.setAddress(remoteAddress);
    	rcLink.setThroughput(0);
    	rcLink.setState(ConfigUtil.getTPDXlatTypeObject("3", "Up", "Up"));
    	rcLink.setArrayUID(remoteCopy.getArrayUID());
    	rcLink.setLinkUp(true);
    	TPDUidUtil.setUID(remoteCopy.getUID(), rcLink);

    	return rcLink;
    }
    
    /**
     * An empty or null address returns null without searching, so callers can receive null
     * entries.
     */
    private static TPDRemoteCopyLink removeLink(TPDRemoteCopy remoteCopy, String remoteAddress){
    	TPDRemoteCopyLink rcLink=null;

       	if(!StringUtils.isEmpty(remoteAddress)){   
    	    rcLink=remoteCopy.findLink(remoteAddress);
    	}

    	return rcLink;
    }
    
    /**
     * Joins the lpid parts with "_" and leaves out a slot or port of -1. Node 1, slot 2, port 3
     * gives "1_2_3", and node 1 with slot and port -1 gives "1".
     */
    private static String getLinkName(TPDLpid lpid){
    	String separator = "_";
    	StringBuilder str = new StringBuilder(String.valueOf(lpid.getNode()));
    	if(lpid.getSlot()!=-1){
    		str.append(separator+String.valueOf(lpid.getSlot()));
    	}

    	if(lpid.getPort()!=-1){
    		str.append(separator+String.valueOf(lpid.getPort()));
    	}
    	return str.toString();
    }
    
    //Util function for validity of target
    private static void checkValidityOfTarget(TPDCreateRCopyTarget createTarget, TPDRemoteCopy remoteCopy, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException {
    	// The target name must be non-empty and unused locally.
    	if (StringUtils.isEmpty(createTarget.getName())){
    		throw new TPDOperationException("Target Name cannot be null");
    	}

    	if (ConfigUtil.hasName(createTarget.getName(), remoteCopy.getTargets())){
    		throw new TPDOperationException("Target Name already exists.");
    	}

    	for (TPDRCopyLinkOp linkOp : createTarget.getLinks()) {
    		TPDPort localPort=linkOp.getLocalPort();
    		TPDPort remotePort= linkOp.getRemotePort();

    		// Both ends of each link must have the same port type, and both must be online.
    		if(!localPort.getType().equals(remotePort.getType())){
    			throw new TPDOperationException("Port should be of Same Type while creating target link");
    		}

    		if (localPort.isOffline()){
    			throw new TPDOperationException("Node"+localPort.getLpid().getNode()+" is not currently online");
    		}

    		if (remotePort.isOffline()){
    			throw new TPDOperationException("Node"+remotePort.getLpid().getNode()+" is not currently online");
    		}
    	}
    }
    
    /**
     * Deletes a target. It first optionally clears groups that have no targets, with their partner
     * groups. It then stops each group using this target and removes it from that group. Last it
     * deletes the target's send links, the receive links on the same lpids, and the target.
     */
    protected static void removeRemoteCopyTarget(TPDRemoveRCopyTarget removeTarget, 
            TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies, List<Configuration> remoteConfigs) 
            throws TPDOperationException{

    	String targetNameToRemove = removeTarget.getName();
    	TPDRemoteCopyTarget target = ConfigUtil.validateAndGetTPDBaseObjectByName(targetNameToRemove, remoteCopy.getTargets());
    	// The target's groups are taken before the cleanup below changes the group list.
    	List<TPDRemoteCopyGroup> targetGroups = remoteCopy.getGroups(target);
    	List<TPDRemoteCopyGroup> groups = remoteCopy.getGroups();
    	
    	Configuration remoteConfig = getConfiguration(target.getSystemName(), remoteConfigs);

    	if(removeTarget.isClearGroups()){
    		// Iterates over a copy because matching groups are removed from groups inside the
    		// loop.
    		for(TPDRemoteCopyGroup grp : new ArrayList<TPDRemoteCopyGroup>(groups)){
    			if(grp.getTargets().size() == 0){
    				TPDBaseOp removeGroup = new TPDBaseOp(grp.getName());
    		    
    				String groupName = getDestinationGroupName(removeGroup.getName(),remoteCopy.getID());
    				TPDRemoteCopyGroup remoteGroup = (TPDRemoteCopyGroup)ConfigUtil.getTPDBaseObjectByName(
    						groupName, remoteConfig.getRemoteCopy().getGroups());

    				// A partner group that is primary aborts the cleanup with the shared "both
    				// primary" error. Groups removed before it stay removed.
    				if (!(remoteGroup.getRole() == TPDRCopyGroupRole.PRIMARY
    						|| remoteGroup.getRole() == TPDRCopyGroupRole.PRIMARY_REV)) {

    			    	ConfigUtil.removeTPDBaseObjectByName(groupName, remoteConfig.getRemoteCopy().getGroups());
						ConfigUtil.removeTPDBaseObjectByName(grp.getName(), groups);
    				}else{
    					throw new TPDOperationException("Error: Command failed on target system ." +
    							"Returned error: Both systems are in primary state");
    				}
    			}
    		}
    	}   

    	if(targetGroups.size()> 0){
    		for (TPDRemoteCopyGroup grp : targetGroups){
    			stopTargetGroup(remoteCopy, destRemoteCopies, grp);
    			// A copy is iterated because the matching target is removed from the group's own
    			// list.
    			List<TPDRemoteCopyGroupTarget> grpTgts = new ArrayList<TPDRemoteCopyGroupTarget>(grp.getTargets());
    			for (TPDRemoteCopyGroupTarget base : grpTgts){
    				if (base.getName().equals(targetNameToRemove)){
    					ConfigUtil.removeTPDBaseObjectByName(targetNameToRemove, grp.getTargets());
    				}
    			}
    		}
    	}

    	List<TPDRemoteCopyLink> rcLinks = remoteCopy.getLinks(target);
    	List<TPDRemoteCopyLink> linksToRemove = new ArrayList<TPDRemoteCopyLink>();
    	linksToRemove.addAll(rcLinks);
    	for (TPDRemoteCopyLink boLink : rcLinks){
    		TPDRemoteCopyLink link = boLink;

    		TPDLpid lpid = link.getLpid();
    		for (TPDRemoteCopyLink pingLink : remoteCopy.getLinks()){

    			// Receive links are found by the "rcv" name prefix and by lpid text equal to one
    			// of the target's send links.
    			if (pingLink.getName().startsWith("rcv") && pingLink.getLpid().toString().equals(lpid.toString())){

    				linksToRemove.add(pingLink);
    			}
    		}
    	}

    	remoteCopy.getLinks().removeAll(linksToRemove);
    	ConfigUtil.removeTPDBaseObjectByName(targetNameToRemove, remoteCopy.getTargets());

    }

    /**
     * Stops a group that is not already stopped. A non-primary group is stopped from the partner's
     * side using the primary partner name; a primary group is stopped locally on all its targets.
     */
    private static void stopTargetGroup(TPDRemoteCopy remoteCopy,
		List<TPDRemoteCopy> destRemoteCopies, TPDRemoteCopyGroup grp)
		throws TPDOperationException {
		
    	TPDStopRCopyGroup stopGroup = null;
		if (!grp.isStopped()) {
			String remoteRcGroupName = grp.getName();
			if (!grp.isPrimaryRole()) {
				if(grp.getName().contains(".r")){
			 		remoteRcGroupName = grp.calculateOriginalPrimaryName();
		    	}else{
		    		remoteRcGroupName = getDestinationGroupName(grp.getName(),remoteCopy.getID());
		    	}

		    	String targetName = ((TPDRemoteCopyComponent) grp.getTargets().get(0)).getName();
			    TPDRemoteCopyTarget tgt = ConfigUtil.getTPDBaseObjectByName(targetName, remoteCopy.getTargets());
			    String remoteTargetName = tgt.getRemoteName();
			
			    stopGroup = new TPDStopRCopyGroup(remoteRcGroupName, true, remoteTargetName);
			    TPDRemoteCopy rc = null;
			    for (TPDRemoteCopy destRemoteCopy : destRemoteCopies) {
				    // The looked-up group target is the same on every pass, so rc ends up as the
				    // last remote copy whose name matches its target system.
				    TPDRemoteCopyGroupTarget grpTrgt = (TPDRemoteCopyGroupTarget) ConfigUtil.getTPDBaseObjectByName(
					        targetName, grp.getTargets());
				    if (destRemoteCopy.getName().equals(
						grpTrgt.getTargetSystemName())) {
                        rc = destRemoteCopy;
			        }
			    }
			    List<TPDRemoteCopy> destRCs = new ArrayList();
			    destRCs.add(remoteCopy);
			    stopRemoteCopyGroup(stopGroup, rc, destRCs);
			}
			else {
			    stopGroup = new TPDStopRCopyGroup(remoteRcGroupName, true);
			    stopRemoteCopyGroup(stopGroup, remoteCopy, destRemoteCopies);
			}
		 }
	}


	/**
	 * Shuts down remote copy. Groups started on any target are stopped when requested. With clear,
	 * every group is removed and then every target is removed with clearGroups set. The mode is
	 * set to "Stopped" in every case.
	 */
	protected static void stopRemoteCopy(TPDStopRCopy stopCopy,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			List<Configuration> targetconfigs, List<TPDVolume> volumes,List<TPDObjectSet> objSets) throws TPDException {

		List<TPDRemoteCopyGroup> rcGroups = remoteCopy.getGroups();
		List<TPDRemoteCopyTarget> rcTargets = remoteCopy.getTargets();

		if (stopCopy.isStopGroups()) {

			for (TPDRemoteCopyGroup grp : rcGroups) {

				if (grp.isStartedOnAnyTarget()) {
					stopTargetGroup(remoteCopy, destRemoteCopies, grp);
				}
			}
		}

		if (stopCopy.isClear()) {
			// Copies are iterated because the removals change the remote copy's own group and
			// target lists.
			List<TPDRemoteCopyGroup> itrGrp = new ArrayList<TPDRemoteCopyGroup>(
					rcGroups);
			for (TPDRemoteCopyGroup group : itrGrp) {

				TPDBaseOp removeGroup = new TPDBaseOp();
				removeGroup.setName(group.getName());

				removeRemoteCopyGroup(removeGroup, remoteCopy, targetconfigs,
						volumes,objSets);

			}
			List<TPDRemoteCopyTarget> itrTgts = new ArrayList<TPDRemoteCopyTarget>(
					rcTargets);
			for (TPDRemoteCopyTarget target : itrTgts) {
				TPDRemoveRCopyTarget removeTarget = new TPDRemoveRCopyTarget(
						target.getName(), true);
				removeRemoteCopyTarget(removeTarget, remoteCopy,
						destRemoteCopies, targetconfigs);
			}

		}

		remoteCopy.setMode(ConfigUtil.getTPDXlatTypeObject("4", "Stopped", "Stopped"));

	}

	/**
	 * Sets the mode back to "Started". A null remote copy is ignored.
	 */
	protected static void startRemoteCopy(TPDRemoteCopy remoteCopy)
			throws TPDException {

		if (remoteCopy != null) {
			remoteCopy.setMode(ConfigUtil.getTPDXlatTypeObject("4", "Started", "Started"));
		}

	}

	private static void prt(String text) {
		System.out.println(text);
	}

	/**
	 * Flips the natural role first, while the current role still decides the new natural value,
	 * and then flips the primary flag.
	 */
	private static void reversePrimaryAndNaturalDirection(
			TPDRemoteCopyGroup rcGroup) {
		reverseNaturalDirection(rcGroup);
		reversePrimaryDirection(rcGroup);
	}

	/**
	 * Toggles the group's primary flag.
	 */
	private static void reversePrimaryDirection(TPDRemoteCopyGroup rcGroup) {
		if (rcGroup.isPrimaryRole()) {
			rcGroup.setRolePrimary(false);
		} else {
			rcGroup.setRolePrimary(true);
		}
	}

	/**
	 * The new natural flag depends on the current role. PRIMARY or SECONDARY_REV clear it; any
	 * other role sets it.
	 */
	private static void reverseNaturalDirection(TPDRemoteCopyGroup rcGroup) {
		if (rcGroup.getRole() == TPDRCopyGroupRole.PRIMARY
				|| rcGroup.getRole() == TPDRCopyGroupRole.SECONDARY_REV) {
			rcGroup.setNaturalPrimary(false);
		} else {
			rcGroup.setNaturalPrimary(true);
		}
	}

	/**
	 * Uses a plain contains test instead of the regex in getDestinationGroupName. "x.rest" also
	 * contains ".r" and gives "x", and "a.b" gives "a.b.r<id>".
	 */
	private static String getGroupNameOnSecondArray(String groupName, long id) {
		if (groupName.contains(".r")) {
			String[] groupNameArray = groupName.split("\\.");
			return groupNameArray[0];
		} else {
			return groupName+".r" + id;
		}
	}

	/**
	 * Each volume's group role is copied from its group. A target without a volume list is
	 * skipped.
	 */
	private static void setGroupRoleOfRemoteCopyVolumes(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroup rcGroup) {
		if (target.getVolumes() != null) {
			for (TPDBaseObject bo1 : target.getVolumes()) {
				TPDRemoteCopyGroupVolume destVol = (TPDRemoteCopyGroupVolume) bo1;
				destVol.setGroupRole(rcGroup.getRole());
			}
		}
	}

	/**
	 * Removes a snapshot with the same name if one exists and then makes a new virtual copy of the
	 * builder's current state. The copy is tagged as a "snap" remote copy state with an
	 * explanatory comment, and the parent builder's read-only child points at it. The caller must
	 * build and store the parent afterwards.
	 */
	private static void createSnapshot(String snapshotName, String targetName, String groupName, TPDVolume.Builder volumeBuilder, List<TPDVolume> volumes) throws TPDException{
		// creation of Snapshot
		if (ConfigUtil.getTPDBaseObjectByName(snapshotName, volumes) != null) {
			ConfigUtil.removeTPDBaseObjectByName(snapshotName, volumes);
			volumeBuilder.setRoChildID(-1);
		}
		TPDCreateVirtualCopy newcreateVCopy = new TPDCreateVirtualCopy(
				snapshotName, -1L, -1L, -1L, null, false,
				volumeBuilder.build(), true);

		MimickerVolumeFactory.createCopy(newcreateVCopy, volumes);
		TPDVolume snapVolume = ConfigUtil.getTPDBaseObjectByName(snapshotName,
				volumes);
		TPDVolume.Builder snapVolumeBuilder = TPDVolume
				.newBuilder(snapVolume);
		snapVolumeBuilder.setTextRCopyState("snap");
		snapVolumeBuilder.setRemoteCopyState(ConfigUtil.getTPDXlatTypeObject("16",
				"Snapshot", "snap"));
		snapVolumeBuilder
		.setComments("Remote Copy snapshot created for target "
				+ targetName + " of group "
				+ groupName);
		ConfigUtil.replaceImmutableObject(snapVolume,
				snapVolumeBuilder.build(), volumes);
		volumeBuilder.setRoChildID(snapVolume.getID());

	}

	/**
	 * Without noInitialSync, the offset and length become the volume's virtual size, and the
	 * counter after "/" goes up by one, so "99953/4" becomes "99953/5". A null or "General"
	 * iteration restarts at "99953/1". With noInitialSync both iterations become "General".
	 */
	private static void updateIterationCycleOfRemoteCopyVolume(TPDRemoteCopyGroupVolume srcVol, TPDVolume volume, boolean isNoInitialSync){

		if (!isNoInitialSync) {
			srcVol.setSyncOffset(volume.getVirtualSpace().getTotal());
			srcVol.setSyncLength(volume.getVirtualSpace().getTotal());
			// iteration updation
			if (srcVol.getIteration() != null
					&& !srcVol.getIteration().equals("General")) {
				String[] iterArray = (srcVol.getIteration()).split("/");
				// An iteration string with no "/" would throw here, since only null and "General"
				// are handled separately.
				String iterationNo = iterArray[1];
				int currentIterNo = Integer.parseInt(iterationNo) + 1;
				String iteration = "99953/"
						+ Integer.toString(currentIterNo);
				srcVol.setIteration(iteration);
				srcVol.setResyncIteration(iteration);
			} else {
				srcVol.setIteration("99953/1");
				srcVol.setResyncIteration("99953/1");
			}
		} else {
			srcVol.setIteration("General");
			srcVol.setResyncIteration("General");
		}
	}

	/**
	 * Acts only on a started target. The target and its volumes are set to stopped, then the
	 * partner target is found with the same role check as at start and stopped the same way.
	 */
	private static void changeRemoteCopytargetAndVolumeAtStop(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroup primaryGroup,
			TPDRemoteCopy remoteCopy, List<TPDRemoteCopy> destRemoteCopies,
			String remoteTargetName) throws TPDOperationException {

		if (target.isStarted()) {
			setGroupTargetToStop(target);

			List<TPDRemoteCopyGroupVolume> srcVolumes = target.getVolumes();
			for (TPDRemoteCopyGroupVolume srcVol : srcVolumes) {
				srcVol.setState(ConfigUtil.getTPDXlatTypeObject("153", "Stopped",
				"Stopped"));
			}

			String targetGroupName = null;
			// Uses the same partner-name rule as changeRemoteCopytargetAndVolumeAtStart, so stop
			// finds the group that start changed.
			if(primaryGroup.getName().contains(".r")){
				targetGroupName = primaryGroup.calculatePrimaryName();
		    	}else{
		    		targetGroupName = getDestinationGroupName(primaryGroup.getName(),remoteCopy.getID());
		    }
			TPDRemoteCopyGroupTarget destTarget = getRemoteTarget(target,destRemoteCopies,targetGroupName, remoteTargetName,primaryGroup);

			setGroupTargetToStop(destTarget);
			for (TPDBaseObject bo1 : destTarget.getVolumes()) {
				TPDRemoteCopyGroupVolume destVol = (TPDRemoteCopyGroupVolume) bo1;
				destVol.setState(ConfigUtil.getTPDXlatTypeObject("153", "Stopped",
				"Stopped"));
			}
		}
	}

	/**
	 * Builds a group target in state "New" from a create request and adds it to the group's target
	 * list, which is created if null. Its sync interval comes from the request period, and its
	 * policies come from the request policy when one is given.
	 */
	protected static TPDRemoteCopyGroupTarget _createRemoteCopyGroupTarget(String targetName, TPDRemoteCopyGroup rcGroup,
			TPDCreateGroupTarget target, TPDRemoteCopy remoteCopy, String targetSystemName, long targetSystemID){

		TPDRemoteCopyGroupTarget rcGroupTarget = new TPDRemoteCopyGroupTarget();

		rcGroupTarget.setName(targetName);
		rcGroupTarget.setOverallState(TPDOverallState.NORMAL);
		rcGroupTarget.setState(ConfigUtil.getTPDXlatTypeObject("4", "New", "New"));
		rcGroupTarget.setGroupName(rcGroup.getName());
		rcGroupTarget.setPolOverPerAlert(false);
		rcGroupTarget.setPolZeroDetect(false);
		rcGroupTarget.setSyncInterval(target.getPeriod()); 
		setPolicies(rcGroupTarget, target.getPolicy());

		// An unknown mode is only printed, and the mode stays unset.
		if (target.getMode() == TPDRemoteCopyMode.SYNC) {
			setSyncModeInGroupTarget(rcGroupTarget);
		} else if (target.getMode() == TPDRemoteCopyMode.PERIODIC) {
			rcGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("3", "Periodic",
			"Periodic"));
		} else if (target.getMode() == TPDRemoteCopyMode.ASYNC) {
			rcGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("5", "Async",
			"Async"));
		} else {
			System.out.println("Invalid mode value: " + target.getMode());
		}


		rcGroupTarget.setTargetSystemName(targetSystemName);
		rcGroupTarget.setTargetSystemID(targetSystemID);
		// The target ID is looked up by this group target's name among remoteCopy's targets. It is
		// -1 if there is no match.
		rcGroupTarget.setTargetID(getTargetIdByName(rcGroupTarget.getName(), remoteCopy.getTargets()));
		rcGroupTarget.setLocalSystemName(remoteCopy.getName());
		rcGroupTarget.setLocalSystemID(remoteCopy.getID());
		rcGroupTarget.setArrayUID(remoteCopy.getArrayUID());

		TPDUidUtil.setUID(rcGroup.getUID(), rcGroupTarget);

		if (rcGroup.getTargets() == null) {
			rcGroup.setTargets(new ArrayList<>());
		}
		rcGroup.getTargets().add(rcGroupTarget);

		return rcGroupTarget;
	}

	/**
	 * Swaps the roles of each named primary group and its partner, using the first target on each
	 * side. The partner becomes primary and natural primary, and both targets are started in sync
	 * mode. Tasks are logged on both systems: switchover, recover, one sync per promoted volume,
	 * and reverse.
	 */
	protected static void switchoverRemoteCopyGroup(
			TPDRCopyGroupFailover switchoverGroup, TPDRemoteCopy remoteCopy,
			List<Configuration> targetconfigs, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDException {

		if (switchoverGroup == null) {
			throw new TPDOperationException("SwitchoverGroup is null");
		}
		for (String groupName : switchoverGroup.getGroupNames()) {

			TPDRemoteCopyGroup rcGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(groupName,
							remoteCopy.getGroups());

			TPDRemoteCopyGroupTarget rcGroupTarget = null;

			rcGroupTarget = (TPDRemoteCopyGroupTarget) rcGroup
			.getTargets().get(0);

			String targetSystemName = rcGroupTarget.getTargetSystemName();
			String destRCGroupName = getDestinationGroupName(rcGroup.getName(),remoteCopy.getID());

			Configuration remoteConfig = getConfiguration(targetSystemName,
					targetconfigs);

			TPDRemoteCopy destRC = remoteConfig.getRemoteCopy();

			TPDRemoteCopyGroup destRCGroup = ConfigUtil
					.validateAndGetTPDBaseObjectByName(destRCGroupName, destRC
							.getGroups());

			TPDRemoteCopyGroupTarget destRCGroupTarget = (TPDRemoteCopyGroupTarget) destRCGroup
			.getTargets().get(0);

			// Validation runs before any change, so a refused group leaves both sides as they
			// were.
			validateSwitchOverGroup(rcGroup, rcGroupTarget, destRCGroup,
					destRCGroupTarget);

			destRCGroup.setRolePrimary(true);
			destRCGroup.setNaturalPrimary(true);

			rcTask(destRCGroup.getName(), "remote_copy_swover", destRCGroup.getArrayUID(), 

			remoteConfig.getTasks(), remoteConfig.getDataTrackerInfo(), userName);
            rcTask(destRCGroup.getName(), "remote_copy_recover", destRCGroup.getArrayUID(), remoteConfig.getTasks(),
				remoteConfig.getDataTrackerInfo(), userName);
			setGroupTargetToStart(destRCGroupTarget);
			setSyncModeInGroupTarget(destRCGroupTarget);
			for (TPDBaseObject bo : destRCGroupTarget.getVolumes()) {
				TPDRemoteCopyGroupVolume rcDestVolume = (TPDRemoteCopyGroupVolume) bo;
				setVolumeDuringRCOperation(rcDestVolume, true,TPDRCopyGroupRole.PRIMARY);

				rcTask(rcDestVolume.getName(), "remote_copy_sync", destRCGroup.getArrayUID(), remoteConfig.getTasks(),
						remoteConfig.getDataTrackerInfo(), userName);
			}

			rcTask(destRCGroup.getName(), "remote_copy_reverse", destRCGroup.getArrayUID(), remoteConfig.getTasks(),
				remoteConfig.getDataTrackerInfo(), userName);

			rcGroup.setRolePrimary(false);
			rcGroup.setNaturalPrimary(false);

			// The local side is demoted only after the partner side is fully promoted.
			setGroupTargetToStart(rcGroupTarget);

			setSyncModeInGroupTarget(rcGroupTarget);

			for (TPDBaseObject rcSrcVolume : rcGroupTarget.getVolumes()) {
				setVolumeDuringRCOperation((TPDRemoteCopyGroupVolume) rcSrcVolume,false,TPDRCopyGroupRole.SECONDARY);
			}
			rcTask(rcGroup.getName(), "remote_copy_swover", remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);
			rcTask(rcGroup.getName(), "remote_copy_recover", remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);
			rcTask(rcGroup.getName(), "remote_copy_reverse",remoteCopy.getArrayUID(), tasks, dataTrackerInfo, userName);
		}
	}

	/**
	 * Sets a volume's primary flag and group role together and marks it synced.
	 */
	private static void setVolumeDuringRCOperation(
			TPDRemoteCopyGroupVolume volume, boolean primary,
			TPDRCopyGroupRole groupRole) {

		volume.setPrimary(primary);
		volume.setGroupRole(groupRole);

		setSyncedInVolume(volume);

	}

	/**
	 * Switchover needs a primary local group whose target is started and has a volume list, and a
	 * started partner target. The partner role check is skipped when destRCGroup is null.
	 */
	private static void validateSwitchOverGroup(TPDRemoteCopyGroup rcGroup,
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroup destRCGroup, TPDRemoteCopyGroupTarget destRCTarget) throws TPDOperationException {
		if(rcGroup.getRole() != TPDRCopyGroupRole.PRIMARY){
			throw new TPDOperationException("Group "+rcGroup.getName()+" should be PRIMARY for switch over");
		}
		if(target == null ){
			throw new TPDOperationException("Target cannot be null");
		}
		if(!target.getState().getShortDescription().equals("Started")){
			throw new TPDOperationException("Target "+target.getName()+" should be in Started state.");
		}
		if(target.getVolumes() == null){
			throw new TPDOperationException("Target "+target.getName()+" should have volume in it.");
		}
		if(destRCGroup != null && destRCGroup.getRole() != TPDRCopyGroupRole.SECONDARY){
			throw new TPDOperationException("Dest Group "+destRCGroup.getName()+" should be in SECONDARY for switch over");
		}
		if(destRCTarget == null || !destRCTarget.getState().getShortDescription().equals("Started") ){
			throw new TPDOperationException("Destination Target "+(target.getName())+" should be in Started state.");
		}
	}

	/**
	 * Creates a task and fires it with flag true, the counterpart of the fireFailedTask call in
	 * failover.
	 */
	private static void rcTask(String name, String taskType, String arrayUid, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrInfo, String userName) throws TPDOperationException {
		TPDArrayTask task = MimickerArrayTaskFactory.createTask(name,
		taskType, arrayUid, tasks, dataTrInfo, userName);

		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
	}

	/**
	 * Returns the ID of the first target whose name matches exactly, with case counted. A null
	 * name, null list or no match gives -1.
	 */
	private static long getTargetIdByName(String name, List<TPDRemoteCopyTarget> targets){

	    long targetId = -1;

	    if(targets == null || name == null) {
	        return targetId;
	    }

	    for (TPDRemoteCopyTarget bo : targets) {
	        if (bo.getName().equals(name)) { 
	            targetId = bo.getID();
	            break;
	        }
	    }

	    return targetId;
	}

	private static String getDestinationGroupName(String groupName, long id){
		// A name ending in ".r" plus digits is treated as a partner name and cut at the first dot.
		// "db.r5" gives "db", "db.r" also matches, and "a.b.r5" gives "a". Any other name gets
		// ".r" and the ID: "db" with ID 5 gives "db.r5".
		if(groupName.matches("^.*\\.r[0-9]*$")){
			return groupName.split("\\.")[0];
		}else{
			StringBuilder name = new StringBuilder();
			name.append(groupName);
			name.append(".r"+id);
			return name.toString();
		}
	}

	private static void setSyncModeInGroupTarget(TPDRemoteCopyGroupTarget rcGroupTarget) {

		// Mode codes used in this file are "1" for Sync, "3" for Periodic and "5" for Async.
		rcGroupTarget.setMode(ConfigUtil.getTPDXlatTypeObject("1","Sync", "Sync"));
	}

	private static void setSyncedInVolume(
			TPDRemoteCopyGroupVolume rcVolume) {

		// Marks a group volume "Synced". Start, recover, restore and switchover all end volumes in
		// this state.
		rcVolume.setState(ConfigUtil.getTPDXlatTypeObject("6", "Synced", "Synced"));

	}

	private static void setGroupTargetToStart(
			TPDRemoteCopyGroupTarget rcGroupTarget) {

		// Start sets code "2" with "Started". Callers compare the descriptions, not the codes.
		rcGroupTarget
		.setState(ConfigUtil.getTPDXlatTypeObject("2", "Started", "Started"));

	}

	private static void setGroupTargetToStop(
			TPDRemoteCopyGroupTarget rcGroupTarget) {

		rcGroupTarget
		.setState(ConfigUtil.getTPDXlatTypeObject("4", "Stopped", "Stopped"));

	}

	/**
	 * Records the witness address. The status is "Started" when autoStart is set and "Not-Started"
	 * otherwise.
	 */
	protected static void createQuorumWitness(TPDRemoteCopyTarget target,
			String witnessIp, boolean autoStart) throws TPDException {
		target.setQwIp(witnessIp);

		if(autoStart){
			target.setQuorumStatus(ConfigUtil.getTPDXlatTypeObject("11", "Started", "started"));
		}
		else{
			target.setQuorumStatus(ConfigUtil.getTPDXlatTypeObject("10", "Not-Started", "not-started"));
		}
	}

	protected static void startQuorumWitness(TPDRemoteCopyTarget target)
			throws TPDException {
		// Start, stop and remove all need a target that already has a witness address.
		if(target == null || target.getQwIp() == null){
			throw new TPDOperationException("Error: Command failed " +
					"on target system .Returned error: Quorum witness not configured");
		}
		target.setQuorumStatus(ConfigUtil.getTPDXlatTypeObject("10", "Started", "started"));
	}

	protected static void stopQuorumWitness(TPDRemoteCopyTarget target)
			throws TPDException {
		if(target == null || target.getQwIp() == null){
			throw new TPDOperationException("Error: Command failed " +
					"on target system .Returned error: Quorum witness not configured");
		}
		target.setQuorumStatus(ConfigUtil.getTPDXlatTypeObject("10", "Not-Started", "not-started"));
	}

	protected static void removeQuorumWitness(TPDRemoteCopyTarget target)
			throws TPDException {
		if(target == null || target.getQwIp() == null){
			throw new TPDOperationException("Error: Command failed " +
					"on target system .Returned error: Quorum witness not configured");
		}
		// Clears both the address and the status, so later witness calls on this target fail the
		// address check.
		target.setQwIp(null);
		target.setQuorumStatus(null);
	}
    
    /**
     * Adds one volume to a PRIMARY group on one target. It can only be added while neither side's
     * group target is started. The remote volume is either created from the group's remote CPG
     * names or taken from the partner's existing volumes, then added to the partner group target.
     */
    protected static void addRemoteCopyVolume(TPDAddRCopyVolume addVolume, TPDRemoteCopy srcRemoteCopy,          
       List<Configuration> targetconfigs, List<TPDCpg> cpgs, List<TPDVolume> volumes, String targetName, String remoteVolumeName) throws TPDException {
               
       TPDRemoteCopyGroup primaryRCGroup = ConfigUtil.validateAndGetTPDBaseObjectByName(addVolume.getGroupName(), srcRemoteCopy.getGroups());
     
       if(primaryRCGroup.getRole() != TPDRCopyGroupRole.PRIMARY){         
           throw new TPDOperationException("admitrcopyvv should only be issued on primary side", 1);        
       }
                  
       TPDVolume srcVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(addVolume.getName(), volumes);
       validateLocalVolume(srcVolume);
       TPDVolume.Builder srcVolumeBuilder = TPDVolume.newBuilder(srcVolume);
       srcVolumeBuilder.setRemoteCopyGroup(primaryRCGroup.getName());
       // The rebuilt volume carries the group name, but only the group target's list receives it,
       // not the shared volumes list.
       srcVolume = srcVolumeBuilder.build();
       
       TPDRemoteCopyTarget srcTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(targetName, srcRemoteCopy.getTargets());
       TPDRemoteCopyGroupTarget srcGroupTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(targetName, primaryRCGroup.getTargets());
       if(srcGroupTarget.getState().getShortDescription().equals("Started")){      
            throw new TPDOperationException("Group" +primaryRCGroup.getName()+ "has already been started."); 
       }
       // Added before the remote side is checked, so a later failure leaves this entry in the
       // source group target.
       srcGroupTarget.getVolumes().add(srcVolume);
   
       Configuration remoteConfig = getConfiguration(srcGroupTarget.getTargetSystemName(), targetconfigs);  
       
       String targetSnapCpg = primaryRCGroup.getRemoteSnapCpgName();
       String targetUserCpg = primaryRCGroup.getRemoteUserCpgName();
       
       TPDVolume remoteVolume = null;
       
       if(addVolume.isAutoCreateVV()){
         
         // Auto-create needs both remote CPG names recorded on the primary group.
         if(StringUtils.isEmpty(targetUserCpg) || StringUtils.isEmpty(targetSnapCpg)){
             throw new TPDOperationException("One of the specified CPG is NULL");
         }        
        
         if(srcVolume.isBaseTP()){
           remoteVolume = createRemoteVolumeTPVV(remoteVolumeName, targetUserCpg, targetSnapCpg, srcVolume.getVirtualSpace().getTotal(), remoteConfig);
         }else{
            remoteVolume = createRemoteVolumeFP(remoteVolumeName, targetUserCpg, targetSnapCpg, srcVolume.getVirtualSpace().getTotal(), remoteConfig);
         }
         validateRemoteVolume(remoteVolume, srcVolume);
                 
         TPDVolume.Builder remoteVolumeBuilder = TPDVolume.newBuilder(remoteVolume);
         String destGroupName = getDestinationGroupName(primaryRCGroup.getName(),srcRemoteCopy.getID());       
         TPDRemoteCopyGroup destRCGroup = ConfigUtil.validateAndGetTPDBaseObjectByName(destGroupName, remoteConfig.getRemoteCopy().getGroups());
         remoteVolumeBuilder.setRemoteCopyGroup(destRCGroup.getName());
     
         TPDRemoteCopyGroupTarget destRCGroupTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(srcTarget.getRemoteName(), destRCGroup.getTargets());
           if(destRCGroupTarget.getState().getShortDescription().equals("Started")){           
                throw new TPDOperationException("Group" + destRCGroup.getName() + "has already been started.");         
           }
         destRCGroupTarget.getVolumes().add(remoteVolumeBuilder.build());
     }else{ 
         TPDVolume destVol = ConfigUtil.validateAndGetTPDBaseObjectByName(remoteVolumeName, remoteConfig.getVolumes());
         validateRemoteVolume(destVol, srcVolume);
         TPDVolume.Builder destVolBuilder = TPDVolume.newBuilder(destVol);
         
         // The duplicate check compares the remote volume's name against the source group target's
         // volume names, with error code 1.
         if(ConfigUtil.hasName(destVol.getName(), srcGroupTarget.getVolumes())) {
           throw new TPDOperationException(" " + remoteVolumeName + " already exists in Target.", 1);
         }
       
         String destGroupName = getDestinationGroupName(primaryRCGroup.getName(),srcRemoteCopy.getID());
                
         TPDRemoteCopyGroup destRCGroup = ConfigUtil.validateAndGetTPDBaseObjectByName(destGroupName, remoteConfig.getRemoteCopy().getGroups());
         // The partner copy is bound to the partner group's name before it is added to that
         // group's target.
         destVolBuilder.setRemoteCopyGroup(destRCGroup.getName());
       
         TPDRemoteCopyGroupTarget destRCGroupTarget = ConfigUtil.validateAndGetTPDBaseObjectByName(srcTarget.getRemoteName(), destRCGroup.getTargets());
           if(destRCGroupTarget.getState().getShortDescription().equals("Started")){        
               throw new TPDOperationException("Group" +destRCGroup.getName()+ "has already been started.");       
           }
       destRCGroupTarget.getVolumes().add(destVolBuilder.build());        
     }
   }
}
