/*
 * Describes the dialog for editing a host path's system ports as a page object. It holds a host
 * name header, OK and Cancel buttons, a general section of labelled fields and a system-port
 * section with a table and an add button. All element ids share the ssmc-hosts-editPath prefix,
 * and both sections are enum singletons shared by every instance.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSystemPortDialog extends BaseDialog {

    //  ------------------------------------------------------------------------
	//                                  FIELDS
	//  ------------------------------------------------------------------------

    public static final EditSystemPortDialog INSTANCE = new EditSystemPortDialog();

    //  ------------------------------------------------------------------------
	//                                CONSTRUCTOR
	//  ------------------------------------------------------------------------

    public EditSystemPortDialog() 
    {
        // Unlike the host dialogs, the header locator is not tied to an h1: it matches any element
        // carrying both classes hp-action and hp-ellipsised whose text contains Edit.
        super( 
                By.id("ssmc-hosts-editPath-dialog"),
                By.jQuery(".hp-action.hp-ellipsised:contains(Edit)")
             );
    }
    
    //  ------------------------------------------------------------------------
	//                                  MEMBERS
	//  ------------------------------------------------------------------------
    
    /* Header */
    
    public final Text hostNameText = new Text( By.id("ssmc-hosts-editPath-titleDetails"));
    
    
    
    /* Action buttons */
    
    public final Button okButton   = new Button( By.id("ssmc-hosts-editPath-ok"), "OK" );
    public final Button cancelButton   = new Button( By.id("ssmc-hosts-editPath-cancel"), "Cancel" );
    
    
    
    /* Settings Sections */
    
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    
    public final SystemPortSettings systemPortSettings = SystemPortSettings.INSTANCE;
    
    
    
    /**
     * Nested in this class, so it is a different type from the GeneralSettingsSection enums of
     * CreateDialog and EditDialog.
     */
    public enum GeneralSettingsSection 
    {
        INSTANCE;
        
        public final Text hostWWNLabel                  = new Text( By.jQuery("label[data-localize='provisioning.hosts.editPath.hostWWN']"));
        /**
         * The value fields in this section are TextField instances, even where the name ends in
         * Text.
         */
        public final TextField hostWWNText              = new TextField( By.id("ssmc-hosts-editPath-hostWWN"));
        public final Text hostNameLabel                 = new Text( By.jQuery("label[data-localize='provisioning.hosts.editPath.hostName']"));
        public final TextField hostNameText             = new TextField( By.id("ssmc-hosts-editPath-hostName"));
        public final Text reportedHostNameLabel         = new Text( By.jQuery("label[data-localize='provisioning.hosts.editPath.reportedHostName']"));
        public final TextField reportedHostNameText     = new TextField( By.id("ssmc-hosts-editPath-reportedHostName"));        
        public final Text operatingSystemLabel          = new Text( By.jQuery("label[data-localize='provisioning.hosts.common.os']"));
        public final TextField operatingSystemText       = new TextField( By.id("ssmc-hosts-editPath-os"));
        /**
         * Its data-localize key is application.system, outside the provisioning.hosts keys used by
         * the other labels here.
         */
        public final Text systemLabel                   = new Text( By.jQuery("label[data-localize='application.system']"));
        public final TextField systemText               = new TextField( By.id("ssmc-hosts-editPath-system"));        
                
    }//END EnumGeneralSettings
    
    
    
    public enum SystemPortSettings 
    {
        INSTANCE;
        
        /**
         * Table of the ports on the path being edited, located by id like the add button below.
         */
        public final Table table                    = new Table(  By.id("ssmc-hosts-editPath-portsTable") );        
        public final Button addSystemPortsButton    = new Button( By.id("ssmc-hosts-editPath-addSystemPorts"), "Add system ports" );
        
    }//END EnumSystemPortSettings

}//END class EditSystemPortDialog


//--EOF
