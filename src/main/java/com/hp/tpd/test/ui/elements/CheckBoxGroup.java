package com.hp.tpd.test.ui.elements;

/**
 * 
 * An object that represents a group of checkboxes on the GUI.
 * 
 */
public class CheckBoxGroup {

	private String query;
	
	/**
	 * Creates a CheckBoxGroup instance.
	 * @param queryValue
	 * 		the query used to perform this test
	 */
	public CheckBoxGroup(String queryValue) {
		
		// Only the query is stored; nothing is looked up at construction.
		query = queryValue;
	}

}
