/*
 * Page object for the File Provisioning Groups screen, holding locators for its filters, table,
 * details area and actions, plus shared singleton details views and dialogs. navigateTo is the
 * only behaviour: it returns at once if the panel is already showing, otherwise it makes up to
 * MAXRETRIES attempts through the shared SSMCGlobals.ssmc navigation popup. When the panel's menu
 * item is missing from the popup, an attempt first goes through Settings to switch advanced file
 * objects on, then reopens the popup. It then expands the mega menu if needed and selects the
 * item. All state lives in the singleton INSTANCE and in the global SSMC screen objects.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details.ReclamationTasksDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details.VirtualFileServersDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details.VirtualVolumesDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.ActivateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.CreateVirtualFileServerWarningDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.DeactivateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.FailOverWarningDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.FailoverDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.ManageRunningFileSnapshotReclaimTasksDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.ReclaimFileSnapshotSpaceDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs.SelectCPGDialog;
import com.hp.tpd.test.uipiano.screens.general.settings.dialogs.EditGlobalSettingsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;

/**
 * Extends BasePanel, which supplies isAvailable, the menuItem label and
 * verifyMegaMenuContainsPanelItem used by navigateTo.
 */
public class FileProvisioningGroupsPanel extends BasePanel {
	
    /**
     * Eagerly built single instance; the private constructor keeps it the only one, and
     * FilePersonaPlugIn refers to it.
     */
    public static final FileProvisioningGroupsPanel INSTANCE = new FileProvisioningGroupsPanel();
    
    //Maximum number of attempts to navigate to the panel
    private int MAXRETRIES = 5;

    /**
     * Gives BasePanel the panel's display name and the id of the page's root element.
     */
    private FileProvisioningGroupsPanel() {
        super("File Provisioning Groups",By.id("ssmc-file-systems-page"));
    }

    /**
     * Selector menu for system filtering
     */
    public final SelectorMenu systemMenu = new SelectorMenu(By.className("ssmc-system-filter"));
    
    /**
     * Selector menu for status filtering
     */
    public final SelectorMenu statusMenu = new SelectorMenu(By.jQuery("#ssmc-file-systems-page div[data-filter-property='status']"));
    
    /**
     * Create button
     */
    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create file provisioning group");
    
    /**
     * The table expander toggle button.
     */
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    
    /**
     * Table of file provisioning groups
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

    /**
     * Details state icon
     */
    public final Icon detailsStateIcon = new Icon(By.id("ssmc-file-systems-details-status"));
    
    /**
     * Details title text
     */
    public final Text detailsText = new Text(By.id("ssmc-file-systems-details-title"));
    
    /**
     * Details view menu to switch between details tabs
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-file-systems-panel-selector"));
    
    /**
     * Status icon
     */
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-file-systems-details-status"));
    
    /**
     * Actions menu
     */
    public final Menu actionsMenu = new Menu(By.id("ssmc-file-systems-actions"));

    /**
     * Details not displayed message
     */
    public final Text noDetailsMsgText = new Text(By.id("ssmc-file-systems-multiple-items-message"));

    /**
     * Overview details
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    /**
     * Virtual file servers details
     */
    public final VirtualFileServersDetails virtualFileServersDetails = VirtualFileServersDetails.INSTANCE;
    
    /**
     * Virtual volumes details
     */
    public final VirtualVolumesDetails virtualVolumesDetails = VirtualVolumesDetails.INSTANCE;
    
    /**
     * Reclamation task details
     */
    public final ReclamationTasksDetails reclamationTasksDetails = ReclamationTasksDetails.INSTANCE;

    /**
     * Create dialog
     */
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    
    /**
     * Edit dialog
     */
    public final EditDialog editDialog = EditDialog.INSTANCE;
    
    /**
     * Delete dialog
     */
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    
    /**
     * Activate dialog
     */
    public final ActivateDialog activateDialog = ActivateDialog.INSTANCE;
    
    /**
     * Deactivate dialog
     */
    public final DeactivateDialog deactivateDialog = DeactivateDialog.INSTANCE;
    
    /**
     * Failover dialog
     */
    public final FailoverDialog failoverDialog = FailoverDialog.INSTANCE;
    
    /**
     * FailOver warning dialog 
     */
     public final FailOverWarningDialog failOverWarningDialog = FailOverWarningDialog.INSTANCE;
  
     /**
      * Reclaim File Snapshot Space dialog
      */
     public final ReclaimFileSnapshotSpaceDialog reclaimFileSnapshotSpaceDialog = ReclaimFileSnapshotSpaceDialog.INSTANCE;
     
