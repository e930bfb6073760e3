// Stand-in for androidx.transition's TransitionManager (shrunk name f.x.l): a is
// beginDelayedTransition.
package f.x;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class l {
    private l() {
    }

    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
