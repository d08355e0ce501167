/*
 * Shows the details of one ball booking with its comment list below, loading both through the
 * presenter. onCreate builds the comment list and its header, reads the "ball_id" extra, then asks
 * for the detail and the first page of 19 comments. Results come back through the View callbacks.
 * BallSucceed fills the header views that getView cached, and SpeakSucceed replaces the comments.
 * onLoadMoreRequested, SpeakMoreSucceed and SpeakMoreField add later pages, with page holding the
 * last page asked for. The other callbacks of the shared interface have empty bodies here.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Charge;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.model.rx.Message;
import haha.client.ui.me.adapter.HeadAdapter;
import haha.client.ui.me.adapter.SpeakeAdapter;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 约球详情
 */

public class MyBallDetailActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Ball id from the intent, or 0 when the extra is missing; every detail and comment request
     * sends it.
     */
    private int id;
    /**
     * These header views are found in the inflated header by getView, not by view binding, so they
     * stay null until initRecyclerView has run.
     */
    private CircleImageView user_head;
    private TextView name;
    private TextView content;
    private TextView cost;
    private TextView date;
    private TextView time;
    private TextView project;
    private TextView site;
    private TextView yet;
    /**
     * Horizontal strip of joined users' heads, filled by setData when share_users is not empty.
     */
    private RecyclerView recyvler;
    private TextView people;

    private TextView publish;
    private SwitchCompat switchCompat;

    /**
     * recy, xiala, line and open are looked up only so getView can hide them.
     */
    private RecyclerView recy;
    private ImageView xiala;

    /**
     * Main scrolling list of comments; the ball details sit in its adapter header, so they scroll
     * together with the comments.
     */
    @BindView(R.id.liuyanrecycler)
    RecyclerView leave;
    /**
     * Backing list shared with commentAdapter: callbacks change it in place and then call
     * notifyDataSetChanged, so it must never be reassigned after initRecyclerView.
     */
    private List<SprkeBean> commentList;
    private SpeakeAdapter commentAdapter;
    /**
     * One-based number of the last comment page requested; it is raised before each load-more
     * request and lowered again when that request fails.
     */
    private int page = 1;
    @BindView(R.id.join)
    TextView join;
    /**
     * Header layout holding the ball details; it is kept so its child views stay reachable after
     * it is added to the adapter.
     */
    private View view;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.image_one)
    ImageView image_one;
    private View line;
    private RelativeLayout open;
    @Override
    protected int getLayout() {
        return R.layout.activity_ball_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs before the requests so that commentList, commentAdapter and the header views
        // exist before any callback writes to them.
        init();
        id = getIntent().getIntExtra("ball_id", 0);
        mPresenter.getBallDetail(id);
        // The page size 19 is also the cutoff in SpeakSucceed and SpeakMoreSucceed: a page shorter
        // than 19 means no more comments.
        mPresenter.getSpeak(id, page, 19);

    }

    //设置标题等
    private void init() {
        setToolBar(toolbar, tv_toolbar, "约球详情");
        image_one.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        commentList = new ArrayList<>();
        commentAdapter = new SpeakeAdapter(commentList, this);
        // Ties load-more paging to the leave list: scrolling to its end calls onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, leave);
        commentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        leave.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated with no parent and its child views are cached by getView before
        // it becomes the adapter header, so setData can later write straight into them.
        view = getLayoutInflater().inflate(R.layout.ball_head, null);
        getView(view);
        commentAdapter.addHeaderView(view);
        leave.setAdapter(commentAdapter);
    }


    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void authSucceed(String message) {

    }


    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void imageSucceed(String url) {

    }

    @Override
    public void imageField(String message) {

    }

    @Override
    public void setSucceed(String message) {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void authField(String message) {

    }

    @Override
    public void sendSucceed(String message) {

    }

    @Override
    public void sendField(String message) {

    }

    @Override
    public void amendSucceed(String message) {

    }

    @Override
    public void amendField(String message) {

    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {
        // A null detail is ignored, and the header keeps what it showed before.
        if (ballDetailBean != null) {
            setData(ballDetailBean);
        }
    }

    //设置数据
    private void setData(BallDetailBean ballDetailBean) {
        // With no user, both avatar and name are left untouched; with an empty avatar URL, only
        // the image load is skipped.
        if (ballDetailBean.getUser() != null) {
            if (!Strings.isNullOrEmpty(ballDetailBean.getUser().getAvatar())) {
                Glide.with(this)
                        .load(ballDetailBean.getUser().getAvatar())
                        .centerCrop()
                        .into(user_head);
            }
            name.setText(!Strings.isNullOrEmpty(ballDetailBean.getUser().getNickname()) ? ballDetailBean.getUser().getNickname() : "");
        }


            // Builds one text for the time view from all yards. Example, two yards: "A",
            // 10:00-11:00 and "B", 12:00-13:00 give "A 10:00 - 11:00\n   \nB 12:00 - 13:00". The
            // separator goes only after an end that is not the last.
            if (ballDetailBean.getYards().size()>0){
                StringBuffer buffer = new StringBuffer();
                for (int i=0;i<ballDetailBean.getYards().size();i++){
                    // project is set on every pass, so the category name of the last yard is the
                    // one left shown.
                    project.setText(!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getCategory_name())?ballDetailBean.getYards().get(i).getCategory_name():"");
                    if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getName())){
                        buffer.append(ballDetailBean.getYards().get(i).getName());
                    }
                    if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getStart())){
                        buffer.append(" "+ballDetailBean.getYards().get(i).getStart()+" - ");
                    }
                    if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getEnd())){
                        if (i==ballDetailBean.getYards().size()-1){
                            buffer.append(ballDetailBean.getYards().get(i).getEnd());
                        }else{
                            buffer.append(ballDetailBean.getYards().get(i).getEnd()+"\n"+"   \n");
                        }
                    }
                }
                time.setText(buffer);
            }
        content.setText(!Strings.isNullOrEmpty((String) ballDetailBean.getShare_desc()) ? (String) ballDetailBean.getShare_desc() : "");
        // share_price is divided by 100 before formatting; for example, 2500 becomes 25.0 behind
        // the "人均 " label.
        cost.setText(RxUtil.getSpannable("人均 " + RxUtil.getDoubleDecimal((float) (ballDetailBean.getShare_price() / 100.00f))));
        // Both the date part and the weekday part come from getDate: the second takes it as a
        // string.
        date.setText(DateUtils.getYearDate((ballDetailBean.getDate())) + "  " + DateUtils.getWeekOfDate((String.valueOf(ballDetailBean.getDate()))));
        site.setText(!Strings.isNullOrEmpty(ballDetailBean.getVenue_name()) ? (ballDetailBean.getVenue_name()) : "");
        yet.setText("已加入" + ballDetailBean.getShares_count() + "人");
        // Places left are capacity minus joined; capacity 10 with 4 joined shows "还可以加入6人".
        people.setText("还可以加入" + (ballDetailBean.getShare_capacity() - ballDetailBean.getShares_count()) + "人");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The layout manager is replaced on every call, but an adapter is set only when there are
        // joined users.
        recyvler.setLayoutManager(linearLayoutManager);
        if (ballDetailBean.getShare_users().size() > 0) {
            recyvler.setAdapter(new HeadAdapter(ballDetailBean.getShare_users(), this));
        }
    }

    @Override
    public void BallField(String message) {
        // The message passed in is ignored; a fixed failure text is shown instead.
        SnackbarUtil.show(view_main, "获取详情失败");
    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {


    }

    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {

    }

    @Override
    public void CommentField(String message) {

    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {

    }

    @Override
    public void getBallDetailField(String message) {

    }

    @Override
    public void cancelSite(String message) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {
        // Appends the next page to the existing comments. Fewer than 19 items ends paging; for
        // example, 7 items. Exactly 19 keeps paging open, so the following request decides.
        if (ballDetailBean != null) {
            commentAdapter.loadMoreComplete();
            commentList.addAll(ballDetailBean);
            commentAdapter.notifyDataSetChanged();
            if (ballDetailBean.size() < 19) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void SpeakMoreField(String message) {
        // Moves page back so the next load-more request asks again for the page that failed.
        page--;
        commentAdapter.loadMoreFail();
    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {
        // Replaces the first page. A null list only ends paging and leaves the current comments in
        // place.
        if (sprkeBean != null) {
            commentList.clear();
            commentList.addAll(sprkeBean);
            commentAdapter.notifyDataSetChanged();
            if (sprkeBean.size() < 19) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void SpeakField(String message) {
        SnackbarUtil.show(view_main,message);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before the request; SpeakMoreField moves it back on failure.
        page += 1;
        mPresenter.getSpeakMore(id,page, 19);
    }

    @Override
    public void getYueQiuDingDan(Join join) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    /**
     * Caches the header's child views into fields; it must run on the header before setData uses
     * them.
     */
    public void getView(View view) {
        user_head = (CircleImageView) view.findViewById(R.id.user_head);
        name = (TextView) view.findViewById(R.id.name);
        content = (TextView) view.findViewById(R.id.content);
        cost = (TextView) view.findViewById(R.id.feiyong);
        date = (TextView) view.findViewById(R.id.riqi);
        time = (TextView) view.findViewById(R.id.time);
        project = (TextView) view.findViewById(R.id.xiangmu);
        site = (TextView) view.findViewById(R.id.site);
        recyvler = (RecyclerView) view.findViewById(R.id.recyclerView);
        yet = (TextView) view.findViewById(R.id.yijing);
        people = (TextView) view.findViewById(R.id.people);
        switchCompat = (SwitchCompat) view.findViewById(R.id.switch_one);
        publish = (TextView) view.findViewById(R.id.publish);
        recy = (RecyclerView) view.findViewById(R.id.recycler);
        xiala = (ImageView) view.findViewById(R.id.xiala);
        line = view.findViewById(R.id.view);
        open = (RelativeLayout) view.findViewById(R.id.open);

        // These four header views are always hidden on this screen.
        recy.setVisibility(View.GONE);
        xiala.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        open.setVisibility(View.GONE);
    }
}
