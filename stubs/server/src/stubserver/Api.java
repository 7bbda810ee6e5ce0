package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, its logic: routes.txt (format at its top) maps each endpoint to an operation on
 * the collections of seed.json, which are kept in memory, with what the app writes, for the run.
 */
final class Api {
    static final class Req {
        String host = "", path = "", token = "", method = "GET";
        byte[] raw = new byte[0];
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final JsonObject body = new JsonObject();
        final JsonArray files = new JsonArray();   // file names of a multipart body
        final Map<String, byte[]> uploads = new LinkedHashMap<>();   // file name -> content, of a multipart body

        /** Adds a query string or form body; body fields also go into {@link #body}. */
        void form(String raw, boolean isBody) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(k, v);
                if (isBody) body.addProperty(k, v);
            }
        }

        void json(String raw) {
            JsonElement e = JsonParser.parseString(raw);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                body.add(f.getKey(), f.getValue());
                JsonElement v = f.getValue();
                params.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }

        /** Adds a multipart body: its fields as form fields, its files to {@link #files} and {@link #uploads}. */
        void multipart(byte[] raw, String contentType) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.endsWith("\r\n")) continue;
                String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    files.add(file.group(1));
                    uploads.put(file.group(1), value);
                } else if (name.find()) {
                    params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                    body.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    private static final class Route {
        String method, host;
        String[] segs;
        String op;
        JsonObject o;
    }

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();   // token -> Uid
    private final Map<String, String> devices = new HashMap<>();    // sign -> Uid of the latest sign-in with it
    final Map<String, String> smsCodes = new HashMap<>();           // phone -> code handed out
    final Random random = new Random();

    Api(Path dir) throws IOException {
        data = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
        for (String line : Files.readAllLines(dir.resolve("routes.txt"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 3);
            Route r = new Route();
            if (p[0].matches("[A-Z]+:.*")) {
                r.method = p[0].substring(0, p[0].indexOf(':'));
                p[0] = p[0].substring(r.method.length() + 1);
            }
            int slash = p[0].indexOf('/');
            r.host = slash > 0 ? p[0].substring(0, slash) : null;
            r.segs = p[0].substring(slash + 1).split("/");
            r.op = p[1];
            r.o = p.length > 2 ? JsonParser.parseString(p[2]).getAsJsonObject() : new JsonObject();
            routes.add(r);
        }
    }

    /** {HTTP status, JSON text (or a kept file's bytes), content type if not JSON}, or null when nothing answers. */
    synchronized Object[] handle(Req q) {
        String[] segs = q.path.replaceAll("^/+|/+$", "").split("/");
        for (Route r : routes) {
            if (r.host != null && !r.host.equalsIgnoreCase(q.host) || r.segs.length != segs.length
                    || r.method != null && !r.method.equals(q.method)) continue;
            Map<String, String> caps = new HashMap<>();
            boolean hit = true;
            for (int i = 0; i < segs.length && hit; i++) {
                if (r.segs[i].startsWith("{")) caps.put(r.segs[i].substring(1, r.segs[i].length() - 1), segs[i]);
                else hit = r.segs[i].equalsIgnoreCase(segs[i]);
            }
            if (!hit) continue;
            q.params.putAll(caps);
            if (Live.OPS.contains(r.op)) return Live.answer(this, r.op, r.o, q, user(q));
            return answer(r.op, r.o, q);
        }
        return Oss.file(q);
    }

    private Object[] answer(String op, JsonObject o, Req q) {
        JsonObject me = user(q);
        boolean write = op.equals("add") || op.equals("update") || op.equals("delete") || op.equals("toggle") || op.equals("upload");
        if (me == null && op.equals("user") && q.token.isBlank()) return reply(201, o, "201", "未登录", JsonNull.INSTANCE, 0);
        if (me == null && (op.equals("toggle") || op.equals("user") || (o.has("auth") ? o.get("auth").getAsBoolean() : write)))
            return reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        Object[] refused = need(o, q, me);
        if (refused != null) return refused;
        String ok = o.has("msg") ? o.get("msg").getAsString() : "成功";
        if (Shop.OPS.contains(op)) return Shop.answer(this, op, o, q, me);
        int[] total = {0};
        JsonElement out;
        switch (op) {
            case "list":
            case "get":
            case "pay":
                JsonObject spec = o;
                if (!op.equals("list")) {
                    spec = o.deepCopy();
                    spec.addProperty("one", true);
                    if (!spec.has("where")) spec.add("where", JsonParser.parseString("{\"" + key(o) + "\":\"$id\"}"));
                }
                out = query(spec, q, me, null, total);
                if (op.equals("get") && out.isJsonObject()) count(o, q, me, out.getAsJsonObject(), 1);
                if (op.equals("get") && out.isJsonObject() && me != null) set(me, o, q, me);
                if (op.equals("pay") && out.isJsonObject() && !bool(out.getAsJsonObject().get("IsPay")))
                    return reply(200, o, "201", "未支付", out, 1);
                break;
            case "add": {
                JsonObject item = q.body.deepCopy();
                JsonElement id = item.get(key(o));
                if (o.has("fresh") || id == null || id.isJsonNull() || id.getAsString().isEmpty() || id.getAsString().equals("0"))
                    item.addProperty(key(o), nextId(coll(o), key(o)));
                set(item, o, q, me);
                if (me != null && !item.has(owner(o))) item.add(owner(o), me.get("Uid"));
                coll(o).add(item);
                count(o, q, me, item, 1);
                out = o.has("coins") ? Shop.earn(this, me, o.get("coins").getAsString()) : shown(item);
                break;
            }
            case "update":
            case "delete": {
                out = JsonNull.INSTANCE;
                int n = 0;
                for (Iterator<JsonElement> it = coll(o).iterator(); it.hasNext(); ) {
                    JsonObject item = it.next().getAsJsonObject();
                    if (!owned(item, o, me) || !matches(item, where(o), q, me, null)) continue;
                    n++;
                    if (op.equals("delete")) {
                        it.remove();
                        count(o, q, me, item, -1);
                        out = new JsonPrimitive(n);
                    } else {
                        if (o.has("set")) set(item, o, q, me);
                        else for (Map.Entry<String, JsonElement> f : q.body.entrySet())
                            if (!f.getKey().equals(key(o)) && !f.getKey().equals(owner(o))) item.add(f.getKey(), f.getValue());
                        if (n == 1) out = shown(item);
                        if (o.has("credit")) for (Map.Entry<String, JsonElement> c : o.getAsJsonObject("credit").entrySet())
                            me.addProperty(c.getKey(), (me.has(c.getKey()) ? me.get(c.getKey()).getAsDouble() : 0) + resolve(c.getValue(), q, me, item).getAsDouble());
                        if (o.has("record")) {
                            JsonObject rec = o.getAsJsonObject("record"), row = new JsonObject();
                            row.addProperty("Id", nextId(coll(rec), "Id"));
                            row.add("Uid", me.get("Uid"));
                            for (Map.Entry<String, JsonElement> f : rec.getAsJsonObject("set").entrySet()) row.add(f.getKey(), resolve(f.getValue(), q, me, item));
                            coll(rec).add(row);
                        }
                    }
                }
                break;
            }
            case "toggle": {
                JsonElement ref = resolve(o.has("ref") ? o.get("ref") : new JsonPrimitive("$id"), q, me, null);
                String to = o.has("to") ? str(resolve(o.get("to"), q, me, null)).replace("true", "on").replace("false", "off") : "";
                boolean on = true;
                for (Iterator<JsonElement> it = coll(o).iterator(); it.hasNext(); ) {
                    JsonObject item = it.next().getAsJsonObject();
                    if (same(item.get("Uid"), me.get("Uid")) && same(item.get("Ref"), ref)) {
                        on = to.equals("on");
                        if (!on) {
                            it.remove();
                            count(o, q, me, item, -1);
                        }
                        return reply(200, o, "200", ok, new JsonPrimitive(on), 1);
                    }
                }
                if (to.equals("off")) on = false;
                else {
                    JsonObject item = new JsonObject();
                    item.add("Uid", me.get("Uid"));
                    item.add("Ref", ref);
                    item.addProperty("Time", now());
                    set(item, o, q, me);
                    coll(o).add(item);
                    count(o, q, me, item, 1);
                }
                out = new JsonPrimitive(on);
                break;
            }
            case "login":
            case "smslogin":
            case "smscheck":
            case "register": {
                String phone = str(resolve(o.get("phone"), q, me, null));
                JsonObject u = null;
                for (JsonElement e : coll("users")) {
                    JsonObject it = e.getAsJsonObject();
                    if (o.has("match") ? matches(it, o.getAsJsonObject("match"), q, me, null) : str(it.get("Phone")).equals(phone)) u = it;
                }
                if (op.equals("login")) {
                    if (o.has("match") && u == null)
                        return reply(200, o, o.has("miss") ? o.get("miss").getAsString() : "400", "账号未绑定", JsonNull.INSTANCE, 0);
                    if (u == null || !o.has("match") && !u.get("Password").getAsString().equals(str(resolve(o.get("pwd"), q, me, null))))
                        return reply(200, o, "400", "账号或密码错误", JsonNull.INSTANCE, 0);
                    set(u, o, q, me);
                } else {
                    String code = str(resolve(o.get("sms"), q, me, null));
                    if (u == null && !op.equals("register") || code.isEmpty() || !code.equals(smsCodes.get(phone)))
                        return reply(200, o, "400", "验证码错误", JsonNull.INSTANCE, 0);
                    if (op.equals("register")) {
                        if (u != null) return reply(200, o, "400", "该手机号已注册", JsonNull.INSTANCE, 0);
                        u = new JsonObject();
                        u.addProperty("Uid", String.valueOf(nextId(coll("users"), "Uid")));
                        u.addProperty("Phone", phone);
                        u.addProperty("UserName", phone);
                        coll("users").add(u);
                    }
                    // smscheck only checks the code, unless it also "set"s the user's fields (password reset)
                    if (op.equals("smscheck") && !o.has("set")) {
                        out = new JsonPrimitive("");
                        break;
                    }
                    set(u, o, q, me);
                    if (op.equals("register")) Shop.welcome(this, u);
                    smsCodes.remove(phone);
                    if (op.equals("smscheck")) {
                        out = new JsonPrimitive("");
                        break;
                    }
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u.get("Uid").getAsString());
                if (!q.params.getOrDefault("sign", "").isEmpty()) devices.put(q.params.get("sign"), u.get("Uid").getAsString());
                JsonObject d = shown(u);
                d.addProperty("Token", token);
                out = d;
                break;
            }
            case "smscode": {
                String phone = str(resolve(o.get("phone"), q, me, null));
                if (phone.isEmpty()) return reply(200, o, "400", "请输入手机号", JsonNull.INSTANCE, 0);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stub server] SMS code for " + phone + ": " + code);
                out = new JsonPrimitive("");
                break;
            }
            case "user":
                out = shown(me);
                break;
            case "upload": {
                JsonArray urls = new JsonArray();
                for (JsonElement f : q.files) {
                    urls.add("https://img.cdn.example/upload/" + me.get("Uid").getAsString() + "/" + f.getAsString());
                    Oss.keep(urls.get(urls.size() - 1).getAsString(), q.uploads.get(f.getAsString()));
                }
                out = urls;
                if (o.has("field") && urls.size() > 0) {
                    me.add(o.get("field").getAsString(), urls.get(0));
                    out = urls.get(0);
                }
                break;
            }
            case "apk":
            case "epub": {
                // the file of the item whose "field" names this address: an installer, a small zip naming that item's
                // version; an epub, the item's "Catalog" (an NCX) with a chapter for each entry: its title and "Introduce"
                java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
                for (JsonElement e : coll(o)) {
                    JsonObject item = e.getAsJsonObject();
                    if (!str(item.get(str(o.get("field")))).equals("https://" + q.host + q.path)) continue;
                    Map<String, String> files = new LinkedHashMap<>();
                    if (op.equals("apk")) files.put("version.txt", shown(item).toString());
                    else {
                        String items = "", spine = "";
                        files.put("mimetype", "application/epub+zip");
                        files.put("META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                                + "<rootfiles><rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
                        Matcher m = Pattern.compile("<text>(.*?)</text>.*?src=\"(.*?)\"").matcher(str(item.get("Catalog")));
                        for (int i = 1; m.find(); i++) {
                            items += "<item id=\"c" + i + "\" href=\"" + m.group(2) + "\" media-type=\"application/xhtml+xml\"/>";
                            spine += "<itemref idref=\"c" + i + "\"/>";
                            files.put(m.group(2), "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + m.group(1)
                                    + "</title></head><body><h1>" + m.group(1) + "</h1><p>" + str(item.get("Introduce")) + "</p></body></html>");
                        }
                        files.put("content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\"><manifest>"
                                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" + items + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
                        files.put("toc.ncx", str(item.get("Catalog")));
                    }
                    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(file)) {
                        for (Map.Entry<String, String> f : files.entrySet()) {
                            zip.putNextEntry(new java.util.zip.ZipEntry(f.getKey()));
                            zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                        }
                    } catch (IOException x) {
                        throw new IllegalStateException(x);
                    }
                    return new Object[]{200, file.toByteArray(), op.equals("apk") ? "application/vnd.android.package-archive" : "application/epub+zip"};
                }
                return new Object[]{404, "{\"Code\":\"404\",\"Message\":\"no such file\"}"};
            }
            case "mp4":
            case "wav":
            case "pdf": {
                // the file at the address that field "field" of an item (or of an object in it) holds: a lesson's media,
                // a minimal MP4 whose movie header holds its "Duration" (s); slides, a PDF with a page for each
                // "KeyFrameList" entry's "Summary"; a recording, a WAV of its "Duration" (s) of silence. An address that no item
                // holds falls through (pictures, 404).
                // With "equals" the field holds that value instead (a video id); "of" may list several collections.
                JsonObject[] hit = {null};
                String want = o.has("equals") ? str(resolve(o.get("equals"), q, null, null)) : "https://" + q.host + q.path;
                JsonArray of = o.get("of").isJsonArray() ? o.getAsJsonArray("of") : new JsonArray();
                if (!o.get("of").isJsonArray()) of.add(o.get("of"));
                for (JsonElement c : of)
                    for (JsonElement e : coll(c.getAsString())) eachObject(e, x -> hit[0] = str(x.get(str(o.get("field")))).equals(want) ? x : hit[0]);
                if (hit[0] == null) return null;
                if (op.equals("wav")) return new Object[]{200, wav(hit[0].get("Duration").getAsInt()), "audio/wav"};
                return op.equals("mp4") ? new Object[]{200, mp4(hit[0].get("Duration").getAsInt()), "video/mp4"}
                        : new Object[]{200, pdf(hit[0].getAsJsonArray("KeyFrameList")), "application/pdf"};
            }
            case "save": {
                // add, or update the signed-in user's item whose "match" field has the body's value
                String f = o.get("match").getAsString();
                out = JsonNull.INSTANCE;
                for (JsonElement e : coll(o)) {
                    JsonObject item = e.getAsJsonObject();
                    if (owned(item, o, me) && same(item.get(f), q.body.get(f))) {
                        for (Map.Entry<String, JsonElement> b : q.body.entrySet()) item.add(b.getKey(), b.getValue());
                        set(item, o, q, me);
                        out = shown(item);
                    }
                }
                if (out.isJsonNull()) return answer("add", o, q);
                break;
            }
            case "refuse":
                return reply(200, o, o.get("miss").getAsString(), o.get("missMsg").getAsString(), JsonNull.INSTANCE, 0);
            case "speed": {
                // each lesson's progress from the user's latest watch record of it; as the player counts it, the
                // last minute of a lesson counts as watched through
                Map<String, JsonObject> last = new LinkedHashMap<>();
                for (JsonElement e : query(o, q, me, null, total).getAsJsonArray()) last.put(str(e.getAsJsonObject().get("Vid")), e.getAsJsonObject());
                JsonArray lessons = new JsonArray();
                for (JsonObject r : last.values()) {
                    int time = (int) Double.parseDouble(str(r.get("PlayTime"))), length = r.get("TotalTime").getAsInt();
                    JsonObject d = new JsonObject();
                    d.add("Vid", r.get("Vid"));
                    d.addProperty("Time", String.valueOf(time));
                    d.addProperty("TotalTime", length);
                    d.addProperty("Speed", time < length - 60 ? "看了部分" : "看完了");
                    lessons.add(d);
                }
                out = lessons;
                break;
            }
            case "rating": {
                // a course's rating worked out from its stored reviews, and the reviews a page at a time
                JsonObject d = rating(o, q, me, null);
                d.add("DiscussList", query(o, q, me, null, total));
                out = d;
                break;
            }
            case "ask":
                return chat(o, q);
            case "suggest": {
                JsonArray next = new JsonArray();
                for (JsonElement e : coll(o)) {
                    JsonObject m = e.getAsJsonObject();
                    if (str(m.get("id")).equals(q.params.get("id"))) {
                        String topic = str(m.get("query"));
                        next.add("「" + topic + "」的常见考法有哪些？");
                        next.add("能举一个和「" + topic + "」相关的例子吗？");
                        next.add("「" + topic + "」最容易和什么混淆？");
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("result", next.size() > 0 ? "success" : "error");
                r.add("data", next);
                return new Object[]{200, r.toString()};
            }
            default:
                if (Tiku.OPS.contains(op)) return Tiku.answer(this, op, o, q, me);
                if (Oss.OPS.contains(op)) return Oss.answer(this, op, o, q, me);
                if (Study.OPS.contains(op)) return Study.answer(this, op, o, q, me);
                throw new IllegalArgumentException("unknown op " + op);
        }
        if (out.isJsonNull() && !op.equals("list"))
            return reply(200, o, o.has("miss") ? o.get("miss").getAsString() : "404", o.has("missMsg") ? o.get("missMsg").getAsString() : "暂无数据", out, 0);
        if (o.has("progress")) Study.progress(this, out, o.get("progress").getAsString(), me);
        // a request sent without a token (Exam/SpecialTrainingTop3, SpecialTrainingDetail) is the user's who last signed in with its sign
        if (o.has("done")) Tiku.done(this, out, o.get("done").getAsString(), me != null ? me : find(coll("users"), "Uid", devices.get(q.params.getOrDefault("sign", ""))));
        if (o.has("reply")) out = resolve(o.get("reply"), q, me, out.isJsonObject() ? out.getAsJsonObject() : null);
        if (o.has("article")) out = new JsonPrimitive(article(out.getAsJsonObject(), o.getAsJsonObject("article")));
        Object[] r = reply(200, o, "200", ok, out, op.equals("list") ? total[0] : 1);
        if (o.has("askUnless")) {
            // Ext "1" asks for what has not yet been given: an item in that collection (the user's, when signed in, else
            // one sent with the request's sign, from the same device)
            boolean given = false;
            for (JsonElement e : coll(o.get("askUnless").getAsString()))
                given |= me == null ? same(e.getAsJsonObject().get("_sign"), new JsonPrimitive(q.params.getOrDefault("sign", "")))
                        : same(e.getAsJsonObject().get("Uid"), me.get("Uid"));
            JsonObject body = JsonParser.parseString((String) r[1]).getAsJsonObject();
            body.addProperty("Ext", given ? "" : "1");
            r[1] = body.toString();
        }
        return r;
    }

    /**
     * A course's rating worked out from its reviews in "of" matching "where" ("@Field" reads parent): their average and
     * count per score (AvgScore, TotalCount, ScoreCountList), and the user's own review (IsDiscuss, Content, Score).
     */
    private JsonObject rating(JsonObject o, Req q, JsonObject me, JsonObject parent) {
        JsonObject d = new JsonObject();
        int[] byScore = new int[6];
        int n = 0;
        double sum = 0;
        d.addProperty("IsDiscuss", false);
        for (JsonElement e : coll(o)) {
            JsonObject it = e.getAsJsonObject();
            if (!matches(it, o.getAsJsonObject("where"), q, me, parent)) continue;
            int score = it.has("Score") ? it.get("Score").getAsInt() : 0;
            n++;
            sum += score;
            if (score > 0 && score <= 5) byScore[score]++;
            if (me != null && same(it.get("Uid"), me.get("Uid"))) {
                d.addProperty("IsDiscuss", true);
                d.add("Content", it.get("Content"));
                d.addProperty("Score", score);
            }
        }
        JsonArray counts = new JsonArray();
        for (int s = 5; s > 0; s--) {
            if (byScore[s] == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("Score", s);
            c.addProperty("Counts", byScore[s]);
            counts.add(c);
        }
        d.addProperty("AvgScore", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0);
        d.addProperty("TotalCount", n);
        d.add("ScoreCountList", counts);
        return d;
    }

    /**
     * The AI agent's streamed answer (server-sent events), worked out from the question: it restates the question and
     * what it asks about, in pieces; the message is kept (collection "of") for /messages and /suggested. The presets
     * 我想要视频课件 and 我想要视频思维导图 get the named lesson's (inputs.vid) key frames and mind map from its analysis.
     */
    private Object[] chat(JsonObject o, Req q) {
        boolean known = false;
        for (JsonElement a : coll("agents")) known |= q.token.equals("Bearer " + str(a.getAsJsonObject().get("APIKey")));
        if (!known) return new Object[]{401, "{\"code\":\"unauthorized\",\"message\":\"Access token is invalid\"}"};
        String query = str(q.body.get("query")).trim();
        JsonArray files = q.body.has("files") && q.body.get("files").isJsonArray() ? q.body.getAsJsonArray("files") : new JsonArray();
        String conv = str(q.body.get("conversation_id"));
        if (conv.isEmpty()) conv = "conv-" + (coll(o).size() + 1);
        String mid = "msg-" + (coll(o).size() + 1);
        String answer = files.size() > 0
                ? "已收到" + files.size() + "张图片。针对「" + query + "」：先看清题干要求，再逐项排除不符合条件的选项，剩下的就是答案。"
                : "关于「" + query + "」（共" + query.length() + "个字）：先弄清它考的是哪个知识点，再按定义、特点、应用三步来记。";
        // the lesson's courseware (its key frames) and mind map, from its analysis, for the two preset questions
        String vid = q.body.has("inputs") && q.body.get("inputs").isJsonObject() ? str(q.body.getAsJsonObject("inputs").get("vid")) : "", type = null;
        for (JsonElement e : query.equals("我想要视频课件") ? coll("analysisFiles") : query.equals("我想要视频思维导图") ? coll("videoAnalyses") : new JsonArray()) {
            JsonObject it = e.getAsJsonObject();
            if (!str(it.get("_vid")).equals(vid) || it.has("_file") && !str(it.get("_file")).equals("ppt")) continue;
            type = it.has("_file") ? "pdf" : "map";
            answer = type.equals("pdf") ? shown(it).toString() : str(it.get("mindmap"));
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", mid);
        m.addProperty("conversation_id", conv);
        m.addProperty("query", query);
        m.addProperty("answer", answer);
        m.addProperty("user", str(q.body.get("user")));
        JsonArray urls = new JsonArray();
        for (JsonElement f : files) {
            JsonObject u = new JsonObject();
            u.add("url", f.getAsJsonObject().get("url"));
            urls.add(u);
        }
        m.add("message_files", urls);
        coll(o).add(m);
        StringBuilder sse = new StringBuilder();
        sse.append(event("workflow_started", conv, mid, null));
        if (type != null) {
            // the answer's kind (process_data.type), then the answer whole: the key frames as JSON, or the map's address
            sse.append(event("node_finished", conv, mid, type));
            sse.append(event("message", conv, mid, answer));
        } else for (int i = 0; i < answer.length(); i += 12) sse.append(event("message", conv, mid, answer.substring(i, Math.min(i + 12, answer.length()))));
        sse.append(event("workflow_finished", conv, mid, null));
        sse.append(event("message_end", conv, mid, null));
        return new Object[]{200, sse.toString(), "text/event-stream; charset=utf-8"};
    }

    /** An event; text is a message's answer, or a node_finished's kind of answer (data.process_data.type). */
    private static String event(String name, String conv, String mid, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("event", name);
        e.addProperty("conversation_id", conv);
        e.addProperty("message_id", mid);
        e.addProperty("task_id", "task-" + mid);
        if (text != null && name.equals("node_finished")) e.add("data", JsonParser.parseString("{\"process_data\":{\"type\":\"" + text + "\"}}"));
        else if (text != null) e.addProperty("answer", text);
        return "data: " + e + "\n\n";
    }

    /** Option "article": the item as a plain web page, its "title" field as the page's title and heading, its "text" field under it. */
    private static String article(JsonObject item, JsonObject fields) {
        String title = str(item.get(str(fields.get("title")))).replace("&", "&amp;").replace("<", "&lt;");
        String text = str(item.get(str(fields.get("text")))).replace("&", "&amp;").replace("<", "&lt;");
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    Object[] reply(int status, JsonObject o, String code, String msg, JsonElement data, int total) {
        String env = o.has("env") ? o.get("env").getAsString() : "C";
        if (env.equals("raw")) return new Object[]{status, data.toString()};
        if (env.equals("html")) return new Object[]{status, str(data), "text/html; charset=utf-8"};
        JsonElement c = code.equals("200") && o.has("code") ? o.get("code") : new JsonPrimitive(code);
        JsonObject out = new JsonObject();
        if (env.equals("c")) {
            out.add("code", c);
            out.addProperty("message", msg);
            out.addProperty("msg", msg);
            out.add("data", data == null ? JsonNull.INSTANCE : data);
        } else {
            out.add("Code", c);
            out.addProperty("Message", msg);
            out.addProperty("Ext", o.has("ext") ? coll(o.get("ext").getAsString()).toString() : "");
            out.addProperty("Total", total);
            out.add("Data", data == null ? JsonNull.INSTANCE : data);
        }
        return new Object[]{status, out.toString()};
    }

    /**
     * Preconditions ("need": a list, checked in order). Each names an item that must exist ("of", "where", "mine"),
     * or must not ("not": true), or gives several such specs of which one must hold ("any"); else the answer is its
     * "miss" code (default "403") and "missMsg". "@Field" in a need reads the item that the need before it found
     * (raw: _fields too).
     */
    private Object[] need(JsonObject o, Req q, JsonObject me) {
        if (!o.has("need")) return null;
        JsonObject parent = null;
        for (JsonElement e : o.getAsJsonArray("need")) {
            JsonObject n = e.getAsJsonObject();
            JsonArray specs = n.has("any") ? n.getAsJsonArray("any") : new JsonArray();
            if (!n.has("any")) specs.add(n);
            boolean ok = false;
            JsonObject found = null;
            for (JsonElement se : specs) {
                JsonObject spec = se.getAsJsonObject();
                boolean mine = spec.has("mine") && spec.get("mine").getAsBoolean();
                JsonObject hit = null;
                for (JsonElement it : coll(spec))
                    if (hit == null && (!mine || owned(it.getAsJsonObject(), spec, me))
                            && matches(it.getAsJsonObject(), spec.getAsJsonObject("where"), q, me, parent)) hit = it.getAsJsonObject();
                ok |= (spec.has("not") && spec.get("not").getAsBoolean()) == (hit == null);
                if (found == null) found = hit;
            }
            if (!ok)
                return reply(200, o, n.has("miss") ? n.get("miss").getAsString() : "403", n.has("missMsg") ? n.get("missMsg").getAsString() : "无权访问", JsonNull.INSTANCE, 0);
            parent = found;
        }
        return null;
    }

    /** A list (or with "one" the first item, or JsonNull) for a spec; total gets the count before paging. */
    private JsonElement query(JsonObject spec, Req q, JsonObject me, JsonObject parent, int[] total) {
        if (spec.has("obj")) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("obj").entrySet()) {
                JsonElement v = e.getValue();
                boolean sub = v.isJsonObject() && (v.getAsJsonObject().has("of") || v.getAsJsonObject().has("obj"));
                JsonElement r = sub ? query(v.getAsJsonObject(), q, me, parent, new int[1]) : resolve(v, q, me, parent);
                out.add(e.getKey(), r == null ? JsonNull.INSTANCE : r);
            }
            return out;
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : coll(spec)) {
            JsonObject it = e.getAsJsonObject();
            boolean mine = spec.has("mine") && spec.get("mine").getAsBoolean();
            if ((!mine || owned(it, spec, me)) && matches(it, spec.getAsJsonObject("where"), q, me, parent)) items.add(it);
        }
        if (spec.has("sort")) {
            String f = spec.get("sort").getAsString();
            Comparator<JsonObject> c = (a, b) -> compare(a.get(f.replace("-", "")), b.get(f.replace("-", "")));
            items.sort(f.startsWith("-") ? c.reversed() : c);
        }
        total[0] = items.size();
        String page = q.params.get(spec.has("page") ? spec.get("page").getAsString() : "page");
        JsonElement sizeOpt = spec.has("size") ? resolve(spec.get("size"), q, me, parent) : null;
        int size = sizeOpt == null ? (page == null ? Integer.MAX_VALUE : 10) : sizeOpt.getAsInt();
        int from = page != null && page.matches("\\d+") ? Math.max(Integer.parseInt(page) - 1, 0) * size : 0;
        items = items.subList(Math.min(from, items.size()), (int) Math.min((long) from + size, items.size()));
        JsonArray out = new JsonArray();
        for (JsonObject it : items) {
            JsonObject d = shown(it);
            if (spec.has("as")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("as").entrySet())
                if (it.has(e.getValue().getAsString())) d.add(e.getKey(), it.get(e.getValue().getAsString()).deepCopy());
            JsonElement held = spec.has("class") ? Live.classOf(this, it) : null;
            if (held != null) d.add(spec.get("class").getAsString(), held);
            if (spec.has("mastered")) Tiku.mastered(this, d, spec.get("mastered").getAsString(), me);
            if (spec.has("rating")) {
                // the course page's names: avgScore, totalCount, scoreCountList of {score, counts}
                JsonObject r = rating(spec.getAsJsonObject("rating"), q, me, it);
                JsonArray counts = new JsonArray();
                for (JsonElement c : r.getAsJsonArray("ScoreCountList")) {
                    JsonObject l = new JsonObject();
                    l.add("score", c.getAsJsonObject().get("Score"));
                    l.add("counts", c.getAsJsonObject().get("Counts"));
                    counts.add(l);
                }
                d.add("avgScore", r.get("AvgScore"));
                d.add("totalCount", r.get("TotalCount"));
                d.add("scoreCountList", counts);
            }
            if (spec.has("task")) Live.task(this, d, me);
            if (spec.has("dated")) Live.dated(this, d);
            if (spec.has("fromMe") && me != null) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("fromMe").entrySet())
                if (me.has(str(it.get(e.getValue().getAsString())))) d.add(e.getKey(), me.get(str(it.get(e.getValue().getAsString()))).deepCopy());
            if (spec.has("flags")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("flags").entrySet()) {
                JsonObject f = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
                boolean on = marked(f != null ? f.get("of").getAsString() : e.getValue().getAsString(), me, it.get(key(spec)));
                if (f != null) { if (on) d.add(e.getKey(), f.get("on")); }
                else if (d.has(e.getKey()) && d.get(e.getKey()).isJsonPrimitive() && d.get(e.getKey()).getAsJsonPrimitive().isNumber())
                    d.addProperty(e.getKey(), on ? 1 : 0);
                else d.addProperty(e.getKey(), on);
            }
            if (spec.has("with")) {
                JsonObject w = spec.getAsJsonObject("with").deepCopy();
                w.addProperty("one", true);
                JsonElement hit = query(w, q, me, it, new int[1]);
                if (hit.isJsonObject()) for (JsonElement f : w.getAsJsonArray("fields"))
                    if (hit.getAsJsonObject().has(f.getAsString())) d.add(f.getAsString(), hit.getAsJsonObject().get(f.getAsString()));
            }
            if (spec.has("join")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("join").entrySet())
                d.add(e.getKey(), query(e.getValue().getAsJsonObject(), q, me, it, new int[1]));
            if (spec.has("tally")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("tally").entrySet()) {
                int[] n = new int[1];
                query(e.getValue().getAsJsonObject(), q, me, it, n);
                d.addProperty(e.getKey(), n[0]);
            }
            if (spec.has("one") && spec.get("one").getAsBoolean()) return d;
            out.add(spec.has("pluck") ? d.get(spec.get("pluck").getAsString()) : d);
        }
        return spec.has("one") && spec.get("one").getAsBoolean() ? JsonNull.INSTANCE : out;
    }

    /** A copy of an item as answers show it: without the password and the server-only fields (names beginning with _). */
    static JsonObject shown(JsonObject item) {
        JsonObject d = item.deepCopy();
        d.remove("Password");
        d.keySet().removeIf(k -> k.startsWith("_"));
        return d;
    }

    private boolean matches(JsonObject item, JsonObject where, Req q, JsonObject me, JsonObject parent) {
        if (where == null) return true;
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            if (w.getValue().isJsonObject() && w.getValue().getAsJsonObject().has("in")) {
                boolean in = false;
                JsonObject spec = w.getValue().getAsJsonObject();
                String ref = spec.has("ref") ? spec.get("ref").getAsString() : "Ref";
                if (me != null) for (JsonElement m : coll(spec.get("in").getAsString()))
                    in |= same(m.getAsJsonObject().get("Uid"), me.get("Uid")) && same(m.getAsJsonObject().get(ref), item.get(w.getKey()));
                if (!in) return false;
                continue;
            }
            if (w.getValue().isJsonObject() && w.getValue().getAsJsonObject().has("prefixOf")) {
                if (!str(resolve(w.getValue().getAsJsonObject().get("prefixOf"), q, me, parent)).startsWith(str(item.get(w.getKey())))) return false;
                continue;
            }
            JsonElement want = resolve(w.getValue(), q, me, parent);
            if (want != null && !has(item.get(w.getKey()), want)) return false;
        }
        return true;
    }

    private static boolean has(JsonElement have, JsonElement want) {
        if (have != null && have.isJsonArray()) {
            for (JsonElement h : have.getAsJsonArray()) if (same(h, want)) return true;
            return false;
        }
        return same(have, want);
    }

    /** Whether the collection holds an entry of the user (Uid) for this item (Ref): a flag's value. */
    boolean marked(String collection, JsonObject me, JsonElement ref) {
        boolean on = false;
        if (me != null) for (JsonElement m : coll(collection))
            on |= same(m.getAsJsonObject().get("Uid"), me.get("Uid")) && same(m.getAsJsonObject().get("Ref"), ref);
        return on;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsString().equals(b.getAsString());
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? "" : a.getAsString(), y = b == null || b.isJsonNull() ? "" : b.getAsString();
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** "$param", "$param|default", "$me", "$now", "$today", "@Field" or a literal; null for an absent or empty parameter. */
    private JsonElement resolve(JsonElement v, Req q, JsonObject me, JsonObject parent) {
        if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return v;
        String s = v.getAsString();
        if (s.equals("$me")) return me == null ? null : me.get("Uid");
        if (s.startsWith("$me.")) return me == null ? null : me.get(s.substring(4));
        if (s.equals("$now")) return new JsonPrimitive(now());
        if (s.equals("$today")) return new JsonPrimitive(java.time.LocalDate.now().toString());
        if (s.startsWith("$")) {
            String[] name = s.substring(1).split("\\|", 2);
            String p = q.params.get(name[0]);
            if (p == null || p.isEmpty()) return name.length > 1 ? new JsonPrimitive(name[1]) : null;
            return new JsonPrimitive(p);
        }
        int at = s.indexOf('@');
        if (at < 0) return v;
        JsonElement field = parent == null ? null : parent.get(s.substring(at + 1));
        return at == 0 || field == null ? field : new JsonPrimitive(s.substring(0, at) + str(field));
    }

    /** Option "count": the "field" of each item matching a count spec goes up (or down) by step; "@Field" there reads the written item. */
    private void count(JsonObject o, Req q, JsonObject me, JsonObject item, int step) {
        if (o.has("count")) for (JsonElement c : o.getAsJsonArray("count")) {
            JsonObject spec = c.getAsJsonObject();
            String f = spec.get("field").getAsString();
            for (JsonElement e : coll(spec)) {
                JsonObject it = e.getAsJsonObject();
                if (!matches(it, spec.getAsJsonObject("where"), q, me, item)) continue;
                long n = (it.has(f) ? Long.parseLong(str(it.get(f))) : 0) + step;
                it.add(f, it.has(f) && it.getAsJsonPrimitive(f).isString() ? new JsonPrimitive(String.valueOf(n)) : new JsonPrimitive(n));
            }
        }
    }

    private void set(JsonObject item, JsonObject o, Req q, JsonObject me) {
        if (o.has("set")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("set").entrySet()) {
            JsonElement v = resolve(e.getValue(), q, me, item);
            if (v != null) item.add(e.getKey(), v);
        }
    }

    /** The signed-in user: from the token of "Authorization: Ylt <Token>", else the request's uid. */
    JsonObject user(Req q) {
        String uid = sessions.get(q.token.substring(q.token.lastIndexOf(' ') + 1));
        if (uid == null && q.token.isBlank()) uid = q.params.get("uid");
        if (uid != null) for (JsonElement e : coll("users")) if (e.getAsJsonObject().get("Uid").getAsString().equals(uid)) return e.getAsJsonObject();
        return null;
    }

    private boolean owned(JsonObject item, JsonObject o, JsonObject me) {
        if (o.has("mine") && !o.get("mine").getAsBoolean()) return true;
        return me != null && same(item.get(owner(o)), me.get("Uid"));
    }

    private JsonObject where(JsonObject o) {
        return o.has("where") ? o.getAsJsonObject("where") : JsonParser.parseString("{\"" + key(o) + "\":\"$id\"}").getAsJsonObject();
    }

    private JsonArray coll(JsonObject spec) {
        return coll(spec.get("of").getAsString());
    }

    JsonArray coll(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private static String key(JsonObject o) {
        return o.has("key") ? o.get("key").getAsString() : "Id";
    }

    private static String owner(JsonObject o) {
        return o.has("owner") ? o.get("owner").getAsString() : "Uid";
    }

    static long nextId(JsonArray c, String key) {
        long max = 0;
        for (JsonElement e : c) {
            JsonElement id = e.getAsJsonObject().get(key);
            if (id != null && id.isJsonPrimitive() && id.getAsString().matches("\\d+")) max = Math.max(max, id.getAsLong());
        }
        return max + 1;
    }

    static boolean bool(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsString().equals("true");
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Each object in e, the ones nested in it first (an answer's items at any depth). */
    static void eachObject(JsonElement e, java.util.function.Consumer<JsonObject> f) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) eachObject(c, f);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) eachObject(x.getValue(), f);
        f.accept(e.getAsJsonObject());
    }

    /** The first item of c whose field key reads value. */
    static JsonObject find(JsonArray c, String key, String value) {
        for (JsonElement e : c) if (str(e.getAsJsonObject().get(key)).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An MP4 of a file type box and a movie box that holds only the movie header, with the length (timescale 1000). */
    private static byte[] mp4(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(136);
        b.putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100);
        b.position(b.position() + 10);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);
        return b.putInt(132, 2).array();
    }

    /** A WAV of silence (8 kHz, 8-bit mono PCM), the given seconds long: a recording whose length a player reads. */
    private static byte[] wav(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 8000 * seconds).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000 * seconds).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000 * seconds);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** A PDF with a page for each slide, its "Summary" as the page's text in the readers' own Chinese font (STSong-Light). */
    private static byte[] pdf(JsonArray slides) {
        List<String> objs = new ArrayList<>();
        String kids = "";
        for (int i = 0; i < slides.size(); i++) kids += (6 + 2 * i) + " 0 R ";
        objs.add("<</Type/Catalog/Pages 2 0 R>>");
        objs.add("<</Type/Pages/Kids[" + kids + "]/Count " + slides.size() + ">>");
        objs.add("<</Type/Font/Subtype/Type0/BaseFont/STSong-Light/Encoding/UniGB-UCS2-H/DescendantFonts[4 0 R]>>");
        objs.add("<</Type/Font/Subtype/CIDFontType0/BaseFont/STSong-Light/CIDSystemInfo<</Registry(Adobe)/Ordering(GB1)/Supplement 2>>/FontDescriptor 5 0 R>>");
        objs.add("<</Type/FontDescriptor/FontName/STSong-Light/Flags 6/FontBBox[0 -200 1000 900]/ItalicAngle 0/Ascent 880/Descent -120/CapHeight 880/StemV 93>>");
        for (int i = 0; i < slides.size(); i++) {
            StringBuilder text = new StringBuilder();
            for (char c : str(slides.get(i).getAsJsonObject().get("Summary")).toCharArray()) text.append(String.format("%04X", (int) c));
            String page = "BT /F1 16 Tf 40 760 Td <" + text + "> Tj ET";
            objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R>>>>/Contents " + (7 + 2 * i) + " 0 R>>");
            objs.add("<</Length " + page.length() + ">>stream\n" + page + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            at.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int a : at) pdf.append(String.format("%010d 00000 n \n", a));
        pdf.append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** For tests: marks an order (by its Id or OrderId) paid. */
    synchronized void markPaid(String id) {
        for (JsonElement e : coll("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o.get("Id"))) || id.equals(str(o.get("OrderId")))) Shop.pay(this, o);
        }
    }
}
