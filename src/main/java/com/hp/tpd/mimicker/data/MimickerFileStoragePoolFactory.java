/*
 * Simulates file provisioning groups (pools) on a storage array, working on in-memory lists the
 * caller passes in. Pools can be created, recovered from earlier forgotten pools, grown, modified
 * and removed. Each change updates those lists in place, then records a system task that is fired
 * at once, and returns the task id. Creating and growing a pool each add a volume through the
 * volume factory and put it in an object set named after the pool. The inherited
 * disableValidations flag skips most limit checks, and generateJava writes a recorded snapshot of
 * an array's pools as Java source.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileSegment;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class MimickerFileStoragePoolFactory extends MimickerAbstractFactory {
    /**
     * Returned by getTypeReference so that a JSON list can be read back into TPDFileStoragePool
     * objects through Jackson.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFileStoragePool>>() {
    };
	
    /**
     * Compared with equals in modifyFileStoragePool when activating, deactivating or failing over;
     * new pools start in the ACTIVATED state.
     */
    public static final String DEACTIVATED_MOUNT_STATE = "DEACTIVATED";
    public static final String ACTIVATED_MOUNT_STATE = "ACTIVATED";
    

    /**
     * Joined with the primary node id to form the pool's only host entry, e.g. node 3 gives
     * "node3".
     */
    private static final String NODE_PREFIX = "node";
    
    /**
     * Checked with >, so a 22-character name passes and a 23-character name fails; the error
     * message phrases this as "less than 23".
     */
    public static final int MAX_FSP_NAME_LENGTH = 22;
    
    public static final int MAX_FSP_CAPACITY_TIB = 32;
    /**
     * Equals 35184372088832 bytes; a new pool's size and a grown pool's new total are compared
     * against it.
     */
    public static final long MAX_FSP_CAPACITY_BYTES = MAX_FSP_CAPACITY_TIB * 1024L * 1024L * 1024L * 1024L; // 32TiB
    
    public static final int MAX_NODE_CAPACITY_TIB = 32;
    /**
     * Caps the sum of capacities of all pools whose current node is a given node, including the
     * pool being placed or grown.
     */
    public static final long MAX_NODE_CAPACITY_BYTES = MAX_NODE_CAPACITY_TIB * 1024L * 1024L * 1024L * 1024L; // 32TiB

    /**
     * Counted over both nodes of a pair as calculatePairNodeId defines it, not per node.
     */
    public static final int MAX_FSPS_PER_NODE_PAIR = 16;

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        // The connector argument is not used here; the pools come through the inherited api.
        return api.getFileManager().getFileStoragePools(array);
    }

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        // The PrintStream constructor throws FileNotFoundException if the file under dest cannot
        // be created. The generated class extends this factory, and its getDefault returns the
        // pools read from the connector at this moment.
        PrintStream out = new PrintStream(dest + "/MimickerFileStoragePoolFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerFileStoragePoolFactory" + name + " extends MimickerFileStoragePoolFactory");
        out.println("{");

        out.println("public static List<TPDFileStoragePool> getDefault() {");
        List<TPDFileStoragePool> fileStoragePools = connector.getFileStoragePools();
        out.println("return ");
        // Prints the list as a Java expression, so the generated getDefault returns the recorded
        // pools.
        Recorder.emitList(fileStoragePools, out);
        out.println(";");
        out.println("}");

        // Appends further generated methods for the same recorded list inside the class body,
        // before the closing brace below.
        Recorder.printMethods(out, fileStoragePools);

        out.println("}");

        out.flush();
        out.close();
    }

	/**
	 * Works in two modes. When both a recover list and a forgotten-pool list are given, it only
	 * restores forgotten pools and returns a recover_fpg task. Otherwise it validates the request,
	 * builds one pool with a single volume, and returns an fpg_create task. The new pool is
	 * appended only after every check and its first volume, so the pair and node counts taken
	 * during the checks exclude it.
	 */
	protected static long createFileStoragePool(TPDCreateFileStoragePool createFileStoragePool, TPDStorageArray array,
			List<TPDCpg> cpgs, List<TPDFileStoragePool> fileStoragePools, TPDLdSettings ldSettings, List<TPDLd> lds,
			List<TPDVolume> volumes, List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDDomain> domains,
			List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, Map<String, TPDVolumeLdMap> vvLdMap,
			TPDFileServices fileServices, String userName, List<TPDFileStoragePool> unmountFpgList)
			throws TPDOperationException {

		// fpg recovery requested: restore forgotten pools from the given volumes
		List<String> recoverList = createFileStoragePool.getRecoverVVList();
		// createTestFileStoragePool passes null for the forgotten list, so it always takes the
		// normal create path.
		if (recoverList != null && unmountFpgList != null) {
			List<String> vvList = recoverList;
			// Both flags start true and are only ever cleared: isFpgExist when a volume's pool
			// name is already live and was not restored by this request, isFailed when no
			// forgotten pool matches. The remaining volumes are still processed, and the task
			// succeeds only if both flags stay true.
			boolean isFailed = true;
			boolean isFpgExist = true;
			List<String> restoredFpgs = new ArrayList<String>();
			for (String recoverVV : vvList) {
				// Volume names map to pool names by cutting at the first dot, so "pool1.1" and
				// "pool1.2" both map to pool1. restoredFpgs restores pool1 once and skips the
				// second volume.
				String fpgName = getFpgName(recoverVV);
				if (restoredFpgs.contains(fpgName)) {
					continue;
				}
				// Restored pools are appended to fileStoragePools, so the restoredFpgs check above
				// must come first. Without it, a second volume of a just-restored pool would be
				// taken for an existing pool.
				if (ConfigUtil.getFileStoragePoolByFspName(fpgName, fileStoragePools) != null) {
					isFpgExist = false;
					continue;
				}
				TPDFileStoragePool tpdFileStoragePool = getRecoverFpgObj(unmountFpgList, recoverVV);
				if (tpdFileStoragePool == null) {
					isFailed = false;
					continue;
				}
				// The same instance held in the forgotten list is reattached, and it is not
				// removed from that list here.
				fileStoragePools.add(tpdFileStoragePool);
				restoredFpgs.add(fpgName);
			}
			String recoverFpgTask = "recover_fpg";
			if (!isFpgExist) {
				recoverFpgTask = recoverFpgTask + " Error: File Storage Pool already exists";
			}
			if (!isFailed) {
				recoverFpgTask = recoverFpgTask + " Error: Seems Virtual Volume does not have FPG associated to it";
			}

			// One task covers all volumes. Error texts are appended to the task name, and fireTask
			// gets true only when neither error happened. Example: one volume's pool is already
			// live and another has no match, so both messages are added and the task fails.
			TPDArrayTask task = MimickerArrayTaskFactory.createTask(recoverFpgTask, "system_task", array.getArrayUID(),
					tasks, dataTrackerInfo, userName);
			MimickerArrayTaskFactory.fireTask(task.getID(), tasks, isFpgExist && isFailed);
			return task.getID();
		}

		String cpgName = createFileStoragePool.getCpgName();
		String fspName = createFileStoragePool.getFspName();

		// The CPG name is checked for emptiness only with validations on. The lookup below runs in
		// every case, so a name that matches no CPG still throws.
		if (!disableValidations && StringUtils.isEmpty(cpgName)) {
			throw new TPDOperationException("createFileStoragePool requires a CPG name.", 1);
		}
		TPDCpg cpg = null;
		if ((cpg = getCpgByName(cpgName, cpgs)) == null) {
			throw new TPDOperationException("CPG '" + cpgName + "' does not exist.", 1);
		}

		if (!disableValidations) {
			if (StringUtils.isEmpty(fspName)) {
				throw new TPDOperationException(
						"createFileStoragePool requires a name for the storage pool.", 1);
			}
	
			if (fspName.length() > MAX_FSP_NAME_LENGTH) {
				throw new TPDOperationException("Name " + fspName + " is too long, should be less than "
						+ (MAX_FSP_NAME_LENGTH + 1) + " characters", 1);
			}
	
			if (!WORD_CHARS_PATTERN.matcher(fspName).matches()) {
				throw new TPDOperationException("Error: File Provisioning Group name can only contain alphanumeric characters and underscore.",
						1);
			}
	
			if (ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools) != null) {
				throw new TPDOperationException("Error: File Storage Pool " + fspName + " already exists",
						1);
			}
		}

		// The size check ignores disableValidations: null, zero or a negative size always fails.
		Long requestedSize = createFileStoragePool.getRequestedSize();
		if (requestedSize == null || requestedSize <= 0) {
			throw new TPDOperationException("createFileStoragePool requires a valid requested size.");
		}
		// Compares the whole pool size with 32 TiB and with the CPG's grow limit.
		checkFspCapacityLimit(requestedSize, cpg);

        Integer primaryNodeId = createFileStoragePool.getPrimaryNode();
        // An explicit node must lie in 0..max node id inclusive; null leaves the choice to
        // getLeastUtilizedNodeId below.
        if (primaryNodeId != null &&
                (primaryNodeId < 0 || primaryNodeId > MimickerFileServiceFactory.getMaxNodeId(fileServices))) {
            throw new TPDOperationException("Invalid node id", 1);
		}
		    
		TPDFileStoragePool fsp = new TPDFileStoragePool();
		// The object ID and fspNum come from separate sequences; fspNum is the highest existing
		// value plus one.
		fsp.setID(ConfigUtil.getNextTPDBaseObjectId(fileStoragePools));
		fsp.setName(fspName);
		fsp.setFspName(fspName);
		fsp.setComment(createFileStoragePool.getComment());
		fsp.setDefaultCpg(cpgName);
		fsp.setUuid(UUID.randomUUID().toString());
		TPDUidUtil.setUID(array.getArrayUID(), fsp);
		fsp.setArrayUID(array.getArrayUID());
		fsp.setGeneration(2);
		fsp.setMountpath("/" + fspName);
		fsp.setFspNum(getNextFspNum(fileStoragePools));
		fsp.setCapacity(requestedSize);
		// Derived figures, e.g. for 1 TiB (1099511627776 bytes): free 733007751850, available
		// 879609302220, files 1048576, free files 699050, each truncated by integer division.
		fsp.setFreeCapacity(fsp.getCapacity() * 2 / 3);
		fsp.setAvailCapacity(fsp.getCapacity() * 4 / 5);
		fsp.setOverallState(TPDOverallState.NORMAL);
		fsp.setFiles(fsp.getCapacity() / (1024 * 1024));
		fsp.setFreeFiles(fsp.getFiles() * 2 / 3);
		String remoteCopyGroup = createFileStoragePool.getRemoteCopyGroup();
		if (remoteCopyGroup != null) {
		    fsp.setRemoteCopyGroup(createFileStoragePool.getRemoteCopyGroup());
		}
		    
		// An automatically chosen node goes through the same pair-count and node-capacity checks
		// as an explicit one.
		if (primaryNodeId == null) {
		    primaryNodeId = getLeastUtilizedNodeId(fileServices, fileStoragePools);
		}
		checkMaxFspsPerNodePair(primaryNodeId, fileStoragePools);
		setNodes(primaryNodeId, fsp);
		// setNodes has just set the current node equal to the primary node, so the capacity is
		// charged to that node.
		checkNodeCapacityLimit(fsp.getCurrentNode(), fsp.getCapacity(), fileStoragePools, fileServices);

		fsp.setMountState(ACTIVATED_MOUNT_STATE);

		Boolean isProvisionFull = createFileStoragePool.getProvisionFull();
		// A null dedupe flag becomes false, while a null provision-full flag is passed on and
		// createVolume treats it as thin provisioning.
		Boolean isDedupe = createFileStoragePool.getProvisionDedupe() == null ? false : createFileStoragePool.getProvisionDedupe() ;

		// Suffix 1, so the first volume is "<pool>.1" unless that name is taken.
		String volumeName = createVolume(fspName, 1, cpgName, requestedSize, array, ldSettings, lds, volumes, cpgs,
				objSets, hosts, domains, vvLdMap, isProvisionFull, isDedupe);
		List<String> vvlist = new ArrayList<String>();
		vvlist.add(volumeName);
		fsp.setVvs(vvlist);
		fileStoragePools.add(fsp);

		// return task
		TPDArrayTask task = MimickerArrayTaskFactory.createTask("fpg_create", "system_task", array.getArrayUID(), tasks,
				dataTrackerInfo, userName);
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
		return task.getID();
	}

    /**
	 * Search the forgotten pools for the one named after the given volume
	 * 
	 * @param recoverVV
	 */
	private static TPDFileStoragePool getRecoverFpgObj(List<TPDFileStoragePool> fpgRemoveList, String recoverVV) {
		TPDFileStoragePool tpdFileStoragePool = null;
		if (fpgRemoveList != null && recoverVV != null) {
			String name = getFpgName(recoverVV);
			tpdFileStoragePool = fpgRemoveList.stream().filter(obj -> obj.getFspName().equals(name)).findFirst()
					.orElse(null);
		}
		return tpdFileStoragePool;
	}

	private static String getFpgName(String vvName) {
		// Cuts at the first dot only, e.g. "a.b.c" gives "a"; a name without a dot is returned
		// unchanged.
		if (vvName.contains(".")) {
			vvName = vvName.substring(0, vvName.indexOf("."));
		}
		return vvName;
	}

	/**
	 * A CPG limit of 0 skips the CPG comparison. Otherwise, e.g., a 600 GiB request fails against
	 * a 500 GiB CPG limit even though it is under 32 TiB.
	 */
	private static void checkFspCapacityLimit(long capacity, TPDCpg cpg) throws TPDOperationException {
		if (disableValidations) {
			return;
		}
		if (capacity > MAX_FSP_CAPACITY_BYTES) {
			throw new TPDOperationException("File provisioning group capacity cannot exceed 32TB.",
					1);
		}
		if (cpg.getSnapGrowData().getLimit() != 0 && capacity > cpg.getSnapGrowData().getLimit()) {
			throw new TPDOperationException("File provisioning group capacity cannot exceed common provisioning group "
					+ cpg.getName() + " limit of " + cpg 
					.getSnapGrowData().getLimit());
		}
	}

    private static void checkMaxFspsPerNodePair(Integer nodeId, List<TPDFileStoragePool> fileStoragePools) throws TPDOperationException {
        if (disableValidations) {
            return;
        }

        // The +1 counts the pool being placed or moved, which is not yet on the target pair.
        // Example: 16 pools already current on nodes 0 and 1 means placing one on node 1 makes 17
        // and fails.
        if (getNodePairFspsCount(nodeId, fileStoragePools) + 1 > MAX_FSPS_PER_NODE_PAIR) {
            throw new TPDOperationException("File provisioning groups per node pair cannot exceed 16.", 1);
        }
    }

    /**
     * Counts pools whose current node, not their primary node, is either node of the pair. It
     * iterates while holding the list's monitor.
     */
    public static int getNodePairFspsCount(Integer nodeId, List<TPDFileStoragePool> fileStoragePools) {
        int fspsCount = 0;

        Integer pairNodeId = calculatePairNodeId(nodeId);
        synchronized (fileStoragePools) {
            for (TPDFileStoragePool fsp : fileStoragePools) {
                int currentNode = fsp.getCurrentNode();
                if (currentNode != nodeId && currentNode != pairNodeId) {
                    continue;
                }
                fspsCount++;
            }
        }
        return fspsCount;
    }

    /**
     * Scans node ids 1..max against a starting choice of 0. The strict < keeps the lower id on
     * ties, e.g. totals [5, 2, 2, 7] give node 1.
     */
    private static int getLeastUtilizedNodeId(TPDFileServices fileServices, List<TPDFileStoragePool> fileStoragePools) {
	    List<Long> totalNodeCapacities = getTotalNodeCapacities(fileStoragePools, fileServices);
	    int leastUtilizedNodeId = 0;
	    for (int i = 1; i <= MimickerFileServiceFactory.getMaxNodeId(fileServices); i++) {
	        if (totalNodeCapacities.get(i) < totalNodeCapacities.get(leastUtilizedNodeId)) {
	            leastUtilizedNodeId = i;
	        }
	    }
	    return leastUtilizedNodeId;
	}

	/**
	 * Index i holds the summed capacity of pools whose current node is i, for i in 0..max node id.
	 * Every pool's current node must lie in that range, or get/set throws
	 * IndexOutOfBoundsException.
	 */
	private static List<Long> getTotalNodeCapacities(List<TPDFileStoragePool> fileStoragePools, TPDFileServices fileServices) {
		List<Long> totalNodeCapacities = new ArrayList<Long>();
		for (int i = 0; i <= MimickerFileServiceFactory.getMaxNodeId(fileServices); i++) {
			totalNodeCapacities.add(0L);
		}
		for (TPDFileStoragePool fsp : fileStoragePools) {
			Long totalCapacity = totalNodeCapacities.get(fsp.getCurrentNode()) + fsp.getCapacity();
			totalNodeCapacities.set(fsp.getCurrentNode(), totalCapacity);
		}
		return totalNodeCapacities;
	}

	private static void setNodes(int primaryNodeId, TPDFileStoragePool fsp) {
		// Primary and current start equal, the alternate is the paired node, and only the primary
		// appears in hosts.
		fsp.setPrimaryNode(primaryNodeId);
		fsp.setCurrentNode(primaryNodeId);
		int alternateNodeId = calculatePairNodeId(primaryNodeId);
		fsp.setAlternateNode(alternateNodeId);
		List<String> fspHosts = new ArrayList<String>();
		fspHosts.add(NODE_PREFIX + primaryNodeId);
		fsp.setHosts(fspHosts);
	}

    /**
     * capacity is the amount being added. Callers pass the full size when placing or moving a
     * pool, and only the increment when growing, because the pool's existing size is already
     * counted on its node.
     */
    private static void checkNodeCapacityLimit(
            Integer nodeId,
            Long capacity,
            List<TPDFileStoragePool> fileStoragePools,
            TPDFileServices fileServices) throws TPDOperationException {
        if (disableValidations) {
            return;
        }

        List<Long> totalNodeCapacities = getTotalNodeCapacities(fileStoragePools, fileServices);
        long newTotalStorageCapacity = totalNodeCapacities.get(nodeId) + capacity;
        if (newTotalStorageCapacity > MAX_NODE_CAPACITY_BYTES) {
            throw new TPDOperationException("Node capacity cannot exceed 32TB.", 1);
        }
    }

    /**
     * Pairs 0 with 1, 2 with 3, and so on: odd ids step down and even ids step up, e.g. 5 gives 4
     * and 4 gives 5.
     */
    public static Integer calculatePairNodeId(int nodeId) {
        return nodeId % 2 == 1 ? nodeId - 1 : nodeId + 1;
    }

	/**
	 * Grows a pool by adding one more volume of the requested size and raising the capacity by
	 * that amount, then returns an fpg_grow task.
	 */
	protected static long growFileStoragePool(TPDFileStoragePoolOp growFileStoragePool, TPDStorageArray array,
			List<TPDCpg> cpgs, List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFileStore> fileStores, TPDLdSettings ldSettings, List<TPDLd> lds, List<TPDVolume> volumes,
			List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDDomain> domains, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, Map<String, TPDVolumeLdMap> vvLdMap,
			TPDFileServices fileServices, String userName) throws TPDOperationException {
		String fspName = growFileStoragePool.getFspName();
		TPDFileStoragePool fileStoragePool = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
		if (fileStoragePool == null) {
			throw new TPDOperationException("Error: File Storage Pool not found.", 1);
		}
		
		Long requestedSize = growFileStoragePool.getRequestedSize();
		if (requestedSize == null) {
			throw new TPDOperationException("growFileStoragePool: No size provided for extension",
					1);
		}
		if (requestedSize <= 0) {
			throw new TPDOperationException("growFileStoragePool: Invalid size " + requestedSize + " provided for extension",
					1);
		}
		
        // The pool limit is checked against the new total, while the node limit is checked against
        // the increment only.
        long newCapacity = fileStoragePool.getCapacity() + requestedSize;
        String cpgName = fileStoragePool.getDefaultCpg();
        TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(cpgName, cpgs);
		checkFspCapacityLimit(newCapacity, cpg);
		checkNodeCapacityLimit(fileStoragePool.getCurrentNode(), requestedSize, fileStoragePools, fileServices);

		// wait 2 seconds
		try {
			// Delays the reply by two seconds; an interruption is caught and the grow continues.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}

		// the new volume is deduplicated if the pool's first volume is
		List<String> vvNames = fileStoragePool.getVvs();
		// The dedupe flag is read through the global TPDApi instance, not from the volumes list
		// passed in.
		Boolean dedupe = false;
		if (vvNames != null && !vvNames.isEmpty()) {
			TPDBaseObject obj = TPDApi.getInstance().getProvisioningManager().getVolumeByName(array, vvNames.get(0));
			if (obj != null) {
				TPDVolume tpdVol = (TPDVolume) obj;
				if (tpdVol.isTdvvProvisioned()) {
					dedupe = true;
				}
			}
		}
		// The suffix starts at the current volume count, e.g. with ["p.1"] it tries "p.1", finds
		// it taken and uses "p.2". A null provision-full flag means grow always adds a thin
		// volume.
		String volumeName = createVolume(fileStoragePool.getFspName(), fileStoragePool.getVvs().size(), fileStoragePool.getDefaultCpg(),
				requestedSize, array, ldSettings, lds, volumes, cpgs, objSets, hosts, domains, vvLdMap, null,
				dedupe);
		fileStoragePool.getVvs().add(volumeName);
		
		// Only the capacity is raised; the free and available capacity and the file counts set at
		// creation are not recomputed here.
		fileStoragePool.setCapacity(newCapacity);

		// Virtual file servers and file stores on this pool get their modified time set to now.
		for (TPDVirtualFileServer vfs : virtualFileServers) {
			if (vfs.getFspName().equals(fileStoragePool.getFspName())) {
				vfs.setAtlasModified(Calendar.getInstance());
			}
		}
		for (TPDFileStore fst : fileStores) {
			if (fst.getFspName().equals(fileStoragePool.getFspName())) {
				fst.setAtlasModified(Calendar.getInstance());
			}
		}
		
		// create task
		TPDArrayTask task = MimickerArrayTaskFactory.createTask("fpg_grow", "system_task", array.getArrayUID(), tasks,
				dataTrackerInfo, userName);
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
		return task.getID();
	}

	/**
	 * Create a volume with prefix and context, and add it to the object set named after the prefix.
	 * 
	 * @return the name of the created volume
	 * @throws TPDOperationException
	 */
	private static String createVolume(String volumeNamePrefix, int volumeNameSuffix, String cpgName, long size,
			TPDStorageArray array, TPDLdSettings ldSettings, List<TPDLd> lds, List<TPDVolume> volumes, List<TPDCpg> cpgs,
			List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDDomain> domains,
			Map<String, TPDVolumeLdMap> vvLdMap, Boolean isProvisionFull, Boolean isDedup) throws TPDOperationException {

		// create volume name: first free prefix.suffix
		String volumeName = volumeNamePrefix + "." + volumeNameSuffix;
		synchronized (volumes) {
			// Advances the suffix until the name is free, e.g. with p.1 and p.2 present and suffix
			// 1, it ends at "p.3".
			while (ConfigUtil.getTPDBaseObjectByName(volumeName, volumes) != null) {
				volumeName = volumeNamePrefix + "." + ++volumeNameSuffix;
			}
			// create volume
			if (isProvisionFull == null || isProvisionFull.equals(Boolean.FALSE)) {
				TPDCreateVolumeTPVV createVolume = new TPDCreateVolumeTPVV();
				createVolume.setTdvv(isDedup);
				createVolume.setName(volumeName);
				createVolume.setSize(size);
				createVolume.setUserSpaceCpgName(cpgName);
				createVolume.setCopySpaceCpgName(cpgName);
				MimickerVolumeFactory.createVolumeTPVV(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap);
			} else {
				TPDCreateVolumeFP createVolume = new TPDCreateVolumeFP();
				createVolume.setName(volumeName);
				createVolume.setSize(size);
				createVolume.setUserSpaceCpgName(cpgName);
				createVolume.setCopySpaceCpgName(cpgName);
				MimickerVolumeFactory.createVolumeFP(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap);
			}
			// Add the volume to obj Set
			TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(volumeName, volumes);
			String setName = volumeNamePrefix;
			TPDObjectSet objSet = ConfigUtil.getTPDBaseObjectByName(setName, objSets);

			// create or set object set
			String objSetUID = null;
			synchronized (objSets) {
				String[] membersToAdd = { volumeName };
				// create object set
				if (objSet == null) {
					TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(setName, null,
							TPDOpXlatType.build(new BigInteger("1"), null, null), "Create set of Volume", membersToAdd);
					MimickerObjSetsFactory.createObjSet(createObjSet, array, objSets, volumes, hosts, domains);
					TPDObjectSet objSetCreated = ConfigUtil.getTPDBaseObjectByName(setName, objSets);
					if (objSetCreated != null && objSetCreated instanceof TPDObjectSet) {
						objSetUID = objSetCreated.getUID();
					}

				} else if (!objSet.containsMember(volumeName)) {
					// add the entry
					objSetUID = objSet.getUID();
					TPDSetObjectSet setObjSet = new TPDSetObjectSet(setName,
							TPDOpXlatType.build(new BigInteger("1"), null, null), "update set", null, membersToAdd,
							null);
					MimickerObjSetsFactory.modifyObjSet(setObjSet, objSets, volumes, hosts, domains);
				}
			}
			// Put set entry to volume
			List<String> setNames = volume.getSetNames();
			List<String> setUIDs = volume.getSetUIDs();
			if (setNames == null) {
				volume.setSetNames(new ArrayList<String>(Arrays.asList(setName)));
			} else if (!setNames.contains(setName)) {
				setNames.add(setName);
			}
			if (setUIDs == null) {
				volume.setSetUIDs(new ArrayList<String>(Arrays.asList(objSetUID)));
			} else if (!setUIDs.contains(objSetUID)) {
				setUIDs.add(objSetUID);
			}
		}
		return volumeName;
	}

	/**
	 * Applies the comment and remote copy group first. Then at most one of these runs, in this
	 * precedence: activate or deactivate, on-disk upgrade, failover or primary-node move. It
	 * always returns an fpg_set task.
	 */
	protected static long modifyFileStoragePool(TPDModifyFileStoragePool modifyFileStoragePool,
			TPDStorageArray array, List<TPDFileStoragePool> fileStoragePools,
			List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, TPDFileServices fileServices, Configuration.DeactivatedFpgContent deactivatedContent, String userName) throws TPDOperationException {

		String fspName;
		fspName = modifyFileStoragePool.getFspName();
		// The upgrade uses these tables. If the array version starts with a listed prefix followed
		// by a space or a dot, any fs node version prefix in the first column sets every segment's
		// on-disk version to the second column. Example: array "3.3.1.x" and node "1.3.x" give
		// "12.1".
		String[] osVersion_match = new String[] { "3.3.1", "3.2.2" };
		String[][] fpVersion_match = new String[][] { { "1.1.", "11.1" }, { "1.2.", "12.0" }, { "1.3.", "12.1" }, { "1.4.", "12.2" } };
		int row_OS = osVersion_match.length;
		int row_FP = fpVersion_match.length;
		List<TPDFsNode> fsNodeList = fileServices.getFsNodes();
		String fsNodeVersion = "";
		TPDFileStoragePool fpg = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
		if (fpg == null) {
			throw new TPDOperationException("File provisioning group " + fspName + " not found.", 1);
		}
		
		// The node version is taken from the fs node whose id equals the pool's current node, and
		// keeps its default when no node matches.
		Integer fpgNode = fpg.getCurrentNode();
		for (TPDFsNode o : fsNodeList) {
			if (o.getNodeId() == fpgNode) {
				fsNodeVersion = o.getVersion();
				break;
			}
		}

		// Copied unconditionally, unlike the comment, which only changes when the request asks for
		// it.
		fpg.setRemoteCopyGroup(modifyFileStoragePool.getRemoteCopyGroup());
		// A removeComment flag of true wins over any new comment in the same request.
		if (Boolean.TRUE.equals(modifyFileStoragePool.getRemoveComment())) {
			fpg.setComment(null);
		} else if (modifyFileStoragePool.getComment() != null) {
			fpg.setComment(modifyFileStoragePool.getComment());
		}

		// Only a real state change updates the mount state and notifies deactivatedContent;
		// activating an already active pool does nothing.
		if (modifyFileStoragePool.getActivate() != null) {
			if (modifyFileStoragePool.getActivate()) {
				if (fpg.getMountState().equals(DEACTIVATED_MOUNT_STATE)) {
					fpg.setMountState(ACTIVATED_MOUNT_STATE);
					deactivatedContent.activate(fspName);
				}
			} else {
				if (fpg.getMountState().equals(ACTIVATED_MOUNT_STATE)) {
					fpg.setMountState(DEACTIVATED_MOUNT_STATE);
					deactivatedContent.deactivate(fspName);
				}
			}
		} else if (Boolean.TRUE.equals(modifyFileStoragePool.getUpgrade())) {
			for (int i = 0; i < row_OS; i++) {
				if (array.getVersion().toString().startsWith(osVersion_match[i] + " ")
						|| array.getVersion().toString().startsWith(osVersion_match[i] + ".")) {
					for (int j = 0; j < row_FP; j++) {
						if (fsNodeVersion.startsWith(fpVersion_match[j][0])) {
							for (TPDFileSegment z : fpg.getSegments()) {
								z.setOnDiskVersion(fpVersion_match[j][1]);
							}
						}
					}
				}
			}

		} else {
			// A null failover flag counts as false; failover together with an explicit primary
			// node is rejected.
			boolean failover = modifyFileStoragePool.getFailover() == null ? false : modifyFileStoragePool.getFailover();
			Integer primaryNode = modifyFileStoragePool.getPrimaryNode();
			if (failover && primaryNode != null) {
				throw new TPDOperationException(
						"-primarynode and -failover options cannot be specified in the same command.",
						1);
			}

			if (failover) {
                // Failover moves only the current node to the paired node, leaving primary and
                // alternate as they were. The full capacity is checked against the target node,
                // and a deactivated pool is reactivated.
                Integer newCurrentNode = calculatePairNodeId(fpg.getCurrentNode());
                checkNodeCapacityLimit(newCurrentNode, fpg.getCapacity(), fileStoragePools, fileServices);
                fpg.setCurrentNode(newCurrentNode);
				if (fpg.getMountState().equals(DEACTIVATED_MOUNT_STATE)) {
					fpg.setMountState(ACTIVATED_MOUNT_STATE);
					deactivatedContent.activate(fspName);
				}
			} else if (primaryNode != null) {
					// The new primary must be a valid node id different from the present primary.
					if (primaryNode < 0 || primaryNode > MimickerFileServiceFactory.getMaxNodeId(fileServices)) {
						throw new TPDOperationException("Node " + primaryNode + " is not an fsvc node",
								1);
					}
					if (primaryNode == fpg.getPrimaryNode()) {
						throw new TPDOperationException(
								"Node " + primaryNode + " already active primary for FSPool " + fspName,
								1);
					}
					
                    // Moving the primary to the alternate keeps the pool on the same pair, so the
                    // pair count check is needed only for other nodes.
                    if (primaryNode != fpg.getAlternateNode()) {
                        checkMaxFspsPerNodePair(primaryNode, fileStoragePools);
                    }
                    
                    // Capacity is checked only when the pool actually changes nodes. Example:
                    // primary 0, alternate 1, current 0, a request for 1 ends with current 1,
                    // primary 1, alternate 0.
                    if (fpg.getCurrentNode() != primaryNode) {
                        checkNodeCapacityLimit(primaryNode, fpg.getCapacity(), fileStoragePools, fileServices);
                        fpg.setCurrentNode(primaryNode);
                    }
					
                    fpg.setPrimaryNode(primaryNode);
                    fpg.setAlternateNode(calculatePairNodeId(primaryNode));
            }
		}

		// create task
		TPDArrayTask task = MimickerArrayTaskFactory.createTask("fpg_set", "system_task", array.getArrayUID(), tasks,
				dataTrackerInfo, userName);
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
		return task.getID();
	}

	/**
	 * Removes a pool and its virtual file servers; without forget it also deletes the pool's
	 * volumes. It returns an fpg_remove task.
	 */
	protected static long removeFileStoragePool(TPDBaseOp removeFileStoragePool, TPDStorageArray array,
			List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFileStore> fileStores, List<TPDSmbShare> smbShares, List<TPDNfsShare> nfsShares,
			List<TPDObjectShare> objectShares, List<TPDVolume> volumes, List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo, List<TPDFsAntivirusPolicy> fsAntivirusPolicies, TPDFileServices fileServices, String userName, List<TPDFileStoragePool> fpgRemoveList)
			throws TPDOperationException {

		String fspName = removeFileStoragePool.getName();
		TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
		if (fsp == null) {
			throw new TPDOperationException("fpg " + removeFileStoragePool.getName() + " not found", 1);
		}

		// A null or false forget deletes the pool's volumes by name. With forget, the volumes stay
		// so that a later recover request can reattach the pool.
		if (removeFileStoragePool.getForget() == null || !removeFileStoragePool.getForget()) {
			for (String volumeName : fsp.getVvs()) {
				ConfigUtil.removeTPDBaseObjectByName(volumeName, volumes);
			}
		}
		// Each virtual file server on the pool is removed through its factory, which is also given
		// the file stores, shares and antivirus policies.
		for (TPDVirtualFileServer vfs : ConfigUtil.getVirtualFileServersByFspName(fspName, virtualFileServers)) {
			MimickerVirtualFileServerFactory.removeVirtualFileServer(new TPDBaseOp(vfs.getName()), virtualFileServers,
					fileStores, smbShares, nfsShares, objectShares, fsAntivirusPolicies);
		}
		
		// with forget, keep the pool so it can be recovered later
		if (removeFileStoragePool.getForget() != null && removeFileStoragePool.getForget()) {
			// Only one forgotten entry is kept per name, so forgetting a same-named pool again
			// keeps the first entry.
			boolean fpgExists = fpgRemoveList.stream().anyMatch(t -> t.getFspName().equals(fspName));
			if (!fpgExists) {
				fpgRemoveList.add(fsp);
			}
		}
		// The pool leaves the live list in both modes, after any forgotten copy has been stored.
		ConfigUtil.removeFileStoragePoolByFspName(fspName, fileStoragePools);
		// create task
		TPDArrayTask task = MimickerArrayTaskFactory.createTask("fpg_remove", "system_task", array.getArrayUID(), tasks,
				dataTrackerInfo, userName);
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
		return task.getID();
	}

	private static TPDCpg getCpgByName(String cpgName, List<TPDCpg> cpgs) {
		return ConfigUtil.getTPDBaseObjectByName(cpgName, cpgs);
	}
	
    /**
     * Returns the highest fspNum plus one, or 1 for a null or empty list, e.g. numbers 1, 4, 2
     * give 5.
     */
    private static long getNextFspNum(List<TPDFileStoragePool> fileStoragePools) {
        long next = 1;
        if (fileStoragePools != null) {
            for (TPDFileStoragePool tpdObj : fileStoragePools) {
                long current = tpdObj.getFspNum();
                if (current >= next) {
                    next = current + 1;
                }
            }
        }
        return next;
    }
    
    /**
     * Same list as getTotalNodeCapacities, indexed by node id.
     */
    protected static List<Long> getTotalFpgStorageCapacities(List<TPDFileStoragePool> fileStoragePools, TPDFileServices fileServices) {
        return getTotalNodeCapacities(fileStoragePools, fileServices);
    }

    /**
     * Creates a fresh test CPG and a 1 TiB pool on it named "<prefix>_fsp<next id>", then returns
     * the pool looked up by that name. The task id from the create call is discarded.
     */
    protected static TPDFileStoragePool createTestFileStoragePool(
            String namePrefix,
            TPDStorageArray array,
            List<TPDCpg> cpgs,
            List<TPDFileStoragePool> fileStoragePools,
            TPDLdSettings ldSettings,
            List<TPDLd> lds,
            List<TPDVolume> volumes,
            List<TPDObjectSet> objSets,
            List<TPDHost> hosts,
            List<TPDDomain> domains,
            List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo,
            Map<String, TPDVolumeLdMap> vvLdMap,
            TPDFileServices fileServices,
            String userName
            ) throws TPDException {
        TPDCpg cpg = MimickerCpgFactory.createTestCpg(namePrefix, array, cpgs, dataTrackerInfo);
        String fspName = namePrefix + "_fsp" + ConfigUtil.getNextTPDBaseObjectId(fileStoragePools);
        // 1024*1024*1024 fits in an int, and multiplying by 1024L switches to long, giving
        // 1099511627776 bytes.
        TPDCreateFileStoragePool createFsp = new TPDCreateFileStoragePool(fspName, 1024 * 1024 * 1024 * 1024L, cpg.getName(), null, null);
        // The null forgotten-pool list forces the normal create path, even if a recover list were
        // set.
        createFileStoragePool(createFsp, array, cpgs, fileStoragePools, ldSettings, lds, volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName, null);
        return ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
    }
}
