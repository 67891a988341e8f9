/*
 * Handles messages for NewsListFragment. Code 1 shows an "异常" error. Code 903, the pull-to-refresh
 * signal, reloads the current url only while the list is at the top and no load has been triggered
 * since the last touch down. atTop is cleared after 903 either way.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    private final NewsListFragment owner;

    MessageHandler(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int i = msg.what;
        switch (i) {
            case 1:
                owner.showError("异常", i);
                break;
            case 903:
                // 下拉到位：列表在顶部时重新加载一次
                if (owner.atTop && !owner.loadTriggered) {
                    owner.fetchNews(owner.url);
                    owner.loadTriggered = true;
                }
                owner.atTop = false;
                break;
            default:
                break;
        }
    }
}
