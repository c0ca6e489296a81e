package com.hp.tpd.test.helpers;

/**
 * Class containing the management server, array ID and login credentials
 * of a source array.
 */
class XPSourceMimickerCommInfo {
	
	/**
	 * Every field starts null until the caller fills it in.
	 */
	public String mgmtServer;
	public String arrayID;
	
	// Login credentials
	public String userName;
	public String password;

}
