/*
 * Enum singleton with three option-item fields for toolbar and masthead options, each built from
 * the same two literal strings; it has no methods.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.OptionItem;

@SuppressWarnings("nls")
public enum OptionsPopup
{
    INSTANCE;

    //CHECKSTYLE:OFF
    public final OptionItem toolbarAllTasksOption = new OptionItem("STUBBED", "STUBBED");
    public final OptionItem toolbarCustomizedOption = new OptionItem("STUBBED", "STUBBED");
    public final OptionItem mastheadSummaryOption = new OptionItem("STUBBED", "STUBBED");
    //CHECKSTYLE:OFF
}
