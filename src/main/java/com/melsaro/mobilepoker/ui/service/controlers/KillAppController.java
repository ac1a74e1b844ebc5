/*
 * Handles a kill request by launching KillAppActivity, using an Activity callback to launch it
 * when one is reached.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsaro.mobilepoker.KillAppActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class KillAppController extends DefaultController<KillAppCallback> {
    private final Context context;

    public KillAppController(Context context) {
        this.context = context;
    }

    @Override
    protected void handleKillApplication() {
        // The lambda cannot assign a local variable, so an AtomicBoolean records whether an
        // Activity made the launch.
        final AtomicBoolean killFromActivity = new AtomicBoolean(false);

        dispatchData(callback -> {
            // Each callback that is an Activity is told to kill itself, then starts
            // KillAppActivity with the CLEAR_TASK and CLEAR_TOP flags.
            if (callback instanceof Activity) {
                Activity activity = (Activity)callback;
                callback.onKillApplication();

                Intent restartActivity = new Intent(activity, KillAppActivity.class);
                restartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(restartActivity);

                killFromActivity.set(true);
            }
        });

        // When no Activity callback was reached, the stored context launches it instead. NEW_TASK
        // is added because Android requires it for starts from a non-Activity context.
        if (!killFromActivity.get()) {
            Intent intent = new Intent(context, KillAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
        }
    }
}
