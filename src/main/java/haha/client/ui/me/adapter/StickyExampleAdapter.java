/*
 * Binds a list of BillDataBean records into selectable rows grouped under month headers, and
 * reports the current selection over RxBus. onBindViewHolder fills each row and decides whether
 * its header shows by comparing its month with the row above. It also installs a click handler on
 * the select icon. That handler toggles the row's position in the instance field list, then
 * rebuilds the static idList and a total from every selected position and posts them as an
 * ItemPosition. Selection state lives only in list, so icons are redrawn from it on each bind
 * rather than kept in recycled views.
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
import haha.client.bean.BillDataBean;
import haha.client.rxbus.ItemPosition;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;

/**
 * A single layout serves every row; header cases are told apart only by header visibility and the
 * itemView tag, and onCreateViewHolder ignores viewType.
 */
public class StickyExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * These values go on each row's itemView tag: 1 for position 0, 2 for a row whose month
     * differs from the row above, 3 for a row that continues the previous month.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private List<BillDataBean> stickyExampleModels;
    /**
     * Holds the ids of the selected rows in selection order and is rebuilt from scratch on every
     * toggle. Being static, it is shared by all instances, and each constructor call replaces it
     * with a new empty list.
     */
    public static List<Integer> idList;
    /**
     * Holds the adapter positions of selected rows in tap order. A position is added only when
     * absent, so each appears at most once.
     */
    public List<Integer> list;

    public StickyExampleAdapter(Context context, List<BillDataBean> recyclerViewModels) {
        this.context = context;
        this.stickyExampleModels = recyclerViewModels;
        list = new ArrayList<>();
        idList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载自定义的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_list_train, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) viewHolder;
            // The tag carries this bind's position so the handler can look it up in list;
            // rebinding a recycled holder overwrites both the tag and the listener.
            recyclerViewHolder.select.setTag(position);
            recyclerViewHolder.select.setOnClickListener(view -> {
                if (!list.contains(recyclerViewHolder.select.getTag())) {
                    recyclerViewHolder.select.setImageResource(R.mipmap.icon_have);
                    // Total and idList are recomputed over the whole selection, not adjusted by
                    // one row.
                    list.add(position);
                    double total = 0;
                    idList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        total += stickyExampleModels.get(list.get(i)).getAmount();
                        idList.add(stickyExampleModels.get(list.get(i)).getId());
                    }
                    // For example, selecting rows with amounts 1000 and 500 gives total 1500.0 and
                    // posts (2, 120.0, 1500.0). The total sums raw getAmount values, without the
                    // division by 100 used for the displayed money.
                    RxBus.Companion.get().post(new ItemPosition(list.size(), total * 0.08, total));
                } else {
                    // To deselect, the handler finds the entry equal to this position, removes it
                    // and recomputes from what remains. For example, list [2, 5] tapped on row 5
                    // leaves [2] and posts a count of 1 with row 2's amount.
                    for (int i = 0; i < list.size(); i++) {
                        // The cast unboxes the tag, so == compares int values rather than Integer
                        // references.
                        if (list.get(i) == (int) recyclerViewHolder.select.getTag()) {
                            recyclerViewHolder.select.setImageResource(R.mipmap.icon_no);
                            list.remove(i);
                            double total = 0;
                            idList.clear();
                            for (int j = 0; j < list.size(); j++) {
                                total += stickyExampleModels.get(list.get(j)).getAmount();
                                idList.add(stickyExampleModels.get(list.get(j)).getId());
                            }
                            RxBus.Companion.get().post(new ItemPosition(list.size(), total * 0.08, total));

                        }
                    }
                }
            });
            // Holders are recycled, so the icon is reset from list on every bind instead of
            // trusting what the view last showed.
            if (list.contains(position)) {
                recyclerViewHolder.select.setImageResource(R.mipmap.icon_have);
            } else {
                recyclerViewHolder.select.setImageResource(R.mipmap.icon_no);
            }
            BillDataBean stickyExampleModel = stickyExampleModels.get(position);

            if (!Strings.isNullOrEmpty(stickyExampleModel.getVenue_name())) {
                recyclerViewHolder.name.setText(stickyExampleModel.getVenue_name());
            }
            recyclerViewHolder.time_start.setText(DateUtils.getYearDate(stickyExampleModel.getCreated_at()));

            if (!Strings.isNullOrEmpty(stickyExampleModel.getOrder_no())) {
                recyclerViewHolder.number.setText(stickyExampleModel.getOrder_no());
            }
            // The stored amount is divided by 100 before RxUtil formats it for display.
            recyclerViewHolder.money.setText(RxUtil.getSpannable(RxUtil.getDoubleDecimal(stickyExampleModel.getAmount() / 100f)));
            recyclerViewHolder.site_amount.setText("" + stickyExampleModel.getYard_count());

            //第一个
            if (position == 0) {
                //显示
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                // The month label comes from the formatted date, with characters 5–6 taken as the
                // month and a leading "0" dropped. So "03" gives "3月" and "11" gives "11月".
                if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 6))) {
                    recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(6, 7) + "月");
                } else {
                    recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 7) + "月");
                }
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            }
            //月份不等于上一个（显示）
            else if (!DateUtils.getYearDate(stickyExampleModel.getDate())
                    .substring(5, 7).equals(DateUtils.getYearDate(stickyExampleModels.get(position - 1).getDate())
                            .substring(5, 7))) {
                //显示
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 6))) {
                    recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(6, 7) + "月");
                } else {
                    recyclerViewHolder.tvStickyHeader.setText(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 7) + "月");
                }
                // This branch runs when the month characters of this row and the row above differ.
                // Only those two characters are compared, so adjacent rows from different years
                // with the same month share one header.
                recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
            }//等于上一个（隐藏）
            else {
                //隐藏
                recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                // Same month as the row above: GONE removes the header from layout rather than
                // leaving blank space.
                recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
            // Every row gets its month label as content description, whether or not its header is
            // visible.
            if ("0".equals(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 6))) {
                recyclerViewHolder.itemView.setContentDescription(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(6, 7) + "月");
            } else {
                recyclerViewHolder.itemView.setContentDescription(DateUtils.getYearDate(stickyExampleModel.getDate()).substring(5, 7) + "月");
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return this.stickyExampleModels == null ? 0 : this.stickyExampleModels.size();
    }

    /**
     * Views are looked up once per inflated layout; money and site_amount map to the ids
     * site_money and amount.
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
