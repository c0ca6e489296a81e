package com.hp.tpd.test.ui.yoda.components;

import java.util.List;

import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;

/**
 * The MenuButton component in YODA library. It can be used to represent: <br/>
 * 1) A basic Ext button component such asthe Action button <br/>
 * 2) AddLicenseButton ("HpAdministration.view.licenses.UpdateMenu") <br/>
 * 3) UpdateLicenseButton ("HpAdministration.view.licenses.UpdateMenu") <br/>
 * 4) DashboardMenu ("HP.RAD.analytics.dashboard.Toolbar") <br/>
 * 5) All "button" xType menu item lists <br/>
 * 
 */
public class MenuButton extends Component {

  /** For finding the various elements in a menu button **/
  protected Button button;

  /**
   * The pull-down menu of the menu button, located through the button's
   * menu id.
   */
  protected Component pullDownMenu;

  /**
   * The constructor. Since the constructor is the only way a test case can
   * access a MenuButton, it has to assume that the idQuery specified here is
   * unambiguous and that the idQuery specified here is referring to one of the
   * components listed above. Unfortunately, there is no way to verify this
   * invariant -- the interface between the test code and this MenuButton
   * component is a Javascript expression, not a component object.
   * 
   * @param idQuery the javascript expression to find the Button element.
   * @param name the name to assign the button.
   */
  public MenuButton(String idQuery, String name) {
    // The component name becomes "<name> Menu Button", while the bare name is passed on as the
    // button text.
    this(name + " Menu Button", null, idQuery, name);
  }

  /**
   * 
   * @param name
   *          The human readable name of the menu button.
   * @param parent
   *          the javascript expression, to found in the root component's root
   *          javascript object library, to the base on which the id of this
   *          detail element is searched. The detail element is presumably a top
   *          element.
   * @param idQuery
   *          the javascript expression, to found in the root component's parent
   *          javascript object library, to the base on which the id of this
   *          detail element is searched. The detail element is presumably a top
   *          element.
   * @param text
   *          the assigned text of this menu-button
   */
  public MenuButton(String name, Component parent, String idQuery, String text) {
    super(name, parent, idQuery, "button");
    // "this.id" makes the inner Button the same element as this menu button, so clicks go to the
    // button itself.
    button = new Button(this.getName(), this, "this.id", text);
    // The pull-down menu is located through the button's menu reference, not by xType.
    pullDownMenu = new Component(this, "this.menu.id");
  }

  /**
   * To determine if a menu button is in an enabled state
   * 
   * @return true for enabled
   */
  public boolean isEnabled() {
    // Enabled is the negation of Ext's disabled flag.
    return !(boolean) executeScript("return this.disabled");
  }

  /**
   * To  select an item in the pull-down menu of the menubutton -- by the item name.
   * 
   * @param itemName
   */
  public void selectItem(String itemName) {
    // The menu must be open first, because getItemList throws while the pull-down menu is not
    // visible.
    button.click(); // expand the pull-down menu

    // wait for the menu to be expanded.
    try {
      pullDownMenu.waitUntilDisplayed(TimeoutConfig.pullDownMenuTimeout);
    } catch (TimeoutException e) {
      // A timeout is rethrown as UserInteractionException, keeping the original as the cause.
      throw new UserInteractionException("Timeout in waiting for the pull-down menu to appear.", e);
    }

    if (toDumpDetails()) {
      // Dumping happens only while the menu is open, since describe reads the visible items.
      describe(); // dump all buttonItems in the pull-down menu
    }

    // perform the click for selecting the right item from the pull-down menu
    WebElement ele = findItem(itemName);
    ele.click();

    // now wait for the menu to disappear.
    try {
      // Waiting for the menu to close keeps the next action from landing on a still-open menu.
      pullDownMenu.waitUntilNotDisplayed(TimeoutConfig.selectMenuTimeout);
    } catch (TimeoutException e) {
      throw new UserInteractionException("Timeout in waiting for the pull-down menu to disappear.", e);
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
    List<WebElement> itemList = getItemList();
    for (WebElement item : itemList) {
      // The match is exact and case-sensitive, and the first match wins.
      if (item.getText().equals(itemName)) {
        return item;
      }
    }
    throw new UserInteractionException("Unable to find item '" + itemName + "' in " + this.getName());
  }

  /**
   * To get the list of items bound to the menu button
   * 
   * @return a list of bound items
   */
  protected List<WebElement> getItemList() {
    // Items can only be read while the menu is displayed; otherwise this fails rather than
    // returning an empty list.
    if (pullDownMenu.isVisible() == false) {
      throw new UserInteractionException("The pull-down menu is currently not visible.");
    }
    // We cannot use the xType -- there are two different situations:
    // 1) A menu button has an expanded pull-down menuitem tree with many
    // levels
    // 2) A menu button has a flat pull-down menu where a special menu is
    // located next to the menu button, e.g. columnmenu
    return (List<WebElement>) pullDownMenu.executeScript("return this.el.query('.x-menu-item-text')");
  }

  @Override
  public void describe() {
    super.describe();

    // Throws if the menu is not open, so describe is only usable after the menu has been expanded.
    List<WebElement> itemList = getItemList();
    for (WebElement item : itemList) {
      logger.debug("  '" + item.getText() + "'");
    }
  }
}
