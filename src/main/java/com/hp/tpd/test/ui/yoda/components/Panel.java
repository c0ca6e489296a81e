package com.hp.tpd.test.ui.yoda.components;

/**
 * The Panel component in YODA library If the YODA classes are not overridden,
 * you can use this component class to act on the following YODA UI components
 * in test code: <br/>
 * 1) The basic Ext panel ("panel" xType in YODA) <br/>
 * 2) TabUI ("HpAdministration.view.tab.ContentItem") <br/>
 * 3) TenantsPanel ("HpAdministration.view.Tenant") <br/>
 * 4) DashboardPanel ("HP.RAD.analytics.widgets.panels.PanelViewport") <br/>
 * 
 */
public class Panel extends Component {

  /**
   * Creating a Panel when the name is not known.
   * 
   * @param idQuery the Ext JavaScript expression locating the component. The
   *          expression must return the id of the component.
   */
  public Panel(Component parent, String idQuery) {
    // No name and no expected xType are passed along.
    super(parent, idQuery);
  }

  /**
   * Creating a Panel when the name is not known.
   * 
   * @param idQuery the Ext JavaScript expression locating the component. The
   *          expression must return the id of the component.
   * @param expectedXType the xType that the found Panel should have
   */
  public Panel(Component parent, String idQuery, String expectedXType) {
    // A null name is passed, but the xType is still checked.
    super(null, parent, idQuery, expectedXType);
  }

  /**
   * Creating a Panel when the name is known.
   * 
   * @param name the human-readable name of the Panel
   * @param idQuery the Ext JavaScript expression locating the component. The
   *          expression must return the id of the component.
   * @param expectedXType the xType that the found Panel should have
   */
  public Panel(String name, Component parent, String idQuery, String expectedXType) {
    super(name, parent, idQuery, expectedXType);
  }

  /**
   * Creating a Panel instance from a Panel component
   * 
   * @param panel the panel component
   */
  protected Panel(Panel panel) { // upcast
    // Copies only the parent and idQuery. The source's name and xType are not carried over.
    super(panel.getParent(), panel.getIdQuery());
  }

  /**
   * Creating a Panel instance from a Panel component
   * 
   * @param name the human-readable name of the Panel
   * @param panel the panel component
   * @param expectedXType the xType that the found Panel should have
   */
  protected Panel(String name, Panel panel, String expectedXType) { // upcast
    // Re-locates the same element as the given panel, under a new name and expected xType.
    super(name, panel.getParent(), panel.getIdQuery(), expectedXType);
  }

}
