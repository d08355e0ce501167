// Stand-in for the app's API server: training courses (陪训) and their share data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import haha.client.bean.OfficialBean;
import haha.client.bean.RecommendBean;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;

import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Training routes (TrainApi.getSiteSearch and getShareData, MeApi.getRecommend and getOfficicl). Distances in km. */
final class Trainings {
    private Trainings() {
    }

    static void register(Backend b) {
        // cate is a category name such as "羽毛球"; keyword matches the title, address or category.
        b.route("POST", "/api/trains", r -> {
            String cate = text(r, "cate");
            String city = text(r, "city_id");
            String area = text(r, "area_id");
            String keyword = text(r, "keyword");
            List<JsonObject> trainings = new ArrayList<>();
            for (JsonObject train : b.items("trainings")) {
                if (!cate.isEmpty() && !str(train, "cate").equals(cate)) continue;
                if (!city.isEmpty() && !city.equals(String.valueOf(num(train, "city_id")))) continue;
                if (!area.isEmpty() && !area.equals(String.valueOf(num(train, "area_id")))) continue;
                if (!keyword.isEmpty() && !(str(train, "title") + str(train, "address") + str(train, "cate")).contains(keyword)) continue;
                trainings.add(train);
            }
            return views(b, r, trainings, TrainItem.class);
        });
        b.route("POST", "/api/trains/recommend", r -> {
            String city = text(r, "city_id");
            List<JsonObject> trainings = new ArrayList<>();
            for (JsonObject train : b.items("trainings")) {
                if (!train.get("recommend").getAsBoolean()) continue;
                if (!city.isEmpty() && !city.equals(String.valueOf(num(train, "city_id")))) continue;
                trainings.add(train);
            }
            return views(b, r, trainings, RecommendBean.class);
        });
        b.route("GET", "/api/trains/verified", r -> {
            List<JsonObject> trainings = new ArrayList<>();
            for (JsonObject train : b.items("trainings")) if (train.get("verified").getAsBoolean()) trainings.add(train);
            return b.beans(trainings, OfficialBean.class);
        });
        b.route("GET", "/api/trains/{id}/detail", r -> {
            JsonObject view = Orders.copy(b.get("trainings", r.id("id")));
            view.add("venue", b.find("venues", num(view, "venue_id")));
            return b.bean(view, ShareBean.class);
        });
    }

    /** Nearest first when coordinates are sent, else soonest first; paged, with distance and the price list. */
    private static <T> List<T> views(Backend b, Request r, List<JsonObject> trainings, Class<T> type) {
        double lon = Venues.coord(r, "longitude");
        double lat = Venues.coord(r, "latitude");
        if (!Double.isNaN(lon) && !Double.isNaN(lat)) trainings.sort(Comparator.comparingDouble(train -> Venues.km(train, lon, lat)));
        else trainings.sort(Comparator.comparingLong(train -> time(train, "start_date")));
        List<T> list = new ArrayList<>();
        for (JsonObject train : r.page(trainings)) {
            JsonObject view = Orders.copy(train);
            view.addProperty("distance", Math.round(Venues.km(train, lon, lat) * 100) / 100.0);
            JsonObject price = new JsonObject();
            price.add("price", train.get("price"));
            price.add("old_price", train.get("old_price"));
            JsonArray prices = new JsonArray();
            prices.add(price);
            view.add("prices", prices);
            list.add(b.bean(view, type));
        }
        return list;
    }

    private static String text(Request r, String name) {
        return r.get(name) == null ? "" : r.get(name).trim();
    }
}
