// Backend stand-in: the server's data and endpoints, kept in memory and loaded from the data file.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

/**
 * Answers are {"error","msg","data"}; "error" "0" is success. Lists take rows [page-1, page-1+limit).
 * Articles (types 2, 4, 5), shares (type 3) and products (type 1) share one id space, so likes,
 * comments and seen marks are keyed by the id alone.
 */
class Backend {
    static final String IMAGES = "http://www.app-service.example/img/";
    static final long CODE_LIFE = 10 * 60 * 1000L;

    final JSONObject data;
    final List<JSONObject> users = new ArrayList<JSONObject>();
    final List<JSONObject> items = new ArrayList<JSONObject>();     // articles and shares, newest first
    final List<JSONObject> products = new ArrayList<JSONObject>();
    final List<JSONObject> comments = new ArrayList<JSONObject>();  // oldest first
    final List<JSONObject> notices = new ArrayList<JSONObject>();   // a user's notices, newest first
    final List<String[]> likes = new ArrayList<String[]>();         // {user, item}, newest first
    final List<String[]> follows = new ArrayList<String[]>();       // {user, followed user}, newest first
    final List<String[]> seen = new ArrayList<String[]>();          // {user, item}, newest first
    final Map<String, String> tokens = new HashMap<String, String>();
    final Map<String, String[]> codes = new HashMap<String, String[]>();  // mobile -> {code, expiry}
    final Map<String, byte[]> images = new HashMap<String, byte[]>();
    final Random random = new Random();
    int nextId;

    Backend(String json) throws JSONException {
        data = new JSONObject(json);
        add(users, data.optJSONArray("users"));
        add(items, data.optJSONArray("items"));
        add(products, data.optJSONArray("products"));
        add(comments, data.optJSONArray("comments"));
        pairs(likes, data.optJSONArray("likes"));
        pairs(follows, data.optJSONArray("follows"));
    }

