package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, the question-bank operations that routes.txt names and that a table can't express: a paper's
 * questions (or the unfinished attempt to resume), an attempt's answer card, grading a submitted attempt against the
 * stored answers (the record, the wrong-question book), an attempt's statistics and the paper's ranking, the
 * wrong-question and favourite books grouped by paper, deleting several records, the small-paper points with their
 * trial lock, each small paper's point count and the user's mastered ones, a small-paper order (unpaid until a test
 * marks it paid), the answer-count ranking and daily counts, per-module results, the AI conversation kept for a question, and the photo search's text recognition (a fixed rule on the image bytes picks a stored question).
 * Collections: tkPapers, tkQuestions (T_ID = paper), tkRecords, tkWrongs, tkCollects, tkNoteTypes, tkPoints,
 * tkPointDone, tkVip, orders, users, videos (a chapter test's lesson).
 */
final class Tiku {
    static final java.util.Set<String> OPS = java.util.Set.of("paper", "card", "grade", "stats", "highmarks", "wrongs",
            "wrongdetail", "collects", "collectdetail", "delrecords", "points", "notesorder", "qtop", "qrecord",
            "situation", "qstat", "wipe", "vipinfo", "conversation", "ocr", "sites", "sitereport", "wrongright");

    private Tiku() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        // Test/SubPaper is sent without a token: the answer sheet names its user.
        if (me == null && op.equals("grade") && q.body.has("AnswerSheet"))
            me = Api.find(api.coll("users"), "Uid", Api.str(q.body.getAsJsonObject("AnswerSheet").get("Uid")));
        if (me == null) return api.reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        String uid = Api.str(me.get("Uid"));
        switch (op) {
            case "paper": {
                String tid = q.params.getOrDefault("tid", "");
                JsonObject paper = Api.find(api.coll("tkPapers"), "Id", tid);
                if (paper != null && locked(paper, vip(api, uid)))
                    return api.reply(200, o, "402", "开通VIP后即可练习", new JsonArray(), 0);
                if (!"1".equals(q.params.get("force")))
                    for (JsonObject r : mine(api, "tkRecords", uid))
                        if (Api.str(r.get("T_ID")).equals(tid) && !Api.bool(r.get("Complete"))) {
                            Object[] out = api.reply(200, o, "301", "有未完成的记录", new JsonArray(), 0);
                            return ext(out, Api.str(r.get("R_ID")) + "-" + num(r.get("UseTime")));
                        }
                JsonArray qs = questions(api, uid, tid, null);
                return api.reply(200, o, "200", "成功", qs, qs.size());
            }
            case "card": {
                JsonObject r = record(api, uid, q.params.getOrDefault("rid", ""));
                if (r == null) return api.reply(200, o, "404", "记录不存在", new JsonArray(), 0);
                JsonArray qs = questions(api, uid, Api.str(r.get("T_ID")), r);
                return api.reply(200, o, "200", "成功", qs, qs.size());
            }
            case "grade":
                return grade(api, o, q, me);
            case "stats": {
                JsonObject r = record(api, uid, q.params.getOrDefault("rid", ""));
                if (r == null) return api.reply(200, o, "404", "记录不存在", JsonNull.INSTANCE, 0);
                JsonObject d = Api.shown(r);
                JsonObject paper = Api.find(api.coll("tkPapers"), "Id", Api.str(r.get("T_ID")));
                d.addProperty("TestName", paper == null ? Api.str(r.get("Title")) : Api.str(paper.get("Name")));
                d.addProperty("ExamTime", paper == null ? "" : Api.str(paper.get("ExamTime")));
                d.addProperty("Is_Exam", paper != null && num(paper.get("TotalScore")) > 0);
                d.addProperty("TestType", paper != null && num(paper.get("TotalScore")) > 0 ? 2 : 1);
                d.add("statisticsMoudle2s", new JsonArray());
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "highmarks": {
                // Each user's best finished attempt at the paper (not a chapter test), by right rate, then by the shorter time.
                String tid = q.params.getOrDefault("tid", "");
                Map<String, JsonObject> best = new LinkedHashMap<>();
                for (JsonElement e : api.coll("tkRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!Api.str(r.get("T_ID")).equals(tid) || !Api.bool(r.get("Complete")) || Api.bool(r.get("_test"))) continue;
                    JsonObject b = best.get(Api.str(r.get("Uid")));
                    if (b == null || better(r, b)) best.put(Api.str(r.get("Uid")), r);
                }
                List<JsonObject> ranked = new ArrayList<>(best.values());
                ranked.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
                JsonObject d = new JsonObject();
                JsonArray list = new JsonArray();
                int index = -1;
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject r = ranked.get(i), u = Api.find(api.coll("users"), "Uid", Api.str(r.get("Uid")));
                    if (Api.str(r.get("Uid")).equals(uid)) {
                        index = i + 1;
                        d.add("RightRate", r.get("RightRate"));
                        d.add("UseTime", r.get("UseTime"));
                    }
                    JsonObject it = new JsonObject();
                    it.add("Id", r.get("R_ID"));
                    it.addProperty("Name", u == null ? "" : Api.str(u.get("Nickname")));
                    it.addProperty("HeadPortrait", u == null ? "" : Api.str(u.get("Photo")));
                    it.add("RightRate", r.get("RightRate"));
                    it.add("UseTime", r.get("UseTime"));
                    it.addProperty("Praise", 0);
                    it.addProperty("IsPraise", false);
                    list.add(it);
                }
                d.addProperty("Id", Integer.parseInt(tid.matches("\\d+") ? tid : "0"));
                d.addProperty("Index", index);
                d.addProperty("Percentage", ranked.isEmpty() || index < 0 ? "0%" : (ranked.size() - index) * 100 / ranked.size() + "%");
                d.addProperty("Tip", "");
                d.add("HighMarksList", list);
                return api.reply(200, o, "200", "成功", d, list.size());
            }
            case "wrongs":
            case "collects": {
                // The user's wrong (or favourite) questions, one row per paper, in pages of 10.
                boolean wrongs = op.equals("wrongs");
                String mid = q.params.getOrDefault("mid", "0");
                Map<String, int[]> count = new LinkedHashMap<>();
                for (JsonObject w : mine(api, wrongs ? "tkWrongs" : "tkCollects", uid))
                    if (mid.equals("0") || mid.isEmpty() || module(api, w).equals(mid))
                        count.computeIfAbsent(Api.str(w.get("Tid")), k -> new int[1])[0]++;
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, int[]> c : count.entrySet()) {
                    JsonObject paper = Api.find(api.coll("tkPapers"), "Id", c.getKey());
                    String title = paper == null ? "" : Api.str(paper.get("Name"));
                    JsonObject row = new JsonObject();
                    if (wrongs) {
                        row.addProperty("Id", num(new JsonPrimitive(c.getKey())));
                        row.addProperty("Number", c.getValue()[0]);
                        row.addProperty("TestTitle", title);
                    } else {
                        row.addProperty("Tid", num(new JsonPrimitive(c.getKey())));
                        row.addProperty("Mid", paper == null ? 0 : num(paper.get("_mid")));
                        row.addProperty("Title", title);
                        row.addProperty("Uid", uid);
                        row.addProperty("count", c.getValue()[0]);
                    }
                    rows.add(row);
                }
                String page = q.params.getOrDefault(wrongs ? "page" : "index", "1");
                int from = (Math.max(page.matches("\\d+") ? Integer.parseInt(page) : 1, 1) - 1) * 10;
                JsonArray out = new JsonArray();
                for (int i = from; i < Math.min(from + 10, rows.size()); i++) out.add(rows.get(i));
                return api.reply(200, o, "200", "成功", out, rows.size());
            }
            case "wrongdetail":
            case "collectdetail": {
                String tid = q.params.getOrDefault(op.equals("wrongdetail") ? "id" : "tid", "");
                JsonArray out = new JsonArray();
                for (JsonElement e : questions(api, uid, tid, null)) {
                    String qid = Api.str(e.getAsJsonObject().get("T_QID"));
                    for (JsonObject w : mine(api, op.equals("wrongdetail") ? "tkWrongs" : "tkCollects", uid))
                        if (Api.str(w.get(op.equals("wrongdetail") ? "Qid" : "Ref")).equals(qid)) {
                            out.add(e);
                            break;
                        }
                }
                return api.reply(200, o, "200", "成功", out, out.size());
            }
            case "delrecords": {
                JsonElement ids = q.body.get("Id");
                int n = 0;
                if (ids != null && ids.isJsonArray())
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject r = record(api, uid, Api.str(id));
                        if (r != null && api.coll("tkRecords").remove(r)) n++;
                    }
                return api.reply(200, o, "200", "删除成功", new JsonPrimitive(n), n);
            }
            case "wipe": {
                // Clears the user's items of one module (option "of"), the module taken from the item or its paper; mid 0: all
                // (of the records, the paper attempts: chapter tests are not in the paper lists).
                String mid = q.params.getOrDefault("mid", "");
                int n = 0;
                for (JsonObject w : mine(api, o.get("of").getAsString(), uid))
                    if ((mid.equals("0") || module(api, w).equals(mid)) && !Api.bool(w.get("_test")) && api.coll(o.get("of").getAsString()).remove(w)) n++;
                return api.reply(200, o, "200", "清空成功", new JsonPrimitive(n), n);
            }
            case "qstat": {
                // How all users answered one question, from the answers kept with their records.
                String qid = q.params.getOrDefault("id", "");
                JsonObject question = Api.find(api.coll("tkQuestions"), "T_QID", qid);
                int yes = 0, no = 0;
                for (JsonElement e : api.coll("tkRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.has("_answers")) for (JsonElement a : r.getAsJsonArray("_answers")) {
                        String select = Api.str(a.getAsJsonObject().get("UserSelect"));
                        if (!Api.str(a.getAsJsonObject().get("Qid")).equals(qid) || select.isEmpty() || select.equals("N")) continue;
                        if (question != null && select.equals(Api.str(question.get("T_Anser")))) yes++;
                        else no++;
                    }
                }
                int total = yes + no;
                JsonObject d = new JsonObject();
                d.addProperty("TotalAnswer", total);
                d.addProperty("AnswerYes", yes);
                d.addProperty("AnswerError", no);
                d.addProperty("CorrectRate", total == 0 ? "0%" : yes * 100 / total + "%");
                d.addProperty("ErrorRate", total == 0 ? "0%" : no * 100 / total + "%");
                // One to five stars: the larger the share of wrong answers, the harder.
                d.addProperty("Difficulty", total == 0 ? 1 : 1 + no * 4 / total);
                d.addProperty("QuestionTimes", total);
                d.addProperty("SuccessTimes", yes);
                d.addProperty("SuccessAvg", total == 0 ? "0%" : yes * 100 / total + "%");
                d.addProperty("VideoId", question == null ? "" : Api.str(question.get("_video")));
                // the video's title and cover, from its entry as ExamVideoItem answers it
                JsonObject video = Api.find(api.coll("examVideos"), "Vid", d.get("VideoId").getAsString());
                JsonObject meta = video == null ? new JsonObject() : video.getAsJsonObject("VideoMeta");
                d.addProperty("VideoDes", Api.str(meta.get("Title")));
                d.addProperty("VideoPic", Api.str(meta.get("CoverURL")));
                d.add("tags", new JsonArray());
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "sites": {
                // Per site (question type) of the record's paper: the user's right rate and all users' one, in percent.
                JsonObject r = record(api, uid, q.params.getOrDefault("rid", ""));
                if (r == null) return api.reply(200, o, "404", "记录不存在", new JsonArray(), 0);
                Map<String, int[]> sites = new LinkedHashMap<>();   // name -> {count, success, all count, all success}
                Map<String, JsonArray> qids = new LinkedHashMap<>();
                for (JsonElement e : api.coll("tkQuestions")) {
                    JsonObject question = e.getAsJsonObject();
                    if (!Api.str(question.get("T_ID")).equals(Api.str(r.get("T_ID")))) continue;
                    String name = Api.str(question.get("Qt_Name")), qid = Api.str(question.get("T_QID"));
                    int[] c = sites.computeIfAbsent(name, k -> new int[4]);
                    qids.computeIfAbsent(name, k -> new JsonArray()).add(num(question.get("T_QID")));
                    for (JsonElement re : api.coll("tkRecords")) {
                        JsonObject other = re.getAsJsonObject();
                        if (!other.has("_answers") || !Api.str(other.get("T_ID")).equals(Api.str(r.get("T_ID")))) continue;
                        for (JsonElement a : other.getAsJsonArray("_answers")) {
                            if (!Api.str(a.getAsJsonObject().get("Qid")).equals(qid)) continue;
                            boolean right = Api.str(a.getAsJsonObject().get("UserSelect")).equals(Api.str(question.get("T_Anser")));
                            c[2]++;
                            if (right) c[3]++;
                            if (other == r) {
                                c[0]++;
                                if (right) c[1]++;
                            }
                        }
                    }
                }
                JsonArray list = new JsonArray();
                int n = 0;
                for (Map.Entry<String, int[]> e : sites.entrySet()) {
                    int[] c = e.getValue();
                    JsonObject it = new JsonObject();
                    it.addProperty("s_Id", ++n);
                    it.addProperty("Name", e.getKey());
                    it.addProperty("Count", c[0]);
                    it.addProperty("Success", c[1]);
                    it.addProperty("CountryCount", c[2]);
                    it.addProperty("CountrySuccess", c[3]);
                    it.addProperty("MyAvg", c[0] == 0 ? 0 : c[1] * 100.0 / c[0]);
                    it.addProperty("CountryAvg", c[2] == 0 ? 0 : c[3] * 100.0 / c[2]);
                    it.add("questionList", qids.get(e.getKey()));
                    list.add(it);
                }
                return api.reply(200, o, "200", "成功", list, list.size());
            }
            case "sitereport": {
                // One to five stars from the record's right rate, with the matching advice.
                JsonObject r = record(api, uid, q.params.getOrDefault("rid", ""));
                if (r == null) return api.reply(200, o, "404", "记录不存在", JsonNull.INSTANCE, 0);
                int count = num(r.get("ReCount")), right = num(r.get("AnserSum"));
                int stars = count == 0 ? 1 : Math.max(1, (right * 5 + count - 1) / count);
                String[] words = {"基础薄弱", "有待提高", "基本掌握", "掌握良好", "掌握扎实"};
                JsonObject d = new JsonObject();
                d.addProperty("AnserCount", count);
                d.addProperty("AnserSuccess", right);
                d.addProperty("Status", stars);
                d.addProperty("StatusStr", words[stars - 1]);
                d.addProperty("Content", stars < 3 ? "建议回顾错题，巩固相关考点。" : stars < 5 ? "继续练习，争取更高的正确率。" : "请继续保持。");
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "wrongright": {
                // The body lists the wrong-book questions answered right again (a JSON array of {Qid}); one leaves
                // the book once it was answered right "number" times. Data: how many of the paper's stay.
                JsonElement sent = JsonParser.parseString(new String(q.raw, java.nio.charset.StandardCharsets.UTF_8));
                int times = Math.max(1, num(new JsonPrimitive(q.params.getOrDefault("number", "1"))));
                if (sent.isJsonArray()) for (JsonElement e : sent.getAsJsonArray()) {
                    String qid = Api.str(e.getAsJsonObject().get("Qid"));
                    for (JsonObject w : mine(api, "tkWrongs", uid)) {
                        if (!Api.str(w.get("Qid")).equals(qid)) continue;
                        w.addProperty("_rights", num(w.get("_rights")) + 1);
                        if (num(w.get("_rights")) >= times) api.coll("tkWrongs").remove(w);
                    }
                }
                String tid = q.params.getOrDefault("id", "");
                int left = 0;
                for (JsonObject w : mine(api, "tkWrongs", uid)) if (Api.str(w.get("Tid")).equals(tid)) left++;
                return api.reply(200, o, "200", "成功", new JsonPrimitive(left), left);
            }
            case "conversation": {
                // The AI conversation the user kept for a question (ExamV2/SubmitConversation), or "" for none.
                String conv = "";
                for (JsonObject c : mine(api, o.get("of").getAsString(), uid))
                    if (Api.str(c.get("Id")).equals(q.params.getOrDefault("id", ""))) conv = Api.str(c.get("ConversationId"));
                return api.reply(200, o, "200", "成功", new JsonPrimitive(conv), 1);
            }
            case "vipinfo": {
                // The category's VIP page data, with the user's state: VIP (1), membership ended (2) or never one (0), see vip();
                // the renewal prompt from 7 days before the membership's end on.
                JsonObject info = null;
                for (JsonElement e : api.coll("tkVipInfo"))
                    if (Api.str(e.getAsJsonObject().get("_cat")).equals(q.params.getOrDefault("id", ""))) info = e.getAsJsonObject();
                JsonObject d = info == null ? new JsonObject() : Api.shown(info);
                if (!d.has("Modular")) d.add("Modular", new JsonArray());
                boolean on = vip(api, uid);
                LocalDate end = vipEnd(api, uid);
                d.addProperty("VipSate", on ? 1 : end != null ? 2 : 0);
                d.addProperty("ExpTime", end == null ? "" : end.toString());
                d.addProperty("RenewalTip", end != null && !end.isAfter(LocalDate.now().plusDays(7)) ? 1 : 0);
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "points": {
                // The points of a small paper: the first "_free" ones are open to everyone, the rest only after the
                // paper was bought (a paid order of it) or for a VIP. IsLock true means readable (as the app reads it);
                // a locked point comes without its text and recording.
                String id = q.params.getOrDefault("id", "");
                JsonObject type = Api.find(api.coll("tkNoteTypes"), "Id", id);
                if (type == null) return api.reply(200, o, "404", "暂无数据", JsonNull.INSTANCE, 0);
                boolean open = bought(api, uid, id) || vip(api, uid);
                int free = num(type.get("_free"));
                JsonArray points = new JsonArray();
                int i = 0;
                for (JsonElement e : api.coll("tkPoints")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!Api.str(p.get("_type")).equals(id)) continue;
                    JsonObject d = Api.shown(p);
                    d.addProperty("IsLock", open || i++ < free);
                    if (!d.get("IsLock").getAsBoolean()) {
                        d.remove("Content");
                        d.remove("Audio");
                    }
                    boolean done = false;
                    for (JsonObject m : mine(api, "tkPointDone", uid)) done |= Api.str(m.get("Ref")).equals(Api.str(p.get("Id")));
                    d.addProperty("IsFinished", done);
                    points.add(d);
                }
                JsonObject d = new JsonObject();
                d.addProperty("FID", Integer.parseInt(id));
                d.addProperty("Times", open ? 0 : free);
                JsonObject share = new JsonObject();
                share.add("Title", type.get("Name"));
                share.addProperty("FId", Integer.parseInt(id));
                share.addProperty("Content", Api.str(type.get("Notes")));
                share.addProperty("Picture", Api.str(type.get("Pic")));
                d.add("shareDto", share);
                d.add("Points", points);
                return api.reply(200, o, "200", "成功", d, points.size());
            }
            case "notesorder": {
                String id = Api.str(q.body.get("Id"));
                JsonObject type = Api.find(api.coll("tkNoteTypes"), "Id", id);
                if (type == null) return api.reply(200, o, "400", "商品不存在", JsonNull.INSTANCE, 0);
                JsonObject order = new JsonObject();
                long n = Api.nextId(api.coll("orders"), "Id");
                order.addProperty("Id", n);
                order.addProperty("OrderId", "NOTES" + System.currentTimeMillis() / 1000 + n);
                order.add("Uid", me.get("Uid"));
                order.addProperty("_src", "notes");
                order.addProperty("_ref", id);
                order.addProperty("State", "未付款");
                order.addProperty("IsPay", false);
                order.addProperty("Total", type.get("Price").getAsDouble());
                order.addProperty("Timestamp", System.currentTimeMillis() / 1000);
                api.coll("orders").add(order);
                JsonObject d = new JsonObject();
                d.add("Id", order.get("OrderId"));
                d.addProperty("MoudleType", 0);
                d.addProperty("OrderType", "NotesOrder");
                return api.reply(200, o, "200", "下单成功", d, 1);
            }
            case "qtop":
            case "qrecord": {
                // Answered questions per user (all finished and saved attempts), and the user's count per day.
                Map<String, Integer> perUser = new LinkedHashMap<>();
                Map<String, Integer> perDay = new LinkedHashMap<>();
                for (JsonElement e : api.coll("tkRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    int answered = num(r.get("ReCount")) - num(r.get("NoSum"));
                    perUser.merge(Api.str(r.get("Uid")), answered, Integer::sum);
                    if (Api.str(r.get("Uid")).equals(uid)) perDay.merge(Api.str(r.get("Date")), answered, Integer::sum);
                }
                List<Map.Entry<String, Integer>> ranked = new ArrayList<>(perUser.entrySet());
                ranked.sort((a, b) -> b.getValue() - a.getValue());
                if (op.equals("qtop")) {
                    // The user's own standing first (rank after all others and 0 answers when none), then the ranking.
                    JsonArray out = new JsonArray();
                    int own = ranked.size();
                    for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).getKey().equals(uid)) own = i;
                    JsonObject mine = new JsonObject();
                    mine.addProperty("UID", uid);
                    mine.addProperty("Name", Api.str(me.get("Nickname")));
                    mine.addProperty("Count", own < ranked.size() ? ranked.get(own).getValue() : 0);
                    mine.addProperty("Ranking", own + 1);
                    mine.addProperty("HeadImgUrl", Api.str(me.get("Photo")));
                    out.add(mine);
                    for (int i = 0; i < ranked.size(); i++) {
                        JsonObject u = Api.find(api.coll("users"), "Uid", ranked.get(i).getKey());
                        JsonObject row = new JsonObject();
                        row.addProperty("UID", ranked.get(i).getKey());
                        row.addProperty("Name", u == null ? "" : Api.str(u.get("Nickname")));
                        row.addProperty("Count", ranked.get(i).getValue());
                        row.addProperty("Ranking", i + 1);
                        row.addProperty("HeadImgUrl", u == null ? "" : Api.str(u.get("Photo")));
                        out.add(row);
                    }
                    return api.reply(200, o, "200", "成功", out, out.size());
                }
                JsonObject d = new JsonObject();
                int rank = 0;
                for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).getKey().equals(uid)) rank = i + 1;
                d.addProperty("RankingCountry", rank);
                d.addProperty("RankingDay", rank);
                d.addProperty("RankingContent", rank == 0 ? "还没有做题记录" : "做题量排名第" + rank + "名");
                JsonArray days = new JsonArray(), heads = new JsonArray();
                // DateType 2: the last 3 weeks, else the last 7 days (the points of the app's charts), today last.
                boolean weeks = "2".equals(q.params.get("DateType"));
                LocalDate today = LocalDate.now();
                DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
                for (int n = weeks ? 2 : 6; n >= 0; n--) {
                    LocalDate end = weeks ? today.minusWeeks(n) : today.minusDays(n), start = weeks ? end.minusDays(6) : end;
                    int count = 0;
                    for (LocalDate x = start; !x.isAfter(end); x = x.plusDays(1)) count += perDay.getOrDefault(x.toString(), 0);
                    JsonObject day = new JsonObject();
                    day.addProperty("Day", weeks ? start.format(md) + "-" + end.format(md) : end.format(md));
                    day.addProperty("Count", (double) count);
                    days.add(day);
                }
                for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(3, ranked.size()))) {
                    JsonObject u = Api.find(api.coll("users"), "Uid", e.getKey());
                    if (u != null) heads.add(u.get("Photo"));
                }
                d.add("questionDays", days);
                d.add("headImgUrls", heads);
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "situation": {
                // Right and answered counts per module: the user's and everyone's.
                Map<String, int[]> mod = new LinkedHashMap<>();
                for (JsonElement e : api.coll("tkRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    int[] c = mod.computeIfAbsent(Api.str(r.get("Mid")), k -> new int[4]);
                    int right = num(r.get("AnserSum")), answered = num(r.get("ReCount")) - num(r.get("NoSum"));
                    c[2] += right;
                    c[3] += answered;
                    if (Api.str(r.get("Uid")).equals(uid)) {
                        c[0] += right;
                        c[1] += answered;
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, int[]> e : mod.entrySet()) {
                    JsonObject m = Api.find(api.coll("tkModules"), "Id", e.getKey());
                    JsonObject row = new JsonObject();
                    row.addProperty("Name", m == null ? e.getKey() : Api.str(m.get("Name")));
                    row.addProperty("Success", e.getValue()[0]);
                    row.addProperty("Count", e.getValue()[1]);
                    row.addProperty("CountrySuccess", e.getValue()[2]);
                    row.addProperty("CountryCount", e.getValue()[3]);
                    row.addProperty("s_Id", Integer.parseInt(e.getKey().matches("\\d+") ? e.getKey() : "0"));
                    list.add(row);
                }
                JsonObject d = new JsonObject();
                d.addProperty("QR_Code", "");
                d.addProperty("type", 0);
                d.add("statisticsMoudle2s", list);
                d.add("statisticsMoudle3s", new JsonArray());
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "ocr": {
                // Recognition stand-in: the sum of the image bytes picks one stored question, whose stem and options
                // come back as the recognised lines.
                byte[] img;
                try {
                    img = Base64.getDecoder().decode(Api.str(q.body.get("Image")));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                JsonObject out = new JsonObject();
                JsonArray ret = new JsonArray();
                JsonArray qs = api.coll("tkQuestions");
                if (img.length > 0 && qs.size() > 0) {
                    long sum = 0;
                    for (byte b : img) sum += b & 0xff;
                    JsonObject question = qs.get((int) (sum % qs.size())).getAsJsonObject();
                    for (String k : new String[]{"T_QName", "Tab_A", "Tab_B", "Tab_C", "Tab_D", "Tab_E"}) {
                        String line = Api.str(question.get(k));
                        if (line.isEmpty()) continue;
                        JsonObject w = new JsonObject();
                        w.addProperty("word", k.startsWith("Tab_") ? k.substring(4) + "." + line : line);
                        ret.add(w);
                    }
                }
                out.add("ret", ret);
                return new Object[]{200, out.toString()};
            }
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    /**
     * Grades a submitted attempt (Exam/SubExamination: AnswerData at the top; Test/SubPaper: inside AnswerSheet)
     * against the stored answers, stores it as the user's record (the given Rid is updated when it is the user's),
     * and keeps the wrong-question book: a wrong answer adds the question, a right one takes it out.
     */
    private static Object[] grade(Api api, JsonObject o, Api.Req q, JsonObject me) {
        JsonObject sheet = q.body.has("AnswerSheet") ? q.body.getAsJsonObject("AnswerSheet") : q.body;
        JsonArray answers = sheet.has("AnswerData") && sheet.get("AnswerData").isJsonArray() ? sheet.getAsJsonArray("AnswerData") : new JsonArray();
        String uid = Api.str(me.get("Uid"));
        String tid = Api.str(sheet.get("Tid")), mid = Api.str(q.body.get("Mid"));
        int right = 0, none = 0;
        JsonArray kept = new JsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String qid = Api.str(a.get("Qid")), select = Api.str(a.get("UserSelect"));
            JsonObject question = Api.find(api.coll("tkQuestions"), "T_QID", qid);
            if (tid.isEmpty() && question != null) tid = Api.str(question.get("T_ID"));
            String answer = question != null ? Api.str(question.get("T_Anser")) : Api.str(a.get("RightOption"));
            JsonObject k = new JsonObject();
            k.addProperty("Qid", qid);
            k.addProperty("UserSelect", select);
            kept.add(k);
            if (select.isEmpty() || select.equals("N")) {
                none++;
                continue;
            }
            JsonObject wrong = null;
            for (JsonObject w : mine(api, "tkWrongs", uid)) if (Api.str(w.get("Qid")).equals(qid)) wrong = w;
            if (select.equals(answer)) {
                right++;
                if (wrong != null) api.coll("tkWrongs").remove(wrong);
            } else if (wrong == null) {
                JsonObject w = new JsonObject();
                w.addProperty("Uid", uid);
                w.addProperty("Qid", qid);
                w.addProperty("Tid", question != null ? Api.str(question.get("T_ID")) : tid);
                w.addProperty("Mid", mid);
                api.coll("tkWrongs").add(w);
            }
        }
        int total = answers.size(), answered = total - none;
        JsonObject paper = Api.find(api.coll("tkPapers"), "Id", tid);
        int totalScore = paper == null ? 0 : num(paper.get("TotalScore"));
        int score = totalScore > 0 && total > 0 ? right * totalScore / total : right;
        boolean complete = Api.bool(sheet.get("Complete"));
        JsonObject r = record(api, uid, Api.str(sheet.get("Rid")));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("R_ID", Api.nextId(api.coll("tkRecords"), "R_ID"));
            r.addProperty("Uid", uid);
            api.coll("tkRecords").add(r);
        }
        // a chapter test's T_ID ends in its lesson (vid) after a "-", where 做题记录 reads the lesson to open again
        r.addProperty("T_ID", q.body.has("AnswerSheet") ? tid + "-" + Api.str(q.body.get("vid")) : tid);
        r.addProperty("Mid", mid.isEmpty() ? 0 : Integer.parseInt(mid));
        // the record lists it shows in: its module's and 全部 (mid 0)
        JsonArray mids = new JsonArray();
        mids.add(r.get("Mid"));
        mids.add(0);
        r.add("_mids", mids);
        r.addProperty("Et_ID", tid.matches("\\d+") ? Integer.parseInt(tid) : 0);
        // a chapter test (Test/SubPaper) is titled after the lesson it was asked for (vid), a paper after its name; it is kept
        // apart from the paper attempts: listed in 做题记录 alone, left out of the paper lists, progress and ranking
        r.addProperty("_test", q.body.has("AnswerSheet"));
        JsonObject lesson = Api.find(api.coll("videos"), "Id", Api.str(q.body.get("vid")));
        r.addProperty("Title", lesson != null ? Api.str(lesson.get("Title")) : paper == null ? Api.str(q.body.get("vid")) : Api.str(paper.get("Name")));
        r.addProperty("Type", Api.str(sheet.get("Type")));
        r.addProperty("ExamMode", Api.str(q.body.get("ExamMode")));
        r.addProperty("ReCount", total);
        r.addProperty("AnserSum", right);
        r.addProperty("NoSum", none);
        r.addProperty("ErrorSum", total - right);
        r.addProperty("SoreSum", score);
        // Exam/SubExamination gives rates in percent, Test/SubPaper as a fraction (option "fraction").
        double rate = answered == 0 ? 0 : (double) right / answered;
        r.addProperty("RightRate", o.has("fraction") ? rate : Math.round(rate * 10000) / 100.0);
        r.addProperty("SoreRate", totalScore > 0 ? score * 100.0 / totalScore : r.get("RightRate").getAsDouble());
        r.addProperty("Result", paper != null && totalScore > 0 ? (score >= num(paper.get("QualifiedScore")) ? "合格" : "不合格") : "");
        r.addProperty("UseTime", sheet.has("UseTime") ? num(sheet.get("UseTime")) : num(q.body.get("UseTime")));
        r.addProperty("Complete", complete);
        r.addProperty("_complete", complete ? 1 : 0);
        r.addProperty("Coin", 0);
        r.addProperty("Report", "");
        String now = Api.now();
        r.addProperty("Date", now.substring(0, 10));
        r.addProperty("R_dataTime", now);
        r.add("_answers", kept);
        return api.reply(200, o, "200", "提交成功", Api.shown(r), 1);
    }

    /**
     * Option "done": each paper in the answer (an item with QuestionSum, nested ones too) with the user's progress from
     * the latest of their paper attempts at it (chapter tests left out), as the app counts it after an attempt, and its
     * lock for the user (as the paper op locks it); each section (an item with Total and Value) with its papers' questions,
     * the answered questions of those latest attempts at them and their right answers' share of their questions; the study
     * index with the user's answered questions, right rate and time (seconds) over all their records; each item's IsUserVIP
     * with the user's membership (vip()).
     */
    static void done(Api api, JsonElement e, String records, JsonObject me) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();   // paper -> the latest attempt at it
        int answered = 0, right = 0, time = 0;
        for (JsonObject r : me == null ? List.<JsonObject>of() : mine(api, records, Api.str(me.get("Uid")))) {
            if (!Api.bool(r.get("_test"))) latest.put(Api.str(r.get("T_ID")), r);
            answered += num(r.get("ReCount")) - num(r.get("NoSum"));
            right += num(r.get("AnserSum"));
            time += num(r.get("UseTime"));
        }
        int answeredAll = answered, rightAll = right, timeAll = time;
        boolean member = vip(api, me == null ? "" : Api.str(me.get("Uid")));
        Api.eachObject(e, item -> {
            if (item.has("IsUserVIP")) item.addProperty("IsUserVIP", member);
            if (item.has("TotalAnswerVolume")) {
                item.addProperty("TotalAnswerVolume", answeredAll);
                item.addProperty("TotalAnswer", timeAll);
                item.addProperty("Rate", answeredAll == 0 ? 0 : rightAll * 100 / answeredAll);
            }
            if (item.has("Total") && item.has("Value")) {
                int done = 0, total = 0, asked = 0, rightSum = 0;
                for (JsonElement p : api.coll("tkPapers"))
                    if (Api.str(p.getAsJsonObject().get("_section")).equals(Api.str(item.get("Id")))) total += num(p.getAsJsonObject().get("QuestionSum"));
                for (JsonObject r : latest.values()) {
                    JsonObject paper = Api.find(api.coll("tkPapers"), "Id", Api.str(r.get("T_ID")));
                    if (paper == null || !Api.str(paper.get("_section")).equals(Api.str(item.get("Id")))) continue;
                    done += num(r.get("ReCount")) - num(r.get("NoSum"));
                    asked += num(r.get("ReCount"));
                    rightSum += num(r.get("AnserSum"));
                }
                item.addProperty("Total", total);
                item.addProperty("Value", done);
                item.addProperty("Rate", (asked == 0 ? 0 : rightSum * 100 / asked) + "%");
            }
            if (!item.has("QuestionSum")) return;
            JsonObject last = latest.get(Api.str(item.get("Id")));
            int count = last == null ? 0 : num(last.get("ReCount")), done = last == null ? 0 : count - num(last.get("NoSum"));
            int rate = count == 0 ? 0 : num(last.get("AnserSum")) * 100 / count, rid = last == null ? 0 : num(last.get("R_ID"));
            boolean complete = last != null && Api.bool(last.get("Complete"));
            item.addProperty("ComplateSum", done);
            item.addProperty("Finished", done);
            item.addProperty("Sumsore", num(item.get("QuestionSum")));
            item.addProperty("IsComolate", complete);
            item.addProperty("Is_Complete", complete ? "是" : "否");
            item.addProperty("RightRate", rate);
            item.addProperty("SoreRate", rate);
            item.addProperty("Accuracy", rate + "%");
            item.addProperty("Rid", rid);
            item.addProperty("RId", rid);
            item.addProperty("IsLock", locked(item, member));
        });
    }

    /**
     * Option "mastered" (of a query of tkNoteTypes): each small paper with the count of its points (Total, Sum, Points) and
     * of those the user has marked mastered in that collection (FinishedSum, FinishedCount, Complete; NoFinishedCount the rest).
     */
    static void mastered(Api api, JsonObject type, String marks, JsonObject me) {
        int sum = 0, done = 0;
        List<JsonObject> mine = me == null ? List.of() : mine(api, marks, Api.str(me.get("Uid")));
        for (JsonElement e : api.coll("tkPoints")) {
            if (!Api.str(e.getAsJsonObject().get("_type")).equals(Api.str(type.get("Id")))) continue;
            sum++;
            for (JsonObject m : mine) if (Api.str(m.get("Ref")).equals(Api.str(e.getAsJsonObject().get("Id")))) done++;
        }
        for (String f : new String[]{"Total", "Sum"}) type.addProperty(f, sum);
        for (String f : new String[]{"FinishedSum", "FinishedCount", "Complete"}) type.addProperty(f, done);
        type.addProperty("NoFinishedCount", sum - done);
        type.addProperty("Points", sum + "个考点");
    }

    /** Questions of a paper, with the user's favourite flag and, for a record, the user's answers. */
    private static JsonArray questions(Api api, String uid, String tid, JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement e : api.coll("tkQuestions")) {
            JsonObject question = e.getAsJsonObject();
            String qid = Api.str(question.get("T_QID")), select = null;
            if (record != null && record.has("_answers"))
                for (JsonElement a : record.getAsJsonArray("_answers"))
                    if (Api.str(a.getAsJsonObject().get("Qid")).equals(qid)) select = Api.str(a.getAsJsonObject().get("UserSelect"));
            // a record's card lists the record's own questions (a chapter test's are its lesson's), else the paper's
            if (record != null && record.has("_answers") ? select == null : !Api.str(question.get("T_ID")).equals(tid)) continue;
            JsonObject d = Api.shown(question);
            boolean collected = false;
            for (JsonObject c : mine(api, "tkCollects", uid)) collected |= Api.str(c.get("Ref")).equals(qid);
            d.addProperty("iScollect", collected);
            d.addProperty("UserSelect", select == null ? "" : select);
            out.add(d);
        }
        return out;
    }

    /** A paper the user can't open: locked or VIP, and the user not a member. */
    private static boolean locked(JsonObject paper, boolean member) {
        return (Api.bool(paper.get("IsLock")) || num(paper.get("IsVIP")) == 1) && !member;
    }

    /** VIP: the user's membership (tkVip) has not ended, or a paid order of the user holds a VIP product (a "modules" item with _vip). */
    private static boolean vip(Api api, String uid) {
        LocalDate end = vipEnd(api, uid);
        if (end != null && !end.isBefore(LocalDate.now())) return true;
        for (JsonObject x : mine(api, "orders", uid)) {
            if (!Api.bool(x.get("IsPay"))) continue;
            List<String> ids = new ArrayList<>();
            if (x.has("Products") && x.get("Products").isJsonObject()) ids.add(Api.str(x.getAsJsonObject("Products").get("Id")));
            if (x.has("Orderdts") && x.get("Orderdts").isJsonArray())
                for (JsonElement l : x.getAsJsonArray("Orderdts")) ids.add(Api.str(l.getAsJsonObject().get("ProductId")));
            for (String id : ids) {
                JsonObject p = Api.find(api.coll("modules"), "Id", id);
                if (p != null && p.has("_vip")) return true;
            }
        }
        return false;
    }

    private static boolean bought(Api api, String uid, String noteType) {
        for (JsonObject x : mine(api, "orders", uid))
            if ("notes".equals(Api.str(x.get("_src"))) && noteType.equals(Api.str(x.get("_ref"))) && Api.bool(x.get("IsPay"))) return true;
        return false;
    }

    private static boolean better(JsonObject a, JsonObject b) {
        double ra = a.get("RightRate").getAsDouble(), rb = b.get("RightRate").getAsDouble();
        return ra > rb || ra == rb && num(a.get("UseTime")) < num(b.get("UseTime"));
    }

    /** The module of a book item: its own Mid, else the module of its paper. */
    private static String module(Api api, JsonObject item) {
        String mid = Api.str(item.get("Mid"));
        if (!mid.isEmpty() && !mid.equals("0")) return mid;
        JsonObject paper = Api.find(api.coll("tkPapers"), "Id", Api.str(item.get("Tid")));
        return paper == null ? "" : Api.str(paper.get("_mid"));
    }

    private static JsonObject record(Api api, String uid, String rid) {
        for (JsonObject r : mine(api, "tkRecords", uid)) if (Api.str(r.get("R_ID")).equals(rid)) return r;
        return null;
    }

    private static List<JsonObject> mine(Api api, String coll, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.coll(coll)) if (Api.str(e.getAsJsonObject().get("Uid")).equals(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The last day of the user's membership (tkVip "_expDays": days from today), or null for none. */
    private static LocalDate vipEnd(Api api, String uid) {
        for (JsonObject v : mine(api, "tkVip", uid)) if (v.has("_expDays")) return LocalDate.now().plusDays(num(v.get("_expDays")));
        return null;
    }

    private static int num(JsonElement e) {
        return e == null || e.isJsonNull() || !Api.str(e).matches("-?\\d+(\\.0+)?") ? 0 : (int) Double.parseDouble(Api.str(e));
    }

    /** Puts an Ext text into a reply's envelope. */
    private static Object[] ext(Object[] reply, String ext) {
        JsonObject body = com.google.gson.JsonParser.parseString((String) reply[1]).getAsJsonObject();
        body.addProperty("Ext", ext);
        return new Object[]{reply[0], body.toString()};
    }
}
