package app.ui.listeners;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import app.util.AppUtils;

import g.c.a.c.z.o;
import g.c.a.c.z.p;

import java.util.Objects;

/**
 * Install state listener. When c() reports 11, it logs an event and shows an indefinite snackbar
 * offering to install.
 */
public final class UpdateDownloadListener
implements g.c.a.d.a.f.a {
    public final MainActivity activity;

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = activity;
        InstallState installState = (InstallState) obj;
        // Throws NullPointerException before anything is logged if built without an activity.
        Objects.requireNonNull(mainActivity);
        if (installState.c() == 11) {
            Bundle bundle = AppUtils.singleStringBundle("update_flow_install", "true");
            mainActivity.analytics.a("update_flow_install", bundle);
            View v = mainActivity.findViewById(R.id.nav_host_fragment);
            CharSequence text = mainActivity.getResources().getString(R.string.update_downloaded);
            int[] styleAttrs = Snackbar.q;
            ViewGroup viewGroup = null;
            View view = v;
            // Walk up the hierarchy looking for a suitable Snackbar parent
            while (true) {
                // A CoordinatorLayout ends the walk at once.
                boolean isCoordinator = view instanceof CoordinatorLayout;
                if (isCoordinator) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                // Each FrameLayout seen replaces the previous fallback, so the outermost one wins
                // unless a frame with this id ends the walk first.
                if (view instanceof FrameLayout) {
                    if (view.getId() == 16908290) {
                        viewGroup = (ViewGroup) view;
                        break;
                    }
                    viewGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                // At the root, viewGroup holds the last FrameLayout seen, or null.
                if (view == null) {
                    break;
                }
            }
            if (viewGroup != null) {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                TypedArray attributes = viewGroup.getContext().obtainStyledAttributes(styleAttrs);
                // If either attribute is missing from the theme, the -1 default selects the design
                // layout instead of the material one.
                int resourceId = attributes.getResourceId(0, -1);
                int resourceId2 = attributes.getResourceId(1, -1);
                attributes.recycle();
                // Inflated without attaching; the Snackbar constructor takes the parent
                // separately.
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
                Snackbar snackbar = new Snackbar(viewGroup, snackbarContentLayout, snackbarContentLayout);
                ((SnackbarContentLayout) snackbar.f_4.getChildAt(0)).getMessageView().setText(text);
                snackbar.h = -2;
                CharSequence resources = mainActivity.getResources().getString(R.string.update_install);
                SnackbarActionListener listener = new SnackbarActionListener(mainActivity);
                TextView textView = ((SnackbarContentLayout) snackbar.f_4
                        .getChildAt(0)).getActionView();
                // An empty action label hides the button and clears its listener, so no earlier
                // handler stays active.
                if (!TextUtils.isEmpty(resources)) {
                    snackbar.s = true;
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(resources);
                    textView.setOnClickListener(new o(snackbar, listener));
                } else {
                    textView.setVisibility(View.GONE);
                    textView.setOnClickListener(null);
                    snackbar.s = false;
                }
                int textColor = mainActivity.getResources().getColor(R.color.colorBackroundBright);
                ((SnackbarContentLayout) snackbar.f_4.getChildAt(0)).getActionView().setTextColor(textColor);
                p snackbarManager = p.b();
                int duration = snackbar.i();
                p.b snackbarCallback = snackbar.p_3;
                // The checks and updates of d and e below all run under snackbarManager.b.
                synchronized (snackbarManager.b) {
                    // When c() accepts this callback, only the current entry gets the new
                    // duration; its pending messages are dropped and it is passed to g, and e is
                    // untouched.
                    if (snackbarManager.c(snackbarCallback)) {
                        p.c current = snackbarManager.d;
                        current.b = duration;
                        snackbarManager.c.removeCallbacksAndMessages(current);
                        snackbarManager.g(snackbarManager.d);
                        return;
                    }
                    // Otherwise the next entry is reused when d() matches, or replaced with a new
                    // one.
                    if (snackbarManager.d(snackbarCallback)) {
                        snackbarManager.e.b = duration;
                    } else {
                        snackbarManager.e = new p.c(duration, snackbarCallback);
                    }
                    p.c current = snackbarManager.d;
                    // h() runs only when there is no current entry or a(current, 4) returns false.
                    if (current == null || !snackbarManager.a(current, 4)) {
                        snackbarManager.d = null;
                        snackbarManager.h();
                        return;
                    }
                    return;
                }
            }
            // Reached only when the walk met neither a CoordinatorLayout nor a FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
    }

    public UpdateDownloadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
