/*
 * Fetches a QR code for one door and draws it. newInstance stores doorId and type in the
 * arguments; when the view is created, loadData reads them together with the stored community id
 * and asks the API for the code text. showQrCode turns a successful reply into a bitmap in the
 * image view, or toasts the reply's message. Subclasses reuse doorArgs and showQrCode and supply
 * their own request.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Observable;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolQrBinding;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;

/** Shows the door's QR code, which the door's reader opens for. */
public class QrDoorFragment extends BaseSupportFragment<AccesscontrolQrBinding, HomeViewModel> {

    /**
     * Side of the square QR bitmap in pixels; the matrix and the pixel array share it, so the
     * array holds 480 × 480 = 230,400 pixels.
     */
    private static final int QR_SIZE = 480;

    public static QrDoorFragment newInstance(int doorId, int type) {
        QrDoorFragment fragment = new QrDoorFragment();
        fragment.setArguments(doorArgs(doorId, type));
        return fragment;
    }

    /**
     * Package-private so VisitorFragment can add its own keys to the same bundle.
     */
    static Bundle doorArgs(int doorId, int type) {
        Bundle args = new Bundle();
        args.putInt("doorId", doorId);
        args.putInt("type", type);
        return args;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModel;
    }

    @Override
    protected HomeViewModel getModel() {
        // Scoped to this fragment, so each QR screen gets its own HomeViewModel.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        // With no community stored this is 0, and that 0 is sent as is.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        // requireArguments throws if the fragment was created without arguments, so build it
        // through newInstance.
        showQrCode(getApi(AccessControlApi.class).getQrCode(communityId, requireArguments().getInt("doorId"), requireArguments().getInt("type")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_qr;
    }

    @Override
    protected void setupUI() {
    }

    /** Draws the text the request returns as a QR image; a failure toasts the server's message. */
    protected void showQrCode(Observable<ResponseBean<String>> request) {
        enqueue(request, new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onSuccess(ResponseBean<String> response) {
                mBinding.accesscontrolQrImage.setImageBitmap(createQrBitmap(response.getData()));
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<String> response) {
                // response is never null here: on a network error it is built from the error's
                // message.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /**
     * Encodes text as a QR matrix and paints it into a bitmap; a WriterException is rethrown
     * unchecked.
     */
    private static Bitmap createQrBitmap(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int i = 0; i < pixels.length; i++) {
            // Index i maps to column i % 480 and row i / 480; e.g. i = 961 is column 1, row 2. Set
            // modules become black, the rest white.
            pixels[i] = matrix.get(i % QR_SIZE, i / QR_SIZE) ? Color.BLACK : Color.WHITE;
        }
        // The array is read row by row with a stride of 480, matching the index mapping above.
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected String getTitle() {
        // Used as the toolbar title by the base fragment.
        return "二维码开门";
    }
}
