/*
 * Stateless static helpers for scaling numbers, building and concatenating strings, debug logging,
 * one-entry bundles, setting a label and looking up a cached view, and inflating layouts.
 */
package app.util;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.ui.raidCalc.RaidCalcFragment;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Subtracts valLow, multiplies by valHigh as a factor, then adds offset: scaleAndOffset(5, 2,
     * 3, 1) gives (5-2)*3+1 = 10.
     */
    public static float scaleAndOffset(float val, float valLow, float valHigh, float offset) {
        return (val-valLow)*valHigh+offset;
    }
    public static int scaleIntWithOffset(int a, int b, int c, int o) {
        // Multiplies before dividing in int math, so scaleIntWithOffset(7, 3, 2, 1) is 21/2+1 =
        // 11. The product can overflow int, and c of 0 throws ArithmeticException.
        return a*b/c+o;
    }
    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder buildString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends to the caller's builder, which keeps the added text; ParcelStream calls this with a
     * fresh builder to grow its indent by two spaces.
     */
    public static String appendTwo(StringBuilder sb, String s, String app) {
        return sb.append(s).append(app).toString();
    }
    public static String appendThree(StringBuilder sb, String s, String app, String app2) {
        return sb.append(s).append(app).append(app2).toString();
    }

    public static String concatWithInt(String s, int a) {
        return s+a;
    }
    public static String concatFragment(String s, Fragment f, String s2) {
        return s+f+s2;
    }

    public static String appendParserPosition(XmlPullParser xpp, StringBuilder sb, String s) {
        return sb.append(xpp.getPositionDescription()).append(s).toString();
    }
    public static String concatTwo(String a, String b) {
        return a+b;
    }
    public static void logFragment(StringBuilder sb, Fragment f, String tag) {
        Log.d(tag, sb.append(f).toString());
    }
    public static String concatThree(String a, String b, String c) {
        return a+b+c;
    }
    public static String appendViewSummary(RecyclerView rv, StringBuilder sb){
        return sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter()).append(", layout:").append(rv.getLayoutManager()).append(", context:").append(rv.getContext()).toString();
    }

    public static Bundle singleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
    public static View setLabelAndFetchView(TextView tv, String key, String text, RaidCalcFragment f, int id){
        // Kotlin's check throws if tv is null, with key as the expression name in the message. The
        // view is then looked up by id through the fragment's findCachedView.
        Intrinsics.checkNotNullExpressionValue(tv, key);
        tv.setText(text);
        return f.findCachedView(id);
    }
    public static View inflateLayout(ViewGroup vg, int res, ViewGroup vg2, boolean attachToRoot) {
        // The inflater comes from vg's context while vg2 is the parent passed to inflate, so the
        // two can be different groups.
        final LayoutInflater inflater = LayoutInflater.from(vg.getContext());
        return inflater.inflate(res, vg2, attachToRoot);
    }
}
