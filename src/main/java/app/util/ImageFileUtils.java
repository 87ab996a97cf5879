package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.CRC32;

/**
 * Image files of the photo tools: their size and suffix, and new files written with a changed
 * resolution (DPI), format, file size (KB) or pixel size.
 */
public class ImageFileUtils {

    /**
     * The file's size as the screens show it, e.g. "35.2KB".
     */
    public static String getImageSize(String path) {
        return PriceFormatter.formatSize(new File(path).length());
    }

    /**
     * The suffix with its dot (".jpg" when the path has none).
     */
    public static String buildFileSuffix(String path) {
        return StoragePaths.getFileSuffix(path);
    }

    /**
     * Copies the image at src to out with dpi written into its metadata: the JFIF density of a
     * JPEG (an APP0 segment is added when there is none), the pHYs chunk of a PNG. Other files are
     * re-encoded as JPEG first.
     */
    public static String writeDpi(String src, int dpi, String out) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(src).toPath());
        if (!isPng(bytes) && !isJpeg(bytes)) {
            bytes = encode(BitmapFactory.decodeFile(src), Bitmap.CompressFormat.JPEG, 100);
        }
        return write(isPng(bytes) ? pngDpi(bytes, dpi) : jpegDpi(bytes, dpi), out);
    }

    /**
     * The image at src re-encoded as "png" or "jpg" into out.
     */
    public static String convert(String src, String format, String out) throws IOException {
        Bitmap.CompressFormat compress = "png".equals(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return write(encode(BitmapFactory.decodeFile(src), compress, 100), out);
    }

    /**
     * The image at src as a JPEG of at most maxKb into out: the highest quality that fits, and the
     * picture made smaller when even the lowest quality is too large.
     */
    public static String compressToKb(String src, int maxKb, String out) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        byte[] bytes = encode(bitmap, Bitmap.CompressFormat.JPEG, 100);
        while (bytes.length > maxKb * 1024L) {
            int quality = 95;
            while (bytes.length > maxKb * 1024L && quality >= 10) {
                bytes = encode(bitmap, Bitmap.CompressFormat.JPEG, quality);
                quality -= 5;
            }
            if (bytes.length > maxKb * 1024L) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 4 / 5), Math.max(1, bitmap.getHeight() * 4 / 5), true);
                bytes = encode(bitmap, Bitmap.CompressFormat.JPEG, 100);
            }
        }
        return write(bytes, out);
    }

    /**
     * The image at src scaled to width x height into out, in src's format.
     */
    public static String resize(String src, int width, int height, String out) throws IOException {
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(src), width, height, true);
        boolean png = out.toLowerCase().endsWith(".png");
        return write(encode(bitmap, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100), out);
    }

    private static boolean isPng(byte[] b) {
        return b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    private static boolean isJpeg(byte[] b) {
        return b.length > 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8;
    }

    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    private static String write(byte[] bytes, String out) throws IOException {
        File file = new File(out);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes);
        }
        return out;
    }

    /** JFIF: units 1 (dots per inch) and both densities at offsets 13-17 of the APP0 segment. */
    private static byte[] jpegDpi(byte[] b, int dpi) {
        if (b.length > 20 && (b[2] & 0xFF) == 0xFF && (b[3] & 0xFF) == 0xE0 && b[6] == 'J' && b[7] == 'F' && b[8] == 'I' && b[9] == 'F') {
            byte[] out = b.clone();
            out[13] = 1;
            out[14] = (byte) (dpi >> 8);
            out[15] = (byte) dpi;
            out[16] = (byte) (dpi >> 8);
            out[17] = (byte) dpi;
            return out;
        }
        byte[] app0 = {(byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 1, 1, 1,
                (byte) (dpi >> 8), (byte) dpi, (byte) (dpi >> 8), (byte) dpi, 0, 0};
        byte[] out = new byte[b.length + app0.length];
        System.arraycopy(b, 0, out, 0, 2);
        System.arraycopy(app0, 0, out, 2, app0.length);
        System.arraycopy(b, 2, out, 2 + app0.length, b.length - 2);
        return out;
    }

    /** PNG: a pHYs chunk (pixels per metre, unit 1) right after IHDR; an old one is dropped. */
    private static byte[] pngDpi(byte[] b, int dpi) {
        int ppm = (int) Math.round(dpi / 0.0254);
        byte[] data = {'p', 'H', 'Y', 's', (byte) (ppm >> 24), (byte) (ppm >> 16), (byte) (ppm >> 8), (byte) ppm,
                (byte) (ppm >> 24), (byte) (ppm >> 16), (byte) (ppm >> 8), (byte) ppm, 1};
        CRC32 crc = new CRC32();
        crc.update(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, 8);
        int pos = 8;
        while (pos + 12 <= b.length) {
            int len = ((b[pos] & 0xFF) << 24) | ((b[pos + 1] & 0xFF) << 16) | ((b[pos + 2] & 0xFF) << 8) | (b[pos + 3] & 0xFF);
            String type = new String(b, pos + 4, 4);
            if (!"pHYs".equals(type)) {
                out.write(b, pos, len + 12);
            }
            if ("IHDR".equals(type)) {
                out.write(new byte[]{0, 0, 0, 9}, 0, 4);
                out.write(data, 0, data.length);
                long c = crc.getValue();
                out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
            }
            pos += len + 12;
        }
        return out.toByteArray();
    }
}
