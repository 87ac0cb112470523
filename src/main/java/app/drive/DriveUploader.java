/*
 * Uploads local files described by FileBean entries to Google Drive and returns the new Drive file
 * ids. uploadFilesAsync runs uploadFilesBlocking on a background thread. For each bean, that
 * method picks a MIME type from the file extension and waits on uploadFileAsync, whose own worker
 * thread makes the Drive create call in uploadFile. Files whose upload throws are logged and
 * skipped, so the id list can be shorter than the input and its positions may not match.
 */
package app.drive;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.valvatec.album.bean.FileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DriveUploader {
    private final Drive drive;

    public DriveUploader(Drive drive) {
        this.drive = drive;
    }


    /**
     * Matching is case-sensitive, so "photo.JPG" falls through to application/octet-stream.
     */
    private String getMimeType(FileBean fileBean) {
        String name = fileBean.fileName;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    // Core blocking upload for a single file
    private String uploadFile(FileBean fileBean, String mimeType) throws Exception {
        com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
        fileMetadata.setName(fileBean.fileName);

        FileContent mediaContent = new FileContent(mimeType, new java.io.File(fileBean.filePath));
        // The body is read from filePath while the Drive name comes from fileName; setFields("id")
        // trims the reply to the id, and execute blocks until the request completes.
        com.google.api.services.drive.model.File uploadedFile =
                drive.files().create(fileMetadata, mediaContent)
                        .setFields("id")
                        .execute();

        return uploadedFile.getId();
    }

    private List<String> uploadFilesBlocking(List<FileBean> fileBeans) throws Exception {
        List<String> fileIds = new ArrayList<>();
        for (FileBean fileBean : fileBeans) {
            String mimeType = getMimeType(fileBean);
            try {
                // Tasks.await blocks until the per-file task ends and throws if called on the main
                // thread, so this loop must run off it, as uploadFilesAsync arranges.
                String fileId = Tasks.await(uploadFileAsync(fileBean, mimeType));
                fileIds.add(fileId);
            } catch (Exception e) {
                Log.i("uploadMultipleFiles>>>",e.toString());
                e.printStackTrace();
            }
        }
        return fileIds;
    }

    // Async version for a single file
    public Task<String> uploadFileAsync(FileBean fileBean, String mimeType) {
        // Calling shutdown right after submitting still lets the queued call finish, and then the
        // thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Task<String> task = Tasks.call(executor, () -> {
            return uploadFile(fileBean, mimeType);
        });
        executor.shutdown();
        return task;
    }

    // Async version for multiple files
    public Task<List<String>> uploadFilesAsync(List<FileBean> fileBeans) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Task<List<String>> task = Tasks.call(executor, () -> {
            return uploadFilesBlocking(fileBeans);
        });
        executor.shutdown();
        return task;
    }
}
