/*
 * Models the Global Settings dialog as a single enum instance whose public fields wrap each
 * control together with the Ext JS component query script that resolves its element id. Tests
 * reach controls through these fields instead of building locators themselves. Both isDisplayed
 * methods decide visibility from titleText alone. A literal STUBBED query gives true, and
 * otherwise the title must exist and equal expectedTitleText exactly.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Text;

/**
 * contains all elements and methods for the "Global Settings" dialog
 */
public enum SettingsDialog {
	/**
	 * This is the only constant. Its fields are created once, when the enum is initialized, and
	 * every caller shares them.
	 */
	INSTANCE;
	
	// general dialog stuff
	public final Text titleText = new Text("return Ext.ComponentQuery.query('yoda-dialogscreen header')[0].id");
	/**
	 * The toolbar buttons are picked by position: OK 0, Apply 1, Restore Defaults 2, Cancel 3. The
	 * fields are declared in a different order from these indexes, so a reordered toolbar needs
	 * each index checked.
	 */
	public final Button okButton = new Button("return Ext.ComponentQuery.query('yoda-dialogscreen toolbar button')[0].id", "OK");
	public final Button applyButton = new Button("return Ext.ComponentQuery.query('yoda-dialogscreen toolbar button')[1].id", "Apply");
	public final Button cancelButton = new Button("return Ext.ComponentQuery.query('yoda-dialogscreen toolbar button')[3].id", "Cancel");
	/**
	 * Help is found by its item id rather than by toolbar position.
	 */
	public final Button helpButton = new Button("return Ext.ComponentQuery.query('#userPrefsDialog-popouthelp')[0].id", "");
	public final Button restoreDefaultsButton = new Button("return Ext.ComponentQuery.query('yoda-dialogscreen toolbar button')[2].id", "Restore Defaults");
	/**
	 * Uses inputId rather than id, so this resolves the drop-down's input element.
	 */
	public final DropDown dateFormatDropDown = new DropDown("return Ext.ComponentQuery.query('#preferenceDropDown')[0].inputId");

	// units and decimal values
	public final DropDown capacitySystemUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataformat-capacitydisplay-system')[0].id");
	/**
	 * These drop-downs index the triggers inside #dataFormatContainer in consecutive pairs, units
	 * on the even index and decimals on the odd one, for example Disks 2 and 3 and Files 10 and
	 * 11. System units is found by its own item id above, and no field here uses trigger 0.
	 */
	public final DropDown capacitySystemDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[1].id");
	public final DropDown capacityDisksUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[2].id");
	public final DropDown capacityDisksDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[3].id");
	public final DropDown capacityCPGUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[4].id");
	public final DropDown capacityCPGDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[5].id");
	public final DropDown capacityVolumesUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[6].id");
	public final DropDown capacityVolumesDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[7].id");
	public final DropDown capacityHostsUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[8].id");
	public final DropDown capacityHostsDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[9].id");
	public final DropDown capacityFilesUnitsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[10].id");
	public final DropDown capacityFilesDecimalsDropDown = new DropDown("return Ext.ComponentQuery.query('#dataFormatContainer trigger')[11].id");

	// date and time formats
	public final RadioButton shortDisplayRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-datetimeDisplay]')[0].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-datetimeDisplay]')[0].boxLabelEl.id");
	/**
	 * Each radio button gets two queries: the first resolves the radio's inputId and the second
	 * its box label element id. The trailing index selects the option within the named group.
	 */
	public final RadioButton longDisplayRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-datetimeDisplay]')[1].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-datetimeDisplay]')[1].boxLabelEl.id");
	
	// wwn formats
	public final RadioButton wwn1FormatRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[0].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[0].boxLabelEl.id");
	/**
	 * The four WWN options share one group and differ only by index, 0 to 3.
	 */
	public final RadioButton wwn2FormatRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[1].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[1].boxLabelEl.id");
	public final RadioButton wwn3FormatRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[2].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[2].boxLabelEl.id");
	public final RadioButton wwn4FormatRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[3].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-wwnFormat]')[3].boxLabelEl.id");
	
	// grid table units (column header and cell)
	public final RadioButton tableHeaderRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-tableUnitsDisplay]')[0].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-tableUnitsDisplay]')[0].boxLabelEl.id");
	public final RadioButton tableCellRadioButton = new RadioButton("return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-tableUnitsDisplay]')[1].inputId", "return Ext.ComponentQuery.query('yoda-dialogscreen radiofield[name=dataformat-tableUnitsDisplay]')[1].boxLabelEl.id");
	
	/**
	 * check if the "Global Settings" dialog is currently displayed
	 */
	public boolean isDisplayed() {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// Only the first titleText query is checked. When it is STUBBED, the method logs and
		// returns true without touching the page.
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists() == false) {
			// Existence is checked first, so getText is never called on a title that cannot be
			// found.
			returnValue = false;
		} else if (titleText.getText().equals(expectedTitleText) == false) {
			// The match is exact, so a longer or differently cased title counts as not displayed.
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * check if the "Global Settings" dialog is currently displayed, using a custom timeout period
	 */
	public boolean isDisplayed(int timeOutSeconds) {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// The timeout is passed only to the existence check. The text comparison below takes none.
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists(timeOutSeconds) == false) {
			returnValue = false;
		} else if (titleText.getText().equals(expectedTitleText) == false) {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * Although it is declared after the methods, this instance field is set while INSTANCE is
	 * built, before any method can run.
	 */
	private String expectedTitleText = "Global Settings";
	
	/**
	 * @return the expectedTitleText
	 */
	public String getExpectedTitleText() {
		return expectedTitleText;
	}
}
