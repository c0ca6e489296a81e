/*
 * Scheduled on a java.util.Timer, this task switches off the locate flag of the object it was
 * built with once the delay passes.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.TimerTask;

class LocateTimerTask<T extends TPDBaseObject> extends TimerTask {
	private Logger logger = Logger.getLogger(MimickerLocateTimerManager.class);
	private final T tpdBaseObject;
	LocateTimerTask(T tpdBaseObject) {
		this.tpdBaseObject = tpdBaseObject;
	}
	
	public void run() {
		// Runs on the timer's background thread, not the scheduling caller's thread.
		tpdBaseObject.setLocateON(false);	
	}
}
