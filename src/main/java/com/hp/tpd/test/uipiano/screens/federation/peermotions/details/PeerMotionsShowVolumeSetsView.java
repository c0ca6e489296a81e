/*
 * Declares only INSTANCE and holds no locators; PeerMotionsResource exposes it as volumeSetsView.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.details;

public enum PeerMotionsShowVolumeSetsView {
	INSTANCE

}
