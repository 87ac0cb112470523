package app.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.googleapis.drive.DriveServer;
import com.valvatec.album.bean.FileBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import credential.GoogleDriveCredential;
import transport.AppHttpTransport;

@RunWith(RobolectricTestRunner.class)
public class DriveUploaderTest {
    private DriveServer server;

    @Before
    public void startDrive() throws Exception {
        server = DriveServer.start();
        System.setProperty(AppHttpTransport.ROOT_URL_PROPERTY, server.rootUrl());
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "member@example.com");
    }

    @After
    public void stopDrive() {
        server.stop();
        System.clearProperty(AppHttpTransport.ROOT_URL_PROPERTY);
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    @Test
    public void signedInBackupPutsEachFileWithItsBytesOnDrive() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.OooOoO0)
                .OooO0O0().requestScopes(new Scope(DriveScopes.DRIVE_FILE)).build();
        Intent signIn = GoogleSignIn.getClient(activity, options).getSignInIntent();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(shadowOf(hub).getResultIntent()).getResult();

        GoogleDriveCredential credential = GoogleDriveCredential.usingOAuth2(activity, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        Drive drive = new Drive.Builder(new AppHttpTransport(), new GsonFactory(), credential).setApplicationName("test").build();

        List<FileBean> selected = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.mp4")) {
            java.io.File file = new java.io.File(activity.getFilesDir(), name);
            Files.write(file.toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
            FileBean bean = new FileBean();
            bean.fileName = name;
            bean.filePath = file.getPath();
            selected.add(bean);
        }
        Task<List<String>> upload = new DriveUploader(drive).uploadFilesAsync(selected);
        for (int i = 0; i < 500 && !upload.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, upload.getResult().size());

        List<File> onDrive = drive.files().list().setFields("files(id, name, mimeType)").execute().getFiles();
        assertEquals(Arrays.asList("a.jpg", "b.mp4"), Arrays.asList(onDrive.get(0).getName(), onDrive.get(1).getName()));
        assertEquals(Arrays.asList("image/jpeg", "video/mp4"), Arrays.asList(onDrive.get(0).getMimeType(), onDrive.get(1).getMimeType()));
        for (File file : onDrive) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            drive.files().get(file.getId()).executeMediaAndDownloadTo(bytes);
            assertArrayEquals(("bytes of " + file.getName()).getBytes(StandardCharsets.UTF_8), bytes.toByteArray());
        }
    }
}
