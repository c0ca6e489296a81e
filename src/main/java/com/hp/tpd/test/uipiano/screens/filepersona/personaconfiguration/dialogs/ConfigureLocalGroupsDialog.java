/*
 * Describes the Configure Local Groups dialog as locators for UI tests: header menu and buttons on
 * the dialog, a general section showing the file persona system, and a local groups section with
 * the group table and its search, add and remove controls. The sections are single-constant enums
 * shared by every instance and reached through final fields.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureLocalGroupsDialog extends BaseDialog {

    /**
     * Built at class initialization; it pulls in both section enums through its field
     * initializers.
     */
    public static final ConfigureLocalGroupsDialog INSTANCE = new ConfigureLocalGroupsDialog();

    public ConfigureLocalGroupsDialog() {
        // Shares its root class with the other configure dialogs, so only this heading check tells
        // them apart. It needs the contiguous text "Configure Local Groups" in an h1 under
        // .hp-details-edit-section.
        super( By.className( "hp-details-edit-section" ), // Root element
                // Assert that we're on the Configure Local Groups dialog
                By.jQuery( ".hp-details-edit-section h1:contains(Configure Local Groups)" ) );
    }

    //
    // Header menu
    //
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( By.id( "ssmc-file-services-local-group-selector" ) );

    //
    // Header Buttons
    //
    public final Button configureButton = new Button( By.id( "ssmc-file-services-local-group-ok" ), "Configure" );
    public final Button cancelButton = new Button( By.id( "ssmc-file-services-local-group-cancel" ), "Cancel" );
    /**
     * Located by id, unlike the File Persona dialog's help link.
     */
    public final Button helpButton = new Button( By.id( "ssmc-file-services-local-group-doc-href" ), "" );

    /**
     * The field can come before the enum declaration because the enum is a nested type, not a
     * local one.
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
                By.cssSelector( "label[data-localize='file.fileServices.confLocalGroup.generaltitle']" ) );

        /**
         * The for value equals filePersonaNameText's id, so the two locators change together.
         */
        public final Text filePersonaLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-local-group-system']" ) );

        public final Text filePersonaNameText = new Text(
                By.id( "ssmc-file-services-local-group-system" ) );
    }

    public final LocalGroupsSection localGroupsSection = LocalGroupsSection.INSTANCE;

    public enum LocalGroupsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text(
                By.cssSelector( "span[data-localize='file.fileServices.confLocalGroup.localgroups']" ) );

        /**
         * The group count title is found by id rather than by localization key.
         */
        public final Text subTitleLocalUsersCountText = new Text(
                By.id( "ssmc-file-services-local-group-title" ) );

        /**
         * The filter id ssmc-local-grouptable_filter and the searchText wrapper id are both built
         * from the table id on the last element. Renaming the table id breaks all three locators.
         */
        public final FilterSelectorMenu localUsersFilerSelectorMenu = new FilterSelectorMenu(
                By.id( "ssmc-local-grouptable_filter" ) );

        /**
         * Matches the input inside the filter label of the wrapper around the group table.
         */
        public final TextField searchText = new TextField(
                By.cssSelector( "#ssmc-local-grouptable_wrapper .dataTables_filter label input" ) );

        public final Button addButton = new Button( By.id( "ssmc-file-services-local-group-add" ), "Add" );

        public final Button removeButton = new Button( By.id( "ssmc-file-services-local-group-remove" ), "Remove" );

        public final Table table = new Table( By.id( "ssmc-local-grouptable" ) );
    }
}
