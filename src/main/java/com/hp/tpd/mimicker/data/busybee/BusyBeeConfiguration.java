/*
 * Adds recurring background load to the remote-copy scale setup it extends, for a simulated array.
 * After cloning, postClone creates the base objects and starts four repeating timer jobs:
 * read-only virtual copies, resyncs of started targets in primary groups, session open-and-close
 * cycles for the created user, and a cage power supply fault. Each job reads its period in minutes
 * from a MimickerProps key; the copy and resync jobs also read a pause in seconds. Those two jobs
 * create an array task, do the work, wait for the pause, then fire the task. The class also
 * reports a polling period and the event component types to poll.
 */
package com.hp.tpd.mimicker.data.busybee;

import com.hp.tpd.mimicker.comm.Pollable;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerFaultInjectionFactory;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.rcScale.S950RCScaleConfiguration;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.api.TPDApiUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;

/**
 * This configuration creates volumes, RCGs and a user, then periodically
 * creates virtual copies, resyncs remote copy groups, opens and closes array
 * sessions and injects alerts at configurable frequencies.
 * 
 */
public class BusyBeeConfiguration extends S950RCScaleConfiguration implements
		Pollable {
	private static final long serialVersionUID = 1L;

	/**
	 * Delegates to the Properties constructor with null.
	 */
	public BusyBeeConfiguration() throws Exception {
		this(null);
	}

	public BusyBeeConfiguration(Properties props) throws Exception {
		super(props);

	}

	/**
	 * Perform create volume, RCG, user and schedule the Create vCopy, RCG
	 * resync, Array Connection and create alert task.
	 * 
	 * @throws TPDException
	 */
	@Override
	public void postClone() throws TPDException {
		createVolume(100);
		createRCGroup(50, 2);
		// The same busybee name and password are used later to open sessions in
		// arrayConnectionsOperation, so both places must change together.
		TPDCreateUser userParams = new TPDCreateUser("busybee", "busybee",
				"all", "super", false);
		createUser(userParams, array.getArrayUID());

		// Frequencies are read in minutes and delays in seconds. For example, a frequency of 5
		// gives 5 * 60 * 1000 = 300000 ms, and a delay of 30 gives 30000 ms.
		long virtualCopyFrequencyInMills = getInt(MimickerProps.VIRTUAL_COPY_FREQUENCY) * 60 * 1000;
		long virtualCopyTaskDelayinMillis = getInt(MimickerProps.VIRTUAL_COPY_TASK_DELAY) * 1000;
		scheduleVirtualCopies(virtualCopyFrequencyInMills,
				virtualCopyTaskDelayinMillis);

		long remoteCopyFrequencyInMills = getInt(MimickerProps.REMOTE_COPY_FREQUENCY) * 60 * 1000;
		long remoteCopyTaskDelayinMillis = getInt(MimickerProps.REMOTE_COPY_TASK_DELAY) * 1000;
		scheduleRemoteCopyGroupResync(remoteCopyFrequencyInMills,
				remoteCopyTaskDelayinMillis);
		long arrayConnectionsFrequencyInMillis = getInt(MimickerProps.ARRAY_CONNECTIONS_FREQUENCY) * 60 * 1000;
		// The connection job reads no delay property; it only needs a period.
		arrayConnectionsOperation(arrayConnectionsFrequencyInMillis);
		long alertFrequencyInMillis = getInt(MimickerProps.CREATE_ALERT_FREQUENCY) * 60 * 1000;
		scheduleCreateAlert(alertFrequencyInMillis);

	}

	private void scheduleCreateAlert(long alertFrequencyInMillis) {
		try {
			final Configuration config = this;
			// With an initial delay of 0, the first alert fires right away, then once per period.
			getTimer().schedule(new TimerTask() {

				@Override
				public void run() {
					System.out.println("Run create alert");
					try {
						// Each run faults the first cage's first power supply. An empty cage or
						// power supply list throws here, and the catch only prints it, so later
						// runs still happen.
						TPDDriveCage cage = (TPDDriveCage) getArray().getCages().get(0);
						TPDCagePowerSupply powerSupply = (TPDCagePowerSupply) cage
								.getPowerSupplies().get(0);
						MimickerFaultInjectionFactory
								.injectCageDCPowerSuppyFault(config, cage,
										powerSupply);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 0, alertFrequencyInMillis);
		} catch (Exception e) {
			throw e;
		}

	}

	private void scheduleVirtualCopies(final long frequencyInMills,
			final long virtualCopyTaskDelayinMilli) throws TPDException {
		try {
			Calendar calendar = Calendar.getInstance();
			// Recurrence fields come from the current time. Calendar.MONTH is zero-based, and
			// DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives 0 for Sunday.
			TPDScheduleRecurrence scheduleRecurrence = new TPDScheduleRecurrence(
					calendar.get(Calendar.MINUTE),
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.DAY_OF_MONTH),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_WEEK) - 1);
			TPDCreateSchedule createScheduleParams = new TPDCreateSchedule(
					"Create Virtual Copy", scheduleRecurrence);
			createScheduleParams.setCommand("createvv -ro");
			createScheduleParams.setArrayUID(getArray().getArrayUID());
			final Configuration config = this;
			// The schedule is registered once under the configuration's user name; each timer run
			// then reuses this scheduleTask.
			final TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory
					.createSchedule(createScheduleParams, getScheduleTasks(),
							config.getUserName());

			getTimer().schedule(new TimerTask() {

				@Override
				public void run() {
					System.out.println("Run virtual Copy create opertion ");
					// Computed at the start of the run, before the copies and the delay. For
					// example, 300000 ms becomes 5 minutes added to now.
					Calendar nextRun = Calendar.getInstance();
					nextRun.add(Calendar.MINUTE, (int) frequencyInMills / 60000);
					try {
						TPDArrayTask task = MimickerArrayTaskFactory
								.createTask(scheduleTask.getName(),
										"scheduled_task",
										scheduleTask.getArrayUID(), tasks,
										dataTrackerInfo, config.getUserName());
						// The task's start time is the schedule's previous next-run value. That
						// value is only advanced to nextRun after the task fires.
						task.setStartTime(scheduleTask.getNextRun());
						perfromCreateVirtualCopyOpration();
						// The pause falls between doing the copies and firing the task. The task
						// stays unfired for at least that long.
						delay(virtualCopyTaskDelayinMilli);
						MimickerArrayTaskFactory.fireTask(task.getID(), tasks,
								true);
						scheduleTask.setNextRun(nextRun);
					} catch (TPDException e) {
						e.printStackTrace();
					}

				}

			}, 0, frequencyInMills);
		} catch (Exception e) {
			throw e;
		}

	}

	private void arrayConnectionsOperation(long frequencyInMills)
			throws TPDException {
		try {
			getTimer().schedule(new TimerTask() {

				@Override
				public void run() {
					System.out.println("Run connection to array");
					try {
						SessionToken session = TestHelper.createSessionToken(
								"busybee", "busybee");
						System.out.println("session token : " + session.value);
						TestHelper.deleteSessionToken(session);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}, 0, frequencyInMills);
		} catch (Exception e) {
			throw e;
		}

	}

	private void scheduleRemoteCopyGroupResync(long frequencyInMills,
			final long taskDelayinMilli) throws TPDException {
		try {
			// Target remote copies are resolved once, at scheduling time, and every run reuses
			// them. Groups, by contrast, are re-read from getRemoteCopy on each run.
			final List<TPDRemoteCopy> targetRCs = getTargetRCs();
			final Configuration config = this;
			getTimer().schedule(new TimerTask() {

				@Override
				public void run() {
					System.out.println("Run remote Copy groups resync");
					TPDRemoteCopy tpdRemoteCopy = getRemoteCopy();
					List<TPDRemoteCopyGroup> rcGroups = tpdRemoteCopy.getGroups();
					for (TPDBaseObject group : rcGroups) {
						TPDRemoteCopyGroup rcGroup = (TPDRemoteCopyGroup) group;
						List<TPDRemoteCopyGroupTarget> rcgTargets = rcGroup.getTargets();
						// Only primary-role groups are synced, and within them only targets that
						// are started. Each such group and target pair gets its own task, sync and
						// delay, so one run lasts about the pause times the number of pairs.
						if (rcGroup.isPrimaryRole()) {
							for (TPDBaseObject rcgTarget : rcgTargets) {
								TPDRemoteCopyGroupTarget target = (TPDRemoteCopyGroupTarget) rcgTarget;
								if (target.isStarted()) {
									try {
										TPDArrayTask task = MimickerArrayTaskFactory
												.createTask(group.getName(),
														"remote_copy_sync",
														tpdRemoteCopy.getArrayUID(), tasks,
														dataTrackerInfo, config.getUserName());
										task.setStartTime(Calendar
												.getInstance());
										task.setRemoteCopy(true);
										TPDSyncRCopyGroup sync = new TPDSyncRCopyGroup(
												group.getName(), false, false,
												rcgTarget.getName());
										syncRemoteCopyGroup(sync, targetRCs);
										delay(taskDelayinMilli);
										MimickerArrayTaskFactory.fireTask(
												task.getID(), tasks, true);
									} catch (TPDException e) {
										// A failure on one pair is printed, and the loop moves on
										// to the next target.
										e.printStackTrace();
									}
								}
							}

						}

					}
				}

			}, 0, frequencyInMills);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * An interrupt ends the wait early. It is printed and the caller carries on.
	 */
	private void delay(long delayinMillis) {
		try {
			Thread.sleep(delayinMillis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void perfromCreateVirtualCopyOpration() throws TPDException {
		// Iterates over a new list copied from getVolumes, so changes to that list during the loop
		// do not reach the iteration.
		List<TPDBaseObject> vols = new ArrayList<>(getVolumes());
		// Counts successful copies, not volumes visited. With a value of 3, the loop stops after
		// the third copy that succeeds. A value of 0 or less still allows one copy, because the
		// first decrement already falls below 1.
		int numberOfVolumes = getInt(MimickerProps.NUMBER_OF_VOLUMES_FOR_VIRTUAL_COPIES);
		for (TPDBaseObject ob : vols) {
			TPDVolume volume = (TPDVolume) ob;
			// Picks only base volumes, those whose copyOfID is -1, that have admin space and copy
			// space.
			if (volume.getCopyOfID() == -1 && volume.getAdminSpace() != null
					&& volume.hasCopySpace()) {
				String copyName = TPDApiUtil.makeUniqueCopyName(
						volume.getName(), volume, volumes);
				// The name and id are both derived from the volumes collection so that the new
				// copy does not clash with existing entries.
				long id = ConfigUtil.getNextTPDBaseObjectId(volumes);
				TPDCreateVirtualCopy createVCopy = new TPDCreateVirtualCopy(
						copyName, id, -1, -1, "Create Virtual Copy", false,
						volume, false);
				try {
					createCopy(createVCopy);
					if (--numberOfVolumes < 1) {
						break;
					}
				} catch (Exception e) {
					// A failed copy is printed and not counted, and the loop tries the next
					// eligible volume.
					e.printStackTrace();
				}

			}
		}
	}

	private List<TPDRemoteCopy> getTargetRCs() {
		List<TPDRemoteCopy> targetRCs = new ArrayList<TPDRemoteCopy>();
		List<TPDRemoteCopyTarget> targets = remoteCopy.getTargets();
		for (TPDBaseObject obj : targets) {
			TPDRemoteCopyTarget target = (TPDRemoteCopyTarget) obj;
			String targetSystemName = target.getSystemName();
			// The upper-cased target system name must equal a Mimickers constant. Otherwise
			// Enum.valueOf throws IllegalArgumentException here, outside the try, and the
			// exception reaches the caller.
			Mimickers mimick = Enum.valueOf(Mimickers.class,
					targetSystemName.toUpperCase());
			try {
				// Targets whose configuration has no remote copy are skipped. Errors from
				// getConfig are printed and skipped as well.
				if (mimick.getConfig().getRemoteCopy() != null)
					targetRCs.add(mimick.getConfig().getRemoteCopy());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return targetRCs;
	}

	/**
	 * Get Polling frequency from the POLLING_FREQUENCY property.
	 */
	@Override
	public int getPeriod() {
		// Returned exactly as read from the property, with no unit conversion, unlike the task
		// frequencies above.
		return getInt(MimickerProps.POLLING_FREQUENCY);
	}

	/**
	 * Array and component type which need to be polled by BusyBee configuration
	 */
	@Override
	public List<TPDEventComponentType> getPollEvents() {
		// A new list is built on each call, with the five component types this configuration
		// changes through its jobs.
		List<TPDEventComponentType> eventComponentTypes = new ArrayList<TPDEventComponentType>();
		eventComponentTypes.add(TPDEventComponentType.VIRTUAL_COPY);
		eventComponentTypes.add(TPDEventComponentType.VOLUME);
		eventComponentTypes.add(TPDEventComponentType.TASK);
		eventComponentTypes.add(TPDEventComponentType.SCHEDULER);
		eventComponentTypes.add(TPDEventComponentType.ALERT);
		return eventComponentTypes;

	}

}
