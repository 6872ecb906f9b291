/*
 * Computes an MD5 digest in plain Java and renders it as 32 uppercase hex characters. hash()
 * resets the chaining state and bit count, then feeds the bytes through update(). update buffers
 * partial 64-byte blocks and runs transform() on each full block. finish() pads the message and
 * appends its bit length before encoding the state into digestBytes. All working state is in
 * instance fields, so one instance must not hash from two threads at once, though calls in
 * sequence are fine.
 */
package com.gardetra.auscashier.util;

/**
 * MD5 digest implementation.
 * 
 * <p>
 * Currently, it supports only 32-hex digest.
 * 
 */
public class Md5Digest {
    /**
     * Holds the hex string of the latest hash() call and is overwritten by each call.
     */
    public String result;

    /**
     * Each element is used as a 32-bit word. Only the low 32 bits matter, because the rotations
     * cast to int and encodeLongs emits only the low four bytes, so extra high bits never reach
     * the output.
     */
    private long[] state = new long[4];
    /**
     * Message length in bits, with the low word in count[0] and the carry in count[1]; count[0] /
     * 8 mod 64 is the number of bytes waiting in buffer.
     */
    private long[] count = new long[2];
    private byte[] buffer = new byte[64];
    private byte[] digestBytes = new byte[16];

    /**
     * Holds one 0x80 byte followed by zeros, and finish feeds a prefix of it as padding.
     */
    static final byte[] PADDING = new byte[64];

    static {
        PADDING[0] = (byte) 0x80;
    }

    public Md5Digest() {
        reset();
    }
    public static long toUnsigned(byte b) {
        int i = (int) b;
        return i < 0 ? i & 0xFF : i;
    }
    private long f(long x, long y, long z) {
        return (x & y) | (~x & z);
    }

    private long ff(long w, long x, long y, long z, long m, long s, long t) {
        long l1 = f(x, y, z) + m + t + w;
        // Rotates the low 32 bits of the sum left by s: the int cast drops higher bits and >>>
        // brings the top s bits round, so s=7 moves bits 25..31 to 0..6.
        long l2 = ((int) l1) >>> (32 - s) | ((int) l1) << s;
        return x + l2;
    }

    private long g(long x, long y, long z) {
        return (x & z) | (~z & y);
    }

    private long gg(long w, long x, long y, long z, long m, long s, long t) {
        long l1 = g(x, y, z) + m + t + w;
        long l2 = ((int) l1) >>> (32 - s) | ((int) l1) << s;
        return x + l2;
    }

    private long h(long x, long y, long z) {
        return x ^ y ^ z;
    }

    private long hh(long w, long x, long y, long z, long m, long s, long t) {
        long l1 = h(x, y, z) + m + t + w;
        long l2 = ((int) l1) >>> (32 - s) | ((int) l1) << s;
        return x + l2;
    }

    private long i(long x, long y, long z) {
        return y ^ (x | ~z);
    }

    private long ii(long w, long x, long y, long z, long m, long s, long t) {
        long l1 = i(x, y, z) + m + t + w;
        long l2 = ((int) l1) >>> (32 - s) | ((int) l1) << s;
        return x + l2;
    }

    /**
     * The buffer is not cleared, because count, reset to zero here, decides how many of its bytes
     * are meaningful.
     */
    private void reset() {
        count[0] = 0;
        count[1] = 0;

        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
    }

