/*
 * Sends a tap on the score screen's play-again button to the host's replay callback, and does
 * nothing if the fragment has no listener at the moment.
 */
package app.quiz.fragments;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {

    public final ScoreFragment fragment;

    public ReplayClickListener(ScoreFragment scoreFragment) {
        this.fragment = scoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ScoreFragment.ReplayMenuListener replayMenuListener = this.fragment.replayMenuListener;
        // The listener is read once into a local, so the null check and the call use the same
        // value.
        if (replayMenuListener != null) {
            replayMenuListener.onReplayMenuClick();
        }
    }
}
