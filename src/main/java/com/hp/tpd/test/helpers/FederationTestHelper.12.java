package com.hp.tpd.test.helpers;

import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgSnapAlert;
import com.zennoro.inform.data.provisioning.TPDCpgSnapGrow;
import com.zennoro.inform.data.provisioning.TPDCpgSnapSpace;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Static builders that create provisioning objects for a test Configuration; the class is abstract
 * and never instantiated.
 */
public abstract class FederationTestHelper {

	private static Map<String, String> getLdProperties(TPDRaid raidType, String SetSize, String RowSize, String OwnerNode, String BackupNode, String BackupNode2,
			String BackupNode3, TPDVolSpaceUsage SpaceUsage, String Size, String UsedSize, String RawSize, String SnapBlocks, String ThinBlocks) {

		String StepSize = "2048";

		return new HashMap<String, String>() {
			{
				put("Raid", raidType.name());
				put("SetSize", SetSize);
				put("RowSize", RowSize);
				put("StepSize", StepSize);

				put("OwnerNode", OwnerNode);
				put("BackupNode", BackupNode);
				put("BackupNode2", BackupNode2);
				put("BackupNode3", BackupNode3);
				put("Size", Size);
				put("UsedSize", UsedSize);

				put("RawSize", RawSize);
				put("SnapBlocks", SnapBlocks);
				put("ThinBlocks", ThinBlocks);
				put("SpaceUsage", SpaceUsage.name());
				put("TotalNodes", "4");
			}
		};
	}

