package com.hp.tpd.test.uipiano.screens.federation;

import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.DataMobilityOperation;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.FederationsResource;

/**
 * This is the facade for SSMC Federation resource.
 */
public enum FederationPlugin {

    /**
     * Enum singleton; its fields refer to the same shared panel instances that other code reaches
     * directly.
     */
    INSTANCE;

    /**
     * This represents "Federation Configuration" panel.
     */
    public final FederationsResource federationConfiguration = FederationsResource.INSTANCE;

    /**
     * This represents "Data Mobility Operation" panel.
     */
    public final DataMobilityOperation dataMobilityOperation = DataMobilityOperation.INSTANCE;
}
