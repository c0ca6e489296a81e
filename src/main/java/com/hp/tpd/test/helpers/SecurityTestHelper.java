package com.hp.tpd.test.helpers;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetUser;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityTestHelper {

    /**
     * Creates the two domains first, because several users below are created in them. Every user
     * gets the password "password".
     */
    public static void createDomainsAndUsers(Configuration config, String editDomainName, String browseDomainName) throws Exception {

        String systemWWN = config.getArray().getArrayUID();

        // Create user domains
        TPDCreateDomain cmdDomain1 = new TPDCreateDomain(editDomainName, "", 1000000L);
        config.createDomain(cmdDomain1);
        TPDCreateDomain cmdDomain2 = new TPDCreateDomain(browseDomainName, "", 1000000L);
        config.createDomain(cmdDomain2);

        // Create user with no domain
        config.createUser(new TPDCreateUser("3paradm", "password", null, "super", false), systemWWN);
        // Create users with domain
        config.createUser(new TPDCreateUser("editDomain", "password", editDomainName, "edit", false), systemWWN);

        // Create edit, basic_edit, create, browse users with no domain
        config.createUser(new TPDCreateUser("editUser", "password", null, "edit", false), systemWWN);
        config.createUser(new TPDCreateUser("basicEditUser", "password", null, "basic_edit", false), systemWWN);
        config.createUser(new TPDCreateUser("createUser", "password", null, "create", false), systemWWN);
        // Create browse user in a domain
        config.createUser(new TPDCreateUser("browseDomain", "password", browseDomainName, "browse", false), systemWWN);
        config.createUser(new TPDCreateUser("browseUser", "password", null, "browse", false), systemWWN);
        // Create user in a domain and then set a non-domain browse role for it
        config.createUser(new TPDCreateUser("editBrowseUser", "password", editDomainName, "edit", false), systemWWN);
        // The role change must follow createUser, because it targets a user that has to exist
        // already.
        config.setUser(new TPDSetUser("editBrowseUser", null, "browse", true));
        // Create service user with no domain
        config.createUser(new TPDCreateUser("serviceUser", "password", null, "service", false), systemWWN);
        // Create user in the edit domain and then give it a browse role in the browse domain
        config.createUser(new TPDCreateUser("editBrowseDomain", "password", editDomainName, "edit", false), systemWWN);
        // This user ends up with "edit" in the edit domain and "browse" in the browse domain.
        config.setUser(new TPDSetUser("editBrowseDomain", browseDomainName, "browse", true));
    }

    /**
     * Returns true if the top-level "uid", or the "uid" of any object in a top-level "members"
     * array, is in searchUIDs. Only that one level is searched, and empty uids never match.
     */
    public static boolean findAnyUIDsInJson(List<String> searchUIDs, JSONObject jsonObj) {
        try {
            // First check the 'uid' element at the top level object
            String uid = jsonObj.optString("uid");
            if (StringUtils.isNotEmpty(uid) && searchUIDs.contains(uid))
                return true;

            // Now fish around the json and see if there is an array of "members". Iterate through
            // the members and look the uid of each one
            JSONArray members = jsonObj.optJSONArray("members");
            if (members != null) {
                for (int i = 0; i < members.length(); i++) {
                    // A member that is not a JSON object throws here. The catch below then returns
                    // false, even if a later member would have matched.
                    JSONObject member = members.getJSONObject(i);
                    String memberUID = member.optString("uid");
                    if (StringUtils.isNotEmpty(memberUID) && searchUIDs.contains(memberUID))
                        return true;
                }
            }
        }
        catch (JSONException je) {
        }
        return false;
    }
}
