/*
 * Keeps a simulated, in-memory set of CPGs for the mimicker and the operations on it. createCpg
 * fills a new CPG with default LD and growth settings, overlaid by the request. modifyCpg applies
 * a rename to volumes, AO configurations and file storage pools, then updates LD and growth
 * settings and recomputes state. removeCpg deletes a CPG only when nothing refers to it.
 * Compaction fires tasks at once or through the inherited executorService. The cpgs list passed in
 * is changed in place and holds all state, and new IDs come from
 * ConfigUtil.getNextTPDBaseObjectId.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgHistory;
import com.zennoro.inform.data.provisioning.TPDCpgSnapGrow;
import com.zennoro.inform.data.provisioning.TPDCpgSnapSpace;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.util.TPDCapacityUnit;
import com.zennoro.inform.util.TPDStringUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

public class MimickerCpgFactory extends MimickerAbstractFactory {

	/**
	 * Jackson type token, so recorded JSON is read back as a List<TPDCpg> and not as a list of
	 * generic maps.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDCpg>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) throws TPDException {
		// The recorder captures the CPGs exactly as the provisioning manager reports them for this
		// array.
		return api.getProvisioningManager().getCpgs(array);
	}

	/**
	 * Writes dest/MimickerCpgFactory<name>.java, a subclass whose getDefault returns the
	 * connector's CPGs as a literal list, followed by whatever Recorder.printMethods adds. For
	 * name "Lab1" and dest "out" the file is out/MimickerCpgFactoryLab1.java. Throws
	 * FileNotFoundException if the file can't be opened.
	 */
	protected static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/" + "MimickerCpgFactory"
				+ name + ".java");
		out.println(HEADER);
		out.println("public class MimickerCpgFactory" + name
				+ " extends MimickerCpgFactory");
		out.println("{");
		out.println("public static List<TPDCpg> getDefault() {");
		List<TPDCpg> cpgs = connector.getCpgs();
		// "return", the emitted list expression and ";" together form one statement spread over
		// several lines of output.
		out.println("return ");
		Recorder.emitList(cpgs, out);
		out.println(";");
		out.println("}");
		Recorder.printMethods(out, cpgs);
		out.println("}");

		// Flush and close are needed before the generated file holds its full text.
		out.flush();
		out.close();
	}

	// all cpgname should be case sensitive and unique
	static List<String> cpgnames = new ArrayList();

	/**
	 * The duplicate-name check is skipped when disableValidations is set, so duplicate names can
	 * then reach the list. A clash otherwise throws with code 1 before anything is built.
	 */
	protected static void createCpg(TPDCreateCpg createCpg,
			TPDStorageArray array, List<TPDCpg> cpgs,
			Configuration.DataTrackerInfo dataTrackerInfo) throws TPDException {
		if (!disableValidations
				&& ConfigUtil.hasName(createCpg.getName(), cpgs)) {
			throw new TPDOperationException(
					" " + createCpg.getName() + " already exists.", 1);
		}

		TPDCpg cpg = new TPDCpg();
		// The ID is worked out from the list before the new CPG is added to it.
		cpg.setID(ConfigUtil.getNextTPDBaseObjectId(cpgs));
		if (createCpg.getDomainName() != null) {
			cpg.setDomain(createCpg.getDomainName());
		}
		cpg.setOverallState(TPDOverallState.NORMAL);
		cpg.setName(createCpg.getName());

		TPDUidUtil.setUID(array.getArrayUID(), cpg);
		cpg.setArrayUID(array.getArrayUID());

		cpg.setTpvvCount(0);
		cpg.setPercWarning(0);

		// aoconfig set to good defaults
		cpg.setAoConfigurationID(0L);

		// Admin LD settings start from createLDSettings(3, 2) regardless of the request. Only the
		// device type, parsed from getDevTypePattern, comes from the caller.
		TPDLdData.Builder adLdSettingsBuilder = TPDLdData
				.newBuilder(MimickerLdSettingsFactory.createLDSettings(3, 2));
		// A null display text makes getSetDisplay choose the text from the RAID level.
		adLdSettingsBuilder
				.setSetSizeDisplay(getSetDisplay(
						adLdSettingsBuilder.getSetSize(), null,
						adLdSettingsBuilder.getRaid()));

		adLdSettingsBuilder.setDevType(getDiskType(createCpg
				.getDevTypePattern()));

		cpg.setSALdSettings(adLdSettingsBuilder.build());

		// Data LD settings start from createLDSettings(2, 4) and are then overlaid with the
		// request's RAID, set, step and row sizes. Speed and type are parsed from getDiskPattern
		// rather than getDevTypePattern.
		TPDLdData.Builder sdLdSettingsBuilder = TPDLdData
				.newBuilder(MimickerLdSettingsFactory.createLDSettings(2, 4));
		MimickerLdSettingsFactory.updateLDSettings(sdLdSettingsBuilder,
				createCpg.getRaid(), createCpg.getSetSize(),
				createCpg.getStepSize(), createCpg.getRowSize(),
				getDiskSpeed(createCpg.getDiskPattern()),
				getDiskType(createCpg.getDiskPattern()), createCpg.getAvail());

		// Availability defaults to the RAID's state value unless the request gives one. If the
		// data tracker finds no translation, the builder keeps its existing availability.
		int avail = sdLdSettingsBuilder.getRaid().getStateValue();
		if (createCpg.getAvail() != null) {
			avail = createCpg.getAvail().getActual();
		}
		TPDXlatType xlattype = MimickerDataTrackerFactory.getTPDXlatType(avail,
				"gettypesxlatInd", "hajbod", dataTrackerInfo);
		if (xlattype != null) {
			sdLdSettingsBuilder.setAvailability(xlattype);
			sdLdSettingsBuilder.setConfigAvailability(xlattype);
		}

		cpg.setSDLdSettings(sdLdSettingsBuilder.build());

		// this can be set either by cli/api if not specified than set to
		// defaults
		TPDCpgSnapGrow saTPDCpgSnapGrow = new TPDCpgSnapGrow();
		// Admin growth has no warning or limit and uses fixed size and point values. Its params
		// default to "-p -devtype FC" and are replaced wholesale by the disk pattern when one is
		// given.
		saTPDCpgSnapGrow.setWarning(0l);
		saTPDCpgSnapGrow.setLimit(0l);
		saTPDCpgSnapGrow.setSize(8589934592l);
		saTPDCpgSnapGrow.setPoint(6442450944l);
		saTPDCpgSnapGrow.setParams("-p -devtype FC");
		if (createCpg.getDiskPattern() != null) {
			saTPDCpgSnapGrow.setParams(createCpg.getDiskPattern());
		}

		cpg.setSnapGrowAdmin(saTPDCpgSnapGrow);

		// this can be set either by cli/api if not specified than set to
		// defaults
		TPDCpgSnapGrow sdTPDCpgSnapGrow = new TPDCpgSnapGrow();
		sdTPDCpgSnapGrow.setParams("-p -devtype FC");
		// -1 means "not specified". Given values are in MB and are converted to bytes before they
		// are stored.
		if (createCpg.getGrowthWarning() != -1) {
			sdTPDCpgSnapGrow.setWarning(TPDCapacityUnit.B.valueOf(
					createCpg.getGrowthWarning(), TPDCapacityUnit.MB));
		} else {
			sdTPDCpgSnapGrow.setWarning(0l);
		}
		if (createCpg.getGrowthLimit() != -1) {
			sdTPDCpgSnapGrow.setLimit(TPDCapacityUnit.B.valueOf(
					createCpg.getGrowthLimit(), TPDCapacityUnit.MB));
		} else {
			sdTPDCpgSnapGrow.setLimit(0l);
		}
		// The default size applies only when no growth increment is given. Otherwise the
		// increment, converted from MB, replaces it.
		sdTPDCpgSnapGrow.setSize(34359738368l);
		sdTPDCpgSnapGrow.setPoint(6442450944l);
		if (createCpg.getGrowthIncrement() != -1) {
			sdTPDCpgSnapGrow.setSize(TPDCapacityUnit.B.valueOf(
					createCpg.getGrowthIncrement(), TPDCapacityUnit.MB));
		}
		if (createCpg.getDiskPattern() != null) {
			sdTPDCpgSnapGrow.setParams(createCpg.getDiskPattern());
		}

		cpg.setSnapGrowData(sdTPDCpgSnapGrow);

		// user, snapshot data and snapshot admin space start empty
		TPDCpgSnapSpace userSpace = TPDCpgSnapSpace.ZERO_SPACE;
		// The same ZERO_SPACE constant instance is assigned to user, snapshot data and snapshot
		// admin space.
		cpg.setUserSpace(userSpace);
		TPDCpgSnapSpace copySpace = TPDCpgSnapSpace.ZERO_SPACE;
		cpg.setSnapSpaceData(copySpace);
		TPDCpgSnapSpace adminSpace = TPDCpgSnapSpace.ZERO_SPACE;
		cpg.setSnapSpaceAdmin(adminSpace);

		// add to the list
		cpgs.add(cpg);
	}

	/**
	 * Looks the CPG up by its current name, handles an optional rename, then updates data LD and
	 * growth settings. Unlike createCpg, the rename clash check here runs even when
	 * disableValidations is set.
	 */
	protected static void modifyCpg(TPDSetCpg setCpg, List<TPDCpg> cpgs,
			Configuration config, Configuration.DataTrackerInfo dataTrackerInfo,
			List<TPDAOConfiguration> aoConfigs,
			List<TPDFileStoragePool> fsPools) throws TPDException {
		String cpgName = setCpg.getName();
		TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName,
				cpgs);

		// name changed
		String cpgNewName = setCpg.getNewName();
		// A null or empty new name means no rename, and the rest of the method still runs.
		if (StringUtils.isNotEmpty(cpgNewName)) {

			if (ConfigUtil.getTPDBaseObjectByName(cpgNewName, cpgs) != null) {
				throw new TPDOperationException(
						" " + cpgNewName + " already exists.", 1);
			}
			// The old name stays in cpgName so the references below can still be matched after the
			// CPG itself is renamed.
			cpg.setName(cpgNewName);

			// then explicitly update volumes which reference the old name
			List<TPDVolume> vols = config.getVolumes();
			// Each volume is copied through a builder, whether it changed or not, and the whole
			// list is then replaced in config.
			List<TPDVolume> updatedVols = new ArrayList<TPDVolume>();
			TPDVolume.Builder updatedVolume = null;
			for (TPDBaseObject object : vols) {
				TPDVolume volume = (TPDVolume) object;
				updatedVolume = TPDVolume.newBuilder(volume);
				if ((volume.getUserCpgName() != null)
						&& volume.getUserCpgName().equals(cpgName)) {
					updatedVolume.setUserCpgName(cpgNewName);
				}
				if ((volume.getCopyCpgName() != null)
						&& volume.getCopyCpgName().equals(cpgName)) {
					updatedVolume.setCopyCpgName(cpgNewName);
				}
				updatedVols.add(updatedVolume.build());
			}
			config.setVolumes(updatedVols);

			// Only the AO configuration whose ID equals the CPG's aoConfigurationID is updated.
			// Because of the else-if chain, only the first tier slot holding the old name is
			// renamed.
			long aoConfigID = cpg.getAoConfigurationID();
			for (TPDAOConfiguration aoConfig : aoConfigs) {
				if (aoConfig.getID() == aoConfigID) {
					if (TPDStringUtil.nonNullEquals(aoConfig.getTier0cpgName(),
							cpgName)) {
						aoConfig.setTier0cpgName(cpgNewName);
					} else if (TPDStringUtil.nonNullEquals(
							aoConfig.getTier1cpgName(), cpgName)) {
						aoConfig.setTier1cpgName(cpgNewName);
					} else if (TPDStringUtil.nonNullEquals(
							aoConfig.getTier2cpgName(), cpgName)) {
						aoConfig.setTier2cpgName(cpgNewName);
					}
				}
			}

			// fsPools may be null, and then no pool is touched.
			if (fsPools != null) {
				for (TPDFileStoragePool fsPool : fsPools) {
					if (setCpg.getName().equals(fsPool.getDefaultCpg())) {
						fsPool.setDefaultCpg(setCpg.getNewName());
					}
				}
			}

		}

		// set ld settings
		TPDLdData.Builder sdLdSettingsBuilder = TPDLdData.newBuilder(cpg
				.getSDLdSettings());
		// Speed and type are passed as null here, unlike in createCpg.
		MimickerLdSettingsFactory.updateLDSettings(sdLdSettingsBuilder,
				setCpg.getRaid(), setCpg.getSetSize(), setCpg.getStepSize(),
				setCpg.getRowSize(), null, null, setCpg.getPrefCh());

		// Availability changes only when the request carries one and the data tracker can
		// translate it.
		if (setCpg.getAvail() != null) {
			TPDXlatType xlattype = MimickerDataTrackerFactory
					.getTPDXlatType(setCpg.getAvail().getActual(),
							"gettypesxlatInd", "hajbod", dataTrackerInfo);
			if (xlattype != null) {
				sdLdSettingsBuilder.setAvailability(xlattype);
				sdLdSettingsBuilder.setConfigAvailability(xlattype);
			}
		}

		cpg.setSDLdSettings(sdLdSettingsBuilder.build());

		// update grow settings
		TPDCpgSnapGrow sdTPDCpgSnapGrow = cpg.getSnapGrowData();
		sdTPDCpgSnapGrow.setParams("-p -devtype FC");
		if (setCpg.getGrowthWarning() != -1) {
			sdTPDCpgSnapGrow.setWarning(TPDCapacityUnit.B.valueOf(
					setCpg.getGrowthWarning(), TPDCapacityUnit.MB));
		}
		if (setCpg.getGrowthLimit() != -1) {
			sdTPDCpgSnapGrow.setLimit(TPDCapacityUnit.B
					.valueOf(setCpg.getGrowthLimit(), TPDCapacityUnit.MB));
		}
		if (setCpg.getGrowthIncrement() != -1) {
			sdTPDCpgSnapGrow.setSize(TPDCapacityUnit.B.valueOf(
					setCpg.getGrowthIncrement(), TPDCapacityUnit.MB));
		}
		if (setCpg.getDiskPattern() != null) {
			sdTPDCpgSnapGrow.setParams(setCpg.getDiskPattern());
		}

		cpg.setSnapGrowData(sdTPDCpgSnapGrow);

		// The growth warning may have changed, so the state is evaluated again.
		updateCpgState(cpg);

	}

	/**
	 * Reference counting here matches volumes by CPG name, while getCpgVvMap matches by ID.
	 */
	protected static void removeCpg(TPDBaseOp removeCpg, List<TPDCpg> cpgs,
			List<TPDVolume> vols) throws TPDException {
		String cpgName = removeCpg.getName();
		TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName,
				cpgs);
		/*
		 * check if CPG used by any volume
		 */
		int i = 0;
		for (TPDVolume volume : vols) {
			// A volume using this CPG as both user and copy CPG counts twice. One such volume
			// gives "still has 2 VV references".
			if ((volume.getUserCpgName() != null)
					&& volume.getUserCpgName().equals(cpgName)) {
				i++;
			}
			if ((volume.getCopyCpgName() != null)
					&& volume.getCopyCpgName().equals(cpgName)) {
				i++;
			}
		}

		if (i != 0) {
			throw new TPDOperationException(" Common provisioning group "
					+ cpgName + " still has " + i + " VV references", 1);
		} else if (cpg.getAoConfigurationID() != 0) {
			throw new TPDOperationException(
					"Error: Common provisioning group " + cpgName
							+ " cannot be removed while it is part of AO cfg .",
					1);
		} else {
			ConfigUtil.removeTPDBaseObjectByName(cpgName, cpgs);
		}

	}

	/**
	 * Scans space-separated tokens for the first "-devtype" and compares the value after it,
	 * ignoring case. "-p -devtype ssd" gives SSD. A missing value or a missing token gives FC, and
	 * any other value gives NL.
	 */
	protected static TPDDevType getDiskType(String diskPattern) {
		if (diskPattern != null) {
			String[] patterns = diskPattern.split(" ");
			for (int i = 0; i < patterns.length; i++) {
				if (patterns[i].equals("-devtype")) {
					String type = (i + 1 < patterns.length) ? patterns[i + 1]
							: null;
					if (type == null) {
						return TPDDevType.FC;
					} else if (type.toUpperCase().equals("FC")) {
						return TPDDevType.FC;
					} else if (type.toUpperCase().equals("SSD")) {
						return TPDDevType.SSD;
					} else if (type.toUpperCase().equals("NL")) {
						return TPDDevType.NL;
					} else {
						return TPDDevType.NL;
					}
				}
			}
		}
		return TPDDevType.FC;
	}

	/**
	 * Expects an integer after "-rpm". "-p -rpm 15" yields TPDDevSpeed(15), and no "-rpm" at all
	 * yields speed 10.
	 */
	protected static TPDDevSpeed getDiskSpeed(String diskPattern) {
		if (diskPattern != null) {
			String[] patterns = diskPattern.split(" ");
			for (int i = 0; i < patterns.length; i++) {
				if (patterns[i].equals("-rpm")) {
					String type = patterns[i + 1];
					return new TPDDevSpeed(Integer.valueOf(type));
				}
			}
		}
		return new TPDDevSpeed(10);
	}

	/**
	 * Collects the IDs of volumes whose user or copy CPG ID equals this CPG's ID, each volume at
	 * most once. Returns null, not an empty list, when none match.
	 */
	protected static List<Long> getCpgVvMap(String cpgName,
			List<TPDVolume> volumes, List<TPDCpg> cpgs)
			throws TPDOperationException {

		TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName,
				cpgs);
		List<Long> volList = new ArrayList<Long>();

		for (TPDVolume volume : volumes) {
			if (volume.getCopyCpgID() == cpg.getID()
					|| volume.getUserCpgID() == cpg.getID()) {
				volList.add(volume.getID());
			}
		}
		return (volList.size() != 0) ? volList : null;
	}

	/**
	 * The count comes from setSize, and the text from setDisplay or, when that is null, from the
	 * RAID. FIVE gives "3 data 1 parity". A RAID outside the four cases leaves the text null.
	 */
	private static TPDXlatType getSetDisplay(int setSize, String setDisplay,
			TPDRaid raid) {
		if (setDisplay == null) {
			switch (raid) {
			case ZERO: {
				setDisplay = "1 data";
				break;
			}
			case ONE: {
				setDisplay = "2 data";
				break;
			}
			case FIVE: {
				setDisplay = "3 data 1 parity";
				break;
			}
			case SIX: {
				setDisplay = "6 data 2 parity";
				break;
			}
			}
		}
		return TPDXlatType.build(
				BigInteger.valueOf(setSize), setDisplay);
	}

	/**
	 * The name is the prefix, "_cpg" and the next ID. With prefix "t" and next ID 4 it is
	 * "t_cpg4", the same ID createCpg then assigns because the list is unchanged in between. The
	 * CPG is fetched back from the list by that name.
	 */
	protected static TPDCpg createTestCpg(String namePrefix,
			TPDStorageArray array, List<TPDCpg> cpgs,
			Configuration.DataTrackerInfo dataTrackerInfo) throws TPDException {
		TPDCreateCpg createCpg = new TPDCreateCpg();
		String cpgName = namePrefix + "_cpg"
				+ ConfigUtil.getNextTPDBaseObjectId(cpgs);
		createCpg.setName(cpgName);
		createCpg.setDiskPattern("-p -devtype FC");
		createCpg(createCpg, array, cpgs, dataTrackerInfo);
		return ConfigUtil.getTPDBaseObjectByName(cpgName, cpgs);
	}

	/**
	 * Picks a random alphabetic name of length 5, 6 and so on, stopping at the first one not in
	 * cpgnames. If all lengths up to 99 collide, the last one is kept. The chosen name is not
	 * added to cpgnames here.
	 */
	protected static TPDCpg getBaseCpg(TPDLdData adminLdSettings,
			TPDLdData userLdSettings) {
		TPDCpg cpg = new TPDCpg();
		cpg.setID(-1L);

		String cpgname = null;
		for (int i = 5; i < 100; i++) {
			cpgname = RandomStringUtils.randomAlphabetic(i);
			if (!cpgnames.contains(cpgname)) {
				break;
			}
		}

		cpg.setName(cpgname);

		if (adminLdSettings != null) {
			cpg.setSALdSettings(adminLdSettings);
		}

		if (userLdSettings != null) {
			cpg.setSDLdSettings(userLdSettings);
		}

		return cpg;
	}

	/**
	 * An empty name list is rejected. Names are handled in order, so an unknown name throws after
	 * the tasks for earlier names have already been created and fired.
	 */
	protected static void compactCpg(TPDCompactCpg compactCpg,
			List<TPDCpg> cpgs, TPDStorageArray array,
			List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDException, TPDWarning {

		List<String> cpgNameList = compactCpg.getNames();
		if (cpgNameList.size() == 0) {
			throw new TPDOperationException("CPG names must be specified. ");
		}
		for (String cpgName : cpgNameList) {
			TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(cpgName, cpgs);
			if (cpg == null) {
				throw new TPDOperationException("CPG does not exist "
						+ cpgName, 1);
			}

			// Each CPG gets its own "compact_cpg" task on this array, fired with true.
			TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
					cpgName, "compact_cpg", array.getArrayUID(),
					tasks, dataTrackerInfo, userName);

			MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);
		}
	}

	protected static void scheduleCompactCpg(TPDCompactCpg compactCpg,
			TPDCreateSchedule createSchedule, List<TPDScheduleTask> schedules,
			List<TPDCpg> cpgs, TPDStorageArray array,
			List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDException {
		if (compactCpg.getNames().size() == 0) {
			throw new TPDOperationException("CPG names must be specified. ");

		}
		// The command text uses the list's toString, so names a and b give "compactcpg -f [a, b]".
		String command = "compactcpg -f " + compactCpg.getNames();
		createSchedule.setCommand(command);
		TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(createSchedule, schedules, userName);

		scheduleComapctCpg(compactCpg, scheduleTask, cpgs, schedules, tasks,
				dataTrackerInfo, userName);
	}

	/**
	 * The delay is the schedule's next run minus the current time, in milliseconds. If that is not
	 * in the future, nothing is queued and the schedule stays in the list. Otherwise a one-shot
	 * job runs at that time.
	 */
	private static void scheduleComapctCpg(final TPDCompactCpg compactCpg,
			final TPDScheduleTask scheduleTask, final List<TPDCpg> cpgs,
			final List<TPDScheduleTask> schedules, final List<TPDArrayTask> tasks,
			final Configuration.DataTrackerInfo dataTrackerInfo, final String userName) {
		long nextRun = scheduleTask.getNextRun().getTimeInMillis()
				- Calendar.getInstance().getTimeInMillis();
		if (nextRun > 0) {
			executorService.schedule(new Runnable() {
				@Override
				public void run() {

					if (scheduleTask != null) {
						TPDArrayTask task = null;
						try {
							// One "schedule_task" task per CPG, named after the schedule and
							// starting at the schedule's next run.
							for (String cpgName : compactCpg.getNames()) {
								TPDCpg cpg = ConfigUtil
										.validateAndGetTPDBaseObjectByName(
												cpgName, cpgs);
								task = MimickerArrayTaskFactory.createTask(
										scheduleTask.getName(),
										"schedule_task",
										cpg.getName(), tasks, dataTrackerInfo, userName);
								task.setStartTime(scheduleTask.getNextRun());
								MimickerArrayTaskFactory.fireTask(task.getID(),
										tasks, true);
							}

						} catch (TPDException e) {
							// On failure the most recently created task, if any, is fired with
							// false. If that fails too, the task is marked by hand with error ID 1
							// and an end time.
							try {
								if (task != null)
									MimickerArrayTaskFactory.fireTask(
											task.getID(), tasks, false);
							} catch (TPDException e1) {
								task.setErrorID(1l);
								task.setEndTime(Calendar.getInstance());
							}
						}
						// The schedule is removed after it has run, whether or not the tasks
						// succeeded.
						ConfigUtil.removeTPDBaseObjectByName(
								scheduleTask.getName(), schedules);
					}
				}
			}, nextRun, TimeUnit.MILLISECONDS);

		}

	}

	/**
	 * Collects the IDs of LDs whose CPG ID matches. Returns null, not an empty list, when none
	 * match.
	 */
	protected static List<Long> getCpgLdMap(String cpgName, List<TPDLd> lds,
			List<TPDCpg> cpgs) throws TPDOperationException {

		TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName,
				cpgs);
		List<Long> ldList = new ArrayList<Long>();

		for (TPDLd ld : lds) {
			if (ld.getCpgID() == cpg.getID()) {
				ldList.add(ld.getID());
			}
		}
		return (ldList.size() != 0) ? ldList : null;
	}

	/**
	 * Returns a one-entry history stamped with the current time that refers to the live CPG object
	 * rather than a copy.
	 */
	protected static List<TPDCpgHistory> getCpgHistory(String cpgName,
			List<TPDCpg> cpgs) throws TPDOperationException {
		TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName,
				cpgs);
		List<TPDCpgHistory> objs = new ArrayList<TPDCpgHistory>();
		TPDCpgHistory cpgHistory = new TPDCpgHistory();
		cpgHistory.setTime(new GregorianCalendar());
		cpgHistory.setCpg(cpg);
		objs.add(cpgHistory);
		return objs;
	}

	/**
	 * The CPG is looked up again through the API singleton by volume. The last-refresh date is set
	 * on that result, while the cpg argument serves only for the error message.
	 */
	public static void refreshCpg(TPDCpg cpg, TPDVolume vol)
			throws TPDException {
		TPDCpg newCpg = TPDApi.getInstance().getProvisioningManager().getCpg(
				vol, true);
		if (newCpg != null) {
			newCpg.setLastRefresh(new Date());
		} else {
			throw new TPDException("CPG " + cpg.getName()
					+ " not found in Mimicker!");
		}
	}

	/**
	 * A null CPG, zero total space or zero growth warning leaves the state as it is. With a
	 * warning of 400, a total of 500 gives DEGRADED and a total of 300 gives NORMAL.
	 */
	public static void updateCpgState(TPDCpg cpg) {
		if (cpg != null) {
			if (cpg.getTotalSpace() > 0
					&& cpg.getSnapGrowData().getWarning() > 0) {
				if (cpg.getTotalSpace() >= cpg.getSnapGrowData().getWarning()) {
					cpg.setOverallState(TPDOverallState.DEGRADED);
				} else {
					cpg.setOverallState(TPDOverallState.NORMAL);
				}
			}
		}
	}

}
