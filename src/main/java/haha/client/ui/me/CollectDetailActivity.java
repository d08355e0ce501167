/*
 * Shows one venue's detail page. On creation it reads the venue id from the launching intent, asks
 * the presenter for the venue detail and the first page of comments, and fills a header view
 * inside the comment list from the results. Presenter results arrive through the
 * AllPactOrderConstance.View callbacks; only the detail, comment, collect and delete ones act, and
 * the rest are empty. getView must resolve the header views before any listener is attached, and
 * the category rows, banner, facility texts and swimming block only fill once the detail callback
 * has run. Taps on a comment's images arrive over RxBus, and sharing, calling and the map screen
 * are started from header controls.
 */
package haha.client.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.common.base.Strings;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.CommentImage;
import haha.client.bean.HistoryBean;
import haha.client.bean.ImageBean;
import haha.client.bean.PactOrderBean;
import haha.client.bean.PhotoPathBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.adapter.CollectCommentAdapter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.ui.me.rxbus.CommentChild;
import haha.client.ui.site.SiteManagementActivity;
import haha.client.ui.site.SwimActivity;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Acts as the presenter's view and as the click listener for the header and toolbar controls
 * registered in initListener.
 */
public class CollectDetailActivity extends RootActivity<CollectPresenter> implements AllPactOrderConstance.View,View.OnClickListener{

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Asks for the call permission at runtime in startCall; it is built in initListener so it is
     * tied to this activity.
     */
    private RxPermissions rxPermissions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.image_two)
    ImageView like;
    @BindView(R.id.image_one)
    ImageView share;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * The venue name and address stay empty until a detail arrives with non-empty values; they
     * feed the share texts and the map screen extras.
     */
    private String collect_name = "";
    private String collect_address = "";
    /**
     * True while the two facility rows are expanded, so the first tap on textView5 collapses them.
     */
    private boolean isLook = true;
    /**
     * Comment page number: the first request uses 1 with a page size of 19, and a failed load-more
     * lowers it by one.
     */
    private int page=1;
    // category views, indexed by category id - 1
    private List<LinearLayout> typeList;
    private int cate_id=1;
    private TextView floor;
    private TextView rest;
    private TextView lamplight;
    private TextView kit;
    private TextView more;
    private TextView buy;
    private TextView bath;
    private TextView car;
    private TextView comment;
    private XLHRatingBar ratingBar;

    /**
     * Set from the detail, so it is null until getCollectDetailSucceed runs, and a category tap
     * before then passes a null "phone" extra.
     */
    private String phone;
    /**
     * Read from the "id" extra and 0 when that extra is absent; it is sent with every presenter
     * call and every screen opened from here.
     */
    private int id;
    private View headView;
    private LinearLayoutManager linearLayoutManager;
    private TextView shuoming;
    private ImageView collect_phone;
    private View footView;
    /**
     * Comments kept by this screen: after getCollectCommentSucceed it holds at most three, and
     * child() looks up the tapped comment here by the event position.
     */
    private List<CollectCommentBean> collectCommentBeenList;
    private TextView fenshu;
    /**
     * Venue images cached from the detail and turned into PhotoPathBeans when the image case in
     * onClick opens BigPhotoActivity.
     */
    private List<ImageBean> images;
    /**
     * Reused for each photo launch and cleared first, so earlier entries are not sent twice.
     */
    private ArrayList<PhotoPathBean> photoPath;
    private TextView look;
    private TextView name;
    private TextView reimburse;
    private TextView ticket;
    private TextView bill;
    private LinearLayout root_one;
    private LinearLayout root_two;
    private TextView address;
    private LinearLayout one;
    private LinearLayout two;
    private LinearLayout three;
    private LinearLayout four;
    private LinearLayout five;
    private LinearLayout six;
    private LinearLayout seven;
    private LinearLayout eight;
    private LinearLayout nine;
    private TextView jiage;
    private TextView ok_finish;
    private RelativeLayout swimming;
    /**
     * Built over collectCommentBeenList in initListener, with the header view attached there and
     * the footer added once comments arrive.
     */
    private CollectCommentAdapter collectCommentAdapter;
    private CollectCommentBean collectCommentBean;
    private ArrayList<PhotoPathBean> ChildphotoPath;
    private Banner banner;
    private LinearLayout TextYumaoqiu;
    private LinearLayout text_zuqiu;
    private LinearLayout text_lanqiu;
    private LinearLayout text_wangqiu;
    private LinearLayout text_youyong;
    private LinearLayout text_pingpangqiu;
    private LinearLayout text_taiqiu;
    private LinearLayout text_baolingqiu;
    private LinearLayout text_wudao;
    private LinearLayout text_bangqiu;
    private LinearLayout text_ganlanqiu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initListener runs first because it inflates the header and resolves every header field
        // that the lambdas below use.
        super.onCreate(savedInstanceState);
        initListener();
        // Registration lets child() receive CommentChild events; onDestroy unregisters it.
        RxBus.Companion.get().register(this);
        id = getIntent().getIntExtra("id", 0);
        mPresenter.getCollectDetail(id);
        // First comment page, page size 19; getCollectCommentMoreSucceed treats any reply shorter
        // than 19 as the last page.
        mPresenter.getCollectComment(id,page,19);
        // Each category row opens SiteManagementActivity with the venue id, its cate_id, the phone
        // and the sport's label. Each cate_id equals the row's index in typeList plus one, which
        // setDetailData relies on when it shows rows.
        TextYumaoqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",1);
            intent.putExtra("phone",phone);
            intent.putExtra("name","羽毛球");
            startActivity(intent);
        });
        text_zuqiu.setOnClickListener(v -> {
                Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("cate_id",2);
                intent.putExtra("phone",phone);
                intent.putExtra("name","足球");
                startActivity(intent);
        });
        text_lanqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",3);
            intent.putExtra("phone",phone);
            intent.putExtra("name","篮球");
            startActivity(intent);
        });
        text_wangqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",4);
            intent.putExtra("phone",phone);
            intent.putExtra("name","网球");
            startActivity(intent);
        });
        text_taiqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",7);
            intent.putExtra("phone",phone);
            intent.putExtra("name","台球");
            startActivity(intent);
        });
        text_baolingqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",8);
            intent.putExtra("phone",phone);
            intent.putExtra("name","保龄球");
            startActivity(intent);
        });
        text_wudao.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",9);
            intent.putExtra("phone",phone);
            intent.putExtra("name","舞蹈");
            startActivity(intent);
        });
        text_pingpangqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",6);
            intent.putExtra("phone",phone);
            intent.putExtra("name","乒乓球");
            startActivity(intent);
        });
        // The swimming row passes the same extras as the others, only in a different order.
        text_youyong.setOnClickListener(v -> {
                Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("cate_id",5);
                intent.putExtra("name","游泳");
                intent.putExtra("phone",phone);
                startActivity(intent);
        });
        text_bangqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",10);
            intent.putExtra("phone",phone);
            intent.putExtra("name","棒球");
            startActivity(intent);
        });
        text_ganlanqiu.setOnClickListener(v -> {
            Intent intent=new Intent(CollectDetailActivity.this,SiteManagementActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("cate_id",11);
            intent.putExtra("phone",phone);
            intent.putExtra("name","橄榄球");
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from delivering events to this destroyed instance, and release
        // lets the share API drop what it holds for this activity.
        RxBus.Companion.get().unRegister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * Opens BigPhotoActivity on the tapped comment's images, starting at the first. The event
     * position indexes collectCommentBeenList, and a comment with no images does nothing.
     */
    @Subscribe
    public void child(CommentChild commentChild) {
        // Cleared before each tap so images from a previously tapped comment are not sent again.
        ChildphotoPath.clear();
        collectCommentBean = collectCommentBeenList.get(commentChild.position);
        if (collectCommentBean.getImages().size() > 0) {
            Intent intent = new Intent(CollectDetailActivity.this, BigPhotoActivity.class);
            for (CommentImage commentImage : collectCommentBean.getImages()) {
                PhotoPathBean photoPathBean = new PhotoPathBean();
                photoPathBean.setId(String.valueOf(commentImage.getId()));
                photoPathBean.setLocal(false);
                photoPathBean.setPhoto(commentImage.getUrl());
                ChildphotoPath.add(photoPathBean);
            }
            intent.putExtra("position", 0);
            intent.putParcelableArrayListExtra("total", ChildphotoPath);
            startActivity(intent);
        }
    }

    /**
     * Inflates the head and foot layouts and resolves the header views, then builds the adapter
     * with the header and sets it on the recycler. The like listener set here is replaced in
     * setDetailData, so the image_two case in onClick only handles taps made before the detail
     * loads.
     */
    private void initListener() {
        typeList = new ArrayList<>();
        headView = getLayoutInflater().inflate(R.layout.layout_collect_head, null);
        footView = getLayoutInflater().inflate(R.layout.collect_foot, null);
        getView();
        ChildphotoPath = new ArrayList<>();
        collectCommentBeenList = new ArrayList<>();
        // The adapter shows collectCommentBeenList, which the comment callbacks refill before
        // notifyDataSetChanged.
        collectCommentAdapter = new CollectCommentAdapter(collectCommentBeenList, this);
        collectCommentAdapter.openLoadAnimation(3);
        linearLayoutManager = new LinearLayoutManager(this);
        collectCommentAdapter.addHeaderView(headView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collectCommentAdapter);
        photoPath = new ArrayList<>();
        images = new ArrayList<>();
        like.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);
        like.setOnClickListener(this);
        address.setOnClickListener(this);
        headView.findViewById(R.id.image).setOnClickListener(this);
        share.setOnClickListener(this);
        rxPermissions = new RxPermissions(this);
        look.setOnClickListener(this);
    }

    @Override
    public void getPactSucceed(List<PactOrderBean> pactOrderBeen) {
    }

    @Override
    public void getPactField(String message) {
    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> pactOrderBeen) {
    }

    @Override
    public void getPactMoreField(String message) {
    }

    @Override
    public void cancelSucceed() {
    }

    @Override
    public void getBillMoreSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void cancelField(String message) {
    }

    @Override
    public void getCollectSucceed(List<CollectBean> collectBeen) {
    }

    @Override
    public void getCollectField(String message) {
    }

    @Override
    public void getCollectMoreSucceed(List<CollectBean> collectBeen) {
    }

    @Override
    public void getCollectMoreField(String message) {
    }

    /**
     * After a confirmed delete the icon shows uncollected, and after a failed delete it goes back
     * to collected.
     */
    @Override
    public void deleteSucceed() {
        like.setImageResource(R.mipmap.icon_weishoucang);
        like.setOnClickListener(v -> mPresenter.collect(id));
    }

    @Override
    public void deleteField(String message) {
        like.setImageResource(R.mipmap.yishoucang);
    }

    @Override
    public void commitSucceed() {
    }

    @Override
    public void commitField(String message) {
    }

    /**
     * A null detail is ignored, which leaves the header at its layout defaults and phone null.
     */
    @Override
    public void getCollectDetailSucceed(CollectDetailBean collectDetailBean) {
        if (collectDetailBean != null) {
            phone = collectDetailBean.getPhone();
            setDetailData(collectDetailBean);
        }
    }

    /**
     * Fills the header from one detail bean: collected state and like action, comment count,
     * banner, cached name and address, swimming price, category rows, refund, change and invoice
     * badges, title, score and facility and service texts. Missing strings are replaced by fixed
     * placeholder texts.
     */
    private void setDetailData(CollectDetailBean collectDetailBean) {
        // The like action follows the detail: collected venues call deleteCollect, others call
        // collect. After a tap the collect and delete callbacks switch the icon and the action.
        if (collectDetailBean.isCollected()) {
            like.setImageResource(R.mipmap.yishoucang);
            like.setOnClickListener(v -> mPresenter.deleteCollect(id));
        } else {
            like.setImageResource(R.mipmap.icon_weishoucang);
            like.setOnClickListener(v -> mPresenter.collect(id));
        }
        if (collectDetailBean != null) {
            comment.setText(collectDetailBean.getComments_count()+"条点评");
            // The comment-count text opens the full comment list for this venue under the
            // "ball_id" extra.
            comment.setOnClickListener(v -> {
                Intent intent = new Intent(CollectDetailActivity.this, UserCommentActivity.class);
                intent.putExtra("ball_id",id);
                startActivity(intent);
            });
            // The banner gets only the image urls, in the detail's order.
            List<String> image = new ArrayList<>();
            for (int i = 0; i < collectDetailBean.getImages().size(); i++) {
                image.add(collectDetailBean.getImages().get(i).getUrl());
            }
            initBanner(image);
        }
        // Coordinates for the map screen; they stay 0.0 until a detail arrives.
        longitude=collectDetailBean.getLongitude();
        latitude=collectDetailBean.getLatitude();
        if (!Strings.isNullOrEmpty(collectDetailBean.getAddress())) {
            collect_address = collectDetailBean.getAddress();
        } if (!Strings.isNullOrEmpty(collectDetailBean.getName())) {
            collect_name = collectDetailBean.getName();
        } if (collectDetailBean.getSwimming()!=null) {
            swimming.setVisibility(View.VISIBLE);
            jiage.setText("Ұ "+ RxUtil.getSpannable(RxUtil.getDoubleDecimal(collectDetailBean.getSwimming().getPrice()/100.0F)));
            ok_finish.setOnClickListener(v -> {
                Intent intent=new Intent(CollectDetailActivity.this, SwimActivity.class);
                intent.putExtra("id",collectDetailBean.getSwimming().getId());
                intent.putExtra("price",collectDetailBean.getSwimming().getPrice());
                startActivity(intent);
            });
        } else {
            swimming.setVisibility(View.GONE);
        } if (collectDetailBean.getCategories() != null&& collectDetailBean.getCategories().size() > 0) {
            for (int i = 0; i < collectDetailBean.getCategories().size(); i++) {
                if (collectDetailBean.getCategories().get(i).getId()!=5) {
                    typeList.get(collectDetailBean.getCategories().get(i).getId()-1).setVisibility(View.VISIBLE);
                }
            }
        } if (collectDetailBean.getImages() != null && collectDetailBean.getImages().size() > 0) {
            images.clear();
            images.addAll(collectDetailBean.getImages());
        } if (collectDetailBean.isSupport_refund()) {
            reimburse.setVisibility(View.VISIBLE);
        } else {
            reimburse.setVisibility(View.GONE);
        } if (collectDetailBean.isSupport_change()) {
            ticket.setVisibility(View.VISIBLE);
        } else {
            ticket.setVisibility(View.GONE);
        } if (collectDetailBean.isSupport_invoice()) {
            bill.setVisibility(View.VISIBLE);
        } else {
            bill.setVisibility(View.GONE);
        }
        // The toolbar and the header name use the same fallback title.
        setToolBar(toolbar, tv_toolbar, Strings.isNullOrEmpty(collectDetailBean.getName()) ? "场馆名未知" :
                collectDetailBean.getName());
        name.setText(Strings.isNullOrEmpty(collectDetailBean.getName()) ? "场馆名未知" :
                collectDetailBean.getName());
        // Calls go through startCall, which asks for the call permission first.
        collect_phone.setOnClickListener(v -> startCall(collectDetailBean.getPhone()));
        fenshu.setText(collectDetailBean.getScore() + "");
        // A score of exactly 5 gets the top text, and each band from n up to (not including) n+1,
        // for n from 1 to 4, has its own text. For example, 3.7 falls in the 3 band and shows
        // "一般，需要改善". Scores below 1 or above 5 leave the text unchanged.
        if (collectDetailBean.getScore() == 5) {
            shuoming.setText("非常满意");
        } else if (1 <= collectDetailBean.getScore() && collectDetailBean.getScore() < 2) {
            shuoming.setText("非常不满意，各方面都很差");
        } else if (2 <= collectDetailBean.getScore() && collectDetailBean.getScore() < 3) {
            shuoming.setText("不满意，比较差");
        } else if (3 <= collectDetailBean.getScore() && collectDetailBean.getScore() < 4) {
            shuoming.setText("一般，需要改善");
        } else if (4 <= collectDetailBean.getScore() && collectDetailBean.getScore() < 5) {
            shuoming.setText("比较满意，但仍可改善");
        }
        // The stars get the score truncated, so 3.7 selects 3.
        ratingBar.setCountSelected((int) collectDetailBean.getScore());
        address.setText(Strings.isNullOrEmpty(collectDetailBean.getAddress()) ? "地址位未知" :
                collectDetailBean.getAddress());
        // When facility or service is null, those texts keep whatever they showed before.
        if (collectDetailBean.getFacility()!=null) {
            floor.setText(Strings.isNullOrEmpty(collectDetailBean.getFacility().getFloor()) ? "地板信息未知" : collectDetailBean.getFacility().getFloor());
            rest.setText(Strings.isNullOrEmpty(collectDetailBean.getFacility().getResting_area()) ? "休息区信息未知" : collectDetailBean.getFacility().getResting_area());
            lamplight.setText(Strings.isNullOrEmpty(collectDetailBean.getFacility().getLighting()) ? "灯光信息未知" : collectDetailBean.getFacility().getLighting());
        } if (collectDetailBean.getService()!=null) {
            kit.setText(Strings.isNullOrEmpty(collectDetailBean.getService().getMaintain()) ? "器材信息未知" : collectDetailBean.getService().getMaintain());
            more.setText(Strings.isNullOrEmpty(collectDetailBean.getService().getMore()) ? "更多信息未知" : collectDetailBean.getService().getMore());
            buy.setText(Strings.isNullOrEmpty(collectDetailBean.getService().getSell())? "卖品信息未知":collectDetailBean.getService().getSell());
            bath.setText(Strings.isNullOrEmpty(collectDetailBean.getService().getBath())?"洗浴信息未知":collectDetailBean.getService().getBath());
            car.setText(Strings.isNullOrEmpty((String) collectDetailBean.getService().getPark())?"停车场信息未知":(String)collectDetailBean.getService().getPark());
        } if (floor.getText() != null) {
            int lines = floor.getLineCount();
            if (lines > 1) {
                floor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (rest.getText() != null) {
            int lines = rest.getLineCount();
            if (lines > 1) {
                rest.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (lamplight.getText() != null) {
            int lines = lamplight.getLineCount();
            if (lines > 1) {
                lamplight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (kit.getText() != null) {
            int lines = kit.getLineCount();
            if (lines> 1) {
                kit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (more.getText() != null) {
            int lines = more.getLineCount();
            if (lines > 1) {
                more.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (buy.getText() != null) {
            int lines = buy.getLineCount();
            if (lines > 1) {
                buy.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (bath.getText() != null) {
            int lines = bath.getLineCount();
            if (lines > 1) {
                bath.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } if (car.getText() != null) {
            int lines = car.getLineCount();
            if (lines > 1) {
                car.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * Sets up the header carousel: Glide loads each url, pages change with the Accordion
     * transition, and autoplay advances every 5000 ms. start is called after every setting so it
     * uses them.
     */
    private void initBanner(List<String> mImages) {
        banner.setBannerStyle(4);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mImages);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    /**
     * Links the banner to Glide: the banner passes each entry from setImages (a url string here),
     * and Glide loads it into that page's image view.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void getCollectDetailField(String message) {

    }

    /**
     * Replaces the kept comments with at most three. With more than three, the first three are
     * kept and a footer is added that opens UserCommentActivity; with none, the footer is added
     * with a no-reviews text; with one to three, all are kept. For example, 5 comments keep
     * indices 0 to 2 plus the footer. loadMoreEnd runs in every case, even for a null list.
     */
    @Override
    public void getCollectCommentSucceed(List<CollectCommentBean> collectCommentBeen) {
        if (collectCommentBeen != null) {
            collectCommentBeenList.clear();
            if (collectCommentBeen.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    collectCommentBeenList.add(collectCommentBeen.get(i));
                }
                collectCommentAdapter.addFooterView(footView);
                footView.setOnClickListener(v -> {
                    Intent intent = new Intent(CollectDetailActivity.this, UserCommentActivity.class);
                    intent.putExtra("ball_id",id);
                    startActivity(intent);
                });
            } else if (collectCommentBeen.size() == 0) {
                // Only the more-than-three branch gives the footer a click action, so the
                // empty-state footer does nothing when tapped.
                collectCommentAdapter.addFooterView(footView);
                ((TextView)footView.findViewById(R.id.more_more)).setText("暂无任何评价哦～");
            } else {
                for (int i = 0; i < collectCommentBeen.size(); i++) {
                    collectCommentBeenList.add(collectCommentBeen.get(i));
                }
            }
        }
        collectCommentAdapter.loadMoreEnd();
        collectCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectCommentField(String message) {
        // Load failures are shown as a snackbar on the root layout.
        SnackbarUtil.show(view_main, message);
    }

    /**
     * Adds a further page to the kept list. Fewer than 19 items, or a null reply, ends load-more,
     * which matches the page size requested in onCreate.
     */
    @Override
    public void getCollectCommentMoreSucceed(List<CollectCommentBean> collectCommentBeen) {
        if (collectCommentBeen != null) {
            collectCommentBeenList.addAll(collectCommentBeen);
            if (collectCommentBeen.size() < 19) collectCommentAdapter.loadMoreEnd();
            else collectCommentAdapter.loadMoreComplete();
        } else {
            collectCommentAdapter.loadMoreEnd();
        }
    }

    /**
     * On success the icon shows collected, and on failure (below) uncollected; both show the
     * presenter's message.
     */
    @Override
    public void collectSucceed(String message) {
        SnackbarUtil.show(view_main, message);
        like.setImageResource(R.mipmap.yishoucang);
        like.setOnClickListener(v -> mPresenter.deleteCollect(id));
    }

    @Override
    public void collectField(String message) {
        SnackbarUtil.show(view_main, message);
        like.setImageResource(R.mipmap.icon_weishoucang);
    }

    @Override
    public void getCollectCommentMoreField(String message) {
        // Lowering page means the next load-more asks for the same page again, and the adapter
        // then shows its failed state.
        page--;
        collectCommentAdapter.loadMoreFail();
    }

    @Override
    public void getBillSucceed(List<BillBean> billBeen) {
    }

    @Override
    public void getBillField(String message) {
    }

    @Override
    public void getHistoryField(String message) {

    }

    @Override
    public void getHistorySucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreField(String message) {

    }

    /**
     * Builds a bottom sheet with four share targets. Two web items carry the venue name in the
     * title and the address in the description. Weibo (SINA) uses the second one, which also has
     * the link in its description text; WeChat, QQ and WeChat Moments share the first. Each tap
     * starts the share and closes the sheet, and shareListener reports the outcome.
     */
    private void showDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View share_view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        LinearLayout weixin = share_view.findViewById(R.id.weixin);
        LinearLayout qq = share_view.findViewById(R.id.qq);
        LinearLayout weibo = share_view.findViewById(R.id.weibo);
        LinearLayout friend = share_view.findViewById(R.id.friend);
        bottomSheetDialog.setContentView(share_view);
        UMWeb web = new UMWeb("http://www.sportapp.example");
        web.setTitle("乐动邀您来" + collect_name + "做运动");
        UMImage image = new UMImage(CollectDetailActivity.this, R.drawable.ic_launcher);
        web.setThumb(image);
        web.setDescription(collect_address + "人不够怎么办，乐动帮您约人");
        UMWeb web1 = new UMWeb("http://www.sportapp.example");
        web1.setTitle("乐动邀您来" + collect_name + "做运动");
        UMImage image1 = new UMImage(CollectDetailActivity.this, R.drawable.ic_launcher);
        web1.setThumb(image1);
        web1.setDescription(collect_address + "人不够怎么办，乐动帮您约人http://www.sportapp.example");
        weixin.setOnClickListener(v -> {
            new ShareAction(CollectDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        qq.setOnClickListener(v -> {
            new ShareAction(CollectDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        weibo.setOnClickListener(v -> {
            new ShareAction(CollectDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(web1)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        friend.setOnClickListener(v -> {
            new ShareAction(CollectDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Each share outcome shows a long toast and the start event is ignored; onError adds the
     * throwable's message to its toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(CollectDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(CollectDetailActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(CollectDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Set in setDetailData and read by the address case in onClick.
     */
    private double latitude;
    private double longitude;

    /**
     * The annotation is there because Context.getDrawable(int), used in the textView5 case, needs
     * API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rebuilds the photo list from the cached detail images and opens the viewer at index
            // 0.
            case R.id.image:
                photoPath.clear();
                Intent intent1 = new Intent(CollectDetailActivity.this, BigPhotoActivity.class);
                for (ImageBean imageBean : images) {
                    PhotoPathBean photoPathBean = new PhotoPathBean();
                    photoPathBean.setId(String.valueOf(imageBean.getId()));
                    photoPathBean.setLocal(false);
                    photoPathBean.setPhoto(imageBean.getUrl());
                    photoPath.add(photoPathBean);
                }
                intent1.putExtra("position", 0);
                intent1.putParcelableArrayListExtra("total", photoPath);
                startActivity(intent1);
                break;
            // The map screen gets the coordinates, the venue name and the address, under the
            // "collect_info" key.
            case R.id.address:
                Intent intent = new Intent(CollectDetailActivity.this, MapActivity.class);
                intent.putExtra("longitude",longitude);
                intent.putExtra("latitude",latitude);
                intent.putExtra("collect_name",collect_name);
                intent.putExtra("collect_info",collect_address);
                startActivity(intent);
                break;
            case R.id.image_one:
                showDialog();
                break;
            // Only reached before the detail loads, because setDetailData replaces the like
            // listener. Users who are not logged in are sent to LoginActivity instead.
            case R.id.image_two:
                if (!AccountManager.getInstance(this).isLogin()) {
                    startActivity(new Intent(this,LoginActivity.class));
                } else {
                    mPresenter.collect(id);
                }
                break;
            // Swaps the label and arrow icon and shows or hides both facility rows. setBounds is
            // needed because setCompoundDrawables draws with the drawable's own bounds, which are
            // set here to its minimum width and height.
            case R.id.textView5:
                if (isLook) {
                    look.setText("查看更多");
                    Drawable drawable = getDrawable(R.drawable.icon_xialai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    look.setCompoundDrawables(null, null, drawable, null);
                    root_one.setVisibility(View.GONE);
                    root_two.setVisibility(View.GONE);
                    isLook = false;
                } else {
                    look.setText("收起查看");
                    Drawable drawable = getDrawable(R.drawable.icon_zhangkai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    look.setCompoundDrawables(null, null, drawable, null);
                    root_one.setVisibility(View.VISIBLE);
                    root_two.setVisibility(View.VISIBLE);
                    isLook = true;
                }
                break;
        }
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. When it is granted, dials the number directly
     * with an ACTION_CALL intent, checking the number and the permission again before startActivity.
     * When it is denied, shows a snackbar.
     */
    private void startCall(String dialog_phone) {
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intentPhone = new Intent("android.intent.action.CALL", Uri.parse("tel:" + dialog_phone));
                        if (!Strings.isNullOrEmpty(dialog_phone) && ActivityCompat.checkSelfPermission(CollectDetailActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED)
                            startActivity(intentPhone);
                    } else {
                        // permission denied
                        SnackbarUtil.show(view_main, "权限不够");
                    }
                });
    }

    /**
     * Resolves every header view from headView, so headView must be inflated before this runs. one
     * to nine point to the same rows as the text_ fields. typeList gets the rows in cate id order
     * 1 to 11, matching the cate_id extras set in onCreate.
     */
    public void getView() {
        name = headView.findViewById(R.id.name);
        reimburse = headView.findViewById(R.id.reimburse);
        ticket = headView.findViewById(R.id.ticket);
        bill = headView.findViewById(R.id.bill);
        look = headView.findViewById(R.id.textView5);
        collect_phone = headView.findViewById(R.id.collect_phone);
        floor = headView.findViewById(R.id.site_floor_content);
        rest = headView.findViewById(R.id.site_rest_content);
        lamplight = headView.findViewById(R.id.site_lamplight_content);
        kit = headView.findViewById(R.id.site_kit_content);
        root_one = headView.findViewById(R.id.root_one);
        root_two = headView.findViewById(R.id.root_two);
        more = headView.findViewById(R.id.site_more_content);
        buy = headView.findViewById(R.id.site_buy_content);
        bath = headView.findViewById(R.id.site_bath_content);
        car = headView.findViewById(R.id.site_car_content);
        comment = headView.findViewById(R.id.comment);
        address = headView.findViewById(R.id.address);
        ratingBar = headView.findViewById(R.id.ratingBar);
        TextYumaoqiu = headView.findViewById(R.id.text_yumaoqiu);
        text_zuqiu=headView.findViewById(R.id.text_zuqiu);
        text_wangqiu = headView.findViewById(R.id.text_wangqiu);
        text_taiqiu = headView.findViewById(R.id.text_taiqiu);
        text_baolingqiu = headView.findViewById(R.id.text_baolingqiu);
        text_wudao = headView.findViewById(R.id.text_wudao);
        text_pingpangqiu = headView.findViewById(R.id.text_pingpangqiu);
        text_youyong = headView.findViewById(R.id.text_youyong);
        text_lanqiu = headView.findViewById(R.id.text_lanqiu);
        text_bangqiu = headView.findViewById(R.id.text_bangqiu);
        text_ganlanqiu= headView.findViewById(R.id.text_ganlanqiu);
        shuoming = headView.findViewById(R.id.shuoming);
        one = headView.findViewById(R.id.text_yumaoqiu);
        two = headView.findViewById(R.id.text_zuqiu);
        three = headView.findViewById(R.id.text_lanqiu);
        four = headView.findViewById(R.id.text_wangqiu);
        five = headView.findViewById(R.id.text_youyong);
        six = headView.findViewById(R.id.text_pingpangqiu);
        seven = headView.findViewById(R.id.text_taiqiu);
        eight = headView.findViewById(R.id.text_baolingqiu);
        nine = headView.findViewById(R.id.text_wudao);
        jiage = headView.findViewById(R.id.jiage);
        ok_finish = headView.findViewById(R.id.buy);
        swimming = headView.findViewById(R.id.swimming);
        banner = headView.findViewById(R.id.banner);
        fenshu = headView.findViewById(R.id.fenshu);
        // Changing this order would make setDetailData show the wrong row for a category id.
        typeList.add(one);
        typeList.add(two);
        typeList.add(three);
        typeList.add(four);
        typeList.add(five);
        typeList.add(six);
        typeList.add(seven);
        typeList.add(eight);
        typeList.add(nine);
        typeList.add(text_bangqiu);
        typeList.add(text_ganlanqiu);
    }
}
