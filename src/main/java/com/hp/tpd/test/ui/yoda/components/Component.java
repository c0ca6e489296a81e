/*
 * Base wrapper for an Ext JS component found in the browser by a JavaScript id query, optionally
 * relative to a parent component. The id is resolved lazily by running the query, checked against
 * the expected xtype, and cached. After that, 'this' in any script run through the component
 * becomes Ext.getCmp with that id; before that, it becomes the parent-resolved query. The matching
 * DOM element is cached too and found again when it goes stale. A query containing STUBBED marks a
 * component, and its children, as skipping the browser and using placeholder ids and elements.
 */
package com.hp.tpd.test.ui.yoda.components;

import com.google.common.base.Predicate;
import com.hp.tpd.test.ui.elements.Browser;
import com.hp.tpd.test.ui.elements.Globals;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NotFoundException;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.internal.WrapsElement;

public class Component implements SearchContext, JavascriptExecutor, WrapsElement {
	protected static final Logger logger = Logger.INSTANCE;

	/**
	 * Set by describe, so toDumpDetails allows one detail dump per instance.
	 */
	private boolean hasDumpedDetails = false;

	private static Browser globalBrowser = Globals.browser;
	protected static final String STUBBED = "STUBBED";

	protected final Browser browser;
	private final String name;
	private final Component parent;
	private final String idQuery;
	private final String expectedXType;

	/**
	 * Both are filled lazily: id by getId and el by wasFound. el is cleared again whenever it goes
	 * stale.
	 */
	private String id = null;
	private WebElement el = null;

	public Component(String idQuery) {
		this(null, (Component) null, idQuery, "component");
	}

	public Component(Component parent, String idQuery) {
		this(null, parent, idQuery, "component");
	}

	public Component(String name, Component parent, String idQuery, String expectedXType) {
		if (name == null)
			this.name = getClass().getSimpleName();
		else {
			this.name = name;
		}

		this.parent = parent;
		if (parent == null) {
			// A root component has nothing to resolve 'this' against, so any idQuery containing it
			// is rejected; a child uses its parent's browser instead.
			if (idQuery.contains("this"))
				throw new IllegalArgumentException(
						"The keyword 'this' cannot be used in the specified idQuery if the component to be constructed does not have a parent.");
			this.browser = globalBrowser;
		} else {
			this.browser = parent.browser;
		}

		this.idQuery = normalizeIdQuery(idQuery);
		this.expectedXType = expectedXType;
	}

	/**
	 * Removes a leading 'return' and one trailing ';', so "return Ext.getCmp('a').id;" becomes
	 * "Ext.getCmp('a').id"; getId adds the 'return' back when it runs the query.
	 */
	private String normalizeIdQuery(String idQuery) {
		String query = idQuery.trim();

		if (query.startsWith("return")) {
			query = query.substring(6);
			query = query.trim();
		}

		if (query.endsWith(";")) {
			query = stripOff(query, ";");
		}

		return query;
	}

	/**
	 * Cuts the suffix by length only, so callers check endsWith first.
	 */
	private static String stripOff(String origString, String trailingString) {
		return origString.substring(0, origString.length() - trailingString.length());
	}

	public String getName() {
		return this.name;
	}

	public Component getParent() {
		return this.parent;
	}

	public String getIdQuery() {
		return this.idQuery;
	}

	/**
	 * Builds an id query for the first match of a global Ext component selector, or for the match
	 * at a given index.
	 */
	public static String extComponent(String selector) {
		return "Ext.ComponentQuery.query('" + selector + "')[0].id";
	}

	public static String extComponent(String selector, int index) {
		return "Ext.ComponentQuery.query('" + selector + "')[" + index + "].id";
	}

	/**
	 * down finds the first matching descendant, while the indexed form uses query to pick the nth
	 * one.
	 */
	protected String subComponent(String selector) {
		return "this.down('" + selector + "').id";
	}

	protected String subComponent(String selector, int index) {
		return "this.query('" + selector + "')[" + index + "].id";
	}

	@Override
	public Object executeScript(String jsCode, Object... args) {
		jsCode = replaceThisInCode(jsCode);

		try {
			return this.browser.executeScript(jsCode, args);
		} catch (WebDriverException e) {
			logger.debug(getName() + ": Got WebDriverException in executing \"" + jsCode + "\"");
			throw e;
		}
	}

	@Override
	public Object executeAsyncScript(String jsCode, Object... args) {
		jsCode = replaceThisInCode(jsCode);

		return this.browser.executeAsyncScript(jsCode, args);
	}

