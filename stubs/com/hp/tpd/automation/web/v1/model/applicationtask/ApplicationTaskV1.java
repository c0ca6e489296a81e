// Stand-in for the management console's REST model of an application task of the applicationtask package
// (the console is not in this repository).
package com.hp.tpd.automation.web.v1.model.applicationtask;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** An application task read back after a PUT or DELETE; the callers read none of its own properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationTaskV1 extends DeviceGet {
}
