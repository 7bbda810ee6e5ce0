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
 * (entered by sending its word in the live's chat; the first entrants, up to the draw's amount, win).
 */
final class Live {
    static final java.util.Set<String> OPS = java.util.Set.of("chat", "gift", "beans", "im", "lottery");

    private Live() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        if (me == null) return api.reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        switch (op) {
            case "chat": {
                JsonObject line = message(me, "消息", q.params.getOrDefault("Msg", ""), q.params.getOrDefault("LvId", "0"));
                line.addProperty("Id", Api.nextId(api.coll("chats"), "Id"));
                line.addProperty("Time", Api.now());
                api.coll("chats").add(line);
                return api.reply(200, o, "200", "发送成功", Api.shown(line), 1);
            }
            case "gift": {
                JsonObject gift = find(api.coll("liveGifts"), "Id", Api.str(q.body.get("Id")));
                if (gift == null) return api.reply(200, o, "404", "礼物不存在", JsonNull.INSTANCE, 0);
                JsonObject account = account(api, me);
                int beans = account.get("Beans").getAsInt(), price = gift.get("Price").getAsInt();
                if (beans < price) return api.reply(200, o, "400", "余额不足", JsonNull.INSTANCE, 0);
                account.addProperty("Beans", beans - price);
                JsonObject sent = new JsonObject();
                sent.addProperty("Id", Api.nextId(api.coll("sentGifts"), "Id"));
                sent.add("Uid", me.get("Uid"));
                sent.add("Name", me.get("Nickname"));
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
            default: {
                JsonObject draw = find(api.coll("luckDraws"), "Id", q.params.getOrDefault("id", ""));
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

    /** The user's bean account, opened empty on first use. */
    private static JsonObject account(Api api, JsonObject me) {
        JsonObject account = find(api.coll("beanAccounts"), "Uid", Api.str(me.get("Uid")));
        if (account == null) {
            account = new JsonObject();
            account.add("Uid", me.get("Uid"));
            account.addProperty("Beans", 0);
            api.coll("beanAccounts").add(account);
        }
        return account;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) if (Api.str(e.getAsJsonObject().get(field)).equals(value)) return e.getAsJsonObject();
        return null;
    }
}
