/*
 * Lists the comparison operators an assertion can apply; it has no behavior.
 */
package com.hp.tpd.test.helpers;

enum SsmcTestOpType {
	Equal,
	Not_Equal,
	GreaterThan,
	LessThan,
	GreaterThanOrEqual
}
