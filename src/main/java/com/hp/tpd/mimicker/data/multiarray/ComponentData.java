/*
 * Carries one component entry from ArrayComponents.setComponent to the matching addComponent. The
 * Builder takes the generator and the input type up front, and the names, the count or objectData
 * are set as needed. Fields never set keep the defaults of an empty list, 0 and an empty
 * JSONObject, so a handler that reads the wrong field gets an empty value rather than null. The
 * type records which branch of setComponent built the data.
 */
package com.hp.tpd.mimicker.data.multiarray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ComponentData {
  public enum DataType {
    JsonArray, String, JSONObject;
  }

  private final DataType type;
  private final MAConfigurationGenerator setConfig;

  private final List<String> names;
  private final int count;
  private final JSONObject ObjectData;

  public static class Builder {
    private final MAConfigurationGenerator setConfig;
    private final DataType type;

    public Builder(MAConfigurationGenerator setConfig, DataType type) {
      this.setConfig = setConfig;
      this.type = type;
    }

    /**
     * These defaults are what handlers see for any field the chosen input form does not set.
     */
    private List<String> names = new ArrayList<>();
    private int count = 0;
    private JSONObject ObjectData = new JSONObject();

    public Builder names(List<String> names) {
      this.names = names;
      return this;
    }

    public Builder count(int count) {
      this.count = count;
      return this;
    }

    public Builder objectData(JSONObject items) {
      this.ObjectData = items;
      return this;
    }

    public ComponentData build() {
      return new ComponentData(this);
    }

  }

  /**
   * The names list and JSONObject are kept as the same references the builder held, not copied.
   */
  private ComponentData(Builder builder) {
    this.setConfig = builder.setConfig;
    this.type = builder.type;
    this.count = builder.count;
    this.names = builder.names;
    this.ObjectData = builder.ObjectData;
  }

  public int getCount() {
    return this.count;
  }

  public MAConfigurationGenerator getSetConfig() {
    return this.setConfig;
  }

  public List<String> getNames() {
    return this.names;
  }

  public JSONObject getObjectData() {
    return this.ObjectData;
  }

  public DataType getType() {
    return this.type;
  }

}
