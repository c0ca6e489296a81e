/*
 * Drives the provisioning hosts screen of the UI model held in the static Globals.ssmc to create
 * and delete hosts. Both public create methods funnel into the private createHost, which opens the
 * Create Host dialog and types the name. It optionally fills the six descriptor fields and selects
 * a protocol radio button, then clicks Create and polls the host table until the host appears.
 * deleteHost selects the host's row, opens the remove dialog, confirms twice and waits for the row
 * to vanish. A missing dialog aborts the test through Assert.fail, while every other failed check
 * logs a warning and returns false.
 */
package com.hp.tpd.test.ui.helpers;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Table;

import org.junit.Assert;

public class ProvisioningPlugInHelper {

    /**
     * Helper method to create host with  minimal entries
     *
     * @param hostName host name
     * @return Status of result
     */
    public static boolean createDefaultHost(String hostName){
        boolean returnValue = true;
        // Passing false for the descriptor flag means the null values array is never read.
        returnValue = createHost (hostName,false,false,false,null);
        return returnValue;

    }

    /**
     * Helper method to create host with  maximum entries
     *
     * @param hostName host name
     * @param location location entry
     * @param operatingSystem operating system entry
     * @param contact contact details
     * @param ipAddress IP address
     * @param model model
     * @param comments comments
     * @return Status of result
     */
    public static boolean createDefaultHostWithDescriptors(String hostName,String location,String operatingSystem,String contact,String ipAddress,String model,String comments){
        boolean returnValue = true;
        // The order here fixes the indices createHost reads: 0 location, 1 operating system, 2
        // contact, 3 IP address, 4 model, 5 comments. Every entry must be non-null because
        // createHost calls isEmpty on each one.
        String[] descriptorValues = {location,operatingSystem,contact,ipAddress,model,comments};
        // Both protocol flags are false, so neither the iSCSI nor the Fibre Channel radio button
        // is touched.
        returnValue = createHost (hostName,true,false,false,descriptorValues);
        return returnValue;
    }

    /**
     * Helper method to create host with desired configuration
     *
     * @param hostName host name
     * @param descriptor descriptor entry
     * @param iscsi iscsi entry
     * @param fibrechannel fibre channel entry
     * @param values host configuration values
     * @return Status of result
     */
    private static boolean createHost(String hostName, boolean descriptor, boolean iscsi, boolean fibrechannel, String[] values){
        boolean result = true;
        boolean hostFoundinTable = false;
        // timeOutSeconds is the wait passed to the host table poll after Create is clicked.
        int elapsedTime = 0, timeOutSeconds = 120;
        boolean done = false;

        Utility.log("");
        Utility.log("Open the Create Host Dialog");
        Globals.ssmc.provisioning.hosts.createMenu.selectItem("Host...");

        // Assert.fail throws an AssertionError, so the test stops here instead of returning false
        // as the later checks do.
        if (Globals.ssmc.provisioning.hosts.createHostDialog.isDisplayed()) {
            Utility.log("");
            Utility.log("    Success ! Create Host Dialog Box is displayed");
        }
        else
            Assert.fail("ERROR!  Create Host Dialog Box is not displayed");
        Utility.log("");
        Utility.log("Set the Host Name as -" + hostName);
        Globals.ssmc.provisioning.hosts.createHostDialog.hostNameTextField.setText(hostName);

        // The descriptor branch needs values with at least six entries; a shorter array throws
        // ArrayIndexOutOfBoundsException partway through filling the form.
        if(descriptor) {
            Utility.log("");
            Utility.log("Expand the Descriptors button");
            Globals.ssmc.provisioning.hosts.createHostDialog.descriptorstoggle.expand();

            // An empty entry is replaced in place with a default before typing. For example, a
            // location of "" becomes "Roseville" in both the text field and the caller's array.
            if (values[0].isEmpty())
                values[0] = "Roseville";
            Utility.log("");
            Utility.log("Enter the location as - " + values[0]);
            Globals.ssmc.provisioning.hosts.createHostDialog.locationTextField.setText(values[0]);

            if (values[1].isEmpty())
                values[1] = "Windows 2012";
            Utility.log("");
            Utility.log("Enter the Operating System as - " + values[1]);
            Globals.ssmc.provisioning.hosts.createHostDialog.operatingSystemTextField.setText(values[1]);

            if (values[2].isEmpty())
                values[2] = "Example Corp";
            Utility.log("");
            Utility.log("Enter the Contact Details as - " + values[2]);
            Globals.ssmc.provisioning.hosts.createHostDialog.contactTextField.setText(values[2]);

            if (values[3].isEmpty())
                values[3] = "10.112.13.210";
            Utility.log("");
            Utility.log("Enter the IP Address as - " + values[3]);
            Globals.ssmc.provisioning.hosts.createHostDialog.ipAddressTextField.setText(values[3]);

            if (values[4].isEmpty())
                values[4] = "7400";
            Utility.log("");
            Utility.log("Enter the model as - " + values[4]);
            Globals.ssmc.provisioning.hosts.createHostDialog.modelTextField.setText(values[4]);

            if (values[5].isEmpty())
                values[5] = "Host Creation with descriptors";
            Utility.log("");
            Utility.log("Enter the comments as - " + values[5]);
            Globals.ssmc.provisioning.hosts.createHostDialog.commentsTextField.setText(values[5]);

        }

        // The two protocol branches are independent, so a caller could set both flags; Fibre
        // Channel would then be selected after iSCSI.
        if(iscsi) {
            Utility.log("");
            Utility.log("Select the ISCSI radio button");
            Globals.ssmc.provisioning.hosts.createHostDialog.iscsiRadioButton.select();
        }

        if(fibrechannel) {
            Utility.log("");
            Utility.log("Select the Fibre channel radio button");
            Globals.ssmc.provisioning.hosts.createHostDialog.fibreChannelRadioButton.select();
        }

        Utility.log("");
        Utility.log("Click Create Host button");

        // If the Create button is disabled, nothing is clicked and the method returns false with a
        // warning rather than failing the test.
        if (Globals.ssmc.provisioning.hosts.createHostDialog.createHostButton.isEnabled()) {
            Globals.ssmc.provisioning.hosts.createHostDialog.createHostButton.click();
            // The message box is optional: it is clicked only if its OK button appears within the
            // wait given to exists, and its absence is not treated as an error.
            if (Globals.ssmc.messageBox.okButton.exists(15)) {
                Utility.log("");
                Utility.log("Click the OK Button");
                Globals.ssmc.messageBox.okButton.click();
            }
            Table hostTable = Globals.ssmc.provisioning.hosts.hostTable;
            // Success is judged only by the host name showing up in the table within
            // timeOutSeconds, not by the contents of any message box.
            hostFoundinTable = Globals.ssmc.provisioning.hosts.hostTable.isItemAppearinTable(hostName, timeOutSeconds, 2);

            if(hostFoundinTable) {
                Utility.log("");
                Utility.log("   SUCCESS - Host -"+hostName+" is created successfully");
            }
            else {
                Utility.log("");
                Utility.warning("ERROR - Host is not found in Host Table.Failed to create the Host - "+hostName);
                result = false;
            }
        } else {
            Utility.log("");
            Utility.warning("ERROR - Create host button is not enabled");
            result = false;
        }
        return result;
    }

