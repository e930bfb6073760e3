// Stand-in for SpringAnimation (shrunk name f.k.a.d_2): r the spring, h the start velocity, l
// whether it is running, e() cancel, f() start. It drives a real SpringAnimation.
package f.k.a;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class d_2 {
    public e_2 r;
    public float h;
    public boolean l;
    private final SpringAnimation animation;

    public d_2(View target, DynamicAnimation.ViewProperty property) {
        animation = new SpringAnimation(target, property);
        animation.addEndListener((finished, canceled, value, velocity) -> l = false);
    }

    public void e() {
        animation.cancel();
        l = false;
    }

    public void f() {
        animation.setSpring(new SpringForce((float) r.i)
                .setDampingRatio((float) r.b)
                .setStiffness((float) (r.a * r.a)));
        animation.setStartVelocity(h);
        animation.start();
        l = animation.isRunning();
    }
}
