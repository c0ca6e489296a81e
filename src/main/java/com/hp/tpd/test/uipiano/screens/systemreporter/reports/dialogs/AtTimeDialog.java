/*
 * Gathers locators for the AT Time report dialog, used by tests through the shared INSTANCE and
 * its public fields. It covers the chart title and chart container, and a set of interactive
 * dropdowns for interval, object count, ordering, statistics, grouping, sampling, access count,
 * I/O type, metric and end time. It also holds Apply, Reset and Close buttons.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.SyncChartContainer;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * AT Time report component dialog
 *
 */
public class AtTimeDialog extends BaseDialog {
   public static final AtTimeDialog INSTANCE = new AtTimeDialog();

   public AtTimeDialog() {
      // The heading must contain "AT Time Report" and sit inside a .hp-details-header element.
      super(By.id("ssmc-performance-view-attime-dialog"),
	        By.jQuery(".hp-details-header h1:contains(AT Time Report)"));
   }
   
   public final Text chartTitle = new Text(
	         By.id("ssmc-sr-reports-chart-dialog-text"));

   public final SyncChartContainer chartContainer = new SyncChartContainer(
         By.id("ssmc-sr-reports-attime-dialog"));

   /**
    * Found by id ssmc-sr-reports-attime-close. This differs from interactiveCloseButton below,
    * which also reads Close but uses ssmc-performance-view-attime-close.
    */
   public final Button closeButton = new Button(
	         By.id("ssmc-sr-reports-attime-close"), "Close");
   
   
   //select menus
   
   public final SelectorMenu timeIntervalMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-timeIntervals-dialog"));

   /**
    * Like every menu and interactive button in this class, this is built with Selenium's By. Its
    * full package name is written out because the imported By here is the piano one. Each of these
    * ids ends in -dialog.
    */
   public final SelectorMenu objectCountlMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-topNBottomN-dialog"));

   public final SelectorMenu orderByMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-orderBy-dialog"));

   public final SelectorMenu statTypeMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-statType-dialog"));

   public final SelectorMenu statOrderByMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-statTypeOrderBy-dialog"));

   public final SelectorMenu groupByMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-groupBy-dialog"));

   public final SelectorMenu samplingMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-resolution-dialog"));

   public final SelectorMenu accessCountMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-accessCount-dialog"));

   public final SelectorMenu ioTypeMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-ioType-dialog"));

   public final SelectorMenu meticTypeMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-metricType-dialog"));

   public final SelectorMenu specificTimeMenu = new SelectorMenu(
	         org.openqa.selenium.By.id("ssmc-interactive-endTime-dialog"));
   
   
   //buttons
   
   public final Button interactiveApplyButton = new Button(
	         org.openqa.selenium.By.id("ssmc-performance-view-interact-apply-dialog"), "Apply");

   /**
    * Reset and Apply are found by ids of the form ssmc-performance-view-interact-…-dialog.
    */
   public final Button interactiveResetButton = new Button(
	         org.openqa.selenium.By.id("ssmc-performance-view-interact-reset-dialog"), "Reset");

   public final Button interactiveCloseButton = new Button(
	         org.openqa.selenium.By.id("ssmc-performance-view-attime-close"), "Close");
}
