package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The GridPanel component in YODA library If the YODA classes are not
 * overridden, you can use this component class to act on the following YODA UI
 * components in test code: <br/>
 * 1) The basic Ext grid control ("gridpanel" in YODA) <br/>
 * 2) FiltersTable ("SXMFiltersTable" in YODA) <br/>
 * 3) PluginsTable ("HpAdministration.view.shared.ComponentPluginsTable" in
 * YODA) <br/>
 * 4) LicensesTable ("HpAdministration.view.licenses.DataTab" in YODA) <br/>
 * 5) TagManagementGrid ("HpAdministration.view.tagManagement.Grid" - Not to
 * Mistaken for TagManagementPanel) <br/>
 * 
 * For some of the table components listed above, the following human-readable
 * names have been given to them: <br/>
 * 1) FilterTable -> "Filters Table", PluginTable -> "Plugins Table", <br/>
 * 2) LicensesTable -> "LicensesTable", TagManagementGrid ->
 * "Tag Management Table" <br/>
 * 
 */
public class GridPanel extends Panel {

  /** The column header container </br> **/
  protected Component headerContainer;

  /** The gridview </br> **/
  protected Component gridView;

  /** The table for the grid </br> **/
  protected TableWithFooter table;

  /**
   * The constructor. Since the constructor is the only way a test case can
   * access a GridPanel, it has to assume that the idQuery specified here is for
   * a gridpanel component as one of the values listed above. Unfortunately,
   * there is no way to verify this invariant -- the interface between the test
   * code and this GridPanel component is a Javascript expression, not a
   * component object.
   * 
   * @param idQuery the javascript expression to find the Grid Panel element.
   */
  public GridPanel(String idQuery) {
    // No name and no parent; the element is located from the top-level context and must have xType
    // "gridpanel".
    this(null, null, idQuery, "gridpanel");
  }

  /**
   * The constructor. Since the constructor is the only way a test case can
   * access a GridPanel, it has to assume that the idQuery specified here is for
   * a gridpanel component as one of the values listed above. Unfortunately,
   * there is no way to verify this invariant -- the interface between the test
   * code and this GridPanel component is a Javascript expression, not a
   * component object.
   * 
   * @param name the human-readable name of the grid panel
   * @param idQuery the javascript expression to find the Grid Panel element.
   */
  public GridPanel(String name, Component parent, String idQuery) {
    this(name, parent, idQuery, "gridpanel");
  }

  /**
   * The constructor for sub-classes to call up the chain
   * 
   * @param name the human-readable name of the grid panel
   * @param idQuery the javascript expression to find the Grid Panel element.
   */
  protected GridPanel(String name, Component parent, String idQuery, String expectedXType) {
    super(name, parent, idQuery, expectedXType);
    // Runs after the super constructor so that getName and the component expressions are available
    // to the sub-components.
    initComponent();
  }

  /**
   * Creating a GridPanel from a Panel component
   * 
   * @param panel
   */
  public GridPanel(Panel panel) { // upcast
    super(panel);
    // Every constructor path must call initComponent, otherwise headerContainer, gridView and
    // table stay null.
    initComponent();
  }

  /**
   * Creating a GridPanel from a Panel component
   *
   * @param name the human-readable name of the grid panel
   * @param panel the parent panel
   * @param expectedXType
   */
  public GridPanel(String name, Panel panel, String expectedXType) { // upcast
    super(name, panel, expectedXType);
    initComponent();
  }

  private void initComponent() {
    // The header container is also what getColumnHeaders searches for "x-column-header" elements.
    headerContainer = new Component(this, subComponent("headercontainer"));
    gridView = new Component(this, "this.getView().id");
    // TableWithFooter takes three plain expressions rather than a parent component, so each "this"
    // expression is passed through replaceThisInCode. The three locate the table, its header
    // container and its footer panel.
    table =
        new TableWithFooter(replaceThisInCode("this.getView().id + '-table'"), replaceThisInCode("this.query('headercontainer')[0].id"), replaceThisInCode("this.query('#yoda-ST-Footer-Panel panel')[0].id"));
  }

  public int getRowCount() {
    // Row and column counts, cell data, selection and heading lookups all delegate to the
    // TableWithFooter built in initComponent.
    return table.getRowCount();
  }

  public int getColumnCount() {
    return table.getColumnCount();
  }

  /**
   * To get a collection of the column header elements.
   *
   * @return a list of column header elements
   */
  public List<WebElement> getColumnHeaders() {
    return headerContainer.findElements(By.className("x-column-header"));
  }

  /**
   * To get the data contained in the (rowIndex, columnIndex) cell of the grid
   * panel
   * 
   * @param rowIndex
   * @param columnIndex
   * 
   * @return the cell data
   */
  public String getCellData(int rowIndex, int columnIndex) {
    return table.getCellData(rowIndex, columnIndex);
  }

  /**
   * To get the data contained in the rowIndex row of the grid panel
   * 
   * @param rowIndex
   * 
   * @return the row data
   */
  public String[] getRowText(int rowIndex) {
    return table.getRowText(rowIndex);
  }

  /**
   * To get the columnIndex column of the grid panel
   * 
   * @param columnIndex
   * 
   * @return the column text
   */
  public String[] getColumnText(int columnIndex) {
    return table.getColumnText(columnIndex);
  }

  /**
   * Select a row in the grid/table
   * 
   * @param rowIndex the row index
   */
  public void selectRow(int rowIndex) {
    table.selectRow(rowIndex);
  }

  /**
   * To get the column heading -- text on a header element.
   * 
   * @param colIndex the index of the column of interest
   * 
   * @return the column heading text
   */
  public String getColumnHeading(int colIndex) {
    return table.getColumnHeading(colIndex);
  }

  /**
   * To get the column index, given a heading text.
   * 
   * @param columnHeading the column heading text
   * 
   * @return the column index
   */
  public int getColumnIndex(String columnHeading) {
    return table.getColumnIndex(columnHeading);
  }

  /**
   * Check if the specified row is selected.
   * 
   * @param rowIndex the row index
   * 
   * @return true if the row is selected
   */
  public boolean isRowSelected(int rowIndex) {
    return table.isRowSelected(rowIndex);
  }

  public int getTotalItemsCount() {
    return table.getTotalItemsCount();
  }

  public int getSelectedItemsCount() {
    return table.getSelectedItemsCount();
  }

  @Override
  public void describe() {
    List<WebElement> columnHeaders = getColumnHeaders();
    int rowCount = getRowCount();

    // The row count comes from the table, while the column count comes from the header elements,
    // which may be located differently.
    logger.debug(this.getName() + ": " + columnHeaders.size() + " column(s), " + rowCount + " row(s)");

    WebElement col0 = columnHeaders.get(0);

    StringBuffer buffer = new StringBuffer();

    for (WebElement col : columnHeaders) {
      // Reference comparison suffices because col0 is the same object taken from this list. With
      // headers A and B the output is "  Headers: 'A'  'B'".
      if (col == col0) {
        buffer.append("  Headers: '");
      } else {
        buffer.append("'  '");
      }
      buffer.append(col.getText());
    }
    // Closes the quote opened for the last header.
    buffer.append("'");

    logger.debug(buffer.toString());
  }
}
