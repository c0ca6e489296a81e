/*
 * Singleton holding the element wrappers of the date-and-time picker popup, all located under the
 * element with id ui-datepicker-div: a calendar, the time readout, hour and minute sliders, and
 * the Now and Done buttons of the button pane. Each wrapper is built once, in the private
 * constructor, when INSTANCE is first used.
 */
package com.hp.tpd.test.uipiano.screens.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.DatePicker;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TimeSlider;

import org.openqa.selenium.By;

public enum DatePickerPopup {

    INSTANCE;

    /** The element locator. */
    private By locator;

    /** The date picker. */
    public final DatePicker calendar;

    /**
     * Text input inside the dd.ui_tpicker_time readout of the timepicker section.
     */
    public final Text timeData;

    public final TimeSlider hourSlider;

    public final TimeSlider minuteSlider;

    /** The 'Now' button to the time picker panel. */
    public final Button nowButton;

    /** The Done button to the time picker panel. */
    public final Button doneButton;

    /**
     * Instantiates a new date picker popup.
     */
    private DatePickerPopup() {
        this.locator = By.id("ui-datepicker-div");
        this.calendar = new DatePicker(By.id("ui-datepicker-div"));
        this.timeData = new Text(By.cssSelector("#ui-datepicker-div > div.ui-timepicker-div > dl > dd.ui_tpicker_time > input"));
        // Each slider gets the locator of its handle, a label, and the locator of the
        // dd.ui_tpicker_time readout, which is the parent of the input that timeData targets.
        this.hourSlider = new TimeSlider(By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_hour > .ui_tpicker_hour_slider"), "Hour", By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_time"));
        this.minuteSlider = new TimeSlider(By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_minute > .ui_tpicker_minute_slider"), "Minute", By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_time"));
        this.nowButton = new Button(By.cssSelector("#ui-datepicker-div > .ui-datepicker-buttonpane > .ui-datepicker-current"), "Now");
        this.doneButton = new Button(By.cssSelector("#ui-datepicker-div > .ui-datepicker-buttonpane > .ui-datepicker-close"), "Done");
    }
}
