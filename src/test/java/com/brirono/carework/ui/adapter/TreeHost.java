/*
 * Hosts a node adapter in a RecyclerView attached to a running activity, so rows are really laid
 * out and bound. Tests then read the adapter's flattened data, a row's views, or the resource id
 * of a row's arrow icon.
 */
package com.brirono.carework.ui.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.Arrays;

import org.robolectric.Robolectric;

/** An adapter in a RecyclerView of a real screen; rows clicked as a user would. */
final class TreeHost {
    final BaseNodeAdapter adapter;
    final RecyclerView rv;

    TreeHost(BaseNodeAdapter adapter, BaseNode... nodes) {
        // setup() takes the activity through create, start, resume and visible, so it has a window
        // for the RecyclerView to lay out in.
        Activity activity = Robolectric.buildActivity(ServiceCallDetailActivity.class).setup().get();
        this.adapter = adapter;
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(rv);
        // The nodes are handed over last, after the view is attached. Tests then read the
        // adapter's flattened list through adapter.getData().
        adapter.setList(Arrays.asList(nodes));
    }

    View row(int i) {
        return AppTestBase.row(rv, i);
    }

    void click(int i) {
        // performClick goes through whatever click listener the adapter set on the row, as a tap
        // would.
        row(i).performClick();
    }

    int arrow(int i) {
        ImageView v = row(i).findViewById(R.id.img_year_month);
        // Robolectric's shadow reports the resource the drawable was inflated from, so tests
        // compare it with R.drawable ids. A row without img_year_month gives null from
        // findViewById, and the call fails.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
