/*
 * Opens the caregiver detail screen against the shared server with an id and a type extra, and
 * treats a filled name field as the sign that the record has loaded. The tests check which
 * sections the record's flags show, which picture rows open the image viewer and with which URL
 * list, that inviting needs a stored userId, that an unknown id leaves the screen blank, and that
 * sharing goes through a platform dialog to an installed ACTION_SEND image handler. Several tests
 * edit server.data before calling open, so the next load sees the change.
 */
package com.brirono.carework.ui.activity;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirono.base.BaseDialog;
import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EmployeeDetailActivityTest extends AppTestBase {
    /**
     * Holds the activity under test, and each call to open replaces it.
     */
    private EmployeeDetailActivity a;

    private void open(String id, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class).putExtra("id", id).putExtra("type", type);
        a = Robolectric.buildActivity(EmployeeDetailActivity.class, i).setup().get();
        // Loading is asynchronous, so views are read only after the name text is non-empty.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_name_type)).length() > 0);
    }

    /**
     * Returns the visibility of each id in argument order, so the array can be compared as a
     * string with an expected list.
     */
    private int[] shown(int... ids) {
        int[] v = new int[ids.length];
        for (int i = 0; i < ids.length; i++) v[i] = a.findViewById(ids[i]).getVisibility();
        return v;
    }

    /**
     * Expected visibility lists below are matched by position against this fixed order.
     */
    private static final int[] SECTIONS = {R.id.ly_sfz, R.id.ly_myhls, R.id.ly_tjbg, R.id.ly_jkz, R.id.ly_bdhg, R.id.layout_basic,
            R.id.layout_grfc, R.id.layout_rzxx, R.id.gridview_baby, R.id.gridview_yuezicang, R.id.tv_type, R.id.tv_level_info};

    @Test
    public void showsSectionsByTheRecordsFlags() {
        open("1", 1);
        assertEquals("王秀兰", ((TextView) a.findViewById(R.id.tv_name_type)).getText().toString());
        assertEquals("等级:金牌月嫂", ((TextView) a.findViewById(R.id.tv_level_info)).getText().toString());
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.rb_employee)).getRating(), 0f);
        // For record 1 with type 1, only ly_jkz, ly_bdhg and tv_type are GONE.
        assertEquals(asList(VISIBLE, VISIBLE, VISIBLE, GONE, GONE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, GONE, VISIBLE).toString(),
                Arrays.toString(shown(SECTIONS)));
        // The second record is edited before it is opened: showBasic becomes "0" and a one-picture
        // baby list is added.
        JsonObject e = server.data.getAsJsonArray("employees").get(1).getAsJsonObject();
        e.addProperty("showBasic", "0");
        JsonArray baby = new JsonArray();
        baby.add("https://img.example/baby/2-1.jpg");
        e.add("personalBabyList", baby);
        open("2", 2);
        // With these edits and type 2, layout_basic turns INVISIBLE rather than GONE,
        // gridview_baby stays GONE despite the added list, and tv_type shows while tv_level_info
        // hides.
        assertEquals(asList(VISIBLE, GONE, GONE, VISIBLE, GONE, INVISIBLE, GONE, GONE, GONE, GONE, VISIBLE, GONE).toString(),
                Arrays.toString(shown(SECTIONS)));
    }

    @Test
    public void picturesOpenTheViewer() {
        // The first auth entry's urls become the comma string "u1,u2", which the ly_sfz row is
        // expected to split into a two-item list.
        server.data.getAsJsonArray("employees").get(0).getAsJsonObject().getAsJsonArray("authInfoList").get(0).getAsJsonObject()
                .addProperty("urls", "u1,u2");
        open("1", 1);
        ((ViewGroup) a.findViewById(R.id.gridview_grfc)).getChildAt(1).performClick();
        Intent i = nextStarted();
        assertEquals(ImageNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(asList("https://img.example/style/1-1.jpg", "https://img.example/style/1-2.jpg"), i.getStringArrayListExtra("urls"));
        assertEquals(1, i.getIntExtra("index", -1));
        int[] rows = {R.id.ly_sfz, R.id.ly_myhls, R.id.ly_tjbg};
        // Expected lists are written as ArrayList.toString output, and the first one is the split
        // of the edited string.
        String[] urls = {"[u1, u2]", "[https://img.example/auth/1-myhls.jpg]", "[https://img.example/auth/1-tjbg.jpg]"};
        for (int k = 0; k < 3; k++) {
            a.findViewById(rows[k]).performClick();
            i = nextStarted();
            assertEquals(ImageNewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(urls[k], String.valueOf(i.getStringArrayListExtra("urls")));
        }
        // Record 1 has no pictures for these two rows, so each click gives a toast and nothing is
        // started.
        a.findViewById(R.id.ly_jkz).performClick();
        assertEquals("无健康证照片", toastText());
        a.findViewById(R.id.ly_bdhg).performClick();
        assertEquals("无背调合格照片", toastText());
        assertNull(nextStarted());
    }

    @Test
    public void inviteNeedsALogin() {
        // No userId is stored yet, so the invite button leads to the login screen.
        open("1", 2);
        a.findViewById(R.id.btn_invoke_employee).performClick();
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("用户未登录", toastText());
        // commit() writes synchronously, so the next click already sees userId "9" in the
        // "carework" preferences.
        a.getSharedPreferences("carework", Context.MODE_PRIVATE).edit().putString("userId", "9").commit();
        a.findViewById(R.id.btn_invoke_employee).performClick();
        Intent i = nextStarted();
        assertEquals(InvoteEmployeeListActivity.class.getName(), i.getComponent().getClassName());
        // The type extra given to the detail screen is passed on unchanged.
        assertEquals(2, i.getIntExtra("type", 0));
    }

    @Test
    public void unknownCaregiverLeavesTheScreenBlank() throws Exception {
        // Id "9" has no record on the server, and no type extra is given.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class).putExtra("id", "9");
        a = Robolectric.buildActivity(EmployeeDetailActivity.class, i).setup().get();
        // The latest dialog right after setup is the loading dialog, and the test waits for it to
        // close before going on.
        BaseDialog progress = (BaseDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightView().performClick();
        // The sleep and the idle main looper give any background or posted work time to run before
        // the screen is checked for no new dialog, no started activity and an empty name.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.findViewById(R.id.ly_bdhg).isShown());
        assertEquals(progress, ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
        assertEquals(0, ((TextView) a.findViewById(R.id.tv_name_type)).length());
    }

    @Test
    public void sharesTheProfilePicture() throws Exception {
        open("1", 1);
        share();
        // With no matching handler installed, the first share attempt gives the error toast.
        assertEquals("分享出错", toastText());
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addDataType("image/*");
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.Share");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wx);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wx, f);
        share();
        assertEquals("分享成功", toastText());
        Intent i = nextStarted();
        assertEquals("com.tencent.mm", i.getPackage());
        assertEquals("护工王秀兰", i.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", i.getType());
        Uri picture = i.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is expected as a content URI for cache/share.png from the app's file
        // provider, and the read-grant flag lets the receiving app open it.
        assertEquals("content://com.xzc.carework.fileprovider/cache/share.png", picture.toString());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private void share() {
        // Keeping the previous latest dialog lets the wait tell the new share dialog apart from
        // the earlier loading dialog.
        BaseDialog before = (BaseDialog) ShadowDialog.getLatestDialog();
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightView().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_platforms)).getChildAt(0).performClick();
    }
}
