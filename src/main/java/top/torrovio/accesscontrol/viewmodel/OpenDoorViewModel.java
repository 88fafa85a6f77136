package top.torrovio.accesscontrol.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OpenDoorViewModel extends ViewModel {

    /**
     * The tips text under the animation.
     */
    public final MutableLiveData<String> mTips = new MutableLiveData<>();
}
