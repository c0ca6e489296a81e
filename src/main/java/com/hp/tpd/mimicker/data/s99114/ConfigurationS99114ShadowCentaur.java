/*
 * Builds on the Centaur mimic: after that constructor has loaded the data and set the model and
 * system type, marks the array as a shadow object and gives it a fixed version record.
 */
package com.hp.tpd.mimicker.data.s99114;

import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;
import java.util.Properties;

/**
 * Configuration class for mimic s99114 Shadow Centaur.
 * 
 * 
 */
public class ConfigurationS99114ShadowCentaur extends ConfigurationS99114Centaur {

    public ConfigurationS99114ShadowCentaur() throws Exception {

        this(null);
    }

    public ConfigurationS99114ShadowCentaur(Properties p) throws Exception {

        super(p);
        array.setModel("HPE_3PAR 9450");
        array.setShadowObject(true);
        // The UID is the base and release joined by a dot; for example, 3.3.1 and 215 give
        // 3.3.1.215.
        TPDVersion tpdVersion =
                TPDVersion.newBuilder().setTpd(true).setBase("3.3.1").setRelease("215").setUID("3.3.1.215").build();
        array.setVersion(tpdVersion);
        array.setSystemType(TPDXlatType.build(new BigInteger("37"), "HPE_3PAR 9450", "HPE_3PAR 9450"));
    }

}
