/*
 * Page object for the prerequisite check step: a Manual Deployment radio button, which decides
 * availability, and a Next button.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.RadioButton;

import org.openqa.selenium.By;

public class PrerequisiteCheckScreen extends BaseScreen {

  public final static PrerequisiteCheckScreen INSTANCE = new PrerequisiteCheckScreen();

  /**
   * The id contains a space; the XPath attribute test matches it exactly.
   */
  public final RadioButton
      manualDeploymentRadioButton =
      new RadioButton(AxedaApplication.browser,
                      By.xpath("//*[@id='Manual Deployment']"));

  /**
   * Same XPath as SelectAssetScreen.nextButtonSchedule and nextButtonNotification.
   */
  public final Button
      nextButton =
      new Button(
          AxedaApplication.browser,
          By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/form/table/tbody/tr[5]/td/input[4]"));

  @Override
  public boolean isAvailable(int timeOutSeconds) {
    return manualDeploymentRadioButton.exists(timeOutSeconds);
  }


  private PrerequisiteCheckScreen() {}


}
