/*
 * Static helpers that validate a file-share request against in-memory lists of pools, virtual file
 * servers, stores and shares, then copy the request onto a new share object or find and remove an
 * existing one. A request flows from checkContainersForFileShareCreation, which may fill in the
 * pool name from the virtual file server, to checkFileStoreExists and
 * checkMaxFileSharesPerNodePair, which both read that pool name, so the container check should run
 * first. Every list scan locks on the list object itself, so callers that change these lists must
 * lock on the same objects. The three check methods return at once when the inherited
 * disableValidations flag is set.
 */
package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileShare;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDSetFileShare;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class MimickerFileShareFactory extends MimickerAbstractFactory {

	/**
	 * The limit counts NFS, SMB and object shares together across both nodes of a pair.
	 */
	public static final int MAX_FILE_SHARES_PER_NODE_PAIR = 4000;

	protected static <T extends TPDFileShare> void checkContainersForFileShareCreation(TPDSetFileShare setFileShare,
			TPDStorageArray array, List<TPDFileStoragePool> fileStoragePools,
			List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores, List<T> fileShares,
			List<TPDFsAntivirusPolicy> fsAntivirusPolicies) throws TPDOperationException {

		// If validations are disabled, skip this check
		if (disableValidations) {
			return;
		}

		// check necessary parameters
		if (StringUtils.isEmpty(setFileShare.getShareName())) {
			throw new TPDOperationException("Share name must be specified.", 1);
		}
		if (StringUtils.isEmpty(setFileShare.getVfsName())) {
			throw new TPDOperationException("Virtual file server name must be specified.", 1);
		}

		// Check to see if fileshare already exists
		if (getTPDFileShare(setFileShare, virtualFileServers, fileShares) != null) {
			throw new TPDOperationException("Share '" + setFileShare.getShareName() + "' already exists.", 1);
		}

		// Check to see if virtual file server is valid
		TPDVirtualFileServer vfs = getTPDVirtualFileServer(setFileShare, virtualFileServers);
		if (vfs == null) {
			throw new TPDOperationException("Virtual file server '" + setFileShare.getVfsName() + "' does not exist.",
					1);
		}
		// When the request names no pool, it takes the server's pool, so later steps always see a
		// pool name once this check passes.
		if (StringUtils.isEmpty(setFileShare.getFspName())) {
			setFileShare.setFspName(vfs.getFspName());
		} else {
			if (!setFileShare.getFspName().equals(vfs.getFspName())) {
				throw new TPDOperationException("Virtual file server '" + vfs.getVfsName()
						+ "' does not contain file storage pool '" + setFileShare.getFspName() + "'.", 1);
			}
		}
	}

	protected static void checkFileStoreExists(TPDSetFileShare setFileShare, TPDStorageArray array,
			List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFileStore> fileStores, List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
			List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException {

		// If validations are disabled, skip this check
		if (disableValidations) {
			return;
		}

		// validate existence of file store; if not exists, create a file store named
		// after the given fstore name, or the share name if none is given
		if (getTPDFileStore(setFileShare, fileStores) == null) {
			String fstoreName = StringUtils.isEmpty(setFileShare.getFstoreName()) ? setFileShare.getShareName()
					: setFileShare.getFstoreName();
			TPDCreateFileStore createFileStore = new TPDCreateFileStore(fstoreName, setFileShare.getFspName(),
					setFileShare.getVfsName(), null);

			MimickerFileStoreFactory.createFileStore(createFileStore, array, fileStoragePools, virtualFileServers,
					fileStores, fsAntivirusPolicies, fsArchivePolicies);
		}
	}

	protected static void checkMaxFileSharesPerNodePair(TPDSetFileShare setFileShare,
			List<TPDFileStoragePool> fileStoragePools, List<TPDNfsShare> nfsShares, List<TPDSmbShare> smbShares,
			List<TPDObjectShare> objectShares) throws TPDOperationException {

		// If validations are disabled, skip this check
		if (disableValidations) {
			return;
		}

		// validate that the max file shares per node pair is not exceeded
		TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName(setFileShare.getFspName(), fileStoragePools);
		int nodeId = fsp.getCurrentNode();
		int pairNodeId = MimickerFileStoragePoolFactory.calculatePairNodeId(nodeId);
		int fileSharesPerNodeCount = 0;
		synchronized (fileStoragePools) {
			for (TPDFileStoragePool tempFsp : fileStoragePools) {
				// Pools on the owning node or on its partner node both count toward the same
				// total. For example, pools on nodes 0 and 1 pool their shares if
				// calculatePairNodeId maps 0 to 1.
				if (tempFsp.getCurrentNode() == nodeId || tempFsp.getCurrentNode() == pairNodeId) {
					fileSharesPerNodeCount += ConfigUtil
							.getFileSharesByName(tempFsp.getFspName(), null, null, nfsShares).size()
							+ ConfigUtil.getFileSharesByName(tempFsp.getFspName(), null, null, smbShares).size()
							+ ConfigUtil.getFileSharesByName(tempFsp.getFspName(), null, null, objectShares).size();
				}
			}
		}

		// The request is refused once the count reaches the constant, so 3999 existing shares
		// still allow one more.
		if (fileSharesPerNodeCount == MAX_FILE_SHARES_PER_NODE_PAIR) {
			throw new TPDOperationException("File shares per node pair cannot exceed 4000", 1);
		}
	}

	protected static <T extends TPDFileShare> void setProperties(TPDSetFileShare fromShare, T toShare,
			TPDStorageArray array, List<T> fileShares) throws TPDOperationException {
		toShare.setName(fromShare.getShareName());
		toShare.setID(ConfigUtil.getNextTPDBaseObjectId(fileShares));
		toShare.setArrayUID(array.getUID());
		toShare.setFspName(fromShare.getFspName());
		toShare.setVfsName(fromShare.getVfsName());
		if (StringUtils.isEmpty(fromShare.getFstoreName())) {
			fromShare.setFstoreName(fromShare.getShareName());
			toShare.setFstoreName(fromShare.getShareName());
		} else {
			toShare.setFstoreName(fromShare.getFstoreName());
		}
		toShare.setShareName(fromShare.getShareName());
		toShare.setShareDir(getValidatedShareDir(fromShare));
		if (fromShare.getComment() != null) {
			toShare.setComment(fromShare.getComment());
		}
	}

	/**
	 * Turns a share directory into a path relative to the file store. A null directory gives an
	 * empty string, and a path that does not start with a slash is returned unchanged.
	 */
	static String getValidatedShareDir(TPDSetFileShare fromShare) throws TPDOperationException {
		String shareDir = fromShare.getShareDir();

		if (shareDir == null) {
			shareDir = "";
		} else {

			if (shareDir.startsWith("/")) {
				// The leading slash makes the first element empty, so "/fpg1/vfs1/fs1" splits into
				// four parts with the pool, server and store at indexes 1 to 3.
				String[] shareDirParts = shareDir.split("/");
				if (shareDirParts.length < 4) {
					throw new TPDOperationException(
							"The full path of <sharedir> must start with /<fpg>/<vfs>/<fstore>.", 1);
				}
				if (!shareDirParts[1].equals(fromShare.getFspName())) {

					String msg = String.format(
							"Invalid file provisioning group \"%s\" specified in option -sharedir. It should be \"%s\".",
							shareDirParts[1], fromShare.getFspName());
					throw new TPDOperationException(msg, 1);

				}
				if (!shareDirParts[2].equals(fromShare.getVfsName())) {

					String msg = String.format(
							"Mismatched virtual file server specified in option -sharedir (\"%s\") and specifier <vfs> (\"%s\").",
							shareDirParts[2], fromShare.getVfsName());
					throw new TPDOperationException(msg, 1);

				}
				if (!shareDirParts[3].equals(fromShare.getFstoreName())) {

					String msg = String.format(
							"Mismatched file store specified in options -sharedir (\"%s\") and -fstore (\"%s\").",
							shareDirParts[3], fromShare.getFstoreName());
					throw new TPDOperationException(msg, 1);

				}

				String fpgVfsFstPath = String.format("/%s/%s/%s", fromShare.getFspName(), fromShare.getVfsName(),
						fromShare.getFstoreName());

				// To leave only the subdirectory portion, strip out
				// the prefix corresponding to the full path of the file store within the file
				// provisioning group
				if (shareDir.equals(fpgVfsFstPath)) {
					shareDir = "";
				} else {
					// Drops the prefix and the slash after it, so "/fpg1/vfs1/fs1/sub/dir" becomes
					// "sub/dir". "/fpg1/vfs1/fs1/" passes the checks above and becomes an empty
					// string.
					shareDir = shareDir.substring(fpgVfsFstPath.length() + 1);
				}
			}
		}

		return shareDir;
	}

	/**
	 * A share matches only when the share name, store name, server name and pool name all match.
	 * The store name defaults to the share name and the pool name to the server's pool, as in
	 * setProperties.
	 */
	protected static <T extends TPDFileShare> T getTPDFileShare(TPDSetFileShare share,
			List<TPDVirtualFileServer> virtualFileServers, List<T> fileShares) {
		T result = null;
		// Without a pool name and a known virtual file server, no share can match
		if (StringUtils.isEmpty(share.getFspName()) && getTPDVirtualFileServer(share, virtualFileServers) == null) {
			return null;
		}
		String fspName = StringUtils.isEmpty(share.getFspName())
				? getTPDVirtualFileServer(share, virtualFileServers).getFspName()
				: share.getFspName();
		String fstoreName = StringUtils.isEmpty(share.getFstoreName()) ? share.getShareName() : share.getFstoreName();
		// Returns the first match in list order.
		synchronized (fileShares) {
			for (T fileShare : fileShares) {
				if (fileShare.getShareName().equals(share.getShareName())
						&& fileShare.getFstoreName().equals(fstoreName)
						&& fileShare.getVfsName().equals(share.getVfsName())
						&& fileShare.getFspName().equals(fspName)) {
					result = fileShare;
					break;
				}
			}
		}
		return result;
	}

	protected static TPDVirtualFileServer getTPDVirtualFileServer(TPDSetFileShare share,
			List<TPDVirtualFileServer> virtualFileServers) {
		TPDVirtualFileServer result = null;
		synchronized (virtualFileServers) {
			for (TPDVirtualFileServer vfs : virtualFileServers) {
				// The pool name narrows the match only when the request gives one. Otherwise the
				// first server with that name wins.
				if (vfs.getVfsName().equals(share.getVfsName())
						&& (StringUtils.isEmpty(share.getFspName()) || vfs.getFspName().equals(share.getFspName()))) {
					result = vfs;
					break;
				}
			}
		}
		return result;
	}

	protected static TPDFileStore getTPDFileStore(TPDSetFileShare share, List<TPDFileStore> fileStores) {
		TPDFileStore result = null;
		// Stores match on server name and store name only, not on pool name.
		String fstoreName = StringUtils.isEmpty(share.getFstoreName()) ? share.getShareName() : share.getFstoreName();
		synchronized (fileStores) {
			for (TPDFileStore fstore : fileStores) {
				// There is no break, so when several stores match, the last one in list order is
				// returned.
				if (fstore.getVfsName().equals(share.getVfsName()) && fstore.getFstoreName().equals(fstoreName)) {
					result = fstore;
				}
			}
		}
		return result;
	}

	protected static <T extends TPDFileShare> T removeTPDFileShare(TPDSetFileShare share,
			List<TPDVirtualFileServer> virtualFileServers, List<T> fileShares) {
		T removed = null;
		// Uses the same matching rules as getTPDFileShare, but here an empty pool name is filled
		// from the server without first checking that one exists.
		String fspName = StringUtils.isEmpty(share.getFspName())
				? getTPDVirtualFileServer(share, virtualFileServers).getFspName()
				: share.getFspName();
		String fstoreName = StringUtils.isEmpty(share.getFstoreName()) ? share.getShareName() : share.getFstoreName();
		synchronized (fileShares) {
			Iterator<T> i = fileShares.iterator();
			while (i.hasNext()) {
				T fileShare = i.next();
				if (fileShare.getShareName().equals(share.getShareName())
						&& fileShare.getFstoreName().equals(fstoreName)
						&& fileShare.getVfsName().equals(share.getVfsName())
						&& fileShare.getFspName().equals(fspName)) {
					// Removing through the iterator while holding the list's lock avoids a
					// concurrent modification failure. At most one share is removed, and null is
					// returned if none matches.
					i.remove();
					removed = fileShare;
					break;
				}
			}
		}
		return removed;
	}

}
