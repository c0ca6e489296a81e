package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.MenuBar;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.SettingsDialog;
import com.hp.tpd.test.ui.screens.panels.HealthStatusPanel;
import com.hp.tpd.test.ui.screens.popups.LogOutPopup;
import com.hp.tpd.test.ui.screens.popups.MainMenuPopup;
import com.hp.tpd.test.ui.screens.popups.OptionsPopup;
import com.hp.tpd.test.ui.screens.popups.SelectedSystemsPopup;

/**
 * Objects that represent ever-present functionality within the SSMC.
 * <p>
 * Either objects that represent components at the top of the SSMC screen
 * or dialogs that are available from screen to screen should be
 * inserted here and accessible to all subclasses.
 */
public class BaseClass {

	/* Constant */
	public static final String RELEASENOTES = "STUBBED";

	/* Screen element objects */
	public final Text titleText = new Text("return Ext.ComponentQuery.query('#mastheadlogo-title')[0].id");
	/**
	 * This reads the selection count label in the navigation bar, not a title.
	 */
	public final Text systemsText = new Text("return Ext.ComponentQuery.query('yoda-navigationbar #selectionCountLabel')[0].id");

	/* Button objects */
	public final Button userButton = new Button(
		new String[]{
			"Ext.ComponentQuery.query('connections yoda-userpopup')[0].getEl().query('.x-form-trigger')[0].id",
			"Ext.ComponentQuery.query('#userIcon')[0].getEl().query('.x-form-trigger')[0].id"}
		, "");

	public final Button settingsButton = new Button("return Ext.ComponentQuery.query('#settingsButtonId')[0].id", "");

	public final Button helpButton = new Button("STUBBED", "");

	public final Button moreButton = new Button("return Ext.ComponentQuery.query('yoda-taskareaselector')[0].id", "");

	/**
	 * Both queries target the same selector trigger: the first through the navigation bar, the
	 * second through the context selector side panel.
	 */
	public final Button selectedSystemsButton = new Button(
		new String[]{
			"return Ext.ComponentQuery.query('yoda-navigationbar #cSelectorTrigger')[0].id",
			"Ext.ComponentQuery.query('#contextSelectorSidePanel button[cls=yoda-navmenu-navbar-left-trigger cselector-bordered-trigger]')[0].id"},
			"");

	public final Button navigationButton = new Button("return Ext.ComponentQuery.query('yoda-navigationmenu #trigger')[0].id", "");

	/* MenuBar element object */
	public final MenuBar navigationBar = new MenuBar(
		"return Ext.ComponentQuery.query('yoda-navigationbar')[0].id",
		"return Ext.ComponentQuery.query('yoda-navigationbar button[cls=yoda-navmenu-navbar-right-trigger]')[0].id");

	/* Dialog objects pertinent to every screen. */
	public final LogOutPopup logOutPopup = LogOutPopup.INSTANCE;
	/**
	 * The popups, dialogs and panels here are enum singletons, so every subclass instance shares
	 * the same objects.
	 */
	public final SettingsDialog settingsDialog = SettingsDialog.INSTANCE;

	/* Popup objects pertinent to every screen. */
	public final OptionsPopup options = OptionsPopup.INSTANCE;
	public final SelectedSystemsPopup selectedSystemsPopup = SelectedSystemsPopup.INSTANCE;
	public final MainMenuPopup navigationPopup = MainMenuPopup.INSTANCE;

	/* Message tracking. */
	public final MessageBox messageBox = MessageBox.INSTANCE;

	/* Panel objects pertinent to every screen. */
	public final HealthStatusPanel healthStatusPanel = HealthStatusPanel.INSTANCE;
}
