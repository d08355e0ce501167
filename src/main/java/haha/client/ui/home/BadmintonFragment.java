/*
 * Collects venue search filters (category, place, date, hour window, venue type, keyword) and
 * sends them to SiteActivity as string Intent extras when the search row is clicked. The filter
 * fields are shared state: the pickers, the venue-type dialog, the location callback and RxCity
 * events each write some of them, and the search click reads them all at that moment.
 * initEventAndData registers with RxBus and builds the dialog before its click listener can show
 * it. Once location permission is granted, it reads coordinates and starts a one-shot AMap lookup.
 * onDestroy unregisters from RxBus and destroys the location client.
 */
package haha.client.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import haha.client.R;
import haha.client.base.SimpleFragment;
import haha.client.rxbus.RxCity;
import haha.client.ui.site.SiteActivity;
import haha.client.util.DateUtils;
import haha.client.util.ToastUtil;
import haha.client.util.ToolUtil;
import haha.client.widget.PositionUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class BadmintonFragment extends SimpleFragment {
    @BindView(R.id.line1)
    LinearLayout mLine1;
    /**
     * 当前位置
     */
    @BindView(R.id.text_position)
    TextView mTextPosition;
    /**
     * 选择日期
     */
    @BindView(R.id.text_date)
    TextView mTextDate;
    /**
     * 时间段
     */
    @BindView(R.id.text_time)
    TextView mTextTime;
    /**
     * 持续时间
     */
    @BindView(R.id.text_alltime)
    TextView mTextAlltime;
    /**
     * 输入框
     */
    @BindView(R.id.edit_key)
    EditText mEditKey;
    /**
     * 点击搜索
     */
    @BindView(R.id.rel_site)
    RelativeLayout mRelativeLayout;
    /**
     * 点击选择位置
     */
    @BindView(R.id.rel_position)
    RelativeLayout mRelPosition;
    /**
     * City name used as the position. The first location callback sets it, and any later RxCity
     * event replaces it. The search click passes it to ToolUtil.setPositon.
     */
    private String address = "";
    /**
     * open and close hold the chosen hours as HH:00:00, so hour 8 gives "08:00:00". Both stay
     * empty until a valid time window is confirmed.
     */
    private String open = "";
    private String close = "";
    /**
     * Chosen date as yyyy-MM-dd. It stays empty until the date picker confirms, even though the
     * label shows today.
     */
    private String data = "";
    /**
     * Category code stored by setCateId. The search click maps codes "1" to "9" to a type label.
     */
    private String cate_id="";
    private String latitude = "";//	纬度
    private String longitude = "";//经度
    private String keyword = ""; //场地名关键词
    private String city_id = "";//城市ID
    private String area_id = "";//区域ID
    private String capacity = "";//场地容量
    private String outside = "";//场地类型
    private String sort = "";//排序方式
    private TimePickerView pvCustomTime;
    private RxPermissions rxPermissions;
    /**
     * Counts every location callback, failed or not, so only the first one can fill in the city.
     */
    private int cityNum = 0;//计数器
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_badminton;
    }

    @Override
    protected void initEventAndData() {
        RxBus.Companion.get().register(this);
        mRelPosition.setOnClickListener(v -> startActivity(new Intent(getActivity(), PositionActivity.class)));
        // The keyword is read at click time, not as it is typed. Every other filter is sent as its
        // field holds it, so unset filters go as empty strings.
        mRelativeLayout.setOnClickListener(v -> {
            keyword = mEditKey.getText().toString().trim();
            Intent intent = new Intent(getActivity(), SiteActivity.class);
            intent.putExtra("open", open);
            intent.putExtra("close", close);
            intent.putExtra("data", data);
            intent.putExtra("cate_id", cate_id);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("keyword", keyword);
            intent.putExtra("city_id", city_id);
            intent.putExtra("area_id", area_id);
            intent.putExtra("capacity", capacity);
            intent.putExtra("outside", outside);
            intent.putExtra("sort", sort);
            // Codes outside "1" to "9", including an empty cate_id, add no "type" extra.
            switch (cate_id) {
                case "1":
                    intent.putExtra("type", "羽毛球");
                    break;
                case "2":
                    intent.putExtra("type", "足球");
                    break;
                case "3":
                    intent.putExtra("type", "篮球");
                    break;
                case "4":
                    intent.putExtra("type", "网球");
                    break;
                case "5":
                    intent.putExtra("type", "游泳");
                    break;
                case "6":
                    intent.putExtra("type", "乒乓球");
                    break;
                case "7":
                    intent.putExtra("type", "台球");
                    break;
                case "8":
                    intent.putExtra("type", "保龄球");
                    break;
                case "9":
                    intent.putExtra("type", "舞蹈");
                    break;
                default:
                    break;
            }
            // Pushes the current address to ToolUtil just before leaving, so any RxCity update is
            // included.
            ToolUtil.getInstance().setPositon(address);

            startActivity(intent);

        });
        // Must run before the listener below can fire, because it creates alertDialog.
        setDialog();
        getView().findViewById(R.id.text_outside).setOnClickListener(v -> alertDialog.show());

        // Only the label shows today here; data is not set by this line.
        mTextDate.setText(DateUtils.getdataYR(System.currentTimeMillis() + "") + "(今天)");
        mTextDate.setOnClickListener(v -> setData());

        mTextTime.setOnClickListener(v -> setTime());


        rxPermissions = new RxPermissions(getActivity());
        // Both location steps run only after fine location permission is granted. If it is
        // refused, latitude and longitude stay empty strings.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getPosition();
                        setPosition();
                    } else {
                        ToastUtil.shortLong("请开启定位权限");
                    }
                });
    }


    private void getPosition() {
        // The coordinates are turned into strings with + "", so they carry whatever PositionUtil
        // returns after getLngAndLat.
        PositionUtil positionUtil = new PositionUtil();
        positionUtil.getLngAndLat(getContext());
        latitude = positionUtil.getLatitude() + "";
        longitude = positionUtil.getLongitude() + "";
    }

    /**
     * Only stores the code. It has to be called before the search click for a category to be sent.
     */
    public void setCateId(String cate_id) {
        this.cate_id=cate_id;
    }

    @Subscribe
    public void setEventCity(RxCity rxCity) {
        if (mTextPosition != null) {
            mTextPosition.setText(rxCity.name);
            address = rxCity.name;
            ToolUtil.getInstance().setPositon(address);
            city_id = rxCity.id;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxCity delivery to a destroyed fragment. The location client is then
        // released and cleared.
        RxBus.Companion.get().unRegister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void setPosition() {
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption;
        //声明定位回调监听器
        AMapLocationListener mLocationListener = amapLocation -> {
            // Incremented before any check, so a failed first fix also uses up the single chance
            // to set the city.
            cityNum++;
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (cityNum == 1) {
                        //定位成功回调信息，设置相关消息
                        address = amapLocation.getCity();
                        // The label shows city plus street, while address keeps only the city.
                        mTextPosition.setText(amapLocation.getCity() + amapLocation.getStreet());
                        ToolUtil.getInstance().setPositon(address);
                    }

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        };
        //初始化定位
        if (mLocationClient != null) {
            // Destroys any earlier client before replacing it, so only one client reports to this
            // fragment.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Results arrive later in the listener above, not from this call.
        mLocationClient.startLocation();
    }

    private AlertDialog alertDialog;

    /**
     * Builds the venue-type dialog once; the same dialog is reused on every tap of the venue-type
     * row.
     */
    private void setDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_badmintorn_dialog, null);
        RadioGroup radioGroup = (RadioGroup) mView.findViewById(R.id.radioGroupID);
        final RadioButton femaleRadioButton = (RadioButton) mView.findViewById(R.id.femaleGroupID);
        final RadioButton maleRadioButton = (RadioButton) mView.findViewById(R.id.maleGroupID);
        // Picking either button sets outside ("1" or "0"), shows its text in the 场地 row and closes
        // the dialog at once, with no confirm step.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == femaleRadioButton.getId()) {
                    outside = "1";
                    alertDialog.dismiss();
                } else if (checkedId == maleRadioButton.getId()) {
                    outside = "0";
                    alertDialog.dismiss();
                }
                ((TextView) getView().findViewById(R.id.text_outside)).setText(((RadioButton) group.findViewById(checkedId)).getText());
            }
        });
        alertDialog = new AlertDialog.Builder(getContext())
                .setView(mView)
                .create();
    }

    /**
     * Builds a new date picker on each tap, starting at the current time and limited to the range
     * below. Calendar months are zero-based, so 1 and 2 mean February and March.
     */
    private void setData() {


        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getContext(), (date, v) -> {
            // Stores the date for the search as yyyy-MM-dd, while the label shows only month and
            // day.
            SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd");
            data = fm2.format(date);
            if (mTextDate != null){
                mTextDate.setText(fm.format(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    // returnData makes the picker pass its date to the select callback above.
                    // Cancel only dismisses, so data is left unchanged.
                    tvSubmit.setOnClickListener(v1 -> pvCustomTime.returnData());
                    ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvCustomTime.show();

    }

    /**
     * Offers the same 24-hour list in two columns. Each picked index equals its hour, because
     * entry i is "i:00".
     */
    private void setTime() {
        List<String> listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            listHour.add(i + ":00");
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(getContext(), (options1, options2, options3, v12) -> {
            // Rejects equal or reversed hours, for example 10 and 10. Since the last entry is
            // 23:00, close never reaches midnight.
            if (options1 >= options2) {
                ToastUtil.shortShow("您设置的时间有误");
            } else {
                open = options1 > 9 ? options1 + ":00:00" : "0" + options1 + ":00:00";
                close = options2 > 9 ? options2 + ":00:00" : "0" + options2 + ":00:00";
                mTextTime.setText(options1 + "-" + options2);
                // Both hours are placed on one fixed day, so only the gap between them counts. For
                // 8 and 18 that is 36000000 ms, shown as "10.0小时".
                mTextAlltime.setText(getTimeDifferenceHour("2017-1-1 " + options1 + ":00", "2017-1-1 " + options2 + ":00") + "小时");
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(0xFFFFC957)//确定按钮文字颜色
                .setTitleText("时间段")
                .setTitleColor(Color.BLACK)
                .setTitleSize(20)
                .build();
        // The null third list leaves two independent columns, so any pair can be picked and the
        // check above does the validation.
        pvNoLinkOptions.setNPicker(listHour, listHour, null);//两级选择器
        pvNoLinkOptions.show();
    }

    /**
     * Parses both times as yyyy-MM-dd HH:mm, subtracts start from end in milliseconds and divides
     * by 3600000 as a float, so 90 minutes gives "1.5". Returns an empty string when the start
     * time fails to parse.
     */
    public String getTimeDifferenceHour(String starTime, String endTime) {

        String timeString = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date parse = simpleDateFormat.parse(starTime);
            Date parse1 = null;
            try {
                parse1 = simpleDateFormat.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = parse1.getTime() - parse.getTime();
            String string = Long.toString(diff);
            float hour1 = Float.parseFloat(string) / (60 * 60 * 1000);
            timeString = Float.toString(hour1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeString;


    }
}
