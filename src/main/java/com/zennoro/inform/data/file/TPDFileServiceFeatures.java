/*
 * Holds the feature names given to setAvailableFileServiceFeatures, keeping the list passed in.
 * The names are plain strings, not TPDFileServiceFeaturesEnum constants.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * The file service features an array reports as available, by name.
 */
public class TPDFileServiceFeatures extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<String> availableFileServiceFeatures;

    public TPDFileServiceFeatures()
    {
    }

    public void setAvailableFileServiceFeatures(List<String> availableFileServiceFeatures)
    {
        this.availableFileServiceFeatures = availableFileServiceFeatures;
    }
}
