/*
 * Raw LiveData observer that turns each non-null error into a long Snackbar on the given view.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.hint.HintFragment;

/**
 * Shows the message of a refused hint (e.g. "Not enough coins") on the hint sheet.
 */
public final class ErrorObserver implements Observer {
    public final View view;
    public final HintFragment fragment;

    public ErrorObserver(View view, HintFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Every emitted value must be an Exception, or this cast throws.
        Exception error = (Exception) t;
        if (error != null) {
            // String.valueOf shows a null message as the text "null".
            Snackbar.make(this.view, String.valueOf(error.getMessage()), Snackbar.LENGTH_LONG).show();
        }
    }
}
