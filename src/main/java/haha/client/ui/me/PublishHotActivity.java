package haha.client.ui.me;

/**
 * 发布动态 under the name that ActivityComponent injects; the screen itself is ConditionActivity.
 */
public class PublishHotActivity extends ConditionActivity {
}
