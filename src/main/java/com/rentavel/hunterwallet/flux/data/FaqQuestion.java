package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry of the "faq" list in the FAQ asset file.
 */
public class FaqQuestion {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
