// Stand-in server's endpoints for check-out, evaluation, coupons, parking and express check-in,
// answered from the store's "checkout" section (seeded by stubs/standin-data/checkout.json).
package standin;

import static standin.Answers.fail;
import static standin.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CheckoutRoutes {
    private CheckoutRoutes() { }

    private static JsonObject section(JsonObject store) {
        if (!store.has("checkout")) store.add("checkout", new JsonObject());
        return store.getAsJsonObject("checkout");
    }

    private static JsonArray rows(JsonObject store, String name) {
        JsonObject s = section(store);
        if (!s.has(name)) s.add(name, new JsonArray());
        return s.getAsJsonArray(name);
    }

    private static JsonElement value(JsonObject store, String name) {
        JsonElement e = section(store).get(name);
        return e == null ? new JsonObject() : e.deepCopy();
    }

    private static int totalAmt(JsonObject store) {
        JsonElement e = section(store).get("totalAmt");
        return e == null ? 0 : e.getAsInt();
    }

    /** Keeps what a job sent, so later answers and tests can see it. */
    private static JsonObject record(JsonObject store, String name, Map<String, String> p) {
        JsonObject row = new JsonObject();
        p.forEach(row::addProperty);
        rows(store, name).add(row);
        return row;
    }

    static void register(StandInServer server) {
        // check-out: the balance is the store's totalAmt (OWS sends it as text, as stored, e.g. "12.50"); a guest with a balance is checked out only
        // once a test marks the stay paid ("paid": true)
        server.route("/api/app/todo/order/balance/check", (p, store) -> {
            JsonObject o = ok();
            o.addProperty("totalAmt", totalAmt(store));
            return o;
        });
        server.route("/api/ows/checkout/check", (p, store) -> {
            JsonObject o = ok();
            JsonElement balance = section(store).get("totalAmt");
            o.addProperty("balance", balance == null ? "0" : balance.getAsString());
            return o;
        });
        server.route("/api/selfcheck/out/item/list", (p, store) -> {
            JsonObject o = ok("selfCheckOutItemList", value(store, "items"));
            o.add("selfCheckOutHeader", value(store, "header"));
            return o;
        });
        server.route("/api/tablet/check/out/order", (p, store) -> ok("orderList", rows(store, "orders").deepCopy()));
        server.route("/api/app/todo/order/expressCheckout/check", (p, store) -> ok());
        server.route("/api/app/todo/order/expressCheckout", (p, store) -> {
            boolean paid = section(store).has("paid") && section(store).get("paid").getAsBoolean();
            if (totalAmt(store) > 0 && !paid) return fail("UNPAID");
            record(store, "checkedOut", p);
            return ok();
        });
        server.route("/api/tablet/check/out", (p, store) -> {
            record(store, "checkedOut", p);
            return ok();
        });
        server.route("/api/ows/checkout", (p, store) -> {
            record(store, "checkedOut", p);
            return ok();
        });
        server.route("/api/ows/payment", (p, store) -> {
            record(store, "payments", p);
            return ok();
        });
        server.route("/api/ows/payment/deposit", (p, store) -> {
            record(store, "payments", p);
            return ok();
        });

        // evaluation
        server.route("/api/hotel/evaluate", (p, store) -> {
            JsonObject o = ok("headerData", value(store, "scoreHeader"));
            o.add("evaluateList", rows(store, "scores").deepCopy());
            return o;
        });
        server.route("/api/tablet/evaluate", (p, store) -> {
            record(store, "evaluations", p);
            return ok();
        });

        // coupons: a used coupon is marked is_use = 1 with its date
        server.route("/api/main/coupon/list", (p, store) -> {
            JsonObject o = ok("couponList", rows(store, "coupons").deepCopy());
            o.add("roomCouponList", rows(store, "coupons").deepCopy());
            return o;
        });
        server.route("/api/main/coupon/list/app", (p, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : rows(store, "coupons")) {
                if (c.getAsJsonObject().get("company_seq") == null
                        || c.getAsJsonObject().get("company_seq").getAsString().equals(p.getOrDefault("companySeq", ""))) {
                    list.add(c.deepCopy());
                }
            }
            JsonObject o = ok("couponList", list);
            o.add("roomCouponList", list.deepCopy());
            return o;
        });
        server.route("/api/main/coupon/list/company", (p, store) -> ok("companyList", rows(store, "companyCoupons").deepCopy()));
        server.route("/api/coupon/use", (p, store) -> {
            for (JsonElement c : rows(store, "coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                if (coupon.get("customer_coupon_seq").getAsString().equals(p.getOrDefault("customerCouponSeq", ""))) {
                    if (coupon.get("is_use").getAsInt() == 1) return fail("USED");
                    coupon.addProperty("is_use", 1);
                    coupon.addProperty("use_date", "2026-01-01");
                    return ok();
                }
            }
            return fail("NOT_FOUND");
        });

        // parking
        server.route("/api/interface/parking/add", (p, store) -> {
            record(store, "parking", p);
            return ok();
        });
        server.route("/api/interface/parking/search", (p, store) -> ok("parkingList", rows(store, "parking").deepCopy()));

        // express check-in
        server.route("/api/express/checkin/hotel/info", (p, store) -> ok("hotelData", value(store, "hotel")));
        server.route("/api/express/checkin/reservation/search", (p, store) -> {
            JsonObject reservation = section(store).getAsJsonObject("reservation");
            if (reservation == null) return fail("NOT_FOUND");
            JsonArray master = reservation.getAsJsonArray("dsRsrvMst");
            if (master == null || master.size() == 0
                    || !master.get(0).getAsJsonObject().get("rsrvNo").getAsString().equals(p.getOrDefault("rsrvNo", ""))) {
                return fail("NOT_FOUND");
            }
            JsonObject o = ok("data", reservation.deepCopy());
            o.add("autoRoomAssignment", value(store, "autoRoomAssignment"));
            return o;
        });
        server.route("/api/express/checkin/room/view/type", (p, store) -> ok("room_view_list", rows(store, "viewTypes").deepCopy()));
        server.route("/api/express/checkin/room/search", (p, store) -> {
            JsonObject data = new JsonObject();
            data.add("dsInhsPosbRoomList", rows(store, "rooms").deepCopy());
            return ok("data", data);
        });
        // a blocked room is no longer offered to the next guest
        server.route("/api/express/checkin/room/block", (p, store) -> {
            for (JsonElement r : rows(store, "rooms")) {
                JsonObject room = r.getAsJsonObject();
                if (room.get("roomNo").getAsString().equals(p.getOrDefault("roomNo", ""))) {
                    if ("Y".equals(room.get("blckYn").getAsString())) return fail("12");
                    room.addProperty("blckYn", "Y");
                    return ok();
                }
            }
            return fail("11");
        });
        // the server picks the room: the first free one of the chosen view type (when one is chosen)
        server.route("/api/express/checkin/room/block2", (p, store) -> {
            record(store, "blocks", p);
            String viewType = p.getOrDefault("viewTypeCd", "");
            for (JsonElement r : rows(store, "rooms")) {
                JsonObject room = r.getAsJsonObject();
                if (!"Y".equals(room.get("blckYn").getAsString())
                        && (viewType.isEmpty() || viewType.equals(room.get("roomTypeCd").getAsString()))) {
                    room.addProperty("blckYn", "Y");
                    return ok("data", room.deepCopy());
                }
            }
            return fail("12");
        });
        server.route("/api/express/checkin", (p, store) -> {
            for (JsonElement c : rows(store, "checkins")) {
                if (c.getAsJsonObject().get("roomNo").getAsString().equals(p.getOrDefault("roomNo", ""))) return fail("100");
            }
            record(store, "checkins", p);
            return ok();
        });
        server.route("/api/express/checkin/recheckin", (p, store) -> {
            record(store, "recheckins", p);
            return ok();
        });
        server.route("/api/express/checkin/parking", (p, store) -> {
            record(store, "checkinParking", p);
            return ok();
        });
        server.route("/api/interface/hanwha/parking/register", (p, store) -> {
            record(store, "checkinParking", p);
            return ok();
        });
        server.route("/api/express/checkin/terms", (p, store) -> {
            record(store, "terms", p);
            return ok();
        });
        server.route("/api/express/checkin/dowhat", (p, store) -> {
            record(store, "dowhatCheckins", p);
            JsonObject o = ok();
            o.addProperty("authCode", "AUTH-" + p.getOrDefault("folioNo", ""));
            return o;
        });
        server.route("/api/express/checkin/folio/encrypt", (p, store) -> {
            JsonObject o = ok();
            o.addProperty("encFolio", "ENC-" + p.getOrDefault("folioNo", ""));
            return o;
        });

        // music room sign-up (its body is encrypted by the app; it is kept as sent)
        server.route("/api/musicroom/insert", (p, store) -> {
            record(store, "musicRooms", p);
            JsonObject o = new JsonObject();
            o.addProperty("isSuccess", true);
            return o;
        });

        // express check-in through OWS
        server.route("/api/ows/reservation/search", (p, store) -> ok("data", value(store, "owsCheckIn")));
        server.route("/api/ows/room/search", (p, store) -> {
            JsonObject data = new JsonObject();
            data.add("roomArray", rows(store, "owsRooms").deepCopy());
            return ok("data", data);
        });
        server.route("/api/ows/checkin", (p, store) -> {
            record(store, "checkins", p);
            return ok();
        });
    }
}
