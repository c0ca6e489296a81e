// Stand-in for the management console's REST model of the volume view (the console is not in this repository).
package com.hp.tpd.provisioning.uiview.v1.model.volume;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A volume as the volume view gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeViewV1 extends DeviceGet {
}
