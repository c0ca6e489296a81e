package com.hp.tpd.test.ui.elements;

// ------------------------------------------------------------------------
/**
 * @class
 * A collapsible or expandable FieldSet.
 * 
 * The STUBBED key word allows you to turn off methods that are doing something, 
 * but need to be stubbed off for the time being.
 */

public class FieldSetToggle extends FieldSet {

	private Toggle toggle;

	// ------------------------------------------------------------------------
	/**
	 * @constructor
	 * One query is necessary.  If it does not begin with 'return', then it will be
	 * added.
	 *
	 * @param queryValue A javascript ExtJS query that returns the id of the element.
	 */
	public FieldSetToggle(String queryValue) {
		super(queryValue);
		// The toggle gets the caller's original query string, not the "return"-prefixed one stored
		// by the superclass.
		toggle = new Toggle(queryValue);
	}

	/**
	 * @method expand
	 * 
	 * Calls the toggle class expand method.
	 */
	public void expand() {
		toggle.expand();
	}

	/**
	 * @method collapse
	 * 
	 * Calls the toggle class collapse method.
	 */
	public void collapse() {
		toggle.collapse();
	}

	/**
	 * @method isExpanded
	 * 
	 * Calls the toggle class isExpanded method.
	 */
	public boolean isExpanded() {
		return toggle.isExpanded();
	}

} // end class
