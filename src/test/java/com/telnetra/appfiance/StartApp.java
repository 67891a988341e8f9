/*
 * Walks the app's screens headlessly and prints what each shows. open() builds an activity from an
 * intent and show() records it as the current screen and prints its texts, a new toast and any
 * showing dialog. follow() runs the looper, then opens the next started activity or, failing that,
 * a changed tab or a reprint of the current screen. MainActivity is kept in main because the tabs
 * and the tab steps work through its TabHost, and each tab's content is built as a screen of its
 * own by openTab().
 */
package com.telnetra.appfiance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.telnetra.appfiance.ygy.activitys.LogoView;
import com.telnetra.appfiance.ygy.activitys.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (README): the stand-in server on stubs/data, LogoView, then each
 * screen it starts, MainActivity's current tab, and the steps of -Dsteps (tabN, a view id, rowN).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The screen last printed; row and view-id steps act on it.
     */
    private Activity screen;
    /**
     * Controller of the activity built last, used to pause and stop it before the next one opens.
     */
    private ActivityController<Activity> controller;
    private MainActivity main;
    /**
     * Tag of the tab whose screen was opened last; follow() compares it with the TabHost to notice
     * tab switches that start no activity.
     */
    private String shownTab;
    /**
     * Text of the last toast printed, so the same toast is not printed again on every later
     * screen.
     */
    private String toast;

    @Test
    public void start() throws Exception {
        MarketServer.start(new File(System.getProperty("data", "stubs/data")));
        open(new Intent(RuntimeEnvironment.getApplication(), LogoView.class));
        follow(Duration.ofMillis(1600));
        // If no MainActivity was reached after 1.6 seconds, another screen came first, so five
        // more seconds are allowed before it hands over.
        if (main == null) follow(Duration.ofSeconds(5));
        // An unset steps property splits into one empty string, which none of the branches acts
        // on.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.startsWith("tab")) {
                TabHost tabs = main.getTabHost();
                // Tab steps count from 1: "tab3" selects index 2.
                tabs.setCurrentTab(Integer.parseInt(step.substring(3)) - 1);
                openTab(tabs);
            } else if (step.startsWith("row")) {
                ListView list = find(screen.getWindow().getDecorView(), ListView.class);
                // Row steps count from 0 and click in the first visible ListView found
                // depth-first; "row0" is the top row.
                list.performItemClick(null, Integer.parseInt(step.substring(3)), 0);
                follow(Duration.ofSeconds(2));
            } else if (!step.isEmpty()) {
                // Any other step names a view id resource in the screen's package.
                screen.findViewById(screen.getResources().getIdentifier(step, "id", screen.getPackageName())).performClick();
                follow(Duration.ofSeconds(2));
            }
        }
    }

    private void follow(Duration wait) throws Exception {
        MarketServer.settle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            // No activity was started: a button may have switched MainActivity's tab in place, so
            // that tab's screen is opened, otherwise the current screen is printed again.
            if (main != null && !main.getTabHost().getCurrentTabTag().equals(shownTab)) openTab(main.getTabHost());
            else show(screen);
            return;
        }
        open(next);
        if (screen instanceof MainActivity) {
            main = (MainActivity) screen;
            TabHost tabs = main.getTabHost();
            // Prints the five tab labels once each time MainActivity opens.
            for (String tag : new String[] { "tab1", "tab2", "tab3", "tab4", "tab5" }) {
                System.out.println("  tab: " + MarketServer.texts(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView()));
            }
            openTab(tabs);
        }
    }

    private void openTab(TabHost tabs) throws Exception {
        shownTab = tabs.getCurrentTabTag();
        Intent tab = shadowOf(shadowOf(tabs).getSpecByTag(shownTab)).getContentAsIntent();
        // Removes one entry from the started-activity queue before the tab's screen is built
        // directly, so a later follow() does not take that entry up.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        open(tab);
    }

    /** Starts a screen as the host does: the one being left is paused first. */
    private void open(Intent intent) throws Exception {
        // MainActivity is left running because it hosts the tabs; any other screen is paused and
        // stopped before the next one is built.
        if (controller != null && !(screen instanceof MainActivity)) controller.pause().stop();
        controller = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        show(controller.get());
    }

    private void show(Activity activity) throws Exception {
        MarketServer.settle(1500);
        screen = activity;
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + MarketServer.texts(activity.getWindow().getDecorView()));
        // Only a toast text that differs from the last one printed is shown, so two identical
        // toasts in a row print once.
        if (ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("  toast: " + toast);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + MarketServer.texts(dialog.getWindow().getDecorView()));
        }
    }

    private static <T> T find(View view, Class<T> type) {
        // Only the candidate's own visibility is checked, so a visible match inside a hidden group
        // can still be returned.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