    private void transform(byte[] data) {
        long a = state[0], b = state[1], c = state[2], d = state[3];
        long[] x = new long[16];
        // Reads the 64-byte block as sixteen little-endian 32-bit words.
        decodeBytes(x, data, 64);

        int s11 = 7, s12 = 12, s13 = 17, s14 = 22;
        int s21 = 5, s22 = 9, s23 = 14, s24 = 20;
        int s31 = 4, s32 = 11, s33 = 16, s34 = 23;
        int s41 = 6, s42 = 10, s43 = 15, s44 = 21;

        /* Round 1 */
        a = ff(a, b, c, d, x[0], s11, 0xd76aa478L); // 1
        d = ff(d, a, b, c, x[1], s12, 0xe8c7b756L); // 2
        c = ff(c, d, a, b, x[2], s13, 0x242070dbL); // 3
        b = ff(b, c, d, a, x[3], s14, 0xc1bdceeeL); // 4
        a = ff(a, b, c, d, x[4], s11, 0xf57c0fafL); // 5
        d = ff(d, a, b, c, x[5], s12, 0x4787c62aL); // 6
        c = ff(c, d, a, b, x[6], s13, 0xa8304613L); // 7
        b = ff(b, c, d, a, x[7], s14, 0xfd469501L); // 8
        a = ff(a, b, c, d, x[8], s11, 0x698098d8L); // 9
        d = ff(d, a, b, c, x[9], s12, 0x8b44f7afL); // 10
        c = ff(c, d, a, b, x[10], s13, 0xffff5bb1L); // 11
        b = ff(b, c, d, a, x[11], s14, 0x895cd7beL); // 12
        a = ff(a, b, c, d, x[12], s11, 0x6b901122L); // 13
        d = ff(d, a, b, c, x[13], s12, 0xfd987193L); // 14
        c = ff(c, d, a, b, x[14], s13, 0xa679438eL); // 15
        b = ff(b, c, d, a, x[15], s14, 0x49b40821L); // 16

        /* Round 2 */
        a = gg(a, b, c, d, x[1], s21, 0xf61e2562L); // 17
        d = gg(d, a, b, c, x[6], s22, 0xc040b340L); // 18
        c = gg(c, d, a, b, x[11], s23, 0x265e5a51L); // 19
        b = gg(b, c, d, a, x[0], s24, 0xe9b6c7aaL); // 20
        a = gg(a, b, c, d, x[5], s21, 0xd62f105dL); // 21
        d = gg(d, a, b, c, x[10], s22, 0x02441453L); // 22
        c = gg(c, d, a, b, x[15], s23, 0xd8a1e681L); // 23
        b = gg(b, c, d, a, x[4], s24, 0xe7d3fbc8L); // 24
        a = gg(a, b, c, d, x[9], s21, 0x21e1cde6L); // 25
        d = gg(d, a, b, c, x[14], s22, 0xc33707d6L); // 26
        c = gg(c, d, a, b, x[3], s23, 0xf4d50d87L); // 27
        b = gg(b, c, d, a, x[8], s24, 0x455a14edL); // 28
        a = gg(a, b, c, d, x[13], s21, 0xa9e3e905L); // 29
        d = gg(d, a, b, c, x[2], s22, 0xfcefa3f8L); // 30
        c = gg(c, d, a, b, x[7], s23, 0x676f02d9L); // 31
        b = gg(b, c, d, a, x[12], s24, 0x8d2a4c8aL); // 32

        /* Round 3 */
        a = hh(a, b, c, d, x[5], s31, 0xfffa3942L); // 33
        d = hh(d, a, b, c, x[8], s32, 0x8771f681L); // 34
        c = hh(c, d, a, b, x[11], s33, 0x6d9d6122L); // 35
        b = hh(b, c, d, a, x[14], s34, 0xfde5380cL); // 36
        a = hh(a, b, c, d, x[1], s31, 0xa4beea44L); // 37
        d = hh(d, a, b, c, x[4], s32, 0x4bdecfa9L); // 38
        c = hh(c, d, a, b, x[7], s33, 0xf6bb4b60L); // 39
        b = hh(b, c, d, a, x[10], s34, 0xbebfbc70L); // 40
        a = hh(a, b, c, d, x[13], s31, 0x289b7ec6L); // 41
        d = hh(d, a, b, c, x[0], s32, 0xeaa127faL); // 42
        c = hh(c, d, a, b, x[3], s33, 0xd4ef3085L); // 43
        b = hh(b, c, d, a, x[6], s34, 0x04881d05L); // 44
        a = hh(a, b, c, d, x[9], s31, 0xd9d4d039L); // 45
        d = hh(d, a, b, c, x[12], s32, 0xe6db99e5L); // 46
        c = hh(c, d, a, b, x[15], s33, 0x1fa27cf8L); // 47
        b = hh(b, c, d, a, x[2], s34, 0xc4ac5665L); // 48

        /* Round 4 */
        a = ii(a, b, c, d, x[0], s41, 0xf4292244L); // 49
        d = ii(d, a, b, c, x[7], s42, 0x432aff97L); // 50
        c = ii(c, d, a, b, x[14], s43, 0xab9423a7L); // 51
        b = ii(b, c, d, a, x[5], s44, 0xfc93a039L); // 52
        a = ii(a, b, c, d, x[12], s41, 0x655b59c3L); // 53
        d = ii(d, a, b, c, x[3], s42, 0x8f0ccc92L); // 54
        c = ii(c, d, a, b, x[10], s43, 0xffeff47dL); // 55
        b = ii(b, c, d, a, x[1], s44, 0x85845dd1L); // 56
        a = ii(a, b, c, d, x[8], s41, 0x6fa87e4fL); // 57
        d = ii(d, a, b, c, x[15], s42, 0xfe2ce6e0L); // 58
        c = ii(c, d, a, b, x[6], s43, 0xa3014314L); // 59
        b = ii(b, c, d, a, x[13], s44, 0x4e0811a1L); // 60
        a = ii(a, b, c, d, x[4], s41, 0xf7537e82L); // 61
        d = ii(d, a, b, c, x[11], s42, 0xbd3af235L); // 62
        c = ii(c, d, a, b, x[2], s43, 0x2ad7d2bbL); // 63
        b = ii(b, c, d, a, x[9], s44, 0xeb86d391L); // 64

        // Adding the round output into state chains this block's result into the next block.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }
    private void update(byte[] input, int nList) {
        int i = 0;
        byte[] temp = new byte[64];

        // index is the number of bytes already buffered from earlier calls.
        int index = (int) (count[0] >>> 3) & 0x3F;
        // When the low word wraps, the unsigned-overflow check carries into count[1]. nList >>> 29
        // then adds the high bits of the byte count that nList << 3 shifted out.
        if ((count[0] += (nList << 3)) < (nList << 3)) {
            count[1]++;
        }

        count[1] += (nList >>> 29);

        int partLen = 64 - index;

        // With 10 bytes buffered and 60 arriving, partLen is 54, so 54 bytes complete the buffer
        // and are transformed. The loop is skipped because 54 + 63 is not below 60, and the last 6
        // bytes land at buffer[0].
        if (nList >= partLen) {
            copyBytes(buffer, input, index, i, partLen);
            transform(buffer);

            for (i = partLen; i + 63 < nList; i += 64) {
                copyBytes(temp, input, 0, i, 64);
                transform(temp);
            }

            index = 0;
        }

        copyBytes(buffer, input, index, i, nList - i);
    }

    private void copyBytes(byte[] out, byte[] in, int outOffset, int inOffset, int lens) {
        for (int i = 0; i < lens; ++i) {
            out[(outOffset + i)] = in[(inOffset + i)];
        }
    }

    /**
     * Writes each long as four little-endian bytes; nLen counts output bytes and must be a
     * multiple of 4.
     */
    private void encodeLongs(byte[] out, long[] in, int nLen) {
        int i = 0;
        for (int j = 0; j < nLen; j += 4) {
            out[j] = ((byte) (int) (in[i] & 0xFF));
            out[(j + 1)] = ((byte) (int)(in[i] >>> 8 & 0xFF));
            out[(j + 2)] = ((byte)(int) (in[i] >>> 16 & 0xFF));
            out[(j + 3)] = ((byte) (int)(in[i] >>> 24 & 0xFF));
            i++;
        }
    }

    private void decodeBytes(long[] out, byte[] in, int nLen) {
        int i = 0;
        for (int j = 0; j < nLen; j += 4) {
            out[i] = (toUnsigned(in[j]) | toUnsigned(in[(j + 1)]) << 8
                    | toUnsigned(in[(j + 2)]) << 16 | toUnsigned(in[(j + 3)]) << 24);
            i++;
        }
    }

    /**
     * Renders a byte as two uppercase hex digits; the mask after >>> removes sign extension, so
     * (byte)0xAB gives "AB".
     */
    public static String toHex(byte n) {
        char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F' };
        char[] result = { hex[(n >>> 4 & 0xF)], hex[(n & 0xF)] };
        return new String(result);
    }


    private void finish() {
        byte[] bits = new byte[8];
        // The length bytes are captured before padding, because the update calls below add the
        // padding to count.
        encodeLongs(bits, count, 8);

        int nIndex = (int) (count[0] >>> 3 & 0x3F);
        // Pads until the buffered length reaches 56 mod 64, leaving room for the 8 length bytes. A
        // 3-byte message gets 53 padding bytes, while 60 buffered bytes need 60 and spill into the
        // next block.
        int nPadLen = nIndex < 56 ? 56 - nIndex : 120 - nIndex;

        update(PADDING, nPadLen);
        update(bits, 8);

        encodeLongs(digestBytes, state, 16);
    }

    public String hash(String text) {
        reset();

        // getBytes uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        byte[] bytes = text.getBytes();
        update(bytes, bytes.length);
        finish();

        result = "";
        for (int i = 0; i < 16; ++i) {
            result += toHex(digestBytes[i]);
        }

        return result;
    }
}
