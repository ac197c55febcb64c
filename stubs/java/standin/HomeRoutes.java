// Stand-in server's endpoints for home, check-in screens, manual, tour, restaurant and vehicle,
// answered from the store's "home" section: each list holds only the asking company's rows.
package standin;

import static standin.Answers.fail;
import static standin.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Each list route keeps only rows whose company_seq equals the request's companySeq, compared as
 * strings, and returns copies. A row whose field is missing or null never matches. The contents
 * log edits the stored row in place and keeps every request's parameters as a log row. One detail
 * route is registered for each row present when register runs. Each of those handlers reads the
 * store it is given and still filters by company, so a row of another company answers NOT_FOUND.
 */
final class HomeRoutes {
    private HomeRoutes() { }

    private static JsonObject home(JsonObject store) {
        if (!store.has("home")) store.add("home", new JsonObject());
        return store.getAsJsonObject("home");
    }

    private static JsonArray rows(JsonObject store, String name) {
        JsonObject home = home(store);
        if (!home.has(name)) home.add(name, new JsonArray());
        return home.getAsJsonArray(name);
    }

    private static boolean is(JsonElement row, String field, String value) {
        JsonElement e = row.getAsJsonObject().get(field);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    /** The rows of the asking company, optionally narrowed by one more field (a category). */
    private static JsonArray of(JsonObject store, String name, Map<String, String> p, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows(store, name)) {
            if (is(row, "company_seq", p.getOrDefault("companySeq", "")) && (field == null || is(row, field, value))) {
                list.add(row.deepCopy());
            }
        }
        return list;
    }

    private static JsonObject find(JsonObject store, String name, String field, String value) {
        for (JsonElement row : rows(store, name)) {
            if (is(row, field, value)) return row.getAsJsonObject();
        }
        return null;
    }

    /** A list endpoint: the company's rows of one store list under the response's field. */
    private static void list(StandInServer server, String path, String name, String key) {
        server.route(path, (p, store) -> ok(key, of(store, name, p, null, null)));
    }

    static void register(StandInServer server) {
        list(server, "/api/main/contents/list", "mainContents", "contentsList");
        list(server, "/api/hotel/event/pop", "popups", "eventList");
        list(server, "/api/hotel/congest", "congest", "congestList");
        list(server, "/api/main/notice/list", "notices", "noticeList");
        // a view log adds its taps to the contents' click count and one exposure; the log is kept
        server.route("/api/tablet/main/contents/log", (p, store) -> {
            JsonObject contents = find(store, "mainContents", "main_contents_seq", p.getOrDefault("mainContentsSeq", ""));
            if (contents == null) return fail("NOT_FOUND");
            contents.addProperty("click_cnt", contents.get("click_cnt").getAsInt() + Integer.parseInt(p.getOrDefault("clickCnt", "0")));
            contents.addProperty("exposure_cnt", contents.get("exposure_cnt").getAsInt() + 1);
            JsonObject log = new JsonObject();
            p.forEach(log::addProperty);
            rows(store, "contentsLogs").add(log);
            return ok("contentsLogCount", new JsonPrimitive(rows(store, "contentsLogs").size()));
        });

        list(server, "/api/hotel/manual/category", "manualCategories", "manualCategoryList");
        server.route("/api/hotel/manual", (p, store) ->
                ok("manualList", of(store, "manuals", p, "manual_category_seq", p.getOrDefault("categorySeq", ""))));
        list(server, "/api/hotel/tour/category", "tourCategories", "tourCategoryList");
        server.route("/api/hotel/tour", (p, store) ->
                ok("tourList", of(store, "tours", p, "tour_category_seq", p.getOrDefault("categorySeq", ""))));
        list(server, "/api/hotel/restaurant/category", "restaurantCategories", "restaurantCategoryList");
        server.route("/api/hotel/restaurant", (p, store) ->
                ok("restaurantList", of(store, "restaurants", p, "restaurant_category_seq", p.getOrDefault("categorySeq", ""))));
        list(server, "/api/hotel/traffic", "traffic", "trafficList");

        // details live under the item's number in the path (/api/hotel/manual/{seq} ...): one route per stored item
        JsonObject store = server.store();
        for (JsonElement row : rows(store, "manuals")) {
            String seq = row.getAsJsonObject().get("manual_seq").getAsString();
            server.route("/api/hotel/manual/" + seq, (p, s) -> {
                JsonArray hit = of(s, "manuals", p, "manual_seq", seq);
                return hit.size() == 0 ? fail("NOT_FOUND") : ok("manualData", hit.get(0));
            });
        }
        for (JsonElement row : rows(store, "tours")) {
            String seq = row.getAsJsonObject().get("tour_seq").getAsString();
            server.route("/api/hotel/tour/" + seq, (p, s) -> {
                JsonArray hit = of(s, "tours", p, "tour_seq", seq);
                return hit.size() == 0 ? fail("NOT_FOUND") : ok("tourData", hit.get(0));
            });
        }
        for (JsonElement row : rows(store, "restaurants")) {
            String seq = row.getAsJsonObject().get("restaurant_seq").getAsString();
            server.route("/api/hotel/restaurant/" + seq, (p, s) -> {
                JsonArray hit = of(s, "restaurants", p, "restaurant_seq", seq);
                if (hit.size() == 0) return fail("NOT_FOUND");
                JsonObject o = ok("restaurantData", hit.get(0));
                o.add("menuList", of(s, "restaurantMenus", p, "restaurant_seq", seq));
                return o;
            });
        }
    }
}
