/*
 * Draws one grid cell per yard slot, choosing its look from the slot's status and from the sport
 * type passed in at construction. Status 0 is the only state that can show text: a clicked item
 * gets the sport's selected image, and an unclicked one shows its price on a shaped background.
 * Every other status shows the sport's alternate image with no text. The image depends only on the
 * item's fields and type, so a cell changes only when its item changes and the row is rebound.
 */
package haha.client.ui.site.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.R;
import haha.client.bean.SiteManagementItem;
import haha.client.util.RxUtil;

import java.util.List;

public class SiteManagementItemAdapter extends BaseQuickAdapter<SiteManagementItem.Yards, BaseViewHolder> {

    /**
     * Sport code that picks the image set for every cell; it is only assigned in the constructor,
     * so one adapter instance serves a single sport.
     */
    private int type;
    private Context mContext;

    /**
     * data is a raw List. Its elements must be SiteManagementItem.Yards, or binding a row fails
     * with ClassCastException when convert is reached.
     */
    public SiteManagementItemAdapter(int layoutResId, List data, int type, Context context) {
        super(layoutResId, data);
        this.type = type;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteManagementItem.Yards item) {
        // Rows are recycled, so background and text are cleared first. Without this, a reused cell
        // keeps the price or image of its previous item whenever no branch below sets them, for
        // example for a type with no case.
        final TextView textview = helper.getView(R.id.textView);
        textview.setBackgroundResource(0);
        textview.setText("");
        // Statuses 0, -2, -3 and -4 are labelled; any other value falls to default.
        switch (item.getStatus()) {
            case 0:
                // The selected state is a flag on the item itself, so it lives in the data list
                // rather than in the view.
                if (item.isClick()) {
                    //点击了该item
                    switch (type) {
                        // Each sport code has its own selected image. Codes without a case, such
                        // as 5 or anything outside 1 to 11, leave the cell cleared and empty.
                        case 1://羽毛球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_yumaoqiu);
                            break;
                        case 2://足球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_zuqiu);
                            break;
                        case 3://篮球
                            // Basketball has two selected images: lanqiuchang03 when isDanshuang
                            // is true, lanqiuchang04 otherwise.
                            helper.setBackgroundRes(R.id.textView, item.isDanshuang() ? R.mipmap.ic_site_lanqiuchang03 : R.mipmap.ic_site_lanqiuchang04);
                            break;
                        case 4://网球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wangqiu);
                            break;
                        case 6://乒乓球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_pingpangqiu);
                            break;
                        case 7://台球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_taiqiu);
                            break;
                        case 8://保龄球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_baolingqiu);
                            break;
                        case 9://武道室
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi);
                            break;
                        case 10://棒球
                            // Baseball and rugby images use a 1/2 suffix pair: 1 for the selected
                            // state here, 2 in the non-zero status branches.
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_bangqiu1);
                            break;
                        case 11://橄榄球
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_ganlan1);
                            break;
                    }
                } else {
                    //未点击，显示价格
                    helper.setText(R.id.textView, RxUtil.getDoubleDecimal(item.getPrice() / 100.0));
                    helper.setBackgroundRes(R.id.textView, R.drawable.shape_sitemanagement_fragment_item);
                }
                // Without this break, status 0 would fall through into the default block and
                // overwrite the price background with the alternate image.
                break;

            // Handles every non-zero status without its own label. Because Java matches case
            // labels regardless of their order, placing default before -2, -3 and -4 does not make
            // those statuses reach it.
            default:
                switch (type) {
                    case 1://羽毛球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_yumaoqiu2);
                        break;
                    case 2://足球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_zuqiu2);
                        break;
                    case 3://篮球
                        // For a non-zero status, basketball uses lanqiuchang01 when isDanshuang is
                        // true and lanqiuchang02 otherwise, mirroring the 03/04 pair used for
                        // selection.
                        helper.setBackgroundRes(R.id.textView, item.isDanshuang() ? R.mipmap.ic_site_lanqiuchang01 : R.mipmap.ic_site_lanqiuchang02);
                        break;
                    case 4://网球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wangqiu2);
                        break;
                    case 6://乒乓球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_pingpangqiu2);
                        break;
                    case 7://台球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_taiqiu2);
                        break;
                    case 8://保龄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_baolingqiu2);
                        break;
                    case 9://武道室
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi2);
                        break;
                    case 10://棒球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_bangqiu2);
                        break;
                    case 11://橄榄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_ganlan2);
                        break;
                }

                break;
            // Status -2 sets exactly the same images as default. Editing only this block would
            // make -2 look different from the other non-zero statuses.
            case -2:
                switch (type) {
                    case 1://羽毛球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_yumaoqiu2);
                        break;
                    case 2://足球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_zuqiu2);
                        break;
                    case 3://篮球
                        helper.setBackgroundRes(R.id.textView, item.isDanshuang() ? R.mipmap.ic_site_lanqiuchang01 : R.mipmap.ic_site_lanqiuchang02);
                        break;
                    case 4://网球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wangqiu2);
                        break;
                    case 6://乒乓球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_pingpangqiu2);
                        break;
                    case 7://台球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_taiqiu2);
                        break;
                    case 8://保龄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_baolingqiu2);
                        break;
                    case 9://武道室
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi2);
                        break;
                    case 10://棒球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_bangqiu2);
                        break;
                    case 11://橄榄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_ganlan2);
                        break;
                }
                break;
            // Status -3 also reuses the alternate images, matching default for every sport code.
            case -3:
                switch (type) {
                    case 1://羽毛球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_yumaoqiu2);
                        break;
                    case 2://足球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_zuqiu2);
                        break;
                    case 3://篮球
                        helper.setBackgroundRes(R.id.textView, item.isDanshuang() ? R.mipmap.ic_site_lanqiuchang01 : R.mipmap.ic_site_lanqiuchang02);
                        break;
                    case 4://网球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wangqiu2);
                        break;
                    case 6://乒乓球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_pingpangqiu2);
                        break;
                    case 7://台球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_taiqiu2);
                        break;
                    case 8://保龄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_baolingqiu2);
                        break;
                    case 9://武道室
                        if (item.isIcStroke()) {
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi2);
                        } else {
                            helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi2);
                        }
                        break;
                    case 10://棒球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_bangqiu2);
                        break;
                    case 11://橄榄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_ganlan2);
                        break;
                }
                break;
            // Status -4 repeats the same mapping again, so the four non-zero branches must change
            // together to stay visually identical.
            case -4:
                switch (type) {
                    case 1://羽毛球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_yumaoqiu2);
                        break;
                    case 2://足球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_zuqiu2);
                        break;
                    case 3://篮球
                        helper.setBackgroundRes(R.id.textView, item.isDanshuang() ? R.mipmap.ic_site_lanqiuchang01 : R.mipmap.ic_site_lanqiuchang02);
                        break;
                    case 4://网球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wangqiu2);
                        break;
                    case 6://乒乓球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_pingpangqiu2);
                        break;
                    case 7://台球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_taiqiu2);
                        break;
                    case 8://保龄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_baolingqiu2);
                        break;
                    case 9://武道室
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_site_wudaoshi2);
                        break;
                    case 10://棒球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_bangqiu2);
                        break;
                    case 11://橄榄球
                        helper.setBackgroundRes(R.id.textView, R.mipmap.ic_ganlan2);
                        break;
                }
                break;
        }
    }
}
