package app.overscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import f.k.a.b;
import f.k.a.d_2;
import f.k.a.e_2;

/**
 * Edge effect that moves the RecyclerView while it is pulled and springs it back on release.
 */
public final class PullEdgeEffect extends EdgeEffect {
    public final int direction;
    public final RecyclerView recyclerView;
    public d_2 spring;

    /**
     * Builds a fresh animation on the RecyclerView each call, so no state carries over from an
     * earlier release or fling.
     */
    public final d_2 createSpringAnimation() {
        d_2 animation = new d_2(recyclerView, b.a_4);
        e_2 force = new e_2();
        force.i = 0.0F;
        force.b = 0.5F;
        force.c = false;
        force.a = Math.sqrt(200.0F);
        force.c = false;
        animation.r = force;
        return animation;
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Draws nothing because the pull shows only as list movement; returning false asks for no
        // further frames.
        return false;
    }

    @Override
    public boolean isFinished() {
        d_2 currentSpring = spring;
        // Counts as finished until an animation has been created.
        return currentSpring == null || !currentSpring.l;
    }

    @Override
    public void onAbsorb(int velocity) {
        super.onAbsorb(velocity);
        // Starts at half the absorbed velocity, negated for direction 3 (DIRECTION_BOTTOM), e.g.
        // 2000 at the bottom edge gives -1000.
        float startVelocity = ((direction == 3) ? -1 : 1) * (velocity * 0.5f);
        d_2 currentSpring = spring;
        if (currentSpring != null) {
            currentSpring.e();
        }
        d_2 animation = createSpringAnimation();
        animation.h = startVelocity;
        animation.f();
        spring = animation;
    }

    @Override
    public void onPull(float deltaDistance) {
        super.onPull(deltaDistance);
        translateContent(deltaDistance);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Springs back only if the list was actually moved.
        if (recyclerView.getTranslationY() != 0.0f) {
            d_2 animation = createSpringAnimation();
            animation.f();
            spring = animation;
        }
    }

    public final void translateContent(float deltaDistance) {
        int sign = direction == 3 ? -1 : 1;
        RecyclerView rv = recyclerView;
        float translationY = rv.getTranslationY();
        int width = rv.getWidth();
        // Scales the pull fraction by the width, not the height, then cuts it to a fifth. For
        // example, a 0.1 pull on a 1080 px wide list adds 21.6 px at the top edge and -21.6 px at
        // the bottom.
        float delta = ((deltaDistance * width) * sign) * 0.2f;
        recyclerView.setTranslationY(translationY + delta);
        d_2 currentSpring = spring;
        if (currentSpring != null) {
            currentSpring.e();
        }
    }

    public PullEdgeEffect(int direction, RecyclerView recyclerView, Context context) {
        super(context);
        this.direction = direction;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        super.onPull(deltaDistance, displacement);
        translateContent(deltaDistance);
    }
}
