/*
 * Tracks vertical drags on the NewsListFragment list for pull-to-refresh. A down touch records the
 * start point and re-arms loading. Each downward move, until a load is triggered, updates the
 * header progress from the distance since the start. Other moves and the release reset the header.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    final NewsListFragment owner;

    TouchListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.downY = ev.getY();
                // With lastY at 0, the first move after a down touch counts as downward for any
                // positive y.
                owner.lastY = 0.0f;
                owner.loadTriggered = false;
                break;

            case MotionEvent.ACTION_MOVE:
                owner.currentY = ev.getY();
                if (owner.currentY > owner.lastY && !owner.loadTriggered) {
                    owner.updateProgress(owner.currentY - owner.downY);
                } else {
                    owner.resetHeader();
                }
                owner.lastY = owner.currentY;

                break;

            case MotionEvent.ACTION_UP:
                if (owner.headProgress.getProgress() <= 100) {
                    owner.resetHeader();
                }
                break;

            default:
                break;
        }
        // Returning false leaves the event to the list, so normal scrolling still works.
        return false;
    }
}
