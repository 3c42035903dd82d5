/*
 * Extends the platform date picker dialog with the app theme, localized confirm and cancel
 * buttons, and optional earliest and latest selectable dates. Convenience constructors split the
 * current time or a millisecond timestamp into year, month and day through Calendar in the default
 * time zone. They then delegate to the full constructors. The bounds are stored at construction
 * and applied in onCreate, once the DatePicker exists. On API levels below 21, the title and
 * picker dividers are recolored black when the dialog attaches to its window.
 */
package com.rentavel.hunterwallet.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickerDialog extends android.app.DatePickerDialog {

  /**
   * -1 means no bound. Any other value is handed to the DatePicker as epoch milliseconds.
   */
  private long minDate = -1;
  private long maxDate = -1;

  public DatePickerDialog(Context context, int year, int month, int dayOfMonth, long minDate,
      long maxDate, OnDateSetListener listener) {
    super(context, R.style.AppTheme_DatePickerDialog, listener, year, month, dayOfMonth);
    // Using this dialog as the button listener routes presses through the base class's click
    // handling. That handling reports the picked date to the OnDateSetListener when the positive
    // button is pressed.
    setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
    setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
    this.minDate = minDate;
    this.maxDate = maxDate;
  }

  public DatePickerDialog(Context context, int year, int month, int dayOfMonth,
      OnDateSetListener listener) {
    super(context, R.style.AppTheme_DatePickerDialog, listener, year, month, dayOfMonth);
    setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
    setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
  }

  public DatePickerDialog(Context context, OnDateSetListener listener) {
    this(context,
        Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH),
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
        listener);
  }

  /**
   * Calendar.MONTH is zero-based, which is the form the base dialog expects for its month
   * argument.
   */
  public DatePickerDialog(Context context, long dateInMillis, OnDateSetListener listener) {
    this(context,
        getCalendarAttribute(dateInMillis, Calendar.YEAR),
        getCalendarAttribute(dateInMillis, Calendar.MONTH),
        getCalendarAttribute(dateInMillis, Calendar.DAY_OF_MONTH),
        listener);
  }

  public DatePickerDialog(Context context, long dateInMillis, long minDate, long maxDate,
      OnDateSetListener listener) {
    this(context,
        getCalendarAttribute(dateInMillis, Calendar.YEAR),
        getCalendarAttribute(dateInMillis, Calendar.MONTH),
        getCalendarAttribute(dateInMillis, Calendar.DAY_OF_MONTH),
        minDate,
        maxDate,
        listener);
  }

  private static int getCalendarAttribute(long dateInMillis, int field) {
    Calendar instance = Calendar.getInstance();
    instance.setTimeInMillis(dateInMillis);
    return instance.get(field);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each side is applied independently, so a dialog can have only a minimum, only a maximum,
    // both or neither.
    if (minDate != -1) {
      getDatePicker().setMinDate(minDate);
    }
    if (maxDate != -1) {
      getDatePicker().setMaxDate(maxDate);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The platform's internal views are found by resource name at runtime. The title divider is
    // recolored only if that lookup yields a view.
    if (Build.VERSION.SDK_INT < 21) {
      View divider = findViewById(
          getContext().getResources().getIdentifier("titleDivider", "id", "android"));
      if (divider != null) {
        divider.setBackgroundColor(getContext().getResources().getColor(android.R.color.black));
      }

      setDividerBlack(getContext().getResources().getIdentifier("day", "id", "android"));

      setDividerBlack(getContext().getResources().getIdentifier("month", "id", "android"));

      setDividerBlack(getContext().getResources().getIdentifier("year", "id", "android"));
    }
  }

  private void setDividerBlack(int id) {
    NumberPicker picker = (NumberPicker) findViewById(id);
    setNumberPickerDividerColour(picker);
  }

  // Replaces the picker's private selection divider drawable via reflection
  private void setNumberPickerDividerColour(NumberPicker picker) {
    int dividers = picker.getChildCount();
    Field field;

    // Reflection failures are logged rather than thrown, so the dialog still shows with its
    // default divider.
    for (int i = 0; i < dividers; i++) {
      try {
        field = picker.getClass().getDeclaredField("mSelectionDivider");
        field.setAccessible(true);
        ColorDrawable colorDrawable =
            new ColorDrawable(getContext().getResources().getColor(
                android.R.color.black));
        field.set(picker, colorDrawable);
        picker.invalidate();
      } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
        LogUtil.w("setNumberPickerDividerColour error: " + e);
      }
    }
  }
}
