/*
 * Lists the licensed features a test system can carry, each with a display name held in a
 * FederationTestFeatureName annotation that is kept at runtime. The getName method reads that
 * annotation by reflection, so each constant's display string lives beside the constant, not in a
 * separate table. Adding a feature means adding a constant with its annotation; a constant left
 * without one falls back to its own name.
 */
package com.hp.tpd.test.helpers;

import java.lang.reflect.Field;

//
// Licensed features of a test system, each annotated with its
// display name.
//

public enum FederationTestSystemLicensedFeatures {
	
	/**
	 * The annotation value here is the whole display string, with the parenthesised text as part
	 * of it.
	 */
	@FederationTestFeatureName(value="Thin Provisioning (102400G)")
	Thin_Provisioning,

	@FederationTestFeatureName(value="Virtual Copy")
	Virtual_Copy,

	@FederationTestFeatureName(value="Remote Copy")
	Remote_Copy,

	@FederationTestFeatureName(value="System Tuner")
	System_Tuner,

	@FederationTestFeatureName(value="Dynamic Optimization")
	Dynamic_Optimization,

	@FederationTestFeatureName(value="VSS Provider for Microsoft Windows")
	VSS_Provider_for_Microsoft_Windows,

	@FederationTestFeatureName(value="Recovery Manager for Oracle")
	Recovery_Manager_for_Oracle,

	@FederationTestFeatureName(value="Recovery Manager for Exchange")
	Recovery_Manager_for_Exchange,
	
	@FederationTestFeatureName(value="Recovery Manager for SQL")
	Recovery_Manager_for_SQL,

	@FederationTestFeatureName(value="System Reporter")
	System_Reporter,

	@FederationTestFeatureName(value="Virtual Domains")
	Virtual_Domains,

	@FederationTestFeatureName(value="Virtual Lock")
	Virtual_Lock,

	@FederationTestFeatureName(value="Thin Persistence")
	Thin_Persistence,

	@FederationTestFeatureName(value="Thin Conversion")
	Thin_Conversion,

	@FederationTestFeatureName(value="Management PlugIn for VMware vCenter")
	Management_PlugIn_for_VMware_vCenter,

	@FederationTestFeatureName(value="Recovery Manager for VMware vSphere")
	Recovery_Manager_for_VMware_vSphere,

	@FederationTestFeatureName(value="Adaptive Optimization")
	Adaptive_Optimization,

	@FederationTestFeatureName(value="Peer Motion")
	Peer_Motion,

	@FederationTestFeatureName(value="Online Import")
	Online_Import,

	@FederationTestFeatureName(value="Recovery Manager for Microsoft HyperV")
	Recovery_Manager_for_Microsoft_HyperV,

	@FederationTestFeatureName(value="Priority Optimization")
	Priority_Optimization,

	@FederationTestFeatureName(value="Data Encryption")
	Data_Encryption,

	@FederationTestFeatureName(value="Peer Persistence")
	Peer_Persistence,

	@FederationTestFeatureName(value="Storage Federation")
	Storage_Federation,
		
	@FederationTestFeatureName(value="File Persona")
	File_Persona,

	@FederationTestFeatureName(value="File Persona Basic")
	File_Persona_Basic,
	
	@FederationTestFeatureName(value="Recovery Manager Central")
	Recovery_Manager_Central,

	@FederationTestFeatureName(value="Unknown Feature")
	Unknown_Feature,

	@FederationTestFeatureName(value="Cluster Extension")
	Cluster_Extension,

	@FederationTestFeatureName(value="3PAR OS Suite")
	TPD_OS_Suite,

	@FederationTestFeatureName(value="Thin Copy Reclamation")
	Thin_Copy_Reclamation,
    
	@FederationTestFeatureName(value="Thin Deduplication")
	Thin_Deduplication,

	@FederationTestFeatureName(value="Adaptive Flash Cache")
	Adaptive_Flash_Cache;
	
	/**
	 * Looks up the public static field whose name equals this constant's toString, which this enum
	 * does not override, and returns the annotation value; for Thin_Provisioning the result is
	 * "Thin Provisioning (102400G)".
	 */
	public String getName()
	{
	      // example for an enum: ENUM_1
	      String name = toString();
	      // Any reflection failure is caught and ignored, so the method never throws and falls
	      // back to the constant name.
	      try
	      {
	          // get the field of the enum
	          Field field = FederationTestSystemLicensedFeatures.class.getField(name);
	          // check the annotation
	          if (field.isAnnotationPresent(FederationTestFeatureName.class))
	          {
	        	  FederationTestFeatureName x;
	              x = field.getAnnotation( FederationTestFeatureName.class );         
	              // An empty annotation value is treated like a missing one, so the constant name
	              // is kept.
	              if (x != null && ( x.value() != null && ! x.value().isEmpty() ))
	              {
	                  // get the string out of it
	                  name = x.value();
	              }
	          }
	      }
	      catch (Exception e)
	      {
	      }
	      // Either the annotated display string or, failing that, the plain constant name such as
	      // "Peer_Motion".
	      return name;
	}

}
