/*
 * Builds small APK-shaped zips, starts BaseApplication on each, then checks the prefs and
 * UMConfigure channel it settles. apk writes a zip with one entry and the given comment. When
 * blockJson is given, it also splices an APK Signing Block holding that JSON between the entries
 * and the central directory. startWith points the application's sourceDir at the file and clears
 * ChannelReader.initialized before calling onCreate again, so each test reads its own file.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;

import com.prilario.gmidphoto.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.ChannelReader;

/**
 * BaseApplication settles the channel and version from what a packer wrote into the installed APK:
 * the zip comment's hume_channel_id, then the APK Signing Block's channel, py_pid and py_ver.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelReadingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File apk(String comment, String blockJson) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
            out.setComment(comment);
        }
        byte[] bytes = zip.toByteArray();
        int commentLength = comment.getBytes(StandardCharsets.UTF_8).length;
        // The end-of-central-directory record is 22 bytes plus the comment, so it starts that far
        // from the end. ZipOutputStream writes the comment in UTF-8, hence the UTF-8 byte count.
        // Offset 16 in that record holds the central directory's start offset.
        int eocd = bytes.length - 22 - commentLength;
        ByteBuffer view = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = view.getInt(eocd + 16);
        byte[] block = new byte[0];
        if (blockJson != null) {
            byte[] value = blockJson.getBytes(StandardCharsets.UTF_8);
            // This is one ID-value pair: an 8-byte length counting the 4-byte ID plus the value,
            // then the ID, then the value. A 50-byte JSON gives a length of 54 and 62 bytes of
            // pairs.
            ByteBuffer pairs = ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN);
            pairs.putLong(4 + value.length).putInt(ChannelReader.CHANNEL_BLOCK_ID).put(value);
            // The block's size field counts everything after itself: the pairs, the repeated
            // 8-byte size and the 16-byte magic. So 62 bytes of pairs give 86, and the whole
            // block, with the leading size, is 94 bytes.
            long size = pairs.capacity() + 24;
            block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN)
                    .putLong(size).put(pairs.array()).putLong(size)
                    .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII)).array();
        }
        // The block sits right before the central directory, which therefore moves by the block's
        // length. The record's offset is moved to match, so a reader still finds the directory and
        // can look just before it for the block.
        view.putInt(eocd + 16, centralDir + block.length);
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        apk.write(bytes, 0, centralDir);
        apk.write(block);
        apk.write(bytes, centralDir, bytes.length - centralDir);
        File file = folder.newFile();
        Files.write(file.toPath(), apk.toByteArray());
        return file;
    }

    private void startWith(File apk) {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk.getPath();
        // initialized is cleared so that this onCreate reads the new sourceDir rather than keeping
        // what an earlier start settled.
        ChannelReader.initialized = false;
        app.onCreate();
    }

    @Test
    public void apkChannelBlockWinsOverHumeChannel() throws Exception {
        // Both sources are present, and the block's channel and py_pid are the ones stored; its
        // py_ver is stored as app_version.
        startWith(apk("{\"hume_channel_id\":\"hume901\"}",
                "{\"channel\":\"120033\",\"py_pid\":\"p77\",\"py_ver\":\"030102\"}"));
        assertEquals("120033", TestApp.prefs().getString("channel", null));
        assertEquals("p77", TestApp.prefs().getString("py_pid", null));
        assertEquals("030102", TestApp.prefs().getString("app_version", null));
        // Umeng is only pre-initialised on a first start, with the settled channel
        assertEquals("zjz120033", UMConfigure.channel);
    }

    @Test
    public void humeChannelAloneReplacesTheDefault() throws Exception {
        // With no signing block, the comment's hume_channel_id becomes the channel, and
        // app_version keeps the value it has when there is no py_ver.
        startWith(apk("{\"hume_channel_id\":\"hume901\"}", null));
        assertEquals("hume901", TestApp.prefs().getString("channel", null));
        assertEquals("020001", TestApp.prefs().getString("app_version", null));
    }
}
