/*
 * Page object for the agreement dialog. One shared instance exposes the agreement body text, the
 * Agree and Cancel buttons, and four links found inside that same body element.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CustomerSelfUpdateAgreementDialog extends BaseDialog {

	public static final CustomerSelfUpdateAgreementDialog INSTANCE = new CustomerSelfUpdateAgreementDialog();

	public CustomerSelfUpdateAgreementDialog() {
		// The header locator walks from the page body div through the active overlay down to a
		// header, so it depends on that exact nesting. The root locator only requires the
		// hp-dialog class.
		super(By.className("hp-dialog"),
				By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > header"));
	}

	public final Text eulaText = new Text(By.id("ssmc-custom-action-html-file"));
	public final Button agreeButton = new Button(By.id("ssmc-custom-action-dialog-yes"), "Agree");
	public final Button cancelButton = new Button(By.id("ssmc-custom-action-dialog-cancel"), "Cancel");
	/**
	 * All four link selectors pick elements by their position among the agreement body's children,
	 * such as the first and second li of the fourth ul. Any change to the layout of the agreement
	 * text shifts what they match.
	 */
	public final TextLink HPESupportCenterLink = new TextLink(
			By.cssSelector("#ssmc-custom-action-html-file > div > ul:nth-child(4) > li:nth-child(1) > a"));
	public final TextLink HPESpockLink = new TextLink(
			By.cssSelector("#ssmc-custom-action-html-file > div > ul:nth-child(4) > li:nth-child(2) > a"));
	public final TextLink HPEDocsLink = new TextLink(
			By.cssSelector("#ssmc-custom-action-html-file > div > span:nth-child(5) > a"));
	public final TextLink HPELicenseDocsLink = new TextLink(
			By.cssSelector("#ssmc-custom-action-html-file > div > p:nth-child(9) > a"));
}
