package login.dialog;

import android.content.DialogInterface;

import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reads the fragment's static field; the value itself is not used.
		int registerState = SocialSignInRegisterFragment.registerState;
		// Dismisses for any button, since which is ignored.
		dialog.dismiss();
	}
}
