// Stand-in for SpotsDialog (dmax.dialog; the served 0.7 has no Builder): the Builder the app calls,
// building an AlertDialog that shows a plain progress message instead of the animated spots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog extends AlertDialog {

    private SpotsDialog(Context context, boolean cancelable) {
        super(context);
        setMessage("Loading...");
        setCancelable(cancelable);
    }

    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context, cancelable);
        }
    }
}
