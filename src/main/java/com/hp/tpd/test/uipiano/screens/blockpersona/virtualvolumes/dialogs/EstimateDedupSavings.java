/*
 * Declares locators for the estimate-dedup-savings dialog as one shared INSTANCE. Its first step
 * has Estimate and Cancel; a confirmation step follows with "Yes, estimate" and its own Cancel. It
 * also exposes a status message and a table wrapper.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EstimateDedupSavings extends BaseDialog {

	public EstimateDedupSavings() {
		super(By.id("ssmc-virtual-volumes-dedupEstimate-dialog"), By.jQuery(".hp-details-header > h1:contains(Estimate Dedup Savings)"));
	}

	public static final EstimateDedupSavings INSTANCE = new EstimateDedupSavings();

	public final Button estimateButton = new Button(By.id("ssmc-virtual-volumes-dedupEstimate-ok"), "Estimate");

	public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-dedupEstimate-cancel"), "Cancel");

	/**
	 * Matched by class only, the same locator as EditDialog.changeStatusText.
	 */
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

	/**
	 * The confirmation buttons have ids separate from the first-step buttons, so each step's
	 * buttons can be located on their own.
	 */
	public final Button yesEstimateButton = new Button(By.id("ssmc-virtual-volumes-dedupEstimate-action-yes"), "Yes, estimate");

	public final Button warningCancelButton = new Button(By.id("ssmc-virtual-volumes-dedupEstimate-action-confirm-cancel"), "Cancel");

	public final Table table = new Table(By.id("ssmc-virtual-volumes-dedupEstimate-table_wrapper"));

}
