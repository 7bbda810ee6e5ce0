package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, the study-plan operations that routes.txt names and that a table can't express: a plan test's
 * statistics worked out from the user's handed-in attempt (the plan records), the plan's test items marked done from
 * those records (option "progress" of a route), the scholarship's state from the user's study report against the rule's
 * tiers, and the study-time rankings of today, the last seven days and all time from the users' study days
 * ("studyTimes": minutes on the day "_ago" days before today) and the study time the app reports ("learnRecords").
 */
final class Study {
    static final java.util.Set<String> OPS = java.util.Set.of("planstats", "scholarship", "report", "yearrank", "learning");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd");
    private static final String[] FIELDS = {"QuestionVolume", "Accuracy", "VideoWatchTime"};

    private Study() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        if (me == null) return api.reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        String uid = Api.str(me.get("Uid"));
        switch (op) {
            case "planstats": {
                JsonObject r = null;
                for (JsonElement e : api.coll(o.get("records").getAsString()))
                    if (Api.str(e.getAsJsonObject().get("Id")).equals(q.params.getOrDefault("rid", "")) && Api.str(e.getAsJsonObject().get("Uid")).equals(uid)
                            && e.getAsJsonObject().get("Complete").getAsInt() == 1) r = e.getAsJsonObject();
                if (r == null) return api.reply(200, o, "404", "记录不存在", JsonNull.INSTANCE, 0);
                int count = 0, right = 0, none = 0;
                for (JsonElement e : api.coll(o.get("qs").getAsString())) {
                    JsonObject question = e.getAsJsonObject();
                    if (!Api.str(question.get("_lvid")).equals(Api.str(r.get("_lvid")))) continue;
                    count++;
                    String select = Api.str(r.getAsJsonObject("Answers").get(Api.str(question.get("T_QID"))));
                    if (select.isEmpty() || select.equals("N")) none++;
                    else if (select.equals(Api.str(question.get("T_Anser")))) right++;
                }
                JsonObject item = planItem(api, Api.str(r.get("_lvid"))), d = new JsonObject();
                d.add("R_ID", r.get("Id"));
                d.add("T_ID", r.get("_lvid"));
                d.addProperty("TestName", item == null ? "" : Api.str(item.get("Name")));
                d.addProperty("TestType", 1);
                d.addProperty("ReCount", count);
                d.addProperty("AnserSum", right);
                d.addProperty("ErrorSum", count - right);
                d.addProperty("NoSum", none);
                d.addProperty("SoreSum", right);
                d.add("RightRate", r.get("RightRate"));
                d.add("UseTime", r.get("UseTime"));
                d.addProperty("Complete", true);
                d.add("R_dataTime", r.get("Time"));
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "scholarship": {
                // The user's enrolment; it can be claimed (State 1) once the study report reaches a tier of the rule in
                // questions, right rate and watch hours (a tier's watch progress is not in the report), until claimed (2).
                JsonObject s = enrolment(api, uid);
                if (s == null) return api.reply(200, o, "404", "暂无数据", JsonNull.INSTANCE, 0);
                double[] have = have(api, uid);
                String[] fields = FIELDS, names = {"刷题量", "正确率", "看视频时长"}, units = {"题", "%", "h"};
                JsonArray[] ticks = {new JsonArray(), new JsonArray(), new JsonArray()};
                int bonus = bonus(api, s, have, ticks);
                if (s.get("State").getAsInt() < 2) s.addProperty("State", bonus > 0 ? 1 : 0);
                JsonObject d = Api.shown(s);
                d.addProperty("MyScholarship", bonus);
                JsonArray values = new JsonArray();
                for (int i = 0; i < fields.length; i++) {
                    JsonObject value = new JsonObject();
                    value.addProperty("Txt", names[i]);
                    value.addProperty("Unit", units[i]);
                    value.addProperty("Value", (int) (units[i].equals("h") ? have[i] * 3600 : have[i]));
                    value.add("ReferenceValue", ticks[i]);
                    values.add(value);
                }
                d.add("ScholarshipValues", values);
                return api.reply(200, o, "200", "成功", d, 1);
            }
            case "report": {
                // the user's study report, with the scholarship that the rule gives the user's enrolment (none: 0)
                JsonObject report = Api.find(api.coll("reports"), "_uid", uid), s = enrolment(api, uid);
                JsonObject d = JsonParser.parseString("{\"success\":true,\"status\":200,\"errorCode\":0,\"message\":\"ok\",\"data\":{\"total\":1,\"rows\":1}}").getAsJsonObject();
                JsonObject results = report == null ? null : Api.shown(report);
                if (results != null) results.addProperty("scholarship", s == null ? 0 : bonus(api, s, have(api, uid), new JsonArray[]{new JsonArray(), new JsonArray(), new JsonArray()}));
                d.getAsJsonObject("data").add("results", results);
                return api.reply(200, o, "200", "成功", d, 1);
            }
            default: {
                // The users' study minutes over the span (1 today, 2 the last seven days, 3 all), most first.
                String span = q.params.getOrDefault(op.equals("yearrank") ? "typeTime" : "timeType", "1");
                int to = span.equals("2") ? 6 : span.equals("3") ? Integer.MAX_VALUE : 0;
                List<JsonObject> users = new ArrayList<>();
                Map<JsonObject, Integer> spent = new IdentityHashMap<>();
                for (JsonElement e : api.coll("users")) {
                    int m = minutes(api, e.getAsJsonObject(), 0, to);
                    if (m > 0) {
                        users.add(e.getAsJsonObject());
                        spent.put(e.getAsJsonObject(), m);
                    }
                }
                users.sort((a, b) -> spent.get(b) - spent.get(a));
                int mine = minutes(api, me, 0, to), rank = 1, fewer = 0;
                for (JsonObject u : users) {
                    if (spent.get(u) > mine) rank++;
                    if (spent.get(u) < mine) fewer++;
                }
                JsonObject d = new JsonObject();
                if (op.equals("yearrank")) {
                    String p = q.params.getOrDefault("page", "1");
                    int page = p.matches("\\d+") ? Math.max(Integer.parseInt(p), 1) : 1;
                    JsonArray list = new JsonArray();
                    for (JsonObject u : users.subList(Math.min((page - 1) * 10, users.size()), Math.min(page * 10, users.size()))) {
                        JsonObject row = new JsonObject();
                        row.add("ImgUrl", u.get("Photo"));
                        row.add("UserName", u.get("Nickname"));
                        row.addProperty("StudyTimeStr", clock(spent.get(u)));
                        list.add(row);
                    }
                    d.addProperty("StudyTime", clock(mine));
                    d.addProperty("Rank", rank);
                    d.add("RankList", list);
                    return api.reply(200, o, "200", "成功", d, users.size());
                }
                JsonObject record = Api.find(api.coll("learningRecords"), "Id", "1");
                d.add("Wisdom", record == null ? null : record.get("Wisdom"));
                d.addProperty("Ranking", rank);
                d.addProperty("RankMark", "超过" + fewer * 100 / Math.max(users.size() - 1, 1) + "%的同学");
                d.addProperty("TotalStudy", clock(minutes(api, me, 0, Integer.MAX_VALUE)));
                d.addProperty("TodayStudy", minutes(api, me, 0, 0) + "分钟");
                d.add("ExamTimes", api.coll("examTimes").deepCopy());
                JsonArray images = new JsonArray(), times = new JsonArray();
                for (JsonObject u : users.subList(0, Math.min(5, users.size()))) images.add(u.get("Photo"));
                d.add("ImgList", images);
                // the day chart: the last seven days in minutes; the week chart: the last three weeks in hours
                LocalDate today = LocalDate.now();
                for (int i = span.equals("2") ? 2 : span.equals("3") ? -1 : 6; i >= 0; i--) {
                    JsonObject t = new JsonObject();
                    if (to == 0) {
                        t.addProperty("StudyTime", String.valueOf(minutes(api, me, i, i)));
                        t.addProperty("TimeStr", i == 0 ? "今日" : today.minusDays(i).format(DAY));
                    } else {
                        t.addProperty("StudyTime", String.valueOf(Math.round(minutes(api, me, 7 * i, 7 * i + 6) / 6.0) / 10.0));
                        t.addProperty("TimeStr", today.minusDays(7 * i + 6).format(DAY) + "-" + today.minusDays(7 * i).format(DAY));
                    }
                    times.add(t);
                }
                d.add("StudyTimeList", times);
                return api.reply(200, o, "200", "成功", d, 1);
            }
        }
    }