    void add(List<JSONObject> list, JSONArray rows) {
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(rows.optJSONObject(i));
            nextId = Math.max(nextId, rows.optJSONObject(i).optInt("id") + 1);
        }
    }

    static void pairs(List<String[]> list, JSONArray rows) {
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(new String[]{rows.optJSONArray(i).optString(0), rows.optJSONArray(i).optString(1)});
        }
    }

    synchronized String call(String api, Map<String, String> p, Map<String, byte[]> files) throws Exception {
        JSONObject u = userById(tokens.get(p.get("token_id")));
        if (needsLogin(api, p) && u == null) {
            return fail("请先登录");
        }
        switch (api) {
            case "ClientPublic/sendSms": return sendSms(p.get("mobile"));
            case "ClientPublic/register": return register(p);
            case "ClientPublic/forgotPassword": return forgotPassword(p);
            case "ClientPublic/login": return login(p);
            case "ClientPublic/thirdLogin": return thirdLogin(p);
            case "ClientPublic/perfectInfo": return perfectInfo(p, files);
            case "ClientPublic/changePassword": return changePassword(u, p);
            case "ClientPublic/checkAccount": return reply("0", "", u.has("password") ? 1 : 0);
            case "ClientPublic/modifyNickname": return modifyNickname(u, p.get("nickname"));
            case "ClientPublic/modifyHeadimage": return modifyHeadimage(u, p, files);
            case "ClientPublic/haveSeen": return ok(paged(rows(pick(seen, 0, id(u))), p));
            case "ClientPublic/myLike": return ok(paged(rows(pick(likes, 0, id(u))), p));
            case "ClientShare/myShare": return ok(paged(rows(sharesOf(id(u))), p));
            case "ClientShare/info": return shareInfo(u, p);
            case "ClientPublic/myGuanzhu": return myFollows(u, p);
            case "ClientPublic/notice": return notices(u, p);
            case "ClientPublic/showComment": return showComment(p);
            case "ClientPublic/allRead": return allRead(u);
            case "ClientHome/homeClassify": return homeClassify();
            case "ClientHome/home": return home(u, p);
            case "ClientHome/info": return kitchenInfo(u, p);
            case "ClientProduct/home": return productHome(p);
            case "ClientProduct/getProduct": return products(p, true);
            case "ClientProduct/getShareProduct": return products(p, false);
            case "ClientProduct/info": return productInfo(u, p);
            case "ClientProduct/moreArticle": return ok(paged(related(p.get("id")), p));
            case "ClientProduct/buy": return buy(p);
            case "ClientProduct/bigClassifyHome": return bigClassifyHome(p);
            case "ClientPublic/search": return search(p);
            case "ClientPublic/personalCenter": return personalCenter(u, p);
            case "ClientPublic/like": return like(u, p);
            case "ClientPublic/showAllComment": return allComments(u, p);
            case "ClientPublic/comment": return comment(u, p);
            case "ClientShare/getTag": return ok(data.optJSONArray("tags"));
            case "ClientShare/guanzhu": return follow(u, p.get("guanzhu_id"));
            case "ClientShare/upload": return upload(u, p, files);
            case "ClientPublic/versions": return ok(data.optJSONObject("version"));
            default: return fail("接口不存在");
        }
    }

    static boolean needsLogin(String api, Map<String, String> p) {
        switch (api) {
            case "ClientPublic/changePassword": case "ClientPublic/checkAccount": case "ClientPublic/modifyNickname":
            case "ClientPublic/modifyHeadimage": case "ClientPublic/haveSeen": case "ClientPublic/myLike":
            case "ClientShare/myShare": case "ClientPublic/myGuanzhu": case "ClientPublic/allRead":
            case "ClientPublic/like": case "ClientPublic/comment": case "ClientShare/guanzhu": case "ClientShare/upload":
                return true;
            case "ClientPublic/notice":
                return !"3".equals(p.get("type"));
            default:
                return false;
        }
    }

    // ---- replies

    static String reply(String error, String msg, Object data) throws JSONException {
        JSONObject json = new JSONObject().put("error", error).put("msg", msg);
        return (data == null ? json : json.put("data", data)).toString();
    }

    static String ok(Object data) throws JSONException {
        return reply("0", "获取成功", data);
    }

    static String fail(String msg) throws JSONException {
        return reply("1", msg, null);
    }

    static JSONArray paged(List<JSONObject> rows, Map<String, String> p) {
        int from = Math.max(0, number(p.get("page"), 1) - 1);
        int to = Math.min(rows.size(), from + number(p.get("limit"), 10));
        JSONArray page = new JSONArray();
        for (int i = from; i < to; i++) {
            page.put(rows.get(i));
        }
        return page;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A filter value that is missing, empty or "0" matches everything. */
    static boolean matches(String wanted, String value) {
        return empty(wanted) || "0".equals(wanted) || wanted.equals(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- lookups

    static String id(JSONObject o) {
        return o == null ? null : o.optString("id");
    }

    static JSONObject byId(List<JSONObject> list, String id) {
        for (JSONObject o : list) {
            if (o.optString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    JSONObject userById(String id) {
        return id == null ? null : byId(users, id);
    }

    JSONObject user(String key, String value) {
        for (JSONObject o : users) {
            if (!empty(value) && value.equals(o.optString(key))) {
                return o;
            }
        }
        return null;
    }

    JSONObject find(String id) {
        JSONObject item = byId(items, id);
        return item != null ? item : byId(products, id);
    }

    static List<String> pick(List<String[]> pairs, int by, String key) {
        List<String> found = new ArrayList<String>();
        for (String[] pair : pairs) {
            if (pair[by].equals(key)) {
                found.add(pair[1 - by]);
            }
        }
        return found;
    }

    /** Adds the pair at the front, or removes it; true when it was added. */
    static boolean toggle(List<String[]> pairs, String a, String b) {
        for (Iterator<String[]> it = pairs.iterator(); it.hasNext(); ) {
            String[] pair = it.next();
            if (pair[0].equals(a) && pair[1].equals(b)) {
                it.remove();
                return false;
            }
        }
        pairs.add(0, new String[]{a, b});
        return true;
    }

    List<String> sharesOf(String userId) {
        List<String> ids = new ArrayList<String>();
        for (JSONObject item : items) {
            if ("3".equals(item.optString("type")) && item.optString("user_id").equals(userId)) {
                ids.add(item.optString("id"));
            }
        }
        return ids;
    }

    List<JSONObject> commentsOn(String articleId, String parent) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : comments) {
            if (c.optString("article_id").equals(articleId) && (parent == null || c.optString("parent", "0").equals(parent))) {
                found.add(c);
            }
        }
        return found;
    }

    int unread(String userId, String type) {
        int n = 0;
        for (JSONObject notice : notices) {
            n += notice.optString("user_id").equals(userId) && notice.optString("type").equals(type) && !notice.optBoolean("read") ? 1 : 0;
        }
        return n;
    }

    void notice(String to, String type, String articleId, String from) throws JSONException {
        if (!empty(to) && !to.equals(from)) {
            notices.add(0, new JSONObject().put("user_id", to).put("type", type).put("article_id", articleId).put("from", from));
        }
    }

    static String image(JSONObject o) {
        JSONArray images = o.optJSONArray("image");
        return images != null ? images.optString(0) : o.optString("image");
    }

    static String url(JSONObject o) {
        String type = o.optString("type");
        String host = "3".equals(type) ? "www.share-app.example/a/Client/Share" : "1".equals(type)
                ? "www.shop.example/a/Client/Product" : "www.recipes.example/a/Client/Article";
        return "http://" + host + "/show/id/" + o.optString("id");
    }

    /** The title of the entry with this id in a tree of {id, title, child}, or "". */
    static String title(JSONArray list, String id) {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            String child = title(o.optJSONArray("child"), id);
            if (o.optString("id").equals(id) || !child.isEmpty()) {
                return child.isEmpty() ? o.optString("title") : child;
            }
        }
        return "";
    }

    // ---- rows

    /** The login-shaped user data, also sent as user_info. */
    JSONObject info(JSONObject u) throws JSONException {
        int commentNum = 0;
        for (JSONObject c : comments) {
            commentNum += c.optString("user_id").equals(id(u)) ? 1 : 0;
        }
        return new JSONObject().put("token_id", tokenOf(u)).put("user_id", id(u))
                .put("nickname", u.optString("nickname")).put("headimgurl", u.optString("headimgurl"))
                .put("like_num", pick(likes, 0, id(u)).size()).put("share_num", sharesOf(id(u)).size())
                .put("comment_num", commentNum)
                .put("is_share_unread", unread(id(u), "1")).put("is_comment_unread", unread(id(u), "2"));
    }

    /** An article, share or product as the lists show it. */
    JSONObject row(JSONObject item) throws JSONException {
        JSONObject author = userById(item.optString("user_id"));
        author = author == null ? new JSONObject() : author;
        JSONArray tags = item.optJSONArray("tag");
        return new JSONObject().put("id", id(item)).put("article_id", id(item))
                .put("title", item.optString("title")).put("type", item.optString("type"))
                .put("nickname", author.optString("nickname")).put("headimgurl", author.optString("headimgurl"))
                .put("image", image(item)).put("tag", tags == null ? new JSONArray() : tags)
                .put("comment_num", commentsOn(id(item), null).size())
                .put("like_num", pick(likes, 1, id(item)).size());
    }

    List<JSONObject> rows(List<String> ids) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (String id : ids) {
            JSONObject item = find(id);
            if (item != null) {
                rows.add(row(item));
            }
        }
        return rows;
    }

    JSONObject productRow(JSONObject p) throws JSONException {
        JSONObject brand = byId(list(data.optJSONArray("brands")), p.optString("brand_id"));
        return new JSONObject().put("id", id(p)).put("title", p.optString("title")).put("image", image(p))
                .put("type", "1").put("brand_id", p.optString("brand_id"))
                .put("brand_title", brand == null ? "" : brand.optString("title"))
                .put("classify_id", p.optString("classify_id"))
                .put("classify_title", title(data.optJSONArray("classify"), p.optString("classify_id")))
                .put("pid", p.optString("pid")).put("price", p.optString("price"))
                .put("price_type", p.optString("price_type")).put("countries", p.optString("countries"))
                .put("comment_num", commentsOn(id(p), null).size()).put("like_num", pick(likes, 1, id(p)).size());
    }

    JSONObject person(String userId) throws JSONException {
        JSONObject u = userById(userId);
        return new JSONObject().put("user_id", userId).put("nickname", u == null ? "" : u.optString("nickname"))
                .put("headimgurl", u == null ? "" : u.optString("headimgurl"));
    }

    JSONObject commentRow(JSONObject c) throws JSONException {
        JSONObject author = userById(c.optString("user_id"));
        JSONArray children = new JSONArray();
        for (JSONObject child : commentsOn(c.optString("article_id"), id(c))) {
            children.put(new JSONObject().put("nickname", person(child.optString("user_id")).optString("nickname"))
                    .put("content", child.optString("content")));
        }
        return new JSONObject().put("id", id(c)).put("headimgurl", author == null ? "" : author.optString("headimgurl"))
                .put("kitchenAge", author == null ? "" : author.optString("kitchen_age"))
                .put("created_time", c.optString("created_time")).put("content", c.optString("content"))
                .put("nickname", author == null ? "" : author.optString("nickname"))
                .put("star", c.optString("star")).put("child", children);
    }

    List<JSONObject> topComments(String articleId) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : commentsOn(articleId, "0")) {
            rows.add(0, commentRow(c));
        }
        return rows;
    }

    JSONArray likers(String itemId, Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (String userId : pick(likes, 1, itemId)) {
            rows.add(person(userId));
        }
        return p == null ? new JSONArray(rows) : paged(rows, p);
    }

    static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** Slides carry both key spellings that the two slide parsers read. */
    JSONArray slides(String classify) throws JSONException {
        JSONArray slides = new JSONArray();
        for (JSONObject s : list(data.optJSONArray("slides"))) {
            if (s.optString("classify").equals(classify)) {
                slides.put(new JSONObject(s.toString()).put("artcle_id", s.optString("article_id"))
                        .put("create_time", s.optString("created_time")));
            }
        }
        return slides;
    }

    // ---- accounts

    String sendSms(String mobile) throws JSONException {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        // the message that would reach the phone; StubServer.lastCode reads it
        System.setProperty("stub.sms." + mobile, code);
        return reply("0", "验证码已发送", null);
    }

    String badCode(String mobile, String code) {
        String[] sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || !sent[0].equals(code)) {
            return "验证码错误";
        }
        return System.currentTimeMillis() > Long.parseLong(sent[1]) ? "验证码已过期" : null;
    }

    /** One token a user, made at the first sign-in: the app also uses it as the user's identity. */
    String tokenOf(JSONObject u) throws JSONException {
        if (!u.has("token")) {
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            tokens.put(u.optString("token"), id(u));
        }
        return u.optString("token");
    }

    JSONObject newUser(String nickname) throws JSONException {
        String id = String.valueOf(nextId++);
        JSONObject u = new JSONObject().put("id", id).put("nickname", nickname)
                .put("headimgurl", IMAGES + "avatar/" + id + ".png").put("kitchen_age", "0");
        users.add(u);
        return u;
    }

    String register(Map<String, String> p) throws JSONException {
        String mobile = p.get("mobile");
        String bad = badCode(mobile, p.get("code"));
        if (bad != null) {
            return fail(bad);
        }
        if (user("mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (empty(p.get("password"))) {
            return fail("请输入密码");
        }
        JSONObject u = newUser("用户" + mobile.substring(mobile.length() - 4)).put("mobile", mobile).put("password", p.get("password"));
        return reply("0", "注册成功", info(u));
    }

    String forgotPassword(Map<String, String> p) throws JSONException {
        JSONObject u = user("mobile", p.get("mobile"));
        String bad = badCode(p.get("mobile"), p.get("code"));
        if (u == null) {
            return fail("该手机号未注册");
        } else if (bad != null) {
            return fail(bad);
        } else if (empty(p.get("password"))) {
            return fail("请输入密码");
        }
        u.put("password", p.get("password"));
        return reply("0", "密码重置成功", null);
    }

    String login(Map<String, String> p) throws JSONException {
        JSONObject u = user("mobile", p.get("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        } else if (!u.optString("password").equals(p.get("password"))) {
            return fail("密码错误");
        }
        return reply("0", "登录成功", info(u));
    }

    JSONObject thirdParty(String type, String openId) {
        for (JSONObject u : users) {
            if (!empty(openId) && openId.equals(u.optString("openid")) && u.optString("type").equals(type)) {
                return u;
            }
        }
        return null;
    }

    String thirdLogin(Map<String, String> p) throws JSONException {
        JSONObject u = thirdParty(p.get("type"), p.get("openid"));
        return u == null ? fail("该账号未注册") : reply("0", "登录成功", info(u));
    }

    /** The profile step after a phone sign-up or an unknown third-party account. */
    String perfectInfo(Map<String, String> p, Map<String, byte[]> files) throws Exception {
        String mobile = p.get("mobile");
        JSONObject u;
        if (empty(p.get("nickname"))) {
            return fail("请填写您的昵称");
        } else if (!empty(p.get("openid"))) {
            u = thirdParty(p.get("type"), p.get("openid"));
            u = u != null ? u : newUser("").put("type", p.get("type")).put("openid", p.get("openid"));
        } else {
            u = user("mobile", mobile);
            String bad = badCode(mobile, p.get("code"));
            if (u != null && !u.optString("password").equals(p.get("password"))) {
                return fail("该手机号已注册");
            } else if (u == null && bad != null) {
                return fail(bad);
            } else if (empty(p.get("password"))) {
                return fail("请输入密码");
            }
            u = u != null ? u : newUser("").put("mobile", mobile).put("password", p.get("password"));
        }
        u.put("nickname", p.get("nickname")).put("kitchen_age", empty(p.get("kitchen_age")) ? "0" : p.get("kitchen_age"));
        String avatar = store("avatar/" + nextId++ + "/", p.get("imagedata"), files);
        u.put("headimgurl", avatar != null ? avatar : !empty(p.get("headimgurl")) ? p.get("headimgurl") : u.optString("headimgurl"));
        return reply("0", "注册成功", info(u));
    }

    String changePassword(JSONObject u, Map<String, String> p) throws JSONException {
        if (!u.has("password")) {
            return fail("该账号不能修改密码");
        } else if (!u.optString("password").equals(p.get("old_password"))) {
            return fail("原密码错误");
        } else if (empty(p.get("password"))) {
            return fail("请输入新密码");
        }
        u.put("password", p.get("password"));
        return reply("0", "密码修改成功", null);
    }

    String modifyNickname(JSONObject u, String nickname) throws JSONException {
        if (empty(nickname)) {
            return fail("昵称不能为空");
        }
        u.put("nickname", nickname.trim());
        return reply("0", "昵称修改成功", info(u));
    }

    String modifyHeadimage(JSONObject u, Map<String, String> p, Map<String, byte[]> files) throws Exception {
        String avatar = store("avatar/" + nextId++ + "/", p.get("imagedata"), files);
        if (avatar == null) {
            return fail("请选择头像");
        }
        u.put("headimgurl", avatar);
        return reply("0", "头像修改成功", info(u));
    }

    // ---- lists of the user

    String myFollows(JSONObject u, Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (String followed : pick(follows, 0, id(u))) {
            int commentNum = 0;
            for (JSONObject c : comments) {
                commentNum += c.optString("user_id").equals(followed) ? 1 : 0;
            }
            rows.add(person(followed).put("guanzhu_id", followed).put("share_num", sharesOf(followed).size())
                    .put("comment_num", commentNum).put("is_guanzhu", 1));
        }
        return ok(paged(rows, p));
    }

    String notices(JSONObject u, Map<String, String> p) throws JSONException {
        String type = p.get("type");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if ("3".equals(type)) {
            rows = list(data.optJSONArray("notices"));
        }
        for (JSONObject notice : notices) {
            JSONObject item = find(notice.optString("article_id"));
            if (item != null && notice.optString("user_id").equals(id(u)) && notice.optString("type").equals(type)) {
                JSONArray tags = new JSONArray();
                JSONArray names = item.optJSONArray("tag");
                for (int i = 0; i < (names == null || names.length() == 0 ? 1 : names.length()); i++) {
                    String name = names == null || names.length() == 0 ? item.optString("title") : names.optString(i);
                    tags.put(new JSONObject().put(String.valueOf(i), name));
                }
                rows.add(person(notice.optString("from")).put("id", id(item)).put("title", item.optString("title"))
                        .put("image", image(item)).put("type", item.optString("type")).put("tag", tags)
                        .put("num", "1".equals(type) ? pick(likes, 1, id(item)).size() : commentsOn(id(item), null).size()));
            }
        }
        return ok(paged(rows, p));
    }

    String allRead(JSONObject u) throws JSONException {
        for (JSONObject notice : notices) {
            if (notice.optString("user_id").equals(id(u))) {
                notice.put("read", true);
            }
        }
        return reply("0", "已全部标为已读", info(u));
    }

    String personalCenter(JSONObject u, Map<String, String> p) throws JSONException {
        if (!p.containsKey("user_id") && p.containsKey("id")) {
            // by id: the owner deletes one of the shares
            JSONObject share = byId(items, p.get("id"));
            if (u == null || share == null || !share.optString("user_id").equals(id(u))) {
                return fail("分享不存在");
            }
            items.remove(share);
            return reply("0", "删除成功", null);
        }
        JSONObject owner = empty(p.get("user_id")) ? u : userById(p.get("user_id"));
        if (owner == null) {
            return fail(empty(p.get("user_id")) ? "请先登录" : "用户不存在");
        }
        List<String> ids = "2".equals(p.get("type")) ? pick(likes, 0, id(owner)) : sharesOf(id(owner));
        return ok(new JSONObject().put("nickname", owner.optString("nickname"))
                .put("headimgurl", owner.optString("headimgurl")).put("share_num", sharesOf(id(owner)).size())
                .put("fensi_num", pick(follows, 1, id(owner)).size()).put("guanzhu_num", pick(follows, 0, id(owner)).size())
                .put("list", paged(rows(ids), p)));
    }

    /** guanzhu_id is a user id or, as share info sends it, the user's token. */
    String follow(JSONObject u, String followed) throws JSONException {
        followed = tokens.containsKey(followed) ? tokens.get(followed) : followed;
        if (userById(followed) == null) {
            return fail("用户不存在");
        } else if (followed.equals(id(u))) {
            return fail("不能关注自己");
        }
        boolean added = toggle(follows, id(u), followed);
        return reply("0", added ? "关注成功" : "取消关注成功", info(u));
    }

    // ---- articles, shares and comments

    String homeClassify() throws JSONException {
        return new JSONObject(ok(data.optJSONArray("tabs"))).put("shipu", data.optJSONArray("shipu")).toString();
    }

    String home(JSONObject u, Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject item : items) {
            if (matches(p.get("type"), item.optString("type")) && matches(p.get("big_classify_id"), item.optString("big_classify_id"))
                    && matches(p.get("classify_id"), item.optString("classify_id"))) {
                rows.add(row(item));
            }
        }
        JSONObject home = new JSONObject().put("list", paged(rows, p)).put("slide", slides(""));
        return ok(u == null ? home : home.put("user_info", info(u)));
    }

    void markSeen(JSONObject u, String itemId) {
        if (u != null) {
            if (!toggle(seen, id(u), itemId)) {
                seen.add(0, new String[]{id(u), itemId});  // seen again: back to the front
            }
        }
    }

    String kitchenInfo(JSONObject u, Map<String, String> p) throws JSONException {
        JSONObject item = find(p.get("id"));
        if (item == null) {
            return fail("内容不存在");
        }
        markSeen(u, id(item));
        return ok(new JSONObject().put("title", item.optString("title")).put("comment_num", commentsOn(id(item), null).size())
                .put("image", image(item)).put("is_like", pick(likes, 0, id(u)).contains(id(item)) ? "1" : "0")
                .put("paper", item.optString("paper")).put("url", url(item)));
    }

    String shareInfo(JSONObject u, Map<String, String> p) throws JSONException {
        JSONObject share = byId(items, p.get("id"));
        if (share == null) {
            return fail("分享不存在");
        }
        markSeen(u, id(share));
        String author = share.optString("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject section : list(share.optJSONArray("list"))) {
            JSONObject product = "3".equals(section.optString("type")) ? byId(products, section.optString("content")) : null;
            JSONObject row = new JSONObject(section.toString());
            if ("2".equals(section.optString("type"))) {
                row.put("image", section.optString("content"));
            } else if (product != null) {
                JSONObject p2 = productRow(product);
                row.put("id", id(product)).put("title", p2.optString("title")).put("image", p2.optString("image"))
                        .put("comment_num", p2.optInt("comment_num")).put("brand", p2.optString("brand_title"))
                        .put("classify_title", p2.optString("classify_title")).put("countries", p2.optString("countries"))
                        .put("like_name", p2.optInt("like_num"));
            }
            list.put(row);
        }
        JSONObject row = row(share);
        return ok(new JSONObject().put("nickname", row.optString("nickname")).put("headimgurl", row.optString("headimgurl"))
                .put("created_time", share.optString("created_time")).put("image", image(share))
                .put("is_guanzhu", pick(follows, 0, id(u)).contains(author) ? 1 : 0)
                .put("is_like", pick(likes, 0, id(u)).contains(id(share)) ? 1 : 0)
                .put("comment_num", row.optInt("comment_num")).put("guanzhu_id", tokenOf(userById(author))).put("user_id", author)
                .put("paper", share.optString("paper")).put("type", share.optString("type")).put("url", url(share))
                .put("title", share.optString("title")).put("tag", row.optJSONArray("tag")).put("list", list)
                .put("comment", paged(topComments(id(share)), p))
                .put("like", new JSONObject().put("num", row.optInt("like_num")).put("list", likers(id(share), p))));
    }

    String like(JSONObject u, Map<String, String> p) throws JSONException {
        JSONObject item = find(p.get("article_id"));
        if (item == null) {
            return fail("内容不存在");
        }
        boolean added = toggle(likes, id(u), id(item));
        if (added && "3".equals(item.optString("type"))) {
            notice(item.optString("user_id"), "1", id(item), id(u));
        }
        return reply("0", added ? "添加喜欢成功" : "取消喜欢成功", new JSONObject().put("user_info", info(u))
                .put("like", new JSONObject().put("num", pick(likes, 1, id(item)).size()).put("list", likers(id(item), null))));
    }

    String allComments(JSONObject u, Map<String, String> p) throws JSONException {
        if (find(p.get("article_id")) == null) {
            return fail("内容不存在");
        }
        JSONObject all = new JSONObject().put("list", paged(topComments(p.get("article_id")), p));
        return ok(u == null ? all : all.put("user_info", info(u)));
    }

    String comment(JSONObject u, Map<String, String> p) throws JSONException {
        JSONObject item = find(p.get("article_id"));
        String parent = empty(p.get("comment_id")) ? "0" : p.get("comment_id");
        JSONObject parentComment = byId(comments, parent);
        if (item == null) {
            return fail("内容不存在");
        } else if (empty(p.get("content"))) {
            return fail("评论内容不能为空");
        } else if (!"0".equals(parent) && (parentComment == null || !parentComment.optString("article_id").equals(id(item)))) {
            return fail("评论不存在");
        }
        JSONObject c = new JSONObject().put("id", String.valueOf(nextId++)).put("article_id", id(item))
                .put("user_id", id(u)).put("content", p.get("content").trim()).put("star", String.valueOf(p.get("star")))
                .put("parent", parent).put("created_time", now());
        comments.add(c);
        notice(item.optString("user_id"), "2", id(item), id(u));
        if (parentComment != null && !parentComment.optString("user_id").equals(item.optString("user_id"))) {
            notice(parentComment.optString("user_id"), "2", id(item), id(u));
        }
        return reply("0", "评论成功", commentRow(c));
    }

    String showComment(Map<String, String> p) throws JSONException {
        JSONObject c = byId(comments, p.get("comment_id"));
        if (c == null || !c.optString("article_id").equals(p.get("article_id"))) {
            return fail("评论不存在");
        }
        return ok(commentRow(c));
    }

    String upload(JSONObject u, Map<String, String> p, Map<String, byte[]> files) throws Exception {
        if (empty(p.get("title"))) {
            return fail("标题不能为空");
        }
        String id = String.valueOf(nextId++);
        String cover = store("share/" + id + "/", p.get("imagedata"), files);
        JSONArray list = new JSONArray();
        for (JSONObject section : list(new JSONArray(empty(p.get("content_arr")) ? "[]" : p.get("content_arr")))) {
            if ("2".equals(section.optString("type"))) {
                String url = store("share/" + id + "/", section.optString("content"), files);
                BufferedImage picture = url == null ? null : ImageIO.read(new ByteArrayInputStream(images.get(url.substring(url.indexOf("/img/")))));
                section.put("content", url == null ? IMAGES + "share/" + id + ".png" : url)
                        .put("image_width", picture == null ? 96 : picture.getWidth())
                        .put("image_height", picture == null ? 96 : picture.getHeight());
            }
            list.put(section);
        }
        JSONArray tags = new JSONArray();
        for (JSONObject tip : list(new JSONArray(empty(p.get("is_android")) ? "[]" : p.get("is_android")))) {
            if (tip.length() != 0) {
                tags.put(tip.optString(tip.keys().next()));
            }
        }
        JSONObject share = new JSONObject().put("id", id).put("type", "3").put("user_id", id(u))
                .put("title", p.get("title").trim()).put("image", cover != null ? cover : IMAGES + "share/" + id + ".png")
                .put("tag", tags).put("list", list).put("created_time", now());
        items.add(0, share);
        for (String follower : pick(follows, 1, id(u))) {
            notice(follower, "1", id, id(u));
        }
        JSONObject reply = new JSONObject().put("title", share.optString("title")).put("image", share.optString("image"))
                .put("nickname", u.optString("nickname")).put("share_id", id).put("headimgurl", u.optString("headimgurl"))
                .put("url", url(share)).put("user_info", info(u));
        return reply("0", "发布成功", tags.length() == 0 ? reply : reply.put("tag", tags.toString()));
    }

    // ---- products

    JSONArray classifies() throws JSONException {
        JSONArray classify = new JSONArray(data.optJSONArray("classify").toString());
        for (JSONObject big : list(classify)) {
            for (JSONObject small : list(big.optJSONArray("child"))) {
                int n = 0;
                for (JSONObject p : products) {
                    n += p.optString("classify_id").equals(id(small)) ? 1 : 0;
                }
                small.put("num", n);
            }
        }
        return classify;
    }

    String productHome(Map<String, String> p) throws JSONException {
        List<JSONObject> hot = new ArrayList<JSONObject>();
        for (JSONObject product : products) {
            hot.add(productRow(product));
        }
        return ok(new JSONObject().put("classify", classifies()).put("hot", paged(hot, p)));
    }

    String products(Map<String, String> p, boolean screening) throws JSONException {
        String keyword = p.get("keyword");
        JSONObject attribute = empty(p.get("attribute_json")) ? new JSONObject() : new JSONObject(p.get("attribute_json"));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONArray groups = new JSONArray();
        Map<String, JSONObject> letters = new HashMap<String, JSONObject>();
        for (JSONObject brand : list(data.optJSONArray("brands"))) {
            String letter = brand.optString("zimu");
            if (!letters.containsKey(letter)) {
                letters.put(letter, new JSONObject().put("zimu", letter).put("child", new JSONArray()));
                groups.put(letters.get(letter));
            }
            letters.get(letter).optJSONArray("child").put(brand);
        }
        for (JSONObject product : products) {
            JSONObject row = productRow(product);
            String zimu = "";
            for (JSONObject brand : list(data.optJSONArray("brands"))) {
                zimu = id(brand).equals(product.optString("brand_id")) ? brand.optString("zimu") : zimu;
            }
            JSONObject values = product.optJSONObject("screening");
            if ((empty(keyword) || row.optString("title").contains(keyword) || row.optString("brand_title").contains(keyword))
                    && matches(p.get("bigClassify"), row.optString("pid")) && matches(p.get("smallClassify"), row.optString("classify_id"))
                    && matches(p.get("brand"), row.optString("brand_id")) && matches(p.get("zimu"), zimu)
                    && (!attribute.has("aid") || values != null && attribute.optString("acid").equals(values.optString(attribute.optString("aid"))))) {
                rows.add(row);
            }
        }
        JSONObject found = new JSONObject().put("list", paged(rows, p)).put("brand", groups).put("classify", classifies());
        return ok(screening ? found.put("screening", data.optJSONArray("screening")) : found);
    }

    List<JSONObject> related(String productId) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject item : items) {
            if (mentions(item, productId)) {
                rows.add(new JSONObject().put("title", item.optString("title")).put("article_id", id(item))
                        .put("comment_num", commentsOn(id(item), null).size()).put("created_time", item.optString("created_time"))
                        .put("image", image(item)).put("paper", item.optString("paper")).put("type", item.optString("type"))
                        .put("type_name", title(data.optJSONArray("tabs"), item.optString("type"))));
            }
        }
        return rows;
    }

    /** An article that names the product, or a share with a product section of it. */
    static boolean mentions(JSONObject item, String productId) {
        JSONArray ids = item.optJSONArray("products");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.optString(i).equals(productId)) {
                return true;
            }
        }
        for (JSONObject section : list(item.optJSONArray("list"))) {
            if ("3".equals(section.optString("type")) && section.optString("content").equals(productId)) {
                return true;
            }
        }
        return false;
    }

    String productInfo(JSONObject u, Map<String, String> p) throws JSONException {
        JSONObject product = byId(products, p.get("id"));
        if (product == null) {
            return fail("产品不存在");
        }
        markSeen(u, id(product));
        JSONObject row = productRow(product);
        return ok(new JSONObject().put("associat", new JSONArray(related(id(product))))
                .put("attribute", product.optJSONArray("attribute")).put("brand_id", row.optString("brand_id"))
                .put("brand_title", row.optString("brand_title"))
                .put("details_url", "http://www.shop.example/a/Client/Product/detail/id/" + id(product))
                .put("image", product.optJSONArray("image")).put("is_like", pick(likes, 0, id(u)).contains(id(product)) ? 1 : 0)
                .put("like", new JSONObject().put("num", row.optInt("like_num")).put("list", likers(id(product), null)))
                .put("comment", paged(topComments(id(product)), p)).put("paper", product.optString("paper"))
                .put("price", row.optString("price")).put("price_type", row.optString("price_type"))
                .put("title", row.optString("title")).put("url", url(product)).put("type", "1"));
    }

    String buy(Map<String, String> p) throws JSONException {
        JSONObject product = byId(products, p.get("id"));
        return product == null ? fail("产品不存在") : ok(paged(list(product.optJSONArray("buy")), p));
    }

    String bigClassifyHome(Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject product : products) {
            if (product.optString("pid").equals(p.get("bigClassify"))) {
                rows.add(productRow(product));
            }
        }
        return ok(new JSONObject().put("slide", slides(String.valueOf(p.get("bigClassify")))).put("list", paged(rows, p)));
    }

    String search(Map<String, String> p) throws JSONException {
        String keyword = p.get("keyword");
        if (empty(keyword)) {
            return fail("请输入关键字");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        boolean articles = "1".equals(p.get("type"));
        for (JSONObject item : articles ? items : products) {
            JSONObject row = articles ? row(item) : productRow(item);
            if (row.optString("title").contains(keyword) || row.optString("tag").contains(keyword)
                    || row.optString("brand_title").contains(keyword)) {
                rows.add(row);
            }
        }
        return ok(paged(rows, p));
    }

    // ---- images and pages

    /** Keeps the named image from the uploaded zip "ff"; its URL, or null when it is not there. */
    String store(String folder, String name, Map<String, byte[]> files) throws IOException {
        if (empty(name) || files.get("ff") == null) {
            return null;
        }
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.get("ff")));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            String entryName = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
            if (!entry.isDirectory() && entryName.equals(new File(name).getName())) {
                images.put("/img/" + folder + entryName, StubServer.readAll(zip));
                return IMAGES + folder + entryName;
            }
        }
        return null;
    }

    synchronized boolean uploaded(String path) {
        return images.containsKey(path);
    }

    /** An uploaded image, or a small solid placeholder whose colour follows the path. */
    synchronized byte[] image(String path) throws IOException {
        if (!images.containsKey(path)) {
            BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    picture.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return png.toByteArray();
        }
        return images.get(path);
    }

    /** The about page, and the web page of an article, share or product (…/id/N/…). */
    synchronized String page(String path) throws JSONException {
        if (path.equals("/a/Client/Apps/about")) {
            return "<html><body>" + data.optString("about") + "</body></html>";
        }
        JSONObject item = path.matches("/a/Client/.*/id/\\d+.*") ? find(path.replaceFirst(".*/id/(\\d+).*", "$1")) : null;
        if (item == null) {
            return null;
        }
        String author = item.optString("user_id");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(item.optString("title")).append("</h1><p>")
                .append(item.optString("paper")).append("</p>");
        for (JSONObject section : list(item.optJSONArray("list"))) {
            html.append("1".equals(section.optString("type")) ? "<p>" + section.optString("content") + "</p>" : "");
        }
        if (item.has("user_id")) {
            html.append("<p><a href=\"kitchenapp://center?user_id=").append(author).append("&html=1\">")
                    .append(person(author).optString("nickname")).append("</a> <a href=\"kitchenapp://guanzhu?guanzhu_id=")
                    .append(author).append("&html=1\">关注</a></p>");
        }
        return html.append("</body></html>").toString();
    }
}
