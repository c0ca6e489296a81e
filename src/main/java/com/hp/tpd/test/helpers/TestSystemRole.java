/*
 * Two roles a test system description can carry; TestSystemDescription defaults to FEDERATED.
 */
package com.hp.tpd.test.helpers;

enum TestSystemRole {
  FEDERATED, MIGRATION_SOURCE
}
