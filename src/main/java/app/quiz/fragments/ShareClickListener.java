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
        ScoreFragment scoreFragment = this.fragment;
        // Recomputes the same 0 to 10 score as the fragment, so the shared number matches the one
        // on screen; e.g. 7 of 10 gives 7.
        float round = Math.round(((float) scoreFragment.score / (scoreFragment.score + scoreFragment.wrongAnswers + scoreFragment.skipped)) * 10.0f);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        StringBuilder sb = new StringBuilder();
        sb.append(this.fragment.getString(StringResources.sharing_text, Integer.valueOf((int) round)));
        // The store link is built from the running package name, so it follows whatever package
        // the app is installed under.
        sb.append(" https://play.google.com/store/apps/details?id=");
        ScoreFragment scoreFragment2 = this.fragment;
        sb.append(scoreFragment2.hostActivity.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        intent.setType("text/plain");
        ScoreFragment scoreFragment3 = this.fragment;
        // A chooser lets the user pick the target app each time instead of a default.
        scoreFragment3.startActivity(Intent.createChooser(intent, scoreFragment3.getResources().getText(StringResources.send_to)));
    }
}
