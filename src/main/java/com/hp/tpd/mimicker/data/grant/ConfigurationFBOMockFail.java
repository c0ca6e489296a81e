/*
 * Wraps the file-service operations overridden here in a one-shot failure trigger, so a caller can
 * force a chosen operation to throw. Creating a file store named FAILMODE_SWITCH arms the trigger
 * for the next guarded call of any of these methods, and FAILMODE_SWITCH:methodName arms it for
 * the named method only. A guarded call that matches clears the trigger and throws
 * TPDOperationException; other calls go to the parent mock, except startFileServices, which
 * answers 1 itself. The two fields are the only state the methods share, so the arming call must
 * come before the call meant to fail.
 */
package com.hp.tpd.mimicker.data.grant;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDModifyFileStore;
import com.zennoro.inform.data.file.op.TPDModifyFsGroup;
import com.zennoro.inform.data.file.op.TPDModifyFsUser;
import com.zennoro.inform.data.file.op.TPDModifyNfsShare;
import com.zennoro.inform.data.file.op.TPDModifySmbShare;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDRemoveFsSnap;
import com.zennoro.inform.data.file.op.TPDSetFsAd;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusVSE;
import com.zennoro.inform.data.file.op.TPDSetFsAuth;
import com.zennoro.inform.data.file.op.TPDSetFsBondMode;
import com.zennoro.inform.data.file.op.TPDSetFsDns;
import com.zennoro.inform.data.file.op.TPDSetFsGateway;
import com.zennoro.inform.data.file.op.TPDSetFsLdap;
import com.zennoro.inform.data.file.op.TPDSetFsMtu;
import com.zennoro.inform.data.file.op.TPDSetFsNfsv4Domain;
import com.zennoro.inform.data.file.op.TPDSetFsNodeIp;
import com.zennoro.inform.data.file.op.TPDSetFsNtp;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDSetFsRfc2307;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.util.Properties;

/**
 * Each override runs the same check before anything else: with failMode set, a null methodName
 * matches every guarded method, and a non-null one matches only the method whose Java name it
 * equals exactly.
 */
public class ConfigurationFBOMockFail extends ConfigurationFBOMock {

    private static final long serialVersionUID = 7176519581243070836L;
    /**
     * Set only by the FAILMODE_SWITCH branch of createFileStore and cleared by the first override
     * whose check matches, so one arming produces at most one exception.
     */
    private boolean failMode = false;
    /**
     * Target of an armed failure, or null for any guarded method. It is not reset after firing,
     * but it is read only while failMode is true, and every arming overwrites it.
     */
    private String methodName;

    /**
     * Chains to the Properties constructor with null, so both constructors start with failMode
     * false and methodName null.
     */
    public ConfigurationFBOMockFail() throws Exception {
        this(null);
    }

    public ConfigurationFBOMockFail(Properties props) throws Exception {
        super(props);
    }

