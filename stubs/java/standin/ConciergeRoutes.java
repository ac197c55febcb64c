// Stand-in server's endpoints for concierge, room service, reviews and orders, answered from the
// store's "smartorder" section (seed: stubs/standin-data/smartorder.json). An order placed shows in
// the order history and the checkout price, a review written in the review list. Payment answers
// unpaid until a test sets smartorder.paid to true in the store.
package standin;

import static standin.Answers.fail;
import static standin.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Every handler works on the store's "smartorder" section, whose arrays list creates when missing.
 * One counter, starting at 1000, numbers orders, reviews and payment sessions alike, so no two of
 * them share a number within a store. The concierge, immediate, reserve and room service routes
 * all record through placeOrder, which totals price times count, with count at least 1, and takes
 * the department of the last item that has one: two items at 5000 with count 2 and at 3000 with no
 * count give 13000. The history puts RESERVE orders under targetType 2 and all others elsewhere.
 * Cancel only flags an order, and checkout leaves flagged orders out of its total. In where, a
 * value of 0 means no filter, and num also returns 0 when a parameter is missing or unparsable.
 * Adding a review removes every candidate with the same order and takes its name. The review list
 * clamps stars to 0..5 but its groups report only 1..5, while the average still counts zero stars.
 */
final class ConciergeRoutes {
    private ConciergeRoutes() { }

    private static JsonObject data(JsonObject store) {
        if (!store.has("smartorder")) store.add("smartorder", new JsonObject());
        return store.getAsJsonObject("smartorder");
    }

    private static JsonArray list(JsonObject store, String name) {
        JsonObject d = data(store);
        if (!d.has(name)) d.add(name, new JsonArray());
        return d.getAsJsonArray(name);
    }

    private static int nextSeq(JsonObject store) {
        JsonObject d = data(store);
        int seq = d.has("nextSeq") ? d.get("nextSeq").getAsInt() : 1000;
        d.addProperty("nextSeq", seq + 1);
        return seq;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return (int) Double.parseDouble(p.getOrDefault(key, "0")); // the app sends a star rating as "4.0"
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The items of a list whose int field equals value (all of them when value is 0). */
    private static JsonArray where(JsonArray from, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject o = e.getAsJsonObject();
            if (value == 0 || (o.has(field) && o.get(field).getAsInt() == value)) out.add(o.deepCopy());
        }
        return out;
    }

    /**
     * Records an order from the app's payload ({targetType, targetKey}) in the history; the history
     * keeps targetKey as the order's contents, the way the app reads it back.
     */
    private static JsonObject placeOrder(Map<String, String> p, JsonObject store) {
        JsonObject payload = JsonParser.parseString(p.getOrDefault("payload", "{}")).getAsJsonObject();
        String type = payload.has("targetType") ? payload.get("targetType").getAsString() : "CONCIERGE";
        JsonElement key = payload.has("targetKey") ? payload.get("targetKey") : new JsonArray();
        JsonArray items = key.isJsonArray() ? key.getAsJsonArray() : new JsonArray();
        if (key.isJsonObject()) items.add(key);
        int price = 0;
        int department = 0;
        JsonArray itemList = new JsonArray(); // the order's items as the history lists them
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int count = item.has("count") ? Math.max(item.get("count").getAsInt(), 1) : 1;
            int itemPrice = item.has("price") ? item.get("price").getAsInt() : 0;
            price += itemPrice * count;
            if (item.has("departmentSeq")) department = item.get("departmentSeq").getAsInt();
            JsonObject sub = new JsonObject();
            sub.add("item_seq", item.get("itemSeq"));
            sub.add("item_name", item.get("itemName"));
            sub.addProperty("item_cnt", count);
            sub.addProperty("price", itemPrice);
            sub.addProperty("result_price", itemPrice * count);
            itemList.add(sub);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_seq", nextSeq(store));
        order.addProperty("order_type", type);
        order.addProperty("status", "WAIT");
        order.addProperty("order_price", price);
        order.addProperty("coupon_price", price);
        order.addProperty("department_seq", department);
        order.addProperty("contents", key.toString());
        order.addProperty("customer_memo", p.getOrDefault("memo", ""));
        order.addProperty("reg_date", now());
        order.addProperty("is_canceled", 0);
        order.add("item_list", itemList);
        list(store, "orders").add(order);
        JsonObject queue = new JsonObject();
        queue.addProperty("order_count", 1);
        queue.addProperty("department_seq", department);
        JsonArray queues = new JsonArray();
        queues.add(queue);
        return ok("departmentOrderCntList", queues);
    }

