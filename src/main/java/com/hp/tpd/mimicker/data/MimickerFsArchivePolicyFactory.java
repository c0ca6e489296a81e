/*
 * Simulates a storage array's file-system archive (retention) policies in memory. It records the
 * array's current policies for playback, writes them out as generated Java source, and applies set
 * requests to a shared per-array policy list. A set request goes through setFsArchivePolicy. That
 * method checks that the named pool, virtual file server and store exist and looks up the matching
 * policy with getFsArchivePolicy. It then switches inheritance off, creates a policy or updates
 * one, and for a server-level request pushes the values down to stores that follow their parent.
 * Each change is put back into TPDDataStore under the array UID, and a fired array task's ID is
 * returned.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.mimicker.util.ValidationUtils;
import com.hp.tpd.share.locale.ViewUtils;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDRetentionMode;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsArchivePolicy;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Factory for the simulated archive policy list. Its static helpers work on a list owned by the
 * caller, which is expected to be the array's stored list.
 */
public class MimickerFsArchivePolicyFactory extends MimickerAbstractFactory {

	/**
	 * The anonymous subclass keeps the generic argument List<TPDFsArchivePolicy> at runtime, so
	 * Jackson can deserialize a JSON array into typed policies rather than plain maps.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsArchivePolicy>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		// The list is fetched through the inherited api rather than the passed connector. A null
		// result becomes an empty list, so recorded data is never null.
		IList<TPDFsArchivePolicy> archivePolicyList = api.getFileManager().getFsArchivePolicies(array);
		return archivePolicyList == null ? Collections.EMPTY_LIST : archivePolicyList;
	}

	/**
	 * Writes a Java source file named MimickerFsArchivePolicyFactory plus name into dest. The
	 * generated class extends this factory, and its getDefault method returns the connector's
	 * current policies as a literal list.
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerFsArchivePolicyFactory" + name + ".java");
		out.println(HEADER);
		out.println(
				"public class MimickerFsArchivePolicyFactory" + name + " extends MimickerFsArchivePolicyFactory");
		out.println("{");
		out.println("public static List<TPDFsArchivePolicy> getDefault() {");
		Recorder.out = out;

		List<TPDFsArchivePolicy> archivePolicies = connector.getFsArchivePolicies();
		out.println("return ");
		// A null policy list from the connector is emitted as an empty list, so the generated
		// getDefault still compiles and returns a list.
		if (archivePolicies == null) {
			Recorder.emitList(new ArrayList(), out);
		} else {
			Recorder.emitList(archivePolicies, out);
		}
		out.println(";");

		out.println("}");
		out.println("}");

		out.flush();
		out.close();

		Recorder.out = System.out;
	}

	protected static long setFsArchivePolicy(TPDStorageArray array, TPDSetFsArchivePolicy archivePolicy, List<TPDFileStoragePool> fileStoragePools,
			List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores, List<TPDFsArchivePolicy> fsArchivePolicies,
			List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, String userName) throws TPDOperationException {
		// The array UID is filled in before formatting, so the formatted request and the policy
		// UIDs built from it carry the target array's UID.
		if (archivePolicy.getArrayUID() == null) {
			archivePolicy.setArrayUID(array.getArrayUID());
		}

		// From here on only the returned, formatted request is used, including by the task created
		// at the end.
		archivePolicy = ValidationUtils.getFormattedArchivePolicy(archivePolicy);

		String fpgName = archivePolicy.getFpgName();
		String vfsName = archivePolicy.getVfsName();
		String fstoreName = archivePolicy.getFstoreName();

		// validate if requested fspg/vfs/filestore available
		validateObjects(fpgName, vfsName, fstoreName, fileStoragePools, virtualFileServers, fileStores);

		// check if retention policy is already available, if it is available
		// validate the values
		TPDFsArchivePolicy existingPolicy = getFsArchivePolicy(fpgName, vfsName, fstoreName, fsArchivePolicies);
		// When the inheritance switch applies, the policy has already been reset and the create,
		// update and propagate steps are skipped. The list is still saved and a task is still
		// fired.
		boolean isDisabled = false;

		if (existingPolicy != null) {
			isDisabled = checkDisableRetentionValidation(archivePolicy, existingPolicy, fsArchivePolicies);
		}

		if (!isDisabled) {

			// No policy exists yet at exactly this pool, server and store level. A null store name
			// means a server-level policy.
			if (existingPolicy == null) {
				// New retention policy
				validateValues(archivePolicy.getDefaultPeriod(), archivePolicy.getMinPeriod(), archivePolicy.getMaxPeriod(),
						archivePolicy.getAutoCommitPeriod());

				TPDFsArchivePolicy policy = new TPDFsArchivePolicy();

				policy.setArrayUID(array.getArrayUID());
				policy.setName(archivePolicy.getVfsName());
				policy.setRpmode(archivePolicy.getRpmode() == null ? TPDRetentionMode.UNKNOWN : archivePolicy.getRpmode());
				policy.setDefaultPeriod(archivePolicy.getDefaultPeriod());
				policy.setMinPeriod(archivePolicy.getMinPeriod());
				policy.setMaxPeriod(archivePolicy.getMaxPeriod());
				policy.setAutoCommitPeriod(archivePolicy.getAutoCommitPeriod());
				// Unset Boolean flags default to false in the request as well as in the new
				// policy. Store propagation below and the task then see the same values.
				if (archivePolicy.getInherited() == null) {
					archivePolicy.setInherited(false);
				}
				policy.setInherited(archivePolicy.getInherited());
				if (archivePolicy.getRetenValidation() == null) {
					archivePolicy.setRetenValidation(false);
				}
				policy.setRetenValidation(archivePolicy.getRetenValidation());
				if (archivePolicy.getUseParentPolicy() == null) {
					archivePolicy.setUseParentPolicy(false);
				}
				policy.setUseParentPolicy(archivePolicy.getUseParentPolicy());
				policy.setFspName(archivePolicy.getFpgName());
				policy.setVfsName(archivePolicy.getVfsName());
				policy.setFstoreName(archivePolicy.getFstoreName());
				TPDUidUtil.setUID(archivePolicy.getArrayUID(), policy);

				fsArchivePolicies.add(policy);

			} else {
				// With useParentPolicy unset, the five retention values are all-or-nothing (Case
				// 1). If none of them and no retenValidation are given, there is nothing to change
				// and the request is rejected (Case 2).
				if (archivePolicy.getUseParentPolicy() == null) {
					if ((archivePolicy.getRpmode() != null)
							|| (archivePolicy.getMaxPeriod() != null)
							|| (archivePolicy.getMinPeriod() != null)
							|| (archivePolicy.getAutoCommitPeriod() != null)
							|| (archivePolicy.getDefaultPeriod() != null)) { // Case 1
						if ((archivePolicy.getRpmode() == null)
								|| (archivePolicy.getMaxPeriod() == null)
								|| (archivePolicy.getMinPeriod() == null)
								|| (archivePolicy.getAutoCommitPeriod() == null)
								|| (archivePolicy.getDefaultPeriod() == null)) {
							throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0024",
									"pol requires VFS name and either -mode, -maxperiod, -minperiod, -autocommperiod, -defperiod and/or -retenvalidation.",
									new String[0]));
						}
					} else if ((archivePolicy.getRpmode() == null)
							&& (archivePolicy.getMaxPeriod() == null)
							&& (archivePolicy.getMinPeriod() == null)
							&& (archivePolicy.getAutoCommitPeriod() == null)
							&& (archivePolicy.getDefaultPeriod() == null)
							&& (archivePolicy.getRetenValidation() == null)) { // Case 2
						throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0024",
								"pol requires VFS name and either -mode, -maxperiod, -minperiod, -autocommperiod, -defperiod and/or -retenvalidation.",
								new String[0]));
					}
				}
				// The retention values are replaced only when all five are given. Setting them
				// detaches the policy from its parent by clearing useParentPolicy.
				if ((archivePolicy.getRpmode() != null)
						&& (archivePolicy.getMaxPeriod() != null)
						&& (archivePolicy.getMinPeriod() != null)
						&& (archivePolicy.getAutoCommitPeriod() != null)
						&& (archivePolicy.getDefaultPeriod() != null)) {
					validateValues(archivePolicy.getDefaultPeriod(), archivePolicy.getMinPeriod(), archivePolicy.getMaxPeriod(),
							archivePolicy.getAutoCommitPeriod());
					existingPolicy.setRpmode(archivePolicy.getRpmode() == null ? TPDRetentionMode.UNKNOWN : archivePolicy.getRpmode());
					existingPolicy.setMaxPeriod(archivePolicy.getMaxPeriod());
					existingPolicy.setMinPeriod(archivePolicy.getMinPeriod());
					existingPolicy.setAutoCommitPeriod(archivePolicy.getAutoCommitPeriod());
					existingPolicy.setDefaultPeriod(archivePolicy.getDefaultPeriod());
					existingPolicy.setUseParentPolicy(false);
					existingPolicy.setInherited(archivePolicy.getInherited() == null ? false : archivePolicy.getInherited());
				}
				// These flags are applied after the block above, so an explicit useParentPolicy or
				// inherited in the request overrides the false values set there.
				if (archivePolicy.getRetenValidation() != null) {
					existingPolicy.setRetenValidation(archivePolicy.getRetenValidation());
				}
				if (archivePolicy.getUseParentPolicy() != null) {
					existingPolicy.setUseParentPolicy(archivePolicy.getUseParentPolicy());
				}
				if (archivePolicy.getInherited() != null) {
					existingPolicy.setInherited(archivePolicy.getInherited());
				}
				
			}

			// A server-level request (no store name) is pushed to that server's stores. The .admin
			// store is skipped. A store is updated only if it has no policy yet or its policy
			// follows the parent, so stores with their own policy keep it.
			if (fstoreName == null) {
				List<TPDFileStore> storeList = ConfigUtil.getFileStoresByVfsName(fpgName, vfsName, fileStores);
				for (TPDFileStore store : storeList) {
					if (!".admin".equals(store.getFstoreName())) {
						TPDFsArchivePolicy policy = getFsArchivePolicy(fpgName, vfsName, store.getFstoreName(), fsArchivePolicies);
						// update policy of store
						if (policy == null || (policy != null && policy.isUseParentPolicy())) {
							setRetentionPolicyOnStore(policy, archivePolicy, store.getFstoreName(), fsArchivePolicies, array);
						}
					}
				}
			}
		}
		
		// The whole list is stored again under the array UID on every path that reaches here,
		// including the inheritance switch.
		TPDDataStore.getInstance().put(fsArchivePolicies, array.getUID());

		TPDArrayTask task = MimickerArrayTaskFactory.createTask("setfsarchive_task", "system_task", array.getArrayUID(), tasks, dataTrackerInfo,
				archivePolicy, userName);
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

		return task.getID();
	}

	/**
	 * Returns true only after resetting existingPolicy. The retention values are cleared, rpmode
	 * becomes UNKNOWN, and all three flags become false. For example, a request with
	 * inherited=true, useParentPolicy=false and nothing else clears a store policy. The same
	 * request without a store name throws DataRetention.0025.
	 */
	private static boolean checkDisableRetentionValidation(TPDSetFsArchivePolicy archivePolicy, TPDFsArchivePolicy existingPolicy,
			List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException {
		// The inheritance switch applies only when inherited is true, useParentPolicy is false and
		// no other value is given. An unset useParentPolicy does not count as false.
		if ((archivePolicy.getInherited() != null && archivePolicy.getInherited())
				&& (Boolean.FALSE.equals(archivePolicy.getUseParentPolicy()))
				&& (archivePolicy.getRpmode() == null)
				&& (archivePolicy.getMaxPeriod() == null)
				&& (archivePolicy.getMinPeriod() == null)
				&& (archivePolicy.getAutoCommitPeriod() == null)
				&& (archivePolicy.getDefaultPeriod() == null)
				&& (archivePolicy.getRetenValidation() == null)) {

			if (archivePolicy.getFstoreName() == null) {
				throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0025",
						"Enable or disable of policy inheritance is only allowed at store level.", new String[0]));
			} else if (existingPolicy == null) {
				throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0026",
						"No policy available to enable or disable inheritance setting.", new String[0]));
			} else {
				existingPolicy.setRpmode(TPDRetentionMode.UNKNOWN);
				existingPolicy.setMaxPeriod(null);
				existingPolicy.setMinPeriod(null);
				existingPolicy.setAutoCommitPeriod(null);
				existingPolicy.setDefaultPeriod(null);
				existingPolicy.setUseParentPolicy(false);
				existingPolicy.setRetenValidation(false);
				existingPolicy.setInherited(false);

				return true;
			}
		}
		return false;
	}

	/**
	 * Brings one store's policy in line with a server-level request, creating the store policy if
	 * it is missing. Only values present in the request are copied, and the policy is always
	 * marked inherited and as using its parent's policy.
	 */
	private static void setRetentionPolicyOnStore(TPDFsArchivePolicy policy, TPDSetFsArchivePolicy archivePolicy, String fStoreName,
			List<TPDFsArchivePolicy> fsArchivePolicies, TPDStorageArray array) {
		boolean isNewStore = false;

		if (policy == null) {
			policy = new TPDFsArchivePolicy();

			policy.setArrayUID(array.getArrayUID());
			policy.setName(fStoreName);

			policy.setFspName(archivePolicy.getFpgName());
			policy.setVfsName(archivePolicy.getVfsName());
			policy.setFstoreName(fStoreName);

			isNewStore = true;
		}

		// The request is formatted again here, so values the caller did not format still reach the
		// store in the same form.
		archivePolicy = ValidationUtils.getFormattedArchivePolicy(archivePolicy);
		if (archivePolicy.getRpmode() != null) {
			policy.setRpmode(archivePolicy.getRpmode());
		}

		if (archivePolicy.getDefaultPeriod() != null) {
			policy.setDefaultPeriod(archivePolicy.getDefaultPeriod());
		}
		if (archivePolicy.getMinPeriod() != null) {
			policy.setMinPeriod(archivePolicy.getMinPeriod());
		}
		if (archivePolicy.getMaxPeriod() != null) {
			policy.setMaxPeriod(archivePolicy.getMaxPeriod());
		}
		if (archivePolicy.getAutoCommitPeriod() != null) {
			policy.setAutoCommitPeriod(archivePolicy.getAutoCommitPeriod());
		}
		policy.setInherited(true);

		if (archivePolicy.getRetenValidation() != null) {
			policy.setRetenValidation(archivePolicy.getRetenValidation());
		}
		policy.setUseParentPolicy(true);
		TPDUidUtil.setUID(archivePolicy.getArrayUID(), policy);

		// add new policy to the list
		if (isNewStore) {
			fsArchivePolicies.add(policy);
		}
		
		TPDDataStore.getInstance().put(fsArchivePolicies, array.getUID());
	}

	/**
	 * Gives a store under a server the server-level policy's values as a new store-level entry
	 * marked inherited and using its parent. Nothing is added when the server has no server-level
	 * policy.
	 */
	public static void setRetentionPolicyOnStoreByVfsName(String fpgName, String vfsName, String fStoreName, TPDStorageArray array,
			List<TPDFsArchivePolicy> fsArchivePolicies) {
		// check if retention policy is already available
		TPDFsArchivePolicy existingPolicy = getFsArchivePolicy(fpgName, vfsName, null, fsArchivePolicies);

		if (existingPolicy != null) {
			TPDFsArchivePolicy policy = new TPDFsArchivePolicy();
			TPDSetFsArchivePolicy archivePolicy = new TPDSetFsArchivePolicy(existingPolicy.getRpmode(), existingPolicy.getFspName(),
					existingPolicy.getVfsName(), fStoreName, existingPolicy.getDefaultPeriod(), existingPolicy.getMinPeriod(),
					existingPolicy.getMaxPeriod(), existingPolicy.getAutoCommitPeriod(), true, existingPolicy.isRetenValidation(), true);

			archivePolicy = ValidationUtils.getFormattedArchivePolicy(archivePolicy);

			policy.setArrayUID(existingPolicy.getArrayUID());
			policy.setName(fStoreName);
			policy.setRpmode(existingPolicy.getRpmode());
			policy.setDefaultPeriod(existingPolicy.getDefaultPeriod());
			policy.setMinPeriod(existingPolicy.getMinPeriod());
			policy.setMaxPeriod(existingPolicy.getMaxPeriod());
			policy.setAutoCommitPeriod(existingPolicy.getAutoCommitPeriod());
			policy.setInherited(true);
			policy.setRetenValidation(existingPolicy.isRetenValidation());
			policy.setUseParentPolicy(true); // set it to true
			policy.setFspName(existingPolicy.getFspName());
			policy.setVfsName(existingPolicy.getVfsName());
			policy.setFstoreName(fStoreName);
			TPDUidUtil.setUID(existingPolicy.getArrayUID(), policy);

			// add new policy with file store name
			fsArchivePolicies.add(policy);
			
			TPDDataStore.getInstance().put(fsArchivePolicies, array.getUID());
		}
	}

	/**
	 * Checks run only when a default period is given. The min, max and auto-commit strings are
	 * then parsed too, so the caller must supply all four. For example, min 1d (24 h), max 2w (336
	 * h) and default 3d (72 h) pass, but default 3w (504 h) fails DataRetention.0013.
	 */
	private static void validateValues(String defaultPeriod, String minPeriod, String maxPeriod, String autoCommitPeriod)
			throws TPDOperationException {
		if (defaultPeriod != null) {
			double defaultVal = getDoubleValue(defaultPeriod);
			double minVal = getDoubleValue(minPeriod);
			double maxVal = getDoubleValue(maxPeriod);
			double autoCommitVal = getDoubleValue(autoCommitPeriod);

			if (minVal > maxVal) {
				throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0012",
						"Minimum  period should be less than maximum period.", new String[0]));
			} else if (defaultVal < minVal || defaultVal > maxVal) {
				throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0013",
						"Default period should not be less than minimum period and greater than maximum period.", new String[0]));
			}
			// Bounds are in hours. 0.0833 hours is what getDoubleValue returns for "5m", and 8640
			// is what it returns for "1y" (24*30*12).
			if (autoCommitVal < 0.08333333333333333 || autoCommitVal > 8640) {
				throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0014",
						"Auto commit period should be greater than equal to 5 min and less than equal to one year.", new String[0]));
			}
		}
	}

	/**
	 * Converts a period string such as "2w" to hours. Digits 0-9 (char codes 48 to 57) form the
	 * number, and all other characters form the unit. So "2w" gives 2*24*7 = 336, "90m" gives 1.5
	 * and "30s" gives about 0.0083.
	 */
	private static double getDoubleValue(String value) {
		StringBuffer numString = new StringBuffer();
		StringBuffer charString = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) >= 48 && value.charAt(i) <= 57) {
				numString.append(value.charAt(i));
			} else {
				charString.append(value.charAt(i));
			}
		}
		double timeInHour = 0.0;
		// A string with no digits makes parseInt throw NumberFormatException. A unit not in the
		// list below leaves the result at 0.0.
		int period = Integer.parseInt(numString.toString());
		if (charString.toString().equals("d")) {
			timeInHour = period * 24;
		} else if (charString.toString().equals("w")) {
			timeInHour = period * 24 * 7;
		} else if (charString.toString().equals("M")) {
			// Months count as 30 days and years as 12 such months, so "1y" is 8640 hours, not
			// 8760.
			timeInHour = period * 24 * 30;
		} else if (charString.toString().equals("y")) {
			timeInHour = period * 24 * 30 * 12;
		} else if (charString.toString().equals("h")) {
			timeInHour = period;
		} else if (charString.toString().equals("m")) {
			timeInHour = (double) period / 60.0;
		} else if (charString.toString().equals("s")) {
			timeInHour = (double) period / 3600.0;
		}
		return timeInHour;
	}

	/**
	 * Finds the policy for an exact level. Pool and server names must match. A null store name
	 * matches only a policy that has no store name, and a non-null store name must match exactly.
	 * fpgName and vfsName must not be null, because equals is called on them.
	 */
	protected static TPDFsArchivePolicy getFsArchivePolicy(String fpgName, String vfsName, String fstoreName, List<TPDFsArchivePolicy> fsArchivePolicies) {
		// Lookups lock on the list itself, the same object that is shared and stored per array.
		synchronized (fsArchivePolicies) {
			for (TPDFsArchivePolicy policy : fsArchivePolicies) {
				if (fpgName.equals(policy.getFspName()) && vfsName.equals(policy.getVfsName())) {
					if (fstoreName == null && policy.getFstoreName() == null) {
						return policy;
					}
					if (fstoreName != null && fstoreName.equals(policy.getFstoreName())) {
						return policy;
					}
				}
			}
			return null;
		}
	}

	private static void validateObjects(String fpgName, String vfsName, String fstoreName, List<TPDFileStoragePool> fileStoragePools,
			List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores) throws TPDOperationException {
		// The server is looked up by pool and server name together, so a server name under the
		// wrong pool is rejected here before the pool check runs.
		if (ConfigUtil.getVirtualFileServerByName(fpgName, vfsName, virtualFileServers) == null) {
			throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0021",
					"Error: A valid virtual file server name must be specified.", new String[0]));
		}
		// Check Fpg
		if (StringUtils.isNotEmpty(fpgName) && ConfigUtil.getFileStoragePoolByFspName(fpgName, fileStoragePools) == null) {
			throw new TPDOperationException(
					ViewUtils.localizedString("DataRetention.0022", "Error: FPG not found.", new String[] { fpgName }));
		}

		// Check filestore
		if (StringUtils.isNotEmpty(fstoreName) && ConfigUtil.getFileStoreByName(fpgName, vfsName, fstoreName, fileStores) == null) {
			throw new TPDOperationException(
					ViewUtils.localizedString("DataRetention.0023", "Error: Store not found.", new String[] { fstoreName }));
		}
	}

}
