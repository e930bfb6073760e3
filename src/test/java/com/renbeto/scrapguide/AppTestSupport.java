/*
 * Gives the tests shared helpers for driving the app. Each helper idles the main looper after
 * acting, so queued UI work has run before the caller asserts. startMain builds either intent and
 * resumes MainActivity. waitFor polls for work that finishes on other threads. clickRow and texts
 * work on laid-out views.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's Robolectric tests: start, wait, tap a row, read the screen. */
public final class AppTestSupport {
    /**
     * The private constructor stops instances; all members are static.
     */
    private AppTestSupport() {
    }

    /** Starts MainActivity as the launcher does, or with data as an app shortcut does. */
    public static ActivityController<MainActivity> startMain(String data) {
        // A null data gives the launcher intent; any other value, even "", becomes an ACTION_VIEW
        // with that data as its URI.
        Intent intent = new Intent(data == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        if (data == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.setData(Uri.parse(data));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second limit comes from the wall clock, so the time spent in idle and in the
        // condition counts toward it.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check, because background results arrive as posts to it.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives worker threads real time to finish between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Scrolls to a row and taps it. */
    public static void clickRow(RecyclerView list, int position) {
        // The row is scrolled into view first, since findViewHolderForAdapterPosition returns null
        // for a row that is not laid out, and that null would throw on itemView.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Unlike StartApp's collector, this one also keeps empty texts, so positions in the
            // list stay stable.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
