/*
 * Page object for the protocol settings editor, found through the edit-section class rather than a
 * dialog container. Fields are grouped by pane: the system label and text at the top, NFS settings
 * behind one expander and object settings behind another, each given as a label plus an input or
 * toggle. OK and Cancel are found by id. Tests use INSTANCE or a new object, and the class keeps
 * no state beyond its locators.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditProtocolSettingsDialog extends BaseDialog {
    public static final EditProtocolSettingsDialog INSTANCE = new EditProtocolSettingsDialog();

    public EditProtocolSettingsDialog() {
        // The header must contain both "Edit" and "Protocol Settings"; :contains needs the jQuery
        // locator because CSS has no text match.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header h1:contains(Edit):contains(Protocol Settings)"));
    }

    // fixed elements
    public final Button helpButton = new Button(By.jQuery(".hp-details-edit-section .hp-help-current"), ""); // There's no help
                                                                                                               // topic
    public final Button okButton = new Button(By.id("ssmc-file-services-edit-protocolSettings"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-edit-cancel"), "Cancel");

    public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-system-name']"));
    /**
     * Both system elements are label tags: the caption comes from the label tied to system-name,
     * and the value from the one tied to system.
     */
    public final Text systemText = new Text(By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-system']"));

    /**
     * The mfsv4 label and field that follow carry nfsSettings in their ids, the pane this expander
     * opens and closes.
     */
    public final ExpanderButton nfsSettingsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-services-edit-nfsSettings-collapse")); // collapsible pane - No help topic here

    public final Text mfsv4MapidDomainLabel = new Text(
            By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-nfsSettings-nfsv4domainName']"));
    /**
     * The label points at the nfsv4domainName id but the field at nfsv4domain; the two ids differ,
     * so each must be kept in step with the page on its own.
     */
    public final TextField mfsv4MapidDomainTextField = new TextField(
            By.id("ssmc-file-services-edit-protocolSettings-nfsSettings-nfsv4domain"));

    public final ExpanderButton objectSettingsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-services-edit-objectSettings-collapse")); // collapsible
                                                                       // pane
                                                                       // - No
                                                                       // help
                                                                       // topic
                                                                       // here

    public final Text allowPersistentConnectionsLabel = new Text(
            By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-objectSettings-allowPersistentConnections-toggle']"));
    /**
     * The label above targets the toggle id without a suffix, while this control uses the
     * -hpToggle element, so label and toggle resolve to different nodes.
     */
    public final ButtonToggle allowPersistentConnectionToggleButton = new ButtonToggle(
            By.id("ssmc-file-services-edit-protocolSettings-objectSettings-allowPersistentConnections-toggle-hpToggle"));

    public final Text connectionTimeoutLabel = new Text(
            By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-objectSettings-connectionTimeout']"));
    /**
     * Timeout, connection limit, read block and write block sizes all follow one pattern: a label
     * found by its for attribute and a TextField found by the same id.
     */
    public final TextField connectionTimeoutTextField = new TextField(
            By.id("ssmc-file-services-edit-protocolSettings-objectSettings-connectionTimeout"));

    public final Text maxSimultaneousConnectionsLabel = new Text(
            By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-objectSettings-maxSimultaneousConnections']"));
    public final TextField maxSimultaneousConnectionsTextField = new TextField(
            By.id("ssmc-file-services-edit-protocolSettings-objectSettings-maxSimultaneousConnections"));

    public final Text readBlockLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-objectSettings-readBlockSize']"));
    public final TextField readBlockTextField = new TextField(By.id("ssmc-file-services-edit-protocolSettings-objectSettings-readBlockSize"));

    public final Text writeBlockSizeLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-protocolSettings-objectSettings-writeBlockSize']"));
    public final TextField writeBlockSizeFieldSet = new TextField(By.id("ssmc-file-services-edit-protocolSettings-objectSettings-writeBlockSize"));
}
