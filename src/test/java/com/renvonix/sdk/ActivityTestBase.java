/*
 * Gives each test a started activity whose content is a horizontal row of a fallback text view and
 * an empty frame for ads. It also gives readers for two things the code under test leaves behind:
 * the messages of the dialogs shown and the stored reward time.
 */
package com.renvonix.sdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A real activity holding the ad container and the fallback text, as an app gives them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {

    protected AppCompatActivity activity;
    protected FrameLayout container;
    protected TextView backMsg;

    @Before
    public void setUpActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() runs onCreate, because an AppCompatActivity without
        // an AppCompat theme throws there.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        container = new FrameLayout(activity);
        backMsg = new TextView(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(backMsg);
        root.addView(container);
        activity.setContentView(root);
    }

    /** Messages of the dialogs shown so far, in order. */
    protected static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every dialog the stubs show is an AlertDialog with a message; a dialog without a
            // message view would make this line throw.
            messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        return messages;
    }

    protected long rewardTime() {
        // Defaults to 0, which the tests read as no reward recorded.
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getLong("RewardTime", 0);
    }
}
