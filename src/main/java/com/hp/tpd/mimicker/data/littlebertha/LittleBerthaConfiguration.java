package com.hp.tpd.mimicker.data.littlebertha;

import com.hp.tpd.mimicker.data.MimickerAbstractFactory;
import com.hp.tpd.mimicker.data.bigbertha.BigBerthaConfiguration;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.exception.TPDException;

import java.util.List;
import java.util.Properties;

/**
 * LittleBertha is designed to be relatively small.
 * 
 * It has:
 * 
 * 4 cages
 * 192 discs
 * 1000 initiators
 * 4000 paths
 * 64 cpgs
 * 8000 volumes
 *
 */
public class LittleBerthaConfiguration extends BigBerthaConfiguration {

    private static final long serialVersionUID = -823699474276115388L;

    /**
     * Passes null properties, so this behaves like the Properties constructor called with no
     * overrides.
     */
    public LittleBerthaConfiguration() throws Exception {
        this(null);
    }

    public LittleBerthaConfiguration(Properties properties) throws Exception {
        super(properties);
    }

    /**
     * Here we do the post clone actions that goes beyond the initialization of the configuration. Generally these
     * methods modify already instantiated objects.
     * 
     * @throws TPDException
     */
    @Override
    public void postClone() throws TPDException {
        System.out.println("Begin LITTLE BERTHA postClone()");

        //Disable validations while the configuration is being amplified.
        MimickerAbstractFactory.setDisableValidations(true);

        //Amplify cages
        amplify(4, getArray().getCages());

        //Amplify disks
        List<TPDSystemDisk> disks = getArray().getDisks();
        // amplify grows the disk list to 192 entries.
        amplify(192, disks);
        // The list is set back on the array, so the array holds the amplified disks whether or not
        // getDisks returned its own list.
        getArray().setDisks(disks);

        //Amplify hosts
        amplifyHosts(1000);

        //Amplify host paths
        amplifyHostPaths(4000, getHostPath());

        //Amplify cpgs
        amplifyCpgs(64);

        //Amplify volumes
        amplifyVolumes(8000);

        //Add vluns
        amplifyVluns();

        // Validations come back on only after the last step, vluns, so every amplify step above
        // runs without them.
        MimickerAbstractFactory.setDisableValidations(false);
        System.out.println("Finished LITTLE BERTHA postClone()");
    }
}
