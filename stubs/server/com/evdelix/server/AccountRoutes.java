// Part of the backend stand-in (see StubServer): the start and account endpoints.
package com.evdelix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Start and account endpoints: welcome picture, area code, login (password, SMS code, WeChat),
 * registration, SMS codes, role check, profile read/update, password change, WeChat binding,
 * logout and the avatar upload. Accounts live in {@link StubServer#users}.
 */
class AccountRoutes {
    // filled by helper server

    private final Random random = new Random();

    void register(final StubServer s) {
        registerAccountJobs(s);

        // ---- start
        s.route("/app/animation/queryAnimation.do", r -> {
            JSONObject w = s.data.getJSONObject("welcome");
            String url = w == null ? null : w.getString("imageUrl");
            return url == null ? StubServer.fail("暂无欢迎图片") : StubServer.ok(url);
        });
        s.route("/organization/queryAddresscodeBySubLocality.do", r -> {
            String city = r.param("City", "");
            String district = r.param("SubLocality", "");
            JSONArray found = new JSONArray();
            for (JSONObject c : s.list("counties")) {
                boolean cityOk = city.isEmpty() || sameName(city, c.getString("city"));
                if (cityOk && sameName(district, c.getString("orgName"))) {
                    found.add(c);
                }
            }
            return found.isEmpty() ? StubServer.fail("该地区暂未开通") : StubServer.ok(found);
        });

        // ---- checks and SMS codes
        s.route("/appUser/queryRole.do", r -> {
            JSONObject u = byPhone(s, r.param("phone"));
            JSONObject d = new JSONObject(true);
            d.put("roleType", u == null ? "2" : roleType(u));
            return StubServer.ok(d);
        });
        s.route("/appUser/userNameUniqueCheck.do", r -> {
            // ForgetPwd/LoginPhone tell "not registered" apart by this exact message
            boolean known = byPhone(s, r.param("phone")) != null;
            return StubServer.ok(known ? "1" : "0", known ? "手机号已注册" : "手机号未注册");
        });
        s.route("/appUser/phoneUniqueCheck.do", r -> {
            if (r.blank("phone")) {
                return StubServer.fail("手机号不能为空");
            }
            return byPhone(s, r.param("phone")) != null
                    ? StubServer.fail("该手机号已注册") : StubServer.ok("", "手机号可以使用");
        });
        s.route("/appUser/sendMessage.do", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail("请输入正确的手机号");
            }
            // No SMS goes out here, unlike the real service. The four-digit code (1000 to 9999) is
            // only stored under phone + "|" + type. A later request for the same key replaces it,
            // so checkCode accepts only the newest code.
            String code = String.valueOf(1000 + random.nextInt(9000));
            s.smsCodes.put(phone + "|" + r.param("type", ""), code);
            return StubServer.ok("", "验证码已发送");
        });
        s.route("/appUser/CheckMessage.do", r -> {
            String err = checkCode(s, r);
            return err != null ? StubServer.fail(err) : StubServer.ok("", "验证成功");
        });
        s.route("/appUser/checkSMS.do", r -> {
            String err = checkCode(s, r);
            if (err != null) {
                return StubServer.fail(err);
            }
            JSONObject u = byPhone(s, r.param("phone"));
            if (u == null) {
                return StubServer.fail("手机号未注册");
            }
            return StubServer.ok(s.newToken(u), "登录成功");
        });

        // ---- login, registration
        s.route("/appUser/login.do", r -> {
            String name = r.param("userName");
            JSONObject u = s.findUser("userName", name);
            if (u == null) {
                u = byPhone(s, name);
            }
            if (u == null) {
                return StubServer.fail("账号不存在");
            }
            if (!String.valueOf(u.getString("password")).equals(r.param("pwd"))) {
                return StubServer.fail("账号或者密码有误");
            }
            return StubServer.ok(s.newToken(u), "登录成功");
        });
        s.route("/appUser/appRegister.do", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail("请输入正确的手机号");
            }
            if (r.blank("pwd")) {
                return StubServer.fail("密码不能为空");
            }
            if (byPhone(s, phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            JSONObject u = new JSONObject(true);
            u.put("phone", phone);
            u.put("userName", r.param("userName", phone));
            u.put("password", r.param("pwd"));
            for (String k : new String[]{"name", "sex", "birthdate", "education", "reference"}) {
                u.put(k, r.param(k, ""));
            }
            setPhoto(s, u, r.param("photo"));
            setDistrict(s, u, r.param("userDistrictCode"));
            String openId = r.param("openId");
            JSONObject pending = openId == null ? null : s.findUser("openId", openId);
            if (pending != null && pending.getString("phone") == null) {
                pending.putAll(u);
                u = pending;
            } else {
                if (openId != null) {
                    u.put("openId", openId);
                }
                u = s.addUser(u);
            }
            return StubServer.ok(s.newToken(u), "注册成功");
        });

        // ---- WeChat
        s.route("/appUser/loginWchatNew.do", r -> {
            String openId = r.param("openId");
            if (openId == null || openId.isEmpty()) {
                return StubServer.fail("openId不能为空");
            }
            JSONObject u = s.findUser("openId", openId);
            if (u == null) {
                // a WeChat identity with no phone yet: BindPhoneActivity completes it
                u = new JSONObject(true);
                u.put("openId", openId);
                u.put("unionId", r.param("unionId", ""));
                u.put("name", r.any("name", "nickname"));
                u.put("sex", r.param("sex", ""));
                u = s.addUser(u);
            }
            JSONObject d = new JSONObject(true);
            d.put("token", s.newToken(u));
            boolean bound = u.getString("phone") != null;
            d.put("tip", bound ? "0" : "-1");
            d.put("roleType", bound ? roleType(u) : "2");
            return StubServer.ok(d, "登录成功");
        });
        s.route("/appUser/phoneBindWeChatNew.do", r -> {
            JSONObject u = byPhone(s, r.param("phone"));
            JSONObject d = new JSONObject(true);
            String openId = r.param("openId", "");
            String bound = u == null ? null : u.getString("openId");
            if (u == null) {
                d.put("tip", "-1");
                return StubServer.ok(d, "该手机号未注册");
            }
            if (bound == null || bound.isEmpty() || bound.equals(openId)) {
                d.put("tip", "0");
                return StubServer.ok(d, "可以绑定");
            }
            d.put("tip", "2");
            return StubServer.ok(d, "该手机号已绑定其他微信");
        });
        s.route("/appUser/phoneBindWeChat.do", r -> {
            // InfoCompletedActivity tells the three cases apart by the message
            JSONObject u = byPhone(s, r.param("phone"));
            if (u == null) {
                return StubServer.ok("", "手机号未注册");
            }
            String bound = u.getString("openId");
            if (bound != null && !bound.isEmpty() && !bound.equals(r.param("openId"))) {
                return StubServer.ok("", "该电话号码已绑定微信号");
            }
            return StubServer.ok("该手机号已注册，是否绑定当前微信？", "该电话号码未绑定微信号");
        });
        s.route("/appUser/coalesceUser.do", r -> {
            // merges the WeChat identity (by token, else openId) into the phone's account
            String phone = r.param("phone");
            String openId = r.param("openId");
            JSONObject wx = s.userByToken(r.param("token"));
            if (wx == null && openId != null) {
                wx = s.findUser("openId", openId);
            }
            if (wx == null) {
                return StubServer.relogin();
            }
            JSONObject target = byPhone(s, phone);
            if (target == null) {
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return StubServer.fail("请输入正确的手机号");
                }
                wx.put("phone", phone);
                wx.put("userName", phone);
                return StubServer.ok("", "绑定成功");
            }
            if (target != wx) {
                target.put("openId", openId != null ? openId : wx.getString("openId"));
                target.put("unionId", r.param("unionId", wx.getString("unionId")));
                moveTokens(s, wx, target);
                if (wx.getString("phone") == null) {
                    s.users.remove(wx);
                }
            }
            return StubServer.ok("", "绑定成功");
        });
        s.route("/appUser/addPwdWeChat.do", r -> {
            String phone = r.param("phone");
            String openId = r.param("openId");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail("请输入正确的手机号");
            }
            if (r.blank("pwd")) {
                return StubServer.fail("密码不能为空");
            }
            if (byPhone(s, phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            JSONObject u = openId == null ? null : s.findUser("openId", openId);
            if (u == null) {
                u = new JSONObject(true);
                u.put("openId", openId);
                u.put("phone", phone);
                u = s.addUser(u);
            }
            u.put("phone", phone);
            u.put("userName", phone);
            u.put("password", r.param("pwd"));
            if (!r.blank("name")) {
                u.put("name", r.param("name"));
            }
            return StubServer.ok("", "设置成功");
        });
        s.route("/appUser/phoneBwechat.do", r -> {
            JSONObject u = r.user();
            String openId = r.param("openId");
            if (openId == null || openId.isEmpty()) {
                return StubServer.fail("openId不能为空");
            }
            JSONObject other = s.findUser("openId", openId);
            if (other != null && other != u) {
                if (other.getString("phone") != null) {
                    return StubServer.fail("该微信已绑定其他账号");
                }
                moveTokens(s, other, u);
                s.users.remove(other);
            }
            u.put("openId", openId);
            u.put("unionId", r.param("unionId", ""));
            return StubServer.ok("", "绑定成功");
        });
        s.route("/appUser/untieWeChat.do", r -> {
            JSONObject u = r.user();
            u.remove("openId");
            u.remove("unionId");
            return StubServer.ok("", "解绑成功");
        });

        // ---- profile, passwords, logout
        s.route("/appUser/queryInfoByUserId.do", r -> StubServer.ok(profile(r.user())));
        s.route("/appUser/updateOpUserByUserName.do", r -> {
            JSONObject u = r.user();
            String phone = r.param("phone");
            if (phone != null && !phone.isEmpty() && !phone.equals(u.getString("phone"))) {
                if (byPhone(s, phone) != null) {
                    return StubServer.fail("该手机号已注册");
                }
                if (String.valueOf(u.getString("phone")).equals(u.getString("userName"))) {
                    u.put("userName", phone);
                }
                u.put("phone", phone);
            }
            for (String k : new String[]{"name", "sex", "birthdate", "education",
                    "commissionVisible", "paymentAmountVisible"}) {
                if (!r.blank(k)) {
                    u.put(k, r.param(k));
                }
            }
            if (!r.blank("photo")) {
                setPhoto(s, u, r.param("photo"));
            }
            if (!r.blank("userDistrictCode")) {
                setDistrict(s, u, r.param("userDistrictCode"));
            }
            return StubServer.ok("", "修改成功");
        });
        s.route("/appUser/updatePwd.do", r -> {
            JSONObject u = r.user();
            if (!String.valueOf(u.getString("password")).equals(r.param("oldPwd"))) {
                return StubServer.fail("原密码错误");
            }
            if (r.blank("pwd")) {
                return StubServer.fail("新密码不能为空");
            }
            u.put("password", r.param("pwd"));
            return StubServer.ok("", "修改成功");
        });
        s.route("/appUser/findPwd.do", r -> {
            String name = r.param("userName");
            JSONObject u = s.findUser("userName", name);
            if (u == null) {
                u = byPhone(s, name);
            }
            if (u == null) {
                return StubServer.fail("手机号未注册");
            }
            if (r.blank("pwd")) {
                return StubServer.fail("密码不能为空");
            }
            u.put("password", r.param("pwd"));
            return StubServer.ok("", "密码修改成功");
        });
        s.route("/appUser/loginOut.do", r -> {
            String token = r.param("token");
            if (token != null) {
                s.tokens.remove(token);
            }
            return StubServer.ok("", "退出成功");   // LoginAppActivity stores data as the new token
        });
        s.route("/appUser/uploadPhoto.do", r -> upload(s, r, "请选择图片"));
    }

    /** Keeps the request's first file; answers its {attachmentId, attachmentUrl, fileName}, else none. */
    static Object upload(StubServer s, StubServer.Req r, String none) {
        if (r.files.isEmpty()) {
            return StubServer.fail(none);
        }
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        return StubServer.ok(s.saveFile(f.getValue(), r.fileNames.get(f.getKey())), "上传成功");
    }

    // ------------------------------------------------------------------ account jobs (helper account)

    /** WeChat's OAuth side, the token for a phone, and the partner renewal order. */
    private void registerAccountJobs(final StubServer s) {
        new WechatRoutes().register(s);
        s.route("/appUser/getTokenByPhone.do", r -> {
            JSONObject u = byPhone(s, r.param("phone"));
            return u == null ? StubServer.fail("手机号未注册") : StubServer.ok(s.newToken(u));
        });
        s.route("/special/fair/detailByBizId.do", r -> {
            for (JSONObject f : s.list("fairs")) {
                if (f.getString("bizId").equals(r.param("fairBizId"))) {
                    return StubServer.ok(f);
                }
            }
            return StubServer.fail("商品不存在");
        });
        s.route("/orders/special/partnerRenew.do", r -> {
            JSONObject u = r.user();
            JSONArray goods = JSONArray.parseArray(r.param("orderGoods", "[]"));
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (int i = 0; i < goods.size(); i++) {
                JSONObject g = goods.getJSONObject(i);
                JSONObject f = null;
                for (JSONObject c : s.list("fairs")) {
                    if (c.getString("bizId").equals(g.getString("goodsBizId"))) {
                        f = c;
                    }
                }
                if (f == null) {
                    return StubServer.fail("商品不存在");
                }
                total = total.add(f.getBigDecimal("price").multiply(new java.math.BigDecimal(g.getIntValue("number"))));
            }
            if (goods.isEmpty()) {
                return StubServer.fail("请选择续费商品");
            }
            JSONObject order = new JSONObject(true);
            order.put("tradeNo", "XF" + s.newId());
            order.put("totalAmount", total.toPlainString());
            order.put("userId", u.getString("userId"));
            order.put("orderGoods", goods);
            order.put("status", "待支付");
            renewals(s).add(order);
            return StubServer.ok(order);
        });
    }

    /** Renewal orders placed through partnerRenew.do (unpaid until a payment says otherwise). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> renewals(StubServer s) {
        return (List<JSONObject>) s.state.computeIfAbsent("account.renewals",
                k -> java.util.Collections.synchronizedList(new ArrayList<JSONObject>()));
    }

    // ------------------------------------------------------------------ helpers

    static JSONObject byPhone(StubServer s, String phone) {
        return s.findUser("phone", phone);
    }

    /** "1" partner, "2" other allowed user; an account may set its own (e.g. "3" not a partner, "4" expired). */
    static String roleType(JSONObject u) {
        String role = u.getString("roleType");
        if (role != null) {
            return role;
        }
        return "1".equals(u.getString("userShare")) ? "1" : "2";
    }

    /** Null when the code matches the last one issued for phone + type, else the message. */
    private static String checkCode(StubServer s, StubServer.Req r) {
        String code = r.param("vertifyCode");
        if (code == null || code.isEmpty()) {
            return "请输入验证码";
        }
        String issued = s.lastCode(r.param("phone", ""), r.param("type", ""));
        return code.equals(issued) ? null : "验证码错误";
    }

    private static void moveTokens(StubServer s, JSONObject from, JSONObject to) {
        String fromId = from.getString("userId");
        for (Map.Entry<String, String> e : s.tokens.entrySet()) {
            if (e.getValue().equals(fromId)) {
                e.setValue(to.getString("userId"));
            }
        }
    }

    /** photo is an attachment id from uploadPhoto.do, or already a URL. */
    private static void setPhoto(StubServer s, JSONObject u, String photo) {
        if (photo == null || photo.isEmpty()) {
            return;
        }
        JSONObject file = s.file(photo);
        String url = file != null ? file.getString("attachmentUrl") : photo;
        u.put("photo", url);
        u.put("compressPhoto", url);
    }

    static void setDistrict(StubServer s, JSONObject u, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        u.put("userDistrictCode", code);
        for (JSONObject c : s.list("counties")) {
            if (code.equals(c.getString("countyCode"))) {
                u.put("userDistrictName", c.getString("city") + c.getString("orgName"));
            }
        }
    }

    private static boolean sameName(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return strip(a).equals(strip(b));
    }

    /** "丽水市" and "丽水" name the same place. */
    private static String strip(String name) {
        String n = name.trim();
        return n.length() > 2 && n.matches(".*[省市县区]$") ? n.substring(0, n.length() - 1) : n;
    }

    /** The profile the screens read (UserInfo and the keys SettingActivity/PersonalFragment read). */
    static JSONObject profile(JSONObject u) {
        JSONObject p = new JSONObject(true);
        p.put("userId", u.getString("userId"));
        p.put("userName", u.getString("userName"));
        p.put("phone", u.getString("phone"));
        String[][] defaults = {
                {"name", ""}, {"realName", ""}, {"sex", ""}, {"birthdate", ""}, {"education", ""},
                {"photo", ""}, {"compressPhoto", ""}, {"userDistrictCode", ""}, {"userDistrictName", ""},
                {"userGrade", "普通用户"}, {"userShare", "0"}, {"userPartner", "0"}, {"userBusiness", "0"},
                {"limitDate", ""}, {"limitDays", "0"}, {"orderQuantity", "0"}, {"orderQuantityTarget", "0"},
                {"renew", "0"}, {"shopName", ""}, {"commissionVisible", "1"}, {"paymentAmountVisible", "1"}};
        for (String[] d : defaults) {
            p.put(d[0], d[1]);
        }
        p.put("approveStatus", 2);
        p.put("workpoint", 0);
        p.put("isSign", 0);
        p.put("unreadNum", 0);
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!HIDDEN.contains(e.getKey())) {
                p.put(e.getKey(), e.getValue());
            }
        }
        String openId = u.getString("openId");
        p.put("haveWeChat", openId == null || openId.isEmpty() ? "0" : "1");
        if (p.getString("compressPhoto").isEmpty()) {
            p.put("compressPhoto", p.getString("photo"));
        }
        return p;
    }

    private static final List<String> HIDDEN = new ArrayList<>();

    static {
        HIDDEN.add("password");
        HIDDEN.add("openId");
        HIDDEN.add("unionId");
        HIDDEN.add("roleType");
    }
}
