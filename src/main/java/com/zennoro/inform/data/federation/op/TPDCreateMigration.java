/*
 * Gathers every argument of a migration request in one object: the type, the credentials and
 * authentication method, the federation UUID, the source and destination WWNs, the objects to
 * migrate, two flags, the volume sets, the host mappings, the domain, the compression choices and
 * a comment. The constructor sets all of them. Afterwards only the user name, password, federation
 * UUID, domain and comment can change. Collections are stored as passed.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.federation.TPDMigrationType;
import com.zennoro.inform.data.federation.TPDMigrationVVSet;

import java.util.List;
import java.util.Map;

/**
 * Creates a peer motion migration of volumes from a source array to a destination array of a federation.
 */
public class TPDCreateMigration extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDMigrationType migrationType;
    /**
     * The user name and password are kept as strings and returned unchanged by their getters.
     */
    private String userName;
    private String password;
    private TPDAuthenticationMethod authenticationMethod;
    private String fedUUID;
    private String srcSystemWWN;
    private String dstSystemWWN;
    /**
     * objectNames is one string rather than a list, and objectType is free text; nothing here
     * checks them against vvSets.
     */
    private String objectNames;
    private String objectType;
    /**
     * Both flags are set only through the constructor and have no setters.
     */
    private boolean autoResolve;
    private boolean startPaused;
    private List<TPDMigrationVVSet> vvSets;
    /**
     * Both maps go from a string key to a list of strings and are kept as passed, so a null map
     * stays null.
     */
    private Map<String, List<String>> hostVolumes;
    private Map<String, List<String>> hostSetVolumes;
    private String domain;
    /**
     * Maps a string key to a Boolean, so an entry can hold null as well as true or false.
     */
    private Map<String, Boolean> volumeCompression;
    private String comment;

    /**
     * The arguments are assigned in parameter order, and the name goes to the inherited setName.
     * No argument is validated, so nulls are stored as given.
     */
    public TPDCreateMigration(String name, TPDMigrationType migrationType, String userName, String password, TPDAuthenticationMethod authenticationMethod, String fedUUID, String srcSystemWWN, String dstSystemWWN, String objectNames, String objectType, boolean autoResolve, boolean startPaused, List<TPDMigrationVVSet> vvSets, Map<String, List<String>> hostVolumes, Map<String, List<String>> hostSetVolumes, String domain, Map<String, Boolean> volumeCompression, String comment)
    {
        setName(name);
        this.migrationType = migrationType;
        this.userName = userName;
        this.password = password;
        this.authenticationMethod = authenticationMethod;
        this.fedUUID = fedUUID;
        this.srcSystemWWN = srcSystemWWN;
        this.dstSystemWWN = dstSystemWWN;
        this.objectNames = objectNames;
        this.objectType = objectType;
        this.autoResolve = autoResolve;
        this.startPaused = startPaused;
        this.vvSets = vvSets;
        this.hostVolumes = hostVolumes;
        this.hostSetVolumes = hostSetVolumes;
        this.domain = domain;
        this.volumeCompression = volumeCompression;
        this.comment = comment;
    }

    public TPDMigrationType getMigrationType()
    {
        return migrationType;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public TPDAuthenticationMethod getAuthenticationMethod()
    {
        return authenticationMethod;
    }

    public String getFedUUID()
    {
        return fedUUID;
    }

    public void setFedUUID(String fedUUID)
    {
        this.fedUUID = fedUUID;
    }

    public String getSrcSystemWWN()
    {
        return srcSystemWWN;
    }

    public String getDstSystemWWN()
    {
        return dstSystemWWN;
    }

    public String getObjectNames()
    {
        return objectNames;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public boolean isAutoResolve()
    {
        return autoResolve;
    }

    public boolean isStartPaused()
    {
        return startPaused;
    }

    public List<TPDMigrationVVSet> getVvSets()
    {
        return vvSets;
    }

    public Map<String, List<String>> getHostVolumes()
    {
        return hostVolumes;
    }

    public Map<String, List<String>> getHostSetVolumes()
    {
        return hostSetVolumes;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public Map<String, Boolean> getVolumeCompression()
    {
        return volumeCompression;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }
}
