/*
 * Supplies the file-service feature set of a simulated array: the recorder reads it through the
 * shared api, and createFileServiceFeatures builds one that lists every feature constant as
 * available.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServiceFeaturesEnum;

import java.util.ArrayList;
import java.util.List;

public class MimickerFileServiceFeaturesFactory extends MimickerAbstractFactory {
    private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDFileServiceFeatures>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        return api.getFileManager().getFileServiceFeatures(array);

    }

    public static TPDFileServiceFeatures createFileServiceFeatures(TPDStorageArray array) {
        TPDFileServiceFeatures fileServiceFeatures = new TPDFileServiceFeatures();
        // The ID is fixed at 1, and the UID is derived from the array UID, so every object built
        // for the same array gets the same identity.
        fileServiceFeatures.setID(1L);
        String arrayUID = array.getUID();
        fileServiceFeatures.setArrayUID(arrayUID);
        TPDUidUtil.setUID(arrayUID, fileServiceFeatures);
        List<String> lfeatures = new ArrayList<String>();
        // Names every TPDFileServiceFeaturesEnum constant in declaration order, so a newly added
        // constant shows up as available without changing this method.
        for (TPDFileServiceFeaturesEnum feature : TPDFileServiceFeaturesEnum.values()) {
            lfeatures.add(feature.name());
        }
        fileServiceFeatures.setAvailableFileServiceFeatures(lfeatures);
        return fileServiceFeatures;
    }
}
