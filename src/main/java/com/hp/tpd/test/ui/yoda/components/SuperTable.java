package com.hp.tpd.test.ui.yoda.components;

/**
 * The SuperTable component in YODA library. It is a composition of YODA
 * library's SuperTableViewBar and GridPanel. Thus it's also a GridPanel.
 * 
 */
public class SuperTable extends GridPanel {

  /** The super table viewbar **/
  public SuperTableViewBar viewbar;

  public Component footer;

  public SuperTable(String idQuery) {
    // Goes through GridPanel(String), so on this path the expected xType is "gridpanel" and the
    // name is null.
    super(idQuery);
    initComponent();
  }

  public SuperTable(String name, Component parent, String idQuery) {
    super(name, parent, idQuery, "yoda-supertable");
    initComponent();
  }

  public SuperTable(Panel panel) {
    this("Super Table", panel);
  }

  public SuperTable(String name, Panel panel) {
    super(name, panel, "yoda-supertable");
    initComponent();
  }

  /**
   * Runs after GridPanel's own initialisation, so the grid parts already exist. The view bar and
   * footer are located as sub-components by xType.
   */
  private void initComponent() {
    viewbar = new SuperTableViewBar(this.getName() + " View Bar", this, subComponent("yoda-supertableviewbar"));
    footer = new Component(this.getName() + " Footer", this, subComponent("yoda-supertablefooter"), "yoda-supertablefooter");
  }

}
