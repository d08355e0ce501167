package haha.client.ui.me;

/**
 * 退改规定: the refund and rebooking rules page, opened from the yard order detail.
 */
public class AboutMoney extends AboutUser {
    @Override
    protected String title() {
        return "退改规定";
    }

    @Override
    protected String page() {
        return "refundrule.html";
    }
}
