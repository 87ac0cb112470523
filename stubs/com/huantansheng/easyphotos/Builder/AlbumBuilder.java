// Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos.Builder) with the call forms the app
// makes (library names, their shrunk names, and the forms of the albums tab). start asks the host for images
// and videos (ACTION_GET_CONTENT, several when the count allows it) and hands the chosen files to the
// callback as Photo objects (path on the device; a video's length in ms). It shows no camera, puzzle or ads.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.net.URLConnection;
import java.util.ArrayList;

import app.photos.callback.PhotoSelectCallback;
import image.ImageLoader;

public class AlbumBuilder {

    private static AdListener adListener;

    private final FragmentManager fragmentManager;
    private int count = 1;
    private boolean multiple;
    private boolean onlyVideo;

    private AlbumBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static AlbumBuilder OooO0O0(Fragment fragment, boolean showCamera, ImageLoader imageLoader) {
        return new AlbumBuilder(fragment.getChildFragmentManager());
    }

    public static AlbumBuilder OooO0OO(FragmentActivity activity, boolean showCamera, ImageLoader imageLoader) {
        return new AlbumBuilder(activity.getSupportFragmentManager());
    }

    public static void OooO0oO(AdListener listener) {
        adListener = listener;
    }

    public AlbumBuilder OooOOO0(boolean compress) {
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder OooOO0(String authority) {
        return setFileProviderAuthority(authority);
    }

    public AlbumBuilder setAuthority(String authority) {
        return setFileProviderAuthority(authority);
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder OooO(int count) {
        return setCount(count);
    }

    public AlbumBuilder setMaxCount(int count) {
        return setCount(count);
    }

    public AlbumBuilder setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder OooO0oo(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder OooOO0O(boolean show) {
        return this;
    }

    public AlbumBuilder setShowCamera(boolean show) {
        return this;
    }

    public AlbumBuilder setCrop(boolean crop) {
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        return this;
    }

    public AlbumBuilder OooO0o() {
        onlyVideo = true;
        return this;
    }

    public void start(PhotoSelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (onlyVideo) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple || count > 1);
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        fragmentManager.beginTransaction().add(fragment, "easyphotos_pick").commitNow();
        fragment.startActivityForResult(intent, PickFragment.REQUEST);
    }

    public void OooOOOo(PhotoSelectCallback callback) {
        start(callback);
    }

    public void setCallback(PhotoSelectCallback callback) {
        start(callback);
    }

    /** Receives the host's answer and turns it into Photo objects. */
    public static class PickFragment extends Fragment {
        static final int REQUEST = 0x5e1;
        PhotoSelectCallback callback;
        int count;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                        addPhoto(clip.getItemAt(i).getUri(), photos);
                    }
                } else if (data.getData() != null) {
                    addPhoto(data.getData(), photos);
                }
            }
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        }

        private void addPhoto(Uri uri, ArrayList<Photo> photos) {
            Context context = requireContext();
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (path == null) {
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
                } catch (RuntimeException ignored) {
                }
            }
            if (path == null) return;
            String type = context.getContentResolver().getType(uri);
            if (type == null) type = URLConnection.guessContentTypeFromName(path);
            long duration = 0;
            if (type != null && type.startsWith("video")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = d == null ? 0 : Long.parseLong(d);
                } catch (RuntimeException ignored) {
                }
            }
            photos.add(new Photo(uri.getLastPathSegment(), uri, path, type, duration));
        }
    }
}
