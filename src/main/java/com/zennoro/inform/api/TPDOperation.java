/*
 * Each constant ties an operation to its CLI command and to three flags, given in constructor
 * order: none-domain special, Dynamic Optimization and Virtual Copy. The flags are only read back
 * through their getters. isFeatureAllowed makes its own licence decision from the prefix of the
 * constant's name and the array's licence, which it finds through TPDArrayQuickIndexes.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.api.internal.tracker.TPDArrayQuickIndexes;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.base.TPDVersion;

/**
 * Operations whose permission is checked, by the name of the CLI command that performs them.
 * Some are checked against all domains whatever the object's domain (none-domain special), and
 * some need a licence: Dynamic Optimization (dynOpt) or Virtual Copy (virtCopy).
 */
public enum TPDOperation
{
    /**
     * Domain operations carry no flags, but isFeatureAllowed still checks their licence because
     * their names start with DOMAIN_.
     */
    DOMAIN_CREATE("createdomain", false, false, false),
    DOMAIN_MOVE("movetodomain", false, false, false),
    DOMAIN_SET_CREATE("createdomainset", false, false, false),
    /**
     * Every file services constant is none-domain special, and its licence check depends on the
     * FILE_ prefix, so renaming a constant changes that check.
     */
    FILE_SERVICES_EDIT("setfs", true, false, false),
    FILE_STORAGE_POOL_CREATE("createfpg", true, false, false),
    FILE_STORAGE_POOL_EDIT("setfpg", true, false, false),
    FILE_STORAGE_POOL_GROW("growfpg", true, false, false),
    FILE_STORAGE_POOL_REMOVE("removefpg", true, false, false),
    FILE_VIRTUALIP_CREATE("createfsip", true, false, false),
    FILE_VIRTUALIP_EDIT("setfsip", true, false, false),
    FILE_VIRTUALIP_REMOVE("removefsip", true, false, false),
    FILE_VIRTUAL_FILE_SERVER_CREATE("createvfs", true, false, false),
    FILE_VIRTUAL_FILE_SERVER_EDIT("setvfs", true, false, false),
    FILE_VIRTUAL_FILE_SERVER_REMOVE("removevfs", true, false, false),
    /**
     * This is the only constant with the dynOpt flag; its name matches neither prefix, so
     * isFeatureAllowed returns true for it.
     */
    TUNE_SYSTEM("tunesys", true, true, false);

    private final String cliName;
    private final boolean noneDomainSpecial;
    private final boolean dynOpt;
    private final boolean virtCopy;

    TPDOperation(String cliName, boolean noneDomainSpecial, boolean dynOpt, boolean virtCopy)
    {
        this.cliName = cliName;
        this.noneDomainSpecial = noneDomainSpecial;
        this.dynOpt = dynOpt;
        this.virtCopy = virtCopy;
    }

    /**
     * The CLI command of the operation on an array of the version.
     */
    public String getOperationName(TPDVersion version)
    {
        return cliName;
    }

    public boolean isNoneDomainSpecial()
    {
        return noneDomainSpecial;
    }

    public boolean isDynOpt()
    {
        return dynOpt;
    }

    public boolean isVirtCopy()
    {
        return virtCopy;
    }

    /**
     * Whether the array's licence holds the feature a Domains or file services operation belongs to (an array whose
     * licence is not known is refused); other operations are not features. Dynamic Optimization and Virtual Copy are
     * the validators' licensing check.
     */
    public boolean isFeatureAllowed(String arrayUID)
    {
        // The choice rests on the constant's name: FILE_VIRTUALIP_CREATE sets file to true and
        // checks isFileEnabled, DOMAIN_MOVE checks isDomainsEnabled, and TUNE_SYSTEM returns true
        // before any licence lookup.
        boolean file = name().startsWith("FILE_");
        if (!file && !name().startsWith("DOMAIN_"))
        {
            return true;
        }
        TPDLicense license = TPDArrayQuickIndexes.getInstance().getArrayLicense(arrayUID);
        return license != null && (file ? license.isFileEnabled() : license.isDomainsEnabled());
    }
}
