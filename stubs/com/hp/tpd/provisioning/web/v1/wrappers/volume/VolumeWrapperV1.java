// Stand-in for the management console's REST model of a volume (the console is not in this repository).
package com.hp.tpd.provisioning.web.v1.wrappers.volume;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A volume as REST gives it; the callers read only the common properties. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeWrapperV1 extends DeviceGet {
}
