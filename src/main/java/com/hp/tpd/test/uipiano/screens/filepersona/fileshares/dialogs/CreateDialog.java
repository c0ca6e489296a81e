/*
 * Maps the Create File Share panel to element locators, grouped into four single-constant enums
 * for share type, general details, share path and additional settings. CreateDialog exposes each
 * section through a field that holds that enum's INSTANCE, so every CreateDialog, including the
 * static INSTANCE, shares the same section objects. Each section's elements are built once, when
 * its enum class is first initialized. Tests reach controls as CreateDialog.INSTANCE, then the
 * section, then the element. The additional settings section mixes NFS, SMB and object-share
 * controls, which are told apart by id segments.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    /**
     * Creating this instance during class initialization runs the field initializers, which in
     * turn initialize the four section enums.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
        By.id("ssmc-file-shares-panel-add-selector"));

    public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-file-shares-add-advanced-toggle"));
    /**
     * jQuery :eq is zero-based, so :eq(1) takes the second link to this help page.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-shares/add']:eq(1)"), "");
    public final Button createButton = new Button(By.id("ssmc-file-shares-add"), "Create");
    public final Button cancelButton = new Button(By.id("ssmc-file-shares-add-cancel"), "Cancel");

    /**
     * These fields reference enum singletons rather than new objects, so all CreateDialog
     * instances see the very same element objects.
     */
    public final ShareTypeNFSSettingsSection shareTypeNFSSettings = ShareTypeNFSSettingsSection.INSTANCE;
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final SharePathSection sharePathSettings = SharePathSection.INSTANCE;
    public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;

    /**
     * Single-constant enum serving as a singleton that holds the share-type radio buttons.
     */
    public static enum ShareTypeNFSSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.id("ssmc-file-shares-shareType-listHeader"));
        /**
         * Each RadioButton gets the input's id and a locator for the label whose for attribute
         * names that input.
         */
        public final RadioButton nfsRadioButton = new RadioButton(By.id("nfsShare"),
                By.jQuery("label[for='nfsShare']"));;
        public final RadioButton smbRadioButton = new RadioButton(By.id("smbShare"),
                By.jQuery("label[for='smbShare']"));;
        public final RadioButton objectShareRadioButton = new RadioButton(By.id("objectShare"),
                By.jQuery("label[for='objectShare']"));

    }

    /**
     * Singleton for the share name, system and comment inputs.
     */
    public static enum GeneralSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.shares.add.details']"));
        public final Text shareNameLabel = new Text(By.jQuery("label[data-localize='file.shares.add.shareName.label']"));
        public final TextField shareNameTextField = new TextField(By.id("ssmc-file-shares-add-name"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.shares.add.system.label']"));
        /**
         * The ~ combinator finds the form-content block after the system label, then descends to
         * its .hp-select.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(
            By.cssSelector(
                "label[data-localize='file.shares.add.system.label'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text commentsLabel = new Text(By.jQuery("label[data-localize='file.shares.add.comment']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-file-shares-add-comments"));
    }

    /**
     * Singleton for the path controls: virtual file server and file store, each shown as text with
     * a Select button, plus a subdirectory field and a path prefix text.
     */
    public static enum SharePathSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.shares.add.location']"));
        public final Text virtualFileServerLabel = new Text(
            By.jQuery("label[data-localize='file.shares.add.mtree.label']"));
        public final Text virtualFileServerText = new Text(By.id("ssmc-file-shares-add-mtree-name"));
        public final Button selectVirtualFileServerButton = new Button(By.id("ssmc-file-shares-add-mtree-button"),
            "Select");
        public final Text fileStoreLabel = new Text(By.jQuery("label[data-localize='file.shares.add.stree.label']"));
        public final Text fileStoreText = new Text(By.id("ssmc-file-shares-add-stree-name"));
        public final Button selectFileStoreButton = new Button(By.id("ssmc-file-shares-add-stree-button"), "Select");
        public final Text subdirectoryPathLabel = new Text(
            By.jQuery("label[data-localize='file.shares.add.dir_path']"));
        public final TextField subdirectoryPathField = new TextField(By.id("ssmc-file-shares-add-path"));
        public final Text pathLabel = new Text(By.jQuery("label[data-localize='file.shares.add.dir_prefix']"));
        public final Text pathText = new Text(By.id("ssmc-file-shares-add-path-label"));

    }

    /**
     * Singleton holding the optional settings; the id segments nfs, smb and object show which
     * share type each control belongs to.
     */
    public static enum AdditionalSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(
            By.jQuery("label[data-localize='file.shares.add.optionalSetting_title']"));
        /**
         * Each client list and permissions block has one ExpanderButton per protocol, found by its
         * collapse id.
         */
        public final ExpanderButton nfsClientListExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-nfs-clients-collapse"));
        public final ExpanderButton smbClientListExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-smb-clients-collapse"));
        public final Table nfsClientListTable = new Table(By.id("ssmc-nfs-clientstable"));
        public final Button nfsAddClientButton = new Button(By.id("ssmc-file-shares-add-nfs-clients-add"), "Add");
        public final Table smbClientListTable = new Table(By.id("ssmc-smb-clientstable"));
        public final Button smbAddClientButton = new Button(By.id("ssmc-file-shares-add-smb-clients-add"), "Add");
        public final ExpanderButton nfsPermissionsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-nfs-perms-collapse"));
        public final ExpanderButton smbPermissionsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-smb-perms-collapse"));

        /**
         * The permission label and toggle carry nfs ids, so they pair with the NFS permissions
         * expander.
         */
        public final Text permissionLabel = new Text(By.jQuery("label[for='ssmc-file-shares-add-nfs-perms-perm']"));
        public final ButtonToggle permissionButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-nfs-permission-toggle-hpToggle"));
        public final Text privilegeLabel = new Text(By.jQuery("label[data-localize='file.shares.add.nfs.perms.priv']"));
        /**
         * Like the other menus, this one is reached via ~ after the privilege label, matched by
         * its data-localize key.
         */
        public final SelectorMenu privilegeMenu = new SelectorMenu(
            By.cssSelector(
                "label[data-localize='file.shares.add.nfs.perms.priv'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Table permissionsTable = new Table(By.id("ssmc-userpermstable_wrapper"));
        public final Button addPermissionButton = new Button(By.id("ssmc-file-shares-add-smb-permsbtn"), "Add");
        public final ExpanderButton nfsSettingsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-nfs-adv-collapse"));
        public final ExpanderButton smbSettingsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-smb-adv-collapse"));
        /**
         * These three checkboxes share base ids with toggles further down that append -hpToggle,
         * so each setting can be reached through two element types.
         */
        public final CheckBox allowCheckBox = new CheckBox(By.id("ssmc-file-shares-add-nfs-adv-allownonroot"));
        public final CheckBox setCheckBox = new CheckBox(By.id("ssmc-file-shares-add-nfs-adv-sync"));
        public final CheckBox disableCheckBox = new CheckBox(By.id("ssmc-file-shares-add-nfs-adv-noauth"));

        public final Text accessBasedEnumLabel = new Text(By.cssSelector("label[for='ssmc-file-shares-add-smb-abe']"));
        public final ButtonToggle accessBasedEnumButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-smb-abe-hpToggle"));

        /**
         * The label and toggle share the contAvailability id stem; the toggle appends -hpToggle.
         */
        public final Text continuousAvailabilityLabel = new Text(
            By.cssSelector("label[for='ssmc-file-shares-add-smb-contAvailability']"));
        public final ButtonToggle continuousAvailabilityToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-smb-contAvailability-hpToggle"));
        public final Text offlineFileSupportLabel = new Text(
            By.cssSelector("label[for='ssmc-file-shares-add-smb-adv-cache']"));
        /**
         * Anchored on the label's data-localize key, while offlineFileSupportLabel above is found
         * through its for attribute.
         */
        public final SelectorMenu offlineFileSupportMenu = new SelectorMenu(
            By.cssSelector(
                "label[data-localize='file.shares.add.smb.adv.cache'] ~ .hp-form-content .hp-select-form .hp-select"));

        public final ExpanderButton exportOptionsExpanderButton = new ExpanderButton(
            By.id("ssmc-file-shares-add-nfs-additional-collapse"));
        public final Text exportOptionsLabel = new Text(
            By.cssSelector("label[for='ssmc-file-shares-add-nfs-additional-option']"));
        public final TextField exportOptionsTextField = new TextField(
            By.id("ssmc-file-shares-add-nfs-additional-option"));
        /**
         * Found by the class hp-close alone, with no enclosing container in the selector.
         */
        public final TextLink clientListdeleteLink = new TextLink(By.className("hp-close"));
        /**
         * Located by the allownonroot toggle id, the same setting that allowCheckBox addresses.
         */
        public final ButtonToggle connectionSecurityButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-nfs-adv-allownonroot-hpToggle"));
        public final ButtonToggle writePerformanceButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-nfs-adv-sync-hpToggle"));
        public final ButtonToggle lockAuthenticationButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-nfs-adv-noauth-hpToggle"));
        /**
         * The SSL toggle and the URL path field use the object id segment, so they belong to
         * object shares.
         */
        public final ButtonToggle sslButtonToggle = new ButtonToggle(
            By.id("ssmc-file-shares-add-object-ssl-toggle-hpToggle"));
        public final TextField urlPathTextField = new TextField(By.id("ssmc-file-shares-add-object-url-path"));

    }

    /**
     * The container is the hp-details-add-section class, not hp-dialog-container as in the
     * client-filter and permission dialogs. The header must contain both Create and File Share.
     */
    public CreateDialog() {
        super(By.className("hp-details-add-section"),
            By.jQuery(".hp-details-header h1:contains(Create):contains(File Share)"));
    }

}