    private static JsonObject reviewList(Map<String, String> p, JsonObject store) {
        int roomservice = num(p, "roomserviceSeq");
        String user = p.getOrDefault("targetUserId", "");
        JsonArray items = new JsonArray();
        int[] counts = new int[6];
        int sum = 0;
        for (JsonElement e : where(list(store, "reviews"), "roomservice_seq", roomservice)) {
            JsonObject r = e.getAsJsonObject();
            if (!user.isEmpty() && !user.equals(r.get("user_id").getAsString())) continue;
            if (num(p, "imgOnly") == 1 && r.get("has_photo").getAsInt() != 1) continue;
            items.add(r);
            int star = Math.min(Math.max(r.get("star_rating").getAsInt(), 0), 5);
            counts[star]++;
            sum += star;
        }
        JsonArray group = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            JsonObject g = new JsonObject();
            g.addProperty("star_rating", star);
            g.addProperty("cnt", counts[star]);
            group.add(g);
        }
        // one page holds everything, so later pages are empty
        JsonObject o = ok("items", num(p, "page") > 1 ? new JsonArray() : items);
        o.add("starRatingGroup", group);
        o.addProperty("count", items.size());
        o.addProperty("starRating", items.size() == 0 ? 0f : (float) sum / items.size());
        return o;
    }

    static void register(StandInServer server) {
        // concierge
        server.route("/api/hotel/concierge/category", (p, store) ->
                ok("conciergeCategoryList", list(store, "conciergeCategories").deepCopy()));
        server.route("/api/hotel/concierge", (p, store) ->
                ok("conciergeList", where(list(store, "concierges"), "concierge_category_seq", num(p, "categorySeq"))));
        server.route("/api/hotel/concierge/{SEQ}", (p, store) -> {
            JsonArray found = where(list(store, "concierges"), "concierge_seq", num(p, "SEQ"));
            return ok("conciergeData", found.size() == 0 ? null : found.get(0));
        });
        server.route("/api/customer/roomtype/price/list", (p, store) -> ok("data", list(store, "prices").deepCopy()));
        server.route("/api/hotel/greencard", (p, store) -> ok("greencardList", list(store, "greencards").deepCopy()));
        server.route("/api/tablet/greencard", (p, store) -> {
            JsonObject payload = JsonParser.parseString(p.getOrDefault("payload", "{}")).getAsJsonObject();
            JsonArray turns = payload.has("targetKey") ? payload.getAsJsonArray("targetKey") : new JsonArray();
            for (JsonElement t : turns) {
                JsonObject turn = t.getAsJsonObject();
                String setup = "ON".equals(turn.get("turn").getAsString()) ? "YES" : "NO";
                for (JsonElement stored : list(store, "greencards")) {
                    JsonObject card = stored.getAsJsonObject();
                    if (card.get("greencard_seq").getAsInt() == turn.get("greencardSeq").getAsInt()) {
                        card.addProperty("greencard_setup", setup);
                    }
                }
            }
            return ok();
        });
        server.route("/api/tablet/concierge", ConciergeRoutes::placeOrder);
        server.route("/api/tablet/immediate", ConciergeRoutes::placeOrder);
        server.route("/api/tablet/reserve", (p, store) -> {
            placeOrder(p, store);
            return ok();
        });
        server.route("/api/tablet/dnd", (p, store) -> ok());
        server.route("/api/tablet/concierge/check", (p, store) -> {
            JsonObject o = ok("freeItem", new JsonArray());
            o.add("dailyItem", new JsonArray());
            o.add("nightItem", new JsonArray());
            return o;
        });
        server.route("/api/tablet/order/tm", (p, store) -> ok());
        // cancel: the order stays in the history, marked canceled
        server.route("/api/tablet/order", (p, store) -> {
            for (JsonElement e : list(store, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("order_seq").getAsInt() == num(p, "orderSeq")) {
                    order.addProperty("is_canceled", 1);
                    return ok();
                }
            }
            return fail("NO_ORDER");
        });

        // room service
        server.route("/api/hotel/roomservice/category", (p, store) ->
                ok("roomserviceCategoryList", list(store, "roomserviceCategories").deepCopy()));
        server.route("/api/hotel/roomservice", (p, store) -> num(p, "isDeliveryFee") == 1
                ? ok("roomserviceList", new JsonArray())
                : ok("roomserviceList", where(list(store, "roomservices"), "roomservice_category_seq", num(p, "categorySeq"))));
        server.route("/api/hotel/roomservice/{SEQ}", (p, store) -> {
            JsonArray found = where(list(store, "roomservices"), "roomservice_seq", num(p, "SEQ"));
            return ok("roomserviceData", found.size() == 0 ? null : found.get(0));
        });
        server.route("/api/tablet/roomservice", ConciergeRoutes::placeOrder);
        server.route("/api/roomservice/review/candidate/list", (p, store) ->
                ok("roomserviceList", list(store, "reviewCandidates").deepCopy()));
        // a written review leaves the candidates and joins the review list
        server.route("/api/roomservice/review/add", (p, store) -> {
            JsonArray candidates = list(store, "reviewCandidates");
            String name = "";
            for (int i = candidates.size() - 1; i >= 0; i--) {
                JsonObject c = candidates.get(i).getAsJsonObject();
                if (c.get("order_seq").getAsInt() == num(p, "orderSeq")) {
                    name = c.has("roomservice_name") ? c.get("roomservice_name").getAsString() : "";
                    candidates.remove(i);
                }
            }
            JsonObject review = new JsonObject();
            review.addProperty("order_review_seq", nextSeq(store));
            review.addProperty("order_seq", num(p, "orderSeq"));
            review.addProperty("roomservice_seq", num(p, "roomserviceSeq"));
            review.addProperty("user_id", p.getOrDefault("userId", ""));
            review.addProperty("customer_seq", num(p, "customerSeq"));
            review.addProperty("room_seq", num(p, "roomSeq"));
            review.addProperty("message", p.getOrDefault("message", ""));
            review.addProperty("has_photo", num(p, "hasPhoto"));
            review.addProperty("file_path", p.getOrDefault("filePath", ""));
            review.addProperty("file_name", p.getOrDefault("fileName", ""));
            review.addProperty("star_rating", num(p, "starRating"));
            review.addProperty("reg_date", now());
            review.addProperty("roomservice_name", name);
            review.addProperty("category_name", "");
            review.addProperty("room_name", "");
            review.addProperty("room_building_name", "");
            list(store, "reviews").add(review);
            return ok();
        });
        server.route("/api/roomservice/review/list", ConciergeRoutes::reviewList);
        server.route("/api/roomservice/review/delete", (p, store) -> {
            JsonArray reviews = list(store, "reviews");
            for (int i = reviews.size() - 1; i >= 0; i--) {
                if (reviews.get(i).getAsJsonObject().get("order_review_seq").getAsInt() == num(p, "orderReviewSeq")) {
                    reviews.remove(i);
                }
            }
            return ok();
        });

        // orders and payment
        server.route("/api/tablet/list/order", (p, store) -> {
            JsonArray orders = new JsonArray();
            boolean bookings = num(p, "targetType") == 2;
            for (JsonElement e : list(store, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if ("RESERVE".equals(order.get("order_type").getAsString()) == bookings) orders.add(order.deepCopy());
            }
            return ok("orderList", num(p, "page") > 1 ? new JsonArray() : orders);
        });
        server.route("/api/checkout/price", (p, store) -> {
            int total = 0;
            for (JsonElement e : list(store, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("is_canceled").getAsInt() == 0) total += order.get("order_price").getAsInt();
            }
            JsonObject info = new JsonObject();
            info.addProperty("total_price", total);
            return ok("checkOutInfo", info);
        });
        server.route("/api/pay/ready", (p, store) -> {
            JsonObject o = ok();
            o.addProperty("poSeq", nextSeq(store));
            return o;
        });
        StandInServer.Route payResult = (p, store) -> {
            JsonObject d = data(store);
            return d.has("paid") && d.get("paid").getAsBoolean() ? ok() : fail("UNPAID");
        };
        server.route("/api/pay/result", payResult);
        server.route("/api/pay/result/hanwha", payResult);
    }
}
