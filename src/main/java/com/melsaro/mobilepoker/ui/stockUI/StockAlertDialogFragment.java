/*
 * Base for dialogs built as an AlertDialog. onCreateDialog inflates the subclass layout with no
 * parent and applies the shared background. It then sets that view on a builder themed with
 * PokerDialogTheme and passes the view and builder to onDialogViewCreated, which must return the
 * finished Dialog.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;

public abstract class StockAlertDialogFragment extends StockDialogFragment {

	@SuppressLint("InflateParams")
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View view = LayoutInflater.from(getActivity()).inflate(getLayout(), null);

		setDialogBackground(view);

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PokerDialogTheme);
		builder.setView(view);

		return onDialogViewCreated(view, builder, savedInstanceState);
	}

	protected abstract Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState);

}
