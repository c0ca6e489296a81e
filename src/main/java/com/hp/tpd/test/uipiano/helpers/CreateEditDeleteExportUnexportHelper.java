package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Static table helpers. Column indexes from Table.getColumnIndex are 1-based, and every row array
 * is read 0-based.
 */
public class CreateEditDeleteExportUnexportHelper
{
    public static String SUCCESS = "\t\t\tSUCCESS - ";
    public static String ERROR = "\t\t\tERROR - ";
    public static String doubleTab = "\t\t";
    public static String tripleTab = "\t\t\t";

    /*
     * The table has to be on the screen before this method is called.
     */
    public static int getRowIndex(final String name, final String columnName, final Table table)
    {
        ArrayList<String[]> tableRows = table.getAllRows();
        // Converts the 1-based column index to an array index. For example, column 3 becomes
        // element 2.
        int nameIN = table.getColumnIndex(columnName) - 1;
        int rowIN = -1;

        for (int i = 0; i < tableRows.size(); i++)
        {
            final String[] row = tableRows.get(i);
            if (row[nameIN].equals(name))
            {
                rowIN = i;
                break;
            }
        }
        // Converts to a 1-based row number. A match in the first row returns 1, and no match turns
        // -1 into 0.
        rowIN++;

        return rowIN;
    }

    /*
     * The table has to be on the screen before this method is called. It returns a boolean array corresponding to
     * the indexes of the itemNames that is provided to this method.
     */
    public static boolean[] itemsInTable(final String[] names, final String columnName, final Table table)
    {
        ArrayList<String[]> tableRows = table.getAllRows();
        final int nameIN = table.getColumnIndex(columnName) - 1;
        // Each flag stays false unless some row's cell equals the name at the same position.
        // Duplicate rows set the same flag again.
        final boolean[] retVal = new boolean[names.length];

        // sets everything to false
        for (int i = 0; i < names.length; i++)
        {
            retVal[i] = false;
        }

        for (int i = 0; i < tableRows.size(); i++)
        {
            for (int j = 0; j < names.length; j++)
            {
                if (tableRows.get(i)[nameIN].equals(names[j]))
                {
                    retVal[j] = true;
                }
            }
        }

        return retVal;
    }

    /*
     * Types the item into the dialog menu, selects its row in the table and then clicks the add button.
     */
    public static boolean addDialogAddItem(String itemName, String columnKeyName,
            ComboSelectorMenu dialogMenu, Button addButton, Table table)
    {
        // Any exception from typing, lookup, selection or the click is printed and reported as
        // false.
        try
        {
            dialogMenu.setText(itemName);
            Utility.sleep(1, TimeUnit.SECONDS);
            int rowIN = getRowIndex(itemName, columnKeyName, table);
            table.selectRow(rowIN);
            addButton.click();
            return true;
        }
        catch (Exception e)
        {
            System.out.println("Encountered exception: " + e.getMessage());
            return false;
        }
    }

    // loads the items in the list
    public static void loadAllTableItems(Table table, int ssmcUICount)
    {
        int count = 0;
        int rowCount = table.getRowCount();
        System.out.println("The total row Count in the UI is - " + rowCount +
                ". Table label number is - " + ssmcUICount);

        // A label count of 0 skips loading entirely. At most 10 rounds with a five-second pause
        // each, so about 50 seconds of sleeping. The method returns without notice if the counts
        // never match.
        while (ssmcUICount != rowCount && ssmcUICount != 0 && count < 10)
        {
            if (table.isLoadMoreLinkExists())
            {
                table.loadMoreItems();
            }
            System.out.println("loaded more items");

            Utility.sleep(5, TimeUnit.SECONDS); /* sleeps before checking for count */

            rowCount = table.getRowCount();
            System.out.println("The total row Count in the UI is - " + rowCount +
                    ". Table label number is - " + ssmcUICount);
            count++;
        }
    }

    /* Method to find item in the table */
    public static boolean findRecordInTable(Table table, String itemName1, String itemName2,
            String columnName1, String columnName2)
    {
        ArrayList<String[]> tableRows = table.getAllRows();
        boolean returnValue = false;
        // get the column index
        int colIndex1 = table.getColumnIndex(columnName1);
        int colIndex2 = table.getColumnIndex(columnName2);
        int rowNum = -1;
        for (int i = 0; i < tableRows.size(); i++)
        {
            if (tableRows.get(i)[colIndex1 - 1].equals(itemName1) &&
                    tableRows.get(i)[colIndex2 - 1].equals(itemName2))
            {
                Utility.log("SUCCESS! The record is found in the table.");
                rowNum = i;
                returnValue = true;
                break;
            }
        }
        if (rowNum == -1)
        {
            Utility.fail("The record is not found in the table.");
        }
        return returnValue;
    }
}
