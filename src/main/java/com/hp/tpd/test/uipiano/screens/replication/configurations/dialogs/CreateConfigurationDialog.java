/*
 * Models the create-configuration dialog as a shared page object. The systems section picks a
 * system from the drop-down in a graph cell identified by row and index. It then ticks port check
 * boxes under that same cell. The port pairs section exposes the resulting pairs table and the
 * shared pair editor. The shorter overloads of the section's methods pass row 0.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.GraphLink;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateConfigurationDialog extends BaseDialog {

	/*****
	*
	* Properties
	* 
	*****/
	public static final CreateConfigurationDialog INSTANCE = new CreateConfigurationDialog();

	/*****
	*
	* Fields
	* 
	*****/
	public final SelectorMenu
				dialogMenu = new SelectorMenu(By.id("ssmc-rc-configs-panel-add-selector"));
	public final SystemsSection 
				systemsSettings = SystemsSection.INSTANCE;
	public final PortPairsSettings
				portPairsSettings = PortPairsSettings.INSTANCE;
	public final Button
				createButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-add"), "Create");
	public final Button
				cancelButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-add-cancel"), "Cancel");
	public final Text
				changeStatusText = new Text(By.className("hp-form-message-summary"));
	
	/*****
	*
	* Constructors
	* 
	*****/
	public CreateConfigurationDialog() {
		// Its container is the add section, whereas the edit and add links dialogs use the edit
		// section.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(Configuration)"));
	}


	/*****
	*
	* Sub-Components
	* 
	*****/
	public enum SystemsSection {
		INSTANCE;
		
		public final GraphLink
					graph = new GraphLink(org.openqa.selenium.By.id("graph-link-graphic"));
		public final CheckBox
					fc = new CheckBox(org.openqa.selenium.By.id("rc-show-fc"));
		public final CheckBox
					ip = new CheckBox(org.openqa.selenium.By.id("rc-show-ip"));
		public final SelectActionDialog
					selectActionDialog = SelectActionDialog.INSTANCE;
		public final Text
					encryptionWarning = new Text(org.openqa.selenium.By.id("rc-warning-dialog"));
		
		/**
		 * Returns the same object as the public graph field.
		 */
		public GraphLink getGraph(){
			return this.graph;
		}
		
		public void selectSystem(String systemName,int systemIndex) {
			selectSystem(systemName, systemIndex, 0);
		}
		
		/**
		 * Clicks the first cell of the system element '<systemRow>.<systemIndex>'. For example,
		 * row 1 and index 2 give '1.2'. It then reads the ol list rendered inside that cell rather
		 * than a list under body.
		 */
		public void selectSystem(String systemName,int systemIndex, int systemRow) {
			Text selectSystem = new Text(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]"));
			selectSystem.click();
			int ulIndex=systemIndex+1;
			
			SelectorMenu selectSystemMenu=new SelectorMenu(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]/div/div/ol"));
			selectSystemMenu.moveCursorTo();
			// The item count bounds the loop below, so an empty menu means no entry is ever
			// clicked.
			int menuListCount = selectSystemMenu.getItemList().length;	
			
			// XPath li indexes start at 1. Only the first span whose text exactly equals
			// systemName is clicked, and a missing name ends the loop without error.
			for(int i=1;i<=menuListCount;i++){
				Text selectSystemElement=new Text(org.openqa.selenium.By.xpath(".//*[@id='"+systemRow+"."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]/div/div/ol/li["+i+"]/span"));
					if(selectSystemElement.getText().equals(systemName)) {
						selectSystemElement.click();
						break;
					}
			}
		}
		
		public void checkport(String port, int portCount, int systemIndex) {
			checkport(port, portCount, systemIndex, 0);
		}
		
		/**
		 * Ticks every port item from 1 to portCount under '<systemRow>.<systemIndex>' whose id
		 * contains port as a substring. Missing items fail exists(2) and are skipped.
		 */
		public void checkport(String port, int portCount, int systemIndex, int systemRow) {
			Utility.log("Selecting port " + port +" for rc configuration");
			for(int i = 1; i <= portCount; i++){
				CheckBox portselected = new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='"+ systemRow+"."+systemIndex+"']/ol/li/ol/li["+i+"]"));
				if(portselected.exists(2) && portselected.getAttribute("id").contains(port)){
					CheckBox portToselect=new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='"+ systemRow+"."+systemIndex+"']/ol/li/ol/li["+i+"]/div/div[1]/input"));
					portToselect.check();
					Utility.log("CheckBox checked for port :" + port);
				}
			}
		}
		
	}
	
	/**
	 * Same shape as the port pairs sections of the edit and add links dialogs, but with this
	 * dialog's own table id.
	 */
	public enum PortPairsSettings {
		INSTANCE;
		public final Table
					table = new Table(org.openqa.selenium.By.id("ssmc-rc-configs-add-portpairs-table"));
		public final EditPortPair
					editPortPair = EditPortPair.INSTANCE;
	}

}
