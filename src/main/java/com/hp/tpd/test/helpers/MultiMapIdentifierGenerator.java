/*
 * Builds names by filling a String.format pattern with numeric counters. addIndex checks each
 * MultiMapIndexDefinition and stores it under the next position. getNextValue then advances every
 * stored index by one step and formats their values in position order, so all indexes move
 * together rather than like an odometer. isComplete reports whether each index has wrapped at
 * least once.
 */
package com.hp.tpd.test.helpers;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * This class generates names of objects by using list of indexes
 * referencing MultiMapIndexDefinition objects
 */
class MultiMapIdentifierGenerator {
	private String formatString;

	public boolean isComplete() {
		// With no indexes, allMatch returns true, so an empty generator reports complete.
		return indexMap.values().stream().allMatch(i -> i.complete);
	}

	private int position = 0;
	private Map<Integer, MultiMapIndexDefinition> indexMap = new HashMap<>();

	public MultiMapIdentifierGenerator(String format) {
		this.formatString = format;
	}

	public void addIndex(MultiMapIndexDefinition index) {
		MultiMapIndexTypeEnum type = index.type;
		String name = index.name;
		int start = index.getStartValue();
		int end = index.getEndValue();
		int delta = index.getDelta();
		index.getMod();

		Preconditions.checkArgument(indexMap.containsKey(position) == false, "Index variable for position "
				+ position + " already exists ");
		Preconditions.checkArgument(end > start, " Invalid index definition. endValue must be > startValue: "
				+ name);
		Preconditions.checkArgument(delta > 0, " Invalid index definition. delat must be greater than 0: " + name);
		// A DEC index fails this check as well, because only INC, MOD and DIV can pass.
		Preconditions.checkArgument(type == MultiMapIndexTypeEnum.INC
				|| (type == MultiMapIndexTypeEnum.MOD && index.getMod() > 0)
				|| (type == MultiMapIndexTypeEnum.DIV && index.getMod() > 0),
				"For MOD/DIV value must be greater than 0 for index " + name);
		indexMap.put(position++, index);

	}

	public String getNextValue() {
		Object[] args = indexMap
				.entrySet()
				.stream()
				.sorted((x, y) -> Integer.compare(x.getKey(), y.getKey()))
				.map(x -> x.getValue().getNextValue())
				.toArray(
						size -> new Object[size]);
		return String.format(formatString, args);
	}

}
