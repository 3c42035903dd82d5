/*
 * Holds the twelve words of a passphrase being typed and shows them as a two-column grid of
 * numbered edit fields. Each view holder owns one text watcher that writes edits straight back
 * into the word list, so getWordList always shows what the user typed. Taps and text edits are
 * passed to the registered EventListener with the slot index and word. Listeners are captured when
 * holders are created, so they must be set before the RecyclerView first asks for holders.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.TextContextMenuEditText;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalPassphraseInputAdapter extends RecyclerView.Adapter<VerticalPassphraseInputAdapter.ViewHolder> {
  private static final String TAG = "VerticalPassphraseInputAdapter";

  private Context context;

  private TextContextMenuEditText.EventListener wordEventListener;

  public interface EventListener {
    void onItemCLick(int position, String word);

    void onItemTextChanged(int position, String word);
  }

  private EventListener eventListener;


  private int itemWidth;
  private List<String> wordList;

  public VerticalPassphraseInputAdapter(Context context, int pagingMargin) {
    itemWidth = getItemWidth(context, pagingMargin);
    LogUtil.d(TAG, "VerticalPassphraseAdapter: context= " + context + ", "
        + "itemWidth = " + itemWidth);
    this.context = context;
    wordList = new ArrayList<>();
    for (int index = 0; index < 12; index++) {
      wordList.add("");
    }
  }

  public void setWordEventListener(TextContextMenuEditText.EventListener wordEventListener) {
    this.wordEventListener = wordEventListener;
  }

  /**
   * Splits the width left after one margin on each side into two columns. For example, a 1080 px
   * screen with a 40 px margin gives (1080 - 80) / 2 = 500 px per item.
   */
  private int getItemWidth(Context context, int pagingMargin) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int screenWidth = metrics.widthPixels;
    Double width = (screenWidth - (pagingMargin * 2)) / 2d;
    return width.intValue();
  }

  /**
   * Null or empty input leaves the current words untouched. Otherwise the list is refilled in
   * place to exactly twelve entries: three words become those three plus nine blanks, and fifteen
   * words keep only the first twelve. Refilling in place keeps a list taken earlier from
   * getWordList current.
   */
  public void reset(List<String> wordList) {
    if (wordList == null || wordList.size() <= 0) {
      return;
    }
    this.wordList.clear();
    for (int index = 0; index < 12; index++) {
      if (index < wordList.size()) {
        this.wordList.add(wordList.get(index));
      } else {
        this.wordList.add("");
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the live backing list, not a copy.
   */
  public List<String> getWordList() {
    return wordList;
  }

  public void setEventListener(EventListener eventListener) {
    this.eventListener = eventListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_passphrase_input_vertical, parent, false);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = itemWidth;
    TextContextMenuEditText etWord = view.findViewById(R.id.etWord);
    // Both listeners are read only here, so a later setter call does not reach holders that
    // already exist.
    etWord.setEventListener(wordEventListener);
    return new ViewHolder(view, new PassphraseTextWatcher(eventListener));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.tvIndex.setText(String.valueOf(position + 1));

    // The position must be updated before setText. setText fires the watcher, which writes into
    // wordList at its stored position, so a stale position from a recycled holder would overwrite
    // another slot.
    holder.textWatcher.updatePosition(position);
    holder.etWord.setText(wordList.get(position));
    // The click listener reads this tag back to find the tapped slot.
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(clickListener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvIndex;
    public final TextView etWord;
    public final PassphraseTextWatcher textWatcher;

    public ViewHolder(@NonNull View itemView, PassphraseTextWatcher textWatcher) {
      super(itemView);
      this.tvIndex = itemView.findViewById(R.id.tvIndex);
      this.etWord = itemView.findViewById(R.id.etWord);
      this.textWatcher = textWatcher;
      // The watcher is attached once and reused across rebinds, which is why it carries a mutable
      // position.
      this.etWord.addTextChangedListener(textWatcher);
    }
  }

  @Override
  public int getItemCount() {
    return wordList.size();
  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int position = (int) view.getTag();
      if (eventListener != null) {
        eventListener.onItemCLick(position, wordList.get(position));
      }
    }
  };

  class PassphraseTextWatcher implements TextWatcher {
    private int position;
    private EventListener eventListener;

    public PassphraseTextWatcher(EventListener eventListener) {
      this.eventListener = eventListener;
    }

    public void updatePosition(int position) {
      this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      if (this.position >= 0 && this.position < wordList.size()) {
        wordList.set(this.position, s.toString());
        if (eventListener != null) {
          eventListener.onItemCLick(this.position, s.toString());
        }
      }
    }
  }
}
