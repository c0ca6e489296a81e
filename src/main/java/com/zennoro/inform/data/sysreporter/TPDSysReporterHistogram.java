/*
 * Keeps six bucket lists, read, write and total for service time and for I/O size, with one shown
 * column range per kind, and derives totals and percentages in two steps. calcSums turns each list
 * into its sum field; calPercent then reads each list, its sum and its kind's range into a percent
 * list. calPercent uses the sums as last computed, so skipping calcSums or changing a list
 * afterwards gives percentages of a stale total; before any calcSums every percentage is 0.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One System Reporter histogram sample: I/O counts per service time bucket and per I/O size bucket, for
 * reads, writes and their total. A report shows the buckets from a first to a last column; the first shown
 * column also holds the buckets below it and the last the buckets above it, so the shown columns hold every
 * I/O. calcSums() totals each histogram and calPercent() gives each shown column as a percentage of that
 * total; set the buckets and the column ranges first.
 */
public class TPDSysReporterHistogram extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * The setters store the caller's list itself, not a copy, and the getters hand it back, so
     * later changes by either side are what calcSums and calPercent see.
     */
    private List<Double> timeRead;
    private List<Double> timeWrite;
    private List<Double> timeTotal;
    private List<Double> sizeKBRead;
    private List<Double> sizeKBWrite;
    private List<Double> sizeKBTotal;
    /**
     * The range fields start at 0, so with no setTimeIndex or setSizeIndex call the range is the
     * single column 0, which then takes in every bucket and reads 100 percent, or 0 for a zero
     * total.
     */
    private int timeFirstCol;
    private int timeLastCol;
    private int sizeFirstCol;
    private int sizeLastCol;
    /**
     * Written only by calcSums; 0 until it runs.
     */
    private double timeReadSum;
    private double timeWriteSum;
    private double timeTotalSum;
    private double sizeKBReadSum;
    private double sizeKBWriteSum;
    private double sizeKBTotalSum;
    /**
     * Written only by calPercent and null until it runs; each holds one entry per shown column.
     */
    private List<Double> timeReadPercent;
    private List<Double> timeWritePercent;
    private List<Double> timeTotalPercent;
    private List<Double> sizeKBReadPercent;
    private List<Double> sizeKBWritePercent;
    private List<Double> sizeKBTotalPercent;

    public TPDSysReporterHistogram()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public List<Double> getTimeRead()
    {
        return timeRead;
    }

    public void setTimeRead(List<Double> timeRead)
    {
        this.timeRead = timeRead;
    }

    public List<Double> getTimeWrite()
    {
        return timeWrite;
    }

    public void setTimeWrite(List<Double> timeWrite)
    {
        this.timeWrite = timeWrite;
    }

    public List<Double> getTimeTotal()
    {
        return timeTotal;
    }

    public void setTimeTotal(List<Double> timeTotal)
    {
        this.timeTotal = timeTotal;
    }

    public List<Double> getSizeKBRead()
    {
        return sizeKBRead;
    }

    public void setSizeKBRead(List<Double> sizeKBRead)
    {
        this.sizeKBRead = sizeKBRead;
    }

    public List<Double> getSizeKBWrite()
    {
        return sizeKBWrite;
    }

    public void setSizeKBWrite(List<Double> sizeKBWrite)
    {
        this.sizeKBWrite = sizeKBWrite;
    }

    public List<Double> getSizeKBTotal()
    {
        return sizeKBTotal;
    }

    public void setSizeKBTotal(List<Double> sizeKBTotal)
    {
        this.sizeKBTotal = sizeKBTotal;
    }

    /** The service time buckets shown, both counted from 0. */
    public void setTimeIndex(int firstCol, int lastCol)
    {
        // Stored without checks; percent clamps the range to the list, and a first column past the
        // last yields an empty list.
        this.timeFirstCol = firstCol;
        this.timeLastCol = lastCol;
    }

    public int getTimeFirstCol()
    {
        return timeFirstCol;
    }

    public int getTimeLastCol()
    {
        return timeLastCol;
    }

    /** The I/O size buckets shown, both counted from 0. */
    public void setSizeIndex(int firstCol, int lastCol)
    {
        this.sizeFirstCol = firstCol;
        this.sizeLastCol = lastCol;
    }

    public int getSizeFirstCol()
    {
        return sizeFirstCol;
    }

    public int getSizeLastCol()
    {
        return sizeLastCol;
    }

    public double getTimeReadSum()
    {
        return timeReadSum;
    }

    public double getTimeWriteSum()
    {
        return timeWriteSum;
    }

    public double getTimeTotalSum()
    {
        return timeTotalSum;
    }

    public double getSizeKBReadSum()
    {
        return sizeKBReadSum;
    }

    public double getSizeKBWriteSum()
    {
        return sizeKBWriteSum;
    }

    public double getSizeKBTotalSum()
    {
        return sizeKBTotalSum;
    }

    public List<Double> getTimeReadPercent()
    {
        return timeReadPercent;
    }

    public List<Double> getTimeWritePercent()
    {
        return timeWritePercent;
    }

    public List<Double> getTimeTotalPercent()
    {
        return timeTotalPercent;
    }

    public List<Double> getSizeKBReadPercent()
    {
        return sizeKBReadPercent;
    }

    public List<Double> getSizeKBWritePercent()
    {
        return sizeKBWritePercent;
    }

    public List<Double> getSizeKBTotalPercent()
    {
        return sizeKBTotalPercent;
    }

    /** Totals the buckets of each histogram; a histogram that is not set totals 0. */
    public void calcSums()
    {
        // Each sum is recomputed from scratch, so calling again after changing a list replaces the
        // old total.
        timeReadSum = sum(timeRead);
        timeWriteSum = sum(timeWrite);
        timeTotalSum = sum(timeTotal);
        sizeKBReadSum = sum(sizeKBRead);
        sizeKBWriteSum = sum(sizeKBWrite);
        sizeKBTotalSum = sum(sizeKBTotal);
    }

    /**
     * Gives each shown column of each histogram as a percentage of the histogram's total (as calcSums
     * left it); all 0 when the total is 0, null when the histogram is not set.
     */
    public void calPercent()
    {
        timeReadPercent = percent(timeRead, timeReadSum, timeFirstCol, timeLastCol);
        timeWritePercent = percent(timeWrite, timeWriteSum, timeFirstCol, timeLastCol);
        timeTotalPercent = percent(timeTotal, timeTotalSum, timeFirstCol, timeLastCol);
        sizeKBReadPercent = percent(sizeKBRead, sizeKBReadSum, sizeFirstCol, sizeLastCol);
        sizeKBWritePercent = percent(sizeKBWrite, sizeKBWriteSum, sizeFirstCol, sizeLastCol);
        sizeKBTotalPercent = percent(sizeKBTotal, sizeKBTotalSum, sizeFirstCol, sizeLastCol);
    }

    private static double sum(List<Double> buckets)
    {
        double sum = 0;
        if (buckets != null)
        {
            for (Double count : buckets)
            {
                // Each element is unboxed, so a null element throws NullPointerException and stops
                // calcSums partway, leaving the sums already assigned updated.
                sum += count;
            }
        }
        return sum;
    }

    /**
     * The shown columns firstCol..lastCol (kept within the buckets) as percentages of sum; the first
     * column takes in the buckets below it and the last the buckets above it.
     */
    private static List<Double> percent(List<Double> buckets, double sum, int firstCol, int lastCol)
    {
        // An unset histogram stays unset: null, not an empty list.
        if (buckets == null)
        {
            return null;
        }
        int first = Math.max(firstCol, 0);
        // Clamping keeps get in bounds; an empty list gives last -1, so the loop never runs and
        // the result is empty.
        int last = Math.min(lastCol, buckets.size() - 1);
        List<Double> percents = new ArrayList<Double>();
        for (int col = first; col <= last; col++)
        {
            // Folds the outer buckets into the edge columns: with buckets 1,2,3,4,5, sum 15 and
            // columns 1..3, column 1 adds buckets 0..1 (3, 20%), column 2 takes bucket 2 (3, 20%)
            // and column 3 adds buckets 3..4 (9, 60%), so the shown columns total 100.
            int from = col == first ? 0 : col;
            int to = col == last ? buckets.size() - 1 : col;
            double count = 0;
            for (int i = from; i <= to; i++)
            {
                count += buckets.get(i);
            }
            // A zero total gives 0.0 rather than dividing by zero, which would give NaN or
            // infinity.
            percents.add(sum == 0 ? 0.0 : count * 100 / sum);
        }
        return percents;
    }
}
