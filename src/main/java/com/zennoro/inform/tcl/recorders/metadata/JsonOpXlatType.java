/*
 * Extends the JSON form of a translation entry with two operation fields, deefault and cmdOption.
 * getTpdImpl first fills a TPDOpXlatType builder through the inherited setBuilder, which sets the
 * four base fields. It then sets the two extra fields and builds, returning the narrower
 * TPDOpXlatType type.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.zennoro.inform.data.base.op.TPDOpXlatType;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class JsonOpXlatType extends JsonXlatType {
	@JsonProperty
	private boolean deefault;
	@JsonProperty
	private String cmdOption;

	public JsonOpXlatType() {

	}

	public JsonOpXlatType(TPDOpXlatType xlatType) {
		super(xlatType);
		deefault = xlatType.isDefault();
		cmdOption = xlatType.getCmdOption();
	}

	@Override
	@JsonIgnore
	public TPDOpXlatType getTpdImpl() {
		TPDOpXlatType.Builder builder = TPDOpXlatType.newBuilder();
		setBuilder(builder);
		builder.setDeefault(deefault);
		builder.setCmdOption(cmdOption);
		return builder.build();
	}
}
