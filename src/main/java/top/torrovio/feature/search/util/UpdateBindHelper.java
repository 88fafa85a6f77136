/*
 * Drops the stored community id, so getCommunityId then returns 0.
 */
package top.torrovio.feature.search.util;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

public class UpdateBindHelper {

    public static void updateBindHouse() {
        PreferencesManager.remove("community_id");
    }
}
