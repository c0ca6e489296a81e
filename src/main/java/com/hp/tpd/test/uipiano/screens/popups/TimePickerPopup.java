/*
 * Singleton of element wrappers for the time picker popup, which shares the ui-datepicker-div root
 * with the date picker: the time readout, hour and minute sliders, the Now and Done buttons, and
 * the header link to the next month, each built once in the private constructor.
 */
package com.hp.tpd.test.uipiano.screens.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.piano.test.ui.elements.TimeSlider;

import org.openqa.selenium.By;

public enum TimePickerPopup {

    INSTANCE;

    /** The element locator. */
    private By locator;

    public final Text timeData;

    public final TimeSlider hourSlider;

    public final TimeSlider minuteSlider;

    /** The 'Now' button to the time picker panel. */
    public final Button nowButton;

    /** The Done button to the time picker panel. */
    public final Button doneButton;

    public final TextLink nextMonthLink;

    /**
     * Instantiates a new time picker popup.
     */
    private TimePickerPopup() {
        this.locator = By.id("ui-datepicker-div");
        // Here the readout is the dd.ui_tpicker_time element itself, not the input inside it, and
        // the sliders below take only a locator and a label.
        this.timeData = new Text(By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_time"));
        this.hourSlider = new TimeSlider(By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl > .ui_tpicker_hour > .ui_tpicker_hour_slider"), "Hour");
        this.minuteSlider = new TimeSlider(By.cssSelector("#ui-datepicker-div > .ui-timepicker-div > dl >  .ui_tpicker_minute > .ui_tpicker_minute_slider"), "Minute");
        this.nowButton = new Button(By.cssSelector("#ui-datepicker-div > .ui-datepicker-buttonpane > .ui-datepicker-current"), "Now");
        this.doneButton = new Button(By.cssSelector("#ui-datepicker-div > .ui-datepicker-buttonpane > .ui-datepicker-close"), "Done");

        // Next-month arrow in the calendar header, located by its full class chain.
        this.nextMonthLink = new TextLink(By.cssSelector("#ui-datepicker-div > div.ui-datepicker-header.ui-widget-header.ui-helper-clearfix.ui-corner-all > a.ui-datepicker-next.ui-corner-all"));
    }
}
