/*
 * Page object for the confirmation step before deployment, with the version row, the asset name
 * cell and the deploy button; it counts as shown once the version row is present.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Text;

import org.openqa.selenium.By;

public class PreRequisiteConfirmationScreen extends BaseScreen {

    public final static PreRequisiteConfirmationScreen
            INSTANCE =
            new PreRequisiteConfirmationScreen();

    /**
     * Points at a whole tr rather than a cell, so the element covers every cell in that row.
     */
    public final Text
            versionNumberText =
            new Text(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table/tbody/tr[4]/td/table/tbody/tr[2]"));

    public final Text
            assetNameText =
            new Text(AxedaApplication.browser,
                     By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/table/tbody/tr[4]/td/table/tbody/tr[10]/td[2]/table[2]/tbody/tr[2]/td[1]"));

    /**
     * The fifth input in the form on row 5; reordering the form's inputs changes which button this
     * hits.
     */
    public final Button deployButton = new Button(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table/tbody/tr[5]/td/form/input[5]"));

    @Override
    public boolean isAvailable(int timeOutSeconds) {
        return versionNumberText.exists(timeOutSeconds);
    }

    private PreRequisiteConfirmationScreen(){}

}
