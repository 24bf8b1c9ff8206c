/*
 * Stream step that turns a ReturnCode response into the next Flowable. On the success code it
 * requests VIP info for the current shop, switched by ioToMain. Otherwise it shows an error dialog
 * whose click finishes the activity, hides the loading view, and returns an empty Flowable so
 * nothing further is emitted.
 */
package app.memberbinding;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import shopmodule.ModuleType;
import app.resources.StringResources;
import app.shopconfig.AppConfig;

import com.google.android.exoplayer2.RxSchedulers;
import com.torlanix.base.views.dialog.ErrorDialogFragment;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.brivanor.memberbinding.MemberBindingFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/** Loads the VIP info on success; otherwise shows an error dialog and ends the stream. */
public final class VipInfoLoader<T, R> implements Function<T, R> {

    public final MemberBindingFragment fragment;

    public VipInfoLoader(MemberBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public R apply(T result) {
        ReturnCode returnCode = (ReturnCode) result;
        // Success is only the case where the response's code text equals API0001's string form,
        // and any other value takes the error branch.
        if (returnCode.ReturnCode.equals(api.ReturnCode.API0001.toString())) {
            int shopId = AppConfig.getShopId();
            // The LocationMember module being enabled is passed on as shouldIgnoreGender.
            boolean shouldIgnoreGender = AppConfig.isModuleEnabled(ModuleType.LocationMember);
            return (R) RxSchedulers.ioToMain(TorlaNixApiClient.getMemberService().getVipInfo(shopId, shouldIgnoreGender));
        } else {
            FragmentActivity fragmentActivity = fragment.requireActivity();
            fragmentActivity.getString(StringResources.dialog_error_title);

            DialogInterface.OnClickListener listener = new ErrorDialogDismissListener(fragment);
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
            // The listener is set on the field before show, so the first click already finishes
            // the activity.
            errorDialogFragment.onClickListener = listener;
            Bundle bundle = new Bundle();
            // The dialog is shown without a title.
            bundle.putString("title", "");
            bundle.putString("message", returnCode.Message);
            errorDialogFragment.setArguments(bundle);
            errorDialogFragment.show(fm, "com.torlanix.dialog.errorDialog");
            // Posting queues the visibility change on the view's message queue, after the current
            // work.
            fragment.loadingView.post(new HideViewRunnable(fragment));
            // An empty Flowable completes at once, so a downstream flatMap emits nothing. R must
            // accept this Flowable, as both branches cast unchecked.
            return (R) Flowable.empty();
        }
    }
}
