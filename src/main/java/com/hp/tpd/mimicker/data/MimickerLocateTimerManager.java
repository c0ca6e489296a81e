/*
 * A process-wide singleton that keeps at most one pending LocateTimerTask per object UID, all run
 * on a single java.util.Timer thread. Scheduling again for the same UID cancels the earlier task
 * first, so only the latest request can fire.
 */
package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MimickerLocateTimerManager <T extends TPDBaseObject> {

	Timer timer =new Timer();

	/**
	 * Maps an object UID to the task scheduled for it.
	 */
	Map<String, LocateTimerTask> currentTimerTasks=new HashMap<>();

	private static MimickerLocateTimerManager instance = null;

	/**
	 * Synchronized so that concurrent first calls cannot create two managers, each with its own
	 * timer.
	 */
	public static synchronized MimickerLocateTimerManager getInstance() {

		if (instance == null) {
			instance = new MimickerLocateTimerManager();
		}
		return instance;
	}

	public void schedule(int seconds, T tpdObject){
		cancelTimer(tpdObject);
		LocateTimerTask timerTask = new LocateTimerTask(tpdObject);
		// The delay is converted to milliseconds, so 30 becomes 30000. A seconds value above
		// 2147483 overflows int to a negative delay, which Timer.schedule rejects with
		// IllegalArgumentException.
		timer.schedule(timerTask, seconds*1000);
		currentTimerTasks.put(tpdObject.getUID(), timerTask);

	}

	public void cancelTimer(T tpdObject){
		// An object with no pending task is ignored.
		LocateTimerTask currentTimerTask = currentTimerTasks.get(tpdObject.getUID());
		if (currentTimerTask != null){
			currentTimerTask.cancel();
			currentTimerTasks.remove(tpdObject.getUID());
		}
	}
}
