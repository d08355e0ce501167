/*
 * Shows five sport-category labels, and a tap on any of them opens TrainActivity filtered to that
 * category. Each click handler passes a fixed category string to toActivity. toActivity adds the
 * city id and city name that HomeTrainFragment holds in static fields at the moment of the click.
 */
package haha.client.ui.home.adapter;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.SimpleFragment;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.ui.train.TrainActivity;

public class Home_train_fragment_Two extends SimpleFragment {

    @BindView(R.id.boji)
    TextView boji;
    @BindView(R.id.gaoerfuqiu)
    TextView gaoerfuqiu;
    @BindView(R.id.yujia)
    TextView yujia;
    @BindView(R.id.jixian)
    TextView jixian;
    @BindView(R.id.qita)
    TextView qita;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_train_two;
    }

    @Override
    protected void initEventAndData() {
        // The listeners dereference the bound fields, so the views must already be bound when this
        // runs.
        boji.setOnClickListener(view->{
            toActivity("搏击类");
        });
        gaoerfuqiu.setOnClickListener(view->{
            toActivity("高尔夫球");
        });
        yujia.setOnClickListener(view->{
            toActivity("瑜伽");
        });
        jixian.setOnClickListener(view->{
            toActivity("极限类");
        });
        qita.setOnClickListener(view->{
            toActivity("其他");
        });
    }
    /**
     * The city values are read when the tap happens, not when the fragment is created, so a city
     * change made earlier in HomeTrainFragment is passed along.
     */
    private void toActivity(String s) {
        Intent intent = new Intent(getActivity(), TrainActivity.class);
        intent.putExtra("cate", s);
        intent.putExtra("cityId", HomeTrainFragment.cityId);
        intent.putExtra("name",HomeTrainFragment.lastCityName);
        startActivity(intent);
    }


}