	/**
	 * Builds an LD from string properties; it is returned but not added to config. A missing key
	 * throws RuntimeException, and a non-numeric value throws NumberFormatException.
	 */
	public static TPDLd addTPDLdInConfig(Configuration config, long id, String name, Map<String, String> properties) {
		checkForNameConflict(name, config, c -> c.getLds());

		// mandatory values that we need
		int speed = Optional.ofNullable(properties.getOrDefault("devSpeed", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("devSpeed is not specified for LD " + name));
		int setSize = Optional.ofNullable(properties.getOrDefault("setSize", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("setSize is not specified for LD " + name));
		int rowSize = Optional.ofNullable(properties.getOrDefault("rowSize", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("rowSize is not specified for LD " + name));
		long stepSize = Optional.ofNullable(properties.getOrDefault("stepSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("stepSize is not specified for LD " + name));

		// Only FC, NL and SSD are accepted; any other value fails with the same message as a
		// missing key.
		TPDDevType devType = TPDDevType.valueOf(
				Optional.ofNullable(properties.getOrDefault("devType", null)).filter(s -> "FC".equals(s) || "NL".equals(s) || "SSD".equals(s))
						.orElseThrow(() -> new RuntimeException("devType is not specified for LD or invalid" + name)));
		TPDRaid raid = TPDRaid.valueOf(Optional.ofNullable(properties.getOrDefault("raid", null)).filter(s -> !"UNKNWON".equals(s))
				.orElseThrow(() -> new RuntimeException("raid is not specified for LD or invalid" + name)));

		Long OwnerNode = Optional.ofNullable(properties.getOrDefault("OwnerNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("OwnerNode is not specified for LD " + name));
		Long BackupNode = Optional.ofNullable(properties.getOrDefault("BackupNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode is not specified for LD " + name));
		Long BackupNode2 = Optional.ofNullable(properties.getOrDefault("BackupNode2", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode2 is not specified for LD " + name));
		Long BackupNode3 = Optional.ofNullable(properties.getOrDefault("BackupNode3", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode3 is not specified for LD " + name));
		Long TocOwnerNode = Optional.ofNullable(properties.getOrDefault("TocOwnerNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocOwnerNode is not specified for LD " + name));
		Long TocBackupNode = Optional.ofNullable(properties.getOrDefault("TocBackupNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode is not specified for LD " + name));
		Long TocBackupNode2 = Optional.ofNullable(properties.getOrDefault("TocBackupNode2", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode2 is not specified for LD " + name));
		Long TocBackupNode3 = Optional.ofNullable(properties.getOrDefault("TocBackupNode3", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode3 is not specified for LD " + name));

		Long Size = Optional.ofNullable(properties.getOrDefault("Size", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("Size is not specified for LD " + name));
		Long UsedSize = Optional.ofNullable(properties.getOrDefault("UsedSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("UsedSize is not specified for LD " + name));
		Long RawSize = Optional.ofNullable(properties.getOrDefault("RawSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("RawSize is not specified for LD " + name));
		Long RefCount = Optional.ofNullable(properties.getOrDefault("RefCount", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("RefCount is not specified for LD " + name));
		Long CpgID = Optional.ofNullable(properties.getOrDefault("CpgID", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("CpgID is not specified for LD " + name));
		TPDVolSpaceUsage SpaceUsage = TPDVolSpaceUsage
				.valueOf(Optional.ofNullable(properties.getOrDefault("SpaceUsage", null))
						.orElseThrow(() -> new RuntimeException("SpaceUsage is not specified for LD " + name)));

		// TotalNodes is parsed as a short, so values outside -32768..32767 throw
		// NumberFormatException.
		short TotalNodes = Optional.ofNullable(properties.getOrDefault("TotalNodes", null)).map(s -> Short.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TotalNodes is not specified for LD " + name));
		Long SnapBlocks = Optional.ofNullable(properties.getOrDefault("SnapBlocks", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("SnapBlocks is not specified for LD " + name));
		Long ThinBlocks = Optional.ofNullable(properties.getOrDefault("ThinBlocks", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("ThinBlocks is not specified for LD " + name));

		TPDXlatType minAvailability = TPDXlatType.build(new BigInteger("11"), "Disk", "disk");
		TPDXlatType availability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDXlatType configAvailability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");

		TPDDevSpeed ldSpeed = TPDDevSpeed.newBuilder().setSpeed(speed).build();

		TPDLdData ldSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(setSize)//
				.setRowSize(rowSize)//
				.setStepSize(stepSize)//
				.setDevType(devType)//
				.setAvailability(availability)//
				.setConfigAvailability(configAvailability)//
				.setSpeed(ldSpeed)//
				.build();

		TPDLd ld = new TPDLd();
		ld.setID(id);

		ld.setOverallState(TPDOverallState.NORMAL);
		ld.setName(name);
		ld.setOwnerNode(OwnerNode);
		ld.setBackupNode(BackupNode);
		ld.setBackupNode2(BackupNode2);
		ld.setBackupNode3(BackupNode3);
		ld.setTocOwnerNode(OwnerNode);
		ld.setTocBackupNode(BackupNode);
		ld.setTocBackupNode2(BackupNode2);
		ld.setTocBackupNode3(BackupNode3);
		ld.setSize(Size);
		ld.setUsedSize(UsedSize);

		ld.setRawSize(RawSize);
		ld.setLogging(false);
		ld.setWriteThru(false);
		ld.setPreserved(false);
		ld.setPreservedMeta(false);
		ld.setRefCount(0);
		ld.setCpgID(CpgID);
		ld.setSpaceUsage(SpaceUsage);
		// The creation time is the wall clock at build time, so repeated runs give different
		// values.
		ld.setCreateTime(gregorianCalendar(new Date()));
		ld.setTotalNodes(TotalNodes);
		ld.setPattern("-p -devtype " + devType.toString());
		ld.setSnapBlocks(SnapBlocks);
		ld.setThinBlocks(ThinBlocks);
		ld.setMinAvailability(minAvailability);
		ld.setSettings(ldSettings);

		// The array UID must be set before TPDUidUtil.setUID, which is passed ld.getArrayUID().
		// config.getArray() must not be null.
		ld.setArrayUID(config.getArray().getArrayUID());

		TPDUidUtil.setUID(ld.getArrayUID(), ld);
		return ld;

	}

	/**
	 * Resolves tier CPG names to IDs and appends the result to the config's AO list. tier0Cpg and
	 * tier1Cpg are required; tier2Cpg is optional.
	 */
	public static TPDAOConfiguration addTPDAOConfigurationInConig(Configuration config, long id, String name, Map<String, String> properties) {

		TPDXlatType mode = TPDXlatType.build(new BigInteger("1"), "Balanced", "Balanced");

		// mandatory values that we need
		Tuple<String, Long> tier0NameAndId = Optional.ofNullable(properties.getOrDefault("tier0Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElse(null);
		// The name match is exact and case-sensitive; if several CPGs share the name, the first in
		// list order wins. A missing key or unknown name throws IllegalArgumentException.
		Preconditions.checkArgument(tier0NameAndId != null, "tier0Cpg not specified or does not exit for aoConfig " + name);

		Tuple<String, Long> tier1NameAndId = Optional.ofNullable(properties.getOrDefault("tier1Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElse(null);
		Preconditions.checkArgument(tier1NameAndId != null, "tier1Cpg not specified or does not exit for aoConfig " + name);
		// An absent tier2Cpg key and an unknown tier2 name both fall back to a null name with ID
		// -1.
		Tuple<String, Long> tier2NameAndId = Optional.ofNullable(properties.getOrDefault("tier2Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElseGet(() -> new Tuple<String, Long>(null, (long) -1));

		Preconditions.checkArgument(tier2NameAndId != null, "specified tier2Cpg does not exit for aoConfig " + name);

		TPDAOConfiguration ao = new TPDAOConfiguration();
		ao.setName(name);
		ao.setID(id);
		ao.setTier0cpgID(tier0NameAndId.y);
		ao.setTier0cpgName(tier0NameAndId.x);
		ao.setTier1cpgID(tier1NameAndId.y);
		ao.setTier1cpgName(tier1NameAndId.x);
		ao.setTier2cpgID(tier2NameAndId.y);
		ao.setTier2cpgName(tier2NameAndId.x);
		ao.setMode(mode);
		ao.setArrayUID(config.getArray().getArrayUID());
		ao.setDomainAllowed(true);
		// The UID is derived after the array UID has been set, as for LDs.
		TPDUidUtil.setUID(ao.getArrayUID(), ao);

		// The getter is read again after the set, so the list that receives the add is the one the
		// config holds.
		List<TPDAOConfiguration> list = Optional.ofNullable(config.getAdaptiveOptimizationConfigs()).orElseGet(() -> {
			config.setAdaptiveOptimizationConfigs(new ArrayList<TPDAOConfiguration>());
			return config.getAdaptiveOptimizationConfigs();
		});

		list.add(ao);

		return ao;
	}

	/**
	 * Builds a CPG and appends it to the config, creating the CPG list if it is null. devType,
	 * devSpeed and raid are required; the other properties fall back to defaults.
	 */
	public static TPDCpg addTPDCpgInConfig(Configuration config, long id, String name, Map<String, String> properties) {
		// check unique name
		checkForNameConflict(name, config, c -> c.getCpgs());

		// check others
		TPDDevType devType = TPDDevType.valueOf(Optional.ofNullable(properties.getOrDefault("devType", null)).orElseThrow(() -> new RuntimeException("devType is not specified for cpg " + name)));
		int devSpeed = Optional.ofNullable(properties.getOrDefault("devSpeed", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("devSpeed is not specified for cpg " + name));
		TPDRaid raid = TPDRaid.valueOf(Optional.ofNullable(properties.getOrDefault("raid", null)).orElseThrow(() -> new RuntimeException("raid is not specified for cpg " + name)));

		// An absent "domain" key gives 0, meaning no domain; an unknown name gives -1 and is
		// rejected. The domain list is only read when the key is present.
		Long domId = Optional.ofNullable(properties.getOrDefault("domain", null))
				.map(d -> config.getDomains().stream().filter(dom -> dom.getName().equals(d)).map(dom -> dom.getID()).findFirst().orElse((long) -1)).orElse((long) 0);
		Preconditions.checkArgument(domId != -1, "specified domain does not exist. CPG =  " + name + " in config " + config.getArray().getName());

		// An AO config needs its tier0 and tier1 CPGs to exist already, so CPGs that it references
		// must be created without "aoConfig" first. Only CPGs built after the AO config can point
		// at it.
		Long aoId = Optional.ofNullable(properties.getOrDefault("aoConfig", null))
				.map(aoname -> config.getAdaptiveOptimizationConfigs().stream().filter(ao -> ao.getName().equals(aoname)).map(ao -> ao.getID()).findFirst().orElse((long) -1))
				.orElse((long) 0);
		Preconditions.checkArgument(aoId != -1, "specified aoConfig does not exist: CPG = " + name + " in config " + config.getArray().getName());

		// Matching is case-insensitive ("normal" becomes NORMAL), and a missing key defaults to
		// NORMAL. An unknown name throws IllegalArgumentException.
		TPDOverallState ovState = Optional.ofNullable(properties.getOrDefault("overallState", null)).map(o -> TPDOverallState.valueOf(o.toUpperCase()))
				.orElse(TPDOverallState.NORMAL);

		// calculate setSize
		int setSize = -1;
		// RAID ZERO/ONE/FIVE/SIX map to set sizes 1/2/4/8. Any other raid keeps -1, which then
		// shows up in the display types as "-1 data".
		switch (raid) {
			case ZERO:
				setSize = 1;
				break;

			case ONE:
				setSize = 2;
				break;

			case FIVE:
				setSize = 4;
				break;

			case SIX:
				setSize = 8;
				break;
			default:
		}

		// These space figures are fixed and ignore properties. Raw is 3x the logical size here,
		// for example 171798691840 (160 GiB) gives 515396075520 raw.
		TPDCpgSnapSpace SnapSpaceAdmin = TPDCpgSnapSpace.newBuilder()
				.setLDCount(4L)
				.setTotal(171798691840L)
				.setTotalRaw(515396075520L)
				.setUsed(3959422976L)
				.setUsedRaw(11878268928L)
				.build();

		// Raw is 2x the logical size for data and user space, for example 241591910400 gives
		// 483183820800.
		TPDCpgSnapSpace SnapSpaceData = TPDCpgSnapSpace.newBuilder()
				.setLDCount(6L)
				.setTotal(241591910400L)
				.setTotalRaw(483183820800L)
				.setUsed(19595788288L)
				.setUsedRaw(39191576576L)
				.build();

		TPDCpgSnapSpace UserSpace = TPDCpgSnapSpace.newBuilder()
				.setLDCount(34L)
				.setTotal(358629769216L)
				.setTotalRaw(717259538432L)
				.setUsed(345744867328L)
				.setUsedRaw(691489734656L)
				.build();

		TPDCpgSnapGrow SnapGrowAdmin = new TPDCpgSnapGrow();

		SnapGrowAdmin.setWarning(0L);
		SnapGrowAdmin.setLimit(0L);
		// The grow size is 16 GiB (17179869184) and the point is 6 GiB (6442450944). For data, 34
		// GiB and 12 GiB are used.
		SnapGrowAdmin.setSize(17179869184L);
		SnapGrowAdmin.setPoint(6442450944L);
		SnapGrowAdmin.setParams("-p -devtype " + devType.toString());

		TPDCpgSnapGrow SnapGrowData = new TPDCpgSnapGrow();

		SnapGrowData.setWarning(0L);
		SnapGrowData.setLimit(0L);
		SnapGrowData.setSize(36507222016L);
		SnapGrowData.setPoint(12884901888L);
		// The RAID part of the params is built from the enum's state value, not its name.
		SnapGrowData.setParams("-ha mag -t r" + raid.getStateValue() + " -p -devtype " + devType.toString());

		TPDCpgSnapAlert SnapAlertAdmin = new TPDCpgSnapAlert();
		TPDCpgSnapAlert SnapAlertData = new TPDCpgSnapAlert();

		TPDDevSpeed cpgDevSpeed = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDDevSpeed cpgDevSpeed2 = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();

		TPDXlatType SetSizeDisplay = TPDXlatType.build(BigInteger.valueOf(setSize), setSize + " data");
		TPDXlatType Availability = TPDXlatType.build(new BigInteger("9"), "Cage", "cage");
		TPDXlatType ConfigAvailability = TPDXlatType.build(new BigInteger("9"), "Cage", "cage");
		TPDXlatType PreferredChunklets = TPDXlatType.build(new BigInteger("1"), "Fast");

		TPDLdData SALDSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(-1)//
				.setRowSize(-1)//
				.setStepSize(-1L)//
				.setDevType(devType)//
				.setSpeed(cpgDevSpeed)//
				.setSpeed(cpgDevSpeed2)//
				.setRaid(raid)//
				.setSetSize(setSize)//
				.setSetSizeDisplay(SetSizeDisplay)//
				.setAvailability(Availability)//
				.setConfigAvailability(ConfigAvailability)//
				.setStepSize(262144)//
				.setPreferredChunklets(PreferredChunklets)
				.build();

		TPDXlatType SDLD_Availability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDXlatType SDLD_ConfigAvailability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDDevSpeed SDLD_Speed = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDDevSpeed SDLD_Speed_2 = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDXlatType SDLD_SetSizeDisplay = TPDXlatType.build(BigInteger.valueOf(setSize), setSize + " data");
		TPDXlatType SDLD_PreferredChunklets = TPDXlatType.build(new BigInteger("1"), "Fast");

		TPDLdData SDLDSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(setSize)//
				.setRowSize(-1)//
				.setStepSize(-1L)//
				.setDevType(devType)//
				.setAvailability(SDLD_Availability)//
				.setConfigAvailability(SDLD_ConfigAvailability)//
				.setSpeed(SDLD_Speed)//
				.setSpeed(SDLD_Speed_2)//
				.setSetSizeDisplay(SDLD_SetSizeDisplay)//
				.setStepSize(262144)//
				.setPreferredChunklets(SDLD_PreferredChunklets)//
				.build();

		TPDCpg cpg = new TPDCpg();
		cpg.setID(id);
		cpg.setOverallState(ovState);
		cpg.setName(name);
		// Optional counts default to 0. The keys are case-sensitive and used exactly as written,
		// including "dDClSize".
		cpg.setTpvvCount(Optional.ofNullable(properties.getOrDefault("tpvvCount", null)).map(s -> Integer.valueOf(s)).orElse(0));
		cpg.setTdvvCount(Optional.ofNullable(properties.getOrDefault("tdvvCount", null)).map(s -> Integer.valueOf(s)).orElse(0));
		// If no values are given, virtualSize defaults to 988916219904 bytes and usedSize to
		// 342525034496.
		cpg.setVirtualSize(Optional.ofNullable(properties.getOrDefault("virtualSize", null)).map(s -> Long.valueOf(s)).orElse((long) 988916219904L));
		cpg.setUsedSize(Optional.ofNullable(properties.getOrDefault("usedSize", null)).map(s -> Long.valueOf(s)).orElse((long) 342525034496L));

		cpg.setTotalDDCSize(Optional.ofNullable(properties.getOrDefault("dDClSize", null)).map(s -> Long.valueOf(s)).orElse(0L));
		cpg.setTotalDDSSize(Optional.ofNullable(properties.getOrDefault("dDSSize", null)).map(s -> Long.valueOf(s)).orElse(0L));
		cpg.setTdvvWrittenSize(Optional.ofNullable(properties.getOrDefault("writtenSize", null)).map(s -> Long.valueOf(s)).orElse(0L));

		cpg.setPercWarning(Optional.ofNullable(properties.getOrDefault("percWarning", null)).map(s -> Integer.valueOf(s)).orElse(0));
		cpg.setAoConfigurationID(aoId);

		cpg.setSnapSpaceAdmin(SnapSpaceAdmin);
		cpg.setSnapSpaceData(SnapSpaceData);
		cpg.setUserSpace(UserSpace);
		cpg.setSnapGrowAdmin(SnapGrowAdmin);
		cpg.setSnapGrowData(SnapGrowData);
		cpg.setSnapAlertAdmin(SnapAlertAdmin);
		cpg.setSnapAlertData(SnapAlertData);
		cpg.setSALdSettings(SALDSettings);
		cpg.setSDLdSettings(SDLDSettings);

		cpg.setDomainAllowed(true);
		// Both an absent domain and a matched domain whose ID is 0 give 0, so only IDs above 0 are
		// recorded by name.
		if (domId > 0) {
			cpg.setDomain(properties.getOrDefault("domain", null));
		}

		cpg.setArrayUID(config.getArray().getArrayUID());
		TPDUidUtil.setUID(cpg.getArrayUID(), cpg);
		// The list is created on demand, and the getter is read back so that the add lands in the
		// list the config holds.
		List<TPDCpg> list = Optional.ofNullable(config.getCpgs()).orElseGet(() -> {
			config.setCpgs(new ArrayList<TPDCpg>());
			return config.getCpgs();
		});

		list.add(cpg);

		return cpg;
	}

}
