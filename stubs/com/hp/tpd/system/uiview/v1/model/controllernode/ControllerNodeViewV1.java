// Stand-in for the management console's REST model of the controller node view (the console is not in this repository).
package com.hp.tpd.system.uiview.v1.model.controllernode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A controller node as the node view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ControllerNodeViewV1 extends DeviceGet {
}
