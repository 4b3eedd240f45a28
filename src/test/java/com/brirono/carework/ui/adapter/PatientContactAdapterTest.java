/*
 * Opens InvoteEmployeeListActivity with its real list and the server's contacts, once per "type"
 * extra. It checks how each contact row is laid out for that type and that modify hands the
 * contact to InvoteEmployeeUpdateActivity. It also checks that delete removes the contact both
 * from the server data and from the list. Every test starts with open(), which waits for exactly
 * three rows, so the contacts data must start with three entries.
 */
package com.brirono.carework.ui.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.PatientContactBean;
import com.brirono.carework.ui.activity.InvoteEmployeeListActivity;
import com.brirono.carework.ui.activity.InvoteEmployeeUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PatientContactAdapterTest extends AppTestBase {
    /**
     * Holds the list of the most recently opened screen; each open() replaces it, so row() always
     * reads the last screen.
     */
    private RecyclerView rv;

    private void open(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InvoteEmployeeListActivity.class).putExtra("type", type);
        rv = Robolectric.buildActivity(InvoteEmployeeListActivity.class, i).setup().get().findViewById(R.id.rv_contact);
        // The rows are waited for instead of read at once. If the count never reaches 3 this wait
        // fails, so any change to the number of contacts must change it too.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    private View row(int p) {
        return row(rv, p);
    }

    private static TextView tv(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void showsFieldsByType() {
        open(2);
        View r = row(0);
        // With type 2, the title joins name and phone with two spaces, the subtitle shows hospital
        // and department text, and the address view is hidden.
        assertEquals("张伟  13800000000", tv(r, R.id.tv_article_title).getText().toString());
        assertEquals("市第一人民医院骨科12", tv(r, R.id.tv_article_sub_title).getText().toString());
        assertEquals(GONE, tv(r, R.id.tv_article_address).getVisibility());
        open(1);
        r = row(0);
        // With type 1, the same contact uses five spaces, the subtitle becomes "上门时间：" followed by
        // the visit time, and the address is shown.
        assertEquals("张伟     13800000000", tv(r, R.id.tv_article_title).getText().toString());
        assertEquals("上门时间：2024-05-20 09:00:00", tv(r, R.id.tv_article_sub_title).getText().toString());
        assertEquals(VISIBLE, tv(r, R.id.tv_article_sub_title).getVisibility());
        assertEquals("住院部 5 楼", tv(r, R.id.tv_article_address).getText().toString());
        assertEquals(VISIBLE, tv(r, R.id.tv_article_address).getVisibility());
    }

    @Test
    public void modifyOpensTheEditorWithTheContact() {
        open(2);
        // Row 1 is the second contact, which the assertions below expect to be id 2, 刘芳.
        row(1).findViewById(R.id.tv_modify_item).performClick();
        Intent i = nextStarted();
        assertEquals(InvoteEmployeeUpdateActivity.class.getName(), i.getComponent().getClassName());
        PatientContactBean c = i.getParcelableExtra("detail");
        assertEquals(2, c.getId());
        assertEquals("刘芳", c.getContactName());
        // The list screen's type passes on to the editor unchanged.
        assertEquals(2, i.getIntExtra("type", 0));
    }

    @Test
    public void deleteRemovesTheContact() {
        open(2);
        row(0).findViewById(R.id.tv_del_item).performClick();
        // The list is waited on until it drops from three rows to two.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", toastText());
        // Server side, the contacts array shrank to two and now starts with id 2, so the first
        // contact was the one removed.
        assertEquals(2, server.data.getAsJsonArray("contacts").size());
        assertEquals(2, server.data.getAsJsonArray("contacts").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("刘芳  13900000000", tv(row(0), R.id.tv_article_title).getText().toString());
    }
}
