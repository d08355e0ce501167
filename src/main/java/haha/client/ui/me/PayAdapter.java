/*
 * Shows account records as rows grouped by month and day. Each row's text comes from one
 * AccountBean, whose epoch-second timestamp getDay turns into a yyyy-MM-dd-HH-mm-ss string and
 * getWeek turns into a weekday name. onBindViewHolder compares a row's month and day with the
 * previous row's to choose between a month header, a day label, or neither. It tags each row view
 * with one of three constants and sets its year-month as the content description. Grouping looks
 * only one item back, so it depends on the list's order.
 */
package haha.client.ui.me;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import haha.client.R;
import haha.client.app.Constants;
import haha.client.bean.AccountBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row tags set in onBindViewHolder for the first row, a row that opens a new month, and any
     * other row.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private Context context;
    /**
     * The list passed in is kept as is; a null list makes the adapter empty.
     */
    private List<AccountBean> accountBeanList;

    public PayAdapter(Context context, List<AccountBean> recyclerViewModels) {
        this.context = context;
        this.accountBeanList = recyclerViewModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses this layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_account, viewGroup, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            //数据内容
            AccountBean stickyExampleModel = accountBeanList.get(position);

            // getDay yields yyyy-MM-dd-HH-mm-ss, so characters 8 and 9 are the day of month, and
            // characters 0 to 6, used below, are yyyy-MM.
            recyclerViewHolder.day.setText(getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(8,10));//设置日期
            recyclerViewHolder.week.setText(getWeek(String.valueOf(stickyExampleModel.getCreated_at())));//设置星期
            // The type value indexes Constants.TYPE directly, so it must lie within that array's
            // bounds.
            recyclerViewHolder.type.setText(Constants.TYPE[stickyExampleModel.getType()]);//消费类型
            // Amounts are stored in hundredths, so an amount of 1250 shows as 12.5.
            recyclerViewHolder.money.setText("余额 : " + String.valueOf(stickyExampleModel.getAmount()/100.0));//余额

            // Positive changes are red with a leading plus. Zero and negative ones are green, and
            // a negative value brings its own minus sign, so -300 shows as -3.0.
            if (stickyExampleModel.getChange()>0.0){
                ((RecyclerViewHolder) holder).change.setTextColor(ContextCompat.getColor(context, R.color.home_red));
                ((RecyclerViewHolder) holder).change.setText("+" + String.valueOf(stickyExampleModel.getChange()/100.0));
            }else {
                ((RecyclerViewHolder) holder).change.setTextColor(ContextCompat.getColor(context, R.color.home_green));
                ((RecyclerViewHolder) holder).change.setText(String.valueOf(stickyExampleModel.getChange()/100.0));
            }



            //处理显示日期标题
            if (position == 0) {
                //顶部的分类
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                // Every branch sets the visibility of all the grouping views, because holders are
                // recycled and would otherwise keep the state of a row bound earlier.
                recyclerViewHolder.root.setVisibility(View.VISIBLE);
                recyclerViewHolder.day.setVisibility(View.VISIBLE);
                recyclerViewHolder.week.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(0,7));
                recyclerViewHolder.view_up.setVisibility(View.VISIBLE);
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                //比较当前需要显示的模块名称和上个item是否一样 如一样则不显示这个模块名称
                if (!TextUtils.equals(
                                getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(0,7),
                                getDay(String.valueOf(accountBeanList.get(position - 1).getCreated_at())).substring(0,7))) {
                    // The month differs from the previous row's, so this row opens a new month
                    // group and gets the header just like the first row.
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.root.setVisibility(View.VISIBLE);
                    recyclerViewHolder.day.setVisibility(View.VISIBLE);
                    recyclerViewHolder.week.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvStickyHeader.setText(getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(0,7));
                    recyclerViewHolder.view_up.setVisibility(View.VISIBLE);
                    holder.itemView.setTag(HAS_STICKY_VIEW);
                }else if (!TextUtils.equals(
                        getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(8,10),
                        getDay(String.valueOf(accountBeanList.get(position - 1).getCreated_at())).substring(8,10)) ){
                    // Same month but a new day: the month header is hidden, while the day, weekday
                    // and view_up are shown to start a day group.
                    recyclerViewHolder.view_up.setVisibility(View.VISIBLE);
                    recyclerViewHolder.root.setVisibility(View.GONE);
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.day.setVisibility(View.VISIBLE);
                    recyclerViewHolder.week.setVisibility(View.VISIBLE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                } else {
                    // Same day as the previous row: day and weekday are removed, and view_up is
                    // INVISIBLE rather than GONE, so it keeps its space in the layout.
                    recyclerViewHolder.view_up.setVisibility(View.INVISIBLE);
                    recyclerViewHolder.root.setVisibility(View.GONE);
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.day.setVisibility(View.GONE);
                    recyclerViewHolder.week.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                }




            }
            //用于置顶标签的显示内容
            holder.itemView.setContentDescription(getDay(String.valueOf(stickyExampleModel.getCreated_at())).substring(0,7));
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return accountBeanList == null ? 0 : accountBeanList.size();
    }

    /**
     * ButterKnife fills these fields through the generated binding; view_up has package access, so
     * that binding, in the same package, can still set it.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day)
        public TextView day;
        @BindView(R.id.week)
        public TextView week;
        @BindView(R.id.money)
        public TextView money;
        @BindView(R.id.type)
        public TextView type;
        @BindView(R.id.change)
        public TextView change;

        @BindView(R.id.tv_sticky_header_view)
        public TextView tvStickyHeader;
        @BindView(R.id.root)
        public RelativeLayout root;
        @BindView(R.id.view_up)
        View view_up;


        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads time as seconds since the epoch and formats it in the default time zone. The int times
     * 1000L is a long multiplication, giving milliseconds. Long.valueOf and Integer.parseInt throw
     * NumberFormatException on text that is not a number.
     */
    public String getDay(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Long lcc = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

    public String getWeek(String time) {
        String week = null;
        int myDate = 0;
        // Formats the timestamp as text and parses it back with the same pattern and default zone,
        // to get a Date to hand to Calendar.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        try {
            Date date = sdr.parse(times);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain below maps these
            // to the Chinese weekday names. If parsing failed, myDate stays 0 and null is
            // returned.
            myDate = cd.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (myDate == 1) {
            week = "星期日";
        } else if (myDate == 2) {
            week = "星期一";
        } else if (myDate == 3) {
            week = "星期二";
        } else if (myDate == 4) {
            week = "星期三";
        } else if (myDate == 5) {
            week = "星期四";
        } else if (myDate == 6) {
            week = "星期五";
        } else if (myDate == 7) {
            week = "星期六";
        }
        return week;
    }


}