    @Override
    public void createNfsShare(TPDCreateNfsShare createShare) throws TPDOperationException {
        // Because && short-circuits, methodName.equals is reached only when failMode is true and
        // methodName is non-null, so the unarmed path never dereferences methodName.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createNfsShare"))) {
            // Clearing before the throw makes the failure one-shot: a retry of createNfsShare
            // right after this exception reaches the parent mock.
            this.failMode = false;
            throw new TPDOperationException("createNfsShare Failed.");
        }
        super.createNfsShare(createShare);
    }

    @Override
    public void modifyNfsShare(TPDModifyNfsShare setShare) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyNfsShare"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyNfsShare Failed.");
        }
        super.modifyNfsShare(setShare);
    }

    @Override
    public void removeNfsShare(TPDModifyNfsShare removeShare) throws TPDOperationException {
        // Takes the modify op type, yet it is armed by its own name removeNfsShare, independently
        // of modifyNfsShare.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeNfsShare"))) {
            this.failMode = false;
            throw new TPDOperationException("removeNfsShare Failed.");
        }
        super.removeNfsShare(removeShare);
    }

    @Override
    public void createSmbShare(TPDCreateSmbShare createShare) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createSmbShare"))) {
            this.failMode = false;
            throw new TPDOperationException("createSmbShare Failed.");
        }
        super.createSmbShare(createShare);
    }

    @Override
    public void modifySmbShare(TPDModifySmbShare modifyShare) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifySmbShare"))) {
            this.failMode = false;
            throw new TPDOperationException("modifySmbShare Failed.");
        }
        super.modifySmbShare(modifyShare);
    }

    @Override
    public void removeSmbShare(TPDModifySmbShare removeShare) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeSmbShare"))) {
            this.failMode = false;
            throw new TPDOperationException("removeSmbShare Failed.");
        }
        super.removeSmbShare(removeShare);
    }

    @Override
    public long startFileServices(TPDStartStopFileService startfs) throws TPDException {
        // Armed for another method name, this check passes and the trigger stays set for that
        // method.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("startFileServices"))) {
            this.failMode = false;
            throw new TPDOperationException("startFileServices Failed.");
        }
        // Unlike the other overrides this never calls the parent mock, so when no failure fires
        // the result is the constant 1 whatever op is passed.
        return 1;
    }

    @Override
    public void createFileStore(TPDCreateFileStore createFileStore) throws TPDOperationException {
        // The failure check runs before the switch test, so if the trigger is already armed for
        // all methods or for createFileStore, a further FAILMODE_SWITCH call is itself consumed as
        // the failure and does not re-arm.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createFileStore"))) {
            this.failMode = false;
            throw new TPDOperationException("createFileStore Failed.");
        } else if (createFileStore.getFstoreName().equals("FAILMODE_SWITCH")
                || createFileStore.getFstoreName().startsWith("FAILMODE_SWITCH:")) {
            // Arm fail mode, optionally limited to the method named after the colon
            String vals[] = createFileStore.getFstoreName().split(":");
            // split drops trailing empty strings, so FAILMODE_SWITCH:removeFsUser gives two parts
            // and targets removeFsUser, while FAILMODE_SWITCH, FAILMODE_SWITCH: and
            // FAILMODE_SWITCH:a:b give one, one and three parts and leave methodName null, arming
            // every guarded method.
            if (vals.length == 2)
                methodName = vals[1];
            else
                methodName = null;
            // Arming replaces any earlier target, and no file store is created for a switch name
            // because this branch never calls the parent.
            failMode = true;
        } else {
            // Only names that are not switch names reach the parent mock.
            super.createFileStore(createFileStore);
        }
    }

    @Override
    public void modifyFileStore(TPDModifyFileStore modifyFileStore) throws TPDOperationException {
        // Example: after a store named FAILMODE_SWITCH:modifyFileStore, calls to createNfsShare or
        // removeFileStore pass through, the next modifyFileStore throws "modifyFileStore Failed.",
        // and the one after that reaches the parent.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyFileStore"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyFileStore Failed.");
        }
        super.modifyFileStore(modifyFileStore);
    }

    @Override
    public void removeFileStore(TPDBaseOp removeFileStore) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFileStore"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFileStore Failed.");
        }
        super.removeFileStore(removeFileStore);
    }

    @Override
    public long createFileStoragePool(TPDCreateFileStoragePool createFileStoragePool) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createFileStoragePool"))) {
            this.failMode = false;
            throw new TPDOperationException("createFileStoragePool Failed.");
        }
        // When no failure fires, the parent's returned value is handed back as is.
        return super.createFileStoragePool(createFileStoragePool);
    }

    @Override
    public long modifyFileStoragePool(TPDModifyFileStoragePool modifyFileStoragePool) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyFileStoragePool"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyFileStoragePool Failed.");
        }
        return super.modifyFileStoragePool(modifyFileStoragePool);
    }

    @Override
    public long growFileStoragePool(TPDFileStoragePoolOp growFileStoragePoolOp) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("growFileStoragePool"))) {
            this.failMode = false;
            throw new TPDOperationException("growFileStoragePool Failed.");
        }
        // With a null target, whichever guarded method runs first consumes the trigger, so arming
        // for all methods and then calling this one fails here only if nothing guarded runs in
        // between.
        return super.growFileStoragePool(growFileStoragePoolOp);

    }

    @Override
    public long removeFileStoragePool(TPDBaseOp removeFileStoragePool) throws TPDOperationException {
        // A failure here skips the parent call, so the parent mock gets no request to remove the
        // pool.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFileStoragePool"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFileStoragePool Failed.");
        }
        return super.removeFileStoragePool(removeFileStoragePool);
    }

    @Override
    public void createFsGroup(TPDCreateFsGroup createFsGroup) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createFsGroup"))) {
            this.failMode = false;
            throw new TPDOperationException("createFsGroup Failed.");
        }
        super.createFsGroup(createFsGroup);
    }

    @Override
    public void modifyFsGroup(TPDModifyFsGroup modifyFsGroup) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyFsGroup"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyFsGroup Failed.");
        }
        super.modifyFsGroup(modifyFsGroup);
    }

    @Override
    public void removeFsGroup(TPDBaseOp removeFsGroup) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsGroup"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFsGroup Failed.");
        }
        super.removeFsGroup(removeFsGroup);
    }

    @Override
    public long createFsUser(TPDCreateFsUser createFsUser) throws TPDOperationException {
        // On failure no value is returned; the exception takes the place of the parent's result.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createFsUser"))) {
            this.failMode = false;
            throw new TPDOperationException("createFsUser Failed.");
        }
        return super.createFsUser(createFsUser);
    }

    @Override
    public void modifyFsUser(TPDModifyFsUser modifyFsUser) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyFsUser"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyFsUser Failed.");
        }
        super.modifyFsUser(modifyFsUser);
    }

    @Override
    public void removeFsUser(TPDBaseOp removeFsUser) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsUser"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFsUser Failed.");
        }
        super.removeFsUser(removeFsUser);
    }

    @Override
    public String createFsSnap(TPDCreateFsSnap createFsSnap) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createFsSnap"))) {
            this.failMode = false;
            throw new TPDOperationException("createFsSnap Failed.");
        }
        // This tag test runs only after the trigger check, so an armed failure wins; with the tag
        // FAILMODE_SNAPNAME_NULL the call returns null without calling the parent, and a null tag
        // skips the comparison and goes to the parent.
        if ((createFsSnap.getTag() != null) && (createFsSnap.getTag().equals("FAILMODE_SNAPNAME_NULL")))
            return null;
        return super.createFsSnap(createFsSnap);
    }

    @Override
    public void removeFsSnap(TPDRemoveFsSnap deleteSnap) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsSnap"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFsSnap Failed.");
        }
        super.removeFsSnap(deleteSnap);
    }

    @Override
    public void scheduleCreateFsSnap(TPDCreateFsSnap createFsSnap, TPDCreateSchedule createSchedule)
            throws TPDException {
        // Failing here throws before the parent receives either the snapshot op or the schedule
        // op.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("scheduleCreateFsSnap"))) {
            this.failMode = false;
            throw new TPDOperationException("scheduleCreateFsSnap Failed.");
        }
        super.scheduleCreateFsSnap(createFsSnap, createSchedule);
    }

    @Override
    public long startFsSnapClean(TPDStartFsSnapClean op) throws TPDException {
        // startFsSnapClean and scheduleStartFsSnapClean take the same op type but are armed
        // separately, each by its own method name.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("startFsSnapClean"))) {
            this.failMode = false;
            throw new TPDOperationException("startFsSnapClean Failed.");
        }
        return super.startFsSnapClean(op);
    }

    @Override
    public long stopFsSnapClean(TPDStopFsSnapClean op) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("stopFsSnapClean"))) {
            this.failMode = false;
            throw new TPDOperationException("stopFsSnapClean Failed.");
        }
        return super.stopFsSnapClean(op);
    }

    @Override
    public void scheduleStartFsSnapClean(TPDStartFsSnapClean startfssnap, TPDCreateSchedule createSchedule)
            throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("scheduleStartFsSnapClean"))) {
            this.failMode = false;
            throw new TPDOperationException("scheduleStartFsSnapClean Failed.");
        }
        super.scheduleStartFsSnapClean(startfssnap, createSchedule);
    }

    @Override
    public void setFsQuota(TPDSetFsQuota setQuota) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsQuota"))) {
            this.failMode = false;
            // The message says setQuota, but arming must use the method name setFsQuota, which is
            // what the check compares.
            throw new TPDOperationException("setQuota Failed.");
        }
        super.setFsQuota(setQuota);
    }

    @Override
    public void removeFsQuota(TPDSetFsQuota deleteQuota) throws TPDException {
        // Armed for removeFsQuota, this fails while setFsQuota still passes, even though both take
        // the same op type.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsQuota"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFsQuota Failed.");
        }
        super.removeFsQuota(deleteQuota);
    }

    @Override
    public long createVirtualFileServer(TPDCreateVirtualFileServer createVirtualFileServer) throws TPDException {
        // On failure the parent is not asked for a result, so the caller gets the exception
        // instead of a value.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("createVirtualFileServer"))) {
            this.failMode = false;
            throw new TPDOperationException("createVirtualFileServer Failed.");
        }
        return super.createVirtualFileServer(createVirtualFileServer);
    }

    @Override
    public void modifyVirtualFileServer(TPDModifyVirtualFileServer modifyVirtualFileServer)
            throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("modifyVirtualFileServer"))) {
            this.failMode = false;
            throw new TPDOperationException("modifyVirtualFileServer Failed.");
        }
        super.modifyVirtualFileServer(modifyVirtualFileServer);
    }

    @Override
    public void removeVirtualFileServer(TPDBaseOp removeVirtualFileServer) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeVirtualFileServer"))) {
            this.failMode = false;
            throw new TPDOperationException("removeVirtualFileServer Failed.");
        }
        super.removeVirtualFileServer(removeVirtualFileServer);
    }

    @Override
    public void setFsMtu(TPDSetFsMtu setMtu) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsMtu"))) {
            this.failMode = false;
            // Arm with setFsMtu, not the setMtu of the message text; only the method name is
            // compared.
            throw new TPDOperationException("setMtu Failed.");
        }
        super.setFsMtu(setMtu);
    }

    @Override
    public void setFsBondMode(TPDSetFsBondMode setBondMode) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsBondMode"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsBondMode Failed.");
        }
        super.setFsBondMode(setBondMode);
    }

    @Override
    public void setFsGateway(TPDSetFsGateway setGateway) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsGateway"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsGateway Failed.");
        }
        super.setFsGateway(setGateway);
    }

    @Override
    public void setFsNodeIp(TPDSetFsNodeIp setNodeIp) throws TPDException {
        // Each network setting here is armed by its own method name, so failing setFsNodeIp leaves
        // setFsGateway, setFsDns and the rest passing through.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsNodeIp"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsNodeIp Failed.");
        }
        super.setFsNodeIp(setNodeIp);
    }

    @Override
    public void setFsDns(TPDSetFsDns setDns) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsDns"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsDns Failed.");
        }
        super.setFsDns(setDns);
    }

    @Override
    public void setFsNtpServers(TPDSetFsNtp setNtpServers) throws TPDException {
        // The name to arm with is setFsNtpServers, the method name, not the op type name.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsNtpServers"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsNtpServers Failed.");
        }
        super.setFsNtpServers(setNtpServers);
    }

    @Override
    public void setFsAd(TPDSetFsAd setAd) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsAd"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsAd Failed.");
        }
        super.setFsAd(setAd);
    }

    @Override
    public void setFsLdap(TPDSetFsLdap setLdap) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsLdap"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsLdap Failed.");
        }
        super.setFsLdap(setLdap);
    }

    @Override
    public void setFsAuth(TPDSetFsAuth setAuth) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsAuth"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsAuth Failed.");
        }
        super.setFsAuth(setAuth);
    }

    @Override
    public void setFsRfc2307(TPDSetFsRfc2307 setAuth) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsRfc2307"))) {
            this.failMode = false;
            // Arm with setFsRfc2307; the message text "setfs -rfc2307" is not matched against
            // methodName.
            throw new TPDOperationException("setfs -rfc2307 Failed.");
        }
        super.setFsRfc2307(setAuth);
    }

    @Override
    public void setFsNfsV4Domain(TPDSetFsNfsv4Domain nfsDomain) throws TPDException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsNfsV4Domain"))) {
            this.failMode = false;
            // Arm with setFsNfsV4Domain, with a capital V as in the method name and unlike the op
            // type TPDSetFsNfsv4Domain; the message text is not matched.
            throw new TPDOperationException("setfs idmap Failed.");
        }
        super.setFsNfsV4Domain(nfsDomain);
    }

    @Override
    public void removeFsNfsV4Domain() throws TPDException {
        // The method takes no op, so an armed trigger is its only way to fail here; arm it with
        // removeFsNfsV4Domain.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsNfsV4Domain"))) {
            this.failMode = false;
            throw new TPDOperationException("setfs idmap -delete Failed.");
        }
        super.removeFsNfsV4Domain();
    }

    @Override
    public void setFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        // setFsAntivirusGlobals, addFsAntivirusGlobals and removeFsAntivirusGlobals share the op
        // type TPDSetFsAntivirusVSE but are armed separately, each by its own name.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("setFsAntivirusGlobals"))) {
            this.failMode = false;
            throw new TPDOperationException("setFsAntivirusGlobals Failed.");
        }
        super.setFsAntivirusGlobals(setAvVse);
    }

    @Override
    public void addFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("addFsAntivirusGlobals"))) {
            this.failMode = false;
            throw new TPDOperationException("addFsAntivirusGlobals Failed.");
        }
        super.addFsAntivirusGlobals(setAvVse);
    }

    @Override
    public void removeFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        // A failure here skips the parent call, so this call changes nothing through the parent
        // mock.
        if ((failMode && (methodName == null)) || (failMode && methodName.equals("removeFsAntivirusGlobals"))) {
            this.failMode = false;
            throw new TPDOperationException("removeFsAntivirusGlobals Failed.");
        }
        super.removeFsAntivirusGlobals(setAvVse);
    }
}
