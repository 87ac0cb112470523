/*
 * Wraps an image URL for a disk cache: the constructor percent-encodes it once, and that encoded
 * form feeds the cache key through AdapterItems.hash, the lazily built UTF-8 bytes, equality and
 * hashCode.
 */
package com.cloud.hisavana.net.disklrucache;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.util.AppLogger;
import util.AdapterItems;

public class ImageCacheURL {

    private final String encodedUrl;

    private final String url;
    private volatile byte[] bytes;
    private static final Charset charset = StandardCharsets.UTF_8;

    public ImageCacheURL(String url0) {
        if (!TextUtils.isEmpty(url0)) {
            this.url = url0;
            // Keep URL reserved characters unescaped
            this.encodedUrl = Uri.encode(url0, "@#&=*+-_.,:!?()/~'%");
        } else {
            // Null or empty input is not thrown back; both fields become empty strings and only an
            // error is logged.
            this.url = "";
            this.encodedUrl = "";
            AppLogger.errorStatic("url must be can not null or empty");
        }
    }

    public byte[] getBytes() {
        // Built on first use; concurrent callers may each encode, but they produce equal arrays.
        if (bytes == null) {
            bytes = encodedUrl.getBytes(charset);
        }
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageCacheURL) {
            ImageCacheURL other = (ImageCacheURL) o;
            // Compares hashed keys, so each call hashes both encoded URLs again.
            return getKey().equals(other.getKey());
        }
        return false;
    }

    public String getKey() {
        return hashEncodedUrl();
    }

    public String getUrl() {
        return this.url;
    }

    public String hashEncodedUrl() {
        return AdapterItems.hash(encodedUrl);
    }

    @Override
    public int hashCode() {
        // Taken from the encoded URL, so equal inputs give equal codes.
        int hash = this.encodedUrl.hashCode() * 31;
        return hash;
    }
}
