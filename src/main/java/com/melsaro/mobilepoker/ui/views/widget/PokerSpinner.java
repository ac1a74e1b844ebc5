/*
 * A labelled drop-down picker built from a horizontal LinearLayout rather than the platform
 * Spinner. It holds a label, an optional stretching spacer, and a text view with a down arrow that
 * shows the current item. Tapping anywhere on the row opens a PopupWindow around one shared
 * ListView. That list's ArrayAdapter is backed by the same items list that setItems refills, so
 * both the shown text and the drop-down read the same data. The constructors build all child views
 * through init, so the setters can be called right after construction.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.List;

public class PokerSpinner extends LinearLayout {

    /**
     * One choice in the spinner, holding either literal text or a string resource id. A textId of
     * -1 marks the literal-text form.
     */
    public static class PokerSpinnerItem {
        private final int id;
        private final String text;
        private final int textId;

        public PokerSpinnerItem(int id, String text) {
            this.id = id;
            this.text = text;
            this.textId = -1;
        }

        public PokerSpinnerItem(int id, int textId) {
            this.id = id;
            this.text = null;
            this.textId = textId;
        }

        public int getId() {
            return id;
        }

        /**
         * Resource-backed items are resolved at each call, so they follow the Context's current
         * configuration.
         */
        public String getValue(Context context) {
            if (textId == -1) {
                return text;
            } else {
                return context.getString(textId);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, PokerSpinnerItem spinnerItem);
    }

    /**
     * The same list instance is handed to the ArrayAdapter. It is refilled in place and never
     * reassigned, so the adapter always sees the current items.
     */
    private final ArrayList<PokerSpinnerItem> items = new ArrayList<>();
    /**
     * Index into items. It is kept across setItems calls while it stays in range.
     */
    private int selectedIndex = 0;
    private AppCompatTextView label;
    private AppCompatTextView spinnerText;
    private ListView listView;
    /**
     * Created anew on each tap of the row. The list's item click listener dismisses the most
     * recent one.
     */
    private PopupWindow popupWindow;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * There is no Context-only constructor, because init reads this view's own styleable
     * attributes from attrs.
     */
    public PokerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PokerSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public <T extends PokerSpinnerItem> void setItems(List<T> items) {
        addItemsInternal(items);
    }

    /**
     * Ids are the positions in the argument. For example, ("Fold", "Call") gives ids 0 and 1.
     */
    public void setStringItems(String... items) {
        int id = 0;
        List<PokerSpinnerItem> tempList = new ArrayList<>();
        for (String item : items) {
            tempList.add(new PokerSpinnerItem(id, item));
            id++;
        }

        addItemsInternal(tempList);
    }

    public void setStringItems(List<String> items) {
        int id = 0;
        List<PokerSpinnerItem> tempList = new ArrayList<>();
        for (String item : items) {
            tempList.add(new PokerSpinnerItem(id, item));
            id++;
        }

        addItemsInternal(tempList);
    }

    public void setLabelText(int labelId) {
        setLabelText(getContext().getString(labelId));
    }

    public void setLabelText(CharSequence labelText) {
        this.label.setText(labelText);
    }

    /**
     * Updates only the shown text and does not notify the listener. The index must be within
     * items, or items.get throws.
     */
    public void setSelection(int index) {
        this.selectedIndex = index;
        this.spinnerText.setText(items.get(index).getValue(getContext()));
    }

    /**
     * Throws if no items have been set, since the index then refers into an empty list.
     */
    public PokerSpinnerItem getSelectedItem() {
        return this.items.get(this.selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Children are added in display order: label, then optional spacer, then spinner text.
     * createDropDown must run before any setItems call, because addItemsInternal reaches the
     * adapter through listView.
     */
    private void init(@Nullable AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, 0, 0, 0);
        addView(setUpLabel());
        if (shouldPushSpinnerToEnd(attrs)) {
            View space = new View(getContext());
            // Zero width with weight 1 takes all spare horizontal space, so the spinner text is
            // pushed to the far end.
            space.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f));
            addView(space);
        }
        addView(setUpSpinner());
        createDropDown();
    }

    private boolean shouldPushSpinnerToEnd(@Nullable AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PokerSpinner);
        // Reads the first attribute of the PokerSpinner styleable and defaults to no spacer when
        // it is absent.
        boolean push = ta.getBoolean(0, false);
        ta.recycle();

        return push;
    }

    private AppCompatTextView setUpLabel() {
        label = new AppCompatTextView(getContext());
        float textSize = getResources().getDimension(R.dimen.text_size_medium);
        // The label is 10% smaller than the medium text size. For example, 40px becomes 36px.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - (textSize / 10f));
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }

    private AppCompatTextView setUpSpinner() {
        TypedValue outValue = new TypedValue();
        // The theme's selectable background goes on the whole layout, since the click listener is
        // on the whole row rather than on the text.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        this.setBackgroundResource(outValue.resourceId);
        Drawable dropDownArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_keyboard_arrow_down, getContext().getTheme());
        int drawablePadding = (int) getResources().getDimension(R.dimen.view_padding_2);
        int textPaddingLeft = (int) getResources().getDimension(R.dimen.view_padding_16);
        int textSize = (int) getResources().getDimension(R.dimen.text_size_medium);

        this.spinnerText = new AppCompatTextView(getContext());
        // The relative end slot puts the arrow after the text, on the right in left-to-right
        // layouts.
        this.spinnerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropDownArrow, null);
        this.spinnerText.setCompoundDrawablePadding(drawablePadding);

        this.spinnerText.setGravity(Gravity.CENTER_VERTICAL);
        this.spinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.spinnerText.setPadding(textPaddingLeft, 0, 0, 0);
        return spinnerText;
    }

    private ArrayAdapter<PokerSpinnerItem> createAdapter() {
        // The ArrayAdapter default would show toString(), so both overrides set the text from
        // getValue instead.
        return new ArrayAdapter<PokerSpinnerItem>(getContext(), android.R.layout.simple_list_item_1, items) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setText(getItem(position).getValue(getContext()));
                return view;
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Builds the drop-down row with getView, so open-list rows match the
                // closed-spinner style.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setText(getItem(position).getValue(getContext()));
                return view;
            }
        };
    }

    /**
     * Replaces the contents while keeping the selection if it still fits. For example,
     * selectedIndex 3 with a new list of 2 items resets to 0. With an empty list the old shown
     * text stays.
     */
    private <T extends PokerSpinnerItem> void addItemsInternal(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        if (!items.isEmpty()) {
            if (selectedIndex >= newItems.size()) {
                selectedIndex = 0;
            }
            spinnerText.setText(items.get(selectedIndex).getValue(getContext()));
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    private void createDropDown() {
        this.listView = new ListView(getContext());
        this.listView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_background, getContext().getTheme()));
        this.listView.setAdapter(createAdapter());
        // Reached only through a user tap in the popup, so the popup exists by then and is closed
        // before updating.
        this.listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            PokerSpinnerItem item;
            item = items.get(position);
            selectedIndex = position;
            // Reads the item fields directly rather than using getValue. Literal text wins,
            // otherwise the string resource is resolved.
            if (item.text != null) {
                spinnerText.setText(item.text);
            } else if (item.textId != 0) {
                spinnerText.setText(getResources().getString(item.textId));
            }
            // Only user picks reach the listener. setSelection and setItems change the selection
            // silently.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex, item);
            }
        });
        this.setOnClickListener(v -> {
            popupWindow = new PopupWindow(getContext());
            // Removes the popup's own frame, so only the list's dialog background shows.
            popupWindow.setBackgroundDrawable(null);

            popupWindow.setContentView(listView);
            popupWindow.setTouchable(true);
            // Making the popup focusable and outside-touchable lets a tap outside it dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

            // Adds 20 pixels to the widest measured row as a margin.
            int contentWidth = measureContentWidth(listView.getAdapter()) + 20;
            int displayWidth = spinnerText.getWidth();

            // Popup is at least as wide as the spinner text; wider content is centred under it
            int popupWidth;
            int movePopup;
            if(contentWidth < displayWidth) {
                popupWidth = displayWidth;
                movePopup = 0;
            } else {
                popupWidth = contentWidth;
                // For example, content 300 and text 200 give width 300 and move 50. The -50 x
                // offset then centres the popup under the text.
                movePopup = (popupWidth - displayWidth) / 2;
            }
            popupWindow.setWidth(popupWidth);

            popupWindow.showAsDropDown(spinnerText, -movePopup, 0);
        });
    }

    /**
     * Measures every adapter row with unconstrained specs and returns the widest, or 0 for an
     * empty adapter. One throwaway FrameLayout serves as the parent for inflating rows.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup viewGroup = null;
        int itemType = 0;
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        View view = null;
        final int count = listAdapter.getCount();
        for (int position = 0; position < count; position++) {
            final int positionType = listAdapter.getItemViewType(position);
            // A row view is reused as convertView only while the view type stays the same, so a
            // type change forces a fresh view.
            if (positionType != itemType) {
                itemType = positionType;
                view = null;
            }
            if (viewGroup == null) {
                viewGroup = new FrameLayout(getContext());
            }
            view = listAdapter.getView(position, view, viewGroup);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = view.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

}
