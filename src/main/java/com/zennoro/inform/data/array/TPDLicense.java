/*
 * Holds an array's licence: the raw string, a list of licensed features, and one flag or count per
 * licensed capability. The flags and counts are set one by one as reported, and nothing here
 * derives them from the features or from the raw string. findFeature and containsFeature answer
 * questions by name from the feature list alone.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDLicense extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as given; nothing here parses it.
     */
    private String raw;
    /**
     * Each feature has a name taken from the base object and an expiry date; the lookups below go
     * by that name.
     */
    private List<TPDLicenseFeature> features;
    private boolean domainsEnabled;
    private boolean fileEnabled;
    private boolean dynOptEnabled;
    private boolean virtCopyEnabled;
    private boolean AOEnabled;
    private boolean DAREncryptionEnabled;
    /**
     * A count, not a flag; zero until it is set.
     */
    private int diskCountLimit;
    private boolean domainAllowed;
    private boolean onlineImportEnabled;
    /**
     * A count set as reported; zero until it is set.
     */
    private int nodes;
    private boolean peerMotionEnabled;
    private boolean QOSEnabled;
    private boolean remoteCopyEnabled;
    private boolean rmcApplicationSuiteEnabled;
    private boolean SREnabled;
    private boolean storageFederationEnabled;
    private boolean thinConvEnabled;
    private boolean thinProvEnabled;
    /**
     * An int of its own, separate from the array's TPDVersion.
     */
    private int version;
    private boolean virtLockEnabled;

    public String getRaw()
    {
        return raw;
    }

    public void setRaw(String raw)
    {
        this.raw = raw;
    }

    public List<TPDLicenseFeature> getFeatures()
    {
        return features;
    }

    public void setFeatures(List<TPDLicenseFeature> features)
    {
        this.features = features;
    }

    public boolean isDomainsEnabled()
    {
        return domainsEnabled;
    }

    public void setDomainsEnabled(boolean domainsEnabled)
    {
        this.domainsEnabled = domainsEnabled;
    }

    public boolean isFileEnabled()
    {
        return fileEnabled;
    }

    public void setFileEnabled(boolean fileEnabled)
    {
        this.fileEnabled = fileEnabled;
    }

    public boolean isDynOptEnabled()
    {
        return dynOptEnabled;
    }

    public void setDynOptEnabled(boolean dynOptEnabled)
    {
        this.dynOptEnabled = dynOptEnabled;
    }

    public boolean isVirtCopyEnabled()
    {
        return virtCopyEnabled;
    }

    public void setVirtCopyEnabled(boolean virtCopyEnabled)
    {
        this.virtCopyEnabled = virtCopyEnabled;
    }

    public void setAOEnabled(boolean aoEnabled)
    {
        this.AOEnabled = aoEnabled;
    }

    public boolean isDAREncryptionEnabled()
    {
        return DAREncryptionEnabled;
    }

    public void setDAREncryptionEnabled(boolean darEncryptionEnabled)
    {
        this.DAREncryptionEnabled = darEncryptionEnabled;
    }

    public void setDiskCountLimit(int diskCountLimit)
    {
        this.diskCountLimit = diskCountLimit;
    }

    public void setDomainAllowed(boolean domainAllowed)
    {
        this.domainAllowed = domainAllowed;
    }

    public void setOnlineImportEnabled(boolean onlineImportEnabled)
    {
        this.onlineImportEnabled = onlineImportEnabled;
    }

    public void setNodes(int nodes)
    {
        this.nodes = nodes;
    }

    public void setPeerMotionEnabled(boolean peerMotionEnabled)
    {
        this.peerMotionEnabled = peerMotionEnabled;
    }

    public void setQOSEnabled(boolean qosEnabled)
    {
        this.QOSEnabled = qosEnabled;
    }

    public void setRemoteCopyEnabled(boolean remoteCopyEnabled)
    {
        this.remoteCopyEnabled = remoteCopyEnabled;
    }

    public void setRmcApplicationSuiteEnabled(boolean rmcApplicationSuiteEnabled)
    {
        this.rmcApplicationSuiteEnabled = rmcApplicationSuiteEnabled;
    }

    public void setSREnabled(boolean srEnabled)
    {
        this.SREnabled = srEnabled;
    }

    public void setStorageFederationEnabled(boolean storageFederationEnabled)
    {
        this.storageFederationEnabled = storageFederationEnabled;
    }

    public void setThinConvEnabled(boolean thinConvEnabled)
    {
        this.thinConvEnabled = thinConvEnabled;
    }

    public void setThinProvEnabled(boolean thinProvEnabled)
    {
        this.thinProvEnabled = thinProvEnabled;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public void setVirtLockEnabled(boolean virtLockEnabled)
    {
        this.virtLockEnabled = virtLockEnabled;
    }

    /** The feature with this name (case ignored), or null. */
    public TPDLicenseFeature findFeature(String name)
    {
        // A null feature list or a null name finds nothing, so either one gives null rather than
        // an exception.
        if (features != null && name != null)
        {
            for (TPDLicenseFeature feature : features)
            {
                // The name is the receiver, so a feature whose name is null is skipped, not
                // dereferenced. For example, "abc" matches a feature named "ABC". When two
                // features share a name, the first in list order wins.
                if (name.equalsIgnoreCase(feature.getName()))
                {
                    return feature;
                }
            }
        }
        return null;
    }

    public boolean containsFeature(String name)
    {
        // True exactly when findFeature finds a feature, so it follows the same null and case
        // rules.
        return findFeature(name) != null;
    }
}
