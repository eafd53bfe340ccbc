// Stand-in for Play Games (sign-in services are not rebuilt here): nobody is signed in, so scores
// and achievements go nowhere and the lists are empty intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {

    public static class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent();
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent();
        }
    }

    public static class Achievements {
        public static void unlock(GoogleApiClient client, String achievementId) {
        }

        public static void increment(GoogleApiClient client, String achievementId, int steps) {
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent();
        }
    }
}
