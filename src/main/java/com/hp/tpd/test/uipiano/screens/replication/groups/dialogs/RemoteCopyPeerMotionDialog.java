/*
 * Describes the remote copy group variant of the peer motion dialog as a set of locator-backed UI
 * elements that tests reach through the shared INSTANCE. It extends PeerMotionDialog and declares
 * no constructor, so Java calls the parent's no-argument constructor implicitly. The dialog's
 * container and title therefore come from PeerMotionDialog rather than from this class.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;

public class RemoteCopyPeerMotionDialog extends PeerMotionDialog {

	public static final RemoteCopyPeerMotionDialog INSTANCE = new RemoteCopyPeerMotionDialog();

	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	public final Button closeButton = new Button(By.jQuery("[data-localize='core.details.close']"), "OK");
	/**
	 * Both choice buttons carry the same rcGrpChoice label argument, so tests tell them apart only
	 * by their element ids. The peer motion warning dialog models these same ids as radio buttons.
	 */
	public final Button radioButtonSourceSystem = new Button(By.id("ssmc-federations-migrate-rcgrp-primary-choice"),
			"rcGrpChoice");
	public final Button radioButtonTargetSystem = new Button(By.id("ssmc-federations-migrate-rcgrp-secondary-choice"),
			"rcGrpChoice");
	public final Button continueButton = new Button(By.id("ssmc-federations-migrate-rcgrp-continue-button"), "Continue");
	public final Button cancelButton = new Button(By.jQuery("[data-localize='core.delete.cancel_button']"), "Cancel");
	public final Table table = new Table(By.id("ssmc-rc-groups-invalid-DR-table"));
	public final SelectorMenu dialogMenu = new SelectorMenu(
			By.cssSelector("#ssmc-federations-details-migrate-section .hp-select"));
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-federations-migrate-advanced-toggle"));
	public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-federations-migrate-name']"));
	public final TextField nameTextField = new TextField(By.id("ssmc-federations-migrate-name"));

}
