/*
 * Holds form-style values as LiveData pairs. Each field without the Mutable suffix refers to the
 * same object as its Mutable counterpart, so writes through one are seen through the other.
 * Setters and resetState write only through the Mutable fields.
 */
package app.viewmodels.coroutines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData userIdMutable = new MutableLiveData();
    public final MutableLiveData userId = userIdMutable;
    public final MutableLiveData promptMutable;
    public final MutableLiveData prompt;
    public final MutableLiveData inputTextMutable;
    public final MutableLiveData inputText;
    public final MutableLiveData titleMutable;
    public final MutableLiveData title;
    public final MutableLiveData amountMutable;
    public final MutableLiveData amount;
    public final MutableLiveData ratingMutable;
    public final MutableLiveData rating;
    public final MutableLiveData countMutable;
    public final MutableLiveData count;

    public StateViewModel() {
        // Starting values: input text is "", and amount, rating and count are explicitly set to
        // null, so observers of those receive a null at once. User id, prompt and title have no
        // value yet, so their observers are not called until the first write.
        MutableLiveData intState = new MutableLiveData();
        promptMutable = new MutableLiveData();
        prompt = promptMutable;
        inputTextMutable = new MutableLiveData("");
        inputText = inputTextMutable;
        titleMutable = new MutableLiveData();
        title = titleMutable;
        amountMutable = new MutableLiveData();
        amount = amountMutable;
        ratingMutable = new MutableLiveData();
        rating = ratingMutable;
        countMutable = new MutableLiveData();
        count = countMutable;
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        intState.setValue(0);
        inputText.setValue("");
        amount.setValue(null);
        rating.setValue(null);
        count.setValue(null);
    }

    /**
     * Unlike construction, reset gives user id and prompt an empty string instead of no value,
     * while title is set to null.
     */
    public final void resetState() {
        this.userIdMutable.setValue("");
        this.promptMutable.setValue("");
        this.inputTextMutable.setValue("");
        this.titleMutable.setValue(null);
        this.amountMutable.setValue(null);
        this.ratingMutable.setValue(null);
        this.countMutable.setValue(null);
    }

    public final void setAmount(Double value) {
        // setValue must run on the main thread, which applies to every setter and to resetState. A
        // null here clears the amount, as it does in the rating, count and title setters.
        this.amountMutable.setValue(value);
    }

    public final void setCount(Integer value) {
        this.countMutable.setValue(value);
    }

    public final void setPrompt(String str) {
        // null is rejected here with Kotlin's null-check exception, unlike the numeric and title
        // setters. The same holds for setUserId.
        Intrinsics.checkNotNullParameter(str, "prompt");
        this.promptMutable.setValue(str);
    }

    public final void setRating(Double value) {
        this.ratingMutable.setValue(value);
    }

    public final void setTitle(String value) {
        this.titleMutable.setValue(value);
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "userId");
        this.userIdMutable.setValue(str);
    }
}
