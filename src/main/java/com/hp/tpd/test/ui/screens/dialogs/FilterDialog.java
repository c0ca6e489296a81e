/*
 * Page object and helpers for the filter dialog, held as a single enum instance whose fields wrap
 * Ext ComponentQuery scripts. Two helpers drive a basic filter: each first confirms the dialog via
 * isDisplayed, then chooses a table column, then a comparison, then fills the value field or
 * fields, and finally clicks OK. Every selection is read back and checked through
 * Utility.logAndCompare, and the boolean result reports whether every check passed.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.ListBox;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum FilterDialog
{
    INSTANCE;
    
    /**
     * Must equal the title label's text exactly for isDisplayed to return true.
     */
    private String expectedTitleText = "Create/Edit/Delete Filter";
    
    /**
     * Selects the label whose text is the title itself, so a dialog with a different title yields
     * no match.
     */
    public final Text titleText = new Text("Ext.ComponentQuery.query('yoda-dialogscreen label[text=Create/Edit/Delete Filter]')[0].id");
    
    public final DropDown tableColumnDropDown = new DropDown("Ext.ComponentQuery.query('#yoda-ST-basicfilter-Column')[0].id");
    public final DropDown comparisonColumnDropDown = new DropDown("Ext.ComponentQuery.query('#yoda-ST-basicfilter-Comparison')[0].id");
    public final TextField valueTextField = new TextField("Ext.ComponentQuery.query('#yoda-ST-basicfilter-ValueText')[0].inputId");
    /**
     * The from and to fields are only used by SetBasicFilterWithRangeValues, for the "in range"
     * comparison.
     */
    public final TextField valueRangeFromTextField = new TextField("Ext.ComponentQuery.query('#yoda-ST-basicfilter-From')[0].inputId");
    public final TextField valueRangeToTextField = new TextField("Ext.ComponentQuery.query('#yoda-ST-basicfilter-To')[0].inputId");
    /**
     * The first boundlist inside any yoda-dialogscreen, not one tied to a particular field.
     */
    public final ListBox valueListBox = new ListBox("Ext.ComponentQuery.query('yoda-dialogscreen boundlist')[0].id");
    
    public final Button basicButton = new Button("Ext.ComponentQuery.query('#yoda-supertablebasicfilterButton')[0].id", "Basic");
    public final Button advancedButton = new Button("Ext.ComponentQuery.query('#yoda-supertableadvancedfilterButton')[0].id", "Advanced");
    
    public final Button deleteButton = new Button("Ext.ComponentQuery.query('#yoda-ST-customizeFilters-DeleteButton')[0].id", "Delete");
    public final Button clearButton = new Button("Ext.ComponentQuery.query('#yoda-ST-customizeFilters-ClearButton')[0].id", "Clear");
    public final Button okButton = new Button("Ext.ComponentQuery.query('#yoda-ST-customizeFilters-OKButton')[0].id", "OK");
    public final Button cancelButton = new Button("Ext.ComponentQuery.query('#yoda-ST-customizeFilters-CancelButton')[0].id", "Cancel");

    public boolean isDisplayed()
    {
        boolean returnValue = true;

        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists())
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public boolean isDisplayed(final int timeOutSeconds)
    {
        boolean returnValue = true;

        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText()
    {
        return this.expectedTitleText;
    }
    
    /**
     * Choices for SetBasicFilter. CONTAINS, EQUALS and EQUALSANY map to the comparison items
     * "contains", "equals" and "equals any"; RANGE is rejected there and belongs to
     * SetBasicFilterWithRangeValues.
     */
    public enum COLUMNVALUE
    {
        CONTAINS,
        EQUALS,
        EQUALSANY,
        RANGE,
    }
    
    /**
     * Each step runs only if the one before it passed, so the first failure returns false without
     * clicking OK. Example: ("Name", EQUALS, "vv1") selects the column "Name" and the comparison
     * "equals", types "vv1", checks it and clicks OK. When the typed value reads back differently,
     * OK is still clicked and false is returned. A null columnvalue throws NullPointerException at
     * the switch.
     */
    public boolean SetBasicFilter(String tableColumnValue,COLUMNVALUE columnvalue,String value)
    {
        boolean testResult = true;
        String columnValue = null;
        Utility.log("");
        Utility.log("Verify Filter dialog window is opened");
        // Uses the no-wait overload, so the dialog must already be showing when this is called.
        testResult = Utility.logAndCompare(isDisplayed(), " Success-Filter Dialog box is opened", "  ERROR-Filter dialog box is not opened");
        
        if(testResult == true)
        {
            tableColumnDropDown.selectItem(tableColumnValue);
            String selectedText = tableColumnDropDown.selectedText();
            // Compares the exact text read back from the dropdown, which catches a selectItem that
            // silently picked nothing or another item.
            testResult = Utility.logAndCompare(selectedText.equals(tableColumnValue), "  SUCCESS-Table column value is selected", "   ERROR-Table column value is not selected."+"Expected - " + tableColumnValue+" Actual - "+selectedText);
            if(testResult == true)
            {
                switch(columnvalue)
                {
                    // Range filters need two values, so this returns false and skips OK and every
                    // later step.
                    case RANGE:
                        Utility.log("");
                        Utility.warning("Invalid column value is chosen."+"The column value should be either 'contains' or 'equals' or 'equals any");
                        testResult = false;
                        break;
                    case CONTAINS:
                        columnValue = "contains";
                        break;
                        
                    case EQUALS:
                        columnValue = "equals";
                        break;
                        
                        
                    case EQUALSANY:
                        columnValue = "equals any";
                        break;
                    default:
                        break;                    
                }
                
                if(testResult == true)
                {
                    String actualValue = null;

                    comparisonColumnDropDown.selectItem(columnValue);
                    String actualItem = comparisonColumnDropDown.selectedText();

                    testResult = Utility.logAndCompare(actualItem.equals(columnValue), " SUCCESS-Correct column value is chosen", "   ERROR-Wrong Column value is chosen");
                    if(testResult == true)
                    {
                        // Which value control is present depends on the comparison chosen; the
                        // text field is tried first.
                        if(valueTextField.exists())
                        {
                            valueTextField.setText(value);
                            actualValue = valueTextField.getText();
                            testResult = Utility.logAndCompare(value.equals(actualValue), "  SUCCESS-Value is set properly", "   ERROR-Value is not set properly");
                        }
                        else
                        {
                            if(valueListBox.exists())
                            {
                                
                            }
                        }
                        // Reached whenever the comparison matched, whatever the outcome of the
                        // value check.
                        okButton.click();
                    }
                    
                }
            }
        }
        return testResult;
    }
    /**
     * Builds an "in range" filter. Only the dialog check and the column check gate the rest; the
     * comparison and both range checks always run and are ANDed together. OK is clicked whenever
     * the column matched. Example: if the comparison reads back wrong but both range values match,
     * the result is false && true && true, which is false, and OK is still clicked.
     */
    public boolean SetBasicFilterWithRangeValues(String tableColumnValue,String rangeFromvalue,String rangeToValue)
    {
        boolean testResult = true;
        String columnValue = "in range";

        Utility.log("");
        Utility.log("Verify Filter dialog window is opened");
        testResult = Utility.logAndCompare(isDisplayed(), " Success-Filter Dialog box is opened", "  ERROR-Filter dialog box is not opened");
        
        if(testResult == true)
        {
            tableColumnDropDown.selectItem(tableColumnValue);
            String selectedText = tableColumnDropDown.selectedText();
            testResult = Utility.logAndCompare(selectedText.equals(tableColumnValue), "  SUCCESS-Table column value is selected", "   ERROR-Table column value is not selected."+"Expected - " + tableColumnValue+" Actual - "+selectedText);
            if(testResult == true)
            {
                String actualValue = null;

                comparisonColumnDropDown.selectItem(columnValue);
                String actualItem = comparisonColumnDropDown.selectedText();

                testResult = Utility.logAndCompare(actualItem.equals(columnValue), " SUCCESS-Correct column value is chosen", "   ERROR-Wrong Column value is chosen");
               valueRangeFromTextField.setText(rangeFromvalue);
               String actualRangeFromValue = valueRangeFromTextField.getText();
               // logAndCompare comes before && so the comparison is always made and logged, even
               // when an earlier check already failed.
               testResult =Utility.logAndCompare(actualRangeFromValue.equals(rangeFromvalue), "    SUCCESS-From Range value is set properly", " ERROR-From Range Value is not set properly") && testResult;
               valueRangeToTextField.setText(rangeToValue);
               String actualRangeToValue = valueRangeToTextField.getText();
               testResult =Utility.logAndCompare(actualRangeToValue.equals(rangeToValue), "    SUCCESS-To Range value is set properly", " ERROR-To Range Value is not set properly") && testResult;
               
               // Clicked even when a range value failed its check, so the dialog closes either
               // way.
               okButton.click();
                    
            }
        }
        return testResult;
    }
}
