package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's wire format (util/AesCrypto, util/ResponseParser, CashierApi.buildSignature):
 * Base64 of AES/CBC/PKCS5Padding over a flat {@code <xml><k>v</k>...</xml>} document.
 */
public final class Wire {
    private static final byte[] KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "YOUR_AES_IV__16B".getBytes(StandardCharsets.US_ASCII);
    private static final Pattern ROOT = Pattern.compile("<(\\w+)>(.*)</\\1>", Pattern.DOTALL);
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    private Wire() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not Base64 of a well-padded ciphertext. */
    public static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] raw = Base64.getMimeDecoder().decode(base64.trim());
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lenient parse of the app's unescaped request XML: the root's children, in order. */
    public static Map<String, String> parseParams(String xml) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher root = ROOT.matcher(xml.trim());
        String inner = root.matches() ? root.group(2) : xml;
        Matcher m = FIELD.matcher(inner);
        while (m.find()) out.put(m.group(1), m.group(2));
        return out;
    }

    public static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's hash of owner login and pay passwords: DigestHasher("12345","MD5").digest. */
    public static String appPasswordHash(String plain) {
        return md5Hex((plain == null ? "" : plain) + "{12345}");
    }

    /** CashierApi.buildSignature: sorted non-empty k=v& (no sign/key) + key=paykey, upper MD5. */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (v != null && !v.isEmpty() && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k).append('=').append(v).append('&');
            }
        }
        if (key != null && !key.isEmpty()) sb.append("key=").append(key);
        return md5Hex(sb.toString()).toUpperCase();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A reply: data fields (flag first) and rows, sent under a replyList element. */
    public static final class Reply {
        public final Map<String, String> data = new LinkedHashMap<>();
        public final List<Map<String, String>> rows = new ArrayList<>();

        public Reply(String flag) {
            data.put("flag", flag);
        }

        public String flag() {
            return data.get("flag");
        }

        public Reply put(String k, Object v) {
            data.put(k, v == null ? "" : String.valueOf(v));
            return this;
        }

        public Reply row(Map<String, String> row) {
            rows.add(row);
            return this;
        }

        public String toXml() {
            StringBuilder sb = fields(new StringBuilder("<xml>"), data);
            if (!rows.isEmpty()) {
                sb.append("<replyList>");
                for (Map<String, String> r : rows) fields(sb.append("<row>"), r).append("</row>");
                sb.append("</replyList>");
            }
            return sb.append("</xml>").toString();
        }

        private static StringBuilder fields(StringBuilder sb, Map<String, String> m) {
            for (Map.Entry<String, String> e : m.entrySet()) {
                sb.append('<').append(e.getKey()).append('>').append(esc(e.getValue()))
                        .append("</").append(e.getKey()).append('>');
            }
            return sb;
        }
    }
}
