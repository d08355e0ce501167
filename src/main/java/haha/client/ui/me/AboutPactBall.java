package haha.client.ui.me;

/**
 * 约球规则: the rules page of pact ball games, opened from the ball list.
 */
public class AboutPactBall extends AboutUser {
    @Override
    protected String title() {
        return "约球规则";
    }

    @Override
    protected String page() {
        return "ballrule.html";
    }
}
