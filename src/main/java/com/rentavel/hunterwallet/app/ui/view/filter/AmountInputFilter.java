/*
 * Limits an amount field to digits with an optional point, a set number of decimals (two by
 * default) and a maximum value. filter appends the inserted text to the current text, matches the
 * leading number and returns only the new part of it, or "" to refuse the input.
 */
package com.rentavel.hunterwallet.app.ui.view.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {
    //格式化
    private static final String FORMAT = "(^([0-9]+))((\\.([0-9]{1,%s}))?)";
    //小数点后接个数的指定
    private static Pattern mPattern = Pattern.compile(String.format(FORMAT, 2));
    //输入源中不能存在的字符
    private static final Pattern sourcePattern = Pattern.compile("[^0-9.]");
    //可输入的金额最大值
    private double MAX_VALUE = Integer.MAX_VALUE;
    //小数点
    private static final String POINT = ".";

    //小數點後位數
    public void setDecimalLength(int decimalLength) {
        // mPattern is static, so the new length applies to every instance of this filter, not just
        // this one.
        this.mPattern = Pattern.compile(String.format(FORMAT, decimalLength));
    }

    //可輸入金額最大值
    public void setMaxValue(double maxValue) {
        this.MAX_VALUE = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned oldDest, int oldStart, int oldEnd) {
        String sourceText = source.toString().trim();
        String destText = oldDest.toString().trim();
        // Empty or all-whitespace input, as on a deletion, returns null so the change is kept as
        // is.
        if (TextUtils.isEmpty(sourceText)) return null;
        // Tested on the untrimmed source, so a space mixed with digits rejects the whole
        // insertion.
        if (sourcePattern.matcher(source).find()) return "";
        // A lone point is refused in an empty field or one that already has a point; otherwise it
        // is accepted as typed without the pattern check.
        if (POINT.equals(sourceText)) if (TextUtils.isEmpty(destText)) return "";
            else return destText.contains(POINT) ? "" : null;
        // 将输入框和输入的字符组拼为新的字符串
        String newSource = destText + source.subSequence(start, end).toString().trim();
        // Only the start is anchored, so find takes the longest valid prefix: with two decimals,
        // "12.3" plus "45" gives "12.34", and the returned "4" drops the extra digit.
        Matcher matcher = mPattern.matcher(newSource);
        if(matcher.find()){
            String matched = matcher.group();
            // 只取新增的部分
            String addStr = matched.startsWith(destText)
                    ? matched.substring(destText.length())
                    : matched.replace(destText, "");
            double d = Double.parseDouble(matched);
            if (d > MAX_VALUE) {
                return "";
            }
            return addStr;
        }
        return "";
    } }
