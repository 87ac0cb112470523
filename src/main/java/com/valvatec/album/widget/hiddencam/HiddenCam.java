package com.valvatec.album.widget.hiddencam;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a still with the front camera (the first camera when there is none) without showing a
 * preview, and writes it as a JPEG into the given folder.
 * start opens the camera, captureImage takes one picture, stop releases the camera.
 */
@SuppressWarnings("deprecation")
public class HiddenCam {

    private final File outputDir;
    private final OnImageCapturedListener listener;
    private Camera camera;
    private SurfaceTexture previewTexture;
    private boolean capturing;

    public HiddenCam(Context context, File outputDir, OnImageCapturedListener listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    public void start() {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            listener.onImageCaptureError(new IllegalStateException("no camera"));
            return;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stop();
            listener.onImageCaptureError(e);
        }
    }

    public void captureImage() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                capturing = false;
                save(data);
            });
        } catch (RuntimeException e) {
            capturing = false;
            listener.onImageCaptureError(e);
        }
    }

    private void save(byte[] data) {
        outputDir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(outputDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            listener.onImageCaptureError(e);
            return;
        }
        listener.onImageCaptured(file);
    }

    public void stop() {
        capturing = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    public void destroy() {
        stop();
    }
}
