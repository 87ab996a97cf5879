/*
 * Streams a downloaded ResponseBody into the file at filePath and reports the outcome through the
 * downloadSuccess LiveData on MainViewModel. Any exception while opening, copying or flushing is
 * printed and leads to a false post.
 */
package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes a download response body to filePath and posts true to downloadSuccess only once the whole
 * file is on disk, or false if the download fails.
 */
public class FileDownloadCallback extends BaseObserver {
    public final String filePath;
    public final MainViewModel viewModel;

    public FileDownloadCallback(final MainViewModel viewModel, final BaseViewModel baseViewModel, final String filePath) {
        super(baseViewModel);
        this.viewModel = viewModel;
        this.filePath = filePath;
    }

    @Override
    public void onNext(final Object result) {
        final ResponseBody responseBody = (ResponseBody) result;
        final InputStream byteStream = responseBody.byteStream();
        final String filePath = this.filePath;
        final String appDir = StoragePaths.appDir;
        // The copy loop moves at most 2048 bytes per read. For example, a 5000-byte body could
        // arrive as reads of 2048, 2048 and 904 bytes, then -1.
        final byte[] array = new byte[2048];
        // These are declared outside the try so that finally can close the stream and the outcome
        // branch can see both values.
        FileOutputStream fileOutputStream = null;
        boolean downloaded = false;
        try {
            final File file = new File(filePath);
            final FileOutputStream fos = new FileOutputStream(file);
            fileOutputStream = fos;
            while (true) {
                final int read = byteStream.read(array);
                if (read == -1) {
                    break;
                }
                fos.write(array, 0, read);
            }
            // downloaded becomes true only after the loop ends and flush() succeeds, so a stream
            // that throws midway stays false.
            fos.flush();
            downloaded = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // Each close has its own try, so a failure closing the input still lets the output
            // file be closed.
            if (byteStream != null) {
                try {
                    byteStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        // Only a completely written file is reported as success
        if (downloaded) {
            this.viewModel.downloadSuccess.postValue(true);
        } else {
            // The partial file is deleted only when this call managed to open it. If the
            // FileOutputStream constructor failed, an existing file at that path is left alone.
            if (fileOutputStream != null) {
                new File(filePath).delete();
            }
            this.viewModel.downloadSuccess.postValue(false);
        }
    }
}
