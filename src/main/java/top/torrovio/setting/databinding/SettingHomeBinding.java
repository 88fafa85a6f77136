/*
 * Binding for the settings home layout, exposing its six SuperTextView rows as typed fields. The
 * static table pairs each row's view id with a slot number. The constructor hands that table, with
 * a slot count of 7, to BaseBinding and then casts slots 1 to 6 of bindings into the fields.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.allen.library.SuperTextView;

import top.torrovio.base.databinding.BaseBinding;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;

public class SettingHomeBinding extends BaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match the index cast in the constructor; changing only one
        // side binds the wrong view or fails the cast.
        sViewsWithIds.put(R.id.setting_person_info, 1);
        sViewsWithIds.put(R.id.setting_account, 2);
        sViewsWithIds.put(R.id.setting_person_cache, 3);
        sViewsWithIds.put(R.id.setting_about, 4);
        sViewsWithIds.put(R.id.change_server, 5);
        sViewsWithIds.put(R.id.setting_logout, 6);
    }
    public final SuperTextView settingPersonInfo;
    public final SuperTextView settingAccount;
    public final SuperTextView settingPersonCache;
    public final SuperTextView settingAbout;
    public final SuperTextView changeServer;
    public final SuperTextView settingLogout;

    public SettingHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The variable id is HomeFragmentVM, and 7 is one more than the highest slot used in the
        // table.
        super(bindingComponent, root, BR.HomeFragmentVM, 0, 7, sViewsWithIds);
        this.settingPersonInfo = (SuperTextView) bindings[1];
        this.settingAccount = (SuperTextView) bindings[2];
        this.settingPersonCache = (SuperTextView) bindings[3];
        this.settingAbout = (SuperTextView) bindings[4];
        this.changeServer = (SuperTextView) bindings[5];
        this.settingLogout = (SuperTextView) bindings[6];
    }
}
