/*
 * Two constants, ADD and REMOVE, with no fields or methods.
 */
package com.hp.tpd.test.helpers;

enum PathOp {
    ADD, REMOVE,
}
