package com.hp.tpd.test.helpers;

/*
 * This enum defines all of the test data centers
 * defined.  Each test can use this to request that
 * a specific data center is loaded.
 */

public enum FederationTestDatacenters {

	/**
	 * Each constant names one datacenter that a test can ask to have loaded. Tests request them by
	 * these exact identifiers, so a rename has to be followed in every test that uses it.
	 */
	federation_NameOfYourTestFile,
	
	federation_4x1_1T1234,			                                 // Complex motion and federation tests
	federation4x4_11_22_33_44,		
	federation_32systems,
	
	federation2x6_m123f1_m456f2,	                                 // Used to verify migration source resources
	federation_2x3_123T1_456T2,                                      // Federation + onlySans
	
	federation1x2_11,                                                // Basic federation tests,Default Values:created SSMCfederation, addMigration sources
	federation1x2_11_datacenter,                                     // Datacenter Test 
	federation1x2_11_hostset,                                        // Datacenter Test
	federation1x2_Remotecopy1,		                                 // Add 'Remote Copy' license to each of the 1x2 systems
	
	federation_MigrationTest,
	federation_PeerMotionRESTTest,
	federation_MigrationScheduleRESTTest,
	federation_MultipleSSMCServersTest,		
	federation_SalesDemo,		                                     // Datacenter which requires a pre-built demo setup.
	
	federation_FederationsCreateSmartSANTests,              
	federation_FederationsEditSmartSANTests,
	federation_AvailFederatedSystemsDialogDataRESTTest,
	federation_FederationsPeerMotionActionTests,
	federation_FederationsVVPeerMotionTests,
	federation_FederationsOneClickPeerMotionTests,
	federation_FederationsViewTests,
	
	federation_create,
	federation_edit,
	federation_SeleniumMigrationTest,
	
	federation_FederationsAddMigrationSourceTests,
	federation_FederationsEditRemoveMigrationSourceTest,	
	federation_FederationsEditRemoveMigrationSourcePositiveTest,	
	federation_FederationsEditRemoveMigrationSourceNegativeTest,
	federation_RCGrpMigrationDialogData,
	federation_FederationsDeleteTest,
	federation_RemoteCopyPeerMotionTest,
	federation_SyncFedTest,
	federation_EditFederationRESTTest,
	federation_EditFederationRESTTest2,
	federation_EditFederationSmartSANRESTTest,
	federation_ImportFedTest,
	federation_CreateFederationRESTTest,
	federation_CreateFederationRESTTest2,
	federation_CreateSmartSANFederationRESTTest,
	federation_DeleteFederationRESTTest,
	federation_EditMigrationSourceRESTTest,
	federation_RemoveMigrationSourceRESTTest,
	federation_AddMigrationSourceRESTTest,
	federation_CompressionSeleniumTest,
	
	federation_HostPeerMotionRESTTest,
	federation_HostSetPeerMotionRESTTest,
	federation_VolumePeerMotionRESTTest,
	federation_OIUHostPeerMotionRESTTest,
	federation_OIUHostSetPeerMotionRESTTest,
	
	federation_FederationsLicenseTests,
	federation_FederationsMegaMenuTests,
	federation_FederationsMegaMenu2Tests,
	
	// Test linking non 3PAR system to migration sources that is part of fed
	federation_OIUNon3PARAddEditMigrationSourceRESTTest,
	federation_PeerMotionViewRESTTest,
	federation_PeerMotionResourceRESTTest,
	federation_FederationsPeerMotionHostDetailsDialogTests,
	/**
	 * The last constant has no trailing comma, so add one here before appending another constant.
	 */
	federation_ImportSyncSmartSAN

}
