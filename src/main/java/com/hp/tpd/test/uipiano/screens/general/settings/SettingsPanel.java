/*
 * Describes the Settings page as one shared set of UI element handles for tests to drive: an
 * actions menu, a view selector, an Edit button for each panel, overview field sets and read-only
 * text values. Each handle holds only a locator, found by id, name or CSS. The two edit dialogs
 * and the overview details are taken from their own shared instances, not built again, so every
 * caller works with the same objects.
 */
package com.hp.tpd.test.uipiano.screens.general.settings;

import com.hp.piano.test.ui.elements.BaseGrid;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.general.settings.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.general.settings.dialogs.EditDataTablesDialog;
import com.hp.tpd.test.uipiano.screens.general.settings.dialogs.EditGlobalSettingsDialog;

public class SettingsPanel extends BasePanel {
    /**
     * The only instance, since the constructor is private, so tests reach the page through this
     * field.
     */
    public static final SettingsPanel INSTANCE = new SettingsPanel();

    private SettingsPanel() {
        super("Settings", By.id("hp-settings-page"));
        // Set after super so that the base panel is set up first and this page then turns off the
        // inherited table-count flag.
        hasTableCount = false;
    }

    public final Menu actionsMenu = new Menu(By.id("ssmc-settings-actions"));
    public final EditGlobalSettingsDialog editGlobalSettingsDialog = EditGlobalSettingsDialog.INSTANCE;
    public final EditDataTablesDialog editDataTablesDialog = EditDataTablesDialog.INSTANCE;
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-settings-panel-selector"));
    public final Button editButton = new Button(By.id("hp-settings-format-panel-edit"), "Edit");
    public final Button editPreferencesButton = new Button(By.id("hp-settings-preference-panel-edit"), "Edit");
    public final Button editDataTablesButton = new Button(By.id("hp-settings-datatables-panel-edit"), "Edit");
    public final Button editApplicationButton = new Button(By.id("hp-settings-application-panel-edit"), "Edit");
    public final BaseGrid applicationFormatGrid = new BaseGrid(By.id("hp-settings-application-panel"));
    /**
     * All three field sets use one container id and differ only in the title passed as the second
     * argument, so renaming a title on the page breaks the match.
     */
    public final FieldSet formatFieldSet = new FieldSet(By.id("hp-settings-show-overview"), "Formats");
    public final FieldSet preferencesFieldSet = new FieldSet(By.id("hp-settings-show-overview"), "Preferences");
    public final FieldSet applicationFieldSet = new FieldSet(By.id("hp-settings-show-overview"), "Application");
    /**
     * Reads the heading h2 text of the data tables panel, not a field set element.
     */
    public final Text dataTablesFieldSet = new Text(By.cssSelector("#hp-settings-datatables-panel header h2"));
    /**
     * The certificate validity dates and the unit settings are located by form field name, not by
     * id.
     */
    public final Text validFromDate = new Text(By.name("application-certFromDate"));
    public final Text validToDate = new Text(By.name("application-certToDate"));
    public final Text systemUnits = new Text(By.name("dataformat-capacitydisplay-system"));
    public final Text fileUnits = new Text(By.name("dataformat-sizedisplay-sp-files"));
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
}
