package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telnetra.appfiance.ygy.chart.NewsFragment;

class KeepPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
   final KeepDetailView_ViewPager pager;

   public KeepPagerAdapter(KeepDetailView_ViewPager viewPager, android.support.v4.app.FragmentManager manager) {
      super(manager);
      this.pager = viewPager;
   }

   @Override
   public Fragment getItem(int paramInt) {
      Fragment fragment = new NewsFragment();
      Bundle b = new Bundle();
      b.putString("link", "http://tool.marketnews.example/mob/source/news.asp?id=" + (String)this.pager.links.get(paramInt));
      fragment.setArguments(b);
      return fragment;
   }

   @Override
   public int getCount() {
      return this.pager.links != null ? this.pager.links.size() : 0;
   }
}
