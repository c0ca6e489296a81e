/*
 * Plain JSON form of one TPDXlatType: its BigInteger ID, long ID and two descriptions. The
 * constructor copies them out, and getTpdImpl writes them back. setBuilder is shared with
 * JsonOpXlatType, which calls it on its own builder before adding its extra fields.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class JsonXlatType {
	@JsonProperty
	private BigInteger id;
	@JsonProperty
	private long longId;
	@JsonProperty
	private String description;
	@JsonProperty
	private String shortDescription;

	public JsonXlatType() {

	}

	public JsonXlatType(TPDXlatType xlatType) {
		id = xlatType.getID();
		longId = xlatType.getLongID();
		description = xlatType.getDescription();
		shortDescription = xlatType.getShortDescription();
	}

	@JsonIgnore
	public TPDXlatType getTpdImpl() {
		TPDXlatType.Builder builder = TPDXlatType.newBuilder();
		setBuilder(builder);
		return builder.build();
	}

	protected void setBuilder(TPDXlatType.Builder builder) {
		builder.setId(id);
		builder.setLongId(longId);
		builder.setDescription(description);
		builder.setShortDescription(shortDescription);
	}
}
