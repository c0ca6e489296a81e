/*
 * Describes the Common Provisioning Groups page as a single panel object. BasePanel gets the page
 * title and root element id. The class also holds the master table and its controls, the details
 * header and view menu, and references to the shared detail-section and dialog singletons. Tests
 * act on the page through its public final fields. The constructor also registers one readiness
 * check for BasePanel, tied to the Overview view and its General field set.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.helpers.PanelReadinessHelper;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details.SettingsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.AddCPGDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.CannotDeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.CompactCPGDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.DeleteWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs.RefreshCapacityEfficiencyDialog;

public class CPGPanel extends BasePanel {

  /**
   * The only instance; the constructor is private, so every caller shares this object and the
   * element locators it holds.
   */
  public static final CPGPanel INSTANCE = new CPGPanel();

  private CPGPanel() {
    super("Common Provisioning Groups", By.id("ssmc-cpgs-page"));
    // Field initializers have already run here, because Java runs them right after super(...)
    // returns, so detailsViewMenu is non-null. The subclass field hides the BasePanel field of the
    // same name, and this copy lets BasePanel code see the same menu.
    super.detailsViewMenu = detailsViewMenu;
    // One readiness check: in the Overview view, look up the RAID label inside the General field
    // set, which overviewDetails has already set by its initializer. No expected value is given.
    panelReadinessList = new PanelReadinessHelper[1];
    panelReadinessList[0] = new PanelReadinessHelper();
    panelReadinessList[0].setViewMenu("Overview");
    panelReadinessList[0].setFieldSet(overviewDetails.generalFieldSet);
    panelReadinessList[0].setLabel("RAID");
    panelReadinessList[0].setExpectedValue(null);
  }

  public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create CPG");
  public final Table table = new Table(By.id("ssmc-cpgs-master-table_wrapper"));
  public final ExpanderButton tableExpanderButton =
      new ExpanderButton(By.id("ssmc-super-expander-icon"));
  public final SelectorMenu tableViewMenu =
      new SelectorMenu(By.cssSelector("#ssmc-supertableview-select-wrapper"));
  public final Icon detailsStatusIcon = new Icon(By.id("ssmc-cpgs-details-status"));
  public final Text detailsText = new Text(By.id("ssmc-cpgs-details-title"));
  public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-cpgs-panel-selector"));
  public final Menu actionsMenu = new Menu(By.id("ssmc-cpgs-actions"));

  //Detail Sections
  public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
  public final SettingsDetails settingsDetails = SettingsDetails.INSTANCE;
  public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

  //Dialogs
  public final CreateDialog createDialog = CreateDialog.INSTANCE;
  public final EditDialog editDialog = EditDialog.INSTANCE;
  public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
  public final DeleteWarningDialog deleteWarningDialog = DeleteWarningDialog.INSTANCE;
  public final CannotDeleteDialog cannotDeleteDialog = CannotDeleteDialog.INSTANCE;

  public final CompactCPGDialog compactCPGDialog = CompactCPGDialog.INSTANCE;
  public final AddCPGDialog addCPGDialog = AddCPGDialog.INSTANCE;
  public final RefreshCapacityEfficiencyDialog refreshCapacityEfficiencyDialog = RefreshCapacityEfficiencyDialog.INSTANCE;
}
