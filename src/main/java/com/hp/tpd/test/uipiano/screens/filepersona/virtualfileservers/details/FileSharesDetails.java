/*
 * Supplies one shared SingleTableDetails for the file shares panel, built from a title found by
 * its data-localize attribute and a table found by id.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum FileSharesDetails {
	INSTANCE;

	public final SingleTableDetails singleTableDetails = new SingleTableDetails(
			By.cssSelector("span[data-localize='file.mtrees.mtrees.shares']"),
			By.id("ssmc-file-mtrees-shares-table"));
}
