// Stand-in for Banner 1.x: told which page of a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position is the index of the tapped picture in the list given to Banner.update. */
    void onBannerClick(int position);
}
