/*
 * Kinds a TokenInfo can carry, with Undefined as TokenInfo's field default.
 */
package com.hp.tpd.test.helpers;

enum TokenType {
  Undefined, Property, ConfigFederation, ConfigSystem
}
