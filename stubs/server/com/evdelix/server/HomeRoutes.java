// Part of the backend stand-in (see StubServer): the home area's endpoints.
package com.evdelix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home, sale and village endpoints: the home banners, bulletins, goods categories and the paged
 * goods list of the partner/consumer home pages, the old home page's navigation, feed and weather,
 * the sale page's banners and flash sales, and the county specialty goods. Content comes from
 * data.json (keys homeBanners, homeNews, goodsCategories, homeGoods, navigation, homeFeed, weather,
 * saleBanners, salePlacards, saleFair, saleLightning, countyGoods, tourismBanners, tourismGoods,
 * financeGoods); an item with an "areaCode"
 * belongs to that county only, one without it to every county. A partner's shop is the list of
 * goods ids under "shopGoods" in the account: adding/removing goods here changes it, the goods list
 * marks those goods isAddMyShop.
 */
class HomeRoutes {
    // filled by helper screens-home

    @SuppressWarnings("unchecked")
    void register(final StubServer s) {
        // ---- partner/consumer home pages
        s.route("/banner/activity/getListByParams.do", r -> StubServer.ok(county(s, "homeBanners", r.param("areaCode"))));
        s.route("/app/banner/queryAppBanner.do", r -> StubServer.ok(county(s, "homeBanners", r.param("areaCode"))));
        s.route("/sysBulletin/getTopNow.do", r -> StubServer.ok(county(s, "homeNews", r.param("areaCode"))));
        s.route("/sysBulletin/getBulletin.do", r -> StubServer.ok(county(s, "homeNews", r.param("countyId"))));
        s.route("/special/share/queryListGetCategorys.do", r -> StubServer.ok(county(s, "goodsCategories", r.param("areaCode"))));
        s.route("/special/share/queryPage.do", r -> goodsPage(s, r));
        // add a goods item to the partner's own shop, or take it off again: the account's
        // "shopGoods" holds the goods ids of the shop
        s.route("/appShop/updateUserAndGoods.do", r -> {
            JSONObject u = r.user();
            String id = r.param("ssBizId");
            if (id == null) {
                return StubServer.fail("缺少商品");
            }
            ContentRoutes.shopGoods(s, u);   // the shop's starting goods, the first time
            JSONArray mine = u.getJSONArray("shopGoods");
            JSONObject count = new JSONObject(true);
            if (mine.remove(id)) {
                count.put("count", mine.size());
                return StubServer.ok(count, "更新下架状态成功！");
            }
            mine.add(id);
            count.put("count", mine.size());
            return StubServer.ok(count, "添加成功");
        });

        // goods views and shares are only recorded
        s.route("/appGoodsView/insertAppGoodsViewLog.do", r -> {
            log(s, "goodsViews", r.param("token"));
            return StubServer.ok(null);
        });
        s.route("/goods/comment/addShareLog.do", r -> {
            log(s, "shareLogs", r.param("shareUserId"));
            return StubServer.ok(null);
        });

        // ---- old home page
        s.route("/navigation/getListByLocation.do", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : s.list("navigation")) {
                if (r.blank("location") || r.param("location").equals(n.getString("location"))) {
                    out.add(n);
                }
            }
            return StubServer.ok(out);
        });
        s.route("/home/queryHomeIndex.do", r -> {
            // no token comes: a user named (a guest names none) must still hold a live one, else
            // 302, also as the top-level code that FindFragment reads
            JSONObject named = s.findUser("userName", r.param("userName"));
            named = named != null ? named : s.findUser("phone", r.param("userName"));
            if (named != null && !s.tokens.containsValue(named.getString("userId"))) {
                JSONObject stale = StubServer.relogin();
                stale.put("code", 302);
                return stale;
            }
            // pageStart counts pages from 0
            List<JSONObject> feed = county(s, "homeFeed", r.param("areaCode"));
            int size = r.intParam("pageSize", 10);
            JSONObject data = new JSONObject(true);
            data.put("list", StubServer.slice(feed, r.intParam("pageStart", 0) * size, size));
            data.put("totalCount", feed.size());
            return StubServer.ok(data);
        });
        s.route("/weather/temperature.do", r -> {
            if (r.blank("lon") || r.blank("lat")) {
                return StubServer.fail("缺少经纬度");
            }
            return StubServer.ok(s.data.getJSONObject("weather"));
        });

        // ---- sale page: lists of {data, totalCount}
        s.route("/special/banner/queryHomePageBanners.do", r -> StubServer.ok(counted(county(s, "saleBanners", r.param("areaCode")))));
        s.route("/special/banner/queryPlacardBanners.do", r -> StubServer.ok(counted(county(s, "salePlacards", r.param("areaCode")))));
        s.route("/special/banner/queryFairBannersLogin.do", r -> {
            r.user();
            return StubServer.ok(counted(county(s, "saleFair", r.param("areaCode"))));
        });
        s.route("/special/lightning/queryHotLightningPage.do", r -> {
            List<JSONObject> all = county(s, "saleLightning", r.param("areaCode"));
            JSONObject data = counted(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });

        // ---- the module blacklists checked before opening a feed entry: 403 when the account's
        // "blackModules" names the module
        String[][] black = {{"/video/isBlack.do", "video"}, {"/work/isBlack.do", "work"}, {"/opera/isBlack.do", "opera"},
                {"/supplyDemand/isBlack.do", "local"}, {"/couple/isBlack.do", "couple"}};
        for (final String[] b : black) {
            s.route(b[0], r -> {
                JSONArray modules = r.user().getJSONArray("blackModules");
                if (modules != null && modules.contains(b[1])) {
                    return StubServer.code(403, "您已被加入黑名单");
                }
                return StubServer.ok(false);
            });
        }

        // ---- express home: the account's driver record ("driver"), errand store ("expressStore")
        // and flags drawn from them; null data when the account has none
        s.route("/express/driver/queryCurrentDriverInfo.do", r -> StubServer.ok(r.user().getJSONObject("driver")));
        s.route("/express/store/queryOwnStore.do", r -> StubServer.ok(r.user().getJSONObject("expressStore")));
        s.route("/express/base/queryUserFlags.do", r -> {
            JSONObject u = r.user();
            JSONObject flags = new JSONObject(true);
            flags.put("isDriver", u.getJSONObject("driver") != null);
            flags.put("isStore", u.getJSONObject("expressStore") != null);
            flags.put("isLogistician", u.getBooleanValue("isLogistician"));
            flags.put("countyId", r.param("countyId"));
            return StubServer.ok(flags);
        });

        // ---- address picker: province (level 1), city (2), county (3) from the counties list,
        // the streets (4) of the county in parentId from the streets list
        s.route("/address/queryAddressForFourLinkage.do", r -> {
            int level = r.intParam("addressLevel", 1);
            String parent = r.param("parentId", "");
            List<JSONObject> out = new ArrayList<>();
            if (level >= 4) {
                for (JSONObject street : s.list("streets")) {
                    if (parent.equals(street.getString("countyCode"))) {
                        out.add(street);
                    }
                }
                return StubServer.ok(out);
            }
            List<String> seen = new ArrayList<>();
            for (JSONObject c : s.list("counties")) {
                String county = c.getString("countyCode");
                String code;
                String name;
                if (level <= 1) {
                    code = county.substring(0, 2) + "0000";
                    name = c.getString("province");
                } else if (level == 2) {
                    code = county.substring(0, 4) + "00";
                    name = c.getString("city");
                    if (!parent.startsWith(county.substring(0, 2))) {
                        continue;
                    }
                } else {
                    code = county;
                    name = c.getString("orgName");
                    if (!parent.startsWith(county.substring(0, 4))) {
                        continue;
                    }
                }
                if (!seen.contains(code)) {
                    seen.add(code);
                    JSONObject a = new JSONObject(true);
                    a.put("addressCode", code);
                    a.put("addressName", name);
                    out.add(a);
                }
            }
            return StubServer.ok(out);
        });

        // ---- a goods push opened (JPushCustomReceiver): one click more on its message, by the
        // token's account if any; answers the message's click count
        s.route("/message/clickOn.do", r -> {
            if (r.blank("messageBizId")) {
                return StubServer.fail("消息不存在");
            }
            JSONObject me = r.blank("token") ? null : r.user();
            JSONObject click = new JSONObject(true);
            click.put("messageBizId", r.param("messageBizId"));
            click.put("userId", me == null ? null : me.getString("userId"));
            int count = 1;
            for (JSONObject c : s.list("messageClicks")) {
                if (c.getString("messageBizId").equals(r.param("messageBizId"))) {
                    count++;
                }
            }
            ContentRoutes.array(s, "messageClicks").add(click);
            return StubServer.ok(count);
        });

        // ---- video detail (VideoDetailPresenter) over the "videos" list: the account's collected
        // videos ("videoCollects") and followed authors ("followUsers"), comments kept in memory
        s.route("/video/selectVideoByOne.do", r -> {
            JSONObject v = video(s, r.param("videoCode"));
            if (v == null) {
                return StubServer.fail("视频不存在");
            }
            JSONObject me = r.blank("token") ? null : s.userByToken(r.param("token"));
            JSONObject author = s.findUser("userId", v.getString("userCode"));
            JSONObject d = new JSONObject(true);
            d.putAll(v);
            d.put("userName", author == null ? "" : author.getString("name"));
            d.put("userUrl", author == null ? "" : author.getString("photo"));
            int collects = 0;
            for (JSONObject u : s.users) {
                if (list(u, "videoCollects").contains(v.getString("videoCode"))) {
                    collects++;
                }
            }
            d.put("attentionNum", String.valueOf(collects));
            d.put("commentNum", String.valueOf(comments(s, v.getString("videoCode")).size()));
            d.put("isAttention", me != null && list(me, "videoCollects").contains(v.getString("videoCode")));
            d.put("isFollow", me != null && list(me, "followUsers").contains(v.getString("userCode")));
            return StubServer.ok(d);
        });
        s.route("/video/selectVideoCommentByCondition.do", r -> {
            List<JSONObject> all = comments(s, r.param("sourceCode"));
            JSONObject data = counted(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 0)));
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });
        s.route("/video/insertAttentionVideo.do", r -> {
            JSONArray mine = list(r.user(), "videoCollects");
            String code = r.any("videoCode", "sourceCode");
            if (video(s, code) == null) {
                return StubServer.fail("视频不存在");
            }
            if (!mine.contains(code)) {
                mine.add(code);
            }
            return StubServer.ok(null, "收藏成功");
        });
        s.route("/video/insertAttentionPerson.do", r -> {
            JSONArray mine = list(r.user(), "followUsers");
            if (r.blank("userCode")) {
                return StubServer.fail("缺少用户");
            }
            if (!mine.contains(r.param("userCode"))) {
                mine.add(r.param("userCode"));
            }
            return StubServer.ok(null, "关注成功");
        });
        // one path takes back both a collected video and a followed author (sourceCode is either)
        s.route("/attention/deleteAttentionVideo.do", r -> {
            JSONObject u = r.user();
            list(u, "videoCollects").remove(r.param("sourceCode"));
            list(u, "followUsers").remove(r.param("sourceCode"));
            return StubServer.ok(null, "取消成功");
        });
        s.route("/video/insertVideoComment.do", r -> {
            JSONObject u = r.user();
            if (r.blank("commentText") || video(s, r.param("sourceCode")) == null) {
                return StubServer.fail("评论失败");
            }
            JSONObject c = new JSONObject(true);
            c.put("sourceCode", r.param("sourceCode"));
            c.put("publishCode", u.getString("userId"));
            c.put("commentType", r.intParam("commentType", 1));
            c.put("commentText", r.param("commentText"));
            c.put("userName", u.getString("name"));
            c.put("userHeadUrl", u.getString("photo"));
            c.put("commentTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            comments(s, null).add(0, c);
            return StubServer.ok(null, "评论成功");
        });

        // ---- an applicant's record (InfoDetailPresenter), from the "serviceApplies" list
        s.route("/work/workApplyDetail.do", r -> {
            r.user();
            for (JSONObject a : s.list("serviceApplies")) {
                if (r.param("bizId", "").equals(a.getString("bizId"))) {
                    JSONObject d = new JSONObject(true);
                    d.put("returnCommissionList", new JSONArray());
                    d.putAll(a);
                    if (d.getString("gmtCreated") == null) {
                        d.put("gmtCreated", a.getString("time"));
                    }
                    return StubServer.ok(d);
                }
            }
            return StubServer.fail("报名记录不存在");
        });

        // ---- village: a wholesaler application with its uploaded licence picture
        s.route("/wholesaler/applyWholesaler.do", r -> {
            JSONObject u = r.user();
            if (r.blank("name") || r.blank("phoneNumber")) {
                return StubServer.fail("请填写姓名和手机号");
            }
            if (r.blank("imgId") || s.file(r.param("imgId")) == null) {
                return StubServer.fail("请上传营业执照图片");
            }
            JSONObject a = new JSONObject(true);
            a.put("userId", u.getString("userId"));
            a.put("name", r.param("name"));
            a.put("phoneNumber", r.param("phoneNumber"));
            a.put("remark", r.param("remark", ""));
            a.put("imgId", r.param("imgId"));
            ((List<JSONObject>) s.state.computeIfAbsent("wholesalerApplies", k -> new ArrayList<JSONObject>())).add(a);
            return StubServer.ok(a, "申请已提交，请等待审核");
        });

        // ---- village: county specialty goods, pageNo from 1
        s.route("/county/queryCountyGoods.do", r -> {
            List<JSONObject> all = county(s, "countyGoods", r.param("areaCode"));
            JSONObject data = counted(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });

        // ---- tourism: the county's banners, and its goods of one type (1 hot routes, 2 local
        // play), pageNo from 1
        s.route("/toursim/queryToursimBannerByTypeAndStatus.do", r -> StubServer.ok(counted(county(s, "tourismBanners", r.param("countyId")))));
        s.route("/toursim/queryToursimGoods.do", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : county(s, "tourismGoods", r.param("areaCode"))) {
                if (r.param("type", "1").equals(g.getString("type"))) {
                    all.add(g);
                }
            }
            JSONObject data = counted(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });

        // ---- finance: the county's financial goods, of one category (gcBizId) when sent, pageNo
        // from 1
        s.route("/goods/finance/pagingFinanceGoods.do", r -> {
            if (r.blank("areaCode")) {
                return StubServer.fail("请先选择区县");
            }
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : county(s, "financeGoods", r.param("areaCode"))) {
                if (r.blank("gcBizId") || r.param("gcBizId").equals(g.getString("gcBizId"))) {
                    all.add(g);
                }
            }
            JSONObject data = counted(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            data.put("totalCount", all.size());
            return StubServer.ok(data);
        });
    }

    /**
     * The goods of one county, filtered by category and key word, sorted by sortType
     * (recommend, commissions, saleQuantity; empty = latest first), paged from pageNo 0. A logged-in
     * user's own shop goods (the goods ids in the account's "shopGoods") come back with isAddMyShop 1.
     */
    static Object goodsPage(StubServer s, StubServer.Req r) {
        String category = r.param("categoryBizId", "");
        String keyWord = r.param("keyWord", "").trim();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : county(s, "homeGoods", r.param("areaCode"))) {
            if (!category.isEmpty() && !category.equals(g.getString("categoryBizId"))) {
                continue;
            }
            if (!keyWord.isEmpty() && !String.valueOf(g.getString("goodsTitle")).contains(keyWord)) {
                continue;
            }
            all.add(g);
        }
        String sort = r.param("sortType", "");
        Comparator<JSONObject> order;
        if ("recommend".equals(sort)) {
            order = Comparator.comparing((JSONObject g) -> g.getIntValue("recommend")).reversed();
        } else if ("commissions".equals(sort)) {
            order = Comparator.comparing((JSONObject g) -> g.getDoubleValue("commissionsStr")).reversed();
        } else if ("saleQuantity".equals(sort)) {
            order = Comparator.comparing((JSONObject g) -> g.getIntValue("saleQuantity")).reversed();
        } else {
            order = Comparator.comparing((JSONObject g) -> String.valueOf(g.getString("gmtCreated"))).reversed();
        }
        all.sort(order);
        JSONObject user = r.blank("token") ? null : s.userByToken(r.param("token"));
        if (user != null) {
            ContentRoutes.shopGoods(s, user);
        }
        JSONArray mine = user == null ? null : user.getJSONArray("shopGoods");
        int size = r.intParam("pageSize", 10);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject g : StubServer.slice(all, r.intParam("pageNo", 0) * size, size)) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(g);
            copy.put("isAddMyShop", mine != null && mine.contains(g.getString("bizId")) ? 1 : 0);
            page.add(copy);
        }
        JSONObject data = counted(page);
        data.put("totalCount", all.size());
        return StubServer.ok(data);
    }

    /** Items of a data.json list that belong to this county (or to every county). */
    static List<JSONObject> county(StubServer s, String key, String areaCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list(key)) {
            String code = o.getString("areaCode");
            if (code == null || code.equals(areaCode)) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONObject video(StubServer s, String code) {
        for (JSONObject v : s.list("videos")) {
            if (v.getString("videoCode").equals(code)) {
                return v;
            }
        }
        return null;
    }

    /** The account's list under key (created empty). */
    static JSONArray list(JSONObject u, String key) {
        JSONArray a = u.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            u.put(key, a);
        }
        return a;
    }

    /** Comments of one video, newest first (all of them for a null code). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> comments(StubServer s, String code) {
        List<JSONObject> all = (List<JSONObject>) s.state.computeIfAbsent("videoComments", k -> new ArrayList<JSONObject>());
        if (code == null) {
            return all;
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : all) {
            if (code.equals(c.getString("sourceCode"))) {
                out.add(c);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static void log(StubServer s, String key, String value) {
        ((List<String>) s.state.computeIfAbsent(key, k -> new ArrayList<String>())).add(String.valueOf(value));
    }

    /** {"data": list, "totalCount": size} */
    static JSONObject counted(List<JSONObject> list) {
        JSONObject o = new JSONObject(true);
        o.put("data", list);
        o.put("totalCount", list.size());
        return o;
    }
}
