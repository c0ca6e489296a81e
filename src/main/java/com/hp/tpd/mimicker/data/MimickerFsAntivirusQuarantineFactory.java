/*
 * Builds and maintains mimicked antivirus quarantine records, one per file provisioning group and
 * virtual file server pair. getObjectForRecorder collects live records from the file manager for
 * every virtual file server of an array. The static methods work on a list of records owned by the
 * caller. setFsAntivirusQuarantine validates a request, then fetches or creates the pair's record
 * through getFsAntivirusQuarantine; clearFsAntivirusQuarantineCount zeroes that record's counters,
 * and addExampleFsAntivirusQuarantine seeds sample data. Lookups and counter resets synchronize on
 * the list object itself.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.api.TPDFileManagerIfc;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusQuarantine;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsAntivirusQuarantineFactory extends MimickerAbstractFactory {

	/**
	 * Tells the recorder that the recorded value is a list of quarantine records, the same shape
	 * getObjectForRecorder returns.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAntivirusQuarantine>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
			throws TPDException {
		List<TPDFsAntivirusQuarantine> quars = new ArrayList<TPDFsAntivirusQuarantine>();
		TPDFileManagerIfc fileMgr = api.getFileManager();
		// Servers are looked up by the array's UID, and each quarantine is fetched by the server's
		// provisioning group name and its own name. A server with no quarantine (null) is left
		// out, so the result can be shorter than the server list, or empty.
		IList<TPDVirtualFileServer> vfsList = fileMgr.getVirtualFileServers(array.getUID());
		for (TPDVirtualFileServer vfs : vfsList) {
			TPDFsAntivirusQuarantine quar = fileMgr.getFsAntivirusQuarantine(array, vfs.getFspName(), vfs.getName());
			if (quar != null)
				quars.add(quar);
		}
		return quars;
	}

	/**
	 * Validates the request, then sets the pair's record to the current vendor and engine count
	 * with zeroed statistics. The first failing check throws with code 1, so each later check runs
	 * only when the earlier ones pass.
	 */
	public static void setFsAntivirusQuarantine(TPDStorageArray array, TPDSetFsAntivirusQuarantine setQuarantine,
			List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFileStore> fileStores, List<TPDFsAntivirusGlobal> fsAntivirusGlobals,
			List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines) throws TPDException {
		// If required parameters are not present, report an error.
		String vfsName = setQuarantine.getVfsName();
		if (StringUtils.isEmpty(vfsName))
			throw new TPDOperationException("VirtualFileServer name must be specified.", 1);

		// If VFS does not exist, report an error.
		if (null == ConfigUtil.getVirtualFileServerByName(null, vfsName, virtualFileServers))
			throw new TPDOperationException("VirtualFileServer '" + vfsName + "' does not exist.", 1);

		// If the type is not valid, report an error.
		if (!TPDSetFsAntivirusQuarantine.QuarType.validValue(setQuarantine.getType()))
			throw new TPDOperationException("valid type must be specified.", 1);

		// If a filestore name is given but not found, report an error.
		String fstoreName = setQuarantine.getFstoreName();
		if (StringUtils.isNotEmpty(fstoreName))
			if (null == ConfigUtil.getFileStoreByName(null, vfsName, fstoreName, fileStores))
				throw new TPDOperationException("File store " + fstoreName + " not found", 1);

		// If an FSG name is given but not found, report an error.
		String fspName = setQuarantine.getFspName();
		if (StringUtils.isNotEmpty(fspName))
			if (null == ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools))
				throw new TPDOperationException("File provisioning group " + fspName + " not found", 1);

		// The record is fetched or created only after every check passes, and creation appends to
		// fsAntivirusQuarantines, so a rejected request leaves the list unchanged.
		TPDFsAntivirusQuarantine quarantine = getFsAntivirusQuarantine(fspName, vfsName, fsAntivirusQuarantines);

		// The display name joins pool and server, so pool fpg1 and server vfs1 give "fpg1/vfs1".
		quarantine.setName(fspName + "/" + vfsName);

		String arrayUID = array.getUID();
		quarantine.setArrayUID(arrayUID);
		TPDUidUtil.setUID(arrayUID, quarantine);

		String vseVendor = "";
		// The vendor comes from the first global entry only, and the configured count is the
		// number of entries. With three entries, configured becomes "3"; with none, the vendor is
		// empty and the count is "0".
		if (fsAntivirusGlobals.size() > 0) {
			TPDFsAntivirusGlobal vse = fsAntivirusGlobals.get(0);
			vseVendor = vse.getVendorName();
		}
		quarantine.setVendorType(vseVendor);
		quarantine.setNoOfScanEnginesConfigured(Integer.toString(fsAntivirusGlobals.size()));
		// Active engines and all counters go back to zero on every call, even when the record
		// already existed.
		quarantine.setNoOfScanEnginesActive("0");
		quarantine.setTotalFilesQuarantined("0");
		quarantine.setTotalInfections("0");
		quarantine.setTotalFilesScanned("0");
	}

	/**
	 * Returns the first record matching the pool and server pair, or creates a zeroed record and
	 * appends it to the caller's list so later lookups for the pair find it. A match needs a
	 * non-null fpgName, so a null fpgName finds nothing and appends a new record on each call.
	 */
	public static TPDFsAntivirusQuarantine getFsAntivirusQuarantine(String fpgName, String vfsName,
			List<TPDFsAntivirusQuarantine> fsAvQuarantines) {
		TPDFsAntivirusQuarantine result = null;
		synchronized (fsAvQuarantines) {
			for (TPDFsAntivirusQuarantine avQuar : fsAvQuarantines) {
				if (fpgName != null && fpgName.equals(avQuar.getFpgName())
						&& vfsName.equals(avQuar.getVfsName())) {
					result = avQuar;
					break; // Stop at the first match
				}
			}
		}
		if (result == null) {
			result = new TPDFsAntivirusQuarantine();
			result.setFpgName(fpgName);
			result.setVfsName(vfsName);
			result.setVendorType("");
			result.setNoOfScanEnginesConfigured("0");
			result.setNoOfScanEnginesActive("0");
			result.setTotalFilesQuarantined("0");
			result.setTotalInfections("0");
			result.setTotalFilesScanned("0");
			fsAvQuarantines.add(result);
		}
		return result;

	}

	/**
	 * Resets the scanned, infection and quarantined counters for a pool and server pair, leaving
	 * vendor and engine counts as they are. It fails first when the service is stopped, then when
	 * the pair's server-wide policy (the one with no file store) has its scan setting OFF.
	 * Policies for single file stores are not checked.
	 */
	public static void clearFsAntivirusQuarantineCount(String fgpName, String vfsName,
					List<TPDFsAntivirusQuarantine> fsAvQuarantines, Boolean fsAntivirusServiceStatus, List<TPDFsAntivirusPolicy> antiVirusPolicies)
			throws TPDException {
		if (!fsAntivirusServiceStatus)
			throw new TPDOperationException(
					"Failed to clear quarantine details: AV service has been stopped, please start AV service to proceed",
					1);
		for(TPDFsAntivirusPolicy avPolicy: antiVirusPolicies) {
			if(fgpName.equals(avPolicy.getFspName()) && vfsName.equals(avPolicy.getVfsName()) && avPolicy.getFstoreName() == null) {
				if("OFF".equals(avPolicy.getScanPair().getValue())) {
					throw new TPDOperationException(String.format("Failed to clear quarantine details: Failed to delete AV statistics : AV policy is not set for Virtual server %s on FPG %s",
							vfsName, fgpName), 1);

				}
			}
		}
		// Every matching record is reset, not only the first, and null names match nothing, so the
		// call then has no effect.
		synchronized (fsAvQuarantines) {
			for (TPDFsAntivirusQuarantine avQuar : fsAvQuarantines) {
				if (vfsName != null && vfsName.equals(avQuar.getVfsName()) && fgpName != null && fgpName.equals(avQuar.getFpgName())) {
					avQuar.setTotalFilesScanned("0");
					avQuar.setTotalInfections("0");
					avQuar.setTotalFilesQuarantined("0");
				}
			}
		}
	}

	/**
	 * Populates antivirus quarantine for the StorageArray provided.
	 */
	public static void addExampleFsAntivirusQuarantine(TPDStorageArray array,
			List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFsAntivirusGlobal> fsAntivirusGlobals) {
		// Only the first virtual file server gets a sample record, and with no servers the list is
		// left unchanged.
		if (virtualFileServers.size() <= 0)
			return;
		TPDVirtualFileServer vfs = virtualFileServers.get(0);

		String numVseStr = Integer.toString(fsAntivirusGlobals.size());
		String vseVendor = "";
		if (fsAntivirusGlobals.size() > 0) {
			TPDFsAntivirusGlobal vse = fsAntivirusGlobals.get(0);
			vseVendor = vse.getVendorName();
		}

		TPDFsAntivirusQuarantine quarantine = new TPDFsAntivirusQuarantine();
		quarantine.setName(vfs.getFspName() + "/" + vfs.getVfsName());
		String arrayUID = array.getUID();
		quarantine.setArrayUID(arrayUID);
		TPDUidUtil.setUID(arrayUID, quarantine);
		quarantine.setFpgName(vfs.getFspName());
		quarantine.setVfsName(vfs.getVfsName());
		quarantine.setVendorType(vseVendor);
		// Active and configured engine counts are both the number of global entries, so two
		// entries give "2".
		quarantine.setNoOfScanEnginesActive(numVseStr);
		quarantine.setNoOfScanEnginesConfigured(numVseStr);

		// Fixed sample counters give the seeded record non-zero activity, unlike the zeroed
		// records built by setFsAntivirusQuarantine.
		quarantine.setTotalFilesQuarantined("1000");
		quarantine.setTotalInfections("1000");
		quarantine.setTotalFilesScanned("100000");

		fsAntivirusQuarantines.add(quarantine);
	}

}
