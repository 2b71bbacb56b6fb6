/*
 * Shows or hides the soft keyboard for a CommentsActivity's comment box, with the direction fixed
 * when the runnable is built. CommentsActivity.toggleSoftInput posts it with a 100 ms delay.
 */
package com.elroza.ui.activity.kithchen;

import android.view.inputmethod.InputMethodManager;

class SoftInputToggleRunnable
        implements Runnable
{
    SoftInputToggleRunnable(CommentsActivity activity, boolean visible)
    {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        // "input_method" is the InputMethodManager service name, looked up through the edit box's
        // own context.
        InputMethodManager inputMethodManager = (InputMethodManager)this.activity.commentEdit.getContext().getSystemService("input_method");
        if (this.visible)
        {
            // Shows the keyboard for the edit box; one already shown stays shown.
            inputMethodManager.showSoftInput(this.activity.commentEdit, 0);
        }
        else {
            inputMethodManager.hideSoftInputFromWindow(this.activity.commentEdit.getWindowToken(), 0);
        }
    }
    private final CommentsActivity activity;
    private final boolean visible;

}
