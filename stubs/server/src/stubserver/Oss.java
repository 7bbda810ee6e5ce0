package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server, the object store's picture uploads: "osspolicy" hands out a signed upload policy for a folder of
 * the signed-in user under the bucket of seed.json's "ossBuckets" (Host, AccessKeyId, _secret); "ossupload" takes the
 * form POST of a file to that host (key, policy, OSSAccessKeyId, signature, file), checks the signature, expiry and
 * folder, and keeps the file in memory, where GET serves it back by its address (host + "/" + key). A PUT to an
 * address inside a folder handed out in this run is kept the same way. "analyze" splits a kept picture (body "Url")
 * into the question it shows: the sum of its bytes picks a stored question, whose stem and options come back as
 * subjects in bands from top to bottom of the picture.
 */
final class Oss {
    static final java.util.Set<String> OPS = java.util.Set.of("osspolicy", "ossupload", "analyze");
    // used under the lock of Api, whose handle() answers each request
    private static final Map<String, byte[]> stored = new HashMap<>();   // host + path -> file
    private static final Map<String, String> dirs = new HashMap<>();     // host + "/" + folder handed out -> bucket host

    private Oss() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        JsonObject bucket = api.coll("ossBuckets").get(0).getAsJsonObject();
        String secret = Api.str(bucket.get("_secret"));
        if (op.equals("analyze")) return analyze(api, o, Api.str(q.body.get("Url")));
        if (op.equals("osspolicy")) {
            String dir = Api.str(o.get("dir")) + "/" + Api.str(me.get("Uid"));
            JsonObject policy = new JsonObject();
            policy.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            policy.add("conditions", JsonParser.parseString("[[\"content-length-range\",0," + bucket.get("MaxSize") + "],[\"starts-with\",\"$key\",\"" + dir + "/\"]]"));
            String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject d = new JsonObject();
            d.add("host", bucket.get("Host"));
            d.addProperty("dir", dir);
            d.add("OSSAccessKeyId", bucket.get("AccessKeyId"));
            d.addProperty("policy", encoded);
            d.addProperty("signature", sign(secret, encoded));
            dirs.put(Api.str(bucket.get("Host")).replaceFirst("^https?://", "") + "/" + dir + "/", "");
            return api.reply(200, o, "200", "成功", d, 1);
        }
        // ossupload: the form's policy must be the one signed for this key id, unexpired, and name the key's folder
        String policy = q.params.getOrDefault("policy", ""), key = q.params.getOrDefault("key", "");
        if (!q.params.getOrDefault("OSSAccessKeyId", "").equals(Api.str(bucket.get("AccessKeyId")))
                || !q.params.getOrDefault("signature", "").equals(sign(secret, policy)))
            return new Object[]{403, "SignatureDoesNotMatch"};
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Instant.parse(Api.str(p.get("expiration"))).isBefore(Instant.now())) return new Object[]{403, "Policy expired"};
        byte[] file = q.uploads.isEmpty() ? new byte[0] : q.uploads.values().iterator().next();
        for (JsonElement c : p.getAsJsonArray("conditions")) {
            JsonArray r = c.getAsJsonArray();
            if (Api.str(r.get(0)).equals("starts-with") && !key.startsWith(Api.str(r.get(2))) || key.contains("..")
                    || Api.str(r.get(0)).equals("content-length-range") && (file.length < r.get(1).getAsLong() || file.length > r.get(2).getAsLong()))
                return new Object[]{403, "AccessDenied: " + r};
        }
        if (q.uploads.isEmpty()) return new Object[]{400, "no file"};
        stored.put(q.host + "/" + key, file);
        String status = q.params.getOrDefault("success_action_status", "204");
        return new Object[]{Integer.parseInt(status), ""};
    }

    private static Object[] analyze(Api api, JsonObject o, String url) {
        byte[] img = stored.get(url.replaceFirst("^https?://", ""));
        BufferedImage picture = null;
        try {
            if (img != null) picture = ImageIO.read(new ByteArrayInputStream(img));
        } catch (IOException e) {
            picture = null;
        }
        JsonArray qs = api.coll("tkQuestions");
        if (picture == null || qs.size() == 0) return api.reply(200, o, "400", "识别失败", JsonNull.INSTANCE, 0);
        long sum = 0;
        for (byte b : img) sum += b & 0xff;
        JsonObject question = qs.get((int) (sum % qs.size())).getAsJsonObject();
        List<String> lines = new ArrayList<>();
        for (String k : new String[]{"T_QName", "Tab_A", "Tab_B", "Tab_C", "Tab_D", "Tab_E"})
            if (!Api.str(question.get(k)).isEmpty()) lines.add((k.startsWith("Tab_") ? k.substring(4) + "." : "") + Api.str(question.get(k)));
        int w = picture.getWidth(), h = picture.getHeight(), band = h * 8 / 10 / lines.size();
        JsonArray subjects = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            int top = h / 10 + i * band, bottom = top + band;
            JsonArray pos = JsonParser.parseString("[{\"x\":" + w / 10 + ",\"y\":" + top + "},{\"x\":" + w * 9 / 10 + ",\"y\":" + top
                    + "},{\"x\":" + w * 9 / 10 + ",\"y\":" + bottom + "},{\"x\":" + w / 10 + ",\"y\":" + bottom + "}]").getAsJsonArray();
            JsonObject info = new JsonObject(), word = new JsonObject(), subject = new JsonObject();
            info.addProperty("doc_index", 0);
            info.add("pos", pos);
            word.addProperty("recClassify", 0);
            word.addProperty("word", lines.get(i));
            word.add("pos", pos);
            subject.addProperty("text", lines.get(i));
            subject.add("ids", new JsonArray());
            subject.add("content_list_info", new JsonArray());
            subject.getAsJsonArray("content_list_info").add(info);
            subject.add("prism_wordsInfo", new JsonArray());
            subject.getAsJsonArray("prism_wordsInfo").add(word);
            subjects.add(subject);
        }
        JsonObject page = new JsonObject(), d = new JsonObject();
        for (String k : new String[]{"width", "orgWidth"}) page.addProperty(k, w);
        for (String k : new String[]{"height", "orgHeight"}) page.addProperty(k, h);
        page.add("subject_list", subjects);
        d.addProperty("img_url", url);
        d.add("page_list", new JsonArray());
        d.getAsJsonArray("page_list").add(page);
        return api.reply(200, o, "200", "成功", d, 1);
    }

    /** A kept file (GET; null when none) or, for a PUT, keeps it when it is inside a folder handed out. */
    static Object[] file(Api.Req q) {
        String at = q.host + q.path;
        if (q.method.equals("PUT")) {
            for (String dir : dirs.keySet())
                if (at.startsWith(dir) && !at.contains("..")) {
                    stored.put(at, q.raw);
                    return new Object[]{200, ""};
                }
            return new Object[]{403, "AccessDenied"};
        }
        byte[] f = stored.get(at);
        return f == null ? null : new Object[]{200, f, at.matches("(?i).*\\.png") ? "image/png" : "image/jpeg"};
    }

    /** Keeps a file at an address (the pictures that the "upload" op answers with). */
    static void keep(String address, byte[] file) {
        stored.put(address.replaceFirst("^https?://", ""), file);
    }

    private static String sign(String secret, String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
