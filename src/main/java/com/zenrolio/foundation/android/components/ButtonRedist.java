/*
 * Routes every click through one listener that the constructor installs on the superclass. That
 * listener forwards each click to whichever listener was stored last, so callers swap handlers
 * without replacing the installed one.
 */
package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.interval.timer.workout.tabata.hiit.free.R;

/**
 * Customized Button with onClick event
 */
public class ButtonRedist extends MaterialButton {
    public long lastClickTime;
    public static final int defaultFlags = 0;

    @Nullable
    public View.OnClickListener clickListener;

    public ButtonRedist(@NonNull Context context) {
        this(context, null);
    }

    public ButtonRedist(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.materialButtonStyle);
    }

    public ButtonRedist(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Installed once here; later setOnClickListener calls only change clickListener, so the
        // view stays clickable after a null listener is stored, and clicks then do nothing.
        super.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        clickListener = listener;
    }

    public static final class Companion {
    }
}
