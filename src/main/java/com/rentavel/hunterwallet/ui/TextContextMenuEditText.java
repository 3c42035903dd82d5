/*
 * An EditText that reports cut, copy and paste from its text context menu to an optional listener
 * after the default action has run. Each callback passes the field's whole current text; other
 * menu items get no callback.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.rentavel.hunterwallet.R;

public class TextContextMenuEditText extends AppCompatEditText {

    private EventListener eventListener;

    public TextContextMenuEditText(Context context) {
        this(context, null);
    }

    public TextContextMenuEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    /**
     * Unlike the other widgets in this package, no init step is run.
     */
    public TextContextMenuEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so callbacks see the text after the action: after a paste the pasted
        // text is included, after a cut it is gone.
        boolean consumed = super.onTextContextMenuItem(id);

        // Select-all and any other menu ids pass through with no callback.
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;

            case android.R.id.copy:
                onCopy();
                break;

            case android.R.id.paste:
                onPaste();
                break;
        }
        // The result reports super's handling; the listener cannot change it.
        return consumed;
    }

    public void onCut() {
        if (eventListener != null) {
            eventListener.onCut();
        }
    }

    /**
     * Passes the whole field text, not the selection: copying "b" from "abc" reports "abc".
     */
    public void onCopy() {
        if (eventListener != null) {
            eventListener.onCopy(getText().toString());
        }
    }

    public void onPaste() {
        if (eventListener != null) {
            eventListener.onPaste(getText().toString());
        }
    }

    /**
     * Implement all three methods; cut gets no text argument.
     */
    public interface EventListener {
        void onCut();

        void onCopy(String text);

        void onPaste(String text);
    }
}
