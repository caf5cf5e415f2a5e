package com.mivaren.apis.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Utility class providing helper methods for hashing operations
 */
public class TLDigest {

    private static final String TAG = "TLDigest";

    /**
     * Computes the hash value of the data using the SHA-256 algorithm.
     *
     * @param appKey the data with which the SHA-256 hash will be computed.
     * @return the appKey hash value as an uppercase hexadecimal string.
     */
    public static String Sha256(String appKey) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("No SHA 256!");
        }

        digest.reset();
        // getBytes() uses the platform default charset, so non-ASCII keys hash as that encoding. A
        // null appKey throws NullPointerException here.
        byte[] result = digest.digest(appKey.getBytes());
        // The width is twice the digest length (32 bytes give 64 digits) and zero-padded, so
        // leading zero bytes still give 64 characters. Signum 1 keeps the value non-negative.
        return String.format("%0" + (result.length * 2) + "X", new BigInteger(1, result))
                .toUpperCase(Locale.US);
    }

    /**
     * Validates that the given string is a SHA-256 string.
     *
     * @param shaData the SHA-256 string to validate.
     * @return true if the passed in string is a 64 character hexadecimal string, false otherwise.
     */
    public static boolean ValidSha256(String shaData) {
        // Either letter case is accepted, so output of Sha256 and lowercase hex both pass.
        return shaData.length() == 64 && shaData.matches("[0-9a-fA-F]+");
    }

}
