/*
 * Exercises the tutorials under Robolectric: the list on the More page, the logic gate, memory and
 * timer screens, and the commands screen's copy action. Each user action is followed by
 * AppTestSupport.idle so posted work runs before a check, started screens are read from the shadow
 * activity's intent queue, and network state is set on the shadow ConnectivityManager before a
 * screen is built.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialLogicGate;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialMemory;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialTimer;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.commands.TutorialCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {
    @Test
    public void eachTutorialOpensFromTheList() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        RecyclerView list = MorePage.open(activity, 2).findViewById(R.id.recylcerViewTutorials);
        List<String> started = new ArrayList<>();
        // Clicks each row in order and records the started class; getNextStartedActivity removes
        // the intent it returns, so each step reads only its own click.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AppTestSupport.clickRow(list, i);
            started.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Exactly these four tutorials, in this order.
        assertEquals(Arrays.asList(TutorialLogicGate.class.getName(), TutorialMemory.class.getName(),
                TutorialTimer.class.getName(), TutorialCommands.class.getName()), started);
    }

    @Test
    public void scrollingADescriptionOpensNothingButTappingItDoes() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        RecyclerView list = MorePage.open(activity, 2).findViewById(R.id.recylcerViewTutorials);
        View description = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.scrollView);
        long down = SystemClock.uptimeMillis();
        // A drag from y 40 to y 5 with x fixed at 20 must start no tutorial.
        touch(description, down, MotionEvent.ACTION_DOWN, 40);
        touch(description, down, MotionEvent.ACTION_MOVE, 5);
        touch(description, down, MotionEvent.ACTION_UP, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new down time begins a second gesture; down and up at y 20 form a tap, which opens row
        // 0's tutorial.
        down = SystemClock.uptimeMillis();
        touch(description, down, MotionEvent.ACTION_DOWN, 20);
        touch(description, down, MotionEvent.ACTION_UP, 20);
        assertEquals(TutorialLogicGate.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void touch(View view, long downTime, int action, float y) {
        // Arguments are downTime, eventTime, action, x, y, metaState, so one gesture's events
        // share downTime; the pooled event is recycled after dispatch, and idling lets a click
        // posted on ACTION_UP run.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 20, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        AppTestSupport.idle();
    }

    @Test
    public void logicGateOutputFollowsEveryGate() {
        TutorialLogicGate screen = Robolectric.buildActivity(TutorialLogicGate.class).setup().get();
        Spinner spinner = screen.findViewById(R.id.tutorial_spinner);
        CheckBox in1 = screen.findViewById(R.id.checkBox_input1);
        CheckBox in2 = screen.findViewById(R.id.checkBox_input2);
        CheckBox out = screen.findViewById(R.id.checkBox_output);
        // Outputs for the inputs 00, 01, 10, 11.
        String[][] table = {{"OR", "0111"}, {"AND", "0001"}, {"NOR", "1000"},
                {"XOR", "0110"}, {"NAND", "1110"}, {"XNOR", "1001"}};
        for (String[] row : table) {
            int position = 0;
            // Finds the gate by label, so the spinner's entry order does not matter.
            while (!spinner.getItemAtPosition(position).toString().equals(row[0])) {
                position++;
            }
            spinner.setSelection(position);
            // Lets work posted by the new selection run before inputs change.
            AppTestSupport.idle();
            StringBuilder outputs = new StringBuilder();
            // inputs counts 0 to 3 as two bits, in1 high and in2 low: inputs 2 checks only in1,
            // the table's third column, where XOR expects 1.
            for (int inputs = 0; inputs < 4; inputs++) {
                in1.setChecked(inputs >= 2);
                in2.setChecked(inputs % 2 == 1);
                AppTestSupport.idle();
                outputs.append(out.isChecked() ? '1' : '0');
            }
            assertEquals(row[0], row[1], outputs.toString());
        }
    }

    @Test
    public void memoryAndTimerShowNoInternetWithoutWifi() {
        setWifi(NetworkInfo.DetailedState.DISCONNECTED);
        // Each screen is built after setWifi, so what it reads during setup sees that state.
        assertNoInternetShown(true, Robolectric.buildActivity(TutorialMemory.class).setup().get());
        assertNoInternetShown(true, Robolectric.buildActivity(TutorialTimer.class).setup().get());

        setWifi(NetworkInfo.DetailedState.CONNECTED);
        assertNoInternetShown(false, Robolectric.buildActivity(TutorialTimer.class).setup().get());
    }

    @Test
    public void tappedCommandIsCopied() {
        TutorialCommands screen = Robolectric.buildActivity(TutorialCommands.class).setup().get();
        AppTestSupport.idle();
        RecyclerView list = screen.findViewById(R.id.recyclerViewCommands);
        // MorePage.row gives row 1's command and description.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("/respawn", "Sends you back to your bed or spawn point."),
                MorePage.row(list, 1));

        // Tapping row 11, /restart, must copy that text to the clipboard and show the
        // copied_command toast.
        AppTestSupport.clickRow(list, 11);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("/restart", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.copied_command), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Puts a Wi-Fi NetworkInfo on the shadow ConnectivityManager, subtype 0, always available,
     * connected only for CONNECTED.
     */
    private static void setWifi(NetworkInfo.DetailedState state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED));
    }

    /**
     * Shown means the notice VISIBLE and scrollView GONE, otherwise the reverse; INVISIBLE fails
     * either way.
     */
    private static void assertNoInternetShown(boolean shown, Activity screen) {
        assertEquals(shown ? View.VISIBLE : View.GONE,
                screen.findViewById(R.id.constraintLayout_NoInternet).getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
    }
}
