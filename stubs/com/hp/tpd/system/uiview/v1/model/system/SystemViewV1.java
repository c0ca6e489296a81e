// Stand-in for the management console's REST model of the system view (the console is not in this repository).
package com.hp.tpd.system.uiview.v1.model.system;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A system as the system view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemViewV1 extends DeviceGet {
}
