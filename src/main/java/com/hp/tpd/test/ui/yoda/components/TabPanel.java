package com.hp.tpd.test.ui.yoda.components;

import java.util.HashMap;
import java.util.Map;

public class TabPanel extends Panel {

	/**
	 * Keyed by the displayed tab name. Entries are never removed, so a Tab built once is reused
	 * for the life of this panel.
	 */
	protected final Map<String, Tab> cachedTabs;

	public TabPanel(String idQuery) {
		this(null, null, idQuery);
	}

	public TabPanel(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "tabpanel");

		cachedTabs = new HashMap<String, Tab>();
	}

	/**
	 * Get the tab that is currently selected
	 * @return the Tab
	 */
	public Tab getCurrentTab() {
    // Not cached, because the active tab changes; each call builds a new Tab from whichever tab is
    // active then.
    return new Tab("Currently Selected Tab", this, "this.getActiveTab().tab.id");
	}

	/**
	 * Get the Tab with the given name.
	 * @param tabName the name displayed on the tab
	 * @return the Tab
	 */
	protected Tab getTab(String tabName) {
		Tab tab = cachedTabs.get(tabName);
		if (tab == null) {
      // The tab name is placed unquoted inside the query, and [0] takes the first matching tab.
      tab = new Tab(tabName, this, "this.query('tabbar tab[text=" + tabName + "]')[0].id");
			cachedTabs.put(tabName, tab);
		}
		return tab;
	}

	/**
	 * Select the given tab and return the panel that it contains
	 * @param tabName the name displayed on the tab
	 * @return the Panel of the selected tab
	 */
	public Panel selectTab(String tabName) {
		Tab tab = getTab(tabName);
		// Returns only after the tab's panel is displayed within selectTabTimeout.
		tab.click();
		Panel panel = tab.getPanel();
		panel.waitUntilDisplayed(TimeoutConfig.selectTabTimeout);
		return panel;
	}
}
