package com.cloud.hisavana.net.disklrucache.impl;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.disklrucache.ImageCacheURL;
import com.cloud.hisavana.net.disklrucache.listener.LruCleanCallBack;
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.net.disklrucache.utils.SafeKeyUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ads.util.AppLogger;
import okhttp3.Response;

/**
 * Disk cache over a DiskLruCache. An entry is the file "key.0" in the cache folder, the key being
 * the url's safe key, which is the path DiskLruCacheUtil.getCacheFilePath gives.
 */
public class DiskCacheImpl implements IDiskCache {
    private final File directory;
    private final long maxSize;
    private final int valueCount;
    private DiskLruCache cache;

    /**
     * A null directory takes the cache folder of the type this value count belongs to: 4 values
     * for the media cache, 1 for images.
     */
    public DiskCacheImpl(File directory, long maxSize, int valueCount) {
        this.directory = directory != null ? directory : DiskLruCacheUtil.getCacheDir(valueCount);
        this.maxSize = maxSize;
        this.valueCount = valueCount;
    }

    private synchronized DiskLruCache cache() throws IOException {
        if (cache == null || cache.isClosed()) {
            cache = DiskLruCache.open(directory, 1, valueCount, maxSize);
        }
        return cache;
    }

    @Override
    public File getFile(ImageCacheURL url) {
        try {
            DiskLruCache.Value value = cache().get(SafeKeyUtils.getSafeKey(url));
            return value == null ? null : value.getFile(0);
        } catch (IOException e) {
            AppLogger.errorStatic("getFile --> " + e);
            return null;
        }
    }

    @Override
    public String writeResponse(ImageCacheURL url, Response response) {
        String key = SafeKeyUtils.getSafeKey(url);
        DiskLruCache.Editor editor = null;
        try {
            editor = cache().edit(key);
            if (editor == null) {
                File file = getFile(url);
                return file == null ? null : file.getAbsolutePath();
            }
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, editor.getFile(0).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The other values of a multi-value entry stay empty.
            for (int i = 1; i < valueCount; i++) {
                try (OutputStream ignored = Files.newOutputStream(editor.getFile(i).toPath())) {
                }
            }
            editor.commit();
            File file = getFile(url);
            return file == null ? null : file.getAbsolutePath();
        } catch (IOException e) {
            AppLogger.errorStatic("writeResponse --> " + e);
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
            return null;
        }
    }

    @Override
    public String buildKey(ImageCacheURL url, byte[] responseData) {
        return SafeKeyUtils.getSafeKey(url);
    }

    @Override
    public boolean remove(String key) {
        try {
            File file = new File(directory, key + ".0");
            boolean removed = cache().remove(key);
            if (removed) {
                for (LruCleanCallBack callBack : HttpRequest.INSTANCE.getLruCleanCallBacks()) {
                    callBack.onClean(file.getAbsolutePath());
                }
            }
            return removed;
        } catch (IOException e) {
            AppLogger.errorStatic("remove --> " + e);
            return false;
        }
    }
}
