/*
 * Builds the analytics Bundles for install, version, image, ad and download events. Each builder
 * writes a fixed set of keys and always sets action_s to the event's action. The key suffix marks
 * the stored type: _s keys hold strings and _l keys hold ints or longs. Most numeric ids and codes
 * are turned into text before they are stored.
 */
package app.install;

import android.os.Bundle;

public class EventBundles {
    /**
     * canUpdate is stored as 1 or 0 so that every _l field holds a number. resultCode is stored as
     * text, so 200 becomes "200".
     */
    public static Bundle buildEndEvent(String type, int resultCode, long takeTime, int apkCount, boolean canUpdate, int fileCount) {
        Bundle data = new Bundle();
        data.putString("action_s", "end");
        data.putString("type_s", type);
        data.putString("result_code_s", String.valueOf(resultCode));
        data.putLong("take_l", takeTime);
        data.putInt("apk_count_l", apkCount);
        data.putInt("file_count_l", fileCount);
        data.putInt("can_updated_l", canUpdate ? 1 : 0);
        return data;
    }

    /**
     * versionCode is widened to long so it is stored the same way as last_version_code_l.
     */
    public static Bundle buildVersionEvent(String action, String channel, String installSource, long lastVersionCode, int versionCode, String packageName) {
        Bundle data = new Bundle();
        data.putString("action_s", action);
        data.putString("default_apk_channel_s", channel);
        data.putString("install_source_s", installSource);
        data.putLong("last_version_code_l", lastVersionCode);
        data.putLong("cur_version_code_l", versionCode);
        data.putString("package_name_s", packageName);
        return data;
    }

    public static Bundle buildActionEvent(String actionName, String reason) {
        Bundle data = new Bundle();
        data.putString("action_s", actionName);
        data.putString("reason_s", reason);
        return data;
    }

    /**
     * This and buildImagePreload differ only in the action value. progress is stored as text under
     * result_code_s, so 75 becomes "75".
     */
    public static Bundle buildImageLoad(long imageId, String imageName, int progress) {
        Bundle data = new Bundle();
        data.putString("id_s", String.valueOf(imageId));
        data.putString("action_s", "image_load");
        data.putString("result_code_s", String.valueOf(progress));
        data.putString("text_s", imageName);
        return data;
    }

    public static Bundle buildImagePreload(long imageId, String imageName, int progress) {
        Bundle data = new Bundle();
        data.putString("id_s", String.valueOf(imageId));
        data.putString("action_s", "image_preload");
        data.putString("result_code_s", String.valueOf(progress));
        data.putString("text_s", imageName);
        return data;
    }

    /**
     * id is stored as text, placement goes to from_source_s and adType to type_s.
     */
    public static Bundle buildShowEvent(long id, String placement, String adType) {
        Bundle data = new Bundle();
        data.putString("id_s", String.valueOf(id));
        data.putString("action_s", "show");
        data.putString("from_source_s", placement);
        data.putString("type_s", adType);
        return data;
    }

    /**
     * Parameters go to generic keys, not keys named after them: actionType to to_destination_s,
     * adId to trigger_s, interactiveType to result_code_s, adTag to text_s, appCount to
     * version_code_s and hidden to install_type_s. Anyone reading these events must use this
     * mapping.
     */
    public static Bundle buildClickEvent(long id, String placement, String actionType, String adType, String adId, int interactiveType, String adTag, int appCount, String packageName, int hidden) {
        Bundle data = new Bundle();
        data.putString("id_s", String.valueOf(id));
        data.putString("action_s", "click");
        data.putString("from_source_s", placement);
        data.putString("type_s", adType);
        data.putString("to_destination_s", actionType);
        data.putString("trigger_s", adId);
        data.putString("result_code_s", String.valueOf(interactiveType));
        data.putString("text_s", adTag);
        data.putString("version_code_s", String.valueOf(appCount));
        data.putString("package_name_s", packageName);
        data.putString("install_type_s", String.valueOf(hidden));
        return data;
    }

    /**
     * adId is stored as from_source_s, adTag as download_location_s and actionType as ref_url_s.
     * packageCount becomes text in version_code_s.
     */
    public static Bundle buildDownloadStart(long downloadId, String type, String adId, String adTag, int packageCount, String packageName, String actionType) {
        Bundle data = new Bundle();
        data.putString("action_s", "start");
        data.putString("type_s", type);
        data.putString("from_source_s", adId);
        data.putString("id_s", String.valueOf(downloadId));
        data.putString("ref_url_s", actionType);
        data.putString("download_location_s", adTag);
        data.putString("version_code_s", String.valueOf(packageCount));
        data.putString("package_name_s", packageName);
        return data;
    }

    /**
     * path goes to type_s, resumeSupport to from_source_s, type to ref_url_s, method as text to
     * result_code_s and packageName to reason_s.
     */
    public static Bundle buildDownloadEnd(long downloadId, String path, String resumeSupport, String type, int method, String packageName) {
        Bundle data = new Bundle();
        data.putString("action_s", "end");
        data.putString("type_s", path);
        data.putString("from_source_s", resumeSupport);
        data.putString("id_s", String.valueOf(downloadId));
        data.putString("ref_url_s", type);
        data.putString("result_code_s", String.valueOf(method));
        data.putString("reason_s", packageName);
        return data;
    }

}
