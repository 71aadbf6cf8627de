/*
 * Turns a RouterRequest into one or more Intents and starts them. When classes is non-empty, it
 * builds one Intent per entry and launches them together with startActivities. Otherwise it builds
 * a single Intent and starts it from the Activity, the Fragment or the Context, in that order of
 * priority. Classes resolved earlier are used directly, and missing ones are looked up again by
 * path. On failure it logs, reports and calls process on the chain, which sends onComplete when
 * this is the last interceptor.
 */
package ca.jalvabex.android.router.intercept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.JustRouterInitializer;
import ca.jalvabex.android.router.core.RouterPathCenter;
import ca.jalvabex.android.router.core.RouterRequest;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

public class RealCallInterceptor implements Interceptor {
    @Override
    public void intercept(RouterRequest request, Chain chain) {
        // The multi-target mode wins over a single class or path whenever classes holds at least
        // one entry.
        if (request.getClasses() != null && request.getClasses().size() > 0) {
            Intent[] intents = createIntents(request);
            if (null == intents || intents.length == 0) {
                JustRouterInitializer.printLog("intent is null, " + request.toString());
                SentryUtils.sendSentryWithError(RouterException.INTENT_CONTEXT_NULL.getReason(), request.toString());
                if (request.getRouterCallback() != null) {
                    request.getRouterCallback().onFailed();
                }
                // Because the chain is advanced after a failure, the callback can receive onFailed
                // followed by onComplete.
                chain.process(request);
                return;
            }

            // startActivities needs an activity or plain context; a fragment alone uses the
            // activity it is attached to.
            if (request.getActivity() != null) {
                // The request code and transition animations are not applied in this mode.
                request.getActivity().startActivities(intents);
            } else if (request.getFragment() != null && request.getFragment().getActivity() != null) {
                request.getFragment().getActivity().startActivities(intents);
            } else if (request.getContext() != null) {
                request.getContext().startActivities(intents);
            } else {
                JustRouterInitializer.printLog("Activity or Fragment is null, " + request.toString());
                SentryUtils.sendSentryWithError(RouterException.ACTIVITY_FRAGMENT_NULL.getReason(), request.toString());
                chain.process(request);
                return;
            }
        } else {

            Intent intent = createIntent(request);
            if (intent == null) {
                JustRouterInitializer.printLog("intent is null, " + request.toString());
                SentryUtils.sendSentryWithError(RouterException.INTENT_CONTEXT_NULL.getReason(), request.toString());
                if (request.getRouterCallback() != null) {
                    request.getRouterCallback().onFailed();
                }
                chain.process(request);
                return;
            }

            // Only a positive code requests a result. A code of 0 or below, including the default
            // 0, starts the Activity without expecting a result.
            int requestCode = request.getRequestCode();

            if (request.getActivity() != null) {
                if (requestCode > 0) {
                    request.getActivity().startActivityForResult(intent, requestCode);
                } else {
                    request.getActivity().startActivity(intent);
                }
                // The transition is applied right after the start, and either non-zero id triggers
                // it. A 0 id then means no animation on that side.
                if (0 != request.getEnterAnim() || 0 != request.getExitAnim()) {
                    request.getActivity()
                            .overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
                }
            } else if (request.getFragment() != null) {
                // Starts from a Fragment never apply enter or exit animations.
                if (requestCode > 0) {
                    request.getFragment().startActivityForResult(intent, requestCode);
                } else {
                    request.getFragment().startActivity(intent);
                }
            } else if (request.getContext() != null) {
                // Starting from a Context that is not an Activity may need FLAG_ACTIVITY_NEW_TASK.
                // That flag is only present if the caller set it through flags.
                request.getContext().startActivity(intent);
                if (!(0 == request.getEnterAnim() && 0 == request.getExitAnim())) {
                    // Animations apply only when the Context is actually an Activity.
                    if (request.getContext() instanceof Activity) {
                        ((Activity) request.getContext())
                                .overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
                    }
                }
            } else {
                JustRouterInitializer.printLog("Activity or Fragment is null, " + request.toString());
                SentryUtils.sendSentryWithError(RouterException.ACTIVITY_FRAGMENT_NULL.getReason(), request.toString());
                chain.process(request);
                return;
            }
        }
    }

    /**
     * Returns null when there is no intent context or no class can be found. An explicit Activity
     * class takes precedence over the path.
     */
    private Intent createIntent(RouterRequest request) {
        Context mIntentContext = request.getIntentContext();
        if (mIntentContext == null) {
            JustRouterInitializer.printLog("Intent Context is null , " + request.toString());
            SentryUtils.sendSentryWithError(RouterException.INTENT_CONTEXT_NULL.getReason(), request.toString());
            return null;
        }

        Intent intent = new Intent();
        // putExtras copies the bundle's current contents, so later changes to the bundle do not
        // reach this Intent.
        intent.putExtras(request.getDataBundle());
        if (request.getFlags() != -1) {
            intent.setFlags(request.getFlags());
        }

        if (request.getActivityClass() != null) {
            intent.setClass(mIntentContext, request.getActivityClass());
            return intent;
        } else {
            // With only a link URL set, the path is null, the lookup returns null and no Intent is
            // built.
            Class<? extends Activity> toClass = findClassByPath(request.getPath());
            if (toClass == null) {
                JustRouterInitializer.printLog("Don't find activity by path, " + request.toString());
                return null;
            }
            intent.setClass(mIntentContext, toClass);
            return intent;
        }
    }

    /**
     * Either every entry gets an Intent or the method returns null. One unresolvable entry makes
     * the whole result null, so no partial stack is started.
     */
    private Intent[] createIntents(RouterRequest request) {
        Context mIntentContext = request.getIntentContext();
        if (mIntentContext == null) {
            JustRouterInitializer.printLog("Intent Context is null , " + request.toString());
            SentryUtils.sendSentryWithError(RouterException.INTENT_CONTEXT_NULL.getReason(), request.toString());
            return null;
        }

        int len = request.getClasses().size();
        Intent[] intents = new Intent[len];

        for (int i = 0; i < len; i++) {
            Intent intent = new Intent();
            intent.putExtras(request.getDataBundle());
            if (request.getFlags() != -1) {
                intent.setFlags(request.getFlags());
            }

            if (request.getClasses().get(i) != null) {
                intent.setClass(mIntentContext, request.getClasses().get(i));
                intents[i] = intent;
            } else {
                // Falls back to the path at the same index. This relies on classes and paths being
                // parallel, as setPaths builds them.
                Class<? extends Activity> toClass = findClassByPath(request.getPaths()[i]);
                if (toClass == null) {
                    JustRouterInitializer.printLog("Don't find activity by path, " + request.toString());
                    return null;
                }
                intent.setClass(mIntentContext, toClass);
                intents[i] = intent;
            }
        }

        return intents;
    }

    /**
     * Turns any lookup exception into null after reporting it, so callers only need a null check.
     */
    private Class<? extends Activity> findClassByPath(String path) {
        try {
            return RouterPathCenter.getInstance().findClassByPath(path);
        } catch (Exception e) {
            SentryUtils.sendSentryWithError(RouterException.CLASS_NOT_FIND.getReason(), e.getMessage());
            JustRouterInitializer.printLog(e);
            return null;
        }
    }
}
