/*
 * Gives the recorder the connector's antivirus service status as a single Boolean instead of a
 * list of records, and declares Boolean as the recorded type.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;

/**
 * Records the file server's antivirus service status.
 */
public class MimickerFsAntivirusServiceStatusFactory extends MimickerAbstractFactory {
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Boolean>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        return cliConnector.getFsAntivirusServiceStatus();
    }

}
