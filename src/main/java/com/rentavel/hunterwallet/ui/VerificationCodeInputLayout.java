/*
 * Shows a numeric verification code as a horizontal row of digit boxes, while one hidden 1dp
 * EditText holds the real text, capped at codeNum characters. Focusing any visible box sends focus
 * to the hidden field, moves its cursor to the end and asks for the soft keyboard, so all typing
 * lands in the hidden field. Each change to that text clears every box, refills one character per
 * box, and passes the whole string to the listener. getCode and setCode read and write the hidden
 * field, so setCode goes through the same refill path.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeInputLayout extends LinearLayout implements View.OnFocusChangeListener, TextWatcher {

    private List<EditText> inputCodeEditTexts;
    private int codeNum;
    private float codeTextSize;
    private float codePadding;
    private EditText inputEditText;
    private Drawable codeTextBackground;
    private OnVerificationCodeChangedListener listener;

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    public VerificationCodeInputLayout(Context context) {
        this(context, null);
    }

    public VerificationCodeInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        inputCodeEditTexts = new ArrayList<>();
        // read attr
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputLayout, defStyleAttr, defStyleAttr);
        // Attributes are read by index within the styleable array; index 1 is the box background,
        // and a grey stroke drawable is used when it is unset.
        codeTextBackground = typedArray.getDrawable(1);
        if (codeTextBackground == null) {
            codeTextBackground = ContextCompat.getDrawable(context, R.drawable.bg_edittext_grey_stroke_small);
        }
        // codeNum sets both the number of boxes and the length limit of the hidden field,
        // defaulting to 4.
        codeNum = typedArray.getInt(0, 4);
        // getDimension returns pixels, so the dp defaults are converted first; for example, the
        // default text size is 32dp.
        codeTextSize = typedArray.getDimension(3, SystemUtil.dp2px(getContext(), 32));
        codePadding = typedArray.getDimension(2, SystemUtil.dp2px(getContext(), 12));
        // Recycling comes only after every attribute has been read, and the boxes are built
        // afterwards because they depend on these values.
        typedArray.recycle();
        buildCodeEditText();
    }

    //往容器里添加文本编辑框
    private void buildCodeEditText() {
        // Hidden field that really receives the keyboard input; the visible boxes only display its
        // characters.
        inputEditText = new EditText(getContext());
        inputEditText.addTextChangedListener(this);
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeNum)});
        int editTextSize = SystemUtil.dp2px(getContext(), 1);
        // At 1dp by 1dp the field is practically invisible but still part of the layout, so it can
        // take focus and input.
        addView(inputEditText, new ViewGroup.LayoutParams(editTextSize, editTextSize));
        // Each box gets half the padding on each side, so neighbours are a full codePadding apart;
        // for example, 12dp gives 6dp per side and 12dp between boxes.
        int padding = Float.valueOf(codePadding / 2).intValue();
        for (int i = 0; i < codeNum; i++) {
            EditText codeEditText = new EditText(getContext());
            codeEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
            codeEditText.setBackground(codeTextBackground);
            codeEditText.setGravity(Gravity.CENTER);
            // Boxes never keep focus themselves; onFocusChange hands it on to the hidden field.
            codeEditText.setOnFocusChangeListener(this);
            // Zero width with weight 1 makes all boxes share the row width equally.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = padding;
            params.rightMargin = padding;
            addView(codeEditText, params);

            inputCodeEditTexts.add(codeEditText);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters; losing it does nothing.
        if (hasFocus) {
            setFocus(inputEditText);
            // Putting the cursor at the end means new digits append and backspace deletes the last
            // digit.
            inputEditText.setSelection(inputEditText.getText().length());
            showSoftKeyboard(inputEditText);
        }
    }

    //弹出软件盘
    private void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void setFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        // The field is made focusable in both modes before requestFocus, so the request can
        // succeed.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing every box before refilling means a deletion empties the trailing box; for
        // example, going from "123" to "12" leaves box 3 blank.
        clearCode();
        if (!"".equals(s.toString())) {
            for (int i = 0; i < s.length(); i++) {
                // Characters beyond the number of boxes are not displayed, but they still go to
                // the listener below.
                if (i < inputCodeEditTexts.size()) {
                    inputCodeEditTexts.get(i).setText(String.valueOf(s.charAt(i)));
                }
            }
        }

        if (listener != null) {
            // The listener gets every change, including an empty string and text set through
            // setCode.
            listener.onVerificationCodeChanged(s.toString());
        }
    }

    private void clearCode() {
        for (EditText editText : inputCodeEditTexts) {
            editText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Returns the hidden field's text, not what is shown in the boxes.
     */
    public String getCode() {
        return inputEditText.getText().toString();
    }

    /**
     * The same Drawable instance is set on every existing box and kept for later use.
     */
    public void setCodeTextBackground(Drawable codeTextBackground) {
        this.codeTextBackground = codeTextBackground;
        for (EditText editText : inputCodeEditTexts) {
            editText.setBackground(this.codeTextBackground);
        }
    }

    /**
     * Setting the hidden field fires onTextChanged, which redraws the boxes and notifies the
     * listener.
     */
    public void setCode(String code) {
        inputEditText.setText(code);
    }

    public interface OnVerificationCodeChangedListener {
        void onVerificationCodeChanged(String code);

    }
}
