package com.rentavel.hunterwallet.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Inserts hard line breaks at the exact character where a line overflows, not at word boundaries.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private boolean mEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // On the first measure getWidth() is still 0, so the text is only split once the view
            // has been laid out.
            if (getWidth() > 0 && getHeight() > 0 && mEnabled) {
                String autoSplitText = autoSplitText(this);
                if (!TextUtils.isEmpty(autoSplitText)) {
                    setText(autoSplitText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(final AppCompatTextView tv) {
        final String rawText = tv.getText().toString(); //original text
        final Paint tvPaint = tv.getPaint(); //paint will be used in textView

        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //actual line width
        // Dropping '\r' makes CRLF text split the same way as LF text.
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();

        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //if current line less than  tv width, append it
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0;
                //get each char's width from paint
                for (int j = 0; j != rawTextLine.length(); ++j) {
                    final char ch = rawTextLine.charAt(j);
                    final float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        //if current width less than actually width, or the char starts the line
                        sbNewText.append(ch);
                    } else {
                        //if exceeds
                        //break the line and retry this char on the new line
                        sbNewText.append("\n");
                        // Stepping back one character makes the overflowing character start the
                        // new line.
                        --j;
                        lineWidth = 0;
                    }
                }
            }
            // Line break after each original line.
            sbNewText.append("\n");
        }
        // Remove the last newline if the original text does not end with one.
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

}
