// Stand-in endpoints of the concierge library's common part (sign-in, check-in, language pack, codes,
// version, points, permissions, order count, image upload), answered from the store's "concierge" section
// (seed: stubs/standin-data/concierge_common.json).
package standin;

import static standin.Answers.fail;
import static standin.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConciergeCommonRoutes {
    private ConciergeCommonRoutes() { }

    private static JsonObject data(JsonObject store) {
        if (!store.has("concierge")) store.add("concierge", new JsonObject());
        return store.getAsJsonObject("concierge");
    }

    private static JsonObject section(JsonObject store, String name) {
        JsonObject d = data(store);
        if (!d.has(name)) d.add(name, new JsonObject());
        return d.getAsJsonObject(name);
    }

    private static JsonElement copy(JsonObject store, String name) {
        JsonElement e = data(store).get(name);
        return e == null ? null : e.deepCopy();
    }

    /** The check-in answer: the stay's company, hotel, room, customer and menus. */
    private static JsonObject stay(JsonObject store) {
        JsonObject o = ok();
        o.add("companyData", copy(store, "company"));
        o.add("hotelData", copy(store, "hotel"));
        o.add("roomData", copy(store, "room"));
        o.add("customerData", copy(store, "customer"));
        o.add("tabList", copy(store, "menus"));
        o.add("greenCardList", new JsonArray());
        return o;
    }

    static void register(StandInServer server) {
        // accounts: loginId -> password as sent at join; a joined account can log in afterwards
        server.route("/api/user/join", (p, store) -> {
            section(store, "accounts").addProperty(p.getOrDefault("loginId", ""), p.getOrDefault("password", ""));
            return ok();
        });
        server.route("/api/user/login", (p, store) -> {
            JsonObject accounts = section(store, "accounts");
            String loginId = p.getOrDefault("loginId", "");
            // the password must be the one sent at join (the app sends TEMP and NORMAL passwords hashed at both)
            if (!accounts.has(loginId) || !accounts.get(loginId).getAsString().equals(p.getOrDefault("password", ""))) {
                return fail("LOGIN_FAIL");
            }
            JsonObject o = ok();
            o.addProperty("token", "standin-token-" + loginId.hashCode());
            JsonObject user = data(store).getAsJsonObject("user").deepCopy();
            user.addProperty("login_id", loginId);
            user.addProperty("join_type", p.getOrDefault("joinType", ""));
            o.add("loginData", user);
            return o;
        });
        server.route("/api/user/token", (p, store) -> {
            JsonObject o = ok();
            o.addProperty("token", "standin-token-" + p.getOrDefault("loginId", "").hashCode());
            return o;
        });
        server.route("/api/user/logout", (p, store) -> ok());
        server.route("/api/user/info", (p, store) -> {
            JsonObject o = ok();
            o.add("userInfo", copy(store, "userInfo"));
            return o;
        });
        // a code of companySeq (3 digits) + auth code checks in; the stay data comes back
        server.route("/api/hotel/check/in", (p, store) -> {
            JsonArray codes = data(store).getAsJsonArray("authCodes");
            String authCode = p.getOrDefault("authCode", "");
            for (JsonElement code : codes) {
                if (code.getAsString().equals(authCode)) return stay(store);
            }
            return fail("INVALID_AUTH_CODE");
        });
        server.route("/api/room/info", (p, store) -> stay(store));
        server.route("/api/v2/customer/code/list", (p, store) -> {
            JsonObject o = ok();
            o.add("data", copy(store, "roomCodes"));
            return o;
        });
        server.route("/api/connect/data", (p, store) -> ok());
        server.route("/api/permission/all", (p, store) -> {
            JsonObject o = ok();
            o.add("permission", copy(store, "permission"));
            return o;
        });
        server.route("/api/room/permission/detail", (p, store) -> {
            JsonObject o = ok();
            o.add("permissionCodeGroupData", copy(store, "permissionGroup"));
            return o;
        });
        // location code -> company and hotel of the resort
        server.route("/api/meta/hanhwa", (p, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement code : data(store).getAsJsonArray("dowhatCodes")) {
                if (code.getAsJsonObject().get("code_key").getAsString().equals(p.getOrDefault("locCd", ""))) {
                    list.add(code.deepCopy());
                }
            }
            JsonObject o = ok();
            o.add("codeList", list);
            return o;
        });
        server.route("/api/etc/appdata", (p, store) -> ok("version", copy(store, "version")));
        server.route("/api/app/todo/order/searchMilege", (p, store) -> {
            JsonObject o = copy(store, "points").getAsJsonObject();
            o.addProperty("result", true);
            return o;
        });
        // orders placed through the smart order stand-in count as open orders
        server.route("/api/tablet/list/order/count", (p, store) -> {
            int count = data(store).get("orderCount").getAsInt();
            JsonObject smartorder = store.getAsJsonObject("smartorder");
            if (smartorder != null && smartorder.has("orders")) count += smartorder.getAsJsonArray("orders").size();
            JsonObject o = ok();
            o.addProperty("count", count);
            return o;
        });
        server.route("/api/v2/user/data/language", (p, store) -> {
            JsonObject o = ok();
            o.add("lang_list", copy(store, "languages"));
            o.addProperty("max_lang_version", data(store).get("langVersion").getAsInt());
            return o;
        });
        server.route("/api/tablet/data/icon/language", (p, store) -> {
            JsonObject o = ok();
            o.add("languageList", new JsonArray());
            return o;
        });
        // each upload gets the next file number
        server.route("/file/img", (p, store) -> {
            JsonObject d = data(store);
            int seq = d.has("uploads") ? d.get("uploads").getAsInt() + 1 : 1;
            d.addProperty("uploads", seq);
            JsonObject o = ok();
            o.addProperty("file_seq", seq);
            o.addProperty("file_path", "upload/" + seq + ".jpg");
            o.addProperty("file_full", "upload/" + seq + ".jpg");
            return o;
        });
    }
}
