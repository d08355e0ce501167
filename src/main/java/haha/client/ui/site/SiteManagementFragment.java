/*
 * Shows a booking grid for one venue and category on one date, in which rows are time slots listed
 * in a left column, columns are numbered courts named in a head row, and each cell is a slot. Slot
 * data arrives in getTabSiteSuccess, which flattens the rows into one list and rebuilds the grid
 * with one column per court. Tapping free cells selects up to four of them into a bottom strip,
 * with a running price total. The commit button sends the selected slots as JSON, either as a new
 * order or as a change to an existing order, and the success callbacks open the next screen.
 * Scrolling of the main HVScrollView is copied onto the other two scroll views.
 */
package haha.client.ui.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Strings;
import com.tbruyelle.rxpermissions2.RxPermissions;

import haha.client.R;
import haha.client.base.BaseLazLoadFragment;
import haha.client.bean.ContengBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteManagementItem;
import haha.client.model.account.AccountManager;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.site.adapter.SiteManagementBottomAdapter;
import haha.client.ui.site.adapter.SiteManagementHeadAdapter;
import haha.client.ui.site.adapter.SiteManagementItemAdapter;
import haha.client.util.LogUtil;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;
import haha.client.widget.HVScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteManagementFragment extends BaseLazLoadFragment<SiteManagementFragmentPresent>
    implements SiteManagementFragmentContract.View {

  @BindView(R.id.recyclerViewLeft) RecyclerView mLeftRecyclerView;
  @BindView(R.id.recyclerViewHead) RecyclerView mHeadRecyclerView;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.recycler_bottom) RecyclerView mRecyclerBottom;
  /**
   * Drives scrolling: setListener copies its offset onto mScrollView and mHorizontalScrollView,
   * which swallow their own touches.
   */
  @BindView(R.id.HVScrollView) HVScrollView mHVScrollView;
  @BindView(R.id.scrollView) HVScrollView mScrollView;
  @BindView(R.id.horizontalScrollView) HVScrollView mHorizontalScrollView;
  private SiteManagementHeadAdapter mSiteManagementHeadAdapter;
  private SiteManagementItemAdapter mSiteManagementItemAdapter;
  private SiteManagementHeadAdapter mSiteManagementLeftAdapter;
  private SiteManagementBottomAdapter mSiteManagementBottomAdapter;
  /**
   * Every grid cell, row after row, shared with the middle adapter; a cell's click flag here is
   * what the adapter draws as selected.
   */
  private List<SiteManagementItem.Yards> mSiteManagementItemList = new ArrayList<>();
  /**
   * One head label per court column, filled as "N号场馆" starting from 1.
   */
  private List<String> mSiteManagementNumList = new ArrayList<>();
  /**
   * One label per time row, taken from each row's time.
   */
  private List<String> mSiteManagementTimeList = new ArrayList<>();
  //下面显示的数据
  private List<SiteManagementItem.Yards> mSiteManagementBottoms = new ArrayList<>();
  private View headView;
  //当前所在的日期
  private String mTime;
  private String phone;
  /**
   * Built on each commit click and read again in setChangeCommit, so that callback relies on the
   * last commit's selection.
   */
  private JSONArray jsonArray;
  private RxPermissions rxPermissions;
  private int site_id = 2;
  /**
   * Starts at -1, so the first loadDate call with any other category id starts a request.
   */
  private int cate_id = -1;
  /**
   * Courts per row, which is the grid's column count, taken from the first row in
   * getTabSiteSuccess; it stays 0 until data has loaded.
   */
  private int line = 0;
  private boolean frist = false;//是否用于第一次加载
  private boolean isChange=false;//是否改签订单

  @BindView(R.id.view_main) RelativeLayout mViewMain;
  @BindView(R.id.rel) RelativeLayout mRel;
  @BindView(R.id.line1) LinearLayout mLine1;
  @BindView(R.id.call) TextView call;
  @BindView(R.id.text_commit) TextView TextCommit;
  @BindView(R.id.content) TextView textShow;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Arguments are optional; without them phone stays null and callPhone dials nothing.
    if (getArguments() != null) {
      phone = getArguments().getString("phone");
    }
    // Created before the view is built so callPhone can use it later.
    rxPermissions = new RxPermissions(getActivity());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_sitemanagement;
  }

  /**
   * The date string is sent with every slot request and with both commit calls, so it should be
   * set before loading or committing.
   */
  public void setTime(String time){
    this.mTime=time;
  }
   public void setIsChange(boolean isChange){
       this.isChange=isChange;
   }
  /**
   * Only stores the ids; the requests that use them are sent from initEventAndData or loadDate.
   */
  public void setCanshu(int site_id, int cate_id) {
    this.site_id = site_id;
    this.cate_id = cate_id;
  }

  /**
   * @param site_id 场馆id
   * @param tcate_id 场馆在从左边tab中id
   * @description 加载数据
   */
  public void loadDate(int site_id, int tcate_id) {
    this.site_id = site_id;
    // Loads the slots and the remark only when the tab changes, so selecting the same tab again
    // sends no request. cate_id is updated after the requests are started.
    if (cate_id != tcate_id) {
      mPresenter.getTabSite(site_id, tcate_id,mTime);
      mPresenter.getContent(site_id, tcate_id);
      cate_id = tcate_id;
    }
  }

  /**
   * @param frist 就否是第一次加载
   * @description 第一次加载与后续加载有所有区别,部分操作只有第一次才执行
   */
  public void setFrist(boolean frist) {
    this.frist = frist;
  }

  /**
   * Adapters are created here before any presenter request is started, because every data callback
   * notifies them. Slots are requested only when frist is set, while the remark is fetched on
   * every call.
   */
  @Override protected void initEventAndData() {
    super.initEventAndData();
    headView = getActivity().getLayoutInflater().inflate(R.layout.adapter_header, null);
    setHeadRecyclerView();
    setLeftRecyclerView(R.layout.item_sitemanagement_left1);
    setBottomRecyclerView();
    // Seven columns is only a placeholder; getTabSiteSuccess rebuilds the grid with the real
    // number of courts.
    setMidRecyclerView(7, R.layout.item_sitemanagement1);
    setListener();
    if (frist) {
      mPresenter.getTabSite(site_id, cate_id,mTime);
      frist = false;
    }
    mPresenter.getContent(site_id,cate_id);
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  private void setBottomRecyclerView() {
    mSiteManagementBottomAdapter = new SiteManagementBottomAdapter(R.layout.item_site_bottom,
        mSiteManagementBottoms);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerBottom.setLayoutManager(linearLayoutManager);
    mRecyclerBottom.setAdapter(mSiteManagementBottomAdapter);
    // Removing a strip entry also clears the matching cell's flag, then the total is summed again.
    // Prices are added and divided by 100 for display, so 3000 and 4500 show as 75.
    mSiteManagementBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      for (int i = 0; i < mSiteManagementItemList.size(); i++) {
        // A cell is identified by id and time together; getTabSiteSuccess copies each row's time
        // onto its cells.
        if (mSiteManagementBottoms.get(position).getId() == mSiteManagementItemList.get(i).getId()&&mSiteManagementBottoms.get(position).getTime().equals(mSiteManagementItemList.get(i).getTime())) {
          mSiteManagementItemList.get(i).setClick(false);
        }
      }
      mSiteManagementBottoms.remove(position);
      float s = 0;
      for (int i = 0; i < mSiteManagementBottoms.size(); i++) {
        s = s + (float) mSiteManagementBottoms.get(i).getPrice();
      }
      TextCommit.setText(RxUtil.getDoubleDecimal((float) s / 100) + "元");
      mSiteManagementBottomAdapter.notifyDataSetChanged();
      mSiteManagementItemAdapter.notifyDataSetChanged();
    });
  }

  private void setHeadRecyclerView() {
    // Horizontal scrolling is turned off on the head list itself, so it moves only with whatever
    // view contains it.
    LinearLayoutManager mHeadLinearLayoutManager = new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    };
    mHeadLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mHeadRecyclerView.setLayoutManager(mHeadLinearLayoutManager);
    mSiteManagementHeadAdapter =
        new SiteManagementHeadAdapter(R.layout.item_sitemanagement_head, mSiteManagementNumList);
    mHeadRecyclerView.setAdapter(mSiteManagementHeadAdapter);
  }

  /**
   * Also called from getTabSiteSuccess to swap the row layout, which replaces the adapter while
   * keeping the same time list.
   */
  private void setLeftRecyclerView(int layout) {
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    mLeftRecyclerView.setLayoutManager(mLinearLayoutManager);
    mSiteManagementLeftAdapter =
        new SiteManagementHeadAdapter(layout, mSiteManagementTimeList);
    mLeftRecyclerView.setAdapter(mSiteManagementLeftAdapter);
  }

  /**
   * Each call creates a new manager and adapter, with headNum as the column count. The adapter
   * takes cate_id and the layout when it is built, and the click listener is attached again to the
   * new adapter.
   */
  private void setMidRecyclerView(int headNum, int layout) {
    GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), headNum) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    mRecyclerView.setLayoutManager(mGridLayoutManager);
    mSiteManagementItemAdapter = new SiteManagementItemAdapter(layout,
        mSiteManagementItemList,cate_id,getContext());
    mRecyclerView.setAdapter(mSiteManagementItemAdapter);
    mSiteManagementItemAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Only status 0 can be selected. Statuses -4, -3 and -2 show a toast, and any other status
      // is ignored with no message.
      switch (mSiteManagementItemList.get(position).getStatus()) {
        case -4:
          ToastUtil.shortShow("该场地已过期，无法进行该操作");
          break;
        case -3:
          ToastUtil.shortShow("该场地已付款，无法进行该操作");
          break;
        case -2:
          ToastUtil.shortShow("该场地已付款，无法进行该操作");
          break;
        case 0:
          // Below four selections a tap toggles the cell: selecting adds it to the strip and
          // deselecting removes it from the strip by id and time.
          if( mSiteManagementBottoms.size() < 4){
              mSiteManagementItemList
                      .get(position)
                      .setClick(!mSiteManagementItemList.get(position).isClick());
              if( mSiteManagementItemList.get(position).isClick()){
                  // Records the slot's 1-based column within its row: with line = 5, position 6
                  // gives 6 % 5 + 1 = 2, and the last column gives line. If line is 0 (no rows
                  // loaded), the modulo throws ArithmeticException.
                  mSiteManagementItemList.get(position).setNum(position % line + 1);
                  mSiteManagementBottoms.add(mSiteManagementItemList.get(position));
              }else{
                  for(int i=0;i<mSiteManagementBottoms.size();i++){
                      if( mSiteManagementItemList.get(position).getId()
                              == mSiteManagementBottoms.get(i).getId()&&mSiteManagementItemList.get(position).getTime().equals(mSiteManagementBottoms.get(i).getTime())){
                          mSiteManagementBottoms.remove(i);
                      }
                  }
              }

            float s = 0;
            for (int i = 0; i < mSiteManagementBottoms.size(); i++) {
              s = s + (float) mSiteManagementBottoms.get(i).getPrice();
            }
            TextCommit.setText(RxUtil.getDoubleDecimal((float) s / 100) + "元");
          } else {
            // At four selections only an already selected cell can be tapped off; any new cell
            // gets the limit toast.
            if (mSiteManagementBottoms.size() == 4) {
              if (mSiteManagementItemList.get(position).isClick()) {
                for (int i = 0; i < mSiteManagementBottoms.size(); i++) {
                  if(mSiteManagementItemList.get(position).getId()
                          == mSiteManagementBottoms.get(i).getId()&&mSiteManagementItemList.get(position).getTime().equals(mSiteManagementBottoms.get(i).getTime())){
                    mSiteManagementBottoms.remove(i);
                    mSiteManagementItemList
                            .get(position)
                            .setClick(!mSiteManagementItemList.get(position).isClick());
                  }
                }
              } else {
                ToastUtil.shortShow("一次最多选择4个场次");
              }
            }
            float s = 0.0f;
            for (int i = 0; i < mSiteManagementBottoms.size(); i++) {
              s = s + (float) mSiteManagementBottoms.get(i).getPrice();
            }
            TextCommit.setText(RxUtil.getDoubleDecimal((float) s / 100) + "元");
          }
          // Both adapters are refreshed so the grid highlight and the bottom strip stay in step.
          mSiteManagementBottomAdapter.notifyDataSetChanged();
          mSiteManagementItemAdapter.notifyDataSetChanged();
          break;
      }
    });
  }

  /**
   * The dialog shows the stored phone number with the message line hidden. Its call button
   * requests the permission and dials, while cancel only closes the dialog.
   */
  private void showTimeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_setting_time, null);
    builder.setView(view);
    ((TextView) view.findViewById(R.id.phone)).setText(phone);
    ((TextView) view.findViewById(R.id.message)).setVisibility(View.GONE);
    final AlertDialog dialog = builder.create();
    dialog.show();
    view.findViewById(R.id.call).setOnClickListener(v -> {
      callPhone();
    });
    view.findViewById(R.id.cancel).setOnClickListener(v -> {
      dialog.dismiss();
    });
  }

  /**调用电话权限
   * */
  public void callPhone() {
    // The runtime permission request resolves asynchronously; a denial shows a snackbar on the
    // root view.
    rxPermissions.request(Manifest.permission.CALL_PHONE)
        .subscribe(granted -> {
          if (granted) {
            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // Permission is checked again right before ACTION_CALL, because starting that intent
            // without CALL_PHONE throws a SecurityException; with no number nothing is dialled.
            if (!Strings.isNullOrEmpty(phone) && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
              startActivity(intentPhone);
            }
          } else {
            SnackbarUtil.show(mViewMain, "权限不够");
          }
        });
  }

  private void setListener() {
    call.setOnClickListener(v -> {
      showTimeDialog();
    });
    // The other two views get the same x and y offsets; because their touch listeners return true,
    // this sync is the only thing that moves them.
    mHVScrollView.setScrollViewListenner((view, x, y, oldX, oldY) -> {
      mScrollView.scrollTo(x, y);
      mHorizontalScrollView.scrollTo(x, y);
    });

    mScrollView.setOnTouchListener((v, event) -> true);
    mHorizontalScrollView.setOnTouchListener((v, event) -> true);


    // Without a logged-in user the login screen opens instead. An empty selection still sends an
    // empty JSON array "[]".
    TextCommit.setOnClickListener(v -> {
      //上传数据
      LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(getContext()).getCurrentUser();
      if (mLoginOkBean != null) {
        try {
          jsonArray = new JSONArray();
          for (int i = 0; i < mSiteManagementBottoms.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // Both id and time are put as strings by appending an empty string.
            jsonObject.put("yard_id", mSiteManagementBottoms.get(i).getId() + "");
            jsonObject.put("time", mSiteManagementBottoms.get(i).getTime() + "");
            jsonArray.put(i, jsonObject);
          }
          LogUtil.i(jsonArray.toString());
          // A change order needs the order id from the host, so the host activity must be a
          // SiteManagementActivity or the cast fails.
          if(isChange){
            mPresenter.setSisetChangeCommitteCommit(((SiteManagementActivity)getActivity()).getOrderId(), mTime,
                    jsonArray.toString());
          }else{
            mPresenter.setSiteCommit(mTime,
                    jsonArray.toString());
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        startActivity(new Intent(getActivity(), LoginActivity.class));
      }
    });
  }

  /**
   * @param siteListItems 场地数据
   * @description 获取场地数据成功
   */
  @Override public void getTabSiteSuccess(List<SiteManagementItem> siteListItems) {
    // New data always resets the selection and shows a total of 0, before any of the lists are
    // refilled.
    mSiteManagementTimeList.clear();
    mSiteManagementNumList.clear();
    mSiteManagementItemList.clear();
    mSiteManagementBottoms.clear();
    TextCommit.setText(RxUtil.getDoubleDecimal(0f) + "元");
    // Time labels are added only when the first row has courts, so rows without courts leave the
    // left column empty.
    if (siteListItems.size() > 0 && siteListItems.get(0).getYards().size() > 0) {
      for (int i = 0; i < siteListItems.size(); i++) {
        mSiteManagementTimeList.add(siteListItems.get(i).getTime());
      }
    }
    if (siteListItems.size() > 0) {
      // The first row fixes the column count; for example, 3 rows of 5 courts give line = 5, heads
      // "1号场馆" to "5号场馆", and 15 cells.
      line = siteListItems.get(0).getYards().size();
      for (int i = 0; i < siteListItems.get(0).getYards().size(); i++) {
        mSiteManagementNumList.add((i + 1) + "号场馆");
      }
    }
    for (int i = 0; i < siteListItems.size(); i++) {
      for (int j = 0; j < siteListItems.get(i).getYards().size(); j++) {
        // Alternates the flag by column index: columns 0, 2 and 4 get true, and columns 1 and 3
        // get false.
        if (j % 2 == 0) {
          siteListItems.get(i).getYards().get(j).setDanshuang(true);
        } else {
          siteListItems.get(i).getYards().get(j).setDanshuang(false);
        }
        // Each cell gets its row's time, which the selection matching and the commit JSON depend
        // on.
        siteListItems.get(i).getYards().get(j).setTime(siteListItems.get(i).getTime());
      }
      mSiteManagementItemList.addAll(siteListItems.get(i).getYards());
    }

     //根据场馆类别确定具体选择的布局
    if( siteListItems.size() > 0 && siteListItems.get(0).getYards().size() > 0){
        if(cate_id == 3){
            setMidRecyclerView(siteListItems.get(0).getYards().size(), R.layout.item_sitemanagement1);
            setLeftRecyclerView(R.layout.item_sitemanagement_left1);
        } else {
            setMidRecyclerView(siteListItems.get(0).getYards().size(), R.layout.item_sitemanagement2);
            setLeftRecyclerView(R.layout.item_sitemanagement_left2);
        }
    }
    // This also refreshes the head, left and strip lists that were cleared above.
    mSiteManagementItemAdapter.notifyDataSetChanged();
    mSiteManagementLeftAdapter.notifyDataSetChanged();
    mSiteManagementHeadAdapter.notifyDataSetChanged();
    mSiteManagementBottomAdapter.notifyDataSetChanged();
  }

  /**
   * @param siteCommit 场地订单号
   * @description 提交订单成功
   */
  @Override public void setSiteCommit(SiteCommit siteCommit) {
    ToastUtil.shortLong("提交场地订单成功");
    // The order result is passed to the next screen under the key "siteCommit".
    Intent intent = new Intent(getActivity(), SiteCommitActivity.class);
    intent.putExtra("siteCommit", siteCommit);
    startActivity(intent);
  }

  /**
   * @param siteCommit 场地订单号
   * @description 提交改签订单
   */
  @Override public void setChangeCommit(SiteCommit siteCommit) {
    ToastUtil.shortLong("提交改签订单成功");
    Intent intent = new Intent(getActivity(), SiteChangeActivity.class);
    intent.putExtra("siteCommit", siteCommit);
    // The change screen also receives the JSON of the slots that were just submitted.
    intent.putExtra("change", jsonArray.toString());
    startActivity(intent);
  }

  /**
   * @param contengBean 备注内容
   * @describe 获取占用场地备注内容
   */
  @Override public void getContengSucceed(ContengBean contengBean) {
    // An empty or null remark shows the placeholder "无备注" instead.
    if (!Strings.isNullOrEmpty(contengBean.getRemark())) {
      textShow.setText(contengBean.getRemark());
    }else{
      textShow.setText("无备注");
    }
  }

  @Override public void getContentField(String message) {
    // The presenter's message is shown as a snackbar on the root view.
    SnackbarUtil.show(mViewMain,message);
  }
}
