/*
 * Models the edit-target dialog: a top-level selector, OK, Cancel, an advanced-options checkbox
 * and info text. Enum singletons hold the general fields, the link characteristics fields and the
 * form message. The element fields hold only locators, while FormMessage queries the live page
 * through the shared browser driver each time one of its methods runs.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import org.openqa.selenium.By;

public class EditTargetDialog extends BaseDialog {
	public static final EditTargetDialog INSTANCE = new EditTargetDialog();

	public EditTargetDialog() {
		// Unqualified By in this file is Selenium's, which has no jQuery locator, so the piano By
		// is written in full here and for infoText.
		super(com.hp.piano.test.ui.elements.By.className("hp-dialog"),
				com.hp.piano.test.ui.elements.By.jQuery(".hp-details-header h1:contains(Edit Target)"));
	}

	public final SelectorMenu menu = new SelectorMenu(By.id("ssmc-rc-configs-edittargets-selector"));

	public final GeneralSection generalSettings = GeneralSection.INSTANCE;
	public final LinkCharacteristicsSection linkCharacteristicsSettings = LinkCharacteristicsSection.INSTANCE;
	public final FormMessage formMessage = FormMessage.INSTANCE;

	public final Button okButton = new Button(By.id("ssmc-rc-configs-edittargets-ok"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-rc-configs-edittargets-cancel"), "Cancel");

	/**
	 * The checkbox is located through its label element, matched by the label's for attribute, not
	 * through the input itself.
	 */
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.cssSelector("label[for='ssmc-rc-configs-edittargets-advanced-toggle']"));
        public final Text infoText = new Text(com.hp.piano.test.ui.elements.By.jQuery("[for='ssmc-rc-configs-action-table']"));

	public enum GeneralSection {
            INSTANCE;

            public final Text configLabel = new Text(By.id("ssmc-rc-configs-edittargets-config"));
            /**
             * Each combobox is found relative to its label. The selector takes the
             * .hp-form-content element directly after the label (the + sibling combinator), then
             * its .hp-select-form child, then that child's .hp-select.
             */
            public final SelectorMenu systemCombobox = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-configs-edittargets-sourcesystem'] + .hp-form-content > .hp-select-form > .hp-select"));
            public final SelectorMenu targetCombobox = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-configs-edittargets-target'] + .hp-form-content > .hp-select-form > .hp-select"));
            public final TextField newNameField = new TextField(By.id("ssmc-rc-configs-edittargets-newname-text"));
            /**
             * The error text follows the same label-anchored path and ends at the .hp-error inside
             * the field's .hp-message-container.
             */
            public final Text newNameErrorText = new Text(By.cssSelector("label[for='ssmc-rc-configs-edittargets-newname'] + .hp-form-content > .hp-message-container > .hp-error"));
	}

	public enum LinkCharacteristicsSection {
            INSTANCE;

            /**
             * The throughput toggle and the unit menu both start from the same throughput label,
             * one through .hp-toggle and the other through .hp-select-form > .hp-select.
             */
            public final ButtonToggle throughputToggleButton = new ButtonToggle(By.cssSelector("label[for='ssmc-rc-configs-edittargets-throughput'] + .hp-form-content > .hp-toggle"));
            public final TextField throughputField = new TextField(By.id("ssmc-rc-configs-edittargets-throughput-text"));
            public final SelectorMenu capacityUnitMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-configs-edittargets-throughput'] + .hp-form-content > .hp-select-form > .hp-select"));
            public final TextField bandwidthField = new TextField(By.id("ssmc-rc-configs-edittargets-bandwidth-text"));
            public final TextField latencyField = new TextField(By.id("ssmc-rc-configs-edittargets-latency-text"));
            public final Text bandwidthErrorText = new Text(By.cssSelector("label[for='ssmc-rc-configs-edittargets-bandwidth'] + .hp-form-content > .hp-message-container > .hp-error"));
            public final Text latencyErrorText = new Text(By.cssSelector("label[for='ssmc-rc-configs-edittargets-latency'] + .hp-form-content > .hp-message-container > .hp-error"));
	}

	public enum FormMessage {
            INSTANCE;

            /**
             * Finds the element with id hp-form-message, then its first descendant with class
             * hp-form-message-text, and returns that element's innerText attribute. Nothing is
             * cached, and Selenium's findElement throws NoSuchElementException if either element
             * is absent.
             */
            public final String getMessage() {
                return Globals.browser.getDriver().findElement(By.id("hp-form-message"))
                                      .findElement(By.className("hp-form-message-text"))
                                      .getAttribute("innerText");
            }

            /**
             * Reads the class attribute of the hp-status element under hp-form-message and checks
             * for the substring hp-status-error. A class of "hp-status hp-status-error" gives
             * true, and plain "hp-status" gives false.
             */
            public final boolean hasError() {
                return Globals.browser.getDriver().findElement(By.id("hp-form-message"))
                                      .findElement(By.className("hp-status"))
                                      .getAttribute("class").contains("hp-status-error");
            }
	}
}
