package com.hp.tpd.test.helpers;

import java.util.Collections;
import java.util.List;

class MySrcArrayVO {
    // Id to this SRC array that is unique in the list of SrcArrays
    public String arrayID;
    public String name;
    public String wwn;
    public String mgmtServer;
    public String fwVersion;
    public String opState;
    public String opStateInfo;
    public String modelType;
    /**
     * Starts as an immutable empty list, so assign a new list rather than adding to this one.
     */
    public List<MyHostPortVO> hostPorts = Collections.emptyList();

    public MySrcArrayVO() {}
}
