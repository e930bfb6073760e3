/*
 * Pulls shift the view's translationY by a fraction of the pull distance, with the sign flipped at
 * the bottom edge. A release or fling starts a SpringAnimation back to zero, and any new pull or
 * fling cancels the running spring. The only shared state is the spring field, which records the
 * most recent animation. isFinished reports on that field, and draw paints nothing.
 */
package app.overscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Edge effect that moves the RecyclerView while it is pulled and springs it back on release.
 */
public final class PullEdgeEffect extends EdgeEffect {
    public final int direction;
    public final RecyclerView recyclerView;
    /**
     * Null until the first release with an offset or the first absorb; it always holds the latest
     * animation started.
     */
    public SpringAnimation spring;

    /**
     * Builds a new spring that drives translationY toward 0 with medium-bouncy damping and low
     * stiffness. Every start uses a fresh instance.
     */
    public final SpringAnimation createSpringAnimation() {
        SpringAnimation animation = new SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_Y);
        SpringForce force = new SpringForce();
        force.setFinalPosition(0.0F);
        force.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        force.setStiffness(SpringForce.STIFFNESS_LOW);
        animation.setSpring(force);
        return animation;
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Returning false draws nothing and asks for no extra frame; the visual effect is only the
        // translation.
        return false;
    }

    @Override
    public boolean isFinished() {
        SpringAnimation currentSpring = spring;
        // The effect counts as finished whenever no spring exists or the last one has stopped.
        return currentSpring == null || !currentSpring.isRunning();
    }

    @Override
    public void onAbsorb(int velocity) {
        super.onAbsorb(velocity);
        // Starts at half the absorbed velocity, negated for DIRECTION_BOTTOM, e.g.
        // 2000 at the bottom edge gives -1000.
        float startVelocity = ((direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) ? -1 : 1) * (velocity * 0.5f);
        // The old spring is cancelled first so two animations never drive translationY at once.
        SpringAnimation currentSpring = spring;
        if (currentSpring != null) {
            currentSpring.cancel();
        }
        SpringAnimation animation = createSpringAnimation();
        animation.setStartVelocity(startVelocity);
        animation.start();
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
        // A release with no offset starts nothing and leaves the spring field unchanged.
        if (recyclerView.getTranslationY() != 0.0f) {
            SpringAnimation animation = createSpringAnimation();
            animation.start();
            spring = animation;
        }
    }

    public final void translateContent(float deltaDistance) {
        int sign = direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM ? -1 : 1;
        RecyclerView rv = recyclerView;
        float translationY = rv.getTranslationY();
        int width = rv.getWidth();
        // Worked example: deltaDistance 0.1 on a view 1080 px wide gives 0.1 × 1080 × 0.2 = 21.6
        // px at the top edge, or -21.6 at the bottom.
        float delta = ((deltaDistance * width) * sign) * 0.2f;
        recyclerView.setTranslationY(translationY + delta);
        SpringAnimation currentSpring = spring;
        // Cancelling lets the finger take over from any spring still settling.
        if (currentSpring != null) {
            currentSpring.cancel();
        }
    }

    public PullEdgeEffect(int direction, RecyclerView recyclerView, Context context) {
        super(context);
        this.direction = direction;
        this.recyclerView = recyclerView;
    }

    /**
     * This overload also routes through translateContent; displacement does not affect the
     * translation.
     */
    @Override
    public void onPull(float deltaDistance, float displacement) {
        super.onPull(deltaDistance, displacement);
        translateContent(deltaDistance);
    }
}
