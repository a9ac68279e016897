package app.viewmodels.coroutines;

import androidx.lifecycle.V_2;
import androidx.lifecycle.x0;

import flow.FlowFactory;
import runtime.KotlinIntrinsics;

/**
 * Each holder is exposed through a second field that points to the same object, so a write through
 * either one shows in both.
 */
public final class StateViewModel extends x0 {
    public final V_2 userIdMutable = new V_2();
    public final V_2 userId = userIdMutable;
    public final V_2 promptMutable;
    public final V_2 prompt;
    public final V_2 inputTextMutable;
    public final V_2 inputText;
    public final V_2 titleMutable;
    public final V_2 title;
    public final V_2 amountMutable;
    public final V_2 amount;
    public final V_2 ratingMutable;
    public final V_2 rating;
    public final V_2 countMutable;
    public final V_2 count;

    public StateViewModel() {
        V_2 intState = new V_2();
        promptMutable = new V_2();
        prompt = promptMutable;
        // inputText starts as "". The other holders start with no value.
        inputTextMutable = new V_2("");
        inputText = inputTextMutable;
        titleMutable = new V_2();
        title = titleMutable;
        amountMutable = new V_2();
        amount = amountMutable;
        ratingMutable = new V_2();
        rating = ratingMutable;
        countMutable = new V_2();
        count = countMutable;
        // The created flow is discarded.
        FlowFactory.create$default(0, 0, null, 7);
        // intState is a local and is never stored, so this write is not visible outside the
        // constructor.
        intState.i(0);
        inputText.i("");
        amount.i(null);
        rating.i(null);
        count.i(null);
    }

    /**
     * userId, prompt and inputText reset to "". Title, amount, rating and count reset to null.
     */
    public final void resetState() {
        this.userIdMutable.i("");
        this.promptMutable.i("");
        this.inputTextMutable.i("");
        this.titleMutable.i(null);
        this.amountMutable.i(null);
        this.ratingMutable.i(null);
        this.countMutable.i(null);
    }

    public final void setAmount(Double value) {
        this.amountMutable.i(value);
    }

    public final void setCount(Integer value) {
        this.countMutable.i(value);
    }

    /**
     * prompt rejects null. setTitle, setAmount, setRating and setCount accept null to clear a
     * value.
     */
    public final void setPrompt(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "prompt");
        this.promptMutable.i(str);
    }

    public final void setRating(Double value) {
        this.ratingMutable.i(value);
    }

    public final void setTitle(String value) {
        this.titleMutable.i(value);
    }

    public final void setUserId(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "userId");
        this.userIdMutable.i(str);
    }
}
