/*
 * Keeps a simulated array's flash cache state in memory and changes it the way the array's own
 * commands would. newFlashCacheState starts with a system config whose status is NOT_CONFIGURED;
 * createFlashCache and removeFlashCache check the configured mode, then fill in or zero that
 * config. setFlashCachePolicy changes either the system-wide policy or a static per-array set of
 * enabled set names, then rebuilds the node, set and volume configs from the current lists. That
 * static map is keyed by array UID, so every state with the same UID shares one set of enabled
 * names, and those names outlive any single state.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDFlashCacheNodeConfig;
import com.zennoro.inform.data.array.TPDFlashCacheVvConfig;
import com.zennoro.inform.data.array.TPDFlashCacheVvSetConfig;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDFlashCacheMode;
import com.zennoro.inform.data.base.TPDFlashCachePolicy;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDFlashCacheStatus;
import com.zennoro.inform.data.base.TPDFlashCacheSubCommand;
import com.zennoro.inform.data.base.TPDFlashCacheSysConfig;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.base.op.TPDFlashCachePolicyOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MimickerFlashCacheFactory extends MimickerAbstractFactory {

	/**
	 * The type this factory reports for its recorded data: one TPDFlashCacheState, not a list.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDFlashCacheState>() {
	};
	/**
	 * Array UID to the names of object sets whose flash cache policy is enabled;
	 * getEnabledSetNames fills it lazily and it is never cleared here.
	 */
	private static Map<String, Set<String>> allEnabledAfcSetNames = new HashMap<String, Set<String>>();

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return cliConnector.getFlashCacheState();
	}

	public static TPDFlashCacheState newFlashCacheState(TPDStorageArray array,
			List<TPDObjectSet> objSets, List<TPDVolume> volumes) {
		TPDFlashCacheState state = new TPDFlashCacheState();
		state.setSysConfig(makeAfcSysConfig(state));
		String arrayUid = array.getUID();
		state.init(arrayUid, array.getName());
		return state;
	}

	public static void updateFlashCacheState(TPDFlashCacheState state, List<TPDControllerNode> nodes, List<TPDObjectSet> objSets, List<TPDVolume> volumes) {
		// The node, set and volume configs are only rebuilt once a cache exists; on an
		// unconfigured state any earlier configs stay as they were.
		if (!state.getConfiguredMode().equals(TPDFlashCacheMode.NOT_CONFIGURED)) {
			state.getArrayUID();
			makeAfcNodeConfigs(state, nodes);
			makeAfcVvSetConfigs(state, objSets);
			makeAfcVvConfigs(state, objSets, volumes);
		}
	}

	public static void createFlashCache(TPDFlashCacheCreateOp op, TPDFlashCacheState state, List<TPDControllerNode> nodes, List<TPDObjectSet> objSets, List<TPDVolume> volumes) throws TPDException {
		// The state is checked before the size, so asking for a second cache fails on state even
		// when the size is also invalid.
		validateStateForCreateOp(state);
		validateAfcSize(op);
		configureAfcSysConfig(op, state);
	}

	/**
	 * Only the system config is reset; node, set and volume configs and the enabled set names in
	 * the static map are kept.
	 */
	public static void removeFlashCache(TPDFlashCacheState state) throws TPDException {
		validateStateForRemoveOp(state);
		TPDFlashCacheSysConfig sysConfig = state.getSysConfig();
		sysConfig.setSizeInBlocks(0);
		sysConfig.setUsedInBlocks(0);
		sysConfig.setStatus(TPDFlashCacheStatus.NOT_CONFIGURED);
		sysConfig.setPolicy(TPDFlashCachePolicy.NONE);
	}

	public static void setFlashCachePolicy(TPDFlashCachePolicyOp op, TPDFlashCacheState state, List<TPDControllerNode> nodes, List<TPDObjectSet> objSets, List<TPDVolume> volumes) throws TPDException {
		String arrayUid = state.getArrayUID();
		TPDFlashCacheSubCommand subOp = op.getSubCommand();
		Set<String> enabledSetNames = getEnabledSetNames(arrayUid);
		// With "all" only the system policy changes and the enabled set names are untouched; a
		// sub-command other than CLEAR, ENABLE or DISABLE leaves the policy unchanged.
		if (op.isAll()) {
			TPDFlashCacheSysConfig sysConfig = state.getSysConfig();
			switch (subOp) {
			case CLEAR:
				sysConfig.setPolicy(TPDFlashCachePolicy.NONE);
				break;
			case ENABLE:
				sysConfig.setPolicy(TPDFlashCachePolicy.ENABLED);
				break;
			case DISABLE:
				sysConfig.setPolicy(TPDFlashCachePolicy.DISABLED);
				break;
			}
		} else {
			if (op.getSetNames() != null) {
				Set<String> set = new HashSet<>(op.getSetNames());
				// Per-set requests only handle ENABLE and DISABLE. Names are stored whether or not
				// a set by that name exists, so they take effect if such a set appears later;
				// adding a name twice has no extra effect.
				if (op.getSubCommand().equals(TPDFlashCacheSubCommand.ENABLE)) {
					enabledSetNames.addAll(op.getSetNames());
				} else if (op.getSubCommand().equals(TPDFlashCacheSubCommand.DISABLE)) {
					enabledSetNames.removeAll(op.getSetNames());
				}
			}
		}
		// Rebuilds configs even after an "all" change, so set and volume policies always reflect
		// the enabled names rather than the system policy.
		updateFlashCacheState(state, nodes, objSets, volumes);
	}

	private static Set<String> getEnabledSetNames(String arrayUid) {
		// Returns the live set stored in the map, so callers that add or remove names change the
		// shared state directly.
		if (!allEnabledAfcSetNames.containsKey(arrayUid)) {
			allEnabledAfcSetNames.put(arrayUid, new HashSet<String>());
		}
		return allEnabledAfcSetNames.get(arrayUid);
	}

	private static void validateAfcSize(TPDFlashCacheCreateOp op) throws TPDException {
		// One quantum is 16384 MiB in bytes. The limits are 4 quanta (65536 MiB) and 131 quanta
		// (2146304 MiB); for example 98304 MiB passes, while 70000 MiB is within range but fails
		// the multiple check.
		long AFC_QUANTUM = 16384L * 1024 * 1024;
		long AFC_MIN_SIZE = (4 * AFC_QUANTUM);
		long AFC_SAFE_MAX_SIZE = (48 * AFC_QUANTUM);
		long AFC_ABSOLUTE_MAX_SIZE = (131 * AFC_QUANTUM);
		long reqSize = op.getSizeInMiB() * 1024 * 1024;

		if (reqSize < AFC_MIN_SIZE) {
			throw new TPDException("Error: size must not be less than " + Long.toString(AFC_MIN_SIZE / (1024 * 1024)) + "MB");
		}
		if (reqSize > AFC_ABSOLUTE_MAX_SIZE) {
			throw new TPDException("Error: size must be greater than " + Long.toString(AFC_ABSOLUTE_MAX_SIZE / (1024 * 1024)) + "MB");
		}
		if (reqSize % AFC_QUANTUM != 0) {
			throw new TPDException("Error: size must be a multiple of " + Long.toString(AFC_QUANTUM / (1024 * 1024)) + "MB");
		}
	}

	private static void validateStateForCreateOp(TPDFlashCacheState state) throws TPDException {
		// A null state counts as "no cache", so create is allowed on it; remove below treats null
		// as an error instead.
		if (state != null && !state.getConfiguredMode().equals(TPDFlashCacheMode.NOT_CONFIGURED)) {
			throw new TPDException("Unable to create flash cache. Current state :  Normal");
		}
	}

	private static void validateStateForRemoveOp(TPDFlashCacheState state) throws TPDException {
		if (state == null || state.getConfiguredMode().equals(TPDFlashCacheMode.NOT_CONFIGURED)) {
			throw new TPDException("Unable to delete flash cache. Current state :  Not Present");
		}
	}

	private static TPDFlashCacheSysConfig makeAfcSysConfig(TPDFlashCacheState state) {
		TPDFlashCacheSysConfig sysConfig = new TPDFlashCacheSysConfig();
		sysConfig.setStatus(TPDFlashCacheStatus.NOT_CONFIGURED);
		return sysConfig;
	}

	/**
	 * Sizes are stored in 512-byte blocks, 2048 per MiB: 65536 MiB becomes 134217728 blocks. A new
	 * cache always starts DISABLED with nothing used, whatever the previous policy was.
	 */
	private static TPDFlashCacheSysConfig configureAfcSysConfig(TPDFlashCacheCreateOp op, TPDFlashCacheState state) {
		TPDFlashCacheSysConfig sysConfig = state.getSysConfig();
		TPDFlashCacheMode mode = op.getMode();
		boolean simulation = mode.equals(TPDFlashCacheMode.SIMULATION);
		int CONVERT_TO_BLOCKS = 2048; // 1024 * 1024 / 512 =  blocks

		sysConfig.setSizeInBlocks(op.getSizeInMiB() * CONVERT_TO_BLOCKS);
		sysConfig.setUsedInBlocks(0);
		sysConfig.setPolicy(TPDFlashCachePolicy.DISABLED);
		sysConfig.setSimulation(simulation);
		// Status follows the requested mode, so a create with mode NOT_CONFIGURED leaves the state
		// looking unconfigured and update calls will skip rebuilding configs.
		sysConfig.setStatus(mode.equals(TPDFlashCacheMode.NOT_CONFIGURED) ? TPDFlashCacheStatus.NOT_CONFIGURED : TPDFlashCacheStatus.NORMAL);
		return sysConfig;
	}

	private static void makeAfcNodeConfigs(TPDFlashCacheState state, List<TPDControllerNode> nodes) {
		if (state.getConfiguredMode().equals(TPDFlashCacheMode.SIMULATION)) {
			// do nothing
		}
		List<TPDFlashCacheNodeConfig> nodeConfigs = new ArrayList<>();
		// Recordings without nodes (null) get no node configs.
		for (TPDControllerNode node : nodes == null ? new ArrayList<TPDControllerNode>() : nodes) {
			TPDFlashCacheNodeConfig nConfig = new TPDFlashCacheNodeConfig();
			// The node config UID is derived from the node UID, so rebuilding gives the same UIDs
			// each time.
			nConfig.setUID(node.getUID() + "-afc-nodeconfig");
			nConfig.setNodeId(Long.toString(node.getID()));
			nodeConfigs.add(nConfig);
		}
		state.setNodeConfigs(nodeConfigs);
		updateAfcNodeConfigs(state);
	}

	/**
	 * Each node gets half of the system size and usage: a 65536 MiB cache gives each node 65536 *
	 * 2048 / 2 = 67108864 blocks.
	 */
	private static void updateAfcNodeConfigs(TPDFlashCacheState state) {
		List<TPDFlashCacheNodeConfig> nodeConfigs = state.getNodeConfigs();
		final int CONVERT_TO_BLOCKS = 2048;
		boolean simulation = state.getConfiguredMode().equals(TPDFlashCacheMode.SIMULATION);
		for (TPDFlashCacheNodeConfig nConfig : nodeConfigs) {
			nConfig.setSimulation(simulation);
			nConfig.setState(TPDFlashCacheStatus.NORMAL);
			TPDFlashCacheSysConfig sysConfig = state.getSysConfig();
			nConfig.setSizeInBlocks(sysConfig.getSizeInMiB() * CONVERT_TO_BLOCKS / 2);
			nConfig.setUsedInBlocks(sysConfig.getUsedInMiB() * CONVERT_TO_BLOCKS / 2);
		}
	}

	private static void makeAfcVvSetConfigs(TPDFlashCacheState state, List<TPDObjectSet> objSets) {
		List<TPDFlashCacheVvSetConfig> configs = null;
		configs = new ArrayList<>();
		String arrayUid = state.getArrayUID();
		// One set config per object set, ENABLED only when the set's name is in the shared enabled
		// names for this array.
		for (TPDObjectSet oSet : objSets) {
			TPDFlashCacheVvSetConfig vvsetConf = new TPDFlashCacheVvSetConfig();
			vvsetConf.setUID(oSet.getUID());
			vvsetConf.setName(oSet.getName());
			vvsetConf.setId(oSet.getID());
			vvsetConf.setPolicy(getEnabledSetNames(arrayUid).contains(oSet.getName()) ? TPDFlashCachePolicy.ENABLED : TPDFlashCachePolicy.DISABLED);
			configs.add(vvsetConf);
		}
		state.setVvSetConfigs(configs);
	}

	private static void makeAfcVvConfigs(TPDFlashCacheState state, List<TPDObjectSet> objSets, List<TPDVolume> volumes) {
		List<TPDFlashCacheVvConfig> configs = null;
		Set enabledVolNames = new HashSet<>();
		String arrayUid = state.getArrayUID();
		// A volume counts as enabled when its name is a member of any enabled set; membership is
		// matched by volume name, not UID, and sets with null members add nothing.
		for (TPDObjectSet oSet : objSets) {
			if (getEnabledSetNames(arrayUid).contains(oSet.getName())) {
				List<String> members = oSet.getMembers();
				if (members != null) {
					enabledVolNames.addAll(oSet.getMembers());
				}
			}
		}
		configs = new ArrayList<>();
		for (TPDVolume oVol : volumes) {
			TPDFlashCacheVvConfig vvConf = new TPDFlashCacheVvConfig();
			vvConf.setUID(oVol.getUID());
			vvConf.setName(oVol.getName());
			vvConf.setId(oVol.getID());
			vvConf.setPolicy(enabledVolNames.contains(oVol.getName()) ? TPDFlashCachePolicy.ENABLED : TPDFlashCachePolicy.DISABLED);
			configs.add(vvConf);
		}
		state.setVvConfigs(configs);
	}
}
