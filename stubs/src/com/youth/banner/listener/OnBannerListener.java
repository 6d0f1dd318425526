// Stand-in for the youth Banner library 1.4.x (not served by any registry): callback for a click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at {@code position} (index into the images given to setImages) was clicked. */
    void OnBannerClick(int position);
}
