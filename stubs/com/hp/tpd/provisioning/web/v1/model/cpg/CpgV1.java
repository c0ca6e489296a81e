// Stand-in for the management console's REST model of a CPG (the console is not in this repository).
package com.hp.tpd.provisioning.web.v1.model.cpg;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A CPG as REST gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CpgV1 extends DeviceGet {
}
