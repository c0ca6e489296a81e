package com.hp.piano.test.ui.elements.federation;

import com.hp.piano.test.ui.elements.BaseElement;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ElementUtil;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;

/**
 * Block diagram for federation
 * 
 */
public class FederationBlockDiagram extends BaseElement {
	/**
	 * Attempts per action before a stale element error is rethrown; each attempt looks the device
	 * up again.
	 */
	protected final int MAXRETRIES = 5;

	/**
	 * Constructs a FederationBlockDiagram.
	 * 
	 * @param locator
	 *            The locator for accessing the element.
	 */
	public FederationBlockDiagram(By locator) {
		super(locator);
	}

	/**
	 * Returns the total number of federated systems.
	 * 
	 * @return The total number of federated systems.
	 */
	public int numberOfFederatedSystems() {
		return getFederatedSystems().size();
	}

	/**
	 * Returns the total number of migration sources.
	 * 
	 * @return The total number of migration sources.
	 */
	public int numberOfMigrationSources() {
		return getMigrationSources().size();
	}

	/**
	 * Selects the managed system device in the block diagram.
	 * 
	 * @param systemWWN
	 *            The WWN of the block device to select.
	 */
	public void selectSystem(String systemWWN) {
		// A stale element means the diagram was redrawn, so the device is found again on every
		// pass; after MAXRETRIES failed attempts the last exception is rethrown.
		int retries = MAXRETRIES;

		while (true) {
			try {
				WebElement system = getSystem(systemWWN);
				Actions builder = new Actions(Globals.browser.getDriver());
				// The pointer is moved onto the device first so the click lands on it.
				builder.moveToElement(system, 0, 0);
				builder.click();
				Action action = builder.build();
				action.perform();

				// Fixed pause so the diagram can react to the click; no condition is awaited.
				Utility.sleep(1l, TimeUnit.SECONDS);
				return;
			} catch (StaleElementReferenceException e) {
				if (--retries == 0) {
					Utility.warning("ERROR!  StaleElementReference Exception - " + e.getMessage());
					e.printStackTrace();
					throw e;
				}
			}
		}
	}

	/**
	 * Hover over the managed system device in the block diagram.
	 * 
	 * @param systemWWN
	 *            The WWN of the block device to select.
	 */
	public void hoverSystem(String systemWWN) {
		// Same retry rule as selectSystem: up to MAXRETRIES lookups before the stale element error
		// is rethrown.
		int retries = MAXRETRIES;

		while (true) {
			try {
				WebElement system = getSystem(systemWWN);
				Actions builder = new Actions(Globals.browser.getDriver());
				builder.moveToElement(system);
				Action action = builder.build();
				action.perform();

				// Fixed pause so any hover effect can appear before the caller checks it.
				Utility.sleep(1l, TimeUnit.SECONDS);
				return;
			} catch (StaleElementReferenceException e) {
				if (--retries == 0) {
					Utility.warning("ERROR!  StaleElementReference Exception - " + e.getMessage());
					e.printStackTrace();
					throw e;
				}
			}
		}
	}

	/**
	 * Returns True if the specified managed system is highlighted, False
	 * otherwise.
	 * 
	 * @param systemWWN
	 *            The WWN of the block device to select.
	 * @return True if the specified managed system is highlighted, False
	 *         otherwise.
	 */
	public boolean isSystemHighlighted(String systemWWN) {
		int retries = MAXRETRIES;

		// When stubbed, nothing is queried and the system is reported as not highlighted.
		if (isStubbed()) {
			Utility.log("MasterGrid::isResourceSelected === The master grid's query is currently stubbed out. ===");

			return false;
		}

		// Up to MAXRETRIES lookups; only stale element errors are retried.
		while (true) {
			try {
				WebElement system = getSystem(systemWWN);
				return ElementUtil.hasCSSClass(system, "hp-highlight");
			} catch (StaleElementReferenceException e) {
				if (--retries == 0) {
					Utility.warning("ERROR!  StaleElementReference Exception - " + e.getMessage());
					e.printStackTrace();
					throw e;
				}
			}
		}
	}

	/**
	 * Returns the managed system block diagram device specified by the
	 * systemWWN parameter.
	 * 
	 * @param systemWWN
	 *            The WWN of the managed system to return.
	 * @return The managed system block diagram device specified by the
	 *         systemWWN parameter.
	 */
	@SuppressWarnings("synthetic-access")
	protected WebElement getSystem(String systemWWN) {
		WebElement blockDiagram = getWebElement();
		// The WWN is inserted as given, e.g. "ABC" gives [data-systemWWN='ABC'].
		String selector = String.format("[data-systemWWN='%s']", systemWWN);
		// Throws NoSuchElementException when no device carries that WWN.
		return blockDiagram.findElement(By.jQuery(selector));
	}

	/**
	 * Returns the federated systems in the block diagram.
	 * 
	 * @return The federated systems in the block diagram.
	 */
	@SuppressWarnings("synthetic-access")
	protected List<WebElement> getFederatedSystems() {
		WebElement blockDiagram = getWebElement();
		// An empty rack gives an empty list and a count of zero.
		return blockDiagram.findElements(By.jQuery(".hp-rack .hp-rack-devices li"));
	}

	/**
	 * Returns all the migration sources in the block diagram.
	 * 
	 * @return All the migration sources in the block diagram.
	 */
	@SuppressWarnings("synthetic-access")
	protected List<WebElement> getMigrationSources() {
		WebElement blockDiagram = getWebElement();
		return blockDiagram.findElements(By.jQuery(".hp-rack-power li .hp-device"));
	}

	/**
	 * Returns the names of the federated systems.
	 * 
	 * @return The list of names of the federated systems.
	 * */
	public List<String> getFederatedSystemsNames() {
		List<WebElement> federatedSystems = getFederatedSystems();

		// Every entry must contain a div.hp-device-name, or findElement throws; names keep diagram
		// order.
		return federatedSystems.stream().map(sys -> sys.findElement(By.cssSelector("div.hp-device-name")).getText())
				.collect(Collectors.toList());
	}
}
