/*
 * Checks that RxBus hands a posted event only to subscriber methods whose parameter type matches,
 * once per target even when it is registered twice, and not after unRegister.
 */
package work.wanghao.rxbus2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import haha.client.rxbus.City;
import haha.client.rxbus.Select;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    public static class Target {
        final List<String> cities = new ArrayList<>();

        @Subscribe
        public void onCity(City city) {
            cities.add(city.name);
        }
    }

    @Test
    public void deliversToTheMatchingSubscriberUntilUnRegister() {
        Target target = new Target();
        RxBus.Companion.get().register(target);
        // A second register of the same target must not double delivery, as the check below
        // expects a single entry.
        RxBus.Companion.get().register(target);
        RxBus.Companion.get().post(new City("上海"));
        // Select matches no parameter of Target, so it must reach no method.
        RxBus.Companion.get().post(new Select(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("上海"), target.cities);

        RxBus.Companion.get().unRegister(target);
        RxBus.Companion.get().post(new City("北京"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("上海"), target.cities);
    }
}
