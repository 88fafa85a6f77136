package top.torrovio.mainmodule.entity;

import java.util.List;

/**
 * A community's home page.
 */
public class HomeEntity {

    private List<ModuleListBean> moduleList;

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    /**
     * One feature entry: its name, icon address and whether it shows a badge.
     */
    public static class ModuleListBean {

        private String name;
        private String icon;
        private boolean showBadge;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isShowBadge() {
            return showBadge;
        }
    }

    /**
     * One BBS topic.
     */
    public static class BbsListBean {
    }
}
