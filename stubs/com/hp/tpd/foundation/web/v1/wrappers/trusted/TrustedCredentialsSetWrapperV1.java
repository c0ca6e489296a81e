// Stand-in for the management console's REST wrapper of a change to stored array credentials
// (the console is not in this repository).
package com.hp.tpd.foundation.web.v1.wrappers.trusted;

import com.hp.tpd.foundation.web.v1.model.trusted.TrustedCredentialsSetV1;

/** The concrete body of a PUT on stored credentials. */
public class TrustedCredentialsSetWrapperV1 extends TrustedCredentialsSetV1 {
}
