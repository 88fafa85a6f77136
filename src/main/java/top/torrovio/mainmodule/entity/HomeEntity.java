/*
 * Holds a list of modules. Each ModuleListBean offers a name, an icon string and a badge flag, all
 * read through getters because the class has no setters.
 */
package top.torrovio.mainmodule.entity;

import java.util.List;

public class HomeEntity {

    private List<ModuleListBean> moduleList;

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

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

    public static class BbsListBean {
    }
}
