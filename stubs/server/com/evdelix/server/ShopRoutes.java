// Part of the backend stand-in (see StubServer): the shop area's endpoints.
package com.evdelix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Orders, refunds, logistics and group buys; bank cards and withdrawals; the partner's team,
 * work-score tasks and service applications; phone recharge; bulletins and the county list.
 * Starting content comes from data.json (keys shopOrders, groupOrders, banks, bankCards,
 * withdrawals, lowerPartners, workTasks, serviceApplies, bulletins, chargeOrders); an order belongs to its buyer
 * ("buyerId"). Balances are the "amount" of the account's shopFigures entry.
 */
class ShopRoutes {
    // filled by helper screens-activity

    void register(final StubServer s) {
        // ---- orders
        // queryPartnerOrderStatus.do itself is registered by ContentRoutes (sale records, with
        // rank), which hands requests without rank to orderList
        s.route("/orders/special/detailByOrderNo.do", r -> StubServer.ok(view(order(s, r), r.user().getString("userId"))));
        s.route("/orders/special/cancelOrders.do", r -> {
            String uid = r.user().getString("userId");
            for (JSONObject o : s.list("shopOrders")) {
                if (uid.equals(o.getString("buyerId")) && o.getString("tradeNo").equals(r.param("transNo"))) {
                    if (!"1".equals(o.getString("orderStatus"))) {
                        return StubServer.fail("订单不可取消");
                    }
                    o.put("orderStatus", "0");
                    return StubServer.ok(null, "订单已取消");
                }
            }
            return StubServer.fail("订单不存在");
        });
        s.route("/orders/special/buyerSure.do", r -> {
            JSONObject o = order(s, r);
            if (!"3".equals(o.getString("orderStatus"))) {
                return StubServer.fail("订单不是待收货状态");
            }
            o.put("orderStatus", "5");
            return StubServer.ok(null, "已确认收货");
        });
        s.route("/orders/special/queryExpressInfo.do", r -> {
            JSONObject o = order(s, r, "ordersNo");
            JSONObject express = o.getJSONObject("express");
            if (express == null) {
                return StubServer.fail("暂无物流信息");
            }
            return StubServer.ok(express);
        });
        // ---- refunds
        // the refund photos, uploaded one by one before applyBack.do names their URLs
        s.route("/supplyDemand/uploadpic.do", r -> AccountRoutes.upload(s, r, "请选择图片"));
        s.route("/orders/special/applyBack.do", r -> refund(s, r, false));
        s.route("/orders/special/updateBackInfo.do", r -> refund(s, r, true));
        s.route("/orders/special/queryBackInfo.do", r -> {
            JSONObject o = order(s, r);
            JSONObject back = o.getJSONObject("back");
            if (back == null) {
                return StubServer.fail("没有退款申请");
            }
            JSONObject d = new JSONObject(true);
            d.putAll(back);
            d.put("orderNo", o.getString("orderNo"));
            d.put("returnStatus", o.getString("returnStatus"));
            d.put("goodsName", o.getString("title"));
            d.put("goodsPic", o.getString("imgUrl"));
            d.put("standard", o.getString("standard"));
            d.put("number", o.getString("number"));
            d.put("totalAmount", o.getString("totalAmount"));
            d.put("receiverName", o.getString("dName"));
            d.put("receiverPhone", o.getString("dPhone"));
            d.put("receiverAddress", o.getString("destinationAddr"));
            return StubServer.ok(d);
        });
        s.route("/orders/special/cancelBack.do", r -> {
            JSONObject o = order(s, r);
            if (!"1".equals(o.getString("returnStatus"))) {
                return StubServer.fail("退款申请不可撤销");
            }
            // back to the state before the application
            o.put("orderStatus", o.getJSONObject("back").getString("fromStatus"));
            o.remove("returnStatus");
            o.remove("back");
            return StubServer.ok(null, "撤销成功");
        });
        // ---- group buys
        s.route("/groupOrders/selectListByGroupOrdersId.do", r -> {
            r.user();
            for (JSONObject g : s.list("groupOrders")) {
                if (g.getString("groupOrdersId").equals(r.param("groupOrdersId"))) {
                    JSONObject d = new JSONObject(true);
                    d.putAll(g);
                    // a running group ends a day after it opened
                    if (g.getIntValue("groupStatus") == 2 && !g.containsKey("endTime")) {
                        d.put("endTime", System.currentTimeMillis() + 24L * 3600 * 1000);
                    }
                    return StubServer.ok(d);
                }
            }
            return StubServer.fail("拼团不存在");
        });
        // ---- 365 gift pack order of a new partner; one who is registering has no token yet, and the
        // order's name, phone, pwd and areaCode make the pending account (no partner until paid)
        s.route("/orders/special/bookOrders.do", r -> {
            JSONObject buyer = r.blank("token") ? null : r.user();
            if (r.blank("realName") || r.blank("phone") || r.blank("takeAddress")) {
                return StubServer.fail("请完善收货信息");
            }
            JSONObject fair = null;
            for (JSONObject f : s.list("fairs")) {
                if (r.param("orderGoods", "").contains(f.getString("bizId"))) {
                    fair = f;
                }
            }
            if (fair == null) {
                return StubServer.fail("商品不存在");
            }
            if (buyer == null) {
                buyer = AccountRoutes.byPhone(s, r.param("phone"));
                if (buyer != null && "1".equals(AccountRoutes.roleType(buyer))) {
                    return StubServer.fail("该手机号已经是合伙人用户");
                }
                if (buyer == null) {
                    if (r.blank("pwd")) {
                        return StubServer.fail("密码不能为空");
                    }
                    buyer = new JSONObject(true);
                    buyer.put("phone", r.param("phone"));
                    buyer.put("password", r.param("pwd"));
                    buyer.put("name", r.param("realName"));
                    buyer.put("realName", r.param("realName"));
                    buyer.put("roleType", "3");
                    buyer.put("approveStatus", 0);
                    AccountRoutes.setDistrict(s, buyer, r.param("areaCode"));
                    buyer = s.addUser(buyer);
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("tradeNo", "T" + s.newId());
            d.put("totalAmount", fair.getString("price"));
            d.put("buyerId", buyer.getString("userId"));
            d.put("orderStatus", "1");
            array(s, "bookedTrades").add(d);
            return StubServer.ok(d);
        });

        // ---- payment of an unpaid order (or a booked gift pack or renewal): the pay parameters only; the
        // order stays unpaid, as the payment stand-ins answer "unpaid"
        s.route("/payment/aliPay.do", r -> {
            JSONObject t = trade(s, r);
            JSONObject d = new JSONObject(true);
            d.put("orderStr", "app_id=stand-in&out_trade_no=" + t.getString("tradeNo") + "&total_amount=" + t.getString("totalAmount"));
            return StubServer.ok(d);
        });
        s.route("/payment/weixinPay.do", r -> {
            JSONObject t = trade(s, r);
            JSONObject d = new JSONObject(true);
            d.put("mch_id", "1900000000");
            d.put("prepay_id", "wx" + t.getString("tradeNo"));
            d.put("nonce_str", Long.toHexString(System.nanoTime()));
            return StubServer.ok(d);
        });

        // quick-pay pre-order (pay.PayActivity, webview.PayActivity): the token its pay screen opens
        // with, kept with the tradeNo; that screen can't reach its pay channel and answers unpaid
        s.route("/payment/baofuSdkPreOrder.do", r -> {
            if (r.blank("tradeNo")) {
                return StubServer.fail("订单号不能为空");
            }
            JSONObject p = new JSONObject(true);
            p.put("tradeNo", r.param("tradeNo"));
            p.put("tokenId", "BF" + r.param("tradeNo") + "-" + s.newId());
            array(s, "baofuPreOrders").add(p);
            return StubServer.ok(p.getString("tokenId"));
        });

        // ---- bank cards and withdrawals
        s.route("/bankCard/initlist.do", r -> StubServer.ok(s.list("banks")));
        s.route("/bankCard/list.do", r -> StubServer.ok(cards(s, r.user().getString("userId"))));
        s.route("/bankCard/add.do", r -> {
            String uid = r.user().getString("userId");
            if (r.blank("cardNo") || r.blank("bankName")) {
                return StubServer.fail("请填写完整的银行卡信息");
            }
            JSONObject c = new JSONObject(true);
            c.put("bizId", "BC" + s.newId());
            c.put("userId", uid);
            for (String k : new String[]{"cardNo", "bankType", "bankName", "branchName", "provinceCode", "provinceName", "cityCode", "cityName", "bankIcon"}) {
                c.put(k, r.param(k, ""));
            }
            c.put("isDefault", cards(s, uid).isEmpty());
            array(s, "bankCards").add(c);
            return StubServer.ok(c, "添加成功");
        });
        s.route("/bankCard/update.do", r -> {
            JSONObject c = card(s, r);
            for (String k : new String[]{"cardNo", "bankType", "bankName", "branchName", "provinceCode", "provinceName", "cityCode", "cityName", "bankIcon"}) {
                if (r.param(k) != null) {
                    c.put(k, r.param(k));
                }
            }
            return StubServer.ok(c, "修改成功");
        });
        s.route("/bankCard/setDefault.do", r -> {
            JSONObject c = card(s, r);
            for (JSONObject other : cards(s, c.getString("userId"))) {
                other.put("isDefault", other == c);
            }
            return StubServer.ok(c, "设置成功");
        });
        s.route("/bankCard/delete.do", r -> {
            JSONObject c = card(s, r);
            array(s, "bankCards").remove(c);
            return StubServer.ok(null, "删除成功");
        });
        s.route("/withdraw/apply/apply.do", r -> {
            JSONObject u = r.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.param("amountStr", "").trim());
            } catch (NumberFormatException e) {
                return StubServer.fail("请输入正确的金额");
            }
            JSONObject f = ContentRoutes.figures(s, u);
            BigDecimal balance = new BigDecimal(f.getString("amount") == null ? "0" : f.getString("amount"));
            if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
                return StubServer.fail("提现金额超出可提现余额");
            }
            JSONObject w = new JSONObject(true);
            w.put("userId", u.getString("userId"));
            w.put("moneyType", r.param("moneyType", "1"));
            w.put("amountStr", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            w.put("gmtCreatedStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.put("status", 1);   // 1 pending, 2 approved, 3 refused, 4 paid out
            w.put("waitTimeStr", "1-3个工作日");
            w.put("accName", r.param("accName", u.getString("realName")));
            if ("3".equals(r.param("type"))) {
                JSONObject c = null;
                for (JSONObject x : cards(s, u.getString("userId"))) {
                    if (x.getString("bizId").equals(r.param("bankBizId"))) {
                        c = x;
                    }
                }
                if (c == null) {
                    return StubServer.fail("请选择银行卡");
                }
                w.put("typeStr", c.getString("bankName"));
            } else {
                if (r.blank("openId")) {
                    return StubServer.code(400, "请先绑定微信");
                }
                w.put("typeStr", "微信");
            }
            f.put("amount", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            array(s, "withdrawals").add(0, w);
            return StubServer.ok(null, "提现申请已提交");
        });
        s.route("/withdraw/apply/pageWithdrawApplyListV2.do", r -> {
            String uid = r.user().getString("userId");
            String type = r.param("moneyType");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : s.list("withdrawals")) {
                if (uid.equals(w.getString("userId")) && (type == null || type.isEmpty() || type.equals(w.getString("moneyType")))) {
                    out.add(w);
                }
            }
            return StubServer.ok(pageOf(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
        });

        // ---- phone recharge: the carrier of a number, and my recharge orders (pageNo from 1)
        s.route("/charge/validateMobile.do", r -> {
            r.user();
            String carrier = carrier(r.param("phone"));
            if (carrier == null) {
                return StubServer.fail("该号码暂不支持充值");
            }
            return StubServer.ok(carrier);
        });
        s.route("/charge/queryChargeOrders.do", r -> {
            String uid = r.user().getString("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : s.list("chargeOrders")) {
                if (uid.equals(o.getString("buyerId"))) {
                    JSONObject x = new JSONObject(true);
                    x.putAll(o);
                    x.put("companyName", carrierName(o.getString("phone")));
                    out.add(x);
                }
            }
            int pageNo = Math.max(1, r.intParam("pageNo", 1));
            int pageSize = r.intParam("pageSize", 10);
            JSONObject d = pageOf(out, pageNo, pageSize);
            d.put("offset", (pageNo - 1) * pageSize);
            d.put("pageNo", pageNo);
            d.put("pageSize", pageSize);
            return StubServer.ok(d);
        });

        // ---- the partner's team, service applications and service orders
        s.route("/partner/queryLowerLevelPartner.do", r -> {
            r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : s.list("lowerPartners")) {
                if (p.getString("parentId").equals(r.param("partnerId")) && p.getString("type").equals(r.param("type", "1"))) {
                    out.add(p);
                }
            }
            int size = r.intParam("pageSize", 10);
            JSONObject d = new JSONObject(true);
            d.put("list", StubServer.page(out, r.intParam("pageNo", 1), size));
            d.put("total", String.valueOf(out.size()));
            return StubServer.ok(d);
        });
        s.route("/work/showApplyByPresenter.do", r -> {
            String uid = r.user().getString("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.list("serviceApplies")) {
                if (uid.equals(a.getString("presenterId"))) {
                    out.add(a);
                }
            }
            return StubServer.ok(pageOf(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
        });
        // ---- work score: daily tasks, sign-in and task start
        s.route("/score/queryPartnerDailyTask.do", r -> {
            JSONObject u = r.user();
            JSONObject d = new JSONObject(true);
            d.put("currentAvailableScore", String.valueOf(u.getIntValue("workpoint")));
            d.put("scoreDetailFlag", String.valueOf(u.getIntValue("scoreNew")));
            JSONArray tasks = new JSONArray();
            JSONObject done = u.getJSONObject("taskStatus");
            for (JSONObject t : s.list("workTasks")) {
                JSONObject x = new JSONObject(true);
                x.putAll(t);
                x.put("taskStatus", done == null || done.getString(t.getString("scoreBizId")) == null ? "1" : done.getString(t.getString("scoreBizId")));
                tasks.add(x);
            }
            d.put("taskList", tasks);
            return StubServer.ok(d);
        });
        s.route("/score/scoreOperation.do", r -> {
            JSONObject u = r.user();
            JSONObject t = task(s, r.param("scoreBizId"));
            if (t == null) {
                return StubServer.fail("任务不存在");
            }
            if ("3".equals(taskStatus(u).getString(t.getString("scoreBizId")))) {
                return StubServer.fail("今日已签到");
            }
            finish(s, u, t);
            return StubServer.ok(null, "签到成功");
        });
        s.route("/score/scoreOpen.do", r -> {
            JSONObject u = r.user();
            JSONObject t = task(s, r.param("scoreBizId"));
            if (t == null) {
                return StubServer.fail("任务不存在");
            }
            if (!"3".equals(taskStatus(u).getString(t.getString("scoreBizId")))) {
                taskStatus(u).put(t.getString("scoreBizId"), "2");
            }
            return StubServer.ok(null, "任务开启");
        });

        // ---- bulletins of one kind and the county picker
        s.route("/sysBulletin/getBulletinSelected.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : s.list("bulletins")) {
                if (r.blank("btCode") || r.param("btCode").equals(b.getString("btCode"))) {
                    out.add(b);
                }
            }
            return StubServer.ok(pageOf(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
        });
        s.route("/organization/oldestOrganization.do", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.list("counties")) {
                JSONObject a = new JSONObject(true);
                a.put("addressName", c.getString("orgName"));
                a.put("addressCode", c.getString("countyCode"));
                a.put("parentName", c.getString("city"));
                out.add(a);
            }
            return StubServer.ok(out);
        });
    }

    /** The buyer's own orders (queryPartnerOrderStatus.do without rank), by status and search text. */
    static JSONObject orderList(StubServer s, StubServer.Req r) {
        String uid = r.user().getString("userId");
        List<JSONObject> out = new ArrayList<>();
        String status = r.param("orderStatus");
        String query = r.param("appQuery");
        for (JSONObject o : s.list("shopOrders")) {
            if (!uid.equals(o.getString("buyerId"))) {
                continue;
            }
            if (status != null && !status.isEmpty() && !"-1".equals(status) && !status.equals(o.getString("orderStatus"))) {
                continue;
            }
            if (query != null && !query.isEmpty() && !(o.getString("title").contains(query) || o.getString("orderNo").contains(query))) {
                continue;
            }
            out.add(view(o, uid));
        }
        return StubServer.ok(pageOf(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** {"data":[page], "totalCount":n} */
    private static final String[] CARRIERS = {"CHINA_MOBILE", "CHINA_UNICOM", "CHINA_TELECOM"};
    private static final String[] CARRIER_NAMES = {"中国移动", "中国联通", "中国电信"};
    private static final String[] CARRIER_PREFIXES = {
            "134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198",
            "130 131 132 145 155 156 166 167 171 175 176 185 186 196",
            "133 149 153 173 174 177 180 181 189 190 191 193 199"};

    /** The carrier of an 11-digit mobile number, from its first three digits; null when none. */
    private static String carrier(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return null;
        }
        for (int i = 0; i < CARRIERS.length; i++) {
            if (Arrays.asList(CARRIER_PREFIXES[i].split(" ")).contains(phone.substring(0, 3))) {
                return CARRIERS[i];
            }
        }
        return null;
    }

    /** The carrier's name, as the recharge orders show it ("" when none). */
    private static String carrierName(String phone) {
        int i = Arrays.asList(CARRIERS).indexOf(carrier(phone));
        return i < 0 ? "" : CARRIER_NAMES[i];
    }

    private static JSONObject pageOf(List<JSONObject> all, int pageNo, int pageSize) {
        JSONObject d = new JSONObject(true);
        d.put("data", StubServer.page(all, pageNo, pageSize));
        d.put("totalCount", all.size());
        return d;
    }

    private static JSONArray array(StubServer s, String key) {
        JSONArray a = s.data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            s.data.put(key, a);
        }
        return a;
    }

    /** An order as the user sees it: buyOrShare "1" for a purchase, "0" for a sale shared by them. */
    private static JSONObject view(JSONObject o, String uid) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        v.remove("express");
        v.remove("back");
        v.put("buyOrShare", uid.equals(o.getString("buyerId")) ? "1" : "0");
        v.put("refundable", "2".equals(o.getString("orderStatus")) || "3".equals(o.getString("orderStatus"))
                || "5".equals(o.getString("orderStatus")));
        JSONObject express = o.getJSONObject("express");
        if (express != null) {
            v.put("expressInfo", express.toJSONString());
            v.put("expressNo", express.getString("expressNo"));
        }
        return v;
    }

    private static JSONObject order(StubServer s, StubServer.Req r) {
        return order(s, r, "orderNo");
    }

    /** The order of the request's orderNo (or tradeNo) that the token's account bought or shared. */
    private static JSONObject order(StubServer s, StubServer.Req r, String key) {
        String uid = r.user().getString("userId");
        String no = r.param(key);
        String trade = r.param("tradeNo");
        for (JSONObject o : s.list("shopOrders")) {
            boolean match = (no != null && !no.isEmpty() && no.equals(o.getString("orderNo")))
                    || ((no == null || no.isEmpty()) && trade != null && trade.equals(o.getString("tradeNo")));
            if (match && (uid.equals(o.getString("buyerId")) || uid.equals(o.getString("shareUserId")))) {
                return o;
            }
        }
        throw new StubServer.Reply(StubServer.fail("订单不存在"));
    }

    private static JSONObject refund(StubServer s, StubServer.Req r, boolean update) {
        JSONObject o = order(s, r);
        if (r.blank("reason")) {
            return StubServer.fail("请填写退款原因");
        }
        JSONObject back = o.getJSONObject("back");
        if (update) {
            if (back == null || !"1".equals(o.getString("returnStatus"))) {
                return StubServer.fail("没有进行中的退款申请");
            }
        } else {
            if (back != null) {
                return StubServer.fail("已申请退款");
            }
            back = new JSONObject(true);
            back.put("fromStatus", o.getString("orderStatus"));
            back.put("gmtCreatedStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.put("back", back);
        }
        back.put("reason", r.param("reason"));
        back.put("type", r.intParam("type", 1));
        back.put("totalAmount", o.getString("totalAmount"));
        back.put("img1", r.param("img1", ""));
        back.put("img2", r.param("img2", ""));
        back.put("img3", r.param("img3", ""));
        back.put("returnStatusStr", "等待商家处理");
        o.put("orderStatus", "7");
        o.put("returnStatus", "1");
        return StubServer.ok(null, update ? "修改成功" : "申请成功");
    }

    /**
     * The unpaid order or booked gift pack of the request's tradeNo, bought by the token's account; with no
     * token, a booked gift pack alone (its buyer is still registering and has no login yet).
     */
    private static JSONObject trade(StubServer s, StubServer.Req r) {
        if (r.blank("token")) {
            for (JSONObject o : s.list("bookedTrades")) {
                if (o.getString("tradeNo").equals(r.param("tradeNo"))) {
                    return "1".equals(o.getString("orderStatus")) ? o : fail("订单已支付或已关闭");
                }
            }
        }
        String uid = r.user().getString("userId");
        List<JSONObject> all = new ArrayList<>(s.list("shopOrders"));
        all.addAll(s.list("bookedTrades"));
        for (JSONObject o : all) {
            if (uid.equals(o.getString("buyerId")) && o.getString("tradeNo").equals(r.param("tradeNo"))) {
                if (!"1".equals(o.getString("orderStatus"))) {
                    return fail("订单已支付或已关闭");
                }
                return o;
            }
        }
        // a partner's renewal order (AccountRoutes' partnerRenew.do)
        for (JSONObject o : AccountRoutes.renewals(s)) {
            if (uid.equals(o.getString("userId")) && o.getString("tradeNo").equals(r.param("tradeNo"))) {
                return "待支付".equals(o.getString("status")) ? o : fail("订单已支付或已关闭");
            }
        }
        return fail("订单不存在");
    }

    private static JSONObject fail(String message) {
        throw new StubServer.Reply(StubServer.fail(message));
    }

    private static List<JSONObject> cards(StubServer s, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.list("bankCards")) {
            if (uid.equals(c.getString("userId"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static JSONObject card(StubServer s, StubServer.Req r) {
        for (JSONObject c : cards(s, r.user().getString("userId"))) {
            if (c.getString("bizId").equals(r.param("bizId"))) {
                return c;
            }
        }
        throw new StubServer.Reply(StubServer.fail("银行卡不存在"));
    }

    private static JSONObject task(StubServer s, String scoreBizId) {
        for (JSONObject t : s.list("workTasks")) {
            if (t.getString("scoreBizId").equals(scoreBizId)) {
                return t;
            }
        }
        return null;
    }

    /** The task is done for the account: its score is added, and its row to the points history. */
    static void finish(StubServer s, JSONObject u, JSONObject t) {
        taskStatus(u).put(t.getString("scoreBizId"), "3");
        u.put("workpoint", u.getIntValue("workpoint") + t.getIntValue("score"));
        u.put("scoreNew", u.getIntValue("scoreNew") + t.getIntValue("score"));
        ContentRoutes.scoreRow(s, u, t.getString("taskName"), t.getIntValue("score"));
    }

    static JSONObject taskStatus(JSONObject u) {
        JSONObject t = u.getJSONObject("taskStatus");
        if (t == null) {
            t = new JSONObject(true);
            u.put("taskStatus", t);
        }
        return t;
    }
}
