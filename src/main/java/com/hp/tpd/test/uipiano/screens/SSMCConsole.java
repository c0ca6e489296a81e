/*
 * Gathers the console's login screen, administrator console, plug-ins and resource screens into
 * one object and tells whether the console has loaded. Each field refers to its class's INSTANCE,
 * so creating more SSMCConsole objects makes no new screens, and any state a screen keeps is
 * shared by all of them. The load check relies on titleText alone.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.blockpersona.BlockPersonaPlugIn;
import com.hp.tpd.test.uipiano.screens.federation.FederationPlugin;
import com.hp.tpd.test.uipiano.screens.general.GeneralPlugIn;
import com.hp.tpd.test.uipiano.screens.security.SecurityPlugIn;
import com.hp.tpd.test.uipiano.screens.storagesystems.StorageSystemsPlugIn;
import com.hp.tpd.test.uipiano.screens.systemreporter.SystemReporterPlugIn;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.StorageContainersResource;
import com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.VirtualMachinesResource;

import java.util.concurrent.TimeUnit;

/**
 * The management console after login: the header controls of BaseClass plus the plug-ins, panels
 * and screens reached from it. The fields point at shared singletons, so every SSMCConsole works
 * on the same objects.
 */
public class SSMCConsole extends BaseClass {

    public final LogInScreen logInScreen = LogInScreen.INSTANCE;
    public final AdministratorConsoleScreen adminConsoleScreen = AdministratorConsoleScreen.INSTANCE;
    public final GeneralPlugIn general = GeneralPlugIn.INSTANCE;
    public final SecurityPlugIn security = SecurityPlugIn.INSTANCE;
    public final SystemReporterPlugIn systemReporter = SystemReporterPlugIn.INSTANCE;
    public final BlockPersonaPlugIn blockPersona = BlockPersonaPlugIn.INSTANCE;
    public final StorageSystemsPlugIn storageSystems = StorageSystemsPlugIn.INSTANCE;
    public final FederationPlugin federations = FederationPlugin.INSTANCE;
    public final StorageContainersResource storageContainers = StorageContainersResource.INSTANCE;
    public final VirtualMachinesResource virtualMachines = VirtualMachinesResource.INSTANCE;

    public boolean isAvailable() {
        // Uses a 120-second timeout.
        return isAvailable(120);
    }

    /**
     * The console counts as loaded once the main menu label of its header shows; the login page
     * has none. A stubbed title locator reports the console as available without a lookup.
     */
    public boolean isAvailable(final int timeOutSeconds) {
        // Starts true so the stubbed branch reports available; only a failed lookup sets it false.
        boolean returnValue = true;

        // Paused on every call, so even a console that is already shown takes a second to report,
        // and a timeout of 0 still costs that second.
        Utility.sleep(1, TimeUnit.SECONDS);

        if (titleText.isStubbed()) {
            Utility.log("=== The title on the console is currently stubbed out. Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }
}
