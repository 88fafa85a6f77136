package top.torrovio.feature.search.util;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

public class UpdateBindHelper {

    /**
     * Forgets the current community; the community search sets a new one.
     */
    public static void updateBindHouse() {
        PreferencesManager.remove("community_id");
    }
}
