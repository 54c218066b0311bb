/*
 * Shows the dialog_init_fail layout and closes itself when its dismiss button is tapped.
 */
package com.telbezo.webapiclient;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telbezo.R;
import com.telbezo.base.BaseDialog;

public class InitFailDialog extends BaseDialog
{
	public InitFailDialog(Context context)
	{
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_init_fail);
		// The button can be found only after setContentView has inflated the layout.
		findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}
}
