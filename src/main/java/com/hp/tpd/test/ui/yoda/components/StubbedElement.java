package com.hp.tpd.test.ui.yoda.components;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.RemoteWebElement;

/**
 * This class is to represent a web element that is currently stubbed-out.
 * Each instance carries an id assigned at construction, which is used for
 * getAttribute("id"), equality and hashing. Lookups on a stubbed-out element
 * always return further stubbed-out elements, so that a non-null result can be
 * returned in place of primitive GUI elements that are stubbed out.
 */
public class StubbedElement extends RemoteWebElement {

  /** the counter for all stubbed-out web element */
  private static int stubbedCount = 0;

  /** to implement getId() method **/
  private final String id;

  /** to generate a new id for a stubbed element */
  public static synchronized String getNextId() {
    // Synchronized so that ids stay unique across threads. They run "STUBBED-1", "STUBBED-2", and
    // so on.
    return "STUBBED-" + (++stubbedCount);
  }

  /**
   * The constructor.
   */
  public StubbedElement(String id) {
    this.id = id;
  }

  /**
   * @return the id assigned to the element during the construction of this
   *   StubbedElement instance. This is just an internal order number rather than
   *   what is generally found by querying all DOM objects. This is because
   *   unfortunately, a list of elements in the YODA UI generally does not have
   *   distinct names for the individual elements in the list.
   */
  @Override
  public String getAttribute(String name) {
    if (name.equals("id")) {
      return id;
    } else {
      // Attributes other than "id" fall through to RemoteWebElement.
      return super.getAttribute(name);
    }
  }

  /**
   * @return the class name of the stubbed-out element, which is most 
   * likely the same class name of the primitive object that this 
   * stubbed-out element represents.  
   */
  @Override
  public String getTagName() {
    // Returns the simple class name, so a subclass reports its own name.
    return this.getClass().getSimpleName();
  }

  /**
   * @return always return a stubbed-out element
   */
  @Override
  public WebElement findElement(By by) {
    // Each lookup gets a fresh id, so two lookups never return equal elements.
    return new StubbedElement(getNextId());
  }

  /**
   * @return always return a list containing one stubbed-out element
   */
  @Override
  public List<WebElement> findElements(By by) {
    List<WebElement> elements = new ArrayList<WebElement>();
    // The list always holds exactly one element, so callers iterating the result always see one
    // item.
    elements.add(new StubbedElement(getNextId()));
    return elements;
  }

  /**
   * @return always return true -- so that the YODA helper library will go
   * ahead to call the other methods.  
   */
  @Override
  public boolean isDisplayed() {
    return true;
  }

  @Override
  public int hashCode() {
    // Hashing uses the same id as equals, keeping the two consistent.
    return this.id.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this.getClass() != obj.getClass()) {
      return false;  
    }
    return this.id.equals(((StubbedElement)obj).id);
  }

  @Override
  public String toString() {
    return "<StubbedElement id='" + this.id + "'>";
  }
}
