/*
 * Opens the article screen against the test server's article data and checks the fields it fills,
 * the empty text for a null time or missing content, and the toast for an unknown id.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticleDetailActivityTest extends AppTestBase {

    private ArticleDetailActivity open(String id) {
        // start is given an HTML title and a plain activity; the intent it starts is then used to
        // build the real screen.
        ArticleDetailActivity.start(id, "<b>护理知识</b>", Robolectric.buildActivity(Activity.class).get());
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, nextStarted()).setup().get();
        // The title bar shows the title with its HTML tags removed.
        assertEquals("护理知识", ((TitleBar) activity.findViewById(R.id.title_bar)).getTitle().toString());
        return activity;
    }

    private static String text(ArticleDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheArticle() {
        ArticleDetailActivity activity = open("1");
        // The read count is filled once the answer arrives on the main looper, so it serves as the
        // signal that all fields are set.
        waitFor(() -> !text(activity, R.id.tv_read_num).isEmpty());
        assertEquals("术后居家护理小知识", text(activity, R.id.tv_title));
        assertEquals("出院后的前两周最关键", text(activity, R.id.tv_sub_title));
        assertEquals("阅读数128", text(activity, R.id.tv_read_num));
        assertEquals("发布时间2024-05-10 08:00:00", text(activity, R.id.tv_create_time));
        assertTrue(text(activity, R.id.tv_content).contains("术后回家要注意伤口清洁，按时换药。"));
    }

    @Test
    public void showsNoTimeOrContentForNull() {
        // The stored data is changed before the screen opens, so the request sees the text "null"
        // for the time and no content field.
        server.data.getAsJsonArray("articles").get(0).getAsJsonObject().addProperty("createTime", "null");
        server.data.getAsJsonArray("articles").get(0).getAsJsonObject().remove("content");
        ArticleDetailActivity activity = open("1");
        waitFor(() -> !text(activity, R.id.tv_read_num).isEmpty());
        assertEquals("", text(activity, R.id.tv_create_time));
        assertEquals("", text(activity, R.id.tv_content));
    }

    @Test
    public void tellsAMissingArticle() {
        // An id the server has no article for gives a toast rather than content.
        open("9");
        waitFor(() -> "文章不存在".equals(toastText()));
    }
}
