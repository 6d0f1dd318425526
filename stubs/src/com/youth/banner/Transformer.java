// Stand-in for the youth Banner library 1.4.x (not served by any registry): page-turn animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** The outgoing page stays put while the next one slides over it. */
    public static final Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;

    public static class StackTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position < 0 ? -position * page.getWidth() : 0f);
        }
    }
}
