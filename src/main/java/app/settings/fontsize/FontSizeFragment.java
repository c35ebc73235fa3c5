/*
 * Shows a dialog for picking a text size from 8 to 25 and saves it to its FontSizePreference. The
 * constructor stores the preference and its key, and onCreate looks the preference up again.
 * onBindDialogView loads the saved value, defaulting to 13, and connects the down and up views to
 * one click handler that changes a working copy and redraws the preview. onDialogClosed saves that
 * copy only when the dialog is confirmed.
 */
package app.settings.fontsize;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceDialogFragmentCompat;

import ru.ralvadex.libcontentfragment.Utilites.FontSizePreference;

import app.theme.ViewIds;

public class FontSizeFragment extends PreferenceDialogFragmentCompat {

    public FontSizePreference preference;

    public TextView downView;
    public TextView valueView;
    public TextView upView;

    public int fontSize = 13;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public FontSizeFragment() {}

    public FontSizeFragment(FontSizePreference updatedPreference) {
        preference = updatedPreference;
        Bundle bundle = new Bundle();
        bundle.putString("key", preference.getKey());
        setArguments(bundle);
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // The value is saved straight back so a stored entry exists even if none did before.
        preference.persistInt(preference.fontSize = preference.getPersistedInt(13));
        preference.setSummary(String.valueOf(preference.fontSize));
        // Clicks change only this copy, so cancelling leaves the saved value unchanged.
        fontSize = preference.fontSize;
        downView = view.findViewById(ViewIds.downTextView);
        valueView = view.findViewById(ViewIds.valueTextView);
        upView = view.findViewById(ViewIds.upTextView);
        downView.setOnClickListener(clickListener);
        upView.setOnClickListener(clickListener);
        valueView.setText(String.valueOf(fontSize));
        valueView.setTextSize(fontSize);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.downTextView) {
                // The value is lowered first and then clamped, so at 8 it drops to 7 and returns
                // to 8.
                if (--fontSize < 8)
                    fontSize = 8;
            } else if (v.getId() == ViewIds.upTextView) {
                // At 25 the value rises to 26 and is clamped back to 25.
                if (++fontSize > 25)
                    fontSize = 25;
            }
            valueView.setText(String.valueOf(fontSize));
            // The preview text is drawn at the chosen size, in scaled pixels.
            valueView.setTextSize(fontSize);
        }
    };

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // no extra builder setup
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // A negative or cancelled close saves nothing.
        if (positiveResult) {
            preference.persistInt(fontSize);
            preference.setSummary(String.valueOf(fontSize));
            preference.notifyChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the preference is found again by the "key" argument.
        preference = (FontSizePreference) getPreference();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
