package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerNodeFactory;
import com.hp.tpd.share.OIUCredentialUtils;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDOiuManagerIfc;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.comm.TPDConnectionDetailState;
import com.zennoro.inform.data.comm.TPDConnectionState;
import com.zennoro.inform.data.federation.TPDFedPortInfo;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.TPDPeerPath;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDFCPortSFP;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCFCData;
import com.zennoro.inform.data.port.TPDSFPMonitor;
import com.zennoro.inform.data.port.TPDVirtPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgSnapSpace;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.util.KeyValuePair;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreInterface;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import com.zennoro.inform.oiu.objects.SrcArrayVO;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.Path;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.queryparser.ext.Extensions;

public abstract class FederationTestUtil {

	private static Logger logger = Logger.getLogger(TestHelper.class);
	/**
	 * Grows for the life of the class: validatePhysicalHostsMap adds every WWPN it accepts and
	 * nothing in this class clears it, so validating the same host map twice reports its first HBA
	 * as a duplicate.
	 */
	private static List<BigInteger> hostHbaWwpns = new ArrayList<>();

	/**
	 * Built with an anonymous HashMap subclass whose instance initializer adds the single "vvMap"
	 * entry.
	 */
	private static final Map<String, List<String>> supportedObjectProperties =
			new HashMap<String, List<String>>() {
				{
					put("vvMap", Arrays.asList(new String[] {"x"}));
				}
			};

	/**
	 * Keyed by Java method name and replaced wholesale by getRestMethodInfo;
	 * readAndValidateFederationTestCheckinTest resolves each action's actionMethodName here, so
	 * while the map is still empty every action is rejected as not being a REST method.
	 */
	public static Map<String, FederationRestMethodInfo> federationRestApis = new HashMap<>();

	/**
	 * Matches a bare identifier holding exactly one "[min-max]" range, e.g. "host[1-3]" or
	 * "vol.{d}[0-9]x"; group 1 is the whole bracket text ("[1-3]"), groups 2 and 3 the bounds. The
	 * first character may not be a digit, and braces are allowed around the range so
	 * dependent-variable placeholders survive the match. Brackets are in neither character class,
	 * so a second range makes the match fail.
	 */
	private static final Pattern INDEX_PATTERN = Pattern
			.compile("^[^\\d\\W][\\w\\.\\{\\}]*(\\[(\\d+)-(\\d+)\\])[\\w\\.\\{\\}]*$");

	/**
	 * Parses a dependent-variable value such as "/ 4" or "%3": group 1 is the optional
	 * one-character operator and group 2 the unsigned integer, with surrounding spaces allowed.
	 */
	private static final Pattern PATTERN_DEP_VAL = Pattern.compile("^\\s*([+-/%]?)\\s*(\\d+)\\s*$");

	/**
	 * Finds brace-wrapped word placeholders such as "{index}" or "{d}" inside an identifier;
	 * replaceDependentVariables swaps each one for %d.
	 */
	private static final Pattern PATTERN_DEP_ID = Pattern.compile("\\{\\w*\\}");

	/**
	 * logging functions
	 */
	public static void i(String f, Object... args) {
		// The text goes through String.format, so f is a format string: a message built by
		// concatenation, as several callers pass, must not contain a stray '%' or formatting
		// throws.
		logger.info("FederationTest: " + String.format(f, args));
	}

	public static String e(String f, Object... args) {
		// Returns the logged text as well, so a caller can log and build an exception message from
		// one string.
		String msg = "FederationTest: " + String.format(f, args);
		logger.error(msg);
		return msg;
	}

	public static String e(Exception ex, String f, Object... args) {
		// The stack trace text from FederationTestHelper.getStackTrace is appended directly after
		// the formatted message, with no separator.
		String msg =
				"FederationTest: " + String.format(f, args) + FederationTestHelper.getStackTrace(ex);
		logger.error(msg);
		return msg;
	}

	public static void w(String f, Object... args) {
		logger.warn("FederationTest: " + String.format(f, args));
	}

	/**
	 * Federation UI Tests Migration Sources
	 * 
	 */

	public static void addNon3ParMigrationSource(OiuSystemDescription desc,
			FederationTestConfiguration fedTestConfig) throws Exception {
		// Builds one TPDFedSystem of type "OIU" describing the source in desc, wraps it in a
		// single TPDSetFederationOp and writes that op as a key/value pair into each destination's
		// configuration. Any failure, including the validation below, is rethrown as FE with a
		// "Failed: " prefix, and the checks run before any destination is touched. desc.oiuArray
		// must already be set, which configureOiuMigrationSources does before calling here.
		try {

			// Add into source configuration TPDFedSystem object
			TPDFedSystem migSrc = new TPDFedSystem();
			migSrc.setType("OIU");
			// Every named destination must be in the federation's system map with injectFederation
			// set; an empty destination list passes, because allMatch is true when there are no
			// elements.
			if (!desc.destinationSystems.stream()
					.allMatch(s -> fedTestConfig.getSystemDscriptionMap().containsKey(s)
							&& fedTestConfig.getSystemDscriptionMap().get(s).injectFederation)) {
				throw new RuntimeException("Migration source " + desc.name
						+ "  has destination(s) without federations.");
			}
			migSrc.setName(desc.name);
			migSrc.setArrayUID(desc.oiuArray.getArrayID());

			// Fabric A comes first, so indexOf(nsp) + 1 gives it position 1 and fabric B position
			// 2; if both names are equal, indexOf finds the first one twice and both ports get
			// position 1.
			String[] hostNspList = {desc.fabricAHostPort, desc.fabricBHostPort};
			// Each name is resolved against desc.oiuArray's host ports by friendlyName; the first
			// match supplies the WWN, written as hex without hyphens and upper-cased, and a name
			// with no match throws.
			migSrc.setHostPorts(Arrays.asList(hostNspList).stream()
					.map(nsp -> new TPDFedPortInfo(nsp,
							desc.oiuArray
									.getHostPorts().stream().filter(p -> p.getFriendlyName().equals(nsp))
									.findFirst()
									.orElseThrow(() -> new RuntimeException(
											"Oiu Host port " + nsp + " not found in oiu config " + desc.name))
							.getPortWWN().toNonHyphenString().toUpperCase(),
							"host", Arrays.asList(hostNspList).indexOf(nsp) + 1))
					.collect(Collectors.toList()));

			// One op serves all destinations: its key, array UID and value are read from it for
			// each pair that is added.
			TPDSetFederationOp addMigSourceFedOp =
					new TPDSetFederationOp(fedTestConfig.getName(), fedTestConfig.getComment(), migSrc);

			for (String destSysName : desc.destinationSystems) {
				TestSystemDescription dstSystem = fedTestConfig.getSystemDscriptionMap().get(destSysName);
				if (dstSystem == null) {
					throw new RuntimeException("Oiu Migration source " + desc.name
							+ "  has non existing destination: " + destSysName);
				}
				// Only FED331 destinations receive the pair; any other version just logs and is
				// skipped, so a source can end up on some of its destinations only.
				if (dstSystem.federationVersion == FederationVersion.FED331) {
					dstSystem.configuration.addKeyValuePair(addMigSourceFedOp.getKey(), "fed", "0", 0L,
							addMigSourceFedOp.getFedSystem().getArrayUID(),
							addMigSourceFedOp.getValue());
				} else {
					i("Destination Fed version is " + FederationVersion.FED322
							+ "Migration source keyvalue pair will not be added to destination " + destSysName);
				}
			}
		} catch (Exception e) {
			throw new FE("Failed: " + e.getMessage(), e);
		}
	}

	/**
	 * Not final: each registration and each refreshOiuCache call fetch the manager from TPDApi
	 * again and overwrite this field before using it.
	 */
	private static TPDOiuManagerIfc tpdOiuManager = null;

	public static OIUTrustedCredentials registerExternal3parSystemCredentialsAndConnect(
			TestSystemDescription sysDesc) throws Exception {
		// Only descriptions marked isOIUSystem are accepted. The array UID doubles as oiuArrayId
		// and the port is passed as -1; addToCredentialStoreAsDisconnected decides whether the
		// credentials are saved as connected or as never attempted.
		Preconditions.checkArgument(sysDesc.isOIUSystem,
				"Cannot add to oiu credential store: Not a oiu system. "
						+ sysDesc.configuration.getArray().getName());
		return registerExternalSystemCredentialsAndConnect(sysDesc.addToCredentialStore,
				sysDesc.addToCredentialStoreAsDisconnected, sysDesc.getIpAddress(),
				sysDesc.defaultUser, sysDesc.defaultUserPw, SourceArrayTypeEnum.TPAR,
				sysDesc.configuration.getArray().getArrayUID(), -1);

	}

	public static OIUTrustedCredentials registerExternalNon3ParSystemCredentials(
			OiuSystemDescription sysDesc) throws Exception {
		// Only the literal "XP" passes, compared case-sensitively. The address handed on is
		// mgmtServer + "@" + oiuArrayId, the disconnected flag is always false, and oiuArrayId
		// must already be padded, as configureOiuMigrationSources does.
		if (!sysDesc.oiuArrayType.equals("XP")) {
			throw new RuntimeException("Unspported OIU Array Type : " + sysDesc.oiuArrayType
					+ ". Only 3par and XP array type are supported for now");
		}

		logger.info("Adding OIU " + sysDesc.oiuArrayType + " mimicker " + sysDesc.mgmtServer);

		return registerExternalSystemCredentialsAndConnect(sysDesc.addToCredentialStore, false,
				sysDesc.mgmtServer + "@" + sysDesc.oiuArrayId, sysDesc.defaultUser,
				sysDesc.defaultUserPw, SourceArrayTypeEnum.XP, sysDesc.oiuArrayId, sysDesc.oiuPort);

	}

	private static OIUTrustedCredentials registerExternalSystemCredentialsAndConnect(
			boolean addToCredentialStore, boolean addAsDiconnected, String ipAddress, String userName,
			String passwd, SourceArrayTypeEnum typeEnum, String oiuArrayId, int oiuPort)
			throws Exception {
		// Three preconditions: an array id, addToCredentialStore set to true (false is rejected
		// rather than skipping the store), and a type of TPAR or XP.
		Preconditions.checkArgument(oiuArrayId != null,
				"oiuArrayId cannot be null. For 3PAT it should array UID. For XP, it should array id");
		Preconditions.checkArgument(addToCredentialStore, "addToCredentialStore must be set to true");
		Preconditions.checkArgument(
				typeEnum == SourceArrayTypeEnum.TPAR || typeEnum == SourceArrayTypeEnum.XP,
				"Unspported OIU Array Type : " + typeEnum.toString()
						+ ". Only 3par and XP array type are supported for now");
		// The defaults describe an already connected source with a completed cache refresh;
		// refreshOiuCache later refreshes only credentials in that detail state, so sources added
		// as disconnected (NEW with NO_CONNECTION_ATTEMPT) are never refreshed there.
		TPDConnectionState connState = TPDConnectionState.CONNECTED;
		TPDConnectionDetailState connDetialState = TPDConnectionDetailState.CACHE_REFRESH_COMPLETED;
		if (addAsDiconnected) {
			connState = TPDConnectionState.NEW;
			connDetialState = TPDConnectionDetailState.NO_CONNECTION_ATTEMPT;
		}

		OIUTrustedCredentials oiuTrustedCredentials = new OIUTrustedCredentials();
		logger.info(
				"Adding OIU system to credential store: ipaddress = " + ipAddress + ". type = "
						+ typeEnum.toString());
		// Saves the credentials to the lock box with isSecure and isConnect both true; this
		// happens before the connect call, so a failed connection still leaves the saved entry.
		oiuTrustedCredentials = registerOiuTrustedCredentials(ipAddress, userName, passwd, typeEnum,
				oiuArrayId, oiuPort, true, true, connState, connDetialState);
		logger.info(
				"Connecting to OIU system to credential store: ipaddress = " + ipAddress + ". type = "
						+ typeEnum.toString());
		tpdOiuManager = TPDApi.getInstance().getOiuManager();
		// Connects with the object returned by makeCopy, while the caller receives the instance
		// built above.
		tpdOiuManager.connectToExternalSource((OIUTrustedCredentials) oiuTrustedCredentials.makeCopy());
		return oiuTrustedCredentials;

	}


	public static void refreshOiuCache(List<OIUTrustedCredentials> oiuTrustedCredentialsList) {
		tpdOiuManager = TPDApi.getInstance().getOiuManager();
		// Filters on CACHE_REFRESH_COMPLETED, the state given to sources registered as connected;
		// refreshCache receives the array type's enum name and the array id.
		oiuTrustedCredentialsList
				.stream().filter(cred -> cred
						.getConnectionDetailState() == TPDConnectionDetailState.CACHE_REFRESH_COMPLETED)
				.forEach(cred -> {
					try {
						logger.info("Starting OIU cache refresh");
						tpdOiuManager.refreshCache(cred.getOiuArrayType().name(), cred.getOiuArrayId());
					} catch (OIUException e) {
						// The checked OIUException is wrapped because a forEach lambda cannot
						// throw it; the first failure stops the refreshes still pending in the
						// list.
						throw new RuntimeException("OIU RefreshCche failed", e);
					}
				});

	}

	public static OIUTrustedCredentials registerOiuTrustedCredentials(String systemName,
			String userName, String password, SourceArrayTypeEnum oiuArrayType, String oiuArrayId,
			int oiuPort, boolean isSecure, boolean isConnect, TPDConnectionState connState,
			TPDConnectionDetailState connDetailState) throws IOException, Exception {
		Preconditions.checkArgument(oiuArrayId != null,
				"oiuArrayId cannot be null. For 3PAT it should array UID. For XP, it should array id");
		OIUTrustedCredentials oiuTrustedCredentials = new OIUTrustedCredentials();
		// For any type other than TPAR the array id is appended to the system name after "@"; a
		// TPAR address is the name alone, and only TPAR also stores the id as the array UID.
		if (oiuArrayId != null && oiuArrayType != SourceArrayTypeEnum.TPAR) {
			oiuTrustedCredentials.setSystemAddress(systemName + "@" + oiuArrayId);
		} else {
			oiuTrustedCredentials.setSystemAddress(systemName);
		}
		oiuTrustedCredentials.setUserName(userName);
		oiuTrustedCredentials.setPassword(password);
		if (oiuArrayId != null) {
			// Stored upper-cased, while setArrayUID below receives the id unchanged.
			oiuTrustedCredentials.setOiuArrayId(oiuArrayId.toUpperCase());
		}
		if (oiuArrayType == SourceArrayTypeEnum.TPAR) {
			oiuTrustedCredentials.setArrayUID(oiuArrayId);
		}
		oiuTrustedCredentials.setOiuArrayType(oiuArrayType);
		oiuTrustedCredentials.setOiuPort(oiuPort);
		// Created and modified both get the current time, from two separate Calendar instances.
		oiuTrustedCredentials.setAtlasCreated(Calendar.getInstance());
		oiuTrustedCredentials.setAtlasModified(Calendar.getInstance());
		oiuTrustedCredentials.setConnect(isConnect);
		oiuTrustedCredentials.setConnectionState(connState);
		oiuTrustedCredentials.setConnectionDetailState(connDetailState);
		oiuTrustedCredentials.setOIU(true);
		oiuTrustedCredentials.setSave(true);
		oiuTrustedCredentials.setSecure(isSecure);
		// Persists before returning; callers that connect do so only after this save.
		OIUCredentialUtils.saveInLockBox(oiuTrustedCredentials);
		return oiuTrustedCredentials;
	}

