package com.hp.tpd.test.helpers;

//
// Federation versions used by the test helpers.
//

enum FederationVersion {
	/**
	 * Order is None, FED322, FED331. Reordering changes ordinals and the results of compareTo.
	 */
	None,
	FED322,
	FED331
}
