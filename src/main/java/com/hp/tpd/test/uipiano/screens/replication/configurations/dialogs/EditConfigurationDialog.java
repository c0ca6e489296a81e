/*
 * Models the edit-configuration dialog as a shared page object. Its systems section can pick a
 * system by row and index from the cell's drop-down, and can click a cell's add control. It can
 * also list the page's switch elements and tick ports under a row-0 system. The port pairs section
 * exposes the edit pairs table and the shared pair editor. The OK button is held in the field
 * named createButton.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.GraphLink;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import java.util.List;

import org.openqa.selenium.WebElement;

public class EditConfigurationDialog extends BaseDialog {

	/*****
	*
	* Properties
	* 
	*****/
	public static final EditConfigurationDialog INSTANCE = new EditConfigurationDialog();

	/*****
	*
	* Fields
	* 
	*****/
	public final SelectorMenu
				dialogMenu = new SelectorMenu(By.id("ssmc-rc-configs-panel-edit-selector"));
	public final SystemsSection 
				systemsSettings = SystemsSection.INSTANCE;
	public final PortPairsSection
				portPairsSettings = PortPairsSection.INSTANCE;
	public final Button
				createButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-edit"), "OK");
	public final Button
				cancelButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-edit-cancel"), "Cancel");
	public final Text
				changeStatusText = new Text(By.className("hp-form-message-summary"));
	
	/*****
	*
	* Constructors
	* 
	*****/
	public EditConfigurationDialog() {
		// Shares the edit section container with the add links and quorum witness dialogs; the
		// header filter for "Edit" and "Configuration" picks this one.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit):contains(Configuration)"));
	}


	/*****
	*
	* Sub-Components
	* 
	*****/
	public enum SystemsSection {
		INSTANCE;
		public final CheckBox
					fc = new CheckBox(org.openqa.selenium.By.id("rc-show-fc"));
		public final CheckBox
					ip = new CheckBox(org.openqa.selenium.By.id("rc-show-ip"));
		public final GraphLink
					graph = new GraphLink(org.openqa.selenium.By.id("graph-link-graphic"));
		public final SelectActionDialog
					selectActionDialog = SelectActionDialog.INSTANCE;
		public final InvalidLinkDialog
					invalidLinkDialog = InvalidLinkDialog.INSTANCE;
		public final Text
					encryptionWarning = new Text(org.openqa.selenium.By.id("rc-warning-dialog"));
		
		/**
		 * Fixes the row at 0, so it addresses cell '0.<systemIndex>'.
		 */
		public void selectSystem(String systemName,int systemIndex) {
			selectSystem(systemName, systemIndex, 0);
		}
		
		/**
		 * Opens the drop-down in the first cell of '<systemRow>.<systemIndex>' and then scans the
		 * ol list inside that cell.
		 */
		public void selectSystem(String systemName,int systemIndex, int systemRow) {
			Text selectSystem = new Text(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]"));
			selectSystem.click();
			int ulIndex=systemIndex+1;
			
			SelectorMenu selectSystemMenu=new SelectorMenu(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]/div/div/ol"));
			selectSystemMenu.moveCursorTo();
			int menuListCount=selectSystemMenu.getItemList().length;	
			
			// Scans from item 1 because XPath counts from 1. It clicks the first span whose text
			// exactly equals systemName and stops; with no match, nothing happens.
			for(int i=1;i<=menuListCount;i++){
				Text selectSystemElement=new Text(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]/div/div/ol/li["+i+"]/span"));
					if(selectSystemElement.getText().equals(systemName)) {
						selectSystemElement.click();
						break;
					}
			}
		}
		
		/**
		 * Clicks the element under div[3] of the cell '<systemRow>.<systemIndex>', which is a
		 * different child from the div[4] drop-down that selectSystem opens.
		 */
		public void addSystem(int systemIndex, int systemRow) {
			Text selectSystem = new Text(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[3]/div"));
			selectSystem.click();
		}
		
		/**
		 * Searches the whole page, not only this dialog, for switch-class elements.
		 */
		public List<WebElement> getSystems()
		{
			return Globals.browser.findElements(org.openqa.selenium.By.className("hp-switch"));
		}
		/**
		 * Looks for ports only under row 0 ('0.<systemIndex>'), unlike selectSystem, which accepts
		 * a row. It ticks every item whose id contains port as a substring and skips items that
		 * fail exists(2).
		 */
		public void checkport(String port, int portCount, int systemIndex) {
			Utility.log("Selecting port " + port +" for rc configuration");
			for(int i=1; i <= portCount;i++){
				CheckBox portselected=new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='0."+ systemIndex+"']/ol/li/ol/li["+i+"]"));
				if(portselected.exists(2) && portselected.getAttribute("id").contains(port)){
					CheckBox portToselect=new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='0."+ systemIndex+"']/ol/li/ol/li["+i+"]/div/div[1]/input"));
					portToselect.check();
					Utility.log("CheckBox checked for port :" + port);
				}
			}
		}
	}
	
	/**
	 * Points the pairs table at the edit dialog's own table id and reuses the shared
	 * edit-port-pair singleton.
	 */
	public enum PortPairsSection {
		INSTANCE;
		public final Table
					table = new Table(org.openqa.selenium.By.id("ssmc-rc-configs-edit-portpairs-table"));
		public final EditPortPair
					editPortPair = EditPortPair.INSTANCE;
	}

}
