package ads;

import app.toolbox.MultiStateLambda;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener (an R8-merged lambda class; kind 14 runs the view model's reward action).
 */
public final class AdCallback implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public AdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((MultiStateLambda) this.target).invoke();
    }
}
