package com.hp.piano.test.ui.elements.federation;

import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Table used for PeerMotion edit operation dialog.
 * 
 * 
 */
public class PeerMotionEditTable extends ExpandableTable {

    /**
     * Constructs a PeerMotionEditTable.
     * 
     * @param locator
     *            information used to locate the PeerMotionEditTable table.
     */
    public PeerMotionEditTable(By locator) {
        super(locator);
    }

    /**
     * opens edit dialog for specified row of edit table
     * 
     * @param index
     *            zero based row index
     */
    public void editRow(int index) {
        // Zero-based index; findElement throws if the row has no edit icon.
        WebElement row = getRowElement(index);
        // Get the Edit Icon (hp-edit)
        WebElement editGear = row.findElement(By.cssSelector("div.hp-edit"));
        if (editGear != null) {
            editGear.click();
        }
        else {
            String ex = String.format("VirtualVolumePMTable::editRow -- The volume in row %d does not have "
                    + "the edit icon", index);
            throw new NoSuchElementException(ex);
        }
    }

    /**
     * clicks on the delete icon for the specified row
     * 
     * @param index
     *            0 based row index
     */
    public void deleteRow(int index) {
        // Zero-based index; findElement throws if the row has no delete icon.
        WebElement row = getRowElement(index);
        // Get the delete Icon (hp-delete)
        WebElement deleteIcon = row.findElement(By.cssSelector("div.hp-delete"));
        if (deleteIcon != null) {
            deleteIcon.click();
        }
        else {
            String ex = String.format("VirtualVolumePMTable::deleteRow -- The volume in row %d does not have "
                    + "the delete icon", index);
            throw new NoSuchElementException(ex);
        }
    }

    @Override
    public void selectMultipleRows(String columnName, String[] itemNames) {

        String temp = "";
        // The column index is looked up even when the table is stubbed.
        int dataColumnIndex = getColumnIndex(columnName);
        ArrayList<String> notFoundList = new ArrayList<String>();

        if (isStubbed()) {
            Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
        }
        else {
            // Get the text from that column
            List<String> columnNames = Arrays.asList(getColumnText(dataColumnIndex));

            // Look for item names within the table
            // The new array is index because we need to one base index values
            // for selectMultipleRows
            // We will also be checking the items name exist.
            int[] selectRows = new int[itemNames.length];

            // indexOf returns the first match, so with duplicate names the topmost row is chosen.
            for (int i = 0; i < itemNames.length; i++) {
                // add one because java is Zero based. The searchMenu item is
                // 1-based
                int itemIndex = columnNames.indexOf(itemNames[i]) + 1;

                // indexOf gives -1 for a missing name, so 0 here means not found; a name at list
                // position 2 becomes row 3.
                if (itemIndex == 0) {
                    notFoundList.add(itemNames[i]);
                    // We set it to -1 for the time being and we'll throw an
                    // exception later if either one of the item names are not
                    // found
                    selectRows[i] = -1;
                }
                else {
                    selectRows[i] = itemIndex;
                }
            }

            // Now throw an exception if one item was not found
            if (!notFoundList.isEmpty()) {
                // Names are joined as "'a'; 'b'; " and the last two characters are cut, giving
                // "'a'; 'b'".
                temp = "";
                for (int i = 0; i < notFoundList.size(); i++) {
                    temp = temp + "'" + notFoundList.get(i) + "'; ";
                }
                // substring method to remove the trailing separator
                temp = temp.substring(0, temp.length() - 2);

                // Every name is checked before anything is selected, so a missing name leaves the
                // selection unchanged.
                throw new NoSuchElementException("Table::selectMultipleRows "
                        + "-- the following item names where not " + "found in the table: " + temp);
            }
            try {
                // A NoSuchElementException while selecting is only logged, so the caller is not
                // told that fewer rows were selected.
                selectMultipleRows(selectRows, dataColumnIndex, dataColumnIndex);
            }
            catch (NoSuchElementException e) {
                // This means that the list of items from the table changed.
                Utility.log("** selectMultipleRows_original: NoSuchElement occurred. probably because the list "
                        + "of items changed in table. ");
            }
        }
    }
}
