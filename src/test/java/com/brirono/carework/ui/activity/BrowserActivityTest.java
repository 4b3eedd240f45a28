/*
 * Starts the browser screen through its start helpers and checks the title shown, the URL loaded,
 * that an empty URL starts nothing, and that back walks the page history before closing the
 * screen.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.widget.BrowserView;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BrowserActivityTest extends AppTestBase {
    /**
     * A plain activity used only as the context the start helpers launch from; open then reads the
     * started intent back.
     */
    private final Context app = Robolectric.buildActivity(Activity.class).get();

    private static BrowserActivity open() {
        return Robolectric.buildActivity(BrowserActivity.class, nextStarted()).setup().get();
    }

    private static WebView web(BrowserActivity a) {
        // The inner view of the X5 wrapper is cast to the platform WebView, whose Robolectric
        // shadow records loads and history.
        return (WebView) ((BrowserView) a.findViewById(R.id.wv_browser_view)).getView();
    }

    private static String title(BrowserActivity a) {
        return ((TitleBar) a.findViewById(R.id.brwoser_title)).getTitle().toString();
    }

    /**
     * A down and an up event together make one back press.
     */
    private static void back(BrowserActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensTheUrlUnderTheGivenTitle() {
        BrowserActivity.start(app, "https://example.com/help", "帮助");
        BrowserActivity activity = open();
        assertEquals("帮助", title(activity));
        assertEquals("https://example.com/help", shadowOf(web(activity)).getLastLoadedUrl());
    }

    @Test
    public void defaultTitleAndNothingForAnEmptyUrl() {
        BrowserActivity.start(app, "https://example.com/a");
        BrowserActivity activity = open();
        // No title is given, so the default title is shown.
        assertEquals("示例平台", title(activity));
        assertEquals("https://example.com/a", shadowOf(web(activity)).getLastLoadedUrl());
        BrowserActivity.start(app, "");
        BrowserActivity.start(app, "", "帮助");
        // Neither empty-URL call started an activity, with or without a title.
        assertNull(nextStarted());
    }

    @Test
    public void backStepsThroughThePages() {
        BrowserActivity.start(app, "https://example.com/a");
        BrowserActivity activity = open();
        // Two pages in history: the first back returns to a and keeps the screen; the second, with
        // nothing left to go back to, finishes it.
        shadowOf(web(activity)).pushEntryToHistory("https://example.com/a");
        shadowOf(web(activity)).pushEntryToHistory("https://example.com/b");
        back(activity);
        assertEquals("https://example.com/a", web(activity).getOriginalUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
