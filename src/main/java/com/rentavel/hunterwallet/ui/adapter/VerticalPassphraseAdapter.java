/*
 * Shows passphrase words, each with a number counted from 1, and reports taps with the position
 * and word. Every row gets the same pixel width: half the screen width after padding is removed
 * from both sides. That width is computed once in the constructor and forced onto each inflated
 * row.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalPassphraseAdapter extends RecyclerView.Adapter<VerticalPassphraseAdapter.ViewHolder> {
	private static final String TAG = "PassphraseAdapter";

	private Context context;
	private List<String> wordList;
	private EventListener eventListener;
	/**
	 * Pixel width applied to every inflated row, fixed when the adapter is built.
	 */
	private int itemWidth;

	public VerticalPassphraseAdapter(Context context, List<String> wordList, int paddingHorizontal) {
		this.itemWidth = getItemWidth(context, paddingHorizontal);
		Log.d(TAG, "VerticalPassphraseAdapter: context= " + context + ", wordCount = " + (wordList == null ? 0 : wordList.size()) + ", itemWidth = " + itemWidth);
		this.context = context;
		// A null list becomes empty so getItemCount returns 0 instead of failing.
		this.wordList = wordList == null ? new ArrayList<>() : wordList;
	}

	private int getItemWidth(Context context, int paddingHorizontal) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		// The subtraction and division are int arithmetic, so the half is truncated before Double
		// sees it; for a 1081-pixel screen with padding 24, (1081 - 48) / 2 gives 516.
		return Double.valueOf((screenWidth - paddingHorizontal * 2) / 2).intValue();
	}

	public void reset(List<String> wordList) {
		// Takes the given list as it is and redraws every row.
		this.wordList = wordList;
		notifyDataSetChanged();
	}

	public List<String> getWordList() {
		return wordList;
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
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

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_passphrase_vertical, parent, false);
		// Replaces the layout file's width so each row is exactly half the padded screen width.
		view.getLayoutParams().width = itemWidth;
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		String word = wordList.get(position);
		// The displayed number starts at 1, while the position passed to the listener starts at 0.
		holder.tvIndex.setText(String.valueOf(position+1));
		holder.tvWord.setText(word);
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(clickListener);
	}

	@Override
	public int getItemCount() {
		return wordList.size();
	}

	public interface EventListener {
		void onItemCLick(int position, String wordItem);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tvIndex;
		public TextView tvWord;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvIndex = itemView.findViewById(R.id.tvIndex);
			tvWord = itemView.findViewById(R.id.tvWord);
		}
	}
}
