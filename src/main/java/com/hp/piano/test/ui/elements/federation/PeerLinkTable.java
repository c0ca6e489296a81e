package com.hp.piano.test.ui.elements.federation;

import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * Expandable table used to display the peer link information
 */
public class PeerLinkTable extends ExpandableTable {

    /**
     * Constructs a PeerLinkTable.
     * 
     * @param locator
     *            information used to locate the peer link table.
     */
    public PeerLinkTable(By locator) {
        super(locator);
    }

    /**
     * Returns the details text of the specified row. There is one more level
     * of complexity in the rows structure of this table compared to the
     * standard structure of the expandable table control.
     * 
     * @param rowIndex
     *            the index of the row to be queried
     * @return details text
     */
    public String getRowDetails(int rowIndex) {

        String returnValue = null;

        // Details exist only under an expanded row, so the row is expanded and checked again; null
        // is returned if it still isn't expanded.
        if (!isExpanded(rowIndex)) {
            expand(rowIndex);

            // verify the row is expanded before proceeding
            if (!isExpanded(rowIndex)) {
                Utility.log("PeerLinkTable::getRowDetails === The notification details of the specified row can't be "
                        + "obtained as the specified row isn't expanded.  Returning null WebElement. ===");

                return returnValue;
            }
        }

        // The row selectors
        String rowDetailsSelector = String.format("tr.hp-row-details-row:nth-child(%d)", rowIndex + 1);
        String labelSelector = "div.hp-form-content[name='details']";

        By rowDetails = By.cssSelector(rowDetailsSelector);
        By table = By.cssSelector(labelSelector);

        // Looked up inside this table: the details row first, then the details form content inside
        // it.
        ByChained chain = new ByChained(getLocator(), rowDetails, table);

        // Now get the details text
        Text detailsText = new Text(chain);

        if (detailsText != null) {
            returnValue = detailsText.getText();
        }

        return returnValue;
    }

    /**
     * Return a table that represents the virtual ports table, if exists
     * 
     * @param rowIndex
     * @return a table representing the virtual ports table
     */
    public PeerLinkTable getVirtualPeerLinkTable(int rowIndex) {
        PeerLinkTable baseElement = null;
        // The nested table only exists under an expanded row; null is returned if expanding fails.
        if (!isExpanded(rowIndex)) {
            expand(rowIndex);

            // verify the row is expanded before proceeding
            if (!isExpanded(rowIndex)) {
                Utility.log("PeerLinkTable::getRowDetails === The notification details of the specified row can't be "
                        + "obtained as the specified row isn't expanded.  Returning null WebElement. ===");

                return null;
            }
        }

        // The row selectors
        String rowDetailsSelector = String.format("tr.hp-row-details-row:nth-child(%d)", rowIndex + 1);
        String tableSelector = "table[name='virtualPortsTable']";

        // ByChained chains enable access to nested DOM elements using the
        // specified selectors

        By rowDetails = By.cssSelector(rowDetailsSelector);
        By table = By.cssSelector(tableSelector);

        ByChained chain = new ByChained(getLocator(), rowDetails, table);

        // Now get the virtual ports' table
        baseElement = new PeerLinkTable(chain);
        return baseElement;

    }

    @Override
    public void expand(int rowIndex) {

        // Another click is sometime needed, although providing no perenial
        // solution
        int retries = 3;
        while (true) {
            try {
                super.expand(rowIndex);
                break;
            } catch (Exception e) {
                if (--retries == 0) {
                    throw e;
                } else {
                    Utility.sleep(500l, TimeUnit.MILLISECONDS);
                }

            }
        }
    }

    @Override
    public void collapse(int rowIndex) {

        // Another click is sometime needed, although providing no perenial
        // solution
        int retries = 3;
        while (true) {
            try {
                super.collapse(rowIndex);
                break;
            } catch (Exception e) {
                if (--retries == 0) {
                    throw e;
                } else {
                    Utility.sleep(500l, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
