// Stand-in for the app's API server: cities, areas and banners.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import haha.client.bean.Area;
import haha.client.bean.BannerBean;
import haha.client.bean.CityBean;

import static backend.Backend.num;
import static backend.Backend.str;

/** Place routes (PositionApi, MeApi.getCity/getCities/getBanner, TrainApi.getCities). */
final class Places {
    private Places() {
    }

    static void register(Backend b) {
        // An optional name keeps the cities whose name holds it (MeApi.getCity).
        b.route("POST", "/api/cities", r -> {
            String name = r.get("name") == null ? "" : r.get("name").trim();
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject city : b.items("cities")) if (str(city, "name").contains(name)) cities.add(city);
            return b.beans(cities, CityBean.class);
        });
        b.route("POST", "/api/cities/hot", r -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject city : b.items("cities")) if (city.has("hot") && city.get("hot").getAsBoolean()) cities.add(city);
            return b.beans(cities, CityBean.class);
        });
        b.route("POST", "/api/areas", r -> {
            int city = r.number("city_id", -1);
            if (city < 0) throw new Fail(400, "city_id 不能为空");
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject area : b.items("areas")) if (num(area, "city_id") == city) areas.add(area);
            return b.beans(areas, Area.class);
        });
        // id is the city id; without a numeric one every banner is listed.
        b.route("GET", "/api/banners", r -> {
            int city = r.number("id", -1);
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : b.items("banners")) if (city < 0 || num(banner, "city_id") == city) banners.add(banner);
            return b.beans(banners, BannerBean.class);
        });
    }
}
