/*
 * Opens the about screen with Robolectric and checks that the version label reads v1.1.65.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTheVersion() {
        // setup runs the create, start and resume steps, so the label is filled before it is read.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v1.1.65", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }
}
