package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in server, the live-class operations that routes.txt names and that a table can't express: a chat line
 * sent in a live (stored with the sender's name), a gift bought with the user's beans (refused with code 400 when
 * the balance is short), the bean balance (beanAccounts, by Uid), the IM account of the signed-in user, and the lucky draw of a live
 * (entered by sending its word in the live's chat; the first entrants, up to the draw's amount, win); a bean recharge
 * (an unpaid order whose beans are credited once the order is paid); and the quiz of a live: its paper with the user's
 * saved attempt, the graded attempt, submitting (graded against the answers), the ranking and praising a ranked attempt;
 * and the live schedule by date, the lives' day labels (今日, 明日, 昨日) read against today: a month of the calendar,
 * this week's lives, the past ones, and the range of months the calendar offers; and the premium live class that holds a live.
 */
final class Live {
    static final java.util.Set<String> OPS = java.util.Set.of("chat", "gift", "beans", "im", "luckdraw", "recharge", "livepaper",
            "livesubmit", "liverank", "livepraise", "livecal", "livedate", "liveurl", "phone");

    private Live() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        if (op.equals("livecal")) return schedule(api, o, q, me);
        if (op.equals("liveurl")) return urls(api, o, q);
        if (op.equals("livedate")) {
            java.time.LocalDate today = java.time.LocalDate.now();
            JsonObject range = new JsonObject();
            range.addProperty("StartTime", today.minusMonths(12).withDayOfMonth(1) + " 00:00:00");
            range.addProperty("EndTime", today.plusMonths(12).withDayOfMonth(1) + " 00:00:00");
            return api.reply(200, o, "200", "成功", range, 1);
        }
        if (me == null) return api.reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        // the papers and their attempts: a live's (default), or the study plan's ("qs", "records")
        String questions = o.has("qs") ? o.get("qs").getAsString() : "liveQuestions";
        String records = o.has("records") ? o.get("records").getAsString() : "liveTestRecords";
        switch (op) {
            case "phone": {
                // A chat sender's phone, for the live's staff to call back (LiveChat/GetUserPhone?id=<Uid>).
                JsonObject user = Api.find(api.coll("users"), "Uid", q.params.getOrDefault("id", ""));
                if (user == null) return api.reply(200, o, "404", "用户不存在", JsonNull.INSTANCE, 0);
                return api.reply(200, o, "200", "成功", user.get("Phone"), 1);
            }
            case "chat": {
                JsonObject line = message(me, "消息", q.params.getOrDefault("Msg", ""), q.params.getOrDefault("LvId", "0"));
                line.addProperty("Id", Api.nextId(api.coll("chats"), "Id"));
                line.addProperty("Time", Api.now());
                api.coll("chats").add(line);
                return api.reply(200, o, "200", "发送成功", Api.shown(line), 1);
            }
            case "gift": {
                JsonObject gift = Api.find(api.coll("liveGifts"), "Id", Api.str(q.body.get("Id")));
                if (gift == null) return api.reply(200, o, "404", "礼物不存在", JsonNull.INSTANCE, 0);
                JsonObject account = account(api, me);
                int beans = account.get("Beans").getAsInt(), price = gift.get("Price").getAsInt();
                if (beans < price) return api.reply(200, o, "400", "余额不足", JsonNull.INSTANCE, 0);
                account.addProperty("Beans", beans - price);
                JsonObject sent = message(me, "礼物", "", "0"); // a gift message, as GetSendGift answers it (its Msg the gift's picture)
                sent.addProperty("Id", Api.nextId(api.coll("sentGifts"), "Id"));
                sent.add("Uid", me.get("Uid"));
                sent.add("GiftName", gift.get("Name"));
                sent.add("Picture", gift.get("Picture"));
                sent.addProperty("Time", Api.now());
                api.coll("sentGifts").add(sent);
                JsonObject line = message(me, "礼物", Api.str(sent.get("Id")), "0");
                line.add("GiftName", gift.get("Name"));
                return api.reply(200, o, "200", "赠送成功", line, 1);
            }
            case "beans":
                return api.reply(200, o, "200", "成功", new JsonPrimitive(account(api, me).get("Beans").getAsInt()), 1);
            case "im": {
                JsonObject account = new JsonObject();
                account.add("name", me.get("Uid"));
                account.addProperty("usersig", "sig-" + Api.str(me.get("Uid")));
                account.addProperty("role", "学员");
                account.addProperty("notice", 0);
                return api.reply(200, o, "200", "成功", account, 1);
            }
            case "recharge": {
                JsonObject goods = Api.find(api.coll("beanGoods"), "Id", Api.str(q.body.get("YltBeanCommodityId")));
                if (goods == null) return api.reply(200, o, "404", "商品不存在", JsonNull.INSTANCE, 0);
                long id = Api.nextId(api.coll("orders"), "Id"), now = System.currentTimeMillis() / 1000;
                JsonObject order = new JsonObject();
                order.addProperty("Id", id);
                order.addProperty("OrderId", "YLT" + now + id);
                order.add("Uid", me.get("Uid"));
                order.addProperty("OrderType", "YltBeanOrder");
                order.addProperty("IsPay", false);
                order.add("Total", goods.get("Money"));
                order.addProperty("Timestamp", now);
                order.add("_beans", goods.get("_beans"));
                order.addProperty("_credited", false);
                api.coll("orders").add(order);
                JsonObject d = new JsonObject();
                d.addProperty("Id", id);
                d.add("OrderId", order.get("OrderId"));
                d.add("Uid", me.get("Uid"));
                d.add("YltBean", goods.get("_beans"));
                d.add("YltBeanCommodityId", goods.get("Id"));
                d.add("Money", goods.get("Money"));
                d.addProperty("CreateTime", Api.now());
                d.addProperty("OrderStatus", "待支付");
                return api.reply(200, o, "200", "下单成功", d, 1);
            }
            case "livepaper": {
                String lvid = q.params.getOrDefault("id", "");
                // option "latest": the user's last attempt, graded when it was handed in
                boolean graded = o.has("graded") && o.get("graded").getAsBoolean(), latest = o.has("latest");
                JsonObject record = null;
                for (JsonElement e : api.coll(records)) {
                    JsonObject r = e.getAsJsonObject();
                    if (Api.str(r.get("_lvid")).equals(lvid) && Api.str(r.get("Uid")).equals(Api.str(me.get("Uid")))
                            && (latest || r.get("Complete").getAsInt() == (graded ? 1 : 0))) record = r;
                }
                if (latest && record != null) graded = record.get("Complete").getAsInt() == 1;
                JsonArray paper = new JsonArray();
                for (JsonElement e : api.coll(questions)) {
                    JsonObject question = e.getAsJsonObject();
                    if (!Api.str(question.get("_lvid")).equals(lvid)) continue;
                    JsonObject shown = Api.shown(question);
                    String qid = Api.str(question.get("T_QID"));
                    if (record != null && record.getAsJsonObject("Answers").has(qid)) {
                        String select = Api.str(record.getAsJsonObject("Answers").get(qid));
                        shown.addProperty("UserSelect", select);
                        boolean right = select.equals(Api.str(question.get("T_Anser")));
                        shown.addProperty("IsRight", graded && right);
                        shown.addProperty("Right", graded && right);
                    }
                    paper.add(shown);
                }
                if (paper.size() == 0) return api.reply(200, o, "404", "暂无测验", JsonNull.INSTANCE, 0);
                Object[] out = api.reply(200, o, "200", "成功", paper, paper.size());
                JsonObject body = com.google.gson.JsonParser.parseString((String) out[1]).getAsJsonObject();
                // Ext names a saved, unfinished attempt (the paper then offers to continue it); Tip the graded one.
                body.addProperty(graded ? "Tip" : "Ext", record == null ? "" : Api.str(record.get("Id")));
                return new Object[]{out[0], body.toString()};
            }
            case "livesubmit": {
                String lvid = Api.str(q.body.get("Id"));
                JsonObject record = null;
                if (q.body.has("rid")) record = Api.find(api.coll(records), "Id", Api.str(q.body.get("rid")));
                if (record != null && (!Api.str(record.get("Uid")).equals(Api.str(me.get("Uid"))) || record.get("Complete").getAsInt() == 1)) record = null;
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("Id", Api.nextId(api.coll(records), "Id"));
                    record.add("Uid", me.get("Uid"));
                    record.addProperty("_lvid", lvid.matches("\\d+") ? Integer.parseInt(lvid) : 0);
                    record.add("Name", me.get("Nickname"));
                    record.add("HeadPortrait", me.get("Photo"));
                    record.addProperty("Praise", 0);
                    record.add("_praisedBy", new JsonArray());
                    api.coll(records).add(record);
                }
                JsonObject answers = new JsonObject();
                int right = 0, count = 0;
                for (JsonElement e : api.coll(questions)) {
                    JsonObject question = e.getAsJsonObject();
                    if (Api.str(question.get("_lvid")).equals(lvid)) count++;
                }
                JsonElement sheets = q.body.get("AnswerSheets");
                if (sheets != null && sheets.isJsonArray()) for (JsonElement e : sheets.getAsJsonArray()) {
                    JsonObject sheet = e.getAsJsonObject();
                    String qid = Api.str(sheet.get("Qid")), select = Api.str(sheet.get("UserSelect"));
                    answers.addProperty(qid, select);
                    JsonObject question = Api.find(api.coll(questions), "T_QID", qid);
                    if (question != null && select.equals(Api.str(question.get("T_Anser")))) right++;
                }
                record.add("Answers", answers);
                record.addProperty("Complete", q.body.has("Complete") ? q.body.get("Complete").getAsInt() : 1);
                record.addProperty("UseTime", q.body.has("UseTime") ? q.body.get("UseTime").getAsInt() : 0);
                record.addProperty("RightRate", count == 0 ? 0 : Math.round(right * 10000.0 / count) / 100.0);
                record.addProperty("Time", Api.now());
                return api.reply(200, o, "200", "提交成功", result(api, me, record, records), 1);
            }
            case "liverank": {
                String lvid = q.params.getOrDefault("id", "");
                JsonObject record = null;
                for (JsonElement e : api.coll(records)) {
                    JsonObject r = e.getAsJsonObject();
                    if (Api.str(r.get("_lvid")).equals(lvid) && Api.str(r.get("Uid")).equals(Api.str(me.get("Uid"))) && r.get("Complete").getAsInt() == 1) record = r;
                }
                if (record == null) return api.reply(200, o, "404", "还没有测验记录", JsonNull.INSTANCE, 0);
                return api.reply(200, o, "200", "成功", result(api, me, record, records), 1);
            }
            case "livepraise": {
                JsonObject record = Api.find(api.coll("liveTestRecords"), "Id", q.params.getOrDefault("id", ""));
                if (record == null) return api.reply(200, o, "404", "记录不存在", JsonNull.INSTANCE, 0);
                JsonArray by = record.getAsJsonArray("_praisedBy");
                if (!by.contains(me.get("Uid"))) {
                    by.add(me.get("Uid"));
                    record.addProperty("Praise", record.get("Praise").getAsInt() + 1);
                }
                return api.reply(200, o, "200", "点赞成功", new JsonPrimitive(record.get("Praise").getAsInt()), 1);
            }
            default: {
                JsonObject draw = Api.find(api.coll("luckDraws"), "Id", q.params.getOrDefault("id", ""));
                if (draw == null) return api.reply(200, o, "404", "暂无抽奖", JsonNull.INSTANCE, 0);
                int amount = draw.get("Amount").getAsInt();
                JsonArray winners = new JsonArray();
                boolean lucky = false;
                for (JsonElement e : api.coll("chats")) {
                    JsonObject line = e.getAsJsonObject();
                    if (winners.size() >= amount || !Api.str(line.get("Lvid")).equals(Api.str(draw.get("Lvid")))
                            || !Api.str(line.get("Msg")).equals(Api.str(draw.get("Word")))) continue;
                    boolean counted = false;
                    for (JsonElement w : winners) counted |= Api.str(w.getAsJsonObject().get("_uid")).equals(Api.str(line.get("Sender")));
                    if (counted) continue;
                    JsonObject winner = new JsonObject();
                    winner.add("_uid", line.get("Sender"));
                    winner.add("User", line.get("Name"));
                    winner.add("HeadPortrait", line.get("HeadPortrait"));
                    winner.add("Prize", draw.get("Prize"));
                    winners.add(winner);
                    lucky |= Api.str(line.get("Sender")).equals(Api.str(me.get("Uid")));
                }
                JsonObject result = new JsonObject();
                result.addProperty("Lucky", lucky);
                result.add("Prize", draw.get("Prize"));
                result.add("PrizePic", draw.get("PrizePic"));
                result.add("PrizeType", draw.get("PrizeType"));
                result.addProperty("Amount", amount);
                result.addProperty("Tip", lucky ? "恭喜中奖" : "很遗憾，没有中奖");
                JsonArray shownWinners = new JsonArray();
                for (JsonElement w : winners) shownWinners.add(Api.shown(w.getAsJsonObject()));
                result.add("LuckyUsers", shownWinners);
                return api.reply(200, o, "200", "成功", result, 1);
            }
        }
    }

    /**
     * The lives of a category (typeId) dated from their day label: option "span" "month" keeps those in the month
     * of dateTime ("2026-12" or "2026-12-15"), "week" today and the next six days (IsWeek, IsToDay), "past" the days
     * before today, newest first and paged (page, pageSize). StartTime and EndTime become full times; IsReservation and
     * IsBuy are the user's (reservations, boughtLives).
     */
    private static Object[] schedule(Api api, JsonObject o, Api.Req q, JsonObject me) {
        String span = o.has("span") ? o.get("span").getAsString() : "month";
        String type = q.params.getOrDefault("typeId", "");
        java.time.LocalDate today = java.time.LocalDate.now();
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : api.coll("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals("0") && live.has("_cat") && live.get("_cat").isJsonArray()) {
                boolean in = false;
                for (JsonElement c : live.getAsJsonArray("_cat")) in |= Api.str(c).equals(type);
                if (!in) continue;
            }
            java.time.LocalDate day = day(Api.str(live.get("Date")), today);
            if (day == null) continue;
            boolean keep;
            if (span.equals("week")) keep = !day.isBefore(today) && day.isBefore(today.plusDays(7));
            else if (span.equals("past")) keep = day.isBefore(today);
            else {
                String[] ym = q.params.getOrDefault("dateTime", "").split("-");
                keep = ym.length >= 2 && ym[0].equals(String.valueOf(day.getYear())) && ym[1].matches("\\d+")
                        && Integer.parseInt(ym[1]) == day.getMonthValue();
            }
            if (!keep) continue;
            JsonObject d = Api.shown(live);
            d.addProperty("StartTime", day + " " + Api.str(live.get("StartTime")) + ":00");
            d.addProperty("EndTime", day + " " + Api.str(live.get("EndTime")) + ":00");
            d.addProperty("IsWeek", span.equals("week"));
            d.addProperty("IsToDay", day.equals(today));
            d.addProperty("IsReservation", api.marked("reservations", me, live.get("Id")));
            d.addProperty("IsBuy", api.marked("boughtLives", me, live.get("Id")));
            found.add(d);
        }
        found.sort((a, b) -> span.equals("past") ? Api.str(b.get("StartTime")).compareTo(Api.str(a.get("StartTime")))
                : Api.str(a.get("StartTime")).compareTo(Api.str(b.get("StartTime"))));
        int total = found.size();
        String page = q.params.get("page");
        if (span.equals("past") && page != null && page.matches("\\d+")) {
            String sizeParam = q.params.getOrDefault("pageSize", "10");
            int size = sizeParam.matches("\\d+") ? Integer.parseInt(sizeParam) : 10;
            int from = Math.max(Integer.parseInt(page) - 1, 0) * size;
            found = found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : found) out.add(d);
        return api.reply(200, o, "200", "成功", out, total);
    }

    /** The day of a day label (今日, 明日, 昨日 or a date), null for any other. */
    static java.time.LocalDate day(String label, java.time.LocalDate today) {
        return label.equals("今日") ? today : label.equals("明日") ? today.plusDays(1)
                : label.equals("昨日") ? today.minusDays(1) : label.matches("\\d{4}-\\d{2}-\\d{2}") ? java.time.LocalDate.parse(label) : null;
    }

    /** Option "dated" (of a query of liveDetails): StartTime and EndTime on the day of the live's day label in lives, as the schedule dates them. */
    static void dated(Api api, JsonObject detail) {
        JsonObject live = Api.find(api.coll("lives"), "Id", Api.str(detail.get("Id")));
        java.time.LocalDate day = live == null ? null : day(Api.str(live.get("Date")), java.time.LocalDate.now());
        if (day == null) return;
        detail.addProperty("StartTime", day + " " + Api.str(live.get("StartTime")) + ":00");
        detail.addProperty("EndTime", day + " " + Api.str(live.get("EndTime")) + ":00");
    }

    /** Option "task" (of a query of liveDetails): Task, whether the live has a quiz (liveQuestions), and TaskComplete, whether the user has handed it in (liveTestRecords). */
    static void task(Api api, JsonObject live, JsonObject me) {
        boolean task = false, done = false;
        for (JsonElement e : api.coll("liveQuestions")) task |= Api.str(e.getAsJsonObject().get("_lvid")).equals(Api.str(live.get("Id")));
        for (JsonElement e : api.coll("liveTestRecords")) {
            JsonObject r = e.getAsJsonObject();
            done |= me != null && Api.str(r.get("_lvid")).equals(Api.str(live.get("Id"))) && Api.str(r.get("Uid")).equals(Api.str(me.get("Uid")))
                    && r.get("Complete").getAsInt() == 1;
        }
        live.addProperty("Task", task);
        live.addProperty("TaskComplete", done);
    }

    /** The premium live class whose timetable lists the live (the timetable row's _special), or null when no class holds it. */
    static JsonElement classOf(Api api, JsonObject live) {
        JsonObject held = Api.find(api.coll("timeTables"), "Id", Api.str(live.get("Id")));
        return held == null ? null : held.get("_special");
    }

    /**
     * The play addresses of a live (liveDetails Video, Video2, Video3) in both shapes the app reads from LiveV2/GetLiveUrl:
     * the premium live screen's {Code, Data: {Url, Url2, Url3, State}} and the vertical live room's lines, under Data as
     * LiveUrlGson names them (LiveState, Lines: [{Line, Urls: [{Definition, Label, PlayUrl}]}]) and lower-cased under data,
     * in one answer.
     */
    private static Object[] urls(Api api, JsonObject o, Api.Req q) {
        JsonObject live = Api.find(api.coll("liveDetails"), "Id", q.params.getOrDefault("id", ""));
        if (live == null) return api.reply(200, o, "404", "直播不存在", JsonNull.INSTANCE, 0);
        JsonObject d = new JsonObject();
        d.add("Url", live.get("Video"));
        d.add("Url2", live.get("Video2"));
        d.add("Url3", live.get("Video3"));
        d.add("State", live.get("LiveState"));
        d.addProperty("vttUrl", "");
        JsonObject out = com.google.gson.JsonParser.parseString((String) api.reply(200, o, "200", "成功", d, 1)[1]).getAsJsonObject();
        JsonArray lines = new JsonArray(), namedLines = new JsonArray();
        String[] names = {"线路一", "线路二", "线路三"}, keys = {"Video", "Video2", "Video3"};
        for (int i = 0; i < keys.length; i++) {
            String url = Api.str(live.get(keys[i]));
            if (url.isEmpty()) continue;
            JsonObject u = new JsonObject();
            u.addProperty("definition", "hd");
            u.addProperty("label", "高清");
            u.addProperty("playUrl", url);
            JsonArray us = new JsonArray();
            us.add(u);
            JsonObject line = new JsonObject();
            line.addProperty("line", names[i]);
            line.addProperty("format", url.endsWith(".m3u8") ? "m3u8" : "mp4");
            line.addProperty("mirror", false);
            line.add("urls", us);
            lines.add(line);
            JsonObject named = capitalized(line);
            JsonArray namedUrls = new JsonArray();
            namedUrls.add(capitalized(u));
            named.add("Urls", namedUrls);
            namedLines.add(named);
        }
        out.getAsJsonObject("Data").add("LiveState", live.get("LiveState"));
        out.getAsJsonObject("Data").add("Lines", namedLines);
        JsonObject data = new JsonObject();
        data.add("liveState", live.get("LiveState"));
        data.addProperty("trial", false);
        data.add("lines", lines);
        out.addProperty("code", "200");
        out.addProperty("message", "成功");
        out.addProperty("total", 1);
        out.add("data", data);
        return new Object[]{200, out.toString()};
    }

    /** A copy of o whose keys begin with a capital, as the app's beans name them (playUrl → PlayUrl). */
    private static JsonObject capitalized(JsonObject o) {
        JsonObject c = new JsonObject();
        for (String k : o.keySet()) c.add(Character.toUpperCase(k.charAt(0)) + k.substring(1), o.get(k));
        return c;
    }

    /**
     * A finished attempt as SubmitTestGsonBean reads it: rank among the live's finished attempts (right rate, then
     * time), the share of attempts it beats, and the best ones with their praise.
     */
    private static JsonObject result(Api api, JsonObject me, JsonObject record, String records) {
        java.util.List<JsonObject> finished = new java.util.ArrayList<>();
        for (JsonElement e : api.coll(records)) {
            JsonObject r = e.getAsJsonObject();
            if (Api.str(r.get("_lvid")).equals(Api.str(record.get("_lvid"))) && r.get("Complete").getAsInt() == 1) finished.add(r);
        }
        finished.sort((a, b) -> a.get("RightRate").getAsDouble() != b.get("RightRate").getAsDouble()
                ? Double.compare(b.get("RightRate").getAsDouble(), a.get("RightRate").getAsDouble())
                : Integer.compare(a.get("UseTime").getAsInt(), b.get("UseTime").getAsInt()));
        int index = finished.indexOf(record) + 1;
        int beaten = index == 0 ? 0 : finished.size() - index;
        JsonObject d = new JsonObject();
        d.add("Id", record.get("Id"));
        d.add("Name", record.get("Name"));
        d.addProperty("Index", index);
        d.add("RightRate", record.get("RightRate"));
        d.add("UseTime", record.get("UseTime"));
        d.addProperty("Percentage", finished.size() <= 1 ? "100%" : Math.round(beaten * 100.0 / (finished.size() - 1)) + "%");
        d.addProperty("Tip", "恭喜你，击败了{percentage}的同学");
        JsonArray high = new JsonArray();
        for (JsonObject r : finished.subList(0, Math.min(10, finished.size()))) {
            JsonObject h = new JsonObject();
            h.add("Id", r.get("Id"));
            h.add("Name", r.get("Name"));
            h.add("HeadPortrait", r.get("HeadPortrait"));
            h.add("RightRate", r.get("RightRate"));
            h.add("UseTime", r.get("UseTime"));
            h.add("Praise", r.get("Praise"));
            h.addProperty("IsPraise", r.getAsJsonArray("_praisedBy").contains(me.get("Uid")));
            high.add(h);
        }
        d.add("HighMarksList", high);
        return d;
    }

    /** A chat line as the app's SendMsgGsonBean reads it, said by the user. */
    private static JsonObject message(JsonObject me, String type, String msg, String lvid) {
        JsonObject line = new JsonObject();
        line.addProperty("Type", type);
        line.addProperty("Msg", msg);
        line.add("Name", me.get("Nickname"));
        line.addProperty("Role", "学员");
        line.add("HeadPortrait", me.get("Photo"));
        line.add("Sender", me.get("Uid"));
        line.addProperty("Lvid", lvid.matches("\\d+") ? Integer.parseInt(lvid) : 0);
        line.addProperty("Timeline", 0);
        return line;
    }

    /** The user's bean account, opened empty on first use, with the beans of the user's paid recharges credited. */
    private static JsonObject account(Api api, JsonObject me) {
        JsonObject account = Api.find(api.coll("beanAccounts"), "Uid", Api.str(me.get("Uid")));
        if (account == null) {
            account = new JsonObject();
            account.add("Uid", me.get("Uid"));
            account.addProperty("Beans", 0);
            api.coll("beanAccounts").add(account);
        }
        for (JsonElement e : api.coll("orders")) {
            JsonObject order = e.getAsJsonObject();
            if ("YltBeanOrder".equals(Api.str(order.get("OrderType"))) && Api.str(order.get("Uid")).equals(Api.str(me.get("Uid")))
                    && Api.bool(order.get("IsPay")) && !Api.bool(order.get("_credited"))) {
                order.addProperty("_credited", true);
                account.addProperty("Beans", account.get("Beans").getAsInt() + order.get("_beans").getAsInt());
            }
        }
        return account;
    }
}
