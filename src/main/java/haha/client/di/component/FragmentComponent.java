/*
 * Declares the fragment-level Dagger component. It mirrors ActivityComponent: it depends on
 * AppComponent for the application-wide helpers, takes its remaining bindings from FragmentModule,
 * and offers one inject overload per fragment class that fills that fragment's injected members.
 */
package haha.client.di.component;

import android.app.Activity;

import dagger.Component;

import haha.client.di.module.FragmentModule;
import haha.client.di.scope.FragmentScope;
import haha.client.ui.home.HomeFragment;
import haha.client.ui.me.CouLoseFragment;
import haha.client.ui.me.CouUseFragment;
import haha.client.ui.me.MeFragment;
import haha.client.ui.me.fragment.AllHotFragment;
import haha.client.ui.me.fragment.BallFragment;
import haha.client.ui.me.fragment.BillFragment;
import haha.client.ui.me.fragment.BillTrainFragment;
import haha.client.ui.me.fragment.HotFragment;
import haha.client.ui.me.fragment.PactFragment;
import haha.client.ui.me.fragment.SiteFragment;
import haha.client.ui.me.fragment.TrainFragment;
import haha.client.ui.me.fragment.UnCommentOrderFragment;
import haha.client.ui.me.fragment.UnCommentPactOrderFragment;
import haha.client.ui.me.fragment.UnCommentTrainOrderFragment;
import haha.client.ui.me.fragment.UnPayOrderFragment;
import haha.client.ui.me.fragment.UnPayPactOrderFragment;
import haha.client.ui.me.fragment.UnPayTrainOrderFragment;
import haha.client.ui.me.fragment.UnStartOrderFragment;
import haha.client.ui.me.fragment.UnStartPactOrderFragment;
import haha.client.ui.me.fragment.UnStartTrainOrderFragment;
import haha.client.ui.site.SiteManagementFragment;
import haha.client.ui.train.HomeTrainFragment;

/**
 * FragmentScope plays the same role as ActivityScope does for activities. It differs from
 * AppComponent's Singleton scope, as Dagger requires of a scoped dependency.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * AppComponent exposes no Activity, so this binding must come from FragmentModule.
     */
    Activity getActivity();

    /**
     * Members injection uses the exact declared type. Each fragment that injects itself needs its
     * own overload here, and Dagger checks at compile time that all of its injected members can be
     * satisfied.
     */
    void inject(HomeFragment fragment);

    void inject(CouLoseFragment fragment);

    void inject(CouUseFragment fragment);

    void inject(MeFragment fragment);

    void inject(AllHotFragment fragment);

    void inject(BallFragment fragment);

    void inject(BillFragment fragment);

    void inject(BillTrainFragment fragment);

    void inject(HotFragment fragment);

    void inject(PactFragment fragment);

    void inject(SiteFragment fragment);

    void inject(TrainFragment fragment);

    void inject(UnCommentOrderFragment fragment);

    void inject(UnCommentPactOrderFragment fragment);

    void inject(UnCommentTrainOrderFragment fragment);

    void inject(UnPayOrderFragment fragment);

    void inject(UnPayPactOrderFragment fragment);

    void inject(UnPayTrainOrderFragment fragment);

    void inject(UnStartOrderFragment fragment);

    void inject(UnStartPactOrderFragment fragment);

    void inject(UnStartTrainOrderFragment fragment);

    void inject(SiteManagementFragment fragment);

    void inject(HomeTrainFragment fragment);

}
