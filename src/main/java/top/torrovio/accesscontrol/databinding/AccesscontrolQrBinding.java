/*
 * Binds the QR screen's door-name text and QR image by id into slots 1 and 2; it takes the home
 * view model as its variable but binds no expression to it, so the fragments set both views
 * directly.
 */
package top.torrovio.accesscontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.base.databinding.BaseBinding;

public class AccesscontrolQrBinding extends BaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.accesscontrol_door_name, 1);
        sViewsWithIds.put(R.id.accesscontrol_qr_image, 2);
    }
    public final TextView accesscontrolDoorName;
    public final ImageView accesscontrolQrImage;

    public AccesscontrolQrBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two id-mapped views; no LiveData is observed.
        super(bindingComponent, root, BR.homeViewModel, 0, 3, sViewsWithIds);
        this.accesscontrolDoorName = (TextView) bindings[1];
        this.accesscontrolQrImage = (ImageView) bindings[2];
    }
}
