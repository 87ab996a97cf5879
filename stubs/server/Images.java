/*
 * Part of the stand-in for the app's backend server (see StubServer). The photo processing the
 * real server did (cut-out, background colour, clothes, beauty, print sheet, resize) done as a
 * plain recolour of the uploaded image: the background is the region joined to the picture's
 * border whose colour is close to the corners' colour. Icons and captchas are drawn without fonts.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage resize(BufferedImage src, int w, int h) {
        if (w <= 0 || h <= 0 || (w == src.getWidth() && h == src.getHeight())) {
            return copy(src);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    /**
     * Background mask: transparent pixels (a cut-out's background), and pixels joined to the border
     * whose colour is near the mean colour of the opaque corners.
     */
    static boolean[] background(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] corners = {img.getRGB(0, 0), img.getRGB(w - 1, 0), img.getRGB(0, h - 1), img.getRGB(w - 1, h - 1)};
        int r = 0, gr = 0, b = 0, opaque = 0;
        for (int c : corners) {
            if (transparent(c)) {
                continue;
            }
            opaque++;
            r += (c >> 16) & 255;
            gr += (c >> 8) & 255;
            b += c & 255;
        }
        int ref = opaque == 0 ? -1 : ((r / opaque) << 16) | ((gr / opaque) << 8) | (b / opaque);
        boolean[] mask = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            int p = queue.poll();
            int c = img.getRGB(p % w, p / w);
            if (mask[p] || !transparent(c) && (ref < 0 || distance(c, ref) > 60 * 60 * 3)) {
                continue;
            }
            mask[p] = true;
            int x = p % w, y = p / w;
            if (x > 0) queue.add(p - 1);
            if (x < w - 1) queue.add(p + 1);
            if (y > 0) queue.add(p - w);
            if (y < h - 1) queue.add(p + w);
        }
        for (int p = 0; p < mask.length; p++) {
            mask[p] |= transparent(img.getRGB(p % w, p / w));
        }
        return mask;
    }

    /** background(src) at w x h (nearest pixel): resize() drops the transparency it reads. */
    static boolean[] background(BufferedImage src, int w, int h) {
        boolean[] mask = background(src), out = new boolean[w * h];
        int sw = src.getWidth(), sh = src.getHeight();
        for (int p = 0; p < out.length; p++) {
            out[p] = mask[(p / w) * sh / h * sw + (p % w) * sw / w];
        }
        return out;
    }

    private static boolean transparent(int argb) {
        return (argb >>> 24) < 128;
    }

    static int luminance(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    /** Sharpness: the mean of the strongest 0.2% of luminance steps between neighbours (a blurred photo has only soft ones). */
    static double sharpness(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] counts = new int[256];
        for (int y = 0; y < h - 1; y++) {
            for (int x = 0; x < w - 1; x++) {
                int l = luminance(img.getRGB(x, y));
                counts[Math.max(Math.abs(l - luminance(img.getRGB(x + 1, y))), Math.abs(l - luminance(img.getRGB(x, y + 1))))]++;
            }
        }
        long top = Math.max(1, (w - 1) * (long) (h - 1) / 500), taken = 0, sum = 0;
        for (int v = 255; v >= 0 && taken < top; v--) {
            long n = Math.min(counts[v], top - taken);
            taken += n;
            sum += n * v;
        }
        return sum / (double) taken;
    }

    private static int distance(int a, int b) {
        int dr = ((a >> 16) & 255) - ((b >> 16) & 255), dg = ((a >> 8) & 255) - ((b >> 8) & 255), db = (a & 255) - (b & 255);
        return dr * dr + dg * dg + db * db;
    }

    /**
     * The made photo: scaled to w x h, background filled from top colour to bottom colour,
     * clothes (if clothesRgb >= 0) painted over the foreground's lowest quarter, and the
     * foreground brightened by bright percent.
     */
    static BufferedImage make(BufferedImage src, int w, int h, int top, int bottom, int clothesRgb, int bright) {
        BufferedImage img = resize(src, w, h);
        int iw = img.getWidth(), ih = img.getHeight();
        boolean[] bg = background(src, iw, ih);
        for (int y = 0; y < ih; y++) {
            int fill = mix(top, bottom, ih <= 1 ? 0 : y / (float) (ih - 1));
            for (int x = 0; x < iw; x++) {
                if (bg[y * iw + x]) {
                    img.setRGB(x, y, fill);
                } else if (clothesRgb >= 0 && y > ih * 3 / 4) {
                    img.setRGB(x, y, clothesRgb);
                } else if (bright != 0) {
                    img.setRGB(x, y, mix(img.getRGB(x, y), bright > 0 ? 0xFFFFFF : 0, Math.min(1f, Math.abs(bright) / 200f)));
                }
            }
        }
        return img;
    }

    static int mix(int a, int b, float t) {
        int r = Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = Math.round((a & 255) * (1 - t) + (b & 255) * t);
        return (r << 16) | (g << 8) | bl;
    }

    /** A copy crossed with light diagonal lines, as the watermarked preview. */
    static BufferedImage watermark(BufferedImage src) {
        BufferedImage img = copy(src);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(160, 160, 160, 110));
        for (int d = -img.getHeight(); d < img.getWidth(); d += 40) {
            g.drawLine(d, 0, d + img.getHeight(), img.getHeight());
        }
        g.dispose();
        return img;
    }

    /** n copies laid out two a row on a white sheet, as the print layout. */
    static BufferedImage sheet(BufferedImage photo, int n) {
        int w = photo.getWidth(), h = photo.getHeight(), gap = 20, rows = (n + 1) / 2;
        BufferedImage img = new BufferedImage(2 * w + 3 * gap, rows * h + (rows + 1) * gap, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < n; i++) {
            g.drawImage(photo, gap + (i % 2) * (w + gap), gap + (i / 2) * (h + gap), null);
        }
        g.dispose();
        return img;
    }

    /** A solid picture with a lighter frame, for banners, icons and the update dialog. */
    static BufferedImage icon(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(mix(rgb, 0xFFFFFF, 0.5f)));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(rgb));
        g.fillRect(w / 10, h / 10, w - w / 5, h - h / 5);
        g.dispose();
        return img;
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The image captcha: the digits of code drawn as seven-segment figures (no fonts needed). */
    static BufferedImage captcha(String code) {
        int cw = 24, h = 40;
        BufferedImage img = new BufferedImage(cw * code.length() + 16, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, img.getWidth(), h);
        g.setColor(new Color(0x2B4C7E));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'], x = 8 + i * cw + 3, y = 6 + (i % 2) * 2, sw = 14, sh = 12, t = 3;
            if ((s & 1) != 0) g.fillRect(x, y, sw, t);
            if ((s & 2) != 0) g.fillRect(x + sw - t, y, t, sh);
            if ((s & 4) != 0) g.fillRect(x + sw - t, y + sh, t, sh);
            if ((s & 8) != 0) g.fillRect(x, y + 2 * sh - t, sw, t);
            if ((s & 16) != 0) g.fillRect(x, y + sh, t, sh);
            if ((s & 32) != 0) g.fillRect(x, y, t, sh);
            if ((s & 64) != 0) g.fillRect(x, y + sh - 1, sw, t);
        }
        g.dispose();
        return img;
    }
}
