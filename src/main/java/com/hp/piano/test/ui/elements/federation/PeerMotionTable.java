package com.hp.piano.test.ui.elements.federation;

import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.piano.test.ui.elements.Text;

import org.openqa.selenium.By;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * ExpandableTable control is used to display the peer motion table information
 */
public class PeerMotionTable extends ExpandableTable {

    /**
     * Constructs a PeerMotionTable.
     * 
     * @param locator
     *            information used to locate the PeerMotionTable table.
     */
    public PeerMotionTable(By locator) {
        super(locator);
    }

    /**
     * Expands the row if needed and returns the text of its details row, or null if the row will
     * not expand.
     */
    public String getRowDetails(int rowIndex) {

        String returnValue = null;

        if (!isExpanded(rowIndex)) {
            expand(rowIndex);

            // verify the row is expanded before proceeding
            if (!isExpanded(rowIndex)) {
                return returnValue;
            }
        }

        // The row selectors
        String rowDetailsSelector = String.format("tr.hp-row-details-row:nth-child(%d)", rowIndex + 1);
        String labelSelector = ".hp-task-details .hp-alert-event-properties";

        // ByChained chains enable access to nested DOM elements using formlets
        // selectors
        By rowDetails = By.cssSelector(rowDetailsSelector);
        By table = By.cssSelector(labelSelector);
        // The chain stops at the details row, so the text of the whole details row is returned.
        ByChained chain = new ByChained(getLocator(), rowDetails);

        // Now get the details text
        Text detailsText = new Text(chain);

        if (detailsText != null) {
            returnValue = detailsText.getText();
        }

        return returnValue;
    }
}
