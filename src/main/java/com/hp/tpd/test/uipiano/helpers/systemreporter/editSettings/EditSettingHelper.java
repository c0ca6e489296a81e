/*
 * Reads a system's total store size through a CLI query and works out a minimum and a maximum
 * store size from it. verifyStoreSize runs the query and takes a token from the result as the
 * total. It scales that total down by 1024 and returns it in a map keyed by fixed strings,
 * together with the derived limits. The class also holds shared label and key constants.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.editSettings;

import com.hp.tpd.test.helpers.CLIResult;
import com.hp.tpd.test.helpers.Row;
import com.hp.tpd.test.helpers.Systems;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import java.util.HashMap;
import java.util.List;

public class EditSettingHelper
{
    public static final String WSAPI_SERVER = "WSAPI Server";
    public static final String VASA_PROVIDER = "VASA Provider";

    public static final String DESCRIPTORS = "Descriptors";
    public static final String SYSTEMS_PARAMETER = "System Parameter";
    public static final String SYSTEMS = "Systems";

    public static final String COMPONENT = "component";
    public static final String STORE_SIZE = "storeSizeStatus";
    public static final String NEW_STORE_SIZE = "newStoreSize";

    /*
     * It will return HashMap that contain min store size, max store size and
     * total space used
     */

    public HashMap<String, Double> verifyStoreSize(Systems systems)
    {
        // Keys are TOTAL_STORE_SIZE, MIN_STORE_SIZE and MAX_STORE_SIZE. If an exception occurs,
        // the map is returned as far as it was filled, which may be empty, so callers must check
        // for missing keys.
        HashMap<String, Double> sizeLimit = new HashMap<String, Double>();

        try {
            CLIResult cliResult = TestHelper.CLI(systems, "Tpd::rtpd {getsrinfo}");
            List<Row> row = cliResult.getAllRows();
            // Index 1 of the space-split string form of the list is taken as the raw total. Fewer
            // than two tokens, or a non-numeric token, throws and ends in the catch.
            String[] rowDetails = row.toString().split(" ");
            String totalStoresize = rowDetails[1];
            Double totalStoresizeInt = Double.parseDouble(totalStoresize);
            totalStoresizeInt = totalStoresizeInt / 1024;
            sizeLimit.put("TOTAL_STORE_SIZE", totalStoresizeInt);
            Utility.log("system details : " + systems);
            Utility.log("Total Store Size is :" + totalStoresize);

            // Limits are only added for a positive total. For example, a raw 2048 becomes 2.0,
            // giving a minimum of 10.0 and a maximum of 1026.0.
            if (totalStoresizeInt != 0 && totalStoresizeInt > 0) {
                Double MIN_STORE_SIZE = (totalStoresizeInt + 8.0);
                Double MAX_STORE_SIZE = (totalStoresizeInt + 1024.0);

                Utility.log("MIN_STORE_SIZE :" + MIN_STORE_SIZE);
                Utility.log("MAX_STORE_SIZE :" + MAX_STORE_SIZE);

                sizeLimit.put("MIN_STORE_SIZE", MIN_STORE_SIZE);
                sizeLimit.put("MAX_STORE_SIZE", MAX_STORE_SIZE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sizeLimit;

    }

}
