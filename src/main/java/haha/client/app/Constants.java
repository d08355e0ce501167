package haha.client.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import haha.client.bean.SiteManagementTypeItem;

/**
 * App-wide labels, indexed by the codes the server sends.
 */
public class Constants {
    /** 余额记录的消费类型, by AccountBean.type. */
    public static final String[] TYPE = {"充值", "场地预订", "培训报名", "约球", "退款", "开具发票"};

    /** Order status 0..8, as the order detail screens show it. */
    public static final String[] SITE_STATUS = {"待支付", "已支付", "进行中", "待评价", "已完成", "已取消", "已拒绝", "退款中", "已退款"};

    /** Ball-order status 0..8. */
    public static final String[] BALL_STATUS = {"待支付", "已支付", "进行中", "待评价", "已完成", "退款中", "已拒绝", "退款中", "已取消"};

    /** Order status 0..8 in the order lists. */
    public static final String[] SITE_ORDER = {"待支付", "接受中", "待开始", "待评价", "已完成", "已取消", "已拒绝", "已申请退款", "已退款"};

    /** Order status 0..8 in the lists of finished and uncommented orders. */
    public static final String[] SITE_ORDER_OTHER = {"待支付", "已支付", "待开始", "待评价", "已完成", "已取消", "已拒绝", "已申请退款", "已退款"};

    private static final String[] SITE_TYPES = {"羽毛球", "足球", "篮球", "网球", "游泳", "乒乓球", "台球", "保龄球", "舞蹈", "棒球", "橄榄球"};

    /**
     * The eleven venue categories, ids 1 to 11.
     */
    public static List<SiteManagementTypeItem> getSiteType() {
        List<SiteManagementTypeItem> items = new ArrayList<>();
        for (int i = 0; i < SITE_TYPES.length; i++) {
            SiteManagementTypeItem item = new SiteManagementTypeItem();
            item.setId(i + 1);
            item.setName(SITE_TYPES[i]);
            items.add(item);
        }
        return items;
    }

    /** The category id of a sport's name, as getSiteType numbers them. */
    public static int getSiteTypeId(String name) {
        return Arrays.asList(SITE_TYPES).indexOf(name) + 1;
    }
}