	/**
	 * Replaces every occurrence of 'this' with the component's query expression; for example,
	 * "this.el.dom.click()" becomes "Ext.getCmp('b1').el.dom.click()" once the id 'b1' is known.
	 */
	public String replaceThisInCode(String jsCode) {
		if (jsCode.contains("this"))
			return jsCode.replaceAll("this", getComponentQuery());
		return jsCode;
	}

	/**
	 * Before the id is known, this turns the id query back into an expression for the component.
	 * For idQuery "this.down('grid').id", it strips '.id' to get "this.down('grid')", and then the
	 * parent substitutes its own query for 'this'. Queries ending in .dom, .el or .getEl() are
	 * also reduced to the component itself.
	 */
	public String getComponentQuery() {
		if ((this.id == null) || (this.id.contains("STUBBED"))) {
			String query = this.idQuery;
			if (query.endsWith(".id")) {
				query = stripOff(query, ".id");
			} else if (!query.contains("STUBBED")) {
				throw new UnsupportedOperationException(
						"Cannot get the component query from an id query that does not end with '.id'. (idQuery= \""
								+ this.idQuery + "\")");
			}

			if (query.endsWith(".dom")) {
				query = stripOff(query, ".dom");
			}

			if (query.endsWith(".el")) {
				query = stripOff(query, ".el");
			} else if (query.endsWith(".getEl()")) {
				query = stripOff(query, ".getEl()");
			}

			if (this.parent != null) {
				query = this.parent.replaceThisInCode(query);
			}

			return query;
		}
		return "Ext.getCmp('" + this.id + "')";
	}

	/**
	 * A component is stubbed if its resolved id contains STUBBED, or, before resolution, if its
	 * own query or any ancestor's does.
	 */
	protected boolean isStubbed() {
		if (this.id == null) {
			if (this.idQuery.contains("STUBBED")) {
				return true;
			}

			if (this.parent != null) {
				return this.parent.isStubbed();
			}

			return false;
		}

		return this.id.contains("STUBBED");
	}

	/**
	 * Resolves the id once and caches it. A stubbed component gets the next id from
	 * StubbedElement; any other runs its query in the browser, or through the parent so that the
	 * parent substitutes its 'this'.
	 */
	public String getId() {
		if (this.id == null) {

			if (isStubbed()) {
				this.id = StubbedElement.getNextId();
				logger.info("=== This component's query is currently stubbed out. Settings its id to '" + this.id
						+ "' ===");
			} else {
				String idQueryCode = "return " + this.idQuery;
				try {
					if (this.parent == null) {
						this.id = ((String) this.browser.executeScript(idQueryCode, new Object[0]));
					} else {
						this.id = ((String) this.parent.executeScript(idQueryCode, new Object[0]));
					}
				} catch (WebDriverException e) {
					throw new NotFoundException(
							"Got exception in querying the id of component '" + getName() + "' by executing \""
									+ idQueryCode + "\".",
							e);
				}

				// A missing or empty id counts as not found, which wasFound turns into false.
				if ((this.id == null) || (this.id.length() == 0)) {
					throw new NotFoundException("Querying the id of component '" + getName()
							+ "' returned null or empty id. Code: \"" + idQueryCode + "\".");
				}

				// Runs after the id is stored, because the scripts in assertXType resolve 'this'
				// through Ext.getCmp with that id.
				assertXType(this.expectedXType);
			}
		}

		return this.id;
	}

	protected void assertXType(String xtype) {
		// Ext.isDefined only confirms that the expression yielded a defined value before isXType
		// is called on it.
		Boolean isExtComponent = (Boolean) executeScript("return Ext.isDefined(this)", new Object[0]);
		if (!isExtComponent.booleanValue()) {
			throw new WrongComponentTypeException("The id of this component does not represent a Sencha Ext component.");
		}

		Boolean isExpectedXType = (Boolean) executeScript("return this.isXType('" + xtype + "')", new Object[0]);
		if ((isExpectedXType == null) || (!isExpectedXType.booleanValue())) {
			throw new WrongComponentTypeException(
					getName() + " (xtype='" + (String) executeScript("return this.getXType()", new Object[0])
							+ "') is not of xtype '" + xtype + "'.");
		}
	}

	/**
	 * Caches the element for the id, using a StubbedElement for stub ids. A NotFoundException from
	 * getId or from the lookup means not found and leaves el null.
	 */
	private boolean wasFound() {
		if (this.el == null) {
			try {
				String idString = getId();
				if (idString.contains("STUBBED")) {
					this.el = new StubbedElement(idString);
				} else {
					this.el = this.browser.findElement(By.id(idString));
				}
			} catch (NotFoundException e) {
				return false;
			}
		}

		return true;
	}

