/*
 * Opens a door over Bluetooth. setupUI registers a Bluetooth state receiver and checks the
 * adapter. initAjb then requests Bluetooth permissions, fetches unlock data for the current
 * community and hands it to a vendor-specific UnlockDoor. initDoor picks the vendor once from the
 * server's type string, and its DoorStatus callbacks drive the animation, the toasts and the retry
 * button. loadData only starts the flow while mSupportBle is true; when Bluetooth first has to be
 * switched on, the receiver starts it on STATE_ON instead, and onDestroy unregisters the receiver
 * and releases the unlock object.
 */
package top.torrovio.accesscontrol.subfragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.torrovio.smartaccesscontrol.AjbControl;
import com.torrovio.smartaccesscontrol.AnjiaControl;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBinding;
import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.accesscontrol.utils.LiYunDoor;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

public class BleDoorFragment extends BaseSupportFragment<AccesscontrolOpenDoorBinding, OpenDoorViewModel> {

    /**
     * The bundle is empty; all unlock data is fetched later from the server for the current
     * community.
     */
    public static BleDoorFragment newInstance() {

        Bundle args = new Bundle();

        BleDoorFragment fragment = new BleDoorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.OpenDoorFragmentVM;
    }

    @Override
    protected OpenDoorViewModel getModel() {
        return new ViewModelProvider(this).get(OpenDoorViewModel.class);
    }

