/*
 * Binds the screen for adding an email address: address and code inputs, two countdown text views,
 * a mobile-number row, titles and a send button. The root here is a RelativeLayout, unlike the
 * LinearLayout roots of the other screens, so getRoot and the cast in bind use that type. inflate
 * builds R.layout.activity_email_add and passes its root to bind. bind looks up eleven IDs in
 * order, wraps layoutToolbar in a LayoutNavToolbarBinding, and returns the instance only when none
 * of them is missing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.app.ui.view.TimeCountDownTextView;

public final class ActivityEmailAddBinding implements ViewBinding {
  /**
   * Typed RelativeLayout. The cast in bind throws ClassCastException if the layout's top element
   * is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etMobileNumberCode;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared with the app's own TimeCountDownTextView type, so callers reach that class's members
   * without casting.
   */
  @NonNull
  public final TimeCountDownTextView tvGetEmailCode;

  @NonNull
  public final TimeCountDownTextView tvGetMobileCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityEmailAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etEmailAddress, @NonNull EditText etEmailCode,
      @NonNull EditText etMobileNumberCode, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llMobileNumber, @NonNull Toolbar toolbar,
      @NonNull TimeCountDownTextView tvGetEmailCode, @NonNull TimeCountDownTextView tvGetMobileCode,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmailAddress = etEmailAddress;
    this.etEmailCode = etEmailCode;
    this.etMobileNumberCode = etMobileNumberCode;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetMobileCode = tvGetMobileCode;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_email_add, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailAddBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // If etEmailAddress and tvTitle are both absent, only etEmailAddress is reported, because the
    // block stops at the first null.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      EditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      EditText etEmailCode = rootView.findViewById(id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etMobileNumberCode;
      EditText etMobileNumberCode = rootView.findViewById(id);
      if (etMobileNumberCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View and checked before LayoutNavToolbarBinding.bind is called, so that
      // call never sees null.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetEmailCode;
      // findViewById's result is assigned straight to TimeCountDownTextView, so a view of another
      // class under this ID fails here with ClassCastException rather than returning null.
      TimeCountDownTextView tvGetEmailCode = rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tvGetMobileCode;
      TimeCountDownTextView tvGetMobileCode = rootView.findViewById(id);
      if (tvGetMobileCode == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found and are passed to the constructor in field order.
      return new ActivityEmailAddBinding((RelativeLayout) rootView, btnSend, etEmailAddress,
          etEmailCode, etMobileNumberCode, binding_layoutToolbar, llMobileNumber, toolbar,
          tvGetEmailCode, tvGetMobileCode, tvMobileNumberTitle, tvTitle);
    }
    // id holds the lookup that returned null. For example, a missing code field gives "Missing
    // required view with ID: com.rentavel.hunterwallet:id/etEmailCode". Callers must catch
    // NullPointerException to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
