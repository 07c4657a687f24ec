// Part of the backend stand-in (see StubServer): the content area's endpoints.
package com.evdelix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Content endpoints (helper screens-other): the partner's shop and personal-centre figures, the
 * shop's goods and categories, the account balances, sign-in and points history, the ranking and
 * its likes; the small-video
 * feed; the sale records (goods and service commissions); the business-service goods and their
 * applicants; the blind-date singles (detail, lists, follows, comments, messages, reports,
 * blacklist), their matchmakers and the "me" page; find-a-job's job offers and masters; the search
 * by key word over goods, jobs, singles, supply/demand and videos. Starting
 * content comes from data.json: "shopFigures" (per userId: balances, order
 * counts and the shop's starting goods ids), "signScore", "videos", "videoTags", "commissionOrders",
 * "serviceCommissions", "scoreDetails", "serviceGoods", "serviceApplies" (shared: the applicants of a service goods carry goodsBizId), "singles",
 * "singleComments", "industries", "recruits", "skills" and "masters". A shop's goods are the ids in the account's
 * "shopGoods" (shared with HomeRoutes' add/remove), taken from shopFigures on first use.
 */
class ContentRoutes {

    void register(final StubServer s) {
        // ---- shop and personal centre
        s.route("/appShop/queryAppShopMine.do", r -> {
            JSONObject u = r.user();
            JSONObject f = figures(s, u);
            JSONObject o = new JSONObject(true);
            o.put("userId", u.getString("userId"));
            o.put("shopName", u.getString("shopName"));
            o.put("photo", u.getString("photo"));
            o.put("address", f.getString("address") != null ? f.getString("address") : u.getString("userDistrictName"));
            String[] numbers = {"amount", "paymentAmount", "partnerQuantity", "pendingPaymentCount",
                    "pendingDeliveredCount", "deliveredCount", "afterSaleCount"};
            for (String k : numbers) {
                o.put(k, f.getString(k) != null ? f.getString(k) : "0");
            }
            o.put("partnerId", f.getString("partnerId") != null ? f.getString("partnerId") : u.getString("userId"));
            return StubServer.ok(o);
        });
        // the shop's goods, pageNo from 0: all of them by recommendation, or one category
        s.route("/appShop/queryAppShopHome.do", r -> {
            List<JSONObject> goods = shopGoods(s, r.user());
            String category = r.param("categoryBizId", "");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : goods) {
                if (category.isEmpty() || category.equals(g.getString("categoryBizId"))) {
                    all.add(g);
                }
            }
            if ("recommend".equals(r.param("sortType"))) {
                all.sort(Comparator.comparing((JSONObject g) -> g.getIntValue("recommend")).reversed());
            }
            int size = r.intParam("pageSize", 10);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : StubServer.slice(all, r.intParam("pageNo", 0) * size, size)) {
                JSONObject row = new JSONObject(true);
                row.put("type", g.getString("template"));
                row.put("data", g);
                rows.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("data", rows);
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });
        // the categories that the shop of userId has goods in
        s.route("/category/shop/queryListCategoryList.do", r -> {
            JSONObject u = s.findUser("userId", r.param("userId", ""));
            List<JSONObject> out = new ArrayList<>();
            if (u != null) {
                List<JSONObject> goods = shopGoods(s, u);
                for (JSONObject c : s.list("goodsCategories")) {
                    for (JSONObject g : goods) {
                        if (c.getString("bizId").equals(g.getString("categoryBizId"))) {
                            out.add(c);
                            break;
                        }
                    }
                }
            }
            return StubServer.ok(out);
        });
        // a share: the task of the type sent ("tsakType", as the app names it) is done for the user
        s.route("/score/scoreAction.do", r -> {
            JSONObject u = r.user();
            for (JSONObject t : s.list("workTasks")) {
                if (t.getString("taskType").equals(r.param("tsakType"))
                        && !"3".equals(ShopRoutes.taskStatus(u).getString(t.getString("scoreBizId")))) {
                    ShopRoutes.finish(s, u, t);
                }
            }
            return StubServer.ok("", "分享成功");
        });

        // ---- balances, sign-in and points
        s.route("/platformAccount/queryAccountInfo.do", r -> {
            JSONObject u = r.user();
            JSONObject f = figures(s, u);
            JSONObject o = new JSONObject(true);
            o.put("amount", f.getString("amount") != null ? f.getString("amount") : "0.00");
            o.put("paymentAmount", f.getString("paymentAmount") != null ? f.getString("paymentAmount") : "0.00");
            o.put("pointTotal", String.valueOf(points(f) + u.getIntValue("workpoint")));
            return StubServer.ok(o);
        });
        s.route("/score/queryByCode.do", r -> {
            r.user();
            JSONObject o = new JSONObject(true);
            o.put("score", s.data.getIntValue("signScore"));
            return StubServer.ok(o);
        });
        s.route("/appUser/sign.do", r -> {
            JSONObject u = r.user();
            if (u.getIntValue("isSign") == 1) {
                return StubServer.fail("今天已签到");
            }
            u.put("isSign", 1);
            u.put("workpoint", u.getIntValue("workpoint") + s.data.getIntValue("signScore"));
            scoreRow(s, u, "每日签到", s.data.getIntValue("signScore"));
            return StubServer.ok("", "签到成功");
        });
        // the ranking: every account by the amount of its figures, with the likes it got
        s.route("/appUser/showRankList.do", r -> {
            JSONObject me = r.user();
            List<JSONObject> all = new ArrayList<>(s.users);
            all.sort(Comparator.comparing((JSONObject u) -> amount(s, u)).reversed());
            JSONArray listMy = new JSONArray();
            JSONArray listRank = new JSONArray();
            for (int i = 0; i < all.size(); i++) {
                JSONObject u = all.get(i);
                JSONArray likes = likes(u);
                JSONObject o = new JSONObject(true);
                o.put("userId", u.getString("userId"));
                o.put("userName", u.getString("name") != null ? u.getString("name") : u.getString("userName"));
                o.put("photo", u.getString("photo"));
                o.put("addressName", u.getString("userDistrictName"));
                o.put("totalAmount", amount(s, u).setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.put("totalFollow", String.valueOf(likes.size()));
                o.put("todayFollow", likes.contains(me.getString("userId")) ? "1" : "0");
                o.put("differAmount", i == 0 ? "0.00" : amount(s, all.get(i - 1)).subtract(amount(s, u)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.put("rank", String.valueOf(i + 1));
                listRank.add(o);
                if (u == me) {
                    listMy.add(o);
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("listMy", listMy);
            d.put("listRank", listRank);
            return StubServer.ok(d);
        });
        // a like (type 1) or its taking back (0), one per user
        s.route("/appUser/updateFollow.do", r -> {
            String me = r.user().getString("userId");
            JSONObject u = s.findUser("userId", r.param("followUserId"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            likes(u).remove(me);
            if ("1".equals(r.param("type"))) {
                likes(u).add(me);
            }
            return StubServer.ok(null);
        });
        s.route("/express/blacklist.do", r -> {
            JSONArray modules = r.user().getJSONArray("blackModules");
            if (modules != null && modules.contains("express")) {
                return StubServer.code(403, "您已被加入黑名单");
            }
            return StubServer.ok(false);
        });

        // ---- small videos of a county: queryType 2 = most played first, else newest first;
        // pageStart is an offset. startDate ("yyyy-MM-dd HH:mm:ss") is the oldest a video may be:
        // the first page sends now - 20 days, a load-more 20 days before the last video shown, up
        // to that video (endDate); its offset counts the videos shown before, so those newer than
        // endDate stay in the list
        s.route("/video/selectVideoByCondition.do", r -> {
            String county = r.param("publishCounty", "");
            long from = r.blank("startDate") ? Long.MIN_VALUE
                    : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.param("startDate")).getTime();
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : s.list("videos")) {
                if ((county.isEmpty() || county.equals(v.getString("publishCounty"))) && v.getLongValue("gmtModified") >= from) {
                    all.add(v);
                }
            }
            if (r.intParam("queryType", 1) == 2) {
                all.sort(Comparator.comparing((JSONObject v) -> v.getIntValue("playTimes")).reversed());
            } else {
                all.sort(Comparator.comparing((JSONObject v) -> v.getLongValue("gmtModified")).reversed());
            }
            JSONObject data = new JSONObject(true);
            data.put("list", StubServer.slice(all, r.intParam("pageStart", 0), r.intParam("pageSize", 10)));
            data.put("total", all.size());
            return StubServer.ok(data);
        });

        // publishing: the tags to choose from, and a published video joins the county's feed
        s.route("/video/catTagList.do", r -> StubServer.ok(HomeRoutes.county(s, "videoTags", r.param("addressCode"))));
        StubServer.Route publish = r -> {
            JSONObject u = r.user();
            if (r.blank("videoId")) {
                return StubServer.fail("缺少视频");
            }
            JSONObject v = new JSONObject(true);
            v.put("videoCode", "v" + s.newId());
            v.put("publishCounty", r.param("publishCounty"));
            v.put("videoIntro", r.param("videoIntro", ""));
            v.put("userCode", u.getString("userId"));
            v.put("tagCode", r.param("tagCode"));
            v.put("videoUrl", r.param("AttachmentUrl"));
            v.put("videoPicUrl", r.param("AttachmentUrl2"));
            v.put("videoLengthStr", r.param("videoLength", "0") + "s");
            v.put("playTimes", 0);
            v.put("commentNum", 0);
            v.put("gmtModified", System.currentTimeMillis());
            v.put("gmtModifiedStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            array(s, r.path.startsWith("/opera") ? "operaVideos" : "videos").add(v);
            return StubServer.ok("", "发布成功");
        };
        s.route("/video/insertVideoInfo.do", publish);
        s.route("/opera/insertOperaLocal.do", publish);
        // a find-mate page's video (WebActivity's uploadMateVideo, multipart "fileItem"): kept, its id and URL
        // go back to the page
        s.route("/video/uploadVideo.do", r -> AccountRoutes.upload(s, r, "请选择视频"));

        // ---- the partner's sale records: goods orders and service orders that earned commission,
        // rank 1 = my own, 2 = my team's; pageNo from 1
        s.route("/orders/special/queryPartnerOrderStatus.do", r -> r.blank("rank") ? ShopRoutes.orderList(s, r) : StubServer.ok(mine(s, "commissionOrders", r)));
        s.route("/orders/special/queryCheckBooksRank.do", r -> StubServer.ok(mine(s, "serviceCommissions", r)));
        // points history, offset paging
        s.route("/scoreDetail/queryScoreDetailsByPage.do", r -> {
            String me = r.user().getString("userId");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject o : s.list("scoreDetails")) {
                if (me.equals(o.getString("userId"))) {
                    all.add(o);
                }
            }
            return StubServer.ok(StubServer.slice(all, r.intParam("offset", 0), r.intParam("pageSize", 10)));
        });
        // business service: my service goods (status -1 = all) and their applicants, pageNo from 1
        s.route("/work/workGoodsList.do", r -> {
            String me = r.user().getString("userId");
            String status = r.param("status", "-1");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : s.list("serviceGoods")) {
                if (me.equals(g.getString("userId")) && ("-1".equals(status) || status.equals(g.getString("status")))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(g);
                    o.put("applyCount", applies(s, g.getString("goodsBizId"), "-1").size());
                    all.add(o);
                }
            }
            return StubServer.ok(pageOf(all, r));
        });
        // condition (SearchBusinessServiceActivity's search box) keeps the applicants whose name or phone holds it
        s.route("/work/workApplyList.do", r -> {
            r.user();
            String condition = r.param("condition", "").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : applies(s, r.param("goodsBizId", ""), r.param("status", "-1"))) {
                if (String.valueOf(a.getString("name")).contains(condition) || String.valueOf(a.getString("phone")).contains(condition)) {
                    found.add(a);
                }
            }
            return StubServer.ok(pageOf(found, r));
        });
        // pass (isReview 1) or reject (2, with a reason) an applicant
        s.route("/work/workApplyCheck.do", r -> {
            r.user();
            for (JSONObject a : s.list("serviceApplies")) {
                if (r.param("bizId", "").equals(a.getString("bizId"))) {
                    boolean pass = "1".equals(r.param("isReview"));
                    a.put("status", pass ? "1" : "2");
                    a.put("statusName", pass ? "已通过" : "已驳回");
                    a.put("reason", r.param("reason", ""));
                    return StubServer.ok("", "操作成功");
                }
            }
            return StubServer.fail("报名记录不存在");
        });

        // ---- blind date: singles
        s.route("/couple/selectSingleByOne.do", r -> {
            JSONObject single = single(s, r.param("singleCode", ""));
            if (single == null) {
                return StubServer.fail("该单身信息不存在");
            }
            JSONObject u = r.optUser();
            JSONObject o = new JSONObject(true);
            o.putAll(single);
            o.put("commentNum", comments(s, single.getString("singleCode")).size());
            o.put("isSelf", u != null && u.getString("userId").equals(single.getString("userCode")));
            o.put("isAttention", u != null && follows(u).contains(single.getString("singleCode")));
            single.put("browserTimes", single.getIntValue("browserTimes") + 1);
            return StubServer.ok(o);
        });
        // the feed: county, sex (0 = both), queryType 1 = most recommended first, else newest first
        s.route("/couple/selectSingleByCondition.do", r -> {
            int sex = r.intParam("singleSex", 0);
            String county = r.param("publishCounty", "");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject o : s.list("singles")) {
                if ((sex == 0 || o.getIntValue("singleSex") == sex)
                        && (county.isEmpty() || county.equals(o.getString("publishCounty")))) {
                    all.add(o);
                }
            }
            if (r.intParam("queryType", 0) == 1) {
                all.sort(Comparator.comparing((JSONObject o) -> o.getIntValue("recommendTimes")).reversed());
            } else {
                all.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("gmtCreatedStr"))).reversed());
            }
            return StubServer.ok(listPage(all, r));
        });
        // the user's followed singles, each wrapped in "t", sex filter optional; the feeds send a
        // queryDate and a page number, FindMateMeItemFragmet neither (its pageStart is the row offset)
        s.route("/couple/selectAttetionSingleInfo.do", r -> {
            JSONObject u = r.user();
            int sex = r.intParam("singleSex", 0);
            List<JSONObject> all = new ArrayList<>();
            for (Object code : follows(u)) {
                JSONObject o = single(s, String.valueOf(code));
                if (o != null && (sex == 0 || o.getIntValue("singleSex") == sex)) {
                    JSONObject t = new JSONObject(true);
                    t.put("t", o);
                    all.add(t);
                }
            }
            return StubServer.ok(r.param("queryDate") == null ? offsetPage(all, r) : listPage(all, r));
        });
        s.route("/couple/insertAttentionSingleInfo.do", r -> {
            JSONArray mine = follows(r.user());
            JSONObject single = single(s, r.param("singleCode", ""));
            if (single == null) {
                return StubServer.fail("该单身信息不存在");
            }
            if (!mine.contains(single.getString("singleCode"))) {
                mine.add(single.getString("singleCode"));
                single.put("attentionNum", single.getIntValue("attentionNum") + 1);
            }
            return StubServer.ok("", "关注成功");
        });
        // the other singles of the same matchmaker
        s.route("/couple/whatOtherMakerSay.do", r -> {
            JSONObject single = single(s, r.param("singleCode", ""));
            List<JSONObject> out = new ArrayList<>();
            if (single != null) {
                for (JSONObject o : s.list("singles")) {
                    if (!o.getString("singleCode").equals(single.getString("singleCode"))
                            && String.valueOf(o.getString("makerName")).equals(single.getString("makerName"))) {
                        JSONObject m = new JSONObject(true);
                        m.put("singleCode", o.getString("singleCode"));
                        m.put("realName", o.getString("realName"));
                        m.put("headUrl", o.getString("headUrl"));
                        out.add(m);
                    }
                }
            }
            return StubServer.ok(out);
        });

        // the matchmakers of a county (the publishers of its singles), most charm first, each with
        // their three most recommended singles; pageStart is the page number, from 1
        s.route("/couple/selectMakerByCondition.do", r -> {
            String county = r.param("countyCode", "");
            Map<String, List<JSONObject>> byMaker = new java.util.LinkedHashMap<>();
            for (JSONObject o : s.list("singles")) {
                if (county.isEmpty() || county.equals(o.getString("publishCounty"))) {
                    byMaker.computeIfAbsent(o.getString("userCode"), k -> new ArrayList<>()).add(o);
                }
            }
            List<JSONObject> all = new ArrayList<>();
            for (List<JSONObject> singles : byMaker.values()) {
                JSONObject first = singles.get(0);
                JSONObject publisher = s.findUser("userId", first.getString("userCode"));
                singles.sort(Comparator.comparing((JSONObject o) -> o.getIntValue("recommendTimes")).reversed());
                int charm = 0;
                for (JSONObject o : singles) {
                    charm += o.getIntValue("charmValue");
                }
                JSONObject m = new JSONObject(true);
                m.put("userCode", first.getString("userCode"));
                m.put("realName", first.getString("makerName"));
                m.put("headUrl", first.getString("makerUrl"));
                m.put("isApproved", publisher != null && publisher.getIntValue("approveStatus") == 1);
                m.put("charmValueTotal", charm);
                m.put("singleTotal", singles.size());
                m.put("singleInfoList", StubServer.slice(singles, 0, 3));
                all.add(m);
            }
            all.sort(Comparator.comparing((JSONObject o) -> o.getIntValue("charmValueTotal")).reversed());
            return StubServer.ok(listPage(all, r));
        });
        // the "me" page of the blind date: counts of my singles and follows, my real-name state
        // (1 approved, 0 pending, 2 not yet)
        s.route("/couple/countMySingleByCondition.do", r -> StubServer.ok(mySingles(s, r.user()).size()));
        s.route("/couple/countAttetionSingleInfo.do", r -> {
            int n = 0;
            for (Object code : follows(r.user())) {
                n += single(s, String.valueOf(code)) != null ? 1 : 0;
            }
            return StubServer.ok(n);
        });
        s.route("/work/selectIsApproveByUser.do", r -> {
            JSONObject u = r.user();
            return StubServer.ok(u.containsKey("approveStatus") ? u.getIntValue("approveStatus") : 2);
        });
        // the singles I published, newest first; pageStart is the row offset (FindMateMeItemFragmet)
        s.route("/couple/selectMySingleByCondition.do", r -> {
            List<JSONObject> all = mySingles(s, r.user());
            all.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("gmtCreatedStr"))).reversed());
            return StubServer.ok(offsetPage(all, r));
        });
        s.route("/couple/deleteSingle.do", r -> {
            JSONObject u = r.user();
            JSONObject single = single(s, r.param("singleCode", ""));
            if (single == null) {
                return StubServer.fail("该单身信息不存在");
            }
            if (!u.getString("userId").equals(single.getString("userCode"))) {
                return StubServer.fail("无权删除");
            }
            array(s, "singles").remove(single);
            return StubServer.ok("", "删除成功");
        });
        s.route("/attention/deleteAttention.do", r -> {
            JSONArray mine = follows(r.user());
            String code = r.param("sourceCode", "");
            if (!mine.remove(code)) {
                return StubServer.fail("未关注该单身信息");
            }
            JSONObject single = single(s, code);
            if (single != null) {
                single.put("attentionNum", Math.max(0, single.getIntValue("attentionNum") - 1));
            }
            return StubServer.ok("", "取消关注成功");
        });

        // ---- find a job: trades, job offers, skills and masters (data.json "industries",
        // "recruits", "skills", "masters"); an empty filter is no filter, pageStart the row offset
        s.route("/work/queryAllForApp.do", r -> {
            String level = r.param("industryLevel", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : s.list("industries")) {
                if (level.isEmpty() || level.equals(o.getString("industryLevel"))) {
                    out.add(o);
                }
            }
            return StubServer.ok(out);
        });
        s.route("/work/selectRecruitByCondition.do", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject o : s.list("recruits")) {
                if (matches(r, o, "industryOne", "recruitType", "accountWay", "publishCounty")) {
                    all.add(o);
                }
            }
            all.sort(Comparator.comparing((JSONObject o) -> o.getBooleanValue("isTop"))
                    .thenComparing(o -> String.valueOf(o.getString("gmtModifiedStr"))).reversed());
            return StubServer.ok(offsetPage(all, r));
        });
        s.route("/workSkill/queryAllForApp.do", r -> StubServer.ok(s.list("skills")));
        s.route("/work/selectMasterInfoByCondition.do", r -> {
            String skill = r.param("skill", "");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject o : s.list("masters")) {
                if (matches(r, o, "isApprove", "isProcess", "publishCounty")
                        && (skill.isEmpty() || java.util.Arrays.asList(o.getString("skill").split(",")).contains(skill))) {
                    JSONObject m = new JSONObject(true);
                    m.putAll(o);
                    m.put("isApproved", "1".equals(o.getString("isApprove")));
                    m.put("isProcess", "1".equals(o.getString("isProcess")));
                    all.add(m);
                }
            }
            return StubServer.ok(offsetPage(all, r));
        });

        // ---- blind date: comments and messages
        s.route("/couple/selectSingleInfoCommentByCondition.do", r -> {
            JSONObject data = new JSONObject(true);
            List<JSONObject> list = comments(s, r.param("sourceCode", ""));
            data.put("data", list);
            data.put("totalCount", list.size());
            return StubServer.ok(data);
        });
        StubServer.Route addComment = r -> {
            JSONObject u = r.user();
            if (r.blank("commentText")) {
                return StubServer.fail("评论内容不能为空");
            }
            JSONObject c = new JSONObject(true);
            c.put("commentCode", "m" + s.newId());
            c.put("sourceCode", r.param("sourceCode"));
            c.put("publishCode", r.param("publishCode"));
            c.put("commentType", r.intParam("commentType", 1));
            c.put("parentCode", r.param("parentCode", ""));
            c.put("userCode", u.getString("userId"));
            c.put("userName", u.getString("name"));
            c.put("userHeadUrl", u.getString("photo"));
            c.put("commentText", r.param("commentText"));
            c.put("commentTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JSONObject parent = comment(s, r.param("parentCode", ""));
            if (parent != null) {
                c.put("byUserCode", parent.getString("userCode"));
                c.put("byUserName", parent.getString("userName"));
            }
            array(s, "singleComments").add(c);
            return StubServer.ok("", "评论成功");
        };
        s.route("/couple/insertSingleInfoComment.do", addComment);
        s.route("/couple/insertSingleInfoComment.do ", addComment);
        // the publisher of the single (or the comment's author) deletes a comment
        s.route("/couple/deleteSingleInfoComment.do", r -> {
            JSONObject u = r.user();
            JSONObject c = comment(s, r.param("commentCode", ""));
            if (c == null) {
                return StubServer.fail("评论不存在");
            }
            String me = u.getString("userId");
            if (!me.equals(c.getString("publishCode")) && !me.equals(c.getString("userCode"))) {
                return StubServer.fail("无权删除");
            }
            array(s, "singleComments").remove(c);
            return StubServer.ok("", "删除成功");
        });
        s.route("/couple/insertMessageSingleInfo.do", r -> {
            JSONObject u = r.user();
            if (r.blank("messageText") || r.blank("toUserCode")) {
                return StubServer.fail("私信内容不能为空");
            }
            JSONObject m = new JSONObject(true);
            m.put("fromUserCode", u.getString("userId"));
            m.put("toUserCode", r.param("toUserCode"));
            m.put("singleCode", r.param("singleCode", ""));
            m.put("type", r.param("type", ""));
            m.put("messageText", r.param("messageText"));
            array(s, "singleMessages").add(m);
            return StubServer.ok("", "发送成功");
        });

        // ---- search by key word: every module with hits, its first 3 results under "resultDatas"
        // (none for a blank word); or one module (moduleType), paged from pageNo 1, which answers
        // 500 when nothing is found
        s.route("/search/singleQueryAll.do", r -> {
            String keyWord = r.param("keyWord", "").trim();
            List<JSONObject> groups = new ArrayList<>();
            for (String[] m : keyWord.isEmpty() ? new String[0][] : MODULES) {
                List<JSONObject> hits = search(s, m[0], keyWord);
                if (!hits.isEmpty()) {
                    JSONObject g = new JSONObject(true);
                    g.put("moduleType", m[0]);
                    g.put("moudleDesc", m[1]);
                    g.put("totalCount", hits.size());
                    g.put("resultDatas", StubServer.slice(hits, 0, 3));
                    groups.add(g);
                }
            }
            return StubServer.ok(groups);
        });
        s.route("/search/singleQueryModule.do", r -> {
            String keyWord = r.param("keyWord", "").trim();
            if (keyWord.isEmpty()) {
                return StubServer.fail("请输入搜索内容");
            }
            List<JSONObject> hits = search(s, r.param("moduleType", ""), keyWord);
            List<JSONObject> page = StubServer.page(hits, Math.max(1, r.intParam("pageNo", 1)), r.intParam("pageSize", 10));
            if (page.isEmpty()) {
                return StubServer.fail("没有找到相关内容");
            }
            JSONObject data = new JSONObject(true);
            data.put("pageData", page);
            data.put("totalCount", hits.size());
            return StubServer.ok(data);
        });

        // ---- reports and blacklist
        StubServer.Route report = r -> {
            JSONObject u = r.user();
            if (r.blank("singleCode") && r.blank("videoCode")) {
                return StubServer.fail("缺少举报对象");
            }
            JSONObject a = new JSONObject(true);
            a.put("userId", u.getString("userId"));
            a.put("singleCode", r.param("singleCode"));
            a.put("videoCode", r.param("videoCode"));
            a.put("accusationType", r.param("accusationType"));
            a.put("accusationText", r.param("accusationText"));
            array(s, "accusations").add(a);
            return StubServer.ok("", "举报成功");
        };
        s.route("/couple/addAccusation.do", report);
        s.route("/video/addAccusation.do", report);
        s.route("/blacklist/insertBlacklist.do", r -> {
            JSONObject u = r.user();
            JSONArray black = u.getJSONArray("blacklist");
            if (black == null) {
                black = new JSONArray();
                u.put("blacklist", black);
            }
            JSONObject b = new JSONObject(true);
            b.put("blackBizId", r.param("blackBizId"));
            b.put("blackBizType", r.param("blackBizType"));
            b.put("blackModelType", r.param("blackModelType"));
            black.add(b);
            return StubServer.ok("", "拉黑成功");
        });
    }

    /** The search modules in the order the search page lists them: goods, jobs, singles, supply/demand, videos. */
    static final String[][] MODULES = {{"4", "特卖"}, {"3", "找工作"}, {"7", "找对象"}, {"14", "本地供求"}, {"5", "小视频"}};

    /**
     * The records of one search module whose title or publisher holds the key word, as search
     * results: goods (homeGoods), jobs and supply/demand (the homeFeed entries of type 3 and 14),
     * singles and videos.
     */
    static List<JSONObject> search(StubServer s, String module, String keyWord) {
        List<JSONObject> out = new ArrayList<>();
        if ("4".equals(module)) {
            for (JSONObject g : s.list("homeGoods")) {
                hit(out, keyWord, module, g.getString("areaAdress"), null, g.getString("goodsTitle"),
                        g.getString("gmtCreated"), null, g.getString("imgUrl"));
            }
        } else if ("3".equals(module) || "14".equals(module)) {
            for (JSONObject f : s.list("homeFeed")) {
                JSONObject d = f.getJSONObject("data");
                if ("3".equals(module) && "3".equals(f.getString("type"))) {
                    hit(out, keyWord, module, d.getString("userName"), null, d.getString("recruitTitle"),
                            d.getString("gmtModifiedStr"), d.getString("shareUrl"));
                } else if ("14".equals(module) && "14".equals(f.getString("type"))) {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < d.getJSONArray("attaches").size(); i++) {
                        images.add(d.getJSONArray("attaches").getJSONObject(i).getString("url"));
                    }
                    hit(out, keyWord, module, d.getString("catName"), null, d.getString("titleName"),
                            d.getString("gmtModifiedStr"), d.getString("detailUrl"), images.toArray(new String[0]));
                }
            }
        } else if ("7".equals(module)) {
            for (JSONObject o : s.list("singles")) {
                hit(out, keyWord, module, o.getString("realName"), o.getString("headUrl"),
                        o.getString("age") + "岁，" + o.getString("countyNameShort") + "，" + o.getString("jobName"),
                        o.getString("gmtCreatedStr"), null, o.getJSONArray("singleUrl").toArray(new String[0]));
            }
        } else if ("5".equals(module)) {
            for (JSONObject v : s.list("videos")) {
                JSONObject author = s.findUser("userId", v.getString("userCode"));
                hit(out, keyWord, module, author == null ? "" : author.getString("name"), author == null ? null : author.getString("photo"),
                        v.getString("videoIntro"), v.getString("gmtModifiedStr"), null, v.getString("videoPicUrl"));
            }
        }
        return out;
    }

    private static void hit(List<JSONObject> out, String keyWord, String module, String publishName, String publishPhoto,
                            String title, String time, String skipUrl, String... images) {
        if (!String.valueOf(title).contains(keyWord) && !String.valueOf(publishName).contains(keyWord)) {
            return;
        }
        JSONObject o = new JSONObject(true);
        o.put("keyWord", keyWord);
        o.put("moduleType", module);
        o.put("publishName", publishName);
        o.put("publishPhoto", publishPhoto);
        o.put("title", title);
        o.put("time", time);
        o.put("imageContents", images);
        o.put("skipUrl", skipUrl);
        out.add(o);
    }

    /** The records of the account's user under key with its "rank": {"data": page, "totalCount"}. */
    static JSONObject mine(StubServer s, String key, StubServer.Req r) {
        String me = r.user().getString("userId");
        String rank = r.param("rank", "1");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject o : s.list(key)) {
            if (me.equals(o.getString("userId")) && rank.equals(o.getString("rank"))) {
                all.add(o);
            }
        }
        return pageOf(all, r);
    }

    /** Points earned: a new first row of the account's points history. */
    static void scoreRow(StubServer s, JSONObject u, String title, int score) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.getString("userId"));
        o.put("taskTitle", title);
        o.put("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.put("scoreStatus", 1);
        o.put("score", String.valueOf(score));
        array(s, "scoreDetails").add(0, o);
    }

    /** {"data": page, "totalCount": n} from pageNo (from 1) and pageSize. */
    static JSONObject pageOf(List<JSONObject> all, StubServer.Req r) {
        JSONObject data = new JSONObject(true);
        data.put("data", StubServer.page(all, Math.max(1, r.intParam("pageNo", 1)), r.intParam("pageSize", 10)));
        data.put("totalCount", all.size());
        return data;
    }

    /** Applicants of one service goods; status -1 = all. */
    static List<JSONObject> applies(StubServer s, String goodsBizId, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : s.list("serviceApplies")) {
            if (goodsBizId.equals(a.getString("goodsBizId")) && ("-1".equals(status) || status.equals(a.getString("status")))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The data.json "shopFigures" entry of the account ({} when none). */
    static JSONObject figures(StubServer s, JSONObject u) {
        for (JSONObject f : s.list("shopFigures")) {
            if (f.getString("userId").equals(u.getString("userId"))) {
                return f;
            }
        }
        return new JSONObject();
    }

    /** The amount of the account's figures (0 when none). */
    private static BigDecimal amount(StubServer s, JSONObject u) {
        String a = figures(s, u).getString("amount");
        return a == null ? BigDecimal.ZERO : new BigDecimal(a);
    }

    /** The ids of the users who like this account on the ranking. */
    private static JSONArray likes(JSONObject u) {
        JSONArray a = u.getJSONArray("rankLikes");
        if (a == null) {
            a = new JSONArray();
            u.put("rankLikes", a);
        }
        return a;
    }

    private static int points(JSONObject f) {
        try {
            return Integer.parseInt(f.getString("pointTotal"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The goods of the account's shop: its "shopGoods" ids, first taken from shopFigures. */
    static List<JSONObject> shopGoods(StubServer s, JSONObject u) {
        JSONArray ids = u.getJSONArray("shopGoods");
        if (ids == null) {
            ids = new JSONArray();
            JSONArray start = figures(s, u).getJSONArray("shopGoods");
            if (start != null) {
                ids.addAll(start);
            }
            u.put("shopGoods", ids);
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.list("homeGoods")) {
            if (ids.contains(g.getString("bizId"))) {
                out.add(g);
            }
        }
        return out;
    }

    static JSONObject single(StubServer s, String code) {
        for (JSONObject o : s.list("singles")) {
            if (o.getString("singleCode").equals(code)) {
                return o;
            }
        }
        return null;
    }

    static JSONArray follows(JSONObject u) {
        JSONArray a = u.getJSONArray("followSingles");
        if (a == null) {
            a = new JSONArray();
            u.put("followSingles", a);
        }
        return a;
    }

    static List<JSONObject> comments(StubServer s, String sourceCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.list("singleComments")) {
            if (sourceCode.equals(c.getString("sourceCode"))) {
                out.add(c);
            }
        }
        return out;
    }

    static JSONObject comment(StubServer s, String code) {
        for (JSONObject c : s.list("singleComments")) {
            if (c.getString("commentCode").equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** A data.json top-level array that new records are added to (created when absent). */
    static JSONArray array(StubServer s, String key) {
        JSONArray a = s.data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            s.data.put(key, a);
        }
        return a;
    }

    /** The singles the account published. */
    static List<JSONObject> mySingles(StubServer s, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list("singles")) {
            if (u.getString("userId").equals(o.getString("userCode"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** True when the record has each named request parameter's value; a blank parameter is no filter. */
    static boolean matches(StubServer.Req r, JSONObject o, String... names) {
        for (String n : names) {
            if (!r.blank(n) && !r.param(n).equals(o.getString(n))) {
                return false;
            }
        }
        return true;
    }

    /** {"list": rows, "total": n, "pageSize"}: pageStart is the row offset, from 0. */
    static JSONObject offsetPage(List<JSONObject> all, StubServer.Req r) {
        int size = r.intParam("pageSize", 10);
        JSONObject data = new JSONObject(true);
        data.put("list", StubServer.slice(all, r.intParam("pageStart", 0), size));
        data.put("total", all.size());
        data.put("pageSize", size);
        return data;
    }

    /** {"list": page, "total": n, "pageSize"}: pageStart is the page number, from 1 (FindPartnerActivity). */
    static JSONObject listPage(List<JSONObject> all, StubServer.Req r) {
        int size = r.intParam("pageSize", 10);
        JSONObject data = new JSONObject(true);
        data.put("list", StubServer.page(all, Math.max(1, r.intParam("pageStart", 1)), size));
        data.put("total", all.size());
        data.put("pageSize", size);
        return data;
    }
}
