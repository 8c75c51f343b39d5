/* Stand-in for videocache's Md5FileNameGenerator as this app uses it: the cache file name of a URL is
 * the lowercase hex MD5 of the URL, plus "." and its extension when the last path part has one of at
 * most 4 characters. The GSY stand-in writes its cache files under these names. */
package com.danikula.videocache.file;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator {
    public String generate(String url) {
        int dot = url.lastIndexOf('.');
        String ext = dot > url.lastIndexOf('/') ? url.substring(dot + 1) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)) + (ext.isEmpty() || ext.length() > 4 ? "" : "." + ext);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
