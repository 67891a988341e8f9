/*
 * Caches child views by id in a SparseArray stored as the parent view's tag, so findViewById runs
 * once per id per parent.
 */
package com.telnetra.appfiance.chart.view;

import android.util.SparseArray;
import android.view.View;

public class ViewTagCache {
    public static View findCachedView(View parentView, int cacheViewId) {
        // Any other object already set as the tag makes this cast throw ClassCastException. A null
        // lookup result is stored and looked up again on the next call.
        SparseArray<View> viewCache = (SparseArray<View>) parentView.getTag();
        if (viewCache == null) {
            viewCache = new SparseArray<View>();
            parentView.setTag(viewCache);
        }

        View view = viewCache.get(cacheViewId);
        if (view == null) {
            view = parentView.findViewById(cacheViewId);
            viewCache.put(cacheViewId, view);
        }

        return view;
    }
}
