/*
 * Connector that answers "no" when asked whether the getfspoolInd command has the fsname property,
 * and otherwise uses the inherited property check.
 */
package com.hp.tpd.foundation.web.v1.service;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.Configuration;

public class FoundationNoFileFeatureTPDMimickerConnector extends TPDMimickerConnector {

    public FoundationNoFileFeatureTPDMimickerConnector(Configuration config, String connectionIP) throws Exception {
        super(config, connectionIP);
    }
    
    @Override
    public boolean isIfcHasProperty(String ifcCommand, String ifcProperty) {
        
        // Only this exact command and property pair is overridden; fsname on any other command
        // still gets the parent's answer.
        if(ifcCommand.equals("getfspoolInd") && ifcProperty.equals("fsname")) {
            return false;
        }
        return super.isIfcHasProperty(ifcCommand, ifcProperty);
    }

}
