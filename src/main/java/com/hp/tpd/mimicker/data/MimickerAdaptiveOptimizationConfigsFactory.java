/*
 * Keeps adaptive optimization (AO) configurations in caller-supplied lists and links each one to
 * its tier CPGs by writing the configuration ID into every CPG it uses. Create, modify and remove
 * check the request first: at least two tiers, one shared domain, unique names of at most 31
 * characters, and no CPG owned by another configuration. The start operations build a startao
 * command or an array task, register it with the schedule and task factories, and either run it at
 * once or hand a delayed run to executorService. generateJava writes a Java source subclass whose
 * getDefault returns a connector's current configurations.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDCompactCpgMode;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDModifyAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDStartAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Mimic adaptive optimization config information
 * 
 */
public class MimickerAdaptiveOptimizationConfigsFactory extends
		MimickerAbstractFactory {

	/**
	 * Captures the full generic type List<TPDAOConfiguration>, which a plain Class object cannot
	 * carry because of erasure; Jackson readers accept a TypeReference for this.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDAOConfiguration>>() {
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	/**
	 * get objects for recorder
	 * 
	 * @param cliConnector
	 *            - {@link TPDConnector}
	 * @param array
	 *            - {@link TPDStorageArray}
	 * @return {@link Object}
	 */
	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		// The connector argument is not used here; the configurations come from the provisioning
		// manager of the api field for the given array.
		return api.getProvisioningManager()
				.getAdaptiveOptimizationConfigs(array);
	}

	// ////////////////////////////////////////////////////////////////////
	// FOR RECORDER//
	// ////////////////////////////////////////////////////////////////////

	private static String PACKAGES = "" + "import com.zennoro.inform.data.ao.TPDAOConfiguration;\n";

	/**
	 * Writes dest/MimickerAdaptiveOptimizationConfigsFactory<name>.java. For example, name "Lab1"
	 * and dest "/tmp" give /tmp/MimickerAdaptiveOptimizationConfigsFactoryLab1.java, declaring a
	 * subclass of this factory. The PrintStream constructor throws FileNotFoundException when that
	 * path cannot be opened.
	 */
	public static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest
				+ "/MimickerAdaptiveOptimizationConfigsFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerAdaptiveOptimizationConfigsFactory"
				+ name + " extends MimickerAdaptiveOptimizationConfigsFactory");
		out.println("{");
		out.println("public static List<TPDAOConfiguration> getDefault() {");
		List<TPDAOConfiguration> adapOptConfig = connector
				.getAdaptiveOptimizationConfigs();

		// The generated getDefault body is "return", then the list literal written by
		// Recorder.emitList, then ";", so the connector's configurations become the method's
		// return value.
		out.println("return ");
		com.zennoro.inform.comm.mimicker.Recorder.emitList(adapOptConfig, out);
		out.println(";");
		out.println("}");
		// Runs after getDefault's closing brace and before the class's closing brace, so whatever
		// printMethods writes lands in the class body.
		com.zennoro.inform.comm.mimicker.Recorder.printMethods(out, adapOptConfig);
		out.println("}");
		// Flushing and closing completes the file on disk; until close, output may still be
		// buffered.
		out.flush();
		out.close();
	}

	/**
	 * Create the adaptive optimization configuration
	 * 
	 * @param createAOconfig
	 *            - {@link TPDCreateAOConfiguration}
	 * @param aoConfigsList
	 *            - {@link List<TPDAOConfiguration>}
	 * @param cpgList
	 *            - {@link List<TPDCpg>}
	 * @param array
	 *            - {@link TPDStorageArray}
	 * @throws TPDException
	 */
	protected static void createAdaptiveOptimizationConfig(
			TPDCreateAOConfiguration createAOconfig,
			List<TPDAOConfiguration> aoConfigsList, List<TPDCpg> cpgList,
			TPDStorageArray array) throws TPDException {
		// Names must be unique within the list; the check runs before any other validation, so a
		// duplicate is reported even if the tiers are also invalid.
		if (ConfigUtil.hasName(createAOconfig.getName(), aoConfigsList)) {
			throw new TPDOperationException(" " + createAOconfig.getName()
					+ " already exists.",
					1);
		}
		// The limit is inclusive: a 31-character name passes and a 32-character name is rejected.
		if (createAOconfig.getName().length() > 31) {
			throw new TPDOperationException(
					"createAOconfig requires length should be less than 31 ",
					1);
		}
		// Throws IllegalArgumentException rather than TPDOperationException when fewer than two
		// tiers are given or the tier CPGs are in different domains.
		validate(createAOconfig.getTier0cpg(), createAOconfig.getTier1cpg(),
				createAOconfig.getTier2cpg());

		// To assign AoConfigID to cpg
		TPDCpg cpg0 = ConfigUtil.getTPDBaseObjectByName(
				createAOconfig.getTier0cpgName(), cpgList);
		TPDCpg cpg1 = ConfigUtil.getTPDBaseObjectByName(
				createAOconfig.getTier1cpgName(), cpgList);
		TPDCpg cpg2 = ConfigUtil.getTPDBaseObjectByName(
				createAOconfig.getTier2cpgName(), cpgList);

		// The ID is the next free one computed from the existing list; the new object is only
		// added at the very end, so any exception below leaves the list unchanged.
		TPDAOConfiguration aoConfig = new TPDAOConfiguration();
		aoConfig.setID(ConfigUtil.getNextTPDBaseObjectId(aoConfigsList));
		aoConfig.setName(createAOconfig.getName());

		// Checking tiers 1 and 2 up front, with tier 0 checked before its own assignment, means
		// every ownership error is thrown before any CPG is marked, so a rejected create changes
		// no CPG.
		if ((createAOconfig.getTier1cpg() != null && cpg1.getAoConfigurationID() != 0)
				|| (createAOconfig.getTier2cpg() != null && cpg2.getAoConfigurationID() != 0)) {
			throw new TPDOperationException(
					" A CPG can only belong to one AO configuration. ",
					1);
		}

		if (createAOconfig.getTier0cpg() != null) {
			if (cpg0.getAoConfigurationID() == 0) {
				cpg0.setAoConfigurationID(aoConfig.getID());
				// The ID stored in the configuration comes from the request's CPG object, while
				// the ownership mark is written to the CPG of the same name found in cpgList.
				aoConfig.setTier0cpgID(createAOconfig.getTier0cpg().getID());
				aoConfig.setTier0cpgName(createAOconfig.getTier0cpgName());
			} else {
				throw new TPDOperationException(
						" A CPG can only belong to one AO configuration. ",
						1);
			}
		}
		if (createAOconfig.getTier1cpg() != null) {
			if (cpg1.getAoConfigurationID() == 0) {
				cpg1.setAoConfigurationID(aoConfig.getID());
				aoConfig.setTier1cpgID(createAOconfig.getTier1cpg().getID());
				aoConfig.setTier1cpgName(createAOconfig.getTier1cpgName());
			} else {
				throw new TPDOperationException(
						" A CPG can only belong to one AO configuration. ",
						1);
			}

		}
		if (createAOconfig.getTier2cpg() != null) {
			if (cpg2.getAoConfigurationID() == 0) {
				cpg2.setAoConfigurationID(aoConfig.getID());
				aoConfig.setTier2cpgID(createAOconfig.getTier2cpg().getID());
				aoConfig.setTier2cpgName(createAOconfig.getTier2cpgName());
			} else {
				throw new TPDOperationException(
						" A CPG can only belong to one AO configuration. ",
						1);
			}

		}
		// When the request carries no mode, the configuration gets a Balanced mode built with
		// value 1.
		TPDXlatType mode = (createAOconfig.getMode() != null) ? createAOconfig
				.getMode() : TPDOpXlatType.build(new BigInteger("1"),
				"Balanced", "Balanced");
		aoConfig.setMode(mode);
		aoConfig.setArrayUID(array.getUID());
		// Both the array UID and the configuration's own UID come from the array, so the
		// configuration is tied to the array passed in.
		TPDUidUtil.setUID(array.getUID(), aoConfig);
		aoConfigsList.add(aoConfig);
	}

	/**
	 * Remove the adaptive optimization configuration from cache
	 * 
	 * @param removeAO
	 *            - {@link TPDBaseOp}
	 * @param adaptiveOptimizationConfigs
	 *            - {@link List<TPDAOConfiguration>}
	 * @param cpgs
	 *            - {@link List<TPDCpg>}
	 * @throws TPDOperationException
	 */
	protected static void removeAdaptiveOptimizationConfig(TPDBaseOp removeAO,
			List<TPDAOConfiguration> adaptiveOptimizationConfigs,
			List<TPDCpg> cpgs) throws TPDOperationException {
		// Looks the configuration up by name through ConfigUtil's validating lookup before
		// touching any CPG.
		TPDAOConfiguration aoConfig = ConfigUtil
				.validateAndGetTPDBaseObjectByName(removeAO.getName(),
						adaptiveOptimizationConfigs);
		TPDCpg tier0cpg = ConfigUtil.getTPDBaseObjectByName(
				aoConfig.getTier0cpgName(), cpgs);
		TPDCpg tier1cpg = ConfigUtil.getTPDBaseObjectByName(
				aoConfig.getTier1cpgName(), cpgs);
		TPDCpg tier2cpg = ConfigUtil.getTPDBaseObjectByName(
				aoConfig.getTier2cpgName(), cpgs);

		// Each tier CPG found by name is released by setting its configuration ID to 0, the value
		// create treats as unowned; tiers with no matching CPG are skipped.
		if (tier0cpg != null)
			tier0cpg.setAoConfigurationID(0L);
		if (tier1cpg != null)
			tier1cpg.setAoConfigurationID(0L);
		if (tier2cpg != null)
			tier2cpg.setAoConfigurationID(0L);
		// The configuration is removed by name only after its CPGs are released.
		ConfigUtil.removeTPDBaseObjectByName(removeAO.getName(),
				adaptiveOptimizationConfigs);
	}

	/**
	 * Modify the adaptive optimization configuration
	 * 
	 * @param modifyAOconfig
	 *            - {@link TPDModifyAOConfiguration}
	 * @param adaptiveOptimizationConfigs
	 *            - {@link List<TPDAOConfiguration>}
	 * @param cpgs
	 *            - {@link List<TPDCpg>}
	 * @throws TPDOperationException
	 */
	protected static void modifyAdaptiveOptimizationConfig(
			TPDModifyAOConfiguration modifyAOconfig,
			List<TPDAOConfiguration> adaptiveOptimizationConfigs,
			List<TPDCpg> cpgs) throws TPDOperationException {

		TPDAOConfiguration aoConfig = ConfigUtil
				.validateAndGetTPDBaseObjectByName(modifyAOconfig.getName(),
						adaptiveOptimizationConfigs);
		// The domain check runs before the tier-count check, so two tiers in different domains
		// report the domain error even though validate below would also check domains.
		validateDomains(modifyAOconfig.getTier0cpg(),
				modifyAOconfig.getTier1cpg(), modifyAOconfig.getTier2cpg());

		// Set name
		String newName = modifyAOconfig.getNewName();
		// The new name is compared against every configuration, including the one being modified,
		// so renaming to its current name fails with "already exists".
		if (StringUtils.isNotEmpty(newName)) {
			if (ConfigUtil.getTPDBaseObjectByName(newName,
					adaptiveOptimizationConfigs) != null)
				throw new TPDOperationException(" " + newName
						+ " already exists.",
						1);
		}
		// Same inclusive 31-character limit as create; a null new name skips the check.
		if (modifyAOconfig.getNewName() != null
				&& modifyAOconfig.getNewName().length() > 31) {
			throw new TPDOperationException(
					"modifyAOconfig requires the newName length to be less than 31 ",
					1);
		}
		// A modify must name at least two tiers. Tiers left out of the request are cleared below,
		// not kept from the old configuration.
		validate(modifyAOconfig.getTier0cpg(), modifyAOconfig.getTier1cpg(),
				modifyAOconfig.getTier2cpg());

		// Each requested CPG must be unowned or already owned by this configuration; null tiers
		// pass.
		validateCpgNotInAnotherAOConfig(modifyAOconfig.getTier0cpg(), aoConfig);
		validateCpgNotInAnotherAOConfig(modifyAOconfig.getTier1cpg(), aoConfig);
		validateCpgNotInAnotherAOConfig(modifyAOconfig.getTier2cpg(), aoConfig);

		String newTier0cpgName = modifyAOconfig.getTier0cpg() == null ? null
				: modifyAOconfig.getTier0cpg().getName();
		String newTier1cpgName = modifyAOconfig.getTier1cpg() == null ? null
				: modifyAOconfig.getTier1cpg().getName();
		String newTier2cpgName = modifyAOconfig.getTier2cpg() == null ? null
				: modifyAOconfig.getTier2cpg().getName();

		// Relinks in one pass over CPGs on the same array. Every CPG owned by this configuration
		// is released, then re-marked if its name is one of the new tier names. Example:
		// configuration 5 had A and B, the request gives B and C: A ends at 0, B is released and
		// re-marked 5, C is marked 5.
		for (TPDCpg oCpg : cpgs) {
			if (oCpg.getArrayUID().equals(aoConfig.getArrayUID())) {
				TPDCpg cpg = oCpg;
				if (cpg.getAoConfigurationID() == aoConfig.getID()) {
					cpg.setAoConfigurationID(0l);
				}
				// equals with a null new tier name is false, so a missing tier matches no CPG.
				if (cpg.getName().equals(newTier0cpgName)
						|| cpg.getName().equals(newTier1cpgName)
						|| cpg.getName().equals(newTier2cpgName)) {
					cpg.setAoConfigurationID(aoConfig.getID());
				}
			}
		}

		// An empty tier is stored as ID -1 with a null name.
		if (StringUtils.isEmpty(newTier0cpgName)) {
			aoConfig.setTier0cpgID(-1l);
			aoConfig.setTier0cpgName(null);
		} else {
			TPDCpg newTier0cpg = modifyAOconfig.getTier0cpg();
			aoConfig.setTier0cpgID(newTier0cpg.getID());
			aoConfig.setTier0cpgName(newTier0cpg.getName());
		}

		if (StringUtils.isEmpty(newTier1cpgName)) {
			aoConfig.setTier1cpgID(-1l);
			aoConfig.setTier1cpgName(null);
		} else {
			TPDCpg newTier1cpg = modifyAOconfig.getTier1cpg();
			aoConfig.setTier1cpgID(newTier1cpg.getID());
			aoConfig.setTier1cpgName(newTier1cpg.getName());
		}

		if (StringUtils.isEmpty(newTier2cpgName)) {
			aoConfig.setTier2cpgID(-1l);
			aoConfig.setTier2cpgName(null);
		} else {
			TPDCpg newTier2cpg = modifyAOconfig.getTier2cpg();
			aoConfig.setTier2cpgID(newTier2cpg.getID());
			aoConfig.setTier2cpgName(newTier2cpg.getName());
		}

		// The rename is applied only after the tiers have been rewritten; a blank new name keeps
		// the old one.
		if (StringUtils.isNotEmpty(newName))
			aoConfig.setName(newName);

		// set mode
		if (modifyAOconfig.getMode() != null)
			aoConfig.setMode(modifyAOconfig.getMode());
	}

	/**
	 * Passes for a null CPG or one not in any configuration; otherwise the CPG's configuration ID
	 * must equal this configuration's ID.
	 */
	private static void validateCpgNotInAnotherAOConfig(TPDCpg cpg,
			TPDAOConfiguration aoConfig) throws TPDOperationException {
		if (cpg != null && cpg.isPartOfAoConfiguration()) {
			if (cpg.getAoConfigurationID() != aoConfig.getID()) {
				throw new TPDOperationException("CPG " + cpg.getName()
						+ " is part of another aocfg ",
						1);
			}
		}
	}

	/**
	 * Validate tier cpgs and their domains
	 * 
	 * @param tier0cpg
	 * @param tier1cpg
	 * @param tier2cpg
	 */
	private static void validate(TPDCpg tier0cpg, TPDCpg tier1cpg,
			TPDCpg tier2cpg) {
		// Count first, then domains: a request with a single tier fails on the count even if its
		// domain is fine.
		validateCpgs(tier0cpg, tier1cpg, tier2cpg);
		validateDomains(tier0cpg, tier1cpg, tier2cpg);

	}

	/**
	 * Counts non-null tiers; two or three pass, while zero or one throws IllegalArgumentException.
	 */
	private static void validateCpgs(TPDCpg tier0cpg, TPDCpg tier1cpg,
			TPDCpg tier2cpg) {
		int count = 0;
		count += (tier0cpg == null) ? 0 : 1;
		count += (tier1cpg == null) ? 0 : 1;
		count += (tier2cpg == null) ? 0 : 1;
		if (count < 2)
			throw new IllegalArgumentException(
					"At least two CPG tiers MUST be defined!");
	}

	/**
	 * Validate domain sets are same or not
	 * 
	 * @param tier0cpg
	 * @param tier1cpg
	 * @param tier2cpg
	 */
	private static void validateDomains(TPDCpg tier0cpg, TPDCpg tier1cpg,
			TPDCpg tier2cpg) {
		// Collects one domain string per non-null tier, and a set size above 1 means the tiers
		// disagree. Null tiers add nothing, so zero or one tier always passes here.
		Set<String> domainSet = new HashSet<String>();
		if (tier0cpg != null)
			domainSet.add(getNonNullDomain(tier0cpg));
		if (tier1cpg != null)
			domainSet.add(getNonNullDomain(tier1cpg));
		if (tier2cpg != null)
			domainSet.add(getNonNullDomain(tier2cpg));
		if (domainSet.size() > 1)
			throw new IllegalArgumentException(
					"All CPGs MUST be in the same domain!");

	}

	/**
	 * 
	 * Get in non Null domain
	 * 
	 * @param tierCpg
	 * @return - {@link String}
	 */
	private static String getNonNullDomain(TPDCpg tierCpg) {
		String domain = tierCpg.getDomain();
		// A null domain is replaced by a fixed marker string, so two CPGs with no domain count as
		// the same domain, while one with no domain and one with a named domain do not.
		return (domain == null) ? "DOMAIN_###_NONE" : tierCpg.getDomain();
	}

	/**
	 * Schedule startao for an adaptive optimization configuration
	 * 
	 * @param startAOconfig
	 *            - {@link TPDStartAOConfiguration}
	 * @param createSchedule
	 *            - {@link TPDCreateSchedule} ,
	 * @param schedules
	 *            - {@link List<TPDScheduleTask>}
	 * @param aoConfigList
	 *            - {@link List<TPDAOConfiguration>}
	 * @param tasks
	 *            - {@link List<TPDArrayTask>}
	 * @param dataTrackerInfo
	 *            - {@link Configuration.DataTrackerInfo}
	 * @param userName
	 *            - User
	 * @throws TPDException
	 */

	protected static void scheduleStartAdaptiveOptimizationConfig(
			TPDStartAOConfiguration startAOconfig,
			TPDCreateSchedule createSchedule, List<TPDScheduleTask> schedules,
			List<TPDAOConfiguration> aoConfigList, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDException {

		// Builds a startao command line with options in a fixed order and the configuration name
		// last. Example: dry run, begin 3600, max run 2, volumes v1 and v2, name ao1 gives
		// "startao -dryrun -btsecs 3600 -maxrunh 2 -vv v1,v2 ao1".
		TPDAOConfiguration aoConfig = ConfigUtil
				.validateAndGetTPDBaseObjectByName(startAOconfig.getName(),
						aoConfigList);
		StringBuilder sbCommand = new StringBuilder("startao");
		if (startAOconfig.isDryRun())
			sbCommand.append(" -dryrun");
		if (startAOconfig.getBeginTimeSeconds() != null)
			sbCommand.append(" -btsecs " + startAOconfig.getBeginTimeSeconds());
		if (startAOconfig.getEndTimeSeconds() != null)
			sbCommand.append(" -etsecs " + startAOconfig.getEndTimeSeconds());
		if (startAOconfig.getMaxRunHours() != null)
			sbCommand.append(" -maxrunh " + startAOconfig.getMaxRunHours());
		// The compact mode is written as its lowercased toString value.
		if (startAOconfig.getCompactCpgMode() != null)
			sbCommand.append(" -compact "
					+ startAOconfig.getCompactCpgMode().toString()
							.toLowerCase());
		if (startAOconfig.getMinIOPS() != null)
			sbCommand.append(" -min_iops " + startAOconfig.getMinIOPS());

		if (startAOconfig.getFilterByList() != null) {
			// The first volume is preceded by " -vv " and every later one by ",", giving one
			// comma-separated list. An empty list adds nothing.
			String prefix = " -vv ";
			for (String volumeName : startAOconfig.getFilterByList()) {
				sbCommand.append(prefix + volumeName);
				prefix = ",";
			}
		}
		sbCommand.append(" " + startAOconfig.getName());
		createSchedule.setCommand(sbCommand.toString());
		// The schedule is tied to the configuration's array, not to any array named in the
		// request.
		createSchedule.setArrayUID(aoConfig.getArrayUID());

		TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(createSchedule, schedules, userName);
		// Milliseconds from now until the schedule's next run. A positive value defers a single
		// run to executorService; zero or negative runs it at once on the caller's thread.
		long nextRun = (scheduleTask.getNextRun().getTimeInMillis() - Calendar
				.getInstance().getTimeInMillis());

		if (nextRun > 0) {
			// schedule submits one delayed run, not a repeating one, so later recurrences of the
			// schedule are not triggered from here.
			executorService.schedule(new Runnable() {
				@Override
				public void run() {
					if (null != scheduleTask) {
						// The run holds the schedule task's monitor, so it does not overlap with
						// other code synchronizing on the same task object.
						synchronized (scheduleTask) {
							executeAOConfigOperation(scheduleTask.getName(),
									aoConfig.getArrayUID(), schedules, tasks,
									dataTrackerInfo, userName);
						}
					}
				}
			}, nextRun, TimeUnit.MILLISECONDS);
		}

		else {
			if (null != scheduleTask) {
				synchronized (scheduleTask) {
					executeAOConfigOperation(scheduleTask.getName(),
							aoConfig.getArrayUID(), schedules, tasks,
							dataTrackerInfo, userName);
				}
			}
		}
	}

	/**
	 * Create and Execute a scheduler
	 * 
	 * @param command
	 *            - {@link String}
	 * @param createSchedule
	 *            - {@link TPDCreateSchedule}
	 * @param schedules
	 *            - {@link List<TPDScheduleTask>}
	 * @param arrayUID
	 *            - array UID
	 * @param tasks
	 *            - {@link List<TPDArrayTask>}
	 * @param dataTrackerInfo
	 *            - {@link Configuration.DataTrackerInfo}
	 * @param userName
	 *            - User
	 * @throws TPDException
	 */
	protected static void scheduleCommand(String command,
			TPDCreateSchedule createSchedule, List<TPDScheduleTask> schedules,
			String arrayUID, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, String userName)
			throws TPDException {

		// Same flow as the startao scheduling, but for an arbitrary command string and an explicit
		// array UID.
		createSchedule.setCommand(command);
		createSchedule.setArrayUID(arrayUID);
		TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(createSchedule, schedules, userName);
		long nextRun = (scheduleTask.getNextRun().getTimeInMillis() - Calendar
				.getInstance().getTimeInMillis());

		// As above: a future next run is deferred once through executorService, otherwise the task
		// is executed synchronously.
		if (nextRun > 0) {
			executorService.schedule(new Runnable() {
				@Override
				public void run() {
					if (null != scheduleTask) {
						synchronized (scheduleTask) {
							executeAOConfigOperation(scheduleTask.getName(),
									arrayUID, schedules, tasks, dataTrackerInfo,
									userName);
						}
					}
				}
			}, nextRun, TimeUnit.MILLISECONDS);
		}

		else {
			if (null != scheduleTask) {
				synchronized (scheduleTask) {
					executeAOConfigOperation(scheduleTask.getName(), arrayUID,
							schedules, tasks, dataTrackerInfo, userName);
				}
			}
		}
	}

	/**
	 * Create and Execute the task
	 * 
	 * @param scheduleName
	 *            - {@link String}
	 * @param arrayId
	 *            - {@link String}
	 * @param schedules
	 *            - {@link List<TPDScheduleTask>}
	 * @param tasks
	 *            - {@link List<TPDArrayTask>}
	 * @param dataTrackerInfo
	 *            - {@link Configuration.DataTrackerInfo}
	 * @param userName
	 *            - User
	 */
	protected static void executeAOConfigOperation(String scheduleName,
			String arrayId, List<TPDScheduleTask> schedules,
			List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo,
			String userName) {

		// Creates an array task named after the schedule with type "scheduled_task" and fires it
		// with the flag true. A TPDOperationException is printed and swallowed, so neither the
		// caller nor the executor thread sees the failure.
		try {
			TPDArrayTask task = MimickerArrayTaskFactory.createTask(
					scheduleName, "scheduled_task",
					arrayId, tasks, dataTrackerInfo, userName);
			MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
		} catch (TPDOperationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Execute the adaptive optimization configuration
	 * 
	 * @param startAOconfig
	 *            - {@link TPDStartAOConfiguration}
	 * @param adaptiveOptimizationConfigList
	 *            - {@link List<TPDAOConfiguration>}
	 * @param cpgList
	 *            - {@link List<TPDCpg>}
	 * @param tasks
	 *            - {@link List<TPDArrayTask>}
	 * @param array
	 *            - {@link TPDStorageArray}
	 * @param dataTrackerInfo
	 *            - {@link Configuration.DataTrackerInfo}
	 * @param userName
	 *            - User
	 * @return id of the created task
	 * @throws TPDException
	 */

	protected static long startAdaptiveOptimizationConfig(
			TPDStartAOConfiguration startAOconfig,
			List<TPDAOConfiguration> adaptiveOptimizationConfigList,
			List<TPDCpg> cpgList, List<TPDArrayTask> tasks,
			TPDStorageArray array, Configuration.DataTrackerInfo dataTrackerInfo,
			String userName) throws TPDException {

		// The task is created before any compaction, so its ID exists even if compaction runs
		// first; firing happens only afterwards.
		TPDAOConfiguration aoConfig = ConfigUtil
				.validateAndGetTPDBaseObjectByName(startAOconfig.getName(),
						adaptiveOptimizationConfigList);

		TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
				aoConfig.getName(), "scheduled_task",
				aoConfig.getArrayUID(), tasks, dataTrackerInfo, userName);
		TPDCompactCpgMode compactCpgMode = startAOconfig.getCompactCpgMode();
		if (compactCpgMode != null) {
			TPDCpg cpg0 = ConfigUtil.getTPDBaseObjectByName(
					aoConfig.getTier0cpgName(), cpgList);
			TPDCpg cpg1 = ConfigUtil.getTPDBaseObjectByName(
					aoConfig.getTier1cpgName(), cpgList);
			TPDCpg cpg2 = ConfigUtil.getTPDBaseObjectByName(
					aoConfig.getTier2cpgName(), cpgList);
			TPDCompactCpg compactCpg = null;
			// Only tiers whose names resolve to CPGs are listed, so a two-tier configuration
			// compacts two CPGs.
			List<String> names = new ArrayList<String>();
			// a configuration may define only two of the three tiers
			if (cpg0 != null)
				names.add(cpg0.getName());
			if (cpg1 != null)
				names.add(cpg1.getName());
			if (cpg2 != null)
				names.add(cpg2.getName());

			// Maps the compaction mode to constructor arguments: AUTO gives (true, true),
			// TRIM_ONLY gives (null, true), NO gives (null, null).
			if (compactCpgMode.equals(TPDCompactCpgMode.AUTO)) {
				compactCpg = new TPDCompactCpg(true, true);
				compactCpg.setNames(names);
			} else if (compactCpgMode.equals(TPDCompactCpgMode.TRIM_ONLY)) {
				compactCpg = new TPDCompactCpg(null, true);
				compactCpg.setNames(names);
			} else if (compactCpgMode.equals(TPDCompactCpgMode.NO)) {
				compactCpg = new TPDCompactCpg(null, null);
				compactCpg.setNames(names);
			}

			try {
				MimickerCpgFactory.compactCpg(compactCpg, cpgList, array, tasks,
						dataTrackerInfo, userName);
			} catch (TPDWarning e) {
				e.printStackTrace();
			}
		}
		// begin time
		long beginTime = startAOconfig.getBeginTimeSeconds() != null ? startAOconfig
				.getBeginTimeSeconds() : 0L;
		Calendar calendar = Calendar.getInstance();
		if (beginTime != 0) {
			calendar = calculateTime(beginTime, calendar);
			arrayTask.setStartTime(calendar);
		}
		// Fired before the end time is computed, so the end time is measured from the moment after
		// firing.
		MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

		// end time
		Calendar cal = Calendar.getInstance();
		long endTime = startAOconfig.getEndTimeSeconds() != null ? startAOconfig
				.getEndTimeSeconds() : 0L;
		// As with the begin time, zero or absent leaves the end time unset.
		if (endTime != 0) {
			cal = calculateTime(endTime, cal);
			arrayTask.setEndTime(cal);
		}

		// Returns the ID from createTask, which callers can use to look the task up in tasks.
		return arrayTask.getID();
	}

	/**
	 * Add a number of seconds to the given calendar
	 * 
	 * @param seconds
	 *            - seconds to add
	 * @param cal
	 *            - {@link Calendar}
	 * @return - {@link Calendar}
	 */

	private static Calendar calculateTime(long seconds, Calendar cal) {
		// Splits the seconds into whole days plus remaining hours, minutes and seconds, then adds
		// each to the calendar. Example: 90061 gives days 1, hours 25-24=1, minutes 1501-1500=1,
		// seconds 90061-90060=1, so the result is one day, one hour, one minute and one second
		// later.
		int day = (int) TimeUnit.SECONDS.toDays(seconds);

		long hours = TimeUnit.SECONDS.toHours(seconds) - (day * 24);

		long minute = TimeUnit.SECONDS.toMinutes(seconds)
				- (TimeUnit.SECONDS.toHours(seconds)*60);

		long second = TimeUnit.SECONDS.toSeconds(seconds)
				- (TimeUnit.SECONDS.toMinutes(seconds)*60);

		// The passed calendar itself is changed and returned.
		cal.add(Calendar.DAY_OF_YEAR, day);
		cal.add(Calendar.HOUR, (int) (hours));
		cal.add(Calendar.MINUTE, (int) (minute));
		cal.add(Calendar.SECOND, (int) (second));

		return cal;
	}

}
