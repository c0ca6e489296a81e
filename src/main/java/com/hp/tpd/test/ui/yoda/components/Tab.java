/*
 * Wraps an Ext tab. Clicks go to an element found by the tab's id, and getPanel builds a fresh
 * Panel from the tab's card id on each call.
 */
package com.hp.tpd.test.ui.yoda.components;

public class Tab extends Component {

	protected com.hp.tpd.test.ui.elements.Tab tabElement;

	public Tab(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "tab");

		this.tabElement = new com.hp.tpd.test.ui.elements.Tab(replaceThisInCode("this.id"), name);
	}

	public void click() {
		tabElement.click();
	}

	public Panel getPanel() {
		return new Panel(getName() + " Panel", this,
		    "this.card.id", "component");
	}
}
