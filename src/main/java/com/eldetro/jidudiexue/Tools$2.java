package com.eldetro.jidudiexue;

import android.content.DialogInterface;

/**
 * Does nothing, so choosing this button only runs the dialog's own default handling.
 */
class Tools$2 implements DialogInterface.OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
