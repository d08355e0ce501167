/*
 * Declares the activity-level Dagger component, from which Dagger generates an implementation. It
 * depends on AppComponent, so its bindings can draw on the application-wide helpers that
 * AppComponent exposes through provision methods, while ActivityModule supplies everything else.
 * An activity gets an instance of this component and calls the inject overload for its own class
 * to have its injected members filled. Bindings marked with ActivityScope are created once per
 * component instance, so they live as long as that component does.
 */
package haha.client.di.component;

import android.app.Activity;

import dagger.Component;

import haha.client.di.module.ActivityModule;
import haha.client.di.scope.ActivityScope;
import haha.client.ui.home.MainActivity;
import haha.client.ui.home.PositionActivity;
import haha.client.ui.home.SearchActivity;
import haha.client.ui.home.TrainSearchActivity;
import haha.client.ui.login.BindActivity;
import haha.client.ui.login.ForgetActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.login.LoginPhoneActivity;
import haha.client.ui.login.RegisterActivity;
import haha.client.ui.me.AccountActivity;
import haha.client.ui.me.AllOrderActivity;
import haha.client.ui.me.AmendActivity;
import haha.client.ui.me.BalanceActivity;
import haha.client.ui.me.BallDetailActivity;
import haha.client.ui.me.BallOrderDetailActivity;
import haha.client.ui.me.CauseActivity;
import haha.client.ui.me.CityActivity;
import haha.client.ui.me.CollectActivity;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.ui.me.CommentActivity;
import haha.client.ui.me.ConditionActivity;
import haha.client.ui.me.ForgetPayActivity;
import haha.client.ui.me.HistoryActivity;
import haha.client.ui.me.HotDetailActivity;
import haha.client.ui.me.IdeaActivity;
import haha.client.ui.me.InvoiceActivity;
import haha.client.ui.me.MyActivity;
import haha.client.ui.me.MyBallDetailActivity;
import haha.client.ui.me.OrderPayActivity;
import haha.client.ui.me.PactBallActivity;
import haha.client.ui.me.PayActivity;
import haha.client.ui.me.PublishHotActivity;
import haha.client.ui.me.RechargeActivity;
import haha.client.ui.me.RefundActivity;
import haha.client.ui.me.RefundTrainActivity;
import haha.client.ui.me.SetActivity;
import haha.client.ui.me.SetBindActivity;
import haha.client.ui.me.SetPasswordActivity;
import haha.client.ui.me.SiteCommentActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.TrainOrderDetailActivity;
import haha.client.ui.me.UnPayActivity;
import haha.client.ui.me.UserCommentActivity;
import haha.client.ui.site.PaySuccessActivity;
import haha.client.ui.site.SiteActivity;
import haha.client.ui.site.SiteChangeActivity;
import haha.client.ui.site.SiteCommitActivity;
import haha.client.ui.site.SiteManagementActivity;
import haha.client.ui.site.SwimActivity;
import haha.client.ui.train.TrainActivity;
import haha.client.ui.train.WebActivity;

/**
 * Dagger requires a component that depends on a Singleton-scoped component to carry its own,
 * different scope. ActivityScope meets that rule and lets this component hold the ActivityScope
 * bindings from ActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method for the Activity. AppComponent declares no Activity getter, so this binding
     * has to come from ActivityModule.
     */
    Activity getActivity();

    /**
     * These are members-injection methods. Dagger fills the injected members of the exact
     * parameter type, including those it inherits. Each activity that injects itself therefore
     * needs its own overload here, and a subclass passed to one of these gets only the members of
     * the declared type.
     */
    void inject(MainActivity activity);

    void inject(PositionActivity activity);

    void inject(SearchActivity activity);

    void inject(TrainSearchActivity activity);

    void inject(BindActivity activity);

    void inject(ForgetActivity activity);

    void inject(LoginActivity activity);

    void inject(LoginPhoneActivity activity);

    void inject(RegisterActivity activity);

    /**
     * The ui.me screens share this single component type with every other screen listed, so any
     * binding added to ActivityModule becomes visible to all of them.
     */
    void inject(AccountActivity activity);

    void inject(AllOrderActivity activity);

    void inject(AmendActivity activity);

    void inject(BalanceActivity activity);

    void inject(BallDetailActivity activity);

    void inject(BallOrderDetailActivity activity);

    void inject(CauseActivity activity);

    void inject(CityActivity activity);

    void inject(CollectActivity activity);

    void inject(CollectDetailActivity activity);

    void inject(CommentActivity activity);

    void inject(ConditionActivity activity);

    void inject(ForgetPayActivity activity);

    void inject(HistoryActivity activity);

    void inject(HotDetailActivity activity);

    void inject(IdeaActivity activity);

    void inject(InvoiceActivity activity);

    void inject(MyActivity activity);

    void inject(MyBallDetailActivity activity);

    void inject(OrderPayActivity activity);

    void inject(PactBallActivity activity);

    void inject(PayActivity activity);

    void inject(PublishHotActivity activity);

    void inject(RechargeActivity activity);

    void inject(RefundActivity activity);

    void inject(RefundTrainActivity activity);

    void inject(SetActivity activity);

    void inject(SetBindActivity activity);

    void inject(SetPasswordActivity activity);

    void inject(SiteCommentActivity activity);

    void inject(SiteOrderDetailActivity activity);

    void inject(TrainOrderDetailActivity activity);

    void inject(UnPayActivity activity);

    void inject(UserCommentActivity activity);

    /**
     * Adding an activity means adding an overload and its import. Dagger then checks at compile
     * time that each injected member of that activity can be satisfied from ActivityModule or from
     * AppComponent's provision methods.
     */
    void inject(PaySuccessActivity activity);

    void inject(SiteActivity activity);

    void inject(SiteChangeActivity activity);

    void inject(SiteCommitActivity activity);

    void inject(SiteManagementActivity activity);

    void inject(SwimActivity activity);

    void inject(TrainActivity activity);

    void inject(WebActivity activity);

}
