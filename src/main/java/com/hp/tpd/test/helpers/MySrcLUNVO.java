package com.hp.tpd.test.helpers;

import java.util.List;

/**
 * One presentation of a volume to a host at a LUN. Its list fields start null.
 */
class MySrcLUNVO {

    // movingVolume name in real system
    public String volumeName;
    public String hostName;
    public long lun;
    public String volumeIDStr;
    public String hostId;
    public boolean inVVSet;
    public String volSetName;
    public boolean template;
    public long persona;
    public List<String> portWWNs;

    // common to 3par and IF Systems migration
    public boolean hostInHostSet;
    // if the host has no host set this list is empty
    public List<String> hostSetMembers;

    public MySrcLUNVO() {}
}
