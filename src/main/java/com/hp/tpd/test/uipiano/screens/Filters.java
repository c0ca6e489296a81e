/*
 * Lists filter labels as display text; each constant stores its label, which filter() returns.
 */
package com.hp.tpd.test.uipiano.screens;

public enum Filters implements CharSequence {

	ACTIVITYSTATE("Activity state"),
	OWNER("Owner"),
	CATEGORY("Category"),
	RESOURCE("Resource"),
	CREATED("Created"),
	STATUS("Status"),
	NAME("Name"),
	SYSTEM("System"),
	ORIGIN("Origin"),
	ALL("All"),
	CRITICAL("Critical"),
	WARNING("Warning"),
	OK("OK"),
	UNKNOWN("Unknown"),
	ME("Me"),
	NOUSER("No user"),
	ALERTS("Alerts"),
	TASKS("Tasks"),
	SSMC("SSMC"),
	FIXED("Fixed"),
	NEW("New"),
	ACKNOWLEDGED("Acknowledged"),
	RESOLVEDBYSYSTEM("Resolved by system"),
	COMPLETED("Completed"),
	RUNNING("Running"),
	FAILED("Failed"),
	CANCELLED("Cancelled");
	
	
	
	
	
	/**
	 * @return the filterType
	 */
	public String filter() {
		return filterType;
	}


	/**
	 * Set once by the constructor and kept exactly as written; RESOLVEDBYSYSTEM, for example,
	 * holds "Resolved by system".
	 */
	private String filterType;
	
	
	
	/**
	 * Enum constructors are implicitly private and run once for each constant when the enum class
	 * loads.
	 */
	Filters(String filter) {
		
		this.filterType = filter;
		
	}


	@Override
	public int length() {
		return 0;
	}


	@Override
	public char charAt(int index) {
		return 0;
	}


	@Override
	public CharSequence subSequence(int start, int end) {
		return null;
	}
	
	
}
