/*
 * Models the dialog that adds links to an existing replication configuration as a shared page
 * object. Besides a section menu, OK and Cancel buttons and a status message, the dialog holds two
 * enum-backed sections. The systems section picks a system from a drop-down and ticks port check
 * boxes under that system's element, which is addressed by the id '0.<systemIndex>'. The port
 * pairs section exposes the pairs table and the shared pair editor.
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

public class AddLinksDialog extends BaseDialog {

	/*****
	*
	* Properties
	* 
	*****/
	public static final AddLinksDialog INSTANCE = new AddLinksDialog();

	/*****
	*
	* Fields
	* 
	*****/
	public final SelectorMenu
				dialogMenu = new SelectorMenu(By.id("ssmc-rc-configs-panel-addlinks-selector"));
	/**
	 * Refers to the enum singleton, so every user of this dialog sees the same section object.
	 */
	public final SystemsSection 
				systemsSettings = SystemsSection.INSTANCE;
	public final PortPairsSection
				portPairsSettings = PortPairsSection.INSTANCE;
	public final Button
				okButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-addlinks"), "OK");
	public final Button
				cancelButton = new Button(org.openqa.selenium.By.id("ssmc-rc-configs-addlinks-cancel"), "Cancel");
	public final Text
				changeStatusText = new Text(By.className("hp-form-message-summary"));
	
	/*****
	*
	* Constructors
	* 
	*****/
	public AddLinksDialog() {
		// The first locator marks the dialog's container and the second its header. The header
		// must contain both "Add" and "Links", because each :contains filter has to match.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Add):contains(Links)"));
	}


	/*****
	*
	* Sub-Components
	* 
	*****/
	public enum SystemsSection {
		INSTANCE;
		public final Text
					configLabel = new Text(org.openqa.selenium.By.id("ssmc-rc-configs-configname"));
		public final SelectorMenu
					targetCombobox = new SelectorMenu(org.openqa.selenium.By.xpath("//*[@id='graph-link-graphic']/div/ol/fieldset/ol/li[2]/div/div/div"));			
		public final GraphLink
					graph = new GraphLink(org.openqa.selenium.By.id("graph-link-graphic"));
		public final SelectActionDialog
					selectActionDialog = SelectActionDialog.INSTANCE;	
		public final InvalidLinkDialog
					invalidLinkDialog = InvalidLinkDialog.INSTANCE;	
		//selectSystem as systemIndex starts from 0
		public void selectSystem(String systemName,int systemIndex) {
			// Clicks the link in the first cell of the system element '0.<systemIndex>' to open
			// that system's drop-down.
			Text selectSystem = new Text(org.openqa.selenium.By.xpath(".//*[@id='0."+ systemIndex+"']/div[4]/fieldset/ol/li/table/tbody/tr/td[1]/a"));
			selectSystem.click();
			int ulIndex=systemIndex+1;
			// XPath counts from 1, so the menu for system index n is taken as the (n+1)th ul under
			// body. For example, index 1 gives cell '0.1' and menu ul[2].
			SelectorMenu selectSystemMenu=new SelectorMenu(org.openqa.selenium.By.xpath("html/body/ul["+ulIndex+"]"));
			selectSystemMenu.moveCursorTo();
			int menuListCount=selectSystemMenu.getItemList().length;	
			// Compares each entry's text exactly, including case, and clicks only the first match.
			// If no entry matches, nothing is clicked and no error is raised.
			for(int i=1;i<=menuListCount;i++){
				Text selectSystemElement=new Text(org.openqa.selenium.By.xpath("html/body/ul["+ulIndex+"]/li["+i+"]/a"));
				if(selectSystemElement.getText().equals(systemName))
				{
					selectSystemElement.click();
					break;
				}
			}
		}
		/**
		 * Searches the whole page, not just this dialog, for elements with the switch class.
		 */
		public List<WebElement> getSystems()
		{
			return Globals.browser.findElements(org.openqa.selenium.By.className("hp-switch"));
		}
		/**
		 * Walks list items 1 through portCount under system '0.<systemIndex>' and ticks the input
		 * of every item whose id contains port.
		 */
		public void checkport(String port, int portCount, int systemIndex) {
			Utility.log("Selecting port " + port +" for rc configuration");
			for(int i=1; i <= portCount;i++){
				CheckBox portselected=new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='0."+ systemIndex+"']/ol/li/ol/li["+i+"]"));
				// The test is a substring test, so any item whose id contains the port string gets
				// ticked, even one with a longer id. Items that are absent fail exists(2) and are
				// skipped, so portCount may exceed the real number of ports.
				if(portselected.exists(2) && portselected.getAttribute("id").contains(port)){
					CheckBox portToselect=new CheckBox(org.openqa.selenium.By.xpath(".//*[@id='0."+ systemIndex+"']/ol/li/ol/li["+i+"]/div/div[1]/input"));
					portToselect.check();
					Utility.log("CheckBox checked for port :" + port);
				}
			}
		}
	}
	
	/**
	 * Groups the port pairs table with the edit-port-pair singleton that the other configuration
	 * dialogs also use.
	 */
	public enum PortPairsSection {
		INSTANCE;
		public final Table
					table = new Table(org.openqa.selenium.By.id("ssmc-rc-configs-addlinks-portpairs-table"));
		public final EditPortPair
					editPortPair = EditPortPair.INSTANCE;
	}

}
