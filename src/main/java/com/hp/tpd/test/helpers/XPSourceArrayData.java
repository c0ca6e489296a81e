package com.hp.tpd.test.helpers;

import java.util.Collections;
import java.util.List;

/**
 * This is the top-level class for mimicking a storage array during its creation,
 * holding the array along with its host, volume and LUN mapping data.
 */
class XPSourceArrayData {

	public XPSourceArrayData()
	{
		// The lists start empty rather than null, so callers can iterate them before they are
		// assigned. The empty lists cannot be added to and must be replaced instead.
		this.hosts = Collections.emptyList();
		this.vols = Collections.emptyList();
		this.lunMaps = Collections.emptyList();
	}
	
	/**
	 * array is not set by the constructor and stays null until assigned.
	 */
	public MySrcArrayVO array;
    public List<MySrcHostVO> hosts;
    public List<MySrcVolumeVO> vols;
    public List<MySrcLUNVO> lunMaps;
   
}
