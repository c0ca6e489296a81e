package com.hp.tpd.test.helpers;

import java.util.List;

class MySrcVolumeVO {

    public String name;
    public String friendlyIdentifier;
    // FC, SSD etc
    public String redundancy;
    public String diskGroupName;
    /**
     * The sizes are kept as strings and must be parsed before any arithmetic or comparison.
     */
    public String allocatedSizeInGB;
    public String requestedSizeInGB;
    public String sizeInBytes;
    public String arrayID;
    // Provisioning type FULL,TPG,CPG
    public String provisionType;
    public String emulationType;
    public boolean thp;
    public boolean dedupe;
    public boolean zeroDetect;
    public String mgmtLockDescString;
    public String mgmtLockState;
    public String operationalState;
    public String objectIDStr;
    public String comments;
    public String domain;
    public String migStatus;
    // lunWWIDStr NULL for 128 volumes
    // Note FC presentations may have the same lunWWIDStr as ISCSI presentations.
    public String lunWWIDStr;
    public List<String> fcoePresentationList;
    public List<String> iscsiPresentationList;
    // lun64WWIDStr is not null for 128 volumes
    // Note FC presentations may have the same lunWWIDStr as ISCSI presentations.
    public String lun64WWIDStr;
    /**
     * Read this together with the WWID fields. When it is true, lun64WWIDStr carries the ID
     * instead of lunWWIDStr.
     */
    public boolean is128;
    // number of host presentations
    public Long presentationCount;
    public boolean inVVSet;
    // zero or more vvset IDs. If this is empty a presentation must be specified to a host
    // If this is non-empty then if a presentation is also provided it will be allowed but only for a single host.
    // If no presentation is provided but a set is specified then the volume will be exported on the designated set
    public List<String> vvsetNames;
    public String priority;
    public boolean force;
    public String unqualifiedNameString;

    public MySrcVolumeVO() {}
}