    /**
     * Helper method to delete  host
     *
     * @param hostName host name
     * @return Status of result
     */
    public static boolean deleteHost(String hostName) {
        boolean result = true;
        boolean hostFoundinTable = false;

        Utility.log("");
        Utility.log("Verify the host name - "+hostName+" appear in the host table");


        // The host must already be listed within a wait of 10; otherwise no dialog is opened and
        // the method returns false.
        if(Globals.ssmc.provisioning.hosts.hostTable.isItemAppearinTable(hostName,10,2)) {
            Utility.log("");
            Utility.log("   SUCCESS - Host -"+hostName+" appear in the host table");
            Utility.log("");
            Utility.log("Select the host name  - "+hostName+"in the host table");
            // The row is selected before Delete is clicked, so the remove dialog opens with this
            // host listed in its own table.
            Globals.ssmc.provisioning.hosts.hostTable.selectItemInaRow(hostName, 2);
            Utility.log("");
            Utility.log("Open the Delete Host Dialog");
            Globals.ssmc.provisioning.hosts.deleteButton.click();
            if (Globals.ssmc.provisioning.hosts.removeHostDialog.isDisplayed()) {
                Utility.log("");
                Utility.log("    Success ! Delete Host Dialog Box is displayed");
            }
            else
                Assert.fail("ERROR!  Delete Host Dialog Box is not displayed");
            Utility.log("");
            Utility.log("Verify the host name - "+hostName+" appear in the host delete table");
            // The remove dialog's table is checked with a different last argument (1) than the
            // main host table (2), so the two lookups are not interchangeable.
            if(Globals.ssmc.provisioning.hosts.removeHostDialog.deleteTable.isItemAppearinTable(hostName,10,1)) {
                Utility.log("");
                Utility.log("   SUCCESS - Host -"+hostName+" appear in the host delete table");
                Utility.log("");
                Utility.log("Click the Delete host button");
                Globals.ssmc.provisioning.hosts.removeHostDialog.deleteHostButton.click();
                Utility.log("");
                Utility.log("Click Delete host confirmation dialog box");
                // Deletion takes two clicks: the dialog's Delete button, then the matching button
                // on the follow-up message box.
                Globals.ssmc.messageBox.deleteHostButton.click();
                Utility.log("");
                Utility.log("Verify whether the host name disappeared from host table");
                // After both confirmations, the host table is polled with a wait of 120 for the
                // row to disappear; if it is still present, the method reports failure.
                if(Globals.ssmc.provisioning.hosts.hostTable.isItemDisappearinTable(hostName,120,2)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Host -"+hostName+" disappeared in the host delete table");
                }
                else {
                    Utility.log("");
                    Utility.warning("ERROR - Host is found in the Host table.Failed to delete the Host - "+hostName);
                    result = false;
                }
            } else {
                Utility.log("");
                Utility.warning("ERROR - Host is not found in the Host delete table.Failed to delete the Host - "+hostName);
                result = false;
            }
        } else {
            Utility.log("");
            Utility.warning("ERROR - Host is not found in the Host Table.Failed to delete the Host - "+hostName);
            result = false;
        }
        // The result is true only when all three checks pass: the row is found, it is listed in
        // the delete table, and it then disappears.
        return result;
    }
}
