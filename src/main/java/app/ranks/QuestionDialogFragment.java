/*
 * Shows a yes/no AlertDialog whose message is the QUESTION argument set by newInstance, or "?"
 * when it is missing. Yes calls the PositiveListener if one is set and then dismisses the dialog,
 * while No only dismisses it. The listener is a plain field, not part of the arguments, so a
 * dialog rebuilt by the system has none and Yes then only closes it.
 */
package app.ranks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.PositiveListener;

public class QuestionDialogFragment extends DialogFragment {

    public static final String QUESTION = "question";
    public PositiveListener iQuestionCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction

        String question = getArguments().getString(QUESTION, "?");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The question is shown as the dialog message
        builder.setMessage(question);

        DialogInterface.OnClickListener positive = (dialog, which) -> {
            // The listener is optional and is assigned through setOnAddingListener after
            // construction.
            if (iQuestionCallback != null) {
                iQuestionCallback.isPositiveClick();
            }
            dialog.dismiss();
        };

        builder.setPositiveButton(android.R.string.yes, positive);

        DialogInterface.OnClickListener negative = (dialog, id) -> dialog.dismiss();

        builder.setNegativeButton(android.R.string.no, negative);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The message travels in the arguments, so it survives the dialog being rebuilt.
     */
    public static QuestionDialogFragment newInstance(String message) {
        QuestionDialogFragment fragment = new QuestionDialogFragment();
        Bundle args = new Bundle();

        args.putString(QUESTION, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Назначаем слушателя для обратной связи
     */
    public void setOnAddingListener(PositiveListener callback) { iQuestionCallback = callback; }

}
