/*
 * Long-press handler for the notification tab that gathers build, device, account and
 * configuration details into one text report and shows it in a selectable dialog. onLongClick
 * reads package info, identifiers and auth values from preferences. It appends them, together with
 * AppConfig server addresses, module settings and censor state, into a buffer, then inflates a
 * dialog layout that shows that text. The share button hands the same text to a ShareTextAction
 * through a CityAreaManager holder, and OK dismisses the dialog. The fragment must be attached to
 * an activity, because getActivity is dereferenced throughout.
 */
package notify.listener;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import alert.DismissClickListener;
import alert.ShareClickListener;

import analytics.AdvertisingIdManager;

import app.callbacks.AppContextHolder;
import app.callbacks.IdRes;
import app.callbacks.LayoutRes;
import app.callbacks.LoginConfig;
import app.callbacks.StringRes2;
import app.prefs.AuthPreferences;
import app.prefs.PreferencesHelper;
import app.shopconfig.AppConfig;

import cache.CategoryCache;

import censor.BlurChecker;

import com.torlanix.notify.NotifyTabFragment;

import modules.ModuleType;

import reflect.KProperty;

import res.StringResources;

import share.CityAreaManager;
import share.ShareTextAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DeviceInfoLongClickListener implements View.OnLongClickListener {

    /**
     * Source of the activity, the string resources and the ad-tracking preferences read during the
     * long press.
     */
    public final NotifyTabFragment fragment;

    public DeviceInfoLongClickListener(NotifyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        int tabIndex = NotifyTabFragment.tabIndex;

        // Defaults kept when the package lookup fails: empty names and a version code of -1.
        String versionName = "";
        int versionCode = -1;
        String packageName = "";

        // The app looks up its own package. NameNotFoundException is swallowed, so the report
        // still appears with the defaults above.
        try {
            PackageInfo packageInfo = fragment.getActivity().getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }

        // The build revision comes from a string resource, while the advertising id is read from
        // AdvertisingIdManager's client.
        final String gitVersion = fragment.getString(StringResources.git_version);
        final String advertisingId = AdvertisingIdManager.getInstance().client.getAdvertisingId();
        // ANDROID_ID is read from secure settings through the activity's content resolver.
        final String androidId = Settings.Secure.getString(fragment.getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A fresh LoginConfig is created only to read the stored GUID and FCM token strings by
        // key.
        LoginConfig loginConfig = new LoginConfig();
        final String uid = loginConfig.getString("com.torlanix.app.guid");
        final String fcmToken = loginConfig.getString("com.torlanix.gcm.token");
        // Falls back to an empty string when no ad-tracking id is stored under this key.
        final String adTrackId = fragment.adTrackingHelper.preferences.getString("AdTrackingHelper.adtrackid", "");
        // A value of -1 means no time was stored. Any other value is treated as epoch milliseconds
        // and formatted below.
        long adTrackTimeKey = fragment.adTrackingHelper.preferences.getLong("AdTrackingHelper.timekey", -1);
        String adTrackTimeStamp = "";
        // Only a stored time is formatted, using the app's date pattern resource and the device's
        // default locale; otherwise the timestamp line stays empty.
        if (adTrackTimeKey != -1) {
          String pattern = AppContextHolder.context.getResources().getString(StringRes2.date_format_yyyy_mm_dd_hh_mm);
          Date date = new Date();
          date.setTime(adTrackTimeKey);
          Locale locale = Locale.getDefault();
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
          adTrackTimeStamp = simpleDateFormat.format(date);
        }

        // Both auth values come from the activity's AuthPreferences and appear verbatim in the
        // report.
        AuthPreferences userPrefs = AuthPreferences.get(fragment.getActivity());
        final String uAuth = userPrefs.getUAuth();
        final String auth = userPrefs.getAuth();

        // Some AppConfig values are delegates. They are read by passing getValue the property
        // object from this array at the index paired with each delegate.
        KProperty<Object>[] delegatedProperties = AppConfig.delegatedProperties;
        // Each entry is a label, its value and a blank-line separator. Appending a null value
        // writes the text null rather than failing.
        StringBuffer deviceInfoMsg = new StringBuffer();
        // Module lines print the string form of whatever getModule returns, and the fanpage line
        // additionally calls getDisplayName on the FacebookPage module. CensorType unboxes a
        // Number, and the censor expiry falls back to 0 when its key is missing.
        deviceInfoMsg.append("Shop Id: ").append(AppConfig.getShopId())
                .append("\n\nVersion Name: ").append(versionName)
                .append("\n\nVersion Code: ").append(versionCode)
                .append("\n\nVersion Git: ").append(gitVersion)
                .append("\n\nGUID: ").append(uid)
                .append("\n\nFCM Token: ").append(fcmToken)
                .append("\n\nFR Cookie: ").append(adTrackId)
                .append("\n\nFR Cookie TimeStamp: ").append(adTrackTimeStamp)
                .append("\n\nPackage Name: ").append(packageName)
                .append("\n\nAPI server: ").append(AppConfig.INSTANCE.getApiServer())
                .append("\n\nWeb Server: ").append(AppConfig.INSTANCE.getWebServer())
                .append("\n\nAPP Server: ").append(AppConfig.INSTANCE.getAppServer())
                .append("\n\nPHP Server: ").append((String) AppConfig.phpServer.getValue(AppConfig.INSTANCE, delegatedProperties[13]))
                .append("\n\nCDN Server: ").append(AppConfig.INSTANCE.getCdnServer())
                .append("\n\nCMS Server: ").append((String) AppConfig.cmsServer.getValue(AppConfig.INSTANCE, delegatedProperties[15]))
                .append("\n\nFTS API Server: ").append((String) AppConfig.ftsApiServer.getValue(AppConfig.INSTANCE, delegatedProperties[19]))
                .append("\n\nGraphQL Server: ").append((String) AppConfig.graphQlServer.getValue(AppConfig.INSTANCE, delegatedProperties[17]))
                .append("\n\nFDL Domain: ").append(AppConfig.fdlDomain.getValue())
                .append("\n\nadvertising Id: ").append(advertisingId)
                .append("\n\nandroidID: ").append(androidId)
                .append("\n\nuAuth: ").append(uAuth)
                .append("\n\nAuth: ").append(auth)
                .append("\n\nCyteRo: ").append(AppConfig.getModule(ModuleType.CyteRo))
                .append("\n\nLBS: ").append(AppConfig.isLbsEnabled())
                .append("\n\nBrandIdentity: ").append(brandIdentityShop())
                .append("\n\nLeft Link: ").append(AppConfig.leftLink.getValue())
                .append("\n\nRight Link: ").append(AppConfig.rightLink.getValue())
                .append("\n\nArticle: ").append(AppConfig.getModule(ModuleType.Article))
                .append("\n\nAlbum: ").append(AppConfig.getModule(ModuleType.Album))
                .append("\n\nVideo: ").append(AppConfig.getModule(ModuleType.Video))
                .append("\n\nFanPage: ").append(AppConfig.getModule(ModuleType.FacebookPage))
                .append("\n\nLocationWizard: ").append(AppConfig.getModule(ModuleType.LocationWizard))
                .append("\n\nLocationMember: ").append(AppConfig.getModule(ModuleType.LocationMember))
                .append("\n\nReferee: ").append(AppConfig.getModule(ModuleType.Referee))
                .append("\n\nMember: ").append(AppConfig.getModule(ModuleType.MemberModule))
                .append("\n\nOfficialShopUrl: ").append(AppConfig.getModule(ModuleType.OfficialShopUrl))
                .append("\n\nOfficialShopUrl Host: ").append(AppConfig.INSTANCE.getOfficialShopUrlHost())
                .append("\n\nFacebook Ref Scheme:").append(fragment.getString(StringResources.face_book_ref_scheme))
                .append("\n\nFacebookAppID:").append(fragment.getString(StringResources.fb_app_id))
                .append("\n\nFacebookClientToken:").append(fragment.getString(StringResources.fb_client_token))
                .append("\n\nFanpage display name: ").append(AppConfig.getModule(ModuleType.FacebookPage).getDisplayName())
                .append("\n\nSystem Notification: ").append(NotificationManagerCompat.from(fragment.getActivity()).areNotificationsEnabled())
                .append("\n\nCensorType: ").append(((Number) AppConfig.censorType.getValue()).intValue())
                .append("\n\nCensor expire time: ").append(PreferencesHelper.get(CategoryCache.getInstance().appContext).prefs.getInt(
                        "com.torlanix.adultcensor.expiretime", 0))
                .append("\n\nIsNeedToBlur: ").append(BlurChecker.INSTANCE.isNeedToBlur())
                .append("\n\n\n\n");
        // The fragment's activity supplies the inflater, the dialog context and the button texts.
        FragmentActivity activity = fragment.getActivity();
        // Converted once, so the dialog view and the share action receive identical text.
        final String dialogMsg = deviceInfoMsg.toString();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent because the AlertDialog attaches it through setView.
        View dialogView = inflater.inflate(LayoutRes.alert_dialog, null);
        TextView textView = (TextView) dialogView.findViewById(IdRes.text_view);
        // Selectable text lets the report be copied straight from the dialog.
        textView.setTextIsSelectable(true);
        textView.setText(dialogMsg);

        // The report text is placed in a CityAreaManager, which is then linked with the activity
        // to the ShareTextAction run by the share button.
        CityAreaManager callback = new CityAreaManager();
        callback.text = dialogMsg;
        ShareTextAction copyDialogListener = new ShareTextAction();
        copyDialogListener.content = callback;
        copyDialogListener.activity = activity;

        // Cancelable, so the back key also closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setCancelable(true).setTitle("Device Info")
                .setView(dialogView);
        dialog.setPositiveButton(activity.getText(StringRes2.share), new ShareClickListener(copyDialogListener));
        dialog.setNegativeButton(activity.getText(StringRes2.ok), new DismissClickListener());
        dialog.show();
        // Returning true marks the long click as consumed, so no regular click follows it.
        return true;
    }

    /**
     * Summarises brand identity as the enabled flag plus a style number. The number is 0 when
     * brand identity is disabled, 1 when it is enabled with both links empty, and 2 when it is
     * enabled and either link is set. For example, enabled with only a left link gives "true (2)".
     */
    private String brandIdentityShop() {
        int brandIdentityStyle;

        if (!AppConfig.isBrandIdentityEnabled()) {
            brandIdentityStyle = 0;
        } else {
            if (AppConfig.leftLink.getValue().isEmpty() && AppConfig.rightLink.getValue().isEmpty()) {
                brandIdentityStyle = 1;
            } else {
                brandIdentityStyle = 2;
            }
        }
        return AppConfig.isBrandIdentityEnabled() + " (" + brandIdentityStyle + ")";
    }
}
