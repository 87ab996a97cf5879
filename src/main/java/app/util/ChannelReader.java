package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel payloads a packer writes into the installed APK: the raw value stored in the
 * APK Signing Block under the channel block id, and the zip comment.
 */
public class ChannelReader {

    /** Block id under which the channel JSON is stored in the APK Signing Block. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    /** [0] the signing-block payload, [1] the zip comment; "" when absent. */
    public static String[] channels = {"", ""};
    public static boolean initialized;

    /**
     * Fills channels from the installed APK. Any read failure leaves the entries empty.
     */
    public static void init(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return;
        }
        File apk = new File(info.sourceDir);
        String raw = getRaw(apk);
        channels[0] = raw == null ? "" : raw;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEndOfCentralDirectory(file);
            if (eocd >= 0) {
                file.seek(eocd + 20);
                int commentLength = readUnsignedShort(file);
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                channels[1] = new String(comment, StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            channels[1] = "";
        }
    }

    /**
     * The channel block's value as text, or null when the APK has no signing block or no such
     * block.
     */
    public static String getRaw(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEndOfCentralDirectory(file);
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            long centralDirOffset = readUnsignedInt(file);
            if (centralDirOffset < 32) {
                return null;
            }
            file.seek(centralDirOffset - 24);
            long blockSize = readLong(file);
            byte[] magic = new byte[16];
            file.readFully(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockStart = centralDirOffset - blockSize - 8;
            long position = blockStart + 8;
            long pairsEnd = centralDirOffset - 24;
            while (position + 12 <= pairsEnd) {
                file.seek(position);
                long length = readLong(file);
                int id = Integer.reverseBytes(file.readInt());
                if (length < 4 || position + 8 + length > pairsEnd) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (length - 4)];
                    file.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                position += 8 + length;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static long findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long length = file.length();
        long stop = Math.max(0, length - 22 - 0xFFFF);
        for (long position = length - 22; position >= stop; position--) {
            file.seek(position);
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                return position;
            }
        }
        return -1;
    }

    private static int readUnsignedShort(RandomAccessFile file) throws IOException {
        return Short.reverseBytes(file.readShort()) & 0xFFFF;
    }

    private static long readUnsignedInt(RandomAccessFile file) throws IOException {
        return Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
    }

    private static long readLong(RandomAccessFile file) throws IOException {
        byte[] bytes = new byte[8];
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
