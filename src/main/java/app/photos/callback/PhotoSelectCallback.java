/*
 * Abstract callback with one hook for a finished photo selection and one for cancellation.
 */
package app.photos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class PhotoSelectCallback {

    public abstract void onResult( ArrayList<Photo> photos, boolean isOriginal);
    public abstract void onCancel();

}
