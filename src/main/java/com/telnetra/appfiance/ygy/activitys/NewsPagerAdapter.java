/*
 * Supplies one NewsFragment per news id in the given list, and each fragment gets a full article
 * address under its "link" argument.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telnetra.appfiance.ygy.chart.NewsFragment;

import java.util.List;

class NewsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
   final List links;

   public NewsPagerAdapter(List links, android.support.v4.app.FragmentManager manager) {
      super(manager);
      this.links = links;
   }

   @Override
   public Fragment getItem(int position) {
      Fragment fragment = new NewsFragment();
      Bundle b = new Bundle();
      // The id string is appended to the fixed base after its id= parameter, so an id of "42"
      // makes the link end with id=42.
      b.putString("link", "http://tool.marketnews.example/mob/source/news.asp?id=" + (String)this.links.get(position));
      fragment.setArguments(b);
      return fragment;
   }

   @Override
   public int getCount() {
      // A null list gives zero pages instead of failing, so getItem is never called for it.
      return this.links != null ? this.links.size() : 0;
   }
}
