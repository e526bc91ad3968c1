package app.interpolator;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ArrayInterpolator(final float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        final float[] values = this.values;
        final float step = this.step;
        // Clamped to length - 2 so index + 1 stays in range. With 5 values the step is 0.25, so
        // input 0.6 gives index 2 and fraction (0.6 - 0.5) / 0.25 = 0.4.
        final int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float value = values[index];
        return value + (values[index + 1] - value) * ((input - index * step) / step);
    }
}
