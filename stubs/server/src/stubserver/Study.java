package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in server, the study-plan operations that routes.txt names and that a table can't express: a plan test's
 * statistics worked out from the user's handed-in attempt (the plan records), and the plan's test items marked done from
 * those records (option "progress" of a route).
 */
final class Study {
    static final java.util.Set<String> OPS = java.util.Set.of("planstats");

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
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    /** Marks each test item (习题, 月考) of a study plan answer done or not from the user's handed-in plan records. */
    static void progress(Api api, JsonElement e, String records, JsonObject me) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) progress(api, c, records, me);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) progress(api, f.getValue(), records, me);
        JsonObject item = e.getAsJsonObject();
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
    }

    private static JsonObject planItem(Api api, String id) {
        for (JsonElement p : api.coll("studyPlans"))
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("StudyPlanDetails")) if (Api.str(d.getAsJsonObject().get("Id")).equals(id)) return d.getAsJsonObject();
        return null;
    }
}
