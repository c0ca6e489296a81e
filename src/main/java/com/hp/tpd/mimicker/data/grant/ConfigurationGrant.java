/*
 * Builds the simulated array configuration, then adds three array users, each created for the
 * array's UID with that array's default role set, and finally sets a version on the array.
 */
package com.hp.tpd.mimicker.data.grant;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerRbacRoleFactory;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.zennoro.inform.data.user.TPDArrayUser;

import java.util.Properties;

public class ConfigurationGrant extends ConfigurationSim {

    private static final long serialVersionUID = -6335095921315618584L;

    public ConfigurationGrant() throws Exception {
        this(null);
    }

    public ConfigurationGrant(Properties props) throws Exception {
        super(props);

        // The parent constructor must finish first, because each user needs
        // getArray().getArrayUID().
        TPDArrayUser user1 = MimickerArrayUserFactory.createUser(getArray().getArrayUID(), "viewuser", "browse",
                MimickerRbacRoleFactory.getDefaultRoles(getArray().getArrayUID()));
        TPDArrayUser user2 = MimickerArrayUserFactory.createUser(getArray().getArrayUID(), "viewGrant", "browse",
                MimickerRbacRoleFactory.getDefaultRoles(getArray().getArrayUID()));
        TPDArrayUser user3 = MimickerArrayUserFactory.createUser(getArray().getArrayUID(), "Administrator", "super",
                MimickerRbacRoleFactory.getDefaultRoles(getArray().getArrayUID()));

        addUsers(user1, user2, user3);
        // The version is written onto the inherited array field after the users are added.
        ConfigUtil.setVersion(this.array, "3.1.4");
    }
}
