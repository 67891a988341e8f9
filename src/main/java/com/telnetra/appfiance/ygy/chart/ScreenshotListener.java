/*
 * On click, sets the fragment's screenshot path to "/Pictures/screen_<newsId>.png" under its SD
 * card path, then saves the screenshot.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;

class ScreenshotListener implements View.OnClickListener {

    final NewsFragment owner;

    ScreenshotListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.screenshotPath = owner.getSdCardPath() + "/Pictures/" + "screen_" + owner.newsId + ".png";
        owner.saveScreenshot();
    }

}
