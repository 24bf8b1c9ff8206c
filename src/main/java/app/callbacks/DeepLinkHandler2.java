/*
 * Turns an incoming Intent into an in-app action and reports whether it was handled. Two link
 * handlers are tried first. If neither accepts, the scheme decides: web links, the app's referral
 * or custom schemes, the Facebook referral scheme and module schemes are parsed into a
 * NotifyMessage. The banner action resolver turns that message into an action performed on the
 * activity. A dynamic-link flag in the extras instead resolves the raw data string, and with no
 * scheme a push message parcel in the extras is resolved. The activity field must be set before
 * handleIntent runs.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import action.BannerAction;
import app.shopconfig.AppConfig;
import app.util.AppLogger;
import com.torlanix.data.model.NotifyMessage;
import sp.ActivityUtils;
import payment.PaymentReturnType;
import resolver.ActionResolver;
import resources.StringResources;
import u3.BannerServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class DeepLinkHandler2 {

    /**
     * Must be set first: non-web schemes call getString on it, and every resolved action is
     * performed on it.
     */
    public FragmentActivity activity;

    @Deprecated
    public final boolean handleIntent(Intent intent) {
        // The link handlers go first, lowest priority value first; the first that takes the
        // intent decides the result.
        List<DeepLinkHandler> handlers = new ArrayList<>(Arrays.asList(
                new MainActivityArgsLinkHandler(this), new AppsLinkHandler(this)));
        Collections.sort(handlers, new OrderComparator<>());
        for (DeepLinkHandler handler : handlers) {
            if (handler.canHandle(intent)) {
                // The first accepting handler's result is returned at once, so the scheme,
                // dynamic-link and push paths below are skipped.
                return handler.handle(intent).invoke();
            }
        }

        String intentData = intent.getScheme();

        boolean isFromFdl = false;
        if (intent.getExtras() != null) {
            Bundle b = intent.getExtras();
            // When this flag is true the scheme branch is skipped even if the intent carries a
            // URI, and the data string is resolved whole instead.
            isFromFdl = b.getBoolean("com.torlanix.welcomepageactivity.from.fdl");
        }

        final String scheme = intentData;
        boolean result = false;

        FragmentActivity activity = this.activity;
        if (scheme != null && !isFromFdl) {

            // getScheme reads the intent's data, so a non-null scheme means uri is non-null here.
            Uri uri = intent.getData();

            NotifyMessage msg = new NotifyMessage();

            if ("http".equals(scheme)
                    || "https".equals(scheme)) {

                final List<String> segment = uri.getPathSegments();
                if (segment.size() > 2) {
                    msg.TargetType = segment.get(2);
                    if (segment.size() > 3) {
                        msg.CustomField1 = segment.get(3);
                    }
                }

            } else if (activity.getString(StringResources.ref_scheme).equals(scheme)
                    || AppConfig.isCustomScheme(scheme)) {

                // List.toString renders segments as [a, b]. Removing the brackets leaves a, b, so
                // the custom field holds all path segments joined by comma and space, or an empty
                // string when there is no path.
                String urlPath = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> params = new ArrayList<>();
                params.add(uri.getHost());
                params.add(urlPath);

                // params always holds the host and the path here, so both size checks pass; a URI
                // without a host gives a null target type.
                if (params.size() > 0) {
                    msg.TargetType = params.get(0);
                    PaymentReturnType type = PaymentReturnType.from(msg.TargetType);

                    // For these payment return types the custom field comes from the url query
                    // parameter, not the path. It is null when that parameter is absent.
                    if (type == PaymentReturnType.LinePayCancel ||
                        type == PaymentReturnType.LinePayConfirm ||
                        type == PaymentReturnType.PXPayConfirm ||
                        type == PaymentReturnType.PXPayCancel ||
                        type == PaymentReturnType.PayChannelReturn
                    ) {
                        msg.CustomField1 = uri.getQueryParameter("url");
                    } else {
                        if (params.size() > 1) {
                            msg.CustomField1 = params.get(1);
                        }
                    }
                }

            } else if (activity.getString(StringResources.face_book_ref_scheme).equals(scheme)) {
                String urlPath = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> params = new ArrayList<>();
                params.add(uri.getHost());
                params.add(urlPath);

                if (params.size() > 0) {
                    msg.TargetType = params.get(0);
                    if (params.size() > 1) {
                        msg.CustomField1 = params.get(1);
                    }
                }
            } else if (scheme.contains(".scheme.module")) {
                // .scheme.module
                String urlPath = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> params = new ArrayList<>();
                params.add(uri.getHost());
                params.add(urlPath);

                if (params.size() > 0) {
                    msg.TargetType = params.get(0);
                    if (params.size() > 1) {
                        msg.CustomField1 = params.get(1);
                    }
                }
            }

            // With no resolver registered nothing runs, yet result still becomes true and the
            // intent counts as handled.
            BannerServices.ActionResolver handler = BannerServices.getActionResolver();
            if (handler != null) {
                BannerAction action = ((ActionResolver) handler).resolve(msg);
                if (action != null) {
                    if (action.needsWindowFocus() && activity.hasWindowFocus()) {
                        action.perform(activity);
                    } else {
                        action.perform(activity);
                    }
                }
            }

            result = true;

            AppLogger.Companion.getInstance().error("IntentTargetHelper.handleTarget() " +
                    "called from DeepLink, intent.dataString: " + intent.getDataString());
        } else {
            // Handle the case when the firebase dynamic link is activated.
            if (isFromFdl) {
                // The whole data string is resolved as a URL, and if no action matches it is
                // opened as a URL. Neither happens when no resolver is registered.
                String dataString = intent.getDataString();
                result = true;
                BannerServices.ActionResolver handler = BannerServices.getActionResolver();
                if (handler != null) {
                    BannerAction action = ((ActionResolver) handler).resolveUrl(dataString);
                    if (action != null) {
                        action.perform(activity);
                    } else {
                        ActivityUtils.openUrl(activity, dataString, false);
                    }
                }

                AppLogger.Companion.getInstance().error("IntentTargetHelper.handleTarget() " +
                        "called from FDL, intent.dataString: " + intent.getDataString());

            } else {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    // No scheme, no dynamic-link flag and no extras means the intent is not
                    // handled.
                    return false;
                }

                // Extras without the push message key leave result false; only this key marks the
                // intent handled.
                if (bundle.containsKey("com.torlanix.gcm.notify.message")) {
                    NotifyMessage msg = bundle.getParcelable("com.torlanix.gcm.notify.message");

                    BannerServices.ActionResolver handler = BannerServices.getActionResolver();
                    if (handler != null) {
                        BannerAction action = ((ActionResolver) handler).resolve(msg);
                        if (action != null) {
                            if (action.needsWindowFocus() && activity.hasWindowFocus()) {
                                action.perform(activity);
                            } else {
                                action.perform(activity);
                            }
                        }
                    }

                    result = true;

                    AppLogger.Companion.getInstance().error("IntentTargetHelper.handleTarget() " +
                            "called from GCM, msg.TargetTypeCode: " + msg.TargetTypeCode);
                }
            }
        }

        return result;
    }
}
