/*
 * Round-trips text with Chinese characters and ASCII through the AES singleton's encrypt and
 * decrypt. It also checks that text which does not decrypt gives null rather than an exception.
 */
package com.calretor.ehscheck.utils.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AESTest {

    @Test
    public void decryptGivesBackWhatWasEncrypted() {
        String text = "消防通道堆放纸箱 A-12";
        // encrypt takes UTF-8 bytes and returns a String; decrypt takes that String and returns
        // the text.
        String sealed = AES.getInstance().encrypt(text.getBytes(StandardCharsets.UTF_8));
        assertNotEquals(text, sealed);
        assertEquals(text, AES.getInstance().decrypt(sealed));
    }

    @Test
    public void textThatDoesNotDecryptGivesNull() {
        assertNull(AES.getInstance().decrypt("AAAAAAA="));
    }
}
