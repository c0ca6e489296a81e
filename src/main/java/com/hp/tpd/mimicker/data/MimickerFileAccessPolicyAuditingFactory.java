/*
 * Maintains an in-memory list of file-service audit policies for a simulated array. Each of the
 * four setters (policy, client, replica, user) locks on its request, looks for an entry whose VFS
 * and FPG names match the request without regard to case, updates only the fields that setter owns
 * and returns. If nothing matches, it builds a new entry through setFpgVfsName, fills the same
 * fields, and appends it through addAuditPolicyToList, which gives it an ID from the static
 * counter and a UID under the array. getObjectForRecorder reads the current list and returns an
 * empty list in place of null.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuditPolicy;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

public class MimickerFileAccessPolicyAuditingFactory extends MimickerAbstractFactory {
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAuditPolicy>>() {
    };
    /**
     * The one counter is shared by every list and every array in this class, starts at 1 and rises
     * after each assigned ID, so IDs are not per array.
     */
    private static int setUid = 1;
    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        IList<TPDFsAuditPolicy> tpdFsAuditPolicies = api.getFileManager().getFsAuditPolicies( array);
        return (tpdFsAuditPolicies == null ? new ArrayList<>() : tpdFsAuditPolicies);
    }
    public static void setFsAuditPolicy(TPDSetFsAuditPolicy tpdSetAuditPolicy, List<TPDFsAuditPolicy> tpdFsAuditPoliciesList, String arrayUid) throws TPDException {

        // The lock is the request object itself, so it only serializes calls that pass the same
        // request instance.
        synchronized (tpdSetAuditPolicy) {
            if (tpdFsAuditPoliciesList != null && tpdFsAuditPoliciesList.size() >= 1) {
                boolean flag = false;
                for (TPDFsAuditPolicy fsAuditPolicy : tpdFsAuditPoliciesList) {
                    // The request's VFS name is trimmed but the stored one is not, while both FPG
                    // names are trimmed; so a request VFS " vfs1 " matches a stored "VFS1", but
                    // not a stored " vfs1 ".
                    if (tpdSetAuditPolicy.getVfsName().trim().equalsIgnoreCase(fsAuditPolicy.getVfsName())
                            && tpdSetAuditPolicy.getFpgName().trim().equalsIgnoreCase(fsAuditPolicy.getFspName().trim())) {

                        // Each field is copied only when the request supplies it and it differs,
                        // so null request fields leave the stored values as they are.
                        if (tpdSetAuditPolicy.getFormat() != null && !tpdSetAuditPolicy.getFormat().equals(fsAuditPolicy.getFormat()))
                            fsAuditPolicy.setFormat(tpdSetAuditPolicy.getFormat());
                        if (tpdSetAuditPolicy.getRetention() != null && !tpdSetAuditPolicy.getRetention().equals(fsAuditPolicy.getRetention()))
                            fsAuditPolicy.setRetention(tpdSetAuditPolicy.getRetention());
                        // The size gets an "mb" suffix, so "100" is stored as "100mb".
                        if(tpdSetAuditPolicy.getSize()!=null && !tpdSetAuditPolicy.getSize().equals(fsAuditPolicy.getSize()))
                            fsAuditPolicy.setSize(getSizeString(tpdSetAuditPolicy.getSize()));
                        // Time is stored in the same size field with a "min" suffix, so 30 becomes
                        // "30min"; when both size and time are given, this line runs last and the
                        // time value is the one kept.
                        if(tpdSetAuditPolicy.getTimeInMinutes()!=null && !tpdSetAuditPolicy.getTimeInMinutes().equals(fsAuditPolicy.getSize()))
                            fsAuditPolicy.setSize(getTimeString(String.valueOf(tpdSetAuditPolicy.getTimeInMinutes())));
                        flag = true;
                        break;
                    }
                }
                // Returning on a match means a second request for the same VFS/FPG pair updates
                // the entry instead of appending a duplicate.
                if (flag)
                    return;
            }
            TPDFsAuditPolicy newObj = setFpgVfsName(tpdSetAuditPolicy);
            // A new entry gets the size only when no time is given, and the time only when no size
            // is given; if the request carries both, neither is set.
            if(tpdSetAuditPolicy.getSize()!=null && tpdSetAuditPolicy.getTimeInMinutes() == null)
                newObj.setSize(getSizeString(tpdSetAuditPolicy.getSize()));

            if (tpdSetAuditPolicy.getTimeInMinutes() != null && tpdSetAuditPolicy.getSize() == null)
                newObj.setSize(getTimeString(String.valueOf(tpdSetAuditPolicy.getTimeInMinutes())));

            if (tpdSetAuditPolicy.getFormat() != null)
                newObj.setFormat(tpdSetAuditPolicy.getFormat());

            if (tpdSetAuditPolicy.getRetention() != null)
                newObj.setRetention(tpdSetAuditPolicy.getRetention());

            addAuditPolicyToList(newObj, tpdFsAuditPoliciesList, arrayUid);
        }

    }
    public static void setFsAuditClient(TPDSetFsAuditPolicy tpdSetAuditPolicy, List<TPDFsAuditPolicy> tpdFsAuditPoliciesList, String arrayUid) throws TPDException {

        synchronized (tpdSetAuditPolicy) {
            if (tpdFsAuditPoliciesList != null && tpdFsAuditPoliciesList.size() >= 1) {
                boolean flag = false;
                for (TPDFsAuditPolicy fsAuditPolicy : tpdFsAuditPoliciesList) {
                    if (tpdSetAuditPolicy.getVfsName().trim().equalsIgnoreCase(fsAuditPolicy.getVfsName())
                            && tpdSetAuditPolicy.getFpgName().trim().equalsIgnoreCase(fsAuditPolicy.getFspName().trim())) {

                        // The request's type is kept in the policy's client field.
                        if (tpdSetAuditPolicy.getType() != null && !tpdSetAuditPolicy.getType().equals(fsAuditPolicy.getClient()))
                            fsAuditPolicy.setClient(tpdSetAuditPolicy.getType());

                        flag = true;
                        break;
                    }
                }
                if (flag)
                    return;
            }
            TPDFsAuditPolicy newObj = setFpgVfsName(tpdSetAuditPolicy);
            if( tpdSetAuditPolicy.getType() != null)
                newObj.setClient(tpdSetAuditPolicy.getType());

            addAuditPolicyToList(newObj, tpdFsAuditPoliciesList, arrayUid);

        }

    }
    public static void setFsAuditReplica(TPDSetFsAuditPolicy tpdSetAuditPolicy, List<TPDFsAuditPolicy> tpdFsAuditPoliciesList, String arrayUid) throws TPDException {

        synchronized (tpdSetAuditPolicy) {
            if (tpdFsAuditPoliciesList != null && tpdFsAuditPoliciesList.size() >= 1) {
                boolean flag = false;
                for (TPDFsAuditPolicy fsAuditPolicy : tpdFsAuditPoliciesList) {
                    if (tpdSetAuditPolicy.getVfsName().trim().equalsIgnoreCase(fsAuditPolicy.getVfsName())
                            && tpdSetAuditPolicy.getFpgName().trim().equalsIgnoreCase(fsAuditPolicy.getFspName().trim())) {

                        // The Boolean is stored as "on" or "off", and unlike the other setters it
                        // is written even when the stored value already matches.
                        if (tpdSetAuditPolicy.getReplicaEnable() != null)
                            fsAuditPolicy.setReplicaEnable(tpdSetAuditPolicy.getReplicaEnable() ? "on" : "off");

                        flag = true;
                        break;
                    }
                }
                if (flag)
                    return;
            }
            TPDFsAuditPolicy newObj = setFpgVfsName(tpdSetAuditPolicy);
            if (tpdSetAuditPolicy.getReplicaEnable() != null)
                newObj.setReplicaEnable(tpdSetAuditPolicy.getReplicaEnable() ? "on" : "off");

            addAuditPolicyToList(newObj, tpdFsAuditPoliciesList, arrayUid);

        }

    }
    public static void setFsAuditUser(TPDSetFsAuditPolicy tpdSetAuditPolicy, List<TPDFsAuditPolicy> tpdFsAuditPoliciesList, String arrayUid) throws TPDException {

        synchronized (tpdSetAuditPolicy) {
            if (tpdFsAuditPoliciesList != null && tpdFsAuditPoliciesList.size() >= 1) {
                boolean flag = false;
                for (TPDFsAuditPolicy fsAuditPolicy : tpdFsAuditPoliciesList) {
                    if (tpdSetAuditPolicy.getVfsName().trim().equalsIgnoreCase(fsAuditPolicy.getVfsName())
                            && tpdSetAuditPolicy.getFpgName().trim().equalsIgnoreCase(fsAuditPolicy.getFspName().trim())) {

                        // A new, different user name replaces the stored one; otherwise the delete
                        // flag clears the name to null.
                        if (tpdSetAuditPolicy.getUserName() != null && !tpdSetAuditPolicy.getUserName().equals(fsAuditPolicy.getUserName()))
                            fsAuditPolicy.setUserName(tpdSetAuditPolicy.getUserName());
                        else if (tpdSetAuditPolicy.getDelete()) {
                            fsAuditPolicy.setUserName(null);
                        }

                        flag = true;
                        break;
                    }
                }
                if (flag)
                    return;
            }
            TPDFsAuditPolicy newObj = setFpgVfsName(tpdSetAuditPolicy);
            // A newly created entry only takes a supplied user name, and the delete flag plays no
            // part here.
            if (tpdSetAuditPolicy.getUserName() != null)
                newObj.setUserName(tpdSetAuditPolicy.getUserName());

            addAuditPolicyToList(newObj, tpdFsAuditPoliciesList, arrayUid);

        }

    }
    private static void addAuditPolicyToList(TPDFsAuditPolicy tpdFsAuditPolicy, List<TPDFsAuditPolicy> tpdFsAuditPoliciesList, String arrayUid) throws TPDException
    {   if (tpdFsAuditPolicy != null) {
        // The name joins FSP, VFS, the policy's own toString(), client and exchange with "/", so
        // it reflects whatever those fields hold at this point.
        tpdFsAuditPolicy.setName(tpdFsAuditPolicy.getFspName() + "/" + tpdFsAuditPolicy.getVfsName() + "/" + tpdFsAuditPolicy.toString() + "/" + tpdFsAuditPolicy.getClient() + "/" + tpdFsAuditPolicy.getExchange());
        // The ID is the counter's current value and the counter moves on only after the UID has
        // been set from the array UID, so the first policy gets ID 1 and the next gets 2.
        tpdFsAuditPolicy.setID(setUid);

        String parentUID = (arrayUid);
        TPDUidUtil.setUID(parentUID, tpdFsAuditPolicy);

        setUid++;
    }
        // The append sits outside the null check, so the list receives the given object whether or
        // not it was numbered.
        tpdFsAuditPoliciesList.add(tpdFsAuditPolicy);
    }
    /**
     * Copies only the two names into a fresh policy; the request's FPG name goes into the policy's
     * FSP name field.
     */
    private static TPDFsAuditPolicy setFpgVfsName(TPDSetFsAuditPolicy tpdSetAuditPolicy ){
        TPDFsAuditPolicy newObj = new TPDFsAuditPolicy();
        if (tpdSetAuditPolicy.getVfsName() != null)
            newObj.setVfsName(tpdSetAuditPolicy.getVfsName());

        if (tpdSetAuditPolicy.getFpgName() != null)
            newObj.setFspName(tpdSetAuditPolicy.getFpgName());
        return newObj;
    }
    private static String getSizeString(String size)
    {
        // The suffix check is case-sensitive: "100" becomes "100mb", and "100mb" is left
        // unchanged.
        return (size.endsWith("mb")) ? size : size+"mb";
    }
    private static String getTimeString(String size)
    {
        // Called with String.valueOf of the minutes, so 15 becomes "15min", and a value that
        // already ends in "min" is left unchanged.
        return (size.endsWith("min")) ? size : size+"min";
    }
}
