/*
 * Simulates FTP shares for a mimicked storage array: it records and emits share lists as Java
 * source, and creates, modifies and removes shares in in-memory lists. Creation fills unset FTP
 * options with defaults, runs the parent's container and file store checks, then builds the share
 * with the parent's setProperties and appends it. Modify and remove find the share through parent
 * helpers that also take the virtual file server list. Modification changes only the fields the
 * request sets.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileShare;
import com.zennoro.inform.data.file.TPDFileShareProtocol;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFtpShare;
import com.zennoro.inform.data.file.op.TPDModifyFtpShare;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class MimickerFtpShareFactory extends MimickerFileShareFactory {

    /**
     * Jackson type reference used to read a recorded share list back as List<TPDFtpShare>.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFtpShare>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
            throws TPDException {
        // The recorded value is the file manager's FTP share list for the array, passed on without
        // a null check.
        return api.getFileManager().getFtpShares(array);
    }

    /**
     * Emits a class whose getDefault returns the connector's FTP shares as a literal list, or an
     * empty list for null. The class closes right after getDefault, with no helper methods.
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException {
        PrintStream out = new PrintStream(dest + "/MimickerFtpShareFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerFtpShareFactory" + name
                + " extends MimickerFtpShareFactory");
        out.println("{");
        out.println("public static List<TPDFtpShare> getDefault() {");
        Recorder.out = out;
        List<TPDFtpShare> ftpShares = connector.getFtpShares();
        out.println("return ");
        if (ftpShares == null) {
            Recorder.emitList(new ArrayList(), out);
        } else {
            Recorder.emitList(ftpShares, out);
        }
        out.println(";");
        out.println("}");

        out.println("}");
        out.flush();
        out.close();
        Recorder.out = System.out;
    }

    /**
     * Returns -2 on success. Steps run in this order: option defaults, container checks, file
     * store check, then building and appending the share. Because the checks run before the share
     * is built, a failed check adds nothing to ftpShares.
     */
    protected static long createFtpShare(
            TPDCreateFtpShare createFtpShare,
            TPDStorageArray array,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores,
            List<TPDFtpShare> ftpShares,
            List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
            List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException {

        // Set default settings for any values not set in create_ftp_share
        // command.
        if (createFtpShare != null && createFtpShare.getOptions() != null) {
            // Defaults apply only when an options object is present; a request without one leaves
            // the share's options null. Fields the caller set are kept: options with only
            // accept_timeout 30 keep 30, while connect_timeout becomes 60 and idle_session_timeout
            // 300.
            if (createFtpShare.getOptions().getAccept_timeout() == null) {
                createFtpShare.getOptions().setAccept_timeout(60L);
            }
            if (createFtpShare.getOptions().getAllow_anon_ssl() == null) {
                createFtpShare.getOptions().setAllow_anon_ssl(true);
            }
            if (createFtpShare.getOptions().getAnon_max_rate() == null) {
                createFtpShare.getOptions().setAnon_max_rate(0L);
            }
            if (createFtpShare.getOptions().getConnect_timeout() == null) {
                createFtpShare.getOptions().setConnect_timeout(60L);
            }
            if (createFtpShare.getOptions().getData_connection_timeout() == null) {
                createFtpShare.getOptions().setData_connection_timeout(300L);
            }
            if (createFtpShare.getOptions().getDirlist_enable() == null) {
                createFtpShare.getOptions().setDirlist_enable(true);
            }
            if (createFtpShare.getOptions().getForce_anon_logins_ssl() == null) {
                createFtpShare.getOptions().setForce_anon_logins_ssl(false);
            }
            if (createFtpShare.getOptions().getForce_local_logins_ssl() == null) {
                createFtpShare.getOptions().setForce_local_logins_ssl(true);
            }
            if (createFtpShare.getOptions().getHide_ids() == null) {
                createFtpShare.getOptions().setHide_ids(false);
            }
            if (createFtpShare.getOptions().getIdle_session_timeout() == null) {
                createFtpShare.getOptions().setIdle_session_timeout(300L);
            }
            if (createFtpShare.getOptions().getImplicit_ssl() == null) {
                createFtpShare.getOptions().setImplicit_ssl(true);
            }
            if (createFtpShare.getOptions().getLocal_max_rate() == null) {
                createFtpShare.getOptions().setLocal_max_rate(0L);
            }
            if (createFtpShare.getOptions().getLock_upload_files() == null) {
                createFtpShare.getOptions().setLock_upload_files(true);
            }
            if (createFtpShare.getOptions().getMdtm_write() == null) {
                createFtpShare.getOptions().setMdtm_write(true);
            }
            if (createFtpShare.getOptions().getNo_anon_password() == null) {
                createFtpShare.getOptions().setNo_anon_password(true);
            }
            if (createFtpShare.getOptions().getSsl_version() == null) {
                createFtpShare.getOptions().setSsl_version("tlsv1");
            }

        }
        // The request is read here without a null check, so the null guard above does not make a
        // null request acceptable.
        checkContainersForFileShareCreation(createFtpShare, array, fileStoragePools,
                virtualFileServers, fileStores, ftpShares, fsAntivirusPolicies);
        checkFileStoreExists(createFtpShare, array, fileStoragePools, virtualFileServers,
                fileStores, fsAntivirusPolicies, fsArchivePolicies);
        TPDFtpShare ftpShare = new TPDFtpShare();
        // Common share fields are filled by the parent's setProperties, which also receives the
        // existing shares.
        setProperties(createFtpShare, ftpShare, array, ftpShares);
        TPDUidUtil.setUID(array.getUID(), ftpShare);
        ftpShare.setProtocol(TPDFileShareProtocol.FTP);
        ftpShare.setShareIp(createFtpShare.getShareIp());
        // SSL is stored as text: a set value becomes its string form, such as "true", and an unset
        // one becomes "false".
        if (createFtpShare.getSsl() != null) {
            ftpShare.setSsl(createFtpShare.getSsl().toString());
        } else {
            ftpShare.setSsl("false");
        }
        ftpShare.setOptions(createFtpShare.getOptions());
        // Every new share starts in the NORMAL state.
        ftpShare.setOverallState(TPDOverallState.NORMAL);
        ftpShares.add(ftpShare);
        return -2L;
    }

    /**
     * Applies only the non-null fields of the request. Options are replaced as a whole object,
     * without merging and without the defaults applied at creation.
     */
    protected static void modifyFtpShare(TPDModifyFtpShare modifyFtpShare,
            List<TPDVirtualFileServer> virtualFileServers, List<TPDFtpShare> ftpShares)
            throws TPDOperationException {
        TPDFtpShare ftpShare = getTPDFileShare(modifyFtpShare, virtualFileServers, ftpShares);
        if (ftpShare == null) {
            throw new TPDOperationException("Object share '" + modifyFtpShare.getShareName()
                    + "' not found.", 1);
        }
        if (modifyFtpShare.getComment() != null) {
            ftpShare.setComment(modifyFtpShare.getComment());
        }
        if (modifyFtpShare.getSsl() != null) {
            ftpShare.setSsl(modifyFtpShare.getSsl().toString());
        }
        if (modifyFtpShare.getShareIp() != null) {
            ftpShare.setShareIp(modifyFtpShare.getShareIp());
        }
        if (modifyFtpShare.getOptions() != null) {
            ftpShare.setOptions(modifyFtpShare.getOptions());
        }

    }

    /**
     * Removes the share found by the parent helper and throws when nothing matched; only the name
     * is read directly from the request.
     */
    protected static void removeFtpShare(TPDModifyFtpShare removeFtpShare,
            List<TPDVirtualFileServer> virtualFileServers, List<TPDFtpShare> ftpShares)
            throws TPDOperationException {
        String name = removeFtpShare.getName();
        TPDFileShare removed = removeTPDFileShare(removeFtpShare, virtualFileServers, ftpShares);
        if (removed == null) {
            throw new TPDOperationException("Ftp share '" + name + "' not found",
                    1);
        }
    }

}
