/*
 * Refund-reason survey screen: six tappable rows each toggle a check image, and an edit box takes
 * free text. When the finish button is pressed, the text of every checked row and any typed text
 * are gathered in row order into a compact array. That array goes to the presenter's cuse call.
 * The presenter answers through the OrderDetailConstance.View callbacks, of which only
 * cancelSucceed and cancelField act here.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.TrainOrderBean;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.OrderDetailConstance;
import haha.client.ui.me.presenter.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class CauseActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailConstance.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    /**
     * Filled with the six rows in init but not read anywhere in this class.
     */
    private List<RelativeLayout> rootList;
    @BindView(R.id.rea1)
    RelativeLayout rea1;
    @BindView(R.id.rea2)
    RelativeLayout rea2;
    @BindView(R.id.rea3)
    RelativeLayout rea3;
    @BindView(R.id.rea4)
    RelativeLayout rea4;
    @BindView(R.id.rea5)
    RelativeLayout rea5;
    @BindView(R.id.rea6)
    RelativeLayout rea6;
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    /**
     * Submit button; its handler builds the answer array from the check images and texts.
     */
    @BindView(R.id.ok_finish)
    TextView ok_finish;


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;



    /**
     * init reads the bound views, so it must run after super.onCreate has set up the layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "退款调查");
        init();
    }

    private void init() {
        rootList = new ArrayList<>();
        rootList.add(rea1);
        rootList.add(rea2);
        rootList.add(rea3);
        rootList.add(rea4);
        rootList.add(rea5);
        rootList.add(rea6);
        // Each row flips its own image between VISIBLE and GONE. That image's visibility is the
        // row's checked state that the submit handler later reads.
        rea1.setOnClickListener(view -> {
            if (image1.getVisibility() == View.VISIBLE) {
                image1.setVisibility(View.GONE);
            } else {
                image1.setVisibility(View.VISIBLE);
            }
        });
        rea2.setOnClickListener(view -> {
            if (image2.getVisibility() == View.VISIBLE) {
                image2.setVisibility(View.GONE);
            } else {
                image2.setVisibility(View.VISIBLE);
            }
        });
        rea3.setOnClickListener(view -> {
            if (image3.getVisibility() == View.VISIBLE) {
                image3.setVisibility(View.GONE);
            } else {
                image3.setVisibility(View.VISIBLE);
            }
        });
        rea4.setOnClickListener(view -> {
            if (image4.getVisibility() == View.VISIBLE) {
                image4.setVisibility(View.GONE);
            } else {
                image4.setVisibility(View.VISIBLE);
            }
        });
        rea5.setOnClickListener(view -> {
            if (image5.getVisibility() == View.VISIBLE) {
                image5.setVisibility(View.GONE);
            } else {
                image5.setVisibility(View.VISIBLE);
            }
        });
        rea6.setOnClickListener(view -> {
            if (image6.getVisibility() == View.VISIBLE) {
                image6.setVisibility(View.GONE);
            } else {
                image6.setVisibility(View.VISIBLE);
            }
        });
        ok_finish.setOnClickListener(view -> {
          // Slots 0-5 hold the six row texts and slot 6 holds the typed text. i counts how many
          // slots were filled.
          String[] strings=new String[7];
          int i=0;
            if (image1.getVisibility() == View.VISIBLE) {
                    strings[0]=text1.getText().toString();
                    i++;


            }
            if (image2.getVisibility() == View.VISIBLE) {
                    strings[1]=text2.getText().toString();
                    i++;
            }
            if (image3.getVisibility() == View.VISIBLE) {
                    strings[2]=text3.getText().toString();
                    i++;
            }
            if (image4.getVisibility() == View.VISIBLE) {
                    strings[3]=text4.getText().toString();
                    i++;
            }
            if (image5.getVisibility() == View.VISIBLE) {
                    strings[4]=text5.getText().toString();
                    i++;
            }
            if (image6.getVisibility() == View.VISIBLE) {
                    strings[5]=text6.getText().toString();
                    i++;
            }
            // Whitespace-only text still counts, since only null or empty is rejected.
            if (!Strings.isNullOrEmpty(editText.getText().toString())){
                strings[6]=editText.getText().toString();
                i++;
            }

            // Compacts the sparse array in slot order, skipping null or empty slots. With rows 2
            // and 5 checked and text "late", strings is [null,t2,null,null,t5,null,"late"], i is
            // 3, and strs2 becomes [t2,t5,"late"]. With nothing checked and no text, strs2 is
            // empty and is still sent.
            String[] strs2=new String[i];
            i=0;
            for (int p=0;p<strings.length;p++){
                if (!Strings.isNullOrEmpty(strings[p])) {
                    strs2[i] = strings[p];
                    i++;
                }
            }

            mPresenter.cuse(strs2);


        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cause;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * No-op: this screen does not load train orders.
     */
    @Override
    public void getTrainOrderSucceed(TrainOrderBean trainOrderBean) {

    }

    @Override
    public void getTrainField(String name) {

    }

    /**
     * A successful submit shows a short toast and closes the screen.
     */
    @Override
    public void cancelSucceed(String str) {
        Toast.makeText(this,"成功",Toast.LENGTH_SHORT).show();
        this.finish();

    }

    /**
     * On failure the screen stays open, so the user can press finish again.
     */
    @Override
    public void cancelField(String str) {
        Toast.makeText(this,"操作失败,请重试",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void peiXunWXZFBPay(Charge charge) {

    }

    @Override
    public void PeiXunYEPay(Message o) {

    }
}
