/*
 * Wraps an Ext JS button component, delegating ordinary clicks to an element-level button located
 * by this component's resolved id, while the other actions run scripts against the component
 * itself.
 */
package com.hp.tpd.test.ui.yoda.components;

public class Button extends Component {
	protected com.hp.tpd.test.ui.elements.Button buttonElement;

	public Button(String idQuery, String label) {
		super(idQuery);
		buttonElement = new com.hp.tpd.test.ui.elements.Button(replaceThisInCode("this.id"), label);
	}

	public Button(String name, Component parent, String idQuery) {
		this(name, parent, idQuery, "");
	}

	public Button(String name, Component parent, String idQuery, String label) {
		super(name, parent, idQuery, "button");
		buttonElement = new com.hp.tpd.test.ui.elements.Button(replaceThisInCode("this.id"), label);
	}

	public void click() {
		buttonElement.click();
	}

	public void clickByJavascript() {
		executeScript("this.el.dom.click()");
	}

	public boolean isEnabled() {
		// Negates the component's disabled flag, so true means the button accepts clicks.
		return !((Boolean) executeScript("return this.disabled")).booleanValue();
	}
}