	public boolean isVisible() {
		// A stale element is dropped and looked up again; the loop returns false only once the
		// component can no longer be found.
		while (wasFound()) {
			try {
				return this.el.isDisplayed();
			} catch (StaleElementReferenceException e) {
				this.el = null;
			}

		}

		return false;
	}

	public WebElement getWrappedElement() {
		while (wasFound()) {
			try {
				String idString = this.el.getAttribute("id");
				if (!idString.equals(this.id)) {
					throw new RuntimeException(
							"Component.id does not match its HTML element idString (need investigation)");
				}
				return this.el;
			} catch (StaleElementReferenceException e) {
				this.el = null;
			}

		}

		throw new UserInteractionException("The WebElement of the " + getName() + " component (" + this.idQuery
				+ ") is not found. You must wait until it is available.");
	}

	public WebElement findElement(By by) {
		return getWrappedElement().findElement(by);
	}

	public List<WebElement> findElements(By by) {
		return getWrappedElement().findElements(by);
	}

	public void waitUntilDisplayed(int timeoutInSeconds) {
		if (isStubbed()) {
			return;
		}

		ComponentWait wait = new ComponentWait(this, timeoutInSeconds);
		try {
			wait.until(new Predicate<Component>() {
				public boolean apply(Component thisComponent) {
					return thisComponent.isVisible();
				}
			}::apply);
		} catch (TimeoutException e) {
			TimeoutException te = e;
			// On timeout, a fresh lookup by id appends the not-found reason to the exception
			// message when the element is missing.
			try {
				this.browser.findElement(By.id(getId()));
			} catch (NotFoundException nfe) {
				te = new TimeoutException(te.getMessage() + System.lineSeparator() + "Caused by: " + nfe.getMessage(),
						nfe);
			}

			throw te;
		}
	}

	public void waitUntilNotDisplayed(int timeoutInSeconds) {
		if (isStubbed()) {
			return;
		}

		ComponentWait wait = new ComponentWait(this, timeoutInSeconds);

		wait.until(new Predicate<Component>() {
			public boolean apply(Component thisComponent) {
				return !thisComponent.isVisible();
			}
		}::apply);
	}

	/**
	 * Throws a bare TimeoutException when Browser.isPageLoading reports that loading is still in
	 * progress.
	 */
	public void waitUntilLoadingComplete() {
		if (Browser.isPageLoading())
			throw new TimeoutException();
	}

	public void waitUntilLoadingComplete(int timeOutSeconds) {
		if (Browser.isPageLoading(timeOutSeconds))
			throw new TimeoutException();
	}

	/**
	 * Waits up to 120 seconds; a timeout becomes false, while other failures propagate.
	 */
	public boolean exists() {
		try {
			waitUntilDisplayed(120);
		} catch (TimeoutException te) {
			return false;
		}
		return true;
	}

	public boolean exists(int timeOutSeconds) {
		try {
			waitUntilDisplayed(timeOutSeconds);
		} catch (TimeoutException te) {
			return false;
		}
		return true;
	}

	/**
	 * Consistent with equals: it combines the idQuery's hash with the hash of the parent chain.
	 */
	public int hashCode() {
		if (this.parent == null) {
			return this.idQuery.hashCode();
		}
		return this.parent.hashCode() + this.idQuery.hashCode();
	}

	public boolean equals(Object obj) {
		// Requires the same runtime class, so a ComboBox and a plain Component with the same query
		// and parent are not equal.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Component other = (Component) obj;
		if (this.parent == null) {
			return (other.parent == null) && (this.idQuery.equals(other.idQuery));
		}
		return (this.parent.equals(other.parent)) && (this.idQuery.equals(other.idQuery));
	}

	/**
	 * Calls getId, so printing an unresolved component runs its id query in the browser and can
	 * throw.
	 */
	public String toString() {
		if (this.el == null) {
			return getName() + ": <id='" + getId() + "' idQuery=\"" + this.idQuery + "\">";
		}
		String tagName = this.el.getTagName();

		return getName() + ": <" + tagName + " id='" + getId() + "'/>";
	}

	public void describe() {
		logger.debug(toString());

		this.hasDumpedDetails = true;
	}

	/**
	 * True only while logging is not disabled and describe has not yet run on this instance.
	 */
	protected boolean toDumpDetails() {
		return !logger.DISABLE && !this.hasDumpedDetails;
	}

	/**
	 * Both sleep helpers rethrow an interruption wrapped in an unchecked RuntimeException.
	 */
	protected static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static void sleep(long number, TimeUnit units) {
		try {
			units.sleep(number);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
