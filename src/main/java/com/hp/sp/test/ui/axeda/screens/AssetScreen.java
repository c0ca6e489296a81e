/*
 * Page object for a single asset's page. It wraps the remote-access links, the recent-actions
 * controls and the uploaded-files controls in element objects bound to the shared Axeda browser.
 * The screen counts as shown once the Test file DOWNLOAD link appears.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.CheckBox;
import com.hp.sp.test.ui.elements.Table;
import com.hp.sp.test.ui.elements.TextLink;

import org.openqa.selenium.By;

public class AssetScreen extends BaseScreen {

    public static final AssetScreen INSTANCE = new AssetScreen();

    public final TextLink
            testFileDownload =
            new TextLink(AxedaApplication.browser,
                         By.linkText("Test file DOWNLOAD"));

    public final TextLink
            remoteSSH =
            new TextLink(AxedaApplication.browser,
                         By.linkText("SSH"));

    public final TextLink
            remoteServiceConsole =
            new TextLink(AxedaApplication.browser,
                         By.linkText("ServiceConsole"));

    public final Table recentActionsTable = new Table(AxedaApplication.browser, By.id("content.service.device.recent-actions"));

    /**
     * Positional XPath: the link in the second cell of the first row of the recent-actions block,
     * so a layout change in that block moves the target.
     */
    public TextLink recentActionsviewAll = new TextLink(AxedaApplication.browser,
                                                        By.xpath("//*[@id='service.device.recent-actions']/table/tbody/tr[1]/td[2]/span[2]/a/nobr"));

    /**
     * The second anchor in the same header position of the files block; the first anchor there is
     * a different link.
     */
    public TextLink uploadedFilesviewAll = new TextLink(AxedaApplication.browser,
                                                        By.xpath("//*[@id=\"service.device.files\"]/table/tbody/tr[1]/td[2]/span[2]/a[2]"));

    public TextLink uploadedFilesNextPage = new TextLink(AxedaApplication.browser,
                                                         By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/table[1]/tbody/tr/td[2]/div[2]/nobr/a[5]/img"));

    /**
     * Located by name rather than by path, so it does not depend on the table layout.
     */
    public CheckBox selectAllRecentActionsCheck = new CheckBox(AxedaApplication.browser,
                                                               By.name("header-checkbox"));

    public TextLink removeRecentActionsLink = new TextLink(AxedaApplication.browser,
                                                           By.linkText("Remove selected statuses"));

    /**
     * Depends on the custodian link sitting in row 12 of the asset properties table; a property
     * row added or removed above it shifts the target.
     */
    public TextLink assetCustodianSerialNo = new TextLink(AxedaApplication.browser,
                                                          By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td[2]/table/tbody/tr/td[1]/table/tbody/tr[12]/td[2]/a"));

    @Override
    public boolean isAvailable(int timeOutSeconds) {
        // Availability rests on the download link alone, waiting up to timeOutSeconds.
        return testFileDownload.exists(timeOutSeconds);
    }

    private AssetScreen() {
    }
}