    private static JsonObject enrolment(Api api, String uid) {
        JsonObject s = null;
        for (JsonElement e : api.coll("scholarships")) if (Api.str(e.getAsJsonObject().get("Uid")).equals(uid)) s = e.getAsJsonObject();
        return s;
    }

    /** What the user's study report holds of each of FIELDS: questions, right rate, watch hours. */
    private static double[] have(Api api, String uid) {
        JsonObject report = Api.find(api.coll("reports"), "_uid", uid);
        return new double[]{report == null ? 0 : number(report.get("questionCount")), report == null ? 0 : number(report.get("rightRate")),
                report == null ? 0 : number(report.get("lookTime"))};
    }

    /** The largest bonus of the enrolment's rule whose tier the user reaches in each of FIELDS; each tier's thresholds go to ticks. */
    private static int bonus(Api api, JsonObject s, double[] have, JsonArray[] ticks) {
        JsonObject rule = Api.find(api.coll("scholarshipRules"), "Wid", Api.str(s.get("Wid")));
        int bonus = 0;
        if (rule != null) for (JsonElement v : rule.getAsJsonArray("RuleViews"))
            for (JsonElement c : v.getAsJsonObject().getAsJsonArray("CategoryScholarshipRules"))
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("Rules")) {
                    boolean met = true;
                    for (int i = 0; i < FIELDS.length; i++) {
                        double need = number(t.getAsJsonObject().get(FIELDS[i]));
                        met &= have[i] >= need;
                        JsonObject tick = new JsonObject();
                        tick.addProperty("Value", (int) need);
                        tick.add("Txt", t.getAsJsonObject().get("Bonus"));
                        ticks[i].add(tick);
                    }
                    if (met) bonus = Math.max(bonus, (int) number(t.getAsJsonObject().get("Bonus")));
                }
        return bonus;
    }

    /** Marks each test item (习题, 月考) of a study plan answer done or not from the user's handed-in plan records. */
    static void progress(Api api, JsonElement e, String records, JsonObject me) {
        Api.eachObject(e, item -> {
            String type = Api.str(item.get("Type"));
            if (!item.has("Father") || !type.contains("习题") && !type.contains("月考")) return;
            JsonObject done = null;
            for (JsonElement r : api.coll(records))
                if (me != null && Api.str(r.getAsJsonObject().get("Uid")).equals(Api.str(me.get("Uid"))) && Api.str(r.getAsJsonObject().get("_lvid")).equals(Api.str(item.get("Id")))
                        && r.getAsJsonObject().get("Complete").getAsInt() == 1) done = r.getAsJsonObject();
            int rate = done == null ? 0 : (int) Math.round(done.get("RightRate").getAsDouble());
            item.addProperty("State", done == null ? 0 : 1);
            item.addProperty("Rid", done == null ? 0 : done.get("Id").getAsInt());
            item.addProperty("Progress", done == null ? "" : rate + "%");
            item.addProperty("ProgressCount", rate);
        });
    }

    private static JsonObject planItem(Api api, String id) {
        for (JsonElement p : api.coll("studyPlans"))
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("StudyPlanDetails")) if (Api.str(d.getAsJsonObject().get("Id")).equals(id)) return d.getAsJsonObject();
        return null;
    }

    /** A user's study minutes on the days from..to days before today, with the seconds the app reported (learnRecords). */
    private static int minutes(Api api, JsonObject user, int from, int to) {
        int sum = 0, seconds = 0;
        for (JsonElement e : api.coll("studyTimes")) {
            JsonObject t = e.getAsJsonObject();
            int ago = t.get("_ago").getAsInt();
            if (Api.str(t.get("Uid")).equals(Api.str(user.get("Uid"))) && ago >= from && ago <= to) sum += t.get("Minutes").getAsInt();
        }
        for (JsonElement e : api.coll("learnRecords")) {
            JsonObject t = e.getAsJsonObject();
            long ago = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(Api.str(t.get("_time")).substring(0, 10)), LocalDate.now());
            if (Api.str(t.get("Uid")).equals(Api.str(user.get("Uid"))) && ago >= from && ago <= to) seconds += t.get("StudyTime").getAsInt();
        }
        return sum + seconds / 60;
    }

    private static String clock(int minutes) {
        return minutes / 60 + "时" + minutes % 60 + "分";
    }

    /** The number in a value such as 500, "80%" or "60小时". */
    private static double number(JsonElement e) {
        String digits = Api.str(e).replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }
}
