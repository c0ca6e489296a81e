/*
 * A combo box whose first trigger is a clear button, which makes the caret the second trigger.
 */
package com.hp.tpd.test.ui.yoda.components;

public class ComboBoxWithClearButton extends ComboBox {
	public com.hp.tpd.test.ui.elements.Button clearButton = new com.hp.tpd.test.ui.elements.Button(replaceThisInCode("this.el.query('.x-form-trigger')[0].id"), "");

	public ComboBoxWithClearButton(String name, Component parent, String idQuery) {
		super(name, parent, idQuery);
		// Replaces the caret that the superclass field initializer bound to trigger 0.
		caretButton = new com.hp.tpd.test.ui.elements.Button(replaceThisInCode("this.el.query('.x-form-trigger')[1].id"), "");
	}
}
