/*
 * Bottom-sheet dialog built from fingerprint_layout, showing the app icon, a title, a subtitle, a
 * description, a status line and a cancel button. The constructor inflates the layout and binds
 * every view, so the text setters can be called right after construction. Its only event is the
 * cancel click, which closes the dialog and reports onAuthenticationCancelled to the callback.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class BiometricDialogAndroidM extends BottomSheetDialog implements View.OnClickListener {

    private final BiometricCallback biometricCallback;

    private Button btnCancel;
    private ImageView imgLogo;
    private PokerTextView itemTitle;
    private PokerTextView itemStatus;
    private PokerTextView itemSubtitle;
    private PokerTextView itemDescription;

    public BiometricDialogAndroidM(Context context, BiometricCallback biometricCallback) {
        super(context, R.style.Theme_Design_BottomSheetDialog);
        this.biometricCallback = biometricCallback;
        setDialogView();
    }

    private void setDialogView() {
        View view = getLayoutInflater().inflate(R.layout.fingerprint_layout, null);

        setContentView(view);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        imgLogo = findViewById(R.id.img_logo);
        itemTitle = findViewById(R.id.item_title);
        itemStatus = findViewById(R.id.item_status);
        itemSubtitle = findViewById(R.id.item_subtitle);
        itemDescription = findViewById(R.id.item_description);
        // Runs last because it needs the bound views, both the button's context and the logo view.
        updateLogo(btnCancel.getContext());
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument writes to the
     * layout's title view rather than the window title.
     */
    public void setTitle(String title) {
        itemTitle.setText(title);
    }

    public void updateStatus(String errMsg) {
        itemStatus.setText(errMsg);
    }

    public void setSubtitle(String subtitle) {
        itemSubtitle.setText(subtitle);
    }

    public void setDescription(String description) {
        itemDescription.setText(description);
    }

    public void setButtonText(String buttonText) {
        btnCancel.setText(buttonText);
    }

    private void updateLogo(Context context) {
        // Stays null if the package name is not found, which clears the image instead of failing.
        Drawable appIconDrawable = null;
        try {
            appIconDrawable = getContext().getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        imgLogo.setImageDrawable(appIconDrawable);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dismiss();
        biometricCallback.onAuthenticationCancelled();
    }
}
