/*
 * Binds each home module entry to one item of the feature layout, setting its name, an icon from
 * its URL through GlideImgManager with a default placeholder or a bundled drawable when no URL is
 * given, and the entry's badge flag.
 */
package top.torrovio.mainmodule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

public class FeatureAdapter extends BaseQuickAdapter<HomeEntity.ModuleListBean, BaseViewHolder> {

    public FeatureAdapter(List<HomeEntity.ModuleListBean> moduleListBeans) {
        super(R.layout.mainmodule_feature_item, moduleListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ModuleListBean item) {
        helper.setText(R.id.feature_text, item.getName());
        BadgeImageView imageView = helper.getView(R.id.feature_icon);
        // TextUtils.isEmpty treats both null and "" as missing, so neither reaches the image
        // loader.
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideImgManager.loadImage(getContext(), R.drawable.base_default_180, item.getIcon(), imageView);
        } else {
            imageView.setImageResource(R.drawable.mainmodule_home);
        }
        // Set on every bind because holders are reused, so a badge from an earlier item would
        // otherwise remain.
        imageView.setShowBadge(item.isShowBadge());
    }
}
