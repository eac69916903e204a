/*
 * RadioGroup that builds its buttons in code. Each addTextRadioButton call inflates one
 * RadioButton from a layout, gives it the caller's id and label, and appends it at full width.
 * Util.correctInnerTabDisplay can then share the screen width among the buttons.
 */
package com.tcs.ipl.rrl.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tcs.ipl.rrl.R;

public class SegmentedRadioGroup extends RadioGroup
{

	public SegmentedRadioGroup(Context context)
	{
		super(context);

	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}


	public void addTextRadioButton(String _label, int _id)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_inner_tabs, null);
		radioButton.setId(_id);
		radioButton.setText(_label);

		// With COMPLEX_UNIT_PX, applyDimension returns 40 unchanged, so the minimum is 40 raw
		// pixels whatever the screen density.
		int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40, getResources().getDisplayMetrics());
		int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40, getResources().getDisplayMetrics());

		radioButton.setMinimumHeight(minHeight);
		radioButton.setMinimumWidth(minWidth);
		super.addView(radioButton, new RadioGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

	}


}
