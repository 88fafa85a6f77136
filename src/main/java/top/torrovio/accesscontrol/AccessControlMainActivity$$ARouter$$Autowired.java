/*
 * Copies the launch intent extras fragment and doorKey into the matching public fields of an
 * AccessControlMainActivity when ARouter injects it.
 */
package top.torrovio.accesscontrol;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessControlMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AccessControlMainActivity; any other object makes this cast throw
    // ClassCastException.
    AccessControlMainActivity substitute = (AccessControlMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.doorKey = substitute.getIntent().getStringExtra("doorKey");
  }
}
