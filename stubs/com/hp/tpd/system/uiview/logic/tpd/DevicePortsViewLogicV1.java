// Stand-in for the management console's ports view logic (the console is not in this repository).
// MIN_MULTIPLE_VLANS_VERSION is not given by any file of this repository: 3.3.1 is the newest version boundary that
// the mimicker already uses elsewhere; replace it if the real boundary is known.
package com.hp.tpd.system.uiview.logic.tpd;

import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.util.TPDCalculateUtil;

/** Version rules of the ports view. */
public final class DevicePortsViewLogicV1 {

    /** The first array version on which one IP address may be set on several VLANs of a port. */
    public static final TPDVersion MIN_MULTIPLE_VLANS_VERSION = TPDCalculateUtil.makeTpdVersion("3.3.1");

    private DevicePortsViewLogicV1() {
    }
}
