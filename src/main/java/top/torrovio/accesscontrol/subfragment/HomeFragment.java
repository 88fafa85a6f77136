/*
 * Shows the community's doors in a three-column grid and acts on a tapped door according to
 * doorKey. newInstance stores doorKey in the arguments, and setupUI reads it back to set the title
 * and builds the status layout and adapter. loadData fills the grid from getDoorList. A tap opens
 * the QR, Bluetooth or visitor screen, or for remoteDoor sends the remote-open request directly;
 * an unmatched doorKey does nothing.
 */
package top.torrovio.accesscontrol.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.HomeListAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBinding;
import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.DoorKey;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class HomeFragment extends BaseSupportFragment<AccesscontrolFragmentHomeBinding, HomeViewModel> {

    private StatusLayoutManager mStatusLayoutManager;
    private HomeListAdapter mHomeListAdapter;
    /**
     * Defaults to empty, which matches no DoorKey, so taps do nothing unless setupUI reads a
     * matching value from the arguments.
     */
    private String doorKey = "";

    public static HomeFragment newInstance(String doorKey) {

        Bundle args = new Bundle();
        // A null doorKey is stored as null, and setupUI's getString with a default turns it back
        // into an empty string.
        args.putString("doorKey", doorKey);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModel;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(AccessControlApi.class).getDoorList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<DoorEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<DoorEntity>> response) {
                // A 400 code shows the error layout and any other failure shows the empty layout;
                // clicking a child view in either layout reruns loadData.
                if (response.getCode() == 400) {
                    mStatusLayoutManager.showErrorLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<DoorEntity>> response) {
                // When the list is empty, the empty layout and the server message are shown and
                // the adapter is left unchanged.
                if (!ObjectUtils.isEmpty(response.getData())) {
                    mStatusLayoutManager.showSuccessLayout();
                    mHomeListAdapter.setNewData(response.getData());
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_home;
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            doorKey = getArguments().getString("doorKey", "");

            // The four checks are independent, and the title is left as it was when doorKey
            // matches none of them, such as an empty value.
            if (DoorKey.remoteDoor.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle(getString(R.string.accesscontrol_remote));
            }
            if (DoorKey.visitors.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("访客");
            }
            if (DoorKey.qr.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("二维码开门");
            }
            if (DoorKey.blueTooth.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("蓝牙开门");
            }
        }

        // The callbacks in loadData use mStatusLayoutManager, so it is built here around the grid
        // and starts in the loading state.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.accesscontrolDoorRecyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadData();
            }

            @Override
            public void onErrorChildClick(View view) {
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        mStatusLayoutManager.showLoadingLayout();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.accesscontrolDoorRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts with an empty list; setNewData in loadData replaces it on success.
        mHomeListAdapter = new HomeListAdapter(new LinkedList<>());
        mBinding.accesscontrolDoorRecyclerView.setAdapter(mHomeListAdapter);
        mHomeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's items come from getDoorList, so each is a DoorEntity and the cast
            // holds.
            DoorEntity doorEntity = (DoorEntity) adapter.getData().get(position);
            intent(doorEntity);
        });
    }

    /**
     * QR and visitor screens receive the door id and type, and the visitor screen also gets the
     * door name. The Bluetooth screen takes nothing because it fetches its own data. A remote open
     * stays on this screen and shows the server message in a toast whether the request succeeds or
     * fails.
     */
    private void intent(DoorEntity doorEntity) {
        if (DoorKey.qr.name.equals(doorKey)) {
            start(QrDoorFragment.newInstance(doorEntity.getDoorId(), doorEntity.getDoorType()));
        } else if (DoorKey.blueTooth.name.equals(doorKey)) {
            start(BleDoorFragment.newInstance());
        } else if (DoorKey.visitors.name.equals(doorKey)) {
            start(VisitorFragment.newInstance(doorEntity.getDoorId(), doorEntity.getDoorType(), doorEntity.getName()));
        } else if (DoorKey.remoteDoor.name.equals(doorKey)) {
            int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
            enqueue(getApi(AccessControlApi.class).remote(communityId, doorEntity.getDoorId(), doorEntity.getDoorType()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<Object> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<Object> response) {
                    ToastUtil.show(response.getMsg());
                }
            });
        }
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }
}
