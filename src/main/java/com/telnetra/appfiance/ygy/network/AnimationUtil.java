/*
 * Starts a 200 ms translate animation from (start, top) to (end, bottom) and holds the view at the
 * end position. It returns end so callers can track the new offset.
 */
package com.telnetra.appfiance.ygy.network;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
	
    /**
     * 平移动画，返回结束位置
     */
    public static int translateView(View view, int start, int end,int top,int bottom ) {
        TranslateAnimation animation = new TranslateAnimation(start, end, top, bottom);
        
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        return end;
    } 

}
