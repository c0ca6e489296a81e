package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfo;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfoRecord;
import com.zennoro.inform.data.ao.op.TPDGetRegionIODensity;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDCpg;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class MimickerRegionIODensitySysReporter.
 */
public class MimickerRegionIODensitySysReporter {

	private TPDRegionIODensityInfo result;
	private Long beginTime;
	private Long endTime;
	private TPDGetRegionIODensity regionIODensityOp;
	private List<TPDAOConfiguration> availableAOConfigs;
	private List<TPDCpg> availableCpgs;
	private Configuration mimickerConfig;
	/**
	 * 12 hours × 3600 seconds gives the default window length.
	 */
	private static final long TWELVE_HOURS_IN_SECONDS = 43200;// in seconds

	public MimickerRegionIODensitySysReporter(
			TPDGetRegionIODensity regionIODensityOp,
			List<TPDAOConfiguration> availableAOConfigs,
			List<TPDCpg> availableCpgs, Configuration mimickerConfig) {

		this.regionIODensityOp = regionIODensityOp;
		this.availableAOConfigs = availableAOConfigs;
		this.availableCpgs = availableCpgs;
		this.mimickerConfig = mimickerConfig;
	}

	public TPDRegionIODensityInfo getDefault() {
		/*
		 * Check if the user gave the time and set the the Begin and end Timer
		 * parameters correctly.
		 */
		setBeginEndTimes();

		List<String> cpgNames = new ArrayList<>();

		/*
		 * Check if the user gave AO name or Cpg name. The AO name takes
		 * precedence.
		 */
		if (regionIODensityOp.getAoCfgName() != null) {
			for (TPDAOConfiguration tpdAoConfig : this.availableAOConfigs) {

				if (tpdAoConfig.getName().equals(
						regionIODensityOp.getAoCfgName())) {

					// Only tiers that have a CPG name contribute, so a configuration yields one to
					// three CPGs.
					if (tpdAoConfig.getTier0cpgName() != null) {
						cpgNames.add(tpdAoConfig.getTier0cpgName());

					}
					if (tpdAoConfig.getTier1cpgName() != null) {
						cpgNames.add(tpdAoConfig.getTier1cpgName());

					}
					if (tpdAoConfig.getTier2cpgName() != null) {
						cpgNames.add(tpdAoConfig.getTier2cpgName());

					}

				}
			}

		} else if (regionIODensityOp.getCpgName() != null) {
			cpgNames.add(regionIODensityOp.getCpgName());
		}
		/*
		 * It is enough to populate results based on Cpg names. We dont have to
		 * do much differently given AO Configuration name.
		 */
		List<TPDBaseObject> records = setRegionIODenistyRecords(cpgNames,
				regionIODensityOp.isWithVVEnable());
		result = new TPDRegionIODensityInfo(beginTime, endTime, records);
		return result;
	}

	/**
	 * If user specified beginTime and endTime then use them, otherwise default
	 * them.
	 */
	private void setBeginEndTimes() {

		// Times are in seconds. With no bounds given and now at 100000, the window is 56800 to
		// 100000.
		long time = System.currentTimeMillis() / 1000; // in seconds
		if (regionIODensityOp.getEndTimeSeconds() != null) {
			endTime = regionIODensityOp.getEndTimeSeconds();
		} else {
			endTime = time;
		}
		// Each bound is defaulted on its own, so a given end time alone still leaves begin 12
		// hours before the current time.
		if (regionIODensityOp.getBeginTimeSeconds() != null) {
			beginTime = regionIODensityOp.getBeginTimeSeconds();
		} else {
			beginTime = time - TWELVE_HOURS_IN_SECONDS;// 12hours
		}

	}

	/**
	 * Gets the Xitem value for the read & write IO density report of regions.
	 * 
	 * @param cpgName
	 *            the cpg name which is a part of the xItem
	 * @param vvId
	 *            the vv id which is a part of the xItem
	 * @return the Xitem as a string.
	 */
	private String getXitem(String cpgName, Long vvId) {
		StringBuilder xItem = new StringBuilder();
		xItem.append(cpgName);
		// The xitem is "cpg" per CPG, or "cpg:vvId" per volume when volumes are requested.
		if (vvId != null) {
			xItem.append(":" + vvId);
		}
		return xItem.toString();
	}

