/*
 * Part of the stand-in for the app's backend server (see StubServer). Reads request bodies:
 * the encrypted form of EncryptedFormInterceptor (req = Base64 AES/ECB/PKCS5 of the JSON field
 * map, sec = Base64 RSA/ECB/PKCS1 of the AES key), the DirectEncryptFormInterceptor form (req is
 * plain JSON, not URL-encoded), plain forms and GET query strings, and multipart uploads.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Envelope {

    private final KeyPair keys;

    Envelope() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            keys = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as Base64 X.509 (SubjectPublicKeyInfo) DER, the form AppConfig.rsaPublicKey holds. */
    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Decodes a form body into the caller's field map; throws Handlers.Fail when req cannot be read. */
    Map<String, String> decodeForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        String json = null;
        String rest = body;
        if (body.startsWith("req={")) {
            // DirectEncryptFormInterceptor: the JSON is not URL-encoded, so cut it by hand.
            int end = body.lastIndexOf("&sec=");
            json = end < 0 ? body.substring(4) : body.substring(4, end);
            rest = end < 0 ? "" : body.substring(end + 1);
        }
        Map<String, String> form = parseQuery(rest);
        if (json == null && form.containsKey("req")) {
            String req = form.remove("req");
            json = req.startsWith("{") ? req : decrypt(req, form.get("sec"));
        }
        if (json != null) {
            form.remove("sec");
            out.putAll(flatten(json));
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            out.putIfAbsent(e.getKey(), e.getValue());
        }
        return out;
    }

    private String decrypt(String req, String sec) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(sec));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(aes.doFinal(Base64.getMimeDecoder().decode(req)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Handlers.Fail("9001", "请求解密失败");
        }
    }

    /** A JSON object of fields as a flat map of strings (nested values keep their JSON text). */
    static Map<String, String> flatten(String json) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonElement el;
        try {
            el = new Gson().fromJson(json, JsonElement.class);
        } catch (Exception e) {
            throw new Handlers.Fail("9002", "请求格式错误");
        }
        if (el == null || !el.isJsonObject()) {
            throw new Handlers.Fail("9002", "请求格式错误");
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) el).entrySet()) {
            JsonElement v = e.getValue();
            out.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return out;
    }

    static Map<String, String> parseQuery(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /**
     * Splits a multipart/form-data body: text parts go into fields, file parts into files (by
     * part name). Returns false when the content type is not multipart.
     */
    static boolean parseMultipart(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            return false;
        }
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return false;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        byte[] delim = ("--" + (semi < 0 ? boundary : boundary.substring(0, semi)).trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = attr(head, "name");
            if (head.contains("filename=")) {
                files.put(name == null ? "file" : name, data);
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return true;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
