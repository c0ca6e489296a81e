/*
 * Models a test datacenter as a map of named federations, a map of hosts and global switches. The
 * lookups flatten every federation's system descriptions, so they depend on the federations map
 * being set first. The system list, the name-to-UUID map, the by-name search and the system count
 * all walk the same nested maps, each time they are called.
 */
package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//
// Captures the datacenter properties for federation tests.
// The JSON file maps to an instance of this class.
//

public class FederationTestDatacenter {

	/**
	 * Both creation flags default to true when the JSON leaves them out.
	 */
	private boolean createSsmcFederation  = true;
	public boolean isAddMigrationSources() {
		return addMigrationSources;
	}

	public void setAddMigrationSources(boolean addMigrationSources) {
		this.addMigrationSources = addMigrationSources;
	}

	public boolean isCreateSsmcFederation() {
		return createSsmcFederation;
	}

	public void setCreateSsmcFederation(boolean createSsmcFederation) {
		this.createSsmcFederation = createSsmcFederation;
	}

	private boolean addMigrationSources  = true;

	private Map<String, Host> hostsMap;
	
	public Map<String, FederationTestConfiguration> getFederationsMap() {
		return federationsMap;
	}

	public void setFederationsMap(Map<String, FederationTestConfiguration> federationsMap) {
		this.federationsMap = federationsMap;
	}

	public Map<String, Host> getHostsMap() {
		return hostsMap;
	}

	/**
	 * Defaults to an empty array rather than null, so callers can loop over it without a null
	 * check.
	 */
	public Mimickers[] salesDemoMimickers = new Mimickers[0];


	private Map<String, FederationTestConfiguration> federationsMap;
	
	public void setHostsMap(Map<String, Host> hostsMap) {
		this.hostsMap = hostsMap;
	}

	public boolean enableMultiMap = false;
	
	public int[] enableLargeConfiguration = null;
	
	

	/*
	 * This method converts the current selection of disk configurations
	 * into a list of the configurations of all systems in all federations.
	 */
	@JsonIgnore
	public List<Configuration> getSystemConfigurations() throws Exception{

		// On a null map this calls FederationTestHelper.e, and the values() call that follows
		// needs the map to be set.
		if (getFederationsMap() == null){
			FederationTestHelper.e("FederationsMap is null");
		}
		List<Configuration> confList = new ArrayList<Configuration>();

		Collection<FederationTestConfiguration> fedConfList = getFederationsMap().values();
		for (FederationTestConfiguration fedTestConf : fedConfList){
			for (TestSystemDescription desc : fedTestConf.getSystemDscriptionMap().values()){
				if (desc.configuration == null){
					FederationTestHelper.e("Uninitialized Configurations");
				}
				// The list gets one configuration for each system in each federation, in the maps'
				// iteration order, so two federations of two systems give four entries.
				confList.add(desc.configuration);
			}
		}

		return confList;
	}
	
	/**
	 * The flattened list is rebuilt on each call and scanned for an array name equal to
	 * systemName; the first match in iteration order wins, and null means no match.
	 */
	public Configuration getSystemConfiguration (String systemName) throws Exception {
		
		for (Configuration configuration : getSystemConfigurations()) {
			if (configuration.getArray().getName().equals(systemName))
				return configuration;
		}

		return null;
	}

	

	/**
	 * Unlike getSystemConfigurations, this reads the federations map with no null check, so the
	 * map must be set first.
	 */
	@JsonIgnore
	public Map<String, String> getSystemName2UuidMap() throws Exception {

		Map<String, String> map = new HashMap <String, String>();
		
		Collection<FederationTestConfiguration> fedConfList = getFederationsMap().values();
		for (FederationTestConfiguration fedTestConf : fedConfList){
			for (TestSystemDescription desc : fedTestConf.getSystemDscriptionMap().values()){
				if (desc.configuration == null){
					FederationTestHelper.e("Uninitialized Configurations");
				}
				// If two systems share an array name, the one visited later overwrites the earlier
				// UUID.
				map.put(desc.configuration.getArray().getName(), desc.configuration.getArray().getArrayUID());
			}
		}
		return map;
	}


	public void removeFeatures(String fedName, String sysName, List<FederationTestSystemLicensedFeatures> features) throws Exception {

		// Both the federation and the named system inside it must exist, otherwise a plain
		// Exception is thrown; the matching description is passed to
		// FederationTestUtil.removeFeatures.
		if (getFederationsMap().containsKey(fedName) && getFederationsMap().get(fedName).getSystemDscriptionMap().containsKey(sysName) ) {
			TestSystemDescription desc = getFederationsMap().get(fedName).getSystemDscriptionMap().get(sysName);
			
			FederationTestUtil.removeFeatures(desc);
		}
		else  
			throw new Exception("Federation or system does not exist");

	}

	/**
	 * If e returns normally on a null map, the count is 0; otherwise the count is the size of the
	 * freshly flattened configuration list.
	 */
	public int getSystemsCount() throws Exception{
		if (getFederationsMap() == null){
			FederationTestHelper.e("FederationsMap is null");
			return 0;
		}
		else
			return getSystemConfigurations().size();		
	}

}
