/*
 * Shows a list of doors, one row each from the accesscontrol_door_item layout, with only the
 * door's name filled in from the given DoorEntity list.
 */
package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.DoorEntity;

public class HomeListAdapter extends BaseQuickAdapter<DoorEntity, BaseViewHolder> {

    public HomeListAdapter(List<DoorEntity> data) {
        super(R.layout.accesscontrol_door_item, data);
    }

    /**
     * Called once per row being shown; the row's name view is set from the entity at that
     * position.
     */
    @Override
    protected void convert(BaseViewHolder helper, DoorEntity item) {
        helper.setText(R.id.accesscontrol_door_name, item.getName());
    }
}
