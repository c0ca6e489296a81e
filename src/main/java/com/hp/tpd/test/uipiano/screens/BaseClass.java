/*
 * Collects the header controls and panes shared across screens as public final fields of a plain
 * class, so a screen class can extend it to get the title, activity, alert, user, help and
 * navigation buttons plus the search controls. Panes and popups are enum singletons, so every
 * instance refers to the same pane objects.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SearchFieldPopup;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.panes.ActivityPane;
import com.hp.tpd.test.uipiano.screens.panes.AlertPane;
import com.hp.tpd.test.uipiano.screens.panes.HelpPane;
import com.hp.tpd.test.uipiano.screens.panes.NotificationPane;
import com.hp.tpd.test.uipiano.screens.panes.SearchPane;
import com.hp.tpd.test.uipiano.screens.popups.NavigationPopup;
import com.hp.tpd.test.uipiano.screens.popups.TutorialPopup;
import com.hp.tpd.test.uipiano.screens.popups.UserPopup;

public class BaseClass {

   /**
    * Uses the same locator as AdministratorConsoleScreen.titleText, which repeats it instead of
    * extending this class.
    */
   public final Text titleText = new Text(By.id("hp-main-menu-label"));
   public final Button activityButton = new Button(By.id("hp-activity-control"),
         "");
   public final Button alertButton = new Button(
         By.id("ssmc-alert-control"), "");
   public final Button userButton = new Button(By.id("hp-session-control"), "");
   public final Button helpButton = new Button(By.id("hp-help-control"), "");
   public final Button navigationButton = new Button(
         By.className("hp-main-menu-carret"), "");
   /**
    * Built from two locators: the search control id and the search menu id.
    */
   public final SearchFieldPopup searchPane = new SearchFieldPopup(
         By.id("hp-search-control"), By.id("hp-search-menu"));
   /**
    * Uses the same class-name locator as ActivityDetails.Filter.matchCountText.
    */
   public final Text searchMatchCount = new Text(
         By.className("hp-master-match-count"));
   public final TextLink showMoreLessLink = new TextLink(
         By.id("hp-show-hide"));
   /**
    * The XPath matches any input nested at any depth inside the search input div, not only a
    * direct child.
    */
   public final TextField searchTextField = new TextField(
         By.xpath("//div[@id='hp-search-input']//input"));

   public final ActivityPane activityPane = ActivityPane.INSTANCE;
   public final HelpPane helpPane = HelpPane.INSTANCE;
   public final UserPopup userPopup = UserPopup.INSTANCE;
   public final TutorialPopup tutorialPopup = TutorialPopup.INSTANCE;
   public final NavigationPopup navigationPopup = NavigationPopup.INSTANCE;
   public final MessageBox messageBox = MessageBox.INSTANCE;
   public final NotificationPane notificationPane = NotificationPane.INSTANCE;
   public final SearchPane searchControlPane = SearchPane.INSTANCE;
   public final AlertPane alertPane = AlertPane.INSTANCE;
   /**
    * Static, so it is read as BaseClass.RELEASENOTES without building an instance.
    */
   public final static String RELEASENOTES = "STUBBED";

}
