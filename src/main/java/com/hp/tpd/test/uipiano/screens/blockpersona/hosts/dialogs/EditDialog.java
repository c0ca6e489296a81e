/*
 * Describes the edit-host dialog as a page object: a host name header, a selector menu, OK and
 * Cancel buttons and three settings sections. Its locators largely reuse the ssmc-hosts-createEdit
 * ids of CreateDialog. The general section exposes the system as plain Text and has no host set,
 * domain or close-button locators. As in CreateDialog, the section fields point at enum singletons
 * shared by every EditDialog object.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

    //  ------------------------------------------------------------------------
	//                                  FIELDS
	//  ------------------------------------------------------------------------

    public static final EditDialog INSTANCE = new EditDialog();

    //  ------------------------------------------------------------------------
	//                                CONSTRUCTOR
	//  ------------------------------------------------------------------------

    public EditDialog() 
    {
        // Same container class as CreateDialog, so only the h1 text tells the two apart. This one
        // needs just Edit, so "Edit Host" matches and "Create Host" does not. The element fields
        // below are assigned only after this call returns.
        super( 
                By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Edit)")
             );
    }
    
    //  ------------------------------------------------------------------------
	//                                  MEMBERS
	//  ------------------------------------------------------------------------
    
    /* Header */
    
    public final Text hostNameText = new Text( By.id("ssmc-hosts-createEdit-dialogTitle-light"));
    
    /**
     * Same id as CreateDialog's dialogMenu.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( By.id("ssmc-hosts-panel-add-selector"));
    
    
    
    /* Action buttons */
    
    public final Button okButton   = new Button( By.id("ssmc-hosts-actionButton"), "OK" );
    /**
     * The okButton above uses the ssmc-hosts-actionButton id that CreateDialog labels Create, and
     * this cancel id is also shared with CreateDialog.
     */
    public final Button cancelButton   = new Button( By.id("ssmc-hosts-createEdit-cancel"), "Cancel" );
    
    
    
    /* Settings Sections */
    
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    
    public final HostPathsSettingsSection hostPathsSettings = HostPathsSettingsSection.INSTANCE;
    
    public final DescriptorsSettingsSection descriptorsSettings = DescriptorsSettingsSection.INSTANCE;
    
    
    /**
     * A separate type from CreateDialog.GeneralSettingsSection even though several ids match.
     */
    public enum GeneralSettingsSection
    {
        INSTANCE;
        
        public final Text subTitleText = new Text( By.cssSelector("#ssmc-hosts-createEdit-generalSection > label"));
        
        public final Text nameLabel       = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.name']"));
        /**
         * Plain ssmc-hosts-createEdit-name id, not the -name-selector-input id used in
         * CreateDialog.
         */
        public final TextField nameTextField = new TextField( By.id( "ssmc-hosts-createEdit-name"));
        
        public final Text systemLabel     = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.system']"));
        /**
         * The system is read through a Text by id here, not through a SelectorMenu as in
         * CreateDialog.
         */
        public final Text systemText    = new Text(      By.id(    "ssmc-hosts-createEdit-system"));
        
        public final Text hostOSLabel     = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.hostOs']"));
        /**
         * Same nesting-dependent selector as CreateDialog's hostOSMenu, filtered to the .hp-select
         * with tabindex 0.
         */
        public final SelectorMenu hostOSMenu = new SelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-hostOs-formItem > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));
        
        public final Text personaLabel    = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.persona']"));
        public final Text personaText     = new Text(      By.id(    "ssmc-hosts-createEdit-persona-input") );
        /**
         * Uses the same id as personaText, so both wrappers address one element; in CreateDialog
         * the two ids differ.
         */
        public final TextField personaTextField = new TextField( By.id(    "ssmc-hosts-createEdit-persona-input") );
        
        
        
        
    }//END EnumGeneralSettings
    
    /**
     * Ids and selectors are identical to CreateDialog.HostPathsSettingsSection, but the enums are
     * distinct types.
     */
    public enum HostPathsSettingsSection
    {
        INSTANCE;
        
        public final Text subTitleText = new Text( By.cssSelector("#ssmc-hosts-createEdit-hostPathsSection > label"));
        
        public final Text      hostPathCountText = new Text( By.id("ssmc-hosts-createEdit-hostPaths-table-count") );
        public final Table     table            = new Table(               By.id("ssmc-hosts-createEdit-hostPaths-table") );
        
        public final Button addFCButton    = new Button( By.id("ssmc-hosts-createEdit-hostPaths-addFC"), "Add FC" );
        /**
         * This field is a Button.
         */
        public final Button addiSCSIName   = new Button( By.id("ssmc-hosts-createEdit-hostPaths-addISCSI"), "Add iSCSI" );
        public final Text addedText       = new Text( By.id("ssmc-hosts-createEdit-hostPaths-message") );
        
        public final Text chapSubTitleText              = new Text( By.cssSelector("#ssmc-hosts-createEdit-hostPaths-chap > h2"));
        public final Text chapDescriptionText           = new Text( By.cssSelector("div[data-localize='provisioning.hosts.hostPaths.chapSettingsDescription']"));
        
        public final CheckBox  initiatorChapCheckBox      = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-checkbox")       );
        /**
         * Each label[for=...] locator must match the input id on the following line.
         */
        public final Text     initiatorChapNameLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-initiator-name-input']"));
        public final TextField initiatorChapNameTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-name-input"));
        public final Text     initiatorChapSecretLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-input']"));
        public final TextField initiatorChapSecretTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-input"));
        public final CheckBox  initiatorHexCheckBox       = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-checkbox")    );
        
        /**
         * Target group mirrors the initiator group, with target in place of initiator in every id.
         */
        public final CheckBox     targetCHAPCheckBox      = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-target-checkbox")              );
        public final Text         targetChapNameLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-target-name-input']"));
        public final TextField    targetChapNameTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-target-name-input"));
        public final Text         targetChapSecretLabel      = new Text(  By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-target-secret-input']"));
        public final TextField    targetChapSecretTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-target-secret-input"));
        public final CheckBox     targetHexCheckBox       = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-target-secret-checkbox")    );
        
    }//END EnumHostPathsSettings
    
    /**
     * Mirrors CreateDialog's descriptors section except for the operating system element.
     */
    public enum DescriptorsSettingsSection
    {
      INSTANCE;
    
      public final Text subTitleText           = new Text(      By.cssSelector("#ssmc-hosts-createEdit-descriptorsSection > label"));
      public final Text operatingSystemLabel   = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.operatingSystem']"));
      /**
       * Same id that CreateDialog wraps as a Text, declared here as a TextField.
       */
      public final TextField operatingSystemTextField    = new TextField(       By.id("ssmc-hosts-createEdit-operatingSystem") );
      public final Text locationLabel          = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.location']"));
      public final TextField locationTextField    = new TextField(       By.id("ssmc-hosts-createEdit-location"));
      public final Text ipAddressLabel         = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.ipAddress']"));
      public final TextField ipAddressTextField   = new TextField(             By.id("ssmc-hosts-createEdit-ipAddress"));
      public final Text modelLabel             = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.model']"));
      public final TextField modelTextField       = new TextField(             By.id("ssmc-hosts-createEdit-model"));
      public final Text contactLabel           = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.contact']"));
      public final TextField contactTextField     = new TextField(       By.id("ssmc-hosts-createEdit-contact"));
      public final Text commentsLabel          = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.comments']"));
      public final TextField commentsTextField    = new TextField(       By.id("ssmc-hosts-createEdit-comments"));
        
    }//END EnumDescriptorsSettings

}//END class EditDialog


//--EOF
