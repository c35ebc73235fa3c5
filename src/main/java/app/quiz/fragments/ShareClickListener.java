/*
 * Lets the user share their quiz score: a tap recomputes the rounded 0–10 score from the score
 * fragment's counts and sends it as plain text through the system share chooser.
 */
package app.quiz.fragments;

import android.content.Intent;
import android.view.View;

import app.res.StringResources;

public class ShareClickListener implements View.OnClickListener {

    public final ScoreFragment fragment;

    public ShareClickListener(ScoreFragment scoreFragment) {
        this.fragment = scoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Uses the same formula as ScoreFragment, so the shared number matches the one on screen.
        // For example, 12 correct, 5 wrong and 3 skipped give round(6.0) = 6.
        int round = Math.round(((float) this.fragment.score / (this.fragment.score + this.fragment.wrongAnswers + this.fragment.skipped)) * 10.0f);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        StringBuilder sb = new StringBuilder();
        sb.append(this.fragment.getString(StringResources.sharing_text, round));
        // The store listing text ends with the app's own package name, so it always points at the
        // app that is running.
        sb.append(" https://play.google.com/store/apps/details?id=");
        sb.append(this.fragment.hostActivity.getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        intent.setType("text/plain");
        // createChooser lets the user pick a target app every time, under the send_to title.
        this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getResources().getText(StringResources.send_to)));
    }
}
