/*
 * Binds the home layout: it exposes the door RecyclerView and takes the home view model as its one
 * variable, though no expression reads it.
 */
package top.torrovio.accesscontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.base.databinding.BaseBinding;

public class AccesscontrolFragmentHomeBinding extends BaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the RecyclerView's id to slot 1 of bindings; slot 0 is the root.
        sViewsWithIds.put(R.id.accesscontrol_door_recycler_view, 1);
    }
    public final RecyclerView accesscontrolDoorRecyclerView;

    public AccesscontrolFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // No LiveData fields are watched (0), and bindings has 2 slots: the root and the
        // RecyclerView.
        super(bindingComponent, root, BR.homeViewModel, 0, 2, sViewsWithIds);
        this.accesscontrolDoorRecyclerView = (RecyclerView) bindings[1];
    }
}
