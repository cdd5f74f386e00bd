/*
 * Shows a confirmation dialog: a header, body text, and an accept button and a cancel button that
 * can each be hidden. A caller builds it with either newInstance factory, which fills the fields
 * directly. onCreateView reads those fields, or the copies kept in saved state after a recreation,
 * and pushes them into the views that ButterKnife binds. onSaveInstanceState writes the same four
 * texts and two flags in a fixed order that onCreateView reads back. onDestroyView releases the
 * bindings taken in onCreateView.
 */
package com.pelnevo.zulu.ui.customClassess;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.MainApplication;

/**
 * Dialog with a header, body text and up to two buttons. Its values live in plain fields set by
 * newInstance, not in the fragment's arguments Bundle; a dialog the system recreates takes its
 * texts and buttons back from its saved state, but has no accept listener.
 */
public class CustomAlertDialog extends DialogFragment {

    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private String header;
    private String content;
    private boolean showCancel;
    private boolean showAccept;
    private String txtAccept;
    private String txtCancel;
    /**
     * Runs only after dismiss() in the accept handler; the cancel button has no caller hook.
     */
    private View.OnClickListener onAcceptBtnClickListener;

    /**
     * Held from onCreateView until onDestroyView, so each created view is bound and released once.
     */
    private Unbinder unbind;

    /**
     * Shows both buttons with labels taken from app string resources through
     * MainApplication.get(), so the application object must already exist when this is called.
     */
    public static CustomAlertDialog newInstance (String header, String content, View.OnClickListener onAcceptBtnClickListener) {
        CustomAlertDialog dialog = new CustomAlertDialog();
        dialog.header = header;
        dialog.content = content;
        dialog.showCancel = true;
        dialog.showAccept = true;
        dialog.txtAccept = MainApplication.get().getString(R.string.xac_nhan);
        dialog.txtCancel = MainApplication.get().getString(R.string.dong);
        dialog.onAcceptBtnClickListener = onAcceptBtnClickListener;
        return dialog;
    }

    /**
     * Takes every value from the caller; a null label passed here is set on the button as is.
     */
    public static CustomAlertDialog newInstance (String header, String content, String txtCancel, String txtAccept, boolean showCancel, boolean showAccept, View.OnClickListener onAcceptBtnClickListener) {
        CustomAlertDialog dialog = new CustomAlertDialog();
        dialog.header = header;
        dialog.content = content;
        dialog.showCancel = showCancel;
        dialog.showAccept = showAccept;
        dialog.txtAccept = txtAccept;
        dialog.txtCancel = txtCancel;
        dialog.onAcceptBtnClickListener = onAcceptBtnClickListener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar; this must happen before the dialog's content is set, which
        // DialogFragment does after onCreateView returns. The transparent window background leaves
        // only the inflated layout's own background visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_custom_alert, container, false);
        unbind = ButterKnife.bind(this, view);
        // The array order is the one written in onSaveInstanceState: index 0 header, 1 content, 2
        // accept label, 3 cancel label.
        if (savedInstanceState != null) {
            String[] texts = savedInstanceState.getStringArray("texts");
            header = texts[0];
            content = texts[1];
            txtAccept = texts[2];
            txtCancel = texts[3];
            showCancel = savedInstanceState.getBoolean("showCancel");
            showAccept = savedInstanceState.getBoolean("showAccept");
        }
        txtHeader.setText(header);
        txtContent.setText(content);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. A recreated dialog has no
                // listener, so accept only closes it.
                dismiss();
                if (onAcceptBtnClickListener != null) {
                    onAcceptBtnClickListener.onClick(v);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnAccept.setText(txtAccept);
        btnCancel.setText(txtCancel);
        // INVISIBLE rather than GONE keeps a hidden button's space, so the other button stays
        // where it would be with both shown.
        btnAccept.setVisibility(showAccept ? View.VISIBLE : View.INVISIBLE);
        btnCancel.setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order here must match the indexes read back in onCreateView; changing one without
        // the other swaps texts after recreation.
        outState.putStringArray("texts", new String[]{header, content, txtAccept, txtCancel});
        outState.putBoolean("showCancel", showCancel);
        outState.putBoolean("showAccept", showAccept);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; each Unbinder throws if unbound twice.
        unbind.unbind();
    }
}
