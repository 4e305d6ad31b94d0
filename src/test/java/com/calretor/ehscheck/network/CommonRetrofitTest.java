/*
 * Checks that asking for an SSL context from a certificate file that is not there ends in a
 * RuntimeException.
 */
package com.calretor.ehscheck.network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonRetrofitTest {

    /** Without the certificate there is nothing to pin to, so no context is built. */
    @Test(expected = RuntimeException.class)
    public void missingCertificateFails() {
        // The test passes only if this call throws; a returned context fails it.
        CommonRetrofit.getSslContextForCertificateFile(RuntimeEnvironment.getApplication(), "missing.cer");
    }
}
