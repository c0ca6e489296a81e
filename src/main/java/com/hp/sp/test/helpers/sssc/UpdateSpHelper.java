package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.UpdateSPDialog;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * The Update service processor helper class. A set of methods to perform update service processor tasks.
 */
public class UpdateSpHelper {

    /**
     * These page objects are read from E2EGlobals once, when the class is first initialized, and
     * every instance shares them. If E2EGlobals.sssc is not set up at that point, class
     * initialization fails.
     */
    private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static UpdateSPDialog update = E2EGlobals.sssc.service.serviceProcessor.updateServiceProcessorDialog;

    /**
     * Method to pop up update service processor dialog
     * @return boolean
     *         true if the update service processor dialog pops up
     *         false if the dialog fails to popup
     */
    public boolean popUpdateSpDialog(){
        // The dialog is opened from the Actions menu. isAvailable(30) sets a limit on the wait,
        // and when it is reached this method reports failure.
        overview.actionsMenu.selectItem("Update");
        if(update.isAvailable(30)){
            Utility.log("The Update SP dialog appeared Successfully....");
            return true;
        }else{
            Utility.log("The Update SP dialog Failed to appear...");
            return false;
        }
    }
    /**
     * Method to load an update *.STAR url file from the remote url
     * @param remotePath path of the *.STAR from wherefrom the file can be downloaded
     * @param timeOutInSec the maximum time to wait for the package to get staged
     *
     * @return boolean
     *         true if the update service processor url has been uploaded and staged to the service processor
     *         false if the upload failed
     */
    public boolean updateSpUrl(String remotePath, int timeOutInSec){
        if(popUpdateSpDialog()){
            update.loadPackageCheckBox.check();
            // Each selection is followed by a fixed 3-second pause. These steps depend on elapsed
            // time, not on any element state.
            Utility.sleep(3L, TimeUnit.SECONDS);
            update.isoImageRadioButton.select();
            Utility.sleep(3L, TimeUnit.SECONDS);
            // The ISO image radio button is selected first and the remote path radio button
            // second.
            update.remotePathRadioButton.select();
            Utility.sleep(3L, TimeUnit.SECONDS);
            update.remotePathTextField.clearText(); // clear any existing text before entering the path
            update.remotePathTextField.setText(remotePath);
            update.startUploadButton.click();
            // This waits for the staging notification for up to timeOutInSec. If the notification
            // does not appear, nothing is updated.
            if(update.notificationText.verifyElememtText(timeOutInSec, "Successfully staged on Service Processor")){
                // After staging succeeds there is a fixed 300-second pause, so a successful call
                // takes at least about 5 minutes plus 10 seconds.
                Utility.sleep(300, TimeUnit.SECONDS);
                Utility.log("Sucessfully uploaded the package");
                // substringBetween is case-sensitive and returns null when a marker is missing.
                // For example, ".../SP-5.0.1.star" gives "5.0.1" and the menu item "SP-5.0.1",
                // while a path ending in ".STAR" gives "SP-null".
                String item = StringUtils.substringBetween(remotePath, "SP-", ".star");
                update.updatePackageMenu.selectItem("SP-"+item);
                update.updateButton.click();
                Utility.sleep(5, TimeUnit.SECONDS);
                // The URL path confirms with updateConfirmButton, while the ISO path uses
                // proceedButton.
                update.updateConfirmButton.click();
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Clicked on Upgrade button. Logging on to SSSC to check the build version....");
                return true;
            }else{
                Utility.log("Failed to upload the package");
                return false;
            }
        }
        else
            return false;
    }

