/*
 * Page object for the Axeda main page where an asset is searched by name. A text field and search
 * button feed a results grid, and the grid's first data row supplies the asset name, its link and
 * a connection-status image. The screen counts as shown once the browseForAsset element exists.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Text;
import com.hp.sp.test.ui.elements.TextField;
import com.hp.sp.test.ui.elements.TextLink;

public final class MainScreen extends BaseScreen {

    public static final MainScreen INSTANCE = new MainScreen();

    /**
     * By in this file is the piano library's By, not Selenium's, so id, xpath and tagName come
     * from that class.
     */
    public final Button
            contentButton =
            new Button(AxedaApplication.browser,
                       By.id("Button_8"));

    public final Text
            browseForAsset =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/div[1]/table/tbody/tr[1]/td[2]/span[1]"));

    public final TextField assetTextField = new TextField(AxedaApplication.browser, By.id("Asset"));

    public final Button searchButton = new Button(AxedaApplication.browser, By.id("submitButton"));

    /**
     * Same XPath as assetNameResultLink, giving text and link access to one anchor in the second
     * row of the second results tbody.
     */
    public final Text
            assetNameResult =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id='resultsDiv']/table[2]/tbody[2]/tr[2]/td[3]/a"));

    public final TextLink
            assetNameResultLink =
            new TextLink(AxedaApplication.browser,
                         By.xpath("//*[@id='resultsDiv']/table[2]/tbody[2]/tr[2]/td[3]/a"));

    /**
     * Built from the piano RadioButton with two locators and no browser, unlike the other elements
     * here: the first points at the status image cell, the second is a tag-name locator.
     */
    public final RadioButton
            connectionStatus =
            new RadioButton(
                    By.xpath("//*[@id=\"resultsDiv\"]/table[2]/tbody[2]/tr[2]/td[1]/img"),
                    By.tagName("img"));

    @Override
    public boolean isAvailable (int timeOutSeconds) {
        return browseForAsset.exists(timeOutSeconds);
    }

    private MainScreen () {
    }
}
