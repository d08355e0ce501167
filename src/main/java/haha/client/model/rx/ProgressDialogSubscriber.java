/*
 * Adds a blocking progress dialog to ErrorHandlerSubscriber: onStart shows a non-cancelable
 * dialog, and onError or onComplete dismisses it, with onError then showing the Toast.
 */
package haha.client.model.rx;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a progress dialog while the request runs.
 */
public abstract class ProgressDialogSubscriber<T> extends ErrorHandlerSubscriber<T> {
    private ProgressDialog mDialog;

    public ProgressDialogSubscriber(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("加载中...");
        mDialog.setCancelable(false);
        mDialog.show();
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // Skips the dismiss when onStart has not created a dialog or the dialog is no longer
        // showing.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
