/*
 * Builds a physical disk histogram report with MimickerPDHistSysReporterResult over an empty disk
 * list, for a one-hour high-resolution span with time columns 2 to 5. It checks the record count
 * and, on every record, that read and write sums add up to the total. It also checks that the
 * shown time percentages fold the hidden buckets into the edge columns and that the default size
 * columns are used.
 */
package com.hp.tpd.mimicker.data.genperf;

import static org.junit.Assert.assertEquals;

import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.sysreporter.TPDSysReporterHistogram;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A physical disk histogram report: one record per sample of the span, each showing the requested columns,
 * whose percentages take in the buckets outside them and so add up to 100.
 */
public class MimickerPDHistSysReporterResultTest
{
    @Test
    public void histogramShowsRequestedColumnsCoveringAllBuckets()
    {
        TPDGetSRHistPdOp op = new TPDGetSRHistPdOp();
        op.setResolution(TPDSysReporterResolution.HIRES);
        op.setBeginTimeSeconds(0L);
        op.setEndTimeSeconds(3600L);
        op.setTimeCols(new TPDSRHistogramOp.ShowColumnOptions(2, 5));

        TPDSysReporterResult result = new MimickerPDHistSysReporterResult(op, new ArrayList<TPDSystemDisk>())
                .getDefault();

        // 3600 seconds spread over 12 records puts one sample every 300 seconds at HIRES.
        assertEquals(12, result.getRecords().size());
        for (TPDBaseObject record : result.getRecords())
        {
            TPDSysReporterHistogram histogram = (TPDSysReporterHistogram) record;
            List<Double> buckets = histogram.getTimeTotal();
            double total = histogram.getTimeTotalSum();
            assertEquals(histogram.getTimeReadSum() + histogram.getTimeWriteSum(), total, 1e-6);

            List<Double> percents = histogram.getTimeTotalPercent();
            // Columns 2 to 5 give four percentages: column 2 also absorbs buckets 0 and 1, and
            // column 5 absorbs everything above it.
            assertEquals(4, percents.size());
            double below = buckets.get(0) + buckets.get(1) + buckets.get(2);
            assertEquals(total == 0 ? 0 : below * 100 / total, percents.get(0), 1e-6);
            assertEquals(total == 0 ? 0 : buckets.get(3) * 100 / total, percents.get(1), 1e-6);
            // A record with a zero total must show all-zero percentages, not a division by zero.
            assertEquals(total == 0 ? 0 : 100, percents.stream().mapToDouble(Double::doubleValue).sum(), 1e-6);

            // default size columns 3..11 of the 16 size buckets
            assertEquals(9, histogram.getSizeKBReadPercent().size());
        }
    }
}
