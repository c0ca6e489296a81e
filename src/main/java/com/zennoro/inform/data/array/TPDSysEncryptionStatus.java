/*
 * Holds a snapshot of an array's data-at-rest encryption status: whether encryption is on, whether
 * a key backup was saved, whether the feature is licensed, a state string, where the key is kept,
 * and the external key manager server's names, port, user and password. Values are filled in
 * through the setters and read back through the getters, and the class adds no logic beyond what
 * TPDBaseObject supplies.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDVersion;

public class TPDSysEncryptionStatus extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /** The first array version that supports the key manager check (controlencryption checkekm). */
    public static final TPDVersion DAR_ENCRYPTION_CHECKEKM_MIN_VERSION = TPDVersion.newBuilder().setBase("3.3.1").build();

    private boolean encryptionEnabled;
    private boolean backupSaved;
    private boolean DARLicensed;
    private String DARState;
    private String keyLocation;
    /**
     * All server names are kept in one string, and nothing here splits it into separate names.
     */
    private String EKMServerNames;
    private String ekmServerPasswd;
    /**
     * The port is a String, not a number, so it is returned exactly as it was set.
     */
    private String ekmServerPort;
    private String ekmServerUser;

    public void setEncryptionEnabled(boolean encryptionEnabled)
    {
        this.encryptionEnabled = encryptionEnabled;
    }

    public void setBackupSaved(boolean backupSaved)
    {
        this.backupSaved = backupSaved;
    }

    public void setDARLicensed(boolean darLicensed)
    {
        this.DARLicensed = darLicensed;
    }

    public void setDARState(String darState)
    {
        this.DARState = darState;
    }

    public String getKeyLocation()
    {
        return keyLocation;
    }

    public void setKeyLocation(String keyLocation)
    {
        this.keyLocation = keyLocation;
    }

    public String getEKMServerNames()
    {
        return EKMServerNames;
    }

    public void setEKMServerNames(String ekmServerNames)
    {
        this.EKMServerNames = ekmServerNames;
    }

    public String getEkmServerPasswd()
    {
        return ekmServerPasswd;
    }

    public void setEkmServerPasswd(String ekmServerPasswd)
    {
        this.ekmServerPasswd = ekmServerPasswd;
    }

    public String getEkmServerPort()
    {
        return ekmServerPort;
    }

    public void setEkmServerPort(String ekmServerPort)
    {
        this.ekmServerPort = ekmServerPort;
    }

    public String getEkmServerUser()
    {
        return ekmServerUser;
    }

    public void setEkmServerUser(String ekmServerUser)
    {
        this.ekmServerUser = ekmServerUser;
    }

    /**
     * Returns the value given to setEncryptionEnabled, or false if that setter was never called,
     * as with any boolean field.
     */
    public boolean isEnabled()
    {
        return encryptionEnabled;
    }

    /**
     * Returns the value given to setBackupSaved, or false by default.
     */
    public boolean IsBackupSaved()
    {
        return backupSaved;
    }
}
