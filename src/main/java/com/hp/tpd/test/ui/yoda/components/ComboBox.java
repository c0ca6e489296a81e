/*
 * Drives an Ext JS combo box: it opens the picker through the trigger button, reads the picker's
 * item nodes as WebElements, and clicks or right-clicks the one whose text matches. Every public
 * action first checks whether the combo is stubbed, and if so it only logs; getItems then returns
 * one fixed placeholder. The text field, trigger and picker are all located relative to this
 * combo's own query.
 */
package com.hp.tpd.test.ui.yoda.components;

import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.WebElement;

public class ComboBox extends Component {
	/**
	 * Field initializers run after the superclass constructor, so the idQuery and parent that
	 * replaceThisInCode relies on are already set here.
	 */
	public com.hp.tpd.test.ui.elements.TextField textField = new com.hp.tpd.test.ui.elements.TextField(replaceThisInCode("this.getInputId()"));
	public com.hp.tpd.test.ui.elements.Button caretButton = new com.hp.tpd.test.ui.elements.Button(replaceThisInCode("this.el.query('.x-form-trigger')[0].id"), "");

	/**
	 * Giving the picker this combo as its parent makes 'this' in its query resolve to the combo.
	 */
	protected Component dropDownList = new Component(this, "this.getPicker().id");

	public ComboBox(String idQuery) {
		this(null, (Component) null, idQuery);
	}

	public ComboBox(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "combobox");
	}

	public void selectItem(String itemName) {
		if (isStubbed()) {
			logger.info("=== '" + getName() + "'.selectItem('" + itemName
					+ "'): This combo box is currently stubbed out. ===");
		} else {
			this.caretButton.click();
			this.dropDownList.waitUntilDisplayed(TimeoutConfig.pullDownMenuTimeout);

			// Dumps the open list at most once per instance; describe calls getItems, which finds
			// the list already visible and therefore leaves it open.
			if (toDumpDetails()) {
				describe();
			}

			WebElement item = findItem(itemName);
			item.click();

			this.dropDownList.waitUntilNotDisplayed(TimeoutConfig.selectMenuTimeout);
		}
	}

	protected WebElement findItem(String itemName) {
		List<WebElement> itemList = getItemList();
		for (WebElement item : itemList) {
			// Exact text match; the first matching item wins.
			if (item.getText().equals(itemName)) {
				return item;
			}
		}

		throw new UserInteractionException("Unable to find item '" + itemName + "' in " + getName());
	}

	protected List<WebElement> getItemList() {
		return (List<WebElement>) this.dropDownList.executeScript("return this.getNodes()", new Object[0]);
	}

	public void rightClickItem(String itemName) {
		if (isStubbed()) {
			logger.info("=== '" + getName() + "'.rightClickItem('" + itemName
					+ "'): This combo box is currently stubbed out. ===");
		} else {
			this.caretButton.click();
			this.dropDownList.waitUntilDisplayed(TimeoutConfig.pullDownMenuTimeout);

			WebElement item = findItem(itemName);
			// Unlike selectItem, this leaves the list open after the right-click.
			ElementUtil.rightClick(item);
		}
	}

	public List<String> getItems() {
		if (isStubbed()) {
			logger.info("=== '" + getName()
					+ "'.getItems(): This combo box is currently stubbed out. Returning one fixed item (Stubbed Item). ===");
			return Arrays.asList(new String[] { "Stubbed Item" });
		}

		// Records whether this call opened the list, so it closes only a list it opened itself and
		// leaves one the caller had open as it was.
		boolean toCloseDropDownList = false;
		if (!this.dropDownList.isVisible()) {
			this.caretButton.click();
			this.dropDownList.waitUntilDisplayed(TimeoutConfig.pullDownMenuTimeout);

			toCloseDropDownList = true;
		}

		List<WebElement> itemList = getItemList();
		List<String> itemNames = ElementUtil.elementListToTextList(itemList);

		if (toCloseDropDownList) {
			this.caretButton.click();
			this.dropDownList.waitUntilNotDisplayed(TimeoutConfig.selectMenuTimeout);
		}

		return itemNames;
	}

	public com.hp.tpd.test.ui.elements.TextField getTextField() {
		return this.textField;
	}
	
	public String getText() {
		return this.textField.getText();
	}

	public void setText(String text) {
		this.textField.setText(text);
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
