/*
 * A button that paints a filled progress bar behind its label. initialize reads styled attributes
 * into three GradientDrawables that share one corner radius, and sets the plain button drawable as
 * the background. setProgress swaps in the progress-track drawable and invalidates, and onDraw
 * draws a fill proportional to progress between min and max before the normal text drawing.
 * Reaching max restores the button background and latches mFinish, which blocks setProgress until
 * reset is called.
 */
package com.rentavel.hunterwallet.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.rentavel.hunterwallet.R;

public class ProgressButton extends AppCompatButton {
    private float mCornerRadius = 0, mProgressMargin = 0;
    /**
     * The range defaults to 0..100. onDraw draws only while min < progress <= max, which also
     * prevents division by zero when min equals max.
     */
    private int mProgress, mMaxProgress = 100, mMinProgress = 0;

    private GradientDrawable mDrawableProgressBackground, mDrawableProgress, mDrawableButton;
    private boolean mFinish;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mDrawableProgressBackground = new GradientDrawable();
        mDrawableProgress = new GradientDrawable();
        mDrawableButton = new GradientDrawable();

        // Without attributes, the button and the progress track are both colorPrimaryDark, so only
        // the fill stands out.
        int defaultButtonColor = getResources().getColor(R.color.colorPrimaryDark, null);
        int defaultProgressColor = getResources().getColor(R.color.colorAccent, null);
        int defaultBackgroundColor = getResources().getColor(R.color.colorPrimaryDark, null);

        TypedArray values = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressButton);

        try {
            mProgressMargin = values.getDimension(
                    R.styleable.ProgressButton_progressMargin, mProgressMargin);
            mCornerRadius = values.getDimension(
                    R.styleable.ProgressButton_cornerRadius, mCornerRadius);

            int buttonColor = values.getColor(R.styleable.ProgressButton_backgroundColor,
                    defaultButtonColor);
            mDrawableButton.setColor(buttonColor);
            int progressBackgroundColor = values.getColor(
                    R.styleable.ProgressButton_progressBackgroundColor, defaultBackgroundColor);
            mDrawableProgressBackground.setColor(progressBackgroundColor);
            int progressColor = values.getColor(R.styleable.ProgressButton_progressColor,
                    defaultProgressColor);
            mDrawableProgress.setColor(progressColor);

            mProgress = values.getInteger(R.styleable.ProgressButton_progress, mProgress);
            mMinProgress = values.getInteger(R.styleable.ProgressButton_minProgress, mMinProgress);
            mMaxProgress = values.getInteger(R.styleable.ProgressButton_maxProgress, mMaxProgress);
        } finally {
            // The TypedArray must be recycled even if a lookup throws, hence the finally block.
            values.recycle();
        }

        mDrawableButton.setCornerRadius(mCornerRadius);
        mDrawableProgressBackground.setCornerRadius(mCornerRadius);
        // The fill is inset by the margin, so its radius shrinks by the same amount to follow the
        // outer curve.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);
        this.setBackgroundDrawable(mDrawableButton);
        mFinish = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > mMinProgress && mProgress <= mMaxProgress && !mFinish) {
            // Example: min 0, max 100 and progress 25 on a 400 px button give a = 0.25 and w =
            // 100.
            float a = ((float) mProgress - mMinProgress) / (mMaxProgress - mMinProgress);
            float w = (float) (this.getMeasuredWidth() * a);
            // A fill narrower than two corner radii could not show both rounded ends, so it is
            // widened to that minimum.
            if (w < mCornerRadius * 2) w = mCornerRadius * 2;
            mDrawableProgress.setBounds(
                    (int) mProgressMargin, (int) mProgressMargin, (int) (w - mProgressMargin),
                    this.getMeasuredHeight() - (int) mProgressMargin);
            // The fill is drawn before super.onDraw so the label text appears on top.
            mDrawableProgress.draw(canvas);
            // Finish latch: the full bar is drawn once, then the button background returns and
            // later draws skip the fill.
            if (mProgress == mMaxProgress) {
                setBackgroundDrawable(mDrawableButton);
                mFinish = true;
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Ignored once finished; otherwise it stores the value, switches to the track background and
     * requests a redraw.
     */
    public void setProgress(int progress) {
        if (!mFinish) {
            this.mProgress = progress;
            setBackgroundDrawable(mDrawableProgressBackground);
            invalidate();
        }
    }

    /**
     * No redraw is requested here; the new range takes effect on the next onDraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    /**
     * Clears the latch and sets progress back to min without redrawing or changing the background;
     * the next setProgress call does both.
     */
    public void reset() {
        mFinish = false;
        mProgress = mMinProgress;
    }
}
