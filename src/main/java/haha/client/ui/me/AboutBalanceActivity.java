package haha.client.ui.me;

/**
 * 余额说明: the page explaining the wallet balance, opened from the balance screen.
 */
public class AboutBalanceActivity extends AboutUser {
    @Override
    protected String title() {
        return "余额说明";
    }

    @Override
    protected String page() {
        return "balance.html";
    }
}
