/*
 * Gson-mapped wrapper whose one "faq" JSON key holds the list of FaqQuestion entries.
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqData {

    @SerializedName("faq")
    private List<FaqQuestion> faq;

    public List<FaqQuestion> getFaq() {
        return faq;
    }

    public void setFaq(List<FaqQuestion> faq) {
        this.faq = faq;
    }
}
