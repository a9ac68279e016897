/*
 * Forwards a click on one of two follow buttons to FollowUsFragment.openAppOrUrl, passing a fixed
 * package name and two URL strings chosen by the action.
 */
package app.ui.coroutines;

import android.view.View;

import com.evmerix.app.ui.fragments.FollowUsFragment;

public final class FollowUsClickListener implements View.OnClickListener {
    // 0 opens TikTok, anything else opens Instagram.
    public final int action;
    public final FollowUsFragment fragment;

    public FollowUsClickListener(FollowUsFragment followUsFragment, int i) {
        this.action = i;
        this.fragment = followUsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FollowUsFragment followUsFragment = this.fragment;
        // In case 0 the second and third arguments are the same web URL, while the default branch
        // passes a web URL and an app-scheme URI.
        switch (i) {
            case 0:
                followUsFragment.openAppOrUrl("com.zhiliaoapp.musically", "https://www.tiktok.com/@exampleapp", "https://www.tiktok.com/@exampleapp");
                return;
            default:
                followUsFragment.openAppOrUrl("com.instagram.android", "https://instagram.com/_u/example.app", "instagram://user?username=example.app");
                return;
        }
    }
}
