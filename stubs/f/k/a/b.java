// Stand-in for DynamicAnimation (shrunk name f.k.a.b): a_4 is TRANSLATION_Y.
package f.k.a;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class b {
    public static final DynamicAnimation.ViewProperty a_4 = DynamicAnimation.TRANSLATION_Y;

    private b() {
    }
}
