/*
 * Describes one test federation: a map of named system descriptions plus flags that steer how the
 * federation is built, and it is serialized with Jackson leaving out null fields. Systems enter
 * through addTestSystem, which accepts only federated or migration-source roles and fills in any
 * missing customization lists from the shared static defaults. The role filters and configuration
 * lists are all read from the same description map, so the map must be filled before they give
 * useful results.
 */
package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Convenience class to describe the configuration of each federation
 * instance.
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
class FederationTestConfiguration {
	public static List<FederationMimickerCloneOption> DEFAULT_SYSTEM_OPTIONS = new ArrayList<FederationMimickerCloneOption>();
	public static List<FederationMimickerCloneOption> DEFAULT_FEDERATED_SYSTEM_OPTIONS = new ArrayList<FederationMimickerCloneOption>();
	public static List<FederationMimickerCloneOption> DEFAULT_MIGRATION_SOURCE_SYSTEM_OPTIONS = new ArrayList<FederationMimickerCloneOption>();
	public static List<FederationMimickerCloneOption> DEFAULT_PEER_PORT_OPTIONS = new ArrayList<FederationMimickerCloneOption>();
	public static List<FederationMimickerCloneOption> DEFAULT_HOST_PORT_OPTIONS = new ArrayList<FederationMimickerCloneOption>();
	
	static { 
		// The defaults are built once at class load, and the federated and migration-source lists
		// copy the base system list, so the base list must be complete before those addAll calls
		// run.
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_CLEAR_PEERS);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_VERSION_322);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_ADD_ALL_LICENSE);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.FCPORT_CLEAR_VIRTUALPORTS);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_CLEAR_HOSTPATHS);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_CLEAR_HOSTS);
		DEFAULT_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_CLEAR_FEDERATION);
		DEFAULT_FEDERATED_SYSTEM_OPTIONS.addAll(DEFAULT_SYSTEM_OPTIONS);
		DEFAULT_FEDERATED_SYSTEM_OPTIONS.add(FederationMimickerCloneOption.CONFIG_VERSION_322);
		DEFAULT_MIGRATION_SOURCE_SYSTEM_OPTIONS.addAll(DEFAULT_SYSTEM_OPTIONS);
		DEFAULT_PEER_PORT_OPTIONS.add(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN);
		DEFAULT_HOST_PORT_OPTIONS.add(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN);
	}

	public String getCustomConfigurationFile() {
		return customConfigurationFile;
	}

	public void setCustomConfigurationFile(String customConfigurationFile) {
		this.customConfigurationFile = customConfigurationFile;
	}

	public String customConfigurationFile;
	public boolean createSsmcFederation = true;
	public boolean addMigrationSources = true;	
	public boolean doNotCreateZone = false;		
	public boolean enableSmartSan = false;
	public boolean createFederationUsingAutozone = false;
	public boolean enableNon3parSystems = false;
	public boolean isSalesDemo = false;
	
	/**
	 * Walks the description map's values in the map's own iteration order and keeps the
	 * configuration of each system whose role matches; with no match it returns an empty list.
	 */
	@JsonIgnore
	public List<Configuration> getSystemConfigurations(TestSystemRole role) {
		List<Configuration> list = new ArrayList<Configuration>();
		
		for (TestSystemDescription d: getSystemDscriptionMap().values()) {
			if (d.getRole() == role)
				list.add(d.configuration);
		}
		return list;		
	}
	
	/**
	 * Unlike the role-filtered variant, this orders the descriptions through
	 * FederationTestHelper.convertToSortedList before collecting their configurations.
	 */
	@JsonIgnore
	public List<Configuration> getSystemConfigurations() {
		List<Configuration> list = new ArrayList<Configuration>();
		
		for (TestSystemDescription d: FederationTestHelper.convertToSortedList(getSystemDscriptionMap())) {
			list.add(d.configuration);
		}
		return list;		
	}
	
	protected String federationUuid;
	protected String name;
	protected String comment;
	
	public FederationTestConfiguration() {
		super();
	}

	public String getFederationUuid() {
		return federationUuid;
	}
	public void setFederationUuid(String federationUuid) {
		this.federationUuid = federationUuid;
	}
	
	public String getName() {
		return name;
	}


	public String getComment() {
		return comment;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


	public void setName(String name) {
		this.name = name;
	}

	public Map<String, OiuSystemDescription> getOiuSystemDescriptionMap() {
		return oiuSystemDescriptionMap;
	}


	public void setOiuSystemDescriptionMap(Map<String, OiuSystemDescription> oiuSystemDescriptionMap) {
		this.oiuSystemDescriptionMap = oiuSystemDescriptionMap;
	}

	/**
	 * The default is an immutable empty map, so puts on it fail until a real map is set through
	 * the setter.
	 */
	protected Map<String, OiuSystemDescription> oiuSystemDescriptionMap=Collections.emptyMap();

	public void setSystemDescriptionMap(
			Map<String, TestSystemDescription> systemDescriptionMap) {
		this.systemDescriptionMap = systemDescriptionMap;
	}

	protected Map<String, TestSystemDescription> systemDescriptionMap = new HashMap<String, TestSystemDescription>();

	/**
	 * Builds a new map holding only the entries with the given role, so changes to the result do
	 * not reach the stored map.
	 */
	public Map<String, TestSystemDescription> getSystemDscriptionMap(TestSystemRole role) {

		Map<String, TestSystemDescription> map = new HashMap<String, TestSystemDescription>();

		for(Map.Entry<String, TestSystemDescription> e: systemDescriptionMap.entrySet()) {

			if (e.getValue().getRole() == role) {
				map.put(e.getKey(), e.getValue());
			}
		}
		return map;
	}

	/**
	 * Returns the stored map itself, so callers that add or remove entries change this
	 * configuration directly.
	 */
	public Map<String, TestSystemDescription> getSystemDscriptionMap() {
		return systemDescriptionMap;
	}
	/**
	 * A duplicate name throws FE before any defaults are applied, and a role other than FEDERATED
	 * or MIGRATION_SOURCE also throws FE without storing anything.
	 */
	public void addTestSystem(TestSystemDescription desc, String name) throws Exception {

		if(systemDescriptionMap.containsKey(name)) {
			throw new FE("Conifiguration named " + name + " already exists");
		}
		
		if(desc.getRole() == TestSystemRole.FEDERATED || desc.getRole() == TestSystemRole.MIGRATION_SOURCE) {
			
			// Apply defaults if specialized options are not provided.
			if (desc.federatedSystemCustomization == null){
				// Defaults are assigned by reference, so every description that received a default
				// shares the same static list object.
				desc.federatedSystemCustomization = DEFAULT_FEDERATED_SYSTEM_OPTIONS;
			}
			
			if (desc.migrationSourceSystemCustomization == null){
				desc.migrationSourceSystemCustomization = DEFAULT_MIGRATION_SOURCE_SYSTEM_OPTIONS;
			}
			if (desc.hostPortCustomization == null){
				desc.hostPortCustomization = DEFAULT_HOST_PORT_OPTIONS;
			}
			if (desc.peerPortCustomization == null){
				desc.peerPortCustomization = DEFAULT_PEER_PORT_OPTIONS;
			}

			systemDescriptionMap.put(name, desc);
		} else {
			throw new  FE("Not a migration source");
		}

	}

	/**
	 * Returns null when no system of that name is stored.
	 */
	public Configuration getSystemConfiguration(String name) {
		if (systemDescriptionMap.containsKey(name))
			return systemDescriptionMap.get(name).configuration;
		return null;
	}

}
