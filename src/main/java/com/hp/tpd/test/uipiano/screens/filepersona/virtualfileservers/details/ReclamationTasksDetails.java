/*
 * Supplies one shared SingleTableDetails for the reclamation tasks panel, pairing a title found by
 * its data-localize attribute with a table found by id.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum ReclamationTasksDetails {
	INSTANCE;

	public final SingleTableDetails recTasksTableDetails = new SingleTableDetails(
			By.cssSelector("span[data-localize='file.mtrees.reclaims.reclaimTasks']"),
			By.id("ssmc-file-mtrees-reclaims-tasks-table"));
}
