package app.ranks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.contract.PositiveListener;

/**
 * Yes/No dialog whose message comes from the arguments. Only the positive button notifies the
 * listener.
 */
public class QuestionDialogFragment extends c.n.d.l {

    public static final String QUESTION = "question";
    public PositiveListener iQuestionCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction

        String question = getArguments().getString(QUESTION, "?");

        c.b.k.j.a_2 builder = new c.b.k.j.a_2(a());
        // The question is shown as the dialog message
        builder.a.h = question;

        DialogInterface.OnClickListener positive = (dialog, which) -> {
            // The listener is optional and is not restored on recreation, so after a rotation Yes
            // only closes the dialog.
            if (iQuestionCallback != null) {
                iQuestionCallback.isPositiveClick();
            }
            dialog.dismiss();
        };

        builder.a.i = builder.a.a.getText(android.R.string.yes);
        builder.a.j = positive;

        // No only dismisses the dialog; the listener is not told about it.
        DialogInterface.OnClickListener negative = (dialog, id) -> dialog.dismiss();

        builder.a.k = builder.a.a.getText(android.R.string.no);
        builder.a.l = negative;
        // Create the AlertDialog object and return it
        return builder.a();
    }

    /**
     * Use this factory so the message is kept in the arguments across recreation.
     */
    public static QuestionDialogFragment newInstance(String mes) {
        QuestionDialogFragment fragment = new QuestionDialogFragment();
        Bundle args = new Bundle();

        args.putString(QUESTION, mes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Назначаем слушателя для обратной связи
     */
    public void setOnAddingListener(PositiveListener callback) { iQuestionCallback = callback; }

}
