package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

/**
 * Stand-in server, the commerce operations that routes.txt names and that a table can't express: the cart joined
 * with its products, order confirmation and submission (totals, coupons, coin deduction), payment set-up (both pay
 * channels end unpaid: an order only becomes paid through {@link StubServer#markPaid} or when nothing is due),
 * addresses with one default, coupons, and the coin account (goods, daily sign-in, weekly tasks, lottery, records).
 * Products are looked up by Id in the product collections of seed.json.
 */
final class Shop {
    static final String PAID = "已付款", UNPAID = "未付款";
    private static final String[] PRODUCTS = {"courses", "books", "goods", "lives", "modules", "skillClasses", "parentings", "specialLives"};
    static final java.util.Set<String> OPS = java.util.Set.of("cart", "confirm", "submit", "tikuconfirm", "tikusubmit", "moduleorder", "readypay",
            "complete", "verify", "address", "coupons", "take", "expiring", "trial", "coins", "goods", "daily", "signin", "claim", "lotteryinfo", "lottery");

    private Shop() {
    }

    static Object[] answer(Api api, String op, JsonObject o, Api.Req q, JsonObject me) {
        if (me == null && !op.equals("verify")) return api.reply(401, o, "401", "请先登录", JsonNull.INSTANCE, 0);
        JsonObject b = q.body;
        switch (op) {
            case "cart": {
                JsonArray cart = api.coll("cart");
                if (b.has("List")) for (JsonElement e : b.getAsJsonArray("List")) {
                    String wid = Api.str(e.getAsJsonObject().get("Wid"));
                    if (product(api, wid) == null || line(api, me, wid) != null) continue;
                    JsonObject item = new JsonObject();
                    item.add("Uid", me.get("Uid"));
                    item.addProperty("ProduceId", wid);
                    item.addProperty("ProduceCount", Math.max(1, e.getAsJsonObject().get("Num").getAsInt()));
                    cart.add(item);
                }
                if (b.has("Wid") && b.get("Wid").isJsonArray())
                    for (JsonElement w : b.getAsJsonArray("Wid")) cart.remove(line(api, me, Api.str(w)));
                JsonArray out = new JsonArray();
                for (JsonElement e : cart) {
                    JsonObject c = e.getAsJsonObject();
                    if (!Api.str(c.get("Uid")).equals(Api.str(me.get("Uid")))) continue;
                    JsonObject p = product(api, Api.str(c.get("ProduceId"))), v = new JsonObject();
                    v.addProperty("Checkd", true);
                    v.add("ProduceId", c.get("ProduceId"));
                    v.add("ProduceCount", c.get("ProduceCount"));
                    v.add("ProduceName", p.get("Name"));
                    v.add("ProduceImage", p.get("Pic"));
                    v.addProperty("ProducePrice", price(p));
                    v.addProperty("ProduceColumn", column(p));
                    v.addProperty("ProduceType", "");
                    v.addProperty("ParentId", "0");
                    v.addProperty("ParentName", "");
                    out.add(v);
                }
                return api.reply(200, o, "200", msg(o, "成功"), out, out.size());
            }
            case "confirm": {
                JsonObject d = new JsonObject();
                JsonArray lines = new JsonArray();
                double sum = 0;
                boolean physical = false;
                java.util.Set<String> ids = new java.util.HashSet<>();
                for (JsonElement e : b.has("buy") ? b.getAsJsonArray("buy") : new JsonArray()) {
                    JsonObject p = product(api, Api.str(e.getAsJsonObject().get("Id")));
                    if (p == null) continue;
                    int n = Math.max(1, e.getAsJsonObject().get("Num").getAsInt());
                    ids.add(Api.str(p.get("Id")));
                    JsonObject l = new JsonObject();
                    l.add("Name", field(p, "Name"));
                    l.addProperty("ParentName", "");
                    l.addProperty("Category", column(p));
                    l.addProperty("ProduceColumn", column(p));
                    l.add("Pic", field(p, "Pic"));
                    l.addProperty("Price", price(p));
                    l.addProperty("Number", n);
                    lines.add(l);
                    sum += price(p) * n;
                    physical |= !column(p).equals("班次栏目");
                }
                if (lines.size() == 0) return api.reply(200, o, "400", "商品不存在", JsonNull.INSTANCE, 0);
                d.addProperty("IsRequiredAddress", physical);
                JsonObject a = defaultAddress(api, me);
                d.addProperty("FullName", a == null ? "" : Api.str(a.get("SH_PERSON")));
                d.addProperty("Phone", a == null ? "" : Api.str(a.get("MOBPHONE")));
                d.addProperty("Address", a == null ? "" : Api.str(a.get("SH_ADDR")).replace("|", " "));
                // preselected as the app shows them: the largest usable coupon, then the coin deduction (as submit takes them)
                JsonObject best = null;
                for (JsonObject c : mine(api, "userCoupons", me))
                    if (c.get("State").getAsInt() == 0 && fits(c, ids) && sum >= c.get("_min").getAsDouble() && c.get("Amount").getAsDouble() <= sum
                            && (best == null || c.get("Amount").getAsDouble() > best.get("Amount").getAsDouble())) best = c;
                double benefit = best == null ? 0 : best.get("Amount").getAsDouble();
                JsonObject deduction = deduction(me, sum - benefit);
                if (deduction != null) benefit += deduction.get("Money").getAsDouble();
                d.addProperty("Total", cents(sum - benefit));
                d.addProperty("Benefit", cents(benefit));
                d.addProperty("ExpressFee", 0);
                d.add("Integral", coins(me));
                if (deduction != null) d.add("IntegralDeduction", deduction);
                d.add("Shoppings", lines);
                JsonArray coupons = new JsonArray();
                for (JsonObject c : mine(api, "userCoupons", me)) {
                    if (c.get("State").getAsInt() != 0) continue;
                    JsonObject u = new JsonObject();
                    for (String k : new String[]{"Id", "Title", "TypeTxt", "ValidityPeriod", "Tip"}) u.add(k, c.get(k));
                    u.addProperty("Amount", c.get("Amount").getAsDouble());
                    u.addProperty("State", fits(c, ids) && sum >= c.get("_min").getAsDouble());
                    u.addProperty("IsChecked", c == best);
                    coupons.add(u);
                }
                d.add("UserCoupons", coupons);
                d.add("ChangeProduct", new JsonArray());
                return api.reply(200, o, "200", msg(o, "成功"), d, 1);
            }
            case "submit": {
                JsonArray lines = new JsonArray();
                double sum = 0;
                int integral = 0;
                java.util.Set<String> ids = new java.util.HashSet<>();
                for (JsonElement e : b.has("OrderProducts") ? b.getAsJsonArray("OrderProducts") : new JsonArray()) {
                    JsonObject p = product(api, Api.str(e.getAsJsonObject().get("Wid")));
                    if (p == null) continue;
                    int n = Math.max(1, e.getAsJsonObject().get("Number").getAsInt());
                    lines.add(orderLine(api, p, n, price(p)));
                    ids.add(Api.str(p.get("Id")));
                    sum += price(p) * n;
                    if (p.has("Integral")) integral += p.get("Integral").getAsInt() * n;
                }
                if (lines.size() == 0) return api.reply(200, o, "400", "商品不存在", JsonNull.INSTANCE, 0);
                double discount = 0;
                JsonObject coupon = null;
                int cid = b.has("Cid") ? b.get("Cid").getAsInt() : 0;
                for (JsonObject c : mine(api, "userCoupons", me))
                    if (cid != 0 && c.get("Id").getAsInt() == cid && c.get("State").getAsInt() == 0 && fits(c, ids) && sum >= c.get("_min").getAsDouble()) coupon = c;
                if (cid != 0 && coupon == null) return api.reply(200, o, "400", "优惠券不可用", JsonNull.INSTANCE, 0);
                if (coupon != null) discount = coupon.get("Amount").getAsDouble();
                JsonObject deduction = b.has("Did") && b.get("Did").getAsInt() != 0 ? deduction(me, sum - discount) : null;
                if (deduction != null) {
                    discount += deduction.get("Money").getAsDouble();
                    integral += deduction.get("Integral").getAsInt();
                }
                if (coins(me).getAsInt() < integral) return api.reply(200, o, "400", "积分不足", JsonNull.INSTANCE, 0);
                double total = Math.max(0, cents(sum - discount));
                JsonObject order = order(api, me, "ylt", total);
                order.addProperty("_integral", integral);   // the coins and the coupon are taken when it is paid (pay)
                order.addProperty("_cid", coupon == null ? 0 : cid);
                order.addProperty("Postage", "0");
                order.addProperty("Discount", String.valueOf(discount));
                order.addProperty("OrderType", "Order");
                order.add("Orderdts", lines);
                for (JsonElement l : lines) api.coll("cart").remove(line(api, me, Api.str(l.getAsJsonObject().get("ProductId"))));
                JsonObject d = new JsonObject();
                d.addProperty("Oid", Api.str(order.get("Id")));
                d.addProperty("PayAction", total > 0 ? "Pay" : "CompleteOrder");
                d.add("PayType", b.get("PayType"));
                return api.reply(200, o, "200", msg(o, "下单成功"), d, 1);
            }
            case "tikuconfirm": {
                JsonObject p = Api.find(api.coll("pointTypes"), "Id", Api.str(b.get("Id")));
                if (p == null) return api.reply(200, o, "400", "商品不存在", JsonNull.INSTANCE, 0);
                JsonObject d = new JsonObject();
                d.add("ProductId", p.get("Id"));
                d.add("ProductName", p.get("Name"));
                d.add("ProductPic", p.get("Pic"));
                d.addProperty("Category", column(p));
                d.addProperty("RequiredAddres", false);
                d.addProperty("Price", price(p));
                d.addProperty("OriginalPrice", p.has("OriginalPrice") ? p.get("OriginalPrice").getAsDouble() : price(p));
                d.add("Integral", coins(me));
                d.addProperty("ExpressFee", 0);
                d.addProperty("Benefit", 0);
                d.addProperty("Total", price(p));
                return api.reply(200, o, "200", msg(o, "成功"), d, 1);
            }
            case "tikusubmit": {
                JsonObject p = Api.find(api.coll("pointTypes"), "Id", Api.str(b.get("Id")));
                if (p == null) return api.reply(200, o, "400", "商品不存在", JsonNull.INSTANCE, 0);
                JsonObject order = tikuOrder(api, me, p);
                JsonObject d = new JsonObject();
                d.add("Id", order.get("OrderId"));
                d.add("OrderType", order.get("OrderType"));
                return api.reply(200, o, "200", msg(o, "下单成功"), d, 1);
            }
            case "moduleorder": {
                // a question-bank VIP order: one module (MoudleType 1, Pid = module Id) or the exam's whole VIP (2, Pid = Et_id)
                JsonObject p = null;
                String pid = Api.str(b.get("Pid"));
                if (b.has("MoudleType") && b.get("MoudleType").getAsInt() == 1) {
                    for (JsonElement e : api.coll("modules")) if (Api.str(e.getAsJsonObject().get("Id")).equals(pid)) p = e.getAsJsonObject();
                } else for (JsonElement e : api.coll("vipOffers")) {
                    JsonObject v = e.getAsJsonObject();
                    if (Api.str(v.get("Et_id")).equals(pid)) {
                        p = new JsonObject();
                        p.addProperty("Id", "vip" + pid);
                        p.add("Name", v.get("Et_Name"));
                        p.add("Price", v.get("Et_Price"));
                        p.addProperty("Pic", "");
                    }
                }
                if (p == null) return api.reply(200, o, "404", "商品不存在", JsonNull.INSTANCE, 0);
                JsonObject order = tikuOrder(api, me, p);
                JsonObject d = new JsonObject();
                d.add("Id", order.get("OrderId"));
                d.add("MoudleType", b.get("MoudleType"));
                d.add("OrderType", order.get("OrderType"));
                return api.reply(200, o, "200", msg(o, "下单成功"), d, 1);
            }
            case "readypay": {
                JsonObject order = findOrder(api, me, Api.str(b.get("Oid")));
                if (order == null) return api.reply(200, o, "404", "订单不存在", JsonNull.INSTANCE, 0);
                if (Api.bool(order.get("IsPay"))) return api.reply(200, o, "400", "订单已支付", JsonNull.INSTANCE, 0);
                String no = Api.str(b.get("Oid")), total = String.format("%.2f", order.get("Total").getAsDouble());
                JsonObject pay = new JsonObject();
                String info;
                if ("微信".equals(Api.str(b.get("PayType")))) {
                    pay.addProperty("appid", "wx0000000000stub");
                    pay.addProperty("partnerid", "1900000109");
                    pay.addProperty("prepayid", "wx" + no);
                    pay.addProperty("noncestr", Long.toHexString(api.random.nextLong()));
                    pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    pay.addProperty("sign", Integer.toHexString((no + total).hashCode()).toUpperCase());
                    info = pay.toString();
                } else {
                    JsonObject biz = new JsonObject();
                    biz.addProperty("out_trade_no", no);
                    biz.addProperty("total_amount", total);
                    biz.addProperty("subject", "订单" + no);
                    info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz
                            + "&sign=" + Integer.toHexString(biz.toString().hashCode());
                }
                pay = new JsonObject();
                pay.addProperty("aliPay", info);
                return api.reply(200, o, "200", msg(o, "成功"), pay, 1);
            }
            case "complete": {
                JsonObject order = findOrder(api, me, Api.str(b.get("Oid")));
                if (order == null) return api.reply(200, o, "404", "订单不存在", JsonNull.INSTANCE, 0);
                if (order.get("Total").getAsDouble() > 0 && !Api.bool(order.get("IsPay")))
                    return api.reply(200, o, "400", "订单需要支付", JsonNull.INSTANCE, 0);
                pay(api, order);
                return api.reply(200, o, "200", msg(o, "订单已完成"), new JsonPrimitive(""), 1);
            }
            case "verify": {
                // Alipay's result as the app hands it on: paid only when the server's own order says so.
                JsonElement r = b.get("result");
                JsonObject order = r != null && r.isJsonObject() ? findOrder(api, me, Api.str(r.getAsJsonObject().get("out_trade_no"))) : null;
                if (order == null || !Api.bool(order.get("IsPay"))) return api.reply(400, o, "201", "未支付", JsonNull.INSTANCE, 0);
                return api.reply(200, o, "200", msg(o, "支付成功"), new JsonPrimitive(""), 1);
            }
            case "address": {
                JsonObject a = null;
                for (JsonObject x : mine(api, "addresses", me)) if (b.has("Id") && Api.str(x.get("ID")).equals(Api.str(b.get("Id")))) a = x;
                if (b.has("Id") && a == null) return api.reply(200, o, "404", "地址不存在", JsonNull.INSTANCE, 0);
                boolean first = mine(api, "addresses", me).isEmpty();
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("ID", Api.nextId(api.coll("addresses"), "ID"));
                    a.add("UID", me.get("Uid"));
                    a.addProperty("EMAIL", "");
                    a.addProperty("TELPHONE", "");
                    a.addProperty("IS_DEFAULT", first ? "是" : "否");
                    api.coll("addresses").add(a);
                } else {
                    for (JsonObject x : mine(api, "addresses", me)) x.addProperty("IS_DEFAULT", "否");
                    a.addProperty("IS_DEFAULT", "是");
                }
                a.add("SH_PERSON", b.get("Name"));
                a.add("MOBPHONE", b.get("Phone"));
                a.add("SH_ADDR", b.get("Address"));
                return api.reply(200, o, "200", msg(o, "保存成功"), a.get("ID"), 1);
            }
            case "coupons": {
                // state 1: the usable ones (State 0), state 0: used or expired
                boolean usable = "1".equals(q.params.get("state"));
                JsonArray out = new JsonArray();
                for (JsonObject c : mine(api, "userCoupons", me)) if ((c.get("State").getAsInt() == 0) == usable) out.add(Api.shown(c));
                return api.reply(200, o, "200", msg(o, "成功"), out, out.size());
            }
            case "take": {
                // a course's coupon (of "of") taken once: kept among the user's coupons, where 我的优惠券 and checkout read it
                JsonObject cc = Api.find(api.coll(o.get("of").getAsString()), "Id", q.params.getOrDefault("id", ""));
                if (cc == null) return api.reply(200, o, "404", "优惠券不存在", JsonNull.INSTANCE, 0);
                boolean taken = false;
                for (JsonObject c : mine(api, "userCoupons", me)) taken |= Api.str(c.get("Ref")).equals(Api.str(cc.get("Id")));
                if (!taken) {
                    JsonObject c = new JsonObject(), p = product(api, Api.str(cc.get("_wid")));
                    c.addProperty("Id", Api.nextId(api.coll("userCoupons"), "Id"));
                    c.add("Uid", me.get("Uid"));
                    c.add("Ref", cc.get("Id"));
                    c.addProperty("Title", Api.str(p.get("Name")) + "优惠券");
                    c.addProperty("Amount", Api.str(cc.get("Amount")));
                    c.addProperty("Type", "classes");
                    c.addProperty("TypeTxt", "代金券");
                    c.addProperty("ValidityPeriod", Api.str(cc.get("Date")) + "前有效");
                    c.addProperty("Tip", "无门槛");
                    c.addProperty("State", 0);
                    c.addProperty("StateTxt", "未使用");
                    c.addProperty("_min", 0);
                    c.add("_gid", cc.get("_wid"));
                    api.coll("userCoupons").add(c);
                }
                return api.reply(200, o, "200", msg(o, "成功"), cc.get("Id"), 1);
            }
            case "expiring": {
                // the user's course coupons still to use, offered again before they run out (a row opens its course)
                JsonArray list = new JsonArray();
                double money = 0;
                for (JsonObject c : mine(api, "userCoupons", me)) {
                    JsonObject p = c.has("_gid") ? Api.find(api.coll("courses"), "Id", Api.str(c.get("_gid"))) : null;
                    if (c.get("State").getAsInt() != 0 || p == null) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("CouponNext", "券后￥" + yuan(Math.max(0, price(p) - c.get("Amount").getAsDouble())));
                    e.addProperty("Orignal", "原价￥" + yuan(price(p)));
                    e.add("ValidDes", c.get("ValidityPeriod"));
                    e.add("CouponDes", c.get("Title"));
                    e.add("Gid", c.get("_gid"));
                    e.add("CourseTitle", p.get("Name"));
                    list.add(e);
                    money += c.get("Amount").getAsDouble();
                }
                JsonObject d = new JsonObject();
                String amount = yuan(money);
                d.addProperty("Title", list.size() == 0 ? "" : "您有" + amount + "元优惠券即将过期");
                d.addProperty("FaceId", "");
                d.addProperty("FootDes", "优惠券可在下单时抵扣");
                d.addProperty("CouponMoney", amount);
                d.add("bCLists", list);
                return api.reply(200, o, "200", msg(o, "成功"), d, list.size());
            }
            case "trial": {
                // the new-customer gift (Tid) as an order of its course at the gift's price
                JsonObject gift = null;
                for (JsonElement e : api.coll("gifts")) if (Api.str(e.getAsJsonObject().get("Id")).equals(Api.str(b.get("Tid")))) gift = e.getAsJsonObject();
                JsonObject p = gift == null ? null : product(api, Api.str(gift.get("ProductId")));
                if (p == null) return api.reply(200, o, "404", "活动不存在", JsonNull.INSTANCE, 0);
                String price = gift.has("_price") ? Api.str(gift.get("_price")) : "0";
                JsonObject order = order(api, me, "ylt", Double.parseDouble(price));
                order.addProperty("Postage", "0");
                order.addProperty("Discount", "0");
                order.addProperty("OrderType", "NewCustomer");
                JsonArray lines = new JsonArray();
                lines.add(orderLine(api, p, 1, Double.parseDouble(price)));
                order.add("Orderdts", lines);
                JsonObject d = new JsonObject();
                d.addProperty("UcId", Api.str(gift.get("Id")));
                d.add("ValidDay", gift.get("ValidDay"));
                d.add("GoodsName", p.get("Name"));
                d.addProperty("ActPrice", price);
                d.add("Gid", p.get("Id"));
                d.addProperty("SuccessRemark", "体验课已开通，有效期" + Api.str(gift.get("ValidDay")) + "天");
                d.add("ImgUrl", p.get("Pic"));
                d.addProperty("Oid", Api.str(order.get("Id")));
                return api.reply(200, o, "200", msg(o, "下单成功"), d, 1);
            }
            case "coins":
                return api.reply(200, o, "200", msg(o, "成功"), coins(me), 1);
            case "goods": {
                JsonArray out = new JsonArray();
                for (JsonElement e : api.coll("goods")) {
                    JsonObject g = Api.shown(e.getAsJsonObject());
                    g.addProperty("Exchange", coins(me).getAsInt() >= g.get("Integral").getAsInt());
                    out.add(g);
                }
                return api.reply(200, o, "200", msg(o, "成功"), out, out.size());
            }
            case "daily": {
                JsonArray out = new JsonArray();
                if (!signedToday(me)) for (JsonElement e : api.coll("dailyTasks")) out.add(Api.shown(e.getAsJsonObject()));
                return api.reply(200, o, "200", msg(o, "成功"), out, out.size());
            }
            case "signin": {
                if (signedToday(me)) return api.reply(200, o, "400", "今天已经签到过了", JsonNull.INSTANCE, 0);
                int score = 0;
                for (JsonElement e : api.coll("dailyTasks")) score += e.getAsJsonObject().get("Score").getAsInt();
                me.addProperty("_signed", LocalDate.now().toString());
                addCoins(api, me, score, "每日签到");
                return api.reply(200, o, "200", msg(o, "签到成功，积分+") + score, new JsonPrimitive(""), 1);
            }
            case "claim": {
                for (JsonObject t : mine(api, "weeklyTasks", me))
                    if (Api.str(t.get("Id")).equals(q.params.get("id"))) {
                        if (t.get("State").getAsInt() != 3) return api.reply(200, o, "400", "任务未完成", JsonNull.INSTANCE, 0);
                        t.addProperty("State", 2);
                        t.addProperty("Schedule", "已领取");
                        addCoins(api, me, t.get("Integral").getAsInt(), Api.str(t.get("Title")));
                        return api.reply(200, o, "200", msg(o, "领取成功"), new JsonPrimitive(""), 1);
                    }
                return api.reply(200, o, "404", "任务不存在", JsonNull.INSTANCE, 0);
            }
            case "lotteryinfo": {
                JsonObject d = Api.shown(api.coll("lottery").get(0).getAsJsonObject());
                d.addProperty("Occasion", chances(api, me));
                return api.reply(200, o, "200", msg(o, "成功"), d, 1);
            }
            case "lottery": {
                JsonObject cfg = api.coll("lottery").get(0).getAsJsonObject();
                int cost = cfg.get("Expend").getAsInt();
                if (chances(api, me) <= 0) return api.reply(200, o, "400", "今日抽奖次数已用完", JsonNull.INSTANCE, 0);
                if (coins(me).getAsInt() < cost) return api.reply(200, o, "400", "积分不足", JsonNull.INSTANCE, 0);
                me.addProperty("_drawn", LocalDate.now() + ":" + (drawnToday(me) + 1));
                addCoins(api, me, -cost, "积分抽奖");
                JsonArray prizes = cfg.getAsJsonArray("Prize");
                JsonObject prize = prizes.get(api.random.nextInt(prizes.size())).getAsJsonObject();
                boolean lucky = prize.has("_value");
                if (lucky && prize.get("_value").getAsInt() > 0) addCoins(api, me, prize.get("_value").getAsInt(), "抽奖获得" + Api.str(prize.get("k")));
                JsonObject d = new JsonObject();
                d.add("Id", prize.get("id"));
                d.addProperty("Lucky", lucky);
                return api.reply(200, o, "200", msg(o, "成功"), d, 1);
            }
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    private static String yuan(double money) {
        return money == Math.floor(money) ? String.valueOf((long) money) : String.valueOf(money);
    }

    /** An order becomes paid: the coins and the coupon it spends are taken now (none when it is cancelled unpaid). */
    static void pay(Api api, JsonObject order) {
        if (Api.bool(order.get("IsPay"))) return;
        order.addProperty("IsPay", true);
        if (order.has("State")) order.addProperty("State", PAID);
        JsonObject me = Api.find(api.coll("users"), "Uid", Api.str(order.get("Uid")));
        if (me == null) return;
        if (order.has("_integral") && order.get("_integral").getAsInt() > 0) addCoins(api, me, -order.get("_integral").getAsInt(), "积分兑换");
        for (JsonObject c : mine(api, "userCoupons", me))
            if (Api.str(c.get("Id")).equals(Api.str(order.get("_cid")))) {
                c.addProperty("State", 1);
                c.addProperty("StateTxt", "已使用");
            }
    }

    /** A new user's gifts: the coupons of the new-customer gift of the user's exam category, for its course. */
    static void welcome(Api api, JsonObject u) {
        for (JsonElement g : api.coll("gifts")) {
            JsonObject gift = g.getAsJsonObject();
            boolean ours = false;
            for (JsonElement c : gift.getAsJsonArray("_cat")) ours |= Api.str(c).equals(Api.str(u.get("TypeId")));
            if (!ours) continue;
            for (JsonElement e : api.coll("coupons")) {
                if (!Api.str(e.getAsJsonObject().get("_gift")).equals(Api.str(gift.get("Id")))) continue;
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("_gift");
                c.addProperty("Id", Api.nextId(api.coll("userCoupons"), "Id"));
                c.add("Uid", u.get("Uid"));
                c.addProperty("ValidityPeriod", LocalDate.now().plusDays(gift.get("ValidDay").getAsInt()) + "前有效");
                c.add("_gid", gift.get("ProductId"));
                api.coll("userCoupons").add(c);
            }
        }
    }

    private static String msg(JsonObject o, String fallback) {
        return o.has("msg") ? o.get("msg").getAsString() : fallback;
    }

    private static JsonObject product(Api api, String id) {
        for (String c : PRODUCTS)
            for (JsonElement e : api.coll(c)) if (Api.str(e.getAsJsonObject().get("Id")).equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static double price(JsonObject p) {
        return p.has("Price") ? p.get("Price").getAsDouble() : 0;
    }

    /** A product's name or picture; lives carry them as Title and Picture. */
    private static JsonElement field(JsonObject p, String k) {
        return p.has(k) ? p.get(k) : p.get(k.equals("Name") ? "Title" : "Picture");
    }

    /** A coupon fits an order when it names no goods (_gid) or one of the order's items. */
    private static boolean fits(JsonObject c, java.util.Set<String> ids) {
        return !c.has("_gid") || ids.contains(Api.str(c.get("_gid")));
    }

    /** Money rounded to cents. */
    private static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** The shop column the app sorts its rows by: classes, books, coin goods. */
    private static String column(JsonObject p) {
        if (p.has("Integral")) return "积分兑换商品";
        return p.has("Year") ? "图书栏目" : "班次栏目";
    }

    /**
     * One product line of an order as the order list shows it. Mode is the product's kind: a face-to-face class's own
     * (_model), "Live" for a live or a premium live class, with ParentId the premium class that holds it (the class
     * whose timetable lists the live; a class is its own), else a course or a book.
     */
    private static JsonObject orderLine(Api api, JsonObject p, int n, double price) {
        JsonObject l = new JsonObject();
        l.add("ProductId", p.get("Id"));
        l.addProperty("ProductType", "");
        l.addProperty("ProductTypeId", 0);
        l.addProperty("Price", price);
        l.addProperty("Number", n);
        l.addProperty("Subtotal", price * n);
        l.addProperty("Remarks", "");
        l.add("Product", field(p, "Name"));
        l.add("ProductImg", field(p, "Pic"));
        String mode = p.has("_model") ? Api.str(p.get("_model")) : p.has("LiveState") ? "Live" : column(p).equals("班次栏目") ? "Course" : "Book";
        JsonElement held = mode.equals("Live") ? Live.classOf(api, p) : null;
        String parent = api.coll("specialLives").contains(p) ? Api.str(p.get("Id")) : held == null ? "0" : Api.str(held);
        l.addProperty("Mode", mode);
        l.addProperty("ProduceColumn", column(p));
        l.addProperty("ParentId", parent);
        l.addProperty("ParentName", "");
        return l;
    }

    private static JsonObject line(Api api, JsonObject me, String wid) {
        for (JsonObject c : mine(api, "cart", me)) if (Api.str(c.get("ProduceId")).equals(wid)) return c;
        return null;
    }

    private static java.util.List<JsonObject> mine(Api api, String coll, JsonObject me) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : api.coll(coll)) {
            JsonObject x = e.getAsJsonObject();
            JsonElement owner = x.has("Uid") ? x.get("Uid") : x.get("UID");
            if (Api.str(owner).equals(Api.str(me.get("Uid")))) out.add(x);
        }
        return out;
    }

    private static JsonObject defaultAddress(Api api, JsonObject me) {
        for (JsonObject a : mine(api, "addresses", me)) if ("是".equals(Api.str(a.get("IS_DEFAULT")))) return a;
        return null;
    }

    /** The user's order by Id or OrderId; any user's when me is null (a payment notice names no user). */
    private static JsonObject findOrder(Api api, JsonObject me, String id) {
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonElement e : api.coll("orders")) orders.add(e.getAsJsonObject());
        for (JsonObject x : me == null ? orders : mine(api, "orders", me))
            if (id.equals(Api.str(x.get("Id"))) || id.equals(Api.str(x.get("OrderId")))) return x;
        return null;
    }

