/*
 * Simulates NFS shares on a file-serving array, using the file-share checks and lookups inherited
 * from MimickerFileShareFactory. For recording it fetches shares through the file manager, and
 * generateJava writes a subclass that returns a captured list. createNfsShare runs three
 * precondition checks in order (containers, the per-node-pair limit, file store existence) before
 * it builds a share and appends it. modify and remove find a share through inherited lookups and
 * throw with code 1 when it is missing. Every change acts on lists the caller supplies, which hold
 * the simulated array's state.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileShare;
import com.zennoro.inform.data.file.TPDFileShareProtocol;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDModifyNfsShare;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerNfsShareFactory extends MimickerFileShareFactory{
	/**
	 * Jackson type token for a list of TPDNfsShare.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDNfsShare>>(){};
	
	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}
	
	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		 IList<TPDNfsShare> nfsShares = api.getFileManager().getNfsShares(array);
		// A null result becomes the raw empty list, so the recorder always gets a list.
		return nfsShares==null?Collections.EMPTY_LIST:nfsShares;
	}
	
	 /**
     * Generate a java mimicker class
     *
     * @param connector
     * @param name
     * @param dest
     * @throws FileNotFoundException
     */
	public static void generateJava(TPDConnector connector, String name,String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerNfsShareFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerNfsShareFactory" + name + " extends MimickerNfsShareFactory");
        out.println("{");
        out.println("public static List<TPDNfsShare> getDefault() {");
        // Recorder output is pointed at the generated file while it is written and set back to
        // System.out after close.
        Recorder.out = out;
        List<TPDNfsShare> nfsShares = connector.getNfsShares();
        out.println("return ");
        // Null shares are emitted as an empty list rather than null.
        if (nfsShares == null){
        	Recorder.emitList(new ArrayList<TPDNfsShare>(), out);
        } else {
        	Recorder.emitList(nfsShares, out);
        }
        out.println(";");
        out.println("}");
        // The previous brace closes getDefault; this one closes the generated class.
        out.println("}");
        out.flush();
        out.close();
        Recorder.out = System.out;
		
	}
	
	/**
	 * Create a new NFS share and add it to the given share list.
	 *
	 * @param createNfsShare
	 *            the TPDCreateNfsShare reference used for creating the new NFS
	 *            share.
	 * @throws TPDOperationException
	 */
	protected static long createNfsShare(final TPDCreateNfsShare createNfsShare,
			final TPDStorageArray array,
			final List<TPDFileStoragePool> fileStoragePools,
			final List<TPDVirtualFileServer> virtualFileServers,
			final List<TPDFileStore> fileStores, 
			final List<TPDNfsShare> nfsShares,
			final List<TPDSmbShare> smbShares,
			final List<TPDObjectShare> objectShares,
			final List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
			final List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException{

		// Each check throws on failure. Because the share is appended only at the end, any failure
		// leaves nfsShares unchanged.
		checkContainersForFileShareCreation(createNfsShare, array, fileStoragePools,
				virtualFileServers,	fileStores,	nfsShares, fsAntivirusPolicies);

		checkMaxFileSharesPerNodePair(createNfsShare, fileStoragePools,
				nfsShares, smbShares, objectShares);

		checkFileStoreExists(createNfsShare, array, fileStoragePools,
				virtualFileServers, fileStores, fsAntivirusPolicies,
				fsArchivePolicies);

		// at this stage, all preconditions are satisfied. Create NFS share.
		TPDNfsShare nfsShare = new TPDNfsShare();
		// setProperties copies the request's common fields onto the new share.
		setProperties(createNfsShare,nfsShare, array, nfsShares);
		// The UID is derived from array.getUID().
		TPDUidUtil.setUID(array.getUID(), nfsShare);
		nfsShare.setProtocol(TPDFileShareProtocol.NFS);

		// With null options, the share gets no options. If otherOptions is null or empty, the
		// request's options object is given the default option string and then stored on the
		// share.
		if (createNfsShare.getOptions() != null) {
			if (createNfsShare.getOptions().getOtherOptions() == null
					|| createNfsShare.getOptions().getOtherOptions().isEmpty()) {
				TPDNfsOptions nfsOptions = createNfsShare.getOptions();
				nfsOptions.setOtherOptions("crossmnt,hide,sec=sys,subtree_check,sync");
				nfsShare.setOptions(nfsOptions);
			} else {
				nfsShare.setOptions(createNfsShare.getOptions());
			}
		}

		// With fsp "fpg1", vfs "vfs1" and store "fs1", the base path is "/fpg1/vfs1/fs1". A share
		// dir "data" gives "/fpg1/vfs1/fs1/data", a dir starting with "/" is used as is, and a
		// null or empty dir keeps the base path.
		String sharePath = "/" + createNfsShare.getFspName()
				+ "/" + createNfsShare.getVfsName()
				+ "/" + createNfsShare.getFstoreName();
		if (StringUtils.isEmpty(createNfsShare.getShareDir())) {
			nfsShare.setSharePath(sharePath);
		} else {
			if (createNfsShare.getShareDir().startsWith("/")) {
				nfsShare.setSharePath(createNfsShare.getShareDir());
			} else {
				sharePath += "/"
						+ createNfsShare.getShareDir();
				nfsShare.setSharePath(sharePath);
			}
		}

		nfsShare.setClients(createNfsShare.getClients());
		nfsShare.setOverallState(TPDOverallState.NORMAL);
		// The new share is appended to the caller's list, which is the simulated array state.
		nfsShares.add(nfsShare);
		// Returns the constant -2 on every success; failure is reported only by an exception.
		return -2L;
	}
	
	/**
	 * Modify the attributes of an existing NFS share.
	 *
	 * @param modifyNfsShare
	 *            the TPDModifyNfsShare reference used for modifying the NFS
	 *            share.
	 * @throws TPDOperationException
	 */
	protected static void modifyNfsShare(final TPDModifyNfsShare modifyNfsShare,
			List<TPDVirtualFileServer> virtualFileServers,
			List<TPDNfsShare> nfsShares)
					throws TPDOperationException {
		// The share is looked up through the inherited helper, in the context of the virtual file
		// servers; null means no match.
		TPDNfsShare nfsShare = getTPDFileShare(modifyNfsShare,
				virtualFileServers, nfsShares);
		if (nfsShare == null) {
			throw new TPDOperationException("NFS share '"
					+ modifyNfsShare.getShareName() + "' not found.", 1);
		}
		// comment and options can be changed, clients too
		if (modifyNfsShare.getComment() != null) {
			nfsShare.setComment(modifyNfsShare.getComment());
		}

		// Options get the same defaulting as in createNfsShare: an empty or null otherOptions is
		// filled with the default string before the options are stored.
		if (modifyNfsShare.getOptions() != null) {
			if (modifyNfsShare.getOptions().getOtherOptions() == null
					|| modifyNfsShare.getOptions().getOtherOptions().isEmpty()) {
				TPDNfsOptions nfsOptions = modifyNfsShare.getOptions();
				nfsOptions.setOtherOptions("crossmnt,hide,sec=sys,subtree_check,sync");
				nfsShare.setOptions(nfsOptions);
			} else {
				nfsShare.setOptions(modifyNfsShare.getOptions());
			}
		}

		// A null field in the request means that attribute is left as it is; non-null clients
		// replace the existing list entirely.
		if (modifyNfsShare.getClients() != null) {
			nfsShare.setClients(modifyNfsShare.getClients());
		}
	}
	
	/**
	 * Remove the specified NFS share.
	 *
	 * @param modifyNfsShare
	 *            the TPDModifyNfsShare reference used for removing the NFS
	 *            share.
	 * @throws TPDOperationException
	 */
	protected static void removeNfsShare(TPDModifyNfsShare modifyNfsShare,
			List<TPDVirtualFileServer> virtualFileServers,
			List<TPDNfsShare> nfsShares)
					throws TPDOperationException {
		// The inherited helper returns the removed share, or null when none matched.
		TPDFileShare removed = removeTPDFileShare(modifyNfsShare, virtualFileServers, nfsShares);
		if (removed == null) {
			throw new TPDOperationException("NFS share '"
					+ modifyNfsShare.getShareName() + "' not found", 1);
		}
	}
	
	/**
	 * Does nothing; the shares are left unchanged.
	 *
	 * @param removeNfsShares
	 *            the TPDBaseOp reference used for removing the NFS shares.
	 * @throws TPDOperationException
	 */
	protected static void removeNfsShares(TPDBaseOp removeNfsShares,
			 List<TPDNfsShare> nfsShares)
					throws TPDOperationException {
	}
	
	 /**
	  * Adds two example NFS shares built on the file store at index 2. Nothing is added when there
	  * are fewer than three file stores.
	  */
	 public static void addExampleNfsShares(TPDStorageArray array, List<TPDFileStore> fileStores, List<TPDNfsShare> nfsShares) {
		
			if (fileStores.size() < 3) {
				return;
			}
			// Both shares take their pool, server and store names from this one file store.
			TPDFileStore fileStore = fileStores.get(2);
			
	    	String arrayUid = array.getArrayUID();
	        TPDNfsShare nfsShare = new TPDNfsShare();
	        nfsShare.setShareName("my_nfs_share");
	        // The names and IDs are fixed, so each call appends two more shares with the same
	        // names and IDs; nothing checks for existing entries.
	        String name = "2a2662f0-43c0-47a4-98f8-dd1fe8839607";
	        nfsShare.setName(name);
	        nfsShare.setID(10000L);
	        // Both the derived UID and the arrayUID field use the array's UID string.
	        TPDUidUtil.setUID(arrayUid, nfsShare);
	        nfsShare.setArrayUID(arrayUid);
	        nfsShare.setProtocol(TPDFileShareProtocol.NFS);
	        nfsShare.setFspName(fileStore.getFspName());
	        nfsShare.setVfsName(fileStore.getVfsName());
	        nfsShare.setFstoreName(fileStore.getFstoreName());
	        nfsShare.setShareDir("my_nfs_share_dir");
	        // Only the base store path is used; the share dir is not appended, unlike the
	        // relative-dir case in createNfsShare.
	        String sharePath = "/" + fileStore.getFspName()
					+ "/" + fileStore.getVfsName()
					+ "/" + fileStore.getFstoreName();
	        nfsShare.setSharePath(sharePath);
	        // Root squash is off and access is read-only; the last argument, the other-options
	        // string, is null.
	        TPDNfsOptions nfsOptions = new TPDNfsOptions(
					false,
					false,
					TPDNfsPrivilege.NO_ROOT_SQUASH,
					TPDNfsPermission.READ_ONLY,
					false,
					null);
	        nfsShare.setOptions(nfsOptions);
	        nfsShares.add(nfsShare);
	        
	        TPDNfsShare nfsShare2 = new TPDNfsShare();
	        nfsShare2.setShareName("my_nfs_share2");
	        String name2 = "4fcdc8ee-3c03-4004-aabf-b9380a191c10";
	        nfsShare2.setName(name2);
	        nfsShare2.setID(10001L);
	        TPDUidUtil.setUID(arrayUid, nfsShare2);
	        nfsShare2.setArrayUID(arrayUid);
	        nfsShare2.setProtocol(TPDFileShareProtocol.NFS);
	        nfsShare2.setFspName(fileStore.getFspName());
	        nfsShare2.setVfsName(fileStore.getVfsName());
	        nfsShare2.setFstoreName(fileStore.getFstoreName());
	        nfsShare2.setShareDir("my_nfs_share_dir2");
	        // The second share reuses the first one's path string.
	        nfsShare2.setSharePath(sharePath);
	        // A separate options instance is created, so the two shares do not share one options
	        // object.
	        TPDNfsOptions nfsOptions2 = new TPDNfsOptions(
					false,
					false,
					TPDNfsPrivilege.NO_ROOT_SQUASH,
					TPDNfsPermission.READ_ONLY,
					false,
					null);
	        nfsShare2.setOptions(nfsOptions2);
	        nfsShares.add(nfsShare2);
	    }
}
