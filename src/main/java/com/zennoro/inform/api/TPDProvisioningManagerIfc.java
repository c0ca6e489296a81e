/*
 * Reads an array's provisioning objects and creates volumes and CPGs; only the two create calls
 * declare TPDException, and each read returns an IList of objects for the array passed.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeOp;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Volumes, CPGs, VLUNs and the other provisioning objects of an array.
 */
public interface TPDProvisioningManagerIfc
{
    IList<TPDVolume> getVolumes(TPDStorageArray array);

    /**
     * Looks one volume up by name within the array, as getCpgByName does for CPGs.
     */
    TPDVolume getVolumeByName(TPDStorageArray array, String name);

    IList<TPDCpg> getCpgs(TPDStorageArray array);

    TPDCpg getCpgByName(TPDStorageArray array, String name);

    /**
     * The CPG of the volume's user space (userSpace true) or copy space.
     */
    TPDCpg getCpg(TPDVolume volume, boolean userSpace);

    /**
     * The volume to make is described by a TPDCreateVolumeOp, and a failure comes back as
     * TPDException; createCpg works the same way with a TPDCreateCpg.
     */
    void createVolume(TPDStorageArray array, TPDCreateVolumeOp createVolume) throws TPDException;

    void createCpg(TPDStorageArray array, TPDCreateCpg createCpg) throws TPDException;

    IList<TPDVlun> getVluns(TPDStorageArray array);

    /**
     * Virtual machines, templates and storage containers are each read per array as separate
     * lists.
     */
    IList<TPDVirtualMachine> getVirtualMachines(TPDStorageArray array);

    IList<TPDTemplate> getTemplates(TPDStorageArray array);

    IList<TPDStorageContainer> getStorageContainers(TPDStorageArray array);

    IList<TPDQos> getQos(TPDStorageArray array);

    /**
     * Unlike the other reads, this returns a single settings object for the array rather than a
     * list.
     */
    TPDLdSettings getLdSettings(TPDStorageArray array);

    IList<TPDAOConfiguration> getAdaptiveOptimizationConfigs(TPDStorageArray array);
}
