/*
 * Gathers static shortcuts that forward to album builders, the file scanner and bitmap helpers. It
 * keeps no state of its own, so its methods can be called in any order and none depends on
 * another.
 */
package app.photos.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.ad.AdListener;

import java.io.File;

import image.ImageLoader;

import app.photos.media.FileScanUtils;

import app.photos.utils.BitmapUtils;
import app.photos.utils.FileListAdapter;

public class PhotoPicker {

    /**
     * Passes fragment, loadCsv and imageLoader to AlbumBuilder.OooO0O0, then hands compressEnable
     * to OooOOO0 on the result and returns what that call returns. The activity variant below
     * differs only in calling OooO0OO.
     */
    public static AlbumBuilder buildFromFragment(Fragment fragment, boolean loadCsv, boolean compressEnable, @NonNull ImageLoader imageLoader){
       return  AlbumBuilder.OooO0O0(fragment, loadCsv, imageLoader).OooOOO0(compressEnable);
    }

    public static AlbumBuilder buildFromActivity(FragmentActivity activity, boolean loadCsv, boolean compress, @NonNull ImageLoader imageLoader){
       return  AlbumBuilder.OooO0OO(activity, loadCsv, imageLoader).OooOOO0(compress);
    }


    public static void scanFiles(Context context, File... photos){
        FileScanUtils.scanFiles(context, photos);
    }

    public static void saveBitmap(Bitmap bitmap){
        BitmapUtils.saveBitmap(bitmap);
    }

    public static void shareImage(Activity activity, String packName, String tip, Bitmap bitmap, boolean deleteFiles, FileListAdapter fileListAdapter){
        BitmapUtils.shareImage(activity, packName, tip, bitmap, deleteFiles,fileListAdapter);
    }


    /**
     * 回收图片Bitmap
     */
    public static void recycleBitmaps(Bitmap... bitmaps){
        BitmapUtils.recycleBitmaps(bitmaps);
    }


    /**
     * A static call on AlbumBuilder, made without the builder instance that either method above
     * returns.
     */
    public static void setAdListener(AdListener adListener){
         AlbumBuilder.OooO0oO(adListener);
    }
}