	/**
	 * Builds the region IO density records for the given cpgs.
	 * 
	 * @param cpgNames
	 *            the list of cpgs for which the records have to be set.
	 * @param withVVEnabled
	 *            if the set to true then the record set also has VVs id added
	 *            to the cpg names
	 * @return the list of records for region io densities
	 */
	private List<TPDBaseObject> setRegionIODenistyRecords(
			List<String> cpgNames, boolean withVVEnabled) {
		List<TPDBaseObject> records = new ArrayList<>();
		for (String cpgName : cpgNames) {
			// With volumes, a CPG whose lookup fails or has no volumes adds no records. Without
			// volumes every CPG adds exactly one.
			if (withVVEnabled) {
				List<Long> vvIds = null;
				try {
					vvIds = mimickerConfig.getCpgVvMap(cpgName);
				} catch (TPDException e) {
					// ignored, no records are added for this cpg
				}
				if (vvIds != null && vvIds.size() > 0) {
					for (Long vvId : vvIds) {
						records.add(getRecord(cpgName, vvId));
					}

				}
			} else {
				records.add(getRecord(cpgName, null));

			}

		}
		return records;
	}

	/**
	 * Gets a record of type TPDRegionIODensityInfoRecord corresponding to a a
	 * cpg or cpg and vv Ids combination.
	 * 
	 * @param cpgName
	 *            the cpg of which the Info record has to be returned
	 * @param vvId
	 *            the vv id of the cpg that has to be added
	 * @return the region IO density info record
	 */
	private TPDRegionIODensityInfoRecord getRecord(String cpgName, Long vvId) {
		TPDRegionIODensityInfoRecord record = new TPDRegionIODensityInfoRecord();

		record.setCpgName(cpgName);
		record.setXitem(getXitem(cpgName, vvId));

		long readMinIops = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);
		long readMaxIops = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);
		// Two independent draws are ordered so min never exceeds max.
		if (readMinIops <= readMaxIops) {
			record.setReadMinIORate(readMinIops);
			record.setReadMaxIORate(readMaxIops);
		} else {
			record.setReadMinIORate(readMaxIops);
			record.setReadMaxIORate(readMinIops);
		}
		// The per-direction average uses long division, e.g. 7 and 10 give 8. The overall average
		// below divides by a double, e.g. 5 and 12 give 8.5.
		record.setReadAvgIORate((readMinIops + readMaxIops) / 2);
		long writeMinIops = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		long writeMaxIops = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		if (writeMinIops <= writeMaxIops) {
			record.setWriteMinIORate(writeMinIops);
			record.setWriteMaxIORate(writeMaxIops);
		} else {
			record.setWriteMinIORate(writeMaxIops);
			record.setWriteMaxIORate(writeMinIops);
		}
		record.setWriteAvgIORate((writeMinIops + writeMaxIops) / 2);
		record.setMinIORate(readMinIops + writeMinIops);
		record.setMaxIORate(readMaxIops + writeMaxIops);
		record.setAvgIORate((record.getMinIORate() + record.getMaxIORate()) / (double) 2);
		// The drawn value is treated as MB and converted to bytes, e.g. 3 gives 3145728.
		record.setSpaceBytes(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.AO_SPACE_MOVED)
				* 1024 * 1024);
		List<Double> readIODensity = new ArrayList<Double>();
		// Each list has 24 buckets. The totals are element-wise sums, so read and write lists must
		// keep the same length.
		readIODensity.addAll(PerformanceMimickerUtils.getDoubleList(24));
		record.setReadIORateBuckets(readIODensity);

		// Space bytes in MB buckets for read regions
		List<Double> readSpaceMBBuckets = new ArrayList<Double>();
		readSpaceMBBuckets.addAll(PerformanceMimickerUtils.getDoubleList(24));
		record.setReadSpaceMBBuckets(readSpaceMBBuckets);

		List<Double> writeIODensity = new ArrayList<Double>();
		writeIODensity.addAll(PerformanceMimickerUtils.getDoubleList(24));
		record.setWriteIORateBuckets(writeIODensity);

		// Space bytes in MB buckets for write regions
		List<Double> writeSpaceMBBuckets = new ArrayList<Double>();
		writeSpaceMBBuckets.addAll(PerformanceMimickerUtils.getDoubleList(24));
		record.setWriteSpaceMBBuckets(writeSpaceMBBuckets);

		// IO read and write io densities and Space bytes added up
		record.setIORateBuckets(PerformanceMimickerUtils.addLists(
				readIODensity, writeIODensity));
		// Space bytes
		record.setSpaceMBBuckets(PerformanceMimickerUtils.addLists(
				readSpaceMBBuckets, writeSpaceMBBuckets));
		return record;
	}

}
