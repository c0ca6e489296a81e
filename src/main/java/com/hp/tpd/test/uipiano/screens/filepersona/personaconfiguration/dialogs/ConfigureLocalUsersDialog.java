/*
 * Describes the Configure Local Users dialog as locators for UI tests: header menu, Configure and
 * Cancel buttons, a general section showing the file persona system, and a local users section
 * with a filter input, add and remove buttons, and two table locators. The sections are
 * single-constant enums shared by every dialog instance.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureLocalUsersDialog extends BaseDialog {

    public static final ConfigureLocalUsersDialog INSTANCE = new ConfigureLocalUsersDialog();

    public ConfigureLocalUsersDialog() {
        // The heading check needs an h1 under .hp-details-header containing both "Configure" and
        // "Local Users" in any order.
        super( By.className( "hp-details-edit-section" ), // Root element
                // Assert that we're on the Configure Local Users dialog
                By.jQuery( ".hp-details-header h1:contains(Configure):contains(Local Users)" ) );
    }

    //
    // Header menu
    //
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( By.id( "ssmc-file-services-panel-conflocalusers-selector" ) );

    //
    // Header Buttons
    //
    public final Button configureButton = new Button( By.id( "ssmc-file-services-conflocalusers-configure" ), "Configure" );
    public final Button cancelButton = new Button( By.id( "ssmc-file-services-conflocalusers-cancel" ), "Cancel" );

    /**
     * Refers to this class's own GeneralSection, which is separate from the enum of the same name
     * in ConfigureLocalGroupsDialog.
     */
    public final GeneralSection generalSection = GeneralSection.INSTANCE;

    /**
     * General Section - Contains the name of the file persona system
     */
    public enum GeneralSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text(
                By.cssSelector( "label[data-localize='file.fileServices.confLocalUser.generaltitle']" ) );

        /**
         * The for value equals filePersonaNameText's id, so renaming one requires renaming the
         * other.
         */
        public final Text filePersonaLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-conflocalusers-system']" ) );

        public final Text filePersonaNameText = new Text(
                By.id( "ssmc-file-services-conflocalusers-system" ) );
    }

    public final LocalUsersSection localUsersSection = LocalUsersSection.INSTANCE;

    /**
     * Local Users Section - Contains the local users table and its controls
     */
    public enum LocalUsersSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text(
                By.cssSelector( "span[data-localize='file.fileServices.confLocalUser.title']" ) );

        /**
         * The count title is found by localization key, whereas the groups dialog finds its count
         * by id.
         */
        public final Text subTitleLocalUsersCountText = new Text(
                By.cssSelector( "span[data-localize='file.fileServices.confLocalUser.localuserstitle']" ) );

        /**
         * Despite the name, this is a TextField: the input inside the users table's filter
         * container.
         */
        public final TextField localUsersFilerSelectorMenu = new TextField(
                By.cssSelector( "#ssmc-conflocalusers-usertable_filter input" ) );

        public final Button addButton = new Button( By.id( "ssmc-file-services-conflocalusers-add" ), "Add" );

        public final Button removeButton = new Button( By.id( "ssmc-file-services-conflocalusers-remove" ), "Remove" );

        /**
         * Points at the .dataTable inside the wrapper's .dataTables_scroll, while localUserTable
         * uses the table id directly. Both locators depend on the id
         * ssmc-conflocalusers-usertable.
         */
        public final Table localUserTableHeaders = new Table(
                By.cssSelector( "#ssmc-conflocalusers-usertable_wrapper .dataTables_scroll .dataTable " ) );

        public final Table localUserTable = new Table(
                By.id( "ssmc-conflocalusers-usertable" ) );
    }
}
