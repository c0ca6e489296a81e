package com.hp.tpd.test.ui.yoda.components;

import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.WebElement;

/**
 * The ListBox component in YODA library. It can be used to represent: <br/>
 * 1) A basic Ext combo box component <br/>
 * 2) AggregationMethodsListBox ("HpAdministration.shared.field.MultiList") <br/>
 * 3) AggregationListBox ("HPAdministration.view.shared.fields.MultiList") <br/>
 * 4) MetricsListBox ("HPAdministration.view.shared.fields.MetricPicker") <br/>
 * 5) DashboardTimeframeListBox
 * ("HP.RAD.analytics.utils.WebAnalyticsConstants") <br/>
 * 6) ConfigurationListBox ("HPAdministration.view.manageTenants.Properties") <br/>
 * ...
 * 
 */
public class ListBox extends Component {

  /** The list of bound objects **/
  protected Component boundList;

  /**
   * The constructor. Since the constructor is the only way a test case can
   * access a ListBox, it has to assume that the idQuery specified here is
   * unambiguous and that the idQuery specified here is referring to one of the
   * components listed above. Unfortunately, there is no way to verify this
   * invariant -- the interface between the test code and this ListBox component
   * is a Javascript expression, not a component object.
   * 
   * @param idQuery the javascript expression to find the TextBox element.
   */
  public ListBox(String idQuery) {
    // No name and no parent; the element is located from the top-level context and must have xType
    // "combobox".
    this(null, null, idQuery);
  }

  /**
   * 
   * @param name
   *          The human readable name of the list box.
   * @param parent
   *          the javascript expression, to found in the root component's root
   *          javascript object library, to the base on which the id of this
   *          detail element is searched. The detail element is presumably a top
   *          element.
   * @param idQuery
   *          the javascript expression to find the element of this list box.
   */
  public ListBox(String name, Component parent, String idQuery) {
    super(name, parent, idQuery, "combobox");
    // Item lookups go through the combo box's bound list, not the input element.
    boundList = new Component(this, "this.boundList.id");
  }

  /**
   * To select item by item name
   * 
   * @param item
   *          the string containing the item name
   */
  public void selectItem(String item) {
    if (isStubbed()) {
      // When stubbed, nothing is clicked and the call only logs.
      logger.info("=== '" + getName() + "'.selectItem('" + item + "'): This list box is currently stubbed out. ===");
    } else {
      WebElement ele = findItem(item);
      ele.click();
    }
  }

  /**
   * To select items by item name.
   * 
   * @param items an array of items to be selected. The items will all be
   * selected in the Ctrl-click style. The 1st item is selected through a plain
   * left click; the 2nd, 3rd, ..., item are all selected along with the 1st
   * item.
   */
  public void selectItems(String[] items) {
    if (isStubbed()) {
      logger.info("=== '" + getName() + "'.selectItems(...): This list box is currently stubbed out. ===");
      return;
    }
    // An empty array performs no clicks at all.
    if (items.length == 0) {
      return;
    }
    WebElement ele = findItem(items[0]); // use the 1st item to start off
    // A plain click on the first item replaces any earlier selection. The remaining items are then
    // added with Ctrl-click.
    ele.click();
    for (int i = 1; i < items.length; i++) {
      ele = findItem(items[i]);
      ElementUtil.ctrlClick(ele);
    }
  }

  /**
   * To find the WebElement of the item by name
   * 
   * @param item the string contained the item name
   * 
   * @return the Webelement of the item
   */
  protected WebElement findItem(String itemName) {
    // The item list is re-read on every lookup, so elements found earlier may be stale after the
    // list changes.
    List<WebElement> itemList = getItemList();
    for (WebElement item : itemList) {
      // The match is exact and case-sensitive, and the first match wins when texts repeat.
      if (item.getText().equals(itemName)) {
        return item;
      }
    }
    // An unknown name fails with UserInteractionException rather than returning null.
    throw new UserInteractionException("Unable to find item '" + itemName + "' in " + this.getName());
  }

  /**
   * To get the list of items bound to the list box
   * 
   * @return a list of bound items
   */
  protected List<WebElement> getItemList() {
    // Relies on getNodes() returning DOM nodes, which Selenium hands back as WebElements.
    return (List<WebElement>) boundList.executeScript("return this.getNodes()");
  }

  /**
   * To get the list of items.
   *
   * @return a list of items
   */
  public List<String> getItems() {
    if (isStubbed()) {
      logger.info("=== '" + getName()
          + "'.getItems(): This list box is currently stubbed out. Returning one fixed item (Stubbed Item). ===");
      // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from the stubbed
      // result.
      return Arrays.asList("Stubbed Item");
    } else {
      List<WebElement> itemList = getItemList();
      return ElementUtil.elementListToTextList(itemList);
    }
  }

  /**
   * To get the list of currently selected items.
   *
   * @return a list of selected items
   */
  public List<String> getSelectedItems() {
    if (isStubbed()) {
      logger
          .info("=== '"
              + getName()
              + "'.getSelectedItems(): This list box is currently stubbed out. Returning one fixed item (Stubbed Item). ===");
      return Arrays.asList("Stubbed Item");
    } else {
      // Only the currently selected nodes are returned, in the order the bound list reports them.
      List<WebElement> itemList = (List<WebElement>) boundList.executeScript("return this.getSelectedNodes()");
      return ElementUtil.elementListToTextList(itemList);
    }
  }

  @Override
  public void describe() {
    super.describe();
    List<String> itemNames = getItems();
    for (String itemName : itemNames) {
      logger.debug("  '" + itemName + "'");
    }
  }
}
