/*
 * Describes, as one shared page object, the dialog that configures a quorum witness for a system
 * pair and a target pair, together with the remove and reconfigure confirmations reached from it.
 * Its fields cover the two pair menus, the witness IP field and label, a start toggle, the
 * configure and cancel buttons and the footer error. They also cover a nested remove dialog with
 * its table, agreement check box and confirm buttons. Some fields take Selenium's By and others
 * this library's By, which adds jQuery selectors.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogNotification;
import com.hp.piano.test.ui.elements.IconButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import org.openqa.selenium.By;

public class ConfigureQuorumWitness  extends BaseDialog{

    /*****
    *
    * Properties
    * 
    *****/
    public static final ConfigureQuorumWitness
                INSTANCE = new ConfigureQuorumWitness();

    /*****
    *
    * Fields
    * 
    *****/
    public final SelectorMenu
                qwSystemPairSelectorMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-configs-qw-systempair'] + .hp-form-content > .hp-select-form > .hp-select"));
    /**
     * Like the system pair menu, this selects the select element that follows the label for the
     * target pair field.
     */
    public final SelectorMenu
                qwTargetPairSelectorMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-configs-qw-targetpair'] + .hp-form-content > .hp-select-form > .hp-select"));
    public final TextField
				qwIPTextField = new TextField(com.hp.piano.test.ui.elements.By.id("ssmc-rc-configs-qw-addWitnessip"));
    public final ButtonToggle
                startToggleButton = new ButtonToggle(com.hp.piano.test.ui.elements.By.id("ssmc-rc-configs-qw-toggle-hpToggle"));
    public final Button  
                cancelButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-rc-configs-qw-cancel"), "Cancel");
    public final Button  
                qunfigureButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-rc-configs-qw-Ok"), "Configure");
    /**
     * Reads the first label inside the witness IP fieldset.
     */
    public final Text
    			qwWitnessIP = new Text(By.xpath("//*[@id=\"ssmc-rc-configs-qw-witnessip\"]/fieldset/ol/li[1]/div/div/label[1]"));
    public final Text 
    			footerError = new Text (By.className ("hp-form-message-summary"));
    public final Text
                confirmActionMessage = new Text( By.id("ssmc-rc-configs-action-confirm"));
    /**
     * Has the same id as rcQWYesRemoveButton and differs only in its label, so the button a test
     * acts on depends on which confirmation is open.
     */
    public final Button
                reConfigureButton = new Button( By.id("ssmc-rc-configs-action-yes"),"Yes, reconfigure");
    /**
     * A separate BaseDialog, not this dialog: its container is the remove dialog id, and its
     * header must contain both "Remove" and "Quorum Witness".
     */
    public final BaseDialog
                removeQuroumWitnessDialog = new BaseDialog(com.hp.piano.test.ui.elements.By.id("ssmc-rc-dr-dialog"), com.hp.piano.test.ui.elements.By.jQuery(".hp-details-header h1:contains(Remove):contains(Quorum Witness)"));
    /**
     * Uses exactly the selector of the nested dialog's header, so it reads that header's text.
     */
    public final Text  
                rcDialogTitle = new Text(com.hp.piano.test.ui.elements.By.jQuery(".hp-details-header h1:contains(Remove):contains(Quorum Witness)"));
    public final Text  
                rcDialogContent = new Text(com.hp.piano.test.ui.elements.By.xpath("//*[@id=\"ssmc-rc-style-name\"]/label"));
    public final Button  
                rcDialogCancelButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-rc-configs-cancel"), "Cancel");
    public final Button  
                rcDialogYesContinueButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-rc-dlg-proceed"), "Yes, continue");
    /**
     * Points at the whole remove dialog container, so its text is the text of the entire dialog.
     */
    public final Text  
                rcDialogProceed = new Text(By.id("ssmc-rc-dr-dialog"));
    public final Table 
    			removeQWtable = new Table(By.id("ssmc-rc-configs-remove-table"));
    public final Button 
                rcQWRemoveButton = new Button(By.id("ssmc-rc-configs-action-ok"),"Remove");
    /**
     * Shares its id with rcDialogCancelButton but is wrapped as a text link instead of a button.
     */
    public final TextLink
                rcQWCancelButton = new TextLink(By.id("ssmc-rc-configs-cancel"));
    /**
     * The remove flow shows this agreement check box next to the remove buttons.
     */
    public final CheckBox
                readCheckBox = new CheckBox( By.id("ssmc-rc-configs-add-agreement"));
    public final Button
                rcQWYesRemoveButton = new Button( By.id("ssmc-rc-configs-action-yes"),"Yes, remove");
    public final DialogNotification
                qwNotConfiguredDialog = new DialogNotification(By.className("hp-dialog-notification"));
    public final IconButton
                closeDialogButton = new IconButton( By.className("hp-cancel") );

    
    /*****
    *
    * Constructors
    * 
    *****/

    public ConfigureQuorumWitness() {
        // The container class is also used by the add links and edit configuration dialogs, so
        // this header filter for "Configure" and "Quorum Witness" is what identifies this dialog.
        super(com.hp.piano.test.ui.elements.By.className("hp-details-edit-section"), com.hp.piano.test.ui.elements.By.jQuery(".hp-details-header h1:contains(Configure):contains(Quorum Witness)"));
    }

   

}