    private static JsonObject order(Api api, JsonObject me, String src, double total) {
        JsonObject order = new JsonObject();
        long id = Api.nextId(api.coll("orders"), "Id");
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("Id", id);
        order.addProperty("OrderId", "YLT" + now + id);
        order.add("Uid", me.get("Uid"));
        order.addProperty("_src", src);
        order.addProperty("State", UNPAID);
        order.addProperty("IsPay", false);
        order.addProperty("Total", total);
        order.addProperty("Timestamp", now);
        api.coll("orders").add(order);
        return order;
    }

    /** A question-bank order (listed by Exam/MyOrder) of one product. */
    private static JsonObject tikuOrder(Api api, JsonObject me, JsonObject p) {
        JsonObject order = order(api, me, "tiku", price(p));
        JsonObject products = new JsonObject();
        products.addProperty("Category", column(p).equals("图书栏目") ? "Book" : "Exam");
        for (String k : new String[]{"Id", "Name", "Pic"}) products.addProperty(k, Api.str(p.get(k)));
        products.addProperty("Price", price(p));
        products.addProperty("OriginalPrice", p.has("OriginalPrice") ? p.get("OriginalPrice").getAsDouble() : price(p));
        order.add("Products", products);
        order.addProperty("Discount", 0);
        order.addProperty("ExpressFee", 0);
        order.addProperty("OrderType", "ExamOrder");
        order.addProperty("Remarks", "");
        return order;
    }

