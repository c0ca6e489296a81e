/*
 * Describes the certificate dialog as a shared instance, found by container id and heading, with
 * the button that accepts the certificate.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Shown when a system's certificate is not yet trusted; accepting caches it for later
 * connections.
 */
public class AcceptSecureConnectionCertificateDialog extends BaseDialog {
    public static final AcceptSecureConnectionCertificateDialog INSTANCE = new AcceptSecureConnectionCertificateDialog();

    public AcceptSecureConnectionCertificateDialog() {
        // Passes BaseDialog the container id and a jQuery heading selector; :contains matches a
        // case-sensitive substring, so any details heading holding Certificate fits.
        super(By.id("hp-credentials-certificate-dialog"), By
                .jQuery(".hp-details-header h1:contains(Certificate)"));
    }

    public final Button acceptAndCacheButton = new Button(
            By.id("hp-credentials-certificate-accept"), "Accept and cache");
}
