// Stand-in for the management console's REST model of the drive cage view (the console is not in this repository).
package com.hp.tpd.system.uiview.v1.model.drivecage;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A drive cage as the cage view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CageViewV1 extends DeviceGet {
}
