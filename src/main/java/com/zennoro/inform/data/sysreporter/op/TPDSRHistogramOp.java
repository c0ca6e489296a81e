/*
 * Extends the base report query with two optional column windows, one over the service time
 * buckets and one over the I/O size buckets. Each window is a ShowColumnOptions pair that the
 * query holds by reference and passes on as given.
 */
package com.zennoro.inform.data.sysreporter.op;

import java.io.Serializable;

/**
 * Base of the System Reporter histogram queries: which service time and I/O size buckets (columns) a
 * report shows; null for the default columns.
 */
public class TPDSRHistogramOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    private ShowColumnOptions timeCols;
    private ShowColumnOptions sizeCols;

    public TPDSRHistogramOp()
    {
    }

    public ShowColumnOptions getTimeCols()
    {
        return timeCols;
    }

    public void setTimeCols(ShowColumnOptions timeCols)
    {
        this.timeCols = timeCols;
    }

    public ShowColumnOptions getSizeCols()
    {
        return sizeCols;
    }

    public void setSizeCols(ShowColumnOptions sizeCols)
    {
        this.sizeCols = sizeCols;
    }

    /**
     * The first and last bucket (column) a histogram shows, counted from 0.
     */
    public static class ShowColumnOptions implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private int firstCol;
        private int lastCol;

        /**
         * The no-argument form leaves both bounds at 0, a window of just the first bucket.
         */
        public ShowColumnOptions()
        {
        }

        public ShowColumnOptions(int firstCol, int lastCol)
        {
            // Stores the bounds as given, so (2, 5) asks for buckets 2, 3, 4 and 5; any pair is
            // accepted, so callers keep firstCol at most lastCol.
            this.firstCol = firstCol;
            this.lastCol = lastCol;
        }

        public int getFirstCol()
        {
            return firstCol;
        }

        public int getLastCol()
        {
            return lastCol;
        }
    }
}
