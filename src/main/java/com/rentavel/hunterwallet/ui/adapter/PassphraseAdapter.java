/*
 * Shows passphrase words as RecyclerView rows. Each word is wrapped in a Word that remembers its
 * index in the list given to the constructor or to reset. hideWord makes a row invisible but
 * leaves it in the list, and showWord makes it visible again. addWord and removeWord change the
 * list in place and redraw every row. Taps report the row position and its Word to the registered
 * EventListener.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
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

public class PassphraseAdapter extends RecyclerView.Adapter<PassphraseAdapter.ViewHolder> {

	private static final String TAG = "PassphraseAdapter";
	private Context context;
	private EventListener eventListener;

	/**
	 * Rows in display order; reset replaces this list, while addWord and removeWord change it in
	 * place.
	 */
	private List<Word> wordList;
	/**
	 * Adapter positions whose rows are drawn INVISIBLE; hideWord adds a position at most once.
	 */
	private List<Integer> hideIndexes;

	public PassphraseAdapter(Context context, List<String> wordList) {
		Log.d(TAG, "PassphraseAdapter: context= " + context + ", wordList size = " + wordList.size());
		this.context = context;
		this.wordList = generateData(wordList);
		this.hideIndexes = new ArrayList<>();
	}

	/**
	 * Tags each string with its index in the given list, so ["apple","bird"] becomes
	 * Word(0,"apple") and Word(1,"bird"); that index stays with the Word however the list is later
	 * reordered or shortened.
	 */
	private List<Word> generateData(List<String> wordList) {
		List<Word> words = new ArrayList<>(wordList.size());
		for (int i = 0; i < wordList.size(); i++) {
			words.add(new Word(i, wordList.get(i)));
		}
		return words;
	}

	public void reset(List<String> wordList) {
		this.wordList = generateData(wordList);
		// Hidden positions refer to the previous list, so they are dropped along with it.
		this.hideIndexes.clear();
		notifyDataSetChanged();
	}

	public List<Word> getWordList() {
		return wordList;
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The tag holds the position written in onBindViewHolder.
			int position = (int) view.getTag();
			if (eventListener != null) {
				eventListener.onItemCLick(position, wordList.get(position));
			}
		}
	};

	public void addWord(Word word) {
		wordList.add(word);
		notifyDataSetChanged();
	}

	public void removeWord(Word word) {
		// Word does not override equals, so indexOf and remove match the same Word instance, not
		// words with equal text.
		int index = wordList.indexOf(word);
		if (index != -1) {
			if (hideIndexes.contains(index)) {
				// The Integer cast selects List.remove(Object); a plain int would remove by list
				// index instead.
				hideIndexes.remove((Integer) index);
			}
		}
		wordList.remove(word);
		notifyDataSetChanged();
	}

	public void hideWord(int position) {
		if (!hideIndexes.contains(position))
			hideIndexes.add(position);
		notifyDataSetChanged();
	}

	public void showWord(Word word) {
		int index = wordList.indexOf(word);
		if (index != -1)
			hideIndexes.remove((Integer) index);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return new ViewHolder(inflater.inflate(R.layout.item_passphrase, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		Word word = wordList.get(position);
		holder.tvWord.setText(word.getText());
		// INVISIBLE rather than GONE keeps the hidden row's slot, so the remaining words do not
		// move.
		holder.itemView.setVisibility(hideIndexes.contains(position) ? View.INVISIBLE : View.VISIBLE);
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(clickListener);
	}

	@Override
	public int getItemCount() {
		return wordList.size();
	}

	public static class Word {
		private int originalIndex;
		private String text;

		public Word(int index, String text) {
			this.originalIndex = index;
			this.text = text;
		}

		public int getOriginalIndex() {
			return originalIndex;
		}

		public String getText() {
			return text;
		}

	}

	public interface EventListener {
		void onItemCLick(int position, Word wordItem);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tvWord;
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvWord = itemView.findViewById(R.id.tvWord);
		}
	}
}
