/*
 * Dialog fragment that shows a sectioned pager. The subclass supplies its SectionPagerAdapter in
 * onCreate, and the layout is inflated straight into the container with the shared background.
 * Once a logged-in service connection arrives, a SectionPagerUIController is set up with that
 * view, the settings, the default currency id and the screen orientation.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public abstract class StockPagerDialogFragment extends StockDialogFragment {
	private SectionPagerAdapter sectionPagerAdapter = null;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sectionPagerAdapter = getSectionPagerAdapter();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(getLayout(), container);

		setDialogBackground(view);
		return view;
	}

	@Override
	protected void onGameServiceConnected(final PokerData data) {
		super.onGameServiceConnected(data);

		if (sectionPagerAdapter == null) {
			// A subclass that returns null from getSectionPagerAdapter fails here, at connection
			// time, rather than in onCreate.
			throw new IllegalStateException("SectionPagerAdapter must be implemented!");
		} else {
			new SectionPagerUIController().init(sectionPagerAdapter, getView(), data.getSettings(), data.getDefaultCurrency().getId(), screenOrientation);
		}
	}

	protected abstract SectionPagerAdapter getSectionPagerAdapter();
}
