package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Draws a QR code of a text into a JPEG file: byte mode, error correction level H (so a logo over
 * its centre leaves it readable), versions 1 to 10 (up to 119 bytes), the mask of lowest penalty.
 */
public class QrCodeUtil {

    /**
     * Level H blocks per version 1..10: error correction codewords per block, blocks of the short
     * kind, data codewords of a short block, blocks of the long kind (one data codeword more).
     */
    private static final int[][] BLOCKS = {{17, 1, 9, 0}, {28, 1, 16, 0}, {22, 2, 13, 0},
            {16, 4, 9, 0}, {22, 2, 11, 2}, {28, 4, 15, 0}, {26, 4, 13, 1}, {26, 4, 14, 2},
            {24, 4, 12, 4}, {28, 6, 15, 2}};
    /** Centre rows/columns of the alignment patterns per version 1..10. */
    private static final int[][] ALIGNMENT = {{}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34},
            {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50}};
    private static final int[] EXP = new int[256];
    private static final int[] LOG = new int[256];

    static {
        // GF(256) with the polynomial x^8 + x^4 + x^3 + x^2 + 1
        EXP[0] = 1;
        for (int i = 1; i < 256; i++) {
            int x = EXP[i - 1] << 1;
            EXP[i] = x >= 256 ? x ^ 0x11D : x;
        }
        for (int i = 0; i < 255; i++) {
            LOG[EXP[i]] = i;
        }
    }

    /**
     * Writes the code of content, widthPix x heightPix pixels with a quiet zone of four modules,
     * logo (if any) over its centre at a fifth of its width, to filePath as a JPEG.
     *
     * @return whether the file was written; false for an empty or too long content
     */
    public static boolean createQrCode(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
        if (content == null || content.isEmpty()) {
            return false;
        }
        boolean[][] modules = encode(content.getBytes(StandardCharsets.UTF_8));
        if (modules == null) {
            return false;
        }
        int span = modules.length + 8;
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                int my = y * span / heightPix - 4;
                int mx = x * span / widthPix - 4;
                boolean dark = my >= 0 && mx >= 0 && my < modules.length && mx < modules.length && modules[my][mx];
                pixels[y * widthPix + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int w = widthPix / 5;
            int h = w * logo.getHeight() / logo.getWidth();
            int left = (widthPix - w) / 2;
            int top = (heightPix - h) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The modules (true = dark) of the smallest version that holds data, or null if none does.
     */
    static boolean[][] encode(byte[] data) {
        int version = 1;
        while (version <= 10 && 12 + (version < 10 ? 0 : 8) + 8 * data.length > 8 * dataCodewords(version)) {
            version++;
        }
        if (version > 10) {
            return null;
        }
        int capacity = dataCodewords(version);
        byte[] codewords = new byte[capacity];
        int bit = put(codewords, 0, 4, 4);
        bit = put(codewords, bit, data.length, version < 10 ? 8 : 16);
        for (byte b : data) {
            bit = put(codewords, bit, b & 0xFF, 8);
        }
        // the terminator and the bits up to a whole byte are zeros already
        for (int i = (bit + 7) / 8, pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) {
            codewords[i] = (byte) pad;
        }
        byte[] all = interleave(codewords, BLOCKS[version - 1]);

        int size = 17 + 4 * version;
        boolean[][] dark = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(version, dark, function);
        int index = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            boolean upward = ((right + 1) & 2) == 0;
            for (int step = 0; step < size; step++) {
                int y = upward ? size - 1 - step : step;
                for (int x = right; x >= right - 1; x--) {
                    if (!function[y][x] && index < all.length * 8) {
                        dark[y][x] = ((all[index >> 3] >> (7 - (index & 7))) & 1) != 0;
                        index++;
                    }
                }
            }
        }
        int best = 0;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            boolean[][] candidate = applyMask(dark, function, mask);
            int penalty = penalty(candidate);
            if (penalty < bestPenalty) {
                best = mask;
                bestPenalty = penalty;
            }
        }
        return applyMask(dark, function, best);
    }

    private static int dataCodewords(int version) {
        int[] b = BLOCKS[version - 1];
        return b[1] * b[2] + b[3] * (b[2] + 1);
    }

    private static int put(byte[] buffer, int bit, int value, int length) {
        for (int i = length - 1; i >= 0; i--, bit++) {
            if (((value >> i) & 1) != 0) {
                buffer[bit >> 3] |= 0x80 >> (bit & 7);
            }
        }
        return bit;
    }

    /** Splits the data into blocks, adds each block's error correction, interleaves both. */
    private static byte[] interleave(byte[] codewords, int[] b) {
        int blocks = b[1] + b[3];
        byte[][] data = new byte[blocks][];
        byte[][] ecc = new byte[blocks][];
        for (int i = 0, offset = 0; i < blocks; i++) {
            int length = b[2] + (i < b[1] ? 0 : 1);
            data[i] = Arrays.copyOfRange(codewords, offset, offset + length);
            ecc[i] = errorCorrection(data[i], b[0]);
            offset += length;
        }
        byte[] all = new byte[codewords.length + blocks * b[0]];
        int k = 0;
        for (int i = 0; i <= b[2]; i++) {
            for (byte[] block : data) {
                if (i < block.length) {
                    all[k++] = block[i];
                }
            }
        }
        for (int i = 0; i < b[0]; i++) {
            for (byte[] block : ecc) {
                all[k++] = block[i];
            }
        }
        return all;
    }

    /** Reed-Solomon: the remainder of data times x^n divided by the generator of degree n. */
    private static byte[] errorCorrection(byte[] data, int n) {
        int[] generator = {1};
        for (int i = 0; i < n; i++) {
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < next.length; j++) {
                int shifted = j < generator.length ? generator[j] : 0;
                int times = j > 0 ? multiply(generator[j - 1], EXP[i]) : 0;
                next[j] = shifted ^ times;
            }
            generator = next;
        }
        int[] remainder = new int[n];
        for (byte d : data) {
            int factor = (d & 0xFF) ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, n - 1);
            remainder[n - 1] = 0;
            for (int i = 0; i < n; i++) {
                remainder[i] ^= multiply(generator[i + 1], factor);
            }
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) remainder[i];
        }
        return result;
    }

    private static int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : EXP[(LOG[a] + LOG[b]) % 255];
    }

    private static void drawFunctionPatterns(int version, boolean[][] dark, boolean[][] function) {
        int size = dark.length;
        int[][] finders = {{0, 0}, {size - 7, 0}, {0, size - 7}};
        for (int[] f : finders) {
            for (int dy = -1; dy <= 7; dy++) {
                for (int dx = -1; dx <= 7; dx++) {
                    int ring = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                    set(dark, function, f[0] + dx, f[1] + dy, ring != 2 && ring != 4);
                }
            }
        }
        for (int i = 8; i < size - 8; i++) {
            set(dark, function, i, 6, i % 2 == 0);
            set(dark, function, 6, i, i % 2 == 0);
        }
        int[] centres = ALIGNMENT[version - 1];
        int last = centres.length - 1;
        for (int i = 0; i <= last; i++) {
            for (int j = 0; j <= last; j++) {
                if (i == 0 && j == 0 || i == 0 && j == last || i == last && j == 0) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        set(dark, function, centres[j] + dx, centres[i] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
        }
        drawFormat(dark, function, 0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean on = ((bits >> i) & 1) != 0;
                set(dark, function, size - 11 + i % 3, i / 3, on);
                set(dark, function, i / 3, size - 11 + i % 3, on);
            }
        }
    }

    /** The format information (level H and the mask) in both its places, and the dark module. */
    private static void drawFormat(boolean[][] dark, boolean[][] function, int mask) {
        int size = dark.length;
        int data = 2 << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            boolean on = ((bits >> i) & 1) != 0;
            if (i < 6) {
                set(dark, function, 8, i, on);
            } else if (i < 8) {
                set(dark, function, 8, i + 1, on);
            } else if (i == 8) {
                set(dark, function, 7, 8, on);
            } else {
                set(dark, function, 14 - i, 8, on);
            }
            if (i < 8) {
                set(dark, function, size - 1 - i, 8, on);
            } else {
                set(dark, function, 8, size - 15 + i, on);
            }
        }
        set(dark, function, 8, size - 8, true);
    }

    private static void set(boolean[][] dark, boolean[][] function, int x, int y, boolean on) {
        if (x >= 0 && y >= 0 && x < dark.length && y < dark.length) {
            dark[y][x] = on;
            function[y][x] = true;
        }
    }

    private static boolean[][] applyMask(boolean[][] dark, boolean[][] function, int mask) {
        int size = dark.length;
        boolean[][] result = new boolean[size][];
        for (int y = 0; y < size; y++) {
            result[y] = dark[y].clone();
            for (int x = 0; x < size; x++) {
                if (!function[y][x] && masked(mask, x, y)) {
                    result[y][x] = !result[y][x];
                }
            }
        }
        drawFormat(result, new boolean[size][size], mask);
        return result;
    }

    private static boolean masked(int mask, int x, int y) {
        switch (mask) {
            case 0: return (x + y) % 2 == 0;
            case 1: return y % 2 == 0;
            case 2: return x % 3 == 0;
            case 3: return (x + y) % 3 == 0;
            case 4: return (x / 3 + y / 2) % 2 == 0;
            case 5: return x * y % 2 + x * y % 3 == 0;
            case 6: return (x * y % 2 + x * y % 3) % 2 == 0;
            default: return ((x + y) % 2 + x * y % 3) % 2 == 0;
        }
    }

    /** The standard's penalty: long runs, 2x2 blocks, finder-like patterns, dark balance. */
    private static int penalty(boolean[][] m) {
        int size = m.length;
        int penalty = 0;
        int darkCount = 0;
        for (int a = 0; a < size; a++) {
            for (int horizontal = 0; horizontal < 2; horizontal++) {
                int run = 1;
                for (int b = 1; b <= size; b++) {
                    boolean same = b < size && at(m, horizontal, a, b) == at(m, horizontal, a, b - 1);
                    if (same) {
                        run++;
                    } else {
                        penalty += run >= 5 ? run - 2 : 0;
                        run = 1;
                    }
                    if (b >= 11 && finderLike(m, horizontal, a, b - 11)) {
                        penalty += 40;
                    }
                }
            }
            for (int b = 0; b < size; b++) {
                darkCount += m[a][b] ? 1 : 0;
                if (a > 0 && b > 0 && m[a][b] == m[a - 1][b] && m[a][b] == m[a][b - 1] && m[a][b] == m[a - 1][b - 1]) {
                    penalty += 3;
                }
            }
        }
        int total = size * size;
        return penalty + Math.abs(darkCount * 20 - total * 10) / total * 10;
    }

    private static boolean at(boolean[][] m, int horizontal, int line, int position) {
        return horizontal == 1 ? m[line][position] : m[position][line];
    }

    /** 1:1:3:1:1 dark-light pattern with four light modules before or after it, from start on. */
    private static boolean finderLike(boolean[][] m, int horizontal, int line, int start) {
        boolean[] core = {true, false, true, true, true, false, true};
        boolean before = true;
        boolean after = true;
        for (int i = 0; i < 11; i++) {
            boolean on = at(m, horizontal, line, start + i);
            if (on != (i >= 4 && core[i - 4])) {
                before = false;
            }
            if (on != (i < 7 && core[i])) {
                after = false;
            }
        }
        return before || after;
    }
}
