/*
 * Pages the links of a KeepDetailView_ViewPager through NewsPagerAdapter, using the given fragment
 * manager.
 */
package com.telnetra.appfiance.ygy.activitys;

class KeepPagerAdapter extends NewsPagerAdapter {

   public KeepPagerAdapter(KeepDetailView_ViewPager viewPager, android.support.v4.app.FragmentManager manager) {
      super(viewPager.links, manager);
   }
}
