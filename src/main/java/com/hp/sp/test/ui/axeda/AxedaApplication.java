/*
 * Single entry point to the Axeda web UI page objects: one shared instance exposes each screen
 * singleton, and the screens build their elements on the browser taken from E2EGlobals.sssc.
 */
package com.hp.sp.test.ui.axeda;

import com.hp.piano.test.ui.elements.Browser;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.ui.axeda.screens.AssetScreen;
import com.hp.sp.test.ui.axeda.screens.IndexScreen;
import com.hp.sp.test.ui.axeda.screens.LogInScreen;
import com.hp.sp.test.ui.axeda.screens.MainScreen;
import com.hp.sp.test.ui.axeda.screens.PackageDeploymentManagerScreen;
import com.hp.sp.test.ui.axeda.screens.PreRequisiteConfirmationScreen;
import com.hp.sp.test.ui.axeda.screens.PrerequisiteCheckScreen;
import com.hp.sp.test.ui.axeda.screens.SelectAssetScreen;
import com.hp.sp.test.ui.axeda.screens.SelectPackageScreen;

public final class AxedaApplication {

    /**
     * Read once when the class initializes, so E2EGlobals.sssc must already hold its browser by
     * then.
     */
    public static final Browser browser = E2EGlobals.sssc.browser;

    public final LogInScreen loginScreen = LogInScreen.INSTANCE;

    public final MainScreen mainScreen = MainScreen.INSTANCE;

    public final IndexScreen indexScreen = IndexScreen.INSTANCE;

    public final PrerequisiteCheckScreen
            prerequisiteCheckScreen =
            PrerequisiteCheckScreen.INSTANCE;

    public final SelectAssetScreen
            selectAssetScreen =
            SelectAssetScreen.INSTANCE;

    public final SelectPackageScreen
            selectPackageScreen =
            SelectPackageScreen.INSTANCE;

    public final PreRequisiteConfirmationScreen
            preRequisiteConfirmationScreen =
            PreRequisiteConfirmationScreen.INSTANCE;

    public final PackageDeploymentManagerScreen
            packageDeploymentManagerScreen =
            PackageDeploymentManagerScreen.INSTANCE;

    public final AssetScreen
            assetScreen =
            AssetScreen.INSTANCE;


    /**
     * browser is declared above this line, so it is already set when building this instance loads
     * the screen classes, whose element fields read AxedaApplication.browser while this class is
     * still initializing. Moving this line above browser would hand them null.
     */
    public static final AxedaApplication INSTANCE = new AxedaApplication();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AxedaApplication() {
    }
}
