// Stand-in for the management console's REST model of the host view (the console is not in this repository).
package com.hp.tpd.provisioning.uiview.v1.model.host;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A host as the host view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostViewV1 extends DeviceGet {
}
