/*
 * Models an Ext tree panel for tests, delegating row, column, cell and expand operations to a Tree
 * element located from the panel's view table and header container. Each constructor path ends in
 * initComponent, so these helpers exist before any method is used. Expand and collapse calls pause
 * afterwards through waitForRowUpdate so the rows can redraw before the next read.
 */
package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.ui.elements.Tree;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class TreePanel extends Panel {

	protected Component headerContainer;
	protected Component treeView;
	protected Tree tree;

	public TreePanel(String idQuery) {
		this(null, null, idQuery, "treepanel");
	}

	public TreePanel(String name, Component parent, String idQuery) {
		this(name, parent, idQuery, "treepanel");
	}

	/**
	 * Protected so that subclasses such as SuperTreeTable can pass their own expected xtype.
	 */
	protected TreePanel(String name, Component parent, String idQuery, String expectedXType) {
		super(name, parent, idQuery, expectedXType);
		initComponent();
	}

	public TreePanel(Panel panel) {
		super(panel);
		initComponent();
	}

	public TreePanel(String name, Panel panel, String expectedXType) {
		super(name, panel, expectedXType);
		initComponent();
	}

	private void initComponent() {
		headerContainer = new Component(this, subComponent("headercontainer"));
		treeView = new Component(this, "this.getView().id");
		// The Tree receives two queries passed through replaceThisInCode: the view's id with
		// -table appended, and the id of the first headercontainer.
		tree = new Tree(
			replaceThisInCode("this.getView().id + '-table'"),
			replaceThisInCode("this.query('headercontainer')[0].id")
		);
	}

	/**
	 * A fixed pause of 300 that checks no condition. It is called by every expand and collapse
	 * method.
	 */
	protected void waitForRowUpdate() {
		// give the rows a moment to update
		sleep(300);
	}

	public int getRowCount() {
		return tree.getRowCount();
	}

	public int getColumnCount() {
		return tree.getColumnCount();
	}

	public List<WebElement> getColumnHeaders() {
		// Header cells are the elements with class x-column-header inside the header container.
		return headerContainer.findElements(By.className("x-column-header"));
	}

	public String getCellData(int rowIndex, int columnIndex) {
		return tree.getCellData(rowIndex, columnIndex);
	}

	public String[] getRowText(int rowIndex) {
		return tree.getRowText(rowIndex);
	}

	public String[] getColumnText(int columnIndex) {
		return tree.getColumnText(columnIndex);
	}

	public void selectRow(int rowIndex) {
		tree.selectRow(rowIndex);
	}

	public String getColumnHeading(int columnIndex) {
		return tree.getColumnHeading(columnIndex);
	}

	public int getColumnIndex(String columnHeading) {
		return tree.getColumnIndex(columnHeading);
	}

	public boolean isRowSelected(int rowIndex) {
		return tree.isRowSelected(rowIndex);
	}

	public void expand(int rowIndex) {
		tree.expand(rowIndex);
		waitForRowUpdate();
	}

	public void expand(String treeNodeName) {
		tree.expand(treeNodeName);
		waitForRowUpdate();
	}

	public void expandAll() {
		tree.expandAll();
		waitForRowUpdate();
	}

	public boolean isExpanded(int rowIndex) {
		return tree.isExpanded(rowIndex);
	}

	public boolean isExpanded(String treeNodeName) {
		return tree.isExpanded(treeNodeName);
	}

	public boolean isRowExpandable(int rowIndex) {
		return tree.isRowExpandable(rowIndex);
	}

	public void collapse(int rowIndex) {
		tree.collapse(rowIndex);
		waitForRowUpdate();
	}

	public void collapse(String treeNodeName) {
		tree.collapse(treeNodeName);
		waitForRowUpdate();
	}

	public void collapseAll() {
		tree.collapseAll();
		waitForRowUpdate();
	}

	@Override
	public void describe() {
		List<WebElement> columnHeaders = getColumnHeaders();
		int rowCount = getRowCount();
		logger.debug(getName() + ": " +
				columnHeaders.size() + " column(s), " + rowCount + " row(s)");

		// Needs at least one column header, because get(0) throws IndexOutOfBoundsException on an
		// empty list.
		WebElement col0 = columnHeaders.get(0);
		StringBuffer buffer = new StringBuffer();
		for (WebElement col : columnHeaders) {
			// An identity check picks out the first header, which gets the Headers prefix. For
			// example, headers A and B are logged as   Headers: 'A'  'B'.
			if (col == col0) {
				buffer.append("  Headers: '");
			}
			else {
				buffer.append("'  '");
			}
			buffer.append(col.getText());
		}
		buffer.append("'");
		logger.debug(buffer.toString());
	}
}
