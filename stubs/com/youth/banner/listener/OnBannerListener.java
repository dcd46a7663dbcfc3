// Stand-in for Banner 1.4 (com.youth.banner): hears a tap on a banner image.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position index of the tapped image, from 0 */
    void OnBannerClick(int position);
}
