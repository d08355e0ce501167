// Stand-in for youth Banner's Transformer: a small working replacement written from this app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transitions for Banner.setBannerAnimation. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float offset = Math.min(1f, Math.abs(position));
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(1f - offset);
        }
    }
}
