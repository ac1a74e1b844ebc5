/*
 * Builds a popup keypad from styled XML attributes and reports key presses and dismissal through a
 * Callback. The constructor reads the attributes and lays the keys out in rows in a
 * KeyboardGridView. It wraps that view in a KeyboardPopup, which holds either an absolute window
 * position or the ids of anchor views to sit beside. show() and hide() open and close the popup,
 * and every PopupWindow dismissal comes back through onDismiss to the callback. setCallback must
 * run before the keyboard is used, because key clicks and dismissal both call the callback
 * directly.
 */
package com.melsaro.mobilepoker.ui.views.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Acts as the popup's dismiss listener, so a dismissal from any cause, including an outside touch,
 * reaches Callback.onKeyboardDismiss.
 */
public class CustomKeyboard implements PopupWindow.OnDismissListener {

  private Callback callback;

  /**
   * A vertical LinearLayout of horizontal rows with one TextView per item; the setters only store
   * values, so all of them must run before build(), which reads them.
   */
  private static class KeyboardGridView extends LinearLayout {
    private int columnWidth;
    private int columnHeight;
    private int itemTextSize;
    private int columnCount;
    private CharSequence[] charSequencesValues;

    private Callback callback;

    private KeyboardGridView(Context context) {
      super(context);
    }

    private void setColumnWidth(int columnWidth) {
      this.columnWidth = columnWidth;
    }

    private void setColumnHeight(int columnHeight) {
      this.columnHeight = columnHeight;
    }

    private void setTextSize(int itemTextSize) {
      this.itemTextSize = itemTextSize;
    }

    private void setNumColumns(int numColumns) {
      this.columnCount = numColumns;
    }

    private void setItems(CharSequence[] items) {
      this.charSequencesValues = items;
    }

    private void build() {
      setOrientation(LinearLayout.VERTICAL);
      createLayout(this.charSequencesValues);
    }

    private void setCallback(Callback callback) {
      this.callback = callback;
    }

    /**
     * Items fill the rows left to right, so row i holds indexes columnCount*i through
     * columnCount*i + columnCount - 1.
     */
    private void createLayout(CharSequence[] charSequences) {
      // Ceiling division gives a partial last row its own row: 10 items in 3 columns give 3 + 1 =
      // 4 rows. The item count is divided by columnCount, so the layout needs a nonzero column
      // count.
      int rowCount = charSequences.length / columnCount + (charSequences.length % columnCount != 0 ? 1 : 0);
      LinearLayout[] linearLayoutRows = new LinearLayout[rowCount];
      int index;

      for (int i = 0; i < rowCount; i++) {
        linearLayoutRows[i] = createRow();
        for (int j = 0; j < columnCount; j++) {
          index = (columnCount * i) + j;
          // Stops filling once the items run out, so with 10 items and 3 columns the fourth row
          // holds only index 9.
          if(charSequences.length <= index) {
            break;
          }
          linearLayoutRows[i].addView(createChild(charSequences, index));
        }
        this.addView(linearLayoutRows[i]);
      }
    }

    /**
     * Resolves the theme's selectableItemBackground so each key shows the platform touch feedback,
     * then sizes the key to the configured cell.
     */
    private View createChild(CharSequence[] charSequences, int index) {
      TypedValue outValue = new TypedValue();
      getContext()
          .getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

      Drawable backgroundResource = ResourcesCompat.getDrawable(
              getContext().getResources(),
              outValue.resourceId,
              getContext().getTheme());

      TextView textView = new TextView(getContext());
      textView.setBackground(backgroundResource);
      textView.setGravity(Gravity.CENTER);
      textView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body1_Bold);

      textView.setWidth(columnWidth);
      textView.setHeight(columnHeight);
      // The size came from getDimensionPixelSize, so it is applied in raw pixels rather than
      // scaled again as sp.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
      textView.setClickable(true);
      textView.setFocusable(true);
      textView.setText(charSequences[index].toString());
      textView.setTag(index);

      // Passes the key's visible label, not its index, so the callback receives exactly the text
      // given in the item array.
      textView.setOnClickListener(v -> callback.onKeyPressed(((TextView) v).getText().toString()));
      return textView;
    }