	/**
	 * For each entry of oiuSystemDescriptionMap, keyed by array id, validates the description,
	 * clones an XP mimicker array into it, links each destination's two peer ports to the array's
	 * fabric A and B host ports, then optionally adds a migration source and registers
	 * credentials. Entries are handled one at a time; any failure aborts the remaining ones with a
	 * RuntimeException, and the credential list gathered so far is not returned.
	 */
	public static List<OIUTrustedCredentials> configureOiuMigrationSources(
			FederationTestConfiguration fedTestConfig) throws Exception {
		List<OIUTrustedCredentials> oiuCreds = new ArrayList<>();
		// A lambda cannot assign a local, so the flag lives in an AtomicBoolean; it makes the
		// plugin install run once, right after the first clone.
		AtomicBoolean installedXPMimickerPlugin = new AtomicBoolean(false);
		fedTestConfig.oiuSystemDescriptionMap.entrySet().stream().forEach(e -> {
			try {

				Short id;
				try {
					// A key above 32767 or with non-digit characters fails here and is reported as
					// an incorrect array id.
					id = Short.parseShort(e.getKey());
				} catch (NumberFormatException nfe) {
					throw new RuntimeException("Incorrect array id " + e.getKey());
				}
				// Admits ids 20000 through 29999.
				Preconditions.checkArgument(id >= 20000 && id < 30000,
						"ArrayId must be greater >= 20000 and <= 30000");
				OiuSystemDescription desc = e.getValue();
				// Ids in the admitted range already have five digits, so the pad changes nothing;
				// e.g. 25000 becomes "25000".
				desc.oiuArrayId = StringUtils.leftPad(id + "", 5, '0');
				Preconditions.checkArgument(desc.oiuArrayType.equals("XP"),
						"Only XP OIU systems are supported: " + id);
				Preconditions.checkArgument(desc.defaultUser != null && !desc.defaultUser.isEmpty(),
						"In oiu system " + id + ": Missing or incorrect value for defaultUser ");
				Preconditions.checkArgument(desc.defaultUserPw != null && !desc.defaultUserPw.isEmpty(),
						"In oiu system " + id + ": Missing or incorrect value for defaultUserPw ");
				Preconditions.checkArgument(desc.mgmtServer != null && !desc.mgmtServer.isEmpty(),
						"In oiu system " + id + ": Missing or incorrect value for mgmtServer ");
				Preconditions.checkArgument(
						desc.fabricAHostPort != null && !desc.fabricAHostPort.isEmpty(),
						"In oiu system " + id + ": Missing or incorrect value for fabricAHostPort ");
				Preconditions.checkArgument(
						desc.fabricBHostPort != null && !desc.fabricBHostPort.isEmpty(),
						"In oiu system " + id + ": Missing or incorrect value for fabricBHostPort ");

				// TODO : Currently only XP array type is supported
				SrcArrayVO oiuArray =
						XPSourceArrayMimickerImpl.cloneNewMimicker(desc.mgmtServer, id, desc.defaultUser, desc.defaultUserPw);
				// Stored on desc because addNon3ParMigrationSource reads the array id and host
				// ports from desc.oiuArray later in this same pass.
				desc.oiuArray = oiuArray;

				if (!installedXPMimickerPlugin.get()) {
					logger.info("Replacing OIU XP plugin with mimicker plugin");
					XPSourceArrayMimickerImpl.installXPMimickerPlugin();
					installedXPMimickerPlugin.set(true);
				}

				// Validate oiu ids
				Preconditions
						.checkArgument(oiuArray.getHostPorts() != null && !oiuArray.getHostPorts().isEmpty(),
								"In oiu system " + id + " has no host ports");
				// The array must have host ports, and fabric B's port must exist by name here;
				// fabric A's existence is enforced by orElseThrow when its WWN is read below.
				Preconditions.checkArgument(
						oiuArray.getHostPorts().stream()
								.anyMatch(hp -> hp.getFriendlyName().equals(desc.fabricBHostPort)),
						"In oiu system " + id + " host port does not exist " + desc.fabricBHostPort);
				String portAwwn =
						oiuArray.getHostPorts().stream()
								.filter(hp -> hp.getFriendlyName().equals(desc.fabricAHostPort)).findFirst()
								.orElseThrow(() -> new RuntimeException(
										"In oiu system " + id + " host port does not exist " + desc.fabricAHostPort))
								.getPortWWN().toNonHyphenString();
				// A WWN must be exactly 16 characters, each 0-9 or upper-case A-F; lower-case hex
				// is rejected.
				Preconditions
						.checkArgument(
								portAwwn != null && portAwwn.matches("[0-9A-F]+")
										&& portAwwn.toCharArray().length == 16,
								"In oiu system " + id + ": invalid WWN for fabricAHostPort " + desc.fabricAHostPort
										+ " wwn = " + portAwwn);
				String portBwwn =
						oiuArray.getHostPorts().stream()
								.filter(hp -> hp.getFriendlyName().equals(desc.fabricBHostPort)).findFirst()
								.orElseThrow(() -> new RuntimeException(
										"In oiu system " + id + " host port does not exist " + desc.fabricBHostPort))
								.getPortWWN().toNonHyphenString();
				Preconditions
						.checkArgument(
								portBwwn != null && portBwwn.matches("[0-9A-F]+")
										&& portBwwn.toCharArray().length == 16,
								"In oiu system " + id + ": invalid WWN for fabricBHostPort " + desc.fabricBHostPort
										+ " wwn = " + portBwwn);

				desc.destinationSystems.forEach(destName -> {
					try {
						i("Configring " + oiuArray.getName() + " --> " + destName);
						TestSystemDescription destination =
								Optional.ofNullable(fedTestConfig.getSystemDscriptionMap().get(destName))
										.orElseThrow(
												() -> new RuntimeException("destination system does not exist " + destName));
						// Each destination must exist and have role FEDERATED before any of its
						// ports are changed.
						Preconditions.checkArgument(destination.getRole() == TestSystemRole.FEDERATED,
								"destination system is not federated system" + destName);
						// The array WWN is port A's first 14 hex digits followed by "00"; e.g.
						// port WWN 0123456789ABCDEF gives 0123456789ABCD00.
						BigInteger xpArrayWWN =
								new BigInteger(portAwwn.substring(0, 14) + "00", 16);
						// Connect the destination's peer ports to the XP host ports
						TPDFCPort peerPort0 = FederationTestHelper.getFcPort(destination.configuration,
								destination.peerNspList[0]);
						TPDFCPort peerPort1 = FederationTestHelper.getFcPort(destination.configuration,
								destination.peerNspList[1]);

						// peerNspList must name at least two ports: the first is linked to fabric
						// A's WWN, the second to fabric B's, both with the shared array WWN.
						FederationTestHelper.configurePeerToHostRemotePortWWN(PathOp.ADD, peerPort0,
								new BigInteger(portAwwn, 16), destination.configuration, xpArrayWWN);
						FederationTestHelper.configurePeerToHostRemotePortWWN(PathOp.ADD, peerPort1,
								new BigInteger(portBwwn, 16), destination.configuration, xpArrayWWN);

						// Creates one peer for the XP array, named by its upper-case hex WWN;
						// paths from both peer ports are then added to it, so one peer carries
						// both fabrics.
						TPDPeer tpdPeerSlave = FederationTestHelper.createTPDPeerInSourceForDestination(
								destination.configuration, xpArrayWWN.toString(16).toUpperCase(), null, null,
								"HP      ", 1);
						List<TPDPeerPath> tpdPeerPaths =
								FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave,
										destination.configuration, peerPort0,
										Collections.singletonList(new BigInteger(portAwwn, 16)));
						tpdPeerSlave.getPaths().addAll(tpdPeerPaths);
						tpdPeerPaths =
								FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave,
										destination.configuration, peerPort1,
										Arrays.asList(new BigInteger(portBwwn, 16)));
						tpdPeerSlave.getPaths().addAll(tpdPeerPaths);

						// The peer is added to the destination only after both path lists are
						// attached.
						destination.configuration.getPeers().add(tpdPeerSlave);


					} catch (Exception ex2) {
						e("Failed to configure OIU migration source  :" + ex2.getMessage());
						// Logs, then rethrows with the cause kept; the outer handler logs again
						// and aborts the whole configuration.
						throw new RuntimeException(ex2.getMessage(), ex2);
					}

				});

				// Add as migration sources
				if (fedTestConfig.addMigrationSources && desc.addAsMigrationSource) {
					FederationTestUtil.addNon3ParMigrationSource(desc, fedTestConfig);
				}

				// register in credential store
				if (desc.addToCredentialStore) {
					// registerExternalNon3ParSystemCredentials both saves and connects; its result
					// is what this method collects and returns.
					oiuCreds.add(registerExternalNon3ParSystemCredentials(desc));
				}

			} catch (Exception ex) {
				e("Could not configure OIU system: " + ex.getMessage());
				throw new RuntimeException(ex);
			}
		});
		return oiuCreds;
	}

	/**
	 * Maps the host's operating system to a persona number; several systems share a number (LINUX
	 * and SOLARIS give 2, both VMWARE values 11, both WINDOWS values 15), and any other system
	 * throws.
	 */
	private static long getXpHostPersona(SrcHostVO xpHost) {
		switch (xpHost.getOperatingSystem()) {
			case LINUX:
			case SOLARIS:
				return 2L;

			case NETWARE:
				return 6L;

			case IBM_AIX:
				return 8L;

			case VMWARE_EXTENSION:
			case VMWARE:
				return 11L;

			case OPENVMS:
				return 12L;

			case HP_UX:
				return 13L;

			case WINDOWS:
			case WINDOWS_SERVER_2008:
				return 15L;

			default:
				throw new RuntimeException(
						"Unknown OS type in XP host: " + xpHost.getOperatingSystem().toString());
		}
	}

	private static void importXpHostToConfiguration(TestSystemDescription desc, SrcHostVO xpHost)
			throws Exception {
		// Adds the XP host as a TPDHost with the next host id and the persona from
		// getXpHostPersona, then gives it one host path per port WWN. Paths are spread round-robin
		// over the ports in desc.hostNspList, each of which must be in host mode; e.g. three WWNs
		// over two ports go to ports 0, 1, 0. Every failure is rethrown as FE.
		try {

			TPDHost tpdHost =
					FederationTestHelper.addTPDHostInConfiguration(desc.configuration,
							desc.getNextId(SystemObjects.host), xpHost.getName(), "", getXpHostPersona(xpHost),
							null, null, null);

			// A host without port WWNs is still added, only without paths; with WWNs, hostNspList
			// must be non-empty because the modulo below divides by its size.
			if (xpHost.getPortWWNs() == null || xpHost.getPortWWNs().isEmpty()) {
				return;
			}
			List<TPDFCPort> tpdfcPorts = Stream.of(desc.hostNspList).map(nsp -> {
				try {
					TPDFCPort fcPort = FederationTestHelper.getFcPort(desc.configuration, nsp);
					Preconditions.checkArgument(fcPort.isConfigModeHost(),
							"Port " + nsp + " is not in host mode in config");
					return fcPort;
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage(), e);
				}

			}).collect(Collectors.toList());

			// Counter for the round-robin; a lambda needs an effectively final holder.
			AtomicInteger index = new AtomicInteger(0);
			// Creates the configuration's host path list on first use, then appends all new paths
			// at once.
			Optional.ofNullable(desc.configuration.getHostPath()).orElseGet(() -> {
				desc.configuration.setHostPath(new ArrayList<>());
				return desc.configuration.getHostPath();
			}).addAll(xpHost.getPortWWNs().stream().map(
					wwn -> FederationTestHelper.createTPDHostPathForWWN(desc.configuration,
							tpdfcPorts.get(index.getAndIncrement() % tpdfcPorts.size()), tpdHost.getName(),
							tpdHost.getUID(), new BigInteger(wwn.toNonHyphenString(), 16)))
					.collect(Collectors.toList()));

		} catch (Exception e) {
			throw new FE(e.getMessage(), e);
		}
	}

	/**
	 * Imports every mimicked XP host into each system that lists the host's array in
	 * importXpHostsFrom, skipping systems without a configuration and array ids absent from
	 * XPSourceArrayMimickerImpl.allArrays. A failing host only prints its stack trace, and the
	 * remaining hosts are still imported.
	 */
	public static void importXpHosts(FederationTestConfiguration fedTestConfig) {
		try {

			fedTestConfig.getSystemDscriptionMap().values().stream()
					.flatMap(desc -> desc.importXpHostsFrom.stream().map(arrayId -> {
						// An anonymous class carries the system, array id and host through the
						// stream; the lambda parameters take its type, so its fields can be read
						// by name.
						return new Object() {
							TestSystemDescription systemDesc = desc;
							Short xpArrayId = arrayId;
							SrcHostVO host = null;
						};
					})).filter(o -> o.systemDesc.configuration != null
							&& XPSourceArrayMimickerImpl.allArrays.containsKey(o.xpArrayId))
					.flatMap(o -> {
						// One holder object is reused for every matching host: o.host is
						// overwritten before each emit. This works because the sequential stream
						// passes each element through forEach before mapping the next; collecting
						// these elements first would leave every one holding the last host.
						return XPSourceArrayMimickerImpl.allHosts.stream()
								.filter(h -> Short.parseShort(h.getArrayID()) == o.xpArrayId).map(h -> {
									o.host = h;
									return o;
								});
					}).forEach(o -> {
						try {
							importXpHostToConfiguration(o.systemDesc, o.host);
						} catch (Exception e) {
							e.printStackTrace();
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks an expression of the form "(format, name1, name2, ...)" against predefined indexes
	 * and builds the generator. comps[0] is the format, and its count of '%' characters must equal
	 * the number of names, each of which must be a key of indexDefMap; e.g. "(vol%d_%d, a, b)"
	 * needs definitions for a and b. Indexes are added in the order listed.
	 */
	private static MultiMapIdentifierGenerator validateMultiMapIdentifierExpression(
			Map<String, MultiMapIndexDefinition> indexDefMap, String id) {
		Preconditions.checkArgument(id.trim().startsWith("("),
				"Must start with '('.  Invalid identifier " + id);
		Preconditions.checkArgument(id.trim().endsWith(")"),
				"Must end with ')'.  Invalid identifier " + id);

		// StringUtils.strip removes every '(' and ')' at either end, and the split on ',' means a
		// format may not contain a comma.
		String[] comps = StringUtils.split(StringUtils.strip(id, "()"), ',');
		// More than one component means the format plus at least one index name.
		Preconditions.checkArgument(comps != null && comps.length > 1,
				"Must have at least one index variable.  Invalid identifier " + id);

		// Test if format
		Preconditions.checkArgument(StringUtils.countMatches(comps[0], "%") == (comps.length - 1),
				"Must have same # of index variables as %.  Invalid identifier " + id);

		MultiMapIdentifierGenerator generator = new MultiMapIdentifierGenerator(comps[0]);

		for (int i = 1; i < comps.length; i++) {
			comps[i] = comps[i].trim();
			Preconditions.checkArgument(!comps[i].isEmpty(),
					"Empty identifier.  Invalid identifier " + id);

			Preconditions.checkArgument(indexDefMap.keySet().contains(comps[i]),
					"ll index variables must be predefined. Invalid identifier " + id);

			generator.addIndex(indexDefMap.get(comps[i]));
		}
		return generator;
	}

	/**
	 * Accepts a letter or underscore first, then word characters or dots: "vol_1.a" passes, "1vol"
	 * and "vol-1" fail.
	 */
	public static void isValidIdentifierElseThrow(String id) {
		Preconditions.checkArgument(id.matches("^[^\\d\\W][\\w\\.]*$"), "Invalid identifier: " + id);
	}

	private static String convertSimpleExpressionToFormalExpressio(String simple) {
		if (!simple.trim().startsWith("[")) {
			return simple; // nothing to do
		}

		Preconditions.checkArgument(simple.trim().startsWith("[") && simple.trim().endsWith("]"),
				"Invalid Simple index definition " + simple);
		Preconditions.checkArgument(simple.contains("-"),
				"Invalid Simple index definition, missing - " + simple);

		String[] indexDefParts = StringUtils.split(StringUtils.strip(simple.trim(), "[]-"));

		Preconditions.checkArgument(indexDefParts.length == 2,
				"Invalid Simple index definition " + simple);
		return "{inc " + indexDefParts[0] + " " + indexDefParts[1] + " 1}";
	}


	/**
	 * Parses "(format, name:{TYPE start end delta [n]}, ...)" into index definitions; e.g.
	 * "(host%d, index:{inc 1 3 1})" gives one INC index named index running 1 to 3 by 1. The
	 * definitions go into a LinkedHashMap, so the expression rebuilt at the end as "(format,name1,
	 * name2)" lists the names in declared order, and the shared validator adds them to the
	 * generator in that order after checking the '%' count.
	 */
	private static MultiMapIdentifierGenerator createGeneratorFromFormalExpression(String expression) {
		Map<String, MultiMapIndexDefinition> indexDefMap = new LinkedHashMap<>();

		Preconditions.checkArgument(expression.trim().startsWith("("),
				"Must start with '('.  Invalid identifier " + expression);
		Preconditions.checkArgument(expression.trim().endsWith(")"),
				"Must end with ')'.  Invalid identifier " + expression);

		// Components are split on every comma, so a definition may not contain one.
		String[] comps = StringUtils.split(StringUtils.strip(expression, "()"), ',');
		Preconditions.checkArgument(comps != null && comps.length > 1,
				"Must have at least one index variable.  Invalid identifier " + expression);

		// Test if format
		Preconditions.checkArgument(StringUtils.countMatches(comps[0], "%") == (comps.length - 1),
				"Must have same number  of index variables as %.  Invalid identifier " + expression);

		for (int i = 1; i < comps.length; i++) {
			comps[i] = comps[i].trim();
			Preconditions.checkArgument(!comps[i].isEmpty(),
					"Empty identifier.  Invalid identifier " + expression);

			// Default identifiers must start with index:{ and end with } and must have
			// values and index
			// definition separated by space
			Preconditions.checkArgument(
					comps[i].contains(":") && comps[i].contains("{") && comps[i].contains("}"),
					"Invalid expression: " + comps[i]);
			// The name is the text before the first ':' and the braced definition follows it; a
			// name may appear only once.
			String[] indexParts = StringUtils.split(comps[i], ":");
			Preconditions.checkArgument((indexParts[0].trim().length() > 0),
					"index is empty : " + comps[i]);
			Preconditions.checkArgument(!indexDefMap.containsKey(indexParts[0].trim()),
					"index " + indexParts[0] + " repeated " + expression);

			// Both Simple and Standard index definitions must start with { and end with }
			Preconditions.checkArgument(indexParts[1].trim().startsWith("{")
					&& indexParts[1].trim().endsWith("}"), "Invalid index definition " + indexParts[1]);

			// With the braces removed, the definition is split on whitespace: "{inc 1 3 1}" gives
			// four tokens, "{mod 0 9 1 4}" five.
			String[] indexDefParts = StringUtils.split(StringUtils.strip(indexParts[1].trim(), "{}"));

			Preconditions.checkArgument(indexDefParts.length == 4 || indexDefParts.length == 5,
					"Invalid index part definition " + comps[i]);

			// The type is matched case-insensitively and must be INC, DIV or MOD.
			Preconditions.checkArgument(indexDefParts[0].equalsIgnoreCase("INC")
					|| indexDefParts[0].equalsIgnoreCase("DIV") || indexDefParts[0].equalsIgnoreCase("MOD"),
					"Invalid index def. should start with INC or DIV or MOD" + comps[i]);


			MultiMapIndexDefinition indexDefinition = new MultiMapIndexDefinition(indexParts[0]);

			// INC takes exactly start, end and delta. MOD and DIV take a fifth integer, stored
			// through setMod for both types.
			if (indexDefParts[0].equalsIgnoreCase("INC")) {
				indexDefinition.type = MultiMapIndexTypeEnum.INC;
				Preconditions.checkArgument(indexDefParts.length == 4,
						"Invalid index def. INC should be followed by 3 values" + comps[i]);
			} else if (indexDefParts[0].equalsIgnoreCase("MOD")) {
				indexDefinition.type = MultiMapIndexTypeEnum.MOD;
				Preconditions.checkArgument(indexDefParts.length == 5,
						"Invalid index def. MOD should be followed by 4 values" + comps[i]);
				// The message has no %s, so Guava appends comps[i] to it in square brackets.
				Preconditions.checkArgument(StringUtils.isNumeric(indexDefParts[4]),
						"Invalid index def. MOD value must be integer", comps[i]);
				indexDefinition.setMod(Integer.parseInt(indexDefParts[4]));
			} else {
				indexDefinition.type = MultiMapIndexTypeEnum.DIV;
				Preconditions.checkArgument(indexDefParts.length == 5,
						"Invalid index def. DIV should be followed by 4 values" + comps[i]);
				Preconditions.checkArgument(StringUtils.isNumeric(indexDefParts[4]),
						"Invalid index def. DIV value must be integer", comps[i]);
				indexDefinition.setMod(Integer.parseInt(indexDefParts[4]));
			}
			// Validate all numerics
			for (int k = 1; k <= 3; k++) {
				// StringUtils.isNumeric rejects signs, so start, end and delta must be
				// non-negative integers; digit strings beyond int range still fail in parseInt
				// below.
				Preconditions.checkArgument(StringUtils.isNumeric(indexDefParts[k]),
						"Invalid index def. values must be integers", comps[i]);
			}

			indexDefinition.setStartValue(Integer.parseInt(indexDefParts[1]));
			indexDefinition.setEndValue(Integer.parseInt(indexDefParts[2]));
			indexDefinition.setDelta(Integer.parseInt(indexDefParts[3]));
			indexDefMap.put(indexParts[0], indexDefinition);

		}

		// Now that we have complete indexdefMap, validate
		return validateMultiMapIdentifierExpression(indexDefMap,
				"(" + comps[0] + "," + Joiner.on(", ").skipNulls().join(indexDefMap.keySet()) + ")");

	}

	/**
	 * Builds a one-index generator for a "count" property: count "3" with id "(vol%d, n)" defines
	 * index n from 0 to 2 by 1. The id must split on commas into exactly two parts, so it holds
	 * one placeholder.
	 */
	private static MultiMapIdentifierGenerator createGeneratorFromCountExpression(String count,
			String id) {

		// Empty, signed or non-digit counts are rejected here; a digit string beyond int range
		// fails in parseInt below, and zero is rejected after that.
		if (count == null || count.length() == 0 || !StringUtils.isNumeric(count)) {
			throw new RuntimeException("count is empty or invalid number : " + count);
		}

		int intCount = 0;
		try {
			intCount = Integer.parseInt(count);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage() + ". count is invalid number : " + count);
		}
		if (intCount <= 0) {
			throw new RuntimeException("count is zero or negative: " + count);
		}

		Preconditions.checkArgument(
				id.contains(",") && StringUtils.split(StringUtils.strip(id, "()"), ',').length == 2,
				"Invalid id for count expression: " + id);
		String indexName = StringUtils.split(StringUtils.strip(id, "()"), ',')[1].trim();
		Preconditions.checkArgument(indexName != null && !indexName.trim().isEmpty(),
				"Invalid index variable name " + id);

		MultiMapIndexDefinition indexDefinition = new MultiMapIndexDefinition(indexName);
		indexDefinition.setStartValue(0);
		indexDefinition.setEndValue(intCount - 1);
		indexDefinition.setDelta(1);

		Map<String, MultiMapIndexDefinition> indexDefMap = new HashMap<>();
		indexDefMap.put(indexName, indexDefinition);

		return validateMultiMapIdentifierExpression(indexDefMap, id);

	}

	/**
	 * Removes each listed key that is present; absent keys are ignored.
	 */
	private static void removeKeysFromPropertyMap(Map<String, Map<String, String>> map,
			List<String> keys) {
		keys.stream().filter(k -> map.containsKey(k)).forEach(k -> {
			Map<String, String> removedMap = map.remove(k);
		});

	}

	/**
	 * Expands every templated definition in the datacenter in a fixed order: physical hosts, then
	 * the per-port HBA lists that refer to them by name, then each system's property maps from
	 * domain sets through exports. The list passed with each map names the properties whose values
	 * may be templates themselves; they refer to kinds expanded earlier, such as a host's parent,
	 * hostSet and domain. A map without templates is left as it is.
	 */
	public static void expandIndexedObjectDefs(FederationTestDatacenter dCenter) {

		expandPhysicalHostsMultimap(dCenter);
		expandNspToHostHbaMultimap(dCenter);

		logger.info("Expanding DomainSets");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.domainSetMap,
				(sysDesc, m) -> sysDesc.domainSetMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.domainSetMap, l),
				Collections.EMPTY_LIST);

		logger.info("Expanding Domains");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.domainMap,
				(sysDesc, m) -> sysDesc.domainMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.domainMap, l),
				Arrays.asList(new String[] {"domainSet"}));

		logger.info("Expanding HostSet");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.hostSetMap,
				(sysDesc, m) -> sysDesc.hostSetMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.hostSetMap, l),
				Arrays.asList(new String[] {"domain"}));

		logger.info("Expanding Hosts");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.hostMap,
				(sysDesc, m) -> sysDesc.hostMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.hostMap, l),
				Arrays.asList(new String[] {"hostSet", "parent", "domain"}));

		logger.info("Expanding cpgs");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.cpgMap,
				(sysDesc, m) -> sysDesc.cpgMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.cpgMap, l),
				Arrays.asList(new String[] {"domain"}));

		logger.info("Expanding vvSets");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.vvSetMap,
				(sysDesc, m) -> sysDesc.vvSetMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.vvSetMap, l),
				Arrays.asList(new String[] {"domain"}));

		logger.info("Expanding volumes");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.vvMap,
				(sysDesc, m) -> sysDesc.vvMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.vvMap, l),
				Arrays.asList(new String[] {"domain", "volumeSet", "userCpg", "copyCpg"}));


		logger.info("Expanding vvExport");
		expandPropertyMaps(dCenter, sysDesc -> sysDesc.vvExportMap,
				(sysDesc, m) -> sysDesc.vvExportMap.putAll(m),
				(sysDesc, l) -> removeKeysFromPropertyMap(sysDesc.vvExportMap, l),
				Arrays.asList(new String[] {"host", "hostSet"}));

		int i = 0;

	}

	/**
	 * Assumes persona is the os type and scale is how many test systems there are. Creates 20
	 * domains, 20 host sets and 20 volume sets.
	 * 
	 * @param persona
	 */
	private static void createMultimaps(FederationTestDatacenter dCenter, int persona,
			TestSystemDescription desc, String[] deviceTypes, int scale) {

		String physicalHostNameFrag = "p" + persona + "H";
		String hostNameFrag = "p" + persona + "H.";
		String hostSetNameFrag = "p" + persona + "HSet.";
		String cpgNameFrag = "p" + persona + "_cpg.";
		String vvSetNameFrag = "p" + persona + "_VvSet.";
		String vvNameFrag = "p" + persona + "_Vv.";
		String[] PhysicalHostGroups = new String[4];
		PhysicalHostGroups[0] = "dhs_" + physicalHostNameFrag;
		PhysicalHostGroups[1] = "d_" + physicalHostNameFrag;
		PhysicalHostGroups[2] = "hs_" + physicalHostNameFrag;
		PhysicalHostGroups[3] = physicalHostNameFrag;

		int hostPerGroup = 50;
		boolean physicalHostsAdded = false;

		Preconditions.checkArgument(desc.nspToHostHbaMap != null && desc.nspToHostHbaMap.size() > 0,
				"nspToHostHbaMap must have ports");

		Map<String, List<String>> tempNspMap = new HashMap<>();
		desc.nspToHostHbaMap.keySet().forEach(nsp -> tempNspMap.put(nsp, new ArrayList<>()));
		String[] hostNsps =
				desc.nspToHostHbaMap.keySet().toArray(new String[desc.nspToHostHbaMap.size()]);

		// Create domain sets
		for (int ds = 0; ds < 5; ds++) {
			Map<String, String> domainSetDefMap = new HashMap<>();
			domainSetDefMap.put("comment", "This is a domain Set");
			desc.domainSetMap.put("domSet." + ds, domainSetDefMap);
		}

		// Create domains
		for (int dm = 0; dm < 20; dm++) {
			Map<String, String> domainsInDomainSetDefMap = new HashMap<>();
			domainsInDomainSetDefMap.put("retentionMax", "182345");
			// there are five domain sets . 15 domains belong to them, rest do not belong to any
			if (dm < 15) {
				domainsInDomainSetDefMap.put("domainSet", "(domSet.{domSetId}");
				domainsInDomainSetDefMap.put("comment", "This domain is in domain set domSet." + dm / 3);
			} else {
				domainsInDomainSetDefMap.put("comment", "This domain does not belong to any domain Set");
			}
			desc.domainMap.put("dom." + dm, domainsInDomainSetDefMap);
		}


		int d = 0;
		int numCpgsCreated = 0;

		while (d < deviceTypes.length && numCpgsCreated <= 20) {
			Map<String, String> domainCpgDef = new HashMap<>();
			domainCpgDef.put("devType", deviceTypes[d].split("\\s")[0]);
			domainCpgDef.put("devSpeed", deviceTypes[d].split("\\s")[1]);
			domainCpgDef.put("raid", deviceTypes[d].split("\\s")[2]);
			domainCpgDef.put("domain", "dom." + numCpgsCreated);
			desc.cpgMap.put("d_" + cpgNameFrag + numCpgsCreated, domainCpgDef);


			Map<String, String> cpgDef = new HashMap<>();
			cpgDef.put("devType", deviceTypes[d].split("\\s")[0]);
			cpgDef.put("devSpeed", deviceTypes[d].split("\\s")[1]);
			cpgDef.put("raid", deviceTypes[d].split("\\s")[2]);
			desc.cpgMap.put(cpgNameFrag + numCpgsCreated, cpgDef);
			numCpgsCreated++;
			d++;
		}

		// Create Host sets
		for (int hs = 0; hs < 20; hs++) {
			Map<String, String> domainHsMap = new HashMap<>();
			domainHsMap.put("comment", "This host set is part of a domain dom." + hs);
			domainHsMap.put("domain", "dom." + hs);
			desc.hostSetMap.put("d_" + hostSetNameFrag + hs, domainHsMap);

			Map<String, String> hsMap = new HashMap<>();
			hsMap.put("comment", "This host set is not part of any domain");
			desc.hostSetMap.put(hostSetNameFrag + hs, hsMap);
		}

		// Create physical hosts and lower level host to sub physical hosts
		int nspIndex = 0;
		for (int j = 0; j < PhysicalHostGroups.length; j++) {
			for (int hostIndex = 0; hostIndex < hostPerGroup; hostIndex++) {
				// Create physical hosts
				String hba1 = String.format("20%06xFF%02d00%d1", hostIndex, persona, j);
				String hba2 = String.format("20%06xFF%02d00%d2", hostIndex, persona, j);

				Host host = new Host();
				host.os = persona;
				host.hbaMap.put("hba1", hba1);
				host.hbaMap.put("hba2", hba2);

				if (!dCenter.getHostsMap().containsKey(PhysicalHostGroups[j] + hostIndex)) {
					// TODO : Remove this if() later if needed
					dCenter.getHostsMap().put(PhysicalHostGroups[j] + hostIndex, host);
				}

				tempNspMap.get(hostNsps[nspIndex++ % (hostNsps.length)]).add(hba1 + ".hba1");
				tempNspMap.get(hostNsps[nspIndex++ % (hostNsps.length)]).add(hba2 + ".hba2");

				// Create lower leve physical host and use physical as parent
				Map<String, String> hostDef = new HashMap<>();
				String hostNameKey = PhysicalHostGroups[j] + "." + hostIndex;
				hostDef.put("parent", PhysicalHostGroups[j] + hostIndex);
				hostDef.put("hbas", "all");

				if (PhysicalHostGroups[j].startsWith("dhs_")) {
					hostDef.put("hostSet", "d_" + hostSetNameFrag + (hostIndex % 20));
					hostDef.put("domain", "dom" + (hostIndex % 20));
				} else if (PhysicalHostGroups[j].startsWith("d_")) {
					hostDef.put("domain", "dom" + (hostIndex % 20));
				} else if (PhysicalHostGroups[j].startsWith("hs_")) {
					hostDef.put("hostSet", hostSetNameFrag + (hostIndex % 20));
				}

				desc.hostMap.put(hostNameKey, hostDef);

			}
		}

		// Create Vv Sets
		for (int vs = 0; vs < 20; vs++) {
			Map<String, String> domainVvSetDef = new HashMap<>();
			domainVvSetDef.put("domain", "dom." + vs);
			domainVvSetDef.put("domainId", "/1");
			desc.vvSetMap.put("d_" + vvSetNameFrag + vs, domainVvSetDef);
			desc.vvSetMap.put(vvSetNameFrag + vs, new HashMap<>());

			Map<String, String> domainVvSetExportDef = new HashMap<>();
			Map<String, String> vvSetExportDef = new HashMap<>();
			if (vs < 10) {
				domainVvSetExportDef.put("host", "d_" + hostSetNameFrag + vs);
				domainVvSetExportDef.put("type", "HostSet");
				vvSetExportDef.put("host", "d_" + hostSetNameFrag + vs);
				vvSetExportDef.put("type", "HostSet");
			} else {
				domainVvSetExportDef.put("host", "d_" + hostNameFrag + vs);
				domainVvSetExportDef.put("type", "Host");
				vvSetExportDef.put("host", "d_" + hostNameFrag + vs);
				vvSetExportDef.put("type", "Host");
			}
			desc.vvExportMap.put("d_" + vvSetNameFrag + vs, domainVvSetExportDef);
			desc.vvExportMap.put(vvSetNameFrag + vs, vvSetExportDef);
		}

		// Create VVs
		int numVv = scale * 200;

		for (int vv = 0; vv < numVv; vv++) {
			Map<String, String> vvDef = new HashMap<>();
			String domainPrefix = "";
			String vvPrefix = "";
			boolean inDomain = false;
			boolean inVvSet = false;

			if (vv < (numVv / 4)) {
				domainPrefix = "d_";
				vvPrefix = "dvs_";
				inDomain = true;
				inVvSet = true;
			} else if (vv < (numVv / 2)) {
				domainPrefix = "d_";
				vvPrefix = "d_";
				inDomain = true;
				inVvSet = false;
			} else if (vv < 3 * (numVv / 4)) {
				domainPrefix = "";
				vvPrefix = "vs";
				inDomain = false;
				inVvSet = true;
			} else {
				domainPrefix = "";
				vvPrefix = "";
				inDomain = false;
				inVvSet = false;
			}

			vvDef.put("userCpg", domainPrefix + cpgNameFrag + (vv % 20));
			vvDef.put("copyCpg", domainPrefix + cpgNameFrag + (vv % 20));
			if (inDomain) {
				vvDef.put("domain", "dom." + (vv % 20));
			}
			if (inVvSet) {
				vvDef.put("volumeSet", domainPrefix + vvSetNameFrag + (vv % 20));
			}
			desc.vvMap.put(vvPrefix + vvNameFrag + vv, vvDef);

			// export those that are not in vvsets
			if (!inVvSet) {
				Map<String, String> exportDef = new HashMap<>();
				if (vv % 2 == 0) {
					exportDef.put("host", domainPrefix + hostSetNameFrag + (vv % 20));
					exportDef.put("type", "HostSet");
				} else {
					exportDef.put("host", domainPrefix + hostSetNameFrag + (vv % 50));
					exportDef.put("type", "HostSet");
				}
				desc.vvExportMap.put(vvPrefix + vvNameFrag + vv, exportDef);
			}
		}
	}

	/**
	 * Expands indexed map definition. Does not expand dependent multi maps.
	 * 
	 * @param dCenter
	 */
	private static void expandPropertyMaps(FederationTestDatacenter dCenter,
			Function<TestSystemDescription, Map<String, Map<String, String>>> propertyMapExtractor,
			BiConsumer<TestSystemDescription, Map<String, Map<String, String>>> propertyMapUpdater,
			BiConsumer<TestSystemDescription, List<String>> propertyMapDeleter,
			List<String> specialProperties) {

		Map<String, Map<String, String>> newMap = new HashMap<>();

		// The && chain short-circuits, so a null datacenter returns before getFederationsMap is
		// called; a null federations map also returns without change.
		boolean bContinue = true;
		bContinue = bContinue && dCenter != null;
		bContinue = bContinue && dCenter.getFederationsMap() != null;
		if (!bContinue) {
			return;
		}

		// Walks every system description of every federation whose selected map is non-null and
		// non-empty. Within a map, only entries whose key starts with "(" or whose properties hold
		// "count" are templates; other entries stay untouched.
		dCenter.getFederationsMap().values().stream()
				.flatMap(ftc -> ftc.getSystemDscriptionMap().entrySet().stream())
				.filter(e2 -> propertyMapExtractor.apply(e2.getValue()) != null
						&& !propertyMapExtractor.apply(e2.getValue()).isEmpty())
				.forEach(e3 -> {
					TestSystemDescription tsd = e3.getValue();

					// create new map for this system
					List<String> keysToRemove = new ArrayList<>();

					// Template keys are recorded as a side effect while the expanded entries are
					// collected, and removed only after the new entries are added, so the map is
					// never modified while it is being streamed.
					Map<String, Map<String, String>> newMap2 =
							propertyMapExtractor.apply(tsd).entrySet().stream()
									.filter(e -> e.getValue().containsKey("count")
											|| e.getKey().trim().startsWith("("))
									.flatMap(e -> {
										String identifier = e.getKey();
										keysToRemove.add(e.getKey());
										// Turns a bracket key such as "(vol[0-3])" into "(vol%d,
										// index:{inc 0 3 1})" and, in the same call, rewrites the
										// entry's properties in place: dependent-variable keys
										// like "{d}" are removed and templated values point at the
										// new index definitions. objPpys below is that same,
										// already rewritten map.
										String objName = convertMultiIndexIdentifierToFormalExpression(identifier,
												e.getValue());
										Map<String, String> objPpys = e.getValue();

										MultiMapIdentifierGenerator idGenerator;
										// With "count", the key itself must be "(format, name)"
										// naming the single index, e.g. "(vol%d, n)" with count 4
										// runs n from 0 to 3; otherwise the key must be a formal
										// expression.
										if (objPpys.containsKey("count")) {
											Preconditions.checkArgument(
													StringUtils.isNumeric(objPpys.get("count")),
													"count value is not numeric : " + objPpys.get("count"));
											int count = Integer.parseInt(objPpys.get("count"));
											idGenerator = createGeneratorFromCountExpression(objPpys.get("count"),
													objName);
										} else {
											idGenerator = createGeneratorFromFormalExpression(objName);
										}

										// Create generator for special properties that should only be scoped
										// within this object
										// in the multimap
										Map<String, MultiMapIdentifierGenerator> generatorMap =
												specialProperties.stream()
														.filter(p -> objPpys.containsKey(p)
																&& objPpys.get(p).trim().startsWith("("))
														.map(p -> new KeyValuePair<String, MultiMapIdentifierGenerator>(p,
																createGeneratorFromFormalExpression(objPpys.get(p).trim())))
														.collect(
																Collectors.toMap(KeyValuePair::getKey, KeyValuePair::getValue));

										Map<String, Map<String, String>> newObj = new HashMap<>();
										boolean bExpand = true;
										// Runs at least once and stops only when the name
										// generator and every property generator report complete.
										while (bExpand) {

											String newObjId = idGenerator.getNextValue();
											Map<String, String> newObjPptys = objPpys.entrySet().stream()
													.map(e4 -> {
														if (generatorMap.containsKey(e4.getKey())) {
															return new KeyValuePair<String, String>(e4.getKey(),
																	generatorMap.get(e4.getKey()).getNextValue());
														} else {
															return new KeyValuePair<String, String>(e4.getKey(),
																	e4.getValue());
														}
													})
													.collect(
															Collectors.toMap(KeyValuePair::getKey, KeyValuePair::getValue));

											// A repeated generated name overwrites the earlier
											// object in newObj; across different templates of one
											// map, a name produced twice makes Collectors.toMap
											// below throw IllegalStateException.
											newObj.put(newObjId, newObjPptys);

											// if both multi-map level and obj level generators are complete,
											// stop expansion
											bExpand = !(idGenerator.isComplete() && generatorMap.values()
													.stream().allMatch(g -> g.isComplete()));
										}

										return newObj.entrySet().stream()
												.map(newObjEntry -> new KeyValuePair<String, Map<String, String>>(
														newObjEntry.getKey(), newObjEntry.getValue()));
									})
									.collect(Collectors.toMap(KeyValuePair::getKey, KeyValuePair::getValue));

					// New entries go in first, then the template keys come out.
					propertyMapUpdater.accept(tsd, newMap2);
					propertyMapDeleter.accept(tsd, keysToRemove);
				});

	}


	/**
	 * Expand nspToHostHbaMap multimap in FederationTestConfiguration
	 * 
	 * @param dCenter
	 */
	private static void expandNspToHostHbaMultimap(FederationTestDatacenter dCenter) {

		Map<String, Host> newHostDefsMap = new HashMap<>();
		List<String> replacedHosts = new ArrayList<>();

		boolean bContinue = true;
		bContinue = bContinue && dCenter != null;
		bContinue = bContinue && dCenter.getFederationsMap() != null;
		if (!bContinue) {
			return;
		}

		// For each system with HBA entries, every port's array is flattened into (port, entry)
		// pairs; plain entries pass through and templated ones, such as "(h[0-1].hba1)" becoming
		// "(h%d.hba1, index:{inc 0 1 1})", are drained from a generator. The pairs are grouped
		// back by port, keeping their order, and each group replaces that port's array. Ports with
		// a null array or an empty name are filtered out and keep their current value.
		dCenter.getFederationsMap().values().stream()
				.flatMap(ftc -> ftc.getSystemDscriptionMap().entrySet().stream())
				.filter(e2 -> e2.getValue().nspToHostHbaMap != null
						&& !e2.getValue().nspToHostHbaMap.isEmpty())
				.forEach(e3 -> {
					TestSystemDescription tsd = e3.getValue();
					logger.info("Expanding nspToHostHbaMap in " + e3.getKey());
					try {
						Map<String, List<String>> nspToWwnsMap =
								tsd.nspToHostHbaMap.entrySet().stream()
										.filter(e -> (e.getValue() != null && e.getKey().length() > 0))
										.flatMap(e -> Stream.of(e.getValue())
												.map(s -> new KeyValuePair<String, String>(e.getKey(), s)))
										.flatMap(kv -> {
											try {
												logger.info("Expanding " + kv.getKey() + " \"" + kv.getValue() + "\"");
												if (!kv.getValue().trim().startsWith("(")) {
													return Stream.of(kv);
												}
												// convert simple expression to formal
												MultiMapIdentifierGenerator generator =
														createGeneratorFromFormalExpression(
																convertSingleIndexIdentifierToFormalExpression(kv.getValue()));
												List<String> newWwpns = new ArrayList<>();
												boolean bContine = true;
												// Takes a value before testing isComplete, so each
												// template yields at least one entry.
												while (bContine) {
													newWwpns.add(generator.getNextValue());
													bContine = !generator.isComplete();
												}
												return newWwpns.stream()
														.map(w -> new KeyValuePair<String, String>(kv.getKey(), w));
											} catch (Exception e) {
												// Prefixes the failing entry's text to the message,
												// without the cause.
												throw new RuntimeException(kv.getValue() + ": " + e.getMessage());
											}
										})
										.collect(Collectors.groupingBy(KeyValuePair::getKey,
												Collectors.mapping(KeyValuePair::getValue, Collectors.toList())));

						nspToWwnsMap.entrySet().stream().forEach(e -> {
							String[] replaced = tsd.nspToHostHbaMap.put(e.getKey(),
									e.getValue().toArray(new String[e.getValue().size()]));
						});

					} catch (Exception e2) {
						// Rethrown with the message only, so the stack of the original failure is
						// not kept.
						throw new RuntimeException(e2.getMessage());
					}
				});
	}


	/**
	 * Replaces each templated physical host in the datacenter's hostsMap with the hosts it expands
	 * to; names not starting with "(" yield null from expandPhysicalHostsMultiMap and stay.
	 * Removals and additions wait until the stream over the map has finished, since changing a
	 * HashMap while streaming it would fail, and a generated name equal to an existing one
	 * overwrites that host.
	 */
	public static void expandPhysicalHostsMultimap(FederationTestDatacenter dCenter) {

		Map<String, Host> newHostDefsMap = new HashMap<>();
		List<String> replacedHosts = new ArrayList<>();

		boolean bContinue = true;
		bContinue = bContinue && dCenter != null;
		bContinue = bContinue && dCenter.getHostsMap() != null;
		if (!bContinue) {
			return;
		}

		dCenter.getHostsMap().entrySet().stream().forEach(e -> {
			Host hdef = e.getValue();
			Map<String, Host> hostMap = expandPhysicalHostsMultiMap("0", e.getKey(), hdef);
			if (hostMap != null) {
				newHostDefsMap.putAll(hostMap);
				replacedHosts.add(e.getKey());
			}
		});
		replacedHosts.stream().forEach(hName -> {
			Host host = dCenter.getHostsMap().remove(hName);
		});
		dCenter.getHostsMap().putAll(newHostDefsMap);

	}

	/**
	 * Splits a dependent-variable value into operator and integer, e.g. " / 4" gives ('/', 4) and
	 * "+2" gives ('+', 2); a divisor or modulus of zero is rejected.
	 */
	private static KeyValuePair<Character, Integer> extractDependentVariableDetails(String dep) {

		Matcher matcherDepVal = PATTERN_DEP_VAL.matcher(dep);
		Preconditions.checkArgument(matcherDepVal.matches() && matcherDepVal.groupCount() == 2,
				"Invalid dependent variable def: " + dep);
		KeyValuePair<Character, Integer> ret = new KeyValuePair<Character, Integer>(
				matcherDepVal.group(1).charAt(0), Integer.valueOf(matcherDepVal.group(2)));
		if (ret.getKey() == '/' || ret.getKey() == '%') {
			Preconditions.checkArgument(ret.getValue() > 0, "Invalid dependent variable def: " + dep);
		}
		return ret;
	}

	/**
	 * Rewrites an expression so each "{name}" placeholder becomes %d and its definition is
	 * appended before the closing parenthesis, in the order found. E.g. "(dom.{d})" with {d}
	 * defined as "d:{DIV 0 3 1 2}" gives "(dom.%d, d:{DIV 0 3 1 2})". Values not starting with "("
	 * are returned untouched, without trimming, and every placeholder must be defined.
	 */
	private static String replaceDependentVariables(String identifier,
			Map<String, String> indexDefMap) {
		if (!identifier.startsWith("(")) {
			return identifier;
		}

		Preconditions.checkArgument(identifier.endsWith(")"), "invalid identifier " + identifier);

		Matcher matcherDepId = PATTERN_DEP_ID.matcher(identifier);
		String newIdentifier = identifier;
		StringBuffer buf = new StringBuffer();
		int count = 0;
		while (matcherDepId.find()) {
			count++;

			String depIdentifier = identifier.substring(matcherDepId.start(), matcherDepId.end());
			Preconditions.checkArgument(indexDefMap.containsKey(depIdentifier),
					"Dependent identifier not defined: " + depIdentifier);
			newIdentifier = newIdentifier.replace(depIdentifier, "%d");
			buf.append(", " + indexDefMap.get(depIdentifier));
		}

		return newIdentifier.replace(")", buf.toString() + ")");
	}

	/**
	 * Converts a bracket identifier such as "(vol[0-3])" into formal form and rewrites the
	 * object's properties to match. Identifiers not starting with "(" come back as they are, and
	 * so do those that do not match INDEX_PATTERN, which is how an already formal "(vol%d,
	 * index:{...})" passes through: its '%', comma and spaces cannot match.
	 */
	private static String convertMultiIndexIdentifierToFormalExpression(String identifier,
			Map<String, String> properties) {
		StringBuilder builder = new StringBuilder();
		StringBuilder indexDef = new StringBuilder();
		if (!identifier.trim().startsWith("(")) {
			return identifier;
		}

		Preconditions.checkArgument(identifier.trim().startsWith("(") && identifier.trim().endsWith(")"),
				"Invalid Simple index definition " + identifier);

		Matcher matcherIndex = INDEX_PATTERN.matcher(StringUtils.strip(identifier, "()"));

		if (!matcherIndex.matches()) {
			return identifier;
		}

		Preconditions.checkArgument(matcherIndex.groupCount() == 3
				&& StringUtils.isNumeric(matcherIndex.group(2))
				&& StringUtils.isNumeric(matcherIndex.group(3)),
				"Invalid single index expression " + identifier);

		int indexMin = Integer.parseInt(matcherIndex.group(2));
		int indexMax = Integer.parseInt(matcherIndex.group(3));
		// The range must be ascending and non-negative: "[0-3]" passes, "[0-0]" and "[3-1]" fail.
		Preconditions.checkArgument(indexMin < indexMax && indexMax > 0 && indexMin >= 0,
				"Invalid single index expression " + identifier);

		Map<String, String> depIndexDefMap = new HashMap<>();

		// Each property keyed "{name}" defines a dependent variable over the same min..max range:
		// "+n" becomes INC with delta n, "/n" DIV with delta 1 and divisor n, "%n" MOD with delta
		// 1 and modulus n. E.g. key "{d}" with "/2" over range 0..3 gives "d:{DIV 0 3 1 2}".
		properties.keySet().stream().filter(k -> k.startsWith("{") && k.endsWith("}")).forEach(k -> {

			KeyValuePair<Character, Integer> dep = extractDependentVariableDetails(properties.get(k));
			StringBuffer buf = new StringBuffer();
			buf.append(StringUtils.strip(k, "{}") + ":{");
			switch (dep.getKey()) {
				case '+':
					buf.append("INC " + indexMin + " " + indexMax + " " + dep.getValue() + "}");
					break;

				case '-':
					buf.append("DEC " + indexMin + " " + indexMax + " " + dep.getValue() + "}");
					break;

				case '/':
					buf.append("DIV " + indexMin + " " + indexMax + " 1 " + dep.getValue() + "}");
					break;

				case '%':
					buf.append("MOD " + indexMin + " " + indexMax + " 1 " + dep.getValue() + "}");
					break;
			}

			depIndexDefMap.put(k, buf.toString());

		});


		// Remove all dependent variable definitions
		depIndexDefMap.keySet().stream().forEach(k -> {
			// Definition keys are removed in a second pass, after the scan above, so the map is
			// not changed while its key set is streamed; the caller's map loses them for good.
			String removed = properties.remove(k);
		});

		// Now restore collected dependent index definitions after replacing
		// indexes
		String newIdentifier = identifier.replace(matcherIndex.group(1), "{index}");
		// The bracket text becomes the placeholder "{index}", defined as the range itself stepping
		// by 1; "(vol[0-3])" turns into "(vol{index})" and then "(vol%d, index:{inc 0 3 1})".
		depIndexDefMap.put("{index}", "index:{inc " + indexMin + " " + indexMax + " 1}");
		newIdentifier = replaceDependentVariables(newIdentifier, depIndexDefMap);

		properties.keySet().stream().forEach(k -> {
			// Replacing the value of an existing key is not a structural change, so it is allowed
			// while streaming the key set; e.g. "domain" = "(dom.{index})" becomes "(dom.%d,
			// index:{inc 0 3 1})".
			String previous = properties.put(k, replaceDependentVariables(properties.get(k), depIndexDefMap));
		});

		return newIdentifier;
	}

	private static String convertSingleIndexIdentifierToFormalExpression(String simple) {

		// Passes an immutable empty map; with no keys, neither the removal pass nor the rewrite
		// pass touches it.
		return convertMultiIndexIdentifierToFormalExpression(simple, Collections.EMPTY_MAP);
	}

	/**
	 * Expands one templated physical host. Each HBA template shares the name's index: the name's
	 * definition part, from its first comma on, is spliced in before the HBA's ')'. Example: the
	 * name "(host[1-3])" gives "(host%d, index:{inc 1 3 1})". The HBA "(10000000000000%02d)" then
	 * becomes "(10000000000000%02d, index:{inc 1 3 1})". Names not starting with "(" return null,
	 * so the caller keeps the host as it is.
	 */
	private static Map<String, Host> expandPhysicalHostsMultiMap(String count, String hostName,
			Host host) {

		Map<String, Host> hostMap = new HashMap<>();
		MultiMapIdentifierGenerator hostNameGenerator = null;
		Map<String, MultiMapIdentifierGenerator> hbaGenerators = new HashMap<>();

		if (!hostName.trim().startsWith("(")) {
			return null;
		}

		// We need all hbas to be indexed. We use the same definition as the name
		// index for hba
		// We first replace the hba identifiers with formal definitions

		// First override host name
		String convertedHostName = convertSingleIndexIdentifierToFormalExpression(hostName);
		// The index definitions are everything from the first comma, e.g. ", index:{inc 1 3 1})"
		// including the closing parenthesis, ready to replace an HBA template's ')'. A templated
		// name must therefore convert to a form containing a comma.
		String indexDef = convertedHostName.substring(convertedHostName.indexOf(","));
		hostNameGenerator = createGeneratorFromFormalExpression(convertedHostName);

		host.hbaMap.entrySet().stream().forEach(e -> {
			if (e.getValue().trim().startsWith("(")) {
				// replaceOnce swaps only the first ')' of the HBA template for the name's
				// definitions, so both generators step through the same range.
				hbaGenerators.put(e.getKey(), createGeneratorFromFormalExpression(
						StringUtils.replaceOnce(e.getValue().trim(), ")", indexDef)));
			}

		});


		// We reuse indexing for hba
		Preconditions.checkArgument(hbaGenerators.isEmpty() || host.hbaMap.size() == hbaGenerators.size(),
				"All hba's should be indexed");

		Preconditions.checkArgument(hbaGenerators.isEmpty() || hostNameGenerator != null,
				"HBAs and name should be indexed");

		boolean bcontinue = true;
		while (bcontinue) {
			Host h = new Host();
			String newName = hostNameGenerator.getNextValue();

			// Each template entry is overwritten with its generator's next value and then copied
			// by toMap into a fresh map, so every generated host owns its HBA values even though
			// the template's entries change on each pass.
			h.hbaMap = host.hbaMap.entrySet().stream().map(e -> {
				e.setValue(hbaGenerators.get(e.getKey()).getNextValue());
				return e;
			}).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

			// Besides the new name and HBAs, only os, type and domain are carried over from the
			// template.
			h.os = host.os;
			h.type = host.type;
			h.domain = host.domain;
			hostMap.put(newName, h);

			String hbas = Joiner.on(" ").skipNulls().join(h.hbaMap.values().stream()
					.map(s -> s.trim()).collect(Collectors.toList()));
			logger.info("Created physical host " + newName + " => " + hbas);

			// Stops once the name generator and every HBA generator report complete.
			bcontinue = !(hostNameGenerator.isComplete()
					&& hbaGenerators.values().stream().allMatch(g -> g.isComplete()));

		}

		return hostMap.isEmpty() ? null : hostMap;

	}

	/**
	 * Calculate used space for devType in a round robin as chunks are consumed.
	 * 
	 * @param disks
	 * @param devType
	 * @param devSpeed
	 * @param usedInGb
	 */
	private static void updateDevTypeSpaceUsed(List<TPDSystemDisk> disks, TPDDevType devType,
			TPDDevSpeed devSpeed, Configuration config, long usedInGb) {
		// Charges one GB at a time, moving to the next disk after each step and wrapping at the
		// end; e.g. 5 GB over two disks with free space gives the first disk 3 and the second 2.
		// Full disks return 0 and are passed over, so the loop ends only if the disks together
		// have more than usedInGb free, which updateCpgSpaceUsage checks before calling.
		int diskIndex = 0;
		int written = 0;
		while (written < usedInGb) {
			written += updatePhysicalDiskUsage(disks.get(diskIndex), (short) 1);
			diskIndex++;
			diskIndex = diskIndex % disks.size(); // treat list as circular
		}

	}

	private static int updatePhysicalDiskUsage(TPDSystemDisk pd, short gbPerDisk) {

		// A disk with no free chunks takes nothing, and the caller moves on to the next one.
		if (pd.getNormalChunks().getUnusedFree() == 0) {
			return 0;
		}

		// Moves gbPerDisk chunks from free to used; chunk counts are shorts, hence the casts.
		pd.getNormalChunks().setUsedOK((short) (pd.getNormalChunks().getUsedOK() + gbPerDisk));
		pd.getNormalChunks().setUnusedFree(
				(short) (pd.getNormalChunks().getUnusedFree() - gbPerDisk));

		return gbPerDisk;
	}

	public static void initializePhysicalDisksForSupportedDeviceTypes(TestSystemDescription sysDesc) {

		// Null or empty deviceTypes leave the configuration unchanged.
		if (sysDesc.deviceTypes != null && sysDesc.deviceTypes.length != 0) {
			logger.info("Initializing device type : " + StringUtils.join(sysDesc.deviceTypes, ','));
		} else {
			return;
		}

		// Duplicates collapse in the set, whose iteration order decides which disk id gets which
		// type.
		Set<String> devTypeSet = new HashSet<>(Arrays.asList(sysDesc.deviceTypes));
		Configuration config = sysDesc.configuration;

		// Accepts the listed names only: bare "FC", "NL" or "SSD", or a type with one of the given
		// speeds.
		Preconditions.checkArgument(devTypeSet.stream()
				.allMatch(s -> Arrays
						.asList(new String[] {"FC", "FC 10", "FC 15", "NL", "NL 8", "SSD", "SSD 100", "SSD 150"})
						.contains(s)),
				"Unsupported device type:  " + Joiner.on(" ").join(devTypeSet));

		// TODO: Change to configurable property
		int numDisksPerDevType = 8;
		short totalChunks = 1000; // Gb
		short usedChunks = 0;
		// 1000 chunks of one GiB each; the cast to long keeps 1000 * 1024^3 from overflowing int.
		long diskSize = ((long) (totalChunks)) * 1024 * 1024 * 1024;
		short zeroShort = 0;

		AtomicInteger diskIndex = new AtomicInteger(0);

		// Select disks for every device type
		List<TPDSystemDisk> selectedDisks = new ArrayList<>();
		// A bare FC or SSD expands to four disks at each of its two speeds, a bare NL to eight
		// disks at speed 7, and a type with a speed to four disks; e.g. {"FC", "SSD 100"} selects
		// 12 disks.
		devTypeSet
				.stream().flatMap(s -> s.equals("FC")
						? Stream.of(new String[] {"FC 10", "FC 10", "FC 10", "FC 10", "FC 15", "FC 15",
								"FC 15", "FC 15"})
						: s.equals("SSD")
								? Stream.of(new String[] {"SSD 100", "SSD 100", "SSD 100", "SSD 100",
										"SSD 150", "SSD 150", "SSD 150", "SSD 150"})
								: s.equals("NL")
										? Stream.of(new String[] {"NL 7", "NL 7", "NL 7", "NL 7", "NL 7",
												"NL 7", "NL 7", "NL 7"})
										: Stream.of(new String[] {s, s, s, s}))
				.forEach(str -> {
					// Disk ids are taken from 0 upward, one per selected disk, and each id must
					// already exist among the array's disks.
					long pdId = diskIndex.getAndIncrement();

					i("Updating PD " + pdId);
					TPDSystemDisk pd = config.getArray().getDisks().stream().filter(d -> d.getID() == pdId)
							.findFirst().orElseThrow(() -> new RuntimeException("Pd with id " + pdId + " not found"));

					// Splits "FC 10" into the device type constant and the speed.
					TPDDevType devType = TPDDevType.valueOf(StringUtils.split(str, " ")[0]);
					Integer speed = Integer.parseInt(StringUtils.split(str, " ")[1]);
					pd.setDevType(devType);
					pd.setSpeed(new TPDDevSpeed(speed));
					pd.setRawSize(diskSize);
					pd.setMfgCapacity(diskSize);
					pd.setConsumableSize(diskSize);
					pd.setTotalChunks(totalChunks);
					pd.setUncorrReadErrors((long) 0);
					pd.setUncorrWriteErrors((long) 0);

					pd.getNormalChunks().setUnavailable(zeroShort);
					pd.getNormalChunks().setUnusedFail(zeroShort);
					// Every selected disk starts with all 1000 normal chunks free and no spare
					// chunks.
					pd.getNormalChunks().setUnusedFree((short) (totalChunks - usedChunks));
					pd.getNormalChunks().setUnusedUninit(zeroShort);
					pd.getNormalChunks().setUsedFail(zeroShort);
					pd.getNormalChunks().setUsedOK(usedChunks);

					pd.getSpareChunks().setUnavailable(zeroShort);
					pd.getSpareChunks().setUnusedFail(zeroShort);
					pd.getSpareChunks().setUnusedUninit(zeroShort);
					pd.getSpareChunks().setUsedFail(zeroShort);
					pd.getSpareChunks().setUsedOK(zeroShort);
					pd.getSpareChunks().setUnusedFree(zeroShort);

					selectedDisks.add(pd);
				});

		// The array keeps only the selected disks, and its logical disks are cleared.
		config.getArray().setDisks(selectedDisks);
		config.setLds(new ArrayList<>());

	}

	/**
	 * Parses every HBA value of every physical host as hex and throws on the first value that does
	 * not parse or was already seen; the seen list is the static hostHbaWwpns, so duplicates are
	 * caught across hosts and across calls. List.contains makes each check linear in the number of
	 * WWPNs seen so far.
	 */
	public static void validatePhysicalHostsMap(Map<String, Host> physHostMap) {
		if (physHostMap == null) {
			return;
		}

		physHostMap.values().stream().flatMap(h -> h.hbaMap.values().stream()).forEach(w -> {
			BigInteger wwn = null;
			try {
				// Parsing as a BigInteger means "0A" and "A" count as the same WWPN.
				wwn = new BigInteger(w, 16);
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage() + " Incorrect Physical host HBA PWWN :" + w);
			}

			if (hostHbaWwpns.contains(wwn)) {
				throw new RuntimeException("Physical host HBA PWWN duplicate :" + w);
			}
			hostHbaWwpns.add(wwn);
		});

	}

	/**
	 * Fills in a CPG's snapshot admin, snapshot data and user spaces, its sizes and TDVV count
	 * from defaults or from the given properties, then charges the user space total against free
	 * disks of the CPG's device type and speed. Sizes given in properties are GiB and are
	 * converted to bytes.
	 */
	public static void updateCpgSpaceUsage(Configuration config, TPDCpg cpg,
			Map<String, String> properties) {

		TPDDevType devType = cpg.getDeviceType();
		TPDDevSpeed devSpeed = cpg.getDeviceSpeed();
		TPDRaid raid = cpg.getRaid();
		int setSize = -1;
		switch (raid) {
			case ZERO:
				setSize = 1;
				break;
			case ONE:
				setSize = 2;
				break;
			case FIVE:
				setSize = 4;
				break;
			case SIX:
				setSize = 8;
				break;
			default:
				// invalid raid type
				break;

		}

		// Only these speeds are accepted for FC, SSD and NL; other device types skip the check.
		switch (devType.name()) {
			case "FC":
				Preconditions.checkArgument((devSpeed.getSpeed() == 10) || (devSpeed.getSpeed() == 15),
						"'FC 10' or 'FC 15' are the only supported combination for cpg: " + cpg.getName());
				break;
			case "SSD":
				Preconditions.checkArgument((devSpeed.getSpeed() == 100) || (devSpeed.getSpeed() == 150),
						"'SSD 100' or 'SSD 150' the only supported combination for cpg: " + cpg.getName());
				break;
			case "NL":
				Preconditions.checkArgument((devSpeed.getSpeed() == 7),
						"'NL 7' is the only supported combination for cpg: " + cpg.getName());
				break;
			default:
				break;
		}

		// Select drives of the cpg's device type and speed only
		List<TPDSystemDisk> disks = config.getArray().getDisks().stream().filter(
				pd -> pd.getDevType().equals(devType) && pd.getSpeed().getSpeed() == devSpeed.getSpeed())
				.collect(Collectors.toList());

		Preconditions.checkArgument((disks != null && disks.size() > 0),
				"Cannot create cpg: " + cpg.getName() + ": No disks of type " + devType.name() + " " + devSpeed
						+ " found in config " + config.getArray().getName()
						+ ". Use deviceTypes property to add desired drive types");

		Preconditions.checkArgument((disks != null && disks.size() > 0),
				"Cannot create cpg: " + cpg.getName() + ": No disks of type " + devType.name() + " "
						+ devSpeed.toString() + " found in config " + config.getArray().getName());

		// After the type-and-speed match above, only disks with free chunks remain candidates.
		disks = disks.stream().filter(pd -> pd.getNormalChunks().getUnusedFree() > 0)
				.collect(Collectors.toList());

		Preconditions.checkArgument((disks != null && disks.size() > 0),
				"Cannot create cpg: " + cpg.getName() + ": No free space for disks of type "
						+ devType.name() + " " + devSpeed.toString() + " found in config "
						+ config.getArray().getName());

		// User-given allocated and used sizes go to the user space; the snapshot admin and data
		// spaces get default values

		AtomicBoolean bTotal = new AtomicBoolean(false);
		AtomicBoolean bUsed = new AtomicBoolean(false);

		// Raw figures are the logical ones times 3 for snapshot admin space and times 2 for
		// snapshot data and user space, for any RAID level.
		int saAdminRawFactor = (raid.equals(TPDRaid.ONE) ? 3 : 3);
		// Defaults: admin total 160 GiB, data total 225 GiB, user total 400 GiB with 380 GiB used;
		// the used admin and data figures are fixed byte counts.
		long SaAdminTotal = ((long) 160) * 1024 * 1024 * 1024;
		long SaAdminUsed = 3959422976L;
		int saDataRawFactor = (raid.equals(TPDRaid.ONE) ? 2 : 2);

		long SaDataTotal = ((long) 225) * 1024 * 1024 * 1024;
		long SaDataUsed = 19595788288L;

		int userDataRawFactor = (raid.equals(TPDRaid.ONE) ? 2 : 2);

		// allocated and used are GiB; bTotal and bUsed record whether each was supplied, and the
		// check below requires both or neither.
		long userDataTotal = Optional.ofNullable(properties.getOrDefault("allocated", null)).map(s -> {
			bTotal.set(true);
			return Long.valueOf(s) * 1024 * 1024 * 1024;
		}).orElse(((long) 400) * 1024 * 1024 * 1024);

		long userDataUsed = Optional.ofNullable(properties.getOrDefault("used", null)).map(s -> {
			bUsed.set(true);
			return Long.valueOf(s) * 1024 * 1024 * 1024;
		}).orElse(((long) 380) * 1024 * 1024 * 1024);

		Preconditions.checkArgument(bTotal.get() == bUsed.get(), " Both allocated and used must be specified");

		if (bTotal.get()) {

			// allocated must be at least used, and this is checked before the admin figures are
			// subtracted.
			Preconditions.checkArgument(userDataTotal >= userDataUsed, "allocated must be >= used");

		
			// User specifies raw space and used
			SaAdminTotal = ((long) 2) * 1024 * 1024 * 1024;
			SaAdminUsed = ((long) 1) * 1024 * 1024 *1024;

			SaDataTotal = 0;
			SaDataUsed = 0;

			// With user sizes, admin space shrinks to 2 GiB total and 1 GiB used, data space to
			// zero, and the admin figures are taken out of the user ones; e.g. allocated 100 and
			// used 50 leave a user total of 98 GiB with 49 GiB used.
			userDataUsed -= SaAdminUsed;
			userDataTotal -= SaAdminTotal;
		}

		// LD counts are fixed at 4 for admin, 6 for data and 34 for user space.
		TPDCpgSnapSpace SnapSpaceAdmin = TPDCpgSnapSpace.newBuilder().setLDCount(4L)
				.setTotal(SaAdminTotal).setTotalRaw(SaAdminTotal * saAdminRawFactor).setUsed(SaAdminUsed)
				.setUsedRaw(SaAdminUsed * saAdminRawFactor).build();

		TPDCpgSnapSpace SnapSpaceData = TPDCpgSnapSpace.newBuilder().setLDCount(6L).setTotal(SaDataTotal)
				.setTotalRaw(SaDataTotal * saDataRawFactor).setUsed(SaDataUsed)
				.setUsedRaw(SaDataUsed * saDataRawFactor).build();

		TPDCpgSnapSpace UserSpace = TPDCpgSnapSpace.newBuilder().setLDCount(34L).setTotal(userDataTotal)
				.setTotalRaw(userDataTotal * userDataRawFactor).setUsed(userDataUsed)
				.setUsedRaw(userDataUsed * userDataRawFactor).build();

		// Unset properties default to a TDVV count of 0, a virtual size of 921 GiB and a used size
		// of 342525034496 bytes, just over 319 GiB; so a virtualSize below that with no usedSize
		// fails the check that follows.
		cpg.setTdvvCount(Optional.ofNullable(properties.getOrDefault("tdvvCount", null))
				.map(s -> Integer.valueOf(s)).orElse(0));

		cpg.setVirtualSize(Optional.ofNullable(properties.getOrDefault("virtualSize", null))
				.map(s -> Long.valueOf(s) * 1024 * 1024 * 1024).orElse(((long) 921) * 1024 * 1024 * 1024));
		cpg.setUsedSize(Optional.ofNullable(properties.getOrDefault("usedSize", null))
				.map(s -> Long.valueOf(s) * 1024 * 1024 * 1024).orElse(342525034496L));
		Preconditions.checkArgument(cpg.getVirtualSize() >= cpg.getUsedSize(),
				"VirtualSize must be >= usedSize");

		cpg.setSnapSpaceAdmin(SnapSpaceAdmin);
		cpg.setSnapSpaceData(SnapSpaceData);
		cpg.setUserSpace(UserSpace);

		// The user space total, not its used part, is charged to disks in whole GiB: the default
		// 400 GiB over eight disks with 1000 free chunks each takes 50 chunks from every disk.
		long usedInGb = userDataTotal / (1024 * 1024 * 1024);
		// Free space must strictly exceed the charge, which also guarantees the round-robin loop
		// in updateDevTypeSpaceUsed ends.
		long available = disks.stream().mapToInt(d -> d.getNormalChunks().getUnusedFree()).sum();
		if (available <= usedInGb) {
			int i = 0;
		}
		Preconditions.checkArgument(available > usedInGb,
				"Cannot create cpg: " + cpg.getName() + ": Not enough free space for disks of type "
						+ devType.name() + " " + devSpeed.toString() + " found in config "
						+ config.getArray().getName() + " Required GB = " + usedInGb
						+ ", available free GB = " + available);

		updateDevTypeSpaceUsed(disks, devType, devSpeed, config, usedInGb);

	}

	public static void getRestMethodInfo() {
		try {

			Class<?> c;
			try {
				// The second class name is tried only when loading the first throws.
				c = Class.forName("com.hp.tpd.federation.uiview.v1.service.FederationViewRestV1");
			} catch (Exception ex2) {
				c = Class.forName("com.hp.tpd.federation.uiview.v1.serviceFederationViewRestV1");
			}

			String className = c.getCanonicalName();

			String packName = c.getPackage().getName();
			if (!c.isAnnotationPresent(Path.class))
				throw new Exception("clsName does not have @Path");

			String urlPrefix = c.getDeclaredAnnotation(Path.class).value();
			federationRestApis = Lists.newArrayList(c.getMethods()).stream()
					.filter(m -> m.isAnnotationPresent(Path.class))
					.collect(Collectors.toMap(Method::getName,
							m -> new FederationRestMethodInfo(urlPrefix, m)));
			int i = 0;
		} catch (Exception e) {
			int i = 0;
		}
	}

	private static void initRestMethodMap() {

	}

	/**
	 * Looks for "<testName>.json" in three directories in order, returning the first candidate
	 * that exists, is a regular file and is readable; if none qualifies it throws FE naming all
	 * three directories.
	 */
	public static File getJSONFileObjectFromCheckinTestName(String testName) throws Exception {
		/* resources is under root */
		String dnames[] = {"./ServerTests/checkin/resources", "./enterprise/ServerTests/checkin/resources", "s"};

		// The third candidate replaces the placeholder with a path relative to the working
		// directory from user.dir, written with backslash separators.
		dnames[2] = System.getProperty("user.dir")
				+ "\\..\\..\\..\\ServerTests\\checkin\\resources\\";

		for (String dname : dnames) {
			File dFile = new File(dname);
			if (dFile.exists() && dFile.isDirectory()) {

				String fname = dname + "/" + testName + ".json";
				File confFile = new File(fname);
				if (confFile.exists() && confFile.isFile() && confFile.canRead()) {
					return confFile;
				}

			}
		}
		throw new FE("'%s' does not exist in %s, %s, or %s. ", testName + ".json", dnames[0], dnames[1],
				dnames[2]);

	}

	/**
	 * Loads a checkin test description from JSON, resolves its datacenter and validates every
	 * action against federationRestApis, which getRestMethodInfo must have filled. Each action
	 * must name a known REST method, that method must be a GET, and its path parameters must match
	 * the declared ones exactly by count and name.
	 */
	public static void readAndValidateFederationTestCheckinTest(String testName) throws Exception {

		// Holds the current stage, so the FE thrown at the end says which step failed.
		String when = "";
		List<String> names = new ArrayList<String>();
		try {
			when = "Initializing RESR method map";
			initRestMethodMap();

			when = "Getting file from testname";
			File confFile = getJSONFileObjectFromCheckinTestName(testName);

			ObjectMapper mapper = new ObjectMapper();
			// Makes Jackson reject a duplicate key while building a JsonNode tree.
			mapper.enable(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY);

			when = "Deserializing JSON file " + confFile.getName();
			FederationTestCheckinTestDescription test =
					mapper.readValue(confFile, FederationTestCheckinTestDescription.class);

			when = "Reading & Deserializing datacenter " + test.datacenterEnum;
			test.datacenter = FederationTestHelper.getFederationDatacenterConfiguration(test.datacenterEnum);

			if (test.actionMap == null || test.actionMap.isEmpty()) {
				throw new Exception("actionMap is empty");
			}

			when = "Validating actions ";
			test.actionMap.entrySet().stream().forEach(entry -> {
				try {
					String actionResult = entry.getKey();
					SsmcTestRestAction action = entry.getValue();

					if (names.contains(actionResult)) {
						throw new Exception("Name already exists: " + actionResult);
					}

					FederationRestMethodInfo mi =
							federationRestApis.getOrDefault(action.actionMethodName, null);
					if (mi == null) {
						throw new Exception(
								"Method does not exists in Federation plugin or is not REST method: "
										+ action.actionMethodName);
					}
					if (mi.protocol != SsmcTestRestActionType.GET) {
						throw new Exception("Only GET actions are supported: " + action.actionMethodName);
					}

					// No parameter map is allowed only for methods without path parameters; with a
					// map, count and names must match, e.g. declared {id, name} accepts exactly
					// those two keys.
					if (action.actionPathParamsMap == null) {
						if (mi.pathParams.size() > 0) {
							throw new Exception(
									"Not all PathParams are specified for method: " + action.actionMethodName);
						}
					} else {
						if (mi.pathParams.size() != action.actionPathParamsMap.size()) {
							throw new Exception(
									"Method has incorrect number of PathParams" + action.actionMethodName);
						}
						if (!mi.pathParams.containsAll(action.actionPathParamsMap.keySet())) {
							throw new Exception(
									"PathParams specified are not the same as declared in the method"
											+ action.actionMethodName);
						}
					}

				} catch (Exception ie) {
					// Converted to RuntimeException with the message only, so the outer handler
					// reports it under the stage "Validating actions ".
					throw new RuntimeException(ie.getMessage());
				}


			});

		} catch (Exception ex) {
			throw new FE(ex, "Failed to process test %s. Failed while %s", testName, when);
		}

	}
	
	/**
	 * Returns the host agent in config named after the remote array's UID, compared ignoring case,
	 * and creates one on first use. A new agent takes its architecture and version from the remote
	 * array, the local array UID, and the UID and id of a local host whose name matches exactly,
	 * when one exists; it gets a UID and is added to config, so the next call finds it.
	 */
	public static TPDHostAgent createHostAgentForInformHost(Configuration config,
			Configuration remoteSystem) {
		String hostName = remoteSystem.getArray().getArrayUID();
		// Creates the host agent list when the configuration has none.
		return Optional.ofNullable(config.getHostAgent()).orElseGet(() -> {
			config.setHostAgent(new ArrayList<>());
			return config.getHostAgent();
		}).stream().filter(ha -> ha.getName().equalsIgnoreCase(hostName)).findFirst().orElseGet(() -> {
			TPDHostAgent agent = new TPDHostAgent();
			agent.setName(hostName);
			agent.setOS("InForm");
			agent.setArchitecture(remoteSystem.getArray().getModel());
			agent.setOSVersion(remoteSystem.getArray().getVersion().getBase());
			agent.setOSPatch(remoteSystem.getArray().getVersion().getPatches());
			agent.setLastUpdate(FederationTestHelper.gregorianCalendar(new Date()));
			agent.setArrayUID(config.getArray().getArrayUID());

			config.getHosts().stream().filter(h -> h.getName().equals(hostName)).findFirst()
					.ifPresent(host -> {
						agent.setHostUID(host.getUID());
						agent.setHostID(host.getID());
					});

			TPDUidUtil.setUID(agent.getArrayUID(), agent);
			config.getHostAgent().add(agent);
			return agent;
		});

	}
	
	/**
	 * Removes licensed features listed in featuresToBeRemoved from the configuration's license,
	 * recording each removed feature in removedFeatureMap first; featuresToBeRemoved must be
	 * non-null.
	 */
	public static void removeFeatures(TestSystemDescription desc) throws Exception {
		if (desc.configuration == null) {
			throw new FE("Configuration is null");
		}
		List<FederationTestSystemLicensedFeatures> featuresToRemove =
				Arrays.asList(desc.featuresToBeRemoved);

		TPDLicense license = desc.configuration.getArray().getLicense();

		// Record removed features
		license.getFeatures().stream().map(o -> o).filter(
				l -> featuresToRemove.contains(FederationTestHelper.FeatureName2EnumMap.get(l.getName())))
				.forEach(f -> {
					// Feature names map to enum values through FeatureName2EnumMap; when two
					// features map to one value, the first recorded stays in removedFeatureMap.
					if (!desc.removedFeatureMap
							.containsKey(FederationTestHelper.FeatureName2EnumMap.get(f.getName()))) {
						desc.removedFeatureMap.put(FederationTestHelper.FeatureName2EnumMap.get(f.getName()),
								f);
					}
				});

		// Removal runs after the stream over the feature list has ended, and covers every feature
		// recorded in removedFeatureMap, including ones recorded by earlier calls.
		desc.removedFeatureMap.values().stream().forEach(f -> license.getFeatures().remove(f));

	}

	/**
	 * Builds a standalone sample FC port 3:2:4 in initiator mode with a disk config mode, a failed
	 * loss-of-sync state and no connected devices; its SFP carries five monitors, of which only RX
	 * power shows alarm-low and warn-low, its value 2 being under both low thresholds.
	 */
	public static TPDFCPort getSampleisconnectedFcPort() {
		TPDLpid lpid = TPDLpid.build(3L, 4L, 2L);
		TPDXlatType failoverState = TPDXlatType.build(new BigInteger("0"), "-", "-");
		TPDXlatType mode = TPDXlatType.build(new BigInteger("2"), "Initiator", "initiator");
		TPDXlatType configuredSpeed = TPDXlatType.build(new BigInteger("3"), "Auto", "auto");
		TPDXlatType maxSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("0"), "Free", "free");
		TPDXlatType pciCardType = TPDXlatType.build(new BigInteger("1"), "FC", "FC");
		TPDXlatType actual = TPDXlatType.build(new BigInteger("4"), "Loss Sync", "loss_sync");
		TPDComponentState overallState =
				TPDComponentState.build(actual, TPDOverallState.FAILED);
		TPDXlatType connectionType = TPDXlatType.build(new BigInteger("1"), "Loop", "loop");
		TPDXlatType class2Support = TPDXlatType.build(new BigInteger("3"), "Disabled", "disabled");
		TPDXlatType vcn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType interruptCoalesce = TPDXlatType.build(new BigInteger("1"), "Enabled", "enabled");
		TPDXlatType configMode = TPDXlatType.build(new BigInteger("0"), "Disk", "disk");
		TPDXlatType uniqueNodeWwn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType txDisablePin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType rxLossPin = TPDXlatType.build(new BigInteger("2"), "Yes", "Yes");
		TPDXlatType txFaultPin = TPDXlatType.build(new BigInteger("1"), "No", "No");

		TPDXlatType tempType = TPDXlatType.build(new BigInteger("0"), "Temp", "Temp");
		TPDSFPMonitor tempMonitor = TPDSFPMonitor.newBuilder().setName("Temp").setUnitDescr("C")
				.setValue(30).setAlarmLowThresh(-10).setAlarmHighThresh(90).setWarnLowThresh(-5)
				.setWarnHighThresh(85).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(tempType).build();

		TPDXlatType voltageType = TPDXlatType.build(new BigInteger("1"), "Voltage", "Voltage");
		TPDSFPMonitor voltageMonitor = TPDSFPMonitor.newBuilder().setName("Voltage").setUnitDescr("mV")
				.setValue(3265).setAlarmLowThresh(2900).setAlarmHighThresh(3700).setWarnLowThresh(3000)
				.setWarnHighThresh(3600).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(voltageType).build();

		TPDXlatType txBiasType = TPDXlatType.build(new BigInteger("2"), "TX Bias", "TX Bias");
		TPDSFPMonitor txBiasMonitor = TPDSFPMonitor.newBuilder().setName("TX Bias").setUnitDescr("mA")
				.setValue(6).setAlarmLowThresh(1).setAlarmHighThresh(17).setWarnLowThresh(2)
				.setWarnHighThresh(14).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txBiasType).build();

		TPDXlatType txPowerType = TPDXlatType.build(new BigInteger("3"), "TX Power", "TX Power");
		TPDSFPMonitor txPowerMonitor = TPDSFPMonitor.newBuilder().setName("TX Power").setUnitDescr("uW")
				.setValue(476).setAlarmLowThresh(125).setAlarmHighThresh(631).setWarnLowThresh(158)
				.setWarnHighThresh(562).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txPowerType).build();

		TPDXlatType rxPowerType = TPDXlatType.build(new BigInteger("4"), "RX Power", "RX Power");
		TPDSFPMonitor rxPowerMonitor = TPDSFPMonitor.newBuilder().setName("RX Power").setUnitDescr("uW")
				.setValue(2).setAlarmLowThresh(10).setAlarmHighThresh(1258).setWarnLowThresh(15)
				.setWarnHighThresh(1000).setAlarmLow(true).setAlarmHigh(false).setWarnLow(true)
				.setWarnHigh(false).setType(rxPowerType).build();


		TPDFCPortSFP.Builder sfpBuilder = TPDFCPortSFP.newBuilder();
		sfpBuilder.setName("3:2:4");
		sfpBuilder.setManufacturer("HP-F");
		sfpBuilder.setModel("AJ718A");
		sfpBuilder.setSerialNumber("MY832606H1");
		sfpBuilder.setSpeed(8912896000L);
		sfpBuilder.setFWVersion("A");
		sfpBuilder.setQualified(true);
		sfpBuilder.setRXPowerLow(false);
		sfpBuilder.setOverallState(TPDOverallState.NORMAL);
		sfpBuilder.setDDMAvailable(true);
		sfpBuilder.setTXDisablePin(txDisablePin);
		sfpBuilder.setRXLossPin(rxLossPin);
		sfpBuilder.setTXFaultPin(txFaultPin);
		sfpBuilder.setMonitors(new ArrayList<>(Arrays.asList(
				new TPDSFPMonitor[] {tempMonitor, voltageMonitor, txBiasMonitor, txPowerMonitor, rxPowerMonitor})));
		sfpBuilder.setArrayUID("2FF70002AC0184F2");

		TPDFCPortSFP sfp = sfpBuilder.build();


		TPDFCPort port = new TPDFCPort();
		port.setLpid(lpid);
		port.setName("3:2:4");
		port.setFailoverState(failoverState);
		port.setMode(mode);
		port.setConfiguredSpeed(configuredSpeed);
		port.setMaxSpeed(maxSpeed);
		port.setDeviceConnected(deviceConnected);
		port.setPciCardType(pciCardType);
		port.setState(overallState);
		port.setNodeWWN(new BigInteger("3456231250505860338"));
		port.setPortWWN(new BigInteger("2532148901964776690"));
		port.setPartnerPortWWN(new BigInteger("-1"));
		port.setPartnerNodeWWN(new BigInteger("-1"));
		port.setInvalidConfig(false);
		port.setConnectedTo(new ArrayList<>());
		port.setPersona((short) -1);
		port.setPersonaModified(false);
		port.setModeChangeAllowed(true);
		port.setConnectionType(connectionType);
		port.setClass2Support(class2Support);
		port.setVCN(vcn);
		port.setInterruptCoalesce(interruptCoalesce);
		port.setConfigMode(configMode);
		port.setUniqueNodeWWN(uniqueNodeWwn);
		port.setSFP(sfp);
		port.setArrayUID("2FF70002AC0184F2");
		port.setType(TPDPortType.FC);
		port.setOffline(false);
		port.setConnectionModeEditable(true);


		// UIDs are set in dependency order: the port from its node's UID, then the SFP with the
		// port, then each monitor from the SFP's UID and the port's lpid, so the SFP must have its
		// UID before the monitors.
		TPDUidUtil.setUID(MimickerNodeFactory.getNodeUID(Long.valueOf(port.getLpid().getNode())), port);
		TPDUidUtil.setUIDs(port, sfp);

		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), tempMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), voltageMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), txBiasMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), txPowerMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), rxPowerMonitor);

		return port;

	}

	/**
	 * Builds a sample FC port 2:1:2 in peer config mode, connected to 18 device positions (nine
	 * for each of two device values) and carrying eight virtual ports with vpIndex 1 to 8. Unlike
	 * the disconnected and RCFC samples, it is returned without UIDs.
	 */
	public static TPDFCPort getSamplePeerPort() {

		TPDLpid lpid = TPDLpid.build(2L, 2L, 1L);
		TPDXlatType FailoverState = TPDXlatType.build(new BigInteger("0"), "-", "-");
		TPDXlatType mode = TPDXlatType.build(new BigInteger("2"), "Initiator", "initiator");
		TPDXlatType actualSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType configuredSpeed = TPDXlatType.build(new BigInteger("3"), "Auto", "auto");
		TPDXlatType maxSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("7"), "Peer", "peer");
		TPDXlatType pciCardType = TPDXlatType.build(new BigInteger("1"), "FC", "FC");
		TPDXlatType stateType = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
		TPDComponentState state = TPDComponentState.build(stateType, TPDOverallState.NORMAL);
		TPDDevicePos devicePos1 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos2 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos3 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos4 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos5 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos6 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos7 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos8 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos9 = TPDDevicePos.build(new BigInteger("3456231250505761103"), 0);
		TPDDevicePos devicePos10 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos11 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos12 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos13 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos14 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos15 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos16 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos17 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDDevicePos devicePos18 = TPDDevicePos.build(new BigInteger("3456231250505860339"), 0);
		TPDXlatType topology = TPDXlatType.build(new BigInteger("3"), "Fabric Attached", "fabric");
		TPDXlatType connectionType = TPDXlatType.build(new BigInteger("2"), "Point", "point");
		TPDXlatType class2Support = TPDXlatType.build(new BigInteger("3"), "Disabled", "disabled");
		TPDXlatType vcn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType interruptCoalesce = TPDXlatType.build(new BigInteger("1"), "Enabled", "enabled");
		TPDXlatType configMode = TPDXlatType.build(new BigInteger("3"), "Peer", "peer");
		TPDXlatType uniqueNodeWwn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");

		TPDXlatType txDisablePin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType rxLossPin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType txFaultPin = TPDXlatType.build(new BigInteger("1"), "No", "No");

		TPDXlatType tempType = TPDXlatType.build(new BigInteger("0"), "Temp", "Temp");
		TPDSFPMonitor tempMonitor = TPDSFPMonitor.newBuilder().setName("Temp").setUnitDescr("C")
				.setValue(34).setAlarmLowThresh(-10).setAlarmHighThresh(90).setWarnLowThresh(-5)
				.setWarnHighThresh(85).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(tempType).build();

		TPDXlatType voltageType = TPDXlatType.build(new BigInteger("1"), "Voltage", "Voltage");
		TPDSFPMonitor voltageMonitor = TPDSFPMonitor.newBuilder().setName("Voltage").setUnitDescr("mV")
				.setValue(3319).setAlarmLowThresh(2900).setAlarmHighThresh(3700).setWarnLowThresh(3000)
				.setWarnHighThresh(3600).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(voltageType).build();

		TPDXlatType txBiasType = TPDXlatType.build(new BigInteger("2"), "TX Bias", "TX Bias");
		TPDSFPMonitor txBiasMonitor = TPDSFPMonitor.newBuilder().setName("TX Bias").setUnitDescr("mA")
				.setValue(7).setAlarmLowThresh(1).setAlarmHighThresh(17).setWarnLowThresh(2)
				.setWarnHighThresh(14).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txBiasType).build();

		TPDXlatType txPowerType = TPDXlatType.build(new BigInteger("3"), "TX Power", "TX Power");
		TPDSFPMonitor txPowerMonitor = TPDSFPMonitor.newBuilder().setName("TX Power").setUnitDescr("uW")
				.setValue(471).setAlarmLowThresh(125).setAlarmHighThresh(631).setWarnLowThresh(158)
				.setWarnHighThresh(562).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txPowerType).build();

		TPDXlatType rxPowerType = TPDXlatType.build(new BigInteger("4"), "RX Power", "RX Power");
		TPDSFPMonitor rxPowerMonitor = TPDSFPMonitor.newBuilder().setName("RX Power").setUnitDescr("uW")
				.setValue(583).setAlarmLowThresh(10).setAlarmHighThresh(1258).setWarnLowThresh(15)
				.setWarnHighThresh(1000).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(rxPowerType).build();


		TPDFCPortSFP.Builder sfpBuilder = TPDFCPortSFP.newBuilder();
		sfpBuilder.setName("2:1:2");
		sfpBuilder.setManufacturer("HP-F");
		sfpBuilder.setModel("AJ718A");
		sfpBuilder.setSerialNumber("MY832308DG");
		sfpBuilder.setSpeed(8912896000L);
		sfpBuilder.setFWVersion("A");
		sfpBuilder.setQualified(true);
		sfpBuilder.setRXPowerLow(false);
		sfpBuilder.setOverallState(TPDOverallState.NORMAL);
		sfpBuilder.setDDMAvailable(true);
		sfpBuilder.setTXDisablePin(txDisablePin);
		sfpBuilder.setRXLossPin(rxLossPin);
		sfpBuilder.setTXFaultPin(txFaultPin);
		sfpBuilder.setMonitors(new ArrayList<>(Arrays.asList(
				new TPDSFPMonitor[] {tempMonitor, voltageMonitor, txBiasMonitor, txPowerMonitor, rxPowerMonitor})));
		sfpBuilder.setArrayUID("2FF70002AC0184F2");


		TPDFCPortSFP sfp = sfpBuilder.build();

		TPDVirtPort virtPort1 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957370361074")).setVpIndex(1).build();
		TPDVirtPort virtPort2 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957371409650")).setVpIndex(2).build();
		TPDVirtPort virtPort3 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957372458226")).setVpIndex(3).build();
		TPDVirtPort virtPort4 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957373506802")).setVpIndex(4).build();
		TPDVirtPort virtPort5 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957374555378")).setVpIndex(5).build();
		TPDVirtPort virtPort6 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957375603954")).setVpIndex(6).build();
		TPDVirtPort virtPort7 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957376652530")).setVpIndex(7).build();
		TPDVirtPort virtPort8 = TPDVirtPort.newBuilder().setNodeWWN(new BigInteger("3456233449529115890"))
				.setPortWWN(new BigInteger("2455026957377701106")).setVpIndex(8).build();

		TPDFCPort port = new TPDFCPort();
		port.setLpid(lpid);
		port.setName("2:1:2");
		port.setFailoverState(FailoverState);
		port.setMode(mode);
		port.setActualSpeed(actualSpeed);
		port.setConfiguredSpeed(configuredSpeed);
		port.setMaxSpeed(maxSpeed);
		port.setDeviceConnected(deviceConnected);
		port.setPciCardType(pciCardType);
		port.setState(state);
		port.setNodeWWN(new BigInteger("3456233449529115890"));
		port.setPortWWN(new BigInteger("2455026957369312498"));
		port.setPartnerPortWWN(new BigInteger("-1"));
		port.setPartnerNodeWWN(new BigInteger("-1"));
		port.setInvalidConfig(false);
		port.setConnectedTo(new ArrayList<>(Arrays.asList(new TPDDevicePos[] {devicePos1, devicePos2,
				devicePos3, devicePos4, devicePos5, devicePos6, devicePos7, devicePos8, devicePos9,
				devicePos10, devicePos11, devicePos12, devicePos13, devicePos14, devicePos15, devicePos16,
				devicePos17, devicePos18})));
		port.setPersona((short) -1);
		port.setPersonaModified(false);
		port.setModeChangeAllowed(true);
		port.setTopology(topology);
		port.setConnectionType(connectionType);
		port.setClass2Support(class2Support);
		port.setVCN(vcn);
		port.setInterruptCoalesce(interruptCoalesce);
		port.setConfigMode(configMode);
		port.setUniqueNodeWWN(uniqueNodeWwn);
		port.setSFP(sfp);
		port.setVirtPorts(new ArrayList<>(Arrays.asList(new TPDVirtPort[] {virtPort1, virtPort2,
				virtPort3, virtPort4, virtPort5, virtPort6, virtPort7, virtPort8})));
		port.setArrayUID("2FF70002AC0184F2");
		port.setType(TPDPortType.FC);
		port.setOffline(false);
		port.setConnectionModeEditable(false);

		return port;
	}

	/**
	 * Builds a sample FC port 2:1:1 in target mode with a host config mode, a partner lpid with
	 * partner WWNs set, and no connected devices; it is returned without UIDs.
	 */
	public static TPDFCPort getSampleHostPort() {

		TPDLpid Lpid = TPDLpid.build(2L, 1L, 1L);
		TPDLpid PartnetLpId = TPDLpid.build(3L, 1L, 1L);
		TPDXlatType FailoverState = TPDXlatType.build(new BigInteger("1"), "None", "none");
		TPDXlatType Mode = TPDXlatType.build(new BigInteger("1"), "Target", "target");
		TPDXlatType ActualSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType ConfiguredSpeed = TPDXlatType.build(new BigInteger("3"), "Auto", "auto");
		TPDXlatType Maxspeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType DeviceConnectedTo = TPDXlatType.build(new BigInteger("0"), "Free", "free");
		TPDXlatType PciCardType = TPDXlatType.build(new BigInteger("1"), "FC", "FC");
		TPDXlatType stateType = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
		TPDComponentState state = TPDComponentState.build(stateType, TPDOverallState.NORMAL);
		TPDXlatType Topology = TPDXlatType.build(new BigInteger("3"), "Fabric Attached", "fabric");
		TPDXlatType ConnectionType = TPDXlatType.build(new BigInteger("2"), "Point", "point");
		TPDXlatType Class2Support = TPDXlatType.build(new BigInteger("3"), "Disabled", "disabled");
		TPDXlatType VCN = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType InterruptCoalesce = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType ConfigMode = TPDXlatType.build(new BigInteger("1"), "Host", "host");
		TPDXlatType UniqueNodeWWN = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");

		TPDXlatType txDisablePin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType rxLossPin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType txFaultPin = TPDXlatType.build(new BigInteger("1"), "No", "No");

		TPDXlatType tempType = TPDXlatType.build(new BigInteger("0"), "Temp", "Temp");
		TPDSFPMonitor tempMonitor = TPDSFPMonitor.newBuilder().setName("Temp").setUnitDescr("C")
				.setValue(30).setAlarmLowThresh(-10).setAlarmHighThresh(90).setWarnLowThresh(-5)
				.setWarnHighThresh(85).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(tempType).build();

		TPDXlatType voltageType = TPDXlatType.build(new BigInteger("1"), "Voltage", "Voltage");
		TPDSFPMonitor voltageMonitor = TPDSFPMonitor.newBuilder().setName("Voltage").setUnitDescr("mV")
				.setValue(3319).setAlarmLowThresh(2900).setAlarmHighThresh(3700).setWarnLowThresh(3000)
				.setWarnHighThresh(3600).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(voltageType).build();

		TPDXlatType txBiasType = TPDXlatType.build(new BigInteger("2"), "TX Bias", "TX Bias");
		TPDSFPMonitor txBiasMonitor = TPDSFPMonitor.newBuilder().setName("TX Bias").setUnitDescr("mA")
				.setValue(7).setAlarmLowThresh(1).setAlarmHighThresh(17).setWarnLowThresh(2)
				.setWarnHighThresh(14).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txBiasType).build();

		TPDXlatType txPowerType = TPDXlatType.build(new BigInteger("3"), "TX Power", "TX Power");
		TPDSFPMonitor txPowerMonitor = TPDSFPMonitor.newBuilder().setName("TX Power").setUnitDescr("uW")
				.setValue(477).setAlarmLowThresh(125).setAlarmHighThresh(631).setWarnLowThresh(158)
				.setWarnHighThresh(562).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txPowerType).build();

		TPDXlatType rxPowerType = TPDXlatType.build(new BigInteger("4"), "RX Power", "RX Power");
		TPDSFPMonitor rxPowerMonitor = TPDSFPMonitor.newBuilder().setName("RX Power").setUnitDescr("uW")
				.setValue(585).setAlarmLowThresh(10).setAlarmHighThresh(1258).setWarnLowThresh(15)
				.setWarnHighThresh(1000).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(rxPowerType).build();


		TPDFCPortSFP.Builder sfpBuilder = TPDFCPortSFP.newBuilder();
		sfpBuilder.setName("2:1:1");
		sfpBuilder.setManufacturer("HP-F");
		sfpBuilder.setModel("AJ718A");
		sfpBuilder.setSerialNumber("MY832308DF");
		sfpBuilder.setSpeed(8912896000L);
		sfpBuilder.setFWVersion("A");
		sfpBuilder.setQualified(true);
		sfpBuilder.setRXPowerLow(false);
		sfpBuilder.setOverallState(TPDOverallState.NORMAL);
		sfpBuilder.setDDMAvailable(true);
		sfpBuilder.setTXDisablePin(txDisablePin);
		sfpBuilder.setRXLossPin(rxLossPin);
		sfpBuilder.setTXFaultPin(txFaultPin);
		sfpBuilder.setMonitors(new ArrayList<>(Arrays.asList(
				new TPDSFPMonitor[] {tempMonitor, voltageMonitor, txBiasMonitor, txPowerMonitor, rxPowerMonitor})));
		sfpBuilder.setArrayUID("2FF70002AC0184F2");

		TPDFCPortSFP sfp = sfpBuilder.build();


		TPDFCPort port = new TPDFCPort();
		port.setLpid(Lpid);
		port.setName("2:1:1");
		port.setPartnerLpid(PartnetLpId);
		port.setFailoverState(FailoverState);
		port.setMode(Mode);
		port.setActualSpeed(ActualSpeed);
		port.setConfiguredSpeed(ConfiguredSpeed);
		port.setMaxSpeed(Maxspeed);
		port.setDeviceConnected(DeviceConnectedTo);
		port.setPciCardType(PciCardType);
		port.setState(state);
		port.setNodeWWN(new BigInteger("3456231250505860338"));
		port.setPortWWN(new BigInteger("2454743283369346290"));
		port.setPartnerPortWWN(new BigInteger("2526800877407274226"));
		port.setPartnerNodeWWN(new BigInteger("3456231250505860338"));
		port.setInvalidConfig(false);
		port.setConnectedTo(new ArrayList<>());
		port.setPersona((short) -1);
		port.setPersonaModified(false);
		port.setModeChangeAllowed(true);
		port.setTopology(Topology);
		port.setConnectionType(ConnectionType);
		port.setClass2Support(Class2Support);
		port.setVCN(VCN);
		port.setInterruptCoalesce(InterruptCoalesce);
		port.setConfigMode(ConfigMode);
		port.setUniqueNodeWWN(UniqueNodeWWN);
		port.setSFP(sfp);
		port.setArrayUID("2FF70002AC0184F2");
		port.setType(TPDPortType.FC);
		port.setOffline(false);
		port.setConnectionModeEditable(false);

		return port;
	}

	/**
	 * Builds a sample remote-copy port 0:1:2 connected to one device position, with TPDRCFCData
	 * naming the remote node and port WWNs; the type is set to FC and then to RCFC, and the later
	 * call decides.
	 */
	public static TPDFCPort getSampleRCFCPort() {

		TPDLpid lpid = TPDLpid.build(0L, 2L, 1L);
		TPDXlatType failoverState = TPDXlatType.build(new BigInteger("0"), "-", "-");
		TPDXlatType mode = TPDXlatType.build(new BigInteger("2"), "Initiator", "initiator");
		TPDXlatType actualSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType configuredSpeed = TPDXlatType.build(new BigInteger("3"), "Auto", "auto");
		TPDXlatType maxSpeed = TPDXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps");
		TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("4"), "RC", "rcfc");
		TPDXlatType pciCardType = TPDXlatType.build(new BigInteger("1"), "FC", "FC");
		TPDXlatType stateType = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
		TPDComponentState state = TPDComponentState.build(stateType, TPDOverallState.NORMAL);
		TPDDevicePos devicePos = TPDDevicePos.newBuilder().setPosition(0)
				.setDevice(new BigInteger("2315131694920860928")).build();
		TPDXlatType topology = TPDXlatType.build(new BigInteger("3"), "Fabric Attached", "fabric");
		TPDXlatType connectionType = TPDXlatType.build(new BigInteger("2"), "Point", "point");
		TPDXlatType class2Support = TPDXlatType.build(new BigInteger("3"), "Disabled", "disabled");
		TPDXlatType vcn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");
		TPDXlatType interruptCoalesce = TPDXlatType.build(new BigInteger("1"), "Enabled", "enabled");
		TPDXlatType configMode = TPDXlatType.build(new BigInteger("2"), "RCFC", "rcfc");
		TPDXlatType uniqueNodeWwn = TPDXlatType.build(new BigInteger("2"), "Disabled", "disabled");

		TPDXlatType txDisablePin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType rxLossPin = TPDXlatType.build(new BigInteger("1"), "No", "No");
		TPDXlatType txFaultPin = TPDXlatType.build(new BigInteger("1"), "No", "No");

		TPDXlatType tempType = TPDXlatType.build(new BigInteger("0"), "Temp", "Temp");
		TPDSFPMonitor tempMonitor = TPDSFPMonitor.newBuilder().setName("Temp").setUnitDescr("C")
				.setValue(37).setAlarmLowThresh(-15).setAlarmHighThresh(100).setWarnLowThresh(-10)
				.setWarnHighThresh(95).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(tempType).build();

		TPDXlatType voltageType = TPDXlatType.build(new BigInteger("1"), "Voltage", "Voltage");
		TPDSFPMonitor voltageMonitor = TPDSFPMonitor.newBuilder().setName("Voltage").setUnitDescr("mV")
				.setValue(3334).setAlarmLowThresh(2800).setAlarmHighThresh(3800).setWarnLowThresh(2970)
				.setWarnHighThresh(3630).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(voltageType).build();

		TPDXlatType txBiasType = TPDXlatType.build(new BigInteger("2"), "TX Bias", "TX Bias");
		TPDSFPMonitor txBiasMonitor = TPDSFPMonitor.newBuilder().setName("TX Bias").setUnitDescr("mA")
				.setValue(6).setAlarmLowThresh(2).setAlarmHighThresh(10).setWarnLowThresh(2)
				.setWarnHighThresh(10).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txBiasType).build();

		TPDXlatType txPowerType = TPDXlatType.build(new BigInteger("3"), "TX Power", "TX Power");
		TPDSFPMonitor txPowerMonitor = TPDSFPMonitor.newBuilder().setName("TX Power").setUnitDescr("uW")
				.setValue(559).setAlarmLowThresh(50).setAlarmHighThresh(800).setWarnLowThresh(100)
				.setWarnHighThresh(700).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(txPowerType).build();

		TPDXlatType rxPowerType = TPDXlatType.build(new BigInteger("4"), "RX Power", "RX Power");
		TPDSFPMonitor rxPowerMonitor = TPDSFPMonitor.newBuilder().setName("RX Power").setUnitDescr("uW")
				.setValue(476).setAlarmLowThresh(0).setAlarmHighThresh(6550).setWarnLowThresh(49)
				.setWarnHighThresh(1100).setAlarmLow(false).setAlarmHigh(false).setWarnLow(false)
				.setWarnHigh(false).setType(rxPowerType).build();

		TPDFCPortSFP.Builder sfpBuilder = TPDFCPortSFP.newBuilder();
		sfpBuilder.setName("0:1:2");
		sfpBuilder.setManufacturer("HP-A");
		sfpBuilder.setModel("AJ718A");
		sfpBuilder.setSerialNumber("3CB319A0PP");
		sfpBuilder.setSpeed(8912896000L);
		sfpBuilder.setFWVersion("A");
		sfpBuilder.setQualified(true);
		sfpBuilder.setRXPowerLow(false);
		sfpBuilder.setOverallState(TPDOverallState.NORMAL);
		sfpBuilder.setDDMAvailable(true);
		sfpBuilder.setTXDisablePin(txDisablePin);
		sfpBuilder.setRXLossPin(rxLossPin);
		sfpBuilder.setTXFaultPin(txFaultPin);
		sfpBuilder.setMonitors(new ArrayList<>(Arrays.asList(new TPDSFPMonitor[] {tempMonitor, voltageMonitor,
				txBiasMonitor, txPowerMonitor, rxPowerMonitor})));
		sfpBuilder.setArrayUID("2FF70002AC0184F2");

		TPDFCPortSFP sfp = sfpBuilder.build();


		TPDLpid remoteLpid = TPDLpid.build(0L, 2L, 1L);
		TPDXlatType remoteState = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");

		TPDRCFCData rcfcData = TPDRCFCData.newBuilder().setLpid(remoteLpid)
				.setRemoteNodeWWN(new BigInteger("3456231250505860352"))
				.setRemotePortWWN(new BigInteger("2315131694920860928")).setState(remoteState)
				.setArrayUID("2FF70002AC0184F2").build();

		TPDFCPort port = new TPDFCPort();
		port.setLpid(lpid);
		port.setName("0:1:2");
		port.setFailoverState(failoverState);
		port.setMode(mode);
		port.setActualSpeed(actualSpeed);
		port.setConfiguredSpeed(configuredSpeed);
		port.setMaxSpeed(maxSpeed);
		port.setDeviceConnected(deviceConnected);
		port.setPciCardType(pciCardType);
		port.setState(state);
		port.setNodeWWN(new BigInteger("3456231250505860338"));
		port.setPortWWN(new BigInteger("2310909570270201074"));
		port.setPartnerPortWWN(new BigInteger("-1"));
		port.setPartnerNodeWWN(new BigInteger("-1"));
		port.setInvalidConfig(false);
		port.setConnectedTo(new ArrayList<>(Arrays.asList(new TPDDevicePos[] {devicePos})));
		port.setPersona((short) -1);
		port.setPersonaModified(false);
		port.setModeChangeAllowed(true);
		port.setTopology(topology);
		port.setConnectionType(connectionType);
		port.setClass2Support(class2Support);
		port.setVCN(vcn);
		port.setInterruptCoalesce(interruptCoalesce);
		port.setConfigMode(configMode);
		port.setUniqueNodeWWN(uniqueNodeWwn);
		port.setSFP(sfp);
		port.setArrayUID("2FF70002AC0184F2");
		port.setType(TPDPortType.FC);
		port.setOffline(false);
		port.setConnectionModeEditable(false);
		port.setRCFC(rcfcData);
		port.setType(TPDPortType.RCFC);

		TPDUidUtil.setUID(MimickerNodeFactory.getNodeUID(Long.valueOf(port.getLpid().getNode())), port);
		TPDUidUtil.setUIDs(port, sfp);

		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), tempMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), voltageMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), txBiasMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), txPowerMonitor);
		TPDUidUtil.setUID(sfp.getUID(), port.getLpid(), rxPowerMonitor);

		// The remote-copy data's UID derives from the port's, so it is set after the port's UID.
		TPDUidUtil.setUID(port.getUID(), rcfcData);


		return port;

	}

	public static void waitForFederationClusters() {
		Set<String> completedFederations = FederationTestHelper.federationToWaitFor.keySet();

		TPDDataStoreInterface instance = TPDDataStore.getInstance();

		completedFederations.stream().forEach(fedName -> {
			IList<TPDFederationCluster> list = instance.getByName(TPDFederationCluster.class, fedName);
			if (list.isEmpty()) {
				return;
			}
		});


	}

	/**
	 * @param config
	 * @param removeVports whether virtual ports of FC ports are cleared
	 */
	public static void removeFederationAndRemotecopyArtifacts(Configuration config,
			boolean removeVports) {

		// Ports of type FC, RCFC or RCIP whose connected device is described as "Peer" or "RC"
		// lose their connections.
		for (TPDControllerNode node : config.getArray().getNodes()) {
			for (TPDPort port : node.getPorts()) {
				TPDPortType portType = port.getType();
				if (portType == TPDPortType.FC || portType == TPDPortType.RCFC
						|| portType == TPDPortType.RCIP) {
					String deviceConnected = port.getDeviceConnected().getDescription();
					if (deviceConnected.equals("Peer") || deviceConnected.equals("RC")) {
						port.setConnectedTo(Collections.EMPTY_LIST);
					}
				}

				// Virtual ports are dropped only on FC ports and only when removeVports is set.
				if (port.getType() == TPDPortType.FC && removeVports) {
					((TPDFCPort) port).setVirtPorts(null);
				}
			}
		}

		// Pairs each host in the domain "set:.sys_federation_domain_set" with every host path
		// named after it, bare or wrapped in dashes; e.g. host "h1" matches paths "h1" and "-h1-".
		// Results are collected before any removal, so the lists are not modified while streamed.
		List<Extensions.Pair<TPDHost, TPDHostPath>> itemsToRemove = config.getHosts().stream()
				.filter(h -> h.getDomain() != null && h.getDomain().equals("set:.sys_federation_domain_set"))
				.flatMap(h -> config.getHostPath().stream()
						.filter(hp -> (hp.getHostName() != null)
								&& (hp.getHostName().equals(h.getName())
										|| hp.getHostName().equals("-" + h.getName() + "-")))
						.map(hp -> new Extensions.Pair<TPDHost, TPDHostPath>(h, hp)))
				.collect(Collectors.toList());

		List<TPDHostAgent> hostAgents = config.getHostAgent().stream().filter(
				ha -> ha.getDomain() != null && ha.getDomain().equals("set:.sys_federation_domain_set"))
				.collect(Collectors.toList());

		itemsToRemove.stream().forEach(pair -> {

			TPDPort port1 = null;
			// A path that names a port clears that port's connections, then the path itself is
			// removed; pair.cud is the path and pair.cur the host.
			if (pair.cud.getPort() != null) {
				port1 = config.getArray().findPort(pair.cud.getPort());
			}
			if (port1 != null && port1.getConnectedTo() != null) {
				port1.setConnectedTo(Collections.EMPTY_LIST);
			}
			config.getHostPath().remove(pair.cud);

		});

		// Each paired host is removed once; a domain host without any matching path is not in the
		// pairs and stays.
		config.getHosts().removeAll(itemsToRemove.stream().map(pair -> pair.cur).distinct()
				.collect(Collectors.toList()));

		config.getHostAgent().removeAll(hostAgents);


	}

	private static int getNextFreeIndex(List<BitSet> list, int startIndex) {

		Preconditions.checkArgument((startIndex < 255) && (startIndex + 255 < 256),
				"Invalid startIndex and/our count.");

		BitSet[] bsArray = list.toArray(new BitSet[list.size()]);

		AtomicInteger i = new AtomicInteger(startIndex);
		while (i.get() < 256) {
			if (list.stream().allMatch(bs -> bs.get(i.get()))) {
				return i.get();
			}
			i.incrementAndGet();
		}
		return -1;
	}

	/**
	 * Returns the lowest position, scanned from 0 upward, at which every BitSet has count
	 * consecutive set bits, a set bit meaning a free id; -1 if no start below 256 - count
	 * qualifies.
	 */
	private static int getNextFreeConsecuteRange(List<BitSet> list, int startIndex, int count) {
		Preconditions.checkArgument((startIndex < 255) && (startIndex + count < 256),
				"Invalid startIndex and/our count.");
		AtomicInteger index = new AtomicInteger(0);

		while (index.get() + count < 256) {
			if (list.stream().allMatch(bs -> isRangeFree(bs, index.get(), count))) {
				return index.get();
			}
			index.incrementAndGet();
		}
		return -1;
	}

	/**
	 * @param bs
	 * @param startIndex
	 * @param count
	 * @return true if there is a range of length count starting from startIndex free
	 */
	private static boolean isRangeFree(BitSet bs, int startIndex, int count) {

		// Two tests: first the number of set bits from startIndex up to 254 must reach count, then
		// bits startIndex through startIndex + count - 1 must all be set; e.g. with bits 0-9 set,
		// start 5 and count 3 checks bits 5, 6 and 7 and passes.
		Preconditions.checkArgument((startIndex < 255) && (startIndex + count < 256),
				"Invalid startIndex and/our count.");

		// Test if a range of count free
		if (bs.get(startIndex, 255).cardinality() < count) {
			return false;
		}

		// compute cardinality of range starting from startIndex of length count
		return (bs.get(startIndex, startIndex + count).cardinality() == count);
	}

	/**
	 * Allocates count consecutive VLUN ids free for all the named hosts at once and marks them
	 * used by clearing those bits in every host's BitSet, so the next call skips them. E.g. host A
	 * with 0 and 1 used and host B with 0 used, asked for 2, get ids 2 and 3. With an empty host
	 * list the search succeeds at 0 and nothing is marked.
	 */
	public static long getNextVlunId(TestSystemDescription desc, List<String> hostNames, int count) {

		List<BitSet> list = hostNames.stream().map(h -> desc.getBitSetForHost(h))
				.collect(Collectors.toList());

		int id = getNextFreeConsecuteRange(list, 0, count);
		Preconditions.checkArgument((id >= 0),
				"No free " + count + " vluns available for " + Joiner.on(", ").join(hostNames));

		list.stream().forEach(bs -> bs.set(id, id + count, false));

		return id;
	}

	/**
	 * Adds host paths for HBAs listed per port in nspToHostHbaMap whose physical host no logical
	 * host names as its parent. Each entry is "<physical host>.<hba>", resolved through the
	 * datacenter's hostsMap to a 16-character WWN; the path is created without a host name, and
	 * the port is marked as connected to a host and given the WWN as a remote port. The first bad
	 * entry aborts with a RuntimeException carrying only its message.
	 */
	public static void createPathsForUndefinedHosts(FederationTestDatacenter dCenter) {
		dCenter.getFederationsMap().values().stream()
				.flatMap(fedConfig -> fedConfig.getSystemDscriptionMap().values().stream())
				.filter(desc -> desc.nspToHostHbaMap != null && !desc.nspToHostHbaMap.isEmpty())
				.forEach(desc -> {

					// Maps each logical host to its parent physical host, or to an empty string
					// when it has none.
					Map<String, String> parentHostMap = new HashMap<>();
					if (desc.hostMap != null && !desc.hostMap.isEmpty()) {
						desc.hostMap.entrySet().stream().forEach(e2 -> {
							String previous =
									parentHostMap.put(e2.getKey(), e2.getValue().getOrDefault("parent", ""));
						});
					}

					if (desc.configuration.getHostPath() == null) {
						desc.configuration.setHostPath(new ArrayList<>());
					}
					desc.nspToHostHbaMap.entrySet().stream().forEach(e -> {
						try {
							TPDFCPort fcPort = FederationTestHelper.getFcPort(desc.configuration, e.getKey());
							if (fcPort == null) {
								throw new Exception("fcport not found " + desc.name + ", " + e.getKey());
							}
							for (int i = 0; i < e.getValue().length; i++) {
								String hst_hba = e.getValue()[i];
								if (!hst_hba.contains(".")) {
									throw new Exception("Not valid host and hba. Should be <host>.<hba> :" + hst_hba);
								}

								// Splits on '.' and uses the first two parts, so a physical host
								// name must not contain a dot.
								String parentHost = hst_hba.split("\\.")[0];
								String hbaName = hst_hba.split("\\.")[1];

								Host details = dCenter.getHostsMap().getOrDefault(parentHost, null);
								if (details == null) {
									throw new Exception("Datacenter host does not found: " + parentHost);
								}

								String wwnStr = details.hbaMap.getOrDefault(hbaName, null);
								if (wwnStr == null) {
									throw new Exception(
											"Datacenter host " + parentHost + " does not have this HBA : " + hbaName);
								}
								// A WWN string must be exactly 16 characters; parsing below
								// rejects any non-hex digit.
								if (wwnStr.toUpperCase().contains("GHIJKLMNOPQRST") || wwnStr.length() != 16) {
									throw new Exception("not a valid HAB WWN : " + wwnStr);
								}
								i("Converting %s to BigInteger", wwnStr);
								BigInteger wwn = new BigInteger(wwnStr, 16);

								// Physical hosts used as a parent by any logical host are skipped
								// here.
								if (!parentHostMap.values().contains(parentHost)) {
									logger.info("Creating host path for undefined host in "
											+ desc.configuration.getArray().getName() + ". " + e.getKey() + " -> "
											+ parentHost + "/" + hbaName);

									desc.configuration.getHostPath()
											.add(FederationTestHelper.createTPDHostPathForWWN(desc.configuration, fcPort,
													null, wwn));
									FederationTestHelper.addFcPortDeviceConnectedTo(PathOp.ADD, fcPort, "Host");
									FederationTestHelper.addRemotePortWWN(PathOp.ADD, desc.configuration,
											fcPort.getLpid(), wwn);

								}
							}
						} catch (Exception ee2) {
							throw new RuntimeException(ee2.getMessage());
						}
					});
				});
	}

}
