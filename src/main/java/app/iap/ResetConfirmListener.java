/*
 * On confirming the reset dialog, it shows a spinner dialog stored on the fragment and starts
 * ResetTask on a new thread, which resets the data and dismisses that same dialog when done.
 */
package app.iap;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.selsavik.cna.R;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public ResetConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 进度条
        fragment.resetProgressDialog = new ProgressDialog(this.fragment.context);
        fragment.resetProgressDialog.setIndeterminate(false);
        fragment.resetProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        fragment.resetProgressDialog.setMessage(this.fragment.getString(R.string.mine_fragment_resetting));
        // Not cancelable, so the spinner stays until ResetTask dismisses it.
        fragment.resetProgressDialog.setCancelable(false);
        fragment.resetProgressDialog.show();

        // A worker thread keeps the database reset off the main thread while the spinner shows.
        Thread threadReset = new Thread(new ResetTask(this.fragment));
        // 启动线程
        threadReset.start();

    }

}