    private LinearLayout createRow() {
      LinearLayout linearLayout = new LinearLayout(getContext());
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      return linearLayout;
    }
  }

  /**
   * A PopupWindow set up through chained setters; show() reads the stored settings at call time to
   * choose between an absolute position and placement next to anchor views.
   */
  private static final class KeyboardPopup extends PopupWindow {

    private final View parent;
    private boolean isAbsolute = false;
    private int positionX = 0,
        positionY = 0,
        leftOf = 0,
        rightOf = 0,
        aboveOf = 0,
        belowOf = 0,
        columnNumber = 0,
        columnWidth = 0,
        columnHeight = 0,
        itemCount = 0;

    /**
     * A focusable popup that wraps the grid; the activity's root view is kept as the parent for
     * showAtLocation and for finding anchor views by id.
     */
    private KeyboardPopup(StockActivity context, View view) {
      super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      this.parent = context.getRootView();

      setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(),
          R.drawable.dialog_background,
          context.getTheme()));

      // With a background drawable set, a touch outside the popup dismisses it, which in turn
      // fires the dismiss listener.
      setOutsideTouchable(true);
      enableImmersiveMode();
    }

    private KeyboardPopup setIsAbsolute(boolean isAbsolute) {
      this.isAbsolute = isAbsolute;
      return this;
    }

    private KeyboardPopup setPositionX(int positionX) {
      this.positionX = positionX;
      return this;
    }

    private KeyboardPopup setPositionY(int positionY) {
      this.positionY = positionY;
      return this;
    }

    private KeyboardPopup setLeftOf(int leftOf) {
      this.leftOf = leftOf;
      return this;
    }

    private KeyboardPopup setRightOf(int rightOf) {
      this.rightOf = rightOf;
      return this;
    }

    private KeyboardPopup setAboveOf(int aboveOf) {
      this.aboveOf = aboveOf;
      return this;
    }

    private KeyboardPopup setBelowOf(int belowOf) {
      this.belowOf = belowOf;
      return this;
    }

    private KeyboardPopup setColumnNumber(int columnNumber) {
      this.columnNumber = columnNumber;
      return this;
    }

    private KeyboardPopup setColumnWidth(int columnWidth) {
      this.columnWidth = columnWidth;
      return this;
    }

    private KeyboardPopup setColumnHeight(int columnHeight) {
      this.columnHeight = columnHeight;
      return this;
    }

    private KeyboardPopup setItemCount(int itemCount) {
      this.itemCount = itemCount;
      return this;
    }

    private KeyboardPopup setOnKeyboardDismissListener(PopupWindow.OnDismissListener listener) {
      super.setOnDismissListener(listener);
      return this;
    }

    /**
     * Anchor views are looked up on every show, so they must exist in the root view by then; if
     * the root view is not attached, show() does nothing.
     */
    private void show() {
      int x = 0;
      int y = 0;
      if (isAbsolute) {
        if (parent.isAttachedToWindow()) {
          showAtLocation(parent, Gravity.NO_GRAVITY, positionX, positionY);
        }
      } else {
        int popupWidth = calculatePopupWidth();
        int popupHeight = calculatePopupHeight();

        View leftView = parent.findViewById(leftOf);
        View rightView = parent.findViewById(rightOf);
        View topView = parent.findViewById(aboveOf);
        View bottomView = parent.findViewById(belowOf);

        // Left anchor: the popup's right edge meets the view's left edge, and the two tops line
        // up.
        if (leftView != null) {
          int[] keyCoords = new int[2];
          leftView.getLocationInWindow(keyCoords);
          x = keyCoords[0] - popupWidth;
          y = keyCoords[1];
        }
        // Above anchor: the popup's bottom edge meets the view's top. It is centered only when no
        // earlier anchor set x; for example, popupWidth 300 over a 100-wide view at x 500 gives
        // 500 - (300 - 100) / 2 = 400.
        if (topView != null) {
          int[] keyCoords = new int[2];
          topView.getLocationInWindow(keyCoords);

          if (x == 0) {
            int viewWidth = topView.getWidth();
            x = (popupWidth >= viewWidth)
                ? keyCoords[0] - ((popupWidth - viewWidth) / 2)
                : keyCoords[0] + ((viewWidth - popupWidth) / 2);
          }
          y = keyCoords[1] - popupHeight;
        }
        // A right anchor always sets x to the view's right edge, but it keeps a y already chosen
        // by a left or above anchor.
        if (rightView != null) {
          int[] keyCoords = new int[2];
          rightView.getLocationInWindow(keyCoords);

          if (y == 0) {
            y = keyCoords[1];
          }
          x = keyCoords[0] + rightView.getWidth();
        }
        // The below anchor is applied last, so its y (the view's bottom edge) wins over every
        // earlier anchor; x is centered as in the above case when it is still 0.
        if (bottomView != null) {
          int[] keyCoords = new int[2];
          bottomView.getLocationInWindow(keyCoords);

          if (x == 0) {
            int viewWidth = bottomView.getWidth();
            x = (popupWidth >= viewWidth)
                ? keyCoords[0] - ((popupWidth - viewWidth) / 2)
                : keyCoords[0] + ((viewWidth - popupWidth) / 2);
          }
          y = keyCoords[1] + bottomView.getHeight();
        }

        if (parent.isAttachedToWindow()) {
          showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
      }
    }

    /**
     * Assumes every row is full: 3 columns of 100 px give 300 px.
     */
    private int calculatePopupWidth() {
      return (columnNumber * columnWidth);
    }

    private int calculatePopupHeight() {
      // Uses the same ceiling division as the grid: 10 items in 3 columns with 120 px rows give 4
      // * 120 = 480 px. This must match the grid's real height for an above-anchored popup to
      // touch its anchor.
      int rowCount = itemCount / columnNumber + (itemCount % columnNumber != 0 ? 1 : 0);
      return (rowCount * columnHeight);
    }

    /**
     * Sets sticky immersive flags on the grid view, so the popup content is laid out and shown
     * with the status and navigation bars hidden.
     */
    private void enableImmersiveMode() {
      getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
          View.SYSTEM_UI_FLAG_FULLSCREEN |
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

  }

  /**
   * Receives key labels and dismissal notices; the text field that owns the keyboard implements
   * it.
   */
  interface Callback {

    void onKeyPressed(String keyValue);

    void onKeyboardDismiss();

  }


  private static final int DEFAULT_INT_VALUE = 0;

  private final KeyboardGridView gridView;
  private final KeyboardPopup popupWindow;

  private final StockActivity activity;

  /**
   * The (StockActivity, AttributeSet) signature is the one the edit text looks up by reflection,
   * and it passes in the same attribute set it was inflated with.
   */
  public CustomKeyboard(StockActivity activity, AttributeSet attrs) {
    this.activity = activity;

    // Indices into the CustomKeyboardEditText styleable
    TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.CustomKeyboardEditText);
    // Unset integers and dimensions default to 0, which below means no absolute position or no
    // anchor.
    final int positionX = a.getInt(9, DEFAULT_INT_VALUE);
    final int positionY = a.getInt(10, DEFAULT_INT_VALUE);
    final int numColumns = a.getInt(3, DEFAULT_INT_VALUE);
    final int aboveOf = a.getResourceId(1, DEFAULT_INT_VALUE);
    final int leftOf = a.getResourceId(8, DEFAULT_INT_VALUE);
    final int belowOf = a.getResourceId(2, DEFAULT_INT_VALUE);
    final int rightOf = a.getResourceId(11, DEFAULT_INT_VALUE);
    final int columnWidth = a.getDimensionPixelSize(6, DEFAULT_INT_VALUE);
    final int columnHeight = a.getDimensionPixelSize(4, DEFAULT_INT_VALUE);
    final int textSize = a.getDimensionPixelSize(5, DEFAULT_INT_VALUE);
    // The array's length also becomes the popup's item count, so the grid and the height estimate
    // work from the same items.
    final CharSequence[] items = a.getTextArray(0);
    a.recycle();

    gridView = new KeyboardGridView(activity);

    gridView.setColumnWidth(columnWidth);
    gridView.setColumnHeight(columnHeight);
    gridView.setTextSize(textSize);
    gridView.setNumColumns(numColumns);
    gridView.setItems(items);
    gridView.build();

    // Absolute mode needs both coordinates to be nonzero; 0 on either axis falls back to anchor
    // placement.
    final boolean isAbsolute = (positionX != DEFAULT_INT_VALUE && positionY != DEFAULT_INT_VALUE);

    popupWindow = new KeyboardPopup(activity, gridView)
        .setIsAbsolute(isAbsolute)
        .setPositionX(positionX)
        .setPositionY(positionY)
        .setLeftOf(leftOf)
        .setRightOf(rightOf)
        .setBelowOf(belowOf)
        .setAboveOf(aboveOf)
        .setColumnNumber(numColumns)
        .setColumnWidth(columnWidth)
        .setColumnHeight(columnHeight)
        .setItemCount(items.length)
        .setOnKeyboardDismissListener(this);

  }

  /**
   * Fires for each dismissal, whether it came from hide() or from an outside touch.
   */
  @Override
  public void onDismiss() {
    callback.onKeyboardDismiss();
  }

  /**
   * Skipped while the activity is finishing, so no window is added to an activity that is closing.
   */
  public void show() {
    if (!this.activity.isFinishing()) {
      popupWindow.show();
    }
  }

  /**
   * Also skipped on a finishing activity, in which case this call does not trigger onDismiss or
   * the callback.
   */
  public void hide() {
    if (!this.activity.isFinishing()) {
      popupWindow.dismiss();
    }
  }

  public boolean isShown() {
    return popupWindow.isShowing();
  }

  /**
   * Gives the grid the same callback, so key clicks and dismissal reach one receiver; the edit
   * text calls this right after construction.
   */
  void setCallback(Callback callback) {
    this.callback = callback;
    gridView.setCallback(callback);
  }

}
