/*
 * City picker: on creation it asks the presenter for the city list. On success it shows the city
 * names in a RecyclerView and wires a letter index that jumps to the first city under a tapped
 * letter. A failure message is shown as a snackbar on the root layout. Most
 * AllTrainOrderConstance.View callbacks are left empty because this screen only uses the city
 * ones.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.AllTrainBean;
import haha.client.bean.CityBean;
import haha.client.ui.me.adapter.ContactAdapter;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.ui.me.presenter.BindPresenter;
import haha.client.util.LetterView;
import haha.client.util.SnackbarUtil;

import java.util.List;

/**
 * 城市
 */

public class CityActivity extends RootActivity<BindPresenter> implements AllTrainOrderConstance.View {
    @BindView(R.id.contact_list)
    RecyclerView contactList;
    @BindView(R.id.letter_view)
    LetterView letterView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    /**
     * Kept as a field so the letter listener can scroll it after getCitySucceed has built it.
     */
    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;
    /**
     * City names in the order the presenter returned them; the adapter indexes into this array.
     */
    private String[] contactNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar,tv_toolbar,"城市");
        // The empty string is passed through to the presenter as given.
        mPresenter.getCity("");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_city;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getTrainSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainField(String name) {

    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainMoreField(String name) {

    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void cancelField(String name) {

    }

    @Override
    public void setSucceed() {

    }

    @Override
    public void setField(String name) {

    }

    @Override
    public void bindSucceed() {

    }

    @Override
    public void bindField(String name) {

    }

    @Override
    public void getCitySucceed(List<CityBean> appAllCityMo) {
        // Copies only the names, one per position; an empty list yields a zero-length array and an
        // empty list view.
        contactNames = new String[appAllCityMo.size()];
        for (int i = 0; i < appAllCityMo.size(); i++) {
            CityBean  bean = appAllCityMo.get(i);
            contactNames[i]=bean.getName();
        }
        layoutManager = new LinearLayoutManager(this);
        adapter = new ContactAdapter(this, contactNames);
        contactList.setLayoutManager(layoutManager);
        contactList.setAdapter(adapter);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // Scrolls so the adapter's position for that letter sits at the very top, offset
                // 0.
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition
                        (character), 0);
            }

            @Override
            public void clickArrow() {
                // The arrow returns to the first row.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    /**
     * Shows the presenter's failure text over view_main; the list is left as it was.
     */
    @Override
    public void getCityField(String message) {
        SnackbarUtil.show(view_main, message);
    }
}
