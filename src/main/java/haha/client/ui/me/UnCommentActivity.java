package haha.client.ui.me;

import android.support.v4.app.Fragment;

import haha.client.ui.me.fragment.UnCommentOrderFragment;
import haha.client.ui.me.fragment.UnCommentPactOrderFragment;
import haha.client.ui.me.fragment.UnCommentTrainOrderFragment;

/**
 * 待评价: the user's finished orders waiting for a review, in three tabs (site, training, pact ball).
 */
public class UnCommentActivity extends UnStartActivity {
    @Override
    protected String title() {
        return "待评价";
    }

    @Override
    protected Fragment[] fragments() {
        return new Fragment[]{new UnCommentOrderFragment(), new UnCommentTrainOrderFragment(), new UnCommentPactOrderFragment()};
    }
}
