/*
 * Drives a transfer box built from two multiselect lists with add and remove buttons between them.
 * Moving an item selects it in its source list and clicks the matching button. When detail dumping
 * is on, the box's contents are logged first.
 */
package com.hp.tpd.test.ui.yoda.components;

import java.util.List;

public class TransferBox extends Component {

	protected ListBox fromListBox;
	protected ListBox toListBox;

	protected Button addItemButton;
	protected Button removeItemButton;

	public TransferBox(String idQuery) {
		this(null, null, idQuery);
	}

	public TransferBox(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "transferbox");

		// The first multiselect under the box is the source list, and the second is the target
		// list.
		this.fromListBox = new ListBox("Left List Box", this,
			subComponent("multiselect", 0));
		this.toListBox = new ListBox("Right List Box", this,
			subComponent("multiselect", 1));

		this.addItemButton = new Button(">> Button", this,
				subComponent("#transferButtonsContainer #add"));
		this.removeItemButton = new Button("<< Button", this,
				subComponent("#transferButtonsContainer #remove"));
	}

	public void addItem(String itemName) {
		// The contents are logged before the move, so the log shows the state the selection acted
		// on.
		if (toDumpDetails()) {
			describe();
		}
		fromListBox.selectItem(itemName);
		addItemButton.click();
	}

	public void removeItem(String itemName) {
		if (toDumpDetails()) {
			describe();
		}
		toListBox.selectItem(itemName);
		removeItemButton.click();
	}

	public List<String> getAvailableItems() {
		return fromListBox.getItems();
	}

	public List<String> getAddedItems() {
		return toListBox.getItems();
	}

	@Override
	public void describe() {
		super.describe();

		// Logs each list's size, then each item name in quotes, available items first and added
		// items second.
		List<String> availableItemNames = getAvailableItems();
		logger.debug("Available Items: " + availableItemNames.size());
		for (String itemName : availableItemNames) {
			logger.debug("  '" + itemName + "'");
		}

		List<String> selectedItemNames = getAddedItems();
		logger.debug("Selected Items: " + selectedItemNames.size());
		for (String itemName : selectedItemNames) {
			logger.debug("  '" + itemName + "'");
		}
	}
}
