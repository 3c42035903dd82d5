/*
 * A compound row that inflates view_order_record into itself and shows a title and an optional
 * content text. Only the four-argument constructor sets title, content and contentColor before
 * initialize runs. The XML constructors leave those fields null or zero, so the title is cleared
 * and the content stays empty.
 */
package com.rentavel.hunterwallet.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.StringUtil;

public class OrderRecordItemView extends LinearLayout {

    private String title, content;
    private int contentColor;

    public OrderRecordItemView(Context context, String title, String content, int contentColor) {
        super(context);
        this.title = title;
        this.content = content;
        this.contentColor = contentColor;
        initialize(context);
    }

    public OrderRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public OrderRecordItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.view_order_record, this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tvContent);

        tvTitle.setText(title);

        tvContent.setText("");

        if (!StringUtil.isNullOrEmpty(content)) {
            tvContent.setText(content);
            // contentColor is a color resource id; 0 keeps the text color set in the layout.
            if (contentColor != 0) {
                tvContent.setTextColor(context.getResources().getColor(contentColor));
            }
        }
    }
}
