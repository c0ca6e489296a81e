/*
 * Describes the templates page as one shared page object. The private constructor and the static
 * INSTANCE make it a singleton, and the constructor passes BasePanel the title "Templates" and the
 * page's id locator. The fields hold locators for the page's own controls and point to the shared
 * overview details and the create and edit dialog singletons, so tests reach all of them through
 * TemplatesPanel.INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.templates;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.templates.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.templates.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.templates.dialogs.EditDialog;

public class TemplatesPanel extends BasePanel {

	public static final TemplatesPanel INSTANCE = new TemplatesPanel();
	private TemplatesPanel() {
		super("Templates",com.hp.piano.test.ui.elements.By.id("ssmc-templates-page"));
	}
	public final Button createButton = new Button(com.hp.piano.test.ui.elements.By.cssSelector(".hp-master-add > a"), "Create virtual volume template");
	public final Table table = new Table(com.hp.piano.test.ui.elements.By.id("ssmc-templates-master-table_wrapper"));
	public final SelectorMenu detailsViewMenu = new SelectorMenu(com.hp.piano.test.ui.elements.By.id("ssmc-templates-panel-selector"));
	public final Menu actionsMenu = new Menu(com.hp.piano.test.ui.elements.By.id("ssmc-templates-actions"));
	public final Text detailsText = new Text(com.hp.piano.test.ui.elements.By.id("ssmc-templates-details-title"));
	/**
	 * These three fields read other singletons while INSTANCE is being built, so the
	 * OverviewDetails, CreateDialog and EditDialog classes are loaded first.
	 */
	public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
	public final CreateDialog createDialog = CreateDialog.INSTANCE;
	public final EditDialog editDialog = EditDialog.INSTANCE;
	
	
}
