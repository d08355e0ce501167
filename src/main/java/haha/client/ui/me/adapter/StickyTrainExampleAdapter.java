/*
 * Binds BillTrainBean records into selectable rows grouped under month headers taken from each
 * record's start date, and posts the selection over RxBus. The instance field list keeps the
 * selected positions. Each tap on a row's select icon toggles that row's position, rebuilds the
 * static idList from the selected rows' ids, sums their prices and posts an ItemPosition with the
 * count, the sum times 0.08 and the sum. Headers are decided while binding by comparing a row's
 * month with the row above. A null start date is handled separately at every step: such rows show
 * "未知月份" as header, blank start time and content description.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.BillTrainBean;
import haha.client.rxbus.ItemPosition;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class StickyTrainExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * These values go on each row's itemView tag: 1 for position 0, 2 for a dated row starting a
     * new month, and 3 otherwise, which includes undated rows after the first.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private List<BillTrainBean> stickyExampleModels;
    /**
     * Holds the ids of the selected rows, cleared and refilled on every toggle. It is static, so
     * one list is shared by all instances and replaced by each constructor call.
     */
    public static List<Integer> idList;
    /**
     * Holds the selected adapter positions in tap order, with no duplicates because a position is
     * added only when absent. It is the only record of selection.
     */
    public List<Integer> list;

    public StickyTrainExampleAdapter(Context context, List<BillTrainBean> recyclerViewModels) {
        this.context = context;
        this.stickyExampleModels = recyclerViewModels;
        list = new ArrayList<>();
        idList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载自定义的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) viewHolder;

            // The position rides on the icon's tag so the click handler can match it against list;
            // a recycled holder gets a fresh tag and listener on each bind.
            recyclerViewHolder.select.setTag(position);
            recyclerViewHolder.select.setOnClickListener(view -> {

                if (!list.contains(recyclerViewHolder.select.getTag())) {

                    recyclerViewHolder.select.setImageResource(R.mipmap.icon_have);
                    // After the add, total and idList are rebuilt over every selected position
                    // rather than updated incrementally.
                    list.add(position);
                    double total = 0;
                    idList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        total += (stickyExampleModels.get(list.get(i)).getPrice());
                        idList.add(stickyExampleModels.get(list.get(i)).getId());
                    }

                    // For example, with prices 2000 and 1000 selected, the event carries (2,
                    // 240.0, 3000.0). These are raw getPrice sums, not the price divided by 100
                    // that the row displays.
                    RxBus.Companion.get().post(new ItemPosition(list.size(), total * 0.08, total));
                } else {

                    // On deselection the matching entry is removed and the rest are summed again.
                    // For example, list [1, 4] tapped on row 1 leaves [4], and the event reports
                    // one row and row 4's price.
                    for (int i = 0; i < list.size(); i++) {
                        // Casting the tag to int unboxes list.get(i) too, so the comparison is on
                        // values, not Integer identity.
                        if (list.get(i) == (int) recyclerViewHolder.select.getTag()) {

                            recyclerViewHolder.select.setImageResource(R.mipmap.icon_no);
                            list.remove(i);
                            double total = 0;
                            idList.clear();
                            for (int j = 0; j < list.size(); j++) {
                                total += stickyExampleModels.get(list.get(j)).getPrice();
                                idList.add(stickyExampleModels.get(list.get(j)).getId());
                            }
                            RxBus.Companion.get().post(new ItemPosition(list.size(), total * 0.08, total));
                        }
                    }
                }

            });
            // The icon is reset from list on every bind, since a recycled holder may still show
            // another row's state.
            if (list.contains(position)) {
                recyclerViewHolder.select.setImageResource(R.mipmap.icon_have);
            } else {
                recyclerViewHolder.select.setImageResource(R.mipmap.icon_no);
            }
            //bind数据
            BillTrainBean stickyExampleModel = stickyExampleModels.get(position);
            if (!Strings.isNullOrEmpty(stickyExampleModel.getTitle())) {
                recyclerViewHolder.name.setText(stickyExampleModel.getTitle());
            }
            // A null start date gives an empty time string instead of being passed to DateUtils.
            recyclerViewHolder.time_start.setText(stickyExampleModel.getStart_date() == null ? "" : DateUtils.getYearDate(stickyExampleModel.getStart_date()));
            if (!Strings.isNullOrEmpty(stickyExampleModel.getOrder_no())) {
                recyclerViewHolder.number.setText(stickyExampleModel.getOrder_no());
            }
            // The price is divided by 100 and then formatted through RxUtil for display.
            recyclerViewHolder.money.setText(RxUtil.getSpannable(RxUtil.getDoubleDecimal(stickyExampleModel.getPrice() / 100f)));
            // Concatenating with "" turns the name into a String for setText.
            recyclerViewHolder.site_amount.setText("" + stickyExampleModel.getName());
            //第一个
            if (position == 0) {
                //显示
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                if (stickyExampleModel.getStart_date() != null) {
                    // Characters 5–6 of the formatted date are treated as the month, and a leading
                    // "0" is dropped. So "07" becomes "7月" and "12" stays "12月".
                    if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 6))) {
                        recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(6, 7) + "月");
                    } else {
                        recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 7) + "月");
                    }
                } else {
                    // The first row always shows a header; with no date it reads "未知月份" but is
                    // still tagged FIRST_STICKY_VIEW.
                    recyclerViewHolder.tvStickyHeader.setText("未知月份");
                }
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            }
            //有数据且不等于上一个（显示）
            else if (stickyExampleModel.getStart_date() != null) {
                // A null date directly above a dated row counts as a different month.
                if (stickyExampleModels.get(position - 1).getStart_date() == null || !DateUtils.getYearDate(stickyExampleModel.getStart_date())
                        .substring(5, 7).equals(DateUtils.getYearDate(stickyExampleModels.get(position - 1).getStart_date())
                                .substring(5, 7))) {
                    //显示
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    // Only the month characters of the two rows are compared, so two adjacent
                    // dates in the same month of different years share a header.
                    if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 6))) {
                        recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(6, 7) + "月");
                    } else {
                        recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 7) + "月");
                    }
                    // Tagged as a header row only when this dated row starts a new month.
                    recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                }//等于上一个（隐藏）
                else {
                    //隐藏
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    // Same month as the row above, so the header is removed from layout with GONE.
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            } else {
                // An undated row after the first always shows a visible "未知月份" header, even when
                // the row above is also undated. It is still tagged NONE_STICKY_VIEW, unlike dated
                // rows that show a header.
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText("未知月份");
                recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
            // Undated rows get the "未知月份" content description, so a recycled view does not keep
            // the description from its previous row.
            if (stickyExampleModel.getStart_date() != null) {
                // This uses the same label rule as the header: a leading "0" in characters 5–6 is
                // dropped.
                if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 6))) {
                    recyclerViewHolder.itemView.setContentDescription(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(6, 7) + "月");
                } else {
                    recyclerViewHolder.itemView.setContentDescription(DateUtils.getYearDate(stickyExampleModel.getStart_date()).substring(5, 7) + "月");

                }

            } else {
                recyclerViewHolder.itemView.setContentDescription("未知月份");
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return this.stickyExampleModels == null ? 0 : this.stickyExampleModels.size();
    }

    /**
     * Views are looked up once per inflated layout_list_item. money and site_amount map to the ids
     * site_money and amount, and site_amount shows the record's name.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStickyHeader;
        public TextView name;
        public TextView time_start;
        public TextView number;
        public TextView money;
        public TextView site_amount;
        public ImageView select;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            name = (TextView) itemView.findViewById(R.id.name);
            time_start = (TextView) itemView.findViewById(R.id.time_start);
            number = (TextView) itemView.findViewById(R.id.number);
            money = (TextView) itemView.findViewById(R.id.site_money);
            site_amount = (TextView) itemView.findViewById(R.id.amount);
            select = (ImageView) itemView.findViewById(R.id.select);

        }
    }
}
