package com.hp.tpd.test.ui.yoda.components;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.remote.RemoteWebElement;

/**
 * Some utility methods handling WebElement.
 *
 */
public class ElementUtil {

  /**
   * Right-click on a WebElement.
   * 
   * @param el the target element. It must be a RemoteWebElement
   */
  public static void rightClick(WebElement el) {
    // Actions needs the driver that owns the element, so a non-RemoteWebElement is rejected before
    // any input is sent.
    Actions actions = createActions(el);
    actions.contextClick(el).build().perform();
  }

  /**
   * Control-click on a WebElement
   * 
   * @param el the target element. It must be a RemoteWebElement
   */
  public static void ctrlClick(WebElement el) {
    Actions actions = createActions(el);
    // The CONTROL key is released in the same action chain, so the modifier does not stay held for
    // later input.
    actions.keyDown(el, Keys.CONTROL).click(el).keyUp(Keys.CONTROL).build().perform();
  }
  
  /**
   * Shift-click on a WebElement
   * 
   * @param el the target element. It must be a RemoteWebElement
   */
  public static void shiftClick(WebElement el) {
    Actions actions = createActions(el);
    // SHIFT is released in the same action chain, so the modifier does not stay held for later
    // input.
    actions.keyDown(el, Keys.SHIFT).click(el).keyUp(Keys.SHIFT).build().perform();
  }

  private static Actions createActions(WebElement el) {
    WebDriver webDriver;
    if (el instanceof RemoteWebElement) {
      webDriver = ((RemoteWebElement) el).getWrappedDriver();
    } else {
      throw new UnsupportedOperationException("The specified WebElement is not a RemoteWebElement.");
    }
    
    return new Actions(webDriver);
  }
  
  /**
   * Converting a list of WebElement to a list of their text data. In many
   * components there are lists returned as lists of elements, but for
   * simplification, the real valuable data for a list are often on the web-page
   * text that the element corresponds to.
   * 
   * @param itemList a list of WebElements
   * 
   * @return a list of Strings that contain the text data of the input list of
   *         elements.
   */
  public static List<String> elementListToTextList(List<WebElement> itemList) {
    // The output order and size match the input list. An empty input gives an empty list.
    List<String> itemNames = new ArrayList<String>(itemList.size());
    for (WebElement item : itemList) {
      itemNames.add(item.getText());
    }
    return itemNames;
  }

  /**
   * Describe the element as a string. The string will look
   * like: <tagName id='id'>text</tagName>
   * 
   * @param el the element to be described
   * 
   * @return a string describing the element
   */
  public static String describeElement(WebElement el) {
    String tagName = el.getTagName();
    String id = el.getAttribute("id");
    String text = el.getText();

    // A null or empty id leaves out the id attribute. For example, a div with text "Hi" gives
    // <div>Hi</div>.
    if (id != null && id.length() > 0) {
      return "<" + tagName + " id='" + id + "'>" + text + "</" + tagName + ">";
    } else {
      return "<" + tagName + ">" + text + "</" + tagName + ">";
    }
  }
}
