package app.crypto2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a stored event file as it is on disk: one encrypted event per line.
 */
public class EncryptedFileReader {
    private final String path;

    public EncryptedFileReader(String path) {
        this.path = path;
    }

    public String readAll() throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
