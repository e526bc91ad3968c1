/*
 * Checkbox whose constructor wraps the caller's context with a checkbox theme and reads a button
 * tint and a boolean flag from styled attributes. When the flag is set, a four-state tint built
 * from theme colors is created on first use and cached. onAttachedToWindow applies that tint only
 * if no button tint has been set by then. setUseMaterialThemeColors turns it on or off at any
 * time.
 */
package app.checkbox;

import tint.TintResolver;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bravodex.radarflow2.R;

import theme.ThemeWrapper;
import styleable.StyleableAttrs;
import attrs.AttributeReader;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Each state set lines up by index with colorsInt in getMaterialThemeColorsTintList, so
     * reordering one means reordering the other. A negative attribute means that state must be
     * absent.
     */
    public static final int[][] CHECKED_STATES = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList materialThemeColorsTintList;

    public ThemedCheckBox(final Context context, final AttributeSet attrs) {
        super(ThemeWrapper.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        // Styled attributes below are read through the view's own context rather than the caller's
        // unwrapped one.
        Context themedContext = getContext();

        final TypedArray tints = AttributeReader.obtainStyledAttributes(
                themedContext, attrs, StyleableAttrs.checkBox, R.attr.checkboxStyle,
                R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 holds an explicit tint, applied only when the attribute is present. Index 1 is
        // the flag, which defaults to false.
        if (tints.hasValue(0)) {
            setButtonTintList(TintResolver.getColorStateList(themedContext, tints, 0));
        }
        useMaterialThemeColors = tints.getBoolean(1, false);
        // The TypedArray must be recycled after the last read and never used after this call.
        tints.recycle();
    }

    /**
     * The list is built on the first call and the same instance is returned afterwards. Its four
     * colors follow the order of CHECKED_STATES.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            int[] colorsInt = new int[4];
            int colorControlActivated = com.google.gson.internal.c_2.o(this, R.attr.colorControlActivated);
            int colorSurface = com.google.gson.internal.c_2.o(this, R.attr.colorSurface);
            int colorOnSurface = com.google.gson.internal.c_2.o(this, R.attr.colorOnSurface);
            // Enabled, checked
            colorsInt[0] = com.google.gson.internal.c_2.s(1f, colorSurface, colorControlActivated);
            // Enabled, unchecked
            colorsInt[1] = com.google.gson.internal.c_2.s(0.54f, colorSurface, colorOnSurface);
            // Disabled, checked
            colorsInt[2] = com.google.gson.internal.c_2.s(0.38f, colorSurface, colorOnSurface);
            // Disabled, unchecked
            colorsInt[3] = com.google.gson.internal.c_2.s(0.38f, colorSurface, colorOnSurface);
            materialThemeColorsTintList = new ColorStateList(CHECKED_STATES, colorsInt);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for an existing tint lets a tint set from attributes or code win over the theme
        // colors.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null; it does not restore any earlier tint.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
