package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for RichText (com.zzhoujay.richtext): renders HTML into a TextView with
 * android.text.Html. An &lt;img&gt; shows as a grey placeholder, or is left out with noImage(true).
 * Nothing is kept after into(), so clear() has nothing to forget.
 */
public final class RichText {

    private final String mHtml;
    private boolean mNoImage;

    private RichText(String html) {
        mHtml = html == null ? "" : html;
    }

    /** Makes the cache folder "richText" in the context's cache dir. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText noImage(boolean noImage) {
        mNoImage = noImage;
        return this;
    }

    public void into(TextView textView) {
        if (mNoImage) {
            textView.setText(Html.fromHtml(mHtml.replaceAll("(?i)<img[^>]*>", ""), Html.FROM_HTML_MODE_LEGACY));
            return;
        }
        float density = textView.getResources().getDisplayMetrics().density;
        textView.setText(Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY, source -> {
            Drawable placeholder = new ColorDrawable(Color.LTGRAY);
            placeholder.setBounds(0, 0, (int) (120 * density), (int) (90 * density));
            return placeholder;
        }, null));
    }

    /** Forgets what was rendered for the tag: nothing is held, so there is nothing to do. */
    public static void clear(Object tag) {
    }
}
