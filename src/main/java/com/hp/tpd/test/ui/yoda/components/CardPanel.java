/*
 * Represents a card panel component with a title header, a drop-down for switching cards and an
 * actions menu button. The sub-elements are built after construction from queries rooted at this
 * panel. Each operation first waits for the control it needs and throws UserInteractionException
 * when that control never appears.
 */
package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Text;

public class CardPanel extends Panel {
	public Icon titleIcon;
	public Text titleText;
	public ComboBox cardSelector;
	public MenuButton actionsButton;

	public CardPanel(String idQuery) {
		this("Details card panel", (Component) null, idQuery);
	}

	public CardPanel(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "yoda-cardpanel");
		// Runs after the superclass constructor so the panel's own query is set before the child
		// queries containing 'this' are resolved against it.
		initComponent();
	}

	public CardPanel(Panel panel) {
		this("Details card panel", panel);
	}

	public CardPanel(String name, Panel panel) {
		super(name, panel, "yoda-cardpanel");
		initComponent();
	}

	private void initComponent() {
		titleIcon = new Icon(replaceThisInCode("this.el.query('.x-panel-header-icon')[0]"));
		titleText = new Text(replaceThisInCode("this.el.query('.x-panel-header-text')[0]"));
		cardSelector = new ComboBox("Card selector", this, "this.down('yoda-cardpaneldroplist').id");
		actionsButton = new MenuButton("Actions button", this, "this.down('tabbar yoda-superbutton').id", "Actions");
	}

	public String getCurrentViewName() {
		// Waits up to TimeoutConfig.displayDetailsTimeout for the selector; the same wait guards
		// selectView, and selectAction applies it to the actions button.
		if (cardSelector.exists(TimeoutConfig.displayDetailsTimeout)) {
			return this.cardSelector.getText();
		} else {
			throw new UserInteractionException(getName() + " does not have a Card selector.");
		}
	}

	public void selectView(String viewName) {
		if (cardSelector.exists(TimeoutConfig.displayDetailsTimeout)) {
			this.cardSelector.selectItem(viewName);
		} else {
			throw new UserInteractionException(getName() + " does not have a Card selector.");
		}
	}

	public void selectAction(String actionName) {
		if (this.actionsButton.exists(TimeoutConfig.displayDetailsTimeout)) {
			this.actionsButton.selectItem(actionName);
		} else {
			throw new UserInteractionException(getName() + " does not have the Actions button.");
		}
	}
}
