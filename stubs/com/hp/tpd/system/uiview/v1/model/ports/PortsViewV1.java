// Stand-in for the management console's REST model of the ports view (the console is not in this repository).
package com.hp.tpd.system.uiview.v1.model.ports;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A port as the ports view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PortsViewV1 extends DeviceGet {
}
