package com.rentetia.harmonic.features.utility;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh()
    {
        // The result of this read is discarded; it only loads the preferences and changes no
        // state.
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("IS_PRIME", false);

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The token can be null if no token has been issued yet; the receiving method only logs
        // and never reads it.
        sendRegistrationToServer(refreshedToken);
    }

    //check for rewarted duration
    protected Boolean isRewarted()
    {
        // Three reads of the same default preferences; a missing flag counts as not rewarded and a
        // missing time as 0.
        Boolean Rewarted = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("IS_REWARTED",false);
        long Time_Rewarted = PreferenceManager.getDefaultSharedPreferences(this).getLong("IS_REWARTED_TIME",0);

        long current_timestamp = System.currentTimeMillis();
        Boolean RewardedVal = Rewarted;

        if(Rewarted)
        {
            // the reward is valid for two hours after it was granted
            RewardedVal = (Time_Rewarted != 0);
            // A stored time of 0 means no grant time was saved, so the reward is treated as
            // expired; 7200000 ms is 2 h, so a grant at t=1000 holds up to t=7201000 inclusive.
            if(RewardedVal)
                 RewardedVal = ((current_timestamp - Time_Rewarted) <= 7200000 );
        }

        return RewardedVal;
    }


    /**
     * Only logs that the refreshed token is being sent to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token)
    {
        Log.d(TAG, "sendRegistrationToServer: sending token to server");
    }
}
