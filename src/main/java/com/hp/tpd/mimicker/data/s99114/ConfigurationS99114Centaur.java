/*
 * Loads the full s99114 mimic data through the parent constructor, then relabels the array's model
 * and system type while keeping the same JSON resources.
 */
package com.hp.tpd.mimicker.data.s99114;

import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;
import java.util.Properties;

/**
 * Configuration class for mimic s99114 Centaur.
 * 
 * 
 */
public class ConfigurationS99114Centaur extends ConfigurationS99114 {

    public ConfigurationS99114Centaur() throws Exception {

        this(null);
    }

    public ConfigurationS99114Centaur(Properties p) throws Exception {

        super(p);
        // Must follow super(p), because array is only filled inside the parent constructor.
        array.setModel("HPE_3PAR 9450");
        array.setSystemType(TPDXlatType.build(new BigInteger("37"), "HPE_3PAR 9450", "HPE_3PAR 9450"));
    }

}
