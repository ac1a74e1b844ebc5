/*
 * Compound view for one payment gateway field. Depending on the field data's view type, it shows
 * either a spinner or an edit text. A spinner selection or typed text is written back into the
 * field data as its current value. Typed text is checked at once with UIValidationController,
 * which shows a checkmark or sets an error on the edit text. initGatewayView must run before the
 * user types, selects, or isValid is called, since those read fieldData.
 */
package com.melsaro.mobilepoker.ui.cashier.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.ui.cashier.UIValidationController;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class GatewayFieldView extends RelativeLayout implements PokerEditText.OnTextChange, PokerSpinner.OnItemSelectedListener {

  /**
   * One controller per view, so the error message it builds belongs to this field alone.
   */
  private final UIValidationController uiValidationController = new UIValidationController();

  private PokerSpinner spinner;
  private PokerEditText editText;
  private ImageView validImageView;

  private PaymentGatewayFieldData fieldData;

  public GatewayFieldView(Context context) {
    super(context);
    initializeViews(getContext());
  }

  public GatewayFieldView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeViews(getContext());

  }

  public GatewayFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initializeViews(getContext());
  }

  public GatewayFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initializeViews(getContext());
  }

  private void initializeViews(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rootView = inflater.inflate(R.layout.gateway_field_layout, this);

    spinner = rootView.findViewById(R.id.gatewayFieldSpinner);
    editText = rootView.findViewById(R.id.gatewayFieldEditText);
    validImageView = rootView.findViewById(R.id.gatewayFieldImageValid);

    validImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkmark, context.getTheme()));

    editText.setOnTextChangeCallback(this);
  }

  public void initGatewayView(PaymentGatewayFieldData fieldData, String label){
    this.fieldData = fieldData;

    // A type other than "dropdown" or "text" leaves both views as the layout inflated them.
    switch (fieldData.getTypeOfView()){
      case "dropdown":
        AndroidUtil.hideView(editText);
        AndroidUtil.showView(spinner);
        spinner.setStringItems(fieldData.getValues());
        spinner.setOnItemSelectedListener(this);
        spinner.setLabelText(label);
        // Selects the first item by default, then moves to the item equal to the stored current
        // value if one exists.
        spinner.setSelection(0);
        for(int i = 0; i < fieldData.getValues().size(); i++){
          if(fieldData.getValues().get(i).equals(fieldData.getCurrentValue())){
            spinner.setSelection(i);
            break;
          }
        }
        break;

      case "text":
        AndroidUtil.showView(editText);
        AndroidUtil.hideView(spinner);
        editText.setHint(label);
        editText.setInputType(fieldData.getParsedInputType());
        editText.setText(fieldData.getCurrentValue());
        break;
    }
  }

  /**
   * Always reads the edit text, so for a dropdown field the chosen value is found in the field
   * data, not here.
   */
  public String getValue(){
    return editText.getText().toString();
  }

  public PaymentGatewayFieldData getPaymentGatewayFieldData() {
    return fieldData;
  }

  /**
   * Checks the stored current value, which covers both view types, and also refreshes the
   * checkmark and error display.
   */
  public boolean isValid(){
    return validate(fieldData.getCurrentValue());
  }

  @Override
  public void onItemSelected(int position, PokerSpinner.PokerSpinnerItem item) {
    String value = item.getValue(getContext());
    fieldData.setCurrentValue(value);
  }

  @Override
  public void onTextChanged(CharSequence newText, int start, int before, int count) {
    // Ignores an empty text when nothing was deleted; clearing typed text (before > 0) still goes
    // on to store "" and validate it.
    if(TextUtils.isEmpty(newText) && before == 0) {
      return;
    }

    String data = newText.toString();

    fieldData.setCurrentValue(data);

    validate(data);
  }

  private boolean validate(String data){
    boolean result = uiValidationController.validate(data, fieldData.getRegex(), fieldData.isRequired());

    validImageView.setVisibility(result ? View.VISIBLE : View.GONE);
    editText.setError(result ? null : uiValidationController.getErrorMessage());

    return result;
  }
}
