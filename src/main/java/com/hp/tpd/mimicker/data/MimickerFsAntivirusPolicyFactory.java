/*
 * Keeps antivirus policies for a simulated storage array in caller-supplied lists. It finds
 * policies by fsp, virtual file server and file store name, and creates or updates them from set
 * operations. It also removes policies, seeds example data, and writes Java source that returns a
 * recorded list. Every lookup goes through processGetFsAntivirusPolicies. setFsAntivirusPolicy
 * checks all names against the pool, server and store lists before it adds to or changes the
 * shared policy list. generateJava temporarily redirects the static Recorder.out and then restores
 * it.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicyPair;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsAntivirusPolicyFactory extends MimickerAbstractFactory
{

    /**
     * A Jackson type token that keeps the generic element type, so recorded data is read back as a
     * list of policy objects rather than untyped maps.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAntivirusPolicy>>()
    {
    };

    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array)
    {
        // Policies are keyed by the array's UID in the inherited dataStore. A missing entry
        // becomes an empty list, so the recorder always gets a list and never null.
        IList<TPDFsAntivirusPolicy> antivirusPolicies = dataStore.get(TPDFsAntivirusPolicy.class, array.getUID());
        return antivirusPolicies == null ? Collections.emptyList() : antivirusPolicies;
    }

    /**
     * Writes a Java source file that subclasses this factory with a static getDefault() returning
     * the connector's current policies as a literal list. For example, name "A1" and dest "/tmp"
     * give "/tmp/MimickerFsAntivirusPolicyFactoryA1.java", declaring class
     * MimickerFsAntivirusPolicyFactoryA1.
     */
    public static void generateJava(final TPDConnector connector, final String name, final String dest)
            throws FileNotFoundException
    {
        final PrintStream out =
                new PrintStream(dest + "/" + "MimickerFsAntivirusPolicyFactory" + name + ".java");

        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class MimickerFsAntivirusPolicyFactory" + name + " extends "
                + "MimickerFsAntivirusPolicyFactory");
        out.println("{");
        out.println("public static List<TPDFsAntivirusPolicy> getDefault() {");
        // Recorder writes through its static out field, so it is pointed at this file while the
        // list is emitted and reset to System.out after the file is closed.
        Recorder.out = out;

        List<TPDFsAntivirusPolicy> antivirusPolicies = connector.getFsAntivirusPolicies();
        out.println("return ");
        // A null result from the connector is emitted as an empty list, so the generated return
        // statement still has a list expression.
        if (antivirusPolicies == null)
        {
            Recorder.emitList(new ArrayList<TPDFsAntivirusPolicy>(), out);
        }
        else
        {
            Recorder.emitList(antivirusPolicies, out);
        }
        out.println(";");
        out.println("}");
        out.println("}");
        out.flush();
        out.close();
        Recorder.out = System.out;
    }

    /**
     * Returns a policy only when exactly one matches. With no match, or with several, the result
     * is null, so an ambiguous lookup looks the same as a missing one. vfsName must not be null,
     * because matching calls equals on it.
     */
    protected static TPDFsAntivirusPolicy getFsAntivirusPolicy(final String fspName, final String vfsName,
            final String fstoreName, final List<TPDFsAntivirusPolicy> antiVirusPolicies)
    {
        List<TPDFsAntivirusPolicy> policies =
                processGetFsAntivirusPolicies(fspName, vfsName, fstoreName, antiVirusPolicies);
        if (policies.size() == 1)
        {
            return policies.get(0);
        }
        return null;
    }

    /**
     * Passing null for fspName matches any fsp. Passing null for fstoreName matches only policies
     * whose store name is null. The result is therefore the VFS-level policies, not every policy
     * under the server.
     */
    protected static List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(
            final String vfsName, final List<TPDFsAntivirusPolicy> antiVirusPolicies)
    {
        return processGetFsAntivirusPolicies(null, vfsName, null, antiVirusPolicies);
    }

    /**
     * Matches any fsp but needs an exact store name. A null store name again selects only
     * VFS-level policies.
     */
    protected static List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(
            final String vfsName, final String fstoreName, final List<TPDFsAntivirusPolicy> antiVirusPolicies)
    {
        return processGetFsAntivirusPolicies(null, vfsName, fstoreName, antiVirusPolicies);
    }

    protected static List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(final String fspName,
            final String vfsName, final String fstoreName, final List<TPDFsAntivirusPolicy> antiVirusPolicies)
    {
        return processGetFsAntivirusPolicies(fspName, vfsName, fstoreName, antiVirusPolicies);
    }

    /**
     * Matching rules: the server name must be equal; a null fspName is a wildcard, otherwise it
     * must be equal; the store name uses null-safe equality, so null matches only null. For
     * example, with P1 (f1, v1, null) and P2 (f1, v1, s1), the query (null, "v1", null) gives [P1]
     * and ("f1", "v1", "s1") gives [P2]. The monitor held during iteration only excludes writers
     * that lock the same list object. The result is a new list the caller may change.
     */
    private static List<TPDFsAntivirusPolicy> processGetFsAntivirusPolicies(final String fspName,
            final String vfsName, final String fstoreName, final List<TPDFsAntivirusPolicy> antiVirusPolicies)
    {
        List<TPDFsAntivirusPolicy> result = new ArrayList<TPDFsAntivirusPolicy>();
        synchronized (antiVirusPolicies)
        {
            for (TPDFsAntivirusPolicy avPolicy : antiVirusPolicies)
            {
                boolean match = true;
                // The server name is the only part that is never a wildcard. A null vfsName throws
                // NullPointerException here.
                if (vfsName.equals(avPolicy.getVfsName()))
                {
                    if (fspName != null && !fspName.equals(avPolicy.getFspName()))
                    {
                        match = false;
                    }
                    else
                    {
                        if (!StringUtils.equals(fstoreName, avPolicy.getFstoreName()))
                        {
                            match = false;
                        }
                    }
                }
                else
                {
                    match = false;
                }
                if (match)
                {
                    result.add(avPolicy);
                }

            }
        }
        return result;
    }

    /**
     * Checks run in a fixed order: the server name is required; a given fsp must exist; the server
     * is resolved; fspName is replaced by the server's own; a given store must exist; inheritance
     * is checked. Only after that is a policy created or found and its fields applied. Every
     * failure throws with code 1 before avPolicies is changed, so a rejected call leaves the list
     * as it was.
     */
    protected static void setFsAntivirusPolicy(final TPDSetFsAntivirusPolicy setAvPolicy,
            final TPDStorageArray array, final List<TPDFileStoragePool> fileStoragePools,
            final List<TPDVirtualFileServer> virtualFileServers, final List<TPDFileStore> fileStores,
            final List<TPDFsAntivirusPolicy> avPolicies) throws TPDOperationException
    {
        String fspName = setAvPolicy.getFspName();
        String vfsName = setAvPolicy.getVfsName();
        String fstoreName = setAvPolicy.getFstoreName();

        if (StringUtils.isEmpty(vfsName))
        {
            // Both null and the empty string are rejected.
            throw new TPDOperationException("Virtual file server name must be specified." , 1);
        }

        if (StringUtils.isNotEmpty(fspName))
        {
            TPDFileStoragePool fs = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
            if (fs == null)
            {
                throw new TPDOperationException(
                        "Failed to set av policies: Filesystem " + fspName + " not found" , 1);
            }
        }

        // The server is looked up with the possibly empty fsp name. With no fsp name, a null
        // result is reported as an ambiguous server; with one, as a missing server.
        TPDVirtualFileServer vfs =
                ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);
        if (vfs == null)
        {
            if (StringUtils.isEmpty(fspName))
            {
                throw new TPDOperationException(
                        "Unable to identify unique vfs. Please specify fpg" , 1);
            }
            else
            {
                throw new TPDOperationException(
                        "Failed to set av policies: Mtree " + vfsName
                                + " does not exists under File System " + fspName , 1);
            }
        }

        // Fs name can be null if only vfs is specified, set it as the
        // fpg of the vfs specified
        fspName = vfs.getFspName();

        // fspName now holds the resolved server's fsp, so the store is looked up under that fsp
        // even when the caller gave none.
        if (StringUtils.isNotEmpty(fstoreName))
        {
            TPDFileStore fstore =
                    ConfigUtil.getFileStoreByName(fspName, vfsName, fstoreName, fileStores);
            if (fstore == null)
            {
                throw new TPDOperationException("Failed to set av policies: Stree " + fstoreName
                        + " does not exists on Mtree " + vfsName + " under File System " + fspName , 1);
            }
        }

        // Finds any policy at exactly the requested level. From here on, a non-null fstoreName
        // means a store-level policy.
        List<TPDFsAntivirusPolicy> currentAvPolicy =
                MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(fspName, vfsName, fstoreName,
                        avPolicies);

        // An fstore-level policy that inherits any field needs a single VFS-level policy to copy
        // from.
        if (fstoreName != null && getFsAntivirusPolicy(fspName, vfsName, null, avPolicies) == null
                && (inherits(setAvPolicy.getScan()) || inherits(setAvPolicy.getExcludeExt())
                        || inherits(setAvPolicy.getExcludeSizeMB()) || inherits(setAvPolicy.getFileOp())
                        || inherits(setAvPolicy.getUnavail())))
        {
            // Because inherits treats null as "inherit", any store-level request that leaves out
            // even one of the five fields needs a parent policy. For example, scan "enable" with
            // the other four fields null still needs a unique VFS-level policy. Otherwise the copy
            // steps below would have nothing to read.
            throw new TPDOperationException("Failed to set av policies: No unique av policy on Mtree "
                    + vfsName + " under File System " + fspName + " to inherit from" , 1);
        }

        String arrayUid = array.getUID();
        // Create policy if it doesn't already exist
        TPDFsAntivirusPolicy avPolicy;
        // A new policy takes the next ID and a name of fsp/vfs/store. A VFS-level policy gets a
        // literal "null" suffix through string concatenation, such as "f1/v1/null". It is added to
        // the shared list before its fields are filled.
        if (currentAvPolicy.size() == 0)
        {
            avPolicy = new TPDFsAntivirusPolicy();
            avPolicy.setID(ConfigUtil.getNextTPDBaseObjectId(avPolicies));
            avPolicy.setArrayUID(arrayUid);
            avPolicy.setName(fspName + "/" + vfsName + "/" + fstoreName);
            TPDUidUtil.setUID(arrayUid, avPolicy);
            avPolicy.setFspName(fspName);
            avPolicy.setVfsName(vfsName);
            avPolicy.setFstoreName(fstoreName);
            avPolicies.add(avPolicy);
        }
        else
        {
            // If several policies match at this level, the first one is updated.
            avPolicy = currentAvPolicy.get(0);
        }

        // Each field pair created below takes this policy UID as its parent UID.
        String policyUid = avPolicy.getUID();
        // Store level: each of the five fields is either set explicitly with override true, or
        // copied from the VFS-level policy with override false. The copy is a snapshot of the
        // value at this moment. The check above ensures vfsAvPolicy is non-null whenever a copy
        // branch runs.
        if (fstoreName != null)
        {
            TPDFsAntivirusPolicy vfsAvPolicy = getFsAntivirusPolicy(fspName, vfsName, null, avPolicies);

            // scan, fileOp and unavail values go through convertValue; excludeExt and
            // excludeSizeMB are stored as given.
            if (setAvPolicy.getScan() != null && !setAvPolicy.getScan().equals("inherit"))
            {
                avPolicy.setScanPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getScan()), Boolean.valueOf(true),
                        arrayUid, policyUid));
            }
            else
            {
                // Inherited from the server policy's current scan value and marked as not
                // overridden.
                avPolicy.setScanPair(createPolicyPair(vfsAvPolicy.getScanPair().getValue(),
                        Boolean.valueOf(false), arrayUid, policyUid));
            }

            if (setAvPolicy.getExcludeExt() != null && !setAvPolicy.getExcludeExt().equals("inherit"))
            {
                avPolicy.setExcludeExtPair(createPolicyPair(setAvPolicy.getExcludeExt(),
                        Boolean.valueOf(true), arrayUid, policyUid));
            }
            else
            {
                avPolicy.setExcludeExtPair(createPolicyPair(vfsAvPolicy.getExcludeExtPair().getValue(),
                        Boolean.valueOf(false), arrayUid, policyUid));
            }

            if (setAvPolicy.getExcludeSizeMB() != null
                    && !setAvPolicy.getExcludeSizeMB().equals("inherit"))
            {
                avPolicy.setExcludeSizeMBPair(createPolicyPair(setAvPolicy.getExcludeSizeMB(),
                        Boolean.valueOf(true), arrayUid, policyUid));
            }
            else
            {
                avPolicy.setExcludeSizeMBPair(createPolicyPair(
                        vfsAvPolicy.getExcludeSizeMBPair().getValue(), Boolean.valueOf(false), arrayUid,
                        policyUid));
            }

            if (setAvPolicy.getFileOp() != null && !setAvPolicy.getFileOp().equals("inherit"))
            {
                avPolicy.setSmbFileOpPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getFileOp()), Boolean.valueOf(true),
                        arrayUid, policyUid));
            }
            else
            {
                avPolicy.setSmbFileOpPair(createPolicyPair(vfsAvPolicy.getSmbFileOpPair().getValue(),
                        Boolean.valueOf(false), arrayUid, policyUid));
            }

            if (setAvPolicy.getUnavail() != null && !setAvPolicy.getUnavail().equals("inherit"))
            {
                avPolicy.setUnavailPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getUnavail()), Boolean.valueOf(true),
                        arrayUid, policyUid));
            }
            else
            {
                avPolicy.setUnavailPair(createPolicyPair(vfsAvPolicy.getUnavailPair().getValue(),
                        Boolean.valueOf(false), arrayUid, policyUid));
            }

            // At store level the request's vendor name is never read. The vendor is copied from
            // the server policy only when this policy has none yet.
            if (avPolicy.getVendorName() == null && vfsAvPolicy != null && vfsAvPolicy.getVendorName() != null)
            {
                avPolicy.setVendorName(vfsAvPolicy.getVendorName());
            }
        }
        else
        {
            // VFS level: only fields present in the request change, and pairs use the constructor
            // without an override flag. An "inherit" value has no special meaning here.
            if (setAvPolicy.getScan() != null)
            {
                avPolicy.setScanPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getScan()), arrayUid, policyUid));
            }

            if (setAvPolicy.getFileOp() != null)
            {
                avPolicy.setSmbFileOpPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getFileOp()), arrayUid, policyUid));
            }

            if (setAvPolicy.getUnavail() != null)
            {
                avPolicy.setUnavailPair(createPolicyPair(
                        TPDFsAntivirusPolicyPair.convertValue(setAvPolicy.getUnavail()), arrayUid, policyUid));
            }

            if (setAvPolicy.getExcludeSizeMB() != null)
            {
                avPolicy.setExcludeSizeMBPair(
                        createPolicyPair(setAvPolicy.getExcludeSizeMB(), arrayUid, policyUid));
            }

            if (setAvPolicy.getExcludeExt() != null)
            {
                avPolicy.setExcludeExtPair(createPolicyPair(setAvPolicy.getExcludeExt(), arrayUid, policyUid));
            }

            if (setAvPolicy.getVendorName() != null)
            {
                // "NA" clears the vendor to an empty string, while a null vendor leaves it
                // unchanged.
                if ("NA".equals(setAvPolicy.getVendorName()))
                {
                    avPolicy.setVendorName("");
                }
                else
                {
                    avPolicy.setVendorName(setAvPolicy.getVendorName());
                }
            }
        }
    }

    /**
     * A missing value counts as inherited, just like the literal "inherit".
     */
    private static boolean inherits(final String value)
    {
        return value == null || value.equals("inherit");
    }

    /**
     * Used at VFS level, where pairs carry no override flag.
     */
    private static TPDFsAntivirusPolicyPair createPolicyPair(final String value, final String arrayUid,
            final String parentUid)
    {
        return createPolicyPair(value, null, arrayUid, parentUid);
    }

    /**
     * A null override selects the value-only constructor, and any other value passes the flag
     * through. The parent UID links the pair to its policy.
     */
    private static TPDFsAntivirusPolicyPair createPolicyPair(final String value, final Boolean override,
            final String arrayUid, final String parentUid)
    {
        TPDFsAntivirusPolicyPair policyPair;

        if (override == null)
        {
            policyPair = new TPDFsAntivirusPolicyPair(value);
        }
        else
        {
            policyPair = new TPDFsAntivirusPolicyPair(value, override.booleanValue());
        }
        policyPair.setArrayUID(arrayUid);
        policyPair.setParentUID(parentUid);

        return policyPair;
    }

    /**
     * Does nothing unless exactly one policy matches. The match is then removed by its name.
     */
    protected static void removeFsAntivirusPolicy(final String fspName, final String vfsName,
            final String fstoreName, final List<TPDFsAntivirusPolicy> avPolicies)
    {
        List<TPDFsAntivirusPolicy> avPolicy = getFsAntivirusPolicies(fspName, vfsName, fstoreName, avPolicies);
        if (avPolicy.size() == 1)
        {
            ConfigUtil.removeTPDBaseObjectByName(avPolicy.get(0).getName(), avPolicies);
        }
    }

    /**
     * This method creates default TPDSetFsAntivirusPolicy operation based on the filesystem provided
     * 
     * @param fspName Name of the file system
     * @return Default TPDSetFsAntivirusPolicy filled with default settings.
     */
    public static TPDSetFsAntivirusPolicy createDefaultSetFsAntivirusPolicyOperation(final String fspName,
            final String vfsName)
    {
        // Use default settings
        String scan = "disable", vendorName = "", fileOp = "open", unavail = "allow", excludeSizeMb = "",
                excludeExt = "";
        // A null store name makes this a VFS-level operation. If it is applied, the empty vendor
        // name sets the vendor to an empty string directly, without going through "NA".
        return new TPDSetFsAntivirusPolicy(fspName, vfsName, null, scan,
                vendorName, fileOp, unavail, excludeSizeMb, excludeExt);
    }

    /**
     * Seeds at most two policies. One is VFS-level, for the first server if the list is non-empty.
     * The other is store-level, for the first file store not named ".admin". The store need not
     * belong to that same server.
     */
    public static void addExampleFsAntivirusPolicies(final TPDStorageArray array,
            final List<TPDFsAntivirusPolicy> antiVirusPolicies, final List<TPDVirtualFileServer> virtualFileServers,
            final List<TPDFileStore> fileStores)
    {
        // Add avpolicy for 1st VFS
        String arrayUID = array.getUID();
        if (virtualFileServers.size() > 0)
        {
            TPDVirtualFileServer vfs;
            TPDFsAntivirusPolicy avPolicy;
            TPDFsAntivirusPolicyPair fsPair;
            vfs = virtualFileServers.get(0);
            avPolicy = new TPDFsAntivirusPolicy();
            avPolicy.setID(ConfigUtil.getNextTPDBaseObjectId(antiVirusPolicies));
            avPolicy.setArrayUID(arrayUID);
            // The "/null" suffix matches the name setFsAntivirusPolicy builds for a VFS-level
            // policy.
            avPolicy.setName(vfs.getFspName() + "/" + vfs.getVfsName() + "/" + null);
            TPDUidUtil.setUID(arrayUID, avPolicy);
            avPolicy.setVendorName("MCAFEE");
            avPolicy.setFspName(vfs.getFspName());
            avPolicy.setVfsName(vfs.getVfsName());

            // Values here are uppercase literals set directly, without convertValue and without an
            // override flag.
            TPDFsAntivirusPolicyPair fsPairON = new TPDFsAntivirusPolicyPair("ON");
            setFSPairUID(fsPairON, array);
            avPolicy.setScanPair(fsPairON);

            TPDFsAntivirusPolicyPair fsPairOpen = new TPDFsAntivirusPolicyPair("OPEN");
            setFSPairUID(fsPairOpen, array);
            avPolicy.setSmbFileOpPair(fsPairOpen);

            TPDFsAntivirusPolicyPair fsPairAllow = new TPDFsAntivirusPolicyPair("ALLOW");
            setFSPairUID(fsPairAllow, array);
            avPolicy.setUnavailPair(fsPairAllow);

            fsPair = new TPDFsAntivirusPolicyPair("10");
            setFSPairUID(fsPair, array);
            avPolicy.setExcludeSizeMBPair(fsPair);

            TPDFsAntivirusPolicyPair fsPairHTM = new TPDFsAntivirusPolicyPair("htm,jpg");
            setFSPairUID(fsPairHTM, array);
            avPolicy.setExcludeExtPair(fsPairHTM);

            antiVirusPolicies.add(avPolicy);
        }

        // Add avpolicy for 1st FSTORE
        for (TPDFileStore fstore : fileStores)
        {
            // ".admin" stores are passed over, so the seeded store policy goes to the first other
            // store.
            if (fstore.getFstoreName().equals(".admin"))
            {
                continue;
            }

            TPDFsAntivirusPolicy avPolicy;
            TPDFsAntivirusPolicyPair fsPair;
            avPolicy = new TPDFsAntivirusPolicy();
            // Called after the VFS-level policy may have been added, so the ID lookup sees it.
            avPolicy.setID(ConfigUtil.getNextTPDBaseObjectId(antiVirusPolicies));
            avPolicy.setArrayUID(arrayUID);
            avPolicy.setName(fstore.getFspName() + "/" + fstore.getVfsName() + "/" + fstore.getFstoreName());
            TPDUidUtil.setUID(arrayUID, avPolicy);
            avPolicy.setVendorName("MCAFEE");
            avPolicy.setFspName(fstore.getFspName());
            avPolicy.setVfsName(fstore.getVfsName());
            avPolicy.setFstoreName(fstore.getFstoreName());

            TPDFsAntivirusPolicyPair fsPairON = new TPDFsAntivirusPolicyPair("ON");
            setFSPairUID(fsPairON, array);
            avPolicy.setScanPair(fsPairON);

            TPDFsAntivirusPolicyPair fsPairOpen = new TPDFsAntivirusPolicyPair("OPEN");
            setFSPairUID(fsPairOpen, array);
            avPolicy.setSmbFileOpPair(fsPairOpen);

            TPDFsAntivirusPolicyPair fsPairAllow = new TPDFsAntivirusPolicyPair("ALLOW");
            setFSPairUID(fsPairAllow, array);
            avPolicy.setUnavailPair(fsPairAllow);

            fsPair = new TPDFsAntivirusPolicyPair("20");
            setFSPairUID(fsPair, array);
            avPolicy.setExcludeSizeMBPair(fsPair);

            TPDFsAntivirusPolicyPair fsPairHTM = new TPDFsAntivirusPolicyPair("htm,tar");
            setFSPairUID(fsPairHTM, array);
            avPolicy.setExcludeExtPair(fsPairHTM);

            antiVirusPolicies.add(avPolicy);
            // Stops after the first suitable store, so at most one store-level policy is seeded.
            break;
        }
    }

    /**
     * Both UIDs come from array.getArrayUID(). Unlike createPolicyPair, the parent here is the
     * array, not the policy.
     */
    private static void setFSPairUID(final TPDFsAntivirusPolicyPair fsPair, final TPDStorageArray array)
    {
        fsPair.setArrayUID(array.getArrayUID());
        fsPair.setParentUID(array.getArrayUID());
    }

}
