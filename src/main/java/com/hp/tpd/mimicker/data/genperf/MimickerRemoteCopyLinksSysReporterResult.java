/*
 * Produces simulated performance statistics for remote copy links. The constructor takes the links
 * from the remote copy object and uses the request to choose one of three modes: at-time,
 * compare-by, or a plain time series. getDefault then builds one record of random link statistics
 * per sample, and in compare-by mode one per sample per group. getGroupbyData converts each link
 * into a group-by row and passes the rows to the shared group-by helper. getDefault reuses the
 * single result object, so each call replaces that object's records.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDRCLinkSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.rc.TPDSysReporterStatRCopyLink;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerRemoteCopyLinksSysReporterResult implements
		MimickerSysReporterChartOptions {

	/**
	 * In at-time mode this holds the number of grouped rows. Otherwise it is the sample count
	 * derived from the request.
	 */
	private int numberOfSamples = 0;
	private boolean isAtTime = false;
	private String arrayUID;
	private int sampleTimeInterval = 0;
	private Long beginTime;
	private boolean isCompareBy = false;

	private TPDSysReporterResult result = new TPDSysReporterResult();

	private List<TPDRemoteCopyLink> rcLinks;
	/**
	 * This is assigned only in at-time and compare-by modes. Each element is cast to List and used
	 * to build an x-axis label.
	 */
	private List groupedRCLinks;
	private int numOfRCLinks;

	public MimickerRemoteCopyLinksSysReporterResult(
			TPDGetSRStatRCopyLinkOp params, TPDRemoteCopy rc) {
		// A null remote copy leaves an empty link list. getGroupbyData then returns an empty list,
		// and at-time mode yields zero samples and no records.
		if (rc != null) {
			this.rcLinks = rc.getLinks();
		} else {
			this.rcLinks = new ArrayList<TPDRemoteCopyLink>();
		}
		this.arrayUID = params.getArrayUID();
		if (!params.isAtTimeReport()) {
			if (params.getCompareByParams() != null) {
				this.isCompareBy = true;
				// Grouping reads rcLinks, so it has to run after rcLinks is assigned above.
				this.groupedRCLinks = this.getGroupbyData(params);
				this.numOfRCLinks = this.groupedRCLinks.size();
			}
			this.numberOfSamples = PerformanceMimickerUtils
					.getSampleCount(params);
			this.sampleTimeInterval = PerformanceMimickerUtils
					.sampleTimeInterval(params);
			// The begin time depends on the sample count and interval, so those two must be
			// computed first.
			this.beginTime = PerformanceMimickerUtils.getBeginTime(params,
					this.numberOfSamples, this.sampleTimeInterval);
		} else {
			this.isAtTime = true;
			this.groupedRCLinks = this.getGroupbyData(params);
			this.numberOfSamples = this.groupedRCLinks.size();
			// At-time mode leaves beginTime unset, and its labels come only from group rows.
			result.setAtTime(System.currentTimeMillis());
		}
	}

	/**
	 * The compare-by label joins the sample time and the group label. For example, begin 1000,
	 * interval 300 and index 2 give "1600:" followed by the group label.
	 */
	private String getXTime(int index, List rcLink) {
		return getXTime(index) + ":" + getXTime(rcLink);
	}

	private String getXTime(List rcLink) {
		return MimickerSysReporterUtils.getXtime(rcLink);
	}

	@SuppressWarnings("boxing")
	private String getXTime(int index) {
		// index times interval is int arithmetic and is then added to the unboxed begin time. For
		// example, 1000 + 2*300 gives "1600".
		Long nextTime = beginTime + index * sampleTimeInterval;
		return nextTime.toString();
	}

	public TPDSysReporterResult getDefault() {

		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		// Compare-by records are ordered sample-major. With 3 samples and 2 groups there are 6
		// records: (t0,g0), (t0,g1), (t1,g0) and so on.
		for (int i = 0; i < this.numberOfSamples; i++) {

			if (this.isAtTime) {
				TPDSysReporterStatRCopyLink statRCopyLink = this
						.getTPDSysReporterStatRCopyLink();
				statRCopyLink
						.setXitem(this.getXTime((List) groupedRCLinks.get(i)));
				records.add(statRCopyLink);
			} else if (this.isCompareBy) {
				for (int j = 0; j < numOfRCLinks; j++) {
					TPDSysReporterStatRCopyLink statRCopyLink = this
							.getTPDSysReporterStatRCopyLink();
					statRCopyLink.setXitem(this.getXTime(i,
							(List) groupedRCLinks.get(j)));
					records.add(statRCopyLink);
				}
			} else {
				TPDSysReporterStatRCopyLink statRCopyLink = this
						.getTPDSysReporterStatRCopyLink();
				statRCopyLink.setXitem(this.getXTime(i));
				records.add(statRCopyLink);
			}
		}
		result.setRecords(records);
		return result;
	}

	/**
	 * Each call draws fresh random transfer, throughput and heartbeat values. Both the parent UID
	 * and the array UID are set to the request's array UID.
	 */
	private TPDSysReporterStatRCopyLink getTPDSysReporterStatRCopyLink() {
		TPDSysReporterStatRCopyLink statRCopyLink = new TPDSysReporterStatRCopyLink();
		double dataTansfer = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.DATA_TRANSFER_KB);
		statRCopyLink.setTotalKBytes(dataTansfer);
		double throughput = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.THROUGHPUT_KBPS);
		statRCopyLink.setTotalKBps(throughput);
		double heartBeartRTT = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.HEARTBEAT_RTT);
		statRCopyLink.setHeartBeartRTT(heartBeartRTT);
		statRCopyLink.setParentUID(arrayUID);
		statRCopyLink.setArrayUID(arrayUID);
		return statRCopyLink;
	}

	@Override
	public List getGroupbyData(TPDSysReporterOp params) {
		List<TPDRCLinkSysReporterGroupBys> links = new ArrayList<TPDRCLinkSysReporterGroupBys>();
		TPDRCLinkSysReporterGroupBys link;
		for (TPDRemoteCopyLink rcLink : rcLinks) {
			link = new TPDRCLinkSysReporterGroupBys();
			link.setLINK_ID(String.valueOf(rcLink.getID()));
			link.setLINK_ADDR(rcLink.getAddress());
			link.setTARGET_NAME(rcLink.getTarget());
			link.setPORT_N(String.valueOf(rcLink.getLpid().getNode()));
			link.setPORT_S(String.valueOf(rcLink.getLpid().getSlot()));
			link.setPORT_P(String.valueOf(rcLink.getLpid().getPort()));
			links.add(link);
		}
		// An empty link list returns a fresh empty list and does not call the helper.
		if (links != null && links.size() != 0) {
			return MimickerSysReporterUtils.executeGroupBy(params,
					"TPDRCLinkSysReporterGroupBys", links);
		} else {
			return new ArrayList();
		}
	}
}
