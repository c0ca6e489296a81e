/*
 * Empty abstract class in the test helpers package, declaring no members at all.
 */
package com.hp.tpd.test.helpers;

public abstract class FederationPeerMotionManager {
}
