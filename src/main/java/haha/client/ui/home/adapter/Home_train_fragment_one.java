/*
 * Shows eight sport-category labels, such as basketball, football and swimming, and a tap on any
 * of them opens TrainActivity for that category. Every label routes through toActivity with its
 * own fixed category string. The city id and name are taken from HomeTrainFragment's static fields
 * at click time, so they follow whatever city that fragment last stored.
 */
package haha.client.ui.home.adapter;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.SimpleFragment;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.ui.train.TrainActivity;

public class Home_train_fragment_one extends SimpleFragment{

    @BindView(R.id.lanqiu)
    TextView lanqiu;
    @BindView(R.id.zuqiu)
    TextView zuqiu;
    @BindView(R.id.yumaoqiu)
    TextView yumaoqiu;
    @BindView(R.id.wangqiu)
    TextView wangqiu;
    @BindView(R.id.pingpangqiu)
    TextView pingpangqiu;
    @BindView(R.id.youyong)
    TextView youyong;
    @BindView(R.id.ganlanqiu)
    TextView ganlanqiu;
    @BindView(R.id.wudao)
    TextView wudao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_train_one;
    }

    @Override
    protected void initEventAndData() {
        // Each listener passes its category string unchanged, and TrainActivity receives it under
        // the key "cate".
        lanqiu.setOnClickListener(view->{
            toActivity("篮球");
        });
        zuqiu.setOnClickListener(view->{
            toActivity("足球");
        });
        yumaoqiu.setOnClickListener(view->{
            toActivity("羽毛球");
        });
        wangqiu.setOnClickListener(view->{
            toActivity("网球");
        });
        pingpangqiu.setOnClickListener(view->{
            toActivity("乒乓球");
        });
        youyong.setOnClickListener(view->
        {
            toActivity("游泳");
        });
        ganlanqiu.setOnClickListener(view->{
            toActivity("橄榄球");
        });
        wudao.setOnClickListener(view->{
            toActivity("舞蹈类");
        });

    }
    /**
     * The intent carries three extras, "cate", "cityId" and "name", in the same form as the
     * sibling category fragment, so TrainActivity is opened the same way from both.
     */
    private void toActivity(String s) {
        Intent intent = new Intent(getActivity(), TrainActivity.class);
        intent.putExtra("cate", s);
        intent.putExtra("cityId", HomeTrainFragment.cityId);
        intent.putExtra("name",HomeTrainFragment.lastCityName);
        startActivity(intent);
    }


}
