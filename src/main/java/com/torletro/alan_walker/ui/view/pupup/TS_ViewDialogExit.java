/*
 * Inflates the exit layout and sends both buttons to one click handler that stores a result code
 * and dismisses. The code is reset on every start, so a reused dialog never reports an earlier
 * exit.
 */
package com.torletro.alan_walker.ui.view.pupup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torletro.alan_walker.R;

/**
 * Asks whether to close the app. getType_Function() is 0 once the user chose exit, and 1 when the
 * dialog was cancelled or dismissed otherwise.
 */
public class TS_ViewDialogExit extends Dialog implements View.OnClickListener {
    /**
     * Starts at 1, so reading it before any button press reports no exit.
     */
    private int mTS_Type = 1;

    public TS_ViewDialogExit(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ts_dialog_exit);
        findViewById(R.id.mts_bt_exit_ok).setOnClickListener(this);
        findViewById(R.id.mts_bt_exit_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTS_Type = 1;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the exit button, including cancel, yields 1, and both paths end the
        // dialog.
        mTS_Type = view.getId() == R.id.mts_bt_exit_ok ? 0 : 1;
        dismiss();
    }

    public int getType_Function() {
        return mTS_Type;
    }
}
