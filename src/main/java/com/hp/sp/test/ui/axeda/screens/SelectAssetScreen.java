/*
 * Page object for the asset selection step of a deployment. A search panel finds assets by name, a
 * results table with a row checkbox and add and remove buttons builds the selection, and several
 * next and finish buttons move the wizard on. Availability is tied to the search icon.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.CheckBox;
import com.hp.sp.test.ui.elements.Table;
import com.hp.sp.test.ui.elements.TextField;

import org.openqa.selenium.By;

public class SelectAssetScreen extends BaseScreen {

    public static final SelectAssetScreen INSTANCE = new SelectAssetScreen();

    public final Button
            searchIcon = new Button(AxedaApplication.browser, By.xpath("//*[@id='searchButton']/a/img[1]"));

    public final TextField
            nameTextField = new TextField(AxedaApplication.browser, By.xpath("//*[@id='Name']"));

    /**
     * Positional: the first input in the third cell of row 17 of the search panel.
     */
    public final Button
            searchButton = new Button(AxedaApplication.browser, By.xpath("//*[@id='searchTop']/table/tbody/tr[17]/td[3]/input[1]"));

    public final Button
            addCheckedButton = new Button(AxedaApplication.browser, By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/table/tbody/tr[5]/td/form[1]/div/input[1]"));

    /**
     * The CSS selector matches each tr directly under a tbody of any table with class prettyTable,
     * so it targets rows rather than the table itself.
     */
    public final Table
            selectAssetTable = new Table(AxedaApplication.browser, By.cssSelector("table.prettyTable>tbody>tr"));

    /**
     * Found by its Remove All value, not by position.
     */
    public final Button removeCheckedButton = new Button(AxedaApplication.browser, By.xpath("//input[@value='Remove All']"));

    public final Button
            nextButton =
            new Button(AxedaApplication.browser,
                       By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table/tbody/tr[6]/td/form/input[5]"));

    public final Button
            finishButton =
            new Button(AxedaApplication.browser,
                       By.xpath("//input[@value='Finish']"));

    /**
     * Checkbox in column 4 of the first data row (tr[2]) of the second table, so it covers only
     * that row.
     */
    public final CheckBox
            checkButton =
            new CheckBox(AxedaApplication.browser,
                         By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/table/tbody/tr[5]/td/form[1]/table[2]/tbody/tr[2]/td[4]/input"));

    /**
     * nextButtonSchedule and nextButtonNotification share this XPath with
     * PrerequisiteCheckScreen.nextButton, so each finds the fourth input in row 5 of whichever
     * form is on the page.
     */
    public final Button
            nextButtonSchedule =
            new Button(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table/tbody/tr[5]/td/input[4]"));

    public final Button
            nextButtonNotification =
            new Button(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table/tbody/tr[5]/td/input[4]"));

    @Override
    public boolean isAvailable (int timeOutSeconds) {
        return searchIcon.exists(timeOutSeconds);
    }

    private SelectAssetScreen () {
    }

}
