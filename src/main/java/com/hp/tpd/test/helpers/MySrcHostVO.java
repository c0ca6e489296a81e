/*
 * Public-field holder for one source host: identity, port WWNs, OS and persona, presented LUNs,
 * host-set membership and migration state. No field has a default, so the lists stay null until
 * assigned.
 */
package com.hp.tpd.test.helpers;

import java.util.List;

class MySrcHostVO {
    // Id to this src host
    public String id;
    public String arrayID;
    public String name;
    public List<String> portWWNStr;
    public String operatingSystem;
    public String operatingSystemStr;
    public String friendlyIdentifier;
    public String type;
    public String nodeName;
    public List<MySrcLUNVO> presentedVolumes;
    public String arrayHostModeType;
    public String persona;
    public String migStatus;
    public String comment;
    public String domain;
    public boolean inSet;
    public List<String> hostSetNames;
    public String migId;

    public MySrcHostVO() {}
}
