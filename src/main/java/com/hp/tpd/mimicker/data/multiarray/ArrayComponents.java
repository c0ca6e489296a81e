/*
 * Maps each kind of array component named in a multi-array configuration to the calls that build
 * it on an MAConfigurationGenerator. setComponent wraps the raw JSON value (a JSONArray of names,
 * a String count or a JSONObject) in a ComponentData and hands it to the constant's addComponent.
 * Each addComponent reads only the field it needs from that data. Constants with empty bodies
 * accept an entry but change nothing here. ConfigurationMultiarray walks values(), so the
 * declaration order below is the order in which components are applied.
 */
package com.hp.tpd.mimicker.data.multiarray;

import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDTpType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Centralize array components building
 */

public enum ArrayComponents {
  /**
   * Passes the whole names list as the version, so only the JSON-array form carries data; a string
   * count leaves names as the builder's empty list.
   */
  InForm {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().setVersion(data.getNames());
    }
  },
  InServ {

    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  /**
   * Reads only the first name; with a string count the names list is empty, get(0) throws, and
   * setComponent catches it and skips the component.
   */
  Model {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().setModel(data.getNames().get(0));
    }
  },
  /**
   * checkAndGetNameList gets the constant's name, the count and the names, so one call serves both
   * the array form and the count form.
   */
  Node {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nodeList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().updateNodes(nodeList);
    }
  },
  /**
   * This constant and RCIP, ISCSI, FCP, Cage and LogicalDisk share one pattern: ensureEmpty is
   * given the names and the label, then only the count is used.
   */
  SAS {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().createSASPort(data.getCount());
    }
  },
  RCIP {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().createIPPort(data.getCount());
    }
  },
  ISCSI {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().createiSCSIPort(data.getCount());
    }
  },
  FCP {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().createFCPPort(data.getCount());
    }
  },

  Initiator {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  Target {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  Peer {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  Host {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createHosts(nameList);
    }
  },
  Hostset {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createHostSets(nameList);
    }
  },
  Cage {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().updateCages(data.getCount());
    }
  },
  /**
   * Uses only objectData; for array or string input this is the builder's default empty
   * JSONObject, not null.
   */
  Disk {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().updateDisks(data.getObjectData());
    }
  },
  Domain {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createDomains(nameList);
    }
  },
  Domainset {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createDomainSets(nameList);
    }
  },
  LogicalDisk {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().ensureEmpty(data.getNames(), toString());
      data.getSetConfig().updateLDs(data.getCount());
    }
  },
  CPG {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().updateCPGs(nameList);
    }
  },
  /**
   * Existing FP volumes are cleaned before the new list is created; TPVV does the same with its
   * own type.
   */
  FPVV {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().cleanVVs(TPDTpType.FP);
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createFPVVs(nameList);  
    }
  },
  TPVV {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().cleanVVs(TPDTpType.TPVV);
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createTPVVs(nameList);  
    }
  },
  SNAP {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().updateSNAPs(nameList);
    }
  },
  GBVV {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  GBTPVV {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  VVSet {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().createVVSets(nameList);
    }
  },
  /**
   * Uses the count without ensureEmpty, so array input reaches createFlashCache with a count of 0.
   */
  FlashCache {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().createFlashCache(data.getCount());
    }
  },
  License {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      List<String> nameList = data.getSetConfig().checkAndGetNameList(toString(), data.getCount(), data.getNames());
      data.getSetConfig().setLicense(nameList);
    }
  },

  // Handled together in ConfigurationMultiarray.postClone
  ActiveVLUN {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  VLUNTemplate {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  RCGroup {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },
  RCVolume {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
    }
  },

  // New Objects for AO/QoS and FileService
  FileService {
    // FileService, AOConfig and QoSConfig need the JSONObject form; other input gives them an
    // empty object.
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().createFileService(data.getObjectData());
    }
  },

  AOConfig {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().createAO(data.getObjectData());
    }
  },

  QoSConfig {
    @Override
    protected void addComponent(ComponentData data) throws TPDException {
      data.getSetConfig().createQoS(data.getObjectData());
    }
  };

  /**
   * Called only from setComponent, which catches any TPDException or runtime exception thrown
   * here.
   */
  protected abstract void addComponent(ComponentData data) throws TPDException;

  public void setComponent(MAConfigurationGenerator setConfig, Object namesOrCount) {
    try {
      // A JSON array is turned into a list of names, and count stays 0.
      if (namesOrCount instanceof JSONArray) {
        List<String> nameList = MAConfigUtil.getList(namesOrCount);
        ComponentData data = new ComponentData.Builder(setConfig, ComponentData.DataType.JsonArray).names(nameList)
            .build();
        addComponent(data);
      } else if (namesOrCount instanceof String) {

        // A result of -1 skips the component without any message; other values become the count. A
        // JSON number is not a String, so it matches no branch and is ignored.
        int count = MAConfigUtil.parseStringToInt((String) namesOrCount);
        if (count != -1) {
          ComponentData data = new ComponentData.Builder(setConfig, ComponentData.DataType.String).count(count).build();
          addComponent(data);
        }
      }

      else if (namesOrCount instanceof JSONObject) {
        ComponentData data = new ComponentData.Builder(setConfig, ComponentData.DataType.JSONObject)
            .objectData((JSONObject) namesOrCount).build();
        addComponent(data);
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("Skipping configuration of " + toString() + " component.");
    }
  }

}
