/*
 * Describes the Remote Copy Groups page for UI tests as one shared object. It holds locators for
 * the create button, the master table with its view and column controls, and the details header
 * and actions menu. It also holds references to the shared singletons for each details view and
 * each group dialog. Tests reach every piece through INSTANCE, and clickOutOfPane closes an open
 * main menu by clicking the page title until the menu no longer reports itself active.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ElementUtil;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.IconButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.details.BackupVolumeDetails;
import com.hp.tpd.test.uipiano.screens.replication.groups.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.replication.groups.details.SourceVolumeDetails;
import com.hp.tpd.test.uipiano.screens.replication.groups.details.VolumePairsDetails;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.CreateEmptyRCGroupWarningDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.DeleteRemoveCopyGroupDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.FailOverErrorDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.GroupOpErrorDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.InvalidDeleteOpDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.InvalidDrDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.InvalidRcOpDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RCPeerMotionEditVVSetDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyFailoverDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyPeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyPeerMotionWarningDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyRecoverDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyRestoreDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyRevertFailoverDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopySwitchFailoverDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopySwitchoverDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RemoteCopyWarningDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.StartRemoteCopyGroupDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.StopRemoteCopyGroupDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.SyncErrorDialog;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.SyncRemoteCopyGroupDialog;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Remote Copy Groups Panel UI
 *
 */
public class RemoteCopyGroupsPanel extends BasePanel {
    
    /**
     * Created when the class is first loaded; the constructor is private, so every caller works
     * through this one object and its element fields.
     */
    public static final RemoteCopyGroupsPanel INSTANCE = new RemoteCopyGroupsPanel();
    
    private RemoteCopyGroupsPanel() {
        // Hands BasePanel the panel name and the page root id that identify this screen.
        super("Remote Copy Groups", By.id("ssmc-rc-groups-page"));
    }
    
    /**
     * Matched as the anchor directly inside the element with class hp-master-add; the second
     * argument is the label string passed to Button.
     */
    public final Button             createGroupButton             = new Button(
            By.cssSelector(".hp-master-add > a"),
            "Create group");

    /**
     * The id ends in _wrapper, the container DataTables builds around a table, so this locator
     * points at the wrapper rather than the bare table element.
     */
    public final Table              table                   = new Table(By.id("ssmc-rc-groups-master-table_wrapper"));
    public final ExpanderButton     tableExpanderButton     = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final SelectorMenu       tableViewMenu           = new SelectorMenu(By.cssSelector("#ssmc-supertableview-select-wrapper"));
    public final IconButton         tableViewEditLink       = new IconButton(By.cssSelector("#ssmc-supertableview-edit-link"));
    
    public final Icon               detailsStatusIcon       = new Icon(By.id("ssmc-rc-groups-details-status"));
    public final Text               detailsText             = new Text(By.id("ssmc-rc-groups-details-title"));
    public final SelectorMenu       detailsViewMenu         = new SelectorMenu(By.id("ssmc-rc-groups-panel-selector"));
    public final Menu               actionsMenu             = new Menu(By.id("ssmc-rc-groups-actions"));
    
