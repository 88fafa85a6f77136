package top.torrovio.mainmodule.entity;

/**
 * One community activity.
 */
public class ActivityItem {
}
