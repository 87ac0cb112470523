package app.photos.utils;

import java.io.File;

/**
 * Told about the file a shared image was written to.
 */
public interface FileListAdapter {
    void onFileSaved(File file);
}
