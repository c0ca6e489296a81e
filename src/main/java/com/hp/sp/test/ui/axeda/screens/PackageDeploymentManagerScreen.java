/*
 * Page object for the package deployment manager list. It gives the completed, in-progress and
 * failed status links plus the start time, end time, status description and asset name cells of
 * the first deployment row. The screen counts as shown once the completed-status link below
 * exists.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Text;
import com.hp.sp.test.ui.elements.TextLink;

import org.openqa.selenium.By;

public class PackageDeploymentManagerScreen extends BaseScreen {

    public final static PackageDeploymentManagerScreen
            INSTANCE =
            new PackageDeploymentManagerScreen();

    /**
     * [2] binds to the a step, so this matches an a of class deployedStatus that is the second
     * such link under its parent; a parent with only one of them matches nothing.
     */
    public final TextLink
            deploymentStatusCompleted =
            new TextLink(AxedaApplication.browser,
                         By.xpath("//a[@class='deployedStatus'][2]"));

    /**
     * Same XPath as tableInProgressLink: the second anchor in the status cell (column 8) of the
     * first data row; the failed link is the third anchor there.
     */
    public final TextLink
            deploymentStatusInProgress =
            new TextLink(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table[2]/tbody[2]/tr[2]/td[8]/div/a[2]"));

    public final TextLink
            deploymentStatusFailed =
            new TextLink(AxedaApplication.browser,
                         By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table[2]/tbody[2]/tr[2]/td[8]/div/a[3]"));

    /**
     * Taken from table[3] inside a form, a different table from the time cells, which sit in
     * table[2].
     */
    public final Text
            statusDescriptionText =
            new Text(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table[3]/tbody/tr[2]/td[6]"));

    public final Text
            startTimeText =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table[2]/tbody[2]/tr[2]/td[6]"));

    public final Text
            endTimeText =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table[2]/tbody[2]/tr[2]/td[7]"));

    public final Text
            assetNameText =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table[3]/tbody/tr[2]/td[2]/a"));

    public final TextLink
            tableInProgressLink =
            new TextLink(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table[2]/tbody[2]/tr[2]/td[8]/div/a[2]"));


    @Override
    public boolean isAvailable(int timeOutSeconds) {
        // A page where no parent holds two deployedStatus links reports not available, even if
        // status links exist.
        return deploymentStatusCompleted.exists(timeOutSeconds);
    }

    private PackageDeploymentManagerScreen() {}
}
