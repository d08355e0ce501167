/*
 * Activity that serves as the view of PositionActivityPresent, receiving city lists, search pages
 * and failure signals through the contract callbacks.
 */
package haha.client.ui.home;

import haha.client.base.RootActivity;
import haha.client.bean.City;
import haha.client.bean.TrainItem;

import java.util.List;

public class SearchActivity extends RootActivity<PositionActivityPresent> implements PositionActivityContract.View {

    @Override
    protected void initInject() {
        // Asks the activity component from RootActivity to inject this activity.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void getCities(List<City> mCities) {

    }

    @Override
    public void getHotCities(List<City> mCities) {

    }

    @Override
    public void getSearchTrainSucceed(List<TrainItem> trainItems) {

    }

    @Override
    public void getMoreSearchTrainSucceed(List<TrainItem> trainItems) {

    }

    @Override
    public void getMoreField() {

    }

    @Override
    public void getField() {

    }
}
