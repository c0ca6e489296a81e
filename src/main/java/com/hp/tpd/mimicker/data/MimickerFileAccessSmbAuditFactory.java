/*
 * Keeps an in-memory list of SMB audit settings, one entry per VFS/FPG pair, for a simulated
 * array. setFsAuditSmb locks on the request, then either searches and updates the list through
 * setFsSmbAudit or, for an empty list, appends straight away through createAuditPolicy;
 * setFsSmbAudit also falls back to createAuditPolicy when no entry matches. New entries get a
 * name, a sequential ID from the static counter and a UID under the array. getObjectForRecorder
 * returns the current list, or an empty one in place of null.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.op.TPDSetFsAuditSmb;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

public class MimickerFileAccessSmbAuditFactory extends MimickerAbstractFactory {
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAuditSmb>>() {
    };
    /**
     * One counter is shared by all lists and arrays in this class; it starts at 1 and rises after
     * each new entry.
     */
    private static int setUid = 1;

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        IList<TPDFsAuditSmb> tpdAuditSmb = api.getFileManager().getFsAuditSmbList(array);
        return (tpdAuditSmb == null ? new ArrayList<TPDFsAuditSmb>() : tpdAuditSmb);
    }


    public static void setFsAuditSmb(TPDSetFsAuditSmb tpdSetFsAuditSmb, List<TPDFsAuditSmb> tpdFsSmbAuditList, String arrayUid) throws TPDException {
        synchronized (tpdSetFsAuditSmb) {
            // An empty list skips the search and goes straight to creation; the list is changed in
            // place, so reassigning the local has no effect outside this call.
            if (tpdFsSmbAuditList != null && tpdFsSmbAuditList.size() >= 1)
                tpdFsSmbAuditList = setFsSmbAudit(tpdSetFsAuditSmb, tpdFsSmbAuditList, arrayUid);
            else
                createAuditPolicy(tpdSetFsAuditSmb, tpdFsSmbAuditList, arrayUid);
        }

    }
    private static void createAuditPolicy(TPDSetFsAuditSmb tpdSetFsAuditSmb, List<TPDFsAuditSmb> tpdFsSmbAuditList, String arrayUid) {
        TPDFsAuditSmb tpdFsAuditSmb = getFsSmbAudit(tpdSetFsAuditSmb);
        if (tpdFsAuditSmb != null) {
            // The name joins FPG, VFS and the normalized audit string, so FPG "fpg1", VFS "vfs1"
            // and audit "x:1" give "fpg1/vfs1/x=1".
            tpdFsAuditSmb.setName(tpdFsAuditSmb.getFpgName() + "/" + tpdFsAuditSmb.getVfsName() + "/" + tpdFsAuditSmb.getAudit());
            tpdFsAuditSmb.setID(setUid);

            String parentUID = (arrayUid);
            TPDUidUtil.setUID(parentUID, tpdFsAuditSmb);

            setUid++;
        }
        // The append sits outside the null check, so the list receives the entry whether or not it
        // was numbered.
        tpdFsSmbAuditList.add(tpdFsAuditSmb);

    }
    private static TPDFsAuditSmb getFsSmbAudit(TPDSetFsAuditSmb tpdSetAuditPolicy)
    {
        TPDFsAuditSmb newObj = new TPDFsAuditSmb();
        if (tpdSetAuditPolicy.getAuditOperationsMap() != null)
            newObj.setAuditOperationsMap(tpdSetAuditPolicy.getAuditOperationsMap());
        // The audit string is normalized on creation, so stored entries hold the "=" form.
        if (tpdSetAuditPolicy.getAudit() != null)
            newObj.setAudit(getAuditString(tpdSetAuditPolicy.getAudit()));
        if (tpdSetAuditPolicy.getFpgName() != null)
            newObj.setFpgName(tpdSetAuditPolicy.getFpgName());
        if (tpdSetAuditPolicy.getVfsName() != null)
            newObj.setVfsName(tpdSetAuditPolicy.getVfsName());
        return newObj;
    }
    // Normalizes "key:value" audit settings to the "key=value" form.
    private static String getAuditString(String audit)
    {   if(!audit.contains("=") && audit.contains(":"))
            audit = audit.replaceAll(":","=");
        // A string that already holds "=" is returned untouched even if it also has ":", so
        // "x=1:y" stays as it is while "x:1" becomes "x=1".
        return audit;
    }
    private static List<TPDFsAuditSmb> setFsSmbAudit(TPDSetFsAuditSmb tpdSetFsAuditSmb, List<TPDFsAuditSmb> tpdFsAuditSmbList, String arrayUid)
    {
        boolean flag = false;

        for (TPDFsAuditSmb fsAuditSmb : tpdFsAuditSmbList) {

            // Both names are trimmed on both sides and compared without regard to case, so " VFS1
            // " matches "vfs1".
            if (tpdSetFsAuditSmb.getVfsName().trim().equalsIgnoreCase(fsAuditSmb.getVfsName().trim())
                    && tpdSetFsAuditSmb.getFpgName().trim().equalsIgnoreCase(fsAuditSmb.getFpgName().trim())) {
                // The raw request value is compared with the stored, normalized one, so a request
                // of "x:1" against a stored "x=1" counts as different and is rewritten to the same
                // "x=1".
                if (tpdSetFsAuditSmb.getAudit() != null && !tpdSetFsAuditSmb.getAudit().equals(fsAuditSmb.getAudit()))
                    fsAuditSmb.setAudit(getAuditString(tpdSetFsAuditSmb.getAudit()));

                if (tpdSetFsAuditSmb.getAuditOperationsMap() != null && !tpdSetFsAuditSmb.getAuditOperationsMap().equals(fsAuditSmb.getAuditOperationsMap()))
                    fsAuditSmb.setAuditOperationsMap(tpdSetFsAuditSmb.getAuditOperationsMap());
                flag = true;
                break;

            }
        }
        // With no match a new entry is appended; the method returns the same list instance it was
        // given.
        if(!flag)
            createAuditPolicy(tpdSetFsAuditSmb,tpdFsAuditSmbList,arrayUid);
            return tpdFsAuditSmbList;
    }
}
