package app.deviceinfo;

import java.io.File;
import java.util.Comparator;

/** Oldest file first. */
class FileModifiedComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
