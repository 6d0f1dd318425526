/*
 * Imitates Qiniu uploads for the stub server: token makes signed upload tokens, upload checks one
 * and stores the form's file in the caller's map, file serves it back by key, and png draws solid
 * seed pictures.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okio.Buffer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stub server's file store side: Qiniu upload tokens ("ak:sign:policy", the policy being url-safe base64 of
 * {"scope","deadline"} and sign its HMAC-SHA1), the Qiniu form upload (multipart fields token, key, file), serving a
 * stored file on GET /key, and the solid-colour pictures of the seed.
 */
final class Uploads {

    private static final String ACCESS_KEY = "stub-access-key";
    private static final byte[] SECRET = "stub-secret-key".getBytes(StandardCharsets.UTF_8);

    private Uploads() {
    }

    /** An upload token for the bucket, good for an hour. */
    static String token(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /** Takes a form upload: checks the token, stores the file under its key; replies {"key","hash"} as Qiniu does. */
    static MockResponse upload(RecordedRequest request, String contentType, Map<String, byte[]> files) {
        Map<String, byte[]> form = multipart(request.getBody().readByteArray(), contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        String error = check(text(form.get("token")));
        byte[] file = form.get("file");
        if (error == null && file == null) {
            error = "file not specified";
        }
        JsonObject reply = new JsonObject();
        if (error != null) {
            reply.addProperty("error", error);
            return json(401, reply);
        }
        // Qiniu's hash is its etag, the url-safe base64 of a prefixed SHA-1, not this hex SHA-1,
        // so both the reply's hash and the default key differ from what Qiniu gives.
        String hash = sha1(file);
        String key = form.containsKey("key") ? text(form.get("key")) : hash;
        files.put(key, file);
        System.out.println("[stub server] stored " + key + " (" + file.length + " bytes)");
        reply.addProperty("key", key);
        reply.addProperty("hash", hash);
        return json(200, reply);
    }

    /** A stored file, typed by its name. */
    static MockResponse file(String key, Map<String, byte[]> files) {
        byte[] file = files.get(key);
        if (file == null) {
            return new MockResponse().setResponseCode(404);
        }
        String type = key.endsWith(".png") ? "image/png" : key.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(file));
    }

    /** A small PNG of one colour (RRGGBB). */
    static byte[] png(String rgb) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, Integer.parseInt(rgb, 16));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Why the token is refused, or null when it is good. */
    private static String check(String token) {
        String[] parts = String.valueOf(token).split(":");
        // Only the signature and the deadline are checked here, while Qiniu also rejects an
        // unknown access key and a scope naming a bucket that does not exist or a key other than
        // the one uploaded.
        if (parts.length != 3 || !sign(parts[2]).equals(parts[1])) {
            return "bad token";
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> fields = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(part);
            if (headersEnd > 0 && name.find() && name.start() < headersEnd && part.endsWith("\r\n")) {
                fields.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return fields;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", Long.toHexString(System.nanoTime())).setBody(body.toString());
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] data) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