    private static JsonPrimitive coins(JsonObject me) {
        return new JsonPrimitive(me.has("Coin") ? me.get("Coin").getAsInt() : 0);
    }

    /** 100 coins pay one yuan, up to a tenth of the amount. */
    private static JsonObject deduction(JsonObject me, double amount) {
        int money = (int) Math.min(coins(me).getAsInt() / 100, Math.floor(amount / 10));
        if (money < 1) return null;
        JsonObject d = new JsonObject();
        d.addProperty("Id", 1);
        d.addProperty("Integral", money * 100);
        d.addProperty("Money", (double) money);
        return d;
    }

    /** The user earns the Score of the daily task so named (dailyTasks), e.g. a clock-in's; the answer is that Score. */
    static JsonPrimitive earn(Api api, JsonObject me, String task) {
        int score = Api.find(api.coll("dailyTasks"), "Name", task).get("Score").getAsInt();
        addCoins(api, me, score, task);
        return new JsonPrimitive(score);
    }

    private static void addCoins(Api api, JsonObject me, int value, String title) {
        me.addProperty("Coin", coins(me).getAsInt() + value);
        JsonObject r = new JsonObject();
        r.add("Uid", me.get("Uid"));
        r.addProperty("Action", value >= 0 ? 1 : 2);
        r.addProperty("Title", title);
        r.addProperty("Value", Math.abs(value));
        r.addProperty("Date", Api.now());
        r.add("_actions", JsonParser.parseString("[0," + (value >= 0 ? 1 : 2) + "]"));
        api.coll("coinRecords").add(r);
    }

    private static boolean signedToday(JsonObject me) {
        return LocalDate.now().toString().equals(Api.str(me.get("_signed")));
    }

    private static int drawnToday(JsonObject me) {
        String d = Api.str(me.get("_drawn"));
        return d.startsWith(LocalDate.now() + ":") ? Integer.parseInt(d.substring(d.indexOf(':') + 1)) : 0;
    }

    private static int chances(Api api, JsonObject me) {
        return api.coll("lottery").get(0).getAsJsonObject().get("_daily").getAsInt() - drawnToday(me);
    }
}