    /**
     * Method to load an update *.ISO from the Local Server path through browse option
     * @param remotepath path of the *.ISO file to upload
     * @param timeOutInSec unused
     *
     * @return boolean
     *         true if the update service processor iso image has been uploaded and staged to the service processor
     *         false if the upload failed
     */
    public boolean updateSpIso(String remotepath, int timeOutInSec){

        boolean uploadStatus=false;

        if(popUpdateSpDialog()){

            update.loadPackageCheckBox.check();
            Utility.sleep(3L, TimeUnit.SECONDS);
            update.isoImageRadioButton.select();
            Utility.sleep(3L, TimeUnit.SECONDS);
            // The file input is found directly by name "file", and sending it the path selects the
            // local file.
            Globals.browser.findElement(By.name("file")).sendKeys(remotepath);
            Utility.sleep(5L, TimeUnit.SECONDS);
            update.isoStartLoadButton.click();
            Utility.log("Sleeping for 7 minutes to upload");
            // The notification is read only after this fixed 7-minute wait.
            Utility.sleep(7, TimeUnit.MINUTES); //sleeping for 7 minutes to let the image get uploaded completely

            String notificationText=update.notificationText.getText();
            if(notificationText.contains("loading failed")){
               Utility.warning("Staging is failed");
               Utility.log("Clicking on cancel button");
               update.cancelButton.click();
               uploadStatus=false;
            }

            // There are at most 20 checks with 2 minutes between them, which is about 40 minutes
            // on top of the 7-minute upload wait.
            for (int maxWaitTime = 0; maxWaitTime < 20; maxWaitTime++) {
                // The package name is taken from the path between the first "SP" and ".iso",
                // the same way as the item selected after staging.
                String stagedItem = "SP" + StringUtils.substringBetween(remotepath, "SP", ".iso");
                if (update.updatePackageMenu.containsMenuItem(stagedItem)) {
                    Utility.log("SP update package is already staged in the Update package menu.Hence selecting the package " + stagedItem );
                    update.updatePackageMenu.selectItem(stagedItem);
                    uploadStatus=true;
                    break;
                } else {
                    Utility.log("Package is not yet staged.");
                    Utility.log("Going to sleep for another 2 minutes");

                    Utility.sleep(2, TimeUnit.MINUTES);
                    uploadStatus=false;
                }
            }

            if(uploadStatus){
                Utility.log("Sucessfully uploaded the package");

                // This uses the first "SP" in the path and keeps the hyphen inside item. For
                // example, "...SP-5.0.1.iso" gives "-5.0.1" and then "SP-5.0.1".
                String item = StringUtils.substringBetween(remotepath, "SP", ".iso");
                item="SP"+item;
                update.updatePackageMenu.selectItem(item);
                update.updateButton.click();
                Utility.sleep(2, TimeUnit.SECONDS);
                update.proceedButton.click();
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Clicked on Upgrade button. Logging on to SSSC to check the build version....");
                return true;
            }else{
                Utility.log("Failed to upload the package");
                return false;
            }

        }else{
            return false;
        }

    }

    /**
     * Method to verify if update DVD mount is enabled for this User
     *
     * @return boolean
     *         true if Update DVD mount is present
     *         false if update DVD mount is not present
     */
    public boolean validateUpdateDVDPresence(){
        // These presence checks do not open the dialog, so the caller must open it first. Whether
        // the radio button exists is taken as whether the current user may use that update source.
        if(update.serviceProcessorDvdRadioButton.exists()){
            Utility.log("Update DVD mount is enabled for this User");
            return true;
        }else{
            Utility.log("update DVD mount is disabled for this user");
            return false;
        }
    }
    /**
     * Method to verify if update ISO image mount is enabled for this User
     *
     * @return boolean
     *         true if Update ISO image mount is present
     *         false if update ISO image mount is not present
     */
    public boolean validateUpdateISOPresence(){
        if(update.isoImageRadioButton.exists()){
            Utility.log("Update ISO image mount is enabled for this User");
            return true;
        }else{
            Utility.log("update ISO image is disabled for this user");
            return false;
        }
    }
    /**
     * Method to verify if update remote path is enabled for this User
     *
     * @return boolean
     *         true if Update remote path mount is present
     *         false if update remote path mount is not present
     */
    public boolean validateUpdateRemotePathPresence(){
        if(update.remotePathRadioButton.exists()){
            Utility.log("Update Remote path is enabled for this User");
            return true;
        }else{
            Utility.log("update Remote path is disabled for this user");
            return false;
        }
    }
}
