/*
 * Lists the kinds of system object the helpers can refer to; no logic.
 */
package com.hp.tpd.test.helpers;

enum SystemObjects {
	vv,
	vvset,
	host,
	hostset,
	domain,
	domainset,
	cpg,
	ld,
	user,
	qos,
	flashcache,
	rcLink,
	rcTarget,
	rcGroup,
	rcGroupTarget,
	rcGroupVolume,
	ao
}