     /**
      * Manage Running File Snapshot Reclaim Tasks dialog
      */
     public final ManageRunningFileSnapshotReclaimTasksDialog manageRunningFileSnapshotReclaimTasksDialog = ManageRunningFileSnapshotReclaimTasksDialog.INSTANCE;
   
     /**
      * Create Virtual File Server warning dialog
      */
     public final CreateVirtualFileServerWarningDialog createVirtualFileServerWarningDialog = CreateVirtualFileServerWarningDialog.INSTANCE;

     /**
      * Select CPG dialog
      */
     public final SelectCPGDialog selectCPGDialog = SelectCPGDialog.INSTANCE;    

     /**
      * Activity Details
      */
     public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

     /**
      * Navigates to the File Provisioning Groups panel, enabling advanced
      * file objects in the global settings if the menu item is missing.
      */
     @Override
     public boolean navigateTo() {
         // Stays false unless the panel is confirmed available.
         boolean returnValue = false; // assume we fail
 		 
         // If we're already here, we don't need to do anything
         if (isAvailable(0)) {
             // A zero timeout checks only the current state, so an already open panel costs no
             // waiting.
             returnValue = true;
         }
         else
         {
     		 // Find the menu item (by testing if it exists) and select it.  Need to refresh for each retry
         	boolean setFilePersonaManagement = false;
             // Holds the popup result from the latest attempt and decides, after the loop, whether
             // to throw.
             boolean popupDisplayed = false;
            
          // Retry as many times in case of failures
             for (int retryCount = 0; retryCount < MAXRETRIES; retryCount++) {
	            // Only retries after the first click the user button, twice in a row, before
	            // reopening the navigation popup.
	            if (retryCount > 0) {
                  	 SSMCGlobals.ssmc.userButton.click();
                  	 SSMCGlobals.ssmc.userButton.click();
                }
    	            
    	         // Opens the navigation popup only when it is not already showing, then waits four
    	         // seconds for it to render.
    	         if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
    	        	 SSMCGlobals.ssmc.navigationButton.click();
    	        	 Utility.sleep(4, TimeUnit.SECONDS);
    	         }

    	         // Assignment inside the condition: popupDisplayed records the latest check, and
    	         // an attempt whose popup never shows does nothing more.
    	         if (popupDisplayed = SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
    	        	//Check the global settings for "File Persona Management"
    	     		Utility.sleep(4, TimeUnit.SECONDS);
    	    		// Copies the popup's item labels into a list so the panel's label can be
    	    		// searched with contains.
    	    		String[] menuItemsArray = SSMCGlobals.ssmc.navigationPopup.getItemList();
    	    		ArrayList<String> menuItems = new ArrayList<String> (Arrays.asList(menuItemsArray));
    	    		// Exact, case-sensitive String.equals match; a label differing only in case or
    	    		// spacing counts as missing and triggers the settings change.
    	    		if (!menuItems.contains(menuItem))
    	    			setFilePersonaManagement = true;
    	    		// Once set, the flag is never cleared, so every later retry also goes through
    	    		// Settings.
    	    		if (setFilePersonaManagement) {
    	        		// Selecting Settings leaves the navigation popup, which is why it is
    	        		// reopened after the settings change.
    	        		SSMCGlobals.ssmc.navigationPopup.selectItem("Settings");
    	        		if (!SSMCGlobals.ssmc.general.settings.isAvailable(10)) {
    	    				throw new NoSuchElementException(
    	    						"The Settings panel window did not display.");
    	        		}
    	        		// The File Persona Management grid's existence gates the edit, but the
    	        		// edit itself is reached through the capacity format grid's title and its
    	        		// edit button.
    	        		if (SSMCGlobals.ssmc.general.settings.overviewDetails.filePersonaManagementGrid.exists(10)) {
    	             		SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatGrid.moveCursorTo();
    	        			SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatGrid.clickTitle();
    	        			Utility.log("Click on Edit Button");
    	        			SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatEditButton.click();
    	        			EditGlobalSettingsDialog editSettingsDialog = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog;
    	            		boolean editSettings = editSettingsDialog.isAvailable(5);
    	            		if (!editSettings) {
    	            			throw new NoSuchElementException(
    	            					"The Edit Global Settings dialog did not display.");
    	            		}
    	            		// Switches the dialog to the File Persona Management section, then
    	            		// waits three seconds before reading the toggle.
    	            		editSettingsDialog.dialogMenu.selectItem("File Persona Management");
    	                 	Utility.sleep(3, TimeUnit.SECONDS);
    	                 	// Clicks only when the toggle text is exactly "Disabled"; any other
    	                 	// text is left alone, so this step never turns the setting off.
    	                 	if (editSettingsDialog.filePersonaManagementSection.advancedFileObjectsButtonToggle.getText().equals("Disabled")) {
    	                 		Utility
    	                 				.log("Changing global settings to Enable Advanced file objects.");
    	                 		editSettingsDialog.filePersonaManagementSection.advancedFileObjectsButtonToggle.click();
    	                		Utility.sleep(2, TimeUnit.SECONDS);
    	                 	}
    	            		// Confirms the dialog, then waits three seconds before requiring it to
    	            		// be closed.
    	            		editSettingsDialog.okButton.click();
    	            		Utility.sleep(3, TimeUnit.SECONDS);
    	            		// Throws if the dialog is still open, which ends navigateTo instead of
    	            		// retrying.
    	            		if (editSettingsDialog.isClosed()) {} else {
    	            			throw new NoSuchElementException(
    	            					"Edit Settings did not close.");
    	            		}
    	    			}
    	    		}
    	 
    	            // Reopens the popup after the settings change, or after anything else that
    	            // closed it.
    	            if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
    	                SSMCGlobals.ssmc.navigationButton.click();
    	                Utility.sleep(4, TimeUnit.SECONDS);
    	            }
    	            
    	            // Explicitly check that the item is actually present in the menu
    	            boolean found = verifyMegaMenuContainsPanelItem();
    	            
    	            // Logging only; the decision is made by the next block.
    	            if (found){
    	            	Utility.log("Menu item is found");
    	            }

    	            // When the item is absent, the "Show more" / "Show less" link text tells
    	            // whether the menu is already expanded.
    	            if (!found) {
    	                String linkText = SSMCGlobals.ssmc.showMoreLessLink.getText();
    	                // Already expanded: the item cannot appear by expanding, so found stays
    	                // false and the throw below follows.
    	                if (linkText.equals("Show less")) {
    	                    Utility.log("Mega menu is already expanded, still menu item \""+menuItem+"\" is not present, means inserv might not supports this menu item");
    	                } else {
    	                    Utility.log("Clicking on \"show more\" in order to expand mega menu");
    	                    // Expands the menu, waits two seconds, then searches again.
    	                    SSMCGlobals.ssmc.showMoreLessLink.click();
    	                    Utility.sleep(2, TimeUnit.SECONDS);
    	                    found = verifyMegaMenuContainsPanelItem();
    	                }
    	            }
    	            
    	            // A missing item is fatal, while a selection that fails to open the panel lets
    	            // the outer loop retry.
    	            if (found) {
    					// Labeled inner loop of five selection attempts; the labeled break leaves
    					// only this loop, not the outer retry loop.
    					select_the_main_menu_item: for (int i = 0; i < 5; i++) {
    						try {
    							Utility.log("Select the Menu item-" + menuItem);
    							// Reopens the popup when an earlier selection attempt left it
    							// closed.
    							if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10))
    								SSMCGlobals.ssmc.navigationButton.click();
    							SSMCGlobals.ssmc.navigationPopup.selectItem(menuItem);
    							Utility.sleep(3, TimeUnit.SECONDS);
    							// Up to ten seconds for the panel to appear after selecting its
    							// item.
    							if (isAvailable(10)) {
    								break select_the_main_menu_item;
    							}
    						} catch (Exception e) {
    							// Any exception in an attempt is swallowed and logged with its
    							// index 0 to 4; after the fifth, control falls through to the
    							// final availability check.
    							Utility.log("Retrying - " + i);
    						}
    					}
    					// Waits two seconds, then checks once more, whether or not the inner loop
    					// saw success.
    					Utility.sleep(2, TimeUnit.SECONDS);
    					// Success: the break leaves the outer retry loop, so no further attempts
    					// run.
    					if (isAvailable(10)) {
    						returnValue = true;
    						break;						
    					}
    				}
    				else{
    	                // Thrown on the first attempt whose popup shows but lacks the item, even
    	                // after the "show more" expansion; no further retries run.
    	                throw new NoSuchElementException("The Mega menu not contains required menu item \""+menuItem+"\"");
    				}
    	        }
            }
            
            // If the popup didn't display, throw an error
            if (!popupDisplayed) {
                // Depends only on the last attempt: if every attempt showed the popup but the
                // panel never opened, no exception is thrown and false is returned.
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
        }
        // True if the panel was already open or opened within the retries, false when all
        // MAXRETRIES attempts end with the popup shown but the panel unavailable.
        return returnValue;
     
    }

}
