/*
 * Holds the quota panel locators: the Grace Times and Quotas field sets, the quota count, and the
 * title and table for user and group quotas.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum QuotasDetails {
	INSTANCE;

	/**
	 * Both field sets use the ssmc-file-mtrees-show container, not the -show-av or -show-overview
	 * ids that the other panels use.
	 */
	public final FieldSet graceTimesFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show"), "Grace Times");

	public final FieldSet quotasFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show"), "Quotas");
	public final Text quotasCount = new Text(By.id("ssmc-file-mtrees-quota-count"));
	public final Text userAndGroupsQuotasTitle = new Text(By.jQuery("span[data-localize='file.mtrees.quota.quotas']"));
	public final Table userAndGroupsQuotasTable = new Table(By.id("ssmc-file-mtrees-quotas-table"));
}
