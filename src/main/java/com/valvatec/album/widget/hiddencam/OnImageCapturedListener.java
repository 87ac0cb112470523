package com.valvatec.album.widget.hiddencam;

import java.io.File;

/**
 * Told by HiddenCam when a still has been written, or why it could not be taken.
 */
public interface OnImageCapturedListener {
    void onImageCaptured(File file);

    void onImageCaptureError(Throwable exception);
}
