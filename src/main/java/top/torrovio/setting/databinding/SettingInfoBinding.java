/*
 * Binding for the two-text info layout shared by the about, person-info and account pages; it
 * exposes a name TextView and a value TextView from slots 1 and 2.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import top.torrovio.base.databinding.BaseBinding;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;

public class SettingInfoBinding extends BaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_info_name, 1);
        sViewsWithIds.put(R.id.setting_info_value, 2);
    }
    public final TextView settingInfoName;
    public final TextView settingInfoValue;

    public SettingInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 is one more than the highest slot, 2, given in the id table above.
        super(bindingComponent, root, BR.HomeFragmentVM, 0, 3, sViewsWithIds);
        this.settingInfoName = (TextView) bindings[1];
        this.settingInfoValue = (TextView) bindings[2];
    }
}
