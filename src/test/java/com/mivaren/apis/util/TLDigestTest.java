/*
 * Checks that TLDigest.Sha256 gives uppercase hex, and that ValidSha256 accepts either case but
 * rejects 63 characters or a non-hex character.
 */
package com.mivaren.apis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TLDigestTest {

    @Test
    public void sha256IsUppercaseHexAndValidatesOnlyWellFormedHashes() {
        String hash = TLDigest.Sha256("abc");
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", hash);
        assertTrue(TLDigest.ValidSha256(hash));
        assertTrue(TLDigest.ValidSha256(hash.toLowerCase()));
        assertFalse(TLDigest.ValidSha256(hash.substring(1)));
        // Back at 64 characters, the trailing G still fails, so the hex check stands apart from
        // the length check.
        assertFalse(TLDigest.ValidSha256(hash.substring(1) + "G"));
    }
}