    @Override
    protected void loadData() {
        // When the flag is false the flow waits for the state receiver or a button tap instead of
        // starting here.
        if (mSupportBle) {
            initAjb();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_open_door;
    }

    /**
     * Starts true and is cleared in setupUI when the device has no adapter or Bluetooth was off;
     * nothing sets it back to true.
     */
    private boolean mSupportBle = true;

    @Override
    protected void setupUI() {
        // Registered even on the no-adapter path because onDestroy unregisters it unconditionally,
        // and unregistering a receiver that was never registered throws IllegalArgumentException.
        _mActivity.registerReceiver(mBleBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth. The dialog's single button
        // finishes the host activity, and setup returns before the buttons are wired.
        if (bluetoothAdapter == null) {
            mSupportBle = false;
            new MyDialog(mContext).setContent(ResourceUtil.getString(R.string.accesscontrol_no_ble)).setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onRightClick() {
                    _mActivity.finish();
                }

                @Override
                public void onLeftClick() {

                }
            }).setTitleVisible(true).setSingleBtn(true).setRightText(ResourceUtil.getString(R.string.foundation_determine)).show();
            return;
        }
        // Bluetooth is being switched on; unlocking starts from the state-change receiver instead of loadData
        if (!bluetoothAdapter.isEnabled()) {
            // enable() is asynchronous, so the adapter is not usable yet when setupUI returns.
            bluetoothAdapter.enable();
            mSupportBle = false;
        }

        // Both buttons rerun the whole flow, including the permission request and the server
        // fetch, after hiding the reload button.
        mBinding.accesscontrolExit.setOnClickListener(v -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });
        mBinding.accesscontrolReload.setOnClickListener(v -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });
    }

    /**
     * Runs the unlock flow: it requests BLUETOOTH and BLUETOOTH_ADMIN at runtime and, once they
     * are granted, fetches the Bluetooth unlock data for the current community. A denial shows the
     * permission dialog instead. It can run many times (from loadData, the receiver and the
     * buttons), and each successful fetch calls bleUnLock again on the same UnlockDoor.
     */
    private void initAjb() {

        String[] permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

        AndPermission.with(mContext).runtime().permission(permissions).onGranted(granted -> {
            enqueue(getApi(AccessControlApi.class).getBleCode(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<EncryptEstateHouse>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<EncryptEstateHouse> response) {
                    // On failure the exit button becomes visible so the user can retry.
                    ToastUtil.show(response.getMsg());
                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(ResponseBean<EncryptEstateHouse> response) {
                    EncryptEstateHouse encryptEstateHouse = response.getData();
                    if (response.isSuccess()) {
                        HashMap<String, Object> unLockData = new HashMap<>();
                        // type selects both the UnlockDoor implementation and the shape of the
                        // map. leelen and anjia are matched exactly, and every other value falls
                        // to the default branch.
                        String type = encryptEstateHouse.getType();
                        // initDoor only creates the controller on the first success, so a later
                        // response with a different type still reuses the first controller.
                        initDoor(type);
                        if (type.equals("leelen")) {
                            unLockData.put("phoneNo", encryptEstateHouse.getPhoneNo());
                            unLockData.put("deviceNames", encryptEstateHouse.getDoorList());
                        } else if (type.equals("anjia")) {
                            unLockData.putAll(encryptEstateHouse.getAnjiaData());
                        } else {
                            // Copies the door list into a String array stored under the key data;
                            // a list of 3 entries gives an array of length 3, filled in order, and
                            // each element is cast, so a non-string entry throws
                            // ClassCastException.
                            String[] built = new String[encryptEstateHouse.getDoorList().size()];
                            for (int i = 0; i < built.length; i++) {
                                built[i] = (String) encryptEstateHouse.getDoorList().get(i);
                            }
                            unLockData.put("data", built);
                        }
                        // Results of the unlock arrive later through the DoorStatus callbacks
                        // attached in initDoor.
                        mUnlockDoor.bleUnLock(unLockData);
                        mBaseViewModel.mTips.setValue(encryptEstateHouse.getMsg());
                        // Hiding the exit button keeps an earlier failure's retry button from
                        // staying on screen while the new attempt runs.
                        mBinding.accesscontrolExit.setVisibility(View.GONE);
                    } else {
                        mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                    }
                }
            }, false);
        }).onDenied(denied -> PermissionDialog.permissionDialog(denied, _mActivity)).start();
    }

    /**
     * Created lazily by initDoor and released in onDestroy; null until the first successful fetch.
     */
    UnlockDoor mUnlockDoor;

    /**
     * Builds the vendor controller only once: leelen maps to LiYunDoor, anjia to AnjiaControl and
     * any other type to AjbControl, each with the same DoorStatus listener. Later calls do
     * nothing, whatever type they pass.
     */
    final void initDoor(String type) {
        if (mUnlockDoor == null) {
            if (type.equals("leelen")) {
                mUnlockDoor = new LiYunDoor(_mActivity);
            } else if (type.equals("anjia")) {
                mUnlockDoor = new AnjiaControl(_mActivity);
            } else {
                mUnlockDoor = new AjbControl(_mActivity);
            }
            mUnlockDoor.setDoorStatus(new DoorStatus() {
                @Override
                public void opened(UnlockType type, String msg) {
                    LogUtil.e("opened" + msg);
                    // A successful open stops the animation that opening started.
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();
                    ToastUtil.show("开门成功");
                }

                @Override
                public void opening(UnlockType type, String msg) {
                    LogUtil.e("opening" + msg);
                    mBinding.accesscontrolLottieanimationview.playAnimation();
                }

                @Override
                public void openFail(UnlockType type, String msg) {
                    // A failure shows the exit button, whose click reruns initAjb for another
                    // attempt.
                    LogUtil.e("openFail" + msg);
                    ToastUtil.show("开门失败,点击重试");
                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();

                }
            });
        }
    }

    private BroadcastReceiver mBleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only STATE_ON restarts the flow; other states are ignored, and the -1 default covers
            // a missing extra.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (blueState == BluetoothAdapter.STATE_ON) {
                    initAjb();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from the same activity that registered it in setupUI.
        _mActivity.unregisterReceiver(mBleBroadcastReceiver);
        // Still null when no fetch ever succeeded, for example on a device without Bluetooth.
        if (mUnlockDoor != null) {
            mUnlockDoor.onDestroy();
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }
}
