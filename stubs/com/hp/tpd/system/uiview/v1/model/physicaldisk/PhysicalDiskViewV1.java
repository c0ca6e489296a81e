// Stand-in for the management console's REST model of the physical disk view (the console is not in this repository).
package com.hp.tpd.system.uiview.v1.model.physicaldisk;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A physical disk as the disk view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhysicalDiskViewV1 extends DeviceGet {
}
