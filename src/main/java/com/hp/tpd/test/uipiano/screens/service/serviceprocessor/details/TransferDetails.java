/*
 * Holds, in one enum constant, the two text values of the Transfer view, each found by its own id:
 * the proxy server and the proxy status.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;

/**
 * The Transfer view of the Service Processor page, which shows how data is sent to support.
 */
public enum TransferDetails {
    INSTANCE;

    /**
     * The proxy server's address and the state of the connection through it.
     */
    public final Text proxyServer = new Text(By.id("ssmc-serviceconsole-serviceproc-transfer-proxy"));

    public final Text proxyServerStatus = new Text(By.id("ssmc-serviceconsole-serviceproc-transfer-proxy-status"));
}
