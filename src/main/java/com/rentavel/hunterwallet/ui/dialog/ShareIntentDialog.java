/*
 * Shows a bottom-sheet chooser that lists every activity able to handle a share intent, sorted by
 * label in a four-column grid. Choosing an entry makes the intent explicit for that activity,
 * launches it, dismisses the sheet and reports the application and activity labels to the
 * EventListener. Closing the sheet without a successful choice reports onCancel instead. The
 * hasChosenApp flag, shared by the click handler and the dismiss listener, decides which callback
 * fires. The caller's intent is modified by setComponent when an entry is chosen.
 */
package com.rentavel.hunterwallet.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.util.Collections;
import java.util.List;

public class ShareIntentDialog extends BottomSheetDialog {
  private TextView tvShareTitle;
  private RecyclerView appList;
  private Intent shareIntent;
  private View view;
  /**
   * A quarter of the screen width per cell, matching the four grid columns. For example, 1080 px
   * gives 270 px per cell.
   */
  private int itemWidth;
  private boolean hasChosenApp = false;
  private String chooserTitle;
  private Adapter adapter;

  public interface EventListener {
    void onActivityChosen(String applicationTitle, String activityTitle);
    void onCancel();
  }

  private EventListener eventListener;

  public void setEventListener(EventListener eventListener) {
    this.eventListener = eventListener;
  }

  public ShareIntentDialog(@NonNull Context context, Intent shareIntent) {
    // Falls back to the app's default chooser title string.
    this(context, shareIntent, context.getString(R.string.complete_action_using));
    this.shareIntent = shareIntent;
    init();
  }

  public ShareIntentDialog(@NonNull Context context, Intent shareIntent, String chooserTitle) {
    super(context, R.style.ShareIntentDialogTheme);
    this.shareIntent = shareIntent;
    this.chooserTitle = chooserTitle;
    init();
  }

  private void init() {
    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
    itemWidth = Double.valueOf(metrics.widthPixels / 4D).intValue();
    view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_intent, null);
    tvShareTitle = view.findViewById(R.id.tvShareTitle);
    tvShareTitle.setText(chooserTitle);
    appList = view.findViewById(R.id.rvReceiverList);
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    appList.setLayoutManager(layoutManager);

    // Without MATCH_DEFAULT_ONLY in the flags, activities lacking the default category are listed
    // too.
    List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
    // The list is sorted in place before the adapter gets it, so the positions used as view tags
    // index this sorted order.
    Collections.sort(list, new ResolveInfo.DisplayNameComparator(getContext().getPackageManager()));
    adapter = new Adapter(list);
    appList.setAdapter(adapter);

    setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Fires when the sheet closes with no successful launch, such as when the user backs out
        // or swipes it away.
        if (!hasChosenApp && eventListener != null) {
          eventListener.onCancel();
        }
      }
    });
    setContentView(view);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView title;

    public ViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.ivIcon);
      title = itemView.findViewById(R.id.tvTitle);
    }
  }

  public class Adapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    private PackageManager pm;
    private List<ResolveInfo> launchables;

    public Adapter(List<ResolveInfo> launchables) {
      this.pm = getContext().getPackageManager();
      this.launchables = launchables;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_share_intent, parent, false);
      // Replaces the params from inflation with a fixed cell width and wrapped height.
      AbsListView.LayoutParams params =
          new AbsListView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(params);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      ResolveInfo ri = launchables.get(position);
      // onClick reads this tag to find which entry was chosen.
      holder.itemView.setTag(position);
      holder.itemView.setOnClickListener(this);
      holder.title.setText(ri.activityInfo.loadLabel(pm));
      holder.icon.setImageDrawable(ri.activityInfo.loadIcon(pm));
    }

    @Override
    public int getItemCount() {
      return launchables.size();
    }

    @Override
    public void onClick(View view) {
      try {
        // Must be set before dismiss(), which triggers the dismiss listener. It is reset if
        // launching fails, so a later dismissal still reports onCancel.
        hasChosenApp = true;
        int position = (int) view.getTag();
        ActivityInfo activity = launchables.get(position).activityInfo;
        ComponentName name = new ComponentName(activity.packageName, activity.name);
        // With a component set, the launch goes straight to the chosen activity instead of through
        // another chooser.
        shareIntent.setComponent(name);
        getContext().startActivity(shareIntent);
        // If startActivity throws, this line is never reached, so the sheet stays open for another
        // choice.
        dismiss();
        if (eventListener != null) {
          eventListener
              .onActivityChosen(activity.applicationInfo.loadLabel(pm).toString(), activity.loadLabel(pm).toString());
        }
      } catch (Exception e){
        hasChosenApp = false;
        LogUtil.e(LogUtil.getStackTrace(e));
      }
    }
  }
}
