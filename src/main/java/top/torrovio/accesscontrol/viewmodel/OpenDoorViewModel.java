/*
 * Holds the tip text of the open-door screen; its binding observes mTips and shows each new value.
 */
package top.torrovio.accesscontrol.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OpenDoorViewModel extends ViewModel {

    public final MutableLiveData<String> mTips = new MutableLiveData<>();
}