    /**
     * The attribute prefix selector matches any element whose id starts with ui-id-, so the
     * locator is not tied to one generated id number.
     */
    public final IconButton         selectColumnsExpander   = new IconButton(By.cssSelector("[id^=ui-id-]"));
    /**
     * The column checkboxes are found inside the column picker by their data-id, so they follow
     * the column key rather than the visible label.
     */
    public final CheckBox           sourceRoleCheckBox      = new CheckBox( By.cssSelector(".ssmc-tablecolumn-picker [data-id='sourceGroupRole']"));
    /**
     * Selects the picker entry whose data-id is clusterName.
     */
    public final CheckBox           configurationCheckbox   = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='clusterName']"));
    public final Button             restoreDefaultsButton   = new Button(By.id("ssmc-table-selection-button"), "Restore default columns");
    
    /**
     * Details views are enum singletons, so these fields hold the same objects that any other code
     * gets from their INSTANCE constants.
     */
    public final OverviewDetails             overviewDetails          = OverviewDetails.INSTANCE;         
    public final VolumePairsDetails          volumePairsDetails       = VolumePairsDetails.INSTANCE;     
    public final SourceVolumeDetails         sourceVolumeDetails      = SourceVolumeDetails.INSTANCE;  
    public final BackupVolumeDetails         backupVolumeDetails      = BackupVolumeDetails.INSTANCE;  
    public final ActivityDetails             activityDetails          = ActivityDetails.INSTANCE;

    /**
     * Each dialog field likewise points at that dialog's shared INSTANCE; no dialog object is
     * constructed by these assignments.
     */
    public final CreateDialog                            createDialog              = CreateDialog.INSTANCE;
    public final EditDialog                              editDialog                = EditDialog.INSTANCE;
    public final DeleteRemoveCopyGroupDialog             deleteDialog              = DeleteRemoveCopyGroupDialog.INSTANCE;
    public final StartRemoteCopyGroupDialog              startDialog               = StartRemoteCopyGroupDialog.INSTANCE;
    public final StopRemoteCopyGroupDialog               stopDialog                = StopRemoteCopyGroupDialog.INSTANCE;
    public final SyncRemoteCopyGroupDialog               syncDialog                = SyncRemoteCopyGroupDialog.INSTANCE;
    public final SyncErrorDialog					     syncErrorDialog           = SyncErrorDialog.INSTANCE;	    
    public final FailOverErrorDialog					 failOverErrorDialog       = FailOverErrorDialog.INSTANCE;	    
    public final RemoteCopyFailoverDialog                failoverDialog            = RemoteCopyFailoverDialog.INSTANCE;
    public final RemoteCopySwitchFailoverDialog   		 switchfailoverDialog      = RemoteCopySwitchFailoverDialog.INSTANCE;
    public final RemoteCopyRevertFailoverDialog          revertFailoverDialog      = RemoteCopyRevertFailoverDialog.INSTANCE;
    public final RemoteCopyRecoverDialog                 recoverDialog             = RemoteCopyRecoverDialog.INSTANCE;
    public final RemoteCopyRestoreDialog                 restoreDialog             = RemoteCopyRestoreDialog.INSTANCE;
    public final RemoteCopySwitchoverDialog              switchoverDialog          = RemoteCopySwitchoverDialog.INSTANCE;
    public final RemoteCopyPeerMotionDialog              pmDialog                  = RemoteCopyPeerMotionDialog.INSTANCE;
    public final RemoteCopyPeerMotionWarningDialog       pmWarningDialog           = RemoteCopyPeerMotionWarningDialog.INSTANCE;
    public final InvalidDrDialog						 invalidDrDialog		   = InvalidDrDialog.INSTANCE;
    public final InvalidRcOpDialog						 invalidRcOpDialog		   = InvalidRcOpDialog.INSTANCE;
    public final GroupOpErrorDialog		    			 groupOpErrorDialog	       = GroupOpErrorDialog.INSTANCE;	    
    public final InvalidDeleteOpDialog			         invalidDeleteOpDialog	   = InvalidDeleteOpDialog.INSTANCE;
    public final CreateEmptyRCGroupWarningDialog         createWarningDialog	   = CreateEmptyRCGroupWarningDialog.INSTANCE;
    public final RemoteCopyWarningDialog	             remoteCopyWarningDialog   = RemoteCopyWarningDialog.INSTANCE;
    public final RCPeerMotionEditVVSetDialog			 rcPeerMotionEditVVSetDialog   = RCPeerMotionEditVVSetDialog.INSTANCE;
    public final ConfirmActionDialog               		 confirmActionDialog	   = ConfirmActionDialog.INSTANCE;
    
    /**
     * Tries to close the main menu by clicking the page title, then waits one second and checks
     * whether the element with id hp-main-menu still carries the hp-active class. Returns true
     * once that class is gone and false if it never clears.
     */
    public boolean clickOutOfPane() {
        Utility.log("click out of pane");
        SSMCGlobals.ssmc.titleText.moveCursorTo();
        SSMCGlobals.ssmc.titleText.click();
        Utility.sleep(1, TimeUnit.SECONDS);
        // With a budget of 5 the loop can make 6 more clicks: the test nAttempts-- == 0 is false
        // for 5, 4, 3, 2 and 1 and true on the sixth pass. A stuck menu therefore costs about 7
        // clicks and 7 seconds in total before the method returns false.
        int nAttempts = 5;
        WebDriver driver = Globals.browser.getDriver();
        // The menu element is looked up once, and each pass re-reads the class list of this same
        // element. Selenium's findElement throws if no element has this id, so the loop is only
        // reached when the menu is present.
        WebElement parent = driver.findElement(By.id("hp-main-menu"));
        // Checked before any retry, so if the first click already closed the menu no further
        // clicks happen and the method returns true.
        while (ElementUtil.hasCSSClass(parent, "hp-active")) {
            // Each retry repeats the same hover-then-click used for the first attempt.
            SSMCGlobals.ssmc.titleText.moveCursorTo();
            SSMCGlobals.ssmc.titleText.click();
            // The one second pause gives the menu time to drop hp-active before the class is
            // checked again.
            Utility.sleep(1, TimeUnit.SECONDS);
            if (nAttempts-- == 0) {
                Utility.log("Warning: click out of pane did not work");
                return false;
            }
        }
        if (nAttempts < 0){
            Utility.log("Warning: Click out of pane did not work");
        	return false;
        }
        return true;
    }
}
