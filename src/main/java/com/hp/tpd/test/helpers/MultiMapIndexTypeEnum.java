/*
 * Chooses how MultiMapIndexDefinition turns its counter into the emitted value.
 */
package com.hp.tpd.test.helpers;

enum MultiMapIndexTypeEnum {INC, MOD, DIV, DEC}
