/*
 * Models the alert that asks which system of a remote copy group to use before peer motion starts,
 * exposing its notifications, two system choices and action buttons through the shared INSTANCE.
 * The constructor hands BaseDialog the alert's element id and a heading locator that matches an h1
 * containing Start Peer Motion.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogNotification;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopyPeerMotionWarningDialog extends BaseDialog {

	public static final RemoteCopyPeerMotionWarningDialog INSTANCE = new RemoteCopyPeerMotionWarningDialog();

	public RemoteCopyPeerMotionWarningDialog() {
		super(By.id("ssmc-federations-migrate-rcgrp-action-alert-dialog"),
				By.jQuery(".hp-details-header > h1:contains(Start Peer Motion)"));
	}

	/**
	 * Locates by the broad hp-dialog class, while the next field narrows to the
	 * hp-dialog-notification area.
	 */
	public final DialogNotification wariningDialogNotification = new DialogNotification(By.className("hp-dialog"));
	public final DialogNotification dialogNotification = new DialogNotification(By.className("hp-dialog-notification"));
	/**
	 * Each radio button takes two locators, the input id and its label id; the input ids match the
	 * choice buttons of the peer motion dialog.
	 */
	public final RadioButton sourceSysRadioButton = new RadioButton(By.id("ssmc-federations-migrate-rcgrp-primary-choice"),
			By.id("ssmc-federations-migrate-rcgrp-primary-choice-label"));
	public final RadioButton targetSysRadioButton = new RadioButton(By.id("ssmc-federations-migrate-rcgrp-secondary-choice"),
			By.id("ssmc-federations-migrate-rcgrp-secondary-choice-label"));
	public final Button yesContinueButton = new Button(By.id("ssmc-federations-migrate-rcgrp-continue-button"), "Continue");
	public final Button cancelButton = new Button(By.id("ssmc-federations-migrate-rcgrp-cancel-button"), "Cancel");
	public final Button closeButton = new Button(By.xpath("//button[@class='hp-ok hp-cancel hp-primary']"), "Close");

}
