/*
 * A visitor QR screen: it keeps the parent's drawing and error handling but posts community, door
 * and type as a JSON body to the guest endpoint. It also shows the door name passed to newInstance
 * above the code.
 */
package top.torrovio.accesscontrol.subfragment;

import android.os.Bundle;

import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;

public class VisitorFragment extends QrDoorFragment {

    public static VisitorFragment newInstance(int doorId, int type, String name) {
        Bundle args = doorArgs(doorId, type);
        args.putString("name", name);
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Keys go into the JSON in the order they are put, e.g.
        // {"communityId":3,"doorId":7,"type":1}.
        showQrCode(getApi(AccessControlApi.class).getGuestQrCode(ParamsBuilder.builder()
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("doorId", requireArguments().getInt("doorId"))
                .put("type", requireArguments().getInt("type"))
                .buildBody()));
    }

    @Override
    protected void setupUI() {
        // setupUI runs before loadData, so the name is shown while the code loads; a missing name
        // key gives null.
        mBinding.accesscontrolDoorName.setText(requireArguments().getString("name"));
    }

    @Override
    protected String getTitle() {
        return "访客";
    }
}
