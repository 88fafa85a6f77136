/*
 * Declares an entity type with no fields or methods.
 */
package top.torrovio.mainmodule.entity;

public class ActivityItem {
}
