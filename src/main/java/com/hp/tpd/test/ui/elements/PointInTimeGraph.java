package com.hp.tpd.test.ui.elements;

/**
 * A graph wrapper holding one script query.
 */
public class PointInTimeGraph {
    private String query;

    public PointInTimeGraph(String queryValue) {
        if (queryValue.contains("STUBBED") == false) {
            // A leading "return" is added so executeScript hands the script's value back. Queries
            // containing "STUBBED" are stored unchanged, and a null queryValue throws
            // NullPointerException.
            if (queryValue.startsWith("return") == false) {
                queryValue = "return " + queryValue;
            }
        }
        query = queryValue;
    }

    /**
     * This method will return a String[] representing the labels (or x axis labels) on the PointInTimeGraph.
     *
     * @return a String[] representing the labels (or x axis labels) on the PointInTimeGraph.
     */
    public String[] getLabels() {
        return new String[0];
    }

    /**
     * This method will return a String representing the value of the column whose label matches 'label'.
     *
     * @param label
     *            The x axis label that has a corresponding y axis value to retrieve
     * @return a String representing the value of the column whose label matches 'label'.
     */
    public String getValue(String label) {
        return "";
    }

    /**
     * This method will return an int representing the used amount of the point in time graph.
     *
     * @return an int representing the used amount of the point in time graph.
     */
    public int getUsedBarValue() {
        return 0;
    }

    /**
     * This method will return an int representing the full amount of the point in time graph.
     *
     * @return an int representing the full amount of the point in time graph.
     */
    public int getFullBarVAlue() {
        return 0;
    }

}
