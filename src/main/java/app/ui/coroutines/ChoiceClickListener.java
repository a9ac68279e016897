/*
 * Handles a click on one of four plan choices on the subscription screen, picking the plan variant
 * and billing period from the action given at construction. Each branch first applies the matching
 * color scheme for that billing period and then calls selectPlan with the same period.
 */
package app.ui.coroutines;

import android.view.View;

import app.state.PeriodVariant;
import app.state.WeeklyPeriod;

public final class ChoiceClickListener implements View.OnClickListener {
    // Selects which plan/period combination this listener applies.
    public final int action;
    public final SubscriptionFragment fragment;

    public ChoiceClickListener(SubscriptionFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 and 1 use the secondary variant with the hobby colors, while 2 and every
        // higher value use tertiary with the pro colors.
        PeriodVariant plan = PeriodVariant.tertiary;
        PeriodVariant plan2 = PeriodVariant.secondary;
        SubscriptionFragment choiceFragment = this.fragment;
        // Actions 0 and 2 use WeeklyPeriod.INSTANCE, while 1 and every other value use
        // PeriodVariant.primary. Any value other than 0, 1 or 2 behaves like 3.
        switch (this.action) {
            case 0:
                int i = SubscriptionFragment.DEFAULT_INDEX;
                WeeklyPeriod billingPeriod = WeeklyPeriod.INSTANCE;
                choiceFragment.applyHobbyPlanColors(billingPeriod);
                choiceFragment.selectPlan(plan2, billingPeriod);
                return;
            case 1:
                int i2 = SubscriptionFragment.DEFAULT_INDEX;
                PeriodVariant billingPeriod2 = PeriodVariant.primary;
                choiceFragment.applyHobbyPlanColors(billingPeriod2);
                choiceFragment.selectPlan(plan2, billingPeriod2);
                return;
            case 2:
                int i3 = SubscriptionFragment.DEFAULT_INDEX;
                WeeklyPeriod billingPeriod3 = WeeklyPeriod.INSTANCE;
                choiceFragment.applyProPlanColors(billingPeriod3);
                choiceFragment.selectPlan(plan, billingPeriod3);
                return;
            default:
                int i4 = SubscriptionFragment.DEFAULT_INDEX;
                PeriodVariant billingPeriod4 = PeriodVariant.primary;
                choiceFragment.applyProPlanColors(billingPeriod4);
                choiceFragment.selectPlan(plan, billingPeriod4);
                return;
        }
    }
}
