package com.hp.tpd.test.helpers;

import java.util.List;
import java.util.Map;

/**
 * Expected failure outcome: which volumes sit in which state, and how many steps run first.
 */
public class FederationPeerMotionErrorDescriptor {
    //List of Volume and their states in the corresponding error phase. 
    public Map<FederationPeerMotionVolumeStates, List<String>> errorMap;
    
    //Number of steps need to complete on the failed device before the 
    //error condition (rollback activity).
    public Integer numTaskSteps;
}
