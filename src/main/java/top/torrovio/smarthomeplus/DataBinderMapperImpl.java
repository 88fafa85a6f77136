/*
 * TAGS and LAYOUTS are parallel tables, and a tag's position in TAGS also selects the switch case
 * that builds the binding. getDataBinder builds a binding only when the view's tag and the
 * requested layout id point to the same entry. getLayoutId maps a tag to its layout.
 * convertBrIdToString looks a BR id up by position in BR_NAMES, a separate table indexed by the
 * ids in each module's BR class.
 */
package top.torrovio.smarthomeplus;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBinding;
import top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBinding;
import top.torrovio.accesscontrol.databinding.AccesscontrolQrBinding;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.databinding.SettingInfoBinding;

/** Maps each data-bound layout, known by its root's tag, to its binding, as the data-binding compiler would. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Order matters: entry i here, LAYOUTS[i] and case i of the switch must all describe the same
     * layout.
     */
    private static final List<String> TAGS = Arrays.asList("layout/accesscontrol_fragment_home_0", "layout/accesscontrol_open_door_0",
            "layout/accesscontrol_qr_0", "layout/mainmodule_fragment_home_0", "layout/setting_home_0", "layout/setting_info_0");
    private static final int[] LAYOUTS = {R.layout.accesscontrol_fragment_home, R.layout.accesscontrol_open_door,
            R.layout.accesscontrol_qr, R.layout.mainmodule_fragment_home, R.layout.setting_home, R.layout.setting_info};
    /**
     * Indexed by BR id, so every module's BR constant must equal its name's position here; for
     * example, HomeFragmentVM is 3 and homeViewModule is 4.
     */
    private static final List<String> BR_NAMES = Arrays.asList("_all", "OpenDoorFragmentVM", "homeViewModel", "HomeFragmentVM", "homeViewModule");

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // indexOf compares with equals, so a null or unknown tag gives -1.
        int index = TAGS.indexOf(view.getTag());
        // A known tag paired with another layout's id also returns null. For example, the tag
        // layout/setting_info_0 (index 5) requested as R.layout.setting_home gets null.
        if (index < 0 || LAYOUTS[index] != layoutId) {
            return null;
        }
        switch (index) {
            case 0:
                return new AccesscontrolFragmentHomeBinding(component, view);
            case 1:
                return new AccesscontrolOpenDoorBinding(component, view);
            case 2:
                return new AccesscontrolQrBinding(component, view);
            case 3:
                return new MainmoduleFragmentHomeBindingImpl(component, view);
            case 4:
                return new SettingHomeBinding(component, view);
            // After the check above, only index 5, the setting_info layout, reaches this branch.
            default:
                return new SettingInfoBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int index = TAGS.indexOf(tag);
        // An unknown tag gives 0, which is not a valid resource id.
        return index < 0 ? 0 : LAYOUTS[index];
    }

    @Override
    public String convertBrIdToString(int id) {
        // An id outside 0 to 4 makes List.get throw IndexOutOfBoundsException.
        return BR_NAMES.get(id);
    }
}
