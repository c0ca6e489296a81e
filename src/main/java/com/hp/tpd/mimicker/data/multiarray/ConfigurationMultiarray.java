/*
 * Builds the simulated array after cloning. A generator is made from this configuration and set
 * up, and each entry in the inherited components object is applied in ArrayComponents declaration
 * order. Then the VLUN and remote-copy pairs are handled together, and finish is called last.
 */
package com.hp.tpd.mimicker.data.multiarray;

import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.zennoro.inform.data.exception.TPDException;

import org.json.JSONException;

public class ConfigurationMultiarray extends ConfigurationSim {

  public ConfigurationMultiarray() throws Exception {
    super();
  }

  @Override
  public void postClone() throws TPDException {
    MAConfigurationGenerator setConfig = MAConfigurationGenerator.newInstance(this);
    setConfig.setup();

    try {
      // setComponent catches its own exceptions, so a bad entry does not stop the loop.
      for (ArrayComponents comp : ArrayComponents.values()) {
        if (components.has(comp.toString())) {
          Object namesOrCount = components.get(comp.toString());
          comp.setComponent(setConfig, namesOrCount);
        }
      }

      // Both keys must be present, and getString needs string values; otherwise a JSONException
      // jumps to the catch and finish is never called.
      if (components.has(ArrayComponents.VLUNTemplate.toString())
          && components.has(ArrayComponents.ActiveVLUN.toString())) {
        setConfig.updateVluns(components.getString(ArrayComponents.VLUNTemplate.toString()),
            components.getString(ArrayComponents.ActiveVLUN.toString()));
      }

      if (components.has(ArrayComponents.RCGroup.toString()) && components.has(ArrayComponents.RCVolume.toString())) {
        setConfig.updateRemoteCopy(components.getString(ArrayComponents.RCGroup.toString()),
            components.getString(ArrayComponents.RCVolume.toString()));
      }
      setConfig.finish();
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
