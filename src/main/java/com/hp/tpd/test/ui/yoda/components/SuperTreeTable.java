/*
 * Extends the tree panel with a view bar and a footer, found under the table by their xtypes.
 * Every constructor calls initComponent after the superclass has built the tree parts.
 */
package com.hp.tpd.test.ui.yoda.components;

public class SuperTreeTable extends TreePanel {

	public SuperTableViewBar viewbar;
	public Component footer;

	public SuperTreeTable(String idQuery) {
		super(idQuery);
		initComponent();
	}

	public SuperTreeTable(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "yoda-supertreetable");
		initComponent();
	}

	public SuperTreeTable(String name, Panel panel) {
		super(name, panel, "yoda-supertreetable");
		initComponent();
	}

	private void initComponent() {
		viewbar = new SuperTableViewBar(getName() + " View Bar", this,
				subComponent("yoda-supertableviewbar"));
		footer = new Component(getName() + " Footer", this,
				subComponent("yoda-supertablefooter"), "yoda-supertablefooter");
	}
}
