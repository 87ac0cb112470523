package com.valvatec.album.bean;

import com.google.api.services.drive.Drive;

/**
 * The Drive service of the account signed in on the Drive panel, shared by the screens that use it.
 */
public class UploadData {
    public static Drive driveService;
}
