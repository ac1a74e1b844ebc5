/*
 * Drives six selection lists: card fronts, card backs, tables, table backgrounds, player card size
 * and table card size. initView creates one adapter per list, sharing a holder factory but each
 * with its own binder, and the update...List methods then feed items into those adapters. Each
 * binder draws the item's image or label on a selected or unselected background. It also attaches
 * a click handler that sends a LocalCustomizeSkinRequest with the category and a name, saves the
 * choice through ThemeManager, and marks only the clicked item as selected. Subclasses supply the
 * layout manager.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData.CustomizeSkinCategory;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCustomizeSkinRequest;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.customize.skin.SelectionItemHolderFactory.SelectionItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public abstract class CustomizeSkinSelectionController extends StockUIController<Object> {

	/**
	 * One adapter per category, created in initView. The click handlers read these adapters' lists
	 * and refresh them.
	 */
	ListRecyclerAdapter<CustomizeSkinSelectionItem> cardFrontAdapter;
	ListRecyclerAdapter<CustomizeSkinSelectionItem> cardBackAdapter;
	ListRecyclerAdapter<CustomizeSkinSelectionItem> tableAdapter;
	ListRecyclerAdapter<CustomizeSkinSelectionItem> tableBackgroundAdapter;
	ListRecyclerAdapter<CustomizeSkinSelectionItem> playerCardSizeAdapter;
	ListRecyclerAdapter<CustomizeSkinSelectionItem> tableCardSizeAdapter;
	/**
	 * Each of the six binders skips holders that are not a SelectionItemViewHolder and otherwise
	 * hands the holder and item to the matching onBind method.
	 */
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> cardBackViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindCardBackItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> cardFrontViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindCardFrontItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindTableItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableBackgroundViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindTableBackgroundItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> playerCardSizeViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindPlayerCardSizeItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableCardSizeViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, CustomizeSkinSelectionItem data, int position) {
			if (holder instanceof SelectionItemViewHolder) {
				onBindTableCardSizeItem((SelectionItemViewHolder) holder, data);
			}
		}
	};
	private final ThemeManager themeManager;

	protected CustomizeSkinSelectionController(ThemeManager themeManager, StockActivity stockActivity) {
		super(stockActivity);
		this.themeManager = themeManager;
	}

	private void onBindCardBackItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		setImageAndBackground(holder, data, true);
		// Clicking an item that is already selected does nothing, so the request is not resent and
		// nothing is saved again.
		holder.selectionItemImage.setOnClickListener(v -> {
			if (data.isSelected()) {
				return;
			}
			// The card back sends the item's non-null name but is saved by id.
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.CARD_BACK, data.getNonNullName()));
			themeManager.saveCardBackId(data.getId());
			// notifyDataSetChanged after the flags change redraws every item, so the old choice
			// loses its selected background and the new one gains it.
			deselectAllButThis(cardBackAdapter.getList(), data);
			cardBackAdapter.notifyDataSetChanged();
		});
	}

	private void onBindCardFrontItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		setImageAndBackground(holder, data, true);
		holder.selectionItemImage.setOnClickListener(view -> {
			if (data.isSelected()) {
				return;
			}
			// Card fronts send the asset name rather than the non-null name; the id is still what
			// gets saved.
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.CARD_FRONT, data.getAssetName()));
			themeManager.saveCardFront(data.getId());
			deselectAllButThis(cardFrontAdapter.getList(), data);
			cardFrontAdapter.notifyDataSetChanged();
		});
	}

	private void onBindTableItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		// Tables and backgrounds pass false, so their image is always a Drawable fetched by name.
		setImageAndBackground(holder, data, false);
		holder.selectionItemImage.setOnClickListener(v -> {
			if (data.isSelected()) {
				return;
			}
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.TABLE, data.getNonNullName()));
			themeManager.saveTable(data.getId());
			deselectAllButThis(tableAdapter.getList(), data);
			tableAdapter.notifyDataSetChanged();
		});
	}

	private void onBindTableBackgroundItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		setImageAndBackground(holder, data, false);
		holder.selectionItemImage.setOnClickListener(v -> {
			if (data.isSelected()) {
				return;
			}
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.TABLE_BACKGROUND, data.getNonNullName()));
			themeManager.saveTableBackground(data.getId());
			deselectAllButThis(tableBackgroundAdapter.getList(), data);
			tableBackgroundAdapter.notifyDataSetChanged();
		});
	}

	private void onBindPlayerCardSizeItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		setItemBackground(holder.selectionItemImage, data);
		// Size items have no picture. Resource 0 clears the image, leaving only the selection
		// background and the name label.
		holder.selectionItemImage.setImageResource(0);
		AndroidUtil.showView(holder.nameTextView);
		// The label is the string resource found by the item's name.
		holder.nameTextView.setText(themeManager.getStringIdByName(data.getNonNullName()));
		holder.selectionItemImage.setOnClickListener(v -> {
			if (data.isSelected()) {
				return;
			}
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.PLAYER_CARD_SIZE, data.getNonNullName()));
			// Size choices are saved by name rather than id, using the same value that the request
			// carries.
			themeManager.savePlayerCardSize(data.getNonNullName());
			deselectAllButThis(playerCardSizeAdapter.getList(), data);
			playerCardSizeAdapter.notifyDataSetChanged();
		});
	}

	private void onBindTableCardSizeItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data) {
		setItemBackground(holder.selectionItemImage, data);
		holder.selectionItemImage.setImageResource(0);
		AndroidUtil.showView(holder.nameTextView);
		holder.nameTextView.setText(themeManager.getStringIdByName(data.getNonNullName()));
		holder.selectionItemImage.setOnClickListener(v -> {
			if (data.isSelected()) {
				return;
			}
			stockActivity.sendLocalMessage(LocalCustomizeSkinRequest.create(CustomizeSkinCategory.TABLE_CARD_SIZE, data.getNonNullName()));
			themeManager.saveTableCardSize(data.getNonNullName());
			deselectAllButThis(tableCardSizeAdapter.getList(), data);
			tableCardSizeAdapter.notifyDataSetChanged();
		});
	}

	private void setItemBackground(ImageView selectionItemImage, CustomizeSkinSelectionItem data) {
		// The background is the only visual sign of selection and is chosen from isSelected when
		// the item is bound.
		int selectionItemBackgroundId = data.isSelected() ? R.drawable.selection_item_selected_background : R.drawable.selection_item_not_selected_background;
		Drawable selectionItemBackground = themeManager.getDrawable(selectionItemBackgroundId);
		selectionItemImage.setBackground(selectionItemBackground);
	}

	private void setImageAndBackground(SelectionItemViewHolder holder, CustomizeSkinSelectionItem data, boolean byResourceId) {
		setItemBackground(holder.selectionItemImage, data);
		// For card images on API level 23 (M) and below, the image is set by a resource id looked
		// up from the name. Otherwise a Drawable is fetched from the theme manager and set
		// directly.
		if (byResourceId && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			int drawableResourceId = themeManager.getDrawableId(data.getNonNullName());
			holder.selectionItemImage.setImageResource(drawableResourceId);
		} else {
			Drawable drawable = themeManager.getDrawable(data.getNonNullName());
			holder.selectionItemImage.setImageDrawable(drawable);
		}
	}

	/**
	 * Clears every flag, then sets it only on the item that is the same instance as data, compared
	 * with == rather than equals. For [A, B, C] with data B, the result is A false, B true, C
	 * false. If data is not in the list, nothing stays selected.
	 */
	void deselectAllButThis(List<CustomizeSkinSelectionItem> list, CustomizeSkinSelectionItem data) {
		for (CustomizeSkinSelectionItem customizeSkinSelectionItem : list) {
			customizeSkinSelectionItem.setSelected(false);
			if (data == customizeSkinSelectionItem) {
				data.setSelected(true);
			}
		}
	}

	@Override
	public void updateData(Object data) {

	}

	@Override
	public void initView(View rootView) {
		// With no root view the adapters stay null, so the update...List methods must not be
		// called afterwards.
		if (rootView == null) {
			return;
		}

		RecyclerView cardFrontRecyclerView = rootView.findViewById(R.id.selection_card_front_recycler_view);
		RecyclerView cardBackRecyclerView = rootView.findViewById(R.id.selection_card_back_recycler_view);
		RecyclerView tableRecyclerView = rootView.findViewById(R.id.selection_table_recycler_view);
		RecyclerView tableBackgroundRecyclerView = rootView.findViewById(R.id.selection_table_background_recycler_view);
		RecyclerView playerCardSizeRecyclerView = rootView.findViewById(R.id.selection_player_card_size_recycler_view);
		RecyclerView tableCardSizeRecyclerView = rootView.findViewById(R.id.selection_table_card_size_recycler_view);
		// One holder factory serves all six adapters; only the binders differ.
		SelectionItemHolderFactory holderFactory = new SelectionItemHolderFactory();
		cardFrontAdapter = new ListRecyclerAdapter<>(holderFactory, cardFrontViewBinder);
		cardBackAdapter = new ListRecyclerAdapter<>(holderFactory, cardBackViewBinder);
		tableAdapter = new ListRecyclerAdapter<>(holderFactory, tableViewBinder);
		tableBackgroundAdapter = new ListRecyclerAdapter<>(holderFactory, tableBackgroundViewBinder);
		playerCardSizeAdapter = new ListRecyclerAdapter<>(holderFactory, playerCardSizeViewBinder);
		tableCardSizeAdapter = new ListRecyclerAdapter<>(holderFactory, tableCardSizeViewBinder);

		setupRecyclerView(cardFrontRecyclerView, cardFrontAdapter, stockActivity);
		setupRecyclerView(cardBackRecyclerView, cardBackAdapter, stockActivity);
		setupRecyclerView(tableRecyclerView, tableAdapter, stockActivity);
		setupRecyclerView(tableBackgroundRecyclerView, tableBackgroundAdapter, stockActivity);
		setupRecyclerView(playerCardSizeRecyclerView, playerCardSizeAdapter, stockActivity);
		setupRecyclerView(tableCardSizeRecyclerView, tableCardSizeAdapter, stockActivity);
	}

	void setupRecyclerView(RecyclerView recyclerView, ListRecyclerAdapter<CustomizeSkinSelectionItem> adapter, Context context) {
		// The layout manager comes from the subclass. setHasFixedSize tells RecyclerView that
		// changes to the adapter's contents do not change the view's own size.
		recyclerView.setLayoutManager(getLayoutManager(context));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Each update method hands one category's items to its adapter and relies on initView having
	 * created that adapter.
	 */
	public void updateCardFrontList(List<CustomizeSkinSelectionItem> items) {
		cardFrontAdapter.notify(items);
	}

	public void updateCardBackList(List<CustomizeSkinSelectionItem> items) {
		cardBackAdapter.notify(items);
	}

	public void updateCardTableList(List<CustomizeSkinSelectionItem> items) {
		tableAdapter.notify(items);
	}

	public void updateCardTableBackgroundList(List<CustomizeSkinSelectionItem> items) {
		tableBackgroundAdapter.notify(items);
	}

	public void updatePlayerCardSizeList(List<CustomizeSkinSelectionItem> items) {
		playerCardSizeAdapter.notify(items);
	}

	public void updateTableCardSizeList(List<CustomizeSkinSelectionItem> items) {
		tableCardSizeAdapter.notify(items);
	}

	/**
	 * Supplied by the landscape and portrait subclasses that the fragment chooses between.
	 */
	protected abstract RecyclerView.LayoutManager getLayoutManager(Context context);

}
