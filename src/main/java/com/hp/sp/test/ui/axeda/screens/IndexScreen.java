/*
 * Page object for the Axeda index page with deploy, packages and package-progress links; it counts
 * as shown when the deploy link appears.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.TextLink;

import org.openqa.selenium.By;

public final class IndexScreen extends BaseScreen {

    public static final IndexScreen INSTANCE = new IndexScreen();

    public final TextLink
            deployViaInternetLink =
            new TextLink(AxedaApplication.browser,
                         By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td[2]/table[3]/tbody/tr[2]/td[2]/span/b/a"));

    public final TextLink
            packagesLink =
            new TextLink(AxedaApplication.browser,
                         By.xpath("//*[@id=\"content.software.explore\"]/table/tbody/tr[1]/td/a"));

    /**
     * Same XPath as deployViaInternetLink, so both fields find whatever anchor sits at that
     * position.
     */
    public final TextLink viewPackageProgressLink = new TextLink(AxedaApplication.browser,
                                                                 By.xpath(
                                                                         "//*[@id='MainContentArea']/table/tbody/tr/td[2]/table[3]/tbody/tr[2]/td[2]/span/b/a"));

    @Override
    public boolean isAvailable (int timeOutSeconds) {
        return deployViaInternetLink.exists(timeOutSeconds);
    }

    private IndexScreen () {
    }
}
