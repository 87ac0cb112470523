/*
 * Declares the disk-cache operations for responses keyed by ImageCacheURL: finding a file, writing
 * a Response, building a key from a URL and bytes, and removing by key.
 */
package com.cloud.hisavana.net.disklrucache.impl;

import com.cloud.hisavana.net.disklrucache.ImageCacheURL;

import java.io.File;

import okhttp3.Response;

public interface IDiskCache {

    File getFile(ImageCacheURL megaImageCacheUrl);

    String writeResponse(ImageCacheURL megaImageCacheUrl, Response response);

    String buildKey(ImageCacheURL megaImageCacheUrl, byte[] responseData);

    boolean remove(String key);

    interface Factory {
    }

    interface Provider {
    }
}
