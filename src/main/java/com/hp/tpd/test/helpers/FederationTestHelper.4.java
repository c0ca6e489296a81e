package com.hp.tpd.test.helpers;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Sets;
import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDFederationManagerIfc;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDMultipleException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDFederationPortPair;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDCreateClusterMember;
import com.zennoro.inform.data.federation.op.TPDCreateFederationCluster;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.datastore.immutable.IList;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public abstract class FederationTestHelper  {

	/**
	 * Maps each custom IP address to the system that claimed it. It lives for the whole JVM run,
	 * so an address cannot be reused across calls.
	 */
	public static Map<String, String> customIpAddressMap = new HashMap<String, String>();
	/**
	 * Holds the base configuration for each mimicker, keyed by mimicker name.
	 */
	private static Map<String, Configuration> savedMimickerConfigurations = new HashMap<String, Configuration>();
	/**
	 * Counts clones per mimicker. The count drives the ID offset and the clone limit.
	 */
	public static Map<String, Integer> mimickerConfigCountMap = new HashMap<String, Integer>();	
	private static Logger logger = Logger.getLogger(TestHelper.class);
	private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(
			"^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

	public static void createAndConfigureClones(FederationTestConfiguration fedTestConfig) throws Exception {

		List<TestSystemDescription> sortedList = convertToSortedList(fedTestConfig.getSystemDscriptionMap());


		for (TestSystemDescription sysDesc : sortedList) {
			String name = sysDesc.name;

			// Any non-empty deviceTypes overwrites the description's own mimicker with S570 before
			// the base configuration is chosen.
			if( sysDesc.deviceTypes != null && 
					sysDesc.deviceTypes.length > 0 &&
					sysDesc.mimicker != Mimickers.S570) {
				logger.warn("Mimicker parent will be reset to S570 for config " + name 
						+ " becasue deviceTypes property is used. Old mimicker was = "
						+ sysDesc.mimicker.name());
				sysDesc.mimicker = Mimickers.S570;

			}
			Mimickers mi = sysDesc.mimicker;
			Integer count = 0;
			Configuration savedconfig = null;

			// get the base config of the mimicker, or create it if it doesn't exist
			if (savedMimickerConfigurations.containsKey(mi.name())) {
				logger.info("FederationTest: Reusing  " + mi.name() + " configuration ");
				savedconfig = savedMimickerConfigurations.get(mi.name());
			} else {

				logger.info("FederationTest: Creating base Configuration from mimicker " + mi.name());
				savedconfig = mi.createConfiguration();

				// always remove remote copy
				if (savedconfig.getRemoteCopy() != null) {

					i("Removing remotecopy from configuration");
					savedconfig.setRemoteCopy(null);
				}

				savedMimickerConfigurations.put(mi.name(), savedconfig);
				mimickerConfigCountMap.put(mi.name(), 0);

				// perform pre-clone customization only on first clone  
				i("Doing pre-clone customizetion");
				// Only non-S570 bases lose federation and remote copy artifacts and their host
				// connections on FC and iSCSI ports. The S570 base keeps its host links.
				if( sysDesc.mimicker != Mimickers.S570) {
					FederationTestUtil.removeFederationAndRemotecopyArtifacts(savedconfig, false);
	
					for( TPDControllerNode node : savedconfig.getArray().getNodes()) {
	
						for( TPDPort port : node.getPorts()) {
	
							TPDPortType portType = port.getType();
	
							if( portType == TPDPortType.FC || portType == TPDPortType.ISCSI) {
								String deviceConnected = port.getDeviceConnected().getDescription();
								if(deviceConnected.equals("Host")) {
									// This is the shared immutable empty list, so anything that
									// later adds to this port's connections would throw.
									port.setConnectedTo(Collections.EMPTY_LIST);
								}
							}
						}
					}
				}
				// Runs for every mimicker, including S570, after the artifact stripping above.
				preCloneCustomization(savedconfig);

				logger.info("FederationTest: created config %s ", mi.name());
			}
			// create the clone
			count = mimickerConfigCountMap.get(mi.name());
			// The limit is checked against the per-mimicker count before it is incremented. The
			// counter is never reset within the run.
			if (count > 230) {
				throw new FE("Max clone count of 230 reached for " + mi.name());
			}
			count++;
			mimickerConfigCountMap.put(mi.name(), count);
			// Shared counter that drives the default 127.0.0.x address.
			MimickerSystemGenerator.totalConfigurationsCreated++;

			// per-mimicker clone number, used as the offset for the clone's IDs and WWNs
			BigInteger offset = new BigInteger("1").multiply(new BigInteger(count+"")) ;

			// Uses the global total across all mimickers, not the per-mimicker count. For example,
			// the fifth clone overall gets 127.0.0.5. The string is a valid IPv4 address only
			// while the total stays at or below 255.
			String newIpAddress = "127.0.0." + MimickerSystemGenerator.totalConfigurationsCreated;

			// The default range 127.0.0.x and the required 127.1. prefix never overlap, so a
			// custom address cannot collide with a generated one. Only custom addresses are
			// tracked for duplicates.
			if (sysDesc.getIpAddress() != null && !sysDesc.getIpAddress().isEmpty()) {
				newIpAddress = sysDesc.getIpAddress();
				// The pattern checks only for four dot-separated groups of one to three digits. It
				// does not check that each group is at most 255.
				if (!IP_ADDRESS_PATTERN.matcher(newIpAddress).find()) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress);
				}
				if (!newIpAddress.startsWith("127.1.")) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress + " Custom IP address must start with 127.1");
				}
				if (customIpAddressMap.containsKey(newIpAddress)) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress + " Address already used in system " + customIpAddressMap.get(newIpAddress));
				} 

				// The address is registered only after every check has passed, so a rejected
				// address stays free.
				customIpAddressMap.put(newIpAddress, sysDesc.name);
			}

			logger.info("FederationTest: Creating clone " + sysDesc.name + 
					". IP Address = " + newIpAddress + 
					" ID offset = " + offset.toString(16).toUpperCase());

			// Every clone of a mimicker is made from the same saved base. The offset and IP
			// address are what make each clone distinct.
			sysDesc.configuration = createCloneAndChangeWWN(savedconfig, sysDesc.name, newIpAddress, offset);
			
			// This must run after the clone is assigned, because it works on
			// sysDesc.configuration.
			FederationTestUtil.initializePhysicalDisksForSupportedDeviceTypes(sysDesc);

			// The expected form is "base#build#release", split into exactly three parts.
			// String.split drops trailing empty parts, so "a#b#" gives two parts and only logs a
			// warning. Any malformed version leaves the cloned version unchanged.
			String vers = sysDesc.getVersion();
			if (vers != null) {
				String[] ary = vers.split("#");

				if (vers.isEmpty() || ary.length != 3) {
					w("invalid version string in System descp %s %s", sysDesc.name, vers);
				} else {
					setArrayVersion(sysDesc.configuration, ary[0], ary[1], ary[2]);
				}
			}

			String model = sysDesc.getModel();

			if (model != null && !model.isEmpty()) {
				sysDesc.configuration.getArray().setModel(model);
				logger.info("FederationTest:  Configuration " + sysDesc.configuration.getArray().getName() +
						": Changed model to " + model);
			}

			ObjectMapper mapper = new ObjectMapper();

			logger.info("FederationTest:  Saving TestSystemDescription in  config");
			sysDesc.configuration.getProperties().put("TestSystemDescription", sysDesc);

			logger.info("FederationTest:  Saving FederationTestConfiguration in  config");
			sysDesc.configuration.getProperties().put("FederationTestConfiguration", fedTestConfig);
			
			sysDesc.configuration.getProperties().put("isOIUSystem", sysDesc.isOIUSystem);
			sysDesc.configuration.getProperties().put("addToCredentialStore", sysDesc.addToCredentialStore);
			sysDesc.configuration.getProperties().put("addToCredentialStoreAsDisconnected", sysDesc.addToCredentialStoreAsDisconnected);
			sysDesc.configuration.getProperties().put("defaultUser", sysDesc.defaultUser);
			sysDesc.configuration.getProperties().put("defaultUserPw", sysDesc.defaultUserPw);
			sysDesc.configuration.getProperties().put("oiuArrayType", sysDesc.oiuArrayType);
			sysDesc.configuration.getProperties().put("oiuArrayId", sysDesc.oiuArrayId);
			sysDesc.configuration.getProperties().put("oiuPort", sysDesc.oiuPort);

		}
	}
	
	
	public static void setArrayVersion(Configuration config, String baseVersion, String build, String release) {

		// set arraywide version, composite version and all component versions
		config.getArray().setVersion( 
				config.getArray().getVersion()
				.buildFrom()
				.setBase(baseVersion)
				.setBuild(build)
				.setRelease(release)
				.build()
				);

		// exclude versions containint one of these
		Set<String> compsToExclude = Sets.newHashSet("BIOS", "Firmware", "VASA", "SNMP", "SSH");

		ArrayList<TPDVersion> newVersions = new ArrayList<TPDVersion>();

		// Entries are rebuilt in their original order. Excluded components are copied through
		// unchanged.
		for (TPDVersion v : config.getArray().getCompVersions(true)) {

			if (contains(v.getName(), compsToExclude)) {
				newVersions.add(v);
			} else {
				TPDVersion modded = v.buildFrom()
						.setBase(baseVersion)
						.setBuild(build)
						.setRelease(release)
						.build();
				newVersions.add(modded);
			}
		}

		config.getArray().setCompVersions(newVersions);
	}

	/**
	 * True if any listed substring occurs in the name. The match is case-sensitive, so "BIOS"
	 * matches "System BIOS" but not "bios". An empty set always gives false.
	 */
	private static boolean contains(String checking, Set<String> possiblesubstrings) {

		return possiblesubstrings.stream().filter(ps -> checking.contains(ps)).count() > 0;
	}
	
	
	/**
	 * Builds four federated systems named prefix_1 to prefix_4 and four migration sources, each
	 * pointing at the federated system with the same index. Exceptions are logged and swallowed,
	 * so the returned list may be empty.
	 */
	public static List<Configuration> createConfiguration4X4_11223344(
			String federationName, String fedSystemNamePrefix, String migrationSystemNamePtrfix) throws Exception {
		List<Configuration> list = new ArrayList<Configuration>();
		
		try {
			logger.info("FederationTest: Creating configuration 4X4_11223344. " + fedSystemNamePrefix + ", " + migrationSystemNamePtrfix);

			FederationTestConfiguration simpleConfig = new FederationTestConfiguration();
			simpleConfig.setName(federationName);
			simpleConfig.createSsmcFederation = true;
			
			for (int i = 1; i <= 4; i++) {
				TestSystemDescription desc = new TestSystemDescription();
				desc.setRole(TestSystemRole.FEDERATED);
				desc.setParent(TestSystemType.MIMICKER);
				simpleConfig.addTestSystem(desc, fedSystemNamePrefix + "_" + i);
			}
			
			for (int i = 1; i <= 4; i++) {

				TestSystemDescription desc = new TestSystemDescription();
				desc.setRole(TestSystemRole.MIGRATION_SOURCE);
				desc.setParent(TestSystemType.MIMICKER);
				desc.destinationSystems = Arrays.asList(fedSystemNamePrefix + "_" + i);
				simpleConfig.addTestSystem(desc, migrationSystemNamePtrfix + "_" + i);
			}
			
			configureSystemsForFederationUsingSimplifiedZoning(simpleConfig);

			
			for (TestSystemDescription d: simpleConfig.getSystemDscriptionMap().values()) {
				list.add(d.configuration);
			}			
		} catch (Exception e) {
			logger.error("FederationHelper. Failed " + getStackTrace(e));
		}
		return list;
	}
	
	/**
	 * This variant does not remove an existing "oneSystemFedCluster" first. If one is already
	 * present, the poll returns true on its first pass. Returns false on timeout or TPDException.
	 */
	public static boolean createDefaultOneSystemFederationFromS570(String s570Uid) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        
		TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);

		

		ArrayList<TPDCreateClusterMember> members = new ArrayList<TPDCreateClusterMember>();
		
		//S570
		TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
		TPDPort peerPairPortS570 = createPort(stArrayS570, 3, 1, 2); //3:1:2
		TPDFederationPortPair peerPortPairS570 = new TPDFederationPortPair(peerPortS570, peerPairPortS570);

		TPDPort hostPortS570 = createPort(stArrayS570, 2, 1, 1);//2:1:1
		TPDPort hostPairPortS570 = createPort(stArrayS570, 3, 1, 1);//3:1:1
		TPDFederationPortPair hostPortPairS570 = new TPDFederationPortPair(hostPortS570, hostPairPortS570);
		
		TPDCreateClusterMember memberS570 = new TPDCreateClusterMember(stArrayS570, peerPortPairS570, hostPortPairS570);
				
		members.add(memberS570);
		
        String clusterName = "oneSystemFedCluster";
        TPDCreateFederationCluster cluster = new TPDCreateFederationCluster(clusterName, "", "", false, false, members);
        try {
            federationManager.createFederationCluster(cluster);

            // Polls every 1.5 seconds against a 60-second wall-clock deadline.
            Long timeout = System.currentTimeMillis() + 60000;
            
            
            
            while (System.currentTimeMillis() < timeout) {
                
            	if (null != getFederationCluster(federationManager, clusterName)) {
            		return true;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return false;
    }
	
	
	
	
	/**
	 * The connector always targets the S570 mimicker configuration, whatever UID is passed. Only
	 * the polling uses the UID. Returns null on timeout or TPDException.
	 */
	public static TPDFederation createImportFederationFromS570(String s570Uid, String clusterName) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        TPDFederationManagerUtil fedUtil = TPDFederationManagerUtil.getInstance();
        
		TPDApi.getStorageArrayByUID(s570Uid);

	
		TPDFederation fed = null;
		
        TPDBaseFederationOp createFedOp = new TPDBaseFederationOp(clusterName, null, null, null);
        
        try {
        	 Configuration config = Mimickers.S570.getConfig();
        	 TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
             
            fedUtil.createFed(connector, createFedOp);

            Long timeout = System.currentTimeMillis() + 60000;
            
            while (System.currentTimeMillis() < timeout) {
                
            	if (null != federationManager.getFederation(s570Uid)) {
            		fed = federationManager.getFederation(s570Uid);
            		System.out.println("federation: uuid = " + fed.getFedUUID() +
            				" clustername = " + fed.getName());
            		return fed;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return fed;
    }
	
	/**
	 * Same pattern as the import: always goes through the S571 mimicker configuration and polls by
	 * the given UID, returning null on timeout or error.
	 */
	public static TPDFederation joinS571WithFederationS570(String s571Uid, String clusterName, String fedUuid, String comments) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        TPDFederationManagerUtil fedUtil = TPDFederationManagerUtil.getInstance();
        
		TPDApi.getStorageArrayByUID(s571Uid);

		TPDFederation fed = null;
		
        TPDBaseFederationOp joinFedOp = new TPDBaseFederationOp(clusterName, fedUuid, comments, null);
        
        try {
        	 Configuration config = Mimickers.S571.getConfig();
        	 TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
             
            fedUtil.joinFed(connector, joinFedOp);

            Long timeout = System.currentTimeMillis() + 60000;
            
            while (System.currentTimeMillis() < timeout) {
            	if (null != federationManager.getFederation(s571Uid)) {
            		fed = federationManager.getFederation(s571Uid);
            		System.out.println("federation: uuid = " + fed.getFedUUID() +
            				" clustername = " + fed.getName());
            		return fed;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return fed;
    }
	
	/**
	 * The port is looked up through the API only to get its name. The offline request and the
	 * state check both go through the S570 mimicker configuration. Returns true only if port 2:1:2
	 * then reports "offline".
	 */
	public static boolean setPortOfflineS570(String s570Uid) throws Exception {
       TPDApi.getInstance().getFederationManager();
      TPDFederationManagerUtil.getInstance(); 
      TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);

		TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
		try {
       	Configuration config = Mimickers.S570.getConfig();
       	TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
            TPDBaseOp setOffline;
       	    setOffline = new TPDBaseOp();
       	  setOffline.setName(peerPortS570.getName());
       	    connector.setPortOffline(setOffline);
       	   
       	   Map<TPDPortType, List<TPDPort>> ports = config.getPorts();
   		List<TPDPort> portList = ports.get(TPDPortType.FC);
   		TPDFCPort port = (TPDFCPort) ConfigUtil.getTPDBaseObjectByName("2:1:2", portList);
   		if(port.getState().getActual().getShortDescription().equals("offline")) {
   		return true;}
       	  
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return false;

   }
	
	 /**
	  * The existing "testcluster" is deleted first, so the poll below cannot succeed on a stale
	  * cluster. Success also requires at least as many federated systems as members requested,
	  * here two.
	  */
	 public static boolean createDefaultFederationFromS570S571(String s570Uid, String s571Uid) throws Exception {
	        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
	        TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);
	        TPDStorageArray stArrayS571 = TPDApi.getStorageArrayByUID(s571Uid);

	        ArrayList<TPDCreateClusterMember> members = new ArrayList<TPDCreateClusterMember>();
	        
	        //S570 
			TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
			TPDPort peerPairPortS570 = createPort(stArrayS570, 3, 1, 2); //3:1:2
			TPDFederationPortPair peerPortPairS570 = new TPDFederationPortPair(peerPortS570, peerPairPortS570);
			
			TPDPort hostPortS570 = createPort(stArrayS570, 2, 1, 1);//2:1:1
			TPDPort hostPairPortS570 = createPort(stArrayS570, 3, 1, 1);//3:1:1
			TPDFederationPortPair hostPortPairS570 = new TPDFederationPortPair(hostPortS570, hostPairPortS570);
			
			
	        //S571 
	        
	        TPDPort peerPortS571 = createPort(stArrayS571, 2, 1, 2); //2:1:2
			TPDPort peerPairPortS571 = createPort(stArrayS571, 3, 1, 2); //3:1:2
			TPDFederationPortPair peerPortPairS571 = new TPDFederationPortPair(peerPortS571, peerPairPortS571);
			
			TPDPort hostPortS571 = createPort(stArrayS571, 2, 1, 1);//2:1:1
			TPDPort hostPairPortS571 = createPort(stArrayS571, 3, 1, 1);//3:1:1
			TPDFederationPortPair hostPortPairS571 = new TPDFederationPortPair(hostPortS571, hostPairPortS571);
			
			
			TPDCreateClusterMember memberS570 = new TPDCreateClusterMember(stArrayS570, peerPortPairS570, hostPortPairS570);
			
			TPDCreateClusterMember memberS571 = new TPDCreateClusterMember(stArrayS571, peerPortPairS571, hostPortPairS571);
			
			members.add(memberS570);
			members.add(memberS571);
			
	        String clusterName = "testcluster";
	        // Deletion failures are only printed, and creation proceeds anyway.
	        removeFederationCluster(federationManager, clusterName);
	        TPDCreateFederationCluster cluster = new TPDCreateFederationCluster(clusterName, "", "", false, false, members);
            int membersToCreate = cluster.getClusterMembers().size();
            
	        try {
	            federationManager.createFederationCluster(cluster);

	            Long timeout = System.currentTimeMillis() + 60000;
	            
	            
	            
	            
	            while (System.currentTimeMillis() < timeout) {
	                
	            	TPDFederationCluster fedCluster = (TPDFederationCluster) getFederationCluster(federationManager, clusterName);
                    if (fedCluster != null) {
                        // A null federated-systems list counts as zero members.
                        int memberCount = fedCluster.getFederatedSystems() == null ? 0 : fedCluster.getFederatedSystems().size();
                        if (memberCount >= membersToCreate) {
	            		return true;
                    }
	            	}
	            	
	                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
	            }
	        } catch (TPDException e) {
	            e.printStackTrace();
	        }
	
	        return false;
	    }
	
	/**
	 * Does nothing if no cluster has this name. Otherwise it returns once the cluster is gone or
	 * after 60 seconds, whichever comes first.
	 */
	private static void removeFederationCluster(TPDFederationManagerIfc federationManager, String clusterName) {
	    TPDBaseObject cluster = getFederationCluster(federationManager, clusterName);
	    if (cluster == null) {
            return;
        }
	    try {
            federationManager.deleteFederationCluster((TPDFederationCluster) cluster);
            
            Long timeout = System.currentTimeMillis() + 60000;
            
            while (System.currentTimeMillis() < timeout) {
                
                if (null == getFederationCluster(federationManager, clusterName)) {
                    return;
                }
                
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDMultipleException e) {
            e.printStackTrace();
        } catch (TPDException e) {
            e.printStackTrace();
        }

	}
	
	/**
	 * Returns the first cluster whose name equals clusterName exactly. Returns null if the list is
	 * null or empty, or if nothing matches.
	 */
	private static TPDBaseObject getFederationCluster(TPDFederationManagerIfc federationManager, String clusterName) {
        IList<TPDFederationCluster> clusters = federationManager.getFederationClusters();
        if (clusters == null || clusters.isEmpty()) {
            return null;
        }
        
        for (TPDFederationCluster cluster: clusters) {
            if (cluster != null && cluster.getName() != null &&
                    cluster.getName().equals(clusterName)) {
                return cluster;
            }
        }
        return null;
	}
	
        /**
         * The lookup is done in the mimicker configuration and then repeated by UID in the
         * federation manager cache, waiting up to 60 seconds. On timeout the configuration object
         * is returned instead, so callers cannot tell which copy they got. Unknown types, an empty
         * list or no match give null.
         */
        public static <T extends TPDBaseObject> T getObjectByName(Configuration config, String name, String  type) {            
            List<T> objects = null;            
            
            switch (type) {
                
                case "virtual-volumes":
                    objects = (List<T>) config.getVolumes();
                    break;
                // All three keys search the same object-set list, so a name can match either kind
                // of set.
                case "vvsets":
                case "vv-sets":
                case "host-sets":
                    objects = (List<T>) config.getObjSets();
                    break;

                case "hosts":
                    objects = (List<T>) config.getHosts(); 
                    break;
                case "cpgs":
                    objects = (List<T>) config.getCpgs(); 
                    break;
                default:
                    break;
            }
            
            if (objects == null || objects.isEmpty()) {
                return null;
            }
            
             T  obj = ConfigUtil.getTPDBaseObjectByName(name, objects);
             
            if (obj == null ) {
                 return null;
             }
             
             TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
                
             Long timeout = System.currentTimeMillis() + 60000;
             while (System.currentTimeMillis() < timeout) {
                 T cacheObject = (T) federationManager.getObject(obj.getUID());
                    
                 if (cacheObject != null) {
                     return cacheObject;
                 }
                    
                 TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
             }
             
             return obj;

             
        }
        
        /**
         * Looks up an existing port by node, slot and port, for example 2, 1, 2 for 2:1:2. It
         * creates nothing and returns whatever findPort returns.
         */
        public static TPDPort createPort(TPDStorageArray stArray, long n, long s, long p) {
    		
    		TPDLpid lpid = TPDLpid.build(n, s, p);
    		
    		TPDPort port = stArray.findPort(lpid);
    		
    		return port;
    	}
        
	 
}
