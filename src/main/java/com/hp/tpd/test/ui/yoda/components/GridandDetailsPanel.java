package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.ui.elements.TableWithFooter;

/**
 * This is a composition of Super Table and a CardPanel. At this time, Yoda
 * doesn't have such a component, but we would like to have Yoda to have the
 * corresponding component in the future. So for the time being, the YODA
 * components here are a best-guess simulation of how YODA will implement this
 * type of component in the future.
 * 
 * 
 */
public class GridandDetailsPanel extends Panel {

  /** The GridandDetail menubar
   * 
   */
  public Component menubar;

  /** The GridandDetail supertable
   * 
   */
  public SuperTable superTable;

  /** The GridandDetail supertable viewbar
   * 
   */
  public SuperTableViewBar viewbar;

  /** The GridandDetail / supertable table
   * 
   */
  public TableWithFooter table;

  /** The GridandDetail details
   * 
   */
  public CardPanel details;

  /**
   * Calling the constructor with null as parent when the id of the grid-and-details element is searched globally 
   * 
   * @param idQuery
   *          the javascript expression to find the Grid-and-Details panel
   *          element.
   */
  public GridandDetailsPanel(String idQuery) {
    // A null parent makes the idQuery a global search. The default name prefixes every
    // sub-component's name.
    this("Grid-and-Details panel", null, idQuery);
  }

  /**
   * 
   * The constructor for creating the GridandDetailsPanel object. 
   * @param name
   *          the human-readable name of this Grid-and-Details panel
   * @param parent
   *          the javascript expression, configured in this Grid-and-Details panel
   *          component as the local parent, to the base on which the id of this
   *          detail element is searched. The detail element is presumably a
   *          top element of this Grid-and-Details panel.
   * @param idQuery
   *          the javascript expression to find the Grid-and-Details panel
   *          element.
   */
  public GridandDetailsPanel(String name, Component parent, String idQuery) {
    // The located element must have xType "yoda-gridanddetails".
    super(name, parent, idQuery, "yoda-gridanddetails");
    initComponent();
  }
  
  public GridandDetailsPanel(Panel panel) {
    this("Grid-and-Details panel", panel);
  }

  public GridandDetailsPanel(String name, Panel panel) {
    super(name, panel, "yoda-gridanddetails");
    initComponent();
  }

  private void initComponent() {
    // The menu bar is the first toolbar found under this panel and must have xType "toolbar".
    menubar = new Component(this.getName() + " Menu", this, "this.down('toolbar').id", "toolbar");
    superTable = new SuperTable(this.getName() + " Super Table", this, "this.getLeftPanel().id");
    // table and viewbar are aliases of the SuperTable's own fields, so they must be assigned after
    // superTable is built.
    table = superTable.table;
    viewbar = superTable.viewbar;
    // The details card panel is located through the panel's getDetailsPanel() and the super table
    // through getLeftPanel().
    details = new CardPanel(this.getName() + " Details", this, "this.getDetailsPanel().id");
  }

}
