/*
 * Describes the create-host dialog as a page object: a header selector menu, four action buttons,
 * three settings sections and a summary message, each built from a By locator (id, class name, CSS
 * or jQuery). It has no behaviour of its own beyond what BaseDialog supplies. Tests reach the
 * elements through the static INSTANCE or a new CreateDialog. The three section fields point at
 * enum singletons, so every CreateDialog object hands out the same section objects.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Many element ids match those in EditDialog, but the nested enums here are separate types from
 * EditDialog's enums of the same names, so editing one does not change the other.
 */
public class CreateDialog extends BaseDialog {

    //  ------------------------------------------------------------------------
	//                                  FIELDS
	//  ------------------------------------------------------------------------

    public static final CreateDialog INSTANCE = new CreateDialog();

    //  ------------------------------------------------------------------------
	//                                CONSTRUCTOR
	//  ------------------------------------------------------------------------

    public CreateDialog() 
    {
        // The first locator is the class hp-details-add-section, which EditDialog also uses. The
        // second chains jQuery :contains twice, so the h1 must hold both Create and Host: "Create
        // Host" matches, "Edit Host" does not. Java runs this call before any field initializer
        // below, so every element field is still null while BaseDialog's constructor runs.
        super( 
                By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Create):contains(Host)")
             );
    }
    
    //  ------------------------------------------------------------------------
	//                                  MEMBERS
	//  ------------------------------------------------------------------------
    
    /* Header */
    
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( By.id("ssmc-hosts-panel-add-selector"));
    
    
    
    /* Action buttons */
    
    public final Button createButton   = new Button( By.id("ssmc-hosts-actionButton"), "Create" );
    /**
     * Its id has the ssmc-system-change-dialog prefix rather than the ssmc-hosts prefix of the
     * buttons around it.
     */
    public final Button continueButton = new Button( By.id("ssmc-system-change-dialog-continue"), "Continue" );
    
    /**
     * Shares the ssmc-hosts-action id stem with createButton but ends in plus, so the two locators
     * match different elements.
     */
    public final Button createPlusButton = new Button( By.id("ssmc-hosts-actionplus"), "Create +" );
    
    public final Button cancelButton   = new Button( By.id("ssmc-hosts-createEdit-cancel"), "Cancel" );
    
    
    
    /* Settings Sections */
    
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    
    public final HostPathsSettingsSection hostPathsSettings = HostPathsSettingsSection.INSTANCE;
    
    public final DescriptorsSettingsSection descriptorsSettings = DescriptorsSettingsSection.INSTANCE;
    
    
    /**
     * Single-constant enum used as a singleton. Its element fields are built once, when the enum
     * is first initialised, which happens while the static CreateDialog.INSTANCE is being
     * constructed.
     */
    public enum GeneralSettingsSection
    {
        INSTANCE;
        
        /**
         * The child combinator picks only a label that is a direct child of the general section,
         * not labels nested deeper in its fieldset.
         */
        public final Text subTitleText = new Text( By.cssSelector("#ssmc-hosts-createEdit-generalSection > label"));
        
        /**
         * Matched by its data-localize key rather than its shown text, so the locator does not
         * depend on the label's wording or UI language; the other labels in this file follow the
         * same pattern.
         */
        public final Text nameLabel       = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.name']"));
        /**
         * The input id ends in -name-selector-input, whereas EditDialog's name field uses
         * ssmc-hosts-createEdit-name.
         */
        public final TextField nameTextField = new TextField( By.id( "ssmc-hosts-createEdit-name-selector-input"));
        
        public final Text systemLabel     = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.system']"));
        /**
         * A long child chain from the general section down to the .hp-select carrying tabindex 0.
         * Any change to the fieldset, ol, li or form-content nesting breaks this locator, and the
         * tabindex filter skips .hp-select elements without that attribute value.
         */
        public final SelectorMenu systemMenu = new SelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-generalSection > fieldset > ol > li > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));
        
        public final Text hostSetLabel    = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.hostSet']"));
        /**
         * Both combo menus walk from a form item id down to .hp-search-combo-input: hostMenu
         * starts at the name-create item and hostSetMenu at the host set item.
         */
        public final ComboSelectorMenu hostMenu = new ComboSelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-name-create-item > .hp-form-content > .hp-search-combo > .hp-search-combo-input "));
        public final ComboSelectorMenu hostSetMenu = new ComboSelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-hostSetFormItem > .hp-form-content > .hp-search-combo > .hp-search-combo-input "));
        public final Text hostOSLabel     = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.hostOs']"));
        /**
         * Anchored on the hostOs form item id, so it depends on less nesting than systemMenu.
         */
        public final SelectorMenu hostOSMenu = new SelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-hostOs-formItem > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));
        
        public final Text personaLabel    = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.general.persona']"));
        
        public final Text personaText = new Text( By.id("ssmc-hosts-createEdit-persona-input"));
        
        /**
         * Located by -persona-select while personaText uses -persona-input, so the Text and
         * TextField wrappers point at separate elements.
         */
        public final TextField personaTextField = new TextField(By.id("ssmc-hosts-createEdit-persona-select"));
        /**
         * Reached through the close control of the same host set combo as hostSetMenu. It is built
         * with an empty string as its second argument, unlike the other buttons in this file.
         */
        public final Button closeButton = new Button(By.cssSelector("#ssmc-hosts-createEdit-hostSetFormItem>.hp-form-content>.hp-search-combo>.hp-search-combo-close>.hp-close"), "");
        
        /**
         * With no space between the id and .hp-form-item, the element with id
         * ssmc-hosts-createEdit-domain-selector-section must also carry class hp-form-item to
         * match.
         */
        public final SelectorMenu domainMenu  = new SelectorMenu( By.cssSelector("#ssmc-hosts-createEdit-domain-selector-section.hp-form-item > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));
        
    }//END EnumGeneralSettings
    
    /**
     * Uses exactly the same ids and selectors as EditDialog.HostPathsSettingsSection.
     */
    public enum HostPathsSettingsSection
    {
        INSTANCE;
        
        public final Text subTitleText = new Text( By.cssSelector("#ssmc-hosts-createEdit-hostPathsSection > label"));
        
        public final Text      hostPathCountText = new Text( By.id("ssmc-hosts-createEdit-hostPaths-table-count") );
        public final Table     table            = new Table(               By.id("ssmc-hosts-createEdit-hostPaths-table") );
        
        public final Button addFCButton    = new Button( By.id("ssmc-hosts-createEdit-hostPaths-addFC"), "Add FC" );
        /**
         * This field is a Button, like addFCButton.
         */
        public final Button addiSCSIName   = new Button( By.id("ssmc-hosts-createEdit-hostPaths-addISCSI"), "Add iSCSI" );
        public final Text addedText       = new Text( By.id("ssmc-hosts-createEdit-hostPaths-message") );
        
        /**
         * Matches only an h2 that is a direct child of the CHAP block.
         */
        public final Text chapSubTitleText              = new Text( By.cssSelector("#ssmc-hosts-createEdit-hostPaths-chap > h2"));
        public final Text chapDescriptionText           = new Text( By.cssSelector("div[data-localize='provisioning.hosts.hostPaths.chapSettingsDescription']"));
        
        /**
         * The initiator and target groups follow one pattern: an enable checkbox, name and secret
         * inputs, labels found through their for attribute, and a hex checkbox tied to the secret.
         */
        public final CheckBox  initiatorChapCheckBox      = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-checkbox")       );
        /**
         * label[for=...] ties this locator to the input id on the next line, so renaming an input
         * id means updating both lines.
         */
        public final Text     initiatorChapNameLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-initiator-name-input']"));
        public final TextField initiatorChapNameTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-name-input"));
        public final Text     initiatorChapSecretLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-input']"));
        public final TextField initiatorChapSecretTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-input"));
        public final CheckBox  initiatorHexCheckBox       = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-initiator-secret-checkbox")    );
        
        /**
         * Same layout as the initiator group, with target in place of initiator in every id.
         */
        public final CheckBox     targetCHAPCheckBox      = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-target-checkbox")              );
        public final Text         targetChapNameLabel      = new Text(      By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-target-name-input']"));
        public final TextField    targetChapNameTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-target-name-input"));
        public final Text         targetChapSecretLabel      = new Text(  By.cssSelector("label[for='ssmc-hosts-createEdit-hostPaths-chap-target-secret-input']"));
        public final TextField    targetChapSecretTextField = new TextField( By.id("ssmc-hosts-createEdit-hostPaths-chap-target-secret-input"));
        public final CheckBox     targetHexCheckBox       = new CheckBox(  By.id("ssmc-hosts-createEdit-hostPaths-chap-target-secret-checkbox")    );
        
    }//END EnumHostPathsSettings
    
    /**
     * Every label is matched by a descriptors data-localize key. Here operatingSystemText is a
     * Text, while EditDialog declares the same id as a TextField.
     */
    public enum DescriptorsSettingsSection
    {
      INSTANCE;
    
      public final Text subTitleText           = new Text(      By.cssSelector("#ssmc-hosts-createEdit-descriptorsSection > label"));
      public final Text operatingSystemLabel   = new Text(      By.jQuery("label[data-localize='provisioning.hosts.createEdit.descriptors.operatingSystem']"));
      public final Text operatingSystemText    = new Text(      By.id("ssmc-hosts-createEdit-operatingSystem") );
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
    
    /**
     * Located only by class hp-form-message-summary, with no dialog id or class in the locator.
     */
    public final Text changeStatusText = new Text( By.className("hp-form-message-summary") );


}//END class CreateDialog


//--EOF
