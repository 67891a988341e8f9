package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telnetra.appfiance.ygy.chart.NewsFragment;

class NewsPagerAdapter extends android.support.v4.app.t {
   final NewsDetailView_ViewPager pager;

   public NewsPagerAdapter(NewsDetailView_ViewPager viewPager, android.support.v4.app.n manager) {
      super(manager);
      this.pager = viewPager;
   }

   @Override
   public Fragment a(int paramInt) {
      Fragment fragment = new NewsFragment();
      Bundle b = new Bundle();
      b.putString("link", "http://tool.marketnews.example/mob/source/news.asp?id=" + (String)this.pager.newsIds.get(paramInt));
      fragment.b(b);
      return fragment;
   }

   @Override
   public int b() {
      return this.pager.newsIds != null ? this.pager.newsIds.size() : 0;
   }
}
