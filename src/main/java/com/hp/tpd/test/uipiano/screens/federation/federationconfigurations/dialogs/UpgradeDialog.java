/*
 * Page-object locators for the federation upgrade dialog: the constructor hands BaseDialog the
 * dialog's id and an h1 header containing Upgrade, and upgradeButton finds the primary OK control
 * inside that dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class UpgradeDialog extends BaseDialog {

	public static final UpgradeDialog INSTANCE = new UpgradeDialog();
	
	public UpgradeDialog() {
		super(By.id("federations-upgrade-dialog"), By.jQuery(".hp-details-header h1:contains(Upgrade)"));
	}

	public final Button upgradeButton = new Button(By.jQuery("#federations-upgrade-dialog .hp-ok.hp-primary"),"Upgrade");
	
	

}
