package app.deviceinfo;

import java.io.File;
import java.util.Comparator;

/** By file name. */
class FileNameComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
