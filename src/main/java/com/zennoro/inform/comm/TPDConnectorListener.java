package com.zennoro.inform.comm;

/**
 * Something a connector tells about its connection (see TPDMimickerConnector.addListener).
 */
public interface TPDConnectorListener
{
}
