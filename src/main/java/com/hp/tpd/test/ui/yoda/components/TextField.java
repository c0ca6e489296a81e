/*
 * Adapts an Ext text field by forwarding get, set and clear of its text to an element bound to the
 * field's input id, resolved once at construction.
 */
package com.hp.tpd.test.ui.yoda.components;

public class TextField extends Component {

	protected com.hp.tpd.test.ui.elements.TextField textFieldElement;

	public TextField(String name, Component parent, String idQuery) {
		super(name, parent, idQuery, "textfield");

		this.textFieldElement = new com.hp.tpd.test.ui.elements.TextField(
				replaceThisInCode("this.getInputId()"));
	}

	public String getText() {
		return textFieldElement.getText();
	}

	public void setText(String text) {
		textFieldElement.setText(text);
	}

	public void clearText() {
		textFieldElement.clearText();
	}
}
